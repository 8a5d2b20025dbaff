/*
 * Listens for validation events and, when the first validation target is a model change
 * notification, passes a highlight flag for the changed feature to the open tabbed Properties
 * view. validationOccurred extracts the feature and decides the flag. The two-argument highlight
 * locates the property sheet page, and the three-argument highlight hands the flag to each section
 * of the current tab that supports comparison.
 */
package com.ibm.datatools.uom.ui.validation;

import com.ibm.datatools.core.ui.properties.IComparableSection;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.validation.model.ConstraintSeverity;
import org.eclipse.emf.validation.service.IValidationListener;
import org.eclipse.emf.validation.service.ValidationEvent;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PropertyValidationListener implements IValidationListener {
    /**
     * Validation occurred callback method that will be
     * called from EMF Validation Framework.
     *
     */
    public void validationOccurred(ValidationEvent event) {
        // Only the first target is inspected. The flag is true when the event severity equals the
        // warning or error severity, and false for any other severity, such as OK or info.
        if (event == null)
            return;
        Collection<?> vtargets = event.getValidationTargets();
        if (vtargets == null || vtargets.isEmpty())
            return;
        Object obj = vtargets.iterator().next();
        if (!(obj instanceof Notification))
            return;
        EStructuralFeature feature = (EStructuralFeature)((Notification)obj).getFeature();
        if (feature == null)
            return;
        highlight(feature, ConstraintSeverity.WARNING.toIStatusSeverity() == event.getSeverity() || ConstraintSeverity.ERROR.toIStatusSeverity() == event.getSeverity());
    }

    /**
     * Returns early when the page has no current tab or the tab has no sections. Sections that do
     * not implement IComparableSection are skipped.
     */
    private static void highlight(EStructuralFeature feature, boolean enabled, TabbedPropertySheetPage page) {
    // Avoid NPE
        if(page.getCurrentTab() == null 
            || page.getCurrentTab().getSections() == null) {
            return;
        }
        for (ISection s : page.getCurrentTab().getSections()) {
            if (s instanceof IComparableSection)
                ((IComparableSection)s).setFeatureHighlight(feature, enabled);
        }
    }

    /**
     * Each lookup step ends the call silently when its result is missing or of another page type:
     * the active workbench page, then the view with the standard Properties view ID, then its
     * current page.
     */
    private static void highlight(EStructuralFeature feature, boolean enabled) {
        IWorkbenchPage wp = ObjectListUtility.getActiveWorkbenchPage();
        if (wp == null)
            return;
        PropertySheet part = (PropertySheet)wp.findView("org.eclipse.ui.views.PropertySheet");
        if (part == null)
            return;
        IPage prop = part.getCurrentPage();
        if (!(prop instanceof TabbedPropertySheetPage))
            return;
        highlight(feature, enabled, (TabbedPropertySheetPage)prop);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

}
