/*
 * Holds the input for stopping a rollforward on a database ('D') or a tablespace ('T') and turns
 * it into command lines. The constructor reads the names and type from the selected object, wires
 * a partition model to a StopRollforwardPartitionClause and marks the input valid.
 * generateCommands later joins the database name, the partition clause and, for a tablespace, its
 * name. Each setter calls updated() after storing its value.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stoprollforward;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class StopRollforwardTAInput extends PartitionedTAInput
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	}

	// Model Data
	private Database m_database = null;
	private LUWTableSpace m_tablespace = null;
	
	private String m_databaseName = ""; //$NON-NLS-1$
	private String m_tablespaceName = ""; //$NON-NLS-1$

	//	 D for stop roll forward database, T for stop roll forward tablespace
	private char m_stopRollforwardType;

	public void setDatabaseName(String dbName)
	{
		m_databaseName = dbName;
		updated();
	}

	public String getDatabaseName()
	{
		return m_databaseName;
	}

	public void setTablespaceName(String tbName)
	{
		m_tablespaceName = tbName;
		updated();
	}

	public String getTablespaceName()
	{
		return m_tablespaceName;
	}

	public char getStopRollforwardType()
	{
		return m_stopRollforwardType;
	}


	public void setStopRollforwardType(char stopRollforwardType)
	{
		m_stopRollforwardType = stopRollforwardType;
		updated();
	}

	public StopRollforwardTAInput(Object selectedObj, String contrib_id)
	{
		super(selectedObj,contrib_id);
		if(selectedObj instanceof Database)
		{
			m_database = (Database)selectedObj;
			setDatabaseName(m_database.getName());
			setStopRollforwardType('D');
		}
		else if(selectedObj instanceof LUWTableSpace)
		{
			m_tablespace = (LUWTableSpace)selectedObj;
			m_database = m_tablespace.getDatabase();
			setTablespaceName(m_tablespace.getName());
			setDatabaseName(m_database.getName());
			setStopRollforwardType('T');
		}

		// The database name comes from the model when there is one; otherwise a connection profile
		// supplies it from its databaseName base property, and any other selection keeps the empty
		// name.
		if ( m_database != null )
		{
		   setDatabaseName( m_database.getName( ) );
		}
		else if ( selectedObj instanceof IConnectionProfile )
		{
		   IConnectionProfile cp = ( IConnectionProfile ) selectedObj;
		   Properties props = cp.getBaseProperties( );
		   String name = props.getProperty( "org.eclipse.datatools.connectivity.db.databaseName" ); //$NON-NLS-1$
		   setDatabaseName( name );
		}
		
		// The partition model gets a StopRollforwardPartitionClause that reads back this same
		// model.
		instanceModel = new PartitionedInstance(this.cp);
		StopRollforwardPartitionClause command = new StopRollforwardPartitionClause(instanceModel);
		instanceModel.setPartitionCommand(command);    
		// Only a tablespace selection refreshes the partition model, first on its own and then
		// with the selected tablespace.
		if(selectedObj instanceof LUWTableSpace)
		{
			instanceModel.updateInstance();
			instanceModel.updateInstance(new LUWTableSpace[] {m_tablespace});
		}
		
		queryData();
		taName = IAManager.StopRollforwardTAName;
		isValid = true;
	}


	void queryData()
	{
		if(m_databaseName == null) return;
	}

	public String[] generateCommands()
	{
		String[] commands = (String[])null;
		String[] newcommands = (String[])null;
		commands = new String[2];
		newcommands = new String[3];
		// Stays a single space when the instance is not partitioned, so database SAMPLE yields
		// ROLLFORWARD DATABASE SAMPLE COMPLETE followed by two spaces.
		String command = " "; //$NON-NLS-1$
		String[] PartitionClause = (String[])null;
//	    Reset any connection first, then do the operation
		commands[0] = "CONNECT RESET"; //$NON-NLS-1$
		
		//partitioned stuff-----------
		if(instanceModel.isPartitioned())
		{
			PartitionClause = instanceModel.generateCommands();
			command = PartitionClause[0];
		}
		//----------------------------

		if(m_stopRollforwardType == 'D')
		{
			commands[1] = "ROLLFORWARD DATABASE " + getDatabaseName()+ " COMPLETE " + command; //$NON-NLS-1$ //$NON-NLS-2$
			//			 get the partition clause from the instance to append
		}
		else if(m_stopRollforwardType == 'T')
		{
			// For tablespace TS1 on partitions 0 and 1 this gives ROLLFORWARD DATABASE SAMPLE
			// COMPLETE ON DBPARTITIONNUMS ( 0, 1 )  TABLESPACE ( TS1 ).
			commands[1] = "ROLLFORWARD DATABASE " + getDatabaseName()+ " COMPLETE " + command + " TABLESPACE " + "( " + getTablespaceName() + " )"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			//			 get the partition clause from the instance to append
		}
		else
			commands[1] = "ROLLFORWARD DATABASE " + getDatabaseName()+ " COMPLETE " + command; //$NON-NLS-1$ //$NON-NLS-2$
		
		// A partitioned instance gets a three-line script with SET CLIENT between CONNECT RESET
		// and the rollforward, so the connection goes to the catalog partition.
		if(instanceModel.isPartitioned())
		{
			newcommands[0] =  commands[0];
			newcommands[1] = "SET CLIENT CONNECT_DBPARTITIONNUM  CATALOG_DBPARTITIONNUM"; //$NON-NLS-1$
			newcommands[2] = commands[1];
			commands = newcommands;
		}
		
		return commands;
	}

	public String getToolTipText()
	{
		return IAManager.DB_STOPROLLFORWARD_TITLE+" "+getName(); //$NON-NLS-1$
	}
}
