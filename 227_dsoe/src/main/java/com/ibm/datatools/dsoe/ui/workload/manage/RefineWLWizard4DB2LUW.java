/*
 * A five-page wizard that edits a View's filter conditions, sort columns, name and statement
 * limit. The constructor builds the pages from the View's conditions, update pushes another View's
 * state into the pages, and performFinish copies the pages' results back into the current View,
 * which callers read through getView.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.wcc.IViewChecker;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

public class RefineWLWizard4DB2LUW extends Wizard {

	public IViewChecker page;
	public WLInfoPage4DB2LUW workloadPage;
	public CostObjectFilterPage4DB2LUW costObjectFilterPage;
	public AccessPathFilterPage4DB2LUW accessPathFilterPage;
	public RuntimeStatsFilterPage4DB2LUW runtimeStatsFilterPage;
	public SortColumnsPage4DB2LUW sortColumnsPage;
	/**
	 * The view being refined; performFinish changes it in place.
	 */
	View view;
	WorkloadSubsystem subsystem;
	ArrayList<String> nameList;

	public RefineWLWizard4DB2LUW(View view, WorkloadSubsystem subsystem,
			ArrayList<String> nameList, IViewChecker page) {
		this.view = view;
		this.setWindowTitle(OSCUIMessages.REFINE_WIZARD_TITLE);
		this.subsystem = subsystem;
		this.nameList = nameList;
		this.page = page;
		this.workloadPage = new WLInfoPage4DB2LUW(subsystem, nameList);
		this.costObjectFilterPage = new CostObjectFilterPage4DB2LUW(view);
		this.accessPathFilterPage = new AccessPathFilterPage4DB2LUW(
				view.conditions);
		this.runtimeStatsFilterPage = new RuntimeStatsFilterPage4DB2LUW(
				view.conditions);
		this.sortColumnsPage = new SortColumnsPage4DB2LUW();
	}

	public void addPages() {
		addPage(workloadPage);
		addPage(costObjectFilterPage);
		addPage(accessPathFilterPage);
		addPage(runtimeStatsFilterPage);
		addPage(sortColumnsPage);
	}

	/**
	 * Always completes; a newly created view is also flagged for refresh.
	 */
	public boolean performFinish() {
		this.view.conditions = getFilters();
		this.view.sortColumns = sortColumnsPage.getSortColumns();
		if (view.newCreated) {
			view.refresh = true;
		}
		view.name = costObjectFilterPage.getViewName();
		view.limit = costObjectFilterPage.getStmtNumLimit();

		return true;
	}

	/**
	 * A null view is ignored, so the previous view and the pages' state stay as they were.
	 */
	public void setView(View view) {
		if (view != null) {
			this.view = view;
			update();
		}
	}

	public View getView() {
		return this.view;
	}

	public void update() {
		costObjectFilterPage.update(view);
		accessPathFilterPage.update(view.conditions);
		runtimeStatsFilterPage.update(view.conditions);
		sortColumnsPage.update(view.conditions);
	}

	/**
	 * Joins conditions in page order: cost/object, then access path, then runtime stats. addAll is
	 * called on the list the cost/object page returns, so that list must be modifiable.
	 */
	private Condition[] getFilters() {
		List list = costObjectFilterPage.getConditions();
		list.addAll(accessPathFilterPage.getConditions());
		list.addAll(runtimeStatsFilterPage.getConditions());
		Condition[] conditions = (Condition[]) list.toArray(new Condition[list
				.size()]);
		return conditions;
	}
}
