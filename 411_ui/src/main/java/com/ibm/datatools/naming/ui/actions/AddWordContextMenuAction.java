/*
 * Context-menu Add entry for the glossary editor; it delegates to the words panel's add-button
 * handler, so it behaves like that button, and it does nothing in other editors.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.naming.ui.editors.GlossaryEditor;
import com.ibm.datatools.naming.ui.editors.PanelWordsTable;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;

public class AddWordContextMenuAction extends GlossaryEditorAction {

	public AddWordContextMenuAction() {
		super();
		setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_ADD);
		setId("#Add");
	}

	
	public void run(){
		
		if(editor instanceof GlossaryEditor) {
			PanelWordsTable panelWordsTable = ((GlossaryEditor)editor).getTableWordsPanel();
			panelWordsTable.onAddButtonSelected();
		}
	}
}
