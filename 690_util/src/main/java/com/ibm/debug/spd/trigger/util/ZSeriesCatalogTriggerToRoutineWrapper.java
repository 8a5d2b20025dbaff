package com.ibm.debug.spd.trigger.util;

import com.ibm.db.models.db2.DB2Trigger;

/**
 * A DB2 for z/OS catalog trigger seen as a routine.
 */
public class ZSeriesCatalogTriggerToRoutineWrapper extends CatalogTriggerToRoutineWrapper {

	public ZSeriesCatalogTriggerToRoutineWrapper(DB2Trigger trigger) {
		super(trigger);
	}
}
