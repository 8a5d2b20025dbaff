/*
 * Declares boolean checks for a ReplProject's subs, servers and events, each passed as a raw
 * EList, and for the whole project through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.ReplProject}.
 */
public interface ReplProjectValidator {
	boolean validate();

	boolean validateSubs(EList value);
	boolean validateServers(EList value);
	boolean validateEvents(EList value);
}
