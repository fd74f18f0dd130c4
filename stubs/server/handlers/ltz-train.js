// /trainpartner/train_user.ashx: training partners, their free hours and the orders booked with them.
// Partners are seeded below (the app has no call that creates them); every partner is free 9-12 and
// 14-18 each day. A booking takes [start, end) out of one free stretch of that day and is stored
// for the user of the token; later lists and detail show the hours taken.
const fs = require('fs');
const path = require('path');
const { route } = require('../index');
const store = require('../store');
const { save } = require('./upload');

const picture = save(fs.readFileSync(path.join(__dirname, '..', 'splash.png')));
const PAGE = 10;
const DAYS = 7;
const WEEK = ['周日', '周一', '周二', '周三', '周四', '周五', '周六'];

const names = ['王磊', '李娜', '张伟', '刘洋', '陈静', '杨帆', '赵敏', '黄强', '周婷', '吴刚', '徐丽', '孙亮'];
const sports = ['网球', '羽毛球', '游泳', '篮球'];
store.trainPartners = store.trainPartners || names.map((Name, i) => ({
  Id: 201 + i, Name, SexId: i % 2 === 0 ? 1 : 0, IsVerify: i % 3 === 0 ? 1 : 0,
  Description: Name + '，' + sports[i % 4] + '陪练' + (3 + i % 5) + '年', Addr: '上海市内',
  PricePerHr: String(100 + 10 * (i % 5)), PhoneNum: '1380000' + String(1000 + i),
  CreatedDate: '2026-0' + (1 + i % 9) + '-01',
  Sport: [sports[i % 4]], Tag: ['耐心', '专业', '准时'].slice(0, 1 + i % 3),
  Rating: [{ Name: '学员' + (i + 1), Description: '讲解清楚，很有收获' }],
}));
store.trainFree = store.trainFree || {};    // partnerId -> date -> [[start, end], ...]
store.trainOrders = store.trainOrders || []; // { Id, UserId, PartnerId, Date, Start, End, TotalPrice, HasPaid }

const userOf = q => store.userByToken(q.token);
const pad = n => String(n).padStart(2, '0');
function days() {   // today and the following days: { Date, WeekDate, WeekDay }
  const out = [];
  for (let i = 0; i < DAYS; i++) {
    const d = new Date();
    d.setDate(d.getDate() + i);
    const md = pad(d.getMonth() + 1) + '-' + pad(d.getDate());
    out.push({ Date: d.getFullYear() + '-' + md, WeekDate: md, WeekDay: WEEK[d.getDay()] });
  }
  return out;
}
function free(p, date) {
  const byDate = store.trainFree[p.Id] = store.trainFree[p.Id] || {};
  return byDate[date] = byDate[date] || [[9, 12], [14, 18]];
}
const item = (Id, Name) => ({ CreatedDate: '', Description: '', Id, Name, TypeId: 0, TypeName: '', Url: '' });
const partnerOf = q => store.trainPartners.find(p => String(p.Id) === q.id);
const ptn = p => ({ Name: p.Name, Url: picture, PhoneNum: p.PhoneNum, IsVerify: p.IsVerify, TypeId: p.SexId });
const hour = s => Number(String(s || '').split(':')[0]);
const orderReply = o => ({ RtCode: 1, Msg: '', OrderId: o.Id, TotalPrice: o.TotalPrice,
  TrainPtn: ptn(store.trainPartners.find(p => p.Id === o.PartnerId)) });
const form = o => {
  const p = store.trainPartners.find(x => x.Id === o.PartnerId);
  return { Id: o.Id, Date: o.Date, StartTime: o.Start + ':00', EndTime: o.End + ':00', Duration: (o.End - o.Start) + '小时',
    TrainPtnName: p.Name, HeadUrl: picture, HasPaid: o.HasPaid, SellerPhoneNum: p.PhoneNum };
};

route('/trainpartner/train_user.ashx', q => {
  const user = userOf(q);
  switch (q.m) {
    case '1': { // partner cards, PAGE from index
      const from = Number(q.index) || 0;
      return store.trainPartners.slice(from, from + PAGE).map(p => ({
        CreatedDate: p.CreatedDate, Description: p.Description, Id: p.Id, IsVerify: p.IsVerify, Name: p.Name,
        TypeId: p.SexId, TypeName: p.SexId === 1 ? '男' : '女', Url: picture,
        SportItem: p.Sport.map((s, i) => item(i + 1, s)), Tag: p.Tag.map((t, i) => item(i + 1, t)) }));
    }
    case '2': { // detail with the free hours of the coming days
      const p = partnerOf(q);
      if (!p) return { RtCode: 0, Msg: '没有该陪练' };
      const ds = days();
      return { Id: p.Id, Name: p.Name, Url: picture, IsVerify: p.IsVerify, SexId: p.SexId, Description: p.Description,
        Addr: p.Addr, StartTime: '8:00', EndTime: '18:00', PricePerHr: p.PricePerHr, WeekDay: ds.map(d => d.WeekDay).join(','),
        Rating: p.Rating, Tag: p.Tag.map(t => ({ Name: t })), SportItem: p.Sport.map(s => ({ Name: s })),
        OrderDate: ds.map(d => ({ Date: d.Date, WeekDate: d.WeekDate,
          TimePart: free(p, d.Date).map(([s, e]) => ({ StartInt: s, EndInt: e })) })) };
    }
    case '3': { // book [start_time, end_time) on week_date
      if (!user) return { RtCode: 0, Msg: '请先登录' };
      const p = partnerOf(q);
      const day = days().find(d => d.WeekDate === q.week_date);
      const start = hour(q.start_time), end = hour(q.end_time);
      if (!p || !day || !(start < end)) return { RtCode: 0, Msg: '预约信息有误' };
      const parts = free(p, day.Date);
      const at = parts.findIndex(([s, e]) => s <= start && end <= e);
      if (at < 0) return { RtCode: 0, Msg: '该时段不可预约' };
      const [s, e] = parts[at];
      parts.splice(at, 1, ...[[s, start], [end, e]].filter(([a, b]) => a < b));
      const o = { Id: store.newId('trainOrder'), UserId: user.Id, PartnerId: p.Id, Date: day.Date, Start: start, End: end,
        TotalPrice: String((end - start) * Number(p.PricePerHr)), HasPaid: '0' };
      store.trainOrders.push(o);
      return orderReply(o);
    }
    case '4': { // one of my orders
      const o = user && store.trainOrders.find(x => x.UserId === user.Id && String(x.Id) === q.id);
      return o ? orderReply(o) : { RtCode: 0, Msg: '没有该订单' };
    }
    case '5': // my orders
      return user ? store.trainOrders.filter(o => o.UserId === user.Id).map(form) : [];
    case '6': { // one order as a one-item list
      const o = user && store.trainOrders.find(x => x.UserId === user.Id && String(x.Id) === q.id);
      return o ? [form(o)] : [];
    }
    default:
      return { RtCode: 0, Msg: 'unknown m=' + q.m };
  }
});
