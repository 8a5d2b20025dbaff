package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.naming.ui.editors.GlossaryEditor;
import com.ibm.datatools.naming.ui.editors.PanelWordsTable;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;

/**
 * Context menu paste action; the paste itself is done by the words table panel.
 */
public class PasteWordContextMenuAction extends GlossaryEditorAction {
		
	public PasteWordContextMenuAction() 
	{
		super();
		setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_PASTE);
		setId("#Paste");
	}

	/**
	 * Nothing is done unless the editor is a GlossaryEditor.
	 */
	public void run()
	{			
		if ( editor instanceof GlossaryEditor )
		{
			PanelWordsTable _panelWordsTable = editor.getTableWordsPanel();
			_panelWordsTable.onPaste();
		}
	}
	
}//PasteWordContextMenuAction!
