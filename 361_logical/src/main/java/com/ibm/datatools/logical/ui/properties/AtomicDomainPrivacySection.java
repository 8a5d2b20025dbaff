/*
 * Builds a privacy details section whose five controls are created in a fixed chain inside one
 * flat form composite. Each control after the first is built with the previous control's attached
 * control and the shared CustomPrivacy instance. Every control is registered through addGUIElement
 * in the order it is created.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class AtomicDomainPrivacySection extends AbstractDMDetailsSection {

    /**
     * {@inheritDoc}
     */
    public void createControls(final Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        // Hands the page's widget factory to the base class before getWidgetFactory is called for
        // the composite below.
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        // First in the chain, so it gets null where every later control gets its predecessor's
        // attached control.
        CustomPrivacy customPrivacy = new CustomPrivacy(composite, aTabbedPropertySheetPage.getWidgetFactory(), null);
        addGUIElement(customPrivacy);

        // Each later control also receives customPrivacy. Reordering these constructions changes
        // which predecessor control each one is given.
        Classification classification = new Classification(composite, aTabbedPropertySheetPage.getWidgetFactory(),
                customPrivacy.getAttachedControl(), customPrivacy);
        addGUIElement(classification);

        Enforcement enforcement = new Enforcement(composite, aTabbedPropertySheetPage.getWidgetFactory(),
                classification.getAttachedControl(), customPrivacy);
        addGUIElement(enforcement);

        PolicyType policyType = new PolicyType(composite, aTabbedPropertySheetPage.getWidgetFactory(),
                enforcement.getAttachedControl(), customPrivacy);
        addGUIElement(policyType);

        Policy policy = new Policy(composite, aTabbedPropertySheetPage.getWidgetFactory(),
                policyType.getAttachedControl(), customPrivacy);
        addGUIElement(policy);
    }
}
