package com.ibm.datatools.server.routines.properties.build.zseries;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * <P>
 * Summary window that encapsulates all build options needed for a ZSeries routine
 * 
 */

public class ZSeriesSQLSPBuildOptions extends AbstractDMDetailsSection {

    /**
     * {@inheritDoc}
     */
    public void createControls(final Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

        // declare composite to host all the build options
        final Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        // each element is attached below the previously added one
        addGUIElement(new WLMEnvironment(composite, factory, null));
        // Each index points to the element added on the line before. Index 0 is the first element,
        // which is placed at the top of the composite because it gets null. Inserting an element
        // shifts every index after it.
        addGUIElement(new BuildUtility(composite, factory, getGUIElementByIndex(0)
                .getAttachedControl()));
        addGUIElement(new BuildOwner(composite, factory, getGUIElementByIndex(1)
                .getAttachedControl()));
        addGUIElement(new PrecompileOption(composite, factory, getGUIElementByIndex(2)
                .getAttachedControl()));
        addGUIElement(new CompileOption(composite, factory, getGUIElementByIndex(3)
                .getAttachedControl()));
        addGUIElement(new PrelinkOption(composite, factory, getGUIElementByIndex(4)
                .getAttachedControl()));
        addGUIElement(new LinkOption(composite, factory, getGUIElementByIndex(5)
                .getAttachedControl()));
        addGUIElement(new BindOption(composite, factory, getGUIElementByIndex(6)
                .getAttachedControl()));

    }

    /**
     * <P>
     * Because this is a summary type section that absorbs lots of controls, we want to fix the height of the section but
     * we will still grow to any width. This way when we switch to another object don't get all the controls all
     * scunched down
     * 
     */
    public boolean shouldUseExtraSpace() {
        // Returning false keeps this section at its natural height so the eight rows stay
        // readable.
        return false;
    }

}
