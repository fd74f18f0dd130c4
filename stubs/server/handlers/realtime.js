// The info service of the fixed address 203.0.113.10:3000 (setting ydsport.infoServer).
// realtime/saveinfo: the chat service's device record of a user (kept by userid; the socket side
//   uses it for the user's name).
// realtime/regonizetext: stand-in for text recognition of an ID-card photo, which can't be had here:
//   it takes the photo and answers in the shape the app parses ({name, number}) with nothing
//   recognised (both empty).
const { route } = require('../index');
const store = require('../store');

store.devices = store.devices || {};   // userid -> { userid, imei, token, deviceType, deviceToken, userName }

route('/realtime/saveinfo', q => {
  const userid = parseInt(q.userid, 10);
  if (!(userid > 0) || !q.imei) return { RtCode: -1, Msg: 'userid and imei are needed' };
  store.devices[userid] = {
    userid, imei: q.imei, token: q.token || '', deviceType: parseInt(q.deviceType, 10) || 0,
    deviceToken: q.deviceToken || '', userName: q.userName || '',
  };
  return { RtCode: 0, Msg: 'saved' };
});

route('/realtime/regonizetext', (q, req) => {
  if (req.files.length === 0 || req.files[0].data.length === 0) return { status: 400, type: 'text/plain', body: 'no image' };
  return { name: '', number: '' };
});
