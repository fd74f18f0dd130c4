// /user/account.ashx m=1: binds a QQ (type=2: new_openid; type=0: old_openid) or WeChat
// (type=3, or type=0 without old_openid: code) account to the logged-in user (token), or, for type=0, to the
// account named by un/pswd.
const store = require('../store');
const { table } = require('./account');

table['1'] = q => {
  let u = store.userByToken(q.token);
  if (q.type === '0' && q.un) {
    u = store.users.find(x => x.UserName === q.un && x.Pswd === q.pswd);
    if (!u) return { RtCode: '-1', Msg: '用户名或密码错误' };
  }
  if (!u) return { RtCode: '-99', Msg: '请重新登录' };
  const wx = q.type === '3' || (q.type === '0' && !q.old_openid);
  const key = wx ? 'WxOpenId' : 'QqOpenId';
  let id = wx ? q.code : (q.type === '2' ? q.new_openid : q.old_openid);
  if (!id) return { RtCode: '-1', Msg: '授权失败' };
  // the bind screen (MeBindingActivity) names the open account by the id of the user it made: it moves over
  const src = store.users.find(x => x !== u && String(x.Id) === id && x[key]);
  if (src) { id = src[key]; delete src[key]; }
  const other = store.users.find(x => x[key] === id && x !== u);
  if (other) return { RtCode: '-2', Msg: '该帐号已绑定其他用户' };
  u[key] = id;
  return { RtCode: 1, Msg: '绑定成功' };
};
