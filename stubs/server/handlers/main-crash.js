// Crash reports: the app's CrashHandler posts its report (form field content, no m=) to
// /user/userhandle.ashx, where the real back end mails it to the developers. This stand-in keeps
// each report as a received mail; GET /stub/mailbox lists them (newest last) for a reader.
const { route } = require('../index');
const store = require('../store');
const { table } = require('./user');

store.mailbox = store.mailbox || [];   // { time, content }

// UserHandle.ashx dispatches on q.m; a post without m looks up the key 'undefined'.
table[undefined] = q => {
  if (!q.content) return { RtCode: -1, Msg: 'content is needed' };
  store.mailbox.push({ time: new Date().toISOString(), content: q.content });
  return { RtCode: 0, Msg: 'sent' };
};

route('/stub/mailbox', () => store.mailbox);
