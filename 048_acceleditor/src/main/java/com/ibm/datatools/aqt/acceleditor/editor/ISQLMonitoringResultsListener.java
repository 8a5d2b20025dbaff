package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.isaomodel2.QQueryList;

/**
 * Used to hear results for SQL Monitoring
 * 
 */
public interface ISQLMonitoringResultsListener {

	/**
	 * Called with the query list once monitoring results are ready.
	 */
	public void resultsAvailable(QQueryList queryList);
}
