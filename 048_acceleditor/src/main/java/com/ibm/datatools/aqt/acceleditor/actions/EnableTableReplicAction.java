/*
 * Turns replication on or off for the accelerated tables picked in the editor, asking the user to
 * confirm where needed, then runs the stored-procedure call in a background job. run() gathers the
 * eligible tables from the selected schemas and tables. When enabling, it also notes which of them
 * are loaded, lack random distribution or have an organizing key, and these notes decide whether a
 * loaded-table question and a key-overwrite dialog appear. It then builds either a plain table set
 * or a replication table set carrying the override flag and hands it to the inner job. The job
 * opens a connection, calls the replication procedure, turns the result into a status and
 * refreshes the tables.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.acceleditor.dialogs.EnableReplicationConfirmOverwriteKeysDialog;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AbstractAccelerator.AutoKeysMode;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratedTable.SupportedTableAction;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSetTablesReplication;
import com.ibm.datatools.aqt.ui.widgets.MessageBoxWithNeverAskAgain;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class EnableTableReplicAction extends AccelEditorAction {

	/**
	 * Background job for one replication call: each constructor sets one of the two table sets and
	 * leaves the other null, and run() passes both to the stored procedure.
	 */
	class EnableTableRepliJob extends Job {
		private final TTableSet mTableSet ;
		private final TTableSetForSetTablesReplication mTableSetForRepl ;
		
		EnableTableRepliJob(final TTableSet tableSet) {
			// The job name reads the enclosing action's mEnable, so the progress view shows Enable
			// or Disable to match the requested direction.
			super(mEnable ? Messages.Enable : Messages.Disable);
			
			mTableSet = tableSet ;
			mTableSetForRepl = null ;
		}
		EnableTableRepliJob(final TTableSetForSetTablesReplication tableSetForRepl) {
			super(mEnable ? Messages.Enable : Messages.Disable);
			
			mTableSet = null ;
			mTableSetForRepl = tableSetForRepl ;
		}

		@SuppressWarnings("synthetic-access")
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			IStatus status = null ;
			// Progress is split into 100 units: 10 for connecting, 40 for the procedure call, 10
			// for building the status and 40 handed to the table refresh.
			final SubMonitor localMonitor = SubMonitor.convert(monitor,100);
			Connection con = null ;

			final IConnectionProfile connectionProfile = mAccel.getParent().getProfile();
			DatabaseLookupService.MultiLookupService mls = null;
			
			try {
				mls = DatabaseLookupService.multiLookup(connectionProfile);
				final ConnectionManager connectionMgr = mls.lookup(ConnectionManager.class);
				con = connectionMgr.createSQLConnection(connectionProfile);
				localMonitor.worked(10);

				// mEnable tells the procedure whether to enable or disable, and the table set that
				// is not in use for this job goes in as null.
				final StoredProcUtilities.MessageResult result = mls.lookup(StoredProcUtilities.class)
						.callAccelSetTablesReplication(mAccel.getStoredProcInterfaceVersion(), con, connectionProfile.getName(), mAccel.getName(), mEnable, mTableSet, mTableSetForRepl, null);
				localMonitor.worked(40);

				// Turns the procedure's message result into an IStatus, passing MSeverity.WARNING
				// as the severity argument; the status is returned from run() at the end.
				status = StoredProcUtilities.createStatus2(result, "com.ibm.datatools.aqt", MSeverity.WARNING);
				
				localMonitor.worked(10);
				
				// The refresh runs after the call so the editor shows the new replication state;
				// it receives mTableSet, which is null when the job was built from the replication
				// table set.
				Refresher.refreshAcceleratedTables(mAccel, con, connectionProfile.getName(), localMonitor.newChild(40), mTableSet);
				// A warning is shown to the user at once, and the same status is still returned as
				// the job result.
				if (status != null && status.getSeverity() == IStatus.WARNING) {
					StatusManager.getManager().handle(status, StatusManager.SHOW);
				}

			} catch (final SQLException e) {
				final String s1 = e.getMessage();
				
				// SQL and I/O failures become an ERROR status, so they reach the caller as the
				// job's result instead of escaping run() as exceptions.
				status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt", e.getLocalizedMessage(), e);
			} catch (final IOException e) {
				status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt", e.getLocalizedMessage(), e);
			} catch (final CoreException e) {
				final Throwable t = e.getCause();
				if (t instanceof SQLException){
					final String s1 = ((SQLException)t).getLocalizedMessage();
					final String s2 = ((SQLException)t).getMessage();
				}
				// A CoreException already carries a status, and that status is returned unchanged.
				status = e.getStatus();
			} finally{
				// The finally block ends progress and closes the connection on success and on
				// every caught failure; con is still null if the failure happened before the
				// connection was created.
				monitor.done();
				ConnectionManager.close(null, null, con);
			}
			return status ;
		}

	}


	/************************************************************
	 * Filled in the constructor.
	 */
	final boolean mEnable;
	/**
	 * The table action a table must have enabled to be included, either enabling or disabling
	 * replication, chosen from the constructor flag.
	 */
	private final SupportedTableAction mSupportedTableAction ;
	/**
	 * Accelerator whose profile, interface version and auto-keys mode drive both the dialogs in
	 * run() and the job.
	 */
	final AbstractAccelerator mAccel ;
	public EnableTableReplicAction(final boolean enable, final AbstractAccelerator accel){
		super(enable ? Messages.Enable_Replication : Messages.Disable_Replication);
		setImageDescriptor(ImageProvider.getImageDescriptor(enable ? "Enable-16":"Disable-16"));
		mEnable = enable;
		mSupportedTableAction = enable?SupportedTableAction.ENABLE_TABLE_REPLICATION:SupportedTableAction.DISABLE_TABLE_REPLICATION;
		mAccel = accel;
	}

	@Override
	public void run(){
		final IStructuredSelection selection = getStructuredSelection();
		// An empty selection ends the action without any dialog or job.
		if (selection.isEmpty()){
			return;
		}
		
        boolean hasLoadedTables = false;
        boolean overrideKeys = false;
        // Sets keep a table only once, even when it is selected directly and also through its
        // schema.
        final Set<AcceleratedTable> selectedTables = new HashSet<AcceleratedTable>();
        final Set<AcceleratedTable> tablesWithoutDistributionKey = new HashSet<AcceleratedTable>();
        final Set<AcceleratedTable> tablesWithOrganizingKey = new HashSet<AcceleratedTable>();
		for (final Object o:selection){
			// A selected schema adds each child table whose replication action is enabled.
			if (o instanceof AcceleratedSchema){
				final AcceleratedSchema acceSchema = (AcceleratedSchema)o ;
				for (final AcceleratedTable table:acceSchema.getChildren()){
					if (table.isActionEnabled(mSupportedTableAction)){
						// The loaded and key checks apply only when enabling; when disabling,
						// hasLoadedTables stays false and both key sets stay empty, so no
						// confirmation dialogs follow.
						if (mEnable && table.getLoadStatus() == TTableLoadStatus.LOADED){
							hasLoadedTables = true;
						}
						
						selectedTables.add(table);
						
						if (mEnable && !table.hasRandomDistribution()){
							tablesWithoutDistributionKey.add(table);
						}
						if (mEnable && table.hasOrganizingKey()){
							tablesWithOrganizingKey.add(table);
						}
					}
				}
			} else if (o instanceof AcceleratedTable){
				final AcceleratedTable acceleratedTable = (AcceleratedTable) o ;
				if (acceleratedTable.isActionEnabled(mSupportedTableAction)){
					if (mEnable && acceleratedTable.getLoadStatus() == TTableLoadStatus.LOADED){
						hasLoadedTables = true;
					}
					
					selectedTables.add(acceleratedTable);
					
					if (mEnable && !acceleratedTable.hasRandomDistribution()){
						tablesWithoutDistributionKey.add(acceleratedTable);
					}
					if (mEnable && acceleratedTable.hasOrganizingKey()){
						tablesWithOrganizingKey.add(acceleratedTable);
					}
				}
			}
		}
		
		// If no selected table allows the action, it ends silently.
		if (selectedTables.isEmpty()){
			return;
		}

		// Loaded tables need explicit consent, and declining cancels the whole action; the user
		// can suppress this question later, and the last argument is the key that records that
		// choice.
		if (hasLoadedTables) {
			if (!MessageBoxWithNeverAskAgain.openQuestion(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
					Messages.EnableTableReplicAction_ConfirmEnableRepl4LoadedTableTitle, 
					Messages.EnableTableReplicAction_ConfirmEnableReplForLoadedTableMsg, 
					"skipConfirmEnableReplicationLoadedTable")){
				return;
			}
		}
		
        // Key dialogs appear only when enabling on an interface version that can define keys
        // automatically; in any other case overrideKeys stays false.
        if (mEnable && mAccel.getStoredProcInterfaceVersion().canAutomaticallyDefineKeysForReplication()) {
    		
            switch (mAccel.getAutoKeysMode()) {
            case DISTRIBUTION_KEY:
            	if (!tablesWithoutDistributionKey.isEmpty()) {
                    final EnableReplicationConfirmOverwriteKeysDialog d = new EnableReplicationConfirmOverwriteKeysDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), AutoKeysMode.DISTRIBUTION_KEY, tablesWithoutDistributionKey);
                    // Any return code other than 0 counts as cancel and aborts the action, while 0
                    // takes the user's override choice from the dialog.
                    if (d.open() != 0) {
                        return;
                    } else {
                        overrideKeys = d.getOverrideKeys();
                    }
            	}
                break;
            case DISTRIBUTION_AND_ORGANIZING_KEYS:
            	if (!tablesWithoutDistributionKey.isEmpty() || !tablesWithOrganizingKey.isEmpty()) {
            		// Merges the organizing-key tables into the distribution set, so the dialog
            		// lists, for example, table A without a distribution key and table B with an
            		// organizing key together; a table in both sets appears once.
            		tablesWithoutDistributionKey.addAll(tablesWithOrganizingKey);
            		
                    final EnableReplicationConfirmOverwriteKeysDialog d = new EnableReplicationConfirmOverwriteKeysDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), AutoKeysMode.DISTRIBUTION_AND_ORGANIZING_KEYS, tablesWithoutDistributionKey);
                    if (d.open() != 0) {
                        return;
                    } else {
                        overrideKeys = d.getOverrideKeys();
                    }
            	}
                break;
            default:
                break;
            }
        }
        
		final IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

        // enable or disable replication for this set of tables (schemas are expanded)
        if (overrideKeys) {
            final TTableSetForSetTablesReplication tableSetForRepl = factory.createTTableSetForSetTablesReplication();
            // Each table-set variant is stamped with its own version constant from the
            // accelerator's interface version.
            tableSetForRepl.setVersion(mAccel.getStoredProcInterfaceVersion().TABLE_SET_FOR_REPL_VER);
            tableSetForRepl.setOverrideExistingKeys(overrideKeys);
        	
    		for (final AcceleratedTable acceTable:selectedTables){
    			final TTableReference tableRef = factory.createTTableReference();
    			tableRef.setName(acceTable.getName());
    			tableRef.setSchema(acceTable.getSchema());
    			tableSetForRepl.getTable().add(tableRef);
    		}
    		final EnableTableRepliJob job = new EnableTableRepliJob(tableSetForRepl);
    		// setUser(true) marks the job as user-initiated, so the workbench shows its progress
    		// to the user.
    		job.setUser(true);
    		job.schedule();
        } else {
    		final TTableSet tableSet = factory.createTTableSet();
    		tableSet.setVersion(mAccel.getStoredProcInterfaceVersion().TABLE_SET_VER);
    		
    		for (final AcceleratedTable acceTable:selectedTables){
    			final TTableReference tableRef = factory.createTTableReference();
    			tableRef.setName(acceTable.getName());
    			tableRef.setSchema(acceTable.getSchema());
    			tableSet.getTable().add(tableRef);
    		}
    		final EnableTableRepliJob job = new EnableTableRepliJob(tableSet);
    		job.setUser(true);
    		job.schedule();
        }
	}
}
