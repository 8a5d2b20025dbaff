package com.ibm.datatools.dse.db2.zseries.ui.internal.actions;

import com.ibm.datatools.dse.db2.zseries.ui.internal.util.ZSeriesCreateUtilities;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.CreateUtilities;
import com.ibm.datatools.uom.ui.actions.DBObjectFactory;
import com.ibm.datatools.uom.ui.internal.actions.CreateDBObjectAction;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * The DBObjectFactory is the factory that knows what object to create in the database
 * based on the user's selection.
 */
public class ZOSObjectFactory extends DBObjectFactory
{

	/** member for the parent database instance*/
	private ZSeriesDatabaseInstance databaseInstance; 
	
	
   /**
	 * Gets the platform-specific subclass CreateDBObjectAction instance.
	 * 
	 * @return the CreateDBObjectAction instance, should not return null.
	 */
	protected CreateDBObjectAction getPlatformSpecificCreateDBObjectAction()
	{
	    return new ZSeriesFlatCreateDBObjectAction();
	}

   /**
	 * Nulls out the selection parent.
	 * If the selected object is a table based folder and no table is set, prompts the user
	 * for a table, sets table and selectedParent to it and schema to the table's schema.
	 * Else if the selected object is a schema based folder and no schema is set,
	 * prompts the user for a schema and sets schema and selectedParent to it.
	 * Else if the selected object is a database instance based folder and no instance is set,
	 * prompts the user for a database instance and sets it and selectedParent to it.
	 * @return true if the user did not hit cancel and the parent object requested is not null
	 */
	public boolean preValidation()
	{
		// Assumes the selection is a FlatFolder; any other selection fails with
		// ClassCastException.
		FlatFolder folder = (FlatFolder) selectedObj;
		// Reset first so a parent left from an earlier run cannot make validation pass.
		selectedParent = null;
		// Checks run in order table, schema, instance, and only the first that applies prompts the
		// user.
		if (folder.newChildNeedsTable() && table == null)
		{
			BaseTable table = CreateUtilities.promptTable(database);
			this.table = table;
			//rig the chosen table to the selectedParent
			selectedParent = this.table;
			//the schema of the table
			if (this.table != null)
			{
				// The table's schema is taken so later steps have a schema without asking the user
				// again.
				schema = this.table.getSchema();
			}
		}
		//schema based folder
		else if (folder.newChildNeedsSchema() && schema == null)
		{
			Schema schemaObj = CreateUtilities.promptSchema(database);
			// A cancelled prompt leaves both null, so the method returns false.
			this.selectedParent = this.schema = schemaObj;
		}
		//database instance based folder
		else if (folder.newChildNeedsDatabaseInstance() && databaseInstance == null)
		{
			ZSeriesDatabaseInstance instanceObj= ZSeriesCreateUtilities.promptDatabaseInstance(database);
			this.selectedParent =this.databaseInstance= instanceObj;
		} 
		
		// If the selectedParent is null, return false which gracefully just aborts.
		// Likely cause of this being user hit cancel 
		
		return selectedParent != null;
	}
	
	/**
	 * Cleanup after the action has been executed.
	 * Resets all appropriate variables.
	 */
	protected void cleanUp()
	{
		// Cleared here because the superclass does not know this field; otherwise the next run
		// would skip the instance prompt.
		this.databaseInstance =null;
		super.cleanUp();
	}
	
	/**
	 * Returns the copyright.
	 * 
	 * @return The copyright
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
	
}
