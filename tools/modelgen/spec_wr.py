from spec_dn import *
blast = Pkg('com.ibm.db.models.db2.luw.BlastWrapper', 'BlastWrapper', 'BlastWrapper', 'http:///com/ibm/db/models/db2/luw/BlastWrapper.ecore', 'BlastWrapper', [
 C('BlastNickname', ['LUWNickname'], []),
])
register(blast)
orawr = Pkg('com.ibm.db.models.db2.luw.OracleWrapper', 'OracleWrapper', 'OracleWrapper', 'http:///com/ibm/db/models/db2/luw/OracleWrapper.ecore', 'OracleWrapper', [
 C('OracleNickname', ['LUWNickname'], []),
])
register(orawr)
