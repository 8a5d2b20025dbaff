/*
 * Builds the tabbed property sheet section that hosts DB2LuwConfigureLoggingTypePage.
 * createControls takes the editor input from the sheet, keeps the selected object only when it is
 * a Database, and hands both to a new type page registered through addGUIElement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TypePage  extends AbstractTADetailsSection {

	public TypePage() {
		super();
	}

	public static String copyright(){return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";}

	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) 
	{
		
		// ie stays null unless the sheet is a PropertySheetPage; sel stays null unless the task
		// input's selected object is a Database.
		IEditorInput ie = null;
		SQLObject sel = null;
		if (aTabbedPropertySheetPage instanceof PropertySheetPage) {
			ie = ((PropertySheetPage)aTabbedPropertySheetPage).getInputEditor();
			Object o=null;
			if (ie != null && ie instanceof TaskAssistantInput) {
				o = ((TaskAssistantInput)ie).getSelectedObj();
			}
			if (o instanceof Database) {
				sel = (Database)o;
			}
		}
		// The superclass runs first so getWidgetFactory on the next line has a factory; the page
		// is then built on a fresh flat form composite under parent.
		super.createControls(parent, aTabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// The type page's constructor casts this input to ConfigureLoggingTAInput and reads it
		// right away to seed its widgets, so the editor input must be of that subtype.
		addGUIElement(new DB2LuwConfigureLoggingTypePage(composite, aTabbedPropertySheetPage.getWidgetFactory(), null, sel, ((TaskAssistantInput)ie)));
		
	}
}
