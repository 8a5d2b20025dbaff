package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.datatools.logical.ui.properties.generalization.SubTypeForeignKeyList;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Modified version of the SubTypeForeignKeyList to be used inside the logical dialog.
 */
public class SubTypeForeignKeyListForDialog extends SubTypeForeignKeyList {

	/**
	 * List owned by the caller; every command run here is appended to it.
	 */
	private List commands ;
	private IProgressMonitor monitor;
	private UpdateLogicalGeneralizationDialog updateLogicalGeneralizationDialog ;

	public SubTypeForeignKeyListForDialog(Group parentContainer, TabbedPropertySheetWidgetFactory factory,Control control, 
			List commands, IProgressMonitor monitor, UpdateLogicalGeneralizationDialog updateLogicalGeneralizationDialog)
	{
		super(parentContainer, factory, control);
		this.commands = commands;
		this.monitor = monitor;
		this.updateLogicalGeneralizationDialog = updateLogicalGeneralizationDialog;
	}
	
	/**
	 * Add attributes to the foreign key attribute list.
	 * 
	 * @param selectedAttributes
	 */
	public void addToKeyList(Object[] selectedAttributes) {
		// The base adds the attributes; the refresh and the validation follow so the dialog sees
		// the new key.
		super.addToKeyList( selectedAttributes );
		update(getObject(), false);
		
		updateLogicalGeneralizationDialog.validateForeignKey();
	}
	
	/**
	 * Lists the foreign key's entity attributes, or the subtype's when there is no foreign key.
	 */
	public IStructuredContentProvider getColumnContentProvider()
	{
		return new ForeignKeyAttributeContentProviderForDialog();
	}
	
	public void update ( SQLObject obj, boolean forceReadOnly ) {
		super.update(obj, forceReadOnly);
		// Restores the previous selection after the base refresh rebuilds the table.
		keyAttributesTable.select(selectedAttribute);

		/**
		 * We need to do the following to synch up the source and target lists
		 * and to update the enablement of the buttons. If we don't, the source
		 * and target get out of synch.
		 */
		onKeyListSelectionChanged(null);
	}
	
	/**
	 * Move the column up in the foreign key table and modify the model object.
	 */
	@Override
	protected void onClickMoveUp() {
		super.onClickMoveUp();
		// Refresh so the table shows the new order after the model change.
		update(getObject(), false);
	}

	/**
	 * Move the column down in the foreign key table and modify the model object.
	 */
	@Override
	protected void onClickMoveDown() {
		super.onClickMoveDown();
		update(getObject(), false);
	}
	
	protected void executeCommand(ICommand cmd) {
		try {
			// Runs immediately with the dialog's monitor; the command is recorded only when
			// execution succeeds.
			cmd.execute(monitor, null);
		} catch (ExecutionException e) {
			return;
		}
		commands.add(cmd);
	}
	
}
