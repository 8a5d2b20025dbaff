# The mart advisor's workload model (queries, blocks, tables, joins, predicates, unique indexes, AQTs, marts,
# and the string-keyed maps of the workload and query), as 051_model's ModelPackage declares it; 051 holds
# part of the generated Java.
from gen import *
def entry(name, value, contain):
    c = C(name, [], [A('key'), R('value', value, contain=contain)]); c.entry = True; return c
advisor = Pkg('com.ibm.datatools.aqt.advisor.model', 'Model', 'model', 'http:///com/ibm/datatools/aqt/advisor/model.ecore', 'com.ibm.datatools.aqt.advisor.model', [
 C('Query', [], [A('number'), R('predicates', 'Predicate', many=True, contain=True), A('numBlocks', 'int'), A('text'), A('numOffloadedBlocks', 'int'),
   A('STAT_EXEC', 'int'), A('STAT_EROW', 'int'), A('STAT_PROW', 'int'), A('STAT_ELAP', 'double'), A('STAT_CPU', 'double'), A('aggregateQuery', 'boolean'),
   A('explainText'), A('numBlocksBelowThreshold', 'int'), R('blocks', 'EStringToBlockMapEntry', many=True, contain=True),
   R('tables', 'Table', many=True, opp='queries'), R('joins', 'Join', many=True, opp='queries'), A('deltaSize', 'double')]),
 C('Workload', [], [A('name'), R('queries', 'EStringToQueryMapEntry', many=True, contain=True), R('tables', 'EStringToTableMapEntry', many=True, contain=True),
   R('joins', 'Join', many=True, contain=True), R('AQTs', 'EStringToAQTMapEntry', many=True, contain=True), R('blocks', 'EStringToBlockMapEntry', many=True, contain=True),
   R('marts', 'Mart', many=True, contain=True)],
   iface_extra='\t/**\n\t * The names of the columns the workload\'s queries read (kept with the workload, no feature of the model).\n\t */\n\tjava.util.TreeSet<String> getColumns();\n\n'),
 entry('EStringToQueryMapEntry', 'Query', True),
 C('Join', [], [R('leftTable', 'Table', opp='joinsLeft'), R('dependentJoins', 'Join', many=True), R('rightTable', 'Table', opp='joinsRight'),
   R('leftTableIndex', 'UniqueIndex'), R('rightTableIndex', 'UniqueIndex'), R('predicates', 'Predicate', many=True), A('type'), A('name'),
   R('blocks', 'Block', many=True, opp='joins'), A('runtime', 'boolean'), R('queries', 'Query', many=True, opp='joins'), A('dependentJoinsCalculated', 'boolean'),
   A('deltaSize', 'double')]),
 C('Table', [], [A('schema'), A('name'), R('joinsLeft', 'Join', many=True, opp='leftTable'), R('joinsRight', 'Join', many=True, opp='rightTable'),
   R('indexes', 'UniqueIndex', many=True, contain=True), A('cardinality', 'double'), R('blocks', 'Block', many=True, opp='tables'), A('defaultSize', 'double'),
   R('queries', 'Query', many=True, opp='tables'), R('dependentTables', 'Table', many=True), A('dependentTablesCalculated', 'boolean'), A('deltaSize', 'double')]),
 C('Predicate', [], [A('number', 'int'), A('type'), A('leftSide'), R('leftTable', 'Table'), A('rightSide'), R('rightTable', 'Table')]),
 C('UniqueIndex', [], [A('name'), A('columns', many=True)]),
 entry('EStringToTableMapEntry', 'Table', True),
 C('AQT', [], [A('schema'), A('name'), A('text')]),
 entry('EStringToAQTMapEntry', 'AQT', True),
 C('Block', [], [R('tables', 'Table', many=True, opp='blocks'), R('joins', 'Join', many=True, opp='blocks'), R('predicates', 'Predicate', many=True),
   R('query', 'Query'), A('number'), A('deltaSize', 'double')]),
 # the workload's and each query's blocks share this entry: it refers to its block (a block has no one container)
 entry('EStringToBlockMapEntry', 'Block', False),
 C('Mart', [], [A('name'), R('queries', 'Query', many=True), R('tables', 'Table', many=True), R('joins', 'Join', many=True), R('blocks', 'Block', many=True),
   R('mnJoins', 'Join', many=True)]),
 entry('EStringToMartMapEntry', 'Query', False),
], generic=True)
advisor.single_letter_prefix = True
register(advisor)
Classifiers.current = advisor
for c in advisor.classes:
    if getattr(c, 'entry', False):
        c.mapimports = set()
        k, v = [jtype(f.type, c.mapimports, None) for f in c.feats[:2]]
        c.mapentry = '%s, %s' % (BOX.get(k, k), BOX.get(v, v))
Classifiers.current = None
