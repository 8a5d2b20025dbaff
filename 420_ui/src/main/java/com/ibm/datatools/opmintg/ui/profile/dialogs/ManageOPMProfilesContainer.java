package com.ibm.datatools.opmintg.ui.profile.dialogs;

/*
 * This is an interface for a Manage OPMProfiles container. It is notified when a profile
 * is modified on the Manage OPMProfiles page.
 */
public interface ManageOPMProfilesContainer {

	/**
	 * Called by the preference page whenever a profile changes, so the container can refresh its
	 * messages and completion state.
	 */
	public void handleProfileModified();

}
