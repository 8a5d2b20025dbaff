/*
 * Context-menu paste for the glossaries table, which hands all the work to the glossaries panel's
 * onPaste instead of reading the clipboard itself.
 */
package com.ibm.datatools.naming.ui.actions.tableglossaries;

import com.ibm.datatools.naming.ui.actions.GlossaryEditorAction;
import com.ibm.datatools.naming.ui.editors.GlossaryEditor;
import com.ibm.datatools.naming.ui.editors.PanelGlossariesTable;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;

/**
 * Paste Glossary Context Menu Action
 * 
 * 
 */
public class PasteGlossaryContextMenuAction extends GlossaryEditorAction {

	/**
	 * Constructor
	 */
	public PasteGlossaryContextMenuAction() {
		super();

		setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_PASTE);
		setId("#Paste"); //$NON-NLS-1$
	}

	/*
	 * @see Action#run()
	 */
	public void run() {

		// If the editor is not a GlossaryEditor, the action does nothing, because the panel is
		// reached only through that cast.
		if (editor instanceof GlossaryEditor) {
			PanelGlossariesTable panelGlossariesTable = ((GlossaryEditor) editor).getTableGlossariesPanel();
			panelGlossariesTable.onPaste();
		}
	}
}
