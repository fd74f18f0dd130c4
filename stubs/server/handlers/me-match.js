// /match/Match.ashx, my-account area: my athlete registrations (m=23: pid=0 the user's own one,
// pid=1 the others, 10 a page), the events of my sign-ups (m=24, from the entries of call-match.js),
// sign in to one of them (m=34 action_id), a new photo for my athlete record (m=18), my bills (m=26: paid orders) and one bill (m=211 orderNum).
const store = require('../store');
const { table } = require('./match');
store.athletes = store.athletes || [];
store.entries = store.entries || [];
store.events = store.events || [];
store.orders = store.orders || [];

const me = q => store.userByToken(q.token);
const reg = a => ({ Id: a.Id, PlayerName: a.Name, CardNumber: a.CardNum, Face: a.Imgs || '', SubstitueStatus: a.Status || 1,
  IsRegisterBySelf: a.IsRegSelf === 1, UserID: String(a.UserId), SubstituteRemarks: '', CreateDate: a.CreatedDate || '', LastUpdateDate: '' });

table['23'] = q => {
  const u = me(q); if (!u) return [];
  const mine = store.athletes.filter(a => a.UserId === u.Id);
  if (q.pid === '0') return mine.filter(a => a.IsRegSelf === 1).map(reg);
  const i = Math.max((parseInt(q.index || '1', 10) || 1) - 1, 0);   // the app counts pages from 1
  return mine.filter(a => a.IsRegSelf !== 1).slice(i * 10, i * 10 + 10).map(reg);
};
// m=18: a new photo (the uploaded image's URL) for the user's own athlete record
table['18'] = q => {
  const u = me(q);
  const a = u && store.athletes.find(x => x.UserId === u.Id && x.IsRegSelf === 1);
  if (!a) return { RtCode: 0, Msg: '您还不是运动员' };
  if (!q.faceUrl) return { RtCode: 0, Msg: '请上传照片' };
  a.Imgs = q.faceUrl;
  return { RtCode: 1, Msg: '修改成功' };
};
const myEvents = u => store.events.filter(e => store.entries.some(x => x.UserId === u.Id && String(x.MatchId) === String(e.Id)));
table['24'] = q => {
  const u = me(q); if (!u) return [];
  return myEvents(u).map(e => {
    const signed = store.entries.some(x => x.UserId === u.Id && String(x.MatchId) === String(e.Id) && x.SignedIn);
    return { Id: String(e.Id), Name: e.Name, CreatedDate: e.BeginDate || '', Description: e.Venues || '', TypeId: String(e.TypeId),
      TypeName: signed ? '已签到' : e.StatusName, Url: '', BannerImgUrl: e.Logo || '' };
  });
};
// m=34 without action_id is the event screens' price query (call-match.js, loaded before this file)
const price34 = table['34'];
table['34'] = q => {
  if (q.action_id === undefined && price34) return price34(q);
  const u = me(q); if (!u) return { RtCode: -99, Msg: '请先登录' };
  const mine = store.entries.filter(x => x.UserId === u.Id && String(x.MatchId) === q.action_id);
  if (!mine.length) return { RtCode: 0, Msg: '没有报名该赛事' };
  if (mine.every(x => x.SignedIn)) return { RtCode: 0, Msg: '已经签到过了' };
  mine.forEach(x => { x.SignedIn = true; });
  return { RtCode: 1, Msg: '签到成功' };
};
table['26'] = q => {
  const u = me(q); if (!u) return [];
  return store.orders.filter(o => o.UserId === u.Id && o.HasPaid === 1).map(o => ({ TradeNum: o.BillId, TotalPrice: o.TotalAmount, CreatedDate: o.CreatedDate }));
};
table['211'] = q => {
  const u = me(q);
  const o = u && store.orders.find(x => x.UserId === u.Id && String(x.BillId) === q.orderNum);
  if (!o) return {};
  return { MatchId: String(o.MatchId || ''), OrderNum: o.BillId, PayDataTime: o.CreatedDate, PayMoney: o.TotalAmount, PayWay: '微信支付',
    Description: o.Description, PayStatus: o.HasPaid === 1 ? '已支付' : '未支付', Data: (o.Items || []).map(c => ({ Content: c })),
    MatchDes: o.Description, MatchName: o.TypeName, Logo: '' };
};
