/*
 * Property-sheet section that hosts the drop-database summary. When its controls are created, it
 * asks the sheet page for its editor input and reads the selected object from that input. It then
 * adds a DB2LuwDropDatabaseSummaryPage on a flat form composite as a GUI element of this section.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dropdatabase.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DropDatabaseSummaryPage extends AbstractTADetailsSection {

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " +
				        "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +
				        "US Government Users Restricted Rights - Use, duplication or " +
				        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$				        
	} 
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
				
		// Both stay null unless the page is a PropertySheetPage whose input editor is a
		// TaskAssistantInput; those nulls are passed on to the summary page.
		IEditorInput ie = null;
		SQLObject sel = null;
		if (page instanceof PropertySheetPage) {
            ie =((PropertySheetPage)page).getInputEditor();
            if(ie != null && ie instanceof TaskAssistantInput){
                TaskAssistantInput taInput = ((TaskAssistantInput)ie);
                // The selected object is cast to SQLObject, so any other kind of selection throws
                // ClassCastException here.
                sel = (SQLObject)taInput.getSelectedObj();
            }           
        }

		// The superclass setup runs before getWidgetFactory() is read to create the composite.
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Casting a null ie is allowed, so a missing task-assistant input reaches the page as
		// null.
		addGUIElement(new DB2LuwDropDatabaseSummaryPage(composite, page.getWidgetFactory(), null, sel, (TaskAssistantInput)ie));
	}
}
