/*
 * Builds the client statement for version 9.8 create-database scripts, attaching to the member
 * whose number is the command's catalog partition number.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.createdatabase;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;

/**
 * The script builder for the Create database command for DB2 LUW version 9.8.
 *
 */
@SuppressWarnings("restriction") 
public class LUW98NewDatabaseCommandScriptBuilder extends LUWNewDatabaseCommandScriptBuilder {

	@Override
	protected StringBuffer generateSetClientStatement(LUWNewDatabaseCommand createDatabaseCommand) {        
		StringBuffer buffer = new StringBuffer();
		
		int newCatalogPartitionNum = createDatabaseCommand.getCatalogPartitionNumber();                
		
		// Example: catalog partition 2 yields SET CLIENT ATTACH_MEMBER 2, with no terminator, in a
		// new buffer on each call.
		buffer.append("SET CLIENT ATTACH_MEMBER ").append(newCatalogPartitionNum); //$NON-NLS-1$
		
		return buffer;
        
    }
	
}
