// Nearby people and friends (activity/nearby): /User/UserHandle.ashx m=4 (ask a user to be a friend: a
// notice for m=12 and a new-friend push, style 5; accepted with m=10 or m=31 of me-user.js), m=7 (a user's
// profile), m=23 (people near the caller, by the positions the chat socket's `location` keeps),
// m=28 (friends grouped by type), m=30 (friends of one type, paged, or searched by name) and
// /match/Match.ashx m=28 (make friends of the people met in the caller's match entries).
// A friendship is kept for each side: { UserId, FriendId, TypeId } (0 friend, 1 rival, 2 team-mate,
// 3 partner).
const store = require('../store');
const { notify } = require('./socket');
store.friends = store.friends || [];
store.notices = store.notices || [];
store.locations = store.locations || {};

const GROUPS = { 0: '好友', 1: '对手', 2: '队友', 3: '搭档' };
const byToken = t => t && store.users.find(u => u.Token === t);
const byId = id => store.users.find(u => String(u.Id) === String(id));
const friendsOf = (u, type) => store.friends.filter(f => f.UserId === u.Id && (type === undefined || f.TypeId === type));
const isFriend = (u, other) => store.friends.some(f => f.UserId === u.Id && f.FriendId === other.Id);

function befriend(u, other, type) {
  if (u.Id === other.Id || isFriend(u, other)) return false;
  store.friends.push({ UserId: u.Id, FriendId: other.Id, TypeId: type });
  store.friends.push({ UserId: other.Id, FriendId: u.Id, TypeId: type });
  return true;
}

// km between two positions (haversine); -1 when either is unknown
function distance(a, b) {
  if (!a || !b) return -1;
  const rad = x => x * Math.PI / 180;
  const dLat = rad(b.latitude - a.latitude), dLng = rad(b.longitude - a.longitude);
  const h = Math.sin(dLat / 2) ** 2 + Math.cos(rad(a.latitude)) * Math.cos(rad(b.latitude)) * Math.sin(dLng / 2) ** 2;
  return Math.round(12742 * Math.asin(Math.sqrt(h)) * 100) / 100;
}

// one user in the NbLstMsgDto shape
function userJson(me, u, dist) {
  const loc = store.locations[u.Id];
  return { Id: u.Id, Name: u.Name || '', HeaderUrl: u.HeaderUrl || '', Sex: parseInt(u.Sex, 10) || 0,
    Age: parseInt(u.Age, 10) || 0, Sign: u.Sign || '', Dist: dist === undefined ? -1 : dist,
    IsFriend: me && isFriend(me, u) ? 1 : 0, LastLoginTime: loc ? loc.time : '', BeHereMin: 0,
    CurAddrName: '', MessageNum: 0, Memo: '', Property: '' };
}

const page = (list, index) => list.slice(parseInt(index, 10) || 0, (parseInt(index, 10) || 0) + 10);

const userHandle = {
  '4': q => {
    const me = byToken(q.token), other = byId(q.user_id);
    if (!me) return { RtCode: '-1', Msg: '请先登录' };
    if (!other || other.Id === me.Id) return { RtCode: '-2', Msg: '用户不存在' };
    if (isFriend(me, other)) return { RtCode: '0', Msg: '你们已经是好友了' };
    const content = (me.Name || me.UserName) + '请求加你为好友';
    store.notices.push({ Id: store.newId('notice'), UserId: other.Id, TypeId: 3, Title: '好友请求', Desc: content,
      ImageUrl: me.HeaderUrl || '', FromUserId: me.Id });
    notify(other.Id, { style: 5, content, id: me.Id, name: me.Name || '', imageurl: me.HeaderUrl || '' });
    return { RtCode: '1', Msg: '添加成功' };
  },
  '7': q => {
    const u = byId(q.f_user_id);
    if (!u) return { Id: '', Name: '', HeaderUrl: '', Age: '', Images: [] };
    return { Id: String(u.Id), Name: u.Name || '', HeaderUrl: u.HeaderUrl || '', Age: String(u.Age || 0),
      Sex: String(u.Sex || ''), Sign: u.Sign || '', Images: (u.Images || []).slice(0, 5) };
  },
  '23': q => {
    const me = byToken(q.token);
    if (!me) return { RtCode: -1, Msg: '请先登录', Users: [] };
    const here = { longitude: Number(q.longitude), latitude: Number(q.latitude) };
    if (q.longitude && q.latitude && !isNaN(here.longitude) && !isNaN(here.latitude)) {
      store.locations[me.Id] = Object.assign({}, store.locations[me.Id], here, { time: (store.locations[me.Id] || {}).time || '' });
    }
    const mine = store.locations[me.Id];
    const near = store.users.filter(u => u.Id !== me.Id && store.locations[u.Id])
      .map(u => ({ u, d: distance(mine, store.locations[u.Id]) }))
      .sort((a, b) => (a.d < 0) - (b.d < 0) || a.d - b.d);
    return { RtCode: 0, Users: page(near, q.index).map(x => userJson(me, x.u, x.d)) };
  },
  '28': q => {
    const me = byToken(q.token);
    if (!me) return '';
    return Object.keys(GROUPS).map(t => ({ GroupId: +t, GroupName: GROUPS[t],
      lstRtUser: friendsOf(me, +t).map(f => userJson(me, byId(f.FriendId))) }));
  },
  '30': q => {
    const me = byToken(q.token);
    if (!me) return [];
    const type = q.typeid === undefined || q.typeid === '' ? undefined : parseInt(q.typeid, 10);
    let list = friendsOf(me, type).map(f => byId(f.FriendId)).filter(Boolean);
    if (q.key_words) list = list.filter(u => (u.Name || '').includes(q.key_words) || (u.UserName || '').includes(q.key_words));
    return page(list, q.index).map(u => userJson(me, u, distance(store.locations[me.Id], store.locations[u.Id])));
  },
};

const matchHandle = {
  // the caller's entries: their players become team-mates, the other entrants of the same match rivals
  '28': q => {
    const me = byToken(q.token);
    if (!me) return { RtCode: -1, Msg: '请先登录' };
    const entries = store.entries || [];
    let added = 0;
    for (const en of entries.filter(e => e.UserId === me.Id || (e.PlayerIds || []).some(p => String(p) === String(me.Id)))) {
      for (const p of [en.UserId].concat(en.PlayerIds || [])) {
        const u = byId(p);
        if (u && befriend(me, u, 2)) added++;
      }
      for (const other of entries.filter(e => e.MatchId === en.MatchId && e !== en)) {
        for (const p of [other.UserId].concat(other.PlayerIds || [])) {
          const u = byId(p);
          if (u && befriend(me, u, 1)) added++;
        }
      }
    }
    return { RtCode: added, Msg: '同步完成' };
  },
};

Object.assign(require('./user').table, userHandle);
Object.assign(require('./match').table, matchHandle);
