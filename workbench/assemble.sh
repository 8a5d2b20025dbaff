#!/bin/sh
# Makes target/plugins a set of bundles and writes target/configuration/config.ini that starts them
# all: the served platform (copied by `mvn install`) and every built part. A served jar without an
# OSGi manifest gets one (its packages exported; what it uses found at run time), and the ICU jar's
# packages get their version, as the data tools bundles ask for one.
cd "$(dirname "$0")" || exit 1
P=$PWD/target/plugins
CONF=${CONFIGURATION:-$PWD/target/configuration}
mkdir -p "$CONF" target/wrap
packages() { unzip -Z1 "$1" | grep '\.class$' | grep / | sed 's|/[^/]*$||' | sort -u | tr / . ; }
# a manifest line holds at most 72 bytes: longer headers go on in lines that start with a space
fold_mf() { awk '{ s=$0; print substr(s,1,70); s=substr(s,71); while (length(s)) { print " " substr(s,1,69); s=substr(s,70) } }'; }
# the XML API packages that the JDK exports (the system bundle's): a served jar's copy of them (xml-apis) is not exported,
# so that every bundle, the XML parsers among them, links one org.xml.sax, org.w3c.dom and javax.xml
jdkxml=$(for m in java.xml jdk.xml.dom; do java --describe-module $m; done | sed -n 's/^exports //p')
for j in "$P"/*.jar; do
  b=$(basename "$j" .jar); name=${b%%-[0-9]*}; ver=${b#"$name"-}
  # no classes, or another system's, or the SSH client's classes that its OSGi bundle (sshd-osgi) holds: not for this platform
  case $name in animal-sniffer-annotations|batik-shared-resources|*.macosx|sshd-core|sshd-common) rm -f "$j"; continue ;; esac
  mf=target/wrap/$b.MF
  if ! unzip -p "$j" META-INF/MANIFEST.MF | grep -q '^Bundle-SymbolicName'; then
    case $name in
      batik-*) bsn=org.apache.batik.$(echo "${name#batik-}" | tr - .) ;;
      xmlgraphics-commons) bsn=org.apache.xmlgraphics ;;
      xml-apis-ext) bsn=org.w3c.dom.svg ;;
      icu4j) bsn=com.ibm.icu ;;
      ant) bsn=org.apache.ant ;;
      *) bsn=$(echo "$name" | tr - .) ;;
    esac
    v=$(echo "$ver" | grep -oE '^[0-9]+(\.[0-9]+){0,2}' || echo 0.0.0)
    { echo "Bundle-ManifestVersion: 2"; echo "Bundle-SymbolicName: $bsn"; echo "Bundle-Version: $v"
      echo "Export-Package: $(packages "$j" | grep -vxF "$jdkxml" | sed "s/\$/;version=\"$v\"/" | paste -sd, -)"
      echo "DynamicImport-Package: *"; } | fold_mf > "$mf.tmp"
  elif [ "$name" = commons-jxpath ]; then
    # what it uses beside the XML API serves only its servlet, bean and JDOM models
    echo "Import-Package: javax.xml.parsers,javax.xml.transform,javax.xml.transform.dom,org.w3c.dom,$(echo \
      javax.servlet javax.servlet.http javax.servlet.jsp org.apache.commons.beanutils org.jdom org.jdom.input \
      | tr ' ' '\n' | sed 's/$/;resolution:=optional/' | paste -sd, -)" | fold_mf > "$mf.tmp"
  elif [ "$name" = org.eclipse.birt.runtime ]; then
    # the BIRT runtime names itself but exports nothing: its chart engine and core packages (the accelerator
    # monitor's charts) and its report engine and model APIs (the compare and publish reports), with what they use found at run time
    { echo "Export-Package: $(packages "$j" | grep -E '^org\.eclipse\.birt\.(chart|core|report\.engine\.api|report\.model\.api)' | paste -sd, -)"
      echo "DynamicImport-Package: *"; } | fold_mf > "$mf.tmp"
    # the extension registry reads its plugin.xml (the merged one its standalone platform reads) too: the sample database's
    # profile initializer, which wants the plug-ins org.eclipse.birt.report.data.oda(.jdbc.dbprofile).sampledb, no bundles here, is left out
    unzip -p "$j" plugin.xml | sed '/connectivity\.ProfileManagerInitializationProvider/,/<\/extension>/d' > target/wrap/plugin.xml
    (cd target/wrap && jar uf "$j" plugin.xml)
  elif [ "$name" = org.eclipse.datatools.enablement.ibm.db2.luw ]; then
    # its catalog utilities and DDL builders, which the data models' reverse engineering and the Big SQL DDL extend, are
    # not among its exports
    unzip -p "$j" META-INF/MANIFEST.MF | tr -d '\r' | awk -v m=",org.eclipse.datatools.enablement.ibm.db2.luw.catalog.util,org.eclipse.datatools.enablement.ibm.db2.luw.ddl" \
      '/^Export-Package:/ { f = 1; s = $0; next } f && /^ / { s = s substr($0, 2); next } { f = 0 }
       END { n = split(substr(m, 2), a, ","); for (i = 1; i <= n; i++) while ((k = index(s ",", "," a[i] ",")) > 0) s = substr(s, 1, k - 1) substr(s, k + length(a[i]) + 1)
             print s m }' | fold_mf > "$mf.tmp"
  elif [ "$name" = org.eclipse.ui.cheatsheets ]; then
    # the cheat sheets reach the workbench's UI and the help system only through the help UI, which this set lacks:
    # they find those at run time
    echo "DynamicImport-Package: *" > "$mf.tmp"
  elif [ "$name" = icu4j ]; then
    v=$(echo "$ver" | sed -E 's/^([0-9]+)\.([0-9]+).*/\1.\2/')
    echo "Export-Package: $(packages "$j" | grep -v impl | sed "s/\$/;version=\"$v\"/" | paste -sd, -)" | fold_mf > "$mf.tmp"
  else
    : > "$mf"; continue
  fi
  mv "$mf.tmp" "$mf"
  jar ufm "$j" "$mf" 2>/dev/null
done
# embedded Derby's bundle imports nothing, and its signed jar (which the data tools' driver loads as a plain jar too)
# keeps its manifest: a fragment gives it the JDK's packages beside java.*, found at run time
if ls "$P"/org.apache.derby-[0-9]*.jar >/dev/null 2>&1; then
  printf 'Bundle-ManifestVersion: 2\nBundle-SymbolicName: org.apache.derby.jdk\nBundle-Version: 1.0.0\nFragment-Host: org.apache.derby\nDynamicImport-Package: javax.*,org.w3c.dom,org.xml.sax\n' > target/wrap/derby-jdk.MF
  jar cfm "$P/org.apache.derby.jdk-1.0.0.jar" target/wrap/derby-jdk.MF -C target/wrap derby-jdk.MF
fi
bundles=""
# the data tools platform is installed before the parts: where both name a factory for the same database, the data tools
# take the one contributed last (the parts' DB2 LUW element factory over the platform's)
for j in "$P"/org.eclipse.datatools.*.jar $(ls "$P"/*.jar | grep -v "/org\.eclipse\.datatools\."); do
  case $(basename "$j") in
    org.eclipse.osgi-[0-9]*) continue ;;
    org.apache.felix.scr-*) s="@1:start" ;;
    org.eclipse.equinox.common-*|org.eclipse.equinox.event-*) s="@2:start" ;;
    org.eclipse.core.runtime-*) s="@start" ;;
    *) s="" ;;
  esac
  # a bundle that reads its own files through a file: path (Eclipse-BundleShape: dir) runs from a folder
  if unzip -p "$j" META-INF/MANIFEST.MF 2>/dev/null | grep -q '^Eclipse-BundleShape: *dir'; then
    rm -rf "${j%.jar}"; unzip -q "$j" -d "${j%.jar}"; j=${j%.jar}/
  fi
  bundles="$bundles,reference:file:$j$s"
done
# a bundle sees of the JDK only the java.* packages and what it imports (as EclipseStarter's main sets it), and
# AWT's X11 error handler, which an X error's native callback looks up from whatever code runs (SWT's event loop, once
# AWT is up in the workbench); written here so that the test, which starts the platform on this file too, runs the same
cat > "$CONF/config.ini" <<INI
osgi.bundles=${bundles#,}
osgi.compatibility.bootdelegation=false
org.osgi.framework.bootdelegation=sun.awt.*
osgi.bundles.defaultStartLevel=4
eclipse.application=org.eclipse.ui.ide.workbench
INI
