// /OpenLogin/OpenLogin.ashx: log-in with QQ (m=0: openid, access_token) or WeChat (m=4: the
// authorisation code, which stands for the WeChat account here). The first log-in of an open
// account creates its user; the answer is the same as UserHandle m=0.
const { route } = require('../index');
const store = require('../store');
const { loginAnswer } = require('./login-user');

function openUser(key, id, name) {
  let u = store.users.find(x => x[key] === id);
  if (!u) {
    u = { Id: store.newId('user'), UserName: '', Pswd: '', Name: name, Phone: '' };
    u[key] = id;
    store.users.push(u);
  }
  return u;
}

route('/OpenLogin/OpenLogin.ashx', q => {
  if (q.m === '0') {
    if (!q.openid || !q.access_token) return { RtCode: '0', Msg: 'QQ授权失败', User: {} };
    return loginAnswer(openUser('QqOpenId', q.openid, 'QQ用户'));
  }
  if (q.m === '4') {
    const code = (q.code || '').trim();
    if (!code) return { RtCode: '0', Msg: '微信授权失败', User: {} };
    return loginAnswer(openUser('WxOpenId', code, '微信用户'));
  }
  return { RtCode: '-1', Msg: 'unknown m=' + q.m, User: {} };
});
