/*
 * Checks that ticking a change row whose change carries its own risk leaves that row checked, by
 * driving the shared adapter through the same applyCheck-then-fireCheckSelection sequence a check
 * listener uses.
 */
package com.ibm.datatools.uom.widgets.viewer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.change.ChangeRiskType;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.datatools.uom.widgets.viewer.changeplan.TargetUserChange;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.junit.jupiter.api.Test;

class ChangePlanTreeTableAdapterTest {

	@Test
	void tickOnAChangeRowReviewsItsOwnRisk() {
		UserChange change = new UserChange(UserChangeAction.CREATE, null, null);
		change.setOwnRisk(new ChangeRisk((SQLObject) null,
				new ChangeRiskType[] { ChangeRiskType.TableSapce_ModelReferences_Invalid_Error }));
		TargetUserChange row = new TargetUserChange(change);
		// The adapter is a static shared instance, so the check state this test sets is held in
		// that one object.
		ChangePlanTreeTableAdapter adapter = ChangePlanTreeTableAdapter.instance;
		// as the details viewer's check listener does
		if (adapter.applyCheck(row))
			adapter.fireCheckSelection(row, true);
		assertTrue(adapter.isChecked(row));
	}
}
