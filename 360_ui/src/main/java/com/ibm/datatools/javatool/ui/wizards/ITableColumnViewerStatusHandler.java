package com.ibm.datatools.javatool.ui.wizards;

/**
 * The page of a TableColumnViewer: told of the viewer's edits and of the error of an edit.
 */
public interface ITableColumnViewerStatusHandler {

	/** Shows the error of the last edit, or clears it (null). */
	public void handleError(String errorMessage);

	/** The rows of the viewer were changed. */
	public void contentsChanged();
}
