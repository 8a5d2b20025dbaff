#!/usr/bin/env python3
"""Which parts use which: reads every part's Java sources (pieces *.N.java left out) and prints,
per part, the other parts whose classes it names (imports, wildcard imports, fully qualified names,
same-package names). Used to find the set of parts that builds: see README, 'Growing the build'.

  tools/partdeps.py deps            part<TAB>parts it uses
  tools/partdeps.py buildable       parts with no errors of their own (inventory) whose uses are all buildable
  tools/partdeps.py dups            classes that stand in several parts
"""
import os, re, sys, collections
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PIECE = re.compile(r"\.\d+\.java$")
PKG = re.compile(r"^\s*package\s+([\w.]+)\s*;", re.M)
IMP = re.compile(r"^\s*import\s+(static\s+)?([\w.]+)(\.\*)?\s*;", re.M)
FQN = re.compile(r"\b((?:com|org|javax?)\.(?:[a-z_][\w]*\.)+[A-Z]\w*)")
IDENT = re.compile(r"\b[A-Z]\w*\b")
COMMENT = re.compile(r"/\*.*?\*/|//[^\n]*|\"(?:\\.|[^\"\\])*\"", re.S)

def parts():
    return sorted(d for d in os.listdir(ROOT) if re.match(r"\d{3}_", d) and os.path.isdir(os.path.join(ROOT, d, "src/main/java")))

def scan():
    classes = collections.defaultdict(set)   # fqcn -> parts
    pkgparts = collections.defaultdict(set)  # package -> parts
    files = collections.defaultdict(list)    # part -> [(pkg, imports, fqns, idents)]
    for p in parts():
        base = os.path.join(ROOT, p, "src/main/java")
        for dp, _, fs in os.walk(base):
            for f in fs:
                if not f.endswith(".java") or PIECE.search(f):
                    continue
                src = open(os.path.join(dp, f), encoding="utf-8", errors="replace").read()
                m = PKG.search(src)
                pkg = m.group(1) if m else ""
                classes[pkg + "." + f[:-5]].add(p)
                pkgparts[pkg].add(p)
                code = COMMENT.sub(" ", src)
                files[p].append((pkg, IMP.findall(code), set(FQN.findall(code)), set(IDENT.findall(code))))
    return classes, pkgparts, files

def resolve(name, classes):
    while "." in name:
        if name in classes:
            return classes[name]
        name = name.rsplit(".", 1)[0]
    return set()

def deps():
    classes, pkgparts, files = scan()
    bypkg = collections.defaultdict(lambda: collections.defaultdict(set))  # pkg -> simple -> parts
    for fq, ps in classes.items():
        pk, s = fq.rsplit(".", 1)
        bypkg[pk][s] |= ps
    out = {}
    for p, fl in files.items():
        d = set()
        for pkg, imps, fqns, idents in fl:
            for static, name, star in imps:
                if star:
                    for s, ps in bypkg.get(name, {}).items():
                        if s in idents:
                            d |= ps
                    d |= resolve(name, classes)  # import static a.b.C.*
                else:
                    d |= resolve(name, classes)
            for n in fqns:
                d |= resolve(n, classes)
            for s, ps in bypkg.get(pkg, {}).items():
                if s in idents:
                    d |= ps
        d.discard(p)
        out[p] = d
    return out, classes

def inventory_errors():
    errs = {}
    path = os.path.join(ROOT, "..", "shared", "inventory", "missing-by-part.tsv")
    for line in open(path):
        c = line.rstrip("\n").split("\t")
        if c[1].isdigit():
            errs[c[0]] = int(c[1])
    return errs

if __name__ == "__main__":
    cmd = sys.argv[1] if len(sys.argv) > 1 else "deps"
    d, classes = deps()
    if cmd == "deps":
        for p in sorted(d):
            print(p + "\t" + " ".join(sorted(d[p])))
    elif cmd == "dups":
        for fq, ps in sorted(classes.items()):
            if len(ps) > 1:
                print(fq + "\t" + " ".join(sorted(ps)))
    elif cmd == "buildable":
        errs = inventory_errors()
        ok = {p for p in d if errs.get(p, 1) == 0}
        changed = True
        while changed:
            changed = False
            for p in sorted(ok):
                if not d[p] <= ok:
                    ok.discard(p); changed = True
        for p in sorted(ok):
            print(p + "\t" + " ".join(sorted(d[p])))
