// Stand-in for WeChat Pay's unified order (https://api.mch.weixin.qq.com/pay/unifiedorder), which is
// billing: it checks the order's fields, keeps the order and answers in the XML the app parses, with
// a prepay_id and trade_state NOTPAY. Nothing here ever pays an order (the stand-in WeChat SDK
// answers every pay request unpaid), so each order stays unpaid.
const crypto = require('crypto');
const { route } = require('../index');
const store = require('../store');

store.payOrders = store.payOrders || {};   // out_trade_no -> { fields, prepay_id, trade_state }

const xml = fields => '<xml>' + Object.keys(fields).map(k => '<' + k + '><![CDATA[' + fields[k] + ']]></' + k + '>').join('') + '</xml>';
const fail = msg => ({ status: 200, type: 'text/xml; charset=utf-8', body: xml({ return_code: 'FAIL', return_msg: msg }) });

route('/pay/unifiedorder', (q, req) => {
  const fields = {};
  const re = /<(\w+)>(?:<!\[CDATA\[([\s\S]*?)\]\]>|([^<]*))<\/\1>/g;
  for (let m; (m = re.exec(req.body.toString('utf8')));) fields[m[1]] = m[2] !== undefined ? m[2] : m[3];
  for (const k of ['appid', 'mch_id', 'nonce_str', 'sign', 'body', 'out_trade_no', 'total_fee', 'spbill_create_ip', 'notify_url', 'trade_type']) {
    if (!fields[k]) return fail('missing ' + k);
  }
  if (!/^[1-9]\d*$/.test(fields.total_fee)) return fail('total_fee must be a whole number of fen');
  if (!/^[0-9A-F]{32}$/.test(fields.sign)) return fail('sign must be an upper-case MD5');
  let order = store.payOrders[fields.out_trade_no];
  if (order && order.fields.total_fee !== fields.total_fee) return fail('out_trade_no already used');
  if (!order) {
    order = { fields, prepay_id: 'wx' + crypto.randomBytes(14).toString('hex'), trade_state: 'NOTPAY' };
    store.payOrders[fields.out_trade_no] = order;
  }
  return {
    status: 200, type: 'text/xml; charset=utf-8',
    body: xml({
      return_code: 'SUCCESS', return_msg: 'OK', appid: fields.appid, mch_id: fields.mch_id,
      nonce_str: crypto.randomBytes(8).toString('hex'), result_code: 'SUCCESS', trade_type: fields.trade_type,
      prepay_id: order.prepay_id, trade_state: order.trade_state,
    }),
  };
});
