/*
 * Declares boolean checks for a subscription's int state, status and latency and for its links to
 * SSub, TSub, a ReplProject, its metric lists and first metric entries. Each method takes one
 * value and returns a boolean; validate() takes none. Rules and call order are left to the
 * implementer.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.Sub}.
 */
public interface SubValidator {
	boolean validate();

	/**
	 * State and status are plain ints here, whereas SSubValidator checks them as SubStateType and
	 * SubStatusType values.
	 */
	boolean validateState(int value);
	boolean validateStatus(int value);
	boolean validateLatency(int value);
	boolean validateSourceSub(SSub value);
	boolean validateTargetSub(TSub value);
	boolean validateReplProject(ReplProject value);
	/**
	 * The three list checks take raw ELists, so their element types are not enforced at compile
	 * time.
	 */
	boolean validateEvents(EList value);
	boolean validateTSubMetrics(EList value);
	boolean validateSSubMetrics(EList value);
	boolean validateFirstTSubMetrics(TSubMetrics value);
	boolean validateFirstSSubMetrics(SSubMetrics value);
}
