/*
 * Builds the options section of the recover task assistant. It finds the editor input and its
 * selected database or table space, creates a flat form composite and adds a
 * DB2LuwRecoverOptionsPage built on it as a GUI element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.recover.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OptionsPage extends AbstractTADetailsSection {
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	};

	@Override
	public void createControls (Composite parent, TabbedPropertySheetPage page) {
		IEditorInput ie = null;
		Object o = null;
		// When the page is not a PropertySheetPage, both ie and o stay null and are passed on as
		// null.
		if (page instanceof PropertySheetPage)
		{
			ie = ((PropertySheetPage) page).getInputEditor();
			Object o1 = null;
			if(ie != null && ie instanceof TaskAssistantInput)
			{
				o1 = ((TaskAssistantInput) ie).getSelectedObj();
			}
			// A selected object that is neither a Database nor an LUWTableSpace leaves o null.
			if(o1 instanceof Database)
			{
				o = (Database) o1;
			}
			else if(o1 instanceof LUWTableSpace) 
			{
				o = (LUWTableSpace) o1;
			}

		}
		// The superclass setup runs before getWidgetFactory is used below.
		super.createControls(parent,page);
		Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);
		// No attached control is passed; the options page casts ie to RecoverTAInput.
		addGUIElement(new DB2LuwRecoverOptionsPage(composite, page.getWidgetFactory(), null,(SQLObject) o, (TaskAssistantInput) ie));

	}
}
