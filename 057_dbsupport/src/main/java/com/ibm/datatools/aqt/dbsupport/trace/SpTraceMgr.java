package com.ibm.datatools.aqt.dbsupport.trace;

import com.ibm.datatools.aqt.dbsupport.Activator;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.util.MyIsaoModelUtils;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class SpTraceMgr {

  static final String SP_TRACE_PROFILE_FILE = "sp-trace-profile2.properties"; //$NON-NLS-1$
  private static final String SP_TRACE_CFG_FILE = "sp-trace-cfg.properties"; //$NON-NLS-1$
  
  // This is the name for the default profile used in the properties file.
  static final String DEFAULT_PROFILE_PROP = "_DEFAULT_"; //$NON-NLS-1$

  // name for profile that disables all traces
  private static final String OFF_PROFILE_NAME = "OFF"; //$NON-NLS-1$

  private static final String SEP = "/"; //$NON-NLS-1$

  private static SpTraceMgr cInstance;

  private Map<String, MSpTraceConfig> mSpTraceProfiles;
  private String mDefaultProfileName;
  private Properties mSpTraceConfigs;

  private Set<ISpTraceMgrListener> mListener = new HashSet<ISpTraceMgrListener>();
  
  private static final String COPYRIGHT = 
  "*************************************************************\n" + //$NON-NLS-1$
  "Licensed Materials - Property of Example\n" + //$NON-NLS-1$
  "5697-DAB\n" + //$NON-NLS-1$
  "(C) Copyright Example Corp. 2010, 2014.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
  "Contract with Example Corporation\n" + //$NON-NLS-1$
  "*************************************************************"; //$NON-NLS-1$

  /**
   * Constructor. Do not use.
   */
  public SpTraceMgr() {
    // Hashtable allows no null keys or values, so a null profile name or profile cannot be put in.
    mSpTraceProfiles = new Hashtable<String, MSpTraceConfig>();
    mSpTraceConfigs = new Properties();
    // Each load fails on its own; after an error the manager keeps whatever was read, possibly
    // empty maps.
    try {
      loadSpTraceProfiles();
    }
    catch (IOException e) {
      StatusManager.getManager().handle(
          new DwaStatus(IStatus.ERROR, Activator.PLUGIN_ID,
              e.getLocalizedMessage(), e));
    }
    try {
      loadSpTraceConfigs();
    }
    catch (IOException e) {
      StatusManager.getManager().handle(
          new DwaStatus(IStatus.ERROR, Activator.PLUGIN_ID,
              e.getLocalizedMessage(), e));
    }
  }

  /**
   * Synchronized, so concurrent first calls create only one instance.
   */
  public synchronized static SpTraceMgr getMgr() {
    if (cInstance == null) {
      cInstance = new SpTraceMgr();
    }
    return cInstance;
  }

  public MSpTraceConfig getProfile(String connectionName, String accelName) {
    String profileName = getProfileName(connectionName, accelName);
    return getProfile(profileName);
  }

  public MSpTraceConfig getProfile(String profileName) {
    return mSpTraceProfiles.get(profileName);
  }

  public String getProfileName(String connectionName, String accelName) {
    // The key is "connection/accelerator"; a null part becomes the text "null" in the key.
    String profName =
        mSpTraceConfigs.getProperty(connectionName + SEP + accelName);
    // A connection with no assignment of its own falls back to the default profile.
    if (profName == null) {
      profName = mDefaultProfileName;
    }
    return profName;
  }

  public String getDefaultProfileName() {
    return mDefaultProfileName;
  }

  public String[] getProfileNames() {
    Set<String> allProfileNames = mSpTraceProfiles.keySet();
    return allProfileNames.toArray(new String[allProfileNames.size()]);
  }

  /**
   * Returns the "global" profile which has all traces disabled. If there is no property which defines
   * such a profile, a profile without any component configuration will be returned.
   */
  public MSpTraceConfig getOffProfile() {
    MSpTraceConfig offProfile = getProfile(OFF_PROFILE_NAME);
    if (offProfile == null)
      offProfile = IsaoModelFactory.eINSTANCE.createMSpTraceConfig();
    return offProfile;
  }

  /**
   * Set the name of the profile for the connection.
   * 
   * @param connectionName
   *          the name of the connection.
   * @param accelName
   *          the name of the accelerator.
   * @param profName
   *          name of the profile, must already be registered.
   * @exception IOException
   *              if writing the sp trace config properties file fails.
   * @exception IllegalArgumentException
   *              if the profile of the given name does not exist.
   */
  public void setProfileName(String connectionName, String accelName, String profName)
      throws IOException {
    // Only registered profile names may be assigned, so getProfile never gets an unknown name from
    // a stored assignment made here.
    if (!mSpTraceProfiles.containsKey(profName))
      throw new IllegalArgumentException(Messages.SpTraceMgr_InvalidProfileName + profName);
    mSpTraceConfigs.setProperty(connectionName + SEP + accelName, profName);
    // The property is changed in memory before writing; if writing fails, the change stays in
    // memory but no listener is notified.
    storeSpTraceConfigs();

    fireChangeEvent(connectionName, accelName, profName);
  }

  /**
   * Remove the name of the profile for the connection.
   * @param connectionName
   *          the name of the connection.
   * @param accelName
   *          the name of the accelerator.
   * @exception IOException
   *              if writing the sp trace config properties file fails.
   */
  public void removeProfileName(String connectionName, String accelName) throws IOException {
    mSpTraceConfigs.remove(connectionName + SEP + accelName);
    storeSpTraceConfigs();
  }

  /**
   * Stores the sp traces configuration properties.
   * @throws IOException
   *           if writing the information fails.
   */
  private void storeSpTraceConfigs() throws IOException {
    FileOutputStream point;
    // false truncates the file, so each store writes the full set of assignments.
    point = new FileOutputStream(getSpTraceCfgFile(), false);
    try {
      mSpTraceConfigs.store(point, "comment");
    } finally {
      point.close();
    }
  }
  
  /**
   * Storing the profiles overwrites old values if present.
   * @throws IOException
   *           if opening the file stream or writing the stream fails.
   */
  private void storeSpTraceProfiles() throws IOException {
    Properties properties = new Properties();
    convertMapToProps(mSpTraceProfiles, properties);
    // The default profile name goes back under the reserved key, which loading removes again
    // before converting profiles.
    properties.setProperty(DEFAULT_PROFILE_PROP, mDefaultProfileName);
    FileOutputStream outStream;
    outStream = new FileOutputStream(getSpTraceProfilesFile(), false);
    try {
      properties.store(
          outStream,
          "comment");
    } finally {
      outStream.close();
    }
  }

  /** Returns a file which stores the profile name for each connection and accelerator. */
  private File getSpTraceCfgFile() {
    return Activator.getDefault().getStateLocation().append(SP_TRACE_CFG_FILE)
        .toFile();
  }
  
  /** Returns a File which stores the known profiles. */
  private File getSpTraceProfilesFile() {
    return Activator.getDefault().getStateLocation().append(SP_TRACE_PROFILE_FILE)
        .toFile();
  }

  /**
   * Loads the profile name assigned to each connection and accelerator.
   */
  private void loadSpTraceConfigs() throws IOException {
    File spTraceCfgFile = getSpTraceCfgFile();
    // A missing config file is normal on first use; then no connection has an assignment.
    if (spTraceCfgFile != null && spTraceCfgFile.isFile()) {
      FileInputStream infoFile;
      infoFile = new FileInputStream(spTraceCfgFile);
      try {
        mSpTraceConfigs.load(infoFile);
      } finally {
        infoFile.close();
      }
    }
  }

  /**
   * Initializes the known profiles and the name of the default profile.
   */
  private void loadSpTraceProfiles() throws IOException {
    Properties properties = new Properties();
    FileInputStream inStream;
    
    /* Load default files if present from previously saved file in Workbench
     * state location.
     */
    File spTraceProfilesFile = getSpTraceProfilesFile();
    if (spTraceProfilesFile != null && spTraceProfilesFile.isFile()) {
      inStream = new FileInputStream(spTraceProfilesFile);
      try {
        properties.load(inStream);
      } finally {
        inStream.close();
      }
    } 
    /* Add predefined profiles from properties file packaged with
     * the plug-in. These replace saved profiles of the same name.
     */
    InputStream propFile =
        SpTraceMgr.class.getResourceAsStream(SP_TRACE_PROFILE_FILE);
    // Loading the packaged file after the saved one makes predefined profiles and the default name
    // override saved values with the same key.
    try {
      properties.load(propFile);
    } finally {
      propFile.close();
    }

    mDefaultProfileName = properties.getProperty(DEFAULT_PROFILE_PROP);
    // The reserved key must be removed, or it would be read as the XML of a profile.
    properties.remove(DEFAULT_PROFILE_PROP);
    convertPropsToMap(properties, mSpTraceProfiles);
  }
  
  /**
   * Add a map of profiles to the current list of trace profiles. If a profile
   * with a given name already exists, the new profile will be ignored.
   * 
   * @param profileMap
   *          The map containing profiles that should be added: maps names to
   *          profiles
   * @throws IOException
   *           if there is a problem saving the profiles to the default
   *           directory.
   */
  public void addSpTraceProfiles(Map<String, MSpTraceConfig> profileMap)
      throws IOException {
    boolean newProf = false;
    for (Map.Entry<String, MSpTraceConfig> profEntry : profileMap.entrySet()) {
      // Existing names win; an incoming profile with a taken name is dropped.
      if (!mSpTraceProfiles.containsKey(profEntry.getKey())) {
        mSpTraceProfiles.put(profEntry.getKey(), profEntry.getValue());
        newProf = true;
      }
    }
    // Save again to persist new additions.
    if (newProf)
      storeSpTraceProfiles();
  }

  /**
   * Converts properties to a map of Sp Trace Config objects.
   */
  public static void convertPropsToMap(Properties properties,
      Map<String, MSpTraceConfig> profiles) throws IOException {
    for (String name : properties.stringPropertyNames()) {
      // Convert String -> EMF object
      MSpTraceConfig config =
          (MSpTraceConfig) MyIsaoModelUtils
              .convertXmlToModel2(properties.getProperty(name));
      profiles.put(name, config);
    }
  }

  /**
   * Converts a map of SpTraceConfig (maps profile name to profile) to 
   * a specific properties object, overwriting properties that have the same
   * name.
   * @param profiles
   *          map to be converted
   * @param properties
   *          properties object that is the destination of the conversion.
   */
  public static void convertMapToProps(Map<String, MSpTraceConfig> profiles,
      Properties properties) {
    for (Map.Entry<String, MSpTraceConfig> nameProfile : profiles.entrySet()) {
      // Convert EMF object -> String
      String xmlString =
          MyIsaoModelUtils.convertModelToXml2(nameProfile.getValue(), null);
      properties.setProperty(nameProfile.getKey(), xmlString);
    }
  }

  /**
   * Adds an listener to the sp trace manager. The listener then gets notified
   * if the profile name of a connection and accelerator has changed.
   */
  public void addListener(ISpTraceMgrListener listener) {
    synchronized (mListener) {
      mListener.add(listener);
    }
  }

  /**
   * Removes an listener from the sp trace manager.
   */
  public void removeListener(ISpTraceMgrListener listener) {
    synchronized (mListener) {
      mListener.remove(listener);
    }
  }

  /**
   * Notifies all listeners from a profile name change.
   */
  protected void fireChangeEvent(final String connectionName, final String accelName,
      final String profileName) {
    // Listeners are copied under the lock, so they can add or remove listeners during notification
    // without disturbing the loop.
    final Set<ISpTraceMgrListener> listener = new HashSet<ISpTraceMgrListener>();
    synchronized (mListener) {
      listener.addAll(mListener);
    }
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        for (ISpTraceMgrListener l : listener) {
          l.spProfileNameChanged(connectionName, accelName, profileName);
        }        
      }
    };
    Display display = PlatformUI.getWorkbench().getDisplay();
    // Listeners always run on the UI thread: directly if already there, otherwise queued
    // asynchronously.
    if (Thread.currentThread() == display.getThread()) {
      runnable.run();
    } else {
      display.asyncExec(runnable);
    }
  }

  /**
   * A listener which gets notified if the profile name of a connection and accelerator changes.
   * 
   */
  public interface ISpTraceMgrListener {

    public void spProfileNameChanged(String connectionName, String accelName, 
        String profileName);
  }

}
