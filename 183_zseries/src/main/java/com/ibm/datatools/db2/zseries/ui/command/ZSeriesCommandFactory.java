/*
 * Builds undoable commands that add new zSeries model objects to a data model: table spaces,
 * database instances, storage groups, VCATs, partitions, partition key columns, materialized query
 * tables and synonyms. Each method creates the new element through the element factory registered
 * for the owning database's definition. Where the element has a unique default name, that name
 * comes from a ResourceLoader base text. The element is then wrapped in an AddCommand on its
 * owner's reference, or in a composite when several steps must undo together. The class keeps no
 * state, and callers use the shared INSTANCE.
 */
package com.ibm.datatools.db2.zseries.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class ZSeriesCommandFactory 
{
	/*
	 * ZSeriesCommandFactory 
	 * This is a simple factory class for creating zSeries/OS390 specific commands from Data Models.
	 */
	public static final ZSeriesCommandFactory INSTANCE = new ZSeriesCommandFactory();

	public IDataToolsCommand createAddTableSpaceCommand(String label, ZSeriesDatabaseInstance databaseInstance)
	{
		DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		// The element comes from the database definition's factory so that it has the
		// vendor-specific type. The cast relies on that factory returning a ZSeriesTableSpace for
		// this EClass.
		ZSeriesTableSpace addTableSpace = (ZSeriesTableSpace)registry.getDefinition(databaseInstance.getDatabase()).getDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesTableSpace());
		String baseName = ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_TABLESPACE;
		// Uniqueness is checked against the table spaces the instance holds now, when the command
		// is built, not when it runs.
		String newName = CommandFactory.INSTANCE.createUniqueName(databaseInstance.getTablespaces(), baseName);
		addTableSpace.setName(newName);

		// Create a composite with a TableSpace and PrimaryPartition
		DataToolsCompositeCommand compCommand = new DataToolsCompositeCommand(label);
		// Composing the table space and its first partition into one command means a single undo
		// removes both.
		AddCommand addCommand = new AddCommand(label, databaseInstance, (EReference) ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_Tablespaces(), addTableSpace);
		compCommand.compose(addCommand);
		// The new table space is passed as owner before it is added. firstPartition true gives the
		// partition number 0 without scanning existing partitions. The database lets the partition
		// take that database's first storage group.
		compCommand.compose(this.createAddPartitionCommand("", addTableSpace, true, databaseInstance.getDatabase()));
		return compCommand;
	}


	public IDataToolsCommand createAddDatabaseInstanceCommand(String label, ZSeriesDatabase database)
	{
		DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		// Same pattern as the table space: create through the definition's factory, name it
		// uniquely among existing instances, and add it with one AddCommand.
		ZSeriesDatabaseInstance newDatabaseInstance = (ZSeriesDatabaseInstance)registry.getDefinition(database).getDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance());
		String baseName = ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_DATABASEINSTANCE;
		String newName = CommandFactory.INSTANCE.createUniqueName(database.getDatabaseInstances(), baseName);
		newDatabaseInstance.setName(newName);

		AddCommand aCommand = new AddCommand(label, database, (EReference) ZSeriesPackage.eINSTANCE.getZSeriesDatabase_DatabaseInstances(), newDatabaseInstance);
		return aCommand;
	}

	public IDataToolsCommand createAddStorageGroupCommand(String label, ZSeriesDatabase database)
	{
		DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		// The name is made unique among the database's current storage groups only.
		ZSeriesStorageGroup newStorageGroup = (ZSeriesStorageGroup)registry.getDefinition(database).getDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup());
		String baseName = ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_STORAGE_GROUP;
		String newName = CommandFactory.INSTANCE.createUniqueName(database.getStorageGroups(), baseName);
		newStorageGroup.setName(newName);

		AddCommand aCommand = new AddCommand(label, database, (EReference) ZSeriesPackage.eINSTANCE.getZSeriesDatabase_StorageGroups(), newStorageGroup);
		return aCommand;
	}

	public IDataToolsCommand createAddVCATCommand(String label, ZSeriesDatabase database)
	{
		DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		// The name is made unique among the database's current VCATs only.
		ZSeriesVCAT newVCAT = (ZSeriesVCAT)registry.getDefinition(database).getDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesVCAT());
		String baseName = ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_VCAT;
		String newName = CommandFactory.INSTANCE.createUniqueName(database.getVcats(), baseName);
		newVCAT.setName(newName);

		AddCommand aCommand = new AddCommand(label, database, (EReference) ZSeriesPackage.eINSTANCE.getZSeriesDatabase_Vcats(), newVCAT);
		return aCommand;
	}


	public IDataToolsCommand createSetPartitionKeyColumnsCommand 
	(
		String            label,
		ZSeriesTable      table,
		List              columns
	)
	{
		// Replaces the table's partition key columns. The composite first removes all current data
		// members, if any, then adds one member per Column, in list order. Entries that are not
		// Column are skipped. An empty list gives a command that only clears the key.
		DataToolsCompositeCommand compCommand = new DataToolsCompositeCommand(label);

		//PartitionKey
		ZSeriesPartitionKey key = table.getPartitionKey();
		// Clean out the key first!
		if (key!=null)
		{
			EList dataMembers = key.getDataMembers();
			// remove the existing members, if any
			if (!dataMembers.isEmpty())
			{
				EStructuralFeature sf = ZSeriesPackage.eINSTANCE.getZSeriesPartitionKey_DataMembers();
				// The removal is composed before the adds, so after the command runs the key holds
				// only the new columns.
				compCommand.compose(CommandFactory.INSTANCE.createRemoveCommand(label, key, sf, dataMembers));
			}
		}

		// Add list of new ones.
		for (int i = 0; i < columns.size(); i++)
		{
			Object possibleColumn = columns.get(i);
			if (possibleColumn instanceof Column)
			{
				Column column = (Column)possibleColumn;
				// Each add is built separately. If the table has no key yet, the first call
				// attaches a new empty key to the table right away.
				ICommand addCommand = this.createAddPartitionKeyColumnCommand(label, table, column);
				compCommand.compose(addCommand);
			}
		}
		return compCommand;
	}


	public IDataToolsCommand createAddPartitionKeyColumnCommand 
	(
		String            label,
		ZSeriesTable      table,
		Column            col
	)
	{
		// The table must belong to a schema within a database, because the factory is found
		// through that database's definition.
		DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(table.getSchema().getDatabase()).getDataModelElementFactory();
		ZSeriesPartitionKey key = table.getPartitionKey();
		if (key==null)
		{
			// The fresh key is set on the table directly, while the command is being built.
			// Undoing the returned command does not remove it.
			key = (ZSeriesPartitionKey)factory.create(ZSeriesPackage.eINSTANCE.getZSeriesPartitionKey());
			table.setPartitionKey(key);
		}

		if (key.getDataMembers() == null)
		{
			EList dataMembers = (EList)factory.create(ZSeriesPackage.eINSTANCE.getZSeriesKeyDataMember());
		}

		// create a new Key Member
		ZSeriesKeyDataMember key_member = this.createPartitionKeyDataMember(table, col);
		// The feature is found by its name on the key's EClass, so this lookup depends on the
		// model still naming it exactly so.
		EStructuralFeature sf = key.eClass().getEStructuralFeature("dataMembers");
		IDataToolsCommand addCmd = CommandFactory.INSTANCE.createAddCommand(label, key, sf, key_member);
		return addCmd;
	}


	public ZSeriesKeyDataMember createPartitionKeyDataMember 
	(
		ZSeriesTable       table,
		Column             column
	)
	{
		DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		// Returns a detached member that only points at the column. It has no owner until an add
		// command puts it into a key.
		ZSeriesKeyDataMember key_member=(ZSeriesKeyDataMember)registry.getDefinition(table.getSchema().getDatabase()).getDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesKeyDataMember());
		key_member.setColumn(column);
		return key_member;
	}

	
	
	/**
	 * A new materialized query table of the schema, its name unique among the schema's tables,
	 * with an empty query.
	 */
	public IDataToolsCommand createAddMQTCommand(String label, Schema schema) {
		DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
				.getDefinition(schema.getDatabase()).getDataModelElementFactory();
		ZSeriesMaterializedQueryTable mqt = (ZSeriesMaterializedQueryTable) factory
				.create(ZSeriesPackage.eINSTANCE.getZSeriesMaterializedQueryTable());
		// The MQT goes into the schema's tables list, so its name is made unique against every
		// table of that schema.
		mqt.setName(CommandFactory.INSTANCE.createUniqueName(schema.getTables(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_MQT));
		QueryExpressionDefault exp = (QueryExpressionDefault) factory
				.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
		// An empty SQL text still gives the new MQT a query expression object to edit.
		exp.setSQL(""); //$NON-NLS-1$
		mqt.setQueryExpression(exp);
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), mqt);
	}

	public IDataToolsCommand createAddSynonymCommand(String label, Schema schema) {
		DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry();
		ZSeriesSynonym newSynonym = (ZSeriesSynonym) registry.getDefinition(schema.getDatabase()).getDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesSynonym());		
		String newBaseName = ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_SYNONYM;
		// Synonyms also live in the schema's tables list, so their names are checked against all
		// tables. The single add is wrapped in a composite command.
		String synonymName = CommandFactory.INSTANCE.createUniqueName(schema.getTables(), newBaseName);
		newSynonym.setName(synonymName);
		DataToolsCompositeCommand compCommand = new DataToolsCompositeCommand(label);
		AddCommand addSynonymCommand = new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), newSynonym);
		compCommand.compose(addSynonymCommand);

		return compCommand;
	}
	
	
	/* Add a partition to a ZSeriesTableSpace or ZSeriesIndex.
	 * @param owner 
	 * @param firstPartition true if this is the first partition, else false.
	 */
	public IDataToolsCommand createAddPartitionCommand 
	(
		String            label,
		SQLObject         owner,
		boolean           firstPartition,
		Database		  database
	)
	{
		// Only indexes and table spaces own partitions. The owner type picks the list to scan for
		// numbers and the reference to add into. Any other owner fails with a RuntimeException
		// before anything is created.
		List<ZSeriesPartition> existingPartitions = null;
		EReference           eReference = null;
		if (owner instanceof ZSeriesIndex)
		{
			existingPartitions = ((ZSeriesIndex)owner).getPartitions();
			eReference = ZSeriesPackage.eINSTANCE.getZSeriesIndex_Partitions();
		}
		else if (owner instanceof ZSeriesTableSpace)
		{
			existingPartitions = ((ZSeriesTableSpace)owner).getPartitions();
			eReference = ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Partitions();		
		}
		else
		{
			throw new RuntimeException("Partitions are only supported on ZSeriesIndex or ZSeriesTableSpace.");
		}

		DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		ZSeriesPartition newPartition = (ZSeriesPartition)registry.getDefinition(database).getDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesPartition());

		// The first partition gets 0 without looking at existing ones. Otherwise the number is the
		// highest existing number plus one, capped at 4096. Existing numbers 1, 2 and 5 give 6, an
		// empty list gives 1, and a highest number of 4096 gives 4096 again.
		int nextNumber = 0;
		if (!firstPartition)
		{
			int maxNumber = 0;
			for (ZSeriesPartition nextPartition : existingPartitions)
			{
				maxNumber = Math.max(maxNumber, nextPartition.getNumber());
			}
			// Partition numbers are capped at 4096
			nextNumber = Math.min(4096, ++maxNumber);
		}
		newPartition.setNumber(nextNumber);
		// Default percent free for a new partition
		newPartition.setPctFree(5);

		// Only a ZSeriesDatabase supplies a default storage group, the first in its list. If the
		// list is empty, or the database is another type, the partition gets no storage group.
		if(database instanceof ZSeriesDatabase){
			List<ZSeriesStorageGroup> existingStorageGroups = ((ZSeriesDatabase)database).getStorageGroups();
			if (existingStorageGroups != null && existingStorageGroups.size() > 0){	
				ZSeriesStorageGroup defaultStorageGroup = existingStorageGroups.get(0);
				newPartition.setStorageGroup(defaultStorageGroup);
			}			
		}
		// Adds the partition into the owner's partitions reference chosen above.
		AddCommand addPartition = new AddCommand(label, owner, eReference, newPartition);
		return addPartition;
	}

	/* Add a partition to a ZSeriesTableSpace or ZSeriesIndex with only its number set: unlike
	 * createAddPartitionCommand, no default percent free and no default storage group.
	 */
	public IDataToolsCommand createAddPartitionWithoutInitCommand(String label, SQLObject owner, boolean firstPartition, Database database)
	{
		// Uses the same owner check as createAddPartitionCommand: an index or table space,
		// otherwise a RuntimeException.
		List<ZSeriesPartition> existingPartitions;
		EReference eReference;
		if (owner instanceof ZSeriesIndex) {
			existingPartitions = ((ZSeriesIndex)owner).getPartitions();
			eReference = ZSeriesPackage.eINSTANCE.getZSeriesIndex_Partitions();
		} else if (owner instanceof ZSeriesTableSpace) {
			existingPartitions = ((ZSeriesTableSpace)owner).getPartitions();
			eReference = ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Partitions();
		} else {
			throw new RuntimeException("Partitions are only supported on ZSeriesIndex or ZSeriesTableSpace.");
		}
		DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		ZSeriesPartition newPartition = (ZSeriesPartition)registry.getDefinition(database).getDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesPartition());
		// Uses the same numbering rule: 0 for the first partition, otherwise the highest existing
		// number plus one, capped at 4096.
		int nextNumber = 0;
		if (!firstPartition) {
			int maxNumber = 0;
			for (ZSeriesPartition nextPartition : existingPartitions) {
				maxNumber = Math.max(maxNumber, nextPartition.getNumber());
			}
			nextNumber = Math.min(4096, ++maxNumber);
		}
		newPartition.setNumber(nextNumber);
		// Percent free and storage group are left as the factory created them.
		return new AddCommand(label, owner, eReference, newPartition);
	}
}
