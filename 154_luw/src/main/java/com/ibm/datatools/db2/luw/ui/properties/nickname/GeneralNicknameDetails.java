package com.ibm.datatools.db2.luw.ui.properties.nickname;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * <p>
 * <code>GeneralNicknameDetails</code> class displays the server of a nickname.
 */
public class GeneralNicknameDetails extends AbstractDMDetailsSection {

	/**
	 * Creates the controls.
	 * 
	 * @param parent
	 *          the parent
	 * @param tabbedPropertySheetPage
	 *          the tabbed property sheet page
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		// The flat form composite gives ServerName the FormLayout that its FormData attachments
		// expect.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// No attachTo control is passed; the combo is placed at the top of the new composite.
		addGUIElement(new ServerName(composite, factory, null));
	}
}
