/*
 * Loads statements from an XML workload file using the same polling pattern as the plain-file
 * loader. An XMLFileSQLCapture runs on a single-thread executor while run() checks it every
 * second. Each check outputs its current result to the view on the UI thread, and the capture is
 * cancelled if the monitor is cancelled. After the loop, a non-null message from the capture
 * counts as an error and is shown in a dialog in place of the final view update.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.PlatformUI;

class LoadQueriesFromXMLFileProgress implements IRunnableWithProgress
{
	private String fileName;
	private CaptureFromWorkloadFileView view;

	public LoadQueriesFromXMLFileProgress(CaptureFromWorkloadFileView view, String fileName)
	{
		this.view = view;
		this.fileName = fileName;
	}

	@Override
	public void run(IProgressMonitor iProgressMonitor) throws InvocationTargetException, InterruptedException
	{
		iProgressMonitor.beginTask(OSCUIMessages.CAPTURE_SQL_LOAD_XML_PROGRESS_MESSAGE, -1);

		final XMLFileSQLCapture capture = new XMLFileSQLCapture(fileName);

		ExecutorService es = Executors.newSingleThreadExecutor();
		es.submit(capture);
		es.shutdown();

		while (!capture.isDone())
		{
			TimeUnit.SECONDS.sleep(1);

			updateCaptureView(capture);

			if (iProgressMonitor.isCanceled())
			{
				// After cancel the loop exits at once; if the capture has set no message by then,
				// the partial result is still output below.
				capture.cancel();
				break;
			}
		}

		// A null message means success, so the final result is written; any message, even one set
		// after a partial load, skips the update and shows the error instead.
		if (capture.getMessage() == null) //update table view one last time if no error occur.
			updateCaptureView(capture);
		else
			showErrorMessage(capture.getMessage());

		iProgressMonitor.done();
	}

	public void updateCaptureView(final XMLFileSQLCapture capture)
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run()
			{
				view.output(capture.getResult());
			}
		});
	}

	public void showErrorMessage(final String msg)
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run()
			{
				// The dialog text is the error prefix, then the file name, then the period
				// constant, then the capture's own message.
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.CAPTURE_SQL_ERROR,
						OSCUIMessages.CAPTURE_SQL_ERROR_MESSAGE + fileName + OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_PERIOD + msg);
			}
		});
	}
}
