/*
 * Builds the command list for a change between two schema-model objects. It emits at most one
 * LuwDropXSRObjectCommand, and only when the inherited needsDropStatement() reports that a drop is
 * needed.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropXSRObjectCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWXMLSchemaChange extends LUWChange
{

	public LUWXMLSchemaChange(SQLObject beforeObject , SQLObject afterObject)
	{
		super(beforeObject , afterObject);
	}
	
	/**
	 * The changeMap argument is not read here. A new list is returned on each call, empty when no
	 * drop is needed, so callers may add to it freely.
	 */
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap)
	{
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if( needsDropStatement() )
		{
			commands.add(new LuwDropXSRObjectCommand(this));
		}
		return commands;
	}
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Northwind 5724-X85 \ufffd Copyright Northwind Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
	}		
}
