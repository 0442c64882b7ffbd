#!/usr/bin/env python3
"""Stand-in for the portal web server, which can't be had here.

Serves the app's protocol (see README) on localhost:8080 from content.json and images/ beside this
file, computing each answer from that content: the item list filtered by category, an article or
a date looked up by id with the advertisements as additionalContent, the categories, the company
info and the image files. Anything else is a 404.
"""
import json
import os
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))

with open(os.path.join(HERE, "content.json"), encoding="utf-8") as f:
    CONTENT = json.load(f)


def wrap(nodes):
    return [{"node": n} for n in nodes]


def of_type(kind):
    return [n for n in CONTENT["nodes"] if n["type"] == kind]


def items(category):
    """All nodes for "", else the nodes of that category's name and the advertisements."""
    if not category:
        return CONTENT["nodes"]
    names = [c["name"] for c in CONTENT["categories"] if c["id"] == category]
    return [n for n in CONTENT["nodes"] if n["type"] == "advertisement" or n.get("cat") in names]


def details(kind, node_id):
    found = [n for n in of_type(kind) if n["id"] == node_id]
    return {"nodes": wrap(found), "additionalContent": {"ads": wrap(of_type("advertisement"))}}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        path = url.path.strip("/")
        if path == "categories":
            self.send_json({"categories": [{"category": c} for c in CONTENT["categories"]]})
        elif path == "items":
            self.send_json({"nodes": wrap(items(query.get("category", "")))})
        elif path in ("article", "date"):
            self.send_json(details(path, query.get("id", "")))
        elif path == "companyinfo":
            self.send_json({"companyinfo": CONTENT["companyinfo"]})
        elif path.startswith("images/") and os.path.isfile(os.path.join(HERE, path)) and ".." not in path:
            with open(os.path.join(HERE, path), "rb") as f:
                self.send(200, "image/png", f.read())
        else:
            self.send(404, "text/plain", b"not found")

    def send_json(self, answer):
        self.send(200, "application/json; charset=utf-8", json.dumps(answer).encode("utf-8"))

    def send(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    print("Portal stand-in on http://localhost:8080/", flush=True)
    ThreadingHTTPServer(("localhost", 8080), Handler).serve_forever()
