// The chat server of the fixed address 203.0.113.1:3000 (setting ydsport.chatServer): socket.io 1.x
// on the side server of index.js, as the app's client (socket.io-client 0.6.0) expects.
//   loginV1 {userid, IMIE, ...}: maps the user to this socket; an older socket of the same user on
//     another device is sent logout {IMIE: its IMIE} and dropped; then each message kept for the user
//     goes out as its own undeleveriedmessageV1 (0 when there is none), and kept notifications follow.
//   location {userid, longitude, latitude}: kept in store.locations (nearby search); -1/-1 is unknown.
//   messageV1 {userid, anuserid, content, style, username, headurl?}: acked with {hash}, kept for the
//     receiver until gotmessage {hash}, relayed to every socket of the receiver as messageV1.
//   gotmessage / gotnotification {hash}: the receiver has it; it is no longer kept.
// Other handler files send system pushes with notify(userid, {style, content, ...}) (notificationV1,
// acked by gotnotification) or push(userid, {style, content}) (notification, no ack).
const crypto = require('crypto');
const { side } = require('../index');
const store = require('../store');
const io = require('socket.io')(side);

store.locations = store.locations || {};   // userid -> { longitude, latitude, time }
const pendingMessages = [];                 // { to, payload }
const pendingNotices = [];                  // { to, event, payload }
const sockets = {};                         // userid -> [socket]

function now() {
  const d = new Date();
  const p = n => String(n).padStart(2, '0');
  return d.getFullYear() + '-' + p(d.getMonth() + 1) + '-' + p(d.getDate()) + ' ' + p(d.getHours()) + ':' + p(d.getMinutes()) + ':' + p(d.getSeconds());
}
const newHash = () => crypto.randomBytes(12).toString('hex');
const socketsOf = userid => sockets[userid] || [];

function drop(socket) {
  const list = socketsOf(socket.userid);
  const i = list.indexOf(socket);
  if (i >= 0) list.splice(i, 1);
}

function deliverNotice(to, event, fields) {
  const payload = Object.assign({ hash: newHash(), time: now(), userid: to }, fields);
  if (event === 'notificationV1') {
    payload.id = payload.id === undefined ? store.newId('notification') : payload.id;
    payload.name = payload.name || '';
    payload.imageurl = payload.imageurl || '';
    payload.sent = true;
  } else {
    delete payload.hash;
  }
  const online = socketsOf(to);
  online.forEach(s => s.emit(event, payload));
  // notificationV1 is kept until acked; notification (no ack) only while the user is offline.
  if (event === 'notificationV1' || online.length === 0) pendingNotices.push({ to, event, payload });
}
const notify = (userid, fields) => deliverNotice(parseInt(userid, 10), 'notificationV1', fields);
const push = (userid, fields) => deliverNotice(parseInt(userid, 10), 'notification', fields);

io.on('connection', socket => {
  socket.on('loginV1', data => {
    const userid = parseInt(data && data.userid, 10);
    if (!(userid > 0) || !data.IMIE) return;
    if (socket.userid) drop(socket);
    for (const old of socketsOf(userid).slice()) {
      drop(old);
      if (old.imie !== data.IMIE) old.emit('logout', { IMIE: old.imie });
    }
    socket.userid = userid;
    socket.imie = data.IMIE;
    socket.userName = data.userName || (store.devices && store.devices[userid] || {}).userName || '';
    (sockets[userid] = sockets[userid] || []).push(socket);

    const mine = pendingMessages.filter(m => m.to === userid);
    if (mine.length === 0) socket.emit('undeleveriedmessageV1', 0);
    mine.forEach(m => socket.emit('undeleveriedmessageV1', m.payload));
    for (const n of pendingNotices.filter(x => x.to === userid)) {
      socket.emit(n.event, n.payload);
      if (n.event === 'notification') pendingNotices.splice(pendingNotices.indexOf(n), 1);
    }
  });

  socket.on('location', data => {
    const userid = parseInt(data && data.userid, 10);
    const longitude = Number(data && data.longitude);
    const latitude = Number(data && data.latitude);
    if (!(userid > 0) || userid !== socket.userid) return;
    if (longitude === -1 && latitude === -1) return;
    store.locations[userid] = { longitude, latitude, time: now() };
  });

  socket.on('messageV1', (data, ack) => {
    const from = parseInt(data && data.userid, 10);
    const to = parseInt(data && data.anuserid, 10);
    const style = parseInt(data && data.style, 10);
    if (from !== socket.userid || !(to > 0) || isNaN(style) || typeof data.content !== 'string') return;
    const payload = { hash: newHash(), content: data.content, userid: from, anuserid: to, style, username: data.username || socket.userName,
      time: now().replace(' ', '   ') };   // the app's own message time format, which it sorts by
    if (data.headurl !== undefined) payload.headurl = data.headurl;
    pendingMessages.push({ to, payload });
    if (typeof ack === 'function') ack({ hash: payload.hash });
    const live = Object.assign({}, payload);
    delete live.time;
    socketsOf(to).forEach(s => s.emit('messageV1', live));
  });

  socket.on('gotmessage', data => {
    const i = pendingMessages.findIndex(m => m.payload.hash === (data && data.hash) && m.to === socket.userid);
    if (i >= 0) pendingMessages.splice(i, 1);
  });

  socket.on('gotnotification', data => {
    const i = pendingNotices.findIndex(n => n.payload.hash === (data && data.hash) && n.to === socket.userid);
    if (i >= 0) pendingNotices.splice(i, 1);
  });

  socket.on('disconnect', () => drop(socket));
});

module.exports = { notify, push };
