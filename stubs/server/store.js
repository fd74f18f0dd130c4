// In-memory data of the stub server, shared by the handler files.
const store = {
  users: [],        // { Id, UserName, Pswd, Name, Phone, Email, HeaderUrl, Token, QqOpenId, WxOpenId, ... }
  nextId: { user: 1000 },
};
store.newId = kind => { store.nextId[kind] = (store.nextId[kind] || 1) + 1; return store.nextId[kind]; };
// The user whose log-in handed out this token (the app sends it as `token`).
store.userByToken = t => (t ? store.users.find(u => u.Token === t) : undefined);
module.exports = store;
