/*
 * Routine-source rule variant whose setLanguageType always writes "PLSQL" into the routine source
 * record; everything else is inherited from RoutineSourceRule.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;

public class OraProcedureSourceRule extends RoutineSourceRule{
	
	private static OraProcedureSourceRule _INSTANCE = null;

	protected OraProcedureSourceRule(){
		
	}
	public static OraProcedureSourceRule getInstance_2() {
		if (_INSTANCE == null){
			_INSTANCE = new OraProcedureSourceRule();
		}
		return _INSTANCE;
	}
	
	@Override
	public void setLanguageType(RoutineSourceProperties model){
		model.setLanguageType("PLSQL");
	}

	/**
	 * Hides the base getInstance so this class name yields its own singleton.
	 */
	public static RoutineSourceRule getInstance() {
		return getInstance_2();
	}
}
