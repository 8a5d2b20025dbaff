# Writes EMF generated-style Java (interfaces, Impl classes, Package, Factory, enums, Switch) from a model spec.
import re, os, sys
HERE = os.path.dirname(os.path.abspath(__file__))
DTP = {}   # simple name -> (javaPkg, PackageIface)
PK = {'accesscontrol':'SQLAccessControlPackage','constraints':'SQLConstraintsPackage','datatypes':'SQLDataTypesPackage',
      'expressions':'SQLExpressionsPackage','routines':'SQLRoutinesPackage','schema':'SQLSchemaPackage','statements':'SQLStatementsPackage','tables':'SQLTablesPackage'}
DTPSUP = {}
for line in open(os.path.join(HERE, 'dtp_hier.txt')):
    m = re.match(r'public (?:abstract )?(?:interface|class) ([\w.]+)(?: extends ([\w., ]+))?', line)
    if not m: continue
    fq = m.group(1); sn = fq.split('.')[-1]; pk = fq.split('.')[-2]
    if pk not in PK: continue
    DTP[sn] = (fq.rsplit('.',1)[0], PK[pk])
    DTPSUP[sn] = [s.strip().split('.')[-1] for s in (m.group(2) or '').split(',') if s.strip()]
PK['query'] = 'SQLQueryModelPackage'   # the served query model (query_hier.txt, from javap)
for line in open(os.path.join(HERE, 'query_hier.txt')):
    m = re.match(r'public (?:abstract )?(?:interface|class) ([\w.]+)(?: extends ([\w., ]+))?', line)
    if not m or m.group(1).split('.')[-2] != 'query': continue
    fq = m.group(1); sn = fq.split('.')[-1]
    DTP[sn] = (fq.rsplit('.',1)[0], PK['query'])
    DTPSUP[sn] = [s.strip().split('.')[-1] for s in (m.group(2) or '').split(',') if s.strip()]
DTP['EObject'] = ('org.eclipse.emf.ecore', 'EcorePackage')   # a reference to any model object
for line in open(os.path.join(HERE, 'gmf_hier.txt')):
    m = re.match(r'public (?:abstract )?(?:interface|class) ([\w.]+)(?: extends ([\w., ]+))?', line)
    if not m: continue
    fq = m.group(1); sn = fq.split('.')[-1]
    DTP[sn] = (fq.rsplit('.',1)[0], 'NotationPackage')
    DTPSUP[sn] = [x.strip().split('.')[-1] for x in (m.group(2) or '').split(',') if x.strip() and 'notation' in x]
DTPFEATS = {}   # features of outside classes whose constants subclasses repeat: simple name -> feature names
INTERFACE_ONLY = ('ObjectExtension', 'Style')   # external classes with no implementation class
def dtp_ancestors(sn):
    r = {sn}
    for s in DTPSUP.get(sn, []): r |= dtp_ancestors(s)
    return r

def upper(name):
    s = re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', name)
    s = re.sub(r'(?<=[A-Z])(?=[A-Z][a-z])', '_', s)
    if getattr(Classifiers.current, 'single_letter_prefix', False):   # EMF keeps a leading single letter with its word (SSub: SSUB)
        s = re.sub(r'^([A-Z])_', r'\1', s)
    return s.upper()
def cap(n): return n[0].upper() + n[1:]
KW = {'default','volatile','package','class','abstract','final','static','new','switch','case','enum','interface','public','private','protected','native','transient','synchronized','const','goto','import','return','this','super','throw','throws','try','catch','finally','if','else','for','while','do','break','continue','instanceof','int','long','short','byte','char','float','double','boolean','void','assert','strictfp','extends','implements','true','false','null'}
def safe(n): return n + '_' if n in KW else n
def lowfirst(n):
    m = re.match(r'^([A-Z]+)(?=[A-Z][a-z])', n)
    if m and len(m.group(1)) > 1: return m.group(1).lower() + n[len(m.group(1)):]
    m = re.match(r'^([A-Z0-9]+)$', n)
    if m: return n.lower()
    m = re.match(r'^([A-Z][A-Z0-9]*?)(?=[A-Z][a-z]|$)', n)
    if m and len(m.group(1))>1: return m.group(1).lower()+n[len(m.group(1)):]
    return n[0].lower() + n[1:]

class A:
    def __init__(s, name, type='String', default=None, many=False, unsettable=False, changeable=True, derived=False, group=None, simple=False):
        s.name, s.type, s.default, s.many, s.unsettable, s.kind = name, type, default, many, unsettable, 'attr'
        s.group, s.simple = group, simple   # group: held in the class's mixed content; simple: the element's text
class R:
    def __init__(s, name, type, many=False, contain=False, opp=None, container=False, group=None):
        s.name, s.type, s.many, s.contain, s.opp, s.container, s.kind = name, type, many, contain, opp, container, 'ref'
        s.group = group
class C:
    def __init__(s, name, supers=(), feats=(), abstract=False, ops=(), iface_extra='', impl_extra='', iface_supers=()):
        s.name, s.supers, s.feats, s.abstract, s.ops = name, list(supers), list(feats), abstract, list(ops)
        s.iface_extra, s.impl_extra = iface_extra, impl_extra
        # Java-only supertypes: interfaces the class's interface extends (their methods met by its own
        # features or ops) that are no supertypes of its EClass
        s.iface_supers = list(iface_supers)
        for f in s.feats: f.owner = s
class E:
    def __init__(s, name, literals):
        s.name = name; s.lits = []
        for i, l in enumerate(literals):
            if isinstance(l, tuple): s.lits.append(l)
            else: s.lits.append((l, i, l))
class Pkg:
    def __init__(s, java, prefix, eName, nsURI, nsPrefix, classes, enums=(), deps=(), factoryName=None, generic=False):
        s.java, s.prefix, s.eName, s.nsURI, s.nsPrefix = java, prefix, eName, nsURI, nsPrefix
        s.generic = generic   # EMF 2.3 style: typed lists and Java enums
        s.classes, s.enums, s.deps = classes, list(enums), list(deps)
        s.pkgI = prefix + 'Package'; s.facI = factoryName or (prefix + 'Factory')
        for c in classes: c.pkg = s
        for e in s.enums: e.pkg = s

class Classifiers(dict):
    """simple name -> C or E of all loaded packages; a name two packages use means the current package's"""
    current = None
    def own(self, n):
        p = Classifiers.current
        if p is not None:
            for o in p.classes + p.enums:
                if o.name == n: return o
        return None
    def __getitem__(self, n):
        return self.own(n) or dict.__getitem__(self, n)
    def __contains__(self, n):
        return self.own(n) is not None or dict.__contains__(self, n)
ALL = Classifiers()
def register(p):
    PKGS.append(p)
    for o in p.classes + p.enums:
        if not dict.__contains__(ALL, o.name): dict.__setitem__(ALL, o.name, o)

PRIM = {'String':('String','ecorePackage.getEString()','null'), 'boolean':('boolean','ecorePackage.getEBoolean()','false'),
        'int':('int','ecorePackage.getEInt()','0'), 'long':('long','ecorePackage.getELong()','0L'),
        'double':('double','ecorePackage.getEDouble()','0.0'), 'Integer':('Integer','ecorePackage.getEIntegerObject()','null'),
        'Boolean':('Boolean','ecorePackage.getEBooleanObject()','null'), 'Long':('Long','ecorePackage.getELongObject()','null'),
        'Date':('java.util.Date','ecorePackage.getEDate()','null'), 'float':('float','ecorePackage.getEFloat()','0.0F'),
        'short':('short','ecorePackage.getEShort()','0'), 'char':('char','ecorePackage.getEChar()',"'\\u0000'")}
BOX = {'char':'Character', 'boolean':'Boolean','int':'Integer','long':'Long','double':'Double','float':'Float','short':'Short'}

def is_dtp(n): return n not in ALL and n in DTP
def jtype(n, imports, cur):
    if n == 'StringMap': return 'String'
    if n in PRIM: return PRIM[n][0]
    if n in ALL:
        o = ALL[n]
        if o.pkg.java != cur: imports.add(o.pkg.java + '.' + n)
        return n
    if n in DTP: imports.add(DTP[n][0] + '.' + n); return n
    raise Exception('unknown type ' + n)

def supers_all(c):   # EClass ancestor set (my classes + dtp names)
    r = set()
    for s in c.supers:
        r.add(s)
        if s in ALL: r |= supers_all(ALL[s])
        else: r |= dtp_ancestors(s)
    return r
def all_feats(c):
    """ordered list of my-model features of c (eAllStructuralFeatures minus dtp ones)"""
    res = []
    for s in c.supers:
        if s in ALL:
            for f in all_feats(ALL[s]):
                if f not in res: res.append(f)
    return res + c.feats
def primary_feats(c):
    if c.supers and c.supers[0] in ALL: return all_feats(ALL[c.supers[0]])
    return []
def impl_feats(c):
    pf = primary_feats(c)
    return [f for f in all_feats(c) if f not in pf]
def alias_of(c, f):
    """an earlier feature of c with f's name (two supertypes declaring one name), else None"""
    for g in all_feats(c):
        if g is f: return None
        if g.name == f.name: return g
def base_count_expr(c):
    if not c.supers: return '0'
    p = c.supers[0]
    if p in ALL: return '%s.%s_FEATURE_COUNT' % (ALL[p].pkg.pkgI, upper(p))
    if DTP[p][1] == 'EcorePackage': return 'EcorePackage.E%s_FEATURE_COUNT' % upper(p[1:])   # Ecore's own constant names
    return '%s.%s_FEATURE_COUNT' % (DTP[p][1], upper(p))
def fid(c, f):   # constant expression for feature f in class c, as seen in c's package
    return '%s.%s__%s' % (c.pkg.pkgI, upper(c.name), upper(f.name))
def impl_base(c, imports):
    if not c.supers or c.supers[0] in INTERFACE_ONLY: imports.add('org.eclipse.emf.ecore.impl.EObjectImpl'); return 'EObjectImpl'
    p = c.supers[0]
    if p in ALL:
        o = ALL[p]; imports.add(o.pkg.java + '.impl.' + p + 'Impl'); return p + 'Impl'
    imports.add(DTP[p][0] + '.impl.' + p + 'Impl'); return p + 'Impl'
def opp_of(f):
    o = ALL[f.type]
    for g in all_feats(o):
        if g.name == f.opp: return g
    raise Exception('no opposite %s.%s for %s.%s' % (f.type, f.opp, f.owner.name, f.name))

def getter(f, t):
    if f.kind == 'attr' and t == 'boolean' and not f.many:
        if getattr(getattr(f, 'owner', None), 'pkg', None) is not None and getattr(f.owner.pkg, 'is_getter', False) and re.match(r'^is[A-Z]', f.name): return f.name
        return 'is' + cap(f.name)
    return 'get' + cap(f.name)
def mapentry(n):   # a map entry class (instance class Map.Entry): 'K, V' of its key and value, else None
    return getattr(ALL[n], 'mapentry', None) if n in ALL else None
def ftype(f, imports, cur):
    if f.type == 'FeatureMap':
        imports.add('org.eclipse.emf.ecore.util.FeatureMap'); return 'FeatureMap'
    if f.type == 'StringMap':
        imports.add('org.eclipse.emf.common.util.EMap'); return 'EMap<String, String>'
    if mapentry(f.type):
        imports.add('org.eclipse.emf.common.util.EMap'); imports.update(ALL[f.type].mapimports); return 'EMap<%s>' % mapentry(f.type)
    t = jtype(f.type, imports, cur)
    if f.many:
        imports.add('org.eclipse.emf.common.util.EList')
        if getattr(f, 'owner', None) is not None and f.owner.pkg.generic: return 'EList<%s>' % BOX.get(t, t)
        return 'EList'
    return t

HDR = '/**\n * Part of the %s model.\n */\n'
HEADER = [None]   # the current package's first line, a comment (stand-ins say what they stand in for), with %s the class
KEEP = [False]   # True: files the part already holds stay as they are (only the missing ones are written)
def write(path, pkgname, imports, body):
    if KEEP[0] and os.path.exists(path): return
    imps = sorted(i for i in imports if i.rsplit('.',1)[0] != pkgname and not i.startswith('java.lang.'))
    s = (HEADER[0] % (pkgname + '.' + os.path.basename(path)[:-5]) if HEADER[0] else '') + 'package %s;\n\n' % pkgname + ''.join('import %s;\n' % i for i in imps) + ('\n' if imps else '') + body
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(s)

def gen_iface(c, root):
    if getattr(c, 'mapentry', None): return   # a map entry has no interface of its own
    p = c.pkg; imp = set(); cur = p.java
    sup = [jtype(s, imp, cur) for s in c.supers + c.iface_supers]
    if not sup: imp.add('org.eclipse.emf.ecore.EObject'); sup = ['EObject']
    b = '/**\n * A representation of the model object \'<em><b>%s</b></em>\'.\n * @model%s\n * @generated\n */\n' % (c.name, ' abstract="true"' if c.abstract else '')
    b += 'public interface %s extends %s {\n' % (c.name, ', '.join(sup))
    for f in c.feats:
        t = ftype(f, imp, cur); g = getter(f, jtype(f.type, imp, cur))
        b += '\t/**\n\t * Returns the value of the \'<em><b>%s</b></em>\' %s.\n' % (cap(f.name), 'containment reference' + (' list' if f.many else '') if getattr(f,'contain',False) else ('reference list' if f.kind=='ref' and f.many else ('reference' if f.kind=='ref' else ('attribute list' if f.many else 'attribute'))))
        if f.kind == 'ref' and f.opp: b += '\t * It is bidirectional and its opposite is \'{@link %s#%s() <em>%s</em>}\'.\n' % (f.type, getter(opp_of(f), ''), cap(f.opp))
        b += '\t * @generated\n\t */\n\t%s %s();\n\n' % (t, g)
        if not f.many:
            b += '\t/**\n\t * Sets the value of the \'{@link #%s() <em>%s</em>}\' %s.\n\t * @generated\n\t */\n\tvoid set%s(%s value);\n\n' % (g, cap(f.name), 'reference' if f.kind=='ref' else 'attribute', cap(f.name), t)
    for o in c.ops:
        for i in o.get('imports', []): imp.add(i)
        b += '\t/**\n\t * @model\n\t * @generated NOT\n\t */\n\t%s;\n\n' % o['sig']
    b += c.iface_extra
    b = b.rstrip('\n') + '\n} // %s\n' % c.name
    write(os.path.join(root, cur.replace('.', '/'), c.name + '.java'), cur, imp, b)

def gen_impl(c, root):
    if getattr(c, 'mapentry', None): return gen_entry_impl(c, root)
    p = c.pkg; imp = set(); cur = p.java + '.impl'; P = p.pkgI
    imp.add(p.java + '.' + P); imp.add(p.java + '.' + c.name); imp.add('org.eclipse.emf.ecore.EClass')
    base = impl_base(c, imp)
    feats = impl_feats(c)
    b = '/**\n * An implementation of the model object \'<em><b>%s</b></em>\'.\n * @generated\n */\n' % c.name
    b += 'public %sclass %sImpl extends %s implements %s {\n' % ('abstract ' if c.abstract else '', c.name, base, c.name)
    def ID(f):
        if getattr(f, 'fixed_id', None): return f.fixed_id
        if alias_of(c, f): return '%s.%s__%s_%s' % (P, upper(c.name), upper(f.owner.name), upper(f.name))
        return '%s.%s__%s' % (P, upper(c.name), upper(f.name))
    if c.supers and c.supers[0] == 'ObjectExtension':
        x = R('SQLObject', 'SQLObject', container=True, opp='extensions'); x.owner = c
        x.fixed_id = 'SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT'; x.dtp_opp = ('SQLSchemaPackage.SQL_OBJECT__EXTENSIONS', 'SQLObject.class')
        imp.add('org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage')
        feats = [x] + feats
    for f in feats:
        t = jtype(f.type, set() if mapentry(f.type) else imp, cur); U = upper(f.name)
        if alias_of(c, f) or getattr(f, 'group', None): continue
        if f.kind == 'attr' and not f.many:
            dv = f.default
            if f.type in ALL and isinstance(ALL[f.type], E):
                e = ALL[f.type]; dv = '%s.%s' % (f.type, elit(e, dv or e.lits[0][0]))
            elif dv is None: dv = PRIM[f.type][2]
            elif f.type == 'String': dv = '"%s"' % dv
            elif f.type in ('Integer','Boolean','Long'): dv = '%s.valueOf(%s)' % (f.type, dv)
            elif f.type == 'long': dv = dv + 'L'
            b += '\tprotected static final %s %s_EDEFAULT = %s;\n\n\tprotected %s %s = %s_EDEFAULT;\n\n' % (t, U, dv, t, safe(f.name), U)
        elif f.kind == 'ref' and f.container: pass
        else:
            b += '\tprotected %s %s;\n\n' % (ftype(f, imp, cur), safe(f.name))
    b += '\t/**\n\t * @generated\n\t */\n\t%s %sImpl() {\n\t\tsuper();\n\t}\n\n' % ('public' if getattr(c,'public_ctor',True) else 'protected', c.name)
    b += '\t@Override\n\tprotected EClass eStaticClass() {\n\t\treturn %s.Literals.%s;\n\t}\n\n' % (P, upper(c.name))
    inv_add, inv_rem, rem_cont = [], [], []
    eget, eset, eunset, eisset = [], [], [], []
    for f in feats:
        t = jtype(f.type, set() if mapentry(f.type) else imp, cur); T = ftype(f, imp, cur); g = getter(f, t); N = safe(f.name); Cn = cap(f.name); U = upper(f.name); I = ID(f)
        if alias_of(c, f):
            # declared by two supertypes: one value, kept by the first; this one is a view of it and is not saved twice
            eget.append('\t\t\tcase %s:\n\t\t\t\treturn %s();\n' % (I, g))
            eset.append('\t\t\tcase %s:\n\t\t\t\tset%s((%s)newValue);\n\t\t\t\treturn;\n' % (I, Cn, BOX.get(t, t)))
            eunset.append('\t\t\tcase %s:\n\t\t\t\teUnset(%s);\n\t\t\t\treturn;\n' % (I, ID(alias_of(c, f))))
            eisset.append('\t\t\tcase %s:\n\t\t\t\treturn false;\n' % I)
            continue
        if f.type == 'FeatureMap':   # the mixed content: text and the elements of its group, in their order
            imp.add('org.eclipse.emf.ecore.util.BasicFeatureMap'); imp.add('org.eclipse.emf.ecore.util.InternalEList')
            imp.add('org.eclipse.emf.ecore.InternalEObject'); imp.add('org.eclipse.emf.common.notify.NotificationChain')
            b += '\tpublic FeatureMap %s() {\n\t\tif (%s == null) {\n\t\t\t%s = new BasicFeatureMap(this, %s);\n\t\t}\n\t\treturn %s;\n\t}\n\n' % (g, N, N, I, N)
            inv_rem.append('\t\t\tcase %s:\n\t\t\t\treturn ((InternalEList<?>)%s()).basicRemove(otherEnd, msgs);\n' % (I, g))
            eget.append('\t\t\tcase %s:\n\t\t\t\tif (coreType) return %s();\n\t\t\t\treturn ((FeatureMap.Internal)%s()).getWrapper();\n' % (I, g, g))
            eset.append('\t\t\tcase %s:\n\t\t\t\t((FeatureMap.Internal)%s()).set(newValue);\n\t\t\t\treturn;\n' % (I, g))
            eunset.append('\t\t\tcase %s:\n\t\t\t\t%s().clear();\n\t\t\t\treturn;\n' % (I, g))
            eisset.append('\t\t\tcase %s:\n\t\t\t\treturn %s != null && !%s.isEmpty();\n' % (I, N, N))
            continue
        if getattr(f, 'group', None):   # held in the mixed content: a view of its entries of this feature
            imp.add('org.eclipse.emf.ecore.util.InternalEList'); imp.add('java.util.Collection')
            bt = BOX.get(t, t)
            b += '\tpublic %s %s() {\n\t\treturn %s().list(%s.Literals.%s__%s);\n\t}\n\n' % (T, g, 'get' + cap(f.group), P, upper(c.name) if f.owner is c else upper(f.owner.name), U)
            if f.kind == 'ref' and f.contain:
                imp.add('org.eclipse.emf.ecore.InternalEObject'); imp.add('org.eclipse.emf.common.notify.NotificationChain')
                inv_rem.append('\t\t\tcase %s:\n\t\t\t\treturn ((InternalEList<?>)%s()).basicRemove(otherEnd, msgs);\n' % (I, g))
            eget.append('\t\t\tcase %s:\n\t\t\t\treturn %s();\n' % (I, g))
            eset.append('\t\t\tcase %s:\n\t\t\t\t%s().clear();\n\t\t\t\t%s().addAll((Collection<? extends %s>)newValue);\n\t\t\t\treturn;\n' % (I, g, g, bt))
            eunset.append('\t\t\tcase %s:\n\t\t\t\t%s().clear();\n\t\t\t\treturn;\n' % (I, g))
            eisset.append('\t\t\tcase %s:\n\t\t\t\treturn !%s().isEmpty();\n' % (I, g))
            continue
        if f.kind == 'attr':
            imp.add('org.eclipse.emf.common.notify.Notification'); imp.add('org.eclipse.emf.ecore.impl.ENotificationImpl')
            if f.many:
                imp.add('org.eclipse.emf.ecore.util.EDataTypeUniqueEList')
                bt = BOX.get(t, t)
                b += '\tpublic %s %s() {\n\t\tif (%s == null) {\n\t\t\t%s = new EDataTypeUniqueEList<%s>(%s.class, this, %s);\n\t\t}\n\t\treturn %s;\n\t}\n\n' % (T, g, N, N, bt, bt, I, N)
                eget.append('\t\t\tcase %s:\n\t\t\t\treturn %s();\n' % (I, g))
                imp.add('java.util.Collection')
                eset.append('\t\t\tcase %s:\n\t\t\t\t%s().clear();\n\t\t\t\t%s().addAll((Collection<? extends %s>)newValue);\n\t\t\t\treturn;\n' % (I, g, g, bt))
                eunset.append('\t\t\tcase %s:\n\t\t\t\t%s().clear();\n\t\t\t\treturn;\n' % (I, g))
                eisset.append('\t\t\tcase %s:\n\t\t\t\treturn %s != null && !%s.isEmpty();\n' % (I, N, N))
                continue
            isenum = f.type in ALL
            b += '\tpublic %s %s() {\n\t\treturn %s;\n\t}\n\n' % (t, g, N)
            asg = '%s = new%s == null ? %s_EDEFAULT : new%s;' % (N, Cn, U, Cn) if isenum else '%s = new%s;' % (N, Cn)
            b += '\tpublic void set%s(%s new%s) {\n\t\t%s old%s = %s;\n\t\t%s\n\t\tif (eNotificationRequired())\n\t\t\teNotify(new ENotificationImpl(this, Notification.SET, %s, old%s, %s));\n\t}\n\n' % (Cn, t, Cn, t, Cn, N, asg, I, Cn, N)
            eget.append('\t\t\tcase %s:\n\t\t\t\treturn %s();\n' % (I, g))
            eset.append('\t\t\tcase %s:\n\t\t\t\tset%s((%s)newValue);\n\t\t\t\treturn;\n' % (I, Cn, BOX.get(t, t)))
            eunset.append('\t\t\tcase %s:\n\t\t\t\tset%s(%s_EDEFAULT);\n\t\t\t\treturn;\n' % (I, Cn, U))
            if t in PRIM and PRIM[f.type][2] != 'null' and f.type not in ('Integer','Boolean','Long','Date'):
                eisset.append('\t\t\tcase %s:\n\t\t\t\treturn %s != %s_EDEFAULT;\n' % (I, N, U))
            elif isenum: eisset.append('\t\t\tcase %s:\n\t\t\t\treturn %s != %s_EDEFAULT;\n' % (I, N, U))
            else: eisset.append('\t\t\tcase %s:\n\t\t\t\treturn %s_EDEFAULT == null ? %s != null : !%s_EDEFAULT.equals(%s);\n' % (I, U, N, U, N))
            continue
        # references
        imp.add('org.eclipse.emf.ecore.InternalEObject'); imp.add('org.eclipse.emf.common.notify.NotificationChain')
        imp.add('org.eclipse.emf.common.notify.Notification'); imp.add('org.eclipse.emf.ecore.impl.ENotificationImpl')
        o = opp_of(f) if f.opp and not getattr(f, 'dtp_opp', None) else None
        if getattr(f, 'dtp_opp', None): OID, OC = f.dtp_opp
        if o:
            oc = o.owner; imp.add(oc.pkg.java + '.' + oc.name); imp.add(oc.pkg.java + '.' + oc.pkg.pkgI)
            OID = '%s.%s__%s' % (oc.pkg.pkgI, upper(oc.name), upper(o.name)); OC = oc.name + '.class'
        if mapentry(f.type):
            e = ALL[f.type]; imp.add('org.eclipse.emf.ecore.util.EcoreEMap'); imp.add('org.eclipse.emf.ecore.util.InternalEList'); imp.add('org.eclipse.emf.ecore.EStructuralFeature')
            imp.add(e.pkg.java + '.' + e.pkg.pkgI); imp.add(e.pkg.java + '.impl.' + e.name + 'Impl')
            b += '\tpublic %s %s() {\n\t\tif (%s == null) {\n\t\t\t%s = new EcoreEMap<%s>(%s.Literals.%s, %sImpl.class, this, %s);\n\t\t}\n\t\treturn %s;\n\t}\n\n' % (T, g, N, N, mapentry(f.type), e.pkg.pkgI, upper(e.name), e.name, I, N)
            inv_rem.append('\t\t\tcase %s:\n\t\t\t\treturn ((InternalEList<?>)%s()).basicRemove(otherEnd, msgs);\n' % (I, g))
            eget.append('\t\t\tcase %s:\n\t\t\t\tif (coreType) return %s();\n\t\t\t\telse return %s().map();\n' % (I, g, g))
            eset.append('\t\t\tcase %s:\n\t\t\t\t((EStructuralFeature.Setting)%s()).set(newValue);\n\t\t\t\treturn;\n' % (I, g))
            eunset.append('\t\t\tcase %s:\n\t\t\t\t%s().clear();\n\t\t\t\treturn;\n' % (I, g))
            eisset.append('\t\t\tcase %s:\n\t\t\t\treturn %s != null && !%s.isEmpty();\n' % (I, N, N))
            continue
        if f.type == 'StringMap':
            for i in ('org.eclipse.emf.ecore.util.EcoreEMap','org.eclipse.emf.ecore.EcorePackage','org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl','org.eclipse.emf.ecore.util.InternalEList','org.eclipse.emf.ecore.EStructuralFeature'): imp.add(i)
            b += '\tpublic %s %s() {\n\t\tif (%s == null) {\n\t\t\t%s = new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, %s);\n\t\t}\n\t\treturn %s;\n\t}\n\n' % (T, g, N, N, I, N)
            inv_rem.append('\t\t\tcase %s:\n\t\t\t\treturn ((InternalEList<?>)%s()).basicRemove(otherEnd, msgs);\n' % (I, g))
            eget.append('\t\t\tcase %s:\n\t\t\t\tif (coreType) return %s();\n\t\t\t\telse return %s().map();\n' % (I, g, g))
            eset.append('\t\t\tcase %s:\n\t\t\t\t((EStructuralFeature.Setting)%s()).set(newValue);\n\t\t\t\treturn;\n' % (I, g))
            eunset.append('\t\t\tcase %s:\n\t\t\t\t%s().clear();\n\t\t\t\treturn;\n' % (I, g))
            eisset.append('\t\t\tcase %s:\n\t\t\t\treturn %s != null && !%s.isEmpty();\n' % (I, N, N))
            continue
        if f.many:
            imp.add('org.eclipse.emf.ecore.util.InternalEList'); imp.add('java.util.Collection')
            if f.contain and o: lt = 'EObjectContainmentWithInverseEList'; args = '%s.class, this, %s, %s' % (t, I, OID)
            elif f.contain: lt = 'EObjectContainmentEList'; args = '%s.class, this, %s' % (t, I)
            elif o and o.many: lt = 'EObjectWithInverseResolvingEList.ManyInverse'; args = '%s.class, this, %s, %s' % (t, I, OID)
            elif o: lt = 'EObjectWithInverseResolvingEList'; args = '%s.class, this, %s, %s' % (t, I, OID)
            else: lt = 'EObjectResolvingEList'; args = '%s.class, this, %s' % (t, I)
            imp.add('org.eclipse.emf.ecore.util.' + lt.split('.')[0])
            b += '\tpublic %s %s() {\n\t\tif (%s == null) {\n\t\t\t%s = new %s<%s>(%s);\n\t\t}\n\t\treturn %s;\n\t}\n\n' % (T, g, N, N, lt, t, args, N)
            if o: inv_add.append('\t\t\tcase %s:\n\t\t\t\treturn ((InternalEList<InternalEObject>)(InternalEList<?>)%s()).basicAdd(otherEnd, msgs);\n' % (I, g))
            if o or f.contain: inv_rem.append('\t\t\tcase %s:\n\t\t\t\treturn ((InternalEList<?>)%s()).basicRemove(otherEnd, msgs);\n' % (I, g))
            eget.append('\t\t\tcase %s:\n\t\t\t\treturn %s();\n' % (I, g))
            eset.append('\t\t\tcase %s:\n\t\t\t\t%s().clear();\n\t\t\t\t%s().addAll((Collection<? extends %s>)newValue);\n\t\t\t\treturn;\n' % (I, g, g, t))
            eunset.append('\t\t\tcase %s:\n\t\t\t\t%s().clear();\n\t\t\t\treturn;\n' % (I, g))
            eisset.append('\t\t\tcase %s:\n\t\t\t\treturn %s != null && !%s.isEmpty();\n' % (I, N, N))
            continue
        if f.container:
            b += '\tpublic %s %s() {\n\t\tif (eContainerFeatureID() != %s) return null;\n\t\treturn (%s)eInternalContainer();\n\t}\n\n' % (t, g, I, t)
            b += '\tpublic NotificationChain basicSet%s(%s new%s, NotificationChain msgs) {\n\t\tmsgs = eBasicSetContainer((InternalEObject)new%s, %s, msgs);\n\t\treturn msgs;\n\t}\n\n' % (Cn, t, Cn, Cn, I)
            imp.add('org.eclipse.emf.ecore.util.EcoreUtil')
            b += ('\tpublic void set%s(%s new%s) {\n\t\tif (new%s != eInternalContainer() || (eContainerFeatureID() != %s && new%s != null)) {\n'
                  '\t\t\tif (EcoreUtil.isAncestor(this, new%s))\n\t\t\t\tthrow new IllegalArgumentException("Recursive containment not allowed for " + toString());\n'
                  '\t\t\tNotificationChain msgs = null;\n\t\t\tif (eInternalContainer() != null)\n\t\t\t\tmsgs = eBasicRemoveFromContainer(msgs);\n'
                  '\t\t\tif (new%s != null)\n\t\t\t\tmsgs = ((InternalEObject)new%s).eInverseAdd(this, %s, %s, msgs);\n'
                  '\t\t\tmsgs = basicSet%s(new%s, msgs);\n\t\t\tif (msgs != null) msgs.dispatch();\n\t\t}\n'
                  '\t\telse if (eNotificationRequired())\n\t\t\teNotify(new ENotificationImpl(this, Notification.SET, %s, new%s, new%s));\n\t}\n\n') % (Cn, t, Cn, Cn, I, Cn, Cn, Cn, Cn, OID, OC, Cn, Cn, I, Cn, Cn)
            inv_add.append('\t\t\tcase %s:\n\t\t\t\tif (eInternalContainer() != null)\n\t\t\t\t\tmsgs = eBasicRemoveFromContainer(msgs);\n\t\t\t\treturn basicSet%s((%s)otherEnd, msgs);\n' % (I, Cn, t))
            inv_rem.append('\t\t\tcase %s:\n\t\t\t\treturn basicSet%s(null, msgs);\n' % (I, Cn))
            rem_cont.append('\t\t\tcase %s:\n\t\t\t\treturn eInternalContainer().eInverseRemove(this, %s, %s, msgs);\n' % (I, OID, OC))
            eget.append('\t\t\tcase %s:\n\t\t\t\treturn %s();\n' % (I, g))
            eset.append('\t\t\tcase %s:\n\t\t\t\tset%s((%s)newValue);\n\t\t\t\treturn;\n' % (I, Cn, t))
            eunset.append('\t\t\tcase %s:\n\t\t\t\tset%s((%s)null);\n\t\t\t\treturn;\n' % (I, Cn, t))
            eisset.append('\t\t\tcase %s:\n\t\t\t\treturn %s() != null;\n' % (I, g))
            continue
        # single containment or non-containment
        if f.contain:
            b += '\tpublic %s %s() {\n\t\treturn %s;\n\t}\n\n' % (t, g, N)
        else:
            b += ('\tpublic %s %s() {\n\t\tif (%s != null && %s.eIsProxy()) {\n\t\t\tInternalEObject old%s = (InternalEObject)%s;\n\t\t\t%s = (%s)eResolveProxy(old%s);\n'
                  '\t\t\tif (%s != old%s) {\n\t\t\t\tif (eNotificationRequired())\n\t\t\t\t\teNotify(new ENotificationImpl(this, Notification.RESOLVE, %s, old%s, %s));\n\t\t\t}\n\t\t}\n\t\treturn %s;\n\t}\n\n'
                  '\tpublic %s basicGet%s() {\n\t\treturn %s;\n\t}\n\n') % (t, g, N, N, Cn, N, N, t, Cn, N, Cn, I, Cn, N, N, t, Cn, N)
        if f.contain or o:
            b += ('\tpublic NotificationChain basicSet%s(%s new%s, NotificationChain msgs) {\n\t\t%s old%s = %s;\n\t\t%s = new%s;\n\t\tif (eNotificationRequired()) {\n'
                  '\t\t\tENotificationImpl notification = new ENotificationImpl(this, Notification.SET, %s, old%s, new%s);\n\t\t\tif (msgs == null) msgs = notification; else msgs.add(notification);\n\t\t}\n\t\treturn msgs;\n\t}\n\n') % (Cn, t, Cn, t, Cn, N, N, Cn, I, Cn, Cn)
            if o: rid, rcl = OID, OC
            else: rid, rcl = 'EOPPOSITE_FEATURE_BASE - ' + I, 'null'
            b += ('\tpublic void set%s(%s new%s) {\n\t\tif (new%s != %s) {\n\t\t\tNotificationChain msgs = null;\n'
                  '\t\t\tif (%s != null)\n\t\t\t\tmsgs = ((InternalEObject)%s).eInverseRemove(this, %s, %s, msgs);\n'
                  '\t\t\tif (new%s != null)\n\t\t\t\tmsgs = ((InternalEObject)new%s).eInverseAdd(this, %s, %s, msgs);\n'
                  '\t\t\tmsgs = basicSet%s(new%s, msgs);\n\t\t\tif (msgs != null) msgs.dispatch();\n\t\t}\n'
                  '\t\telse if (eNotificationRequired())\n\t\t\teNotify(new ENotificationImpl(this, Notification.SET, %s, new%s, new%s));\n\t}\n\n') % (Cn, t, Cn, Cn, N, N, N, rid, rcl, Cn, Cn, rid, rcl, Cn, Cn, I, Cn, Cn)
            if o:
                inv_add.append('\t\t\tcase %s:\n\t\t\t\tif (%s != null)\n\t\t\t\t\tmsgs = ((InternalEObject)%s).eInverseRemove(this, %s, %s, msgs);\n\t\t\t\treturn basicSet%s((%s)otherEnd, msgs);\n' % (I, N, N, rid, rcl, Cn, t))
            inv_rem.append('\t\t\tcase %s:\n\t\t\t\treturn basicSet%s(null, msgs);\n' % (I, Cn))
        else:
            b += '\tpublic void set%s(%s new%s) {\n\t\t%s old%s = %s;\n\t\t%s = new%s;\n\t\tif (eNotificationRequired())\n\t\t\teNotify(new ENotificationImpl(this, Notification.SET, %s, old%s, %s));\n\t}\n\n' % (Cn, t, Cn, t, Cn, N, N, Cn, I, Cn, N)
        if f.contain: eget.append('\t\t\tcase %s:\n\t\t\t\treturn %s();\n' % (I, g))
        else: eget.append('\t\t\tcase %s:\n\t\t\t\tif (resolve) return %s();\n\t\t\t\treturn basicGet%s();\n' % (I, g, Cn))
        eset.append('\t\t\tcase %s:\n\t\t\t\tset%s((%s)newValue);\n\t\t\t\treturn;\n' % (I, Cn, t))
        eunset.append('\t\t\tcase %s:\n\t\t\t\tset%s((%s)null);\n\t\t\t\treturn;\n' % (I, Cn, t))
        eisset.append('\t\t\tcase %s:\n\t\t\t\treturn %s != null;\n' % (I, N))
    for o in c.ops:
        for i in o.get('imports', []): imp.add(i)
        b += '\t/**\n\t * @generated NOT\n\t */\n\tpublic %s {\n%s\n\t}\n\n' % (o['sig'], o['body'])
    b += c.impl_extra
    if inv_add:
        b += '\t@SuppressWarnings("unchecked")\n\t@Override\n\tpublic NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {\n\t\tswitch (featureID) {\n' + ''.join(inv_add) + '\t\t}\n\t\treturn super.eInverseAdd(otherEnd, featureID, msgs);\n\t}\n\n'
    if inv_rem:
        b += '\t@Override\n\tpublic NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {\n\t\tswitch (featureID) {\n' + ''.join(inv_rem) + '\t\t}\n\t\treturn super.eInverseRemove(otherEnd, featureID, msgs);\n\t}\n\n'
    if rem_cont:
        b += '\t@Override\n\tpublic NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {\n\t\tswitch (eContainerFeatureID()) {\n' + ''.join(rem_cont) + '\t\t}\n\t\treturn super.eBasicRemoveFromContainerFeature(msgs);\n\t}\n\n'
    if eget:
        b += '\t@Override\n\tpublic Object eGet(int featureID, boolean resolve, boolean coreType) {\n\t\tswitch (featureID) {\n' + ''.join(eget) + '\t\t}\n\t\treturn super.eGet(featureID, resolve, coreType);\n\t}\n\n'
        b += '\t@SuppressWarnings("unchecked")\n\t@Override\n\tpublic void eSet(int featureID, Object newValue) {\n\t\tswitch (featureID) {\n' + ''.join(eset) + '\t\t}\n\t\tsuper.eSet(featureID, newValue);\n\t}\n\n'
        b += '\t@Override\n\tpublic void eUnset(int featureID) {\n\t\tswitch (featureID) {\n' + ''.join(eunset) + '\t\t}\n\t\tsuper.eUnset(featureID);\n\t}\n\n'
        b += '\t@Override\n\tpublic boolean eIsSet(int featureID) {\n\t\tswitch (featureID) {\n' + ''.join(eisset) + '\t\t}\n\t\treturn super.eIsSet(featureID);\n\t}\n\n'
    # mixin id mapping
    pf = primary_feats(c); prim_anc = supers_all(ALL[c.supers[0]]) | {c.supers[0]} if c.supers and c.supers[0] in ALL else set()
    mix = []
    for f in feats:
        oc = f.owner
        if oc is not c and oc.name not in prim_anc and oc not in mix: mix.append(oc)
    if mix:
        bb = db = ''
        for m in mix:
            imp.add(m.pkg.java + '.' + m.name); imp.add(m.pkg.java + '.' + m.pkg.pkgI)
            bb += '\t\tif (baseClass == %s.class) {\n\t\t\tswitch (derivedFeatureID) {\n' % m.name
            db += '\t\tif (baseClass == %s.class) {\n\t\t\tswitch (baseFeatureID) {\n' % m.name
            for f in m.feats:
                MID = '%s.%s__%s' % (m.pkg.pkgI, upper(m.name), upper(f.name))
                bb += '\t\t\t\tcase %s: return %s;\n' % (ID(f), MID)
                db += '\t\t\t\tcase %s: return %s;\n' % (MID, ID(f))
            bb += '\t\t\t\tdefault: return -1;\n\t\t\t}\n\t\t}\n'; db += '\t\t\t\tdefault: return -1;\n\t\t\t}\n\t\t}\n'
        b += '\t@Override\n\tpublic int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {\n' + bb + '\t\treturn super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);\n\t}\n\n'
        b += '\t@Override\n\tpublic int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {\n' + db + '\t\treturn super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);\n\t}\n\n'
    attrs = [f for f in feats if f.kind == 'attr' and not getattr(f, 'group', None)]
    if attrs:
        b += '\t@Override\n\tpublic String toString() {\n\t\tif (eIsProxy()) return super.toString();\n\n\t\tStringBuffer result = new StringBuffer(super.toString());\n'
        for i, f in enumerate(attrs):
            b += '\t\tresult.append("%s%s: ");\n\t\tresult.append(%s);\n' % (' (' if i == 0 else ', ', f.name, safe(f.name))
        b += '\t\tresult.append(\')\');\n\t\treturn result.toString();\n\t}\n\n'
    b = b.rstrip('\n') + '\n\n} //%sImpl\n' % c.name
    write(os.path.join(root, cur.replace('.', '/'), c.name + 'Impl.java'), cur, imp, b)

def elit(e, n):
    return n if e.pkg.generic else n + '_LITERAL'

def gen_enum5(e, root):
    p = e.pkg; imp = {'java.util.Arrays', 'java.util.Collections', 'java.util.List', 'org.eclipse.emf.common.util.Enumerator'}
    N = e.name
    b = '/**\n * A representation of the literals of the enumeration \'<em><b>%s</b></em>\'.\n * @generated\n */\npublic enum %s implements Enumerator {\n' % (N, N)
    b += ',\n'.join('\t%s(%d, "%s", "%s")' % (n, v, n, l) for n, v, l in e.lits) + ';\n\n'
    for n, v, l in e.lits: b += '\tpublic static final int %s_VALUE = %d;\n\n' % (n, v)
    b += '\tprivate static final %s[] VALUES_ARRAY =\n\t\tnew %s[] {\n%s\t\t};\n\n' % (N, N, ''.join('\t\t\t%s,\n' % n for n, v, l in e.lits))
    b += '\tpublic static final List<%s> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));\n\n' % N
    b += '\tpublic static %s get(String literal) {\n\t\tfor (int i = 0; i < VALUES_ARRAY.length; ++i) {\n\t\t\t%s result = VALUES_ARRAY[i];\n\t\t\tif (result.toString().equals(literal)) {\n\t\t\t\treturn result;\n\t\t\t}\n\t\t}\n\t\treturn null;\n\t}\n\n' % (N, N)
    b += '\tpublic static %s getByName(String name) {\n\t\tfor (int i = 0; i < VALUES_ARRAY.length; ++i) {\n\t\t\t%s result = VALUES_ARRAY[i];\n\t\t\tif (result.getName().equals(name)) {\n\t\t\t\treturn result;\n\t\t\t}\n\t\t}\n\t\treturn null;\n\t}\n\n' % (N, N)
    b += '\tpublic static %s get(int value) {\n\t\tswitch (value) {\n%s\t\t}\n\t\treturn null;\n\t}\n\n' % (N, ''.join('\t\t\tcase %s_VALUE: return %s;\n' % (n, n) for n, v, l in e.lits))
    b += '\tprivate final int value;\n\n\tprivate final String name;\n\n\tprivate final String literal;\n\n'
    b += '\tprivate %s(int value, String name, String literal) {\n\t\tthis.value = value;\n\t\tthis.name = name;\n\t\tthis.literal = literal;\n\t}\n\n' % N
    b += '\tpublic int getValue() {\n\t  return value;\n\t}\n\n\tpublic String getName() {\n\t  return name;\n\t}\n\n\tpublic String getLiteral() {\n\t  return literal;\n\t}\n\n'
    b += '\t@Override\n\tpublic String toString() {\n\t\treturn literal;\n\t}\n\n} //%s\n' % N
    write(os.path.join(root, p.java.replace('.', '/'), N + '.java'), p.java, imp, b)

def gen_enum(e, root):
    if e.pkg.generic: return gen_enum5(e, root)
    p = e.pkg; imp = {'java.util.Arrays', 'java.util.Collections', 'java.util.List', 'org.eclipse.emf.common.util.AbstractEnumerator'}
    b = '/**\n * A representation of the literals of the enumeration \'<em><b>%s</b></em>\'.\n * @generated\n */\npublic final class %s extends AbstractEnumerator {\n' % (e.name, e.name)
    for n, v, l in e.lits:
        b += '\tpublic static final int %s = %d;\n\n' % (n, v)
    for n, v, l in e.lits:
        b += '\tpublic static final %s %s_LITERAL = new %s(%s, "%s", "%s");\n\n' % (e.name, n, e.name, n, n, l)
    b += '\tprivate static final %s[] VALUES_ARRAY =\n\t\tnew %s[] {\n%s\t\t};\n\n' % (e.name, e.name, ''.join('\t\t\t%s_LITERAL,\n' % n for n, v, l in e.lits))
    b += '\tpublic static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));\n\n'
    b += '\tpublic static %s get(String literal) {\n\t\tfor (int i = 0; i < VALUES_ARRAY.length; ++i) {\n\t\t\t%s result = VALUES_ARRAY[i];\n\t\t\tif (result.toString().equals(literal)) {\n\t\t\t\treturn result;\n\t\t\t}\n\t\t}\n\t\treturn null;\n\t}\n\n' % (e.name, e.name)
    b += '\tpublic static %s getByName(String name) {\n\t\tfor (int i = 0; i < VALUES_ARRAY.length; ++i) {\n\t\t\t%s result = VALUES_ARRAY[i];\n\t\t\tif (result.getName().equals(name)) {\n\t\t\t\treturn result;\n\t\t\t}\n\t\t}\n\t\treturn null;\n\t}\n\n' % (e.name, e.name)
    b += '\tpublic static %s get(int value) {\n\t\tswitch (value) {\n%s\t\t}\n\t\treturn null;\n\t}\n\n' % (e.name, ''.join('\t\t\tcase %s: return %s_LITERAL;\n' % (n, n) for n, v, l in e.lits))
    b += '\tprivate %s(int value, String name, String literal) {\n\t\tsuper(value, name, literal);\n\t}\n\n} //%s\n' % (e.name, e.name)
    write(os.path.join(root, p.java.replace('.', '/'), e.name + '.java'), p.java, imp, b)

PKGS = []
def pkg_deps(p):
    r = set()
    for c in p.classes:
        for n in c.supers + [f.type for f in c.feats]:
            if n in ALL and ALL[n].pkg is not p: r.add(ALL[n].pkg)
    return r
def reach(p):
    seen = set(); st = [p]
    while st:
        x = st.pop()
        for y in pkg_deps(x):
            if y not in seen: seen.add(y); st.append(y)
    return seen
def scc(p):
    return [q for q in PKGS if q is p or (q in reach(p) and p in reach(q))]

def classifier_getter(n):
    """expression for the EClassifier of type n as seen from a PackageImpl"""
    if n in PRIM: return PRIM[n][1]
    if n in ALL:
        return ('the%s.get%s()' % (ALL[n].pkg.pkgI, n), ALL[n].pkg)
    return ('the%s.get%s()' % (DTP[n][1], n), DTP[n])

def gen_package(p, root):
    imp = {'org.eclipse.emf.ecore.EPackage', 'org.eclipse.emf.ecore.EClass'}; cur = p.java; P = p.pkgI
    b = '/**\n * The <b>Package</b> for the model.\n * @see %s.%s\n * @model kind="package"\n * @generated\n */\npublic interface %s extends EPackage {\n' % (p.java, p.facI, P)
    b += '\tString eNAME = "%s";\n\n\tString eNS_URI = "%s";\n\n\tString eNS_PREFIX = "%s";\n\n\t%s eINSTANCE = %s.impl.%sImpl.init();\n\n' % (p.eName, p.nsURI, p.nsPrefix, P, p.java, P)
    lit = ''
    idx = 0
    for c in p.classes:
        U = upper(c.name)
        b += '\tint %s = %d;\n\n' % (U, idx); idx += 1
        # feature constants inherited from a hand-written model's class at the root of the primary supertypes
        top = c
        while top.supers and top.supers[0] in ALL: top = ALL[top.supers[0]]
        if top.supers and top.supers[0] in DTPFEATS:
            d = top.supers[0]; imp.add(DTP[d][0] + '.' + DTP[d][1])
            for fn in DTPFEATS[d]: b += '\tint %s__%s = %s.%s__%s;\n\n' % (U, upper(fn), DTP[d][1], upper(d), upper(fn))
        # inherited own-model feature constants
        pf = primary_feats(c)
        for f in pf:
            sp = ALL[c.supers[0]]
            b += '\tint %s__%s = %s.%s__%s;\n\n' % (U, upper(f.name), sp.pkg.pkgI, upper(sp.name), upper(f.name))
        base = base_count_expr(c)
        if c.supers and c.supers[0] in DTP and c.supers[0] not in ALL: imp.add(DTP[c.supers[0]][0] + '.' + DTP[c.supers[0]][1])
        if c.supers and c.supers[0] in ALL and ALL[c.supers[0]].pkg is not p: imp.add(ALL[c.supers[0]].pkg.java + '.' + ALL[c.supers[0]].pkg.pkgI)
        for i, f in enumerate(impl_feats(c)):
            b += '\tint %s__%s = %s + %d;\n\n' % (U, (upper(f.owner.name) + '_' if alias_of(c, f) else '') + upper(f.name), base, i)
        b += '\tint %s_FEATURE_COUNT = %s + %d;\n\n' % (U, base, len(impl_feats(c)))
    for e in p.enums:
        b += '\tint %s = %d;\n\n' % (upper(e.name), idx); idx += 1
    for c in p.classes:
        b += '\tEClass get%s();\n\n' % c.name
        lit += '\t\tEClass %s = eINSTANCE.get%s();\n\n' % (upper(c.name), c.name)
        for f in c.feats:
            k = 'EAttribute' if f.kind == 'attr' else 'EReference'; imp.add('org.eclipse.emf.ecore.' + k)
            b += '\t%s get%s_%s();\n\n' % (k, c.name, cap(f.name))
            lit += '\t\t%s %s__%s = eINSTANCE.get%s_%s();\n\n' % (k, upper(c.name), upper(f.name), c.name, cap(f.name))
    for e in p.enums:
        imp.add('org.eclipse.emf.ecore.EEnum')
        b += '\tEEnum get%s();\n\n' % e.name
        lit += '\t\tEEnum %s = eINSTANCE.get%s();\n\n' % (upper(e.name), e.name)
    b += getattr(p, 'iface_extra', '')
    b += '\t%s get%s();\n\n' % (p.facI, p.facI)
    b += '\tinterface Literals {\n' + lit.rstrip('\n') + '\n\t}\n\n} //%s\n' % P
    write(os.path.join(root, cur.replace('.', '/'), P + '.java'), cur, imp, b)

    # PackageImpl
    imp = {'org.eclipse.emf.ecore.EPackage', 'org.eclipse.emf.ecore.EClass', 'org.eclipse.emf.ecore.impl.EPackageImpl', p.java + '.' + P, p.java + '.' + p.facI}
    cur = p.java + '.impl'
    b = '/**\n * An implementation of the model <b>Package</b>.\n * @generated\n */\npublic class %sImpl extends EPackageImpl implements %s {\n' % (P, P)
    var = lambda n: lowfirst(n)
    for c in p.classes: b += '\tprivate EClass %sEClass = null;\n\n' % var(c.name)
    for e in p.enums: imp.add('org.eclipse.emf.ecore.EEnum'); b += '\tprivate EEnum %sEEnum = null;\n\n' % var(e.name)
    b += '\tprivate %sImpl() {\n\t\tsuper(eNS_URI, %s.eINSTANCE);\n\t}\n\n\tprivate static boolean isInited = false;\n\n' % (P, p.facI)
    # dependencies
    deps = []   # (PackageIface, fqn)
    def dep(n):
        if n in PRIM or n == 'StringMap': return
        if n in ALL:
            q = ALL[n].pkg
            if q is not p and (q.pkgI, q.java + '.' + q.pkgI) not in deps: deps.append((q.pkgI, q.java + '.' + q.pkgI))
        else:
            d = DTP[n]
            if (d[1], d[0] + '.' + d[1]) not in deps: deps.append((d[1], d[0] + '.' + d[1]))
    for c in p.classes:
        for s in c.supers: dep(s)
        for f in c.feats: dep(f.type)
    for d in deps: imp.add(d[1])
    b += ('\tpublic static %s init() {\n\t\tif (isInited) return (%s)EPackage.Registry.INSTANCE.getEPackage(%s.eNS_URI);\n\n'
          '\t\t// Obtain or create and register package\n\t\t%sImpl the%s = (%sImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof %sImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new %sImpl());\n\n'
          '\t\tisInited = true;\n\n\t\t// Initialize simple dependencies\n') % (P, P, P, P, P, P, P, P)
    inter = [q for q in scc(p) if q is not p] + [q for q in getattr(p, 'interdeps', []) if q not in scc(p)]
    interI = set(q.pkgI for q in inter)
    for d in deps:
        if d[0] not in interI: b += '\t\t%s.eINSTANCE.eClass();\n' % d[0]
    if inter:
        b += '\n\t\t// Obtain or create and register interdependencies\n'
        for q in inter:
            imp.add(q.java + '.impl.' + q.pkgI + 'Impl'); imp.add(q.java + '.' + q.pkgI)
            b += '\t\tObject registered%s = EPackage.Registry.INSTANCE.getEPackage(%s.eNS_URI);\n\t\t%sImpl the%s = (%sImpl)(registered%s instanceof %sImpl ? registered%s : %s.eINSTANCE);\n' % ((q.pkgI,)*9)
    b += '\n\t\t// Create package meta-data objects\n\t\tthe%s.createPackageContents();\n' % P
    for q in inter: b += '\t\tthe%s.createPackageContents();\n' % q.pkgI
    b += '\n\t\t// Initialize created meta-data\n\t\tthe%s.initializePackageContents();\n' % P
    for q in inter: b += '\t\tthe%s.initializePackageContents();\n' % q.pkgI
    b += ('\n\t\t// Mark meta-data to indicate it can\'t be changed\n\t\tthe%s.freeze();\n\n\t\tEPackage.Registry.INSTANCE.put(%s.eNS_URI, the%s);\n\t\treturn the%s;\n\t}\n\n') % (P, P, P, P)
    for c in p.classes:
        b += '\tpublic EClass get%s() {\n\t\treturn %sEClass;\n\t}\n\n' % (c.name, var(c.name))
        for i, f in enumerate(c.feats):
            k = 'EAttribute' if f.kind == 'attr' else 'EReference'; imp.add('org.eclipse.emf.ecore.' + k)
            b += '\tpublic %s get%s_%s() {\n\t\treturn (%s)%sEClass.getEStructuralFeatures().get(%d);\n\t}\n\n' % (k, c.name, cap(f.name), k, var(c.name), i)
    for e in p.enums:
        b += '\tpublic EEnum get%s() {\n\t\treturn %sEEnum;\n\t}\n\n' % (e.name, var(e.name))
    b += getattr(p, 'impl_extra', '')
    for i in getattr(p, 'impl_imports', []): imp.add(i)
    b += '\tpublic %s get%s() {\n\t\treturn (%s)getEFactoryInstance();\n\t}\n\n' % (p.facI, p.facI, p.facI)
    b += '\tprivate boolean isCreated = false;\n\n\tpublic void createPackageContents() {\n\t\tif (isCreated) return;\n\t\tisCreated = true;\n\n\t\t// Create classes and their features\n'
    for c in p.classes:
        U = upper(c.name)
        b += '\t\t%sEClass = createEClass(%s);\n' % (var(c.name), U)
        for f in c.feats:
            b += '\t\tcreate%s(%sEClass, %s__%s);\n' % ('EAttribute' if f.kind == 'attr' else 'EReference', var(c.name), U, upper(f.name))
        b += '\n'
    if p.enums:
        b += '\t\t// Create enums\n'
        for e in p.enums: b += '\t\t%sEEnum = createEEnum(%s);\n' % (var(e.name), upper(e.name))
    b += '\t}\n\n\tprivate boolean isInitialized = false;\n\n\tpublic void initializePackageContents() {\n\t\tif (isInitialized) return;\n\t\tisInitialized = true;\n\n'
    b += '\t\t// Initialize package\n\t\tsetName(eNAME);\n\t\tsetNsPrefix(eNS_PREFIX);\n\t\tsetNsURI(eNS_URI);\n\n\t\t// Obtain other dependent packages\n'
    for d in deps: b += '\t\t%s the%s = (%s)EPackage.Registry.INSTANCE.getEPackage(%s.eNS_URI);\n' % (d[0], d[0], d[0], d[0])
    def cg(n):
        if n == 'StringMap': return 'ecorePackage.getEStringToStringMapEntry()'
        if n in PRIM: return PRIM[n][1]
        if n in ALL and ALL[n].pkg is p: return 'this.get%s()' % n
        if n in ALL: return 'the%s.get%s()' % (ALL[n].pkg.pkgI, n)
        return 'the%s.get%s()' % (DTP[n][1], n)
    b += '\n\t\t// Add supertypes to classes\n'
    for c in p.classes:
        for s in c.supers: b += '\t\t%sEClass.getESuperTypes().add(%s);\n' % (var(c.name), cg(s))
    b += '\n\t\t// Initialize classes and features; add operations and parameters\n'
    for c in p.classes:
        imp.add(p.java + '.' + c.name)
        b += '\t\tinitEClass(%sEClass, %s.class, "%s", %sIS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);\n' % (var(c.name), c.name, c.name, '' if c.abstract else '!')
        for f in c.feats:
            ub = '-1' if f.many else '1'
            if f.kind == 'attr':
                dv = 'null'
                if f.type in ALL: dv = '"%s"' % (f.default or ALL[f.type].lits[0][2])
                elif f.default is not None: dv = '"%s"' % f.default
                gr = '' if getattr(f, 'group', None) else '!'
                b += '\t\tinitEAttribute(get%s_%s(), %s, "%s", %s, 0, %s, %s.class, %sIS_TRANSIENT, %sIS_VOLATILE, IS_CHANGEABLE, %sIS_UNSETTABLE, !IS_ID, %sIS_UNIQUE, %sIS_DERIVED, IS_ORDERED);\n' % (c.name, cap(f.name), cg(f.type), f.name, dv, ub, c.name, gr, gr, '' if f.unsettable else '!', '!' if f.type == 'FeatureMap' or gr == '' else '', gr)
            else:
                o = opp_of(f) if f.opp else None
                og = 'the%s.get%s_%s()' % (o.owner.pkg.pkgI, o.owner.name, cap(o.name)) if o and o.owner.pkg is not p else ('this.get%s_%s()' % (o.owner.name, cap(o.name)) if o else 'null')
                gr = '' if getattr(f, 'group', None) else '!'
                b += '\t\tinitEReference(get%s_%s(), %s, %s, "%s", null, 0, %s, %s.class, %sIS_TRANSIENT, %sIS_VOLATILE, IS_CHANGEABLE, %sIS_COMPOSITE, %sIS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, %sIS_DERIVED, IS_ORDERED);\n' % (
                    c.name, cap(f.name), cg(f.type), og, f.name, ub, c.name, '' if (f.container or gr == '') else '!', gr, '' if f.contain else '!', '!' if (f.contain or f.container) else '', gr)
        b += '\n'
    if p.enums:
        b += '\t\t// Initialize enums and add enum literals\n'
        for e in p.enums:
            imp.add(p.java + '.' + e.name)
            b += '\t\tinitEEnum(%sEEnum, %s.class, "%s");\n' % (var(e.name), e.name, e.name)
            for n, v, l in e.lits: b += '\t\taddEEnumLiteral(%sEEnum, %s.%s);\n' % (var(e.name), e.name, elit(e, n))
            b += '\n'
    b += '\t\t// Create resource\n\t\tcreateResource(eNS_URI);\n'
    if getattr(p, 'xml', False):
        b += '\n\t\t// Create annotations\n\t\t// http:///org/eclipse/emf/ecore/util/ExtendedMetaData\n\t\tcreateExtendedMetaDataAnnotations();\n\t}\n\n'
        b += '\t/**\n\t * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>: the XML names of the\n\t * classes and features.\n\t * @generated\n\t */\n\tprotected void createExtendedMetaDataAnnotations() {\n\t\tString source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";\n'
        for c in p.classes:
            mixed = any(f.type == 'FeatureMap' for f in all_feats(c))   # a subclass of a mixed content class is one too
            simple = any(getattr(f, 'simple', False) for f in c.feats)
            if p.xml == 'mixed' and not mixed: continue   # only its mixed content classes: what their feature maps may hold
            kind = 'mixed' if mixed else ('simple' if simple else 'elementOnly')
            b += '\t\taddAnnotation\n\t\t  (%sEClass,\n\t\t   source,\n\t\t   new String[] {\n\t\t\t "name", "%s",\n\t\t\t "kind", "%s"\n\t\t   });\n' % (var(c.name), '' if c.name == 'DocumentRoot' else c.name[0].lower() + c.name[1:], kind)
            for f in c.feats:
                if f.type == 'FeatureMap': kv = ['kind', 'elementWildcard', 'name', ':mixed']
                elif getattr(f, 'simple', False): kv = ['name', ':0', 'kind', 'simple']
                elif f.kind == 'attr' and not f.many: kv = ['kind', 'attribute', 'name', f.name]
                else: kv = ['kind', 'element', 'name', f.name, 'namespace', '##targetNamespace']
                if getattr(f, 'group', None): kv += ['group', '#' + f.group]
                b += '\t\taddAnnotation\n\t\t  (get%s_%s(),\n\t\t   source,\n\t\t   new String[] {\n%s\n\t\t   });\n' % (c.name, cap(f.name), ',\n'.join('\t\t\t "%s", "%s"' % (kv[i], kv[i+1]) for i in range(0, len(kv), 2)))
        b += '\t}\n\n} //%sImpl\n' % P
    else:
        b += '\t}\n\n} //%sImpl\n' % P
    write(os.path.join(root, cur.replace('.', '/'), P + 'Impl.java'), cur, imp, b)

    # Factory
    imp = {'org.eclipse.emf.ecore.EFactory'}; cur = p.java; F = p.facI
    b = '/**\n * The <b>Factory</b> for the model.\n * @see %s.%s\n * @generated\n */\npublic interface %s extends EFactory {\n\t%s eINSTANCE = %s.impl.%sImpl.init();\n\n' % (p.java, P, F, F, p.java, F)
    for c in p.classes:
        if not c.abstract and not getattr(c, 'mapentry', None): b += '\t%s create%s();\n\n' % (c.name, c.name)
    b += '\t%s get%s();\n\n} //%s\n' % (P, P, F)
    write(os.path.join(root, cur.replace('.', '/'), F + '.java'), cur, imp, b)
    imp = {'org.eclipse.emf.ecore.EClass', 'org.eclipse.emf.ecore.EObject', 'org.eclipse.emf.ecore.EPackage', 'org.eclipse.emf.ecore.impl.EFactoryImpl',
           'org.eclipse.emf.ecore.plugin.EcorePlugin', p.java + '.' + P, p.java + '.' + F}
    cur = p.java + '.impl'
    b = '/**\n * An implementation of the model <b>Factory</b>.\n * @generated\n */\npublic class %sImpl extends EFactoryImpl implements %s {\n' % (F, F)
    b += ('\tpublic static %s init() {\n\t\ttry {\n\t\t\t%s the%s = (%s)EPackage.Registry.INSTANCE.getEFactory(%s.eNS_URI);\n\t\t\tif (the%s != null) {\n\t\t\t\treturn the%s;\n\t\t\t}\n\t\t}\n'
          '\t\tcatch (Exception exception) {\n\t\t\tEcorePlugin.INSTANCE.log(exception);\n\t\t}\n\t\treturn new %sImpl();\n\t}\n\n\tpublic %sImpl() {\n\t\tsuper();\n\t}\n\n') % (F, F, F, F, P, F, F, F, F)
    b += '\t@Override\n\tpublic EObject create(EClass eClass) {\n\t\tswitch (eClass.getClassifierID()) {\n'
    for c in p.classes:
        if not c.abstract: b += '\t\t\tcase %s.%s: return %screate%s();\n' % (P, upper(c.name), '(EObject)' if getattr(c, 'mapentry', None) else '', c.name)
    b += '\t\t\tdefault:\n\t\t\t\tthrow new IllegalArgumentException("The class \'" + eClass.getName() + "\' is not a valid classifier");\n\t\t}\n\t}\n\n'
    if p.enums:
        imp.add('org.eclipse.emf.ecore.EDataType')
        b += '\t@Override\n\tpublic Object createFromString(EDataType eDataType, String initialValue) {\n\t\tswitch (eDataType.getClassifierID()) {\n'
        for e in p.enums: b += '\t\t\tcase %s.%s:\n\t\t\t\treturn create%sFromString(eDataType, initialValue);\n' % (P, upper(e.name), e.name)
        b += '\t\t\tdefault:\n\t\t\t\tthrow new IllegalArgumentException("The datatype \'" + eDataType.getName() + "\' is not a valid classifier");\n\t\t}\n\t}\n\n'
        b += '\t@Override\n\tpublic String convertToString(EDataType eDataType, Object instanceValue) {\n\t\tswitch (eDataType.getClassifierID()) {\n'
        for e in p.enums: b += '\t\t\tcase %s.%s:\n\t\t\t\treturn convert%sToString(eDataType, instanceValue);\n' % (P, upper(e.name), e.name)
        b += '\t\t\tdefault:\n\t\t\t\tthrow new IllegalArgumentException("The datatype \'" + eDataType.getName() + "\' is not a valid classifier");\n\t\t}\n\t}\n\n'
    for c in p.classes:
        if c.abstract: continue
        if getattr(c, 'mapentry', None):
            imp.add('java.util.Map'); imp.update(c.mapimports)
            b += '\tpublic Map.Entry<%s> create%s() {\n\t\t%sImpl %s = new %sImpl();\n\t\treturn %s;\n\t}\n\n' % (c.mapentry, c.name, c.name, lowfirst(c.name), c.name, lowfirst(c.name))
            continue
        imp.add(p.java + '.' + c.name)
        b += '\tpublic %s create%s() {\n\t\t%sImpl %s = new %sImpl();\n\t\treturn %s;\n\t}\n\n' % (c.name, c.name, c.name, safe(lowfirst(c.name)), c.name, safe(lowfirst(c.name)))
    for e in p.enums:
        imp.add(p.java + '.' + e.name)
        b += ('\tpublic %s create%sFromString(EDataType eDataType, String initialValue) {\n\t\t%s result = %s.get(initialValue);\n'
              '\t\tif (result == null) throw new IllegalArgumentException("The value \'" + initialValue + "\' is not a valid enumerator of \'" + eDataType.getName() + "\'");\n\t\treturn result;\n\t}\n\n'
              '\tpublic String convert%sToString(EDataType eDataType, Object instanceValue) {\n\t\treturn instanceValue == null ? null : instanceValue.toString();\n\t}\n\n') % (e.name, e.name, e.name, e.name, e.name)
    b += '\tpublic %s get%s() {\n\t\treturn (%s)getEPackage();\n\t}\n\n} //%sImpl\n' % (P, P, P, F)
    write(os.path.join(root, cur.replace('.', '/'), F + 'Impl.java'), cur, imp, b)

def generate(p, root):
    Classifiers.current = p
    HEADER[0] = getattr(p, 'header', None)
    for c in p.classes: gen_iface(c, root); gen_impl(c, root)
    for e in p.enums: gen_enum(e, root)
    gen_package(p, root)
PRIM['BigInteger'] = ('java.math.BigInteger','ecorePackage.getEBigInteger()','null')
PRIM['FeatureMap'] = ('FeatureMap','ecorePackage.getEFeatureMapEntry()','null')

def ancestors_ordered(c):
    """c's supertypes, nearest first (EMF switch order), my classes and the data tools ones"""
    res = []; queue = list(c.supers)
    while queue:
        n = queue.pop(0)
        if n in res: continue
        res.append(n)
        queue += ALL[n].supers if n in ALL else DTPSUP.get(n, [])
    return [n for n in res if (n in ALL or n in DTP) and n not in ('EObject', 'ENamedElement')]

def gen_util(p, root):
    Classifiers.current = p
    cur = p.java + '.util'; P = p.pkgI; pre = p.prefix
    imp = {'org.eclipse.emf.ecore.EObject', 'org.eclipse.emf.ecore.EPackage', 'org.eclipse.emf.ecore.util.Switch', p.java + '.' + P}
    used = []
    b = '/**\n * The <b>Switch</b> for the model\'s inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls\n * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,\n * until one returns a non-null result.\n * @generated\n */\npublic class %sSwitch<T> extends Switch<T> {\n' % pre
    b += '\tprotected static %s modelPackage;\n\n\tpublic %sSwitch() {\n\t\tif (modelPackage == null) {\n\t\t\tmodelPackage = %s.eINSTANCE;\n\t\t}\n\t}\n\n' % (P, pre, P)
    b += '\t@Override\n\tprotected boolean isSwitchFor(EPackage ePackage) {\n\t\treturn ePackage == modelPackage;\n\t}\n\n'
    b += '\t@Override\n\tprotected T doSwitch(int classifierID, EObject theEObject) {\n\t\tswitch (classifierID) {\n'
    for c in p.classes:
        v = safe(lowfirst(c.name)); ct = c.name
        if getattr(c, 'mapentry', None):   # a map entry is its Map.Entry
            ct = 'Map.Entry<%s>' % c.mapentry; imp.add('java.util.Map'); imp.update(c.mapimports)
            b += '\t\t\tcase %s.%s: {\n\t\t\t\t@SuppressWarnings("unchecked") %s %s = (%s)theEObject;\n\t\t\t\tT result = case%s(%s);\n' % (P, upper(c.name), ct, v, ct, c.name, v)
        else:
            imp.add(p.java + '.' + c.name)
            b += '\t\t\tcase %s.%s: {\n\t\t\t\t%s %s = (%s)theEObject;\n\t\t\t\tT result = case%s(%s);\n' % (P, upper(c.name), c.name, v, c.name, c.name, v)
        for a in ancestors_ordered(c):
            b += '\t\t\t\tif (result == null) result = case%s(%s);\n' % (a, v)
            if a not in used: used.append(a)
        b += '\t\t\t\tif (result == null) result = defaultCase(theEObject);\n\t\t\t\treturn result;\n\t\t\t}\n'
    b += '\t\t\tdefault: return defaultCase(theEObject);\n\t\t}\n\t}\n\n'
    allc = [c.name for c in p.classes] + [a for a in used if a not in [c.name for c in p.classes]]
    def argt(n):   # the case method's parameter type
        o = ALL[n] if n in ALL else None
        if o is not None and getattr(o, 'mapentry', None):
            imp.add('java.util.Map'); imp.update(o.mapimports); return 'Map.Entry<%s>' % o.mapentry
        return jtype(n, imp, cur)
    for n in allc:
        b += '\tpublic T case%s(%s object) {\n\t\treturn null;\n\t}\n\n' % (n, argt(n))
    b += '\t@Override\n\tpublic T defaultCase(EObject object) {\n\t\treturn null;\n\t}\n\n} //%sSwitch\n' % pre
    write(os.path.join(root, cur.replace('.', '/'), pre + 'Switch.java'), cur, imp, b)

    imp = {'org.eclipse.emf.common.notify.Adapter', 'org.eclipse.emf.common.notify.Notifier', 'org.eclipse.emf.common.notify.impl.AdapterFactoryImpl',
           'org.eclipse.emf.ecore.EObject', p.java + '.' + P}
    b = '/**\n * The <b>Adapter Factory</b> for the model: a create method for each class of the model.\n * @generated\n */\npublic class %sAdapterFactory extends AdapterFactoryImpl {\n' % pre
    b += '\tprotected static %s modelPackage;\n\n\tpublic %sAdapterFactory() {\n\t\tif (modelPackage == null) {\n\t\t\tmodelPackage = %s.eINSTANCE;\n\t\t}\n\t}\n\n' % (P, pre, P)
    b += ('\t@Override\n\tpublic boolean isFactoryForType(Object object) {\n\t\tif (object == modelPackage) {\n\t\t\treturn true;\n\t\t}\n'
          '\t\tif (object instanceof EObject) {\n\t\t\treturn ((EObject)object).eClass().getEPackage() == modelPackage;\n\t\t}\n\t\treturn false;\n\t}\n\n')
    b += '\tprotected %sSwitch<Adapter> modelSwitch =\n\t\tnew %sSwitch<Adapter>() {\n' % (pre, pre)
    for n in allc:
        b += '\t\t\t@Override\n\t\t\tpublic Adapter case%s(%s object) {\n\t\t\t\treturn create%sAdapter();\n\t\t\t}\n' % (n, argt(n), n)
    b += '\t\t\t@Override\n\t\t\tpublic Adapter defaultCase(EObject object) {\n\t\t\t\treturn createEObjectAdapter();\n\t\t\t}\n\t\t};\n\n'
    b += '\t@Override\n\tpublic Adapter createAdapter(Notifier target) {\n\t\treturn modelSwitch.doSwitch((EObject)target);\n\t}\n\n'
    for n in allc:
        b += '\tpublic Adapter create%sAdapter() {\n\t\treturn null;\n\t}\n\n' % n
    b += '\tpublic Adapter createEObjectAdapter() {\n\t\treturn null;\n\t}\n\n} //%sAdapterFactory\n' % pre
    write(os.path.join(root, cur.replace('.', '/'), pre + 'AdapterFactory.java'), cur, imp, b)

def gen_entry_impl(c, root):
    """the implementation of a map entry class: its key and value features, as an EMap's entry"""
    p = c.pkg; cur = p.java + '.impl'; P = p.pkgI; U = upper(c.name)
    imp = {'org.eclipse.emf.common.notify.Notification', 'org.eclipse.emf.common.util.BasicEMap', 'org.eclipse.emf.common.util.EMap',
           'org.eclipse.emf.ecore.EClass', 'org.eclipse.emf.ecore.EObject', 'org.eclipse.emf.ecore.impl.ENotificationImpl',
           'org.eclipse.emf.ecore.impl.EObjectImpl', 'org.eclipse.emf.ecore.InternalEObject', 'org.eclipse.emf.common.notify.NotificationChain',
           'org.eclipse.emf.ecore.util.InternalEList', 'java.util.Collection', p.java + '.' + P}
    imp.update(c.mapimports)
    K, V = [x.strip() for x in c.mapentry.split(',', 1)]
    key, val = c.feats[0], c.feats[1]
    b = '/**\n * An implementation of the model object \'<em><b>%s</b></em>\' (a map entry).\n * @generated\n */\n' % c.name
    b += 'public class %sImpl extends EObjectImpl implements BasicEMap.Entry<%s> {\n' % (c.name, c.mapentry)
    b += '\tprotected %s key;\n\n\tprotected %s value;\n\n\tprotected int hash = -1;\n\n\tprotected %sImpl() {\n\t\tsuper();\n\t}\n\n' % (K, V, c.name)
    b += '\t@Override\n\tprotected EClass eStaticClass() {\n\t\treturn %s.Literals.%s;\n\t}\n\n' % (P, U)
    b += '\tpublic %s getTypedKey() {\n\t\treturn key;\n\t}\n\n\tpublic void setTypedKey(%s newKey) {\n\t\t%s oldKey = key;\n\t\tkey = newKey;\n\t\tif (eNotificationRequired())\n\t\t\teNotify(new ENotificationImpl(this, Notification.SET, %s.%s__KEY, oldKey, key));\n\t}\n\n' % (K, K, K, P, U)
    if val.many:
        vt = jtype(val.type, imp, cur)
        if val.kind == 'ref' and val.contain: lt = 'EObjectContainmentEList'
        elif val.kind == 'ref': lt = 'EObjectResolvingEList'
        else: lt = 'EDataTypeUniqueEList'
        imp.add('org.eclipse.emf.ecore.util.' + lt)
        b += '\tpublic %s getTypedValue() {\n\t\tif (value == null) {\n\t\t\tvalue = new %s<%s>(%s.class, this, %s.%s__VALUE);\n\t\t}\n\t\treturn value;\n\t}\n\n' % (V, lt, BOX.get(vt, vt), BOX.get(vt, vt), P, U)
        b += '\t@SuppressWarnings("unchecked")\n\tpublic void setTypedValue(Object newValue) {\n\t\tgetTypedValue().clear();\n\t\tif (newValue != null) getTypedValue().addAll((Collection)newValue);\n\t}\n\n'
    else:
        b += '\tpublic %s getTypedValue() {\n\t\treturn value;\n\t}\n\n\tpublic void setTypedValue(Object newValue) {\n\t\t%s oldValue = value;\n\t\tvalue = (%s)newValue;\n\t\tif (eNotificationRequired())\n\t\t\teNotify(new ENotificationImpl(this, Notification.SET, %s.%s__VALUE, oldValue, value));\n\t}\n\n' % (V, V, V, P, U)
    if val.kind == 'ref' and val.contain:
        b += '\t@Override\n\tpublic NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {\n\t\tif (featureID == %s.%s__VALUE) {\n' % (P, U)
        b += ('\t\t\treturn ((InternalEList<?>)getTypedValue()).basicRemove(otherEnd, msgs);\n' if val.many else '\t\t\tvalue = null;\n\t\t\treturn msgs;\n')
        b += '\t\t}\n\t\treturn super.eInverseRemove(otherEnd, featureID, msgs);\n\t}\n\n'
    b += '\t@Override\n\tpublic Object eGet(int featureID, boolean resolve, boolean coreType) {\n\t\tif (featureID == %s.%s__KEY) return getTypedKey();\n\t\tif (featureID == %s.%s__VALUE) return getTypedValue();\n\t\treturn super.eGet(featureID, resolve, coreType);\n\t}\n\n' % (P, U, P, U)
    b += '\t@Override\n\tpublic void eSet(int featureID, Object newValue) {\n\t\tif (featureID == %s.%s__KEY) { setTypedKey((%s)newValue); return; }\n\t\tif (featureID == %s.%s__VALUE) { setTypedValue(newValue); return; }\n\t\tsuper.eSet(featureID, newValue);\n\t}\n\n' % (P, U, K, P, U)
    b += '\t@Override\n\tpublic void eUnset(int featureID) {\n\t\tif (featureID == %s.%s__KEY) { setTypedKey(null); return; }\n\t\tif (featureID == %s.%s__VALUE) { setTypedValue(null); return; }\n\t\tsuper.eUnset(featureID);\n\t}\n\n' % (P, U, P, U)
    b += '\t@Override\n\tpublic boolean eIsSet(int featureID) {\n\t\tif (featureID == %s.%s__KEY) return key != null;\n\t\tif (featureID == %s.%s__VALUE) return value != null%s;\n\t\treturn super.eIsSet(featureID);\n\t}\n\n' % (P, U, P, U, ' && !value.isEmpty()' if val.many else '')
    b += '\tpublic int getHash() {\n\t\tif (hash == -1) {\n\t\t\tObject theKey = getKey();\n\t\t\thash = (theKey == null ? 0 : theKey.hashCode());\n\t\t}\n\t\treturn hash;\n\t}\n\n'
    b += '\tpublic void setHash(int hash) {\n\t\tthis.hash = hash;\n\t}\n\n\tpublic %s getKey() {\n\t\treturn getTypedKey();\n\t}\n\n\tpublic void setKey(%s key) {\n\t\tsetTypedKey(key);\n\t}\n\n' % (K, K)
    b += '\tpublic %s getValue() {\n\t\treturn getTypedValue();\n\t}\n\n\tpublic %s setValue(%s value) {\n\t\t%s oldValue = getValue();\n\t\tsetTypedValue(value);\n\t\treturn oldValue;\n\t}\n\n' % (V, V, V, V)
    b += '\t@SuppressWarnings("unchecked")\n\tpublic EMap<%s> getEMap() {\n\t\tEObject container = eContainer();\n\t\treturn container == null ? null : (EMap<%s>)container.eGet(eContainmentFeature());\n\t}\n\n} //%sImpl\n' % (c.mapentry, c.mapentry, c.name)
    write(os.path.join(root, cur.replace('.', '/'), c.name + 'Impl.java'), cur, imp, b)
