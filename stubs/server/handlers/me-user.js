// /User/UserHandle.ashx, my-account area: notices (m=12 list, m=10 accept, m=11 delete), password change
// (m=13), feedback (m=14), one profile field (m=15: prop_id -1 name, 0 sign, n Descriptions[n-1]),
// avatar URL (m=16), accept a friend request pushed as a message (m=31 user_id: the requester; its notice
// goes too). Friend requests (TypeId 3) are made by m=4 of nearby-user.js. The user is found by token.
const store = require('../store');
const { table } = require('./user');
store.notices = store.notices || [];     // { Id, UserId, TypeId, Title, Desc, ImageUrl, FromUserId }
store.feedbacks = store.feedbacks || [];

const me = q => store.userByToken(q.token);
const login = () => ({ RtCode: -99, Msg: '请先登录' });
// The app reads Descriptions[4] (e-mail), [7] (QQ), [14] (home town): keep fifteen entries.
const descriptions = u => {
  u.Descriptions = u.Descriptions || [];
  while (u.Descriptions.length < 15) u.Descriptions.push({ Key: String(u.Descriptions.length + 1), Value: '' });
  return u.Descriptions;
};
const logIn = table['0'];
table['0'] = q => { const u = store.users.find(x => x.UserName === q.un || (x.Phone && x.Phone === q.un)); if (u) descriptions(u); return logIn(q); };

table['12'] = q => {
  const u = me(q); if (!u) return login();
  return { RtCode: 1, Msg: '', Data: store.notices.filter(n => n.UserId === u.Id) };
};
table['10'] = q => {
  const u = me(q); if (!u) return login();
  const n = store.notices.find(x => String(x.Id) === q.notice_id && x.UserId === u.Id);
  if (!n) return { RtCode: 0, Msg: '消息不存在' };
  const f = store.users.find(x => x.Id === n.FromUserId);
  store.friends = store.friends || [];
  for (const [a, b] of f ? [[u, f], [f, u]] : []) {
    if (!store.friends.some(x => x.UserId === a.Id && x.FriendId === b.Id)) store.friends.push({ UserId: a.Id, FriendId: b.Id, TypeId: 0 });
  }
  store.notices.splice(store.notices.indexOf(n), 1);
  return { RtCode: 1, Msg: '已同意' };
};
table['11'] = q => {
  const u = me(q); if (!u) return login();
  const i = store.notices.findIndex(x => String(x.Id) === q.notice_id && x.UserId === u.Id);
  if (i < 0) return { RtCode: 0, Msg: '消息不存在' };
  store.notices.splice(i, 1);
  return { RtCode: 1, Msg: '已删除' };
};
table['13'] = q => {
  const u = me(q); if (!u) return login();
  if (u.Pswd !== q.old_pswd) return { RtCode: 0, Msg: '原密码错误' };
  if (!q.new_pswd || q.new_pswd.length < 6) return { RtCode: 0, Msg: '新密码至少6位' };
  u.Pswd = q.new_pswd; u.Token = undefined;
  return { RtCode: 1, Msg: '修改成功' };
};
table['14'] = q => {
  const u = me(q); if (!u) return login();
  if (!q.content) return { RtCode: 0, Msg: '请输入反馈内容' };
  store.feedbacks.push({ UserId: u.Id, Content: q.content });
  return { RtCode: 1, Msg: '感谢您的反馈' };
};
table['15'] = q => {
  const u = me(q); if (!u) return login();
  const id = parseInt(q.prop_id, 10), v = q.prop_value || '';
  if (id === -1) { if (!v) return { RtCode: -1, Msg: '姓名不能为空' }; u.Name = v; }
  else if (id === 0) u.Sign = v;
  else if (id > 0 && id <= 15) descriptions(u)[id - 1].Value = v;
  else return { RtCode: -1, Msg: '未知资料项' };
  return { RtCode: 0, Msg: '保存成功' };
};
table['16'] = q => {
  const u = me(q); if (!u) return login();
  if (!q.header_url) return { RtCode: 0, Msg: '头像地址为空' };
  u.HeaderUrl = q.header_url;
  return { RtCode: 1, Msg: '头像修改成功' };
};
table['31'] = q => {
  const u = me(q); if (!u) return login();
  const f = store.users.find(x => String(x.Id) === q.user_id);
  if (!f || f === u) return { RtCode: '0', Msg: '用户不存在' };
  store.friends = store.friends || [];
  if (store.friends.some(x => x.UserId === u.Id && x.FriendId === f.Id)) return { RtCode: '0', Msg: '已经是好友了' };
  const asked = store.notices.filter(n => n.UserId === u.Id && n.FromUserId === f.Id && n.TypeId === 3);
  if (!asked.length) return { RtCode: '0', Msg: '没有该好友请求' };
  asked.forEach(n => store.notices.splice(store.notices.indexOf(n), 1));
  store.friends.push({ UserId: u.Id, FriendId: f.Id, TypeId: 0 }, { UserId: f.Id, FriendId: u.Id, TypeId: 0 });
  return { RtCode: '1', Msg: '已添加好友' };
};
