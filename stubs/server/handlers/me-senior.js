// /SportResult/sportresult.ashx m=17 (answered through cf-sportresult.js), my-account area: the ranking of
// one sport (code) from the results users published there (store.cfPosts TypeId 99, CategoryCode starting
// with the code), each user's best result first (the shorter time first, as cf ranks them); stype 0 all
// users, stype 1 only the asking user and his friends (store.friends).
const store = require('../store');
store.cfPosts = store.cfPosts || [];
store.friends = store.friends || [];

const isFriend = (u, id) => store.friends.some(f => f.UserId === u.Id && f.FriendId === id);

function senior(q) {
  const u = store.users.find(x => q.token && x.Token === q.token);
  const best = {};
  for (const p of store.cfPosts.filter(p => p.TypeId === 99 && !p.deleted && (p.CategoryCode || '').startsWith(q.code || '\0'))) {
    if (!best[p.UserId] || Number(p.Result) < Number(best[p.UserId].Result)) best[p.UserId] = p;
  }
  return Object.values(best)
    .filter(p => q.stype !== '1' || (u && (p.UserId === u.Id || isFriend(u, p.UserId))))
    .sort((a, b) => Number(a.Result) - Number(b.Result))
    .map(p => {
      const x = store.users.find(y => y.Id === p.UserId) || {};
      return { Id: p.Id, Distance: '', Face: x.HeaderUrl || '', sportItem: [], IsCoach: '0',
        IsFriend: u && isFriend(u, p.UserId) ? '1' : '0', LastLoginTime: '', ScoreRank: p.ScoreDescription || String(p.Result),
        Sex: String(x.Sex || ''), UserId: String(p.UserId), UserName: x.Name || x.UserName || '' };
    });
}
module.exports = { senior };
