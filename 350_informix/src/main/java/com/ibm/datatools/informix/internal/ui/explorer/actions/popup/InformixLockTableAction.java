/*
 * Popup action, built in lock-exclusive, lock-share or unlock form, that runs the matching table
 * lock statement for the selected Informix table over its database's catalog connection. The
 * constructor fixes the form, menu text and icon, and selectionChanged records the first selected
 * Informix table. run builds the SQL and adapts both the statement and the autocommit setting to
 * whether the database uses logging. It then confirms with the user, reports to the SQL results
 * view, and on success stores the new locked flag in the model through setTableLocked. In a
 * logging database an unlock is a COMMIT WORK, which ends the open transaction and with it the
 * table locks that transaction holds.
 */
package com.ibm.datatools.informix.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.internal.ui.util.IconManager;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesPackage;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

public class InformixLockTableAction extends AbstractAction {
	/**
	 * Label of the model update command in setTableLocked, used by unlock actions too; its text
	 * depends only on m_exclusive.
	 */
	private String m_lockText;
	private String m_unlockText;
	/**
	 * True for the two lock forms and false for unlock; fixed at construction.
	 */
	private boolean m_isLockingAction;
	/**
	 * Only matters for the lock forms, where it chooses IN EXCLUSIVE MODE over IN SHARE MODE and
	 * the matching text and icon.
	 */
	private boolean m_exclusive;
	private InformixTable m_table; // the selected table

	/**
	 * isExclusive still picks m_lockText for an unlock action, because that text labels the model
	 * update after any run.
	 */
	public InformixLockTableAction(boolean isLocking, boolean isExclusive) {
		super();
		m_isLockingAction = isLocking;
		m_exclusive = isExclusive;
		ImageDescriptor descriptor = null;
		String menuText = ""; //$NON-NLS-1$
		
		if (m_exclusive)
		  m_lockText = ResourceLoader.LOCK_TABLE_ACTION_EXCLUSIVE;
		else
		  m_lockText = ResourceLoader.LOCK_TABLE_ACTION_SHARE;
		m_unlockText = ResourceLoader.UNLOCK_TABLE_ACTION;
		
		if (m_isLockingAction) {
	      menuText = m_lockText;
	      if (m_exclusive)
	        descriptor = IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.informix.ui/icons/lock_exclusive.gif"); //$NON-NLS-1$
	      else
	          descriptor = IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.informix.ui/icons/lock_share.gif"); //$NON-NLS-1$
		} else {
          menuText = m_unlockText;
          descriptor = IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.informix.ui/icons/unlock.gif"); //$NON-NLS-1$
		}
	    // The tooltip is passed empty, so only the menu text describes the action.
	    initializeAction(descriptor, descriptor, menuText, ""); //$NON-NLS-1$

	}

	/**
	 * Returns silently unless a table is selected and both it and its database are catalog
	 * objects, which supply the connection and the refresh.
	 */
	public void run() {
	  if (m_table == null)
		  return;
	  if (!(m_table instanceof ICatalogObject))
	    return;
    InformixDatabase database = (InformixDatabase) m_table.getSchema().getDatabase();
    if (!(database instanceof ICatalogObject))
      return;
    Connection connection = ((ICatalogObject)database).getConnection();
    // Logging decides both which unlock statement is used and whether autocommit is changed around
    // the run.
    boolean logging = database.isLogging();

    String sql = ""; //$NON-NLS-1$
    String resultAction = ""; //$NON-NLS-1$
    String questionPrefix = ""; //$NON-NLS-1$
    if (m_isLockingAction) {
        resultAction = ResourceLoader.LOCK_TABLE_ACTION;
        // Example: schema inf, table t1 and an exclusive lock give "LOCK TABLE inf.t1 IN EXCLUSIVE
        // MODE"; an unlock in a non-logging database gives "UNLOCK TABLE inf.t1".
        sql = "LOCK TABLE " + m_table.getSchema().getName() + "." + m_table.getName(); //$NON-NLS-1$ //$NON-NLS-2$
        if (m_exclusive)
    	    sql += " IN EXCLUSIVE MODE"; //$NON-NLS-1$
        else
    	    sql += " IN SHARE MODE"; //$NON-NLS-1$
    } else {
    	resultAction = ResourceLoader.UNLOCK_TABLE_ACTION;
    	if (logging) {
    	  sql = "COMMIT WORK"; // do a COMMIT rather than UNLOCK TABLE if table is in a logging DB //$NON-NLS-1$
    	} else {
    	  sql = "UNLOCK TABLE " + m_table.getSchema().getName() + "." + m_table.getName(); //$NON-NLS-1$ //$NON-NLS-2$
    	}
    }

	if (logging) {
      if (m_isLockingAction) {
        try {
          // The warning that autocommit will be turned off is added only when it is currently on;
          // if reading it throws, no warning is added.
          if (connection.getAutoCommit()) { // in case autocommit is set to true by connect bean
            questionPrefix = ResourceLoader.LOCK_TABLE_ACTION_DISABLE_AUTOCOMMIT+"\n"; //$NON-NLS-1$
          }
        } catch (SQLException e) {
        }
      } else {
        // A logging unlock commits, so the user is warned that it releases locks on all tables,
        // not just this one.
        questionPrefix = ResourceLoader.LOCK_TABLE_ACTION_UNLOCK_ALL_TABLES+"\n"; //$NON-NLS-1$
      }
    }

    if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), ResourceLoader.DATATOOLS_INFORMIX_CONFIRM_ACTION,
       questionPrefix+ResourceLoader.DATATOOLS_INFORMIX_CONFIRM_QUESTION+"\n\n\""+sql+"\"")) { //$NON-NLS-1$ //$NON-NLS-2$
      return;
    }

    String profileName = DatabaseConnectionRegistry.getConnectionForDatabase(database).getName();

      // The results entry is titled with the lock or unlock action name, and its description is
      // left empty.
      OperationCommand command = new OperationCommand(1, resultAction, "", profileName, database.getName()); //$NON-NLS-1$
      ResultsViewAPI.getInstance().createNewInstance(command, null);
      ResultsViewAPI.getInstance().appendStatusMessage(command, ResourceLoader.DATATOOLS_INFORMIX_SQL_RESULT_STARTING_RUN);
      ResultsViewAPI.getInstance().appendStatusMessage(command, sql);
      
      String error = ""; //$NON-NLS-1$
      boolean result = true;
      try {
    	// Autocommit is turned off before a lock in a logging database, so the LOCK TABLE runs
    	// inside an open transaction instead of being committed, and its lock released, right
    	// after the statement.
    	if (logging && m_isLockingAction)
    	  connection.setAutoCommit(false);
        Statement stmt = connection.createStatement();
        try {
          stmt.execute(sql);
          // After COMMIT WORK succeeds, autocommit is turned back on, undoing the change made when
          // the lock was taken; this step is skipped if the commit throws.
          if (logging && !m_isLockingAction)
        	  connection.setAutoCommit(true);
        } finally {
          // An exception from close also reaches the outer catch, so the run is then reported as
          // failed even if the statement itself succeeded.
          stmt.close();
        }
      } catch (SQLException e) {
    	// The driver message is kept so it can be appended to the results view after the failure
    	// status.
    	error = e.getMessage();
        result = false;
      }
      
      if (result) {
        // The model's locked flag becomes true after a lock and false after an unlock, and only
        // when the statement succeeded.
        setTableLocked(m_isLockingAction);
        ResultsViewAPI.getInstance().updateStatus(command, 3);
        ResultsViewAPI.getInstance().appendStatusMessage(command, ResourceLoader.DATATOOLS_INFORMIX_SQL_RESULT_RUN_SUCCESSFUL);
      } else {
        ResultsViewAPI.getInstance().updateStatus(command, 6);
        ResultsViewAPI.getInstance().appendStatusMessage(command, ResourceLoader.DATATOOLS_INFORMIX_SQL_RESULT_RUN_FAILED);
        ResultsViewAPI.getInstance().appendStatusMessage(command, error);
      }

      // Refresh the tree
      if (!m_isLockingAction && logging)
          ((ICatalogObject)m_table.getSchema()).refresh(); // since an unlock (or commit) applies to all tables in database
        else
          ((ICatalogObject)m_table).refresh();
	}

    /**
     * Sets the table's locked feature through the command manager, labelled with m_lockText. Any
     * exception is swallowed, so run still goes on to update the results view.
     */
    private void setTableLocked(boolean locked) {
      try {
        EStructuralFeature feature = TablesPackage.eINSTANCE.getInformixTable_Locked();
	    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(m_lockText, m_table, feature, new Boolean(locked));
	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);    	  
      } catch (Exception e) {
      }
    }
    
	/**
	 * Left empty because the constructor sets the text and icon once the lock form is known.
	 */
	protected void initialize() {
	}
	
	/**
	 * Stores the viewer in the field inherited from AbstractAction.
	 */
	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * Clears m_table first, so a selection whose first element is not an Informix table makes run
	 * do nothing; only the first element of a multiple selection counts.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
		m_table = null;
		if (event.getSelection() instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection)event.getSelection();
			if (structuredSelection.getFirstElement() instanceof Table) {
				Table table = (Table)structuredSelection.getFirstElement();
				if (table instanceof InformixTable) { 
					m_table = (InformixTable) table;
				}
			}
		}
	}
}
