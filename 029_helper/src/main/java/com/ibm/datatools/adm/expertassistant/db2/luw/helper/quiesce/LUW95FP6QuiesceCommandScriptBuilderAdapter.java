/*
 * Generates the RESTRICTED ACCESS clause for a quiesce command variant whose model carries a
 * restricted-access flag. The rest of the script comes from the base quiesce script builder; this
 * class supplies only the clause hook, a constructor and a static licence-notice accessor.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

/**
 * This class implements a LUW QUIESCE command specific script builder
 */
public class LUW95FP6QuiesceCommandScriptBuilderAdapter extends LUWQuiesceCommandScriptBuilderAdapter {

    /**
     * Constructor
     * @param command
     * @param scriptBuilder
     */
    public LUW95FP6QuiesceCommandScriptBuilderAdapter(AdminCommand command, AbstractCommandScriptBuilder scriptBuilder) {
        super(command, scriptBuilder);
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    
    
    /**
     * @see com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUWQuiesceCommandScriptBuilderAdapter#generateRestrictedAccessClause(com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand, java.lang.StringBuffer)
     */
    @Override
    protected void generateRestrictedAccessClause(LUWQuiesceCommand quiesceCommand, StringBuffer stringBuffer) {
        // The cast requires the command to be an LUW95FP6QuiesceCommand; any other quiesce command
        // type throws ClassCastException here.
        LUW95FP6QuiesceCommand fpQuiesceCommand = (LUW95FP6QuiesceCommand) quiesceCommand;

        if (fpQuiesceCommand.isRestrictedAccess()) {
            // Unlike the backup dedup option, the space goes before the keyword, so the clause
            // attaches to the text already in the buffer; when the flag is false, nothing is
            // appended.
            stringBuffer.append(" ");
            stringBuffer.append("RESTRICTED ACCESS");
        }
    }
}
