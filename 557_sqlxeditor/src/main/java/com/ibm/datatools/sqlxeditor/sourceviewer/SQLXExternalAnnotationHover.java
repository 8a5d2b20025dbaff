/*
 * Annotation hover for the external SQLX viewer that returns an empty string for every line.
 */
package com.ibm.datatools.sqlxeditor.sourceviewer;

import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;

public class SQLXExternalAnnotationHover implements IAnnotationHover{

	@Override
	public String getHoverInfo(ISourceViewer sourceViewer, int lineNumber) {
		return "";
	}
}
