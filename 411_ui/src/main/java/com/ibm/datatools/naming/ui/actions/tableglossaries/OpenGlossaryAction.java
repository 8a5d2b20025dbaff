/*
 * Opens the first selected row of the editor's glossaries table: when that row's data is an
 * SQLObject, the editor adds it as a hyperlinked data object and the words panel's Add toolbar
 * button is enabled.
 */
package com.ibm.datatools.naming.ui.actions.tableglossaries;

import com.ibm.datatools.naming.ui.actions.GlossaryEditorAction;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.TableItem;

/**
 * OpenGlossaryAction
 * 
 * 
 */
public class OpenGlossaryAction extends GlossaryEditorAction {
	/**
	 * Constructor for OpenGlossaryAction. 
	 */
	public OpenGlossaryAction() {
		super();

		setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_OPEN_GLOSSARY);
		setId("#Open"); //$NON-NLS-1$
	}

	/*
	 * 
	 * @see Action#run()
	 */
	public void run() {
		TableItem[] tableItemsSelected = editor.getTableGlossariesPanel().getTable().getSelection();
		// Only the first selected row is used; with no selection, or with row data that is not an
		// SQLObject, nothing happens.
		if (tableItemsSelected.length > 0) {
			TableItem tableItem = tableItemsSelected[0];	
			if (tableItem.getData() instanceof SQLObject) {
				editor.addHyperlinkDataObject((SQLObject)tableItem.getData());
				editor.getTableWordsPanel().enableToolbarButtonAdd(true);
			}
		}
	}
}
