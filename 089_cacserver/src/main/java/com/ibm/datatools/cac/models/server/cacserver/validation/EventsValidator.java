/*
 * Declares boolean checks for an event: its EventType, ID, message, origin, date and time strings,
 * hidden flag and long TOD value, its ReplProject, Sub and CACServer references, and the whole
 * event through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.EventType;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.Sub;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.Events}.
 */
public interface EventsValidator {
	boolean validate();

	boolean validateType(EventType value);
	boolean validateEventID(String value);
	boolean validateEventMsg(String value);
	boolean validateOrigin(String value);
	/**
	 * Date and time are passed as separate strings alongside the long TOD value, so the signatures
	 * do not tie these three values together.
	 */
	boolean validateDate(String value);
	boolean validateTime(String value);
	boolean validateHidden(boolean value);
	boolean validateTOD(long value);
	boolean validateReplProject(ReplProject value);
	boolean validateSubscription(Sub value);
	boolean validateServer(CACServer value);
}
