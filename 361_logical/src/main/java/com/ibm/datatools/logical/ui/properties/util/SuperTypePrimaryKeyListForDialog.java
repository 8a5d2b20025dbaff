package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.datatools.logical.ui.properties.generalization.SuperTypePrimaryKeyList;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The SuperTypePrimaryKeyListForDialog class is responsible to display some necessary information about supertype entity primary key or unique key on the "Generalization Details" dialog.
 * The class extend from <code>SuperTypePrimaryKeyList</code>. 
 */
public class SuperTypePrimaryKeyListForDialog extends SuperTypePrimaryKeyList {

	/**
	 * Shared with the dialog; every command run here is appended to it.
	 */
	private List commands = null;
	private IProgressMonitor monitor = null;
		
	/**
	 * Constructor 
	 * 
	 * @param parent the Composite of this SuperTypePrimaryKeyListForDialog
	 * @param factory the TabbedPropertySheetWidgetFactory
	 * @param attachedControl the Control to which this control is attached	
	 * @param commands the List to which every executed command is added
	 * @param monitor the IProgressMonitor used when executing commands
	 */
	public SuperTypePrimaryKeyListForDialog(Group parent, TabbedPropertySheetWidgetFactory factory,
			Control attachedControl, List commands, IProgressMonitor monitor) {
		super(parent, factory, attachedControl);
		this.commands = commands;
		this.monitor = monitor;
	}

	/**
	 * Executes a <code>Command</code> and adds it to the list of commands.
	 * 
	 * @param command the command to execute
	 */
	protected void executeCommand(final ICommand command) {
		try {
			// Runs with the monitor given to the constructor.
			command.execute(monitor, null);
		} catch (ExecutionException e) { // nothing to do
			return;
		}

		// Added only when execute succeeded. ExecutionException returns early and any other
		// exception propagates, both skipping the add.
		commands.add(command);
	}
}
