# The older SQL query model (com.ibm.etools.sqlquery2), as 003_ibm's SQLQuery2PackageImpl declares it; 003 holds
# part of its Java (the package, the factory, about half the classes): generate writes only the files it lacks.
from gen import *
import spec_rdbschema

sq2 = Pkg('com.ibm.etools.sqlquery2', 'SQLQuery2', 'sqlquery2', 'http:///com/ibm/etools/sqlquery2.ecore', 'com.ibm.etools.sqlquery2', [
 C('SQLStatement', [], [A('name'), R('root', 'SQLRoot', opp='statement', container=True)], abstract=True),
 C('SQLCallStatement', ['SQLStatement'], [R('parameters', 'SQLValueExpression', many=True, contain=True, opp='callStatement'), R('procedure', 'SQLRLStoredProcedure', contain=True, opp='callStatement')]),
 C('SQLDeleteStatement', ['SQLStatement'], [R('whereCurrentOfClause', 'SQLCursorReference', contain=True, opp='deleteStatement'), R('whereClause', 'SQLSearchCondition', contain=True, opp='deleteStatement'), R('fromTable', 'SQLTable', contain=True, opp='deleteStatement')]),
 C('SQLInsertStatement', ['SQLStatement'], [R('insertQuery', 'SQLQueryExtended', contain=True, opp='insertStatement'), R('insertRows', 'SQLValuesRow', many=True, contain=True, opp='insertStatement'), R('intoColumns', 'SQLValueExpressionColumn', many=True, contain=True, opp='insertStatement'), R('intoTable', 'SQLTable', contain=True, opp='insertStatement')]),
 C('SQLQueryStatement', ['SQLStatement'], [R('queryExtended', 'SQLQueryExtended', contain=True, opp='queryStatement'), R('orderByClause', 'SQLOrderByExpression', many=True, contain=True, opp='queryStatement')]),
 C('SQLUpdateStatement', ['SQLStatement'], [R('assignmentClause', 'SQLAssignmentExpression', many=True, contain=True, opp='updateStatement'), R('whereCurrentOfClause', 'SQLCursorReference', contain=True, opp='updateStatement'), R('whereClause', 'SQLSearchCondition', contain=True, opp='updateStatement'), R('updateTable', 'SQLTable', contain=True, opp='updateStatement')]),
 C('SQLAssignmentExpression', [], [R('updateStatement', 'SQLUpdateStatement', opp='assignmentClause', container=True), R('columns', 'SQLValueExpressionColumn', many=True, contain=True, opp='columnsAssignment'), R('query', 'SQLQuery', contain=True, opp='assignment'), R('expressions', 'SQLValueExpression', many=True, contain=True, opp='assignment')]),
 C('SQLCursorReference', [], [R('updateStatement', 'SQLUpdateStatement', opp='whereCurrentOfClause', container=True), R('deleteStatement', 'SQLDeleteStatement', opp='whereCurrentOfClause', container=True)]),
 C('SQLSearchCondition', [], [A('paren', 'boolean'), A('notParen', 'boolean'), R('updateStatement', 'SQLUpdateStatement', opp='whereClause', container=True), R('deleteStatement', 'SQLDeleteStatement', opp='whereClause', container=True), R('joinTable', 'SQLTableJoined', opp='joinCondition', container=True), R('CombinedLeft', 'SQLSearchConditionCombined', opp='leftCondition', container=True), R('combinedRight', 'SQLSearchConditionCombined', opp='rightCondition', container=True), R('querySelectHaving', 'SQLQuerySelect', opp='havingClause', container=True), R('querySelectWhere', 'SQLQuerySelect', opp='whereClause', container=True), R('searchContent', 'SQLValueExpressionCaseSearchContent', opp='condition', container=True)], abstract=True),
 C('SQLQuery', ['SQLTable'], [R('assignment', 'SQLAssignmentExpression', opp='query', container=True), R('withTable', 'SQLTableWithTable', opp='withSource', container=True), R('queryExtended', 'SQLQueryExtended', opp='query', container=True), R('combinedLeft', 'SQLQueryCombined', opp='leftQuery', container=True), R('combinedRight', 'SQLQueryCombined', opp='rightQuery', container=True), R('predicateExists', 'SQLPredicateExists', opp='query', container=True), R('scalarSelect', 'SQLValueExpressionScalarSelect', many=True, opp='query')], abstract=True),
 C('SQLValueExpression', [], [A('unaryOperator', 'SQLValueExpressionUnaryOperator'), A('paren', 'boolean'), R('assignment', 'SQLAssignmentExpression', opp='expressions', container=True), R('callStatement', 'SQLCallStatement', opp='parameters', container=True), R('valueRow', 'SQLValuesRow', opp='expressions', container=True), R('orderBy', 'SQLOrderByExpression', opp='expression', container=True), R('resultColumn', 'SQLResultColumn', opp='expression', container=True), R('basicRight', 'SQLPredicateBasic', opp='rightExpression', container=True), R('basicLeft', 'SQLPredicateBasic', opp='leftExpression', container=True), R('likePattern', 'SQLPredicateLike', opp='patternExpression', container=True), R('likeMatching', 'SQLPredicateLike', opp='matchingExpression', container=True), R('predicateNull', 'SQLPredicateNull', opp='expression', container=True), R('inListRight', 'SQLPredicateInValueList', opp='rightExpressions', container=True), R('inListLeft', 'SQLPredicateInValueList', opp='leftExpression', container=True), R('inRowLeft', 'SQLPredicateInValueRowSelect', opp='leftExpressions', container=True), R('inValueLeft', 'SQLPredicateInValueSelect', opp='leftExpression', container=True), R('quantifiedRowLeft', 'SQLPredicateQuantifiedRowSelect', opp='leftExpressions', container=True), R('quantifiedValueLeft', 'SQLPredicateQuantifiedValueSelect', opp='leftExpression', container=True), R('betweenLeft', 'SQLPredicateBetween', opp='leftExpression', container=True), R('betweenRight1', 'SQLPredicateBetween', opp='rightExpression1', container=True), R('betweenRight2', 'SQLPredicateBetween', opp='rightExpression2', container=True), R('cast', 'SQLValueExpressionCast', opp='expression', container=True), R('function', 'SQLValueExpressionFunction', opp='parameters', container=True), R('combinedLeft', 'SQLValueExpressionCombined', opp='leftExpression', container=True), R('combinedRight', 'SQLValueExpressionCombined', opp='rightExpression', container=True), R('grouping', 'SQLGroupingExpression', opp='expression', container=True), R('caseElse', 'SQLValueExpressionCaseElse', opp='expression', container=True), R('simple', 'SQLValueExpressionCaseSimple', opp='expression', container=True), R('whenSimpleContent', 'SQLValueExpressionCaseSimpleContent', opp='whenExpression', container=True), R('resultSimpleContent', 'SQLValueExpressionCaseSimpleContent', opp='resultExpression', container=True), R('searchContent', 'SQLValueExpressionCaseSearchContent', opp='expression', container=True), R('likeEscape', 'SQLPredicateLike', opp='escapeExpression', container=True), R('labeledDuration', 'SQLValueExpressionLabeledDuration', opp='expression', container=True)], abstract=True),
 C('SQLQueryExtended', [], [R('insertStatement', 'SQLInsertStatement', opp='insertQuery', container=True), R('queryStatement', 'SQLQueryStatement', opp='queryExtended', container=True), R('withClause', 'SQLTableWithTable', many=True, contain=True, opp='queryExtended'), R('query', 'SQLQuery', contain=True, opp='queryExtended')]),
 C('SQLValuesRow', [], [R('insertStatement', 'SQLInsertStatement', opp='insertRows', container=True), R('expressions', 'SQLValueExpression', many=True, contain=True, opp='valueRow'), R('queryValues', 'SQLQueryValues', opp='valueRows', container=True)]),
 C('SQLQueryValues', ['SQLQuery'], [R('valueRows', 'SQLValuesRow', many=True, contain=True, opp='queryValues')]),
 C('SQLTableReference', [], [A('name'), R('joinedRight', 'SQLTableJoined', opp='rightTable', container=True), R('joinedLeft', 'SQLTableJoined', opp='leftTable', container=True), R('querySelect', 'SQLQuerySelect', opp='fromClause', container=True), R('resultAllColumns', 'SQLResultTableAllColumns', many=True, opp='tableReference')], abstract=True),
 C('SQLTable', ['SQLTableReference'], [A('correlationName', unsettable=True), R('updateStatement', 'SQLUpdateStatement', opp='updateTable', container=True), R('deleteStatement', 'SQLDeleteStatement', opp='fromTable', container=True), R('insertStatement', 'SQLInsertStatement', opp='intoTable', container=True), R('columns', 'SQLValueExpressionColumn', many=True, contain=True, opp='sqlTable'), R('columnExpressions', 'SQLValueExpressionColumn', many=True, opp='table')], abstract=True),
 C('SQLTableJoined', ['SQLTable', 'SQLTableReference'], [A('joinOperator', 'SQLTableJoinedOperator'), A('paren', 'boolean'), R('joinCondition', 'SQLSearchCondition', contain=True, opp='joinTable'), R('rightTable', 'SQLTableReference', contain=True, opp='joinedRight'), R('leftTable', 'SQLTableReference', contain=True, opp='joinedLeft')]),
 C('SQLTableWithTable', ['SQLTable'], [R('queryExtended', 'SQLQueryExtended', opp='withClause', container=True), R('withSource', 'SQLQuery', contain=True, opp='withTable')]),
 C('SQLPredicate', ['SQLSearchCondition'], [A('notPred', 'boolean'), A('hasSelectivity', 'boolean'), A('selectivityValue', 'Integer')], abstract=True),
 C('SQLSearchConditionCombined', ['SQLSearchCondition'], [A('combinedOperator', 'SQLSearchConditionCombinedOperator'), R('leftCondition', 'SQLSearchCondition', contain=True, opp='CombinedLeft'), R('rightCondition', 'SQLSearchCondition', contain=True, opp='combinedRight')]),
 C('SQLOrderByExpression', [], [A('descending', 'boolean'), R('queryStatement', 'SQLQueryStatement', opp='orderByClause', container=True), R('expression', 'SQLValueExpression', contain=True, opp='orderBy')]),
 C('SQLQueryCombined', ['SQLQuery'], [A('combinedOperator', 'SQLQueryCombinedOperator'), R('inRowRight', 'SQLPredicateInValueRowSelect', opp='rightQuery', container=True), R('inValueRight', 'SQLPredicateInValueSelect', opp='rightQuery', container=True), R('quantifiedRowRight', 'SQLPredicateQuantifiedRowSelect', opp='rightQuery', container=True), R('quantifiedValueRight', 'SQLPredicateQuantifiedValueSelect', opp='rightQuery', container=True), R('leftQuery', 'SQLQuery', contain=True, opp='combinedLeft'), R('rightQuery', 'SQLQuery', contain=True, opp='combinedRight')]),
 C('SQLQuerySelect', ['SQLQuery'], [A('distinct', 'boolean'), R('havingClause', 'SQLSearchCondition', contain=True, opp='querySelectHaving'), R('whereClause', 'SQLSearchCondition', contain=True, opp='querySelectWhere'), R('groupByClause', 'SQLGroupBySpecification', many=True, contain=True, opp='querySelect'), R('selectClause', 'SQLResult', many=True, contain=True, opp='querySelect'), R('fromClause', 'SQLTableReference', many=True, contain=True, opp='querySelect'), R('intoClause', 'SQLHostVariable', many=True, contain=True, opp='querySelect')]),
 C('SQLGroupBySpecification', [], [R('querySelect', 'SQLQuerySelect', opp='groupByClause', container=True)], abstract=True),
 C('SQLResult', [], [R('querySelect', 'SQLQuerySelect', opp='selectClause', container=True)], abstract=True),
 C('SQLResultTableAllColumns', ['SQLResult'], [R('tableReference', 'SQLTableReference', opp='resultAllColumns')]),
 C('SQLResultColumn', ['SQLResult'], [A('name'), R('expression', 'SQLValueExpression', contain=True, opp='resultColumn')]),
 C('SQLHostVariable', [], [A('name'), R('querySelect', 'SQLQuerySelect', opp='intoClause', container=True)]),
 C('SQLPredicateBasic', ['SQLPredicate'], [A('comparisonOperator', 'SQLPredicateComparisonOperator'), R('rightExpression', 'SQLValueExpression', contain=True, opp='basicRight'), R('leftExpression', 'SQLValueExpression', contain=True, opp='basicLeft')]),
 C('SQLPredicateQuantified', ['SQLPredicate'], [], abstract=True),
 C('SQLPredicateBetween', ['SQLPredicate'], [A('notBetween', 'boolean'), R('leftExpression', 'SQLValueExpression', contain=True, opp='betweenLeft'), R('rightExpression1', 'SQLValueExpression', contain=True, opp='betweenRight1'), R('rightExpression2', 'SQLValueExpression', contain=True, opp='betweenRight2')]),
 C('SQLPredicateExists', ['SQLPredicate'], [R('query', 'SQLQuery', contain=True, opp='predicateExists')]),
 C('SQLPredicateIn', ['SQLPredicate'], [A('notIn', 'boolean')], abstract=True),
 C('SQLPredicateLike', ['SQLPredicate'], [A('notLike', 'boolean'), R('patternExpression', 'SQLValueExpression', contain=True, opp='likePattern'), R('matchingExpression', 'SQLValueExpression', contain=True, opp='likeMatching'), R('escapeExpression', 'SQLValueExpression', contain=True, opp='likeEscape')]),
 C('SQLPredicateNull', ['SQLPredicate'], [A('notNull', 'boolean'), R('expression', 'SQLValueExpression', contain=True, opp='predicateNull')]),
 C('SQLPredicateQuantifiedValueSelect', ['SQLPredicateQuantified'], [A('quantifiedType', 'SQLPredicateQuantifiedType'), A('comparisonOperator', 'SQLPredicateComparisonOperator'), R('rightQuery', 'SQLQueryCombined', contain=True, opp='quantifiedValueRight'), R('leftExpression', 'SQLValueExpression', contain=True, opp='quantifiedValueLeft')]),
 C('SQLPredicateQuantifiedRowSelect', ['SQLPredicateQuantified'], [A('quantifiedType', 'SQLPredicateQuantifiedType'), R('rightQuery', 'SQLQueryCombined', contain=True, opp='quantifiedRowRight'), R('leftExpressions', 'SQLValueExpression', many=True, contain=True, opp='quantifiedRowLeft')]),
 C('SQLPredicateInValueSelect', ['SQLPredicateIn'], [R('rightQuery', 'SQLQueryCombined', contain=True, opp='inValueRight'), R('leftExpression', 'SQLValueExpression', contain=True, opp='inValueLeft')]),
 C('SQLPredicateInValueList', ['SQLPredicateIn'], [R('rightExpressions', 'SQLValueExpression', many=True, contain=True, opp='inListRight'), R('leftExpression', 'SQLValueExpression', contain=True, opp='inListLeft')]),
 C('SQLPredicateInValueRowSelect', ['SQLPredicateIn'], [R('leftExpressions', 'SQLValueExpression', many=True, contain=True, opp='inRowLeft'), R('rightQuery', 'SQLQueryCombined', contain=True, opp='inRowRight')]),
 C('SQLValueExpressionSimple', ['SQLValueExpression'], [A('value')]),
 C('SQLValueExpressionColumn', ['SQLValueExpression'], [A('name'), R('columnsAssignment', 'SQLAssignmentExpression', opp='columns', container=True), R('insertStatement', 'SQLInsertStatement', opp='intoColumns', container=True), R('sqlTable', 'SQLTable', opp='columns', container=True), R('table', 'SQLTable', opp='columnExpressions')]),
 C('SQLValueExpressionVariable', ['SQLValueExpression'], [A('name'), A('type', 'SQLValueExpressionVariableType')]),
 C('SQLValueExpressionScalarSelect', ['SQLValueExpression'], [R('query', 'SQLQuery', opp='scalarSelect')]),
 C('SQLValueExpressionLabeledDuration', ['SQLValueExpression'], [A('type', 'SQLValueExpressionLabeledDurationType'), R('expression', 'SQLValueExpression', contain=True, opp='labeledDuration')]),
 C('SQLValueExpressionCase', ['SQLValueExpression'], [R('expressionCaseElse', 'SQLValueExpressionCaseElse', contain=True, opp='case')], abstract=True),
 C('SQLValueExpressionCast', ['SQLValueExpression'], [A('castType', 'SQLDefinedType'), A('precision'), A('scale'), R('expression', 'SQLValueExpression', contain=True, opp='cast')]),
 C('SQLValueExpressionNull', ['SQLValueExpression'], []),
 C('SQLValueExpressionDefault', ['SQLValueExpression'], []),
 C('SQLValueExpressionFunction', ['SQLValueExpression'], [A('specialRegister', 'boolean'), A('name'), A('distinct', 'boolean'), A('columnFunction', 'boolean'), R('parameters', 'SQLValueExpression', many=True, contain=True, opp='function')]),
 C('SQLValueExpressionCombined', ['SQLValueExpression'], [A('combinedOperator', 'SQLValueExpressionCombinedOperator'), R('leftExpression', 'SQLValueExpression', contain=True, opp='combinedLeft'), R('rightExpression', 'SQLValueExpression', contain=True, opp='combinedRight')]),
 C('SQLGroupingSets', ['SQLGroupBySpecification'], [R('setsElements', 'SQLGroupingSetsElement', many=True, contain=True, opp='sets')]),
 C('SQLGroup', ['SQLGroupBySpecification'], [R('setsElementExpression', 'SQLGroupingSetsElementExpression', opp='group', container=True)], abstract=True),
 C('SQLGroupingSetsElement', [], [R('sets', 'SQLGroupingSets', opp='setsElements', container=True)], abstract=True),
 C('SQLGroupingSetsElementSublist', ['SQLGroupingSetsElement'], [R('setsElementExpressions', 'SQLGroupingSetsElementExpression', many=True, contain=True, opp='sublist')]),
 C('SQLGroupingSetsElementExpression', ['SQLGroupingSetsElement'], [R('sublist', 'SQLGroupingSetsElementSublist', opp='setsElementExpressions', container=True), R('group', 'SQLGroup', contain=True, opp='setsElementExpression')]),
 C('SQLSuperGroup', ['SQLGroup'], [A('type', 'SQLSuperGroupType'), R('elements', 'SQLSuperGroupElement', many=True, contain=True, opp='group')]),
 C('SQLGroupingExpression', ['SQLGroup'], [R('expression', 'SQLValueExpression', contain=True, opp='grouping'), R('elementExpression', 'SQLSuperGroupElementExpression', opp='groupingExpression', container=True)]),
 C('SQLSuperGroupElement', [], [R('group', 'SQLSuperGroup', opp='elements', container=True)], abstract=True),
 C('SQLSuperGroupElementSublist', ['SQLSuperGroupElement'], [R('elementExpressions', 'SQLSuperGroupElementExpression', many=True, contain=True, opp='sublist')]),
 C('SQLSuperGroupElementExpression', ['SQLSuperGroupElement'], [R('sublist', 'SQLSuperGroupElementSublist', opp='elementExpressions', container=True), R('groupingExpression', 'SQLGroupingExpression', contain=True, opp='elementExpression')]),
 C('SQLValueExpressionCaseSearch', ['SQLValueExpressionCase'], [R('contents', 'SQLValueExpressionCaseSearchContent', many=True, contain=True, opp='search')]),
 C('SQLValueExpressionCaseSimple', ['SQLValueExpressionCase'], [R('contents', 'SQLValueExpressionCaseSimpleContent', many=True, contain=True, opp='simple'), R('expression', 'SQLValueExpression', contain=True, opp='simple')]),
 C('SQLValueExpressionCaseElse', [], [R('case', 'SQLValueExpressionCase', opp='expressionCaseElse', container=True), R('expression', 'SQLValueExpression', contain=True, opp='caseElse')]),
 C('SQLValueExpressionCaseSearchContent', ['SQLValueExpressionCaseSearch'], [R('expression', 'SQLValueExpression', contain=True, opp='searchContent'), R('condition', 'SQLSearchCondition', contain=True, opp='searchContent'), R('search', 'SQLValueExpressionCaseSearch', opp='contents', container=True)]),
 C('SQLValueExpressionCaseSimpleContent', [], [R('simple', 'SQLValueExpressionCaseSimple', opp='contents', container=True), R('whenExpression', 'SQLValueExpression', contain=True, opp='whenSimpleContent'), R('resultExpression', 'SQLValueExpression', contain=True, opp='resultSimpleContent')]),
 C('SQLRoot', [], [R('statement', 'SQLStatement', contain=True, opp='root')]),
 C('SQLRLStoredProcedure', [], [R('callStatement', 'SQLCallStatement', opp='procedure', container=True)]),
 C('SQLTableRDBTable', ['SQLTable'], []),
 C('SQLTableRLFunction', ['SQLTable'], []),
 C('SQLQueryElement', [], [], abstract=True),
 C('SQLQueryContext', [], []),
], enums=[
 E('SQLSuperGroupType', ['ROLLUP', 'CUBE', 'GRANDTOTAL']),
 E('SQLPredicateQuantifiedType', ['SOME', 'ANY', 'ALL']),
 E('SQLPredicateComparisonOperator', ['EQUAL', 'NOT_EQUAL', 'LESS_THAN', 'GREATER_THAN', 'LESS_THAN_OR_EQUAL', 'GREATER_THAN_OR_EQUAL']),
 E('SQLSearchConditionCombinedOperator', ['AND', 'OR']),
 E('SQLTableJoinedOperator', ['DEFAULT_INNER', 'EXPLICIT_INNER', 'LEFT_OUTER', 'RIGHT_OUTER', 'FULL_OUTER']),
 E('SQLValueExpressionVariableType', ['HOST_VARIABLE', 'USER_DEFINED']),
 E('SQLQueryCombinedOperator', ['UNION', 'UNION_ALL', 'INTERSECT', 'INTERSECT_ALL', 'EXCEPT', 'EXCEPT_ALL']),
 E('SQLValueExpressionUnaryOperator', ['PLUS', 'MINUS', 'NONE']),
 E('SQLValueExpressionCombinedOperator', ['PLUS', 'MINUS', 'MULTIPLY', 'DIVIDE', 'CONCATENATION']),
 E('SQLValueExpressionLabeledDurationType', ['DAYS', 'HOURS', 'MICROSECONDS', 'MINUTES', 'MONTHS', 'SECONDS', 'YEARS']),
], deps=[spec_rdbschema.rdb])
register(sq2)

# How each element writes its SQL (getSQL(), and getSQL(parms) with the writing settings; null gives the
# defaults), for the classes whose implementation 003 does not hold; the others keep their own.
_GP = ['com.ibm.etools.sqlmodel.SQLGenParms', 'com.ibm.etools.sqlmodel.SQLGenParmsDefault', 'java.util.Iterator'] + ['com.ibm.etools.sqlquery2.' + _n for _n in
       ('SQLValueExpression', 'SQLValueExpressionColumn', 'SQLResult', 'SQLTableReference', 'SQLGroupBySpecification', 'SQLTable')]
def _sql(body):
    return [dict(sig='String getSQL()', body='\t\t// With the default writing settings.\n\t\treturn getSQL(null);'),
            dict(sig='String getSQL(SQLGenParms parms)', imports=_GP, body=body)]
_PARMS = '\t\tif (parms == null) parms = SQLGenParmsDefault.getDefault();\n\t\tStringBuffer b = new StringBuffer();\n'
def _list(getter, sep=', '):
    return ('\t\tfor (Iterator it = %s().iterator(); it.hasNext();) {\n\t\t\tb.append(((SQLQueryElementSQL) it.next()).getSQL(parms));\n'
            '\t\t\tif (it.hasNext()) b.append("%s");\n\t\t}\n') % (getter, sep)
def _pred(middle):
    # a predicate: NOT (...) or (...) around it, its own NOT, its selectivity
    return (_PARMS + '\t\tif (isNotParen()) b.append(" NOT (");\n\t\telse if (isParen()) b.append("(");\n'
            '\t\tif (isNotPred()) b.append(" NOT ");\n' + middle +
            '\t\tif (isHasSelectivity()) b.append(" SELECTIVITY ").append(getSelectivityValue());\n'
            '\t\tif (isNotParen() || isParen()) b.append(")");\n\t\treturn b.toString();')
def _opt(getter):
    return '(%s() == null ? "" : %s().getSQL(parms))' % (getter, getter)
_X = {
 'SQLStatement': _PARMS.replace('\t\tStringBuffer b = new StringBuffer();\n', '') + '\t\t// A statement of no known kind writes nothing; each kind writes its own.\n\t\treturn "";',
 'SQLSearchCondition': '\t\t// The conditions write themselves (predicates, combined conditions).\n\t\treturn "";',
 'SQLTableReference': None, 'SQLValueExpressionCaseElse': None, 'SQLValueExpressionCaseSimpleContent': None,
 'SQLQueryExtended': None, 'SQLOrderByExpression': None,
 'SQLSearchConditionCombined': _PARMS + '\t\tif (isNotParen()) b.append(" NOT (");\n\t\telse if (isParen()) b.append("(");\n'
   '\t\tb.append(%s);\n\t\tif (getCombinedOperator() != null) b.append(" ").append(getCombinedOperator().getName()).append(" ");\n'
   '\t\tb.append(%s);\n\t\tif (isNotParen() || isParen()) b.append(")");\n\t\treturn b.toString();' % (_opt('getLeftCondition'), _opt('getRightCondition')),
 'SQLPredicateBasic': _pred('\t\tb.append(%s);\n\t\tb.append(" ").append(comparison(getComparisonOperator())).append(" ");\n\t\tb.append(%s);\n' % (_opt('getLeftExpression'), _opt('getRightExpression'))),
 'SQLPredicateBetween': _pred('\t\tb.append(%s);\n\t\tb.append(isNotBetween() ? " NOT BETWEEN " : " BETWEEN ");\n\t\tb.append(%s).append(" AND ").append(%s);\n' % (_opt('getLeftExpression'), _opt('getRightExpression1'), _opt('getRightExpression2'))),
 'SQLPredicateLike': _pred('\t\tb.append(%s);\n\t\tb.append(isNotLike() ? " NOT LIKE " : " LIKE ");\n\t\tb.append(%s);\n\t\tif (getEscapeExpression() != null) b.append(" ESCAPE ").append(getEscapeExpression().getSQL(parms));\n' % (_opt('getMatchingExpression'), _opt('getPatternExpression'))),
 'SQLPredicateNull': _pred('\t\tb.append(%s);\n\t\tb.append(isNotNull() ? " IS NOT NULL" : " IS NULL");\n' % _opt('getExpression')),
 'SQLPredicateQuantifiedRowSelect': _pred('\t\tb.append("(");\n' + _list('getLeftExpressions').replace('SQLQueryElementSQL', 'SQLValueExpression') + '\t\tb.append(") = ");\n'
   '\t\tif (getQuantifiedType() != null) b.append(getQuantifiedType().getName()).append(" ");\n\t\tb.append("(").append(%s).append(")");\n' % _opt('getRightQuery')),
 'SQLResult': '\t\t// Each kind of result writes itself.\n\t\treturn "";',
 'SQLResultColumn': _PARMS + '\t\tb.append(%s);\n\t\tif (getName() != null && getName().trim().length() > 0) b.append(" AS ").append(getName());\n\t\treturn b.toString();' % _opt('getExpression'),
 'SQLResultTableAllColumns': _PARMS + '\t\tif (getTableReference() != null) {\n\t\t\tString name = getTableReference() instanceof SQLTable && ((SQLTable) getTableReference()).getCorrelationName() != null\n'
   '\t\t\t\t\t&& ((SQLTable) getTableReference()).getCorrelationName().trim().length() > 0 ? ((SQLTable) getTableReference()).getCorrelationName() : getTableReference().getName();\n'
   '\t\t\tb.append(name).append(".");\n\t\t}\n\t\treturn b.append("*").toString();',
 'SQLValuesRow': _PARMS + '\t\tb.append("(");\n' + _list('getExpressions').replace('SQLQueryElementSQL', 'SQLValueExpression') + '\t\treturn b.append(")").toString();',
 'SQLAssignmentExpression': _PARMS + '\t\tboolean many = getColumns().size() > 1;\n\t\tif (many) b.append("(");\n' + _list('getColumns').replace('SQLQueryElementSQL', 'SQLValueExpressionColumn') +
   '\t\tif (many) b.append(")");\n\t\tb.append(" = ");\n\t\tif (getQuery() != null) b.append("(").append(getQuery().getSQL(parms)).append(")");\n'
   '\t\telse {\n\t\t\tif (getExpressions().size() > 1) b.append("(");\n' + _list('getExpressions').replace('SQLQueryElementSQL', 'SQLValueExpression').replace('\t\t', '\t\t\t') +
   '\t\t\tif (getExpressions().size() > 1) b.append(")");\n\t\t}\n\t\treturn b.toString();',
 'SQLDeleteStatement': _PARMS + '\t\tparms.setStatementType("D"); //$NON-NLS-1$\n\t\tb.append("DELETE FROM ").append(%s);\n'
   '\t\tif (getWhereClause() != null) b.append(parms.getNewLine().concat(parms.getIndent())).append("WHERE ").append(getWhereClause().getSQL(parms));\n\t\treturn b.toString();' % _opt('getFromTable'),
 'SQLQuerySelect': _PARMS + '\t\tparms.setStatementType("S"); //$NON-NLS-1$\n\t\tb.append(isDistinct() ? "SELECT DISTINCT " : "SELECT ");\n\t\tif (getSelectClause().isEmpty()) b.append("*");\n' +
   _list('getSelectClause').replace('SQLQueryElementSQL', 'SQLResult') +
   '\t\tif (!getFromClause().isEmpty()) {\n\t\t\tb.append(parms.getNewLine().concat(parms.getIndent())).append("FROM ");\n' + _list('getFromClause').replace('SQLQueryElementSQL', 'SQLTableReference').replace('\t\t', '\t\t\t') + '\t\t}\n'
   '\t\tif (getWhereClause() != null) b.append(parms.getNewLine().concat(parms.getIndent())).append("WHERE ").append(getWhereClause().getSQL(parms));\n'
   '\t\tif (!getGroupByClause().isEmpty()) {\n\t\t\tb.append(parms.getNewLine().concat(parms.getIndent())).append("GROUP BY ");\n' + _list('getGroupByClause').replace('SQLQueryElementSQL', 'SQLGroupBySpecification').replace('\t\t', '\t\t\t') + '\t\t}\n'
   '\t\tif (getHavingClause() != null) b.append(parms.getNewLine().concat(parms.getIndent())).append("HAVING ").append(getHavingClause().getSQL(parms));\n'
   '\t\treturn b.toString();',
 'SQLGroupBySpecification': '\t\t// Each kind of grouping writes itself.\n\t\treturn "";',
}
_COMPARISON = ('\t/**\n\t * The operator as SQL writes it.\n\t * @generated NOT\n\t */\n\tprotected String comparison(SQLPredicateComparisonOperator op) {\n' + (
    '\n\t\tif (op == null) return "=";\n\t\tswitch (op.getValue()) {\n'
    '\t\t\tcase SQLPredicateComparisonOperator.NOT_EQUAL: return "<>";\n\t\t\tcase SQLPredicateComparisonOperator.LESS_THAN: return "<";\n'
    '\t\t\tcase SQLPredicateComparisonOperator.GREATER_THAN: return ">";\n\t\t\tcase SQLPredicateComparisonOperator.LESS_THAN_OR_EQUAL: return "<=";\n'
    '\t\t\tcase SQLPredicateComparisonOperator.GREATER_THAN_OR_EQUAL: return ">=";\n\t\t\tdefault: return "=";\n\t\t}') + '\n\t}\n\n')
for _c in sq2.classes:
    if _c.name in _X:
        _b = _X[_c.name]
        _c.ops += _sql(_b if _b is not None else '\t\treturn "";')
    if _c.name == 'SQLPredicateBasic': _c.impl_extra += _COMPARISON

# Classes whose supertype's implementation (held by 003) dispatches reflective access in EMF's older form,
# by feature (eGet(EStructuralFeature, boolean) ...): their own features are answered by feature ID, the
# inherited ones by that supertype.
def _older_dispatch(superclass):
    C = 'SQLQuery2Package.%s_FEATURE_COUNT' % upper(superclass)
    F = 'org.eclipse.emf.ecore.EStructuralFeature'
    return ('\t/**\n\t * Its own features by their IDs; the inherited ones by the supertype, which dispatches by feature.\n\t * @generated NOT\n\t */\n'
            '\t@Override\n\tpublic Object eGet(%s eFeature, boolean resolve) {\n\t\tint featureID = eDerivedStructuralFeatureID(eFeature);\n'
            '\t\treturn featureID >= %s ? eGet(featureID, resolve, true) : super.eGet(eFeature, resolve);\n\t}\n\n'
            '\t@Override\n\tpublic void eSet(%s eFeature, Object newValue) {\n\t\tint featureID = eDerivedStructuralFeatureID(eFeature);\n'
            '\t\tif (featureID >= %s) eSet(featureID, newValue); else super.eSet(eFeature, newValue);\n\t}\n\n'
            '\t@Override\n\tpublic void eUnset(%s eFeature) {\n\t\tint featureID = eDerivedStructuralFeatureID(eFeature);\n'
            '\t\tif (featureID >= %s) eUnset(featureID); else super.eUnset(eFeature);\n\t}\n\n'
            '\t@Override\n\tpublic boolean eIsSet(%s eFeature) {\n\t\tint featureID = eDerivedStructuralFeatureID(eFeature);\n'
            '\t\treturn featureID >= %s ? eIsSet(featureID) : super.eIsSet(eFeature);\n\t}\n\n') % (F, C, F, C, F, C, F, C)
for _c in sq2.classes:
    if _c.name in ('SQLPredicateBasic', 'SQLPredicateBetween', 'SQLPredicateLike', 'SQLPredicateNull', 'SQLPredicateIn',
                   'SQLPredicateQuantifiedRowSelect', 'SQLQuerySelect'):
        _c.impl_extra += _older_dispatch(_c.supers[0])
