/*
 * Retrieves the existing indexes for a workload in a background job and shows them in a table
 * viewer. A job starts either directly through retrieveExistIndexes or when a statement listing
 * reports that it has finished. Each job's thread reports back to this object, plus an optional
 * extra listener. This object flattens the per-table index lists and hands them to the viewer and
 * the parent view on the UI thread. setCurrentWorkload and setContext must be called before a
 * listing finishes, or that path does nothing or uses a null context.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadTestCandidateIndexesView;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListStatementThread;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadRetrieveExistIndexThread;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;

public class WorkloadExistIndexLoader implements WorkloadRetrieveExistIndexThread.IRetrieveExistIndexListener,
		WorkloadListStatementThread.IListStatementListener {

	private WorkloadSubsystem subsystem;
	/**
	 * When non-null, this listener is registered on each retrieval thread alongside this object,
	 * so it is notified as well.
	 */
	private WorkloadRetrieveExistIndexThread.IRetrieveExistIndexListener listener = null;
	private TableViewer existTableViewer;
	private InvokeWorkloadTestCandidateIndexesView parent;
	
	private Workload currentWorkload;
	private IContext context;

	public WorkloadExistIndexLoader(WorkloadSubsystem sub, TableViewer eViewer,
			InvokeWorkloadTestCandidateIndexesView parent) {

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
	 * The listed statements and tutorial SQLs are ignored; the callback only triggers retrieval
	 * for the stored workload and context, always with isZOS set to false.
	 */
	@Override
	public void handleListStatementFinished(SQLCollection sqlc, List<SQL> tutorialSQLs) {
		if (currentWorkload == null) {
			return;
		}

		WorkloadRetrieveExistIndexThread thread = new WorkloadRetrieveExistIndexThread(this.subsystem, this.currentWorkload, this.context, false);

		thread.addRetrieveExistIndexListener(this);
		if (listener != null) {
			thread.addRetrieveExistIndexListener(listener);
		}
		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_RETRIEVE_EXISTING_INDEXES, thread);
		// Marking the job as user-initiated lets Eclipse show its progress to the user rather than
		// running it silently.
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Same job setup as the listing callback, but with the workload, context and platform flag
	 * given by the caller. A null workload starts nothing.
	 */
	public void retrieveExistIndexes(Workload workload, IContext context, boolean isZOS) {

		if (workload == null) {
			return;
		}

		WorkloadRetrieveExistIndexThread thread = new WorkloadRetrieveExistIndexThread(this.subsystem, workload, context, isZOS);

		thread.addRetrieveExistIndexListener(this);
		if (listener != null) {
			thread.addRetrieveExistIndexListener(listener);
		}
		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_RETRIEVE_EXISTING_INDEXES, thread);
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Synchronized so that completions from separate jobs build their lists one at a time. Tables
	 * whose index list is null are skipped. For example, two tables with 2 and 1 indexes give a
	 * flat list of 3. The viewer and parent are updated through asyncExec because SWT widgets may
	 * only be touched on the display thread.
	 */
	@Override
	public synchronized void handleRetrieveExistIndexFinished(final List<UITable> existTabList) {
		final List<UITable> existTables = existTabList;
		final List<UIIndex> existIndexList = new ArrayList<UIIndex>();
		
		for (int i = 0; i < existTables.size(); i++) {
			UITable tab = existTables.get(i);
			if (tab.getIndexes() != null) {
				for (int j = 0; j < tab.getIndexes().size(); j++) {
					existIndexList.add((UIIndex) tab.getIndexes().get(j));
				}
			}
		}
		
		final List<UIIndex> finalIndexList = existIndexList;
		Display.getDefault().asyncExec(new Runnable() {

			public void run() {
				if (finalIndexList != null) {
					existTableViewer.setInput(finalIndexList);
					parent.updateExistIndexList(existTables, finalIndexList);
				}	
			}
		});
	}
}
