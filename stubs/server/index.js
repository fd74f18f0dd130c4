// Stand-in for the app's back end, which can't be had here: one Node.js process that keeps its data
// in memory and answers the app's .ashx/.aspx calls in the shapes the app parses.
// Port 80 serves the host names of stubs/hosts; port 3000 serves the two fixed addresses
// (text recognition and info, socket.io chat). STUB_IP picks the loopback address (default 127.0.0.1).
const http = require('http');
const fs = require('fs');
const path = require('path');
const { URL } = require('url');

const routes = {};
// Each file of handlers/ registers its paths: route('/User/UserHandle.ashx', (q, req) => answer).
// q holds the query and the url-encoded body; req.body is the raw body (a Buffer).
// An answer is an object (sent as JSON), a string, or { status, type, body }.
function route(p, fn) { routes[p.toLowerCase()] = fn; }
module.exports = { route };

function readBody(req) {
  return new Promise(resolve => {
    const parts = [];
    req.on('data', c => parts.push(c));
    req.on('end', () => resolve(Buffer.concat(parts)));
  });
}

async function serve(req, res) {
  const u = new URL(req.url, 'http://' + (req.headers.host || 'localhost'));
  const q = {};
  u.searchParams.forEach((v, k) => { q[k] = v; });
  req.body = await readBody(req);
  const type = req.headers['content-type'] || '';
  if (type.startsWith('application/x-www-form-urlencoded')) {
    new URLSearchParams(req.body.toString('utf8')).forEach((v, k) => { q[k] = v; });
  }
  req.host = (req.headers.host || '').split(':')[0];
  const fn = routes[u.pathname.toLowerCase()];
  let answer;
  try {
    answer = fn ? await fn(q, req) : { status: 404, type: 'text/plain', body: 'not found' };
  } catch (e) {
    console.error(e);
    answer = { status: 500, type: 'text/plain', body: String(e) };
  }
  if (answer && answer.status) {
    res.writeHead(answer.status, { 'Content-Type': answer.type || 'text/plain; charset=utf-8' });
    res.end(answer.body);
  } else if (typeof answer === 'string') {
    res.writeHead(200, { 'Content-Type': 'text/plain; charset=utf-8' });
    res.end(answer);
  } else {
    res.writeHead(200, { 'Content-Type': 'application/json; charset=utf-8' });
    res.end(JSON.stringify(answer === undefined ? {} : answer));
  }
}

const ip = process.env.STUB_IP || '127.0.0.1';
const main = http.createServer(serve);
const side = http.createServer(serve);
module.exports.side = side;   // socket.io attaches here

for (const f of fs.readdirSync(path.join(__dirname, 'handlers')).sort()) {
  if (f.endsWith('.js')) require('./handlers/' + f);
}

for (const [server, port] of [[main, 80], [side, 3000]]) {
  server.on('error', e => { console.error('stub server: ' + e.message); process.exit(0); });
  server.listen(port, ip);
}
