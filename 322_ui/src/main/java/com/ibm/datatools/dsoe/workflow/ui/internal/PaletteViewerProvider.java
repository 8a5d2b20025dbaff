/*
 * Creates a PaletteViewer and its control under a given parent and keeps the latest one; getViewer
 * returns null until createPaletteViewer is called, and each call replaces the kept viewer.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal;

import com.ibm.datatools.dsoe.workflow.ui.model.NavigationModel;

import org.eclipse.swt.widgets.Composite;

public class PaletteViewerProvider {
	private PaletteViewer viewer = null;

	public PaletteViewerProvider() {
	}

	public PaletteViewer createPaletteViewer(Composite parent, NavigationModel model) {
		PaletteViewer pViewer = new PaletteViewer(model);
		pViewer.createControl(parent);
		viewer = pViewer;
		return pViewer;
	}

	public PaletteViewer getViewer() {
		return viewer;
	}
}
