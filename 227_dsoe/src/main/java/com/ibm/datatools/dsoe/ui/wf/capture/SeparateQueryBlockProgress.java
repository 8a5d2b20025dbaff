/*
 * Runs a background job that breaks SQL text into query blocks while showing live progress in a
 * CaptureFromTextView. The run method clears the view, starts an InputSQLBreak task on a single
 * worker thread, then polls it and pushes its result to the view until the task finishes or the
 * user cancels. View updates go through the workbench display's syncExec, which runs them on the
 * UI thread and waits for them to finish.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.PlatformUI;

public class SeparateQueryBlockProgress implements IRunnableWithProgress {

	private CaptureFromTextView view;
	private String orignalSqlText;

	public SeparateQueryBlockProgress(String orignalSqlText, CaptureFromTextView view) {
		this.orignalSqlText = orignalSqlText;
		this.view = view;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		// A total of -1 (IProgressMonitor.UNKNOWN) gives an indeterminate progress bar, since the
		// number of query blocks is not known in advance.
		monitor.beginTask(null, -1);
		final InputSQLBreak capture = new InputSQLBreak(orignalSqlText, view);
		initCaptureView();
		ExecutorService service = Executors.newSingleThreadExecutor();
		service.submit(capture);
		// shutdown lets the submitted task run to completion but accepts no new tasks, so the
		// worker thread can end once the capture finishes.
		service.shutdown();
		while (true) {
			// Checking isDone before sleeping lets a task that is already finished skip the
			// three-second wait.
			if (capture.isDone()) {
				break;
			}
			TimeUnit.SECONDS.sleep(3l);
			updateCaptureView(capture);
			if (monitor.isCanceled()) {
				capture.cancel();
				break;
			}
		}
		// This final refresh shows the last result whether the loop ended by completion or by
		// cancel.
		updateCaptureView(capture);
		monitor.done();
	}
	
	public void updateCaptureView(final InputSQLBreak break_query) {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				view.refresh(break_query.getResult());
			}
		});
	}
	
	public void initCaptureView() {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				view.output(new ArrayList<>());
			}
		});
	}

}
