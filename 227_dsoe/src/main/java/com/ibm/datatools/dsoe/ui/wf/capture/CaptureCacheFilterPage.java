/*
 * Filter page for cache capture that adds a checkbox backed by a STMT_TOKEN <> condition. update
 * moves matching conditions into the checkbox state and passes the rest to the table, and
 * getConditions appends the condition again when the box is checked.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class CaptureCacheFilterPage extends FilterPage {

	private Button filterQTQuery;

	public CaptureCacheFilterPage(View view, boolean withNameLimit) {
		super(view, withNameLimit);
	}

	/**
	 * The checkbox must exist before update or getConditions runs, since both dereference it.
	 */
	protected void createCacheFilterPart(Composite parent) {
		filterQTQuery = new Button(parent, SWT.CHECK);
		filterQTQuery.setText(OSCUIMessages.FILTER_PAGE_FILTER_QT_QUERY);

		createFilterTable(parent);
	}
	
	public void update(Condition[] conditions) {
		// A null array leaves both the checkbox and the table untouched.
		if(conditions == null) {
			return;
		}
		// A new view starts checked. Otherwise the box is only set, never cleared, here.
		if (view.newCreated) {
			filterQTQuery.setSelection(true);
		}
		List<Condition> filteredConditions = new ArrayList<Condition>();
		for (int i = 0; i < conditions.length; i++) {
			Condition condition = conditions[i];
			// Both "QWT" and DB2_CLIENT_PROGRAM_ID check the box, but getConditions writes back
			// only DB2_CLIENT_PROGRAM_ID.
			if ("STMT_TOKEN".equals(condition.getLhs()) && "<>".equals(condition.getOp())
					&& ("QWT".equals(condition.getRhs()) || DSOEConstants.DB2_CLIENT_PROGRAM_ID.equals(condition.getRhs()))) {
				filterQTQuery.setSelection(true);
			}

			else
			{
				filteredConditions.add(condition);
				
			}
		}
		table.update(filteredConditions.toArray(new Condition[filteredConditions.size()]));
	}

	public List getConditions() {
		List list = super.getConditions();

		if (filterQTQuery.getSelection()) {
			list.add(new Condition("STMT_TOKEN", "<>", DSOEConstants.DB2_CLIENT_PROGRAM_ID));
		}
		return list;
	}
}
