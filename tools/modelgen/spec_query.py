from spec_sqlxml import *
# The DB2 additions to the served SQL query model, and the DB2 LUW OLAP functions.
qdb2 = Pkg('com.ibm.db.models.sql.query.db2', 'DB2Query', 'db2', 'http:///com/ibm/db/models/sql/query/db2.ecore', 'DB2Query', [
 C('DB2SelectStatement', ['QuerySelectStatement'], [R('rowExprList','DB2RowExpression',many=True,contain=True)]),
 C('DB2RowExpression', ['SQLQueryObject'], [], abstract=True),
 C('DB2RowExpressionIsolation', ['DB2RowExpression'], [A('isolationType','DB2IsolationType'), A('lockType','DB2LockType')]),
 C('DB2RowExpressionOptimizeFor', ['DB2RowExpression'], [A('rowCount',I)]),
 C('DB2RowChangeExpression', ['ValueExpressionAtomic'], [A('rowChangeType','DB2RowChangeExpressionType'), R('tableExpr','TableExpression')]),
 C('DB2SequenceReference', ['ValueExpressionAtomic'], [A('sequenceReferenceType','DB2SequenceReferenceType'), R('sequence','Sequence'), A('abbreviateKeywords',B)]),
 C('DB2TableQueryLateral', ['TableQueryLateral'], []),
 C('XML2CLOB', ['ValueExpressionFunction'], []),
 # DB2's forms of XMLDOCUMENT (a list of contents), XMLELEMENT's content and XMLFOREST (with a binary encoding option),
 # on the SQL/XML query model (stubs/sqlxml-query)
 C('DB2XMLValueFunctionDocument', ['XMLValueFunctionDocument'], [R('db2DocumentContentList','DB2XMLValueFunctionDocumentContent',many=True,contain=True)]),
 C('DB2XMLValueFunctionDocumentContent', ['XMLValueFunctionDocumentContent'], []),
 C('DB2XMLValueFunctionElementContentList', ['XMLValueFunctionElementContentList'], [A('binaryEncodingOption','DB2XMLBinaryEncodingType',default='NONE')]),
 C('DB2XMLValueFunctionForest', ['XMLValueFunctionForest'], [A('binaryEncodingOption','DB2XMLBinaryEncodingType',default='NONE')]),
], enums=[
 E('DB2IsolationType', ['CS','RR','RS','UR']),
 E('DB2LockType', ['NONE','EXCLUSIVE','SHARE','UPDATE']),
 E('DB2RowChangeExpressionType', ['TOKEN','TIMESTAMP']),
 E('DB2SequenceReferenceType', ['NEXTVAL','PREVVAL']),
 E('DB2XMLBinaryEncodingType', ['HEX','BASE64','NONE']),
])
register(qdb2)
qluw = Pkg('com.ibm.db.models.sql.query.db2.luw', 'DB2LUWQuery', 'luw', 'http:///com/ibm/db/models/sql/query/db2/luw.ecore', 'DB2LUWQuery', [
 C('OLAPFunction', ['ValueExpressionAtomic'], [R('windowPartitionClause','OLAPWindowPartition',contain=True)], abstract=True),
 C('OLAPRankingFunction', ['OLAPFunction'], [A('dense',B), R('windowOrderClause','OLAPWindowOrderBy',contain=True)]),
 C('OLAPNumberingFunction', ['OLAPFunction'], [R('windowOrderClause','OLAPWindowOrderBy',contain=True)]),
 C('OLAPAggregationFunction', ['OLAPFunction'], [R('columnFunction','ValueExpressionFunction',contain=True), R('aggregationOrder','OLAPAggregationOrder',contain=True)]),
 C('OLAPWindowPartition', ['SQLQueryObject'], [R('valueExprList','QueryValueExpression',many=True,contain=True)]),
 C('OLAPWindowOrderBy', ['SQLQueryObject'], [R('orderBySpecificationList','OrderBySpecification',many=True,contain=True)]),
 C('OLAPOrderByValueExpression', ['OrderByValueExpression'], [A('sortOrder','OLAPSortOrder')]),
 C('OLAPOrderByTableExpression', ['OrderBySpecification'], [R('tableExpr','TableExpression')]),
 C('OLAPAggregationOrder', ['SQLQueryObject'], [R('windowOrderClause','OLAPWindowOrderBy',contain=True), R('aggregationGroup','OLAPAggregationGroup',contain=True)]),
 C('OLAPAggregationGroup', ['SQLQueryObject'], [A('range',B), R('groupType','OLAPGroupType',contain=True)]),
 C('OLAPGroupType', ['SQLQueryObject'], [], abstract=True),
 C('OLAPGroupTypeRowsSpecification', ['OLAPGroupType'], [], abstract=True),
 C('OLAPGroupTypeConstant', ['OLAPGroupTypeRowsSpecification'], [A('value',I), A('following',B)]),
 C('OLAPGroupTypeCurrentRow', ['OLAPGroupTypeRowsSpecification'], []),
 C('OLAPGroupTypeUnbounded', ['OLAPGroupTypeRowsSpecification'], [A('following',B)]),
 C('OLAPGroupTypeBetween', ['OLAPGroupType'], [R('bound1','OLAPGroupTypeRowsSpecification',contain=True), R('bound2','OLAPGroupTypeRowsSpecification',contain=True)]),
], enums=[
 E('OLAPSortOrder', ['NONE','ASC','ASC_NULLS_FIRST','ASC_NULLS_LAST','DESC','DESC_NULLS_FIRST','DESC_NULLS_LAST']),
])
register(qluw)
