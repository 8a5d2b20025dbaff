package com.ibm.datatools.metadata.mapping.editor.presentation;

import com.ibm.datatools.metadata.mapping.ui.preferences.mappingeditor.MappingEditorPreferencePage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;

/**
 * Listens to the mapping editor's preferences: when a mapping line colour or width changes, the line
 * settings are read again (MappingEditorPreferencePage.updateColors) and the editor's trees drawn anew.
 */
public class TreeRefreshPropertyChangeListener implements Preferences.IPropertyChangeListener {

	private static final String PREFIX = "mappingeditorpreferences."; //$NON-NLS-1$

	protected final List treeViewers = new ArrayList();

	public void addTreeViewer(MappableTreeViewer treeViewer) {
		treeViewers.add(treeViewer);
	}

	public void propertyChange(Preferences.PropertyChangeEvent event) {
		if (event.getProperty() == null || !event.getProperty().startsWith(PREFIX)) {
			return;
		}
		MappingEditorPreferencePage.updateColors();
		for (Iterator i = treeViewers.iterator(); i.hasNext();) {
			MappableTreeViewer viewer = (MappableTreeViewer) i.next();
			if (viewer.getControl() == null || viewer.getControl().isDisposed()) {
				i.remove();
				continue;
			}
			viewer.getControl().redraw();
		}
	}
}
