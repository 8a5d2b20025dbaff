/*
 * Turns a storage management command into a script of three statements: a CONNECT to the profile's
 * database using a delimited name, one ALTER DATABASE ADD STORAGE ON statement listing the new
 * storage paths, and CONNECT RESET.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.managestorage;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWStoragePathDetails;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class LUWManageStorageCommandScriptBuilder extends
		LUWGenericCommandScriptBuilder {

	public LUWManageStorageCommandScriptBuilder() {
		super();
	}

	/**
	 * Only NewStoragePaths is read, so the current paths loaded by the model helper do not appear
	 * in the script.
	 */
	public ArrayList<String> generateScriptStatements(AdminCommand adminCommand)
	{
		ArrayList<String> returnList = new ArrayList<String>();

		StringBuffer buffer = new StringBuffer("CONNECT TO ");
		buffer.append(this.delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));
		returnList.add(buffer.toString());

		buffer = new StringBuffer("ALTER DATABASE ADD STORAGE ON");
		
		EList<LUWStoragePathDetails> addedStoragePaths = ((LUWManageStorageCommand)adminCommand).getNewStoragePaths();
		for(int i = 0; i < addedStoragePaths.size(); i++)
		{
			// A comma goes before every path except the first, so paths /a and /b give ALTER
			// DATABASE ADD STORAGE ON '/a', '/b'.
			if(i > 0)
			{
				buffer.append(",");
			}
		
			LUWStoragePathDetails newStoragaPath = addedStoragePaths.get(i);
			String path = newStoragaPath.getPath();
			// Each path is wrapped in single quotes, and any quote inside it is doubled, so O'Neil
			// becomes 'O''Neil'.
			buffer.append(" '");
			// Double single quotes so the path stays inside the string literal
			buffer.append(path != null ? path.replace("'", "''") : path);
			buffer.append("'");
		}
		returnList.add(buffer.toString());
		returnList.add("CONNECT RESET");
		
		return returnList;
	}
	
	/**
	 * Returns the copyright.
	 * 
	 * @return String.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. " + //$NON-NLS-1$
				"All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
				"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
