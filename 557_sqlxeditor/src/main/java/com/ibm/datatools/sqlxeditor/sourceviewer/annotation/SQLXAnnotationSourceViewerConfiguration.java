package com.ibm.datatools.sqlxeditor.sourceviewer.annotation;

import com.ibm.datatools.sqlxeditor.sourceviewer.SQLXExternalAnnotationHover;

import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.editors.text.TextSourceViewerConfiguration;

/**
 * The configuration of an SQLXAnnotationSourceViewer: the SQL partitioning its configurator sets on
 * the document, and the hover that shows the messages of the annotations on a line of the ruler.
 */
public class SQLXAnnotationSourceViewerConfiguration extends TextSourceViewerConfiguration {
	public static final String SQL_PARTITIONING = "__sql_partitioning"; //$NON-NLS-1$

	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		return new SQLXExternalAnnotationHover();
	}

	public String getConfiguredDocumentPartitioning(ISourceViewer sourceViewer) {
		return SQL_PARTITIONING;
	}
}
