/*
 * Toggles a selected Informix catalog trigger between enabled and disabled from the explorer
 * context menu. selectionChanged picks up the first selected element when it is an
 * InformixCatalogTrigger, caches its disabled flag and sets the menu text and icon to the opposite
 * operation. run then builds a SET TRIGGERS statement from that cached state, asks the user to
 * confirm, and executes it on the catalog database's connection while reporting progress in the
 * SQL Results view. On success it flips the cached flag and writes the new value into the model
 * through a set command. Because m_trigger and m_disabled are shared between the two methods,
 * selectionChanged must be called before run.
 */
package com.ibm.datatools.informix.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.data.extensions.Messages;
import com.ibm.datatools.core.informix.load.catalog.InformixCatalogDatabase;
import com.ibm.datatools.core.informix.load.catalog.InformixCatalogTrigger;
import com.ibm.datatools.informix.internal.ui.util.IconManager;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.db.models.informix.tables.TablesPackage;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Enable or Disable a Trigger.
 * 
 */
public class EnableDisableTriggerAction extends Action {

	protected SelectionChangedEvent event;
	protected CommonViewer viewer;

	/**
	 * Set only by selectionChanged and reset to null there first, so run does nothing unless the
	 * current selection is an Informix catalog trigger.
	 */
	private InformixCatalogTrigger m_trigger;
	/**
	 * Trigger state read at selection time; true makes run enable the trigger, false makes it
	 * disable it, and it is inverted only after the statement succeeds.
	 */
	private boolean m_disabled;

	/**
	 * Constructor.
	 */
	public EnableDisableTriggerAction() {        
    	// Enable text and icon are the defaults until selectionChanged sees a trigger's actual
    	// state.
    	setText(ResourceLoader.TRIGGER_MANAGEMENT_ENABLE_TRIGGER_MENU_ITEM);
    	setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.informix.ui/icons/enable_trigger.gif")); //$NON-NLS-1$
	}
	
	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// do nothing
		if (m_trigger == null)
			return;

		// get the SQL text
		InformixCatalogDatabase database = (InformixCatalogDatabase) m_trigger.getCatalogDatabase();
		// The connection belongs to the catalog database; only the Statement created below is
		// closed here.
		Connection connection = database.getConnection();
		
		String msg = null;
		// Example: a disabled trigger named t1 gives "SET TRIGGERS t1 ENABLED", and an enabled one
		// gives "SET TRIGGERS t1 DISABLED".
		String querystmt = "SET TRIGGERS "+m_trigger.getName();    //$NON-NLS-1$
		if (m_disabled){
			querystmt += " ENABLED";//$NON-NLS-1$
			msg = ResourceLoader.TRIGGER_MANAGEMENT_DO_YOU_WANT_TO_ENABLE_TRIGGER;
		} else {
			querystmt += " DISABLED";//$NON-NLS-1$
			msg = ResourceLoader.TRIGGER_MANAGEMENT_DO_YOU_WANT_TO_DISABLE_TRIGGER;
		}
		// The prompt shows the trigger name and then, after a blank line, the exact SQL that will
		// run.
		msg += " : "+m_trigger.getName(); //$NON-NLS-1$
		msg += "\n\n"+querystmt; //$NON-NLS-1$
		
		// prompt for confirmation of the action
		if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), ResourceLoader.TRIGGER_MANAGEMENT_CONFIRM_TEXT, msg)) {
			// Cancelling returns before any Results view entry is created or SQL is sent.
			return;
		}

		// The connection profile name labels the Results view entry together with the database
		// name.
		String profileName = DatabaseConnectionRegistry.getConnectionForDatabase(database).getName();
		OperationCommand command = new OperationCommand(1, " ", Messages.RETURN_ALL_EXE_STARTING, profileName, database.getName()); //$NON-NLS-1$
		ResultsViewAPI.getInstance().createNewInstance(command, null);

		// update command status as starting
		ResultsViewAPI.getInstance().appendStatusMessage(command, ResourceLoader.DATATOOLS_INFORMIX_SQL_RESULT_STARTING_RUN);
		// The statement text is logged before execution, so it appears even if execution fails.
		ResultsViewAPI.getInstance().appendStatusMessage(command, querystmt);

		ICommand cmd = null;
		EStructuralFeature feature = null;
		Statement stmt = null;

		try {
			stmt = connection.createStatement();
			stmt.execute(querystmt);

			// update memory model
			m_disabled = !m_disabled;
			// The flag is inverted only after execute returns, so a failing statement leaves both
			// m_disabled and the model's Disabled feature unchanged; the set command runs through
			// the plugin's command manager rather than assigning the field directly.
			feature = TablesPackage.eINSTANCE.getInformixTrigger_Disabled();
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRIGGER_MANAGEMENT_CREATE_TRIGGER_DISABLED, m_trigger, feature, m_disabled);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					

			// update status
			ResultsViewAPI.getInstance().updateStatus(command, 3);
			ResultsViewAPI.getInstance().appendStatusMessage(command, ResourceLoader.DATATOOLS_INFORMIX_SQL_RESULT_RUN_SUCCESSFUL);

		} catch (SQLException e) {
			// On an SQL error the entry is marked failed and neither the cached flag nor the model
			// is touched.
			ResultsViewAPI.getInstance().updateStatus(command, 6);
			ResultsViewAPI.getInstance().appendStatusMessage(command, ResourceLoader.DATATOOLS_INFORMIX_SQL_RESULT_RUN_FAILED);
		} finally {
			// stmt is still null when createStatement throws; close errors are swallowed because
			// the outcome has already been reported.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// ignore
				}
			}
		}
	}
	
	/**
	 * set the common viewer.
	 * 
	 * @param viewer CommonViewer
	 */
	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * selection changed. Remembers the selected Informix trigger and updates the menu text and icon
	 * according to its current state.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Stored so the last selection event stays available to subclasses.
		this.event = event;

		// forget the previous selection
		m_trigger = null;

		if (event.getSelection() instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) event.getSelection();
			if (structuredSelection.getFirstElement() instanceof org.eclipse.datatools.modelbase.sql.tables.Trigger) {
				Trigger trigger = (Trigger) structuredSelection.getFirstElement();
				// Other Trigger implementations leave m_trigger null and keep whatever text and
				// icon were set last.
				if (trigger instanceof InformixCatalogTrigger) {
					m_trigger = (InformixCatalogTrigger) trigger;
					m_disabled = m_trigger.isDisabled();
					// The menu item offers the reverse of the current state: a disabled trigger
					// shows Enable, an enabled one shows Disable.
					if (m_disabled){
				    	setText(ResourceLoader.TRIGGER_MANAGEMENT_ENABLE_TRIGGER_MENU_ITEM);
				    	setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.informix.ui/icons/enable_trigger.gif")); //$NON-NLS-1$							
					} else {
				    	setText(ResourceLoader.TRIGGER_MANAGEMENT_DISABLE_TRIGGER_MENU_ITEM);
				    	setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.informix.ui/icons/disable_trigger.gif")); //$NON-NLS-1$												    		
					}
				}
			}
		}
	}
	
}
