/*
 * Viewer factory the compare framework can call to build a RoutineMergeViewer for a parent and
 * configuration; each call returns a new viewer.
 */
package com.ibm.datatools.project.dev.routines.compare;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

public class RoutineMergeViewerCreator implements IViewerCreator {

	public Viewer createViewer(Composite parent,
			CompareConfiguration config) {
		return new RoutineMergeViewer(parent,config);
	}

}
