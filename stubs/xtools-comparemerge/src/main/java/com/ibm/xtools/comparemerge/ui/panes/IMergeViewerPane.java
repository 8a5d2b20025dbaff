// Stand-in for com.ibm.xtools.comparemerge.ui.panes.IMergeViewerPane of the compare-merge framework (another product,
// not served): a pane of a merge viewer.
package com.ibm.xtools.comparemerge.ui.panes;

import org.eclipse.swt.widgets.Control;

public interface IMergeViewerPane {

	Control getControl();

	/** Shows the session's state again. */
	void refresh();
}
