/*
 * Extends the storage edit-policy provider so that it also covers UML Components carrying any of
 * the LUW storage stereotypes. stereotypeProvided is true when at least one of the eight
 * stereotypes from LUWStorageProfile is applied to the component.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.db2.storage.diagram.internal.ui.providers.StorageEditPolicyProvider;

import org.eclipse.uml2.uml.Component;

public class LUWStorageElementEditPolicyProvider extends StorageEditPolicyProvider {
	
	@Override
	public boolean stereotypeProvided(Component componentView) {
		// Checks all eight LUW stereotypes, and one match is enough. A new stereotype added to the
		// profile has no effect here until it is added to this list.
		if (componentView.isStereotypeApplied(LUWStorageProfile.REGULAR_TABLESPACE)
				|| componentView.isStereotypeApplied(LUWStorageProfile.LARGE_TABLESPACE)
				|| componentView.isStereotypeApplied(LUWStorageProfile.BUFFERPOOL)
				|| componentView.isStereotypeApplied(LUWStorageProfile.DATABASE)
				|| componentView.isStereotypeApplied(LUWStorageProfile.CONTAINER)
				|| componentView.isStereotypeApplied(LUWStorageProfile.INDEX)
				|| componentView.isStereotypeApplied(LUWStorageProfile.PARTITIONGROUP)
				|| componentView.isStereotypeApplied(LUWStorageProfile.TABLE)) {
			return true;
		}
		return false;

	}

}
