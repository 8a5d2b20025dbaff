// Stands in for the requirement link integration's RequirementUtil (com.ibm.ccl.tdi.reqpro.ui.internal.util):
// whether a requirement is linked to any linkable.
package com.ibm.ccl.tdi.reqpro.ui.internal.util;

import com.ibm.xtools.reqpro.dataaccess.model.internal.api.RpRequirement;

public class RequirementUtil {

	public static boolean isRequirementDirectlyLinked(RpRequirement requirement) {
		return requirement != null && !requirement.getLinkedRefs().isEmpty();
	}
}
