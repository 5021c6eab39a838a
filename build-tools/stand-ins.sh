#!/usr/bin/env bash
# Starts the CMS stand-in (stubs/cms) in the background and waits until it answers.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p .cms
pkill -f 'stubs/cms/cms.py' || true
nohup python3 stubs/cms/cms.py .cms > .cms/cms.log 2>&1 &
for _ in $(seq 1 50); do
    [ -f .cms/hosts ] && (echo > /dev/tcp/127.0.0.1/443) 2> /dev/null && exit 0
    sleep 0.2
done
cat .cms/cms.log
exit 1
