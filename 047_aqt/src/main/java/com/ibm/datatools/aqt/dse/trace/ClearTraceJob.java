/*
 * Clears trace data for one accelerator in a background job. First it deletes matching trace files
 * from the plug-in's state directory, then it builds a clear-trace control command and sends it
 * over a new SQL connection through a stored procedure call. The job then posts itself to the UI
 * thread, where run() reports the stored procedure's result. The mMsgRes field carries that result
 * from the worker thread to the UI thread, so run() only does something after
 * run(IProgressMonitor) has stored a non-null result.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.Activator;
import com.ibm.datatools.aqt.dbsupport.trace.GuiShadowTraceFilenameFilter;
import com.ibm.datatools.aqt.dbsupport.trace.SpTraceFilenameFilter;
import com.ibm.datatools.aqt.dbsupport.trace.VisualExplainTraceFilenameFilter;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.CControlCommand;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.ui.widgets.SuccessMessageDialog;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class ClearTraceJob extends Job implements Runnable
{
	private final Accelerator accelerator;
	/**
	 * Written by the background run and read later by the UI-thread run(); it stays null if the
	 * call fails or returns nothing.
	 */
	private StoredProcUtilities.MessageResult mMsgRes;

	private final StoredProcUtilities storedProcUtilities;
	private final IConnectionProfile conProf;
	private final ConnectionManager conMgr;
	private final Database db;

	private static final String COPYRIGHT = "*************************************************************\n" +
	"Licensed Materials - Property of Example Vendor\n" +
	"5697-DA7\n" +
	"(C) Copyright Example Vendor 2010, 2017.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
	"Contract with Example Vendor\n" +
	"*************************************************************";
	

	/**
	 * Everything is resolved from the accelerator's parent chain: the parent supplies the
	 * connection profile, and its parent supplies the database used to look up the per-database
	 * connection manager and stored procedure helpers.
	 */
	public ClearTraceJob(String name, Accelerator accelerator)
	{
		super(name);
		this.accelerator = accelerator;
		this.conProf = accelerator.getParent().getProfile();
		this.db = accelerator.getParent().getParent();
		this.conMgr = DatabaseLookupService.lookup(ConnectionManager.class).forDatabase(db);
		this.storedProcUtilities = 
			DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(db);
	}

	protected IStatus run(IProgressMonitor monitor) 
	{
		Connection conn = null;
		try
		{
			// The seven units are the three filter passes plus four steps after them; when the
			// state directory is missing, the first three units are never reported.
			monitor.beginTask(getName(), 7);
			
			File dir = Activator.getDefault().getStateLocation().toFile();
			if (dir != null
				&& dir.isDirectory())
			{
				// The three filters cover stored procedure traces tied to this profile and
				// accelerator name, plus two other kinds of trace file selected by their own
				// filters.
				SpTraceFilenameFilter filter0 = new SpTraceFilenameFilter(
						this.conProf.getName(), this.accelerator.getName());
				VisualExplainTraceFilenameFilter filter1 = new VisualExplainTraceFilenameFilter();
				GuiShadowTraceFilenameFilter filter2 = new GuiShadowTraceFilenameFilter("");
				
				FilenameFilter[] filters = new FilenameFilter[] {filter0, filter1, filter2};
				for (FilenameFilter filter: filters)
				{
					// listFiles returns null on an I/O error, so that filter is skipped and its
					// progress unit is still counted.
					File[] traceFiles = dir.listFiles(filter);
					if (traceFiles != null)
					{
						for (File f: traceFiles)
						{
							// A file that cannot be deleted now is scheduled for deletion when the
							// JVM exits.
							if (!f.delete())
							{
								f.deleteOnExit();
							}
						}
					}
					monitor.worked(1);
				}
			}
			
			StoredProcVersion spVersion = this.accelerator.getStoredProcInterfaceVersion();
			CControlCommand cmd = IsaoModelFactory.eINSTANCE.createCControlCommand();
			// The command version comes from the accelerator's stored procedure interface version,
			// the same version object that is passed to the call below.
			cmd.setVersion(spVersion.CTRL_CMD_VER);
			cmd.setClearTraceData(XMLTypeFactory.eINSTANCE.createAnyType());
			monitor.worked(1);
			
			conn = this.conMgr.createSQLConnection(this.conProf);
			monitor.worked(1);

			// The stored procedure runs on a dedicated connection that the finally block closes.
			mMsgRes = this.storedProcUtilities.callAccelControlAcceleratorSP(spVersion, conn,
					this.conProf.getName(), this.accelerator.getName(), cmd, null);
			// The caller name is set only when the call returned a result.
			if (mMsgRes != null)
			{
				mMsgRes.setParam("CallerName", getName());
			}
			monitor.worked(1);
			
			if (mMsgRes != null)
			{
				// asyncExec runs this object's run() later on the display thread, because dialogs
				// must be opened there.
				PlatformUI.getWorkbench().getDisplay().asyncExec(this);
			}
			monitor.worked(1);
			
			monitor.done();
		}
		catch (CoreException e)
		{
			// Each failure is reported through the status manager under this plug-in ID, and the
			// method still returns OK_STATUS, so the job framework does not report the error
			// again.
			StatusManager.getManager().handle(e, "com.ibm.datatools.aqt.dse");
		}
		catch (SQLException e)
		{
			StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse",
					NLS.bind(AqtErrorMessages.AQT00057I, e.getLocalizedMessage()), e));
		}
		catch (IOException e)
		{
			StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse",
					NLS.bind(AqtErrorMessages.AQT00058I, e.getLocalizedMessage()), e));
		}
		finally 
		{
			if (conn != null)
			{
				try
				{
					// A failure while closing is ignored, so it cannot hide the outcome of the
					// call.
					conn.close();
				}
				catch (SQLException e)
				{
				}
			}
		}
		return Status.OK_STATUS;
	}


	/**
	 * Runs on the UI thread; a success dialog opens only when handleMsgOut2 returns true for the
	 * stored result.
	 */
	public void run() 
	{
		if (mMsgRes != null)
		{
			if (StoredProcUtilities.handleMsgOut2(mMsgRes, "com.ibm.datatools.aqt.dse"))
			{
				SuccessMessageDialog.openSuccess(PlatformUI
						.getWorkbench().getActiveWorkbenchWindow().getShell(),
						DSEMessages.ClearTraceJob_TraceClearedTitle,
						DSEMessages.ClearTraceJob_TraceCleared);
			}
		}
	}
}
