#!/usr/bin/env bash
# Starts the app as its host here does: the stand-in server (stubs/server) on port 80, then the app
# under Robolectric (stubs/host/AppHost.java), with api.example and media.example pointed at this
# machine by stubs/hosts. Pictures of the screens go to target/screens/, the server's log to
# target/stand-in.log.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
python3 stubs/server/server.py > target/stand-in.log 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false | grep -E '^screen |ERROR|FAIL' || true
echo "stand-in server log:"
cat target/stand-in.log
