// Stand-in for com.ibm.xtools.uml.msl.internal.util.UML2ProfileDescriptor of the UML modeller core (another
// product, not served): a UML profile registered with the resource manager, by its name.
package com.ibm.xtools.uml.msl.internal.util;

import org.eclipse.uml2.uml.Profile;

public abstract class UML2ProfileDescriptor {

	/** The profile, loaded when first asked for. */
	public abstract Profile getProfile();

	/** The name of the profile. */
	public String getName() {
		Profile profile = getProfile();
		return profile == null ? null : profile.getName();
	}
}
