package com.ibm.datatools.routines.core.ui.sqlviewer;

/**
 * The listener interface for receiving sQLViewer events.
 * The class that is interested in processing a sQLViewer
 * event implements this interface.
 */
public interface ISQLViewerListener {

	/**
	 * Handle validation changed.
	 *
	 * @param errorsExist the errors exist
	 */
	public void handleValidationChanged(boolean errorsExist);
}
