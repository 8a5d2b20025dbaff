/*
 * Opens the SQL query builder dialog for the routine editor's connection profile and puts the SQL
 * it returns into the editor's document. run reconnects the profile and goes on only when it is
 * connected. It then asks the profile's UI component service for a DML dialog, seeded with the
 * preprocessed selected text and, when there is one, the editor's workspace file. The returned SQL
 * gets a trailing semicolon if needed and replaces the current text selection through insert. The
 * constructor registers the action as a listener on the editor's selection provider, and update
 * always re-enables it.
 */
package com.ibm.datatools.routines.editors.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.editors.RoutineEditor;

import java.util.HashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.sqltools.core.SQLDevToolsConfiguration;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.eclipse.datatools.sqltools.core.services.UIComponentService;
import org.eclipse.datatools.sqltools.sql.ui.dialogs.SQLPainterDlg;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;

public class OpenSQLBuilderFromEditorAction extends Action implements ISelectionChangedListener {
	private RoutineEditor rtEditor;
	/**
	 * Holds the last text selection reported through selectionChanged; run and insert ask the
	 * selection provider directly instead.
	 */
	private ITextSelection textSelection;
	private boolean isSourcePage = true;

	public OpenSQLBuilderFromEditorAction(RoutineEditor targetEditor) {
		super();
		setText(RoutinesMessages.ACTION_SQLQUERYBUILDER);
		setToolTipText(RoutinesMessages.ACTION_SQLQUERYBUILDER);
		setActiveEditor(targetEditor);
		// Registration needs the editor's selection provider to exist when the action is
		// constructed.
		targetEditor.getSelectionProvider().addSelectionChangedListener(this);
		update();
	}

	public void setActiveEditor(RoutineEditor targetEditor) {
		rtEditor = targetEditor;
	}

	public void run() {
		if (rtEditor == null)
			return;

		IConnectionProfile profile = rtEditor.getConnectionProfile();
		Shell shell = Display.getCurrent().getActiveShell();
		// Reconnects the profile using the active shell before the connection check; if it is
		// still disconnected, run does nothing.
		ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell);
		if (ConnectionProfileUtility.isConnected(profile)) {
			// Fallback text, used only when the editor's selection is not a text selection.
			String sqls = "SELECT SCHEMA, NAME FROM SYSIBM.SYSROUTINES";
			ISelectionProvider selectionProvider = rtEditor.getSelectionProvider();
			ISelection selection = selectionProvider.getSelection();

			if (selection instanceof ITextSelection) {
				TextSelection textSelection = (TextSelection) selection;
				sqls = textSelection.getText();
			}
			SQLStatement stmt = new SQLStatement(sqls);
			stmt.getDML();
			SQLDevToolsConfiguration conf = SQLToolsFacade.getConfigurationByProfileName(profile.getName());
			UIComponentService componentService = conf.getUIComponentService();
			if (componentService.supportsDMLDialog()) {
				HashMap map = new HashMap();
				// The "file" entry is added only when the editor input is backed by a workspace
				// file.
				if (getFile() != null) {
					map.put("file", getFile());
				}

				// The dialog is seeded with the selected text after the profile's DB helper
				// preprocesses it; that text is null when nothing is selected.
				SQLPainterDlg dlg = componentService.getDMLDialog(rtEditor.getSite().getShell(), null, 
						getSQLStatements(profile.getName()), profile.getName(), null, null, 
						null, null, map);
				
				String sql = dlg.load();

				if (sql != null) {
					// For example, "SELECT 1" becomes "SELECT 1;", while a statement already
					// ending in ";" is left as it is.
					if (!sql.endsWith(";"))
						sql += ";";
					insert(sql, rtEditor);
				}
			}
		}
	}

	public void update() {
		setEnabled(true);	
	}

	public void insert(String sqlText, RoutineEditor ed) {
		IDocument document = ed.getDocumentProvider().getDocument(ed.getEditorInput());		
		// The cast expects a text selection; any other selection type throws ClassCastException.
		ITextSelection selection = (ITextSelection) ed.getSelectionProvider().getSelection();
		int start = 0;
		int length = 0;
		// With an empty selection, start and length stay 0, so the text goes in at the start of
		// the document and replaces nothing.
		if (!selection.isEmpty()) {
			start = selection.getOffset();
			length = selection.getLength();
			if (length < 0) {
				// Selection is in reverse from the text state so flip
				// the range.
				length = -length;
				// For example, offset 10 with length -4 becomes start 6 and length 4, which covers
				// the same characters.
				start -= length;
			}
		}
		try {
			document.replace(start, length, sqlText);
		}
		catch (BadLocationException e) {
			// A bad range is reported on the status line; if the editor site or its action bars
			// are missing, the error is dropped.
			IEditorSite editorSite = ed.getEditorSite();
			if (editorSite == null)
				return;
			IActionBars actionBars = editorSite.getActionBars();
			if (actionBars == null)
				return;
			IStatusLineManager statusLineMgr = actionBars.getStatusLineManager();
			statusLineMgr.setErrorMessage(e.getLocalizedMessage());
		}
	}

	/*
	 * [non-Javadoc]
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Non-text selections are ignored, so textSelection keeps the previous value.
		if (event.getSelection() instanceof ITextSelection) {
			textSelection = (ITextSelection) event.getSelection();
			update();
		}
	}

	public void update(boolean isSQLEditorPage) {
		this.isSourcePage = isSQLEditorPage;
		update();
	}

	public IFile getFile() {
		IFile file = null;
		if (rtEditor != null) {
			IEditorInput input = rtEditor.getEditorInput();
			// Inputs that are not file editor inputs give null, so run leaves out the "file"
			// entry.
			file = (input instanceof IFileEditorInput) ? ((IFileEditorInput) input).getFile() : null;
		}
		return file;
	}
	

	public String getSQLStatements(String profileName) {
		// Returns null when there is no editor; otherwise the selected text goes through the
		// profile's DB helper before it reaches the dialog.
		return (rtEditor == null)?null:
			(SQLToolsFacade.getDBHelper(profileName)).preprocessSQLScript(getSelectedText(rtEditor));
	}
	

	/**
	 * @return the selected text of the given editor, or null if nothing is selected
	 */
	public String getSelectedText(RoutineEditor ed) {
		String sql = null;
		if(ed.getSelectionProvider() == null)
			return null;
		ITextSelection selection = (ITextSelection)ed.getSelectionProvider().getSelection();
		if (!selection.isEmpty()){
			// Null and empty selected text both lead to a null result.
			if(selection.getText()!= null && !selection.getText().equals(""))
				sql = selection.getText();
		}
		return sql;
	}
}
