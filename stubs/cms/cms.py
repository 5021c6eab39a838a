#!/usr/bin/env python3
"""Stand-in for the app's CMS server, which can't be had here: a small working replacement.

It builds the content database from schema.sql and data.sql, serves it with the uploads folder
and answers the app's own calls from that data and cms.json (apps, logins). It serves HTTPS for
apps.example, fallback.example, appinfo.example and cms.example on 127.0.0.1:443 with a
self-signed certificate; the JVM finds it through the hosts file and trust store it writes.

    python3 stubs/cms/cms.py [RUN_DIR]            serve (RUN_DIR defaults to .cms)
    python3 stubs/cms/cms.py --build-db FILE      only build the content database
"""
import html, io, json, os, sqlite3, ssl, subprocess, sys, threading, zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
HOSTS = ["apps.example", "fallback.example", "appinfo.example", "cms.example", "im-service.example"]
CONFIG = json.load(open(os.path.join(HERE, "cms.json")))
LOCK = threading.Lock()


def build_db(path):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path, check_same_thread=False)
    db.executescript(open(os.path.join(HERE, "schema.sql")).read())
    db.executescript(open(os.path.join(HERE, "data.sql")).read())
    db.commit()
    return db


class State:
    def __init__(self, run_dir):
        self.run_dir = run_dir
        self.db_file = os.path.join(run_dir, "database-download.sqlite")
        self.db = build_db(self.db_file)
        self.db.row_factory = sqlite3.Row
        self.release = 1
        self.questions = {}

    def record(self, kind, entry):
        with open(os.path.join(self.run_dir, kind + ".jsonl"), "a") as f:
            f.write(json.dumps(entry) + "\n")

    def user(self, where, *args):
        return self.db.execute("SELECT * FROM users WHERE " + where, args).fetchone()


def app_settings(app_id):
    for app in CONFIG["apps"]:
        if str(app["appID"]) == app_id:
            return {k: v for k, v in app.items() if k not in ("appID", "name", "searchTerm", "des")}
    return {}


def skin_zip():
    buf = io.BytesIO()
    skin = os.path.join(HERE, "uploads", "skin")
    with zipfile.ZipFile(buf, "w") as z:
        for name in sorted(os.listdir(skin)):
            z.write(os.path.join(skin, name), name)
    return buf.getvalue()


def page(title, body):
    return "<html><head><title>%s</title></head><body><h1>%s</h1>%s</body></html>" % (
        html.escape(title), html.escape(title), body)


class Handler(BaseHTTPRequestHandler):
    state = None

    def log_message(self, fmt, *args):
        pass

    def send(self, body, ctype="text/html; charset=utf-8", status=200):
        if isinstance(body, str):
            body = body.encode()
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        parts = [p for p in url.path.split("/") if p]
        with LOCK:
            try:
                self.route(url.path, parts, q)
            except (IndexError, ValueError, KeyError):
                self.send("not found", "text/plain", 404)

    def route(self, path, parts, q):
        s = self.state
        if path in ("/indexDownload.php", "/w3e4r5t6/spaidResponse.php"):
            return self.send(json.dumps(app_settings(q.get("appID", ""))), "application/json")
        if path in ("/appsDownload.php", "/w3e4r5t6/spaidResponseAll.php"):
            apps = [{"appID": str(a["appID"]), "name": a["name"], "searchTerm": a["searchTerm"], "des": a["des"]}
                    for a in CONFIG["apps"]]
            return self.send(json.dumps(apps), "application/json")
        if path == "/uploads/skin.zip":
            return self.send(skin_zip(), "application/zip")
        if parts[0] == "uploads":
            file = os.path.realpath(os.path.join(HERE, *parts))
            if not file.startswith(os.path.join(HERE, "uploads")) or not os.path.isfile(file):
                return self.send("not found", "text/plain", 404)
            return self.send(open(file, "rb").read(), "application/octet-stream")
        if parts[-1] == "database-download.sqlite":
            return self.send(open(s.db_file, "rb").read(), "application/octet-stream")
        if parts[:3] == ["device", "api", "auth-check"]:
            return self.auth(parts[3] if len(parts) > 3 else "", q)
        if path == "/device/api/release":
            return self.send(str(s.release), "text/plain")
        if parts[:2] == ["device", "post"]:
            s.record("tokens", {"appApiKey": parts[2], "token": parts[3] if len(parts) > 5 else "",
                                "userID": parts[-1]})
            return self.send("saved", "text/plain")
        if parts[:3] == ["device", "user", "update"] and parts[5] == "chatDisplay":
            user = s.user("id = ? AND userAPIKey = ?", int(parts[3]), parts[4])
            if user is None:
                return self.send("denied", "text/plain")
            s.db.execute("UPDATE users SET chatDisplay = ? WHERE id = ?", (int(parts[6]), user["id"]))
            s.db.commit()
            s.release += 1
            return self.send("updated", "text/plain")
        if path == "/device/email":
            s.record("mail", {"to": q.get("email"), "subject": q.get("subject"), "body": q.get("body")})
            return self.send("sent", "text/plain")
        if path == "/device/api/question-api":
            s.questions.setdefault(q.get("pageID"), []).append((q.get("userName", ""), q.get("questionText", "")))
            s.record("questions", q)
            return self.send(json.dumps({"success": True}), "application/json")
        return self.web(parts)

    def auth(self, method, q):
        s = self.state
        user = None
        if method == "":
            if CONFIG["passwords"].get(q.get("email")) == q.get("password"):
                user = s.user("email = ?", q.get("email"))
        elif method == "email":
            user = s.user("email = ?", q.get("email"))
        elif method == "username":
            user = s.user("username = ?", q.get("username"))
        elif method == "username-password":
            if CONFIG["passwords"].get(q.get("username")) == q.get("password"):
                user = s.user("username = ?", q.get("username"))
        elif method == "code" and q.get("code") in CONFIG["codes"]:
            user = s.user("id = ?", CONFIG["codes"][q["code"]])
        elif method == "eventPassword":
            event = CONFIG["eventPasswords"].get(q.get("eventAPIKey"))
            if event and event["password"] == q.get("eventPassword"):
                user = s.user("id = ?", event["userID"])
        elif method == "userPassword":
            names = [n for n, p in CONFIG["passwords"].items() if p == q.get("userPassword")]
            if names:
                user = s.user("username = ?", names[0])
        if user is None:
            return self.send(json.dumps({"success": False, "message": "Login failed"}), "application/json")
        return self.send(json.dumps({
            "userID": str(user["id"]), "userAPIKey": user["userAPIKey"], "firstName": user["firstName"],
            "lastName": user["lastName"], "username": user["username"],
            "showEmail": "true" if user["showEmail"] else "false",
            "chatDisplay": "true" if user["chatDisplay"] else "false"}), "application/json")

    def web(self, parts):
        s = self.state
        if parts[:2] == ["feedback", "view"]:
            return self.send(page("Feedback form " + parts[2], "<form><textarea name='feedback'></textarea>"
                                  "<button>Send</button></form>"))
        if parts[:2] == ["twitter", "feed"]:
            event = s.db.execute("SELECT eventName FROM events LIMIT 1").fetchone()
            return self.send(page("Tweet wall", "<p>%s</p>" % html.escape(event["eventName"] if event else "")))
        if parts[:2] == ["questions", "wall"]:
            items = "".join("<li>%s: %s</li>" % (html.escape(n), html.escape(t))
                            for n, t in s.questions.get(parts[2], []))
            return self.send(page("Question wall", "<ul>%s</ul>" % items))
        if parts[:2] == ["user", "edit-api"]:
            user = s.user("id = ?", int(parts[2]))
            if user is None:
                return self.send(page("Profile", "<p>Unknown user</p>"))
            fields = "".join("<label>%s <input name='%s' value='%s'></label>" % (k, k, html.escape(str(user[k])))
                             for k in ("firstName", "lastName", "company", "jobTitle", "email"))
            return self.send(page("Edit profile", "<form>%s</form>" % fields))
        return self.send("not found", "text/plain", 404)


def certificate(run_dir):
    cert, key = os.path.join(run_dir, "cms.crt"), os.path.join(run_dir, "cms.key")
    store = os.path.join(run_dir, "truststore.p12")
    if not os.path.exists(store):
        san = "subjectAltName=" + ",".join("DNS:" + h for h in HOSTS)
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650", "-subj",
                        "/CN=cms.example", "-addext", san, "-keyout", key, "-out", cert], check=True,
                       capture_output=True)
        subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "cms", "-file", cert, "-keystore",
                        store, "-storetype", "PKCS12", "-storepass", "changeit"], check=True, capture_output=True)
    with open(os.path.join(run_dir, "hosts"), "w") as f:
        f.write("127.0.0.1 " + " ".join(HOSTS) + "\n")
    return cert, key


def main():
    if sys.argv[1:2] == ["--build-db"]:
        build_db(sys.argv[2]).close()
        return
    run_dir = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".cms")
    os.makedirs(run_dir, exist_ok=True)
    cert, key = certificate(run_dir)
    Handler.state = State(run_dir)
    server = ThreadingHTTPServer(("127.0.0.1", 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    server.socket = context.wrap_socket(server.socket, server_side=True)
    print("CMS stand-in on https://127.0.0.1:443, run dir " + run_dir, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
