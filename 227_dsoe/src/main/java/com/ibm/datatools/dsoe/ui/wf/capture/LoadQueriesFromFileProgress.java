/*
 * Loads queries from a file read with the given charset and separator into the capture view. A
 * FileSQLCapture runs on its own single-thread executor while run() polls it every three seconds.
 * Each poll refreshes the view with the partial result on the UI thread, and the capture is
 * cancelled if the user cancels the monitor. The view is cleared before polling starts and
 * refreshed once after the loop, so the final result is shown.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.PlatformUI;

public class LoadQueriesFromFileProgress implements IRunnableWithProgress
{
	private String fileName;
	private CaptureFromFileView view;
	private String charSet;
	private String sepChar;

	public LoadQueriesFromFileProgress(CaptureFromFileView view, String fileName, String charSet, String sepChar)
	{
		this.view = view;
		this.fileName = fileName;
		this.charSet = charSet;
		this.sepChar = sepChar;
	}

	@Override
	public void run(IProgressMonitor iProgressMonitor) throws InvocationTargetException, InterruptedException
	{
		// -1 is IProgressMonitor.UNKNOWN, so the dialog shows indeterminate progress.
		iProgressMonitor.beginTask(OSCUIMessages.CAPTURE_SQL_LOAD_PROGRESS_MESSAGE, -1);

		final FileSQLCapture capture = new FileSQLCapture(fileName, charSet, sepChar, view);

		initCaptureView(); //initialize it

		ExecutorService es = Executors.newSingleThreadExecutor();
		es.submit(capture);
		// shutdown lets the submitted capture finish and then lets the executor thread end;
		// completion is tracked by polling isDone, not through the executor.
		es.shutdown();

		while (!capture.isDone())
		{
			TimeUnit.SECONDS.sleep(3);

			updateCaptureView(capture);

			if (iProgressMonitor.isCanceled())
			{
				// The loop leaves right after asking the capture to cancel, without waiting for it
				// to stop, so the last update shows whatever result exists at that moment.
				capture.cancel();
				break;
			}
		}

		//update table view one last time
		updateCaptureView(capture);

		iProgressMonitor.done();
	}

	public void updateCaptureView(final FileSQLCapture capture)
	{
		// syncExec blocks this worker thread until the UI thread has run the refresh, so the view
		// is only touched on the UI thread.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run()
			{
				view.refresh(capture.getResult());
			}
		});
	}

	public void initCaptureView()
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run()
			{
				view.output(new ArrayList<>());
			}
		});
	}
}
