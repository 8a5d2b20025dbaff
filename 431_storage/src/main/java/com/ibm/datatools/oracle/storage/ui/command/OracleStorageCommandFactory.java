/*
 * Builds an undoable command that adds a new Oracle tablespace to a database. The tablespace and
 * its storage properties come from the element factory of the database's registered definition,
 * get a name not yet used among that database's tablespaces, and are filled with fixed default
 * storage values. The new element is joined to the database only through the returned composite
 * command.
 */
package com.ibm.datatools.oracle.storage.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTablespace;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class OracleStorageCommandFactory {
	/**
	 * Singleton instance;
	 */
	public static final OracleStorageCommandFactory INSTANCE = new OracleStorageCommandFactory();
	
	public IDataToolsCommand createAddTableSpaceCommand(String label, OracleDatabase db){    				
		// The definition is looked up for this database, so the elements created below are of the
		// kinds that definition supplies.
		DatabaseDefinition def = (DatabaseDefinition) DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		DataModelElementFactory factory = def.getDataModelElementFactory();
		// use factory to create TableSpace
		OracleTablespace tableSpace = (OracleTablespace)factory.create(OracleModelPackage.eINSTANCE.getOracleTablespace());
		// The existing tablespaces of db are passed so the generated name, built from a localized
		// base text, differs from theirs.
		String name = CommandFactory.INSTANCE.createUniqueName(db.getTablespaces(), 
				ResourceLoader.INSTANCE.queryString("UNIQUE_OBJECT_NAME_BASE_TEXT_TABLESPACE"));
		
		tableSpace.setName(name);

		// use factory to create storage property
		OracleStorageProperties storageProperties = (OracleStorageProperties)factory.create(OracleModelPackage.eINSTANCE.getOracleStorageProperties());
		// Fixed defaults for a new tablespace's storage clause; they apply whatever name the
		// tablespace gets.
		storageProperties.setInitialExtent(65536);
		storageProperties.setNextExtent(0);
		storageProperties.setMaximumExtents(2147483645);
		storageProperties.setMinimumExtents(1);
		storageProperties.setPCTIncrease(0);
		storageProperties.setFreelists(1);
		storageProperties.setFreelistGroups(1);
		
		//set default parameters to TableSpace
		tableSpace.setProperties(storageProperties);

		//construct command
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// The add targets the database's Tablespaces feature; tableSpace is not attached to db
		// until this command runs.
		IDataToolsCommand fcmd = new AddCommand(label, db, 
											OracleModelPackage.eINSTANCE.getOracleDatabase_Tablespaces(), tableSpace);
		cmd.compose(fcmd);
		return cmd;
	}

}
