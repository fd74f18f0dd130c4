// /User/UserHandle.ashx, log-in area: log-in (m=0), sign-up (m=9), password reset by SMS code
// (m=24) and by e-mail (m=25). A log-in hands out the token by which the other handlers find the user.
const crypto = require('crypto');
const store = require('../store');
const { table } = require('./user');
store.smsCodes = store.smsCodes || {};   // phone -> code sent by Match m=1
store.mails = store.mails || [];         // mails the server "sent": { To, Subject, Body }

// The User object of a log-in answer (LoginDto.User).
function userJson(u) {
  return { Id: String(u.Id), Name: u.Name, HeaderUrl: u.HeaderUrl || '', PhoneNum: u.Phone || '',
    Sex: u.Sex || '', Sign: u.Sign || '', Age: u.Age || '', Descriptions: u.Descriptions || [],
    LoginBoundSNS: [], Images: [] };
}

// A successful log-in: a new token for the user, in the LoginDto shape the app parses.
function loginAnswer(u) {
  u.Token = crypto.randomBytes(16).toString('hex');
  return { RtCode: '1', Msg: '登录成功', Token: u.Token, PlayerId: u.PlayerId || 0, TrainPartnerId: 0,
    TipNum: '0', User: userJson(u) };
}

// A code is good once for its phone.
function takeCode(phone, code) {
  if (!phone || !code || store.smsCodes[phone] !== code) return false;
  delete store.smsCodes[phone];
  return true;
}

table['0'] = q => {
  const u = store.users.find(x => x.UserName === q.un || (x.Phone && x.Phone === q.un));
  if (!u || u.Pswd !== q.pswd) return { RtCode: '0', Msg: '用户名或密码错误', User: {} };
  return loginAnswer(u);
};

table['9'] = q => {
  if (!/^1\d{10}$/.test(q.un || '')) return { RtCode: '-1', Msg: '请输入正确的手机号' };
  if (!q.pswd) return { RtCode: '-1', Msg: '请输入密码' };
  if (store.users.some(x => x.UserName === q.un || x.Phone === q.un)) return { RtCode: '-2', Msg: '该手机号已注册' };
  if (!takeCode(q.un, q.code)) return { RtCode: '-3', Msg: '验证码错误' };
  const u = { Id: store.newId('user'), UserName: q.un, Pswd: q.pswd, Name: q.rn || q.un, Phone: q.un };
  store.users.push(u);
  return { RtCode: String(u.Id), Msg: '注册成功' };
};

table['24'] = q => {
  const u = store.users.find(x => x.Phone === q.pn);
  if (!u) return { RtCode: '-1', Msg: '该手机号未注册' };
  if (!q.pswd) return { RtCode: '-2', Msg: '请输入新密码' };
  if (!takeCode(q.pn, q.code)) return { RtCode: '-3', Msg: '验证码错误' };
  u.Pswd = q.pswd;
  return { RtCode: '0', Msg: '密码已重置' };
};

// The e-mail is the one the user set in the profile (UserHandle m=15, prop_id 5: Descriptions[4]).
table['25'] = q => {
  const u = q.email && store.users.find(x => x.Descriptions && x.Descriptions[4] && x.Descriptions[4].Value === q.email);
  if (!u) return { RtCode: '-1', Msg: '该邮箱未绑定帐号' };
  const key = crypto.randomBytes(8).toString('hex');
  u.ResetKey = key;
  store.mails.push({ To: q.email, Subject: '重置密码', Body: 'reset key ' + key });
  return { RtCode: '0', Msg: '重置密码邮件已发送' };
};

module.exports = { userJson, loginAnswer, takeCode };
