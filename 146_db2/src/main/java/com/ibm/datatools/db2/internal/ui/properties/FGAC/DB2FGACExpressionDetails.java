package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * It extends AbstractDMDetailsSection and has all elements initialized.
 */
public class DB2FGACExpressionDetails extends AbstractDMDetailsSection {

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
	 * Sets up the details for expression section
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
	    addGUIElement(new DB2FGACCorrelationName(composite,
	                                              factory,
	                                              /* attachedControl */ null));

	    // Index 0 is the correlation name element added just above; the expression label is placed
	    // below its control.
	    addGUIElement(new DB2FGACExpression(composite,
	                                         factory,
	                                         getGUIElementByIndex(0).getAttachedControl()));
	}

}
