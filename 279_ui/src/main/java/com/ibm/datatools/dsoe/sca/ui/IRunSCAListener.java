package com.ibm.datatools.dsoe.sca.ui;

import com.ibm.datatools.dsoe.sca.sp.model.SCATable;

import java.util.List;

/**
 * Told (on the UI thread) when a statistics advisor job run in the background has finished.
 */
public interface IRunSCAListener
{
	/**
	 * @param tables
	 *            the tables with their statistics recommendations the job read; null when it failed
	 * @param message
	 *            the job's messages (warnings), empty when none
	 */
	public void handleFinish(List<SCATable> tables, String message);
}
