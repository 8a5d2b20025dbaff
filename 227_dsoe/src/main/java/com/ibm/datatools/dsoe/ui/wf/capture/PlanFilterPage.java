/*
 * Builds the plan counterpart of the package filter page: a table of SYSPLAN and SYSSTMT
 * conditions plus a plan-dependency sub-table. update routes plan and statement conditions to the
 * table and rewrites package OPERATIVE and VALID conditions as plan ones. It hands the full array
 * to the dependency table. getConditions prefixes bare column names with their catalog table and
 * appends dependency conditions. check and the two explain helpers work on that combined list, and
 * createFilterTable must run first so the widgets exist.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;

public class PlanFilterPage extends AbstractCatalogFilterPage {
	/**
	 * Left-hand side the explain helpers match, after getConditions has prefixed the EXPLAN
	 * column.
	 */
	static final String SYSIBM_SYSPLAN_EXPLAN = "SYSIBM.SYSPLAN.EXPLAN";
	private PackDepFilterTable planDep; // the subfilter for plan dependency

	/**
	 * <p>
	 * Constructor. Create a new PlanFilterPage object.
	 * 
	 * @param view
	 */
	public PlanFilterPage(View view) {
		super(view, false);
		setDescription(OSCUIMessages.FILTER_PLAN_INSTRUCTION);
		setTitle(OSCUIMessages.CATALOG_FILTER_PAGE_STEP_PLAN);
		HELP_ID = "capwrkldwiz_plnfilter";
	}

	protected void createFilterTable(Composite parent) {

		Group filtertableGroup = new Group(parent, SWT.NONE);
		filtertableGroup.setText(OSCUIMessages.FILTER_PLAN_GROUP_TEXT);
		filtertableGroup.setLayout(new GridLayout());
		filtertableGroup.setLayoutData(GUIUtil.createGrabHorizon());
		GUIUtil.createLabel(filtertableGroup,
				OSCUIMessages.FILTER_PLAN_DESC);

		// add the filter table
		table = new FilterTable(filtertableGroup,
				FilterTemplate.PLAN_CONDITIONS,
				FilterTemplate.CATALOG_OPERATOR_MAP,
				FilterTemplate.CATALOG_COMMENT_MAP,
				FilterTemplate.PLAN_CONDITIONS, this, FilterType.PLAN,
				validator);

		// add the listener
		table.setModifyListener(getTableCellModifylistener());
		table.setFocusListener(getTableCellFocusListener());

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Fixes the visible table height at twelve rows of the table's own item height.
		data.heightHint = table.filterTable.getItemHeight() * 12;
		data.widthHint = 600;
		table.filterTable.setLayoutData(data);

		// the plan dependency filter
		planDep = new PackDepFilterTable(parent, 1, this);

		PlatformUI.getWorkbench()
				.getHelpSystem()
				.setHelp(parent,
						new StringBuilder("com.ibm.datatools.dsoe.ui.")
								.append(HELP_ID).toString());
		// Runs after planDep exists, since update writes to it.
		update(view.conditions);
	}

	public void update(Condition[] cs) {

		// put PLAN condition to the filter table
		ArrayList list = new ArrayList();

		for (int i = 0; i < cs.length; i++) {
			String name = cs[i].getLhs();

			// Package OPERATIVE and VALID conditions become plan columns with "= Y", whatever
			// operator and value they had; other prefixes are dropped from the table.
			if (name.startsWith("SYSIBM.SYSPLAN.") || name.startsWith("SYSIBM.SYSSTMT."))
				list.add(cs[i]);
			else if (name.equals("SYSIBM.SYSPACKAGE.OPERATIVE"))
				list.add(new Condition("SYSIBM.SYSPLAN.OPERATIVE", "=", "Y"));
			else if (name.equals("SYSIBM.SYSPACKAGE.VALID"))
				list.add(new Condition("SYSIBM.SYSPLAN.VALID", "=", "Y"));
		}

		Condition[] conditions = (Condition[]) list.toArray(new Condition[list
				.size()]);
		table.update(conditions);

		// The dependency table receives the unfiltered array and picks out its own conditions.
		planDep.update(cs);
	}

	@Override
	public void setEditable(boolean b) {
		super.setEditable(b);
		planDep.setEditable(b);
	}

	public List getConditions() {
		List list = new ArrayList();
		List planConditions = table.getConditions();
		for (int i = 0; i < planConditions.size(); i++) {
			Condition condition = (Condition) planConditions.get(i);
			// QUERYNO belongs to SYSSTMT, so "QUERYNO" becomes "SYSIBM.SYSSTMT.QUERYNO", while
			// e.g. "NAME" becomes "SYSIBM.SYSPLAN.NAME".
			if (condition.getLhs().equals("QUERYNO")) {
				condition.setLhs(new StringBuilder("SYSIBM.SYSSTMT.")
						.append(condition.getLhs()).toString());
			} else {
				condition.setLhs(new StringBuilder("SYSIBM.SYSPLAN.")
						.append(condition.getLhs()).toString());
			}
		}
		list.addAll(planConditions);

		// add conditions of plan dependency
		list.addAll(planDep.getConditions());
		return list;
	}

	public void check() {
		super.check();
		if (getErrorMessage() == null) {// valid condition now
			// With no version combo here, the page is incomplete only when both the table and the
			// dependency rows are empty.
			if (table.getConditions().isEmpty()
					&& planDep.filterTable.getItemCount() == 0) {
				setErrorMessage(null);
				setPageComplete(false);
			} else {
				setErrorMessage(null);
				setPageComplete(true);
			}
		}
		if (getErrorMessage() == null) {
			// The shared validator runs only when no error message is set.
			validator.validate();
		}
	}
	
	
	/**
	 * If the capture condition is EXPLAIN = N, the explain filter page is unnecessary to display.
	 */
	public boolean hideExplainFilterPage(){
		// Rebuilds the full condition list on each call and stops at the first EXPLAN = N.
		List conds = getConditions();
		for(Iterator iterator = conds.iterator(); iterator.hasNext();){
			Condition cond = (Condition)iterator.next();
			boolean isExplainNo = SYSIBM_SYSPLAN_EXPLAN.equals(cond.getLhs());
			isExplainNo = isExplainNo && "=".equals(cond.getOp());
			isExplainNo = isExplainNo && "N".equals(cond.getRhs());
			if(isExplainNo)
				return true;
		}
		return false;
	}
	
	/**
	 * If the capture condition has EXPLAIN, the lhs is SYSIBM.SYSPLAN.EXPLAN.
	 */
	public boolean hasExplainFilter(){
		List conds = getConditions();
		for(Iterator iterator = conds.iterator(); iterator.hasNext();){
			Condition cond = (Condition)iterator.next();
			// Any operator or value on the EXPLAN column counts.
			boolean hasExplainFilter = SYSIBM_SYSPLAN_EXPLAN.equals(cond.getLhs());
			if(hasExplainFilter)
				return true;
		}
		return false;
	}

}
