// /match/Match.ashx, log-in area: SMS code (m=1), is a code needed (m=29), identity check (m=31),
// athlete registration (m=32, and m=30 from the older application form) and the user's own athlete record (m=33, the success screen).
const store = require('../store');
const { table } = require('./match');
const { takeCode } = require('./login-user');
store.smsCodes = store.smsCodes || {};
store.athletes = store.athletes || [];   // { Id, Name, CardNum, PhoneNum, Imgs, UserId, IsRegSelf }

// Stands in for the SMS gateway: one code per phone until it is used; the answer carries it in Msg
// (the athlete form compares it itself).
table['1'] = q => {
  const phone = q.phone_num || '';
  if (!/^1\d{10}$/.test(phone)) return { RtCode: '0', Msg: '手机号格式不正确' };
  if (!store.smsCodes[phone]) store.smsCodes[phone] = String(100000 + Math.floor(Math.random() * 900000));
  return { RtCode: '1', Msg: store.smsCodes[phone] };
};

table['29'] = q => {
  const u = store.userByToken(q.token);
  if (!u) return { RtCode: -99, Msg: '请重新登录' };
  return u.Phone ? { RtCode: 0, Msg: u.Phone } : { RtCode: -1, Msg: '' };
};

// The account that already holds this ID card, if another user's.
function claimedBy(card, u) {
  const a = store.athletes.find(x => x.CardNum === card && x.IsRegSelf === 1);
  const owner = a && store.users.find(x => x.Id === a.UserId);
  return owner && owner !== u ? owner : null;
}

function claimAnswer(owner) {
  const type = owner.UserName ? 0 : owner.QqOpenId ? 2 : 3;
  return { RtCode: -3, AccountTypeId: type, Msg: owner.UserName || owner.Name };
}

table['31'] = q => {
  if (!q.name) return { RtCode: -1, Msg: '姓名不能为空' };
  if (!/^\d{17}[\dXx]$/.test(q.card_num || '')) return { RtCode: -1, Msg: '身份证号格式不正确' };
  const owner = claimedBy(q.card_num, store.userByToken(q.token));
  return owner ? claimAnswer(owner) : { RtCode: 1, Msg: '' };
};

table['32'] = q => {
  const u = store.userByToken(q.token);
  if (!u) return { RtCode: -99, Msg: '请先登录' };
  if (!q.name || !/^\d{17}[\dXx]$/.test(q.card_num || '')) return { RtCode: -1, Msg: '姓名或身份证号不正确' };
  if (!q.player_imgs) return { RtCode: -1, Msg: '请上传运动员照片' };
  // without a code: the user has a phone (m=29 asked no code); one's own registration keeps that phone
  if (q.v_code ? !takeCode(q.phone_num, q.v_code) : !u.Phone || (q.is_reg_self === '1' && q.phone_num !== u.Phone)) return { RtCode: -2, Msg: '验证码错误' };
  const owner = claimedBy(q.card_num, u);
  if (owner) return claimAnswer(owner);
  const self = q.is_reg_self === '1' ? 1 : 0;
  let a = store.athletes.find(x => x.CardNum === q.card_num && x.UserId === u.Id);
  if (!a) { a = { Id: store.newId('athlete'), UserId: u.Id }; store.athletes.push(a); }
  Object.assign(a, { Name: q.name, CardNum: q.card_num, PhoneNum: q.phone_num, Imgs: q.player_imgs, IsRegSelf: self });
  if (self) { u.PlayerId = a.Id; if (!u.Phone) u.Phone = q.phone_num; }
  return { RtCode: a.Id, Msg: '报名成功' };
};

table['30'] = table['32'];

table['33'] = q => {
  const u = store.userByToken(q.token);
  const a = u && store.athletes.find(x => x.UserId === u.Id && x.IsRegSelf === 1);
  return a ? { RtCode: a.Id, Msg: a.Name, PhoneNum: a.PhoneNum } : { RtCode: 0, Msg: '', PhoneNum: '' };
};
