package com.ibm.datatools.aqt.martmodel.trace;

import com.ibm.datatools.aqt.martmodel.Activator;
import com.ibm.datatools.aqt.utilities.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * This class manages the trace profiles for stored procedures for each mart.
 * A named profile maps a profile name to a trace command; the profiles are kept in
 * sp-trace-profile.properties, where the key _DEFAULT_ gives the default profile name.
 * The association of a catalog ID and mart name to a profile name is kept in
 * sp-trace-cfg.properties. Both files are stored in the plugin's state location.
 */
public class SpTraceMgr {

    private static final String SP_TRACE_PROFILE_FILE = "sp-trace-profile.properties"; //$NON-NLS-1$

    private static final String SP_TRACE_CFG_FILE = "sp-trace-cfg.properties"; //$NON-NLS-1$

    private static final String DEFAULT_PROFILE_PROP = "_DEFAULT_"; //$NON-NLS-1$

    private static final String SEP = "/"; //$NON-NLS-1$

    /**
     * Singleton instance of this class
     */
    private static SpTraceMgr cInstance;

    /**
     * key: profile name -> value: trace command
     */
    private Properties mSpTraceProfiles;

    /**
     * key: catalog ID/mart name -> value : profile name
     */
    private Properties mSpTraceConfigs;

    /**
     * Loads the profile and current configuration files.
     */
    public SpTraceMgr() {
        mSpTraceProfiles = new Properties();
        mSpTraceConfigs = new Properties();
        // Each file is loaded separately so a failure reading profiles does not stop reading the
        // configs; errors are reported, not thrown.
        try {
            loadSpTraceProfiles();
        } catch (IOException e) {
            StatusManager.getManager().handle(
                    new Status(IStatus.ERROR, "com.ibm.datatools.aqt.martmodel", e.getLocalizedMessage(), e)); //$NON-NLS-1$
        }
        try {
            loadSpTraceConfigs();
        } catch (IOException e) {
            StatusManager.getManager().handle(
                    new Status(IStatus.ERROR, "com.ibm.datatools.aqt.martmodel", e.getLocalizedMessage(), e)); //$NON-NLS-1$
        }
    }

    /**
     * @return the singleton instance of this object
     * 
     */
    public static synchronized SpTraceMgr getMgr() {
        if (cInstance == null) {
            cInstance = new SpTraceMgr();
        }
        return cInstance;
    }

    /**
     * 
     * @param iCatalogId the catalog ID
     * @param iMartName the mart name
     * @return the profile for the mart and catalog
     */
    public String getProfile(String iCatalogId, String iMartName) {
        return getProfile(getProfileName(iCatalogId, iMartName));
    }

    /**
     * 
     * @param iProfileName the profile name
     * @return the corresponding profile command
     */
    public String getProfile(String iProfileName) {
        return mSpTraceProfiles.getProperty(iProfileName);
    }

    /**
     * 
     * @param iCatalogId the catalog ID
     * @param iMartName the mart name
     * @return the profile name for the mart and catalog. If no profile is associated to the couple,
     * the default profile name is returned.
     */
    public String getProfileName(String iCatalogId, String iMartName) {
        // Example: catalog "C1" and mart "M" give the key C1/M.
        String propName = iCatalogId + SEP + iMartName;
        String res = mSpTraceConfigs.getProperty(propName);
        if (res == null) {
            // With no association for the pair, the default profile name is used, which may itself
            // be null.
            res = mSpTraceProfiles.getProperty(DEFAULT_PROFILE_PROP);
        }
        return res;
    }

    /**
     * @return the default profile name
     */
    public String getDefaultProfileName() {
        return mSpTraceProfiles.getProperty(DEFAULT_PROFILE_PROP);
    }

    /**
     * @return all the registered profile names (excluding the default one)
     */
    public String[] getProfileNames() {
        // The array is sized assuming the _DEFAULT_ entry is present; without it there is one name
        // too many for the array.
        String[] res = new String[mSpTraceProfiles.size() - 1];
        Enumeration<?> names = mSpTraceProfiles.keys();
        int i = 0;
        while (names.hasMoreElements()) {
            String profName = (String) names.nextElement();
            if (profName.equals(DEFAULT_PROFILE_PROP)) {
                continue;
            }
            res[i++] = profName;
        }
        return res;
    }

    /**
     * Sets the profile name for the catalog and mart. 
     * @param iCatalogId the catalog ID
     * @param iMartName the mart name
     * @param iProfileName the name of profile for the (catalog, mart)
     * @throws IOException 
     */
    public void setProfileName(String iCatalogId, String iMartName, String iProfileName)
            throws IOException {
        // Only profile names already known may be associated; the change is written to disk at
        // once.
        if (!mSpTraceProfiles.containsKey(iProfileName)) {
            throw new IllegalArgumentException(Messages.SpTraceMgr_InvalidProfileName
                    + iProfileName);
        }
        String cfgName = iCatalogId + SEP + iMartName;
        mSpTraceConfigs.setProperty(cfgName, iProfileName);
        storeSpTraceConfigs();
    }

    /**
     * Removes the trace profile association for the catalog and mart.
     * @param iCatalogId the catalog ID
     * @param iMartName the mart name
     * @throws IOException 
     */
    public void removeProfileName(String iCatalogId, String iMartName) throws IOException {
        String propName = iCatalogId + SEP + iMartName;
        mSpTraceConfigs.remove(propName);
        storeSpTraceConfigs();
    }

    /**
     * Saves a file that links the catalog/mart names with the associated profile.
     * @throws IOException 
     */
    private void storeSpTraceConfigs() throws IOException {
        // The file is overwritten completely each time with the whole current map.
        FileOutputStream fos = new FileOutputStream(getSpTraceCfgFile(), false);
        try {
            mSpTraceConfigs.store(fos, "comment"); //$NON-NLS-1$
        } finally {
            fos.close();
        }
    }

    /**
     * Saves a file with the trace profiles.
     * @throws IOException 
     */
    private void storeSpTraceProfiles() throws IOException {
        FileOutputStream fos = new FileOutputStream(getSpTraceProfilesFile(), false);
        try {
            mSpTraceProfiles.store(fos, "comment"); //$NON-NLS-1$
        } finally {
            fos.close();
        }
    }

    /**
     * @return a file named sp-trace-cfg.properties in the state location of the
     * activator of this plugin.
     * @see Activator#getStateLocation()
     */
    private File getSpTraceCfgFile() {
        return Activator.getDefault().getStateLocation().append(SP_TRACE_CFG_FILE).toFile();
    }

    /**
     * @return a file named sp-trace-profile.properties in the state location of the
     * activator of this plugin.
     * @see Activator#getStateLocation()
     */
    private File getSpTraceProfilesFile() {
        return Activator.getDefault().getStateLocation().append(SP_TRACE_PROFILE_FILE).toFile();
    }

    /**
     * If the trace configuration file exists, reads it from the file associated to
     * this plugin (see {@link Activator#getStateLocation()}) and reads its content in the
     * property {@link #mSpTraceConfigs}.
     * @throws IOException 
     */
    private void loadSpTraceConfigs() throws IOException {
        // Read the profile configuration
        File trace_cfg_file = getSpTraceCfgFile();
        if (trace_cfg_file != null && trace_cfg_file.isFile()) {
            FileInputStream fis = new FileInputStream(trace_cfg_file);
            try {
                mSpTraceConfigs.load(fis);
            } finally {
                fis.close();
            }
        }
    }

    /**
     * Reads the trace profiles from the file in the state location, if it exists, and then
     * from the sp-trace-profile.properties resource bundled with this class.
     * @throws IOException 
     */
    private void loadSpTraceProfiles() throws IOException {
        File trace_prof_file = getSpTraceProfilesFile();
        if (trace_prof_file != null && trace_prof_file.isFile()) {
            FileInputStream fis = new FileInputStream(trace_prof_file);
            try {
                mSpTraceProfiles.load(fis);
            } finally {
                fis.close();
            }
        }
        // The bundled resource is loaded after the state file, so for a name defined in both, the
        // bundled value wins.
        InputStream in = SpTraceMgr.class.getResourceAsStream(SP_TRACE_PROFILE_FILE);
        try {
            mSpTraceProfiles.load(in);
        } finally {
            in.close();
        }
    }

    /**
     * Adds the given profiles whose names are not already defined (except the default
     * entry) and saves the profiles if any was added.
     * @param iProfiles
     * @throws IOException 
     */
    public void addSpTraceProfiles(Properties iProfiles) throws IOException {
        boolean someProfiles = false;
        Set<String> pNames = iProfiles.stringPropertyNames();
        for (Iterator<String> propit = pNames.iterator(); propit.hasNext();) {
            String pname = propit.next();
            // The default entry is never taken from the argument, and existing profiles are never
            // overwritten.
            if (!DEFAULT_PROFILE_PROP.equals(pname)) {
                String profile = mSpTraceProfiles.getProperty(pname);
                if (profile == null) {
                    mSpTraceProfiles.setProperty(pname, iProfiles.getProperty(pname));
                    someProfiles = true;
                }
            }
        }
        if (someProfiles) {
            storeSpTraceProfiles();
        }
    }

}
