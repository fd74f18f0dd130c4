// In-memory data of the stub server, shared by the handler files.
const store = {
  users: [],        // { Id, UserName, Pswd, Name, Phone, HeaderUrl, ... }
  nextId: { user: 1000 },
};
store.newId = kind => { store.nextId[kind] = (store.nextId[kind] || 1) + 1; return store.nextId[kind]; };
module.exports = store;
