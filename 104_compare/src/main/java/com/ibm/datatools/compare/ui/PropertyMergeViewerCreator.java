/*
 * Supplies the compare framework with a PropertyMergeViewer for each requested viewer, built on
 * the given parent widget and compare configuration.
 */
package com.ibm.datatools.compare.ui;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

public class PropertyMergeViewerCreator implements IViewerCreator {

	public Viewer createViewer(Composite parent, CompareConfiguration config) {
		return new PropertyMergeViewer(parent, config);
	}

}
