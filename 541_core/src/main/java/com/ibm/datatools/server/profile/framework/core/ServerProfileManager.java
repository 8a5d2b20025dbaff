package com.ibm.datatools.server.profile.framework.core;

import com.ibm.datatools.server.profile.framework.core.listeners.IServerProfileListener;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkPackage;
import com.ibm.datatools.server.profile.framework.core.util.ServerProfileUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.osgi.util.NLS;

/**
 * This is a singleton manager for Server Profiles.  It manages the Server Profiles
 * objects and their persistence.
 * 
 **/
public class ServerProfileManager  {
	
	/** The singleton instance */
    private static ServerProfileManager eINSTANCE;

    /** The map that stores all of the workspace's profile objects (IServerProfile) and their names */
	private Map<String, IServerProfile> profiles = new HashMap<String, IServerProfile>();
	
    /** The server profile extension string - the most important part of the name by which the File can be found*/
    public static final String PROFILE_EXTENSION_ID = ".serverProfile"; //$NON-NLS-1$

    /** the collection of profile listeners */
    protected Set<IServerProfileListener> serverProfileListeners;

    /** The folder to write the persisted Profile objects */
    private File workingFolder = null;

    /**
     * Creates a new Manager
     * 
     * @param workingFolder folder in which to keep server profiles
     */
	private ServerProfileManager(File workingFolder) {
		// The folder must exist already, since profiles are read from it straight away in init.
		Assert.isNotNull(workingFolder);
		Assert.isTrue(workingFolder.exists());
		this.workingFolder = workingFolder;
	}
	
    /**
     * Initialize will create the single instance. <br>
     * It must be called exactly once (you should do this during plugin activation.)
     * 
     * @param workingFolder - the folder to store the workspace's profiles. Must exist.
     */
    public static void init(File workingFolder) {
        // Each call replaces the singleton and reloads every profile from disk, so listeners on
        // the old instance are dropped.
        synchronized (ServerProfileManager.class) {
    			eINSTANCE = new ServerProfileManager(workingFolder);
    			eINSTANCE.loadProfiles();
    	}
    }
    
    /**
     * Initialize the manager using default location
     */
    protected static void init() {
    	// Uses the bundle's state location, so the activator must have started before the first
    	// getInstance call.
    	File folder = Activator.getDefault().getStateLocation().toFile();
    	init(folder);
    }
 
    /**
     * @return the single instance
     */
    public static synchronized ServerProfileManager getInstance() {
        // This check runs under the class lock, so only one instance is built and loaded.
        if (eINSTANCE == null) {
        	ServerProfileManager.init();
        }
        return eINSTANCE;
    }
    
	/**
	 * Load profiles found in the working folder
	 */
    private void loadProfiles() {
		// Fails loudly if the path is a file rather than a folder, instead of quietly loading
		// nothing.
		if (!workingFolder.isDirectory()) {
			throw new IllegalStateException(NLS.bind(ServerProfileFrameworkMessages.ServerProfileManager_FILE_NOT_A_FOLDER, workingFolder.getAbsolutePath()));
		}
		
	    FilenameFilter xmlFilenameFilter = new FilenameFilter() {
	        public boolean accept(File dir, java.lang.String name) {
	            // Only files named with the .serverProfile suffix are loaded.
	            return name.endsWith(PROFILE_EXTENSION_ID);
	        }
	    };

        File[] files = workingFolder.listFiles(xmlFilenameFilter);
        IServerProfile profile = null;
        if (files != null) 
        for (File file:files) {
            // Files that fail to load return null and are skipped. If two files hold the same
            // profile name, the one read later replaces the earlier one in the map.
            profile = ServerProfilePersistence.loadServerProfileFromFile(file);
            if (profile != null) {
            	// compute the valid state
            	ServerProfileUtil.getInstance().computeAndSetIsValid(profile);
                profiles.put(profile.getName(), profile);
            }
        }
    }

    /**
     * @return a List of all Server Profile objects
     */
    public List<IServerProfile> getProfiles() {
        // Returns a new list, so callers can change it without touching the map.
        List<IServerProfile> list = new ArrayList<IServerProfile>();
        list.addAll(profiles.values());
        return list;
    }
    
    /**
     * Access all Server Profile objects with the given name.  This is guaranteed to be
     * 0 or 1.
     * 
     * @param profileName the name
     * @return the profile or NULL if it cannot be found.
     */
    public IServerProfile getProfile(String profileName) {
        if (profiles.containsKey(profileName)) {
            return profiles.get(profileName);
        }
        return null;
    }    
    
    /**
     * Convenience method that collects server profiles that reference this connection profile name.
     * 
     * @param connectionProfileName the name of a connection profile
     * @return a List of ServerProfiles that reference this connection profile, or null if there are none.
     */
    public List<IServerProfile> getProfilesByConnectionProfileName(String connectionProfileName) {
        List<IServerProfile> foundProfiles = new ArrayList<IServerProfile>();
        List<IServerProfile> serverProfiles = getProfiles();
        if (serverProfiles != null) {
        	for (IServerProfile aServerProfile:serverProfiles) {
        		// Throws NullPointerException if a stored profile has a null connection profile
        		// name.
        		if (aServerProfile.getConnectionProfileName().equals(connectionProfileName)) {
        			foundProfiles.add(aServerProfile);
        		}
        	}
        }
        // An empty result becomes null, so callers must test for null rather than for an empty
        // list.
        if (foundProfiles.size() == 0) {
        	foundProfiles = null;
        }
        return foundProfiles;
    }
    
    /**
     * Create a ServerProfile. This will always save the Server Profile to disk
     * 
     * @param profile
     */
    public synchronized void createProfile(IServerProfile profile) {
        // check for duplicates
        if (profiles.containsKey(profile.getName())) {
        	// Duplicate names are only logged, not thrown, so callers cannot tell from the return
        	// value that nothing was created.
        	Throwable throwable = new Throwable(NLS.bind(ServerProfileFrameworkMessages.ServerProfileManager_PROFILE_ALREADY_EXISTS_WITH_SAME_NAME,profile.getName()));
        	Activator.getDefault().writeLog(IStatus.ERROR,0,throwable.getMessage(),throwable);
        	return;          
        }
        
		// compute the validity
    	try {
    		ServerProfileUtil.getInstance().computeAndSetIsValid(profile);
    		// Saved before it is put into the map, so a failed write leaves the map unchanged and
    		// sends no event.
    		saveProfile(profile);
    		profiles.put(profile.getName(), profile);

            // signal the event
            fireNotifyAdded(profile);
        } catch (IOException e) {
        	Activator.getDefault().writeLog(IStatus.ERROR,0,e.getMessage(),e);            
        }
    }

    /**
     * Update the given profile object in place.
     *  
     * @param profile
     * @throws IOException
     */
    public void updateProfile(IServerProfile profile) throws IOException {
        // The file path is built from the profile name, for example folder/abc.serverProfile for
        // the name abc.
        String filename = workingFolder.getAbsolutePath().concat(File.separator).concat(profile.getName()).concat(ServerProfileManager.PROFILE_EXTENSION_ID);
        saveProfile(profile, filename);
        fireNotifyChanged(profile);
    }
    
    /**
     * Save a profile object to its current location.
     * 
     * @param profile
     * @throws IOException
     */
    public void saveProfile(IServerProfile profile) throws IOException {
        // Same path rule as updateProfile; saving does not fire an event.
        String filename = workingFolder.getAbsolutePath().concat(File.separator).concat(profile.getName()).concat(ServerProfileManager.PROFILE_EXTENSION_ID);
        saveProfile(profile, filename);
    }
    
    /**
     * Store the given profile object in the given file. <br>
     * Create the file if it does not exist.  If the file already exists, the profile's
     * own resource is saved, or a free file name is used.
     * 
     * @param profile
     * @param filename the name of the file to write.  Must be absolute path.
     * @throws IOException if there are issues with the write.
     */
    public void saveProfile(IServerProfile profile, String filename)
            throws IOException {
        saveProfile(profile, filename, false);
    }
    
    /**
     * Store the given profile object in the given file. <br>
     * Create the file if it does not exist, overwrite if it does, depending on <br>
     * the value of the boolean argument.
     * 
     * @param profile
     * @param filename the name of the file to write.  Must be absolute path.
     * @param overwrite if true, it will force an over-write
     * @throws IOException if there are issues with the write.
     */
    public void saveProfile(IServerProfile profile, String filename, boolean overwrite)
            throws IOException {

        // The new file to save to
        File newFile = new File(filename);
        // Saving relies on EMF: profile is an EObject whose resource decides where it is stored.
        Resource res = null;

        // An existing file is overwritten only when asked. Otherwise the profile's own resource is
        // saved, or a free name is tried.
        if (newFile.exists() && !overwrite) {
            if (profile.eResource() != null) {
            	// simply save the same resource
                res = ((Resource) profile.eResource());
                // Saves the loaded resource wherever it lives, which may not be the filename
                // passed in.
                res.save(null);
            } else {
            	// locate a file name that is free
                String nameWithoutExtension = filename.substring(0,
                        filename.lastIndexOf("."));
                // lastIndexOf finds the extension's dot. A name without a dot makes substring
                // throw StringIndexOutOfBoundsException.
                String extension = filename.substring(filename.lastIndexOf("."));
                // "_1" is added again on each clash, so x.serverProfile leads to
                // x_1.serverProfile, then x_1_1.serverProfile. The loader still finds these files
                // because the suffix is kept.
                String newName = nameWithoutExtension.concat("_1").concat(
                        extension);
                saveProfile(profile, newName);
            }
        } else {
        	// no conflict.
            ResourceSet resourceSet = new ResourceSetImpl();
            // The "*" key lets every file extension, including .serverProfile, be read as XMI.
            resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
                    .put("*", new XMIResourceFactoryImpl());
            // Registers the package under its namespace URI so the XMI can be resolved when it is
            // read back.
            resourceSet.getPackageRegistry().put("http:///com/ibm/datatools/server/profile/framework/core/serverProfileFramework.ecore",
                    ServerProfileFrameworkPackage.eINSTANCE);

            URI uri = URI.createFileURI(filename);
            res = resourceSet.createResource(uri);
            // Adding the profile to a new resource takes it out of any resource it belonged to
            // before.
            res.getContents().add(profile);
            res.save(null);
        }
    }
    
    /**
     * Remove the profile from the workspace.  It will also delete the file.
     * 
     * @param profile
     */
    public void deleteProfile(IServerProfile profile) {
        // This is the same lock used by the synchronized methods, which lock the
        // manager instance.
        synchronized (this) {
            profiles.remove(profile.getName());
        }
        
        // The file to delete is found from the profile's current name, so the name must not change
        // between removing and deleting.
        deleteProfileFromDisk(profile);
        fireNotifyDeleted(profile);
    }

    /*
     * Internal routine - delete server profile from disk
     */
    protected void deleteProfileFromDisk(IServerProfile profile) {
        File profileFile = new File(workingFolder
				.getAbsolutePath().concat(File.separator).concat(
						profile.getName()).concat(
						ServerProfileManager.PROFILE_EXTENSION_ID));            
		// A file that is already gone counts as success; only a failed delete is logged.
		if (profileFile.exists() && !profileFile.delete()) {
			Throwable throwable = new Throwable(NLS.bind(ServerProfileFrameworkMessages.ServerProfileManager_FILE_COULD_NOT_BE_DELETED,profileFile.getName()));
        	Activator.getDefault().writeLog(IStatus.ERROR,0,throwable.getMessage(),throwable);            
		}
    }
            
    /**
     * Check if profile exists or not
     * 
     * @param profileName
     * @return true if profile with name exists in profile manager
     */
    public boolean checkProfileExists(String profileName){
    	if(getProfile(profileName) != null){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Rename the server profile.  Change the filename associated with it on disk.
     * Errors while adding or saving the renamed profile are logged.
     * 
     * @param profile the profile to change
     * @param newName the new name.
     */
    public synchronized void renameProfile(IServerProfile profile, String newName) {
        String oldname = profile.getName();
		// A copy is renamed, so the old object keeps its name for removing and deleting below.
		IServerProfile newprofile = (IServerProfile) EcoreUtil.copy(profile);
		newprofile.setName(newName);
		// save profile
		try {
			ServerProfileUtil.getInstance().computeAndSetIsValid(newprofile);
			// If newName is already in use, this throws. The error is logged and the old profile
			// is kept.
			addProfileToMap(newprofile);
			saveProfile(newprofile);
		} catch (Exception e) {
			Activator.getDefault().writeLog(IStatus.ERROR,0,e.getMessage(),e);            
			return;
		}
         
        // remove old profile and delete
        IServerProfile oldprofile = profiles.remove(oldname);
        // If the old name was not in the map, oldprofile is null and this throws
        // NullPointerException.
        deleteProfileFromDisk(oldprofile);

        fireNotifyRenamed(newprofile, oldname);
    }
    /**
	 * Internal routine - remove from the map of Profile objects
	 * 
	 * @param profileName
	 * @return the removed profile
	 * @throws IllegalStateException if no profile exists under that name
	 */
    protected synchronized IServerProfile removeProfileFromMap(String profileName) {
        // Unlike the plain map remove, a missing name throws here.
        if (!profiles.containsKey(profileName)) {
            throw new IllegalStateException(NLS.bind("Server Profile ''{0}'' does not exist.",profileName));
        }
        return profiles.remove(profileName);
    }
    
	/**
	 * Internal routine - add to the map of Server Profile Objects
	 * 
	 * @param profile
	 */
    protected synchronized void addProfileToMap(IServerProfile profile) {
        if (profiles.containsKey(profile.getName())) {
            throw new IllegalStateException(NLS.bind(ServerProfileFrameworkMessages.ServerProfileManager_PROFILE_ALREADY_EXISTS_WITH_SAME_NAME,profile.getName()));
        }
        profiles.put(profile.getName(), profile);
    }
    
    /**
     * Compute a unique profile name for use when a new Server Profile needs to be created
     * 
     * @return the unique name
     */
    public synchronized String getWorkspaceUniqueProfileName() {
    	// Gives the prefix followed by the first free number, for example the prefix plus 1 if
    	// that name is unused.
    	return getUniqueKeyName(ServerProfileFrameworkMessages.ServerProfileManager_generatedProfileNamePrefix, profiles.keySet()); 
    }
 
    public String getUniqueKeyName(String generatedPrefix) {
    	return getUniqueKeyName(generatedPrefix, profiles.keySet());
    }
    
    /**
     * Numbers start at 1. The replace overwrites only as many characters as the new number has.
     */
    public String getUniqueKeyName(String generatedPrefix, Set<String> keys) {
		StringBuffer testName = new StringBuffer();
		int suffix = 1;
		testName.append(generatedPrefix);
		testName.append(suffix);
		// This loop applies the same rule to any set of keys, not just the profile names.
		while (keys.contains(testName.toString())) {
			String suffixString = java.lang.Integer.toString(suffix++);
			testName.replace(generatedPrefix.length(), generatedPrefix.length() + suffixString.length(), suffixString);
		}
		return testName.toString();
    }
    
    /**
     * Compute whether the profile is invalid.  This uses the current database
     * server Profile info and this IServerProfile object to determine if it is still valid.
     * 
     * 
     * @param connectionProfileName the name of the connection profile that has changed its state
     */
    public void computeValidStateChange(String connectionProfileName) {
    	List<IServerProfile> serverProfiles = getProfilesByConnectionProfileName(connectionProfileName);
        if (serverProfiles != null) {
        	for (IServerProfile serverProfile:serverProfiles) {
        		// compute the validity
        		// if the state has changed, notify listeners to act on this
        		if (ServerProfileUtil.getInstance().computeAndSetIsValid(serverProfile)) {
        		    fireNotifyChanged(serverProfile);
        		}
        	}
        }
    }
    
    //////  event listener methods  /////
    
    public void addServerProfileListener(IServerProfileListener listener) {
        // The set is created lazily on the first add; each fire method treats null as having no
        // listeners.
        if (serverProfileListeners == null) {
        	serverProfileListeners = new HashSet<IServerProfileListener>();
        }
        serverProfileListeners.add(listener);
    }

    public void removeServerProfileListener(IServerProfileListener listener) {
        // Does nothing if no listener was ever added.
        if (serverProfileListeners != null && serverProfileListeners.contains(listener)) {
        	serverProfileListeners.remove(listener);
        }
    }

    /**
     * Listeners run on the caller's thread. If a listener adds or removes listeners during the
     * loop, it throws ConcurrentModificationException.
     */
    protected void fireNotifyRenamed(IServerProfile renamedProfile, String oldname) {
        if (serverProfileListeners != null) {
            for (IServerProfileListener aListener:serverProfileListeners) {
                aListener.serverProfileRenamed(renamedProfile, oldname);
            }
        }
    }

    protected void fireNotifyAdded(IServerProfile addedProfile) {
        if (serverProfileListeners != null) {
            for (IServerProfileListener aListener:serverProfileListeners) {
                aListener.serverProfileAdded(addedProfile);
            }
        }
    }

    protected void fireNotifyChanged(IServerProfile changedProfile) {
        if (serverProfileListeners != null) {
            for (IServerProfileListener aListener:serverProfileListeners) {
                aListener.serverProfileChanged(changedProfile);
            }
        }
    }

    protected void fireNotifyDeleted(IServerProfile deletedProfile) {
        if (serverProfileListeners != null) {
            for (IServerProfileListener aListener:serverProfileListeners) {
                aListener.serverProfileDeleted(deletedProfile);
            }
        }
    }
}
