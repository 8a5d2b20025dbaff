/*
 * Drives the pureQuery Configure and StaticBinder tools by reflection, loading them by class name
 * through a class loader built from the project's classpath and connection. Option lists come from
 * the project's default generator or bind options files, are parsed by the tool classes
 * themselves, and are then passed back into the config or bind calls. The public configure and
 * bindPdq methods catch every exception, log it and report a failure code instead of throwing.
 * bindPdq runs Configure on qualifying XML capture files before binding, and a failed configure
 * stops the bind. writeBatchFile builds a Windows batch or Unix shell script around a StaticBinder
 * command line and saves it under the project's configured script folder.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.core.util.PropertyHelper;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;

public class BindHelper
{

    /** The outcomes of configure, as its callers compare them. */
    public static final int CONFIG_OK = 0;
    public static final int CONFIG_FAILED = 1;
    public static final int CONFIG_ABORTED_INCREMENT_FILE = 2;

    /** The outcomes of bindPdq, as its callers compare them. */
    public static final int BIND_OK = 0;
    public static final int BIND_FAILED = 1;
    public static final int BIND_ABORTED_NOT_A_BASE_CAPTURE_FILE = 2;


    /**
     * Uses the project's default generator options and delegates to the list-based overload; any
     * exception, including a missing Configure class, propagates to the caller.
     */
    private static boolean configure(IProject project, String pdqxml, URLClassLoader cl) throws Exception{
	IJavaProject javaProj = JavaCore.create(project);
	return configure(pdqxml, getGenProps(cl,javaProj), cl);
    }

    /** Configures the capture file with the given generator options. */
    private static boolean configure(String pdqxml, List<String[]> props, URLClassLoader cl) throws Exception{
	boolean isSuccess = false;
	// The class is resolved through the supplied loader, so the Configure found on the project
	// classpath is used; if it is absent, ClassNotFoundException propagates.
	Class configClass = Class.forName("com.ibm.pdq.tools.Configure", true, cl); //$NON-NLS-1$

	// A null option list skips Configure entirely and yields false.
	if(props != null)
	{
	    // Tool output is captured in memory so it can be shown only when configuration fails.
	    ByteArrayOutputStream byteOut=new ByteArrayOutputStream();
	    PrintWriter writer =new PrintWriter(byteOut);
	    //create object instance
	    Object configurer = configClass.newInstance();

	    //get the config method
	    Method configMethod = configClass.getMethod("config", String.class, List.class, PrintWriter.class); //$NON-NLS-1$

	    //invoke the config method

	    Object result = configMethod.invoke(configurer, pdqxml, props, writer);
	    // The writer buffers its output, so it must be flushed before byteOut.size() reflects what
	    // Configure wrote.
	    writer.flush();

	    // Going through String.valueOf lets any return type be handled: Boolean.TRUE becomes
	    // "true" and true, while null becomes "null" and false, as does any non-boolean text.
	    isSuccess =  Boolean.parseBoolean(String.valueOf(result));
	    // The console is opened only for a failure that produced output; a silent failure still
	    // returns false but shows nothing.
	    if(!isSuccess && byteOut != null && byteOut.size() > 0)
	    {
		MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
		String msg=byteOut.toString("UTF-8");
		PluginUtil.writeMessageLn(msg);
	    }

	    if(writer != null)
		writer.close();
	    if(byteOut != null)
		byteOut.close();
	    //help dispose off memory
	    writer = null;
	    byteOut = null;
	}

	return isSuccess;
    }

    /**
     * Resolves the project's connection profile and re-establishes its connection to build the
     * class loader, so this overload depends on a reachable connection profile.
     */
    public static List<String[]> getGenProps(IProject project) throws Exception{
	IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project, true);
	IJavaProject javaProj = JavaCore.create(project);
	ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, false,false);
	return getGenProps(conInfo,javaProj);
    }

    public static List<String[]> getGenProps(ConnectionInfo conInfo, IJavaProject javaProj) throws Exception{
	URLClassLoader cl = ProjectHelper.getProjectClassLoader(conInfo,javaProj);
	return getGenProps(cl,javaProj);
    }


    /**
     * The result is never null: it is an empty list when the project has no default generator
     * options file or when parseOptionsFile returns something other than a List.
     */
    public static List<String[]> getGenProps(URLClassLoader cl,IJavaProject javaProj) throws Exception{
	String genPropsFileName = PropertyHelper.getDefaultGenPropFile(javaProj.getProject());
	List<String[]> props = null;                                              
	// The class lookup happens before the file check, so a missing Configure class throws even
	// when there is no options file to parse.
	Class configClass = Class.forName("com.ibm.pdq.tools.Configure", true, cl); //$NON-NLS-1$
	if(genPropsFileName != null)
	{
	    
	      Object parser = configClass.newInstance();
	      //get the parseOptionsFile method
	      Method parseMethod = configClass.getMethod("parseOptionsFile", String.class); //$NON-NLS-1$

	      //invoke the parse method

	      Object parseResult = parseMethod.invoke(parser, genPropsFileName );
	      
	      if(parseResult != null && parseResult instanceof List) {
	    	  // The cast is unchecked, so the element type is not verified here; a list with other
	    	  // element types would fail only where the elements are used.
	    	  props = (List<String[]>) parseResult;
	      }  else {
	    	  props = new ArrayList<String[]>();  
	      }
	}else {
	    	  props = new ArrayList<String[]>();  
	}
	return props;
    }

    /**
     * Every exception is logged here and reported as CONFIG_FAILED, so callers never see it.
     */
    public static int configure(IProject project, String pdqxml, ConnectionInfo conInfo) {
	boolean isSuccess=false;
	try {
	    IJavaProject javaProj = JavaCore.create(project);
	    URLClassLoader cl = ProjectHelper.getProjectClassLoader(conInfo,javaProj);
	    // Goes through the private overload, which reads the project's default generator options
	    // instead of taking them from the caller.
	    isSuccess = configure(project,pdqxml,cl);
	}catch(Exception ex){
	    PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..BindHelper():configure()", ex);
	}
	// Maps the boolean onto the two codes; any exception above has already left isSuccess false,
	// giving CONFIG_FAILED.
	return isSuccess ? CONFIG_OK : CONFIG_FAILED;
    }

    /**
     * Configures the capture file with the given generator options (not the project's), as configure of the
     * project's options reports it.
     */
    public static int configure(IProject project, String pdqxml, List<String[]> genProps, ConnectionInfo conInfo) {
	boolean isSuccess=false;
	try {
	    // A null genProps reaches the list-based configure, returns false and gives CONFIG_FAILED.
	    URLClassLoader cl = ProjectHelper.getProjectClassLoader(conInfo,JavaCore.create(project));
	    isSuccess = configure(pdqxml,genProps,cl);
	}catch(Exception ex){
	    PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..BindHelper():configure()", ex);
	}
	return isSuccess ? CONFIG_OK : CONFIG_FAILED;
    }

    
    /**
     * Parses the named bind options file instead of the project default.
     */
    public static List<String[]> getBindProps(ConnectionInfo conInfo, IJavaProject javaProj, String bindPropsFile) throws Exception{
	URLClassLoader cl = ProjectHelper.getProjectClassLoader(conInfo,javaProj);
	return getBindProps(cl,javaProj,bindPropsFile);
    }
    
    /**
     * Parses the project's default bind options file.
     */
    public static List<String[]> getBindProps(ConnectionInfo conInfo, IJavaProject javaProj) throws Exception{
	URLClassLoader cl = ProjectHelper.getProjectClassLoader(conInfo,javaProj);
	return getBindProps(cl,javaProj);
    }
    
    public static List<String[]> getBindProps(URLClassLoader cl,IJavaProject javaProj, String bindPropsFile) throws Exception{
	// As with the generator options, StaticBinder must load even when bindPropsFile is null,
	// because the lookup happens first.
	Class binderClass = Class.forName("com.ibm.pdq.tools.StaticBinder", true, cl); //$NON-NLS-1$

	List<String[]> props;
	// A null file name or a non-List parse result gives an empty list, so callers never receive
	// null.
	if(bindPropsFile != null)
	{
	      Object parser = binderClass.newInstance();
	      //get the parseOptionsFile method
	      Method parseMethod = binderClass.getMethod("parseOptionsFile", String.class); //$NON-NLS-1$

	      //invoke the parse method
	      Object parseResult = parseMethod.invoke(parser, bindPropsFile );
	      
	      if(parseResult != null && parseResult instanceof List) {
	    	  props = (List<String[]>) parseResult;
	      }  else {
	    	  props = new ArrayList<String[]>();  
	      }
	} else {
		props = new ArrayList<String[]>();  
	}
	return props;
    }
    
    public static List<String[]> getBindProps(URLClassLoader cl,IJavaProject javaProj) throws Exception{
	Class binderClass = Class.forName("com.ibm.pdq.tools.StaticBinder", true, cl); //$NON-NLS-1$
	// The only difference from the overload above is that the file name comes from the project's
	// default bind options setting.
	String bindPropsFile = PropertyHelper.getDefaultBindPropFile(javaProj.getProject());
	List<String[]> props;
	if(bindPropsFile != null)
	{
	      Object parser = binderClass.newInstance();
	      //get the parseOptionsFile method
	      Method parseMethod = binderClass.getMethod("parseOptionsFile", String.class); //$NON-NLS-1$

	      //invoke the parse method

	      Object parseResult = parseMethod.invoke(parser, bindPropsFile );
	      
	      if(parseResult != null && parseResult instanceof List) {
	    	  props = (List<String[]>) parseResult;
	      }  else {
	    	  props = new ArrayList<String[]>();  
	      }
	} else {
		props = new ArrayList<String[]>();  
	}
	return props;
    }

    /**
     * Unlike getGenProps(IProject), this takes the connection info straight from the profile
     * without re-establishing the connection.
     */
    public static List<String[]> getBindProps(IProject project) throws Exception{
	IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project, true);
	IJavaProject javaProj = JavaCore.create(project);
	ConnectionInfo conInfo=ConnectionProfileUtility.getConnectionInfo(conProfile);	  
	return getBindProps(conInfo, javaProj);
    }

    /**
     * All failures, including a false result from the configure step, are logged or returned as
     * BIND_FAILED. StaticBinder writes its own messages to the supplied writer.
     */
    public static int bindPdq(ConnectionInfo conInfo, IJavaProject javaProj, String absoArtifactName, boolean isArtifactTypePureQueryXml, String packageName,PrintWriter writer) {
	// Stays false unless the bind call returns a value that parses as true, so any early exception
	// yields BIND_FAILED.
	boolean ret=false;
	try
	{
	    //get url classLoader
	    URLClassLoader cl=ProjectHelper.getProjectClassLoader(conInfo, javaProj);
	    //get binder class and instantiate it.
	    Class binderClass=Class.forName("com.ibm.pdq.tools.StaticBinder", true, cl); //$NON-NLS-1$
	    //create object instance
	    Object binder = binderClass.newInstance();
	    //get the bind method
	    Method bindMethod=binderClass.getMethod("bind", String.class,String.class,String.class, String.class,boolean.class,List.class,String.class,PrintWriter.class); //$NON-NLS-1$

	    //get bind properties
	    List<String[]> props = getBindProps(cl,javaProj);       
	    
	    // Only XML artifacts not ending in "_pdq.xml" go through Configure before binding;
	    // "orders.pdqxml" and "orders.xml" are configured, "orders_pdq.xml" is not. If Configure
	    // reports false, the bind is skipped and BIND_FAILED is returned.
	    if (!absoArtifactName.endsWith("_pdq.xml") && (absoArtifactName.endsWith(".xml") || absoArtifactName.endsWith(".pdqxml"))){
	    	// Configure here uses the project's default generator options, not the bind options
	    	// read above.
	    	if (!configure(javaProj.getProject(), absoArtifactName, cl )){
	    		return BIND_FAILED;
	    	}
	    }
	    // The credentials stay null when the profile yields no user ID and password, and null is
	    // then passed to bind.
	    String userName=null, pwd=null, strDBUrl=null;	
	    String[] uidPwd=ConnectionProfileUtility.getUidPwd(conInfo.getConnectionProfile());
	    strDBUrl= ConnectionProfileUtility.getURL(conInfo.getConnectionProfile());
	    // A non-empty array is assumed to hold the user ID at index 0 and the password at index 1;
	    // an array of one element throws, and the catch below turns that into BIND_FAILED.
	    if (uidPwd.length > 0){
		userName=uidPwd[0];
		pwd=uidPwd[1];
	    }
	    //invoke the bind method
	    Object retObj=bindMethod.invoke(binder, userName,pwd,strDBUrl,absoArtifactName, isArtifactTypePureQueryXml, props, packageName,writer);      

	    String strRetValue=String.valueOf(retObj);
	    // Same parsing as in configure: only a result whose text is "true", ignoring case, counts
	    // as success.
	    ret=Boolean.parseBoolean(strRetValue);            
	}
	catch(Exception exp) 
	{
	    // Logging here replaces the exception; the caller only sees BIND_FAILED.
	    PlusUIPlugin.writeLog(exp);
	}		

	return ret ? BIND_OK : BIND_FAILED;
    }

    /**
     * Binds an archive through StaticBinder's command-line style entry point, which takes its
     * options as a String array plus a writer for messages; any exception in the body is logged
     * and false is returned.
     */
    public static boolean bindPdqJar(ConnectionInfo conInfo, IJavaProject javaProj, String absoArtifactName,PrintWriter writer) throws Exception{
	boolean ret=false;
	try
	{
	    //get url classLoader
	    URLClassLoader cl=ProjectHelper.getProjectClassLoader(conInfo, javaProj);
	    //get binder class and instantiate it.
	    Class binderClass=Class.forName("com.ibm.pdq.tools.StaticBinder", true, cl); //$NON-NLS-1$
	    //create object instance
	    Object binder = binderClass.newInstance();
	    //get the bind method
	    Method bindMethod=binderClass.getMethod("bind", String[].class, PrintWriter.class); //$NON-NLS-1$

	    String userName=null, pwd=null, strDBUrl=null;	
	    String[] uidPwd=ConnectionProfileUtility.getUidPwd(conInfo.getConnectionProfile());
	    strDBUrl= ConnectionProfileUtility.getURL(conInfo.getConnectionProfile());
	    // Same credential handling as bindPdq: an empty array leaves user name and password null.
	    if (uidPwd.length > 0){
		userName=uidPwd[0];
		pwd=uidPwd[1];
	    }
	    //invoke the bind method
	    Object retObj=bindMethod.invoke(binder, new Object[]{new String[]{"-archive",absoArtifactName,"-url",strDBUrl,"-username",userName,"-password",pwd}, writer});      
	    

	    String strRetValue=String.valueOf(retObj);
	    ret=Boolean.parseBoolean(strRetValue);  
	    
	    ret = true;
	    
	}
	catch(Exception exp) 
	{
	    PlusUIPlugin.writeLog(exp);
	}		

	return ret;
    }
    
    
    /**
     * Builds the StaticBinder command line: the default bind options file in quotes, then
     * -interface for a .java file or -pureQueryXml with the file's quoted OS path for .xml or
     * .pdqxml, and neither for other extensions. For orders.pdqxml on Linux it ends with
     * -pureQueryXml "/ws/proj/orders.pdqxml" -username $USERNAME -password $PASSWORD -url
     * $CONN_URL.
     */
    private static String getBindCommand(IFile file, String qualifiedInterfaceName, ConnectionInfo conInfo){
    	// Any os.name starting with "Windows" selects batch syntax; every other system gets shell
    	// syntax.
    	boolean isBatchFile = (System.getProperty("os.name").startsWith("Windows"));  //$NON-NLS-1$ //$NON-NLS-2$
    	
		String cmd ="com.ibm.pdq.tools.StaticBinder -optionsFile \"" + PropertyHelper.getDefaultBindPropFile(file.getProject())+ "\"";  //$NON-NLS-1$ //$NON-NLS-2$		
		if("java".equals(file.getFileExtension())){ //$NON-NLS-1$
			cmd+= " -interface " + qualifiedInterfaceName; //$NON-NLS-1$
		}else if("xml".equals(file.getFileExtension()) || "pdqxml".equals(file.getFileExtension())){ //$NON-NLS-1$ //$NON-NLS-2$
			cmd+= " -pureQueryXml \"" + file.getLocation().toOSString()+ "\""; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The credentials are given as environment variable references, matching the variables
		// that writeBatchFile sets in the same script.
		if(isBatchFile){
			cmd+= " -username %USERNAME% -password %PASSWORD% -url %CONN_URL%"; //$NON-NLS-1$
		}else{
			cmd+= " -username $USERNAME -password $PASSWORD -url $CONN_URL"; //$NON-NLS-1$
		}
		return cmd;
	}

    /**
     * Nothing is written unless the file exists; the script is assembled in one string and saved
     * only when a script folder is set for the project.
     */
    public static void writeBatchFile(IFile iFile, String qualifiedInterfaceName, ConnectionInfo conInfo){
    	if(iFile != null && iFile.exists()){
    		IJavaProject project = null;
    		try{
    			// A CoreException is swallowed, leaving project null.
    			project = (IJavaProject)iFile.getProject().getNature(JavaCore.NATURE_ID);
	    	}catch(CoreException ex){}
    		
    		boolean isBatchFile = (System.getProperty("os.name").startsWith("Windows"));  //$NON-NLS-1$ //$NON-NLS-2$
	    	// Comment lines begin with REM in batch files and # in shell scripts.
	    	String strCommentsChars = (isBatchFile ? "REM " : "# "); //$NON-NLS-1$ //$NON-NLS-2$
	    	String strComments= (isBatchFile ? "@ECHO OFF" : "#!/bin/bash"); //$NON-NLS-1$ //$NON-NLS-2$
	    	strComments += System.getProperty("line.separator"); //$NON-NLS-1$
	    	strComments += System.getProperty("line.separator"); //$NON-NLS-1$
	    	strComments += strCommentsChars + "This file contains a command that the workbench generated for IBM Optim pureQuery Runtime's StaticBinder utility." + System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    	strComments += strCommentsChars + "You can run this file to create database packages that contain the SQL statements" + System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    	strComments += strCommentsChars + "that are in interfaces that declare annotated methods or in pureQueryXML files." + System.getProperty("line.separator") + System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	    	strComments += strCommentsChars + "Before you can run this file, you must add the pureQuery Runtime JAR files pdq.jar and pdqmgmt.jar to your environment's classpath." + System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    	strComments += strCommentsChars + "You must also have read access on the interfaces or pureQueryXML files. You must also have read access on the Default.bindProps file." + System.getProperty("line.separator") + System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	    	strComments += strCommentsChars + "Specify a user ID for authenticating with the database where the StaticBinder utility will create the database packages." + System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    	// The user name is left blank for the user to fill in before running the script.
	    	strComments += (isBatchFile ? "SET USERNAME=" : "export USERNAME="); //$NON-NLS-1$ //$NON-NLS-2$
	    	strComments += System.getProperty("line.separator")+ System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$
	    	// Only the shell script prompts for the password and reads it without echo; the batch
	    	// file leaves PASSWORD blank to be edited instead.
	    	strComments += (isBatchFile? "" : "echo Enter password: " + System.getProperty("line.separator")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    	strComments += (isBatchFile ? "" : "read -s password" + System.getProperty("line.separator") + System.getProperty("line.separator")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	    	strComments += strCommentsChars + "Specify the password that corresponds to the user ID." + System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    	strComments += (isBatchFile ? "SET PASSWORD=" : "export PASSWORD=$password"); //$NON-NLS-1$ //$NON-NLS-2$
	    	strComments += System.getProperty("line.separator")+ System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$
	    	strComments += strCommentsChars + "Specify a Type 4 JDBC connection URL for connecting to the database." + System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    	strComments += (isBatchFile ? "SET CONN_URL=" : "export CONN_URL="); //$NON-NLS-1$ //$NON-NLS-2$
	    	// The profile URL goes into the script with its extra properties removed.
	    	strComments += removePropsFromConnURL(ConnectionProfileUtility.getURL(conInfo.getConnectionProfile()));
	    	strComments += System.getProperty("line.separator")+ System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$
	    	strComments += (isBatchFile ? "SET CLASSPATH=%CLASSPATH%;" : "export CLASSPATH=$CLASSPATH:"); //$NON-NLS-1$ //$NON-NLS-2$
	    try {
	    	// Appends the project's output folder to the classpath, using only the last segment of
	    	// the output location: a project at /ws/proj whose output folder is bin adds
	    	// /ws/proj/bin.
	    	strComments += project.getProject().getLocation().toOSString() + System.getProperty("file.separator") + project.getOutputLocation().lastSegment(); //$NON-NLS-1$
	    }catch (JavaModelException e){}
	    	strComments += System.getProperty("line.separator")+ System.getProperty("line.separator") ; //$NON-NLS-1$ //$NON-NLS-2$
	    	// The command is prefixed with java so it runs StaticBinder's main class with the
	    	// classpath set above.
	    	strComments += "java " + getBindCommand(iFile, qualifiedInterfaceName, conInfo); //$NON-NLS-1$
	    	String strPath = ProjectPropertiesHelper.getSaveCmdScriptPath(project.getProject());
	    	// A null or blank script path means no file is written.
	    	if (strPath != null && !strPath.trim().isEmpty()){
		    	IPath batchFile = ( new Path(strPath)).append(iFile.getName());
		    	// The script takes the source file's name with its extension replaced:
		    	// orders.pdqxml becomes orders.sh on Unix or orders.bat on Windows.
		    	batchFile = batchFile.removeFileExtension();
		    	batchFile = batchFile.addFileExtension(isBatchFile ? "bat":"sh"); //$NON-NLS-1$
		    	//save in the file system
		    	File f = new File(batchFile.toOSString());
		    	FileOutputStream fop = null;
		    	try {
		    		fop = new FileOutputStream(f);
		    		// The text is written as UTF-8 and overwrites any existing script with the
		    		// same name.
		    		fop.write(strComments.getBytes("UTF-8")); //$NON-NLS-1$
				} catch (FileNotFoundException e) {
					PlusUIPlugin.writeLog(e);
				} catch (IOException ioEx) {	
					PlusUIPlugin.writeLog(ioEx);
				}finally{
					// The stream is flushed and closed even after a write failure; errors while
					// closing are ignored.
					if (fop != null){
						try {
							fop.flush();
							fop.close();
						} catch (IOException e) {}
					}
				}		    	
	    	}
    	}
    }
    
     private static String removePropsFromConnURL(String conURL) {
    	String newURL = ""; //$NON-NLS-1$
    	String []parsedURL= ConnectionProfileUtility.parseURL(conURL);    		
    	newURL = parsedURL[0] + ":" + parsedURL[1] + "://" + parsedURL[2] + ":" + parsedURL[3] + "/" + parsedURL[4]; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		return newURL;   
    }	
}
