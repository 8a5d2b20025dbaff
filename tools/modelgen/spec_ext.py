from spec_inf import *
S='String'; B='boolean'; I='int'
rext = Pkg('com.ibm.db.models.db2.routine.extensions', 'DB2RoutineExtensions', 'extensions', 'http:///com/ibm/db/models/db2/routine/extensions.ecore', 'DB2RoutineExtensions', [
 C('DB2RoutineRun', ['DB2RoutineExtension'], [R('preExecution','DB2RoutineExecution',many=True,contain=True,opp='preRun'),
   R('postExecution','DB2RoutineExecution',many=True,contain=True,opp='postRun'), A('autoCommit',B), A('enablePre',B), A('enablePost',B)]),
 C('DB2zSeriesRoutineRun', ['DB2RoutineRun'], [A('collectionId')]),
 C('DB2RoutineExecution', ['SQLObject'], [A('statement'), R('sqlStatement','SQLStatement',contain=True),
   R('preRun','DB2RoutineRun',container=True,opp='preExecution'), R('postRun','DB2RoutineRun',container=True,opp='postExecution')]),
])
register(rext)
tera = Pkg('com.ibm.db.models.teradata', 'TeradataModel', 'teradata', 'http:///com/ibm/db/models/teradata/teradata.ecore', 'TeradataModel', [
 C('TeradataIndex', ['Index'], [R('partitionExpression','TeradataIndexPartitionExpression',contain=True)]),
 C('TeradataIndexPartitionExpression', ['SQLObject'], [A('value')],
   ops=[dict(sig='String getSQL()', body='\t\t// The expression\'s SQL text is its value.\n\t\treturn getValue();')]),
 C('TeradataColumn', ['Column'], [A('compress',B), A('compressValues')]),
 C('TeradataJoinIndex', ['DerivedTable'], []),
 C('TeradataDatabase', ['Database'], []),
 C('TeradataSchema', ['Schema'], []),
 C('TeradataTable', ['PersistentTable'], []),
])
register(tera)
