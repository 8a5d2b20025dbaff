/*
 * Supplies the final-state section of the restore task assistant by wrapping a
 * DB2LuwRestoreFinalStatePage in a flat form composite. createControls takes the editor input from
 * the property sheet page and keeps the selected object only when it is a Database or
 * LUWTableSpace. It passes both to the page element, which is registered through addGUIElement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/** 
 * @see AbstractTADetailsSection
 */
public class FinalStatePage extends AbstractTADetailsSection{	 

	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	}
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		IEditorInput ie = null;
		Object o = null;
		
		// Only a PropertySheetPage exposes the editor input; for any other page, ie and o both
		// stay null and are passed on as null.
		if((Object)page instanceof PropertySheetPage){
			ie = ((PropertySheetPage)(Object)page).getInputEditor();
			Object o1=null;
			
			if (ie!=null && ie instanceof TaskAssistantInput){
				o1 = ((TaskAssistantInput)ie).getSelectedObj();
			}		
			
			// Any other selected type, including null, leaves o null.
			if (o1 instanceof Database) {
				o = (Database)o1;
			} else if(o1 instanceof LUWTableSpace) o = (LUWTableSpace)o1;
		}
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Casting ie succeeds for null or a TaskAssistantInput; a non-null editor input of any
		// other type would throw ClassCastException here.
		addGUIElement(new DB2LuwRestoreFinalStatePage(composite, page.getWidgetFactory(), null, (SQLObject)o, (TaskAssistantInput)ie));
	}
}
