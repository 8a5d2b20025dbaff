/*
 * Popup action that toggles an Informix trigger between enabled and disabled by running a SET
 * TRIGGERS statement on the catalog connection. selectionChanged records the first selected
 * element if it is an Informix trigger, reads its disabled flag, and sets the menu text and icon
 * to the opposite action. run builds the statement from that flag, asks the user to confirm it and
 * reports progress in the SQL results view. On success it flips the flag and writes it back into
 * the model. The tree node is refreshed after every confirmed run, whether the statement succeeded
 * or failed.
 */
package com.ibm.datatools.informix.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.data.extensions.Messages;
import com.ibm.datatools.informix.internal.ui.util.IconManager;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.db.models.informix.tables.InformixTrigger;
import com.ibm.db.models.informix.tables.TablesPackage;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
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

public class InformixEnableDisableTriggerAction extends Action {
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;
	
	private InformixTrigger m_trigger; // the selected trigger
	/**
	 * Believed state of the selected trigger: each new selection reads it from the model, and each
	 * successful run flips it.
	 */
	private boolean m_disabled;

	/**
	 * Starts with the enable text and icon; selectionChanged replaces them once a trigger is
	 * selected.
	 */
	public InformixEnableDisableTriggerAction() {
		setText(ResourceLoader.TRIGGER_MANAGEMENT_ENABLE_TRIGGER_MENU_ITEM);
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.informix.ui/icons/enable_trigger.gif")); //$NON-NLS-1$
	}

	/**
	 * Does nothing unless a trigger is selected and both it and its database are catalog objects,
	 * because the connection and the refresh come from those objects.
	 */
	public void run() {
	  if (m_trigger == null)
		  return;
	  if (!(m_trigger instanceof ICatalogObject))
	    return;
    Database database = m_trigger.getSchema().getDatabase();
    if (!(database instanceof ICatalogObject))
      return;
    Connection connection = ((ICatalogObject)database).getConnection();
    String resultAction = null;

    // Example: schema inf, trigger trg1 and m_disabled true give "SET TRIGGERS inf.trg1 ENABLED"
    // with the enable text as the result label; with m_disabled false the statement ends in
    // DISABLED instead.
    String querystmt = "SET TRIGGERS " + m_trigger.getSchema().getName() + "." + m_trigger.getName(); //$NON-NLS-1$ //$NON-NLS-2$
    if (m_disabled) {
      querystmt += " ENABLED"; //$NON-NLS-1$
      resultAction = ResourceLoader.TRIGGER_MANAGEMENT_ENABLE_TRIGGER_MENU_ITEM;
    } else {
      querystmt += " DISABLED"; //$NON-NLS-1$
      resultAction = ResourceLoader.TRIGGER_MANAGEMENT_DISABLE_TRIGGER_MENU_ITEM;
    }
    
	  // The dialog shows the exact statement; cancelling returns before anything is logged or run,
	  // leaving the model and m_disabled unchanged.
	  if (!MessageDialog.openConfirm(
		      Display.getCurrent().getActiveShell(),
		      ResourceLoader.DATATOOLS_INFORMIX_CONFIRM_ACTION,
		      ResourceLoader.DATATOOLS_INFORMIX_CONFIRM_QUESTION+"\n\n\""+querystmt+"\"")) { //$NON-NLS-1$ //$NON-NLS-2$
	      return;
	  }

	  String profileName = DatabaseConnectionRegistry.getConnectionForDatabase(database).getName();
	  
      // Opens a new results-view entry titled with the action text plus " TRIGGER", tied to the
      // connection profile name and the database name.
      OperationCommand command = new OperationCommand(1, resultAction+" TRIGGER", Messages.RETURN_ALL_EXE_STARTING, profileName, database.getName()); //$NON-NLS-1$
      ResultsViewAPI.getInstance().createNewInstance(command, null);
      ResultsViewAPI.getInstance().appendStatusMessage(command, ResourceLoader.DATATOOLS_INFORMIX_SQL_RESULT_STARTING_RUN);
      ResultsViewAPI.getInstance().appendStatusMessage(command, querystmt);
      Statement stmt = null;
      try {
        stmt = connection.createStatement();
        stmt.execute(querystmt);
        
        // The flag is flipped and stored only after execute returns, so a failed statement leaves
        // both this field and the model as they were. The menu text and icon are not changed here;
        // they follow the next selectionChanged.
        m_disabled = !m_disabled;
        // Update the model
        EStructuralFeature feature = TablesPackage.eINSTANCE.getInformixTrigger_Disabled();
  	    // Writes the new flag through the data tools command manager so the model's disabled
  	    // feature matches what was just set in the database.
  	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRIGGER_MANAGEMENT_CREATE_TRIGGER_DISABLED, m_trigger, feature, m_disabled);
  	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        
        ResultsViewAPI.getInstance().updateStatus(command, 3);
        ResultsViewAPI.getInstance().appendStatusMessage(command, ResourceLoader.DATATOOLS_INFORMIX_SQL_RESULT_RUN_SUCCESSFUL);
      } catch (SQLException e) {
        // On SQL failure the entry is marked failed with a generic message; the exception text
        // itself is not appended.
        ResultsViewAPI.getInstance().updateStatus(command, 6);
        ResultsViewAPI.getInstance().appendStatusMessage(command, ResourceLoader.DATATOOLS_INFORMIX_SQL_RESULT_RUN_FAILED);
      } finally {
        // The statement is closed after success or failure alike, and an error while closing is
        // ignored.
        if (stmt != null) {
          try {
            stmt.close();
          } catch (SQLException ex) {
          }
        }
      }      
      
      // Refresh the tree
      ((ICatalogObject)m_trigger).refresh();
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * Clears m_trigger first, so a selection whose first element is not an Informix trigger makes
	 * run a no-op; only the first element of a multiple selection is looked at.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
		m_trigger = null;
		if (event.getSelection() instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection)event.getSelection();
			if (structuredSelection.getFirstElement() instanceof Trigger) {
				Trigger trigger = (Trigger)structuredSelection.getFirstElement();
				if (trigger instanceof InformixTrigger) {
					m_trigger = (InformixTrigger) trigger;
					// The state is read from the model, so after each selection the menu
					// shows the matching text and icon.
					m_disabled = m_trigger.isDisabled();

					if (m_disabled) {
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
