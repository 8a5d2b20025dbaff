package com.ibm.dbtools.cme.core.ui.internal.wizards.annotation;

import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewerConfigurator;
import com.ibm.dbtools.cme.sql.internal.exception.ParserRuntimeException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.swt.widgets.Composite;

/**
 * The DDL viewer of a wizard page (for the connection the DDL is for): SQL text with its parse errors shown as
 * annotations in a {@link WizardAnnotationModel}.
 */
public class AnnotatedSourceViewer extends com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewer {

	private static final String ERROR_TYPE = "org.eclipse.ui.workbench.texteditor.error"; //$NON-NLS-1$

	private final SQLXAnnotationSourceViewerConfigurator configurator;
	private final ConnectionInfo connectionInfo;

	public AnnotatedSourceViewer(Composite parent, String title, ConnectionInfo connectionInfo, String text, int style,
			SQLXAnnotationSourceViewerConfigurator configurator) {
		super(parent, style, configurator);
		this.configurator = configurator;
		this.connectionInfo = connectionInfo;
		setDocumentText(text);
	}

	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	public void configureDocument() {
		IDocument document = configurator.configureDocument(new Document());
		configure(configurator.getSourceViewerConfiguration());
		setDocument(document, new WizardAnnotationModel());
	}

	/** Marks the whole text with the error of a parse that failed. */
	public void displayAnnotation(ParserRuntimeException e) {
		clearAnnotation();
		Annotation annotation = new Annotation(ERROR_TYPE, false, e.getMessage());
		getAnnotationModel().addAnnotation(annotation, new Position(0, getDocument().getLength()));
		((WizardAnnotationModel) getAnnotationModel()).fireChanged();
	}
}
