/*
 * Builds the capture wizard page that filters plans, pairing a plan filter table with a dependency
 * table beneath it. update sends only conditions prefixed SYSIBM.SYSPLAN. or SYSIBM.SYSSTMT. to
 * the main table, while the dependency table receives all conditions. getConditions prefixes the
 * main table's names and appends the dependency conditions.
 */
package com.ibm.datatools.dsoe.ui.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class PlanFilterPage extends FilterPage {

	/**
	 * Created only in createFilterTable, so update, setEditable and getConditions must not run
	 * before it.
	 */
	private PackDepFilterTable planDep;

	public PlanFilterPage(View view) {
		super(view, false);
		setDescription(OSCUIMessages.FILTER_PLAN_INSTRUCTION);
	}

	protected void createFilterTable(Composite parent) {
		// create table
		table = new FilterTable(parent, FilterTemplate.PLAN_CONDITIONS, FilterTemplate.CATALOG_OPERATOR_MAP,
				FilterTemplate.CATALOG_COMMENT_MAP, FilterTemplate.PLAN_CONDITIONS, this, FilterType.PLAN, validator);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Sizes the table to show twelve rows.
		data.heightHint = table.filterTable.getItemHeight() * 12;
		data.widthHint = 600;
		table.filterTable.setLayoutData(data);

		planDep = new PackDepFilterTable(parent, 1, this);

		update(view.conditions);
	}

	public void update(Condition[] conditions) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < conditions.length; i++) {
			String name = conditions[i].getLhs();
			if (name.startsWith("SYSIBM.SYSPLAN.") || name.startsWith("SYSIBM.SYSSTMT."))
				list.add(conditions[i]);
		}
		Condition[] planConditions = (Condition[]) list.toArray(new Condition[list.size()]);
		table.update(planConditions);
		planDep.update(conditions);
	}

	public void setEditable(boolean editable) {
		super.setEditable(editable);
		planDep.setEditable(editable);
	}

	public List getConditions() {
		List list = new ArrayList();
		List planConditions = table.getConditions();
		for (int i = 0; i < planConditions.size(); i++) {
			Condition condition = (Condition) planConditions.get(i);
			// QUERYNO becomes SYSIBM.SYSSTMT.QUERYNO; any other name X becomes SYSIBM.SYSPLAN.X,
			// matching the two prefixes update accepts.
			if (condition.getLhs().equals("QUERYNO")) {
				condition.setLhs("SYSIBM.SYSSTMT." + condition.getLhs());
			} else
				condition.setLhs("SYSIBM.SYSPLAN." + condition.getLhs());
		}
		list.addAll(planConditions);

		list.addAll(planDep.getConditions());

		return list;
	}

	public void check() {
		super.check();
		// Only refines completeness when the base check set no error, leaving its message in
		// place.
		if (getErrorMessage() == null) {
			// The page is complete once either table holds at least one row.
			if (!table.getConditions().isEmpty() || planDep.filterTable.getItemCount() != 0) {
				setErrorMessage(null);
				setPageComplete(true);
			} else {
				setErrorMessage(null);
				setPageComplete(false);
			}
		}
		
	}

}
