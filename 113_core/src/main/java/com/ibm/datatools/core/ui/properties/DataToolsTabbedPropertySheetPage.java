package com.ibm.datatools.core.ui.properties;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * @see TabbedPropertySheetPage
 */
public class DataToolsTabbedPropertySheetPage extends TabbedPropertySheetPage {

	// The contributor this page was created for
	private ITabbedPropertySheetPageContributor contributor;

	/**
	 * Constructs a <code>TabbedPropertySheetPage</code>.
	 * 
	 * @param tabbedPropertySheetPageContributor object that contributes to this page
	 * @see TabbedPropertySheetPage#TabbedPropertySheetPage(ITabbedPropertySheetPageContributor)
	 */
	public DataToolsTabbedPropertySheetPage(ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor) {
		super(tabbedPropertySheetPageContributor);
		this.contributor = tabbedPropertySheetPageContributor;
	}

	/**
	 * The contributor reference is dropped after the superclass disposes, so handlePartActivated
	 * must not run on a disposed page.
	 */
	public void dispose() {
		super.dispose();
		contributor = null;
	}

	protected void handlePartActivated(IWorkbenchPart part) {

		// The page counts as activated only when the activated part is a Properties view currently
		// showing this very page; any other part may need the selection cleared.
		boolean thisActivated = (part instanceof PropertySheet && ((PropertySheet) part).getCurrentPage() == this);

		if (!thisActivated) {
			/*
			 * If the activated part is neither this contributor nor a part with
			 * this contributor's id, then use an empty selection.
			 */
			if ((!part.equals(contributor))
					&& (!part.getSite().getId().equals(contributor.getContributorId()))) {
				// Clearing the selection keeps tabs from showing stale properties of an element
				// whose part is no longer active.
				selectionChanged(part, StructuredSelection.EMPTY);
			}
		}
	}
}
