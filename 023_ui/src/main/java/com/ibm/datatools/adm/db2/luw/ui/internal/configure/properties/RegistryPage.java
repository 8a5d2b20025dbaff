/*
 * Property section that shows the registry-variables page. createControls takes the ConfigureInput
 * from the property sheet page, sets its editor type to -3 and reads its selected object. After
 * the superclass builds its controls, it adds a RegistryDetailPage on a flat form composite. The
 * editor type is set only when the page is a PropertySheetPage with a non-null input; otherwise
 * null selection and input are passed on.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureInput;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RegistryPage extends AbstractTADetailsSection {

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		EObject sel = null;

		IEditorInput ie = null;
		ConfigureInput ci = null;
		if (page instanceof PropertySheetPage) {
			ie = ((PropertySheetPage) page).getInputEditor();
			ci = (ConfigureInput)ie;
			if (ci!=null) {
				if (ci instanceof ConfigureInput) {
					// Set before the detail page is built, so the input already carries this
					// editor type when it is passed on.
					ci.setEditorType(-3);
					sel = (EObject) ci.getSelectedObj();
				}
			}
		}
		// Superclass controls come after the input is prepared and before the detail page is
		// added.
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new RegistryDetailPage(composite, page.getWidgetFactory(),
				null, sel, ci));
	}
}
