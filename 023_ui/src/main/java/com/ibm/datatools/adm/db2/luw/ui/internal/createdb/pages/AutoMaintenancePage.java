/*
 * Adds the automatic-maintenance settings to a tabbed property page. createControls takes the
 * editor input from the page when the page is a PropertySheetPage. It lets the base class build
 * its controls, then creates a flat composite and places a DB2LuwCreateAutoMaintenancePage in it,
 * bound to that input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class AutoMaintenancePage extends AbstractTADetailsSection {

	public static String copyright() {
		return "Licensed Materials - Property of Acme Works 5724-X85 \u00a9 Copyright Acme Works 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works."; //$NON-NLS-1$
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {

		IEditorInput ie = null;
		// Widening to Object lets this check and cast compile however the two page types are
		// related.
		if ((Object) page instanceof PropertySheetPage) {
			ie = ((PropertySheetPage) (Object) page).getInputEditor();
			Object o = null;
			if (ie != null && ie instanceof TaskAssistantInput) {
				o = ((TaskAssistantInput) ie).getSelectedObj();
			}
			if (o instanceof Database) {
				Database database = (Database) o;
			}
			else if (o instanceof LUWTableSpace) {
				LUWTableSpace space = (LUWTableSpace) o;
			}
		}
		super.createControls(parent, page);
		
		// Composite that hosts the page contents
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// Create the section using the basic GUIElement framework using the
		//     widget factory from the tabbed properties page.		
		addGUIElement(new DB2LuwCreateAutoMaintenancePage(composite, page.getWidgetFactory(), null, null, (TaskAssistantInput) ie));
	}
}
