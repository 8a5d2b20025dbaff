/*
 * Builds model edit commands that link zSeries tables and materialized query tables to table
 * spaces, and a command that adds a new auxiliary table to a schema. The two table-space methods
 * append their work to a composite command supplied by the caller instead of running it. The only
 * exception is the optional table-space property update, which runs immediately through the
 * plug-in's command manager once for each eligible table, before that table's command is composed.
 * Tables of any other type are skipped.
 */
package com.ibm.datatools.db2.zseries.storage.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ITableSpaceUtility;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.storage.ui.util.TableSpaceCommandUtil;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public class ZSeriesTableSpaceCommandFactory {
	public static final ZSeriesTableSpaceCommandFactory INSTANCE = 
		new ZSeriesTableSpaceCommandFactory(); 
	
	
	/**
	 * Gives each eligible table its own copy of the given table space. Each copy is named prefix
	 * plus a numeric suffix, chosen against the instance's existing table space names and the
	 * names already picked earlier in this call.
	 */
	public void createAddTableSpaceForEachTableCommand(SQLObject tablespace, 
			                                           Table[] tables, 
			                                           DataToolsCompositeCommand cmd, 
			                                           String prefixForTableSpace, 
													   boolean isUpdateTablespace, 
													   final ITableSpaceUtility tsUtil) {
		// The cast requires a ZSeriesTableSpace; anything else throws ClassCastException before
		// any command is composed.
		ZSeriesDatabaseInstance dbInst = ((ZSeriesTableSpace)tablespace).getDatabaseInstance();
		dbInst.getName();
		dbInst.getDatabase();
		EList tablespaces = dbInst.getTablespaces();
		// Seeded with the name of every existing table space of the instance, so generated names
		// can be checked against them.
		HashSet names = new HashSet(19);
		for (int i=0; i<tablespaces.size(); i++){
			ZSeriesTableSpace tableSpace = (ZSeriesTableSpace)tablespaces.get(i);
			names.add(tableSpace.getName());
		}
		int suffix = 0;
		for (int i=0; i<tables.length; i++){
			Table table = (Table)tables[i];
			if (table instanceof ZSeriesTable || table instanceof ZSeriesMaterializedQueryTable){
				// With no usable prefix, the first three characters of the database instance name
				// are used; for example, instance DSNDB04 gives DSN, and a shorter name is used
				// whole. The result replaces the parameter and is kept for the later tables.
				if (prefixForTableSpace == null || prefixForTableSpace.trim().length() == 0) {
					String dbprefix = dbInst.getName();
					if (dbprefix.length()>3){
						dbprefix = dbprefix.substring(0, 3);
					}
					prefixForTableSpace = dbprefix;
				}
				// The suffix starts at 0 and is incremented before the call, so the first
				// candidate is 1 and each later candidate is above the suffix the previous table
				// received.
				suffix++;
				suffix = TableSpaceCommandUtil.INSTANCE.getUniqueTableSpaceSuffix(names, prefixForTableSpace, suffix);
				String uniqueName = TableSpaceCommandUtil.INSTANCE.composeName(prefixForTableSpace, suffix); 
				// Recorded at once, so a later table in this loop is checked against this name
				// too.
				names.add(uniqueName);
		    	Map elementMap = new HashMap();
			    // The clones are placed in the same container as the source table space.
			    EObject container = ContainmentServiceImpl.INSTANCE.getContainer(tablespace);
			    EReference tablespaceFeature = null;
		    	// Regular tables and materialized query tables hold their table space through
		    	// separate references, so the reference to set depends on the table type.
		    	if (table instanceof ZSeriesTable){
		    		tablespaceFeature = ZSeriesPackage.eINSTANCE.getZSeriesTable_TableSpace();
		    	}
		    	else {
		    		tablespaceFeature = ZSeriesPackage.eINSTANCE.getZSeriesMaterializedQueryTable_TableSpace();
		    	}
		    	String commandLabel = ResourceLoader.INSTANCE.queryString("ZSeriesApplyTablespaceWizard.Clone.Tablespace");
		    	// Runs right away through the command manager and is not part of cmd. It does
		    	// nothing when tsUtil is null, and it repeats with the same arguments for each
		    	// eligible table.
		    	if (isUpdateTablespace) {
		    		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
	           			public void run() {
	           				if (tsUtil != null) {
	           					tsUtil.updateTableSpaceProperties(tablespace,tablespace,tables);
	           	            }
	           			}
	           		});	
		    	}
		    	// Only composed into cmd, so nothing is copied until the caller executes it. A
		    	// fresh elementMap is used for each table, and cross-model references are not
		    	// cloned.
		    	ZSeriesCloneCommand cmdClone = new ZSeriesCloneCommand(commandLabel, tablespace, container, uniqueName, table, tablespaceFeature, elementMap, false); 
				cmd.compose(cmdClone);
			}
		}
	}
	  
	/**
	 * Points every eligible table at the one given table space by composing one set command per
	 * table into cmd; no copy of the table space is made.
	 */
	public void createAddTablesToTableSpaceCommand(SQLObject tablespace, Table[] tables, DataToolsCompositeCommand cmd, 
												   boolean isUpdateTablespace, final ITableSpaceUtility tsUtil) {
		IDataToolsCommand cmd2;
		for (int i=0; i<tables.length; i++){
			Table table = (Table)tables[i];
			if (table instanceof ZSeriesTable || table instanceof ZSeriesMaterializedQueryTable){
				// As in the clone path, this runs immediately and once per eligible table, outside
				// cmd.
				if (isUpdateTablespace) {
					DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
	           			public void run() {
	           				if (tsUtil != null) {
	       	            		tsUtil.updateTableSpaceProperties(tablespace,tablespace,tables);
	           				}
	            		}
	           		});	
				}
				String setTableSpaceCommand = ResourceLoader.INSTANCE.queryString("properties.table.tablespace.setCommandLabel");
				EReference tablespaceFeature = null;
				// The outer check admits only these two types, so the feature is never left null
				// when the set command is built.
				if (table instanceof ZSeriesTable){
					tablespaceFeature = ZSeriesPackage.eINSTANCE.getZSeriesTable_TableSpace();
				}
				else if (table instanceof ZSeriesMaterializedQueryTable) {
		    		tablespaceFeature = ZSeriesPackage.eINSTANCE.getZSeriesMaterializedQueryTable_TableSpace();
		    	}
				cmd2 = CommandFactory.INSTANCE.createSetCommand(setTableSpaceCommand, table, tablespaceFeature, tablespace);
				cmd.compose(cmd2);
			}
		}
    }
	
	
	   /**
	    * Builds, but does not execute, a composite that adds a new auxiliary table to the schema.
	    * The table is created through the element factory of the database definition registered
	    * for the schema's database. Its name comes from createUniqueName over the schema's
	    * existing tables, using the core table-name resource key.
	    */
	   public IDataToolsCommand createAddAuxTableCommand(String label, DB2Schema schema){
			Database db = ModelHelper.getDatabase(schema);
			DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
			DataModelElementFactory factory = def.getDataModelElementFactory(); 
			ZSeriesAuxiliaryTable auxTable = 
				(ZSeriesAuxiliaryTable)factory.create(ZSeriesPackage.eINSTANCE.getZSeriesAuxiliaryTable()); 
			
	    	 CommandFactory factory1 = CommandFactory.INSTANCE;
	    	 EList tables = schema.getTables(); 
	    	 com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.getResourceLoader();
	    	 String name = factory1.createUniqueName(tables, com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_TABLE);
	    	 auxTable.setName(name);
	    	 
	    	 // The same label names both the composite and its single add command, so the caller
	    	 // executes or undoes them as one step.
	    	 DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
	    	 
	    	 EReference feature = SQLSchemaPackage.eINSTANCE.getSchema_Tables();
	    	 AddCommand aCmd = new AddCommand(label, schema, feature, auxTable);
	    	 cmd.compose(aCmd);
	    	 
	    	 return cmd;
	    }



}
