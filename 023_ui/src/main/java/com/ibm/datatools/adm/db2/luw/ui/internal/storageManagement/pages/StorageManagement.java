/*
 * Supplies the storage management section of a tabbed property sheet. It builds its storage
 * controls only when the sheet is a PropertySheetPage, because that is where the editor input
 * comes from.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class StorageManagement extends AbstractTADetailsSection {
	public static String copyright() {
	   	return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}	

	/**
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(final Composite aparent, final TabbedPropertySheetPage atabbedPropertySheetPage) {
		super.createControls(aparent, atabbedPropertySheetPage);
		// For any other sheet type no storage controls are added. Otherwise a flat form composite
		// from the widget factory and the page's input editor, cast to TaskAssistantInput, are
		// passed to DB2LuwStorageManagement, and addGUIElement registers the result with this
		// section.
		if ((Object) atabbedPropertySheetPage instanceof PropertySheetPage)
			addGUIElement( new DB2LuwStorageManagement(getWidgetFactory().createFlatFormComposite(aparent),
													   (TaskAssistantInput) ((PropertySheetPage) (Object) atabbedPropertySheetPage).getInputEditor()));
	}
}
