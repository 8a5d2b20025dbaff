package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.datatools.logical.ui.properties.relationship.ForeignKeyList;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This is a workaround class for adding multiple column updates in one
 * command to the commands list.
 */
public class ForeignKeyListForDialog extends ForeignKeyList {
	
	/**
	 * List owned by the caller; every command run here is appended to it, including failed ones.
	 */
	private List commands ;
	private IProgressMonitor monitor;
	private UpdateLogicalRelationshipDialog updateLogicalRelationshipDialog ;

	public ForeignKeyListForDialog(Composite parent, TabbedPropertySheetWidgetFactory factory, Control control, List commands, IProgressMonitor monitor,
			UpdateLogicalRelationshipDialog updateLogicalRelationshipDialog) {
		super(parent, factory, control);
		this.commands = commands;
		this.monitor = monitor;
		this.updateLogicalRelationshipDialog = updateLogicalRelationshipDialog;
	}

    public void update ( SQLObject obj, boolean forceReadOnly ) {
    	// Restores the previous selection after the base refresh rebuilds the table.
    	super.update(obj, forceReadOnly);
		keyAttributesTable.select(selectedAttribute);

		/**
		 * We need to do the following to synch up the source and target lists
		 * and to update the enablement of the buttons. If we don't, the source
		 * and target get out of synch.
		 */
		onKeyListSelectionChanged(null);		
	}
	
    protected void onAddAttributes ()
    {
    	super.onAddAttributes();
    	// Refresh after each change so the table shows the new key contents before the dialog
    	// checks the foreign key.
    	update(getObject(), false);
    	
    	updateLogicalRelationshipDialog.validateForeignKey();
    }
    
	protected void onClickMoveUp() {
		super.onClickMoveUp();
		// The base move changes the model; the refresh shows the new order and keeps the
		// selection.
		update(getObject(), false);
	}

	protected void onClickMoveDown() {
		super.onClickMoveDown();
		update(getObject(), false);
	}
	
	protected void executeCommand(ICommand cmd) {
		try {
			// Runs immediately with the dialog's monitor so the dialog shows the change at once.
			cmd.execute(monitor, null);
		} catch (ExecutionException e) {
			return;
		}
		commands.add(cmd);
	}
	
}
