// /Init: the splash (m=1).
const { route } = require('../index');
route('/Init/Default.aspx', q => {
  return { RtCode: '0', Msg: '' };
});
