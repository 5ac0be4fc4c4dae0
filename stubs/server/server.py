#!/usr/bin/env python3
"""Stand-in for the app's two servers, which can't be had here: the config call of
Hiren_SplashActivity (POST cricketlive.php, SwUserService) and the data server at BaseFragment.Crick
(network.ApiCall). Written for this project. It answers from data.json, read again on every request,
so editing the file changes what the app's one-second polls show. jsondata and jsonruns go out as
JSON strings, since the app parses them a second time. Usage: server.py [port] (default 80)."""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")
MEDIA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "media")


def live_line(match):
    return {"jsondata": json.dumps({"jsondata": match["jsondata"]}),
            "jsonruns": json.dumps({"jsonruns": match["jsonruns"]})}


def live_match(match):
    fields = {k: v for k, v in match.items() if k not in ("jsondata", "jsonruns")}
    fields.update(live_line(match))
    return fields


def series(data, seriesid):
    return next((s for s in data["series"] if s["seriesid"] == seriesid), None)


def answer(path, form, data):
    """The body for one request of the data server; None for a path it does not serve."""
    matchid = form.get("MatchId")
    seriesid = form.get("seriesid")
    if path == "getAllLiveMatchs":
        return [live_match(m) for m in data["live"]]
    if path == "getLiveLineDetail":
        return [live_line(m) for m in data["live"] if m["matchid"] == matchid]
    if path == "getUpcomingMatches":
        return {"success": True, "allMatch": data["upcoming"]}
    if path == "getMatchResults":
        return {"success": True, "allMatch": data["results"]}
    if path == "getAllSeries":
        return [{k: v for k, v in s.items() if k not in ("matches", "pointsst")} for s in data["series"]]
    if path == "getSeriesMatch":
        found = series(data, seriesid)
        return found["matches"] if found else []
    if path == "getPointstable":
        found = series(data, seriesid)
        return {"pointsst": found["pointsst"] if found else []}
    for name, key, field in (("getAllPlayers", "players", "playerslist"),
                             ("getMatchOdds", "odds", "playerslist"),
                             ("getMatchStats", "stats", "matchst")):
        if path == name:
            rows = data[key].get(matchid)
            return {"success": rows is not None, field: rows or []}
    return None


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body, kind="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def handle_request(self):
        url = urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length).decode() if length else ""
        with open(DATA) as f:
            data = json.load(f)
        path = url.path.rsplit("/", 1)[-1]
        if path == "cricketlive.php":
            pname = json.loads(raw or "{}").get("pname")
            config = data["config"].get(pname)
            body = {"msg": [config] if config else []}
        else:
            form = {k: v[0] for k, v in parse_qs(raw or url.query).items()}
            body = answer(path, form, data)
        if body is None:
            media = os.path.join(MEDIA, os.path.basename(url.path))
            if self.command == "GET" and os.path.isfile(media):
                with open(media, "rb") as f:
                    return self.reply(200, f.read(), "image/png")
            return self.reply(404, b"{}")
        self.reply(200, json.dumps(body).encode())

    do_GET = handle_request
    do_POST = handle_request


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 80
    print("stand-in server on port %d, data from %s" % (port, DATA), flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
