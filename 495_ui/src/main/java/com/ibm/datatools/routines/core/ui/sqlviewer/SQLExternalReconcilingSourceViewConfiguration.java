package com.ibm.datatools.routines.core.ui.sqlviewer;

import com.ibm.datatools.sqlxeditor.sourceviewer.SQLXExternalSourceViewConfiguration;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;

/**
 * The Class SQLExternalReconcilingSourceViewConfiguration.
 */
public class SQLExternalReconcilingSourceViewConfiguration extends
		SQLXExternalSourceViewConfiguration {

	/**
	 * Instantiates a new SQL external reconciling source view configuration.
	 * 
	 * @param conInfo
	 *            the con info
	 * @param doc
	 *            the doc
	 */
	public SQLExternalReconcilingSourceViewConfiguration(
			ConnectionInfo conInfo, IDocument doc) {
		super(conInfo, doc);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.text.source.SourceViewerConfiguration#getAnnotationHover
	 * (org.eclipse.jface.text.source.ISourceViewer)
	 */
	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		// The ruler hover shows the messages of parse error annotations whose stored start line
		// matches the hovered line, instead of the superclass hover.
		return new SQLXReconcilingAnnotationHover();
	}

}
