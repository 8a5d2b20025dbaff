/*
 * Adds an index to the selected table and then fills it in. run executes the Oracle add-index
 * command. A Runnable handed to the plugin command manager then marks the new index non-unique,
 * makes the table's first column its only member, gives it a name unique among the table's indexes
 * and runs the post-action. The Runnable reads the command's result, so it has to run after
 * execute.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddTableIndexAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.oracle.ui.commands.OracleCommandFactory;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

public class AddOracleTableIndexAction extends AddTableIndexAction{

	@Override
	public void run() {
      try {
          Table parentTable = (Table)getUniqueSelection(Table.class);
          final IDataToolsCommand cmd = OracleCommandFactory.INSTANCE.createAddIndexCommand(ADD_INDEX, parentTable);
          execute(cmd);
          
          // Copied to a final local so that the anonymous Runnable can capture it.
          final Table parentTableFinalRef = parentTable;
          
          final Runnable addIndexRunnable = new Runnable() {
			
				public void run() {
				  if (cmd.getAffectedObjects().size() > 0) {
			        Index index = (Index)cmd.getAffectedObjects().iterator().next();
			    	index.setUnique(false);

			    	EList columns = parentTableFinalRef.getColumns();
			    	// A table with no columns keeps the index with no members and its original
			    	// name, but the post-action still runs.
			    	if (!columns.isEmpty()) {
			    	   Column column =(Column)columns.get(0);
			    	   IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
			    	   member.setColumn(column);
			    	   index.getMembers().add(member);
			    	   
			    	                      
			    	   ArrayList<Column> colList = new ArrayList<Column>();
			    	   colList.add(column);
			    	   DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(parentTableFinalRef.getSchema()));
			    	   
					   // The database definition's identifier length limit for this index caps the
					   // length of the generated name.
					   int max = def.getMaximumIdentifierLength(index);
					   
			    	   // The base name is expanded from the index naming preference for this table
			    	   // and the one-column list, then made unique among the table's existing
			    	   // indexes.
			    	   String newName = commandFactory.createUniqueConstraintName(parentTableFinalRef.getIndex(), PreferenceUtil.getExpandedIndexString(parentTableFinalRef, colList), max);
			    	   index.setName(newName);
			    	}
			          
			        executePostAction(index);
			      }
					
				}
			} ;
			
          // The follow-up edits run through the plugin command manager rather than being applied
          // directly here.
          DataToolsPlugin.getDefault().getCommandManager().runCommand(addIndexRunnable);
        } catch (Exception e) {
          Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }			
		
	}

}
