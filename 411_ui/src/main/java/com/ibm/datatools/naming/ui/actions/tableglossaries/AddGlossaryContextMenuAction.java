/*
 * A context-menu entry that, in a GlossaryEditor, passes the add request to the editor's
 * glossaries table panel, which does the actual work. In any other editor run does nothing.
 */
package com.ibm.datatools.naming.ui.actions.tableglossaries;

import com.ibm.datatools.naming.ui.actions.GlossaryEditorAction;
import com.ibm.datatools.naming.ui.editors.GlossaryEditor;
import com.ibm.datatools.naming.ui.editors.PanelGlossariesTable;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;

public class AddGlossaryContextMenuAction extends GlossaryEditorAction {
	
	public AddGlossaryContextMenuAction() 
	{
		super();
		setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_ADD);
		setId("#Add");
	}

	public void run()
	{		
		if ( editor instanceof GlossaryEditor )
		{
			PanelGlossariesTable panelGlossariesTable = editor.getTableGlossariesPanel();
			panelGlossariesTable.onAddButtonSelected();
		}
	}

}//AddGlossaryContextMenuAction!
