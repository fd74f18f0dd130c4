// Web pages that the app's web views load (.aspx), each a plain HTML page built from the stub's data:
// a feed post and the ranking of its sport (detail/MessageResult.aspx), an event (match/Badminton/default.aspx),
// the votes of an activity (Vote/List.aspx), a player's results in a match (Detail/Result.aspx), the ranking
// rules, agreement and about pages (Init/*.aspx) and the video page of the drawer (Video/Video.aspx).
const { route } = require('../index');
const store = require('../store');

const esc = s => String(s === undefined || s === null ? '' : s).replace(/[&<>"]/g, c => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' })[c]);
const page = (title, body, status) => ({ status: status || 200, type: 'text/html; charset=utf-8',
  body: '<!DOCTYPE html><html><head><meta charset="utf-8"><title>' + esc(title) + '</title></head><body><h3>' + esc(title) + '</h3>'
    + body + '</body></html>' });
const missing = what => page(what, '<p>' + esc(what) + '</p>', 404);
const ul = rows => (rows.length ? '<ul>' + rows.map(r => '<li>' + r + '</li>').join('') + '</ul>' : '');
const userOf = id => store.users.find(x => String(x.Id) === String(id)) || {};
const nameOf = u => u.Name || u.UserName || '';

// a post (author, text, images); with res= the ranking of the post's sport, as the app's ranking lists it
route('/detail/MessageResult.aspx', q => {
  const post = (store.cfPosts || []).find(p => String(p.Id) === q.id && !p.deleted);
  if (!post) return missing('动态不存在');
  if (q.res !== undefined) {
    const sport = require('./cf-sportresult').sports.find(s => (post.CategoryCode || '').startsWith(s.Code)) || {};
    const rows = require('./me-senior').senior({ code: sport.Code, stype: '0' })
      .map((r, k) => (String(r.Id) === q.id ? '<b>' : '') + (k + 1) + '. ' + esc(r.UserName) + ' ' + esc(r.ScoreRank)
        + (String(r.Id) === q.id ? '</b>' : ''));
    return page((sport.Name || post.CategoryValue || '') + '排行榜', ul(rows) || '<p>暂无排名</p>');
  }
  const imgs = post.Imgs.map(u => '<img src="' + esc(u) + '" width="100">').join('');
  return page(nameOf(userOf(post.UserId)) + '的动态', '<p>' + esc(post.CreatedDate) + '</p>'
    + (post.Name && post.Name !== post.Description ? '<p>' + esc(post.Name) + '</p>' : '') + '<p>' + esc(post.Description) + '</p>'
    + (post.ScoreDescription ? '<p>' + esc(post.ScoreDescription) + '</p>' : '') + imgs);
});

// an event: name, dates, venue, fee and items
route('/match/Badminton/default.aspx', q => {
  const e = (store.events || []).find(x => String(x.Id) === q.matchid);
  if (!e) return missing('赛事不存在');
  const m = (store.myMatches || []).find(x => String(x.Id) === q.matchid);
  const dates = m ? m.BeginDate + (m.EndDate ? ' 至 ' + m.EndDate : '') : require('./call-match').eventJson(e).GameTime;
  return page(e.Name, (m && m.Description ? '<p>' + esc(m.Description) + '</p>' : '') + '<p>比赛时间：' + esc(dates) + '</p><p>场馆：'
    + esc(e.Venues) + '</p><p>费用：' + esc(e.Fee) + '</p><p>' + esc(e.StatusName) + '</p>'
    + ul(e.Items.map(i => esc(i.Name) + '（' + esc(i.Fee) + '元）')));
});

// the votes of an activity (nothing in the app creates one, so the list starts empty)
store.votes = store.votes || [];   // { Id, ActId, Title, Options: [{ Name, Count }] }
route('/Vote/List.aspx', q => {
  const act = (store.shakeActs || []).find(a => String(a.Id) === q.act_id);
  const votes = store.votes.filter(v => String(v.ActId) === q.act_id);
  return page((act ? act.Name : '') + '投票', ul(votes.map(v => esc(v.Title) + '：'
    + v.Options.map(o => esc(o.Name) + ' ' + o.Count + '票').join('，'))) || '<p>该活动暂无投票</p>');
});

// a player's results in a match (pId: the athlete id of Match m=0)
route('/Detail/Result.aspx', q => {
  const m = (store.myMatches || []).find(x => String(x.Id) === q.matchid);
  const u = store.users.find(x => x.PlayerId !== undefined && String(x.PlayerId) === q.pId);
  if (!m || !u) return missing('成绩不存在');
  const rows = require('./me2-match').mine(u).filter(x => x.mm === m).map(x => {
    const other = x.s.Home === x.e.Id ? x.s.Away : x.s.Home;
    const sets = String(x.s.Score || '').split(',').filter(t => t).map(t => t.split('|')[0]).join(' ');
    return esc(x.i.Name) + '：' + esc(x.e.Name) + ' ' + (x.s.Home === x.e.Id ? x.s.HomeScore + ':' + x.s.AwayScore : x.s.AwayScore + ':' + x.s.HomeScore)
      + ' ' + esc((x.i.Enrolls.find(e => e.Id === other) || { Name: '轮空' }).Name) + ' ' + (x.won ? '胜' : '负') + (sets ? '（' + esc(sets) + '）' : '');
  });
  return page(m.Name + ' ' + nameOf(u) + '的成绩', ul(rows) || '<p>暂无成绩</p>');
});

// the rule by which Match2016 m=3 (me2-match.js) counts ranking points
route('/Init/RankRule.aspx', () => page('积分规则', '<p>每个项目分别累计积分：每场胜利得3分，每场失利得1分。</p>'));
route('/Init/Policy.aspx', () => page('用户协议', '<p>使用本应用即表示您同意：注册信息真实有效；报名运动员时须获得本人同意；'
  + '发布的动态与成绩须真实，不得侵犯他人权益。</p>'));
route('/Init/About.aspx', () => {
  const r = (store.releases || []).reduce((a, b) => (!a || b.versionCode > a.versionCode ? b : a), null);
  return page('关于', '<p>人人运动：赛事报名、成绩、排行与运动圈。</p>' + (r ? '<p>最新版本：' + esc(r.versionName) + '</p>' : ''));
});

// the drawer's video page: the stored videos, newest first
route('/Video/Video.aspx', () => {
  const vs = (store.liveVideos || []).slice().sort((a, b) => (a.CreatedDate < b.CreatedDate ? 1 : -1));
  return page('视频', ul(vs.map(v => esc(v.Name) + ' ' + esc(v.Venue) + ' ' + esc(v.CreatedDate))) || '<p>暂无视频</p>');
});
