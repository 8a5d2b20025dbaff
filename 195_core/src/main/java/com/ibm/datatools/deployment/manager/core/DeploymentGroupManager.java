package com.ibm.datatools.deployment.manager.core;

import com.ibm.datatools.deployment.manager.core.events.DeploymentManagerEvents;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.ModelFactory;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

/**
 * Class DeploymentGroupManager manages load/save/add/modify/delete operations on IDeploymentGroup
 * objects. It also maintains the in-memory cache of all deployment groups.
 * <p>
 * On load, it scans the "deploygroup" files in the base folder provided while the manager is
 * initialized and loads them up in memory. When deployment results files are found in the same
 * folder - they are ignored. Care should be taken to ensure the .deployresult files are placed in a
 * different folder.
 * <p>
 * <b>Note:</b> The initialization method of a DeploymentGroupManager object expects the
 * {@link File} object to point to a folder that exists.
 * 
 */
public class DeploymentGroupManager {

	/**
	 * singleton reference to manager instance
	 */
	private static DeploymentGroupManager INSTANCE;

	/**
	 * HashMap maintaining group names and corresponding {@link IDeploymentGroup} instances
	 */
	private HashMap<String, IDeploymentGroup> groups;

	/**
	 * .deploygroup file extension
	 */
	public static final String DEPLOYMENT_GROUP_FILE_EXTENSION = ".deploygroup"; //$NON-NLS-1$

	/**
	 * working folder for manager
	 */
	private File workingFolder = null;

	/**
	 * private constructor
	 * 
	 * @param aWorkingFolder
	 *            deployment group definition file folder
	 */
	private DeploymentGroupManager(File aWorkingFolder) {
		// Eclipse Assert throws on a null or nonexistent folder, so a failed init never assigns
		// INSTANCE and any previous instance stays in place. An existing plain file passes here
		// and is rejected later, during loading.
		workingFolder = aWorkingFolder;
		Assert.isNotNull(workingFolder);
		Assert.isTrue(workingFolder.exists());
	}

	/**
	 * static initializer for the manager; replaces any existing instance
	 * 
	 * @param baseFolder
	 *            working folder for the manager
	 */
	public static void init(File baseFolder) {
		// INSTANCE is assigned before loading starts. A getInstance call made while loading, for
		// example from a save-event listener, therefore gets this instance and does not start a
		// second init.
		synchronized (DeploymentGroupManager.class) {
			INSTANCE = new DeploymentGroupManager(baseFolder);
			INSTANCE.loadDeploymentGroups();
		}
	}

	/**
	 * static initializer for the manager, using the plugin state location as working folder
	 */
	private static void init() {
		// This relies on the plugin being started. getDefault returns null before start and after
		// stop.
		File stateFolder = DeploymentManagerActivator.getDefault().getStateLocation().toFile();
		init(stateFolder);
	}

	/**
	 * Method to get the singleton reference to manager
	 * 
	 * @return the manager instance
	 */
	public static DeploymentGroupManager getInstance() {
		// This check is not synchronized. The first caller to find no instance builds one from the
		// plugin state location.
		if (INSTANCE == null) {
			init();
		}
		return INSTANCE;
	}

	/**
	 * load up all the deployment groups in the working folder
	 * 
	 * @throws IllegalStateException
	 */
	private void loadDeploymentGroups() {
		// The folder exists, since the constructor asserted it, but it may be a plain file. The
		// path is prefixed to the message, not bound into it. INSTANCE has already been assigned
		// when this throws.
		if (workingFolder.isDirectory() == false) {
			// throw exception here
			throw new IllegalStateException(
					workingFolder.getAbsolutePath() + DeploymentResourceLoader.DEPLOYMENT_PATH_IS_NOT_A_FOLDER);
		}
		FilenameFilter filter = new FilenameFilter() {

			/*
			 * (non-Javadoc)
			 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
			 */
			public boolean accept(File dir, String name) {
				// The match is case-sensitive and covers group files only. ".deployresult" files
				// and "_results" folders are skipped.
				return name.endsWith(DEPLOYMENT_GROUP_FILE_EXTENSION);
			}
		};
		File[] files;
		Set<String> profilesNotFound = new HashSet<String>();
		// If two files hold groups with the same name, the one listed later replaces the earlier
		// one in the map.
		for (File file : files = workingFolder.listFiles(filter)) {

			IDeploymentGroup group = DeploymentManagerPersistence.loadDeploymentGroupFromFile(file);
			// Validation can rewrite the group's file before the group is cached. Missing names go
			// into a set, so a profile missing from several groups is logged once.
			if (group != null) {
				profilesNotFound.addAll(validateServerProfiles(group));
				getGroups().put(group.getName(), group);
			}

		}

		// One warning lists every missing profile across all loaded groups.
		if (!profilesNotFound.isEmpty()) {
			DeploymentManagerActivator
			.writeLog(
					IStatus.WARNING,
					0,
					NLS
					.bind(
							DeploymentResourceLoader.DeploymentGroupManager_REFERENCED_PROFILES_NOT_FOUND,
									profilesNotFound
							.toString()), null);
		}
	}

	/**
	 * validate if all profiles referenced by the group are available.
	 * 
	 * @param group
	 * @return the names of the profiles that were not found
	 */
	private List<String> validateServerProfiles(IDeploymentGroup group) {
		// Missing names are collected first and removed in a second pass, so the profile list is
		// not changed while it is being iterated.
		List<String> profilesNotFound = new ArrayList<String>();
		for (String pname : group.getProfiles()) {
			if (!ServerProfileManager.getInstance().checkProfileExists(pname)) {
				profilesNotFound.add(pname);
			}
		}
		if (!profilesNotFound.isEmpty()) {
			// remove profiles not found from group and save group
			for (String pname : profilesNotFound) {
				group.getProfiles().remove(pname);
			}
			// The file is rewritten and a save event fires only when at least one profile was
			// dropped.
			saveDeploymentGroup(group);
			return profilesNotFound;
		}

		return profilesNotFound;
	}

	/**
	 * save the named group to disk
	 * 
	 * @param groupName
	 *            A {@link String} name of the group to save
	 */
	public void saveDeploymentGroup(String groupName) {

		// An unknown name is ignored, with no log entry.
		if (getInstance().getGroups().containsKey(groupName)) {
			saveDeploymentGroup(getInstance().getGroups().get(groupName));
		}
	}

	/**
	 * Method to save the {@link IDeploymentGroup} object to disk. If the group was created in
	 * memory, then a new file is created for it in the working folder.
	 * 
	 * @param group
	 *            {@link IDeploymentGroup} object to save
	 */
	private void saveDeploymentGroup(IDeploymentGroup group) {

		// A group that has a resource is saved back to that resource's own file. That file keeps
		// its original name even if the group's name has changed, which is why renaming detaches
		// the group first.
		if (group.eResource() != null) {
			try {
				group.eResource().save(null);
			} catch (IOException e) {
				DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, DeploymentResourceLoader.DEPLOYMENT_FAILED_TO_SAVE_DEPLOYMENT_GROUP, e);
			}
		} else {
			// A group with no resource gets the file "<workingFolder>/<name>.deploygroup", for
			// example "nightly.deploygroup" for a group named "nightly". An existing file is not
			// overwritten; only an error is logged. The save attaches the group to a resource, so
			// later saves take the branch above.
			String filename = null;

			// new object created in memory
			File newFile = new File(workingFolder.getAbsolutePath() + File.separator + group.getName()
					+ DEPLOYMENT_GROUP_FILE_EXTENSION);
			filename = newFile.getAbsolutePath();

			DeploymentManagerPersistence.saveDeploymentGroupToFile(group, filename);
		}
		// The save event fires in both branches, even when the save itself failed and was only
		// logged.
		List<IDeploymentGroup> list = new ArrayList<IDeploymentGroup>();
		list.add(group);
		DeploymentManagerEvents.triggerSaveEvent(list);
	}

	/**
	 * Export a deployment group to the target filename location specified
	 * 
	 * @param group
	 *            A {@link IDeploymentGroup} object to export
	 * @param filename
	 *            A {@link String} representing the full path and name of file to export group to
	 * @param overwrite
	 *            A {@link boolean} true to overwrite an existing file
	 */
	public void exportDeploymentGroup(IDeploymentGroup group, String filename, boolean overwrite) {

		// make a copy of the object
		IDeploymentGroup copyGroup = (IDeploymentGroup) EcoreUtil.copy(group);

		// The copy is what gets saved. Adding the managed group itself to a new resource would
		// detach it from its own file.
		DeploymentManagerPersistence.saveDeploymentGroupToFile(copyGroup, filename, overwrite);

	}

	/**
	 * @return the groups HashMap
	 */
	protected HashMap<String, IDeploymentGroup> getGroups() {
		// The map is created lazily, so it is never null once accessed.
		if (groups == null) {
			groups = new HashMap<String, IDeploymentGroup>();
		}
		return groups;
	}

	/**
	 * Method to return all managed deployment groups
	 * 
	 * @return a new {@link List} of all IDeploymentGroup objects
	 */
	public List<IDeploymentGroup> getDeploymentGroups() {
		List<IDeploymentGroup> list = new ArrayList<IDeploymentGroup>();
		// This returns a snapshot. Adding to or removing from the list does not change the managed
		// groups.
		list.addAll(getInstance().getGroups().values());
		return list;
	}

	/**
	 * @param groupName
	 *            A {@link String} of the group to return
	 * @return a IDeploymentGroup or null if there was no object found with the name
	 */
	public IDeploymentGroup getDeploymentGroup(String groupName) {
		IDeploymentGroup group = null;
		if (getInstance().getGroups().containsKey(groupName)) {
			group = getInstance().getGroups().get(groupName);
		}
		return group;
	}

	/**
	 * Create a new IDeploymentGroup and add it to the internal list of managed deployment groups
	 * 
	 * @param groupName
	 *            A {@link String} of group name
	 * @param profiles
	 *            A {@link List<String>} of profile names
	 * @param artifacts
	 *            A {@link List<IDeployArtifact>} of artifacts
	 * @return the newly created group object
	 */
	public IDeploymentGroup createDeploymentGroup(String groupName, List<String> profiles,
			List<IDeployArtifact> artifacts) {

		IDeploymentGroup newGroup = ModelFactory.eINSTANCE.createIDeploymentGroup();
		newGroup.setName(groupName);
		newGroup.getProfiles().addAll(profiles);
		newGroup.getArtifacts().addAll(artifacts);
		newGroup.setIsContinueOnError(CONTINUE_ON_ERROR_DEFAULT_VALUE);

		// update caches
		addGroupToMap(newGroup);
		// This runs only after addGroupToMap accepted the name. A duplicate throws
		// IllegalStateException first, so no file is written for it.
		saveDeploymentGroup(newGroup);

		return newGroup;
	}
	
	/**
	 * default value to be assigned for the attribute "Continue on Error"
	 */
	private final boolean CONTINUE_ON_ERROR_DEFAULT_VALUE = true;

	/**
	 * Delete a deployment group and it's associated results. Also deletes the result files.
	 * 
	 * @param group
	 *            {@link IDeploymentGroup} to delete
	 */
	public void deleteDeploymentGroup(IDeploymentGroup group) {

		// First remove the group and all it's associated results from memory

		// get all results for the group
		IDeploymentResult[] results = {};
		// The results are copied into an array before any are deleted, so the registry's
		// collection is not iterated while it changes.
		results = DeploymentResultsRegistry.getInstance().getGroupDeploymentResults(group).toArray(results);

		for (IDeploymentResult res : results) {
			DeploymentResultsRegistry.getInstance().deleteDeploymentResult(res);

		}

		// remove the group from the list in memory
		synchronized (groups) {
			// The group leaves memory before the file is deleted, so it stays removed even when
			// deleting the file fails.
			groups.remove(group.getName());
		}

		// Delete group definition file
		File groupFile = new File(workingFolder.getAbsolutePath() + File.separator + group.getName()
				+ DEPLOYMENT_GROUP_FILE_EXTENSION);
		if (group.eResource() != null && group.eResource().getURI() != null && group.eResource().getURI().isFile()) {
			groupFile = new File(group.eResource().getURI().toFileString());
		}

		String errorMsg = DeploymentResourceLoader.DEPLOYMENT_FAILED_TO_DELETE_FILE;

		// The path is the group's own resource file, or else is built from the group's current
		// name. A missing file is not an error; only a failed delete of an existing file is logged.
		if (groupFile.exists() && groupFile.delete() == false) {
			DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, NLS.bind(errorMsg, groupFile.getAbsolutePath()), null);
		}

	}

	/**
	 * Method to check if deployment group is already defined.
	 * 
	 * @param groupName
	 *            The {@link String} name of group to check for
	 * @return true if the deploy group already exists
	 */
	public boolean checkGroupExists(String groupName) {
		if (getDeploymentGroup(groupName) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Method to rename an existing deployment group. The group and its associated deployment
	 * results are deleted, then the group is saved again under the new name.
	 * 
	 * @param group
	 *            the {@link IDeploymentGroup} to rename
	 * @param newName
	 *            the new {@link String} name of the group
	 */
	public void renameDeploymentGroup(IDeploymentGroup group, String newName) {
		// The order matters. Deleting first frees the old name in the map and removes the old file
		// and results. EcoreUtil.remove then detaches the group so that the save creates
		// "<newName>.deploygroup" instead of rewriting the old file. If newName is already taken by
		// another group, the method throws before anything is deleted.
		IDeploymentGroup existing = getInstance().getGroups().get(newName);
		if (existing != null && existing != group) {
			throw new IllegalStateException(NLS.bind(
					DeploymentResourceLoader.DEPLOYMENT_DEPLOYMENT_GROUP_ALREADY_EXISTS, newName));
		}
		deleteDeploymentGroup(group);
		EcoreUtil.remove(group); // remove from 1. Resource - if any 2. Old parent - if any
		group.setName(newName);
		getInstance().addGroupToMap(group);
		saveDeploymentGroup(group);
	}

	/**
	 * add a new IDeploymentGroup object to the group map
	 * 
	 * @param newGroup
	 * @throws IllegalStateException
	 *             If a group with the same name already exists
	 */
	protected void addGroupToMap(IDeploymentGroup newGroup) {
		// The check and the put share one lock, so two callers cannot both add the same name.
		synchronized (getGroups()) {
			// single check here to ensure state of data remains reliable
			if (getGroups().containsKey(newGroup.getName())) {
				throw new IllegalStateException(NLS.bind(
						DeploymentResourceLoader.DEPLOYMENT_DEPLOYMENT_GROUP_ALREADY_EXISTS, newGroup.getName()));
			}
			getGroups().put(newGroup.getName(), newGroup);
		}
	}

	/**
	 * Create a new group based on existing definition - may be from another source. If the object
	 * is already part of a resource, then the method will copy it before use.
	 * 
	 * @param newGroup
	 *            the new {@link IDeploymentGroup} to use for creating the group
	 */
	public void createDeploymentGroup(IDeploymentGroup newGroup) {

		// check if the group is actually part of an EMF resource - then copy the object
		if (newGroup.eResource() != null) {
			// The original stays in its resource. The copy has no resource, so saving it creates a
			// new file named after the group.
			newGroup = (IDeploymentGroup) EcoreUtil.copy(newGroup);
		}

		// update caches
		getInstance().addGroupToMap(newGroup);
		getInstance().saveDeploymentGroup(newGroup);

	}

	/**
	 * Method returns a Unique deployment group name selected from a default name prefix
	 * 
	 * @return the unique default group name
	 */
	public String getWorkspaceUniqueDeploymentGroupName() {
		// The existing names are passed in so the generated name differs from every managed group.
		return ServerProfileManager.getInstance().getUniqueKeyName(DeploymentResourceLoader.GENERATED_DEPLOYMENT_GROUP_NAME_PREFIX, getGroups().keySet());
	}

	/**
	 * Gets the working folder for this manager.
	 * 
	 * @return the workingFolder, which cannot be null.
	 */
	public File getWorkingFolder() {
		return workingFolder;
	}

}
