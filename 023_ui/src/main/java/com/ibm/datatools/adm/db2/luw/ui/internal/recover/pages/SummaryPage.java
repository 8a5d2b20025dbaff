/*
 * Builds the summary section of the recover task assistant. It resolves the editor input and its
 * selected object, then adds a DB2LuwRecoverSummaryPage on a flat form composite. That page
 * records the database name on the input when the selection is a Database.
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

public class SummaryPage extends AbstractTADetailsSection 
{

	public static String copyright() 
	{
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	};

	@Override
	public void createControls (Composite parent, TabbedPropertySheetPage page) 
	{
		IEditorInput ie = null;
		Object o = null;
		// When the page is not a PropertySheetPage, ie and o stay null and are handed on as null.
		if (page instanceof PropertySheetPage)
		{
			ie = ((PropertySheetPage) page).getInputEditor();
			Object o1 = null;
			if(ie != null && ie instanceof TaskAssistantInput)
			{
				o1 = ((TaskAssistantInput) ie).getSelectedObj();
			}
			// Only Database and LUWTableSpace selections are kept; other objects leave o null.
			if(o1 instanceof Database)
			{
				o = (Database) o1;
			}
			else if(o1 instanceof LUWTableSpace) 
			{
				o = (LUWTableSpace) o1;
			}

		}
		// Superclass setup runs first, before the widget factory is asked for a composite.
		super.createControls(parent,page);
		Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);
		// A table space selection reaches the summary page too, but only a Database sets the name
		// shown there.
		addGUIElement(new DB2LuwRecoverSummaryPage(composite, page.getWidgetFactory(), null,(SQLObject) o, (TaskAssistantInput) ie));

	}
}
