/*
 * Runs as a background job that adds a fixed array of database tables to an accelerator and then
 * refreshes those tables for the editor. run builds a table specification list from the array and
 * opens one SQL connection. For a real Accelerator it calls the add-tables stored procedure; for
 * any other accelerator it passes the list to the virtual accelerators manager. It then builds a
 * table set from the same array and hands it to the refresher. The editor has the job registered
 * before any work, and in finally the job is unregistered and the editor is updated on the UI
 * thread.
 */
package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.acceleditor.editor.AcceleratorEditor;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseTable;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.VirtualAcceleratorsManager;

import java.sql.Connection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/** 
 * Job that adds tables to an accelerator and refreshes the added tables
 * in the accelerator editor afterwards.
 */
public class AddTablesJob extends Job {

	/**
	 * Package-private so the anonymous UI runnable in run can reach it; the job registers itself
	 * here while running.
	 */
	AcceleratorEditor editor;
	/**
	 * Both createTableSpecifications and createTableSet iterate this array in order, so the list
	 * sent to the accelerator and the set given to the refresher name the same tables; an empty
	 * array gives both an empty table list.
	 */
	private DatabaseTable [] tables;
	private IConnectionProfile profile;
	private AbstractAccelerator accelerator;


	public AddTablesJob(AcceleratorEditor editor, String name, IConnectionProfile profile, AbstractAccelerator accelerator, DatabaseTable [] tables) {
		super(name);
		this.editor = editor;
		this.tables = tables;
		this.profile = profile;
		this.accelerator = accelerator;
	}
	
	protected IStatus run(IProgressMonitor monitor) {
		Connection sqlConnection = null;
		final String pluginId = "com.ibm.datatools.aqt.acceleditor";
		IStatus status = Status.OK_STATUS;		
		boolean ok = true;
		
		try {
			monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);
			// Registration happens inside try so that the matching unregister in finally runs on
			// every exit, including the early cancel return.
			editor.registerAddRemoveTableJob(this);
			StoredProcVersion spVer = accelerator.getStoredProcInterfaceVersion();
			
			TTableSpecifications tableSpecs = createTableSpecifications(spVer);
			
			DatabaseLookupService.MultiLookupService lookupService = DatabaseLookupService.multiLookup(profile);
			StoredProcUtilities spUtils = (StoredProcUtilities)lookupService.lookup(StoredProcUtilities.class);

			// acquire the DB2 connection profile from the accelerator
	    	ConnectionManager connectionManager = (ConnectionManager) lookupService.lookup(ConnectionManager.class);

			//create a Connection
			sqlConnection = connectionManager.createSQLConnection(profile);
	    	
			// Apply our tables
			if (accelerator instanceof Accelerator) {
				StoredProcUtilities.MessageResult result;
								
				result = spUtils.callAccelAddTables(spVer, sqlConnection, profile.getName(), accelerator.getName(), tableSpecs, null);
				result.setParam("CallerName", NLS.bind(com.ibm.datatools.aqt.acceleditor.wizards.Messages.AddTablesWizard_Progress,accelerator.getName(), accelerator.getParent().getName()));
				
				// A false result does not stop the job; it only changes what the refresh step
				// below receives.
				ok = StoredProcUtilities.handleMsgOut2(result, pluginId);
			} else {
				// virtual accelerators get their tables through the virtual accelerators manager
				((VirtualAcceleratorsManager) DatabaseLookupService.lookup(VirtualAcceleratorsManager.class)
						.withArgument(sqlConnection).forConnectionProfile(profile))
						.addTables(accelerator.getName(), tableSpecs.getTable(), new SubProgressMonitor(monitor, 50), spVer.getSupportLevelForVirtualTables());
				// Cancellation is only checked on the virtual path, after addTables; returning
				// here still runs finally, so the connection is closed and the editor released.
				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
			}
			
			// Synchronize the new tables
			
			SubMonitor refreshMonitor = SubMonitor.convert(monitor, com.ibm.datatools.aqt.acceleditor.wizards.Messages.AddTablesWizard_Progress, 10);
			// Built from the same tables array rather than from the call's output, so the refresh
			// covers exactly the requested tables.
			TTableSet AddedTables = createTableSet(spVer);
			
			// When the stored procedure's messages were not accepted (ok false), null is passed
			// instead of the added-table set.
			Refresher.refreshAcceleratedTables(accelerator, sqlConnection, profile.getName(), refreshMonitor.newChild(10), ok?AddedTables:null);
		} catch (Exception e) {
			// A CoreException already carries a status, so it is returned as is; any other
			// exception is wrapped as an error status with its localized message.
			if (e instanceof CoreException) {
				return ((CoreException) e).getStatus();
			}			
			status = new DwaStatus(IStatus.ERROR, pluginId, e.getLocalizedMessage(), e);
		} finally {
			// sqlConnection is still null here if the failure came before the connection was
			// created.
			ConnectionManager.close(null, null, sqlConnection);   
			editor.unregisterAddRemoveTableJob(this);
			// syncExec blocks this job thread until the editor update has run on the UI thread, so
			// monitor.done is reached only afterwards.
			Display.getDefault().syncExec(new Runnable() {

				public void run() {
					AddTablesJob.this.editor.update(-1);
				}
				
			});

			monitor.done();
		}

		return status;
	}

	/**
	 * Create a TTableSet based off one of the original table arrays
	 *
	 */
	private TTableSet createTableSet(StoredProcVersion spVer)
	{
		IsaoModelFactory modelFactory = IsaoModelFactory.eINSTANCE;
		TTableSet tableSet = modelFactory.createTTableSet();
		// The set's version comes from the same StoredProcVersion used for the add call, so the
		// set matches that accelerator's stored procedure interface level.
		tableSet.setVersion(spVer.TABLE_SET_VER);
		for (DatabaseTable table : tables) {
			TTableReference tableRef = modelFactory.createTTableReference();
			tableRef.setName(table.getName());
			tableRef.setSchema(table.getSchemaName());
			tableSet.getTable().add(tableRef);
		}
		return tableSet;
	}

	/**
	 * Create a TTableSpecifications based off one of the original table arrays
	 *
	 */
	private TTableSpecifications createTableSpecifications(StoredProcVersion spVer)
	{
		IsaoModelFactory modelFactory = IsaoModelFactory.eINSTANCE;
		TTableSpecifications tableSpecs = modelFactory.createTTableSpecifications();

		// The specification version also follows the accelerator's stored procedure interface
		// version, which both the stored procedure path and the virtual manager path receive.
		tableSpecs.setVersion(spVer.TABLE_SPEC_VER);
		
		for (DatabaseTable table : tables) {
			TTableSpecification tableSpec = modelFactory.createTTableSpecification();
			tableSpec.setName(table.getName());
			tableSpec.setSchema(table.getSchemaName());
			tableSpecs.getTable().add(tableSpec);
		}
		
		return tableSpecs;
	}
}
