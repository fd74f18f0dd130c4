// /Init/Default.aspx m=1: the splash. The server holds splash images (seeded at start with
// splash.png of this directory, stored like an upload); the newest is shown: RtCode "0" with its id
// and URL. With none, RtCode "1" and the app shows its own logo.
const fs = require('fs');
const path = require('path');
const { route } = require('../index');
const store = require('../store');
const { save } = require('./upload');

store.splashImages = store.splashImages || [];   // { Id, Url }
store.splashImages.push({ Id: store.newId('splash'), Url: save(fs.readFileSync(path.join(__dirname, '..', 'splash.png'))) });

route('/Init/Default.aspx', q => {
  if (q.m !== '1') return { RtCode: '-1', Msg: 'unknown m=' + q.m };
  const splash = store.splashImages[store.splashImages.length - 1];
  return splash
    ? { RtCode: '0', Msg: '', SplashImgId: splash.Id, SplashImgUrl: splash.Url }
    : { RtCode: '1', Msg: 'no splash image', SplashImgId: 0, SplashImgUrl: '' };
});
