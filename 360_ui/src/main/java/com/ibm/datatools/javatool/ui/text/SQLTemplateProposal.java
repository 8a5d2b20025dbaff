package com.ibm.datatools.javatool.ui.text;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.sqlxeditor.templates.TemplateProposal;

import org.eclipse.jdt.internal.ui.javaeditor.JavaEditor;
import org.eclipse.jdt.ui.text.java.IJavaCompletionProposal;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContext;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorPart;

/**
 * A TemplateProposal that also implements IJavaCompletionProposal so that it
 * can be offered in the Java editor with a settable relevance.
 */
public class SQLTemplateProposal extends TemplateProposal implements
	IJavaCompletionProposal {

	/**
	 * Stays 0 until setRelevance is called.
	 */
	protected int fRelevance = 0;

	/**
	 * Constructs SQLTemplateProposal.
	 */
	public SQLTemplateProposal(Template template, int docOffset,
		String tempString, TemplateContext context, IRegion region,
		Image image) {
		super(template, docOffset, tempString, context, region, image);
	}

	/**
	 * Gets the source viewer of the active Java editor.
	 * @return the viewer, or null if the active editor is not a Java editor
	 */
	protected ISourceViewer getSourceViewer() {
		// Any editor that is not a JavaEditor, including no editor, yields null.
		IEditorPart part = DataUIPlugin.getActivePage().getActiveEditor();
		if (part instanceof JavaEditor) {
			return ((JavaEditor) part).getViewer();
		}
		return null;
	}

	/**
	 * @see com.ibm.datatools.javatool.ui.text.SQLProposal#getRelevance()
	 */
	public int getRelevance() {
		// Returns only the locally set value.
		return fRelevance;
	}

	/**
	 * Sets the relevance of this proposal.
	 */
	public void setRelevance(int relevance) {
		fRelevance = relevance;
	}
}
