/*
 * Details section that first sets up the base section with the page's widget factory, then builds
 * a flat form composite and registers a single SecuredElement on it as its GUI element.
 */
package com.ibm.datatools.db2.internal.ui.properties.function;

import com.ibm.datatools.db2.internal.ui.properties.trigger.SecuredElement;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FunctionSecuredDetails extends AbstractDMDetailsSection {
    public void createControls(Composite parent, TabbedPropertySheetPage page)
    {
        super.createControls(parent, page.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement(new SecuredElement(composite, page.getWidgetFactory(), null));
    }

}
