package com.ibm.datatools.logical.ui.properties.project;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <code>DomainReferenceDetails</code> provides the real GUI rendering for
 * control the references of a Project to external Domain and Logical Data
 * models. This GUI details can be added to a dbspace project properties page
 * and will used whenever that extension is defined as the details GUI.
 */
public class DomainReferenceDetails extends AbstractProjectDetailsSection {
	public DomainReferenceDetails() {
		super();
	}

	/**
	 * @see ISection#createControls(Composite, TabbedPropertySheetPage)
	 */	
	public void createControls(Composite p, TabbedPropertySheetPage world) {
		// Stores the page's widget factory first, so that getWidgetFactory on the next line
		// returns it.
		super.createControls(p, world.getWidgetFactory());
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		final Composite comp = factory.createFlatFormComposite(p);
		// The element has no attached control, so it always counts as active and every refresh
		// updates it.
		addGUIElement(new DomainReferences(comp, world.getWidgetFactory(), null));
	}

}
