package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTableFilterElement;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.wcc.IViewChecker;
import com.ibm.datatools.dsoe.ui.wcc.WorkloadAccessPathFiltePage;
import com.ibm.datatools.dsoe.ui.workload.wizard.RefineWorkloadPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.TableItem;

/**
 * Wizard to create a new view.
 *
 */
public class NewViewWizard extends DynamicWizard {
	FilterPage filterPage;
	SortPage sortPage;
	CustomizeColumnPage customizeColumnPage;
	View view;
	private int initPage;
	public IViewChecker page;
	public RuntimeStatsFilterPage runtimePage;
	/**
	 * The first page of a z/OS workload's refine (a view of its statements, WORKLOAD_STMT_ZOS): the
	 * new workload's name and description, and the filter (view) its statements are chosen by.
	 */
	public RefineWorkloadPage workloadPage;
	/** The DB2 version of the view's source, whose columns its pages offer. */
	public int db2Version;

	/** Whether explaining through the stored procedure can be chosen (true until told). */
	boolean explainSPAvailable = true;

	/**
	 * Whether the subsystem has the explain stored procedure (the advisor status of OPT_RUNSQL):
	 * without it the statement cache view cannot explain through it.
	 */
	public void setExplainSPStatus(boolean available) {
		explainSPAvailable = available;
		if (!available)
			view.useSP = false;
	}

	public NewViewWizard(View view, int initPage, IViewChecker page) {
		this.view = view;
		this.page = page;
		this.db2Version = view.db2Version;

		if (view.type == ViewType.CATALOG) {
			filterPage = new CatalogFilterPage(view, true, true);
			packagePage = new PackageFilterPage(view);
			planPage = new PlanFilterPage(view);
			costObjectPage = new CostObjectFilterPage(view);
			accessPathPage = new AccessPathFilterPage(view);
		}
		else if (view.type == ViewType.PLANTABLE || view.type == ViewType.STMTTABLE
				|| view.type == ViewType.FUNCTABLE) {
			filterPage = new ExplainFilterPage(view);
		}
		else if (view.type == ViewType.WORKLOAD_STMT || view.type == ViewType.WORKLOAD_STMT_ZOS) {
			if (view.type == ViewType.WORKLOAD_STMT_ZOS)
				workloadPage = new RefineWorkloadPage();
			filterPage = new FilterPage(view, true);
			accessPathPage = new WorkloadAccessPathFiltePage(view);
			runtimePage = new RuntimeStatsFilterPage(view);
		}
		else if(view.type == ViewType.CACHE){
			filterPage = new CacheFilterPage(view,true);
		}
		else {
			filterPage = new FilterPage(view, true);
		}
		sortPage = new SortPage();
		customizeColumnPage = new CustomizeColumnPage();

		if (workloadPage != null)
			this.addPage(workloadPage);
		this.addPage(filterPage);

		// planPage and packagePage are added to the wizard but never to visiblePages, so Next and
		// Back skip them and canFinish does not wait on them.
		if (view.type == ViewType.CATALOG) {
			this.addPage(planPage);
			this.addPage(packagePage);
			this.addPage(costObjectPage);
			this.addPage(accessPathPage);
		}
		else if (view.type == ViewType.WORKLOAD_STMT || view.type == ViewType.WORKLOAD_STMT_ZOS) {
			this.addPage(accessPathPage);
			this.addPage(runtimePage);
		}

		this.addPage(sortPage);
		this.addPage(customizeColumnPage);
		this.initPage = initPage;
		this.setWindowTitle(OSCUIMessages.VIEW_WIZARD_TITLE);
		initStep();// register the step names and the visible pages
	}

	public IWizardPage getStartingPage() {
		// 0 opens the filter page (a refine's workload page), 1 the sort page, and any other value
		// the column page.
		if (this.initPage == 0 && workloadPage != null)
			return workloadPage;
		if (this.initPage == 0)
			return filterPage;
		else if (this.initPage == 1) // if edit sort column, start with this page
			return sortPage;
		else//edit column start with customize column page
			return customizeColumnPage; // if edit column
	}

	/**
	 * steps and visiblePages get one entry each per visible page, in the same order. Pages must
	 * already be built, which is why this runs at the end of the constructor.
	 */
	private void initStep() {
		// a refine starts with its workload page
		if (workloadPage != null) {
			steps.add(OSCUIMessages.WORKLOAD_WIZARD_STEP_WORKLOAD);
			visiblePages.add(workloadPage);
		}
		// add the first page, which must be the filter page, in any case
		if (view.type == ViewType.WORKLOAD_STMT || view.type == ViewType.WORKLOAD_STMT_ZOS)
			steps.add(OSCUIMessages.VIEW_WIZARD_STEP_OBJECT_FILTER);
		else
			steps.add(OSCUIMessages.VIEW_WIZARD_STEP_FILTER);
		visiblePages.add(filterPage);
		if (view.type == ViewType.CATALOG) {
			steps.add(OSCUIMessages.CATALOG_FILTER_PAGE_STEP_COST_OBJECT);
			steps.add(OSCUIMessages.CATALOG_FILTER_PAGE_STEP_ACCESS_PATH);
			visiblePages.add(this.costObjectPage);
			visiblePages.add(this.accessPathPage);
		}
		else if (view.type == ViewType.WORKLOAD_STMT || view.type == ViewType.WORKLOAD_STMT_ZOS) {
			steps.add(OSCUIMessages.CATALOG_FILTER_PAGE_STEP_ACCESS_PATH);
			this.steps.add(OSCUIMessages.VIEW_WIZARD_STEP_RUNTIME_STATS_FILTER);
			visiblePages.add(this.accessPathPage);
			visiblePages.add(this.runtimePage);
		}
		steps.add(OSCUIMessages.VIEW_WIZARD_STEP_SORT);
		steps.add(OSCUIMessages.VIEW_WIZARD_STEP_COLUMN);
		visiblePages.add(this.sortPage);
		visiblePages.add(this.customizeColumnPage);
	}

	public IWizardPage getPreviousPage(IWizardPage page) {
		int index = visiblePages.indexOf(page);
		if (--index >= 0) // if there is a previous page in the visible pages
			return (IWizardPage) visiblePages.get(index); // return it
		return null;
	}

	public IWizardPage getNextPage(IWizardPage page) {
		// For a page not in visiblePages, indexOf gives -1, so this returns the first visible
		// page. getPreviousPage returns null in that case.
		int index = visiblePages.indexOf(page);
		if (++index < visiblePages.size()) // if there is a next page in the
											// visible pages
			return (IWizardPage) visiblePages.get(index); // return it
		return null;
	}

	private void convert(PlanTableFilterElement element) {
		String op = element.getOperator();
		String dataType = ViewManager.getColumnDataType(this.view.type, element.getColName());
		// Columns of any other type keep their value unchanged.
		if ("DATE".equalsIgnoreCase(dataType)) {
			String convertExp = DateTimeUtil.convertDate(element.getValue(), op);
			element.setValue(convertExp);
		}
		else if ("TIME".equalsIgnoreCase(dataType)) {
			String convertExp = DateTimeUtil.convertTime(element.getValue(), op);
			element.setValue(convertExp);
		}
		else if ("TIMESTAMP".equalsIgnoreCase(dataType)) {
			String convertExp = DateTimeUtil.convertTimestamp(element.getValue(), op);
			element.setValue(convertExp);
		}
	}

	private boolean checkNameAndLimit(boolean modified) {
		boolean changed = modified;// whether anything of the view has changed

		// check name of the view
		String str = filterPage.viewNameText.getText().trim();
		// The comparison ignores case, so a rename that only changes case is neither counted nor
		// stored.
		if (!str.equalsIgnoreCase(view.name)) {
			changed = true;
			view.name = str;
		}
		// check qualifier of the table view
		if (view.type == ViewType.PLANTABLE || view.type == ViewType.STMTTABLE
				|| view.type == ViewType.FUNCTABLE) {
			str = ((ExplainFilterPage) filterPage).qualifierText.getText().trim();
			if (!str.equalsIgnoreCase(view.qualifier)) {
				changed = true;
				view.qualifier = str;
			}
		}
		// check sql id of cache
		if(view.type == ViewType.CACHE){
			// The cache view keeps its SQL ID in the qualifier field.
			str = ((CacheFilterPage)filterPage).sqlID.getText().trim();
			if (!str.equalsIgnoreCase(view.qualifier)) {
				changed = true;
				view.qualifier = str;
			}
		}
		
		int li = 0;
		try {
			// A limit that is not a number leaves view.limit as it was and does not count as a
			// change.
			li = Integer.parseInt(filterPage.limit.getText().trim());
			if (li != view.limit) {
				changed = true;
				view.limit = li;
			}
		}
		catch (NumberFormatException e) {
		}
		// set if use SP of the statement cache view
		if (view.type == ViewType.CACHE) {
			boolean b = filterPage.useSPButton.getSelection();
			if (b != view.useSP) {
				changed = true;
			}
			view.useSP = b;
		}
		return changed;
	}

	private boolean checkExplainFilter(boolean modified) {
		boolean changed = modified;

		// check filters
		List<PlanTableFilterElement> conditionsNew = ((ExplainFilterPage) filterPage)
				.getFilterElements();
		List<String> colNames = new ArrayList<String>();
		for (int i = 0; i < conditionsNew.size(); i++) {
			PlanTableFilterElement e = (PlanTableFilterElement) (conditionsNew.get(i));
			// Date, time and timestamp values are converted before comparing, so both the
			// comparison and the stored elements use the converted form.
			convert(e);
			colNames.add((e).getColName());
		}
		PlanTableFilterElement[] conditions = (PlanTableFilterElement[]) conditionsNew
				.toArray(new PlanTableFilterElement[conditionsNew.size()]);
		if (conditions.length == this.view.elements.length) {
			for (int i = 0; i < conditions.length; i++) {
				PlanTableFilterElement e = this.view.elements[i];
				String cn = e.getColName();
				// Old and new elements are matched by column name, not position. If a name
				// repeats, every old element with that name is compared with the first new one.
				int index = colNames.indexOf(cn);
				if (index != -1) {
					PlanTableFilterElement cc = (PlanTableFilterElement) conditionsNew.get(index);
					if (!e.getOperator().equals(cc.getOperator())
							|| !e.getValue().equals(cc.getValue())
							|| !e.getLogicalOperator().equals(cc.getLogicalOperator())) {
						changed = true;
						break;
					}
				}
				else {
					changed = true;
					break;
				}
			}
		}
		else {
			changed = true;
		}
		this.view.elements = conditions;
		return changed;
	}

	private boolean checkFilter(boolean modified) {
		if (view.type == ViewType.PLANTABLE || view.type == ViewType.STMTTABLE
				|| view.type == ViewType.FUNCTABLE)
			return checkExplainFilter(modified);
		else {
			boolean changed = modified;
			List<Condition> conditionsNew = filterPage.getConditions();

			if (view.type == ViewType.WORKLOAD_STMT || view.type == ViewType.WORKLOAD_STMT_ZOS) {
				// Access path and runtime conditions are appended to the filter conditions, so all
				// three pages are compared and stored as one array.
				conditionsNew.addAll(accessPathPage.getConditions());
				conditionsNew.addAll(runtimePage.getConditions());
			}

			List<String> columnNames = new ArrayList<String>();
			for (int i = 0; i < conditionsNew.size(); i++) {
				Condition c = (Condition) conditionsNew.get(i);
				// Conversion runs before the left-hand side is recorded, so comparisons see
				// converted values.
				DateTimeUtil.convert(c, view.type);
				columnNames.add(c.getLhs());
			}
			Condition[] conditions = (Condition[]) conditionsNew.toArray(new Condition[conditionsNew
					.size()]);
			if (conditions.length == this.view.conditions.length) {
				for (int i = 0; i < conditions.length; i++) {
					Condition e = this.view.conditions[i];
					String cn = e.getLhs();
					int index = columnNames.indexOf(cn);
					if (index != -1) {
						Condition cc = (Condition) conditionsNew.get(index);
						if (!e.getOp().equals(cc.getOp()) || !e.getRhs().equals(cc.getRhs())) { // the new filter condition is different from the old one, stop comparison
							changed = true;
							break;
						}
					}
					else {
						changed = true;
						break;
					}
				}
			}
			else {
				changed = true;
			}
			this.view.conditions = conditions;
			view.makeFilters();
			return changed;
		}
	}

	/**
	 * Checks if sort columns have been changed. 
	 * 
	 * @param modified whether a change was already detected
	 * @return whether the sort columns are modified.
	 */
	public boolean checkSortColumns(boolean modified) {
		boolean changed = modified;// whether anything of the view has changed
		List<SortColumn> sortColList = new ArrayList<SortColumn>();

		List<String> colList = new ArrayList<String>();
		TableItem[] tis = sortPage.sort.sortTable.getItems();
		for (int i = 0; i < tis.length; i++) {
			TableItem ti = tis[i];
			// Each sort row's data must be a Boolean holding the ascending flag.
			boolean asc = ((Boolean) ti.getData()).booleanValue();
			sortColList.add(new SortColumn(ti.getText(0), asc));
			colList.add(ti.getText(0));
		}

		SortColumn[] sortColumns = sortColList.toArray(new SortColumn[sortColList.size()]);
		// Sort columns are compared by position, so reordering the same columns counts as a
		// change.
		if (sortColumns.length == this.view.sortColumns.length) {
			for (int i = 0; i < sortColumns.length; i++) {
				if (!sortColumns[i].name.equals(this.view.sortColumns[i].name)
						|| sortColumns[i].asc != this.view.sortColumns[i].asc) { // the new sort column is different from the old one, stop comparison
					changed = true;
					break;
				}
			}
		}
		else {
			changed = true;
		}
		this.view.sortColumns = sortColumns;
		return changed;
	}

	/**
	 * Checks if view columns have been changed.
	 * 
	 * @param modified whether a change was already detected
	 * @return whether the view columns are modified.
	 */
	public boolean checkViewColumns(boolean modified) {
		boolean changed = modified;// whether anything of the view has changed
		String[] viewcolumns = this.customizeColumnPage.ccp.customizeList.getItems();
		if (this.view.viewColumns.length == viewcolumns.length) {
			for (int i = 0; i < viewcolumns.length; i++) {
				// Names are compared ignoring case and by position, so reordering the columns
				// counts as a change.
				if (!viewcolumns[i].equalsIgnoreCase(this.view.viewColumns[i])) { // the view column is different from the old one, stop comparison
					changed = true;
					break;
				}
			}
		}
		else {
			changed = true;
		}
		this.view.viewColumns = viewcolumns;
		return changed;
	}

	/**
	 * This method is called after the wizard finishes.
	 */
	public boolean performFinish() {
		// Each check writes the new values into the view as well as reporting a change, so all of
		// them must run; the flag is passed along rather than short-circuiting.
		boolean changed = checkNameAndLimit(false);
		changed = checkFilter(changed);
		changed = checkSortColumns(changed);
		this.view.refresh = changed;
		if (this.view.newCreated)
			this.view.refresh = true;
		// Column changes are checked after refresh is set, so a column-only edit marks the view
		// modified without forcing a refresh. A newly created view is always both refreshed and
		// modified.
		changed = checkViewColumns(view.refresh);
		this.view.modified = changed;
		return true;
	}

	@Override
	public boolean canFinish() {
		// Only visible pages must be complete before Finish is enabled.
		int index = 0;
		for (; index < visiblePages.size(); index++) // for each visible page
		{
			IWizardPage page = (IWizardPage) visiblePages.get(index);
			if (!page.isPageComplete()) // if the page is not complete
				return false;
		}
		return true;
	}

	public View getView() {
		return view;
	}

	/**
	 * Makes the view the one the wizard edits (a refine's chosen filter, or a new one).
	 */
	public void setView(View view) {
		this.view = view;
	}

	/**
	 * Shows the conditions of the wizard's view on the filter pages already made (a refine's
	 * filter chosen on its workload page).
	 */
	public void update() {
		if (filterPage.getControl() != null)
			filterPage.update();
		if (accessPathPage != null && accessPathPage.getControl() != null)
			accessPathPage.update(view.conditions);
		if (runtimePage != null && runtimePage.getControl() != null)
			runtimePage.update(view.conditions);
	}
}
