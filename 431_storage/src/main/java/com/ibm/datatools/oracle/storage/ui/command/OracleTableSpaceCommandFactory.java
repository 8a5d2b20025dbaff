/*
 * Builds commands that tie Oracle tables and materialized views to tablespaces, appending them to
 * a composite command the caller owns. One path clones a given tablespace once per table under a
 * generated name and points that table at its clone; the other sets the table's tablespace
 * reference to an existing tablespace. Tables of any other type are skipped in both, and nothing
 * changes until the caller runs the composite.
 */
package com.ibm.datatools.oracle.storage.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.storage.ui.command.CloneCommand;
import com.ibm.datatools.storage.ui.util.TableSpaceCommandUtil;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTablespace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * A factory for getting Oracle tablespace commands.
 *
 */
public class OracleTableSpaceCommandFactory {
	
	public static final OracleTableSpaceCommandFactory INSTANCE = new OracleTableSpaceCommandFactory();
	
	/**
	 * If prefixForTableSpace is null or blank, the first three characters of the database name are
	 * used instead; for example, a database named ORCLDB gives the prefix ORC.
	 */
	public void createAddTableSpaceForEachTableCommand(
			SQLObject tablespace,
			Table[] tables,
			DataToolsCompositeCommand cmd, String prefixForTableSpace){
		
		// The cast requires tablespace to be an OracleTablespace; any other SQLObject throws
		// ClassCastException here.
		OracleDatabase db = ((OracleTablespace)tablespace).getDatabase();
		EList  tablespaces = db.getTablespaces();
		HashSet names = new HashSet(19);
		
		// Existing names are gathered once before the loop so every generated name can be checked
		// against them.
		for (int i=0; i < tablespaces.size(); i++){
			OracleTablespace tableSpace = (OracleTablespace)tablespaces.get(i);
			names.add(tableSpace.getName());
		}
		int suffix = 0;
		for(int i = 0; i < tables.length; i++) {
	
			Table table = tables[i];
			
			// only process OracleTables and MaterializedViews
			if (
				(table instanceof OracleTable) 
				|| (table instanceof MaterializedView))
			{
				// generate a tablespace name for the next table
				if (prefixForTableSpace == null || prefixForTableSpace.trim().length() == 0){
					String dbprefix = db.getName();
					if(dbprefix.length() > 3)
						dbprefix = dbprefix.substring(0,3);
					// The parameter is overwritten, so the prefix is worked out at most once and
					// reused for every later table.
					prefixForTableSpace = dbprefix;
				}
                  // The suffix is raised before each lookup, so the first candidate is 1, and each
                  // table starts its search after the suffix the previous table got.
                  suffix ++;
                  suffix = TableSpaceCommandUtil.INSTANCE.getUniqueTableSpaceSuffix(names, prefixForTableSpace,suffix);
                  String uniqueName = TableSpaceCommandUtil.INSTANCE.composeName(prefixForTableSpace,suffix);

                 // The clone commands have not run yet, so db.getTablespaces() still lacks these
                 // names; recording them here keeps later tables in this call from getting the
                 // same name.
                 names.add(uniqueName);
                 
				
				// create a clone command to add a tablespace with the generated name
				Map elementMap = new HashMap();
				EObject container = ContainmentServiceImpl.INSTANCE.getContainer(tablespace);
				EReference tablespaceFeature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_Tablespace();
				String commandLabel = ResourceLoader.INSTANCE.queryString("OracleApplyTablespaceWizard.Clone.Tablespace");
				
				
				// Each qualifying table gets its own clone of tablespace, placed in the original's
				// container and linked through the partitionable table's tablespace feature.
				CloneCommand cloneCommand = new CloneCommand(commandLabel, tablespace, container, uniqueName, table, tablespaceFeature, elementMap, false);
				cmd.compose(cloneCommand);
			}
		}
	}
	
	/**
	 * Every qualifying table is pointed at the same tablespace; no tablespace is created or
	 * cloned.
	 */
	public void createAddTablesToTableSpaceCommand(
			SQLObject tablespace,
			Table[] tables,
			DataToolsCompositeCommand cmd){
		
		for(int i = 0; i < tables.length; i++) {
			
			Table table = tables[i];
			
			// only process relevant tables
			if (
				(table instanceof OracleTable) 
				|| (table instanceof MaterializedView))
			{
				// create a set command to add a tablespace reference to the table
				String setTableSpaceCmmand = ResourceLoader.INSTANCE.queryString("oracle.table.tablespace.setCommandLabel");
				EReference tablespaceFeature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_Tablespace();
				// A set command is composed for each table rather than changing the feature
				// directly, so the whole assignment stays in the caller's composite.
				IDataToolsCommand tableSpaceCommand = CommandFactory.INSTANCE.createSetCommand(setTableSpaceCmmand, table, tablespaceFeature, tablespace);
				cmd.compose(tableSpaceCommand);
			}
		}
	}
	//Helper function: Compose a name which consists of a prefix and a suffix.
	private String composeName(String prefix,int suffix){
		String suffixStr = new String("");
		suffixStr +=suffix;
		while(suffixStr.length()<4){
			suffixStr = "0" + suffixStr;
		}
		return prefix + suffixStr;
	}	
	//Helper function: Returns the smallest unused tablespace suffix starting at start.
	private int getUniqueTableSpaceSuffix(HashSet names,String prefix, int start){
		int i = start;
    	String tmpName = composeName(prefix,i);
    	while(names.contains(tmpName)){
    		i++;
    		tmpName = composeName(prefix,i);
    	}
		return i;
	}
}
