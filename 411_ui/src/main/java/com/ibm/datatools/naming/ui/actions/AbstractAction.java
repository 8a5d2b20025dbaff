package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.naming.ui.commands.NamingModelCommandFactory;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * 
 * Base class for Naming Model actions.
 */
public abstract class AbstractAction extends Action {

	/**
	 * Null until a model element is supplied; isEnabled reports false while it stays null.
	 */
	private SQLObject inputObject;
	/**
	 * Only the two-argument constructor sets this, so it stays null for actions built from the
	 * model element alone.
	 */
	private Shell shell;

	/**
	 * Constructor
	 * 
	 * @param shell
	 *            A non-null shell reference.
	 * @param object
	 *            The model element that was selected to display the context
	 *            menu.
	 */
	public AbstractAction(Shell shell, SQLObject object) {
		super();
		this.shell = shell;
		this.inputObject = object;
	}

	/**
	 * Constructor
	 * 
	 * @param object
	 *            The model element that was selected to display the context
	 *            menu.
	 */
	public AbstractAction(SQLObject object) {
		super();
		this.inputObject = object;
	}

	/**
	 * Called whenever this action is run. This is the main entry point of this
	 * class.
	 */
	@Override
	public void run() {
		super.run();
	}

	/**
	 * Answers true if the action is enabled for the current selection.
	 * 
	 * @return boolean
	 */
	@Override
	public boolean isEnabled() {
		// subclasses may override to provide better enablement support for
		// their own actions.
		if (inputObject != null) {
			// Any non-null input enables the base action; subclasses narrow this to a specific
			// model type.
			return true;
		}
		return false;
	}

	/**
	 * Sets the currently selected model object.
	 * 
	 * @param obj
	 *            A SQLObject reference.
	 */
	public void setInputObject(SQLObject obj) {
		this.inputObject = obj;
	}

	/**
	 * Answers with the 'input' model object.
	 * 
	 * @return A SQLObject reference.
	 */
	public SQLObject getInputObject() {
		return this.inputObject;
	}

	/**
	 * @return A Shell reference.
	 */
	protected Shell getShell() {
		return this.shell;
	}

	/**
	 * @return The Naming Model command factory.
	 */
	protected NamingModelCommandFactory getCommandFactory() {
		return NamingModelCommandFactory.FACTORY_INSTANCE;
	}

	/**
	 * Execute the specified command
	 * 
	 * @param command
	 *            A ICommand reference.
	 */
	protected void execute(ICommand command) {
		// Commands run through the shared plugin command manager rather than being executed
		// directly.
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}

}
