from spec_vol import *
# The SQL Server model: what it adds to the served SQL model's distinct types and views.
sqlsrv = Pkg('com.ibm.db.models.sqlserver', 'SQLServerModel', 'sqlserver', 'http:///com/ibm/db/models/sqlserver/sqlserver.ecore', 'SQLServerModel', [
 C('SQLServerDistinctUserDefinedType', ['DistinctUserDefinedType'], [A('nullable','Boolean')]),
 C('SQLServerView', ['ViewTable'], [A('schemaBinding',B)]),
])
register(sqlsrv)
