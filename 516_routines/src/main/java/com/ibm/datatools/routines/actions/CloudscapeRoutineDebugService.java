/*
 * Starts a debug launch of a Java stored procedure against a Cloudscape/Derby connection. Each
 * launch overload hands off to a launchCloudscapeDebugger variant. That variant gathers the runner
 * arguments (driver class, URL, a CALL statement with one placeholder per parameter, parameter
 * modes and types, and input values entered by the user), the JRE library classpath, and the
 * procedure's class and method names. It stores them as attributes of a new launch configuration,
 * saves it and launches it in debug mode. The ConnectionInfo and IConnectionProfile paths differ
 * only in where the profile comes from; if the user cancels the input-value dialog, nothing is
 * launched.
 */
package com.ibm.datatools.routines.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunDialog;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.java.configuration.ConfigurationManager;
import com.ibm.datatools.routines.java.configuration.IDomainConfiguration;
import com.ibm.datatools.routines.ui.extensions.IRoutineDebugService;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.launching.IJavaLaunchConfigurationConstants;

/**
 * This class will launch Cloudscape debugger.
 * 
 * 
 */
public class CloudscapeRoutineDebugService implements IRoutineDebugService 
{
  //------------------------------------------------------------------
  /** Launches the Cloudscape debugger for the given procedure.
   */
  public void launch(DB2Procedure sp, ConnectionInfo conInfo, String projName)
  {
    this.launchCloudscapeDebugger(sp, conInfo, projName);
  }  //  End launch(...)

  /**
   * Same as the ConnectionInfo overload, but the caller already holds the connection profile.
   */
  public void launch(DB2Procedure sp, IConnectionProfile profile, String projName)
  {
    this.launchCloudscapeDebugger(sp, profile, projName);
    
  }
  
  public void launchCloudscapeDebugger(DB2Procedure sp, ConnectionInfo conInfo, String spProjectName)
  {
    // Built first because it may open the run dialog; a null result means the user cancelled, and
    // the method returns before any launch configuration is created.
    ArrayList spLaunchInfo = getStoredProcedureLaunchInfo(sp,conInfo);
	String derbyClasspath=ConnectionProfileUtility.getDriverPath(conInfo.getConnectionProfile());
   
    if(spLaunchInfo == null)
    {
    	return; 	
    }    
    
    // The classpath, class name and method name are only computed once the launch is known to go
    // ahead.
    ArrayList spClassPath = getStoredProcedureClassPath(sp);
    String spClassName = getStoredProcedureClassName(sp);
    String spMethodName = getStoredProcedureMethodName(sp);
    
    try
    {
        ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
        
        // The launch type is looked up by its identifier, so the plugin that contributes this type
        // must be installed.
        ILaunchConfigurationType jdtLaunchConfigType = launchManager.getLaunchConfigurationType("com.ibm.debug.cloudscape.sp.Launch");
       
        // A null container makes this a local launch configuration rather than one stored in a
        // workspace file.
        ILaunchConfigurationWorkingCopy jdtLaunchConfigWC = jdtLaunchConfigType.newInstance(null, "Cloudscape Stored Procedure Debug");                  
       
        jdtLaunchConfigWC.setAttribute(IJavaLaunchConfigurationConstants.ATTR_MAIN_TYPE_NAME, 
        "com.ibm.debug.cloudscape.sp.internal.sprunner.StoredProcedureRunner");
        
        // The runner receives the whole argument list as a single list attribute; its order is
        // described where getStoredProcedureLaunchInfo builds it.
        jdtLaunchConfigWC.setAttribute("com.ibm.debug.cloudscape.sp.SP_RUNNER_ARGUMENTS", spLaunchInfo);
        jdtLaunchConfigWC.setAttribute("com.ibm.debug.cloudscape.sp.SP_RUNNER_CLASSPATH", spClassPath);
        jdtLaunchConfigWC.setAttribute(IJavaLaunchConfigurationConstants.ATTR_PROJECT_NAME, spProjectName);
        jdtLaunchConfigWC.setAttribute(IJavaLaunchConfigurationConstants.ATTR_STOP_IN_MAIN, false);
        jdtLaunchConfigWC.setAttribute("com.ibm.debug.cloudscape.sp.STORED_PROCEDURE_CLASSNAME", spClassName);
        jdtLaunchConfigWC.setAttribute("com.ibm.debug.cloudscape.sp.STORED_PROCEDURE_METHODNAME", spMethodName);
		jdtLaunchConfigWC.setAttribute("DerbyClassPath", derbyClasspath);
        
        // The working copy is saved before launching, and the saved configuration is the one that
        // runs in debug mode and is registered with the launch manager.
        ILaunchConfiguration jdtLaunchConfig = jdtLaunchConfigWC.doSave();
        
        launchManager.addLaunch( jdtLaunchConfig.launch("debug", null) );
    }
    catch(CoreException ce)
    {
      // Failures are only logged to the plugin log; the caller gets no exception or return value.
      RoutinesPlugin.getDefault().writeLog(Status.ERROR, 0, ce.getMessage(),ce);
    }
  }
  public void launchCloudscapeDebugger(DB2Procedure sp, IConnectionProfile profile, String spProjectName)
  {
    ArrayList spLaunchInfo = getStoredProcedureLaunchInfo(sp,profile);
	String derbyClasspath=ConnectionProfileUtility.getDriverPath(profile);
   
    if(spLaunchInfo == null)
    {
    	return; 	
    }    
    
    ArrayList spClassPath = getStoredProcedureClassPath(sp);
    String spClassName = getStoredProcedureClassName(sp);
    String spMethodName = getStoredProcedureMethodName(sp);
    
    try
    {
        ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
        
        ILaunchConfigurationType jdtLaunchConfigType = launchManager.getLaunchConfigurationType("com.ibm.debug.cloudscape.sp.Launch");
       
        ILaunchConfigurationWorkingCopy jdtLaunchConfigWC = jdtLaunchConfigType.newInstance(null, "Cloudscape Stored Procedure Debug");                  
       
        jdtLaunchConfigWC.setAttribute(IJavaLaunchConfigurationConstants.ATTR_MAIN_TYPE_NAME, 
        "com.ibm.debug.cloudscape.sp.internal.sprunner.StoredProcedureRunner");
        
        jdtLaunchConfigWC.setAttribute("com.ibm.debug.cloudscape.sp.SP_RUNNER_ARGUMENTS", spLaunchInfo);
        jdtLaunchConfigWC.setAttribute("com.ibm.debug.cloudscape.sp.SP_RUNNER_CLASSPATH", spClassPath);
        jdtLaunchConfigWC.setAttribute(IJavaLaunchConfigurationConstants.ATTR_PROJECT_NAME, spProjectName);
        jdtLaunchConfigWC.setAttribute(IJavaLaunchConfigurationConstants.ATTR_STOP_IN_MAIN, false);
        jdtLaunchConfigWC.setAttribute("com.ibm.debug.cloudscape.sp.STORED_PROCEDURE_CLASSNAME", spClassName);
        jdtLaunchConfigWC.setAttribute("com.ibm.debug.cloudscape.sp.STORED_PROCEDURE_METHODNAME", spMethodName);
		jdtLaunchConfigWC.setAttribute("DerbyClassPath", derbyClasspath);
        
        ILaunchConfiguration jdtLaunchConfig = jdtLaunchConfigWC.doSave();
        
        launchManager.addLaunch( jdtLaunchConfig.launch("debug", null) );
    }
    catch(CoreException ce)
    {
      RoutinesPlugin.getDefault().writeLog(Status.ERROR, 0, ce.getMessage(),ce);
    }  
  }
  private ArrayList getStoredProcedureClassPath(DB2Procedure sp)
  {
    ArrayList arr  = new ArrayList();
    // The domain configuration is chosen by the procedure's language; when none is registered, the
    // classpath list stays empty.
    IDomainConfiguration configuration = ConfigurationManager.INSTANCE.getDomainConfiguration(sp.getLanguage());
    IClasspathEntry[] defaultJRELib = configuration != null ? configuration.getDefaultJRELibrary() : new IClasspathEntry[0];
    for (int i=0; i<defaultJRELib.length;i++)
    {
      // Each entry is stored as an OS-specific path string, not as an IPath.
      arr.add(defaultJRELib[i].getPath().toOSString());
    }
    return arr;
  }
  private ArrayList getStoredProcedureLaunchInfo(DB2Procedure sp, ConnectionInfo conInfo)
  {
	// Only the profile is taken from ConnectionInfo; everything after this matches the
	// IConnectionProfile overload.
	IConnectionProfile profile = conInfo.getConnectionProfile();
    String jdbcDriver = ConnectionProfileUtility.getDriverClass(profile);
    String url = ConnectionProfileUtility.getURL(profile);
    
    Schema schema = sp.getSchema();
    String schemaName = null;
    
    if(schema != null)
    {
     // Trimming lets a schema name made only of blanks count as empty below, so the CALL is left
     // unqualified.
     schemaName = schema.getName().trim();
    }
    
    String routineName = sp.getName();
    String query = "call ";
    
    if(schemaName == null || schemaName.length()==0)
    {
      query += routineName;
    }
    else
    {
      query += schemaName+"."+routineName;
    }
    
    int paraSize = sp.getParameters().size();
    String queryPara = "";
    
    // Adds one "?," per parameter except the last, and the final "?" is added only when there are
    // parameters. Three parameters give "?,?," then "?", so the statement ends "(?,?,?)"; zero
    // parameters give "()".
    for(int pp = 0; pp < paraSize-1; pp++)
    {
      queryPara += "?,";
    }
    
    if(paraSize > 0 )
    {
     queryPara += "?";
    }
    query +="(" + queryPara + ")";
    
    // List layout: driver class, URL, CALL statement, parameter count, then one mode/type pair per
    // parameter, then one value per input parameter. With two parameters, indexes 4–7 hold the
    // pairs.
    ArrayList info = new ArrayList();
    info.add(jdbcDriver);
    info.add(url);
    info.add(query);
    info.add(paraSize+"");
    
    if(paraSize == 0)
     return info;
    
    Iterator params = sp.getParameters().iterator();
    
    while(params.hasNext())
    {
     Parameter param = (Parameter)params.next();

     // Mode and type are stored as the string forms of their enumeration integer values.
     info.add(param.getMode().getValue()+"");
     // Every parameter's data type must be a PredefinedDataType, or this cast throws
     // ClassCastException.
     info.add(((PredefinedDataType)param.getDataType()).getPrimitiveType().getValue()+"");
    }
    
    // Procedures with only output parameters skip the value dialog entirely.
    if(sp.getInputParameters().size() == 0)
    {
      return info;
    }
    
    // Returns null on cancel, which tells launchCloudscapeDebugger to stop.
    if(getCloudscapeParaValue(info, sp))
     return info;
    
    return null;
  }

  /**
   * Same steps as the ConnectionInfo overload, reading the driver class and URL straight from the
   * given profile.
   */
  private ArrayList getStoredProcedureLaunchInfo(DB2Procedure sp, IConnectionProfile profile)
  {
    String jdbcDriver = ConnectionProfileUtility.getDriverClass(profile);
    String url = ConnectionProfileUtility.getURL(profile);
    
    Schema schema = sp.getSchema();
    String schemaName = null;
    
    if(schema != null)
    {
     schemaName = schema.getName().trim();
    }
    
    String routineName = sp.getName();
    String query = "call ";
    
    if(schemaName == null || schemaName.length()==0)
    {
      query += routineName;
    }
    else
    {
      query += schemaName+"."+routineName;
    }
    
    int paraSize = sp.getParameters().size();
    String queryPara = "";
    
    for(int pp = 0; pp < paraSize-1; pp++)
    {
      queryPara += "?,";
    }
    
    if(paraSize > 0 )
    {
     queryPara += "?";
    }
    query +="(" + queryPara + ")";
    
    ArrayList info = new ArrayList();
    info.add(jdbcDriver);
    info.add(url);
    info.add(query);
    info.add(paraSize+"");
    
    if(paraSize == 0)
     return info;
    
    Iterator params = sp.getParameters().iterator();
    
    while(params.hasNext())
    {
     Parameter param = (Parameter)params.next();

     info.add(param.getMode().getValue()+"");
     info.add(((PredefinedDataType)param.getDataType()).getPrimitiveType().getValue()+"");
    }
    
    if(sp.getInputParameters().size() == 0)
    {
      return info;
    }
    
    if(getCloudscapeParaValue(info, sp))
     return info;
    
    return null;
  }

 
  /**
   * Opens a RunDialog for the procedure and, on OK, appends one value per input parameter to info
   * in the order they are listed; returns false on cancel and leaves info unchanged.
   */
  protected boolean getCloudscapeParaValue(ArrayList info, DB2Procedure sp)
  {
  	List inputs = sp.getInputParameters();
  	
  	RunOptions rOptions = new RunOptions();
    RunDialog runDialog = new RunDialog(RoutinesPlugin.getDefault().getWorkbench().
            getActiveWorkbenchWindow().getShell(), "RUN",sp);
    
    runDialog.setRunOptions(rOptions);
    runDialog.open();
    
    if(runDialog.isOK())
    {
      
      String[] values = runDialog.getValues();
      
      // The dialog's values are read by input position, so the array must hold at least as many
      // entries as there are input parameters.
      for(int i = 0; i<inputs.size(); i++)
      {
      	// A null value is sent as the marker "*NULL*" and an empty string as a single space, so
      	// neither reaches the runner as an empty argument.
      	if(values[i] == null)
      	  values[i] = "*NULL*";
      	else if(values[i].equals(""))
      	  values[i] = " ";
      	info.add(values[i]);
      }
      
      return true;
    }
    
    return false;
  }
  private String getStoredProcedureClassName(DB2Procedure sp)
  {
    // The source is cast to DB2Source; a null source is allowed and just means there is no package
    // name.
    DB2Source spSrc = (DB2Source) sp.getSource();
    String packageName = null;
    
    if(spSrc != null)
    {
      packageName = spSrc.getPackageName();
    }
    
    // A missing or empty package name leaves the class name unqualified; package "a.b" with class
    // "C" gives "a.b.C".
    if(packageName == null || packageName.length()==0)
    {
      return sp.getJavaOptions().getClassName();
    }
    return  packageName + "." + sp.getJavaOptions().getClassName();
  }
  
  private String getStoredProcedureMethodName(DB2Procedure sp)
  {
    return sp.getJavaOptions().getMethodName();
  }
}
