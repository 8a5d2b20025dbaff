/*
 * Extends LUW101ScriptGenerator with builders for three more command types.
 * initializeCommandScriptBuilder first lets the parent choose a builder. It then replaces
 * adminCommandScriptBuilder when the command is a column-store conversion. That case goes through
 * a new overload, which this class adds without @Override.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.convertcolumnstore.LUWConvertColumnStoreCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

@SuppressWarnings("restriction")
public class LUW105ScriptGenerator extends LUW101ScriptGenerator {

    @Override
    protected void initializeCommandScriptBuilder(AdminCommand adminCommand) {
        // The parent call has to come first: the assignment below then overwrites whatever it
        // chose, so the conversion builder wins for that command type.
        super.initializeCommandScriptBuilder(adminCommand);

        if (adminCommand instanceof LUWConvertColumnStoreCommand) {
            // The cast gives the argument the static type that selects the
            // LUWConvertColumnStoreCommand overload declared below.
            adminCommandScriptBuilder = getCommandScriptBuilder((LUWConvertColumnStoreCommand) adminCommand);
        }
    }

    /**
     * Both cluster overrides return a newly made builder and ignore the argument.
     */
    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWVerifyDB2PureClusterStatusCommand adminCommand) {
        return new LUW105VerifyDB2PureClusterStatusCommandScriptBuilder();
    }

    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWManageDB2PureClusterConfigurationCommand adminCommand) {
        return new LUW105ManageDB2PureClusterConfigurationCommandScriptBuilder();
    }
    
    
    /**
     * This is not an override; being protected, it lets a subclass swap the conversion builder
     * that initializeCommandScriptBuilder installs.
     */
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWConvertColumnStoreCommand adminCommand) {
        return new LUWConvertColumnStoreCommandScriptBuilder();
    }
    
    
    /**
     * Static notice string, separate from builder dispatch.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-L29 \ufffd Copyright Acme Inc. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    } 	
}
