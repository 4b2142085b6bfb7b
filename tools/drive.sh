#!/usr/bin/env bash
# Starts the app under Robolectric and acts on it as a person would (README.md, "Run the app").
#   tools/drive.sh [ActivityClass] 'dump,click:ID,type:ID=TEXT,code:ID=PHONE,ime:ID,tap:TEXT,item:ID:N,swipe:ID,pull:ID,back,key:NAME,wait:3,away:20,shot:target/screenshots/a.png'
# Builds what is needed (test-compile), then runs com.video.lizhi.Drive in its own JVM on the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile
if [ ! -f target/classes/com/video/lizhi/future/main/acitivity/SplashActivity.class ] && [ $# -lt 2 ]; then
  echo "The app cannot start yet: its launcher, SplashActivity, is still on pom.xml's exclude list (README.md)." >&2
  exit 1
fi
mvn -q -B exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="-Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=stubs/server/hosts -Djavax.net.ssl.trustStore=stubs/server/truststore.jks -Dserver.applock=${APPLOCK:-0} ${LATEST:+-Dserver.latest=$LATEST} ${DRIVE_LOG:+-Drobolectric.logging=stdout -Dserver.log=true} -cp %classpath com.video.lizhi.Drive $*"
