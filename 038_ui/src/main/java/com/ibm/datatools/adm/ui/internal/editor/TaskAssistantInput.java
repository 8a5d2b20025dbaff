package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.ui.Activator;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.common.ConnectionService;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

@SuppressWarnings("restriction")
public class TaskAssistantInput implements IEditorInput, ITabbedPropertySheetPageContributor {
  public static String copyright() {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

  /**
   * Obtained once when the class loads, so the RDB core plugin must already be active.
   */
  protected static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

  protected Object selectedObj;
  protected Database db = null;
  protected IConnectionProfile cp = null;
  protected String contributor_id;
  protected Hashtable inputItems;
  private TaskAssistant ta;
  
  /**
   * Returns null here. Only subclasses that support several selected objects return a list.
   */
  public List getSelObjects(){
    return null;
  }
  
  // the name is built as namePrefix + object name (or full name) + namePostfix
  protected String namePrefix = "";
  protected String namePostfix = "";
  public void setNamePostfix(String namePostfix) {
    this.namePostfix = namePostfix;
  }
  public void setNamePrefix(String namePrefix) {
    this.namePrefix = namePrefix;
  }

  // when set, used instead of the object name
  protected String fullName = "";
  public void setFullName(String fullName) {
    this.fullName = fullName;
  }
  
  public boolean isMultipleSelection() {return false;}
  
  private Set<PropertyChangeListener> m_changeListeners = new HashSet<PropertyChangeListener>();
  private IManagedConnectionListener connectListener;
  private Job prepareJob= null;
  protected String taName;
  private FileSystemService fss = null;
  
  /**
   * Stays true until the background thread has created the file system service. getFss polls it.
   */
  private boolean gettingFss = true;

  /**
   * Only SQLObject, Instance and IConnectionProfile selections produce a profile. For any other
   * object, cp and db stay null and no file system service is created.
   */
  public TaskAssistantInput(Object selectedObj, String contrib_id) {
    this.selectedObj = selectedObj;
    if (this.selectedObj instanceof SQLObject) {
      // The database is the containment root of the selected SQL object.
      this.db = (Database) containment.getRootElement((EObject) this.selectedObj);
    }
    if (selectedObj instanceof SQLObject) {
      ConnectionInfo connectionInfo = (ConnectionInfo) ConnectionUtil.getConnectionForEObject((EObject) selectedObj);
      if (connectionInfo == null) {
        // If the object has no live connection info, the profile is found by the name recorded on
        // the database.
        this.cp = ProfileManager.getInstance().getProfileByName(ConnectionUtil.getConnectionProfileName(this.db));
      } else {
        this.cp = connectionInfo.getConnectionProfile();
      }
    }
    else if (selectedObj instanceof Instance){
      cp = ((Instance)selectedObj).getCurrentConnectionProfile();
    }
    else if (selectedObj instanceof IConnectionProfile) {
      this.cp = (IConnectionProfile)selectedObj;
      // A profile selection gets a database only when it is already connected. Otherwise db stays
      // null.
      if (this.cp.getConnectionState()==IConnectionProfile.CONNECTED_STATE) {
        IManagedConnection managedConnection = this.cp.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");  //$NON-NLS-1$
        IConnection connection = managedConnection.getConnection();
        ConnectionInfo connectionInfo = (ConnectionInfo) connection.getRawConnection();
        this.db = connectionInfo.getSharedDatabase();
      }
    }
    
    // Creating the service in the background keeps it from blocking the editor. Callers reach it
    // through getFss, which waits for it.
    if (cp != null) { 
      // create the file system service in the background
      new Thread() {
        public void run() {
          try {
            setFss(new FileSystemService(cp));
            // The flag is cleared only after the service was set. If creation throws, getFss waits
            // its full timeout and then returns null.
            gettingFss = false;
          }
          catch (Exception e) {
            Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);                             
          }
        }
      }.start();
    }
    else {
      // With no profile there is nothing to wait for, so getFss returns null at once.
      gettingFss = false;
    }
    
    this.contributor_id = contrib_id;
    this.inputItems = new Hashtable();
    
    // Must run after cp is resolved. It may connect and disconnect the profile.
    getDB2IntanceProperty();
    
  }
  
  public String getContributorId() {
    return contributor_id;
  }
  
  public boolean exists() {
    return false;
  }
  
  public ImageDescriptor getImageDescriptor() {
    return null;
  }
  
  public String getName() {
    if (selectedObj instanceof SQLObject) {
      // The prefix, postfix and fullName apply only to SQL objects. An empty fullName means the
      // object's own name is used.
      if (!fullName.equals(""))
        return namePrefix+fullName+namePostfix;
      else
        return namePrefix+((SQLObject) selectedObj).getName()+namePostfix;
    } else if (selectedObj instanceof ENamedElement) {
      return ((ENamedElement) selectedObj).getName();
    } else if (selectedObj instanceof IConnectionProfile) {
      return ((IConnectionProfile) selectedObj).getName();
    }
    else if (selectedObj instanceof Instance){
      return ((Instance)selectedObj).getName();
    }
    return selectedObj.toString();
  }
  
  public IPersistableElement getPersistable() {
    return null;
  }
  
  public String getToolTipText() {
    if (selectedObj instanceof SQLObject) {
      if (!fullName.equals("")) {
        return namePrefix+fullName+namePostfix;
      } else {
        return namePrefix+((SQLObject) selectedObj).getName()+namePostfix;
      }
    } else if (selectedObj instanceof ENamedElement) {
      return ((ENamedElement) selectedObj).getName();
    } else if (selectedObj instanceof ConnectionProfile) {
      return ((ConnectionProfile) selectedObj).getName();
    }
    else if (selectedObj instanceof Instance){
      return ((Instance)selectedObj).getName();
    }
    return selectedObj.toString();
  }
  
  public Object getAdapter(Class adapterType) {
    return null;
  }
  
  /**
   * Return the TaskAssistant's selected object
   * 
   * @return the TaskAssistant's selected object
   */
  public Object getSelectedObj() {
    return selectedObj;
  }
  
  /**
   * Initialize the TaskAssistant's configuration based on the user's selected object
   * 
   * @param selected selected object
   * 
   * @return true if initialized successfully, false otherwise
   */
  public boolean initializeTaskAssistantConfiguration(Object selected) {
    
    // selected object must be valid
    if ((selected == null) || (!(selected instanceof EObject))) {
      return false;
    }
    
    // set selected object
    this.selectedObj = selected;
    
    // access the object's resource
    if (selected instanceof EObject) {
      ((EObject) this.selectedObj).eResource();
    }
    
    // successfully initialized
    return true;
  }
  
  // inputs are equal when they share the selected object and the contributor id
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof TaskAssistantInput) {
      // Uses identity, not equals, on the selected object. contributor_id must be non-null for
      // this comparison.
      if (this.selectedObj == ((TaskAssistantInput)obj).selectedObj) {
        if (this.contributor_id.equals(((TaskAssistantInput)obj).contributor_id)) {
          return true;
        } else {
          return false;
        }
      } else {
        return false;
      }
    } 
    return super.equals(obj);
  }
  
  /**********************************************************************************************
   * Override as necessary
   *
   * @param isNew pass true to indicate that execution will result in a 'new' object
   */
  public void setNew(boolean isNew) {
  }
  
  /**
   * Override as necessary
   * @return by default, this returns 'true'
   */
  public boolean isNew() {
    return true;
  }
  
  /**********************************************************************************************
   * The following methods should be overridden to 
   * implement specific functionality for a task assistant
   **********************************************************************************************/
  
  /**
   * @return the input items of the task assistant
   */
  public Hashtable getInputItems(){
    return inputItems;
  }
  
  /**
   * Generate the Taskassistant commands
   */
  public String[] generateCommands(){
    return null;
  }
  
  /**
   * Generate the Task Assistant change commands
   */
  @SuppressWarnings({  "unchecked" })
  public List<ChangeCommand> generateChangeCommands() {
    return null;
  }
  
  /**
   * Determines if the user has entered a valid user input
   */
  public boolean isValid(){
    return true;
  }
  
  /**
   * Determines if the option to view the sqlx wizard should be
   * displayed in a property section of the task assistant.
   */
  public boolean showSQLXEditor(){
    return true;
  }
  
  public void setTa(TaskAssistant ta) {
    this.ta = ta;
  }
  
  public TaskAssistant getTa() {
    return ta;
  }
  
  
  // Some Task Assistants may require methods to be overridden depending on their needs
  
  /**
   * Notifies the property change listeners that the input was updated
   */
  public void updated() {
    // Listeners receive a null event and must not read it.
    PropertyChangeEvent pce = null;
    //notify property change listeners
    for(PropertyChangeListener listener : m_changeListeners){
      listener.propertyChange(pce);
    }
  }
  
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    m_changeListeners.add(listener);
  }
  
  /**
   * Gets the current database.
   * @return returns the current database object
   */
  public Database getDb() {
    return db;
  }
  
  public String getTaName(){
    return taName;
  }
  
  
  /**
   * @see TaskAssistant
   */
  public IConnectionProfile getCp() {
    return cp;
  }
  
  
  /**
   * generic and common tasks that should happen before a job is submitted
   * 
   * @see TaskAssistant
   * 
   */
  public boolean prepareForExecution() {
    return true;
  }
  
  /**
   * Runs only when the profile's provider properties lack an instance id and the profile is
   * disconnected (state 0). It connects, runs the instance lookup, then closes and disconnects.
   */
  private void getDB2IntanceProperty() {
    String instanceId = null;
    if (cp == null)
      return;
    Properties props = cp.getProperties(cp.getProviderId());
    instanceId = props.getProperty("com.ibm.dbtools.cme.db.instance");
    if ((instanceId == null) || (instanceId.length() == 0)) {
      if (cp.getConnectionState()==0) {
        // connect briefly to look up the instance
        cp.connect();
        ConnectionInfo p_info = ConnectionService.getConnectionInfo(cp.getName());
        Connection conn = p_info.getSharedConnection();
        if (conn == null)
          return;
        ConnectionService.getDB2Instance(cp);
        try {
          conn.close();
        }
        catch (SQLException e) {
        }
        cp.disconnect(null);
      }
    }
  }
  

  public void setPrepareJob(Job prepareJob) {
    this.prepareJob = prepareJob;
  }
  public Job getPrepareJob() {
    return prepareJob;
  }
  
  public void setFss(FileSystemService fss){
    this.fss = fss;
  }
  
  /**
   * Polls once a second while the service is still being created. It returns after at most
   * numberOfSeconds seconds, and the result may be null.
   */
  public FileSystemService getFss(int numberOfSeconds) {
    for (int i=0; i<numberOfSeconds && gettingFss; i++) {
      try {
        Thread.sleep(1000);
      }
      catch (InterruptedException e) {
        Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
      }
    }
    return fss;
  }
  public FileSystemService getFss() {
    // Waits up to two minutes.
    return getFss(120);
  }
  
  
 
  private ArrayList<String> propertiesThatRequireRestart = new ArrayList<String>();
  
  /**
   * Each call appends the three keys again to the same list. The returned list grows by three
   * entries per call and collects duplicates.
   */
  public ArrayList<String> getPropertiesThatRequireRestart(){
    
    propertiesThatRequireRestart.add("org.eclipse.datatools.connectivity.db.URL");
    propertiesThatRequireRestart.add("org.eclipse.datatools.connectivity.db.databaseName");
    propertiesThatRequireRestart.add("com.ibm.dbtools.cme.db.instance");
    
    return propertiesThatRequireRestart;
  }
  
}
