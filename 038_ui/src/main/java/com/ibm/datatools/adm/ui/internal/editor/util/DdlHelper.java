/*
 * Wraps a task assistant input to produce DDL. generateDDL and generateDDLChangeCommands pass the
 * work to the input, and concatDDLs joins statements using the terminator of the input's database.
 * The database definition is looked up once in the constructor, so a later change to the input's
 * database is not seen. A single callback object collects messages written to it for callers to
 * inspect.
 */
package com.ibm.datatools.adm.ui.internal.editor.util;

import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;

/**
 * Used to generate DDL.
 *
 */
public class DdlHelper 
{
	public static String copyright()
	{return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}

	protected static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

	private DatabaseDefinition databaseDefinition;
	private Object selectedObject;
	private Hashtable inputItems;
	private DDLGenerator ddlGenerator;
	private TaskAssistantInput input;

	/**
	 * eObject and inputItems are only stored. The database definition stays null when the input
	 * holds no database, and getSQLTerminatorCharacter then throws NullPointerException.
	 */
	public DdlHelper(Object eObject, Hashtable inputItems, TaskAssistantInput input) 
	{
		this.selectedObject = eObject;
		this.inputItems = inputItems;
		this.input = input;
		// The terminator comes from the definition of the input's database.
		this.databaseDefinition = input.getDb() == null ? null : CatalogHelper.getDBDef(input.getDb());
	}
	
	private static DataToolsChangeRecorder getChangeRecorder(EObject root) {
		return ChangeUtilities.getChangeRecorder(root);
	}
	
	/**
	 * User of this DdlHelper should retrieve DDL Callback messages 
	 * and determine if there were any errors during generation. 
	 * @return callback messages
	 */
	public IEngineeringCallBack getDDLCallBackMessages() 
	{
		// Returns the same callback on every call, so its messages add up across generations for
		// the life of this helper.
		return generatorCallBack;
	}
	
	/**
	 * getMessages returns a new array holding the messages in the order they were written.
	 */
	private IEngineeringCallBack generatorCallBack = new IEngineeringCallBack () 
	{
			private List messages = new ArrayList();

			public String[] getMessages()
			{
				return (String[])messages.toArray(new String[messages.size()]);
			}
			
			public void writeMessage(String message) 
			{
				messages.add(message);
			}
	};

	public String[] generateDDL() 
	{
		String[] ddl = (String[])null;
		
		ddl = input.generateCommands();  
		
		return ddl;
	}
	
	/**
	 * The empty list created first is replaced by the list from the input, which is returned as
	 * is.
	 */
	public List<ChangeCommand> generateDDLChangeCommands() {
		
		List<ChangeCommand> result = new ArrayList<ChangeCommand>();

		result = input.generateChangeCommands();
		 
		return result;
	}

	/**
	 * Adds the terminator and a CRLF after every statement, the last included; with terminator
	 * ";", the array A, B becomes "A;" CRLF "B;" CRLF. A null array gives an empty string, but the
	 * terminator is looked up first, so a database definition is still required.
	 */
	public String concatDDLs(String[] ddls)
	{
		String termination = getSQLTerminatorCharacter();
		String ddl = "";
		if ( ddls != null)
		{
			for (int count = 0; count < ddls.length; count ++)
			{
				ddl = ddl + ddls[count] + termination + "\r\n";
			}
			return ddl;
		}
		else return ddl;
	}

	/**
	 * The terminator of the input's database; the input must hold a database.
	 */
	public String getSQLTerminatorCharacter() 
	{ 
		return databaseDefinition.getSQLTerminationCharacter();
	}

	
	private class DDLWrap  {
		String[] deltaDDL;
	}

}
