#!/usr/bin/env python3
"""Writes the SQLJ profiles of 004_ibm's translated static executors for stubs/sqlj-runtime.

Each executor registers its statements by position in its profile (registerStatement(ctx,
<Executor>_SJProfileKeys.getKey(0), <position>)) under a `case <number>:` of its switch on the
statement number, and reads the statement text by that number from its statement catalog (the
class whose getSqls()/getSQL(int) it calls). The profile resource
`<package>/<Executor>_SJProfile0.properties` names the catalog and maps each position to the
number. Run from the repository root: python3 tools/sqljprofiles.py
"""
import os
import re
import sys

SRC = '004_ibm/src/main/java'
OUT = '004_ibm/src/main/resources'

def catalog_of(src, pkg_dir):
    pkg = re.search(r'^package\s+([\w.]+)\s*;', src, re.M).group(1)
    own = re.search(r'^(?:public\s+)?class\s+(\w+)', src, re.M).group(1)
    body = re.search(r'String getSQLStatement\s*\(\s*int\s+\w+\s*\)\s*\{([^}]*)\}', src)
    if body:
        g = re.search(r'\b(\w+SQLs\w*)\.getSQL\s*\(', body.group(1))
        if g:
            return qualify(g.group(1), src, pkg, pkg_dir)
    m = re.search(r'\bsqls(?:\s*\[\s*\])?\s*=\s*(?:\(String\[\]\)\s*)?(\w+)\.(\w+)\s*\(\s*\)', src)
    if m and m.group(2) != 'getSqls':
        return qualify(m.group(1), src, pkg, pkg_dir) + '#' + m.group(2)
    m = re.search(r'\b(\w+SQLs\w*)\.(getSqls|getSQL)\s*\(', src)
    if not m:
        if re.search(r'static\s+(final\s+)?String\s*(\[\]\s*sqls|sqls\s*\[\])\s*[;=]', src):
            return pkg + '.' + own + '#sqls'
        return None
    return qualify(m.group(1), src, pkg, pkg_dir)

def qualify(name, src, pkg, pkg_dir):
    imp = re.search(r'import\s+([\w.]+\.' + name + r')\s*;', src)
    if imp:
        return imp.group(1)
    if os.path.exists(os.path.join(pkg_dir, name + '.java')):
        return pkg + '.' + name
    return 'com.ibm.datatools.dsoe.common.da.' + name

def main():
    written = 0
    for root, _, files in os.walk(SRC):
        for f in sorted(files):
            if not f.endswith('.java') or '.' in f[:-5]:
                continue
            path = os.path.join(root, f)
            src = open(path, encoding='utf-8', errors='replace').read()
            if 'registerStatement' not in src:
                continue
            keys = re.search(r'(\w+_SJProfileKeys)\s*\.\s*getKey', src)
            if not keys:
                continue
            kpath = os.path.join(root, keys.group(1) + '.java')
            if not os.path.exists(kpath):
                print('no profile keys for', path, file=sys.stderr)
                continue
            pm = re.search(r'"([\w.]+_SJProfile)(?:0"|"\s*\+\s*(?:i|0)\b)', open(kpath, encoding='utf-8').read())
            if not pm:
                print('no profile name in', kpath, file=sys.stderr)
                continue
            profile = pm.group(1) + '0'
            catalog = catalog_of(src, root)
            if catalog is None:
                print('no statement catalog for', path, file=sys.stderr)
                continue
            entries = {}
            case = None
            for m in re.finditer(r'\bcase\s+(\d+)\s*:|registerStatement\s*\([^;]*?getKey\s*\(\s*0\s*\)\s*,\s*(\d+)\s*\)', src, re.S):
                if m.group(1):
                    case = int(m.group(1))
                elif case is not None:
                    entries.setdefault(int(m.group(2)), case)
            out = os.path.join(OUT, profile.replace('.', '/') + '.properties')
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'w') as w:
                w.write('# SQLJ profile of %s (written by tools/sqljprofiles.py): statement position = number in the catalog\n' % f[:-5])
                w.write('catalog=%s\n' % catalog)
                for pos in sorted(entries):
                    w.write('%d=%d\n' % (pos, entries[pos]))
            written += 1
    print('profiles written:', written)

if __name__ == '__main__':
    main()
