// /user/account.ashx m=2: binds a phone to the logged-in user with the SMS code of Match m=1.
const store = require('../store');
const { table } = require('./account');
const { takeCode } = require('./login-user');

table['2'] = q => {
  const u = store.userByToken(q.token);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  if (!/^1\d{10}$/.test(q.phone_num || '')) return { RtCode: 0, Msg: '请输入正确的手机号' };
  if (store.users.some(x => x !== u && (x.Phone === q.phone_num || x.UserName === q.phone_num))) return { RtCode: 0, Msg: '该手机号已绑定其他帐号' };
  if (!takeCode(q.phone_num, q.code)) return { RtCode: 0, Msg: '验证码错误' };
  u.Phone = q.phone_num;
  return { RtCode: 1, Msg: '绑定成功' };
};
