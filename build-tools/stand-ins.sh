#!/usr/bin/env bash
# Starts the stand-ins in the background and waits until they answer: the CMS stand-in
# (stubs/cms) on 127.0.0.1:443 and the chat's XMPP server (Debian's prosody, stubs/xmpp) on
# 127.0.0.1:5222, with an account for each user of the CMS data (chatPrefix-<id>, userAPIKey).
# It keeps the ids of the two processes it starts in .cms/ and stops only those on its next run.
set -euo pipefail
cd "$(dirname "$0")/.."
run=$PWD/.cms
stop() {
    [ ! -f "$run/$1.pid" ] || pkill -F "$run/$1.pid" -f "$2" || true
}
stop cms stubs/cms/cms.py
stop prosody /usr/bin/prosody
rm -rf "$run/xmpp"
mkdir -p "$run/xmpp/data"
nohup python3 stubs/cms/cms.py "$run" > "$run/cms.log" 2>&1 &
echo $! > "$run/cms.pid"
wait_for() {
    for _ in $(seq 1 100); do
        (echo > "/dev/tcp/127.0.0.1/$1") 2> /dev/null && return 0
        sleep 0.2
    done
    cat "$run/cms.log" "$run/xmpp/prosody.log" 2> /dev/null
    exit 1
}
wait_for 443
config=$run/xmpp/prosody.cfg.lua
sed "s|@RUN@|$run/xmpp|" stubs/xmpp/prosody.cfg.lua > "$config"
python3 - "$run/database-download.sqlite" stubs/cms/cms.json <<'PY' | while read -r user key; do
import json, sqlite3, sys
prefix = json.load(open(sys.argv[2]))["apps"][0]["CHAT_PREFIX"]
for user_id, key in sqlite3.connect(sys.argv[1]).execute("SELECT id, userAPIKey FROM users"):
    print("%s-%d %s" % (prefix, user_id, key))
PY
    prosodyctl --config "$config" register "$user" im-service.example "$key" > /dev/null 2>&1
done
nohup prosody --config "$config" -F > /dev/null 2>&1 &
echo $! > "$run/prosody.pid"
wait_for 5222
