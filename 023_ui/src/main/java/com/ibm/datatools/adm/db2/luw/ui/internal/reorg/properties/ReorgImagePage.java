/*
 * Details section that, when its controls are built, takes the selected SQL object from the task
 * assistant editor input. It then places a ReorgIntroductionPage inside a flat form composite.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorg.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.reorg.pages.ReorgIntroductionPage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details section that shows the reorg introduction page for the selected object.
 *
 */
public class ReorgImagePage extends AbstractTADetailsSection {
	
 	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page){
 		Table element;
 		if (getElement() instanceof Table)
 		{
 			element = (Table) getElement();
 		}
 		
 		// The page is cast to PropertySheetPage without a check, so this section must be hosted by
 		// that page type to reach the editor input.
 		IEditorInput ie = ((PropertySheetPage)page).getInputEditor();
 		
 		SQLObject sel = null;
 		// sel stays null when the editor input is missing or is not a TaskAssistantInput.
 		if (ie!=null&&((ie instanceof TaskAssistantInput))) {
 			sel = (SQLObject)((TaskAssistantInput) ie).getSelectedObj();

		}
 		
		// The superclass is set up before getWidgetFactory is used to create the composite.
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);	
		
		// The composite is passed as both the parent and the attached control, together with the
		// selection and the input cast to TaskAssistantInput.
		addGUIElement(new ReorgIntroductionPage(composite,page.getWidgetFactory(),composite, sel, ((TaskAssistantInput)ie)));

	}
 	
 	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 " +
			   "\u00a9 Copyright Example Corp. 2005, 2010. " +
			   "All Rights Reserved. US Government Users Restricted Rights - " +
			   "Use, duplication or disclosure restricted by GSA ADP Schedule " +
			   "Contract with Example Corp.";
	}

}
