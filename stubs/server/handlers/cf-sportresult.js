// Feed ("CF") part of the stand-in back end: /SportResult/sportresult.ashx.
// Posts, comments, praise, proofs and forwards are kept per user in memory (store.cfPosts)
// and listed back in the shapes the app parses. The caller is found by the token it sends.
const { route } = require('../index');
const store = require('../store');

store.cfPosts = store.cfPosts || [];
store.nextId.cfPost = store.nextId.cfPost || 5000;
// The sports a user can publish a result for (m=9) and the rows of each result form (m=14).
const sports = [
  { Name: '跑步', Code: 'RUN', Url: '' },
  { Name: '射箭', Code: 'ARC', Url: '' },
];
const forms = {
  RUN: [
    { Title: '距离', TypeId: 0, IsResult: 0, Des: '', lstArcheryBaseInfo: [
      { Code: 'D5', Value: '5', Content: '5公里', lstRt: [] },
      { Code: 'D10', Value: '10', Content: '10公里', lstRt: [] }] },
    { Title: '用时', TypeId: 2, IsResult: 1, Des: '请选择用时', lstArcheryBaseInfo: [] },
    { Title: '场馆', TypeId: 99, IsResult: 0, Des: '可输入场馆名称', lstArcheryBaseInfo: [
      { Code: 'S1', Value: '1', Content: '体育中心', lstRt: [] }] },
  ],
  ARC: [
    { Title: '距离', TypeId: 0, IsResult: 0, Des: '', lstArcheryBaseInfo: [
      { Code: 'A', Value: 'A', Content: '30米', lstRt: [{ Msg: '室内', RtCode: '1' }, { Msg: '室外', RtCode: '2' }] }] },
    { Title: '环数', TypeId: 1, IsResult: 1, Des: '请输入环数', lstArcheryBaseInfo: [] },
  ],
};

function userOf(q) {
  if (!q.token) return null;
  return store.users.find(u => u.Token === q.token || u.token === q.token) || null;
}
function nameOf(u) { return u.Name || u.UserName || ''; }
function now() {
  const d = new Date();
  const p = n => String(n).padStart(2, '0');
  return `${d.getFullYear()}-${p(d.getMonth() + 1)}-${p(d.getDate())} ${p(d.getHours())}:${p(d.getMinutes())}:${p(d.getSeconds())}`;
}
function friends(a, b) {
  const list = store.friends || [];
  return list.some(f => (f.UserId === a && f.FriendId === b) || (f.UserId === b && f.FriendId === a));
}
// 0 only the author, 1 the author and friends, 2 everyone.
function canSee(viewer, post) {
  if (post.UserId === viewer.Id) return true;
  if (post.Visibility === 2) return true;
  return post.Visibility === 1 && friends(viewer.Id, post.UserId);
}
function person(userId, extra) {
  const u = store.users.find(x => x.Id === userId) || {};
  return Object.assign({ UserId: String(userId), UserName: nameOf(u), Face: u.HeaderUrl || '', Id: '', Name: '',
    CreatedDate: now(), Description: '', TypeId: '0', TypeName: '', Url: '' }, extra || {});
}
function shape(post) {
  const u = store.users.find(x => x.Id === post.UserId) || {};
  return {
    Id: String(post.Id), Name: post.Name, CreatedDate: post.CreatedDate, Description: post.Description,
    TypeId: post.TypeId, TypeName: '', Url: post.Url, CategoryCode: post.CategoryCode || '',
    CategoryValue: post.CategoryValue || '', CategoryLogo: '', ScoreRank: post.ScoreRank || '99999',
    ScoreDescription: post.ScoreDescription || '', Imgs: post.Imgs,
    User: { UserId: post.UserId, Name: nameOf(u), Picurl: u.HeaderUrl || '', Distance: '', Sex: '',
      IsCoach: false, LoginDate: '', IsFriend: false },
    SNSData: { Comment: post.comments, Prise: post.prises, Proof: post.proofs },
    lstForwardContent: post.forwards,
  };
}
function newPost(user, fields) {
  const post = Object.assign({ Id: store.newId('cfPost'), UserId: user.Id, TypeId: 1, Name: '', Description: '',
    CreatedDate: now(), Url: '', Imgs: [], Visibility: 2, comments: [], prises: [], proofs: [], forwards: [] }, fields);
  post.Url = `http://m.sports-app.example/detail/MessageResult.aspx?id=${post.Id}`;
  store.cfPosts.push(post);
  return post;
}
function imgs(s) { return (s || '').split(/[|,]/).filter(x => x); }
// A result's rank among the results of the same category: the shorter time (or higher count) first.
function rank(post) {
  const same = store.cfPosts.filter(p => p.TypeId === 99 && p.CategoryCode === post.CategoryCode);
  const better = same.filter(p => Number(p.Result) < Number(post.Result)).length;
  return String(better + 1);
}
function find(q) { return store.cfPosts.find(p => String(p.Id) === String(q.Id)); }

route('/SportResult/sportresult.ashx', q => {
  const m = String(q.m);
  if (m === '9') return sports;
  if (m === '14') return forms[q.code] || [];
  if (m === '17') return require('./me-senior').senior(q);
  const user = userOf(q);
  if (!user) return { RtCode: '-1', Msg: '请先登录' };
  if (m === '3' || m === '6') {
    if (!q.Content) return { RtCode: '1', Msg: '说点什么吧' };
    const fields = { Description: q.Content, Imgs: imgs(q.Imgs), Visibility: q.v_pms_id === undefined ? 2 : Number(q.v_pms_id) };
    if (q.ex_page_lnk && q.ex_page_lnk !== 'null') fields.ExPageLnk = q.ex_page_lnk;
    if (m === '6') {
      const sport = sports.find(s => (q.CategoryCode || '').startsWith(s.Code)) || {};
      Object.assign(fields, { TypeId: 99, Name: q.Content, CategoryCode: q.CategoryCode, CategoryValue: sport.Name || '',
        StadiumId: q.StadiumId, StadiumName: q.StadiumName, Result: q.Result, ScoreDescription: '成绩：' + q.Result });
    }
    const post = newPost(user, fields);
    if (m === '6') post.ScoreRank = rank(post);
    return { RtCode: '0', Msg: '发布成功', Id: String(post.Id) };
  }
  if (m === '0') {
    const page = Number(q.startindex || 0);
    const mine = store.cfPosts.filter(p => !p.deleted && (p.UserId === user.Id || (p.Visibility >= 1 && friends(user.Id, p.UserId))))
      .sort((a, b) => b.Id - a.Id).slice(page * 10, page * 10 + 10);
    if (mine.length === 0) return { RtCode: '1', Msg: '没有更多了', Data: [] };
    return { RtCode: '0', Msg: '', Data: mine.map(shape) };
  }
  if (m === '1') {
    const days = [];
    store.cfPosts.filter(p => !p.deleted && String(p.UserId) === String(q.user_id) && canSee(user, p))
      .sort((a, b) => b.Id - a.Id).forEach(p => {
        const day = p.CreatedDate.slice(0, 10);
        let d = days.find(x => x.getDate.slice(0, 10) === day);
        if (!d) { d = { getDate: p.CreatedDate, lstMsg: [] }; days.push(d); }
        d.lstMsg.push({ Content: p.Description, Title: p.Name, ImgUrl: p.Imgs[0] || '', MsgId: String(p.Id) });
      });
    return days;
  }
  const post = find(q);
  if (!post || post.deleted || !canSee(user, post)) return { RtCode: '1', Msg: '动态不存在' };
  if (m === '18') return shape(post);
  if (m === '2') {
    if (!q.Content) return { RtCode: '1', Msg: '说点什么吧' };
    post.comments.push(person(user.Id, { Name: q.Content }));
    return { RtCode: '0', Msg: '评论成功' };
  }
  if (m === '5' || m === '4') {
    const list = m === '5' ? post.prises : post.proofs;
    const on = m === '5' ? q.IsPraise === '1' : q.IsProof === '1';
    const i = list.findIndex(x => x.UserId === String(user.Id));
    if (on && i < 0) list.push(person(user.Id));
    if (!on && i >= 0) list.splice(i, 1);
    return { RtCode: '0', Msg: m === '5' ? (on ? '点赞成功' : '已取消赞') : (on ? '作证成功' : '已取消作证') };
  }
  if (m === '7') {
    if (post.UserId !== user.Id) return { RtCode: '1', Msg: '只能删除自己的动态' };
    post.deleted = true;
    return { RtCode: '0', Msg: '删除成功' };
  }
  if (m === '19') {
    const root = post.forwards.find(f => f.IsRoot) ||
      { UserId: String(post.UserId), UserName: nameOf(store.users.find(x => x.Id === post.UserId) || {}),
        Content: post.TypeId === 1 || post.TypeId === 3 ? post.Description : post.Name, IsRoot: true, RootId: String(post.Id) };
    const chain = [{ UserId: String(user.Id), UserName: nameOf(user), Content: q.Content || '', IsRoot: false, RootId: root.RootId }]
      .concat(post.forwards.filter(f => !f.IsRoot), [root]);
    newPost(user, { TypeId: post.TypeId, Name: post.Name, Description: post.Description, Imgs: post.Imgs.slice(),
      CategoryCode: post.CategoryCode, CategoryValue: post.CategoryValue, ScoreRank: post.ScoreRank,
      ScoreDescription: post.ScoreDescription, forwards: chain });
    return { RtCode: '0', Msg: '转发成功' };
  }
  return { RtCode: '1', Msg: '未知操作' };
});
module.exports = { sports };
