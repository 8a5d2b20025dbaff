/*
 * Toggle action for the editor's source error markers. Run reads the editor's current setting and
 * fires a ShowSourceErrorMarkers property change from that value to its opposite, leaving
 * listeners to apply it. Without an attached editor it does nothing.
 */
package com.ibm.datatools.sqlxeditor.actions;

import com.ibm.datatools.sqlxeditor.SQLXEditor;

import java.util.ResourceBundle;

import org.eclipse.ui.texteditor.ResourceAction;

/**
 * Is used to display or hide the source error markers that appear on the SQL Editor.
 */

public class SQLXShowSourceErrorMarkersAction extends ResourceAction {

	private SQLXEditor fSQLEditor;
	public final static String SHOW_SOURCE_ERROR_MARKERS = "ShowSourceErrorMarkers";

	public SQLXShowSourceErrorMarkersAction(ResourceBundle bundle, String prefix) {
		super(bundle, prefix);
	}

	public SQLXEditor getSQLEditor() {
		return fSQLEditor;
	}

	public void run() {
		SQLXEditor editor = getSQLEditor();
		if (editor != null) {
			boolean showSourceErrorMarkers = editor
					.getShowSourceErrorMarkers();
			// For example, when markers are shown the old value is true and the new value is
			// false; the editor's own flag is not changed here.
			if (showSourceErrorMarkers) {
				firePropertyChange(SHOW_SOURCE_ERROR_MARKERS, new Boolean(
						true), new Boolean(false));
			} else {
				firePropertyChange(SHOW_SOURCE_ERROR_MARKERS, new Boolean(
						false), new Boolean(true));
			}
		}
	}
	
	public void setSQLEditor(SQLXEditor sqlEditor) {
		fSQLEditor = sqlEditor;
	}
}
