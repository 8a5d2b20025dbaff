package com.ibm.datatools.dsoe.ui.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.ArrayList;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

/**
 * 
 * A abstract filter page for package, plan, APG page. It listens to all the changes of filter
 * conditions and updates the visibility of the dependent pages, ie, cost page, path page--have the
 * same depth in the wizard.
 * 
 */

public abstract class AbstractCatalogFilterPage extends FilterPage {

	/**
	 * constructor
	 * 
	 * @param view
	 *            - the view container the catalog page.
	 * @param withNameLimit
	 *            - if the query has name field
	 */
	public AbstractCatalogFilterPage(View view, boolean withNameLimit) {
		// withNameLimit decides whether the subclass builds the view name and row limit fields.
		super(view, withNameLimit);
	}

	/**
	 * returns a listener for all the text fields of filter table
	 */
	public ModifyListener getTableCellModifylistener() {
		// Every keystroke in a filter cell re-checks whether the cost and path pages belong in the
		// wizard.
		ModifyListener listener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateExplainFilterPages();
			}
		};

		return listener;
	}

	/**
	 * returns a listener -focuslost- for all the text fields of filter table
	 */
	public FocusListener getTableCellFocusListener() {
		// Leaving a filter cell re-checks the dependent pages as well.
		FocusListener listener = new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				updateExplainFilterPages();
			}
		};

		return listener;
	}

	/**
	 * add/remove dependent pages. ie. cost page And path page is they must be shown when Package or
	 * plan is shown
	 * 
	 */
	protected void updateExplainFilterPages() {

		IWizard currentWizard = this.getWizard();
		// Outside a DynamicWizard there is no page list to edit, so nothing changes.
		if (!(currentWizard instanceof DynamicWizard)) {
			return;
		}

		DynamicWizard wizard = (DynamicWizard) currentWizard;

		boolean hideExplainFilterinPlanPage = wizard.planPage.hideExplainFilterPage();
		// A page counts as shown only at a position after the first, so both index 0 and -1 give
		// false.
		boolean showPlanPage = wizard.visiblePages.indexOf(wizard.planPage) > 0 ? true : false;

		boolean hideExplainFilterinPackagePage = wizard.packagePage.hideExplainFilterPage();
		boolean showPackagePage = wizard.visiblePages.indexOf(wizard.packagePage) > 0 ? true : false;

		if ((showPlanPage && !hideExplainFilterinPlanPage)
				|| (showPackagePage && !hideExplainFilterinPackagePage)) {

			ArrayList steps = ((DynamicWizard) wizard).steps;
			ArrayList visiblePages = wizard.visiblePages;

			// The cost page goes right after the anchor page. When both are shown, the package
			// page is the anchor because it is checked last.
			int costPageindex = -1;
			if (showPlanPage)
				costPageindex = visiblePages.indexOf(wizard.planPage);

			if (showPackagePage)
				costPageindex = visiblePages.indexOf(wizard.packagePage);

			// The pair is added only when the cost page is absent, so repeated calls never insert
			// it twice.
			int index = visiblePages.indexOf(wizard.costObjectPage);

			//add cost page adnd path page together
			if (index < 0) {
				// steps and visiblePages stay aligned index for index. For example, an anchor at 2
				// puts the cost page at 3 and the path page at 4.
				costPageindex++;
				steps.add(costPageindex, OSCUIMessages.CATALOG_FILTER_PAGE_STEP_COST_OBJECT);
				visiblePages.add(costPageindex, wizard.costObjectPage);
				costPageindex++;
				//the path page follows the cost page
				steps.add(costPageindex, OSCUIMessages.CATALOG_FILTER_PAGE_STEP_ACCESS_PATH);
				visiblePages.add(costPageindex, wizard.accessPathPage);
			}

			super.doFillInStep();
		} else {
			ArrayList steps = ((DynamicWizard) wizard).steps;
			ArrayList visiblePages = wizard.visiblePages;

			int index = visiblePages.indexOf(wizard.costObjectPage);

			//remove cost page and path page together 
			if (index > 0) {
				steps.remove(index);
				visiblePages.remove(index);
			}

			// The path page is looked up again because removing the cost page shifts later entries
			// down by one.
			index = visiblePages.indexOf(wizard.accessPathPage);
			if (index > 0) {
				steps.remove(index);
				visiblePages.remove(index);
			}

			doFillInStep();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.ui.capture.FilterPage#isPageVisible()
	 */
	public boolean isPageVisible() {
		IWizard currentWizard = this.getWizard();

		if (!(currentWizard instanceof DynamicWizard)) {
			return false;
		}

		DynamicWizard wizard = (DynamicWizard) currentWizard;

		if (wizard.visiblePages.indexOf(this) > 0)
			return true;
		else
			return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Every show or hide of this page recomputes the dependent pages.
		updateExplainFilterPages();
	}
}
