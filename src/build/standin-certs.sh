#!/usr/bin/env bash
# Build step (run by Maven before the tests): the TLS setup of the stand-in map service in stubs/standin.
# The search SDK always calls https://restsdk.amap.com; the test and start JVMs are pointed at the
# stand-in on 127.0.0.1:443 by three settings that this makes under target/standin:
#   hosts       for -Djdk.net.hosts.file (the SDK's host, and localhost, on this machine)
#   server.p12  for -Dstandin.keystore (a self-signed certificate for that host, made here, never committed)
#   trust.p12   for -Djavax.net.ssl.trustStore (trusts that certificate)
set -euo pipefail
out=$1/standin
[ -f "$out/trust.p12" ] && exit 0
rm -rf "$out"
mkdir -p "$out"
printf '127.0.0.1 localhost restsdk.amap.com\n::1 localhost\n' > "$out/hosts"
keytool -genkeypair -keystore "$out/server.p12" -storetype PKCS12 -storepass standin -keypass standin \
  -alias server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=restsdk.amap.com" -ext "SAN=dns:restsdk.amap.com" >/dev/null 2>&1
keytool -exportcert -keystore "$out/server.p12" -storepass standin -alias server -file "$out/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -keystore "$out/trust.p12" -storetype PKCS12 -storepass standin \
  -alias server -file "$out/server.cer" >/dev/null 2>&1
