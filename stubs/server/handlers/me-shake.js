// /shake/activity.ashx: shake activities (m=1), start (m=2: tries left today?), a shake (m=3 shake
// space, m=6 gift house: uses one try; the first shake of a user in an activity with gifts in stock
// wins one gift, later shakes win nothing), gift house (m=5), my gifts (m=7, act_id optional) and
// exchange of a won gift with the activity's exchange code, which the desk shows as a QR code (m=8). Activities are seeded (the app cannot create them).
const { route } = require('../index');
const store = require('../store');
const day = () => new Date().toISOString().slice(0, 10);
store.shakeActs = store.shakeActs || [
  { Id: 1, TypeId: 0, Name: '礼品屋', StartDate: '2024-01-01', EndDate: '2099-12-31', EndTime: '22:00', DailyTimes: 3,
    Description: '每天可摇3次', GetAwardDesc: '凭兑换码到服务台领取', Stock: 10, Prize: '运动水杯', ValidCode: '1111' },
  { Id: 2, TypeId: 1, Name: '摇一摇', StartDate: '2024-01-01', EndDate: '2099-12-31', EndTime: '22:00', DailyTimes: 3,
    Description: '摇一摇赢好礼', GetAwardDesc: '凭兑换码到服务台领取', Stock: 5, Prize: '运动毛巾', ValidCode: '1111' },
];
store.gifts = store.gifts || [];      // { Id, UserId, ActId, Name, ActName, CreatedDate, HasSent, GetAwardDate, GetAwardAddress, Url }
store.shakeTries = store.shakeTries || {};   // userId|actId|day -> tries used

const tries = (u, a) => store.shakeTries[u.Id + '|' + a.Id + '|' + day()] || 0;
function shake(u, a) {
  if (tries(u, a) >= a.DailyTimes) return { RtCode: 0, Msg: '今天的次数已用完' };
  store.shakeTries[u.Id + '|' + a.Id + '|' + day()] = tries(u, a) + 1;
  if (a.Stock <= 0 || store.gifts.some(g => g.UserId === u.Id && g.ActId === a.Id)) return { RtCode: 2, Msg: '很遗憾，没有摇中' };
  a.Stock--;
  const g = { Id: store.newId('gift'), UserId: u.Id, ActId: a.Id, Name: a.Prize, ActName: a.Name,
    CreatedDate: day(), HasSent: 0, GetAwardDate: '', GetAwardAddress: '服务台', Url: '' };
  store.gifts.push(g);
  return Object.assign({ RtCode: 1, Msg: '恭喜您摇中' + g.Name }, g);
}

route('/shake/activity.ashx', q => {
  const u = store.userByToken(q.token);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  const a = store.shakeActs.find(x => String(x.Id) === (q.act_id || q.actId));
  switch (q.m) {
    case '1': return store.shakeActs;
    case '2': return !a ? { RtCode: 0, Msg: '活动不存在' } : tries(u, a) >= a.DailyTimes ? { RtCode: 0, Msg: '今天的次数已用完' }
      : { RtCode: 1, Msg: '开始摇一摇吧' };
    case '3': case '6': return a ? shake(u, a) : { RtCode: 0, Msg: '活动不存在' };
    case '5': return a ? Object.assign({}, a, { UserAwardCount: store.gifts.filter(g => g.UserId === u.Id && g.ActId === a.Id).length,
      RestCount: a.DailyTimes - tries(u, a) }) : { RtCode: 0, Msg: '活动不存在' };
    case '7': return store.gifts.filter(g => g.UserId === u.Id && (!q.act_id || String(g.ActId) === q.act_id));
    case '8': {
      const g = store.gifts.find(x => String(x.Id) === q.id && x.UserId === u.Id);
      if (!g || store.shakeActs.find(x => x.Id === g.ActId).ValidCode !== q.valid_code) return { RtCode: 0, Msg: '兑换码错误' };
      if (g.HasSent) return { RtCode: 0, Msg: '该礼品已兑换' };
      g.HasSent = 1; g.GetAwardDate = day();
      return { RtCode: 1, Msg: '兑换成功' };
    }
  }
  return { RtCode: -1, Msg: 'unknown m=' + q.m };
});
