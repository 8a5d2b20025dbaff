package com.ibm.debug.spd.trigger.util;

import com.ibm.db.models.db2.DB2Trigger;

/**
 * A DB2 for Linux, UNIX and Windows catalog trigger seen as a routine.
 */
public class LUWCatalogTriggerToRoutineWrapper extends CatalogTriggerToRoutineWrapper {

	public LUWCatalogTriggerToRoutineWrapper(DB2Trigger trigger) {
		super(trigger);
	}

	/** The trigger, which a project keeps (in its trigger file) for this routine. */
	public DB2Trigger getTargetObject() {
		return getSourceTrigger();
	}
}
