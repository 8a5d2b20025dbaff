package com.ibm.datatools.modeler.properties.util;

import com.ibm.datatools.modeler.properties.relationship.ForeignKeyList;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The foreign key's column list of the relationship dialog: each change runs at once and is added
 * to the dialog's command list, and the dialog checks the foreign key again.
 */
public class ForeignKeyListForDialog extends ForeignKeyList {

	private List commands;
	private IProgressMonitor monitor;
	private UpdateRelationshipDialog updateRelationshipDialog;

	public ForeignKeyListForDialog(Composite parent, TabbedPropertySheetWidgetFactory factory, Control control, List commands,
			IProgressMonitor monitor, UpdateRelationshipDialog updateRelationshipDialog) {
		super(parent, factory, control);
		this.commands = commands;
		this.monitor = monitor;
		this.updateRelationshipDialog = updateRelationshipDialog;
	}

	protected void executeCommand(ICommand cmd) {
		try {
			cmd.execute(monitor, null);
		} catch (ExecutionException e) {
			return;
		}
		commands.add(cmd);
		updateRelationshipDialog.validateForeignKey();
	}
}
