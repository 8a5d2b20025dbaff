package com.ibm.datatools.server.profile.framework.core;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkPackage;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.osgi.util.NLS;

/**
 * Utilities to load and save server profiles
 * 
 * 
 **/
public class ServerProfilePersistence {
    
	/**
	 * Utility method to read a ServerProfile from a File location. If it cannot read
	 * the file for some reason, it will return null But it will also write to the Eclipse
	 * log not modal dialog.
	 * 
	 * @param file
	 * @return an IServerProfile object or null
	 */
    public static IServerProfile loadServerProfileFromFile(File file) {
        // A missing file returns null without writing to the log.
        IServerProfile profile = null;
        if (file.exists()) {
            ResourceSet rset = createResourceSet();
            
            URI uri = URI.createFileURI(file.getAbsolutePath());
            // A parse failure throws from getResource here, outside the try, so it reaches the
            // caller and is not logged.
            Resource res = rset.getResource(uri, true);
            try {
                // An empty resource makes get(0) throw; this is caught and logged, and null is
                // returned.
                profile = (IServerProfile) res.getContents().get(0);
            } catch (Exception e) {
                Activator.getDefault().writeLog(Status.ERROR, 0, NLS.bind("Failed to load Server Profile ''{0}''.",file.getName()), e);
            }
        }
        return profile;
    }

    /**
     * Write the server profile object to the file. If it cannot write  the file for some
     * reason, it will write to the Eclipse log not modal dialog.
     * 
     * @param file
     * @param profile
     */
    public static void saveServerProfileToFile(File file, IServerProfile profile) {
        // This never overwrites; an existing file is only logged as an error.
        if (!file.exists()) {
            ResourceSet rset = createResourceSet();
            
            URI uri = URI.createFileURI(file.getAbsolutePath());
            Resource res = rset.createResource(uri);
            // Adding the profile moves it into this new resource, out of any resource it was in
            // before.
            res.getContents().add(profile);
            try {
                res.save(null);
            } catch (IOException e) {
                Activator.getDefault().writeLog(Status.ERROR, 0, NLS.bind("Failed to save Server Profile ''{0}''",profile.getName()), e);
            }
        } else {
            Activator.getDefault().writeLog(Status.ERROR, 0, NLS.bind("Error saving Server Profile ''{0}''. File already exists: {1}.",profile.getName(),file.getAbsolutePath()), null);
        }
    }

    /**
     * Create a ResourceSet for use
     * 
     * @return a ResourceSet for handling the Server Profile persistence
     */
    protected static ResourceSet createResourceSet() {
        // Each call gives a fresh set, so profiles loaded through separate calls share no
        // resources.
        ResourceSet rset = new ResourceSetImpl();
        rset.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
        rset.getPackageRegistry().put("http:///com/ibm/datatools/server/profile/framework/core/serverProfileFramework.ecore", ServerProfileFrameworkPackage.eINSTANCE);
        return rset;
    }
}
