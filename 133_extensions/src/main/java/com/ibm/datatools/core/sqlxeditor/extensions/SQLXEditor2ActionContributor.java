package com.ibm.datatools.core.sqlxeditor.extensions;

import com.ibm.datatools.core.sqlxeditor.extensions.action.SQLX2ExportAction;
import com.ibm.datatools.core.sqlxeditor.extensions.action.SQLX2ImportAction;
import com.ibm.datatools.core.sqlxeditor.extensions.action.SQLX2RunAction;
import com.ibm.datatools.core.sqlxeditor.extensions.action.SQLX2SetStatementTerminatorAction;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorActionContributor;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Adds action wiring for SQLXEditor: each time the active editor changes, the data source
 * dependent actions are pointed at the new editor and their property listeners are moved to it.
 */
public class SQLXEditor2ActionContributor extends SQLXEditorActionContributor {

	private IPropertyChangeListener fSetStatementTerminatorActionListener2;
	private IPropertyChangeListener fImportActionListener;
	private IPropertyChangeListener fExportActionListener;
	private IPropertyChangeListener fRunActionListener2;

	/**
	 * Contributor's default ctor.
	 */
	public SQLXEditor2ActionContributor() {
		super();
	}

	/**
	 * Sets the active editor for the contributor.
	 * 
	 * @param targetEditor
	 *            <code>IEditorPart</code>
	 * 
	 */
	public void setActiveEditor(IEditorPart targetEditor) {
		super.setActiveEditor(targetEditor);

		// Get active text editor
		ITextEditor textEditor = null;
		// A non-text editor leaves textEditor null, and it is still passed to getAction below.
		if (targetEditor instanceof ITextEditor)
			textEditor = (ITextEditor) targetEditor;

		// Data Source dependent actions
		SQLX2SetStatementTerminatorAction setStatementTerminatorAction2 = (SQLX2SetStatementTerminatorAction) getAction(
				textEditor, "SQLEditor.setStatementTerminatorAction2");
		SQLX2ImportAction importAction = (SQLX2ImportAction) getAction(
				textEditor, "SQLEditor.importAction");
		SQLX2ExportAction exportAction = (SQLX2ExportAction) getAction(
				textEditor, "SQLEditor.exportAction");
		SQLX2RunAction runAction2 = (SQLX2RunAction) getAction(textEditor,
				"SQLEditor.runAction");

		// Actions are rewired only for SQLXEditor; for any other editor the listeners from the
		// previous SQLXEditor stay attached.
		if (targetEditor instanceof SQLXEditor) {
			SQLXEditor sqlEditor = (SQLXEditor) targetEditor;

			// Statement terminator action:
			if (setStatementTerminatorAction2 != null) {
				// Set SQL X text editor for action
				setStatementTerminatorAction2.setSQLEditor(sqlEditor);

				// If changing from one editor to another,
				// be sure to remove the prior listener...
				if (fSetStatementTerminatorActionListener2 != null)
					setStatementTerminatorAction2
							.removePropertyChangeListener(fSetStatementTerminatorActionListener2);

				// Save new SQL statement support property listener
				fSetStatementTerminatorActionListener2 = sqlEditor
						.getSQLStatementSupport();

				// Add the property change (between action and editor) listener
				setStatementTerminatorAction2
						.addPropertyChangeListener(fSetStatementTerminatorActionListener2);
			}

			// Import action:
			if (importAction != null) {
				// Set SQL X text editor for action
				importAction.setSQLEditor(sqlEditor);

				// If changing from one editor to another,
				// be sure to remove the prior listener...
				if (fImportActionListener != null)
					importAction
							.removePropertyChangeListener(fImportActionListener);

				// Save new action property listener
				fImportActionListener = sqlEditor;

				// Add the property change (between action and editor) listener
				importAction.addPropertyChangeListener(fImportActionListener);
			}

			// Export action:
			if (exportAction != null) {
				// Set SQL X text editor for action
				exportAction.setSQLEditor(sqlEditor);

				// If changing from one editor to another,
				// be sure to remove the prior listener...
				if (fExportActionListener != null)
					exportAction
							.removePropertyChangeListener(fExportActionListener);

				// Save new action property listener
				fExportActionListener = sqlEditor;

				// Add the property change (between action and editor) listener
				exportAction.addPropertyChangeListener(fExportActionListener);
			}

			// Execute action:
			if (runAction2 != null) {
				// Set SQL X text editor for action
				runAction2.setSQLEditor(sqlEditor);

				// If changing from one editor to another,
				// be sure to remove the prior listener...
				if (fRunActionListener2 != null)
					runAction2.removePropertyChangeListener(fRunActionListener2);

				// Save new action property listener
				fRunActionListener2 = sqlEditor;

				// Add the property change (between action and editor) listener
				runAction2.addPropertyChangeListener(fRunActionListener2);
			}
		}
	}
}
