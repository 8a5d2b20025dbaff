/*
 * Fixed set of settings for an expression builder dialog, given once to the constructor and read
 * back through getters. Its only behaviour is making the dialog's expression editor from the
 * stored source viewer configuration.
 */
package com.ibm.datatools.exprbuilder.ui;

import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionSourceViewerConfiguration;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionTextViewer;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * What an expression builder dialog shows: its titles, message and labels, whether the field tree
 * is shown, and the source viewer configuration its expression editor is made with.
 */
public class EBDialogConfiguration {

	private final ExpressionSourceViewerConfiguration fSourceViewerConfig;
	private final boolean fDisplayFields;
	private final String fWindowTitle;
	private final String fTitle;
	private final String fMessage;
	/**
	 * Only held here; this class never disposes the image.
	 */
	private final Image fTitleImage;
	private final String fFieldLabel;
	private final String fFunctionLabel;
	private final String fExpressionTextLabel;

	/**
	 * Every argument is stored as given, nulls included; with no setters, a different dialog setup
	 * needs a new configuration.
	 */
	public EBDialogConfiguration(ExpressionSourceViewerConfiguration sourceViewerConfig, boolean displayFields, String windowTitle,
			String title, String message, Image titleImage, String fieldLabel, String functionLabel, String expressionTextLabel) {
		fSourceViewerConfig = sourceViewerConfig;
		fDisplayFields = displayFields;
		fWindowTitle = windowTitle;
		fTitle = title;
		fMessage = message;
		fTitleImage = titleImage;
		fFieldLabel = fieldLabel;
		fFunctionLabel = functionLabel;
		fExpressionTextLabel = expressionTextLabel;
	}

	/**
	 * The expression editor of the dialog, made with this configuration's source viewer
	 * configuration.
	 */
	public ExpressionTextViewer createExpressionTextViewer(Composite parent, int styles, int borderStyle) {
		// Each call builds a new viewer, but all of them share the one source viewer configuration
		// passed to the constructor.
		return new ExpressionTextViewer(parent, styles, borderStyle, fSourceViewerConfig);
	}

	public ExpressionSourceViewerConfiguration getSourceViewerConfig() {
		return fSourceViewerConfig;
	}

	public boolean getDisplayFields() {
		return fDisplayFields;
	}

	public String getWindowTitle() {
		return fWindowTitle;
	}

	public String getTitle() {
		return fTitle;
	}

	public String getMessage() {
		return fMessage;
	}

	public Image getTitleImage() {
		return fTitleImage;
	}

	public String getFieldLabel() {
		return fFieldLabel;
	}

	public String getFunctionLabel() {
		return fFunctionLabel;
	}

	public String getExpressionTextLabel() {
		return fExpressionTextLabel;
	}
}
