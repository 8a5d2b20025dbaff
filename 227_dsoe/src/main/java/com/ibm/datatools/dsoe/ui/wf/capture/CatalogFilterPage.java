/*
 * Wizard page that lets the user choose whether catalog capture filters by package or by plan.
 * Each choice rewrites the DynamicWizard's parallel steps and visiblePages lists so that the
 * matching filter page follows this one. It also sets the view's filter types and, in a
 * NewViewWizard, adds or removes the two plan-only sort columns. An estimate-cost check box writes
 * its state to the preference store on every toggle. getConditions collects the chosen pages'
 * conditions plus cost-object and access-path conditions, adding a default EXPLAIN = 'Y' condition
 * where needed.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.SortPageUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * The filter page, which includes two sub filter pages.
 * 
 */
public class CatalogFilterPage extends FilterPage {
	private Button b1; // plan
	private Button b2; // package
	private Button chkEstimateCost;
	/**
	 * When true, createFilterTable restores the radio selection from the view's filter types
	 * instead of using the package default.
	 */
	private boolean viewquery = false;

	/**
	 * @param view the <code>View</code> with the conditions to be updated
	 * @param withNameLimit true to update start WG, false update new view
	 */
	public CatalogFilterPage(View view, boolean withNameLimit) {
		this(view, withNameLimit, false);
	}

	/**
	 * @param view the <code>View</code> with the conditions to be updated
	 * @param withNameLimit true to update start WG, false update new view
	 * @param viewquery true to initialize the selection from the view's conditions
	 */
	public CatalogFilterPage(View view, boolean withNameLimit, boolean viewquery) {
		super(view, withNameLimit);
		this.setTitle(OSCUIMessages.CATALOG_FILTER_PAGE_TITLE);
		if (withNameLimit) {
			// HELP_ID is joined to the plug-in prefix in createFilterTable to set the page's
			// context help.
			HELP_ID = "cap_dat_zos_catplnpkg_filter"; //$NON-NLS-1$
			this.setDescription(OSCUIMessages.CATALOG_FILTER_PAGE_DESC);
		} else {
			HELP_ID = "capwrkldwiz_filter"; //$NON-NLS-1$
			this.setDescription(OSCUIMessages.CATALOG_FILTER_PAGE_DESC_NOLIMIT);
		}
		this.viewquery = viewquery;
	}

	/**
	 * @see FilterPage#createFilterTable(Composite)
	 */
	protected void createFilterTable(final Composite parent) {
		// Create a grid layout with a single column
		Composite area = parent;
		
		area.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.GRAB_HORIZONTAL
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL));
		area.setLayout(new GridLayout());

		GUIUtil.createLabel(area,
				OSCUIMessages.CATALOG_FILTER_PAGE_WELCOME);
		// The package button is created first, so it appears above the plan button and is the
		// default selection below.
		b2 = GUIUtil.createButton(area,
				OSCUIMessages.CATALOG_FILTER_PAGE_FILTER_BY_PACKAGE, SWT.RADIO);
		b1 = GUIUtil.createButton(area,
				OSCUIMessages.CATALOG_FILTER_PAGE_FILTER_BY_PLAN, SWT.RADIO);

		GUIUtil.createSpacer(area);
		
		chkEstimateCost = GUIUtil.createButton(area, OSCUIMessages.CATALOG_FILTER_PAGE_ESTIMATE_COST, SWT.CHECK);
		
	    final IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		
		// The check box starts from the stored preference and each toggle writes the new state
		// back at once, so the setting persists without finishing the wizard.
		chkEstimateCost.setSelection(store.getBoolean("ESTIMATE_COST_INFORMATION"));
		
		chkEstimateCost.addSelectionListener(new SelectionAdapter(){
			
			public void widgetSelected(SelectionEvent e){
				
				if(chkEstimateCost.getSelection()){
		
					store.setValue("ESTIMATE_COST_INFORMATION", true);
										
				}
				else{
					
					store.setValue("ESTIMATE_COST_INFORMATION", false);

				}
			}
		});

		SelectionAdapter sa = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateStep();
			}
		};
		b1.addSelectionListener(sa);
		b2.addSelectionListener(sa);
		
		b1.setSelection(false);
		b2.setSelection(true);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(area, "com.ibm.datatools.dsoe.ui."+
				HELP_ID);
		// Either path ends in updateStep, so the step list matches the radio selection as soon as
		// the controls exist.
		if (viewquery)//display for query view
			update(view.conditions);
		else
			//after update capture view
			updateStep();
	}

	/**
	 * Show the navigation steps.
	 * 
	 */
	protected void updateStep() {
		// steps and visiblePages are parallel lists: a page and its step label share an index, so
		// every insert and remove below is done on both at the same index.
		IWizard wzd = getWizard();
		if (wzd instanceof DynamicWizard) {

			DynamicWizard wizard = (DynamicWizard) wzd;
			final ArrayList steps = wizard.steps;
			final ArrayList visiblePages = wizard.visiblePages;

			// if this page is invisible, return
			int index = visiblePages.indexOf(this);
			// A page that is not shown must not insert filter pages into the navigation.
			if (index == -1)
				return;

			// remove the plan and package page from the list
			index = visiblePages.indexOf(wizard.planPage);
			// Existing plan and package entries are removed first so repeated calls never add a
			// page twice.
			if (index != -1) {
				steps.remove(index);
				visiblePages.remove(index);
			}
			index = visiblePages.indexOf(wizard.packagePage);
			if (index != -1) {
				steps.remove(index);
				visiblePages.remove(index);
			}

			// add the plan and package page into the list
			index = visiblePages.indexOf(this);
			if (index != -1) {
				int tempIndex;
				index++;
				if (b1.getSelection()) {
					steps.add(index, OSCUIMessages.CATALOG_FILTER_PAGE_STEP_PLAN);
					visiblePages.add(index, wizard.planPage);
					view.clearFilterTypes();
					view.addFilterTypes(FilterType.PLAN);
					
					// Add the two plan-only columns to the sort page, without duplicates
					if( wizard instanceof NewViewWizard ){
						tempIndex = visiblePages.indexOf(((NewViewWizard) wzd).sortPage);
						if (tempIndex != -1) {
							final SortPage sortPage = (SortPage)  visiblePages.get(tempIndex);
							final SortPageUtil sortPageUtil = sortPage.sort;

							if(sortPageUtil != null && sortPageUtil.list != null){
								String[] listItems = sortPageUtil.list.getItems();
								String listItem = null;
								int i = 0;
								boolean isContainsExpPredicateColumn = false;
								boolean isContainsSQLRulesColumn = false;
								// Scans the whole list and adds EXPREDICATE and SQLRULES only when
								// absent, so reselecting plan leaves a single copy of each.
								while (i < sortPageUtil.list.getItemCount()) {
									listItem = listItems[i];
									if (listItem.equals("EXPREDICATE"))
										isContainsExpPredicateColumn = true;
									if (listItem.equals("SQLRULES"))
										isContainsSQLRulesColumn = true;
									i++;
								}
								if (!isContainsExpPredicateColumn)
									sortPageUtil.list.add("EXPREDICATE");
								if (!isContainsSQLRulesColumn)
									sortPageUtil.list.add("SQLRULES");
							}
						}
					}		
				} else if (b2.getSelection()) {
					
					steps.add(index, OSCUIMessages.CATALOG_FILTER_PAGE_STEP_PACKAGE);
					visiblePages.add(index, wizard.packagePage);
					view.clearFilterTypes();
					view.addFilterTypes(FilterType.PACKAGE);
					
					// Remove the two plan-only columns from the sort page
					if( wizard instanceof NewViewWizard ){
						tempIndex = visiblePages.indexOf(((NewViewWizard) wzd).sortPage);
						if (tempIndex != -1) {
							final SortPage sortPage = (SortPage)  visiblePages.get(tempIndex);
							final SortPageUtil sortPageUtil = sortPage.sort;

							if(sortPageUtil != null && sortPageUtil.list != null){
								String[] listItems = sortPageUtil.list.getItems();
								String listItem = null;
								// Loops over the array copied before any removal, so removing
								// items from the live list does not skip entries.
								for (int i = 0; i < listItems.length; i++) {
									listItem = listItems[i];
									if (listItem.equals("EXPREDICATE")
											|| listItem.equals("SQLRULES")) {
										sortPageUtil.list.remove(listItem);
									}
								}
							}
						}
					}									
				} else {
					// Reached when neither radio is selected, which update leaves when the view
					// has both filter types; both pages are inserted, plan first, and the existing
					// filter types are kept.
					steps.add(index,
							OSCUIMessages.CATALOG_FILTER_PAGE_STEP_PLAN);
					visiblePages.add(index, wizard.planPage);
					steps
							.add(
									index + 1,
									OSCUIMessages.CATALOG_FILTER_PAGE_STEP_PACKAGE);
					visiblePages.add(index + 1, wizard.packagePage);
					view.addFilterTypes(FilterType.PLAN);
					view.addFilterTypes(FilterType.PACKAGE);
				}
			}
		}
	}

	/**
	 * @see FilterPage#setEditable(boolean)
	 */
	public void setEditable(boolean b) {
		// Only the radio buttons are switched; the estimate-cost check box stays enabled.
		b1.setEnabled(b);
		b2.setEnabled(b);
	}

	/**
	 * @see FilterPage#update(Condition[])
	 */
	public void update(Condition[] cs) {
		boolean plan = false;
		boolean pkg = false;
		// The selection is derived from the view's filter types: plan only selects plan, package
		// only selects package, neither selects package and adds the PACKAGE type, and both leave
		// no radio selected.
		if (view.isFilterTypes(FilterType.PLAN)) {
			plan = true;
		}
		if (view.isFilterTypes(FilterType.PACKAGE)) {
			pkg = true;
		}
		b1.setSelection(false);
		b2.setSelection(false);

		if (!pkg || !plan) {
			if (plan) {
				b1.setSelection(true);
			} else if (pkg) {
				b2.setSelection(true);
			} else {
				b2.setSelection(true);
				view.addFilterTypes(FilterType.PACKAGE);
			}
		}
		updateStep();
	}

	/**
	 * @see FilterPage#getConditions()
	 */
	public List getConditions() {
		final List list = new ArrayList();
		final IWizard wzd = getWizard();
		if (wzd instanceof DynamicWizard) {
			DynamicWizard wizard = (DynamicWizard) wzd;
			if (b1.getSelection()) {
				list.addAll(wizard.planPage.getConditions());
			} else if (b2.getSelection()) {
				list.addAll(wizard.packagePage.getConditions());
			} else {
				list.addAll(wizard.planPage.getConditions());
				list.addAll(wizard.packagePage.getConditions());
			}

			// With no plan or package conditions, the cost-object and access-path conditions are
			// not returned either.
			if (!list.isEmpty()) {
				// If cost object or access path filters are used, a default EXPLAIN filter for the plan or package is added.
				final List explainFilter = new ArrayList();
				explainFilter.addAll(wizard.costObjectPage.getConditions());
				explainFilter.addAll(wizard.accessPathPage.getConditions());
				// A default EXPLAIN filter is added for the plan table only when cost or access
				// path conditions exist, the plan page is shown and it has no EXPLAIN filter of
				// its own; the package block below does the same.
				if (!explainFilter.isEmpty() && wizard.planPage.isPageVisible() && !wizard.planPage.hasExplainFilter()) {
					Condition condition = new Condition();
					condition.setLhs("SYSIBM.SYSPLAN.EXPLAN"); //$NON-NLS-1$
					condition.setOp("="); //$NON-NLS-1$
					condition.setRhs("Y"); //$NON-NLS-1$
					list.add(condition);
				}
				if (!explainFilter.isEmpty() && wizard.packagePage.isPageVisible() && !wizard.packagePage.hasExplainFilter()) {
					Condition condition = new Condition();
					condition.setLhs("SYSIBM.SYSPACKAGE.EXPLAIN"); //$NON-NLS-1$
					condition.setOp("="); //$NON-NLS-1$
					condition.setRhs("Y"); //$NON-NLS-1$
					list.add(condition);
				}				
				// Cost-object and access-path conditions always come after the plan or package
				// conditions and any default EXPLAIN filter.
				list.addAll(explainFilter);
			}
		}
		return list;
	}
	
	public boolean getEstimateCost(){
				
		// Returns false rather than failing when the check box was never created or has been
		// disposed with the page.
		if( this.chkEstimateCost != null && !chkEstimateCost.isDisposed() )
		if(chkEstimateCost.getSelection()) return true;
		
		return false;
	}
}
