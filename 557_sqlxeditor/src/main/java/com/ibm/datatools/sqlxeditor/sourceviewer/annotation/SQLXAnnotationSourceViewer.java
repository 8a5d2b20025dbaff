package com.ibm.datatools.sqlxeditor.sourceviewer.annotation;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.AnnotationPainter;
import org.eclipse.jface.text.source.IAnnotationAccess;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.text.source.VerticalRuler;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.SWT;
import org.eclipse.ui.texteditor.DefaultMarkerAnnotationAccess;

/**
 * An SQL text viewer for property pages that shows parse errors as annotations: a ruler with their
 * icons and squiggles under the text. The page fills the viewer's annotation model (see
 * SQLXAnnotationModel) after parsing its text.
 */
public class SQLXAnnotationSourceViewer extends SourceViewer {
	private static final String ERROR_TYPE = "org.eclipse.ui.workbench.texteditor.error"; //$NON-NLS-1$

	private final SQLXAnnotationSourceViewerConfigurator configurator;

	public SQLXAnnotationSourceViewer(Composite parent, int style, SQLXAnnotationSourceViewerConfigurator configurator) {
		this(parent, style, configurator, new DefaultMarkerAnnotationAccess());
	}

	private SQLXAnnotationSourceViewer(Composite parent, int style, SQLXAnnotationSourceViewerConfigurator configurator,
			IAnnotationAccess access) {
		super(parent, new VerticalRuler(12, access), style);
		this.configurator = configurator;
		AnnotationPainter painter = new AnnotationPainter(this, access);
		painter.addAnnotationType(ERROR_TYPE);
		painter.setAnnotationTypeColor(ERROR_TYPE, parent.getDisplay().getSystemColor(SWT.COLOR_RED));
		addPainter(painter);
	}

	/**
	 * Gives the viewer an empty document set up by the configurator, configures the viewer and
	 * attaches a fresh annotation model.
	 */
	public void configureDocument() {
		IDocument document = configurator.configureDocument(new Document());
		configure(configurator.getSourceViewerConfiguration());
		setDocument(document, new SQLXAnnotationModel());
	}

	public void setDocumentText(String text) {
		if (getDocument() == null) {
			configureDocument();
		}
		getDocument().set(text);
	}

	/**
	 * Removes all annotations shown.
	 */
	public void clearAnnotation() {
		IAnnotationModel model = getAnnotationModel();
		if (model instanceof SQLXAnnotationModel) {
			((SQLXAnnotationModel) model).removeAllAnnotations();
			((SQLXAnnotationModel) model).fireChanged();
		}
	}
}
