/*
 * Builds the details section of the index reorganisation tab. It reads the editor input from the
 * sheet page and takes the selected object from it when it is a TaskAssistantInput. The superclass
 * then sets up its own controls, and a ReorgIndexPage is placed on a new flat form composite. The
 * page argument must be a PropertySheetPage, because it is cast without a type test.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorgindex.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.reorgindex.pages.ReorgIndexPage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IndexPage extends AbstractTADetailsSection {

	
	public void createControls(Composite parent, TabbedPropertySheetPage page){
		
		
		if (getElement() instanceof Table)
	    {
	      Table tbl = (Table)getElement();
	    }
		
		IEditorInput ie = ((PropertySheetPage)page).getInputEditor();
		// get selected index
		SQLObject sel = null; 
		if (ie != null && ie instanceof TaskAssistantInput) {
			sel = (SQLObject) ((TaskAssistantInput) ie).getSelectedObj();
		}

		super.createControls(parent, page);
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// The same composite is passed as both parent and attached control. ie is cast to
		// TaskAssistantInput here, so an input of any other non-null type raises
		// ClassCastException.
		addGUIElement(new ReorgIndexPage(composite, page.getWidgetFactory(), composite, sel, (TaskAssistantInput)ie));		
	}

		
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
	
}
