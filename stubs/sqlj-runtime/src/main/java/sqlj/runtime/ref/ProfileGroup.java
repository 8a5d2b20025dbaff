// Stand-in for sqlj.runtime.ref.ProfileGroup of the SQLJ runtime: the profiles of one connection
// context class, loaded once each by name; a profile's key is the profile itself.
package sqlj.runtime.ref;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;

public class ProfileGroup {

	private final Map<String, Profile> profiles = new HashMap<String, Profile>();

	public synchronized Object getProfileKey(Loader loader, String profileName) throws SQLException {
		Profile p = profiles.get(profileName);
		if (p == null) {
			p = new Profile(loader, profileName);
			profiles.put(profileName, p);
		}
		return p;
	}

	public Profile getProfile(Object profileKey) {
		return (Profile) profileKey;
	}
}
