/*
 * Routine-source rule variant whose setLanguageType always writes "SQLPL" into the routine source
 * record; everything else is inherited from RoutineSourceRule.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;

public class LUWProcedureSourceRule extends RoutineSourceRule {

	private static LUWProcedureSourceRule _INSTANCE = null;

	protected LUWProcedureSourceRule() {

	}

	public static LUWProcedureSourceRule getInstance_2() {
		if (_INSTANCE == null) {
			_INSTANCE = new LUWProcedureSourceRule();
		}
		return _INSTANCE;
	}

	@Override
	public void setLanguageType(RoutineSourceProperties model) {
		model.setLanguageType("SQLPL");
	}

	/**
	 * Hides the base getInstance so this class name yields its own singleton.
	 */
	public static RoutineSourceRule getInstance() {
		return getInstance_2();
	}

}
