/*
 * Model helper for a quiesce command variant that inherits all model setup, naming and description
 * behaviour unchanged from the base quiesce helper; it adds only a constructor and a static
 * licence-notice accessor.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

/**
 * Command model helper for LUW_95_FP6 QUIESCE commands
 */
public class LUW95FP6QuiesceCommandModelHelperAdapter extends LUWQuiesceCommandModelHelperAdapter {

    public LUW95FP6QuiesceCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
        super(adminCommand, modelHelper);
    }
    
    /**
     * Returns a fixed licence notice string and touches no command state.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
