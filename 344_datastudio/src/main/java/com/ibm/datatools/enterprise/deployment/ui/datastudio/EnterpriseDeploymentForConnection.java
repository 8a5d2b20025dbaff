/*
 * Exports the workbench's connection profiles to a temporary directory, together with a properties
 * file that records the chosen import mode, and imports them back from a deployment directory. The
 * static initializer collects provider ids from connectionProfileFilter contributions, and
 * exportConnection drops profiles with those providers before saving. Unless passwords are to be
 * saved, it saves password-free copies made by withoutPasswords. exportToTempFile records the
 * tempFile and optionFile fields, which cleanTempFile later deletes, so cleanup belongs after an
 * export. importFromFile reads the mode from the option file, using 1 when that file is absent,
 * and importConnection maps the mode to one of the profile import calls.
 */
package com.ibm.datatools.enterprise.deployment.ui.datastudio;

import com.ibm.datatools.core.connection.ui.util.CoreConnectionProfileUtil;
import com.ibm.datatools.enterprise.deployment.ui.internal.ExportInfo;
import com.ibm.datatools.enterprise.deployment.util.AbstractEnterpriseDeploymentItem;
import com.ibm.datatools.enterprise.deployment.util.Util;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileMgmt;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.security.ICipherProvider;

public class EnterpriseDeploymentForConnection extends AbstractEnterpriseDeploymentItem
{
    /**
     * Exact name of the exported connection file; getConnectionFile matches it literally, and
     * because fileSuffix is empty the exported file carries this name unchanged.
     */
    private final String fileName = "DS_Connections";   
    
    /**
     * Written beside the connection file on export and looked up in the same directory on import.
     */
    private final String connectionOptionFileName = "connectionImportOption.properties";
    
    private final String fileSuffix = "";
    
    /**
     * Key under which the import mode is stored as a decimal string.
     */
    private final String connectionOptionKey="connectionImportType";

    /**
     * Set by exportToTempFile; cleanTempFile deletes it and then its parent, the temp directory.
     */
    private File tempFile;
    
    private File optionFile;


    /**
     * Provider ids whose profiles are left out of the export; only the keys are consulted, through
     * isEmpty and containsKey.
     */
    private static HashMap<String,Integer> filters = new HashMap<String,Integer>() ;

    //add filters contributed to the connection profile filter extension point here

    static{
	  // Runs once at class load; if the extension point is not registered, the map stays empty and
	  // exportConnection skips filtering.
	  IExtensionRegistry registry = Platform.getExtensionRegistry();
	    IExtensionPoint pt = registry.getExtensionPoint("org.eclipse.datatools.connectivity.ui.connectionProfileFilter");
	    if (pt != null) {
	    IExtension[] extensions = pt.getExtensions();
	    for (int i = 0; i < extensions.length; i++) {
	    IConfigurationElement[] confElements = extensions[i].getConfigurationElements();
	       for (int j = 0; j < confElements.length; j++) {
		      // Only profileFilter elements with a filter attribute count, and repeated ids
		      // collapse into one key.
		      if (confElements[j].getName().equals("profileFilter")) {
		      String filter = confElements[j].getAttribute("filter");
		      if (filter != null)
		      filters.put(filter, 1);
		      }
	        }
	     }
	}
    }
    
    /**
     * Returns the option file and the exported connection file. Returns null when connection
     * export is disabled, the temp directory or file cannot be created, or saving the
     * connections fails. The option file is
     * written first so the import side knows which import mode to use.
     */
    public File[] exportToTempFile(ExportInfo info)
    {
    	// A disabled connection export returns before any directory or file is created.
    	if ( !info.canExportConn() )
    	{
            return null;
        }

        try
        {
        	Util.traceText("Start export connections.");
        	
			String tempDir = Util.createTempDir();
			if (tempDir == null)
			{
				Util.traceError("Error in creating temp directory.", null);
				return null;
			}
			
			tempFile = new File(tempDir, fileName + fileSuffix);
			// If the file already exists, createNewFile returns false and the existing file is
			// used.
			tempFile.createNewFile();
			
			optionFile = new File(tempDir, this.connectionOptionFileName);
			Properties properties = new Properties();
			// The mode is stored as text, for example 2 becomes "2", which importFromFile parses
			// back with Integer.valueOf.
			properties.setProperty(connectionOptionKey, String.valueOf(info.getConnectionOption()));
			
			// The finally block closes the stream even when store fails; that IOException reaches
			// the catch below and the method returns null.
			FileOutputStream fos = new FileOutputStream(optionFile);
			try {
				properties.store (fos, "connection import options");
			} finally {
				fos.close();
			}
			
			// savePassword decides whether exportConnection saves the live profiles or
			// password-free copies.
			File exportedFile = exportConnection(tempFile.getAbsolutePath(), info.canSavePassword(), false);
			if (exportedFile == null)
			{
				return null;
			}
			if (optionFile != null){
				return new File[]{optionFile,exportedFile};
			}
			else {
				return new File[]{exportedFile};
			}
        }
        catch (IOException e)
        {
        	// Any IOException from creating the temp file or writing the option file is logged and
        	// traced, and the method returns null.
        	String msg = "Error in creating temp file.";
			Util.logError(msg, e);
			Util.traceError(msg, e);
        }
        
        return null;
    }
    
    /**
     * Returns false when -skipConnection is given, the directory or connection file is missing,
     * the option file cannot be read, or the import fails; otherwise returns true.
     */
    public boolean importFromFile(File fileDirectory)
    {
        Util.traceText("Start load connections.");
        
        if ( Util.isParameterExist("-skipConnection") )
    	{
            return false;
        }
        
        if ( !Util.isDirectoryExist(fileDirectory) )
            return false;
        
        File connectionFile = this.getConnectionFile(fileDirectory);
        if (Util.isFileExist(connectionFile) == false){
        	Util.traceText("No connection file found in "+fileDirectory+ ", end connection loading.");
        	return false;
        }
        
    	// This local shadows the optionFile field, so import leaves the export state untouched.
    	File optionFile = new File(fileDirectory,connectionOptionFileName);
    	
    	if (Util.isFileExist(optionFile) == true){
    		Properties properties = new Properties();
    		Util.traceText("properties file"+ optionFile.getAbsolutePath());
    		
    		try (FileInputStream fis = new FileInputStream(optionFile.getAbsolutePath())) {
    			properties.load(fis);
    		} catch (IOException e) {
    			Util.traceError("Exception in read connection import option, end connection loading.",e);
    			return false;
    		}
    		
    		String option = (String) properties.get(connectionOptionKey);
    		// For example, a stored "3" becomes mode 3, which selects importCPs with false.
    		return importConnection(connectionFile, Integer.valueOf(option));
    	}
    	else {
    		// Without an option file, mode 1 falls through to importUniqueCPsOnly in
    		// importConnection.
    		return importConnection(connectionFile, 1);
    	}
    
    }
    
    /**
     * Deletes the option file, then the export file, then its directory. Always returns true.
     */
    public boolean cleanTempFile()
    {
        // The option file must go first: File.delete removes a directory only when it is empty, so
        // the directory delete below would fail while this file remained.
        if (this.optionFile != null && this.optionFile.exists()){
        	this.optionFile.delete();
        }
        if (this.tempFile != null && this.tempFile.exists())
        {
            File tempDir = this.tempFile.getParentFile();
            
            this.tempFile.delete();
            if (tempDir.exists())
                tempDir.delete();
        }

        return true;
    }

    
    /**
     * Collects all profiles, removes the filtered providers, and saves them to dest with the
     * cipher provider chosen for that file. Returns the file, or null when saveCPs throws
     * CoreException.
     */
    private File exportConnection(String dest, boolean savePassword, boolean encrypt)
    {
        File exportedFile = new File(dest);
		IConnectionProfile[] connectionProfiles = ProfileManager.getInstance().getProfiles();

		// drop the profiles whose provider is filtered out
		if (connectionProfiles.length > 0 && !(filters.isEmpty())) {
		// For example, with three profiles of which one has a filtered provider id, the saved
		// array holds two.
		ArrayList<IConnectionProfile> filterdArrayList = new ArrayList<IConnectionProfile>();
		for (int i = 0; i < connectionProfiles.length; i++) {
			IConnectionProfile currentConnectionProfile = connectionProfiles[i];
			if (!filters.containsKey(currentConnectionProfile.getProviderId())) {
				filterdArrayList.add(currentConnectionProfile);
			}
		}
		IConnectionProfile[] filteredConnectionProfiles = new IConnectionProfile[filterdArrayList.size()];
		connectionProfiles = filterdArrayList.toArray(filteredConnectionProfiles);
		 }
		// This cipher provider is obtained for the destination file and passed to saveCPs.
		ICipherProvider isp = org.eclipse.datatools.connectivity.internal.security.SecurityManager
		.getInstance().getCipherProvider(exportedFile);
		
		try {
			// The served profile store takes no password options: without savePassword, copies of
			// the profiles without their password are saved.
			ConnectionProfileMgmt.saveCPs(savePassword ? connectionProfiles : withoutPasswords(connectionProfiles), exportedFile, isp);
			return exportedFile;
		} catch (CoreException e) {
			String msg = "Error in saving preferences.";
			Util.logError(msg, e);
			Util.traceError(msg, e);
		}
        return null;
    }
    
    /**
     * Builds a new ConnectionProfile per input with the same name, description, provider, parent
     * name (empty when there is no parent), auto-connect flag and instance id. The base properties
     * are copied into a fresh Properties object, so the password removal affects only the copy.
     */
    private static IConnectionProfile[] withoutPasswords(IConnectionProfile[] profiles)
    {
        IConnectionProfile[] copies = new IConnectionProfile[profiles.length];
        for (int i = 0; i < profiles.length; i++) {
            IConnectionProfile p = profiles[i];
            ConnectionProfile copy = new ConnectionProfile(p.getName(), p.getDescription(), p.getProviderId(),
                    p.getParentProfile() == null ? "" : p.getParentProfile().getName(), p.isAutoConnect(), p.getInstanceID()); //$NON-NLS-1$
            Properties props = new Properties();
            props.putAll(p.getBaseProperties());
            // Removing the password and setting savePWD to false leaves the copies holding no
            // password.
            props.remove("org.eclipse.datatools.connectivity.db.password"); //$NON-NLS-1$
            props.setProperty("org.eclipse.datatools.connectivity.db.savePWD", "false"); //$NON-NLS-1$ //$NON-NLS-2$
            copy.setBaseProperties(props);
            copies[i] = copy;
        }
        return copies;
    }

    /**
     * Mode 3 calls importCPs with false, mode 2 calls it with true, and any other value imports
     * only unique profiles. Any exception is logged and traced and yields false.
     */
    private boolean importConnection(File connectionFile, int option)
    {
		// Import uses the default cipher provider rather than one looked up for the file.
		org.eclipse.datatools.connectivity.internal.security.ICipherProvider isp = 
			org.eclipse.datatools.connectivity.internal.security.SecurityManager.getInstance().getDefaultCipherProvider();
	    try {
	    if (option == 3)
	      CoreConnectionProfileUtil.importCPs(connectionFile, isp, false);
	    else if (option == 2)
	      CoreConnectionProfileUtil.importCPs(connectionFile, isp, true);
	    else
	      CoreConnectionProfileUtil.importUniqueCPsOnly(connectionFile, isp);
	    return true;
	    } catch (Exception e) {
	      String msg = "Exception in load connection.";
		  Util.logError(msg, e);
	      Util.traceError(msg, e);
	      return false;
	     }
    }
    
    /**
     * Returns the first entry named exactly DS_Connections, or null when the directory is missing,
     * cannot be listed, or has no match.
     */
    private File getConnectionFile(File fileDirectory)
    {
        if ( !Util.isDirectoryExist(fileDirectory) )
            return null;
        
        File[] connectionFiles = fileDirectory.listFiles(new FileFilter() {
            public boolean accept(File file)
            {
                if (file.getName().equals(fileName))
                    return true;
                else
                    return false;
            }
        });
        
        // listFiles returns null on an I/O error, which is handled the same as no match.
        if (connectionFiles == null || connectionFiles.length == 0)
            return null;
        
        return connectionFiles[0];
    }
}
