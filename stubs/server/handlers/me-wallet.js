// /user/wallet.ashx (also written /User/Wallet.ashx; paths are matched without case): the logged-in
// user's cash, vouchers not yet used and balance flows (m=1 wallet, m=2 flows by page of 10), and a recharge
// order (m=3: a trade number for the amount, credited only when paid; pay answers unpaid here).
// Other areas add their m= values to `table`.
const { route } = require('../index');
const store = require('../store');
store.wallets = store.wallets || {};   // userId -> { Cash, Vouchers: [], Flows: [] }
store.orders = store.orders || [];     // { BillId, UserId, TypeId, TypeName, TotalAmount, CreatedDate, Description, HasPaid, MPCIds }
const table = {};
const now = () => new Date().toISOString().slice(0, 19).replace('T', ' ');
const wallet = u => store.wallets[u.Id] = store.wallets[u.Id] || { Cash: '0.00', Vouchers: [], Flows: [] };

route('/user/wallet.ashx', (q, req) => {
  const u = store.userByToken(q.token);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  const fn = table[q.m];
  return fn ? fn(q, u, req) : { RtCode: -1, Msg: 'unknown m=' + q.m };
});

table['1'] = (q, u) => {
  const w = wallet(u);
  return { RtCode: 1, Msg: '', Cash: w.Cash, VoucherList: w.Vouchers.filter(v => !v.IsUsed) };
};
table['2'] = (q, u) => {
  const i = parseInt(q.index || '0', 10) || 0;
  return wallet(u).Flows.slice().reverse().slice(i * 10, i * 10 + 10);
};
table['3'] = (q, u) => {
  const amount = Number(q.amount);
  if (!(amount > 0) || Math.round(amount * 100) !== amount * 100) return { RtCode: 0, Msg: '充值金额不正确' };
  const o = { BillId: 'R' + store.newId('order'), UserId: u.Id, TypeId: 3, TypeName: '钱包充值', TotalAmount: amount.toFixed(2),
    CreatedDate: now(), Description: '充值' + amount.toFixed(2) + '元', HasPaid: 0, MPCIds: [] };
  store.orders.push(o);
  return { RtCode: 1, Msg: '', TradeNo: o.BillId, TotalPrice: o.TotalAmount };
};
module.exports = { table, wallet, now };
