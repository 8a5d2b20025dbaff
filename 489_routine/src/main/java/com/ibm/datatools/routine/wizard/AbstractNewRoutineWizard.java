package com.ibm.datatools.routine.wizard;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.routine.RegisteredContext;
import com.ibm.datatools.routine.RegisteredLanguage;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routine.util.NewRoutineModelCreationUtil;
import com.ibm.datatools.routine.wizard.page.NewRoutinePage;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Base for the new stored procedure, user defined function and PL/SQL package wizards. Subclasses
 * supply the type context string, which must be exactly "sp", "udf" or "package" for performFinish
 * to create anything.
 */
public abstract class AbstractNewRoutineWizard extends Wizard implements INewWizard 
{
  private NewRoutinePage routinePage;
  private String projectName;
  private IConnectionProfile profile;
  private DB2Version db2Version;
  private boolean launchedFromProject;
  
  /**
   * Returns the routine type such as 'sp' or 'udf' etc
   * 
   * @return String
   */
  public abstract String getRoutineTypeContext();
  
  /**
   * Returns the window title for new routine wizard
   * @return String
   */
  public abstract String getRoutineWindowTitle();
  
  /**
   * Returns the title of the new routine page
   * @return String
   */
  public abstract String getRoutinePageTitle();
  
  /**
   * Returns the description of the new routine page
   * @return String
   */
  public abstract String getRoutinePageDescription();
  
  /**
   * Returns the icon file name for this wizard page
   * @return String
   */
  public abstract String getRoutinePageIconFile();
  
  /**
   * Returns the help id for this wizard page
   * @return String
   */
  public abstract String getRoutinePageHelpContextId();
  
  /**
   * This constructor is used for use from workspace window, i.e. No Project name or
   * Connection Profile provided yet
   */
  public AbstractNewRoutineWizard()
  {
    // Abstract getters are called from the constructor, so subclass overrides run before subclass
    // fields are initialized and must return constants.
    setDefaultPageImageDescriptor(RoutinePlugin.getDefault().getImageDescriptor(getRoutinePageIconFile()));
    setForcePreviousAndNextButtons(false);
    setNeedsProgressMonitor(false);
    setWindowTitle(getRoutineWindowTitle());
  }
  
  /**
   * This constructor is for use when new routine wizard is called from project explorer
   * view.  This is because the user can right click on folder node or project node 
   * specifying project or connection profile specifically.  Therefore when this is the case
   * we will take that information and create the wizard page so that this information is
   * provided automatically.
   * @param projectName name of project
   * @param connectionInfo instance of ConnectionInfo
   */
  public AbstractNewRoutineWizard(String projectName, ConnectionInfo connectionInfo)
  {
    // This constructor sets no image, window title or button options; those are only set by the
    // no-argument constructor.
    this.projectName = projectName;
    if(connectionInfo!=null)
    {
      profile = connectionInfo.getConnectionProfile();
    }
  }
  
  /**
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.IWizard#addPages()
   */
  public void addPages()
  {
    setRoutinePage(new NewRoutinePage(this));
    addPage(getRoutinePage());
  }
  
  /**
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.IWizard#performFinish()
   */
  public boolean performFinish()
  {
    // A finish on an incomplete page returns false, which keeps the wizard open without creating
    // anything.
    if(!getRoutinePage().isPageComplete())
    {
      return false;
    }
    getRoutinePage().savePreferences();
    IProject project = getRoutinePage().getSelectedProject();
    String routineName = getRoutinePage().getRoutineName();
    String routineLanguage = getRoutinePage().getSelectedLanguage();
    boolean isSqlJ = false;
    boolean isExternal = false;
    RegisteredContext context = getRoutinePage().getSelectedRegisteredContextInstance();
    // Source template will be at index 0
    // Header template will be at index 1 if exists
    String[] templates = getRoutinePage().getSelectedTemplateText(); 
    // With no template selected, two empty strings stand in so that templates[0] and templates[1]
    // can always be indexed below.
    if(templates==null)
    {
      templates = new String[] {"",""};      
    }
    RegisteredLanguage registeredLanguage = null;
    if(context!=null)
    {      
      registeredLanguage = RoutinePlugin.getDefault().getRegisteredLanguageByName(context.getLanguage());
    }
    if(registeredLanguage!=null)
    {
      if(registeredLanguage.getIRoutinePlugin()!=null)
      {
        // Give opportunity for plugin to process this information by allowing 
        // provider to change templates if needed.
        templates = registeredLanguage.getIRoutinePlugin().processNewRoutineWizardCallout(this, templates);
      }
    }
    // If context is for java, we must see if is this a SQLJ java procedre or not... 
    if(context!=null)
    {
      isSqlJ = context.isTemplateSubType(getRoutinePage().getSelectedTemplate(), "SQLJ");
      // Marks the routine as external when the source template contains EXTERNAL NAME between
      // whitespace, in any case. A keyword at the very start or end of the text has no surrounding
      // whitespace and is not matched.
      Pattern p=Pattern.compile("((\\s){1}?)EXTERNAL(\\s)NAME((\\s){1}?)", Pattern.CASE_INSENSITIVE);
      Matcher m=p.matcher(templates[0]);
      isExternal = m.find();
      // check for fenced procedure
      p=Pattern.compile("((\\s){1}?)FENCED((\\s){1}?)", Pattern.CASE_INSENSITIVE);
      m=p.matcher(templates[0]);
      if (!isExternal && m.find()) 
        isExternal = true;
    }
    /**
     * If TargetPlatForm for the connection profile is OS/390, send true for isZOS paramater.
     */
    boolean isCreated = false;
    // The version comes from the profile field, which stays null when the wizard was opened from
    // the workspace without a project.
    DB2Version version = DB2Version.getSharedInstance(profile);
    boolean isZOS = version.isDB390();

    if(ProjectHelper.getConnectionInfo(project)==null)
    {
      // a disconnected project's profile is connected first (asking for the user ID and password where it keeps none)
      ConnectionProfileUIUtility.reestablishConnection(ProjectHelper.getConnectionProfile(project), true, false);
    }
    NewRoutineModelCreationUtil createUtil = new NewRoutineModelCreationUtil(routineLanguage, project.getName());
    if(isSP())
    {
      // Java procedures take the header template too and a package name parsed from it; every
      // other language goes through createSP.
      if(routineLanguage.equals("Java"))
      {
        String javaPackage = getJavaPackage(templates[1]);
        isCreated = createUtil.createJAVASP(routineName, templates[0], templates[1], isSqlJ, javaPackage, isZOS);
      }
      else
      {
        isCreated = createUtil.createSP(routineName, templates[0], isZOS, isExternal);
      }
    }
    else if(isUDF())
    {
      isCreated = createUtil.createUDF(routineName, templates[0]);
    }
    else if(isPackage())
    {
      isCreated = createUtil.createPLSQLPackage(routineName, templates[0], templates[1]);
    }
    // When the type context matches none of the three kinds, isCreated stays false and the failure
    // message is shown.
    if(!isCreated)
    {
      // Set the error message to let user know that routine did not get created
      getRoutinePage().setErrorMessage(RoutineMessages.ROUTINE_WIZARD_FAIL_TO_CREATE);
    }
    return isCreated;
  }
  
  /**
   * Parse the given template source and attempt to return the Java package,
   * default is "com.&lt;user.name&gt;.&lt;user.name&gt;".
   * @param source String
   * @return String
   */
  private String getJavaPackage(String source)
  {
    // Package name by default
    String[] tm = source.replaceAll("(?s)/\\*.*?\\*/", "").split("\\n");
    String with = System.getProperty("user.name");
    String retVal = "com." + with + "." + with;
    // Strip out all out /* comments */
    StringBuffer srcTmp = new StringBuffer();
    // The leading "# " gives a first-line "package" the whitespace the split pattern needs before
    // the keyword.
    srcTmp.append("# ");
    for(int i=0; i<tm.length; i++)
    {
      // Block comments spanning several lines are removed before the split; this removes any that
      // remain on a single line.
      String tmp = tm[i].replaceAll("/\\*(?:.|[\\n\\r])*?\\*/", "");
      if(tmp.length()>0)
      {
        srcTmp.append(tmp);
        srcTmp.append("\n");
      }
    }
    // Limit 2 splits only at the first occurrence, so later uses of the word "package" are kept in
    // the second part.
    String[] packSplit = srcTmp.toString().split("(?i)(\\s)package(\\s)",2);
    if(packSplit.length==2)
    {
      // The result keeps any whitespace after the keyword up to the semicolon. With no semicolon
      // after the keyword, the default package name is kept.
      int semi = packSplit[1].indexOf(';');
      if(semi>=0)
      {
        retVal = packSplit[1].substring(0, semi);
      }
    }
    return retVal;
  }
  
  /**
   * (non-Javadoc)
   * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void init(IWorkbench workbench, IStructuredSelection selection)
  {
    setLaunchedFromProjectStatus(false);
    DatabaseDevelopmentProject project = null;
    if(selection.size()>1)
    {
      setLaunchedFromProjectStatus(false);
    }
    else
    {
      Object obj = selection.getFirstElement();
      if(obj instanceof DatabaseDevelopmentProject)
      {
        project = (DatabaseDevelopmentProject)obj;
      }
      else if(obj instanceof RoutineFolder)
      {
        // A routine folder is expected to have its development project as parent; any other parent
        // type causes a ClassCastException.
        project = (DatabaseDevelopmentProject)((IVirtual)obj).getParent();
      }
      if(project!=null)
      {
        if(isWizardSupportedForProject(((IDatabaseDevelopmentProject)project).getProject().getName()))
        {
          setProjectName(((IDatabaseDevelopmentProject)project).getProject().getName());
          setLaunchedFromProjectStatus(true);
        }
        else
        {
          setLaunchedFromProjectStatus(false);
        }
      }
      else
      {
        setLaunchedFromProjectStatus(false);
      }
    }
    // Connection information is set here in the init method rather than in the constructor.
    initializeWizardConInfo();
  }
  
  /**
   * Initialized wizard connection information
   */
  public void initializeWizardConInfo()
  {
    if(getProjectName()!=null)
    {
      IConnectionProfile prof = ProjectHelper.getConnectionProfile(ResourcesPlugin.getWorkspace().getRoot().getProject(getProjectName()));
      setConnectionProfile(prof);
      if(prof!=null)
      {
        setDb2Version(DB2Version.getSharedInstance(prof));
      }
    }
    else
    {
      setConnectionProfile(null);
      setDb2Version(null);
    }
  }
  
  /**
   * Sets launched from the project view status
   * @param status
   */
  private void setLaunchedFromProjectStatus(boolean status)
  {
    launchedFromProject = status;
  }
  
  /**
   * Returns true if this wizard was launched from a project folder or project
   * level instead of from workspace wizard
   * @return boolean
   */
  public boolean getLaunchedFromProjectStatus()
  {
    return launchedFromProject;
  }
  
  /**
   * Returns the existing profile instance
   * @return IConnectionProfile
   */
  public IConnectionProfile getConnectionProfile()
  {
    return profile;
  }
  
  /**
   * Sets the connection profile
   * @param conProfile
   */
  public void setConnectionProfile(IConnectionProfile conProfile)
  {
    profile = conProfile;
  }
  
  /**
   * Returns the project name this wizard instance was initialized with
   * @return String
   */
  public String getProjectName()
  {
    return projectName;
  }
  
  /**
   * Sets the project name
   * @param projectName
   */
  public void setProjectName(String projectName)
  {
    this.projectName = projectName;
  }
  
  /**
   * Returns the version of the database (either LUW or z/OS)
   * @return DB2Version instance
   */
  public DB2Version getDb2Version()
  {
    return db2Version;
  }
  
  /**
   * Sets the db2 version 
   * @param version
   */
  public void setDb2Version(DB2Version version)
  {
    db2Version = version;
  }
  
  /**
   * Sets the reference to the routine page
   * @param routinePage
   */
  private void setRoutinePage(NewRoutinePage routinePage)
  {
    this.routinePage = routinePage;
  }
  
  /**
   * Returns the new routine page instance reference
   * @return NewRoutinePage
   */
  public NewRoutinePage getRoutinePage()
  {
    return routinePage;
  }
  
  /**
   * Returns true if this wizard instance is for stored procedure
   * @return boolean
   */
  public boolean isSP()
  {
    return getRoutineTypeContext().equals("sp");
  }
  
  /**
   * Returns true if this wizard instance is for user defined function
   * @return boolean
   */
  public boolean isUDF()
  {
    return getRoutineTypeContext().equals("udf");
  }
  
  /**
   * Returns true if this wizard instance is for PLSQL packages
   * @return boolean
   */
  public boolean isPackage()
  {
    return getRoutineTypeContext().equals("package");
  }
  
  /**
   * Returns true if this wizard is supported for the project
   * @param projName name of the project
   * @return boolean
   */
  public boolean isWizardSupportedForProject(String projName)
  {
    boolean supported = false;
    DB2Version db2Version = null;
    IConnectionProfile prof = ProjectHelper.getConnectionProfile(ResourcesPlugin.getWorkspace().getRoot().getProject(projName));
    if(prof!=null)
    {
      db2Version = DB2Version.getSharedInstance(prof);
      supported = (isSP() && RoutineProjectHelper.isSupported(db2Version, Procedure.class,null,false)) ||
                  (isUDF() && RoutineProjectHelper.isSupported(db2Version, Function.class,null,false)) ||
                  (isPackage() && RoutineProjectHelper.isSupported(db2Version, PLSQLPackage.class,null,false));
    }
    return supported;
  }
  
  /**
   * Returns the selected project or null
   * @return IProject
   */
  public IProject getSelectedProject()
  {
    if(getProjectName()!=null)
    {
      return ResourcesPlugin.getWorkspace().getRoot().getProject(getProjectName());
    }
    else
    {
      return null;
    }
  }
  
}
