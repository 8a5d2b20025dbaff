package com.ibm.datatools.sqlxeditor.sourceviewer.annotation;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

/**
 * What a page that embeds an SQLXAnnotationSourceViewer hands it: how to set up the viewer's document
 * (its partitioning) and the configuration the viewer is configured with.
 */
public interface SQLXAnnotationSourceViewerConfigurator {

	IDocument configureDocument(IDocument document);

	SourceViewerConfiguration getSourceViewerConfiguration();
}
