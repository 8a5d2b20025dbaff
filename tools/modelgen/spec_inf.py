from spec_dim import *
S='String'; B='boolean'; I='int'
inf_storage = Pkg('com.ibm.db.models.informix.storage', 'Storage', 'storage', 'http:///com/ibm/db/models/informix/storage.ecore', 'InformixStorage', [
 C('InformixStorageSpace', ['SQLObject'], [R('tables','InformixTable',many=True,opp='storageSpace'), R('database','InformixDatabase',container=True,opp='dbspaces')]),
])
register(inf_storage)
inf_schema = Pkg('com.ibm.db.models.informix.schema', 'Schema', 'schema', 'http:///com/ibm/db/models/informix/schema.ecore', 'InformixSchema', [
 C('InformixDatabase', ['Database'], [A('logging',B), R('dbspaces','InformixStorageSpace',many=True,contain=True,opp='database')],
   ops=[dict(sig='InformixStorageSpace getDbspace(String name)', imports=['com.ibm.db.models.informix.storage.InformixStorageSpace'],
     body='\t\t// The database\'s storage space of that name, or null.\n\t\tfor (Object o : getDbspaces()) {\n\t\t\tInformixStorageSpace space = (InformixStorageSpace)o;\n\t\t\tif (name != null && name.equals(space.getName())) return space;\n\t\t}\n\t\treturn null;')]),
])
register(inf_schema)
inf_tables = Pkg('com.ibm.db.models.informix.tables', 'Tables', 'tables', 'http:///com/ibm/db/models/informix/tables.ecore', 'InformixTables', [
 C('InformixTable', ['PersistentTable'], [A('firstExtentSize',I), A('nextExtentSize',I), R('fragments','InformixFragment',many=True,contain=True,opp='table'),
   A('distributionScheme','InformixDistributionScheme'), A('lockMode',I), A('rawType',B), A('locked',B), R('storageSpace','InformixStorageSpace',opp='tables')]),
 C('InformixFragment', ['SQLObject'], [R('dbspace','InformixStorageSpace'), R('table','InformixTable',container=True,opp='fragments')]),
 C('InformixExpressionFragment', ['InformixFragment'], [A('remainder',B), A('expression')]),
 C('InformixTrigger', ['Trigger'], [A('disabled',B), R('beforeActionStmt','SQLStatement',many=True,contain=True), R('beforeWhenCondition','SearchCondition',contain=True),
   R('foreachActionStmt','SQLStatement',many=True,contain=True), R('foreachWhenCondition','SearchCondition',contain=True),
   R('afterActionStmt','SQLStatement',many=True,contain=True), R('afterWhenCondition','SearchCondition',contain=True)]),
], enums=[E('InformixDistributionScheme', ['NONE','ROUND_ROBIN','EXPRESSION'])])
register(inf_tables)
inf_constraints = Pkg('com.ibm.db.models.informix.constraints', 'Constraints', 'constraints', 'http:///com/ibm/db/models/informix/constraints.ecore', 'InformixConstraints', [
 C('InformixTableConstraint', ['TableConstraint'], [A('constraintMode',I)], abstract=True),
 C('InformixUniqueConstraint', ['UniqueConstraint','InformixTableConstraint'], []),
 C('InformixPrimaryKey', ['PrimaryKey','InformixTableConstraint'], []),
 C('InformixForeignKey', ['ForeignKey','InformixTableConstraint'], []),
 C('InformixCheckConstraint', ['CheckConstraint','InformixTableConstraint'], []),
 C('InformixIndex', ['Index'], [R('storageSpace','InformixStorageSpace')]),
])
register(inf_constraints)
inf = Pkg('com.ibm.db.models.informix', 'InformixModel', 'informix', 'http:///com/ibm/db/models/informix/informix.ecore', 'InformixModel', [
 C('InformixSynonym', ['Table'], [R('table','Table'), A('type','InformixSynonymType')]),
], enums=[E('InformixSynonymType', ['PUBLIC','PRIVATE'])])
register(inf)
