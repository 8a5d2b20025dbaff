package com.ibm.datatools.common.ui.diagnoser;

import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;

/**
 * The rules of SQL names (an optional qualifier, each part an ordinary or delimited identifier within the
 * control's lengths) as a diagnoser a smart control adds beside the checks of its kind: the first fault,
 * or null. Written from its caller (the routines UI's new routine page); it was in no part.
 */
public class SQLIdentifierDiagnoser implements ISmartDiagnoser {

	public String diagnose(SmartConstraints constraints, String value) {
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		Diagnosis d = new Diagnosis(constraints.getDescription());
		ValueDiagnoser.checkSQLName(constraints, value.trim(), d);
		return d.isEmpty() ? null : (String) d.getDiagnoses().get(0);
	}
}
