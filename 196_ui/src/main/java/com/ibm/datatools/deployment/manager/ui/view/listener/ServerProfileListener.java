/*
 * Reacts to server profile events by keeping each deployment group's list of profile names in
 * step, saving changed groups and refreshing the groups viewer when needed. Each event is then
 * forwarded to the listeners registered for that one profile. Registrations live in a static map
 * shared by every instance, and the static synchronized methods guard it with the class lock.
 * Dispatch runs over a copy taken under that lock, so listeners can register or unregister while
 * an event is being delivered.
 */
package com.ibm.datatools.deployment.manager.ui.view.listener;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;
import com.ibm.datatools.server.profile.framework.core.listeners.IServerProfileListener;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.widgets.Display;

public class ServerProfileListener implements IServerProfileListener {

	/**
	 * The map is keyed by the profile object, so lookups depend on IServerProfile's equals and
	 * hashCode. Entries are never removed, even when their set becomes empty.
	 */
	protected static Map<IServerProfile, Set<IServerProfileListener>> serverProfileListenerMap = new HashMap<IServerProfile, Set<IServerProfileListener>>();

	@Override
	public void serverProfileAdded(IServerProfile profile) {

		// A refresh is needed only if some group refers to the added profile by name. The break
		// after the first match queues at most one refresh.
		for (IDeploymentGroup g : DeploymentGroupManager.getInstance()
				.getDeploymentGroups()) {
			if (g.getProfiles().contains(profile.getName())) {
				// asyncExec queues the refresh on the UI thread without waiting for it, so this
				// event handler does not block.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						DeploymentGroupsContentProvider.getInstance()
								.getViewer().refresh();
					}
				});
				break;
			}
		}

		fireServerProfileAdded(profile);
	}

	@Override
	public void serverProfileChanged(IServerProfile profile) {
		fireServerProfileChanged(profile);
	}

	@Override
	public void serverProfileDeleted(IServerProfile profile) {

		// Every group that lists the deleted profile's name has that name removed and is saved by
		// its group name. No viewer refresh is queued here.
		for (IDeploymentGroup g : DeploymentGroupManager.getInstance()
				.getDeploymentGroups()) {
			if (g.getProfiles().contains(profile.getName())) {
				g.getProfiles().remove(profile.getName());
				DeploymentGroupManager.getInstance().saveDeploymentGroup(
						g.getName());
			}
		}

		fireServerProfileDeleted(profile);
	}

	@Override
	public void serverProfileRenamed(IServerProfile profile, String oldname) {
		for (IDeploymentGroup g : DeploymentGroupManager.getInstance()
				.getDeploymentGroups()) {
			// On a rename, the old name is replaced with the new one in each group that had it,
			// and that group is saved.
			if (g.getProfiles().contains(oldname)) {
				g.getProfiles().remove(oldname);
				g.getProfiles().add(profile.getName());
				DeploymentGroupManager.getInstance().saveDeploymentGroup(
						g.getName());
			}
		}

		fireServerProfileRenamed(profile, oldname);
	}

	/**
	 * The set for a profile is created on its first registration. A HashSet ignores a listener
	 * added twice for the same profile.
	 */
	public static synchronized void addServerProfileListener(
			IServerProfileListener listener, IServerProfile profile) {
		Set<IServerProfileListener> listeners = null;
		if (serverProfileListenerMap.containsKey(profile)) {
			listeners = serverProfileListenerMap.get(profile);
			assert (listeners != null);
		} else {
			listeners = new HashSet<IServerProfileListener>();
			serverProfileListenerMap.put(profile, listeners);
		}

		listeners.add(listener);
	}

	/**
	 * Removing from a profile that was never registered does nothing, and an emptied set stays in
	 * the map.
	 */
	public static synchronized void removeServerProfileListener(
			IServerProfileListener listener, IServerProfile profile) {
		if (serverProfileListenerMap.containsKey(profile)) {
			Set<IServerProfileListener> listeners = serverProfileListenerMap
					.get(profile);
			assert (listeners != null);
			listeners.remove(listener);
		}
	}

	/**
	 * Returns null when the profile has no entry. Otherwise it returns a fresh copy, so callers
	 * can iterate without holding the lock.
	 */
	private static synchronized Set<IServerProfileListener> copyListeners(
			IServerProfile profile) {
		Set<IServerProfileListener> listeners = serverProfileListenerMap.get(profile);
		return listeners == null ? null : new HashSet<IServerProfileListener>(listeners);
	}

	/**
	 * Listeners are called outside the lock, in HashSet order, which is unspecified.
	 */
	protected void fireServerProfileAdded(IServerProfile profile) {
		Set<IServerProfileListener> listeners = copyListeners(profile);
		if (listeners != null) {
			assert (listeners != null);

			for (IServerProfileListener listener : listeners)
				listener.serverProfileAdded(profile);
		}
	}

	protected void fireServerProfileChanged(IServerProfile profile) {
		Set<IServerProfileListener> listeners = copyListeners(profile);
		if (listeners != null) {
			assert (listeners != null);

			for (IServerProfileListener listener : listeners)
				listener.serverProfileChanged(profile);

		}
	}

	protected void fireServerProfileDeleted(IServerProfile profile) {
		Set<IServerProfileListener> listeners = copyListeners(profile);
		if (listeners != null) {
			assert (listeners != null);

			for (IServerProfileListener listener : listeners)
				listener.serverProfileDeleted(profile);

		}
	}

	protected void fireServerProfileRenamed(IServerProfile profile,
			String oldName) {
		// The listener lookup uses the profile object itself, not the old name, so only listeners
		// registered against this profile object are notified.
		Set<IServerProfileListener> listeners = copyListeners(profile);
		if (listeners != null) {
			assert (listeners != null);

			for (IServerProfileListener listener : listeners)
				listener.serverProfileRenamed(profile, oldName);

		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// The shared static map is left intact, since other instances and static calls still use it.
	}
}
