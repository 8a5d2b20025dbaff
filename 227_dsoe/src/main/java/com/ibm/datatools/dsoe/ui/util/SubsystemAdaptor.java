/*
 * Lists DB2 connection profiles from two provider IDs as `Subsystem` objects and attaches each
 * one's group, group name and member name from `GroupManager`. When the demo flag is set, it also
 * appends a tutorial subsystem. Subsystems are kept in a static cache keyed by alias, reused on
 * later calls, and pruned to what the current call listed. `getSubsystem` rebuilds the whole list
 * and then reads from that cache.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.TutorialConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Group;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupManager;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupMember;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemManager;
import com.ibm.datatools.dsoe.ui.detail.TutorialConnectionProvider;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * Builds Subsystem objects from DB2 connection profiles and caches them by profile name while
 * they are listed.
 */
public class SubsystemAdaptor {
	private static final String DB2_UDB_Z_SERIES = "DB2 UDB zSeries";
	private static final String DB2_UDB = "DB2 UDB";
	/**
	 * Static and unsynchronized: cached entries are reused across calls and removed once they are
	 * no longer listed.
	 */
	private static Map<String, Subsystem> subsystemCache = new HashMap<String, Subsystem>();

	/**
	 * The three maps are keyed by member alias. If one alias belongs to several groups, the last
	 * group listed overwrites the earlier ones.
	 */
	@SuppressWarnings("unchecked")
	public static Subsystem[] getSubsystemList() {
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		HashMap groupAliasMap = new HashMap();
		HashMap groupNameMap = new HashMap();
		HashMap memberNameMap = new HashMap();

		// collect the group information for each member alias
		List groups = GroupManager.listGroups();
		for (int i = 0; i < groups.size(); i++) {
			Group group = (Group) groups.get(i);
			List members = GroupManager.listMembers(group.getAlias());
			for (int k = 0; k < members.size(); k++) {
				GroupMember gm = (GroupMember) members.get(k);
				groupAliasMap.put(gm.getAlias(), group.getAlias());
				groupNameMap.put(gm.getAlias(), group.getName());
				memberNameMap.put(gm.getAlias(), gm.getMemberName());
			}
		}

		List<Subsystem> subsystemlist = new ArrayList<Subsystem>();
		for (int i = 0; i < profiles.length; i++) {
			IConnectionProfile profile = profiles[i];
			// Profiles with a null provider ID or any other provider are skipped entirely.
			if (profile.getProviderId() != null) {
				String providerId = profile.getProviderId();
				if (
						providerId.equals("com.ibm.datatools.db2.alias.connectionProfile") ||
								providerId.equals("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile")
				) {
					Subsystem subsystem = null;
					// A cached subsystem is reused, with its host, port and name re-read
					// from the profile.
					if (subsystemCache.get(profile.getName()) != null) {
						subsystem = subsystemCache.get(profile.getName());
						setSubsystemParameterFromProfile(profile, subsystem);
					} else {
						subsystem = new Subsystem();
						subsystem.setAlias(profile.getName());
						setSubsystemParameterFromProfile(profile, subsystem);
						SubsystemManager.load(subsystem);
						subsystem.setCataloged(true);
						subsystem.setConnectionProvider(new ConnectionProvider4WCC(profile));
						subsystem.setWCC(true);
						subsystemCache.put(subsystem.getAlias(), subsystem);
					}

					// Group data is reapplied on every call and cleared when the subsystem is in
					// no group.
					subsystemlist.add(subsystem);
					String groupAlias = (String) groupAliasMap.get(subsystem.getAlias());
					subsystem.setGroupAlias(groupAlias);
					String groupName = (String) groupNameMap.get(subsystem.getAlias());
					subsystem.setGroupName(groupName);
					String memberName = (String) memberNameMap.get(subsystem.getAlias());
					subsystem.setMemberName(memberName);
					// `SubsystemManager.load` runs again after group data is set, on both the new
					// and the cached path, so a new subsystem is loaded twice per call.
					SubsystemManager.load(subsystem);

				}
			}
		}
		// tutorial demo subsystem
		if (TutorialConstants.DEMO_CHECK_EXIST) {
			Subsystem subsystem = null;
			if (subsystemCache.get(DatabaseType.TUTORIAL_ZOS.toString()) != null) {
				subsystem = subsystemCache.get(DatabaseType.TUTORIAL_ZOS.toString());
			} else {
				subsystem = new Subsystem();
				subsystem.setAlias(DatabaseType.TUTORIAL_ZOS.toString());
				subsystem.setCataloged(false);
				subsystem.setConnectionProvider(new TutorialConnectionProvider());
				subsystem.setWCC(true);
				subsystem.setEnabled(true);
				subsystem.setTutorial(true);
				subsystemCache.put(subsystem.getAlias(), subsystem);
			}
			subsystemlist.add(subsystem);
		}
		List<String> listedAliases = new ArrayList<String>();
		for (Subsystem listed : subsystemlist) {
			listedAliases.add(listed.getAlias());
		}
		// Removing through the key-set view removes the map entries too, so a subsystem whose
		// profile no longer exists drops out of the cache.
		subsystemCache.keySet().retainAll(listedAliases);
		return subsystemlist.toArray(new Subsystem[subsystemlist.size()]);
	}

	/**
	 * Scans every profile on each call and returns null for any alias not listed right now.
	 */
	public static Subsystem getSubsystem(String alias) {
		getSubsystemList();
		return subsystemCache.get(alias);
	}

	@SuppressWarnings("unchecked")
	private static void setSubsystemParameterFromProfile(IConnectionProfile profile, Subsystem subsystem) {
		String key = ConnectionProfileUtility.getURL(profile);
		if (key.indexOf("//") != -1) {
			StringTokenizer st = new StringTokenizer(key, "//");
			if (st.hasMoreTokens()) {
				st.nextToken();
			}
			if (st.hasMoreTokens()) {
				String str = st.nextToken();
				StringTokenizer st1 = new StringTokenizer(str, "/");
				if (st1.hasMoreTokens()) {
					StringTokenizer st2 = new StringTokenizer(st1.nextToken(), ":");
					if (st2.hasMoreTokens()) {
						subsystem.setHostName(st2.nextToken());
					}
					if (st2.hasMoreTokens()) {
						subsystem.setPortNumber(st2.nextToken());
					}
				}
				if (st.hasMoreTokens()) {
					subsystem.setName(ConnectionProfileUtility.getDatabaseName(profile));
				}
			}
		}
	}
}
