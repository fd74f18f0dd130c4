// Update service of the app (update.ashx on api.app.example) and the downloads it names.
//   update.ashx m=0: the newest release as {url, versionName, versionCode} (YDVersion).
//   /update/<file>.apk: the package of a release. The stand-in releases are built here, unsigned
//   (no key of the app exists here), so the app's signature check refuses them after the download.
// The releases start with one newer than the app's manifest (versionCode 1).
const { route } = require('../index');
const store = require('../store');

store.releases = store.releases || [];   // { versionCode, versionName, apk: Buffer }

function addRelease(versionCode, versionName, size) {
  const apk = Buffer.alloc(size);
  Buffer.from('PK\u0003\u0004').copy(apk);   // a zip header and nothing that parses as a package
  for (let i = 4; i < size; i++) apk[i] = (i * 31 + versionCode) & 0xff;
  store.releases.push({ versionCode, versionName, apk });
}
addRelease(2, '2.0', 300 * 1024);

const newest = () => store.releases.reduce((a, b) => (b.versionCode > a.versionCode ? b : a));
const apkName = r => 'yd_' + r.versionName + '.apk';

route('/update/update.ashx', (q, req) => {
  if (q.m === '0') {
    const r = newest();
    return { url: 'http://' + (req.headers.host || 'api.app.example') + '/update/' + apkName(r),
      versionName: r.versionName, versionCode: r.versionCode };
  }
  return { RtCode: -1, Msg: 'unknown m=' + q.m };
});

route('/update/*', (q, req) => {
  const r = store.releases.find(x => apkName(x) === req.rest);
  if (!r) return { status: 404, type: 'text/plain', body: 'no such package' };
  return { status: 200, type: 'application/vnd.android.package-archive', body: r.apk };
});
