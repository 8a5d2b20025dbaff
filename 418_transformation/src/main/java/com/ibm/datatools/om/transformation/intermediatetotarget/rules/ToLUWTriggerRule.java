package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;

public class ToLUWTriggerRule extends TriggerInterModelRule {
	
	// /////////////////////////////////
	// Singleton pattern
	// /////////////////////////////////
	private static TriggerInterModelRule _INSTANCE = null;
	
	protected ToLUWTriggerRule() {
		super();
	}

	public static TriggerInterModelRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new ToLUWTriggerRule();
		}
		return _INSTANCE;
	}
	
	/**
	 * In DB2 LUW, the possible values for Trigger Action Granularity are RowLevel and StatementLevel.
	 * Triggers without an action time, or with an INSTEAD OF or BEFORE action time, are set to RowLevel.
	 * 
	 * @param value the value of the action granularity from the trigger intermediate model.
	 * @param trigger the trigger of interest.
	 */
	@Override
	protected void setActionGranularity(Object value, Trigger trigger) {

		ActionTimeType actionTime = trigger.getActionTime();
		// Only triggers with a non-null action time other than INSTEAD OF or BEFORE keep the
		// intermediate granularity; for example, an AFTER trigger may stay StatementLevel. In that
		// case value must be an ActionGranularityType or the cast fails.
		if (actionTime == null ||
			ActionTimeType.INSTEADOF_LITERAL.equals(actionTime) ||
			ActionTimeType.BEFORE_LITERAL.equals(actionTime)) {
				
			trigger.setActionGranularity(ActionGranularityType.ROW_LITERAL);
		}
		else trigger.setActionGranularity((ActionGranularityType)value);
	}

	
	
}
