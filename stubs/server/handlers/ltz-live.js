// /Video/Live.ashx: live video home, categories, albums and search. Videos, categories (sections),
// albums and cities are kept in the store (seeded below, as the app has no call that creates them).
// Every list is built from them: a category lists its own videos, an album its own, the search
// filters by city, year and keyword.
const fs = require('fs');
const path = require('path');
const { route } = require('../index');
const store = require('../store');
const { save } = require('./upload');

const picture = save(fs.readFileSync(path.join(__dirname, '..', 'splash.png')));
const PAGE = 20;

// TypeId of a section: '1' live, '2' albums (opened as the album list), '3' replays.
store.liveSections = store.liveSections || [
  { Id: 1, Name: '精彩直播', TypeId: '1', TypeName: '直播' },
  { Id: 2, Name: '赛事专辑', TypeId: '2', TypeName: '专辑' },
  { Id: 3, Name: '比赛回放', TypeId: '3', TypeName: '回放' },
];
store.liveCities = store.liveCities || [
  { Id: 1, Name: '北京' }, { Id: 2, Name: '上海' }, { Id: 3, Name: '广州' },
];
store.liveAlbums = store.liveAlbums || [
  { Id: 501, Name: '城市马拉松', CreatedDate: '2026-10-01' },
  { Id: 502, Name: '高校篮球联赛', CreatedDate: '2026-11-05' },
];
// SectionId: the category a video is listed in; AlbumId: the album it belongs to (0 = none).
store.liveVideos = store.liveVideos || [
  { Id: 101, SectionId: 1, AlbumId: 0, CityId: 2, Name: '篮球友谊赛', Venue: '体育馆', CreatedDate: '2026-12-01' },
  { Id: 102, SectionId: 1, AlbumId: 0, CityId: 1, Name: '羽毛球公开赛', Venue: '羽毛球馆', CreatedDate: '2026-11-20' },
  { Id: 103, SectionId: 3, AlbumId: 501, CityId: 2, Name: '马拉松全程', Venue: '外滩', CreatedDate: '2026-10-01' },
  { Id: 104, SectionId: 3, AlbumId: 502, CityId: 2, Name: '篮球联赛决赛', Venue: '大学体育馆', CreatedDate: '2025-11-05' },
  { Id: 105, SectionId: 3, AlbumId: 502, CityId: 3, Name: '篮球联赛半决赛', Venue: '大学体育馆', CreatedDate: '2025-11-01' },
];

function video(v) {
  return {
    CreatedDate: v.CreatedDate, Description: v.Venue + ' ' + v.Name, Id: v.Id, Msg: '', Name: v.Name,
    PullStreamUrl: 'rtmp://live.sports-app.example/live/' + v.Id, PushStreamUrl: '', RtCode: 1,
    TypeId: '1', TypeName: '视频', Url: picture, Venue: v.Venue,
  };
}
function album(a) {
  return {
    CreatedDate: a.CreatedDate, Description: a.Name, Id: a.Id, Msg: '', Name: a.Name, PullStreamUrl: '',
    PushStreamUrl: '', RtCode: 1, TypeId: '2', TypeName: '专辑', Url: picture, Venue: '',
  };
}
function section(s, items) {
  return { CreatedDate: '', Description: s.Name, Id: s.Id, Name: s.Name, TypeId: s.TypeId, TypeName: s.TypeName, Url: '', Video: items };
}
const newest = list => list.slice().sort((a, b) => (a.CreatedDate < b.CreatedDate ? 1 : -1));
const albums = () => store.liveAlbums.map(album);
const inSection = s => (s.TypeId === '2' ? albums() : newest(store.liveVideos.filter(v => v.SectionId === s.Id)).map(video));
const page = (list, from) => list.slice(Number(from) || 0, (Number(from) || 0) + PAGE);
const header = { Id: 0, Name: '推荐', TypeId: '0', TypeName: '推荐' };

route('/Video/Live.ashx', q => {
  switch (q.m) {
    case '0':   // home: the newest videos in the header, then every category
      return { RtCode: 1, Section: [section(header, newest(store.liveVideos).slice(0, 5).map(video))]
        .concat(store.liveSections.map(s => section(s, inSection(s).slice(0, 4)))) };
    case '4': { // one category, paged
      const s = store.liveSections.find(x => x.TypeId === q.type_id);
      if (!s) return { RtCode: 0, Msg: '没有该分类', Section: [] };
      const items = inSection(s);
      return { RtCode: 1, Section: [section(header, items.slice(0, 5)), section(s, page(items, q.startindex))] };
    }
    case '7':   // the albums
      return { RtCode: 1, Section: [section(header, albums()), section(store.liveSections.find(x => x.TypeId === '2'), albums())] };
    case '9': { // one album's videos (startindex counts from 1)
      const a = store.liveAlbums.find(x => String(x.Id) === q.v_ablum_id);
      if (!a) return { RtCode: 0, Msg: '没有该专辑', Section: [] };
      const items = newest(store.liveVideos.filter(v => v.AlbumId === a.Id)).map(video);
      return { RtCode: 1, Section: [section({ Id: a.Id, Name: a.Name, TypeId: '2', TypeName: '专辑' }, page(items, (Number(q.startindex) || 1) - 1))] };
    }
    case '6': { // search: city, year of the date and keyword, each only when given
      const kw = (q.keyword || '').trim();
      const found = newest(store.liveVideos).filter(v =>
        (!q.city_id || String(v.CityId) === q.city_id) &&
        (!q.year || v.CreatedDate.startsWith(q.year + '-')) &&
        (!kw || v.Name.includes(kw) || v.Venue.includes(kw)));
      return { RtCode: 1, Data: page(found, q.startindex).map(v =>
        ({ DefaultImgUrl: picture, Description: v.Venue + ' ' + v.Name, Id: v.Id, Name: v.Name, TypeId: 1, Venue: v.Venue })) };
    }
    case '10': { // search chips: [0] the years that have videos, [1] the cities
      const chip = (Id, Name, TypeName) => ({ CreatedDate: '', Description: '', Id, Name, TypeId: '0', TypeName, Url: '' });
      const years = [...new Set(store.liveVideos.map(v => v.CreatedDate.slice(0, 4)))].sort().reverse();
      return [{ Data: years.map(y => chip(Number(y), y, '时间')) }, { Data: store.liveCities.map(c => chip(c.Id, c.Name, '城市')) }];
    }
    default:
      return { RtCode: 0, Msg: 'unknown m=' + q.m };
  }
});
