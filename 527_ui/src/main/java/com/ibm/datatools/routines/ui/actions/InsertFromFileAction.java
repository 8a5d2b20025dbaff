package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.forms.RoutineFormEditor;
import com.ibm.datatools.routines.ui.editors.AbstractRoutineEditor;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import java.io.File;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;

/**
 * Insert from File of the routine editor: the routines plug-in's insert action (its file dialog for SQL, DDL and
 * fragment files) on a routine source editor of the routines UI. The chosen file's text, followed by a line
 * break, replaces the editor's selection.
 */
public class InsertFromFileAction extends com.ibm.datatools.routines.editors.actions.InsertFromFileAction {

	private final AbstractRoutineEditor fEditor;

	public InsertFromFileAction(AbstractRoutineEditor editor) {
		super((RoutineFormEditor) null, null);
		fEditor = editor;
	}

	public void run() {
		if (fEditor == null)
			return;
		getFileDialog().open();
		String fileName = getFileDialog().getFileName();
		if (fileName == null || fileName.length() == 0)
			return;
		File file = new File(getFileDialog().getFilterPath() + File.separator + fileName);
		if (!file.canRead())
			return;
		String text = Utility.getSourceFromFile(file) + System.getProperty("line.separator"); //$NON-NLS-1$
		IDocument document = fEditor.getDocumentProvider().getDocument(fEditor.getEditorInput());
		ISelection selection = fEditor.getSelectionProvider().getSelection();
		if (selection instanceof ITextSelection) {
			ITextSelection textSelection = (ITextSelection) selection;
			try {
				document.replace(textSelection.getOffset(), textSelection.getLength(), text);
			} catch (BadLocationException e) {
				RoutinesUILog.error(null, e);
			}
		}
	}
}
