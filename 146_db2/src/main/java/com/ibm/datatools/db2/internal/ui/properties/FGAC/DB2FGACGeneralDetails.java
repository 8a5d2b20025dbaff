package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class extends AbstractDMDetailsSection and has all elements
 * initialized.
 */
public class DB2FGACGeneralDetails extends AbstractDMDetailsSection {

	/**
	 * Determines if this section should span the full width of the parent
	 * composite.
	 * 
	 * @return useExtraSpace This flag is used to identify whether this section
	 *         uses the left-over of the property section.
	 */
	public boolean shouldUseExtraSpace() {
		// Keeps this section at its own size rather than filling the rest of the property page.
		return false;
	}

	/**
	 * Sets up the details for general section of DB2Mask or DB2Permission
	 * 
	 * @param parent
	 *            the composite which will contain all the stuff on the details
	 *            page
	 * @param tabbedPropertySheetPage
	 *            gives access to the widget factory
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Must run first: it sets up the factory and widget factory used below.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// Add GUI elements
		addGUIElement(new DB2FGACSchema(composite,
									     factory,
									     /* attachedControl */ null));

		// Each element attaches below the one added before it, so the order of addGUIElement calls
		// sets the vertical layout.
		addGUIElement(new DB2FGACTable(composite,
									    factory,
									    getGUIElementByIndex(0).getAttachedControl()));

		addGUIElement(new DB2FGACEnabled(composite,
									      factory,
									      getGUIElementByIndex(1).getAttachedControl()));
	}

}
