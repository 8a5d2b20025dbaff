/*
 * Builds the containers step of the restore task assistant. createControls takes the selected
 * object from the task assistant's editor input and narrows it to a database or a table space. It
 * then hands that object and the input to a DB2LuwRestoreContainersPage placed in a new flat form
 * composite. The selection is null when the page is not a PropertySheetPage or the selected object
 * is of another type.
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
 * UI Page for Containers page of the restore wizard
 *
 */
public class ContainersPage extends AbstractTADetailsSection{
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. "+ //$NON-NLS-1$
		"All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +  //$NON-NLS-1$
		"Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	/**
	 * @see com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection#createControls(org.eclipse.swt.widgets.Composite, 
	 * org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		// Get db from editor input
		PropertySheetPage psp = null;
		IEditorInput ie = null;
		Object o = null;
		// Only a PropertySheetPage exposes the editor input here; for any other page both the
		// input and the selection stay null.
		if ((Object) page instanceof PropertySheetPage) {
			psp = (PropertySheetPage) (Object) page;
			ie = psp.getInputEditor();
			Object o1 = null;
			if (ie != null && ie instanceof TaskAssistantInput) {
				o1 = ((TaskAssistantInput) ie).getSelectedObj();
			}
			// Any other kind of selected object, or none at all, leaves o null, so the containers
			// page is built without a selection.
			if (o1 instanceof Database) {
				o = (Database) o1;
			} else if (o1 instanceof LUWTableSpace) {
				o = (LUWTableSpace) o1;
			}
		}

		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// No control is given for the new page to attach to, and ie is passed on as the input even
		// when it is null.
		addGUIElement(new DB2LuwRestoreContainersPage(composite, page
				.getWidgetFactory(), null, (SQLObject) o, (TaskAssistantInput) ie));
	}
}
