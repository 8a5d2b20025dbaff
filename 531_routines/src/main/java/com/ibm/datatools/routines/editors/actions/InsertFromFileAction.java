package com.ibm.datatools.routines.editors.actions;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.routines.editors.forms.RoutineFormEditor;
import com.ibm.db.models.db2.DB2Routine;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * 
 * InsertFromFileAction provides a generic way to insert the text from a file
 * into the text indicated by text selection.
 */
public class InsertFromFileAction extends Action {

	private RoutineEditor editor;
	@SuppressWarnings("unused")
	private DB2Routine routine;
	@SuppressWarnings("unused")
	private RoutineFormEditor feditor; // the form editor
	private FileDialog fileDialog = null; // created lazily

	/**
	 * Constructs a new InsertFromFileAction object associated with the given
	 * editor.
	 * 
	 * @param theEditor
	 *            The editor to associate with this action.
	 */
	public InsertFromFileAction(RoutineEditor theEditor) {
		super(RoutinesMessages.ACTION_INSERT);
		editor = theEditor;
	}

	/**
	 * Constructs a new InsertFromFileAction object associated with the given
	 * editor with an explict action name
	 * 
	 * @param theEditor
	 *            The editor to associate with this action.
	 * @param name
	 *            The name of this action.
	 */
	public InsertFromFileAction(RoutineEditor theEditor, String name) {
		super(name);
		editor = theEditor;
	}

	/**
	 * Constructs a new InsertFromFileAction object associated with the given
	 * form editor and routine model object.
	 * 
	 * @param fedi
	 *            The form editor to associate with this action.
	 * @param aRoutine
	 *            The routine to associate with this action.
	 */
	public InsertFromFileAction(RoutineFormEditor fedi, DB2Routine aRoutine) {
		super(RoutinesMessages.ACTION_INSERT);
		routine = aRoutine;
		feditor = fedi;
	}

	/**
	 * Returns the file dialog.
	 * 
	 * @return The file dialog.
	 */
	public FileDialog getFileDialog() {
		if (fileDialog == null) {
			// The dialog is created on the first call and reused by every later run.
			fileDialog = new FileDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 4);
			fileDialog.setText(RoutinesMessages.SELECT_FILE_TITLE); // set the text
			// The first filter lists the script types together, and "*.*" still lets any file be
			// chosen.
			fileDialog.setFilterExtensions(new String[] { "*.db2;*.sql;*.ddl;*.fragment", "*.*" });
		}
		return fileDialog;
	}

	public void run() {
		// Only the first two constructors set the editor, so an action built from the form editor
		// does nothing here.
		if (editor == null)			
			return;
		else 
			routine = editor.getRoutine();
		getFileDialog().open(); // open the file dialog
		String fileName = fileDialog.getFileName(); // get file name
		// A null or empty name ends the action without touching the document.
		if ((fileName == null) || (fileName.length() == 0)) // no file name
			return;
		String path = fileDialog.getFilterPath(); // get file path
		StringBuffer sb = new StringBuffer(1000);
		// The full path is the dialog folder plus the name, e.g. folder "/src" and "a.sql" give
		// "/src/a.sql".
		File aFile = new File("" + path + File.separator + fileName);// create a file
		// An unreadable file leaves the buffer empty, so nothing is inserted and nothing is
		// reported.
		if (aFile.canRead()) { // file is readable
			sb.append(Utility.getSourceFromFile(aFile));// append the data
			// A line separator follows the file text so any text after the insertion starts on a
			// new line.
			sb.append(System.getProperty("line.separator"));
		}
		if (sb.length() > 0) {
			IDocumentProvider docProvider = editor.getDocumentProvider();
			IEditorInput editorInput = editor.getEditorInput();
			IDocument document = docProvider.getDocument(editorInput);
		
			ISelectionProvider selectionProvider = editor.getSelectionProvider();
			ISelection selection = selectionProvider.getSelection();
			// The file text replaces the selected range. An empty selection inserts at the caret,
			// and a selection that is not text inserts nothing.
			if (selection instanceof ITextSelection) { // find selected text
				ITextSelection textSelection = (ITextSelection) selection;
				try {
					document.replace(textSelection.getOffset(), textSelection.getLength(), sb.toString()); // Insert
				} catch (BadLocationException ex) {				
// A bad offset is only logged, and the document stays unchanged.
RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				}
			}
		}
	}
}
