#!/bin/sh
# Starts the workbench: the served platform bundles and every built part (target/plugins, made by
# `mvn install`), under Xvfb where there is no display. Arguments go to the platform
# (e.g. -consoleLog). WORKSPACE sets the workspace folder. Start.java runs the platform: when the workbench closes
# (File > Exit), it stops the platform and the process ends.
cd "$(dirname "$0")" || exit 1
if [ -z "$DISPLAY" ] && command -v xvfb-run >/dev/null; then
  exec xvfb-run -a -s "-screen 0 1280x1024x24" "$PWD/$(basename "$0")" "$@"
fi
sh assemble.sh || exit 1
CONF=${CONFIGURATION:-$PWD/target/configuration}
exec java -cp "$(ls target/plugins/org.eclipse.osgi-[0-9]*.jar)" Start.java \
  -configuration "$CONF" -data "${WORKSPACE:-$PWD/target/workspace}" "$@"
