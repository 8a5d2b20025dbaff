/*
 * Loads a set of tables into an accelerator as a background Eclipse job, reporting progress while
 * the load stored procedure runs and optionally enabling acceleration for those tables afterwards.
 * The constructor derives a plain table set from the load specifications; that set limits every
 * refresh of table state and is passed to the enable call. run starts a LoadProgressReporter
 * thread, which polls table state on its own connection and turns loaded-row counts into monitor
 * work, and stops it once the call returns. While the load runs, the job is a workbench listener,
 * so closing the workbench asks for confirmation and cancels it; cancellation looks up the current
 * load task IDs and asks the accelerator to cancel them. The shared mIsFinished flag tells the
 * canceling logic that the load call has already returned.
 */
package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.CCancelTasks;
import com.ibm.datatools.aqt.isaomodel2.CTaskIdentifier;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadLockMode;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.icu.text.NumberFormat;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;

public class LoadTablesJob extends Job implements IWorkbenchListener  {
	private static final String COPYRIGHT =
			"*************************************************************\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5697-DA7\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2017.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
			"Contract with Example Vendor\n" + //$NON-NLS-1$
			"*************************************************************"; //$NON-NLS-1$

	/**
	 * Set once the load call returns and again in run's finally; canceling reads it to stop
	 * looking for tasks to cancel once the load is over.
	 */
	boolean mIsFinished= false;

	protected final AbstractAccelerator mAccel;
	private boolean mEnableAfterLoad;
	private TTableLoadLockMode mLoadLockMode;
	final TTableLoadSpecifications mLoadSpecs;
	protected DatabaseLookupService.MultiLookupService mLookupSrv;
	protected IConnectionProfile mProfile;
	protected StoredProcVersion mSPVer;
	protected StoredProcUtilities mSPUtils;
	
	// this table set is constructed from the load specs in order to be used to toggle acceleration on
	final TTableSet mTbSet;
	// row counts by table name
	protected Map<String, Double> tableToRowCount;

	/**
	 * Called when cancel() is requested; if that happens on the UI thread, the same work is
	 * restarted on a new thread so the database calls and sleeps below do not block the display.
	 */
	protected void canceling() {
		if(PlatformUI.getWorkbench().getDisplay().getThread() == Thread.currentThread()) {
			new Thread(new Runnable() {
				public void run() {
					canceling();	
				}				
			}).start();
			return;
		}
		
		Connection con=null;
		try {
			ConnectionManager cm= mLookupSrv.lookup(ConnectionManager.class);
			con= cm.createSQLConnection(mProfile);
			Set<String> tasks= new HashSet<String>();
			int c= 0;
			// Each pass refreshes the state of the tables being loaded and collects the ID of any
			// load task currently running for them; the set holds each ID once even if several
			// tables report the same task.
			do {
				Refresher.refreshAcceleratedTables(mAccel, con, mProfile.getName(), new NullProgressMonitor(), mTbSet);
				for (Iterator<TTableLoadSpecification> i = mLoadSpecs.getTable().iterator(); i.hasNext();) {
					TTableLoadSpecification ls= i.next();
					AcceleratedTable tb= mAccel.findTable(ls.getSchema(), ls.getName());
					if(null != tb) {
						String tid= tb.getCurrentLoadTaskIDOrNull();
						if(null != tid)
							tasks.add(tid);
					}
				}

				if(mIsFinished)
					break;
				
				// All collected tasks are canceled in one stored-procedure call, and the method
				// returns after that single attempt whatever its outcome.
				if(tasks.size() > 0) {
					IsaoModelFactory f= IsaoModelFactory.eINSTANCE;
					CCancelTasks cn= f.createCCancelTasks();

					for (Iterator<String> i = tasks.iterator(); i.hasNext();) {
						String tid = i.next();
						CTaskIdentifier t= f.createCTaskIdentifier();
						t.setId(tid);
						cn.getTask().add(t);
					}

					StoredProcUtilities.MessageResult mr= mSPUtils.callAccelCtrlAccelSPCancelTasks(mSPVer, con, mProfile.getName(), mAccel.getName(), cn, null);
					if(null != mr)						
						mr.setParam("CallerName", getName()); //$NON-NLS-1$
					return;
				}
				
				// No running task was found, so it retries: with MAX_NO_OF_TRIES 5 and SLEEP_TIME
				// 2000 this gives five refreshes with four 2-second pauses between them, about 8
				// seconds of waiting.
				c++;
				if(c >= 	MAX_NO_OF_TRIES)
					return;
				try {
					// An interrupt only shortens the pause; the loop goes on.
					Thread.sleep(SLEEP_TIME);
				} catch(InterruptedException ie) {					
				}
					
			} while(!mIsFinished);			
		} catch(SQLException e) {
			// Failures are only logged; the cancel request then has no effect on the accelerator
			// side.
			ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
			return;
		} catch(CoreException e) {
			ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
			return;
		} catch(IOException e) {
			ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
			return;
		}  finally {
			ConnectionManager.close(null, null, con);
		}
	}
	
	/**
	 * Public and non-final, so a change here applies to every LoadTablesJob instance.
	 */
	public static int MAX_NO_OF_TRIES= 5;
	public static long SLEEP_TIME= 2000;
	
	public LoadTablesJob(final AbstractAccelerator accel, boolean enableAfterLoad, final TTableLoadLockMode lock, TTableLoadSpecifications specs, Map<String, Double> tableToRowCount2) {
		super(NLS.bind(Messages.LOAD_TABLES_JOB, accel.getName(), accel.getParent().getName()));
		mAccel= accel;
		mProfile= mAccel.getParent().getProfile();
		mLookupSrv= DatabaseLookupService.multiLookup(mProfile);
		mSPVer= mAccel.getStoredProcInterfaceVersion();
		mSPUtils= mLookupSrv.lookup(StoredProcUtilities.class);
		
		mEnableAfterLoad= enableAfterLoad;
		mLoadLockMode= lock;
		mLoadSpecs= specs;
		tableToRowCount= tableToRowCount2;
		IsaoModelFactory f= IsaoModelFactory.eINSTANCE;
		mTbSet= f.createTTableSet();
		mTbSet.setVersion(mSPVer.TABLE_SET_VER);
		// One table reference per load specification, with the same schema and name, under the
		// table-set version of the accelerator's stored-procedure interface.
		for (Iterator<TTableLoadSpecification> i = mLoadSpecs.getTable().iterator(); i.hasNext();) {
			TTableLoadSpecification tls = i.next();
			TTableReference ttr= f.createTTableReference();
			ttr.setName(tls.getName());
			ttr.setSchema(tls.getSchema());
			mTbSet.getTable().add(ttr);
		}
	}

	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask(getName(), 1200);
		monitor.subTask(Messages.LoadTablesJob_StepCallSP);
		LoadProgressReporter reporter= null;

		Connection con=null;
		try {
			IStatus status= Status.OK_STATUS;
			
			ConnectionManager cm= mLookupSrv.lookup(ConnectionManager.class);
			con= cm.createSQLConnection(mProfile);

			// listen for workbench shutdown so that the user can confirm closing
			// and this job (and with it the running load tasks) can be canceled
			PlatformUI.getWorkbench().addWorkbenchListener(this);
					
			if (monitor.isCanceled())
				return Status.CANCEL_STATUS;
			
			// 1000: work reported while the tables are being loaded;
			// 100: work done by this thread after the load tasks are done (refresh)
			reporter= new LoadProgressReporter(monitor, 1000);
			// The reporter polls on its own connection and thread while the call below blocks this
			// one.
			reporter.start();

			StoredProcUtilities.MessageResult mr= mSPUtils.callAccelLoadTables(mSPVer, con, mProfile.getName(), mAccel.getName(), mLoadLockMode, mLoadSpecs, null);
			// Set before message handling so a cancel arriving from now on no longer tries to
			// cancel load tasks.
			mIsFinished= true;
			if(mr!=null) {
				mr.setParam("CallerName", getName()); //$NON-NLS-1$
				if(!StoredProcUtilities.handleMsgOut2(mr, "com.ibm.datatools.aqt.acceleditor")) //$NON-NLS-1$
					status= Status.CANCEL_STATUS;
			}
			// stopReporting takes the monitor lock, and the reporter checks its flag under that
			// lock, so no further reporter work lands on the monitor after this returns.
			reporter.stopReporting();
			// Shutdown no longer needs confirmation once the load call has returned.
			PlatformUI.getWorkbench().removeWorkbenchListener(this);
			
			// The status is compared by identity, which holds because only the CANCEL_STATUS
			// constant is ever assigned to it.
			if(mEnableAfterLoad && status!=Status.CANCEL_STATUS) {
				// Tops the load share up to its full 1000 units; if the reporter had reported 312,
				// another 688 are added here. This happens only when acceleration is enabled.
				monitor.worked(1000 - reporter.reportedWork);
				monitor.subTask(Messages.LoadTablesJob_StepEnableAcceleration);
				StoredProcUtilities.MessageResult mr1= mSPUtils.callAccelSetTablesAcceleration(mSPVer, con, mProfile.getName(), 
						mAccel.getName(), true, mTbSet, null);
				if(mr1!=null) {
					mr1.setParam("CallerName", getName()); //$NON-NLS-1$
					if(!StoredProcUtilities.handleMsgOut2(mr1, "com.ibm.datatools.aqt.acceleditor")) //$NON-NLS-1$
						status= Status.CANCEL_STATUS;
				}
			}
			monitor.worked(100);
			monitor.subTask(Messages.LoadTablesJob_StepRefreshView);
			// If the user has already canceled, the refresh still runs but reports to a throwaway
			// monitor instead of this one.
			Refresher.refreshAcceleratedTables(mAccel, con, mProfile.getName(), monitor.isCanceled() ? SubMonitor.convert(new NullProgressMonitor()) : new SubProgressMonitor(monitor, IProgressMonitor.UNKNOWN), mTbSet);

			return status;
		} catch(SQLException e) {
			String msg= e.getLocalizedMessage();
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", msg, e); //$NON-NLS-1$
		} catch(IOException e) {
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} catch(CoreException e) {
			return e.getStatus();	
		} catch (Exception e) {
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} finally {
			// Repeats the cleanup so the connection, listener and reporter are also released on
			// the early cancel return and on exceptions.
			mIsFinished= true;
			ConnectionManager.close(null, null, con);
			PlatformUI.getWorkbench().removeWorkbenchListener(this);
			if(null!=reporter)
				reporter.stopReporting();
			// Locked so that done() cannot interleave with a reporter update of the same monitor.
			synchronized(monitor) {
				monitor.done();
			}
		}		
	}

	@Override
	public void postShutdown(IWorkbench workbench) {
	}

	/**
	 * On Yes (button index 0) it cancels the job, then keeps dispatching UI events for at most 60
	 * seconds while the job is still RUNNING, and returns true to let shutdown continue; No
	 * returns false, which vetoes the shutdown.
	 */
	@Override
	public boolean preShutdown(IWorkbench workbench, boolean forced) {
		Shell shell= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		MessageDialog md= new MessageDialog(shell, Messages.LoadTablesJob_Confirm_close_workbench_title, null,
				NLS.bind(Messages.LoadTablesJob_Confirm_close_workbench_msg, mAccel.getName()),
				MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 0);
		if(0==md.open()) {
			cancel();
			Display display= workbench.getDisplay();
			if(null==display)
				return true;
			long s= System.currentTimeMillis() + 60000;
			while(Job.RUNNING == this.getState()) {
				if (!display.readAndDispatch())
					display.sleep();
				long t= System.currentTimeMillis();
				if(t > s)
					break;
			}			
			return true;
		}
		else
			return false;
	}

	// this worker pulls the progress of the running load tasks (rows loaded, status)
	// from the accelerator and reports it to the progress monitor
	public class LoadProgressReporter extends Thread {
		/**
		 * A poll happens only after a full 61-second sleep, so a load shorter than that never
		 * reports intermediate progress.
		 */
		static final long refreshIntervalInMillis= 61000;
		IProgressMonitor monitor;
		/**
		 * Cleared by stopReporting under the monitor lock; checked after the sleep, after the
		 * refresh and again before reporting.
		 */
		boolean report= true;
		/**
		 * Latest status line built by computeCurrentWorked; when several tables set it in one
		 * pass, the last one wins.
		 */
		String msg= null;
		// whole units reported to the monitor so far; written only while holding the monitor lock
		int reportedWork= 0;
		protected NumberFormat numberFormat = NumberFormat.getIntegerInstance();

		private float totalWork;

		public LoadProgressReporter(IProgressMonitor monitor, float totalWork) {
			this.monitor= monitor;
			this.totalWork= totalWork;
		}

		public void stopReporting() {
			synchronized(monitor) {
				report= false;
				this.interrupt();
			}
		}

		public void run() {
			Connection con= null;
			try {
				// Tables the accelerator model does not know yet are left out, so c counts only
				// the tables found.
				Set<AcceleratedTable> tables= new HashSet<AcceleratedTable>(mLoadSpecs.getTable().size());
				for (Iterator<TTableLoadSpecification> i = mLoadSpecs.getTable().iterator(); i.hasNext();) {
					TTableLoadSpecification ls= i.next();
					AcceleratedTable tb= mAccel.findTable(ls.getSchema(), ls.getName());
					if(null != tb) 
						tables.add(tb);
				}
				float c= tables.size();
				// Splits the load share evenly; 1000 units over 4 tables gives 250 per table.
				float workPerTable= totalWork / c;
				float wsofar= 0;
				float wnow= 0;
				ConnectionManager cmgr= mLookupSrv.lookup(ConnectionManager.class);

				while(report) {
					long nrd= System.currentTimeMillis();
					Thread.sleep(refreshIntervalInMillis);
					if(!report)
						break;
					// The connection is opened lazily on the first poll and kept for all later
					// ones.
					if(null==con)
						con= cmgr.createSQLConnection(mProfile);

					// Refreshes only when no all-tables refresh has happened since this cycle
					// began, so a refresh done elsewhere meanwhile is reused.
					if(nrd > mAccel.getAllTablesRefreshedWhen()) {
						Refresher.refreshAcceleratedTables(mAccel, con, mProfile.getName(), new NullProgressMonitor(), mTbSet);
					}
					if(!report)
						break;
					wnow= computeCurrentWorked(tables, c, workPerTable);
					synchronized(monitor) {
						if(null!=msg)
							monitor.subTask(msg);
						// Only whole units go to the monitor and the fraction is carried over:
						// wnow 312.5 with wsofar 0 reports 312, and a later wnow 400.9 reports 88.
						if(report && wnow > wsofar) {
							int nw= (int)(wnow - wsofar);
							monitor.worked(nw);
							wsofar += nw;
							reportedWork += nw;
						}
					}
				}
			} catch (SQLException e) {
					// Any error ends the thread after logging; progress then stays where it was
					// until run tops it up.
					ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
			}
			catch (InterruptedException ie) {
				// interrupted by stopReporting to indicate this loop should quit
			} catch(Exception e) {
					ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);		
			} finally {			
				ConnectionManager.close(null, null, con);
			}
		}

		// tables argument entries must not be null
		private float computeCurrentWorked(Set<AcceleratedTable> tables, float c, float workPerTable) {
			// Sums each table's share of work from its load status and the rows loaded by its
			// current task, and updates msg as a side effect.
			float wnow= 0;
			for (Iterator<AcceleratedTable> ii = tables.iterator(); ii.hasNext();) {
				AcceleratedTable tb= ii.next();
				BigDecimal crows= tb.getRowsLoadedByCurrentTask();
				String ls= tb.getLoadStatusString();
				// A table reported as done counts its full share.
				if(null != ls && ls.equals(Messages.LoadTablesJob_StepDone)) {
					wnow += workPerTable;
					continue;
				}
				// While data is being deleted the table only changes the status line and adds no
				// work.
				if(null != ls && ls.equals(Messages.LoadTablesJob_StepDeletingData)) {
					msg= NLS.bind(Messages.LoadTablesJob_StepDeletingDataForTable, tb.getFullyQualifiedName());
					continue;
				}
				// A table whose status says another table is being loaded adds nothing.
				if(null != ls && ls.startsWith(Messages.LoadTablesJob_LoadAnotherTable))
					continue;
				
				// Tables with no rows loaded yet add nothing.
				if(crows.compareTo(BigDecimal.ZERO) > 0) {
					double totalRows= tb.getRowCountInDB2();
					double loadedRows= crows.doubleValue();		           
					// When the loaded count reaches the row count statistics, the message shows
					// only the loaded rows instead of "X of Y".
					if(loadedRows < totalRows)
						msg= NLS.bind(Messages.LoadTablesJob_RowsXofYForTable, new Object[] { tb.getFullyQualifiedName(), numberFormat.format(crows), numberFormat.format(totalRows)});
					else
						msg= NLS.bind(Messages.LoadTablesJob_RowsXForTableNoStats, tb.getFullyQualifiedName(), numberFormat.format(crows));
					// Below the statistics the share is proportional: workPerTable 250 with 100 of
					// 400 rows gives 62.5; equal counts also give the full share.
					if(loadedRows > totalRows) // loaded rows exceed the row count statistics, count the table as done
						wnow+= workPerTable;
					else 
						wnow+= (workPerTable * loadedRows/totalRows);
				}
				else
					continue;
			}
			return wnow;
		}
	}	
}
