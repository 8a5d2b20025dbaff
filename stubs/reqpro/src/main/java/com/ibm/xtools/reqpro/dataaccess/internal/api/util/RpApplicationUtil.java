// Stands in for the requirements repository client's RpApplicationUtil (com.ibm.xtools.reqpro.dataaccess.internal.
// api.util): the requirements linked to a linkable's reference, among those the stand-in holds (the repository
// itself is not here).
package com.ibm.xtools.reqpro.dataaccess.internal.api.util;

import com.ibm.xtools.reqpro.dataaccess.internal.api.exceptions.RpException;
import com.ibm.xtools.reqpro.dataaccess.model.internal.api.RpRequirement;

import java.util.ArrayList;
import java.util.List;

public class RpApplicationUtil {
	private static final List<RpRequirement> REQUIREMENTS = new ArrayList<RpRequirement>();

	/** Holds a requirement, as one read from the repository. */
	public static void addRequirement(RpRequirement requirement) {
		REQUIREMENTS.add(requirement);
	}

	public static void removeRequirement(RpRequirement requirement) {
		REQUIREMENTS.remove(requirement);
	}

	/** The first requirement linked to the reference, or null. */
	public static RpRequirement findRequirementExt(String serializedRef) {
		for (RpRequirement requirement : REQUIREMENTS) {
			if (requirement.getLinkedRefs().contains(serializedRef)) {
				return requirement;
			}
		}
		return null;
	}

	/** The requirements linked to the reference. */
	public static List findRequirements(String serializedRef) throws RpException {
		List<RpRequirement> found = new ArrayList<RpRequirement>();
		for (RpRequirement requirement : REQUIREMENTS) {
			if (requirement.getLinkedRefs().contains(serializedRef)) {
				found.add(requirement);
			}
		}
		return found;
	}
}
