/*
 * Loads the tables recorded in ignored statistics history and fills in their cardinality, all
 * under a progress monitor of unknown length. It then hands the list and any error text to the
 * listener on the SWT UI thread.
 */
package com.ibm.datatools.dsoe.sca.ui;

import com.ibm.datatools.dsoe.sca.sp.ge.RunstatsGenerator;
import com.ibm.datatools.dsoe.sca.sp.model.SCATable;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;

/**
 * The thread for loading table from stats history
 *
 */
public class LoadSCATableThread extends AbstractRunSCAThread
{
	/**
	 * Stays null if the history query throws; it is set before fillCard runs, so a fillCard
	 * failure still delivers the list.
	 */
	private List<SCATable> tables;

	/**
	 * Left as the empty string unless one of the calls throws.
	 */
	private String errorMessage = "";

	public LoadSCATableThread(IRunSCAListener listener, Connection conn)
	{
		super(listener, conn);
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	{
		if (monitor != null)
			monitor.beginTask(OSCUIMessages.STATISTICS_COLLECT_LOAD_INGORE_TABLE, IProgressMonitor.UNKNOWN);
		// Any error is printed and passed on, so the finish callback still runs.
		try
		{
			tables = RunstatsGenerator.reviewIgnoredStatsHistory(conn);

			/** need to get table cardinality **/
			RunstatsGenerator.fillCard(conn, tables);

		}
		catch (Throwable e)
		{
			e.printStackTrace();
			errorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
		}
		// asyncExec queues the callback on the UI thread and returns at once, so the listener may
		// touch widgets and run does not wait for it.
		Display.getDefault().asyncExec(new Runnable()
		{

			@Override
			public void run()
			{
				listener.handleFinish(tables, errorMessage);
			}
		});
	}
}
