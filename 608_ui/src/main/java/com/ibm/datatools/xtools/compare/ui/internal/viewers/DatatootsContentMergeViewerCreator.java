/*
 * Viewer creator that builds a DatatoolsContentMergeViewer for the given parent and configuration.
 * It returns null instead when no compare configuration is supplied.
 */
package com.ibm.datatools.xtools.compare.ui.internal.viewers;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

public class DatatootsContentMergeViewerCreator implements IViewerCreator {

	public Viewer createViewer(Composite parent,	CompareConfiguration config) {
		if (config == null) {	
			return null;
		}
		return new DatatoolsContentMergeViewer(parent, config);		
	}
	
}
