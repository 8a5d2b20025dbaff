package com.ibm.datatools.sqlxeditor.sql;

import com.ibm.datatools.sqlxeditor.SQLXEditor;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;

/**
 * Shows, on the ruler, the messages of the editor's problem markers (syntax errors) on the line.
 */
public class SQLXAnnotationHover implements IAnnotationHover {

	private final SQLXEditor fEditor;

	public SQLXAnnotationHover(SQLXEditor editor) {
		fEditor = editor;
	}

	public String getHoverInfo(ISourceViewer sourceViewer, int lineNumber) {
		IMarker[] markers = fEditor == null ? null : fEditor.getMarkers();
		if (markers == null) {
			return null;
		}
		StringBuilder info = new StringBuilder();
		for (IMarker marker : markers) {
			// marker lines count from 1, ruler lines from 0
			if (marker.getAttribute(IMarker.LINE_NUMBER, -1) == lineNumber + 1) {
				if (info.length() > 0) {
					info.append('\n');
				}
				info.append(marker.getAttribute(IMarker.MESSAGE, "")); //$NON-NLS-1$
			}
		}
		return info.length() == 0 ? null : info.toString();
	}
}
