package com.ibm.datatools.adm.db2.luw.ui.internal.uncatalog;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;

public class UncatalogTAInput extends TaskAssistantInput {

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}	
	
	/**
	 * Defaults to the database form of the command; false switches the input to the node form.
	 */
	private boolean onUncatalogDatabase = true;
	/**
	 * Both names start as empty strings, so the length checks in isValid and generateCommands work
	 * before any setter is called.
	 */
	private String databaseName = new String();
	private String nodeName = new String();
	
	public boolean isOnUncatalogDatabase()
	{
		return onUncatalogDatabase;
	}
	
	/**
	 * Every setter calls updated() so that listeners see each change.
	 */
	public void setOnUncatalogDatabase(boolean onUncatalogDatabase)
	{
		this.onUncatalogDatabase = onUncatalogDatabase;
		updated();
	}

	public String getDatabaseName()
	{
		return databaseName;
	}

	public void setDatabaseName(String databaseName)
	{
		this.databaseName = databaseName;
		updated();
	}
	
	public String getNodeName()
	{
		return nodeName;
	}
	
	public void setNodeName(String nodeName)
	{
		this.nodeName = nodeName;
		updated();
	}
	
	
	/**
	 * Constructs a new UncatalogTAInput instance based on the given selected object and contributor_id.
	 * This is a Uncatalog-specific class defined in order to pass extra information into the Uncatalog TA.
	 * 
	 * @param selectedObj selected object
	 * @param contrib_id contributor identifier
	 */
	public UncatalogTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);	
		taName = IAManager.Uncatalog_Command;
	}
	
	/**
	 * Determines whether the TA input is valid
	 * 
	 * @return <code>true</code> if the values entered are valid, <code>false</code>
	 *         otherwise
	 */
	public boolean isValid() {
		// Only the name for the selected form is required; the other name is ignored, so a node
		// name alone does not make the database form valid.
		if( isOnUncatalogDatabase() )
		{
			if( getDatabaseName().length() == 0 )
				return false;
		}
		else
		{
			if( getNodeName().length() == 0 )
				return false;
		}
		return true;
	}

	/**
	 * Always returns a single command. For example, the database form with name SAMPLE gives
	 * "UNCATALOG DATABASE SAMPLE", and the node form with no name gives just "UNCATALOG NODE".
	 */
	public String[] generateCommands()
	{
		String[] commands = new String[1];
		StringBuffer buf = new StringBuffer();
		if( isOnUncatalogDatabase() )
		{
			buf.append("UNCATALOG DATABASE");
			if( getDatabaseName().length() != 0 )
			{
				buf.append(" ");
				buf.append(getDatabaseName());
			}
		}
		else
		{
			buf.append("UNCATALOG NODE");
			if( getNodeName().length() != 0 )
			{
				buf.append(" ");
				buf.append(getNodeName());
			}
		}
		commands[0] = buf.toString();
		
		return commands;
	}

}
