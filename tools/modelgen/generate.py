#!/usr/bin/env python3
# Writes the data models' Java (EMF generated style) from the specs here into their parts.
# Run from the project's root: python3 tools/modelgen/generate.py   (dtp_hier.txt and gmf_hier.txt
# list the served SQL and notation models' interfaces and supertypes, from javap).
import os, sys, glob, shutil
HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
from spec_adm import *

ROOT = os.path.abspath(os.path.join(HERE, '..', '..'))
PARTS = [(db2, '633_db2'), (luw, '634_luw'), (zs, '635_zSeries'), (iseries, '636_iSeries'), (ora, '637_oracle'),
         (cac, '638_cac'), (dim, '639_dimensional'), (inf_storage, '640_informix'), (inf_schema, '640_informix'),
         (inf_tables, '640_informix'), (inf_constraints, '640_informix'), (inf, '640_informix'),
         (rext, '641_extensions'), (tera, '642_teradata'), (dn, '643_datanotation'), (blast, '644_BlastWrapper'),
         (orawr, '645_OracleWrapper'), (cmd, '656_commands'), (ddl, '657_ddl'), (ddlluw, '657_ddl'), (ddlcmd, '657_ddl'),
         (sqlxml, 'stubs/sqlxml-query'), (qdb2, '658_query'), (qluw, '658_query'), (vol, '659_volumetrics'), (sqlsrv, '661_sqlserver')]
for p, part in PARTS:
    root = os.path.join(ROOT, part, 'src', 'main', 'java')
    d = os.path.join(root, p.java.replace('.', '/'))
    shutil.rmtree(os.path.join(d, 'impl'), ignore_errors=True)
    for f in glob.glob(os.path.join(d, '*.java')): os.remove(f)
    generate(p, root)
gen_util(db2, os.path.join(ROOT, '633_db2', 'src', 'main', 'java'))
gen_util(dim, os.path.join(ROOT, '639_dimensional', 'src', 'main', 'java'))
for p, part in ((cmd, '656_commands'), (ddlluw, '657_ddl'), (ddlcmd, '657_ddl')):
    gen_util(p, os.path.join(ROOT, part, 'src', 'main', 'java'))
# the administration command models: only the files 017_admincommands does not hold
KEEP[0] = True
for p in adm:
    generate(p, ADMROOT)
    gen_util(p, ADMROOT)
KEEP[0] = False
# the classic data server model: only the files 089_cacserver does not hold
from spec_cacserver import cacserver
KEEP[0] = True
generate(cacserver, os.path.join(ROOT, '089_cacserver', 'src', 'main', 'java'))
gen_util(cacserver, os.path.join(ROOT, '089_cacserver', 'src', 'main', 'java'))
KEEP[0] = False
# the classic IDMS model: only the files 087_classicIDMS does not hold
from spec_classicidms import classicidms
KEEP[0] = True
generate(classicidms, os.path.join(ROOT, '087_classicIDMS', 'src', 'main', 'java'))
KEEP[0] = False
# the mart advisor's workload model: only the files 051_model does not hold; a map entry's instance class is Map.Entry
from spec_advisor import advisor
KEEP[0] = True
generate(advisor, os.path.join(ROOT, '051_model', 'src', 'main', 'java'))
KEEP[0] = False
import re as _re
_p = os.path.join(ROOT, '051_model', 'src', 'main', 'java', 'com', 'ibm', 'datatools', 'aqt', 'advisor', 'model', 'impl', 'ModelPackageImpl.java')
_s = open(_p).read()
_s = _re.sub(r'import com\.ibm\.datatools\.aqt\.advisor\.model\.EStringTo\w+MapEntry;\n', '', _s)
_s = _re.sub(r'(initEClass\(\w+, )EStringTo\w+MapEntry\.class(, "\w+", !IS_ABSTRACT, !IS_INTERFACE, )IS_GENERATED_INSTANCE_CLASS', r'\1Map.Entry.class\2!IS_GENERATED_INSTANCE_CLASS', _s)
_s = _re.sub(r'EStringTo\w+MapEntry\.class', 'Map.Entry.class', _s)
if 'import java.util.Map;' not in _s: _s = _s.replace('import org.eclipse', 'import java.util.Map;\n\nimport org.eclipse', 1)
open(_p, 'w').write(_s)
# the test data management export model's stand-in (stubs/nex-model)
from spec_nex import oef, oim, distributed
for _p in (oef, oim, distributed): generate(_p, os.path.join(ROOT, "stubs", "nex-model", "src", "main", "java"))
# the older schema, routine and query models the project migration reads (003_ibm)
from spec_rdbschema import rdb, rl, sqlq
for _p in (rdb, rl, sqlq):
    _d = os.path.join(ROOT, '003_ibm', 'src', 'main', 'java', _p.java.replace('.', '/'))
    shutil.rmtree(os.path.join(_d, 'impl'), ignore_errors=True)
    for f in glob.glob(os.path.join(_d, '*.java')): os.remove(f)
    generate(_p, os.path.join(ROOT, '003_ibm', 'src', 'main', 'java'))
    gen_util(_p, os.path.join(ROOT, '003_ibm', 'src', 'main', 'java'))
# the older SQL query model (sqlquery2): only the files 003_ibm does not hold
from spec_sqlquery2 import sq2
KEEP[0] = True
generate(sq2, os.path.join(ROOT, '003_ibm', 'src', 'main', 'java'))
gen_util(sq2, os.path.join(ROOT, '003_ibm', 'src', 'main', 'java'))
KEEP[0] = False
# the multidimensional model and its cubing metadata model (960_multidimensional)
from spec_mdm import mdm, cub, postprocess
from spec_cognos import cognos
# this model has a class named Object: the primitive Object that spec_adm adds stands aside while it is generated
_obj = PRIM.pop('Object', None)
_root = os.path.join(ROOT, '960_multidimensional', 'src', 'main', 'java')
for _p in (mdm, cub, cognos):
    _d = os.path.join(_root, _p.java.replace('.', '/'))
    shutil.rmtree(os.path.join(_d, 'impl'), ignore_errors=True)
    shutil.rmtree(os.path.join(_d, 'util'), ignore_errors=True)
    for f in glob.glob(os.path.join(_d, '*.java')): os.remove(f)
for _p in (mdm, cub, cognos):
    generate(_p, _root)
    gen_util(_p, _root)
postprocess(_root)
if _obj: PRIM['Object'] = _obj
