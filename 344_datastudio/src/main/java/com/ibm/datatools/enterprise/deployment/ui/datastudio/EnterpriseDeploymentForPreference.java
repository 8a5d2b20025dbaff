/*
 * Exports the Eclipse instance and configuration preferences, minus fixed excluded paths, to an
 * .epf file in a temporary directory, and applies a deployed preference file on import. After a
 * successful apply, the imported file is moved into the plug-in state location as Preference.epf.
 * On the next import, findUnchangedPreference compares the new file, a fresh export of the current
 * preferences and that stored copy, and fills two maps of keys per plug-in node. The filter built
 * by generateFiter reads those maps when the preferences service asks for a mapping. When there is
 * no stored copy or -skipMerge is given, the maps are set to null instead. Application runs later
 * on the UI thread, and only success makes the file the baseline for the next merge.
 */
package com.ibm.datatools.enterprise.deployment.ui.datastudio;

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
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IExportedPreferences;
import org.eclipse.core.runtime.preferences.IPreferenceFilter;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.core.runtime.preferences.PreferenceFilterEntry;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.prefs.BackingStoreException;

public class EnterpriseDeploymentForPreference extends AbstractEnterpriseDeploymentItem
{
    /**
     * Together with fileSuffix this gives DS_Preferences.epf, the name used both when exporting
     * and when looking up the file to import.
     */
    private final String fileName = "DS_Preferences";
    
    private final String fileSuffix = ".epf";
    
    /**
     * Name of the copy kept in the state location after a successful apply; it is the baseline for
     * the next merge.
     */
    private final String lastImportedPreferencesFileName = "Preference.epf";
    /**
     * Set each time exportPreferenceToTempFile runs, both on export and for the merge snapshot in
     * importFromFile; cleanTempFile deletes it and its directory.
     */
    private File tempFile;
    
    //the instance scope preferences which the user has not changed since the last load
    private Map<String, PreferenceFilterEntry[]> unchangedPreferences = new HashMap<String, PreferenceFilterEntry[]>();
    
    //the configuration scope preferences which the user has not changed since the last load
    private Map<String, PreferenceFilterEntry[]> unchangedPreferences_configuration = new HashMap<String, PreferenceFilterEntry[]>();
    
    /**
     * Passed as excludes to exportPreferences, so these nodes and keys are left out of every
     * export, including the snapshot used for comparison.
     */
    private String[] excludes = new String[]{
        "/bundle_defaults",
        "/profile",
        "/configuration/org.eclipse.ui.ide/RECENT_WORKSPACES",
        "/instance/org.eclipse.rse.core/org.eclipse.rse.systemtype.local.systemType.defaultUserId",
        "/instance/com.ibm.datatools.dsoe.preferences.ui/TRACE_CURRENT_FILE",
        "/instance/com.ibm.ut.ic.server/watchedFolder",
        "/instance/com.ibm.datatools.common.ui/PROCESS_TRACE_FILE",
        "/instance/org.eclipse.datatools.connectivity/DRIVER_VALUES",
        "/instance/org.eclipse.rse.core/useridperkey",
        "/instance/com.ibm.datatools.quick.launch.ui/IS_LAUNCHED"
    };
    
    /**
     * Returns a one-element array whose element is null when the temp file could not be created.
     */
    public File[] exportToTempFile(ExportInfo info)
    {
        if ( !info.canExportPref() )
    	{
            return null;
        }
        Util.traceText("Start export preference.");
        return new File[]{this.exportPreferenceToTempFile()};
    }
    
    /**
     * Returns false only when the directory or preference file is missing; otherwise it returns
     * true once the apply is scheduled, before the apply's outcome is known.
     */
    public boolean importFromFile(File fileDirectory)
    {
        Util.traceText("Start load preference.");
        
        if ( !Util.isDirectoryExist(fileDirectory) )
            return false;
        
        final File prefsFile = this.getPreferenceFile(fileDirectory);
        if (Util.isFileExist(prefsFile) == false)
            return false;
        
        // The copy saved by the last successful apply, if any.
        File storedPreferenceFile = this.getStoredPreferenceFile();
        final IExportedPreferences newPrefs = this.readPreferenceFile(prefsFile);
        if (!Util.isParameterExist("-skipMerge") && Util.isFileExist(storedPreferenceFile))
        {
        	IExportedPreferences storedPrefs = this.readPreferenceFile(storedPreferenceFile);
        	// A fresh export of the current preferences, read back so all three sets are compared
        	// in the same exported form.
        	File currentPreferenceFile = this.exportPreferenceToTempFile();
            IExportedPreferences currentPrefs = this.readPreferenceFile(currentPreferenceFile);

            //if the preference file item is not exist in the current or stored, then update this new item
            //if preference file item is exist in both of current and stored file, then compare the value, when value is the same, then 
            //update this new item, if the value is different, then skip this item
            this.findUnchangedPreference(newPrefs, currentPrefs, storedPrefs);
            
            // Removes the snapshot file and directory created just above.
            this.cleanTempFile();
        }
        else
        {
            Util.traceText("Preference is not loaded before.");
            this.unchangedPreferences = null;
            this.unchangedPreferences_configuration = null;
        }
        
        // The filter keeps references to the enclosing fields, so it sees the maps as they are
        // when the service calls getMapping.
        final IPreferenceFilter[] filters = this.generateFiter();
        
        //apply the preferences in the UI thread
        Display.getDefault().asyncExec(new Runnable()
        {

            // Runs on the UI thread after importFromFile has already returned true.
            public void run()
            {
            	Util.traceText("Start apply prference for Enterprise Deployment.");
                boolean apply_success = applyPreference(newPrefs, filters);
                Util.traceText("End apply prference for Enterprise Deployment.");
                if (apply_success)
				{
                    // renameTo moves the applied file out of the deployment directory into the
                    // state location, replacing the earlier baseline.
                    savePreferenceFile(prefsFile);
				}
				else 
				{
				    Util.traceText("Load preference for Enterprise Deployment fail.");
				}
            }
        });
        
        return true;
    }
    
    /**
     * Returns false when the node is absent or nodeExists throws BackingStoreException, which is
     * logged and traced.
     */
    private boolean isNodeExist(IExportedPreferences prefs, String scope, String plugin)
    {
    	try 
    	{
			return prefs.nodeExists("/" + scope + "/" + plugin);
		} 
    	catch (BackingStoreException e) 
		{
    		String msg = new StringBuilder().append("Exception in check node").append(scope).append("/").append(plugin).toString();
			Util.logError(msg, e);
            Util.traceError(msg, e);
		}
    	return false;
    }
    
    /**
     * For each scope and plug-in node in newPrefs, the method adds keys to the unchanged list in
     * two cases. If the node exists in neither currentPrefs nor storedPrefs, every new key counts.
     * If it exists in both, a key counts only when its current and stored values match. A node
     * found in only one of them contributes no keys, so that plug-in gets no map entry. Example:
     * stored a=1 and current a=1 adds a, while current a=2 leaves a out.
     */
    private void findUnchangedPreference(IExportedPreferences newPrefs, IExportedPreferences currentPrefs, IExportedPreferences storedPrefs)
    {
    	// A null here means readPreferenceFile failed, so no comparison is possible and both maps
    	// are cleared.
    	if (currentPrefs == null || storedPrefs == null)
    	{
    	    this.unchangedPreferences = null;
    	    this.unchangedPreferences_configuration = null;
    	    return;
    	}
    	
    	try
    	{
    		Util.traceText("Check which preferences are manually changed after last load.");
		  	
			for (String scope : newPrefs.childrenNames()) 
			{
				for (String plugin_name : newPrefs.node("/" + scope).childrenNames()) 
				{
					List<String> keysNotChanged = new ArrayList<String>();
					
					if (this.isNodeExist(currentPrefs, scope, plugin_name) == false && this.isNodeExist(storedPrefs, scope, plugin_name) == false) 
					{
						for (String key : newPrefs.node("/" + scope + "/" + plugin_name).keys()) 
						{
							keysNotChanged.add(key);
						}
					}
					else if (this.isNodeExist(currentPrefs, scope, plugin_name) && this.isNodeExist(storedPrefs, scope, plugin_name))
					{
						for (String key : newPrefs.node("/" + scope + "/" + plugin_name).keys()) 
						{ 
							// A key missing from both reads as "" on each side, so it counts as
							// unchanged.
							String currentValue = currentPrefs.node("/" + scope + "/" + plugin_name).get(key, "");
							String storedValue = storedPrefs.node("/" + scope + "/" + plugin_name).get(key, "");
						    
							if (currentValue.equals(storedValue))
								keysNotChanged.add(key);
						}
					}
					
					//the unchanged keys are updated directly
					if (keysNotChanged.size() > 0)
					{
					    // The entries line up with the list by index; an empty or null key leaves
					    // its slot null.
					    PreferenceFilterEntry[] preferenceEntries = new PreferenceFilterEntry[keysNotChanged.size()];
	                    for (int i = 0; i < keysNotChanged.size(); i++)
	                    {
	                        if (keysNotChanged.get(i) != null && !keysNotChanged.get(i).equals(""))
	                            preferenceEntries[i] = new PreferenceFilterEntry(keysNotChanged.get(i));
	                    }
	                    
					    // Only the instance and configuration scopes are recorded; keys in other
					    // scopes get no entry.
					    if (scope.equals("instance"))
					    {
					        this.unchangedPreferences.put(plugin_name, preferenceEntries);
					    }
	                    else if (scope.equals("configuration"))
	                    {
	                        this.unchangedPreferences_configuration.put(plugin_name, preferenceEntries);
	                    }
	                }
				}
			}
    	}
		catch (BackingStoreException e)
		{
		    // Any BackingStoreException clears both maps, including entries added before the
		    // failure.
		    this.unchangedPreferences = null;
		    this.unchangedPreferences_configuration = null;
		    String msg = "Exception in comparing the preferences.";
			Util.logError(msg, e);
            Util.traceError(msg, e);
		}
    }
    
    /**
     * Builds one filter over the instance and configuration scopes whose mappings are the two
     * unchanged-preference fields.
     */
    private IPreferenceFilter[] generateFiter()
    {
        IPreferenceFilter[] filters = new IPreferenceFilter[1];
                
        filters[0] = new IPreferenceFilter() {
			public String[] getScopes() {
                return new String[] {"instance", "configuration"};
			}
			public Map<String, PreferenceFilterEntry[]> getMapping(String scope)
			{
				if (scope.equals("instance"))
				    return unchangedPreferences;
				else if (scope.equals("configuration"))
				    return unchangedPreferences_configuration;
				// Any other scope is traced and gets a null mapping.
				Util.traceText("Wrong scope is called in preference filter: " + scope);
				return null;
			}
		};
		return filters;
    }
    
    /**
     * Returns the first entry named DS_Preferences.epf, or null when the directory is missing,
     * cannot be listed, or has no match.
     */
    private File getPreferenceFile(File fileDirectory)
    {
        if ( !Util.isDirectoryExist(fileDirectory) )
            return null;
        
        File[] preferceneFiles = fileDirectory.listFiles(new FileFilter() {
            public boolean accept(File file)
            {
                if (file.getName().equals(fileName + fileSuffix))
                    return true;
                else
                    return false;
            }
        });
        
        if (preferceneFiles == null || preferceneFiles.length == 0)
        {
            Util.traceText("No preference file found.");
            return null;
        }
        
        return preferceneFiles[0];
    }
    
    private boolean applyPreference(IExportedPreferences prefs, IPreferenceFilter[] filter)
    {
        // A null here means the file could not be read; returning false keeps savePreferenceFile
        // from replacing the baseline.
        if (prefs == null)
            return false;
        
        IPreferencesService service = Platform.getPreferencesService();
        
        try
        {

            service.applyPreferences(prefs, filter);
            return true;
        }
        catch (CoreException e)
        {
            String msg = "Exception in applying preference.";
			Util.logError(msg, e);
            Util.traceError(msg, e);
            return false;
        }
    }
    
    /**
     * Returns the parsed preferences, or null when the file is missing or reading throws any
     * exception, which is logged and traced.
     */
    private IExportedPreferences readPreferenceFile(File preferenceFile)
    {
        if (!Util.isFileExist(preferenceFile))
            return null;
        
        IPreferenceFilter[] transfers = new IPreferenceFilter[1];
        
		transfers[0] = new IPreferenceFilter() {
			public String[] getScopes() {
           		return new String[] { "instance", "configuration" };
			}
			public Map<String, PreferenceFilterEntry[]> getMapping(String scope) {
				return null;
			}
		};
        
        FileInputStream fis = null;
        try
        {
            if ( transfers.length > 0)
            {
                try 
                {
                    fis = new FileInputStream(preferenceFile);
                    IPreferencesService service = Platform.getPreferencesService();
                    IExportedPreferences prefs = service.readPreferences(fis);
                    return prefs;
                }
                catch (Exception e)
                {
                	String msg = "Error in reading preference.";
        			Util.logError(msg, e);
                    Util.traceError(msg, e);
                }
            }
        }
        finally
        {
            // The stream is closed whether or not the read succeeded; a failure to close is only
            // logged.
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                	String msg = "Error in closing preference input stream";
        			Util.logError(msg, e);
                    Util.traceError(msg, e);
                }
            }
        }
        
        return null;
    }
    
    private boolean savePreferenceFile(File sourceFile)
    {
    	//only called after the preferences were applied successfully
    	if (Util.isFileExist(sourceFile))
    	{
    	    // Any earlier stored copy is deleted before the rename; the result of renameTo is
    	    // returned.
    	    File storeFile = this.getStoredPreferenceFile();
			if (Util.isFileExist(storeFile))
				storeFile.delete();
    		return sourceFile.renameTo(storeFile);
    	}
    	
    	return false;
    }
    
    private File getStoredPreferenceFile()
    {
        // The path lies inside the state location of this bundle's Activator.
        return Activator.getDefault().getStateLocation().append(this.lastImportedPreferencesFileName).toFile();
    }
    
    /**
     * Deletes the temp file and then its directory; always returns true.
     */
    public boolean cleanTempFile()
    {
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
     * Creates a new temp directory on every call and exports into it. Returns null when no
     * directory can be made, when createNewFile reports the file already exists, or when it throws
     * IOException.
     */
    private File exportPreferenceToTempFile()
    {
    	try
		{
			String tempDir = Util.createTempDir();
			if (tempDir == null)
			{
				return null;
			}
			
			// Overwrites the field, so cleanTempFile deletes only the file recorded here most
			// recently.
			this.tempFile = new File(tempDir, this.fileName + this.fileSuffix);
			if ( !this.tempFile.createNewFile() )
				return null;
		}
		catch (IOException e)
		{
			String msg = "Error in creating temp file.";
			Util.logError(msg, e);
            Util.traceError(msg, e);
			return null;
		}
		
		return this.exportPreferenceToFile(this.tempFile.getAbsolutePath());
    }
    
    /**
     * Writes the whole preference tree, minus excludes, to dest. Export errors are logged and
     * traced, and exportFile is returned even then, so it may be empty or incomplete.
     */
    private File exportPreferenceToFile(String dest)
    {
        IPreferenceFilter[] transfers = null;

            transfers = new IPreferenceFilter[1];
            transfers[0] = new IPreferenceFilter() {
				public String[] getScopes() {
					return new String[] {"instance", "configuration"};
				}
				public Map<String, PreferenceFilterEntry[]> getMapping(String scope) {
					return null;
				}
			};

        File exportFile = new File(dest);
        
        FileOutputStream fos = null;
        
        try
        {
            if (transfers.length > 0)
            {
                try
                {
                    fos = new FileOutputStream(exportFile);
                    IPreferencesService service = Platform.getPreferencesService();
                    
                    // the excluded nodes are left out of the export
                    service.exportPreferences(service.getRootNode(), fos, this.excludes);
                }
                catch (Exception e)
                {
                	String msg = "Error in expotring preference.";
        			Util.logError(msg, e);
                    Util.traceError(msg, e);
                }
            }
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    // Closing in finally releases the file whether or not the export succeeded; a
                    // close failure is only logged.
                    fos.close();
                }
                catch (IOException e)
                {
                	String msg = "Error in closing preference output stream";
        			Util.logError(msg, e);
                    Util.traceError(msg, e);
                }
            }
        }
        
        return exportFile;
    }
}
