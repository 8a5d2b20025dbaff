/*
 * Popup action that adds an index to the single selected base table, view or derived table. run
 * executes the add-index command, then hands a Runnable to the plug-in's command manager that
 * reworks the new index. The index is made non-unique, gets the table's first column as its only
 * member, and is renamed to a unique name among the table's indexes within the database's
 * identifier length limit. selectionChanged enables the action only when the database definition
 * supports indexes for that kind of table.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddTableIndexAction extends AbstractAction {
	protected static final String ADD_INDEX = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_INDEX;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_TABLEINDEX;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getTableIndexDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {

			// Declared final so the anonymous Runnable below can use it.
			final	Table parentTable = (Table)getUniqueSelection(Table.class);
			final IDataToolsCommand cmd = commandFactory.createAddIndexCommand(ADD_INDEX, parentTable, false);
			execute(cmd);
			
			// The follow-up edits to the index are passed to the command manager as a Runnable
			// after execute, and reach cmd and parentTable through the final locals.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {					
					if (cmd.getAffectedObjects().size()>0){
						Index index = (Index)cmd.getAffectedObjects().iterator().next();
						// Set explicitly, so the new index is non-unique whatever the command
						// created.
						index.setUnique(false);

						EList columns = parentTable.getColumns();
						// For a table without columns the index keeps its command-given name and
						// has no members, but the post action below still runs.
						if (columns.isEmpty() == false){
							Column column = (Column)columns.get(0);
							IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
							member.setColumn(column);
							index.getMembers().add(member);
							
							// The name expansion takes a column list; here it holds just the first
							// column.
							ArrayList colList = new ArrayList();
							colList.add(column);
							
							// The definition comes from the table's schema's database and is used
							// with no null test.
							DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().
							getDefinition(ModelHelper.getDatabase(parentTable.getSchema()));
							
							int max = def.getMaximumIdentifierLength(index);
							
							// The name is made unique against the table's existing indexes and is
							// built from the expanded index-name preference for the chosen column,
							// with max as the length limit.
							String newName = commandFactory.createUniqueConstraintName(parentTable.getIndex(), 
							PreferenceUtil.getExpandedIndexString(parentTable,colList), max);
							index.setName(newName);
						}
						
						// The qualified this reaches the outer action from inside the anonymous
						// Runnable.
						AddTableIndexAction.this.executePostAction(index);			
					}

				}			
			});
		}
		catch (Exception e){
			Logger.log(this,e, CoreUIDebugOptions.LOG_ME);
		}		
	}

	public void selectionChanged(SelectionChangedEvent event) {
		try {
			super.selectionChanged(event);

			boolean enabled = false;
			
			// With no unique table selection, enabled stays false.
			Table table = (Table)getUniqueSelection(Table.class);

			if (table != null){
		    	Database db = SQLObjectUtilities.getDatabase(table);
		    	
		    	// Here the definition is looked up by vendor and version, while run looks it up
		    	// from the database object.
		    	DatabaseDefinition dbdef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().
		    	getDefinition(db.getVendor(), db.getVersion());
	
				
				// Each table kind has its own support flag, and ViewTable is tested before
				// DerivedTable so the more specific check wins. Any other Table type leaves the
				// action disabled.
				if (table instanceof BaseTable){
					enabled = (dbdef!=null && ModelHelper.supportsIndex(dbdef));
				}
				else if (table instanceof ViewTable){
					enabled = (dbdef!=null && dbdef.supportsViewIndex());
				}
				else if (table instanceof DerivedTable){
					enabled = (dbdef!=null && dbdef.supportsMQTIndex());
				}
			
			}
			
			setEnabled(enabled);
		}
		catch (Exception e){
			// On an exception setEnabled is not reached, so the action keeps its previous enabled
			// state.
			Logger.log(this,e, CoreUIDebugOptions.LOG_ME);
		}			

	}

}
