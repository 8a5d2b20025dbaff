/*
 * An abstract base for actions that run an explain of a statement's SQL as an Eclipse Job. The
 * constructor gathers state from the context: the process adapter, the SQL, the options, the
 * workflow editor, the EXPLAIN_MODE value and a database connection. For what-if analysis it
 * clones the SQL. run() asks the subclass's check() first and requires a connection unless mode is
 * 2. It then schedules a job that calls the abstract run(monitor) and waits for it when sync is
 * set. Subclasses also share lockWorkflowEditor, checkAdvisorStatus and the last Notification
 * received through notify.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;

public abstract class ExplainAction extends Action implements Notifiable {
	private final static String CLASSNAME = ExplainAction.class.getName();

	protected String name;
	protected Connection connection;
	protected SQL sql;//for what-if case, the sql is a copy of the current VSQL.
	protected IContext context;
	protected DSOEWorkflowEditor editor;

	protected Properties contextProps;
	protected Job job;
	protected IProgressMonitor monitor;

	protected Notification notification;

	/**
	 * checkAdvisorStatus treats modes 1 and 2 alike, and run() needs no connection only in mode 2.
	 */
	protected int mode = 0;

	protected IProcessAdapter adapter;
	/**
	 * Stays -1 until setMaxPart is called.
	 */
	protected int maxPart;

	private boolean sync; // wait for the explain job to finish
	protected ExplainHelper explainHelper;
	
	protected boolean isCollectActualCost;
	protected COMPONENT[] tuned = new COMPONENT[0];

	protected HashMap<COMPONENT, String> componentMap = new HashMap<COMPONENT, String>();

	public ExplainAction(String name, IContext context, Connection conn) {
		super(name);
		this.name = name;
		this.context = context;
		this.adapter = context.getProcessAdapter();
		this.sql = context.getVSQL();
		this.contextProps = context.getContextOptions();

		this.editor = EditorRegister.getEditorByProject(context.getProjectModel());

		try {
			// A missing property gives "0"; a non-numeric value leaves mode at 0 because the
			// exception is swallowed.
			this.mode = Integer.parseInt(contextProps.getProperty("EXPLAIN_MODE",
					String.valueOf(0)));
		} catch (NumberFormatException ex) {
		}

		// Only the what-if action clones the SQL: a REEXPLAIN option of "NO" uses fullCloneSQL,
		// and any other value, including a missing one, uses cloneSQL. Other actions share the
		// context's VSQL.
		if (name.equals(OSCUIMessages.TABHANDLER4QUERY_WHAT_IF_ANALYSIS)) {
			if (this.context.getStatement().getContextOptions()
					.getProperty("REEXPLAIN") != null
					&& this.context.getStatement().getContextOptions()
							.getProperty("REEXPLAIN").equals("NO")) {
				this.sql = ProjectUtil.fullCloneSQL(context.getVSQL());
			} else
				this.sql = ProjectUtil.cloneSQL(context.getVSQL());
		}

		// Without a supplied connection, one is fetched only if testConnection succeeds; otherwise
		// connection stays null and run() returns early unless mode is 2.
		if (conn == null) {
			if (context.getConnectionProvider().testConnection())
				this.connection = context.getConnectionProvider().getConnection();
			else {
				// the error has already been reported by testConnection
				this.connection = null;
			}
		} else
			this.connection = conn;

		this.maxPart = -1;
		this.isCollectActualCost = false;
	}

	public ExplainAction(String name, IContext context) {
		this(name, context, null);
	}

	public int getJobState() {
		// Valid only after run() has created the job.
		return this.job.getState();
	}

	public void run() {
		if (!this.check()) {
			return;
		}

		if (mode != 2 && connection == null) {
			return;
		}

		this.job = new Job(name) {

			protected IStatus run(IProgressMonitor monitor) {
				return ExplainAction.this.run(monitor);
			}
		};
		// Marked as a user job so the platform reports its progress to the user.
		this.job.setUser(true);
		this.job.schedule();

		// Blocks the calling thread until the job ends; an interruption is only traced and run()
		// returns.
		if (sync) {
			try {
				this.job.join();
			} catch (InterruptedException e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "failed to join explain thread");
			}
		}
	}

	protected abstract boolean check();

	protected void lockWorkflowEditor(final boolean lock) {
		// syncExec runs the lock change on the UI thread and waits for it, so this can be called
		// from the job thread.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

			public void run() {
				if (lock)
					context.getService().lockEditor();
				else
					context.getService().unlockEditor();
			}
		});
	}

	protected abstract IStatus run(IProgressMonitor monitor);

	public void notify(Notification notification) {
		this.notification = notification;
	}

	public void setMaxPart(int maxPart) {
		this.maxPart = maxPart;
	}

	public void setSync(boolean sync) {
		this.sync = sync;
	}

	public ExplainHelper getExplainHelper() {
		return explainHelper;
	}

	public void setExplainHelper(ExplainHelper explainHelper) {
		this.explainHelper = explainHelper;
	}
	
	public void cancleJob() {
		// Does nothing before run() has scheduled a job.
		if (job != null)
			job.cancel();
	}

	@Deprecated
	private boolean checkDBStatus(String componentID) {

		boolean sourcePlan = this.isFromTargetSource("PLAN");
		boolean sourcePackage = this.isFromTargetSource("PACKAGE");

		return true;
	}

	public boolean checkAdvisorStatus(String componentID) {
		boolean sourcePlan = this.isFromTargetSource("PLAN");
		boolean sourcePackage = this.isFromTargetSource("PACKAGE");
		boolean isSubsystemExplain = mode == 1 ? true : false;
		boolean isLocalExplain = mode == 2 ? true : false;

		// SQL whose SOURCE is PLAN or PACKAGE, explained in mode 1 or 2, passes without consulting
		// the advisor table.
		if ((sourcePlan || sourcePackage) && (isSubsystemExplain || isLocalExplain)) {
			return true;
		}

		if (context != null) {
			Hashtable statusTable = context.getAdvisorStatus();
			if (statusTable != null) {
				// A component missing from the table counts as disabled, but the qtAPG_ONLY flag
				// forces true; for example, the entry {X: false} with the flag off returns false.
				// A null table or a null context returns true.
				Boolean enabled = (Boolean) statusTable.get(componentID);
				if (enabled == null)
					enabled = false;
				if (context.getDBConfigCacheManager().qtAPG_ONLY) {
					enabled = true;
				}
				return enabled;
			}
			return true;

		} else {
			return true;
		}

	}

	private boolean isFromTargetSource(String targetSource) {
		String tempSource = (String) sql.getAttr("SOURCE");
		// An exact, case-sensitive match against the SQL's SOURCE attribute.
		if (tempSource != null && targetSource.equals(tempSource))
			return true;
		else
			return false;
	}

	protected boolean isCollectActualCost(COMPONENT[] tuned) {
		// Returns true if any entry is COLLECT_ACTUALS; a null or empty array gives false.
		if (tuned == null)
			return false;
		for (int i = 0; i < tuned.length; i++) {
			if (COMPONENT.COLLECT_ACTUALS == tuned[i])
				return true;
		}
		return false;
	}
	
	// appends a timestamped step only when the log file already exists
	protected void recordOQTPerf(String step) {
		FileWriter perfFile= null;
		FileInputStream fstream = null;
		try {
			// Opening and closing the file is an existence probe; if it is missing or cannot be
			// opened, nothing is logged.
			fstream = new FileInputStream("C:\\temp\\oqtperf.log");
			fstream.close();
		} catch (FileNotFoundException e1) {
			return;
		} catch (IOException e) {
			return;
		}
		
		try {
			perfFile = new FileWriter("C:\\temp\\oqtperf.log", true);
			// Appends the step text followed directly by the current time in milliseconds, with no
			// separator; write failures are ignored.
			perfFile.write(step + System.currentTimeMillis() + "\n");
			perfFile.close();
		} catch (IOException e) {}
		
		return;
	}

}
