# Stand-in for the export file model of the test data management product that the optim parts write to
# (com.ibm.nex.model.oef), served by no registry: only the classes, features and choices 422_core's
# export generator sets. Written to stubs/nex-model.
from gen import *
S='String'; I='int'
def yn(n): return A(n, 'YesNoChoice')
oef = Pkg('com.ibm.nex.model.oef', 'OEF', 'oef', 'http:///com/ibm/nex/model/oef.ecore', 'oef', [
 C('Column', [], [A('name'), yn('displayed'), A('headingDisplay','NameLabelChoice'), A('headingPosition','LeftCenterRightChoice'), yn('nativeLOB'), yn('extract')]),
 C('Table', [], [A('name'), yn('reference'), yn('deleteAfterArchive'), yn('extractUncommittedRows'), A('predicateOperator','AndOrChoice'),
   A('variableDelimiter','char'), yn('columnsModified'), A('whereClause'), A('extractLimit',I), R('columns','Column',many=True,contain=True)]),
 C('AccessDefinitionRelationship', [], [A('name'), A('status','Status'), A('usage','DormantInitialSelectedChoice'), yn('question1'), yn('question2'),
   A('limit',I), A('type'), A('parentTableName'), A('parentTableAccess','DefaultKeyScanChoice'), A('parentKeyLimit',I), A('childTableName'),
   A('childTableAccess','DefaultKeyScanChoice'), A('childKeyLimit',I)]),
 C('PointAndShootState', [], [A('type','NoneLocalNamedChoice')]),
 C('AccessDefinition', [], [A('name'), A('defaultQualifier'), A('startTableName'), yn('dynamicallyAddTables'), yn('modifySelectionCriteria'),
   yn('saveDefinitionChanges'), yn('useNew'), R('pointAndShootState','PointAndShootState',contain=True), R('tables','Table',many=True,contain=True),
   R('relationships','AccessDefinitionRelationship',many=True,contain=True)]),
 C('ColumnAssignment', [], [A('left'), A('right')]),
 C('Relationship', [], [A('name'), A('childTableName'), A('parentTableName'), R('columnAssignments','ColumnAssignment',many=True,contain=True)]),
 C('TableAssignment', [], [A('left'), A('right'), A('columnMapName')]),
 C('TableMap', [], [A('name'), A('sourceQualifier1'), A('sourceQualifier2'), A('validationRule','MoveCompareChoice'), A('sourceType1','MapSourceType'),
   A('sourceValue1'), A('sourceType2','MapSourceType'), R('tableAssignments','TableAssignment',many=True,contain=True)]),
 C('ColumnMap', [], [A('name'), A('extractFileName'), A('sourceTableName'), A('destinationTableName'), A('validationRule','MoveCompareChoice'),
   R('columnAssignments','ColumnAssignment',many=True,contain=True)]),
 C('ExtractRequest', [], [A('name'), A('extractFileName'), A('extractSourceType','DataObjectsBothChoice'), yn('compressFile'), yn('generateStatisticalReport'),
   yn('processFileAttachments'), A('rowLimit',I), A('databaseConnectionCount',I), A('accessDefinitionName'), yn('overrideAccessDefinitionPointAndShootList'),
   yn('ignoreUnknownObjects'), yn('alwaysPromptForVariableValuesAtRunTime'), A('pointAndShootStartTable'),
   R('pointAndShootState','PointAndShootState',contain=True)] + [yn('include' + n) for n in ('AliasesAndSynonyms', 'Assemblies', 'Defaults',
   'Functions', 'Indexes', 'Packages', 'PartitionFunctions', 'PartitionSchemes', 'PrimaryKeys', 'Procedures', 'Relationships', 'Rules', 'Sequences',
   'Triggers', 'UserDefinedTypes', 'Views')] + [A('objectDefaultQualifier')]),
 C('CurrencyOptions', [], [A('defaultTableName')]),
 C('Aging', [], [A('ageType','AgeType'), A('multiple',I), A('calendar'), A('pivot',I), yn('invalidDates'), yn('skippedDates')]),
 C('ReportOptions', [], [A('reportErrors','TrueFalseChoice'), A('maximumErrorsPerExecution',I), A('maximumErrorsPerTable',I),
   A('reportAgingSummary','TrueFalseChoice'), A('reportInvalidDates','TrueFalseChoice'), A('reportSkippedDates','TrueFalseChoice')]),
 C('InsertTableSettings', [], [A('name'), yn('deleteBeforeInsertMethod'), A('insertMethod','InsertTableMethod')]),
 C('InsertRequest', [], [A('name'), A('tableMapName'), A('discardRowLimit',I), A('commitFrequency',I), A('sourceFileName'), A('controlFileName'),
   yn('alwaysShowTableMapBeforeExecution'), yn('lockTables'), A('insertMethod','InsertProcessMethod'),
   A('deleteBeforeInsertMethod','DeleteBeforeInsertProcessMethod'), yn('alwaysShowCreateBeforeExecution'), A('disableTriggers','AlwaysNeverPromptChoice'),
   A('disableConstraints','AlwaysNeverPromptChoice'), yn('deleteControlFileIfSuccessful'), R('currencyOptions','CurrencyOptions',contain=True),
   yn('processFileAttachments'), R('functionAging','Aging',contain=True), R('globalAging','Aging',contain=True),
   R('reportOptions','ReportOptions',contain=True), R('tableSettings','InsertTableSettings',many=True,contain=True)]),
], [
 E('YesNoChoice', ['NO','YES']), E('TrueFalseChoice', ['FALSE','TRUE']), E('NameLabelChoice', ['NAME','LABEL']),
 E('LeftCenterRightChoice', ['LEFT','CENTER','RIGHT']), E('AndOrChoice', ['AND','OR']), E('Status', ['KNOWN','UNKNOWN']),
 E('DormantInitialSelectedChoice', ['DORMANT','INITIAL','SELECTED']), E('DefaultKeyScanChoice', ['DEFAULT','KEY','SCAN']),
 E('NoneLocalNamedChoice', ['NONE','LOCAL','NAMED']), E('MoveCompareChoice', ['MOVE','COMPARE']),
 E('MapSourceType', ['NAMED_ACCESS_DEFINITION','DATABASE_TABLE']), E('DataObjectsBothChoice', ['DATA','OBJECTS','BOTH']),
 E('InsertProcessMethod', ['INSERT','UPDATE','BOTH']), E('DeleteBeforeInsertProcessMethod', ['NONE','DELETE']),
 E('AlwaysNeverPromptChoice', ['ALWAYS','NEVER','PROMPT']), E('AgeType', ['NONE','INCREMENTAL','EXPLICIT']),
 E('InsertTableMethod', ['INSERT','UPDATE','BOTH']),
], generic=True)
oef.header = '// Stand-in for %s of the test data management export file model (served by no registry).\n'
register(oef)
