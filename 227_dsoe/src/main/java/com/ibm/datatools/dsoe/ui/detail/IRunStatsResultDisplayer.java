/*
 * Callback that takes a result string through showResult for display.
 */
package com.ibm.datatools.dsoe.ui.detail;

public interface IRunStatsResultDisplayer {

	void showResult(String result);
	
}
