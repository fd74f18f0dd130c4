// /User/Order.ashx: the logged-in user's orders (m=1 page_index from 1, 10 a page), cancel an unpaid
// one (m=2 billid: it leaves the list), and register a payment of one (m=3 billid).
const { route } = require('../index');
const store = require('../store');
store.orders = store.orders || [];

route('/User/Order.ashx', q => {
  const u = store.userByToken(q.token);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  const mine = store.orders.filter(o => o.UserId === u.Id);
  if (q.m === '1') {
    const p = Math.max(1, parseInt(q.page_index || '1', 10) || 1);
    const Data = mine.slice().reverse().slice((p - 1) * 10, p * 10);
    return Data.length || p === 1 ? { RtCode: 1, Msg: '', Data } : { RtCode: 0, Msg: '没有更多订单', Data };
  }
  const o = mine.find(x => String(x.BillId) === q.billid);
  if (!o) return { RtCode: 0, Msg: '订单不存在' };
  if (o.HasPaid !== 0) return { RtCode: 0, Msg: '订单已支付或已取消' };
  if (q.m === '2') { store.orders.splice(store.orders.indexOf(o), 1); return { RtCode: 1, Msg: '订单已取消' }; }
  if (q.m === '3') return { RtCode: 1, Msg: '请完成支付' };
  return { RtCode: -1, Msg: 'unknown m=' + q.m };
});
