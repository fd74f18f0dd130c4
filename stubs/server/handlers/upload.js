// img_upload.ashx (/SportResult/ and /matchsys/ on every host the app posts images to): stores the
// bytes of the multipart part "file" and answers the URL it is served back from (/upload/<name> on
// the image host), which the app keeps and later loads. An upload without a file answers "", which
// the app takes as a failed upload.
const { route } = require('../index');
const store = require('../store');

store.files = store.files || {};   // name -> { type, data }
const imageHost = 'http://img.sports-app.example';

function typeOf(data) {
  if (data[0] === 0xff && data[1] === 0xd8) return { type: 'image/jpeg', ext: 'jpg' };
  if (data.slice(0, 4).toString('latin1') === '\x89PNG') return { type: 'image/png', ext: 'png' };
  return { type: 'application/octet-stream', ext: 'bin' };
}

// Keeps the bytes and gives the URL they are served from.
function save(data) {
  const t = typeOf(data);
  const name = store.newId('file') + '.' + t.ext;
  store.files[name] = { type: t.type, data };
  return imageHost + '/upload/' + name;
}

function upload(q, req) {
  const file = req.files.find(f => f.name === 'file') || req.files[0];
  if (!file || file.data.length === 0) return '';
  return save(file.data);
}
route('/SportResult/img_upload.ashx', upload);
route('/matchsys/img_upload.ashx', upload);

route('/upload/*', (q, req) => {
  const f = store.files[req.rest];
  return f ? { status: 200, type: f.type, body: f.data } : { status: 404, type: 'text/plain', body: 'not found' };
});

module.exports = { save };
