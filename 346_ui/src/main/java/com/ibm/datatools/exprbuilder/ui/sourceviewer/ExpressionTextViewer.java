/*
 * A source viewer sits in a composite with a fill layout, so it takes the whole area inside the
 * given border. In the constructor, the configuration is applied before the document is set with
 * this viewer's own annotation model. Painters are added after that and read the preferences only
 * once, so preference changes show only in viewers made later. Setters for functions, fields and
 * providers pass through to the shared configuration; only the field provider setter redraws the
 * colouring. The cut and paste items are kept and handed out to callers.
 */
package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ui.ExprBuilderUIResources;
import com.ibm.datatools.exprbuilder.ui.ExpressionBuilderUIPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.AnnotationPainter;
import org.eclipse.jface.text.source.DefaultCharacterPairMatcher;
import org.eclipse.jface.text.source.IAnnotationAccess;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.MatchingCharacterPainter;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * The expression editor: a source viewer set up by an expression source viewer configuration
 * (colouring, content assist, hover), with its annotation model for the problems found in the
 * expression, bracket matching and the edit menu (undo, redo, cut, copy, paste, select all).
 * Bracket matching and the marking of annotations follow the plug-in's preferences.
 */
public class ExpressionTextViewer extends Composite {

	/**
	 * Only annotations of this type are drawn by the annotation painter.
	 */
	private static final String ANNOTATION_TYPE = "org.eclipse.ui.workbench.texteditor.error"; //$NON-NLS-1$

	private final SourceViewer fSourceViewer;
	private final ExpressionSourceViewerConfiguration fConfiguration;
	/**
	 * Owned by this viewer and given with the document; clearAnnotations empties it.
	 */
	private final IAnnotationModel fAnnotationModel = new AnnotationModel();
	private MenuItem fCutMenuItem;
	private MenuItem fPasteMenuItem;

	public ExpressionTextViewer(Composite parent, int styles, int borderStyle, ExpressionSourceViewerConfiguration configuration) {
		super(parent, borderStyle);
		setLayout(new FillLayout());
		fConfiguration = configuration;
		// No vertical ruler is passed, so problems show only through the annotation painter and
		// the hover.
		fSourceViewer = new SourceViewer(this, null, styles);
		fSourceViewer.configure(configuration);
		fSourceViewer.setDocument(new Document(), fAnnotationModel);
		paint();
		createMenu();
	}

	private void paint() {
		Preferences pref = ExpressionBuilderUIPlugin.getDefault().getPluginPreferences();
		ColorManager colors = ExpressionBuilderUIPlugin.getDefault().getColorManager();
		// Pairs come from the configuration; the colour is a "red,green,blue" preference read
		// through rgb.
		if (pref.getBoolean("bracketmatcher.enable")) { //$NON-NLS-1$
			MatchingCharacterPainter brackets = new MatchingCharacterPainter(fSourceViewer,
					new DefaultCharacterPairMatcher(fConfiguration.getBracketPairs()));
			brackets.setColor(colors.getColor(rgb(pref.getString("bracketmatcher.color")))); //$NON-NLS-1$
			fSourceViewer.addPainter(brackets);
		}
		if (pref.getBoolean("highlight.text")) { //$NON-NLS-1$
			// Every annotation is treated as multi-line and temporary; its own type is matched
			// against the registered type by the painter.
			IAnnotationAccess access = new IAnnotationAccess() {
				public Object getType(org.eclipse.jface.text.source.Annotation annotation) {
					return annotation.getType();
				}

				public boolean isMultiLine(org.eclipse.jface.text.source.Annotation annotation) {
					return true;
				}

				public boolean isTemporary(org.eclipse.jface.text.source.Annotation annotation) {
					return true;
				}
			};
			AnnotationPainter painter = new AnnotationPainter(fSourceViewer, access);
			String style = pref.getString("highlight.text.style"); //$NON-NLS-1$
			// Box and underline need a strategy registered under the style name, which then names
			// how the error type is drawn. Any other value, empty included, takes the other
			// branch.
			if ("BOX".equals(style) || "UNDERLINE".equals(style)) { //$NON-NLS-1$ //$NON-NLS-2$
				painter.addTextStyleStrategy(style, "BOX".equals(style) ? (AnnotationPainter.ITextStyleStrategy) new AnnotationPainter.BoxStrategy(SWT.BORDER_SOLID) //$NON-NLS-1$
						: new AnnotationPainter.UnderlineStrategy(SWT.UNDERLINE_SINGLE));
				painter.addAnnotationType(ANNOTATION_TYPE, style);
			} else {
				// squiggles, the painter's own way
				painter.addAnnotationType(ANNOTATION_TYPE);
			}
			// Colour cached in the shared colour manager; an unreadable preference gives black.
			painter.setAnnotationTypeColor(ANNOTATION_TYPE, colors.getColor(rgb(pref.getString("highlight.color")))); //$NON-NLS-1$
			fSourceViewer.addPainter(painter);
		}
	}

	/**
	 * A colour stored as "red,green,blue"; black when it can't be read.
	 */
	private static RGB rgb(String value) {
		try {
			// "255, 0, 0" gives red, since the parts are trimmed. A null value, fewer than three
			// parts, non-numbers or values outside 0 to 255 all throw runtime exceptions and give
			// black.
			String[] parts = value.split(","); //$NON-NLS-1$
			return new RGB(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
		} catch (RuntimeException e) {
			return new RGB(0, 0, 0);
		}
	}

	private void createMenu() {
		// The menu belongs to the text widget and goes away with it.
		Menu menu = new Menu(fSourceViewer.getTextWidget());
		item(menu, ExprBuilderUIResources.expressiontextviewer_operation_undo, ITextOperationTarget.UNDO);
		item(menu, ExprBuilderUIResources.expressiontextviewer_operation_redo, ITextOperationTarget.REDO);
		new MenuItem(menu, SWT.SEPARATOR);
		fCutMenuItem = item(menu, ExprBuilderUIResources.expressiontextviewer_operation_cut, ITextOperationTarget.CUT);
		item(menu, ExprBuilderUIResources.expressiontextviewer_operation_copy, ITextOperationTarget.COPY);
		fPasteMenuItem = item(menu, ExprBuilderUIResources.expressiontextviewer_operation_paste, ITextOperationTarget.PASTE);
		new MenuItem(menu, SWT.SEPARATOR);
		item(menu, ExprBuilderUIResources.expressiontextviewer_operation_selectall, ITextOperationTarget.SELECT_ALL);
		fSourceViewer.getTextWidget().setMenu(menu);
	}

	private MenuItem item(Menu menu, String text, final int operation) {
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText(text);
		item.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Checked on each click rather than by disabling items, so undo with nothing to
				// undo does nothing.
				if (fSourceViewer.canDoOperation(operation))
					fSourceViewer.doOperation(operation);
			}
		});
		return item;
	}

	public SourceViewer getSourceViewer() {
		return fSourceViewer;
	}

	public ExpressionSourceViewerConfiguration getConfiguration() {
		return fConfiguration;
	}

	public IDocument getDocument() {
		return fSourceViewer.getDocument();
	}

	public String getText() {
		return getDocument().get();
	}

	public void setText(String text) {
		// Null becomes empty text; the whole content is replaced in one document change.
		getDocument().set(text == null ? "" : text); //$NON-NLS-1$
	}

	public int getCaretOffset() {
		// Offset in the text widget, the same as the document offset while the whole document is
		// shown.
		return fSourceViewer.getTextWidget().getCaretOffset();
	}

	public boolean setFocus() {
		return fSourceViewer.getTextWidget().setFocus();
	}

	public void setFunctions(EBRoot functions) {
		// Unlike the field provider setter, this does not redraw the text.
		fConfiguration.setFunctions(functions);
	}

	public void setFieldRoot(Object fieldRoot) {
		fConfiguration.setFieldRoot(fieldRoot);
	}

	public void setFieldLabelProvider(org.eclipse.jface.viewers.ILabelProvider labelProvider) {
		fConfiguration.setFieldLabelProvider(labelProvider);
	}

	public void setFieldProposalProvider(IFieldProposalProvider fieldProposalProvider) {
		fConfiguration.setFieldProposalProvider(fieldProposalProvider);
		// Forces recolouring of the whole text with the new field names.
		fSourceViewer.invalidateTextPresentation();
	}

	/**
	 * Removes the problems marked in the expression.
	 */
	public void clearAnnotations() {
		// Collected first, then removed, so the model is not changed while its own iterator runs.
		List annotations = new ArrayList();
		for (Iterator it = fAnnotationModel.getAnnotationIterator(); it.hasNext();)
			annotations.add(it.next());
		for (Iterator it = annotations.iterator(); it.hasNext();)
			fAnnotationModel.removeAnnotation((org.eclipse.jface.text.source.Annotation) it.next());
	}

	public MenuItem getCutMenuItem() {
		return fCutMenuItem;
	}

	public MenuItem getPasteMenuItem() {
		return fPasteMenuItem;
	}
}
