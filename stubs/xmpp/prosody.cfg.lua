-- Configuration of the chat's XMPP server, Debian's prosody, for the domain im-service.example
-- on this machine (build-tools/stand-ins.sh fills in @RUN@, its run folder, and makes an account
-- for each user of the CMS stand-in's data).
prosody_user = "root"
run_as_root = true
pidfile = "@RUN@/prosody.pid"
data_path = "@RUN@/data"
log = { info = "@RUN@/prosody.log" }
modules_enabled = { "roster", "saslauth", "disco", "offline", "posix" }
modules_disabled = { "s2s" }
authentication = "internal_plain"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
c2s_interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }

VirtualHost "im-service.example"
