// Match organising (activity/me, second half): matches a user creates (MatchLite/Professional m=1),
// my matches (m=2), detail (m=3), applicants (m=6, review m=8), seeds (m=26, m=7), grouping plans
// (m=9, m=20), groups (m=19, m=22), schedules and scores (m=11, m=12, m=21), team members
// (Team.ashx m=4/m=5), professional team meetings (m=24/25/27/28/29), results and ranking (Match2016.ashx m=1/2/3/5/6). All kept in memory.
// MatchLite.ashx and Team.ashx are routed by call-match.js; this file adds its m values to those tables.
const { route } = require('../index');
const store = require('../store');
const { lite, team } = require('./call-match');

store.myMatches = store.myMatches || [];   // { Id, UserId, Name, ..., Items: [{ Id, Code, Name, Enrolls, Groups, Schedules, Phase }] }
store.nextId.item = store.nextId.item || 100;   // above the seeded events' item ids of call-match.js
const me = q => store.userByToken(q.token);
const names = ['', '男子单打', '女子单打', '男子双打', '女子双打', '混合双打', '', '', '团体'];
const list = s => String(s || '').split(',').filter(x => x !== '');
const STYLE = { 1: 1, 2: 1, 3: 2, 4: 2, 5: 2, 8: 3 };

// The item an event_item_id names, with its match.
function itemOf(id) {
  for (const m of store.myMatches) for (const i of m.Items) if (String(i.Id) === String(id)) return { m, i };
  return null;
}

// m=1: a new match with its items; the match also joins the event list of call-match.js.
function create(q, pro) {
  const u = me(q);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  if (!(q.name || '').trim()) return { RtCode: 0, Msg: '请输入比赛名称' };
  const codes = list(q.itemids);
  if (!codes.length) return { RtCode: 0, Msg: '请选择比赛项目' };
  if (q.begindate && q.enddate && q.enddate < q.begindate) return { RtCode: 0, Msg: '结束日期不能早于开始日期' };
  const descs = list(q.item_desc);
  const m = { Id: store.newId('match'), UserId: u.Id, Pro: pro, Name: q.name.trim(), Description: q.desc || '',
    BeginDate: q.begindate || '', EndDate: q.enddate || '', Fee: q.fee || '0', Stadium: q.changguan_name || '',
    Area: q.area_name || '', PhoneNum: q.phone_num || '', Logo: q.logo || '', IsApplyScore: Number(q.is_apply_score) || 0,
    IsOnlyPlayer: Number(q.is_only_player) || 0, EnrollStartDate: q.enroll_begindate || '', EnrollEndDate: q.enroll_enddate || '',
    StatusId: 1, Items: [] };
  codes.forEach((c, k) => m.Items.push({ Id: store.newId('item'), Code: Number(c), Name: descs[k] || names[c] || '项目',
    Enrolls: [], Groups: [], Schedules: [], Phase: 0 }));
  store.myMatches.push(m);
  if (store.events) {
    store.events.push({ Id: String(m.Id), Name: m.Name, TypeId: String(m.IsOnlyPlayer), Cid: '', StatusId: 1, StatusName: '报名中',
      IsScored: m.IsApplyScore, Venues: m.Stadium, Fee: m.Fee, Phone: m.PhoneNum,
      Items: m.Items.map(i => ({ Id: String(i.Id), Name: i.Name, TypeId: String(i.Code), Fee: Number(m.Fee) || 0,
        Min: STYLE[i.Code] || 1, Max: i.Code === 8 ? 5 : STYLE[i.Code] || 1 })) });
  }
  return { RtCode: 1, Msg: '创建成功', MatchId: m.Id };
}

function myList(q) {
  const u = me(q);
  if (!u) return { RtCode: -99, Msg: '请先登录', Content: [] };
  const page = Math.max(1, parseInt(q.startindex, 10) || 1);
  const mine = store.myMatches.filter(m => m.UserId === u.Id).reverse().slice((page - 1) * 10, page * 10);
  return { RtCode: 1, Content: mine.map(m => ({ Id: String(m.Id), LogoUrl: m.Logo, Name: m.Name, MatchDate: m.BeginDate,
    IsRealName: m.Pro, StatusName: '报名中' })) };   // the match's type: 1 professional (实名), 0 amateur
}

// Entries of call-match.js (sign-ups through the event screens) become the item's applicants.
function enrolls(i) {
  (store.entries || []).filter(e => String(e.ItemId) === String(i.Id) && e.StatusId !== '4'
    && !i.Enrolls.some(x => x.EntryId === e.Id)).forEach(e => {
    const u = store.users.find(x => x.Id === e.UserId);
    i.Enrolls.push({ Id: store.newId('enroll'), EntryId: e.Id, Name: e.TeamName || (u && (u.Name || u.UserName)) || '选手',
      StatusId: 1, IsSeed: 0 });
  });
  return i.Enrolls;
}
const enrollJson = e => ({ Id: e.Id, Name: e.Name, IsSeed: e.IsSeed, StatusId: e.StatusId,
  StatusName: { 1: '待审核', 2: '未通过', 3: '已通过' }[e.StatusId], PhoneNum: '' });

function detail(q) {
  const m = store.myMatches.find(x => String(x.Id) === q.match_id);
  if (!m) return { RtCode: 0, Msg: '比赛不存在' };
  return { Id: m.Id, Name: m.Name, Description: m.Description, BeginDate: m.BeginDate, EndDate: m.EndDate, Fee: m.Fee,
    Stadium: m.Stadium, PhoneNum: m.PhoneNum, Logo: m.Logo, EnrollStartDate: m.EnrollStartDate, EnrollEndDate: m.EnrollEndDate,
    IsOnlyPlayer: m.IsOnlyPlayer, IsApplyScore: m.IsApplyScore, StatusId: m.StatusId,
    Items: m.Items.map(i => {
      const es = enrolls(i);
      return { Id: i.Id, Name: i.Name, AnotherName: i.Name, EnrollStatus: '报名中', EnrollStatusId: 1, EnrollCount: es.length,
        EnrollCountPassed: es.filter(e => e.StatusId === 3).length, HasSched: i.Schedules.length ? 1 : 0, GameEvtItemId: i.Code };
    }) };
}

// The organiser's own item, or an error answer.
function owned(q, id) {
  const u = me(q);
  const f = itemOf(id);
  if (!u) return { err: { RtCode: -99, Msg: '请先登录' } };
  if (!f || f.m.UserId !== u.Id) return { err: { RtCode: 0, Msg: '比赛项目不存在' } };
  return f;
}
function enrollOwned(q, id) {
  const u = me(q);
  for (const m of store.myMatches) for (const i of m.Items) for (const e of i.Enrolls) {
    if (String(e.Id) === String(id)) return m.UserId === (u && u.Id) ? { m, i, e } : null;
  }
  return null;
}

const passed = i => i.Enrolls.filter(e => e.StatusId === 3);

// Groups: seeds first, spread one a group, the rest in turn (snake order).
function makeGroups(i, count, promote) {
  const ps = passed(i);
  if (count < 1 || ps.length < count * 2) return '每组至少2人，分组数过多';
  const seeds = ps.filter(e => e.IsSeed === 1);
  if (seeds.length > count) return '种子数不能多于组数';
  const order = seeds.concat(ps.filter(e => e.IsSeed !== 1));
  i.Groups = [];
  for (let g = 0; g < count; g++) i.Groups.push({ Id: store.newId('group'), Name: String.fromCharCode(65 + g) + '组', Members: [] });
  order.forEach((e, k) => {
    const round = Math.floor(k / count), pos = k % count;
    i.Groups[round % 2 ? count - 1 - pos : pos].Members.push(e.Id);
  });
  i.Promote = promote;
  i.Schedules = [];
  i.Phase = 0;
  return '';
}

const nameOf = (i, id) => (id ? (i.Enrolls.find(e => e.Id === id) || {}).Name : '轮空');
function sched(i, phase, round, home, away) {
  const s = { Id: store.newId('sched'), Phase: phase, Round: round, Group: 0, Home: home, Away: away, HomeScore: 0, AwayScore: 0,
    StatusId: 1, Winner: 0, Score: '' };
  // a bye: the other side goes on at once
  if (!home || !away) { s.StatusId = 99; s.Winner = home || away; s.HomeScore = home ? 1 : 0; s.AwayScore = away ? 1 : 0; }
  i.Schedules.push(s);
  return s;
}
const schedJson = (i, s) => ({ Id: s.Id, HomeCombineId: s.Home, AwayCombineId: s.Away, HomeEnrollId: s.Home || 0,
  AwayEnrollId: s.Away || 0, HomeCombineName: nameOf(i, s.Home), AwayCombineName: nameOf(i, s.Away),
  HomeScore: s.HomeScore, AwayScore: s.AwayScore, StatusId: s.StatusId,
  Meetings: (s.Meetings && s.Meetings.length ? s.Meetings : s.Meeting ? [s.Meeting] : []).map(meetingJson), Items: [] });

// Knock-out round 1 for these enroll ids in this order, padded with byes to a power of two.
function knockout(i, ids) {
  let size = 1;
  while (size < ids.length) size *= 2;
  i.Schedules = i.Schedules.filter(s => s.Phase !== 2);
  for (let k = 0; k < size / 2; k++) sched(i, 2, 1, ids[2 * k] || 0, ids[2 * k + 1] || 0);
  i.Phase = 2;
}
// When a knock-out round is done, the winners meet in the next one.
function nextRound(i, round) {
  const done = i.Schedules.filter(s => s.Phase === 2 && s.Round === round);
  if (done.length < 2 || done.some(s => s.StatusId === 1)) return;
  if (i.Schedules.some(s => s.Phase === 2 && s.Round === round + 1)) return;
  for (let k = 0; k < done.length; k += 2) sched(i, 2, round + 1, done[k].Winner, done[k + 1].Winner);
}

// Score of one schedule: which_win 1 home / 2 away; status_id 3 home forfeits, 4 away forfeits,
// 5 both, 99 played; meeting_score "21:15|..,18:21|..".
function score(q) {
  const u = me(q);
  let f = null;
  for (const m of store.myMatches) for (const i of m.Items) for (const s of i.Schedules) if (String(s.Id) === q.schedu_id) f = { m, i, s };
  if (!u || !f || f.m.UserId !== u.Id) return { RtCode: 0, Msg: '对阵不存在' };
  const st = Number(q.status_id), win = Number(q.which_win);
  if (![3, 4, 5, 99].includes(st)) return { RtCode: 0, Msg: '状态不正确' };
  if (st === 99 && win !== 1 && win !== 2) return { RtCode: 0, Msg: '请填写比分' };
  const s = f.s;
  s.StatusId = st;
  s.Score = q.meeting_score || '';
  const sets = list(s.Score).map(x => x.split('|')[0].split(':').map(Number));
  s.HomeScore = sets.filter(x => x[0] > x[1]).length;
  s.AwayScore = sets.filter(x => x[1] > x[0]).length;
  s.Winner = st === 3 ? s.Away : st === 4 ? s.Home : st === 5 ? 0 : win === 1 ? s.Home : s.Away;
  // the schedule's one meeting, with its set scores (a team schedule keeps its own meetings, m=25)
  s.Meeting = { Id: s.Id, StatusId: st, HomeNames: nameOf(f.i, s.Home), AwayNames: nameOf(f.i, s.Away),
    HomeScore: s.HomeScore, AwayScore: s.AwayScore, Sets: sets };
  if (s.Phase === 2) nextRound(f.i, s.Round);
  return { RtCode: 1, Msg: '保存成功' };
}

const m = {};
m['1'] = q => create(q, 0);
m['2'] = myList;
m['3'] = detail;
m['6'] = q => {
  const f = owned(q, q.event_item_id);
  return f.err || { RtCode: 1, Data: enrolls(f.i).map(enrollJson) };
};
m['8'] = q => {
  const f = enrollOwned(q, q.enroll_id);
  if (!f) return { RtCode: 0, Msg: '报名不存在' };
  const st = Number(q.status_id);
  if (st !== 2 && st !== 3) return { RtCode: 0, Msg: '状态不正确' };
  f.e.StatusId = st;
  return { RtCode: 1, Msg: st === 3 ? '已通过' : '未通过' };
};
m['26'] = q => {
  const f = owned(q, q.event_item_id);
  return f.err || { RtCode: 1, Data: passed(f.i).map(enrollJson) };
};
m['7'] = q => {
  const ids = list(q.enroll_ids);
  const fs = ids.map(id => enrollOwned(q, id));
  if (fs.some(f => !f || f.e.StatusId !== 3)) return { RtCode: 0, Msg: '只能把已通过审核的报名设为种子' };
  if (fs.length) passed(fs[0].i).forEach(e => { e.IsSeed = ids.includes(String(e.Id)) ? 1 : 0; });
  return { RtCode: 1, Msg: '种子已保存' };
};
m['9'] = q => {
  const f = owned(q, q.event_item_id);
  if (f.err) return f.err;
  const n = passed(f.i).length;
  const formats = [];
  for (let g = 1; g * 2 <= n; g *= 2) formats.push({ GroupCount: g, Description: g + '组，每组' + Math.floor(n / g) + (n % g ? '-' + Math.ceil(n / g) : '') + '人' });
  return { RtCode: 1, EventItemName: f.i.Name, MatchName: f.m.Name, Count: n, Formats: formats };
};
m['20'] = q => {
  const f = owned(q, q.event_item_id);
  if (f.err) return f.err;
  const promote = Number(q.promotion_num) || 0;
  if (promote < 1) return { RtCode: 0, Msg: '每组至少晋级1人' };
  const err = makeGroups(f.i, Number(q.group_count) || 0, promote);
  return err ? { RtCode: 0, Msg: err } : { RtCode: 1, Msg: '分组完成' };
};
m['19'] = q => {
  const f = owned(q, q.event_item_id);
  if (f.err) return f.err;
  const i = f.i;
  return { RtCode: 1, Data: i.Groups.map(g => ({ Id: g.Id, Name: g.Name, Combines: g.Members.map(id => {
    const e = i.Enrolls.find(x => x.Id === id);
    const wins = i.Schedules.filter(s => s.Phase === 1 && s.Winner === id).length;
    return { Id: id, EnrollId: id, Name: e.Name, IsSeed: e.IsSeed, WinTime: wins, HasPromoted: e.Promoted ? 1 : 0 };
  }) })) };
};
// groups confirmed: every pair of a group meets once (round robin)
m['22'] = q => {
  const ids = list(q.pge_ids);
  let i = null;
  for (const mm of store.myMatches) for (const it of mm.Items) if (it.Groups.some(g => ids.includes(String(g.Id)))) i = it;
  const u = me(q);
  const f = i && itemOf(i.Id);
  if (!f || !u || f.m.UserId !== u.Id) return { RtCode: 0, Msg: '分组不存在' };
  i.Schedules = [];
  i.Groups.forEach((g, gi) => {
    for (let a = 0; a < g.Members.length; a++) for (let b = a + 1; b < g.Members.length; b++) {
      sched(i, 1, 0, g.Members[a], g.Members[b]).Group = gi;
    }
  });
  i.Phase = 1;
  return { RtCode: 1, Msg: '分组已确认' };
};
m['10'] = q => {
  const f = owned(q, q.event_item_id);
  return f.err || { RtCode: 1, MatchName: f.m.Name, EventItemName: f.i.Name, Count: passed(f.i).length, Phase: f.i.Phase };
};
m['11'] = q => {
  const f = owned(q, q.event_item_id);
  if (f.err) return f.err;
  const i = f.i;
  if (q.phase_step === '2') {
    const r = Number(q.round_num) || 1;
    return { RtCode: 1, Data: [{ Name: '第' + r + '轮', Schedules: i.Schedules.filter(s => s.Phase === 2 && s.Round === r).map(s => schedJson(i, s)) }] };
  }
  return { RtCode: 1, Data: i.Groups.map((g, gi) => ({ Name: g.Name,
    Schedules: i.Schedules.filter(s => s.Phase === 1 && s.Group === gi).map(s => schedJson(i, s)) })) };
};
m['12'] = score;
// the promoted players (in this order) start the knock-out; an empty id (the swap screen's bye) keeps its slot
m['21'] = q => {
  const slots = String(q.enroll_ids || '').split(',').map(Number);
  const ids = slots.filter(id => id);
  if (ids.length < 2) return { RtCode: 0, Msg: '至少选择2名晋级选手' };
  const fs = ids.map(id => enrollOwned(q, id));
  if (fs.some(f => !f || f.i !== fs[0].i)) return { RtCode: 0, Msg: '选手不存在' };
  const i = fs[0].i;
  i.Enrolls.forEach(e => { e.Promoted = ids.includes(e.Id); });
  knockout(i, slots);
  return { RtCode: 1, Msg: '已生成淘汰赛对阵' };
};

// Professional team meetings: a schedule between two teams holds meetings (one per item played).
function schedOwned(q, id) {
  const u = me(q);
  for (const mm of store.myMatches) for (const i of mm.Items) for (const s of i.Schedules) {
    if (String(s.Id) === String(id)) return u && mm.UserId === u.Id ? { m: mm, i, s } : null;
  }
  return null;
}
const meetingJson = mt => ({ Id: mt.Id, StatusId: mt.StatusId, HomePlayCombineName: mt.HomeNames, AwayPlayCombineName: mt.AwayNames,
  HomeScore: mt.HomeScore, AwayScore: mt.AwayScore, Scores: (mt.Sets || []).map(x => ({ HomeScore: x[0], AwayScore: x[1] })) });
const pm = {};
// m=27: items added to a schedule (item_Ids codes, item_desc names)
pm['27'] = q => {
  const f = schedOwned(q, q.schedu_id);
  if (!f) return { RtCode: 0, Msg: '对阵不存在' };
  const codes = list(q.item_Ids), descs = list(q.item_desc);
  if (!codes.length) return { RtCode: 0, Msg: '请选择项目' };
  f.s.Meetings = f.s.Meetings || [];
  codes.forEach((c, k) => f.s.Meetings.push({ Id: store.newId('meeting'), Code: Number(c), Name: descs[k] || names[c],
    StatusId: 1, HomeNames: '', AwayNames: '', HomeScore: 0, AwayScore: 0, Winner: 0 }));
  return { RtCode: 1, Msg: '添加成功' };
};
// m=28: the schedule with its items
pm['28'] = q => {
  const f = schedOwned(q, q.schedu_id);
  if (!f) return { RtCode: 0, Msg: '对阵不存在' };
  const s = f.s;
  return Object.assign(schedJson(f.i, s), { RtCode: 1, Items: (s.Meetings || []).map(mt => ({ Id: mt.Id, Name: mt.Name,
    StyleName: names[mt.Code], Style: mt.Code, Meetings: [meetingJson(mt)] })) });
};
// m=29: another name for an item of a schedule
pm['29'] = q => {
  const mt = store.myMatches.flatMap(mm => mm.Items).flatMap(i => i.Schedules).flatMap(s => s.Meetings || [])
    .find(x => String(x.Id) === String(q.item_id) || String(x.Id) === String(q.meeting_id));
  if (!mt) return { RtCode: 0, Msg: '项目不存在' };
  if (!(q.item_desc || '').trim()) return { RtCode: 0, Msg: '请输入别名' };
  mt.Name = q.item_desc.trim();
  return { RtCode: 1, Msg: '修改成功' };
};
// m=24: the players of both sides (home_combine_id, away_combine_id are enroll ids)
function playersOf(enrollId) {
  for (const mm of store.myMatches) for (const i of mm.Items) {
    const e = i.Enrolls.find(x => String(x.Id) === String(enrollId));
    if (!e) continue;
    const entry = (store.entries || []).find(x => x.Id === e.EntryId) || { PlayerIds: [] };
    const members = (store.teams || []).flatMap(t => t.Members || []).concat(store.athletes || []);
    return { Id: e.Id, Name: e.Name, Players: entry.PlayerIds.map(pid => {
      const p = members.find(x => String(x.Id) === String(pid));
      return { Id: Number(pid), Name: (p && p.Name) || '队员' + pid, IsPassed: 1 };
    }) };
  }
  return null;
}
pm['24'] = q => {
  const h = playersOf(q.home_combine_id), a = playersOf(q.away_combine_id);
  return h && a ? { RtCode: 1, Data: [h, a] } : { RtCode: 0, Msg: '对阵不存在', Data: [] };
};
// m=25: score of one meeting; the schedule's score is the meetings won
pm['25'] = q => {
  if (!q.meeting_id) return score(q);
  const f = schedOwned(q, q.schedu_id);
  const mt = f && (f.s.Meetings || []).find(x => String(x.Id) === String(q.meeting_id));
  if (!mt) return { RtCode: 0, Msg: '项目不存在' };
  const st = Number(q.status_id), win = Number(q.which_win);
  if (![3, 4, 5, 99].includes(st)) return { RtCode: 0, Msg: '状态不正确' };
  if (st === 99 && win !== 1 && win !== 2) return { RtCode: 0, Msg: '请填写比分' };
  const need = STYLE[mt.Code] === 2 ? 2 : 1;
  if (list(q.home_player_ids).length !== need || list(q.away_player_ids).length !== need) return { RtCode: 0, Msg: '参赛人数不正确' };
  const sets = list(q.meeting_score).map(x => x.split('|')[0].split(':').map(Number));
  mt.StatusId = st;
  mt.HomeScore = sets.filter(x => x[0] > x[1]).length;
  mt.AwayScore = sets.filter(x => x[1] > x[0]).length;
  mt.Sets = sets;
  mt.Winner = st === 3 ? 2 : st === 4 ? 1 : st === 5 ? 0 : win;
  const pl = playersOf(f.s.Home), pa = playersOf(f.s.Away);
  const nm = (side, ids) => ids.map(id => ((side && side.Players.find(p => String(p.Id) === id)) || {}).Name || id).join('/');
  mt.HomeNames = nm(pl, list(q.home_player_ids));
  mt.AwayNames = nm(pa, list(q.away_player_ids));
  f.s.HomeScore = f.s.Meetings.filter(x => x.Winner === 1).length;
  f.s.AwayScore = f.s.Meetings.filter(x => x.Winner === 2).length;
  return { RtCode: 1, Msg: '保存成功' };
};

Object.assign(lite, m);
const pro = Object.assign({}, m, pm, { 1: q => create(q, 1) });
route('/Match/Professional.ashx', (q, req) => (pro[q.m] ? pro[q.m](q, req) : { RtCode: -1, Msg: 'unknown m=' + q.m }));

// Team members: a new one by name and ID card (m=4), or one already in another team (m=5).
store.teamPlayers = store.teamPlayers || [];
team['4'] = (q, u) => {
  const t = store.teams.find(x => String(x.TeamId) === q.team_id && x.UserId === u.Id);
  if (!t) return { RtCode: 0, Msg: '代表队不存在' };
  if (!(q.name || '').trim()) return { RtCode: 0, Msg: '请输入姓名' };
  if (!/^\d{17}[\dXx]$/.test(q.card_num || '')) return { RtCode: 0, Msg: '身份证号不正确' };
  if (t.Members.some(x => x.CardNum === q.card_num)) return { RtCode: 0, Msg: '该队员已在队中' };
  const p = { Id: store.newId('player'), Name: q.name.trim(), Url: '', CardNum: q.card_num };
  t.Members.push(p);
  return { RtCode: 1, Msg: '添加成功', Id: p.Id };
};
team['5'] = (q, u) => {
  const t = store.teams.find(x => String(x.TeamId) === q.team_id && x.UserId === u.Id);
  const p = store.teams.filter(x => x.UserId === u.Id).flatMap(x => x.Members).find(x => String(x.Id) === q.player_id);
  if (!t || !p) return { RtCode: 0, Msg: '队员不存在' };
  if (!t.Members.some(x => x.Id === p.Id)) t.Members.push(p);
  return { RtCode: 1, Msg: '添加成功' };
};

// My results and ranking, read off the scored schedules of every match.
function mine(u) {
  const out = [];
  for (const mm of store.myMatches) for (const i of mm.Items) for (const s of i.Schedules) {
    if (s.StatusId === 1) continue;
    for (const side of ['Home', 'Away']) {
      const e = i.Enrolls.find(x => x.Id === s[side]);
      const entry = e && (store.entries || []).find(x => x.Id === e.EntryId);
      if (entry && entry.UserId === u.Id) out.push({ mm, i, s, e, won: s.Winner === e.Id });
    }
  }
  return out;
}
const y = {};
y['1'] = q => {
  const u = me(q);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  const all = mine(u);
  const win = all.filter(x => x.won).length;
  const codes = [...new Set(all.map(x => x.i.Code))];
  return { RtCode: 1, Total: all.length, WinCount: win, LoseCount: all.length - win, WinRate: all.length ? Math.round(win * 100 / all.length) : 0,
    Items: codes.map(c => { const xs = all.filter(x => x.i.Code === c); return { Id: c, Name: names[c], TypeId: xs.length,
      TypeName: String(Math.round(xs.filter(x => x.won).length * 100 / xs.length)) }; }) };
};
y['2'] = q => {
  const u = me(q);
  const page = Math.max(1, parseInt(q.page_index, 10) || 1);
  const xs = u ? mine(u).filter(x => String(x.i.Code) === q.gei_id).slice((page - 1) * 10, page * 10) : [];
  return { RtCode: 1, MatchList: xs.map(x => ({ Name: x.mm.Name + ' ' + x.i.Name, CreatedDate: x.mm.BeginDate, StatusName: x.won ? '胜' : '负',
    Schedules: [{ StatusName: x.i.Name, HomeCombineName: nameOf(x.i, x.s.Home), AwayCombineName: nameOf(x.i, x.s.Away),
      HomeScore: x.s.HomeScore, AwayScore: x.s.AwayScore, WhichWinName: x.won ? '胜' : '负', Meetings: [] }] })) };
};
// ranking: 3 points a win, 1 a loss, per sport item
y['3'] = q => {
  const u = me(q);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  const all = mine(u);
  const codes = [...new Set(all.map(x => x.i.Code))];
  const data = codes.map(c => ({ TypeName: names[c], Name: String(all.filter(x => x.i.Code === c).reduce((n, x) => n + (x.won ? 3 : 1), 0)) + '分',
    Description: names[c], CreatedDate: '' }));
  return { RtCode: 1, Msg: '', Total: all.reduce((n, x) => n + (x.won ? 3 : 1), 0), Data: data, Clean: [] };
};
y['5'] = q => {
  const u = me(q);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  const seen = [...new Set(mine(u).map(x => x.mm))];
  return { RtCode: 1, Data: seen.map(mm => ({ Id: mm.Id, Name: mm.Name, Description: mm.BeginDate, BannerImgUrl: mm.Logo, Url: '' })) };
};
y['6'] = q => {
  const u = me(q);
  const xs = u ? mine(u).filter(x => String(x.mm.Id) === q.match_id) : [];
  const items = [...new Set(xs.map(x => x.i))];
  return items.map(i => ({ Id: i.Id, Name: i.Name, Data: xs.filter(x => x.i === i).map(x => ({
    Title: i.Name, CreatedDate: x.mm.BeginDate, HomePname: x.e.Name, AwayPname: nameOf(i, x.s.Home === x.e.Id ? x.s.Away : x.s.Home),
    HomeScore: String(x.s.HomeScore), AwayScore: String(x.s.AwayScore), Score: list(x.s.Score).map(t => t.split('|')[0]) })) }));
};
route('/Match/Match2016.ashx', q => (y[q.m] ? y[q.m](q) : { RtCode: -1, Msg: 'unknown m=' + q.m }));

module.exports = { makeGroups, knockout, score, mine };
