/*
 * Routes selection requests to text editors and turns editor text selections into AST selections
 * by delegating to the shared helper.
 */
package com.ibm.datatools.javatool.analysis.ui.util;

import org.eclipse.jdt.internal.corext.dom.Selection;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Extends the shared EditorHelper with selection of a text extent
 * in a text editor.
 */
public class EditorHelper extends com.ibm.datatools.javatool.ui.util.EditorHelper {

    /**
     * Editors that are not text editors are skipped without effect; start and length are document
     * offsets passed directly to selectAndReveal.
     */
    public static void selectExtent(IEditorPart fTargetPart, int start, int length) {
        if (fTargetPart instanceof ITextEditor)
        {
            ITextEditor editor= (ITextEditor) fTargetPart;            
            editor.selectAndReveal(start, length);
        }
    }
    
	/**
	 * Exposes the shared conversion unchanged under this subclass's name.
	 */
	public static Selection createSelection(ITextSelection selection) {
		return com.ibm.datatools.javatool.ui.util.EditorHelper.createSelection(selection);
	}
}
