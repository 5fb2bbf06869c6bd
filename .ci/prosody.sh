#!/usr/bin/env bash
# Chat tests' XMPP server: prosody from Debian on 127.0.0.1, with its own config and data under
# $PROSODY_DIR (no systemd). Domain chat.test, the SMS gateway domain sms.chat.test and the group chat
# component conference.chat.test; the accounts the tests use are (re)registered on every run.
# Usage: bash .ci/prosody.sh            install if missing, write the config, register, start
#        bash .ci/prosody.sh stop       stop the prosody this script started
set -euo pipefail
DIR="${PROSODY_DIR:-/tmp/prosody-chat}"
PORT="${PROSODY_C2S_PORT:-5222}"
DOMAIN="${PROSODY_DOMAIN:-chat.test}"
CFG="$DIR/prosody.cfg.lua"

if [ "${1:-}" = stop ]; then
  [ -f "$DIR/prosody.pid" ] && kill "$(cat "$DIR/prosody.pid")" 2>/dev/null || true
  exit 0
fi

if ! command -v prosodyctl >/dev/null; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y prosody
  # the package starts its own instance; this one runs from $DIR
  service prosody stop >/dev/null 2>&1 || true
fi

mkdir -p "$DIR/data" "$DIR/certs"
cat > "$CFG" <<CFG
-- written by .ci/prosody.sh
run_as_root = true
daemonize = true
pidfile = "$DIR/prosody.pid"
data_path = "$DIR/data"
certificates = "$DIR/certs"
log = { info = "$DIR/prosody.log"; error = "$DIR/prosody.err" }
interfaces = { "127.0.0.1" }
c2s_ports = { $PORT }
s2s_ports = { }
component_ports = { }
http_ports = { }
https_ports = { }
c2s_require_encryption = false
s2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_hashed"
storage = "internal"
modules_enabled = { "roster"; "saslauth"; "disco"; "ping"; "carbons"; "version"; "time"; "private"; "vcard"; "posix"; "offline"; "blocklist" }
modules_disabled = { "s2s"; "tls" }
VirtualHost "$DOMAIN"
VirtualHost "sms.$DOMAIN"
Component "conference.$DOMAIN" "muc"
CFG

pctl() { prosodyctl --config "$CFG" "$@"; }

# The accounts the chat tests use (user@domain password)
while read -r jid pw; do
  pctl register "${jid%@*}" "${jid#*@}" "$pw" >/dev/null
done <<ACCOUNTS
alice@$DOMAIN alicepass
bob@$DOMAIN bobpass
01234567890@$DOMAIN password1
07700900123@sms.$DOMAIN smspass
ACCOUNTS

if [ -f "$DIR/prosody.pid" ] && kill -0 "$(cat "$DIR/prosody.pid")" 2>/dev/null; then
  exit 0
fi
pctl start >/dev/null 2>&1 || prosody --config "$CFG"
for _ in $(seq 1 50); do
  (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && exit 0
  sleep 0.2
done
echo "prosody did not start; see $DIR/prosody.err" >&2
exit 1
