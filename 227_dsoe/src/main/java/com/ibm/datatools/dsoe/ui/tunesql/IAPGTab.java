package com.ibm.datatools.dsoe.ui.tunesql;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The access plan graph tab of a statement's advisors (one per platform).
 */
public interface IAPGTab {

	Composite createPartControl(Composite parent, FormToolkit toolkit);

	/** Shows or hides the graph's palette and toolbar (the tab magnified or not). */
	void setShowFlyoutPanelAndToolbar(boolean showFlyoutPanelAndToolbar);

	/** Shows the graph of the statement's current version. */
	void update();

	/** Whether there is no graph to show. */
	boolean isEmpty();
}
