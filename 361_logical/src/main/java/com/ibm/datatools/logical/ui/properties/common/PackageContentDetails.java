package com.ibm.datatools.logical.ui.properties.common;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A section which displays the abbreviation, owner and namespace of a package content.
 */
public class PackageContentDetails extends AbstractDMDetailsSection {    

	/**
	 * @param parent The parent composite
	 * @param aTab The tabbed property sheet page
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTab) {
	    super.createControls(parent, aTab.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);		
		AbstractGUIElement ae = new Abbreviation(composite, aTab.getWidgetFactory(), null);
		addGUIElement(ae);		
		// The owner row is placed below the first element added, the abbreviation, so the order of
		// adds here fixes the on-screen order.
		AbstractGUIElement ownerElement = new OwnerName(composite, aTab.getWidgetFactory(), this.getGUIElementByIndex(0).getAttachedControl());
		addGUIElement(ownerElement);		
		// The namespace row goes below the owner label.
		ae = new Namespace(composite, aTab.getWidgetFactory(), ownerElement.getAttachedControl());
		addGUIElement(ae);
	}

}
