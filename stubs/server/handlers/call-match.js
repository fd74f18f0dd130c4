// Events (activity/call): /match/Match.ashx m= values of the event screens (added to the shared table
// of match.js), /Match/MatchLite.ashx (anonymous events and the event list), /Match/Team.ashx
// (representative teams) and the wallet's m=4 (cash and vouchers usable for an order).
// Events and cities are a small seed; entries, teams and orders are stored per user.
const { route } = require('../index');
const store = require('../store');
const { table } = require('./match');
const byToken = t => (store.userByToken ? store.userByToken(t) : store.users.find(u => t && u.Token === t));
store.athletes = store.athletes || [];
store.orders = store.orders || [];
store.cities = store.cities || [
  { Id: '1', Name: '北京' }, { Id: '2', Name: '上海' },
];
// Event TypeId 1: real-name (Match.ashx), 0: anonymous (MatchLite.ashx). Item TypeId 1-2 single,
// 3-5 pair, 6-8 team.
store.events = store.events || [
  { Id: '1001', Name: '城市羽毛球公开赛', TypeId: '1', Cid: '1', StatusId: 1, StatusName: '报名中', IsScored: 1,
    Lat: 39.91, Lng: 116.40, Venues: '体育中心', Fee: '单打免费，双打50元，团体100元', Phone: '13800000000',
    Items: [{ Id: '11', Name: '男子单打', TypeId: '1', Fee: 0, Min: 1, Max: 1 },
      { Id: '12', Name: '男子双打', TypeId: '3', Fee: 50, Min: 2, Max: 2 },
      { Id: '13', Name: '团体赛', TypeId: '6', Fee: 100, Min: 2, Max: 5 }] },
  { Id: '1002', Name: '周末匿名友谊赛', TypeId: '0', Cid: '2', StatusId: 1, StatusName: '报名中', IsScored: 0,
    Lat: 31.23, Lng: 121.47, Venues: '社区球馆', Fee: '20元', Phone: '13900000000',
    Items: [{ Id: '21', Name: '单打', TypeId: '1', Fee: 20, Min: 1, Max: 1 },
      { Id: '22', Name: '双打', TypeId: '3', Fee: 0, Min: 2, Max: 2 }] },
  { Id: '1003', Name: '春季联赛', TypeId: '1', Cid: '1', StatusId: 3, StatusName: '比赛结束', IsScored: 0,
    Lat: 39.99, Lng: 116.30, Venues: '体育馆', Fee: '免费', Phone: '13700000000', Items: [] },
];
store.entries = store.entries || [];  // { Id, UserId, MatchId, ItemId, PlayerIds, TeamName, Phone, HasPaid, StatusId, CreatedDate }
store.teams = store.teams || [];      // { TeamId, TeamName, UserId, Members: [{ Id, Name, Url }] }
const now = () => new Date().toISOString().slice(0, 19).replace('T', ' ');
const money = n => (Number.isInteger(n) ? n.toFixed(1) : String(n));
const ids = s => decodeURIComponent(s || '').split(',').filter(x => x && x !== 'null');
const itemOf = id => { for (const e of store.events) for (const i of e.Items) if (i.Id === String(id)) return { e, i }; return null; };
const mine = (u, matchId) => store.entries.filter(x => x.UserId === u.Id && (!matchId || x.MatchId === matchId) && x.StatusId !== '4');

function eventJson(e) {
  return { Id: e.Id, Name: e.Name, CreatedDate: '2026-01-01', Description: e.Name, TypeId: e.TypeId,
    TypeName: e.TypeId === '1' ? '实名赛' : '匿名赛', Url: '', BannerImgUrl: '', StatusName: e.StatusName,
    StatusId: e.StatusId, IsScored: e.IsScored, GameTime: '2026-06-01', Venues: e.Venues,
    RuleUrl: 'http://m.sports.example/match/Rule.aspx?matchid=' + e.Id,
    ScheduleUrl: 'http://m.sports.example/match/Rule.aspx?view=schedule&matchid=' + e.Id, ComtactDesc: '', ComtactPhoneNum: e.Phone, Fee: e.Fee };
}

// an event's rules page (its items and fees) or schedule page (the entries of each item)
route('/match/Rule.aspx', q => {
  const e = store.events.find(x => x.Id === q.matchid);
  if (!e) return { status: 404, type: 'text/html', body: '<html><body>赛事不存在</body></html>' };
  const rows = e.Items.map(i => '<li>' + i.Name + (q.view === 'schedule'
    ? '：' + store.entries.filter(x => x.ItemId === i.Id && x.StatusId !== '4').map(x => x.TeamName || ('#' + x.Id)).join('，')
    : '（' + i.Fee + '元，' + i.Min + '-' + i.Max + '人）') + '</li>');
  return { status: 200, type: 'text/html; charset=utf-8',
    body: '<html><body><h3>' + e.Name + (q.view === 'schedule' ? ' 对阵' : ' 章程') + '</h3><p>' + e.Venues + '</p><ul>' + rows.join('') + '</ul></body></html>' };
});

// km between two points (haversine)
function km(lat1, lng1, lat2, lng2) {
  const r = Math.PI / 180;
  const a = Math.sin((lat2 - lat1) * r / 2) ** 2 + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin((lng2 - lng1) * r / 2) ** 2;
  return 12742 * Math.asin(Math.sqrt(a));
}

// the event list: 10 a page, filtered by status, real-name, scored, city and name; nearest first when
// the app sends its position
route('/Match/MatchLite.ashx', (q, req) => (lite[q.m] ? lite[q.m](q, req) : { RtCode: -1, Msg: 'unknown m=' + q.m }));
const lite = {};
lite['14'] = q => {
  const page = Math.max(1, parseInt(q.startindex, 10) || 1);
  const st = parseInt(q.can_enroll, 10) || 0, rn = parseInt(q.is_real_name, 10) || 0, sc = parseInt(q.is_score, 10) || 0;
  const list = store.events.filter(e => (!st || e.StatusId === st)
    && (!rn || e.TypeId === (rn === 1 ? '1' : '0')) && (!sc || e.IsScored === (sc === 1 ? 1 : 0))
    && (!q.cid || q.cid === 'null' || e.Cid === q.cid) && (!q.match_name || e.Name.includes(q.match_name)));
  const lat = parseFloat(q.lat), lng = parseFloat(q.lng);
  if (!isNaN(lat) && !isNaN(lng)) list.sort((a, b) => km(lat, lng, a.Lat, a.Lng) - km(lat, lng, b.Lat, b.Lng));
  return { RtCode: 1, Data: list.slice((page - 1) * 10, page * 10).map(eventJson) };
};

table['16'] = () => ({ RtCode: 1, Data: store.cities.map(c => ({ Id: c.Id, Name: c.Name, CreatedDate: '', Description: '',
  TypeId: '', TypeName: '', Url: '' })) });

// may the user sign up: >0 is the user's athlete id, -99 not logged in
table['0'] = q => {
  const u = byToken(q.token);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  return u.PlayerId > 0 ? { RtCode: u.PlayerId, Msg: '' } : { RtCode: 0, Msg: '您还不是运动员，注册运动员后才能报名实名赛' };
};

// partner check for a pair: the partner's athlete id
table['2'] = q => {
  const a = store.athletes.find(x => x.CardNum === q.card_num && x.Name === q.name);
  return a ? { RtCode: a.Id, Msg: '' } : { RtCode: 0, Msg: '该运动员还未注册' };
};

// an event's items, with the user's own entry (MPCId) on each
function detail(q) {
  const u = byToken(q.token);
  const e = store.events.find(x => x.Id === q.match_id);
  if (!e) return { RtCode: '0', Data: [] };
  return { RtCode: '1', Data: e.Items.map(i => {
    const en = u && mine(u).find(x => x.ItemId === i.Id);
    return { Id: i.Id, Name: i.Name, CreatedDate: '', Description: i.Name + '（' + i.Fee + '元）', TypeId: i.TypeId,
      TypeName: '', Url: '', isCanEnroll: e.StatusId === 1 && !en, errorMsg: e.StatusId === 1 ? '' : '报名已结束',
      PlayerMaxCount: i.Max, PlayerMinCount: i.Min, EnrollDate: '', MPCId: en ? String(en.Id) : '-1', HasPaid: en ? en.HasPaid : 0 };
  }) };
}
table['11'] = detail;
lite['30'] = detail;

// an entry: Player_ids (Match m=12) or user_ids (MatchLite m=4)
function enrol(u, itemId, players, teamName, phone) {
  const f = itemOf(itemId);
  if (!f) return { RtCode: 0, Msg: '项目不存在' };
  if (f.e.StatusId !== 1) return { RtCode: 0, Msg: '报名已结束' };
  if (mine(u).some(x => x.ItemId === f.i.Id)) return { RtCode: 0, Msg: '您已报名该项目' };
  if (players.length < f.i.Min || players.length > f.i.Max) return { RtCode: 0, Msg: '参赛人数应为' + f.i.Min + '-' + f.i.Max + '人' };
  const en = { Id: store.newId('entry'), UserId: u.Id, MatchId: f.e.Id, ItemId: f.i.Id, PlayerIds: players,
    TeamName: teamName || '', Phone: phone || '', HasPaid: 0, StatusId: '1', CreatedDate: now() };
  store.entries.push(en);
  return { RtCode: en.Id, Msg: '报名成功' };
}
// Match m=12 answers 1 on success (the team form goes on only then; the pair form takes any value above 0)
table['12'] = q => {
  const u = byToken(q.token);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  const r = enrol(u, q.mge_id, ids(q.Player_ids), q.team_name, q.phone_num);
  return r.RtCode > 0 ? { RtCode: 1, Msg: r.Msg } : r;
};
lite['4'] = q => {
  const u = byToken(q.token);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  return enrol(u, q.event_item_id, ids(q.user_ids), q.team_name, '');
};

// pre-check of a pair (the user must be an athlete)
table['27'] = q => {
  const u = byToken(q.token);
  if (!u) return { RtCode: '-99', Msg: '请先登录' };
  return u.PlayerId > 0 ? { RtCode: '0', Msg: '' } : { RtCode: '-1', Msg: '注册运动员后才能报名双打' };
};

// id<0: the item may be entered; an own entry's id: the entry is cancelled
function cancel(q) {
  const u = byToken(q.token);
  if (!(Number(q.id) > 0)) return { RtCode: '0', Msg: '可以报名' };
  const en = u && mine(u).find(x => String(x.Id) === q.id);
  if (!en) return { RtCode: '-1', Msg: '报名不存在' };
  if (en.HasPaid) return { RtCode: '-1', Msg: '已支付的报名不能取消' };
  en.StatusId = '4';
  return { RtCode: '0', Msg: '已取消报名', RefundDetail: '', RefundAmount: '0.0' };
}
table['17'] = cancel;
lite['28'] = cancel;

// the user's entries of an event (a bare array)
function signList(q) {
  const u = byToken(q.token);
  if (!u) return [];
  return store.entries.filter(x => x.UserId === u.Id && x.MatchId === q.matchId).map(x => {
    const f = itemOf(x.ItemId);
    return { HasPaid: String(x.HasPaid), EnrollStatusId: x.StatusId, EnrollStatus: x.StatusId === '4' ? '已取消' : '报名成功',
      AllowPay: '1', MGEId: x.ItemId, MPCId: String(x.Id), MGName: f.e.Name, MGEName: f.i.Name,
      PCName: x.TeamName || u.Name || '', CreatedDate: x.CreatedDate, GameEvtItemId: Number(f.i.TypeId) };
  });
}
table['15'] = signList;
lite['31'] = signList;

// unpaid entries named by mpc_id (Match) or enroll_ids (MatchLite), with their fees
function unpaid(u, q) {
  const want = ids(q.mpc_id || q.enroll_ids);
  return mine(u).filter(x => !x.HasPaid && want.includes(String(x.Id)));
}
function price(q) {
  const u = byToken(q.token);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  const list = unpaid(u, q);
  const detail = list.map(x => ({ Title: itemOf(x.ItemId).i.Name, Amount: money(itemOf(x.ItemId).i.Fee) }));
  const total = list.reduce((s, x) => s + itemOf(x.ItemId).i.Fee, 0);
  return { RtCode: 1, Detail: detail, TotalPrice: total, OrderDate: now() };
}
table['34'] = price;
lite['29'] = price;

// an order of the unpaid entries; a voucher and the wallet's cash go first, a free order is paid at once
function order(q) {
  const u = byToken(q.token);
  if (!u) return { RtCode: '-99', Msg: '请先登录' };
  const list = unpaid(u, q);
  if (!list.length) return { RtCode: '0', Msg: '没有需支付的项目' };
  let total = list.reduce((s, x) => s + itemOf(x.ItemId).i.Fee, 0);
  const w = store.wallets && store.wallets[u.Id];
  const v = w && w.Vouchers.find(x => String(x.Id) === q.voucher_id && !x.IsUsed && x.Enable);
  if (v) { total = Math.max(0, total - v.Amount); v.IsUsed = 1; }
  if (q.use_wallet === '1' && w) {
    const take = Math.min(total, Number(w.Cash) || 0);
    w.Cash = ((Number(w.Cash) || 0) - take).toFixed(2);
    if (take > 0) w.Flows.push({ Id: store.newId('flow'), Name: '-' + take.toFixed(2), CreatedDate: now(),
      Description: '赛事报名：' + list.map(x => itemOf(x.ItemId).i.Name).join(',') });   // a balance flow (wallet m=2)
    total -= take;
  }
  const o = { BillId: store.newId('bill'), UserId: u.Id, TypeId: 1, TypeName: '赛事报名', TotalAmount: money(total),
    CreatedDate: now(), Description: list.map(x => itemOf(x.ItemId).i.Name).join(','), HasPaid: total === 0 ? 1 : 0,
    MPCIds: list.map(x => String(x.Id)), MatchId: list[0].MatchId };
  store.orders.push(o);
  if (total === 0) list.forEach(x => { x.HasPaid = 1; });
  return { RtCode: '1', Msg: 'null', OrderNum: String(o.BillId), TradeNo: 'T' + o.BillId, TotalPrice: money(total),
    OrderDate: o.CreatedDate, Detail: list.map(x => ({ Title: itemOf(x.ItemId).i.Name, Amount: money(itemOf(x.ItemId).i.Fee) })) };
}
table['122'] = order;
lite['27'] = order;

// representative teams of the user
const team = {};
route('/Match/Team.ashx', (q, req) => {
  const u = byToken(q.token);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  return team[q.m] ? team[q.m](q, u, req) : { RtCode: -1, Msg: 'unknown m=' + q.m };
});
team['1'] = (q, u) => {
  if (!(q.team_name || '').trim()) return { RtCode: 0, Msg: '请输入代表队名字' };
  const t = { TeamId: store.newId('team'), TeamName: q.team_name.trim(), UserId: u.Id, Logo: q.logo_url || '',
    Members: [{ Id: u.PlayerId || u.Id, Name: u.Name || u.UserName, Url: u.HeaderUrl || '' }] };
  store.teams.push(t);
  return { RtCode: 1, Msg: '创建成功', TeamId: t.TeamId };
};
team['2'] = (q, u) => {
  const list = store.teams.filter(t => t.UserId === u.Id);
  return list.length ? { RtCode: 1, Content: list.map(t => ({ TeamId: t.TeamId, TeamName: t.TeamName })) } : { RtCode: 0, Msg: '' };
};
team['3'] = (q, u) => {
  const i = store.teams.findIndex(t => t.UserId === u.Id && String(t.TeamId) === q.team_id);
  if (i < 0) return { RtCode: 0, Msg: '代表队不存在' };
  store.teams.splice(i, 1);
  return { RtCode: 1, Msg: '删除成功' };
};
// players the user can put in a team: the members of the user's teams
team['8'] = (q, u) => {
  const seen = {};
  const list = [];
  store.teams.filter(t => t.UserId === u.Id).forEach(t => t.Members.forEach(m => { if (!seen[m.Id]) { seen[m.Id] = 1; list.push(m); } }));
  return { RtCode: 1, Content: list };
};
module.exports = { lite, team, eventJson };

// wallet m=4: cash and vouchers for an order (the wallet itself is the me area's, me-wallet.js)
// seed: nothing in the app grants cash or vouchers, so the wallet of one user name starts with both
const walletSeed = { '13600000404': { Cash: '60.00', Vouchers: [{ Id: 9001, Name: '报名抵用券', Amount: 10, Enable: 1, IsUsed: 0,
  Type: '抵用券', TypeId: 1, ExpireDate: '2099-12-31' }], Flows: [{ Id: 9002, Name: '+60.00', Description: '赠送余额', CreatedDate: '2026-01-01 00:00:00' }] } };
try {
  const wallet = require('./me-wallet');
  wallet.table['4'] = (q, u) => {
    const w = store.wallets[u.Id] = store.wallets[u.Id] || Object.assign({ Cash: '0.00', Vouchers: [], Flows: [] }, walletSeed[u.UserName]);
    return { RtCode: 1, Msg: '', Cash: w.Cash, VoucherList: w.Vouchers.filter(v => !v.IsUsed && v.Enable) };
  };
} catch (e) {
  if (e.code !== 'MODULE_NOT_FOUND') throw e;
}
