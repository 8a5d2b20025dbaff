#!/usr/bin/env python3
"""Writes workbench/pom.xml's list of built parts from the root pom's <modules>, so that every part
that joins the build joins the workbench too. Run after adding a module."""
import os, re
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
mods = re.findall(r"<module>([^<]+)</module>", open(os.path.join(ROOT, "pom.xml")).read())
# served jars that the workbench takes in their bundle form instead (sshd-osgi holds sshd-core and -common)
EXCLUDE = {"stub-remoteaccess": ["org.apache.sshd:sshd-core", "org.apache.sshd:sshd-common"]}
deps = []
for m in mods:
    # a part is a bundle; a stand-in only where it is one (a stand-in server is not)
    if m == "workbench" or (m.startswith("stubs/") and not os.path.exists(os.path.join(ROOT, m, "src/main/resources/META-INF/MANIFEST.MF"))):
        continue
    pom = open(os.path.join(ROOT, m, "pom.xml")).read()
    pom = re.sub(r"<parent>.*?</parent>", "", pom, flags=re.S)
    a = re.search(r"<artifactId>([^<]+)</artifactId>", pom).group(1)
    ex = "".join(f"<exclusion><groupId>{g}</groupId><artifactId>{x}</artifactId></exclusion>" for g, x in (e.split(":") for e in EXCLUDE.get(a, [])))
    ex = f"<exclusions>{ex}</exclusions>" if ex else ""
    deps.append(f"    <dependency><groupId>dbtools.parts</groupId><artifactId>{a}</artifactId><version>${{project.version}}</version>{ex}</dependency>\n")
path = os.path.join(ROOT, "workbench", "pom.xml")
w = open(path).read()
w = re.sub(r"(    <!-- the built parts -->\n).*?(  </dependencies>)", lambda m: m.group(1) + "".join(deps) + m.group(2), w, flags=re.S)
open(path, "w").write(w)
