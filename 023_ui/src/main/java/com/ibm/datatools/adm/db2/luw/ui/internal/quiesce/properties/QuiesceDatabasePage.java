/*
 * Details section that places the quiesce database controls in a tabbed property sheet.
 * createControls looks up the selected SQLObject and the editor input through the sheet page and
 * lets the base class build its controls. It then wraps a DB2LuwQuiesceDatabasePage in a flat form
 * composite and registers it with addGUIElement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.quiesce.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class QuiesceDatabasePage extends AbstractTADetailsSection {
	public static String copyright(){
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-0$
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		SQLObject sel = null;
		IEditorInput ie = null;
		// Only the framework's PropertySheetPage exposes the input editor; for any other sheet
		// page, both sel and ie stay null and are passed on as null.
		if(tabbedPropertySheetPage instanceof PropertySheetPage) {
			ie = ((PropertySheetPage)tabbedPropertySheetPage).getInputEditor();
			if(ie!=null && ie instanceof TaskAssistantInput) {
				sel = (SQLObject) ((TaskAssistantInput)ie).getSelectedObj();
			}
		}
		// The base controls are created before the new composite is added under the same parent.
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory()
    	.createFlatFormComposite(parent);
		addGUIElement(new DB2LuwQuiesceDatabasePage(composite,tabbedPropertySheetPage.getWidgetFactory(), null, sel, (TaskAssistantInput) ie));
	}
}
