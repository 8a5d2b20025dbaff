/*
 * Fetches the tables that already exist for a workload in a background job and shows them as the
 * parent view's candidate tables. A fetch starts either directly through retrieveExistTables or
 * when a statement listing finishes, in which case it uses the workload given to
 * setCurrentWorkload. Both paths build a WorkloadRetrieveExistTableThread on the subsystem's
 * connection, register this loader as its listener and schedule it as a user-visible job. The
 * result is converted to UI tables on the display thread, given to the parent view, and the editor
 * is then unlocked through the stored context, so context must be set before a result arrives.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadTestCandidateCOTablesView;
import com.ibm.datatools.dsoe.ui.wf.review.wtsa.WTSAUITable;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListStatementThread;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadRetrieveExistTableThread;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.widgets.Display;

public class WorkloadExistTableLoader
		implements WorkloadRetrieveExistTableThread.IRetrieveExistTableListener,
		WorkloadListStatementThread.IListStatementListener {
	private WorkloadSubsystem subsystem;
	private WorkloadRetrieveExistTableThread.IRetrieveExistTableListener listener = null;
	private CheckboxTableViewer existTableViewer;
	private InvokeWorkloadTestCandidateCOTablesView parent;
	private Workload currentWorkload;
	private IContext context;

	public WorkloadExistTableLoader(WorkloadSubsystem sub, CheckboxTableViewer eViewer,
			InvokeWorkloadTestCandidateCOTablesView parent) {
		this.subsystem = sub;
		this.existTableViewer = eViewer;
		this.parent = parent;
	}

	public void setCurrentWorkload(Workload workload) {
		this.currentWorkload = workload;
	}

	public void setContext(IContext context) {
		this.context = context;
	}

	/**
	 * The listed statements are not used here; a finished listing only triggers a fetch for the
	 * current workload with the context already stored, and nothing happens while no workload is
	 * set.
	 */
	public void handleListStatementFinished(SQLCollection sqlc, List<SQL> tutorialSQLs) {
		if (this.currentWorkload == null) { return; }
		WorkloadRetrieveExistTableThread thread = new WorkloadRetrieveExistTableThread(
				this.subsystem.getConnection(), this.currentWorkload, this.context);
		thread.addRetrieveExistTableListener(this);
		// An extra listener, when set, is registered on the same thread after this loader.
		if (this.listener != null) {
			thread.addRetrieveExistTableListener(this.listener);
		}
		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_RETRIEVE_EXISTING_TABLES,
				thread);
		job.setUser(true);
		job.schedule();
	}

	public void retrieveExistTables(Workload workload, IContext context) {
		if (workload == null) { return; }
		// Stored so the later callback unlocks the editor of this same context.
		this.context = context;
		WorkloadRetrieveExistTableThread thread = new WorkloadRetrieveExistTableThread(
				this.subsystem.getConnection(), workload, context);
		thread.addRetrieveExistTableListener(this);
		if (this.listener != null) {
			thread.addRetrieveExistTableListener(this.listener);
		}
		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_RETRIEVE_EXISTING_TABLES,
				thread);
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Called from the worker side, so all widget work is posted with asyncExec, since SWT widgets
	 * may only be touched on the display thread.
	 */
	public synchronized void handleRetrieveExistTableFinished(Collection<WTSATable> existTabList) {

		// A final copy is needed for the anonymous Runnable to read the result.
		final Collection<WTSATable> ETL = existTabList;
		Display.getDefault().asyncExec(new Runnable() {

			public void run() {
				// For a null result nothing is converted, shown or unlocked.
				if (ETL != null) {
					Collection<WTSAUITable> candidateTableList = new ArrayList<WTSAUITable>();
					for (Iterator<WTSATable> iterator = ETL.iterator(); iterator.hasNext();) {
						candidateTableList.add(InvokeWorkloadTestCandidateCOTablesView
								.covertToUITable((WTSATable) iterator.next()));
					}
					// The field and the viewer input get the same collection, so later reads of
					// parent.candidateTableList match what is shown.
					parent.candidateTableList = candidateTableList;
					parent.setInputOfTableViewer(candidateTableList);
					// Reads the context field when the Runnable runs, not when the result arrived.
					context.getService().unlockEditor();

				} else {
					return;
				}
			}
		});

	}

}
