// /User/UserHandle.ashx: one route for every area; each area's file adds its m= values to the table
// (require('./user').table[m] = (q, req) => answer).
const { route } = require('../index');
const table = {};
route('/User/UserHandle.ashx', (q, req) => {
  const fn = table[q.m];
  return fn ? fn(q, req) : { RtCode: '-1', Msg: 'unknown m=' + q.m };
});
module.exports = { table };
