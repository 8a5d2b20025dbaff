// Stand-in for com.ibm.xtools.uml.msl.internal.operations.ProfileApplicationOperations of another product's UML
// modeller core (not served): whether a profile application may be taken off its package.
package com.ibm.xtools.uml.msl.internal.operations;

import java.util.Iterator;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.ProfileApplication;
import org.eclipse.uml2.uml.Stereotype;

public final class ProfileApplicationOperations {

	private ProfileApplicationOperations() {
	}

	/** False while an element of the applying package still has a stereotype of the profile applied (taking the
	 * profile off would drop those stereotypes' values). */
	public static boolean canUnapply(ProfileApplication application) {
		Profile profile = application.getAppliedProfile();
		if (profile == null || application.getApplyingPackage() == null) {
			return true;
		}
		for (Iterator it = application.getApplyingPackage().allOwnedElements().iterator(); it.hasNext();) {
			for (Iterator s = ((Element) it.next()).getAppliedStereotypes().iterator(); s.hasNext();) {
				if (((Stereotype) s.next()).getProfile() == profile) {
					return false;
				}
			}
		}
		return true;
	}
}
