/*
 * Popup action that adds a unique constraint to the single selected base table. run executes the
 * add command, then passes a Runnable to the plug-in's command manager that makes the table's
 * first column the constraint's member. The same Runnable renames the constraint to a unique name
 * among the table's constraints, bounded by the database's identifier length, before calling the
 * inherited post action. Enablement is not overridden here.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.ImageDescriptor;

public class AddTableUniqueConstraintAction extends AbstractAction {
	private static final String ADD_UNIQUE_CONSTRAINT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_UNIQUE_CONSTRAINT;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_UNIQUECONSTRAINT;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getUniqueConstraintDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {
			// Final, so the Runnable below can capture it.
			final BaseTable table = (BaseTable)getUniqueSelection(BaseTable.class);
			final	IDataToolsCommand cmd = commandFactory.createAddUniqueConstraintCommand(ADD_UNIQUE_CONSTRAINT, table);
			execute(cmd);
            
            DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
                public void run() {                 
                    // Only the first affected object is reworked; if none was created nothing else
                    // happens.
                    if (cmd.getAffectedObjects().size()>0){
                        UniqueConstraint cc = (UniqueConstraint)cmd.getAffectedObjects().iterator().next();

						EList columns = table.getColumns();
						// A table without columns gets a constraint with no members and its
						// command-given name, and the post action still runs.
						if (columns.isEmpty() == false){
							Column column = (Column)columns.get(0);
							// The column is added to the members directly, with no wrapper object
							// as an index member would need.
							cc.getMembers().add(column);
							
							DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().
							getDefinition(ModelHelper.getDatabase(table.getSchema()));
							
							// The length limit comes from the definition of the table's schema's
							// database, which is used with no null test.
							int max = def.getMaximumIdentifierLength(cc);
							
							// Uniqueness is checked against all of the table's constraints. The
							// candidate is the expanded unique-constraint preference for this
							// table and column.
							String newName = commandFactory.createUniqueConstraintName(table.getConstraints(), 
							PreferenceUtil.getExpandedUniqueConstraintString(table, column), max);
							cc.setName(newName);
						}

                        // The qualified this calls the outer action's post action from inside the
                        // Runnable.
                        AddTableUniqueConstraintAction.this.executePostAction(cc);            				
                    }
                }           
            });
		}
		catch (Exception e){
			// Exceptions from the command or the casts are logged; an exception raised inside the
			// Runnable is caught here only if the command manager runs it at once and lets it
			// propagate.
			Logger.log(this,e, CoreUIDebugOptions.LOG_ME);
		}
	}
}
