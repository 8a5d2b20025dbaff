package com.ibm.datatools.sqlxeditor.actions;

import java.util.ResourceBundle;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.TextEditorAction;

/**
 * Comments the selected lines out with the configuration's line comment prefix ("--"), or in again when each of
 * them already starts with it.
 */
public class SQLXToggleCommentAction extends TextEditorAction {

	private ITextOperationTarget fOperationTarget;
	private String[] fPrefixes = { "--" }; //$NON-NLS-1$

	public SQLXToggleCommentAction(ResourceBundle bundle, String prefix, ITextEditor editor) {
		super(bundle, prefix, editor);
	}

	/** Takes the comment prefixes of the viewer's configuration and the viewer as the target of the operation. */
	public void configure(ISourceViewer sourceViewer, SourceViewerConfiguration configuration) {
		String[] prefixes = configuration.getDefaultPrefixes(sourceViewer, IDocument.DEFAULT_CONTENT_TYPE);
		if (prefixes != null && prefixes.length > 0 && prefixes[0].length() > 0) {
			fPrefixes = new String[] { prefixes[0] };
		}
		fOperationTarget = sourceViewer instanceof ITextOperationTarget ? (ITextOperationTarget) sourceViewer : null;
	}

	public void run() {
		ITextEditor editor = getTextEditor();
		if (editor == null || fOperationTarget == null) {
			return;
		}
		IDocument doc = editor.getDocumentProvider().getDocument(editor.getEditorInput());
		ITextSelection selection = (ITextSelection) editor.getSelectionProvider().getSelection();
		int operation = isSelectionCommented(doc, selection) ? ITextOperationTarget.STRIP_PREFIX : ITextOperationTarget.PREFIX;
		if (fOperationTarget.canDoOperation(operation)) {
			fOperationTarget.doOperation(operation);
		}
	}

	/** Whether every non-blank line of the selection starts, after its blanks, with the comment prefix. */
	public boolean isSelectionCommented(IDocument doc, ITextSelection selection) {
		try {
			int first = selection.getStartLine();
			int last = selection.getEndLine();
			boolean anyText = false;
			for (int line = first; line <= last; line++) {
				IRegion region = doc.getLineInformation(line);
				String text = doc.get(region.getOffset(), region.getLength()).trim();
				if (text.length() == 0) {
					continue;
				}
				anyText = true;
				if (!text.startsWith(fPrefixes[0])) {
					return false;
				}
			}
			return anyText;
		} catch (BadLocationException e) {
			return false;
		}
	}
}
