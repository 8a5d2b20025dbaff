package com.ibm.datatools.modeler.properties;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 *  This class is an extension to the TabbedPropertySheetPage that clears
 *  its selection when a part unrelated to this page or its contributor
 *  is activated.
 */
public class DataToolsTabbedPropertySheetPage extends TabbedPropertySheetPage
{
    /**
     * Kept so part activation can tell whether the activated part is this page's own contributor;
     * set to null on dispose.
     */
    private ITabbedPropertySheetPageContributor contributor;

    /**
     * Constructor
     * @param tabbedPropertySheetPageContributor
     */
    public DataToolsTabbedPropertySheetPage(ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor)
    {
        super(tabbedPropertySheetPageContributor);
        contributor = tabbedPropertySheetPageContributor;
    }

    /**
     * Disposes the page and releases the contributor
     */
    public void dispose()
    {
        super.dispose();
        // Drop the reference after super.dispose() so a disposed page does not keep its
        // contributor alive.
        contributor = null;
    }

    /**
     * If the activated part is the property sheet showing this page, the
     * contributor, or a part with the contributor's id, nothing happens.
     * 
     * Otherwise the selection of this page is cleared.
     * 
     * @param part
     */
    protected void handlePartActivated(IWorkbenchPart part)
    {
        // Set to true if this page is the current page of the property sheet
        boolean thisPageCheck = part instanceof PropertySheet && ((PropertySheet) part).getCurrentPage() == this;

        // Set to true if this particular incoming part belongs to this page
        boolean shouldHandleThisPart = thisPageCheck || part.equals(contributor) || part.getSite().getId().equals(contributor.getContributorId());

        if (!shouldHandleThisPart)
        {
            // Clearing with an empty selection blanks the tabs, so the sheet stops showing
            // properties of an object from a part that no longer owns it.
            selectionChanged(part, StructuredSelection.EMPTY);
        }

    }

}
