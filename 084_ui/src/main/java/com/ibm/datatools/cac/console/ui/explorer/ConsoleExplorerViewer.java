/*
 * A CommonViewer that adds nothing, passing its viewer id, parent and style straight through.
 */
package com.ibm.datatools.cac.console.ui.explorer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The console explorer's tree viewer.
 */
public class ConsoleExplorerViewer extends CommonViewer {

	public ConsoleExplorerViewer(String viewerId, Composite parent, int style) {
		super(viewerId, parent, style);
	}
}
