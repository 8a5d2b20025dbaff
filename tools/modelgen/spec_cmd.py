from spec_wr import *
S='String'; B='boolean'; I='int'
# The DB2 LUW utility commands (export, load, import, runstats ...) as the command parser gives them.
cmd = Pkg('com.ibm.db.models.db2.luw.commands', 'Commands', 'commands', 'http:///com/ibm/db/models/db2/luw/commands.ecore', 'commands', [
 C('LuwCommand', ['SQLStatementDefault'], [], abstract=True,
   ops=[dict(sig='String getCommand()', body='\t\t// The command\'s text is the statement\'s SQL.\n\t\treturn getSQL();')]),
 C('TwoPartName', ['SQLObject'], [A('schema')]),
 C('LuwImportInsertColumns', ['SQLObject'], [R('table','TwoPartName',contain=True)]),
 C('LuwExportCommand', ['LuwCommand'], [R('selectStatement','EObject',contain=True)]),
 C('LuwHPUCommand', ['LuwCommand'], [R('selectStatement','EObject',contain=True), A('isUnixOS',B), A('filename')]),
 C('LuwImportCommand', ['LuwCommand'], [R('insertColumns','LuwImportInsertColumns',many=True,contain=True)]),
 C('LuwDB2LoadCommandParm', ['SQLObject'], [A('parmName','LuwDB2LoadCommandParmNameEnum'), A('parmValue')]),
 C('LuwDB2LoadCommand', ['LuwCommand'], [R('insertColumn','LuwImportInsertColumns',contain=True), R('commandParms','LuwDB2LoadCommandParm',many=True,contain=True)],
   ops=[dict(sig='LuwDB2LoadCommandParm getCommandParm(LuwDB2LoadCommandParmNameEnum parmName)', imports=['java.util.Iterator','com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParm','com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParmNameEnum'],
     body='\t\t// The first of the command\'s parameters with that name, null when the command has none.\n\t\tfor (Iterator it = getCommandParms().iterator(); it.hasNext();) {\n\t\t\tLuwDB2LoadCommandParm parm = (LuwDB2LoadCommandParm)it.next();\n\t\t\tif (parm.getParmName() == parmName) return parm;\n\t\t}\n\t\treturn null;')]),
 C('UpdateCommandOption', ['SQLObject'], [A('optionLetter'), A('onOffStatus')]),
 C('LuwUpdateCommand', ['LuwCommand'], [R('updateCommandOptions','UpdateCommandOption',many=True,contain=True)]),
 C('LuwQuiesceCommand', ['LuwCommand'], []),
 C('LuwUnQuiesceCommand', ['LuwCommand'], []),
 C('LuwRunstatsCommand', ['LuwCommand'], []),
 C('LuwReOrgCommand', ['LuwCommand'], []),
 C('LuwBindCommand', ['LuwCommand'], []),
 C('LuwRebindCommand', ['LuwCommand'], []),
 C('LuwAddDBPartitionNumCommand', ['LuwCommand'], []),
 C('LuwDropDBPartitionNumCommand', ['LuwCommand'], []),
], enums=[
 E('LuwDB2LoadCommandParmNameEnum', ['NON_RECOVERABLE']),
])
register(cmd)
