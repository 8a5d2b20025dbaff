package com.ibm.datatools.server.routines.properties.build.zseries;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * <P>
 * Summary window that encapsulates all build options needed for a ZSeries routine
 * 
 */

public class ZSeriesJavaSPBuildOptions extends AbstractDMDetailsSection {

    /**
     * {@inheritDoc}
     */
    public void createControls(final Composite parent, final TabbedPropertySheetPage aTabbedPropertySheetPage) {
        // The superclass sets up the widget factory, which is available as factory in the element
        // constructors below.
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

        // declare composite to host all the build options
        final Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        // each element is attached below the previously added one
        addGUIElement(new WLMEnvironment(composite, factory, null));
        // Each element attaches to the control returned by the one at the previous index, so the
        // insertion order decides the vertical layout. Reordering or inserting an element means
        // updating the indices that follow it.
        addGUIElement(new BuildUtility(composite, factory, getGUIElementByIndex(0)
                .getAttachedControl()));
        addGUIElement(new BuildOwner(composite, factory, getGUIElementByIndex(1)
                .getAttachedControl()));
        addGUIElement(new BindOption(composite, factory, getGUIElementByIndex(2)
                .getAttachedControl()));
        addGUIElement(new BuildUsingDSNTJSPP(composite, factory, getGUIElementByIndex(3)
                .getAttachedControl()));

    }

    /**
     * <P>
     * Because this is a summary type section that absorbs lots of controls, we want to fix the height of the section but
     * we will still grow to any width. This way when we switch to another object done all the controls won't get all
     * scunched down
     * 
     */
    public boolean shouldUseExtraSpace() {
        // Returning false keeps the section at its natural height instead of taking the extra
        // vertical space, so the rows are not squeezed.
        return false;
    }

}
