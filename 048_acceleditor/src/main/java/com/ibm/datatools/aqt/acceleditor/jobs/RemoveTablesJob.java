package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.acceleditor.dialogs.RemoveArchivedTablesDialog;
import com.ibm.datatools.aqt.acceleditor.editor.AcceleratorEditor;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessage;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableIntegrity;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.VirtualAcceleratorsManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/* 
 * Remove tables job
 */
public class RemoveTablesJob extends Job implements Runnable {
	/**
	 * Editor that tracks this job while it runs and is updated when it finishes.
	 */
	AcceleratorEditor editor;

	private AcceleratedTable[] tablesToBeRemoved;

	private IConnectionProfile profile;

	private AbstractAccelerator accelerator;
	
	private StoredProcUtilities.MessageResult mMsgRes;

	/**
	 * When true, the stored procedure removes the tables without asking about archived tables.
	 */
	private final boolean mForce;

	/**
	 * Copyright notice.
	 */
	private final static String COPYRIGHT =
			"*************************************************************\n"
					+ "Licensed Materials - Property of IBM\n"
					+ "5697-DA7\n"
					+ "(C) Copyright IBM Corp. 2010, 2017.\n"
					+ "US Government Users Restricted Rights -\n"
					+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
					+ "Contract with IBM Corporation\n"
					+ "*************************************************************";

	public RemoveTablesJob(AcceleratorEditor editor, String jobName,
			AbstractAccelerator accelerator, IConnectionProfile profile,
			AcceleratedTable[] tablesToBeRemoved, final boolean force) {
		super(jobName);
		this.editor = editor;
		this.tablesToBeRemoved = tablesToBeRemoved;
		this.profile = profile;
		this.accelerator = accelerator;
		this.mForce = force;
	} // end constructor

	/**
	 * Splits the tables: accelerator-only tables that are not marked as violated in the database
	 * are dropped with SQL, and all others are removed by the accelerator. The accelerated tables
	 * are then refreshed, and the messages are shown later on the UI thread.
	 */
	protected IStatus run(IProgressMonitor monitor) {
		// A budget of 410 units: 100 for the optional archive refresh, 50 for virtual removal, and
		// the rest set again before the final refreshes.
		SubMonitor mon = SubMonitor.convert(monitor, getName(), 410);
		// The job is unregistered in finally, so registration covers every exit path.
		editor.registerAddRemoveTableJob(this);

		DatabaseLookupService.MultiLookupService lookupSrv = DatabaseLookupService.multiLookup(profile);
		StoredProcUtilities spUtils = (StoredProcUtilities)lookupSrv.lookup(StoredProcUtilities.class);
		ConnectionManager conMan = (ConnectionManager)lookupSrv.lookup(ConnectionManager.class);
		Connection mDbCon = null;
		IWorkbench workbench = PlatformUI.getWorkbench();
		Display display = workbench.getDisplay();
		// set of accelerator-only tables to be dropped directly in the database
		Set<AcceleratedTable> dropFromDb = new HashSet<AcceleratedTable>();
		// set to true if the reference list contains an element to be removed
		boolean tableURISetListHasEntries = false;
		try {
			mDbCon = conMan.createSQLConnection(profile);

			StoredProcVersion version = accelerator.getStoredProcInterfaceVersion();
			IsaoModelFactory modelFactory = IsaoModelFactory.eINSTANCE;
			TTableReference tableRef;

			// references of the tables to be removed through the accelerator
			List<TTableReference> aOnlyTables = new LinkedList<TTableReference>();
			// step 1: sort the tables into the reference list and the set of tables
			// to be dropped in the database
			for (AcceleratedTable acceleratedTable : tablesToBeRemoved) {
				// An accelerator-only table can be dropped directly only while its database
				// integrity is not marked as violated; otherwise the accelerator must remove it.
				if (acceleratedTable.isAcceleratorOnlyTable()){
					// check if the table's integrity is violated in the database
					TTableInformation tableInfo = null;
					TTableStatus status = null;
					TTableIntegrity integrityStatus = null;
					if ((tableInfo = acceleratedTable.getTableInformation()) != null &&
							(status = tableInfo.getStatus()) != null &&
							(integrityStatus = status.getIntegrityStatus()) != null &&
							TTableIntegrity.VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM ==
							integrityStatus){
						tableRef = modelFactory.createTTableReference();
						tableRef.setName(acceleratedTable.getName());
						tableRef.setSchema(acceleratedTable.getSchema());
						aOnlyTables.add(tableRef);
						//the reference list has entries to be removed
						tableURISetListHasEntries = true;
					}
					else{
						//drop the table directly in the database
						dropFromDb.add(acceleratedTable);
					}
				}
				else{
					tableRef = modelFactory.createTTableReference();
					tableRef.setName(acceleratedTable.getName());
					tableRef.setSchema(acceleratedTable.getSchema());
					aOnlyTables.add(tableRef);
					//the reference list has entries to be removed
					tableURISetListHasEntries = true;
				} 
			} // end for loop over tables to be removed
			// A virtual accelerator, or a reference list with no entries, goes to the else branch,
			// which also runs with an empty list.
			if (accelerator instanceof Accelerator && tableURISetListHasEntries) {
				//call the stored procedure only if the reference list has entries to be removed
				mMsgRes = spUtils.callAccelRemoveTables(version, mDbCon, profile.getName(),
						accelerator.getName(), aOnlyTables, mForce, null);
				// The caller name is set only when the stored procedure returned a result.
				if (mMsgRes != null)
					mMsgRes.setParam("CallerName", getName());
				if (!mForce && mMsgRes != null && mMsgRes.mMsgOut != null){
					EList<MMessage> messages = mMsgRes.mMsgOut.getMessage();
					//reason code 10153: ask the user before removing the archived tables
					if (messages.size() == 1 && messages.get(0).getReasonCode().contains("10153")){
						Refresher.refreshAcceleratedTables(accelerator,
								mDbCon, profile.getName(), mon.newChild(100), null);
						// The array carries the dialog result out of the UI runnable.
						final boolean[] ok = new boolean[1];
						display.syncExec(new Runnable(){
							public void run(){
								//open dialog that provides concrete information about the archived tables to be removed
								RemoveArchivedTablesDialog message = new RemoveArchivedTablesDialog(
										workbench.getActiveWorkbenchWindow().getShell(),
										accelerator, tablesToBeRemoved);
								// A return code of 0 from open() means the user confirmed.
								ok[0]= (message.open() == 0);
							}
						});
						// On confirmation the call is repeated with force set to true; if the user
						// declines, the job cancels before any direct drops run.
						if (ok[0])
							mMsgRes = spUtils.callAccelRemoveTables(version, mDbCon, profile.getName(),
									accelerator.getName(), aOnlyTables, true, null);
						else
							return Status.CANCEL_STATUS;
						
						// Commit on the shared connection before the direct drops begin.
						if (!dropFromDb.isEmpty())	mDbCon.commit();
					} // end if
				} // end if
			} // end if
			else {
            	// remove the tables through the virtual accelerators manager
				((VirtualAcceleratorsManager)DatabaseLookupService.lookup(VirtualAcceleratorsManager.class)
						.withArgument(mDbCon)
						.forConnectionProfile(profile))
						.removeTables(accelerator.getName(), aOnlyTables, new SubProgressMonitor(mon, 50));
				if (mon.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
			}

			// drop the collected tables directly in the database
			if (!dropFromDb.isEmpty()) {
				// create a message result to collect the errors of the DROP TABLE statements
				if (mMsgRes == null) {
					MMessageOutput msgOut = IsaoModelFactory.eINSTANCE.createMMessageOutput();
					mMsgRes = new StoredProcUtilities.MessageResult(msgOut);
					mMsgRes.setParam(StoredProcUtilities.MessageResult.STORED_PROCEDURE, "DROP TABLES"); //$NON-NLS-1$
					mMsgRes.setParam(StoredProcUtilities.MessageResult.ACCELERATOR, accelerator.getName());
					mMsgRes.setParam(StoredProcUtilities.MessageResult.CONNECTION_PROFILE, profile.getName());
				}
				Statement stmt = null;
				String stmtStr = "";
				// Each drop is committed on its own, so one failure does not undo the drops that
				// came before it.
				for (AcceleratedTable acceleratedTable : dropFromDb) {
					try {
						stmt = mDbCon.createStatement();
						// Doubling any embedded quote keeps a delimited identifier valid; for
						// example, the schema A"B becomes "A""B".
						stmtStr = "DROP TABLE \""+acceleratedTable.getSchema().replace("\"", "\"\"")+"\".\"" +
								acceleratedTable.getName().replace("\"", "\"\"")+ "\"";
						stmt.executeUpdate(stmtStr);
						stmt.close();
						mDbCon.commit();
						ErrorHandler.logInfo(stmtStr);
					} 
					catch (SQLException e) {
						MMessage msg = IsaoModelFactory.eINSTANCE.createMMessage();
						// The failing statement text is stored as the reason code so the message
						// shows which drop failed.
						msg.setReasonCode(stmtStr);
						msg.setText(e.getLocalizedMessage());
						msg.setSeverity(MSeverity.ERROR);
						mMsgRes.getMsgOut().getMessage().add(msg);
					} finally {
						// stmt.close() may already have run in try; a second call here is a no-op
						// on a closed JDBC statement.
						if (stmt != null)
							stmt.close();
					} // end try/catch/finally over dropped tables
				}
			}

			// Reset the remaining work to 260: 60 now, then 100 and 100 for the refreshes.
			mon.setWorkRemaining(260);
			mon.worked(60);
			Refresher.refreshAcceleratedTables(accelerator, mDbCon,
					profile.getName(), mon.newChild(100), null);
			// The accelerator itself is refreshed only when it has no table children left.
			if (accelerator.getChildren().length == 0) {
				Refresher.refreshAccelerator(accelerator, mDbCon,
						profile.getName(), mon.newChild(100));
			}
			mon.setWorkRemaining(0);
			// Messages are shown later on the UI thread through run(), which happens only on
			// success.
			display.asyncExec(this);
			return Status.OK_STATUS;
		} catch (CoreException ex) {
			return ex.getStatus();
		} catch (Exception ex) {
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor",
					ex.getLocalizedMessage(), ex);
		} finally {
			ConnectionManager.close(null, null, mDbCon);
			editor.unregisterAddRemoveTableJob(this);
			// The editor is updated on the UI thread after every run, even a failed or cancelled
			// one.
			display.syncExec(new Runnable() {
				public void run() {
					editor.update(-1);
				}
			});
			monitor.done();
		}
	} // end method run

	/**
	 * Shows the collected stored procedure and DROP messages; it does nothing when no result was
	 * produced.
	 */
	public void run() {
    	if (mMsgRes != null)
		StoredProcUtilities.handleMsgOut2(mMsgRes, "com.ibm.datatools.aqt.acceleditor");
}

}
