from spec_sqlserver import *
import glob
# The DB2 LUW administration command models (017_admincommands, one package a command). That part holds each
# package's implementation (its *PackageImpl: classes, features, supertypes, enum literals) and part of the
# rest; the specs here are read from those package implementations (managestorage, which has none, from its
# package interface), and generate.py writes only the files the part does not hold.
ADM = 'com.ibm.datatools.adm.command.models.db2.luw.admincommands'
ADMROOT = os.path.join(HERE, '..', '..', '017_admincommands', 'src', 'main', 'java')
ADMDIR = os.path.join(ADMROOT, ADM.replace('.', '/'))
# the command model they extend (016_admincommands, written by hand) and the served EMF types they use
for n in ('AdminCommand', 'AdminCommandAttributes', 'CommandObject', 'AdminCommandAnnotation', 'AdminCommandExecutionRunner'):
    DTP[n] = ('com.ibm.datatools.adm.command.models.admincommands', 'AdminCommandsPackage'); DTPSUP[n] = []
DTPFEATS.update({'AdminCommand': ['annotations', 'commandObjects', 'executionRunner'], 'CommandObject': ['SQLObject', 'adminCommand'],
                 'AdminCommandAttributes': ['name', 'title', 'description', 'referencedObject', 'DBAWatchCommandEntry']})
DTP['ENamedElement'] = ('org.eclipse.emf.ecore', 'EcorePackage'); DTPSUP['ENamedElement'] = []
PRIM['Object'] = ('Object', 'ecorePackage.getEJavaObject()', 'null')
PRIM['BigDecimal'] = ('java.math.BigDecimal', 'ecorePackage.getEBigDecimal()', 'null')
ECORE = {'EString':'String', 'EBoolean':'boolean', 'EInt':'int', 'ELong':'long', 'EDouble':'double', 'EDate':'Date', 'EJavaObject':'Object',
         'EBigDecimal':'BigDecimal', 'EIntegerObject':'Integer', 'EBooleanObject':'Boolean', 'ELongObject':'Long', 'EFloat':'float', 'EShort':'short'}

def _flat(path):
    t = open(path, encoding='utf-8', errors='replace').read()
    t = re.sub(r'"(?:\\.|[^"\\\n])*"|//[^\n]*|/\*.*?\*/', lambda m: m.group(0) if m.group(0)[0] == '"' else ' ', t, flags=re.S)
    return re.sub(r'\s+', ' ', t).replace('this.', '').replace('( ', '(')
def _type(expr):
    m = re.search(r'get(\w+)\(\)\s*$', expr.strip())
    n = m.group(1)
    return ECORE.get(n, n)
def _args(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch == '(' : depth += 1
        if ch == ')' : depth -= 1
        if ch == ',' and depth == 0: out.append(cur.strip()); cur = ''
        else: cur += ch
    out.append(cur.strip()); return out
def _true(a): return a in ('true', 'IS_COMPOSITE', 'IS_ABSTRACT', 'IS_UNSETTABLE') or (a.startswith('IS_') and not a.startswith('!'))
def _str(a): return None if a == 'null' else a.strip('"')

def read_impl(path):
    t = _flat(path)
    sub = os.path.relpath(os.path.dirname(os.path.dirname(path)), ADMROOT).replace(os.sep, '.')
    pkgI = re.search(r'public class (\w+)Impl extends EPackageImpl', t).group(1)
    fac = re.search(r"super\(\s*[^,()]+,\s*(\w+)\.eINSTANCE\s*\)", t).group(1)
    def val(setter, const):
        m = re.search(setter + r'\("([^"]*)"\)', t)
        if m: return m.group(1)
        it = _flat(os.path.join(ADMROOT, sub.replace('.', '/'), pkgI + '.java'))   # the package interface's constant
        return re.search(const + r'\s*=\s*"([^"]*)"', it).group(1)
    name, pre, uri = val('setName', 'eNAME'), val('setNsPrefix', 'eNS_PREFIX'), val('setNsURI', 'eNS_URI')
    body = t[t.index('initializePackageContents() {'):]
    classes, enums, supers, cur = [], [], {}, None
    for st in body.split(';'):
        st = st.strip()
        m = re.match(r'(\w+)EClass\s*\.\s*getESuperTypes\(\)\s*\.\s*add\((.*)\)$', st)
        if m: supers.setdefault(m.group(1), []).append(_type(m.group(2))); continue
        m = re.match(r'initEClass\((.*)\)$', st)
        if m:
            a = _args(m.group(1)); cn = a[2].strip('"')
            cur = C(cn, supers.get(a[0].replace('EClass', ''), []), [], abstract=_true(a[3])); classes.append(cur)
            cur.entry = a[1].startswith('Map.Entry'); continue
        m = re.match(r'initEAttribute\((.*)\)$', st)
        if m:
            a = _args(m.group(1))
            f = A(a[2].strip('"'), _type(a[1]), default=_str(a[3]), many=a[5] != '1', unsettable=_true(a[10]))
            f.owner = cur; cur.feats.append(f); continue
        m = re.match(r'initEReference\((.*)\)$', st)
        if m:
            a = _args(m.group(1))
            opp = None if a[2] == 'null' else re.search(r'get\w+?_(\w+)\(\)', a[2]).group(1)
            f = R(a[3].strip('"'), _type(a[1]), many=a[6] != '1', contain=_true(a[11]), opp=opp and opp[0].lower() + opp[1:])
            f.owner = cur; cur.feats.append(f); continue
        m = re.match(r'initEEnum\((\w+)EEnum\s*,\s*(\w+)\.class', st)
        if m: enums.append(E(m.group(2), [])); continue
        m = re.match(r'addEEnumLiteral\((\w+)EEnum\s*,\s*\w+\.(\w+)\)$', st)
        if m:
            ln = re.sub(r'_LITERAL$', '', m.group(2)); e = enums[-1]; e.lits.append((ln, len(e.lits), ln)); continue
    # EMF 2.3 style (Java enums, typed lists) unless the enum literals are the older constants
    p = Pkg(sub, pkgI[:-len('Package')], name, uri, pre, classes, enums, factoryName=fac, generic='_LITERAL)' not in body)
    p.pkgI = pkgI
    return p

def held_enum(p, e):
    """the literals (name, value, literal) of an enum the part holds, else None"""
    f = os.path.join(ADMROOT, p.java.replace('.', '/'), e.name + '.java')
    if not os.path.exists(f): return None
    t = _flat(f)
    return [(n, int(v), l) for n, v, l in re.findall(r'(\w+)_LITERAL = new \w+\(\s*(\d+)\s*,\s*"[^"]*"\s*,\s*"([^"]*)"\s*\)', t)] or None

adm = []
for f in sorted(glob.glob(os.path.join(ADMDIR, '*', 'impl', '*PackageImpl.java'))):
    adm.append(read_impl(f))
# managestorage holds no package implementation (until it is written from this): its classes as its package
# interface and class interfaces give them
if not any(p.java.endswith('.managestorage') for p in adm): adm.append(Pkg(ADM + '.managestorage', 'LUWManageStorageCommand', 'managestorage', 'http:///' + (ADM + '.managestorage').replace('.', '/'), 'LUWManageStorage', [
 C('LUWManageStorageCommand', ['LUWGenericCommand'], [R('newStoragePaths', 'LUWStoragePathDetails', many=True, contain=True),
   R('currentStoragePaths', 'LUWStoragePathDetails', many=True, contain=True)]),
 C('LUWStoragePathDetails', [], [A('path'), A('partitionNumber', I), A('totalSpace', I), A('usedSpace', I), A('freeSpace', I)]),
 C('LUWManageStorageCommandAttributes', ['AdminCommandAttributes'], [A('memoryInformationFromDatabaseAvailable', B)]),
]))
if adm[-1].java.endswith('.managestorage'): adm[-1].pkgI = 'LUWManageStorageCommandPackage'; adm[-1].generic = True
for p in adm:
    for c in p.classes:
        c.pkg = p
        for f in c.feats: f.owner = c
    for e in p.enums:
        e.pkg = p
        held = held_enum(p, e)
        if held: e.lits = held
    register(p)
# a constant the package's classes read under the name of an older generator
for p in adm:
    if p.pkgI == 'LUW98ConfigureCommandPackage':
        p.iface_extra = '\tint LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DB2SD = LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DB2_SD;\n\n'
# the command models' packages initialize one another (each package implementation obtains the others it
# uses from the registry, made or being made): a written one does so for the ones it uses
for p in adm: p.interdeps = [q for q in pkg_deps(p) if q in adm]
# map entry classes (instance class Map.Entry): their key and value types
for p in adm:
    Classifiers.current = p
    for c in p.classes:
        if getattr(c, 'entry', False):
            c.mapimports = set()
            k, v = [jtype(f.type, c.mapimports, None) for f in c.feats[:2]]
            if c.feats[1].many: c.mapimports.add('org.eclipse.emf.common.util.EList'); v = 'EList<%s>' % BOX.get(v, v)
            c.mapentry = '%s, %s' % (BOX.get(k, k), BOX.get(v, v))
# attribute defaults given as literals or values are the literal's name here
for p in adm:
    Classifiers.current = p
    for c in p.classes:
        for f in c.feats:
            if f.kind == 'attr' and f.type in ALL and isinstance(ALL[f.type], E) and f.default is not None:
                e = ALL[f.type]
                f.default = next((n for n, v, l in e.lits if f.default in (n, l, str(v))), None)
            elif f.kind == 'attr' and f.default == '' and f.type != 'String': f.default = None
Classifiers.current = None
