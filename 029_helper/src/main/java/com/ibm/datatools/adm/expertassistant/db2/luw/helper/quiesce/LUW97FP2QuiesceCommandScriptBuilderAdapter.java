/*
 * Generates the RESTRICTED ACCESS clause for quiesce commands of the LUW97FP2QuiesceCommand type.
 * It extends the base quiesce script builder directly rather than the LUW95FP6 variant, so it
 * keeps its own copy of the same clause logic, bound to its own command class.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

/**
 * This class implements a LUW QUIESCE command specific script builder
 */
public class LUW97FP2QuiesceCommandScriptBuilderAdapter extends LUWQuiesceCommandScriptBuilderAdapter {

    /**
     * Constructor
     * @param command
     * @param scriptBuilder
     */
    public LUW97FP2QuiesceCommandScriptBuilderAdapter(AdminCommand command, AbstractCommandScriptBuilder scriptBuilder) {
        super(command, scriptBuilder);
    }
    
    
    /**
     * @see com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUWQuiesceCommandScriptBuilderAdapter#generateRestrictedAccessClause(com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand, java.lang.StringBuffer)
     */
    @Override
    protected void generateRestrictedAccessClause(LUWQuiesceCommand quiesceCommand, StringBuffer stringBuffer) {
        // Passing any quiesce command that is not an LUW97FP2QuiesceCommand makes this cast throw
        // ClassCastException.
        LUW97FP2QuiesceCommand fpQuiesceCommand = (LUW97FP2QuiesceCommand) quiesceCommand;
        
        if (fpQuiesceCommand.isRestrictedAccess()) {
            // A leading space separates the clause from the text before it; a false flag leaves
            // the buffer unchanged.
            stringBuffer.append(" ");
            stringBuffer.append("RESTRICTED ACCESS");
        }
    }
}
