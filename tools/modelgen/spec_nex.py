# Stand-in for the export file model of the test data management product that parts 422-426 write to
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
# The distributed model of the test data management product (com.ibm.nex.model.oim and .oim.distributed), served by
# no registry: the classes and choices the export wizard of 426_ui sets, the shared choices and column assignment
# in oim, the rest in oim.distributed.
oim = Pkg('com.ibm.nex.model.oim', 'OIM', 'oim', 'http:///com/ibm/nex/model/oim.ecore', 'oim', [
 C('ColumnAssignment', [], [A('left'), A('right')]),
], [
 E('YesNoChoice', ['NO','YES']), E('TrueFalseChoice', ['FALSE','TRUE']), E('NameLabelChoice', ['NAME','LABEL']),
 E('LeftCenterRightChoice', ['LEFT','CENTER','RIGHT']), E('AndOrChoice', ['AND','OR']), E('MoveCompareChoice', ['MOVE','COMPARE']),
 E('DataObjectsBothChoice', ['DATA','OBJECTS','BOTH']), E('InsertProcessMethod', ['INSERT','UPDATE','BOTH']),
], generic=True)
oim.header = '// Stand-in for %s of the test data management distributed model (served by no registry).\n'
register(oim)
for _o in oim.classes + oim.enums: dict.__setitem__(ALL, _o.name, _o)   # the distributed model uses oim's, not oef's
_dist = {'Column', 'Table', 'AccessDefinitionRelationship', 'PointAndShootState', 'AccessDefinition', 'Relationship', 'TableAssignment',
         'TableMap', 'ColumnMap', 'ExtractRequest', 'CurrencyOptions', 'Aging', 'ReportOptions', 'InsertTableSettings', 'InsertRequest'}
def _copy(c):
    feats = []
    for f in c.feats:
        if c.name == 'ColumnMap' and f.name == 'extractFileName': f2 = A('sourceExtractFileName')
        elif f.kind == 'attr': f2 = A(f.name, f.type, many=f.many)
        else: f2 = R(f.name, 'ColumnMapEntryAssignment' if c.name == 'ColumnMap' and f.name == 'columnAssignments' else f.type, many=f.many, contain=f.contain)
        feats.append(f2)
    if c.name == 'InsertRequest': feats.append(A('commitDeleteMethod', 'CommitDeleteMethod'))
    return C(c.name, [], feats)
distributed = Pkg('com.ibm.nex.model.oim.distributed', 'Distributed', 'distributed', 'http:///com/ibm/nex/model/oim/distributed.ecore', 'distributed',
 [_copy(c) for c in oef.classes if c.name in _dist] + [C('ColumnMapEntryAssignment', [], [A('left'), A('right')])], [
 E('Status', ['KNOWN','UNKNOWN']), E('DormantInitialSelectedChoice', ['DORMANT','INITIAL','SELECTED']), E('DefaultKeyScanChoice', ['DEFAULT','KEY','SCAN']),
 E('NoneLocalNamedChoice', ['NONE','LOCAL','NAMED']), E('MapSourceType', ['NAMED_ACCESS_DEFINITION','DATABASE_TABLE']),
 E('DeleteBeforeInsertProcessMethod', ['NONE','ALL']), E('AlwaysNeverPromptChoice', ['ALWAYS','NEVER','PROMPT']),
 E('AgeType', ['NONE','INCREMENTAL','EXPLICIT']), E('InsertTableMethod', ['INSERT','UPDATE','BOTH']), E('CommitDeleteMethod', ['AFTEREACHTABLE','ATEND']),
], deps=[oim], generic=True)
distributed.header = '// Stand-in for %s of the test data management distributed model (served by no registry).\n'
register(distributed)
