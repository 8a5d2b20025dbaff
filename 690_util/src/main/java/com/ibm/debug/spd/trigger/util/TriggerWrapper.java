package com.ibm.debug.spd.trigger.util;

import java.sql.Connection;

import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Trigger;

/**
 * A DB2 trigger seen as a routine, so that it can be edited, deployed and debugged like a procedure.
 */
public interface TriggerWrapper extends DB2Procedure {

	/** The trigger this routine stands for. */
	DB2Trigger getSourceTrigger();

	/** Sets the routine's source text (the CREATE TRIGGER statement). */
	void setSource(String text);

	/** The connection the trigger is deployed and debugged on. */
	void setConnection(Connection connection);

	Connection getConnection();

	/** When the trigger was last altered on the server, as the catalog gives it. */
	void setLastAlteredTS(String timestamp);

	String getLastAlteredTS();
}
