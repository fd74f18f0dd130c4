// Stand-in for the app's back end, which can't be had here: one Node.js process that keeps its data
// in memory and answers the app's .ashx/.aspx calls in the shapes the app parses.
// Port 80 serves the host names of stubs/hosts (443 the https ones); port 3000 serves the two fixed
// addresses (text recognition and info, socket.io chat). STUB_IP picks the loopback address (default 127.0.0.1).
const http = require('http');
const https = require('https');
const fs = require('fs');
const path = require('path');
const { URL } = require('url');

const routes = {};
// Each file of handlers/ registers its paths: route('/User/UserHandle.ashx', (q, req) => answer).
// A path ending in '/*' takes every path under it (req.rest is the part after the '/').
// q holds the query, the url-encoded body and the text fields of a multipart body; req.body is the
// raw body (a Buffer), req.files the file parts of a multipart body ([{ name, filename, data }]).
// An answer is an object (sent as JSON), a string, or { status, type, body }.
function route(p, fn) { routes[p.toLowerCase()] = fn; }
module.exports = { route };

function findRoute(req, pathname) {
  const p = pathname.toLowerCase();
  if (routes[p]) return routes[p];
  for (const key of Object.keys(routes)) {
    if (key.endsWith('/*') && p.startsWith(key.slice(0, -1))) {
      req.rest = pathname.slice(key.length - 1);
      return routes[key];
    }
  }
  return undefined;
}

// multipart/form-data: text parts go to q, file parts to req.files.
function readMultipart(body, boundary, q, files) {
  const sep = Buffer.from('--' + boundary);
  let at = body.indexOf(sep);
  while (at >= 0) {
    const start = at + sep.length;
    if (body.slice(start, start + 2).toString() === '--') break;
    const next = body.indexOf(sep, start);
    if (next < 0) break;
    const part = body.slice(start + 2, next - 2);   // between the CRLF after the boundary and the CRLF before the next
    const split = part.indexOf('\r\n\r\n');
    if (split >= 0) {
      const head = part.slice(0, split).toString('utf8');
      const data = part.slice(split + 4);
      const name = (/name="([^"]*)"/i.exec(head) || [])[1];
      const filename = (/filename="([^"]*)"/i.exec(head) || [])[1];
      if (filename !== undefined) files.push({ name, filename, data });
      else if (name !== undefined) q[name] = data.toString('utf8');
    }
    at = next;
  }
}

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
  req.files = [];
  if (type.startsWith('application/x-www-form-urlencoded')) {
    new URLSearchParams(req.body.toString('utf8')).forEach((v, k) => { q[k] = v; });
  } else if (type.startsWith('multipart/form-data')) {
    const boundary = (/boundary=("?)([^";]+)\1/i.exec(type) || [])[2];
    if (boundary) readMultipart(req.body, boundary, q, req.files);
  }
  req.host = (req.headers.host || '').split(':')[0];
  const fn = findRoute(req, u.pathname);
  let answer;
  try {
    answer = fn ? await fn(q, req) : { status: 404, type: 'text/plain', body: 'not found' };
  } catch (e) {
    console.error(e);
    answer = { status: 500, type: 'text/plain', body: String(e) };
  }
  if (answer && answer.status) {
    const headers = { 'Content-Type': answer.type || 'text/plain; charset=utf-8' };
    if (answer.body !== undefined) headers['Content-Length'] = Buffer.byteLength(answer.body);   // downloads read their size
    res.writeHead(answer.status, headers);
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
// https on 443 for the https hosts of stubs/hosts (the pay host), with the self-signed certificate of tls/.
const secure = https.createServer({
  key: fs.readFileSync(path.join(__dirname, 'tls', 'key.pem')),
  cert: fs.readFileSync(path.join(__dirname, 'tls', 'cert.pem')),
}, serve);
module.exports.side = side;   // socket.io attaches here

for (const f of fs.readdirSync(path.join(__dirname, 'handlers')).sort()) {
  if (f.endsWith('.js')) require('./handlers/' + f);
}

for (const [server, port] of [[main, 80], [side, 3000], [secure, 443]]) {
  server.on('error', e => { console.error('stub server: ' + e.message); process.exit(0); });
  server.listen(port, ip);
}
