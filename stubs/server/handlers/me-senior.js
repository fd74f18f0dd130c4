// /SportResult/sportresult.ashx m=17, my-account area: the ranking of one sport (code) from the results
// users have published (store.sportResults: { UserId, Code, Score, ScoreRank }), best score of each user
// first; stype 0 all users, stype 1 only the asking user and his friends. Filters (extra query keys such
// as sex) keep users whose field of that name matches.
const store = require('../store');
const { table } = require('./sportresult');
store.sportResults = store.sportResults || [];

table['17'] = q => {
  const u = store.userByToken(q.token);
  const known = ['m', 'code', 'stype', 'token', 'imei', 'longitude', 'latitude'];
  const filters = Object.keys(q).filter(k => !known.includes(k) && q[k] !== '');
  const best = {};
  for (const r of store.sportResults.filter(r => r.Code === q.code)) {
    if (!best[r.UserId] || Number(r.Score) > Number(best[r.UserId].Score)) best[r.UserId] = r;
  }
  return Object.values(best)
    .map(r => ({ r, x: store.users.find(x => x.Id === r.UserId) }))
    .filter(({ x }) => x && (q.stype !== '1' || (u && (x === u || (u.Friends || []).includes(x.Id)))))
    .filter(({ x }) => filters.every(k => String(x[k[0].toUpperCase() + k.slice(1)]) === q[k]))
    .sort((a, b) => Number(b.r.Score) - Number(a.r.Score))
    .map(({ r, x }) => ({ Id: x.Id, Distance: '', Face: x.HeaderUrl || '', sportItem: [], IsCoach: '0',
      IsFriend: u && (u.Friends || []).includes(x.Id) ? '1' : '0', LastLoginTime: '', ScoreRank: String(r.ScoreRank || r.Score),
      Sex: String(x.Sex == null ? '' : x.Sex), UserId: String(x.Id), UserName: x.Name || x.UserName }));
};
