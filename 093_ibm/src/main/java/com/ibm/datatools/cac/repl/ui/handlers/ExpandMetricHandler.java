package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.repl.ui.views.DiagnosticMetricView;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * This handler is used to expand metric category branch when the metric icon on toolbar is clicked.
 */
public class ExpandMetricHandler extends AbstractHandler {
	// expand the metric selection tree for category branches of the selected
	// object
	public Object execute(ExecutionEvent event) throws ExecutionException {

		DiagnosticMetricView view = (DiagnosticMetricView) WorkbenchUtilities
				.getViewPart("com.ibm.datatools.cac.repl.ui.views.DiagnosticMetricView");
		// The view may not be open, so a null view means nothing to expand.
		if (view != null) {
			view.expandTree();
		}
		return null;
	}

}
