/*
 * Declares boolean checks for a subscription: validate() for the whole object, three int features,
 * and its source, target and project references.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.TSub;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.Subscription}.
 */
public interface SubscriptionValidator {
	boolean validate();

	boolean validateState(int value);
	boolean validateStatus(int value);
	boolean validateLatency(int value);
	/**
	 * The source and target references are typed SSub and TSub, not their I2I variants.
	 */
	boolean validateSourceSub(SSub value);
	boolean validateTargetSub(TSub value);
	boolean validateReplProject(ReplProject value);
}
