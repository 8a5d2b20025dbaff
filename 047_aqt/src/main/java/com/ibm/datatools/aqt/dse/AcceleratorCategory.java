/*
 * Node for one database under AcceleratorRoot, holding that database's accelerators by name, its
 * stored-procedure interface version, an ATS flag and its administrative tasks. Mutators change
 * state under the object lock and fire INSERTED, DELETED or UPDATED events through AcceleratorRoot
 * only after releasing it. Static helpers find the connected profile for a database, and the z/OS
 * catalog database for a profile.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class AcceleratorCategory implements IAqtDseNode {
	private final IConnectionProfile mProfile;
	private final org.eclipse.datatools.modelbase.sql.schema.Database mDatabase;
	/**
	 * Keyed by accelerator name; Hashtable rejects null keys, so an accelerator with a null name
	 * throws NullPointerException on put.
	 */
	private final Hashtable<String, AbstractAccelerator> mChildren;
	private boolean mHasATS = false;
	private StoredProcVersion mStoredProcInterfaceVersion;
	private final boolean mNoStoredProcs;
	/** The database's administrative tasks by name (the scheduler's list, as last read). */
	private final Map<String, AdminTask> mAdminTasks = new LinkedHashMap<String, AdminTask>();

	public AcceleratorCategory(
			IConnectionProfile profile,
			org.eclipse.datatools.modelbase.sql.schema.Database db,
			StoredProcVersion version, boolean noStoredProcs) {
		// Profile and database must be non-null; the version may be null and can be set later.
		if (profile == null)
			throw new IllegalArgumentException(
					DSEMessages.AcceleratorCategory_ProfileCantBeNull);
		if (db == null)
			throw new IllegalArgumentException(
					DSEMessages.AcceleratorCategory_DatabaseCantBeNull);
		mDatabase = db;
		mProfile = profile;
		mStoredProcInterfaceVersion = version;
		mNoStoredProcs = noStoredProcs;

		mChildren = new Hashtable<String, AbstractAccelerator>();
	}

	public static IConnectionProfile findProfileFor(
			org.eclipse.datatools.modelbase.sql.schema.Database db) {
		// Only connected profiles are checked, and databases are compared by identity, so an equal
		// but distinct Database object does not match; null if none does.
		IConnectionProfile profiles[] = ProfileManager.getInstance()
				.getProfiles();
		for (IConnectionProfile profile : profiles) {
			if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				org.eclipse.datatools.modelbase.sql.schema.Database profileDB = ConnectionProfileUtility
						.getDatabase(profile);
				if (profileDB == db)
					return profile;
			}
		}
		return null;
	}

	public static ZSeriesCatalogDatabase findDbFor(IConnectionProfile profile) {
		// Returns null for a disconnected profile or when the profile's database is not a
		// ZSeriesCatalogDatabase.
		if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE)
			return null;
		final org.eclipse.datatools.modelbase.sql.schema.Database _db = ConnectionProfileUtility
				.getDatabase(profile);
		if (_db instanceof ZSeriesCatalogDatabase) {
			ZSeriesCatalogDatabase db = (ZSeriesCatalogDatabase) _db;
			return db;
		}
		return null;
	}

	public synchronized StoredProcVersion getStoredProcInterfaceVersion() {
		return mStoredProcInterfaceVersion;

	}

	public synchronized void setStoredProcInterfaceVersion(
			StoredProcVersion version) {
		mStoredProcInterfaceVersion = version;
	}

	public synchronized IConnectionProfile getProfile() {
		return mProfile;
	}

	public void addChild(AbstractAccelerator child) {
		synchronized (this) {
			// An accelerator whose name is already present replaces the earlier one, and only the
			// new one gets this category as parent.
			mChildren.put(child.getName(), child);
			child.setParent(this);
		}
		AcceleratorRoot.getInstance().fireChangeEvent(
				IAcceleratorModelListener.EventType.INSERTED,
				new AbstractAccelerator[] { child }, this);
	}

	public void addChildren(AbstractAccelerator[] children) {
		synchronized (this) {
			for (AbstractAccelerator child : children) {
				mChildren.put(child.getName(), child);
				child.setParent(this);
			}
		}
		// One INSERTED event covers the whole array; it is fired even for an empty array.
		AcceleratorRoot.getInstance().fireChangeEvent(
				IAcceleratorModelListener.EventType.INSERTED, children, this);
	}

	/**
	 * By convention, will return <code>null</code> when not an adapter of the specified type.
	 * 
	 * @param adapterType
	 *            The type of adapter required.
	 * @return The adapter or <code>null</code>.
	 */
	public Object getAdapter(Class adapterType) {
		return null;
	}

	public synchronized AbstractAccelerator[] getChildren() {
		return mChildren.values().toArray(
				new AbstractAccelerator[mChildren.size()]);
	}

	public synchronized String getName() {
		return mDatabase.getName();
	}

	public synchronized org.eclipse.datatools.modelbase.sql.schema.Database getParent() {
		return mDatabase;
	}

	public synchronized boolean hasATS() {
		return mHasATS;
	}

	public synchronized boolean hasChildren() {
		return !(mChildren.isEmpty());
	}

	public void removeChild(AbstractAccelerator child) {
		synchronized (this) {
			// Removal is by name; the parent is cleared only if it still points here, and the
			// DELETED event is fired even if the name was absent.
			mChildren.remove(child.getName());
			if (child.getParent() == this) {
				child.setParent(null);
			}
		}
		AcceleratorRoot.getInstance().fireChangeEvent(
				IAcceleratorModelListener.EventType.DELETED,
				new AbstractAccelerator[] { child }, this);
	}

	public void removeChildren(AbstractAccelerator[] children) {
		synchronized (this) {
			for (AbstractAccelerator child : children) {
				mChildren.remove(child.getName());
				if (child.getParent() == this) {
					child.setParent(null);
				}
			}
		}
		AcceleratorRoot.getInstance().fireChangeEvent(
				IAcceleratorModelListener.EventType.DELETED, children, this);
	}

	public synchronized AbstractAccelerator getChild(String key) {
		return mChildren.get(key);
	}

	public void setHasATS(boolean hasATS) {
		boolean changed = false;
		synchronized (this) {
			// Fires UPDATED only on a real change; setting the current value does nothing.
			if (hasATS != mHasATS) {
				// dirty the model
				mHasATS = hasATS;
				changed = true;
			}
		}
		if (changed)
			fireUpdated();
	}

	private void fireUpdated() {
		AcceleratorRoot root = AcceleratorRoot.getInstance();
		// The category is the changed node and the root is passed as the event's parent.
		root.fireChangeEvent(
				IAcceleratorModelListener.EventType.UPDATED,
				new IAqtDseNode[] { this }, root);
	}

	public IAqtDseNode getParentAqtNode() {
		// Always the root, whatever the database.
		return AcceleratorRoot.getInstance();
	}

	private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Northwind Ltd.\n" //$NON-NLS-1$
			+ "5697-DA7\n" //$NON-NLS-1$
			+ "(C) Copyright Northwind Ltd. 2010, 2017.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Northwind Ltd.\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$

	public boolean noStoredProcs() {
		return mNoStoredProcs;
	}


	/**
	 * Takes the scheduler's tasks as read (task name to AdminTask) in place of those held.
	 */
	public void setAdminTasks(Map<?, ?> adminTasks) {
		synchronized (this) {
			// The old tasks are dropped first; the keys of the given map are ignored and each task
			// is keyed by its own task name, and a null map leaves the category with no tasks.
			mAdminTasks.clear();
			if (adminTasks != null) {
				for (Object task : adminTasks.values()) {
					// A value of another type throws ClassCastException here, after the map has
					// already been cleared.
					AdminTask adminTask = (AdminTask) task;
					mAdminTasks.put(adminTask.getTaskName(), adminTask);
				}
			}
		}
		// UPDATED is fired on every call, even if the tasks did not change.
		fireUpdated();
	}

	public synchronized AdminTask[] getAllTasks() {
		return mAdminTasks.values().toArray(new AdminTask[mAdminTasks.size()]);
	}

	/**
	 * @return the tasks of a mart of an accelerator (their description names both)
	 */
	public synchronized AdminTask[] getAllTasksFor(String martName, String accelName) {
		List<AdminTask> result = new ArrayList<AdminTask>();
		for (AdminTask task : mAdminTasks.values()) {
			// Tasks with no MartTask type are skipped; the rest match when their description
			// equals the one built from the mart and accelerator names.
			MartTask type = MartTask.getTaskType(task);
			if (type != null && type.createDescription(martName, accelName).equals(task.getDescription())) {
				result.add(task);
			}
		}
		return result.toArray(new AdminTask[result.size()]);
	}

	public void addAdminTask(AdminTask task) {
		synchronized (this) {
			// A task with a name already held replaces the earlier one.
			mAdminTasks.put(task.getTaskName(), task);
		}
		fireUpdated();
	}

	public void removeAdminTask(String taskName) {
		synchronized (this) {
			mAdminTasks.remove(taskName);
		}
		// UPDATED is fired even when no task had that name.
		fireUpdated();
	}
}
