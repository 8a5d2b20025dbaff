package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.datatools.logical.internal.ui.command.GeneralizationChangeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.GeneralizationChangeKeyMigrationCommandForDialog;
import com.ibm.datatools.logical.ui.properties.generalization.SuperTypeName;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;

import java.util.HashSet;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The SuperTypeNameForDialog class is responsible to display some necessary information about supertype entity name on the "Generalization Details" dialog.
 * The class extend from <code>SuperTypeName</code>. 
 */
public class SuperTypeNameForDialog extends SuperTypeName {

	/**
	 * Shared with the dialog, which passes the same list to every control it builds; every command
	 * run here is appended to it.
	 */
	private List commands = null;
	private IProgressMonitor monitor = null;
	private UpdateLogicalGeneralizationDialog dialog;
	/**
	 * Stays null until setOriginalSubtypeEntityAttributes is called. It is handed unchanged to
	 * every key migration command.
	 */
	private HashSet<Attribute> originalSubtypeEntityAttributes;
	
	/**
	 * Constructor 
	 * 
	 * @param parent the Composite of this SuperTypeNameForDialog
	 * @param factory the TabbedPropertySheetWidgetFactory
	 * @param attachedControl the Control to which this control is attached	
	 * @param dialog the UpdateLogicalGeneralizationDialog where it is located
	 * @param commands the List to which every executed command is added
	 * @param monitor the IProgressMonitor used when executing commands
	 */
	public SuperTypeNameForDialog(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl, UpdateLogicalGeneralizationDialog dialog, List commands, IProgressMonitor monitor) {
		super(parent, factory, attachedControl);
		this.dialog = dialog;
		this.commands = commands;
		this.monitor = monitor;
	}
	
	/**
	 * Handles the key change in the superclass, then notifies the dialog for GUI updates.
	 */
	protected void onKeyChanged(Event e) {
		// The superclass handles the key change first, so the dialog refresh below sees the new
		// key.
		super.onKeyChanged(e);
		// The dialog may be null; the key change is then still applied, but no other control is
		// refreshed.
		if (dialog != null) {
			dialog.updateUI();
		}
	}

	/**
	 * Get the <code>GeneralizationChangeKeyMigrationCommandForDialog</code> command
	 *
	 * @param label the label of the command
	 * @param primaryKey the AlternateKey associated with the command
	 * @param foreignKey the ForeignKey associated with the command
	 * @return the <code>ChangeKeyMigrationCommand</code> 
	 */
	protected GeneralizationChangeKeyMigrationCommand getChangeKeyMigrationCommand(final String label, final AlternateKey primaryKey,
			final ForeignKey foreignKey) {
		// Passes the attribute set the dialog took when the generalization was set. It is null if
		// the setter has not been called yet.
		return new GeneralizationChangeKeyMigrationCommandForDialog(label, primaryKey, foreignKey, originalSubtypeEntityAttributes);
	}

	/**
	 * Executes a <code>Command</code> and adds it to the list of commands.
	 * 
	 * @param command the command to execute
	 */
	protected void executeCommand(final ICommand command) {
		try {
			// No progress monitor is created here; the one given to the constructor is reused.
			command.execute(monitor, null);
		} catch (ExecutionException e) {
			e.printStackTrace();
			return;
		}

		// The command is added only when execute completes without an exception.
		commands.add(command);
	}


	/**
	 * Set the originalSubtypeEntityAttributes
	 *
	 */
	public void setOriginalSubtypeEntityAttributes(
			HashSet<Attribute> originalSubtypeEntityAttributes) {
		this.originalSubtypeEntityAttributes = originalSubtypeEntityAttributes;
	}
}
