// Stand-in for org.eclipse.datatools.sqltools.core.profile.ProfileUtil of the data tools platform's SQL tools core:
// connection profiles by name, from the served profile manager.
package org.eclipse.datatools.sqltools.core.profile;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public final class ProfileUtil {

    private ProfileUtil() {
    }

    public static IConnectionProfile getProfile(String profileName) throws NoSuchProfileException {
        IConnectionProfile profile = profileName == null ? null : ProfileManager.getInstance().getProfileByName(profileName);
        if (profile == null) {
            throw new NoSuchProfileException(profileName);
        }
        return profile;
    }
}
