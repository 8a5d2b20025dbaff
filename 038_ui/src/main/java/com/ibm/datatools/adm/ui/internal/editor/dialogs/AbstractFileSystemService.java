package com.ibm.datatools.adm.ui.internal.editor.dialogs;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.adm.ui.Activator;
import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.dbtools.common.ConnectionService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.PasswordPersistenceManager;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;
import org.eclipse.rse.core.model.ISystemRegistry;
import org.eclipse.rse.core.model.SystemSignonInformation;
import org.eclipse.rse.core.model.SystemStartHere;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;
import org.eclipse.rse.services.files.IFileService;
import org.eclipse.rse.subsystems.files.core.model.RemoteFileUtility;
import org.eclipse.rse.subsystems.files.core.servicesubsystem.FileServiceSubSystem;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile;
import org.eclipse.swt.widgets.Display;

/**
 * Base class for file system access through RSE, for local and remote connection profiles
 */
public abstract class AbstractFileSystemService {
	/**
	 * hard-code known constants for the drive-mappings and PATH-entries where RSE-tools typically discover POSIX-emulation subsystems
	 */
	private final static String CYGWIN_DRIVE_DIRECTORY = "cygdrive"; 				//$NON-NLS-1$
	private final static String CYGWIN_ROOT = "/cygdrive/";							//$NON-NLS-1$
	private final static String TECTIA_C_DRIVE = "c:";								//$NON-NLS-1$
	private final static String TECTIA_ROOT = "/";									//$NON-NLS-1$
	
	 /**
     * @return the copyright string
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010 " +     //$NON-NLS-1$
        		"All Rights Reserved. " +                                                               //$NON-NLS-1$
        		"US Government Users Restricted Rights - Use, duplication or disclosure " +             //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with IBM Corp.";                                   //$NON-NLS-1$
    }
    
    /** the allocated RSE buffer size */
    protected int bufferSize = 4096;
    /** the generated RSE profile name handling all connections */ 
    private static String REMOTE_SYSTEM_PROFILE = "com.ibm.datatools.adm.rse"; //$NON-NLS-1$
    	

    /**
     * This enum should be used to look up FS error status
     *
     */
    protected enum FSCODE {
    	OK, 
    	SYS00,
    	SYS01,
    	SYS02,
    	SYS03,
    	FSS00,
    	FSS01,
    	FSS02,
    	USR00,
    	USR01
    }
    
    /**
     * Indices on map describing the file properties
     * @see #getFileProperties(IConnectionProfile, String, IProgressMonitor)
    */
    public enum PROP_TYPE {
		NAME, PATH, SIZE, CHANGED, CHANGED_L, OWNER, GROUP, PERMISSIONS 
    }
    
    //default for REGEXP when none specified
    private static final int NOT_REG_EXP = -1;
    
	/** the connection subsystem for the source (input) path */
	protected FileServiceSubSystem sourceSubsystem;
	/** the connection profile for the source (input) path */
	protected IConnectionProfile sourceProfile;
	/** the file system context for the subsystem */
	protected FileSystemContext sourceFSContext;
	/** the connection subsystem for the output path */
	protected FileServiceSubSystem targetSubsystem;
	/** the connection profile for the output path */
	protected IConnectionProfile targetProfile;
	/** the file system context for the subsystem */
	protected FileSystemContext targetFSContext;

	/** 
     * Initialize/configure the a RSE instance with DTUI/ADM-plugin, host and 
     * connection profiles, with basic capability to accept connections for UTILITY service.
    */
    public static void init(){
    	// Deletes any leftover plugin profile before waiting for RSE. This way each init starts
    	// from a freshly created profile.
    	clear();
    	try {
    		IStatus status = RSECorePlugin.waitForInitCompletion();
    		// The FSCODE ordinal is used as the log status code. Reordering the enum changes the
    		// logged codes.
    		Activator.log(IStatus.OK, FSCODE.OK.ordinal(), status.getMessage(), null );    	        
    		//create a system profile needed for the filter, the user and the hosts
    		SystemStartHere.getSystemRegistry().createSystemProfile(REMOTE_SYSTEM_PROFILE, true);   			
    	} catch (InterruptedException IntEx) {
    		Activator.log(IStatus.ERROR, FSCODE.SYS00.ordinal(), IntEx.getMessage(), IntEx);
    	} catch (Exception ex) {
    		extractSystemUserMessages(ex);
    	}
    }
    	   
    /**
     * Cleans up the RSE implementation by deleting the system profile associated with the plugin
     */
    public static void clear() {   	
    	try {
    		ISystemRegistry systemRegistry = SystemStartHere.getSystemRegistry();
    		ISystemProfile systemProfile = systemRegistry.getSystemProfile(REMOTE_SYSTEM_PROFILE);
    		if (systemProfile != null) {
    			systemRegistry.deleteSystemProfile(systemProfile);
    		}
    	} catch(Exception ex) {
    		extractSystemUserMessages(ex);
    	}   	
    }
    
    /**
     * Helper for recomputing and re-logging some of the various system exceptions into 
     * more user-friendly messages.
     * 
     * @param ex
     */
    protected static void extractSystemUserMessages(Exception ex) {
		if (ex instanceof SystemMessageException) {	
			// For RSE message exceptions, the second-level text is appended when it is present. A
			// failure while reading it is logged, and the base message is still logged.
			StringBuffer userMessage = new StringBuffer(ex.toString());
			try {
				SystemMessage sysMsg = ((SystemMessageException)ex).getSystemMessage();
				if (sysMsg.getLevelTwoText() != null) {
					userMessage.append(": ");    //$NON-NLS-1$
					userMessage.append(sysMsg.getLevelTwoText());
				}				
			}catch (Exception err) {
				Activator.log(IStatus.ERROR, FSCODE.SYS01.ordinal(), err.getMessage(), err);
			}

			Exception newEx = new Exception(userMessage.toString(), ex);
			Activator.log(IStatus.ERROR, FSCODE.SYS01.ordinal(), newEx.getMessage(), newEx );
		} else {
			StringBuffer userMessage = new StringBuffer(ex.toString());
			if (ex.getCause() != null) {
				userMessage.append(": ");  //$NON-NLS-1$ 
				userMessage.append(ex.getCause().toString());			
			}
			// Appends the class, method and line of the top stack frame. An empty stack trace
			// array would make index 0 throw here.
			if (ex.getStackTrace() != null && ex.getStackTrace()[0] != null) {
				userMessage.append(": ");  //$NON-NLS-1$ 
				userMessage.append(ex.getStackTrace()[0].getClassName());
				userMessage.append(":");  //$NON-NLS-1$ 
				userMessage.append(ex.getStackTrace()[0].getMethodName());
				userMessage.append(" [line ");  //$NON-NLS-1$ 
				userMessage.append(ex.getStackTrace()[0].getLineNumber());
				userMessage.append("]");
			}
			userMessage.append(": ");    //$NON-NLS-1$
			userMessage.append(ex.getMessage());	
			Activator.log(IStatus.ERROR, FSCODE.SYS02.ordinal(), userMessage.toString(), ex);			
		}	     	
    }
    
	/**
	 * Helper method initializes the supplied file service connection's configuration, 
	 * instantiating any of its subsystems and building a context based on the OS's
	 * directory/pathname conventions.  Note that this is a factored method so that 
	 * the caller may override the FS context's naming conventions after accepting 
	 * user's changes to the connection profile.
	 * 
	 * @param subsystem
	 * @return the conventions applicable for the file systems for this host connection 
	 */
	protected FileSystemContext init(FileServiceSubSystem subsystem) {	
		FileSystemContext context = null;
		// Returns null when the subsystem is null or the source and target connections cannot be
		// made. Callers such as checkAccess treat null as "no access".
		if (subsystem != null && checkConnections(new NullProgressMonitor())) {	
			//probe for posix emulation on Window systems by a filter on /cygdrive & c: 			
			List<String> pathFiles = getRemoteFiles(subsystem, TECTIA_ROOT, CYGWIN_DRIVE_DIRECTORY + "|" + TECTIA_C_DRIVE, Pattern.CASE_INSENSITIVE, false, new NullProgressMonitor()); //$NON-NLS-1$
			
			context = new FileSystemContext();	    
			// An empty listing turns emulation off. A non-empty one only sets the root; it leaves
			// the context's own emulation flag untouched.
			if (pathFiles.isEmpty()) {
				context.setPosixEmulation(false);
				Activator.log(Activator.TRACE.INFO, "NO supported POSIX emulation detected for: ", subsystem.getHostName() );  //$NON-NLS-1$
			} else {
				// The test is on the list's toString, so a match anywhere in any returned path
				// counts. Cygwin is checked first and wins when both names appear.
				if (pathFiles.toString().indexOf(CYGWIN_DRIVE_DIRECTORY) != -1) {
					context.setFSRoot(CYGWIN_ROOT);
					Activator.log(Activator.TRACE.INFO, "extracted Cygwin-style root path: '", context.getFSRoot(), "' for ", subsystem.getHostName() ); //$NON-NLS-1$ //$NON-NLS-2$
				} else if (pathFiles.toString().indexOf(TECTIA_C_DRIVE) != -1) {
					context.setFSRoot(TECTIA_ROOT);
					Activator.log(Activator.TRACE.INFO, "extracted Tectia-style root path: '", context.getFSRoot(), "' for ", subsystem.getHostName() );  //$NON-NLS-1$ //$NON-NLS-2$
				}
			}								
		}
		
		return context;		
	}
	
    /**
     * The implementation that tests for a valid and connectible RSE profile. 
     * Assumes the properties have essentially been loaded into the member-based
     * IConnectionProfile profile.
     * 
     * @return booelan for "able to access this URI"
     */
    public boolean checkAccess(IConnectionProfile profile, IProgressMonitor monitor) {
    	// Starts from the local flag, so if an exception occurs before the assignment below, the
    	// result is true for a local profile.
    	boolean success = isLocal(profile);
    	try { 
			//need to check the subsystem profile is alive/valid
			if (profile == sourceProfile || profile == targetProfile) {
				// A known source or target profile is valid only when its cached context exists.
				// Otherwise a full init is run for the new profile.
				success = (profile == sourceProfile) ? sourceFSContext != null : ((profile == targetProfile) ? targetFSContext != null : false);
			} else {
				Activator.log(Activator.TRACE.INFO, "new profile being tested: ", profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") );//$NON-NLS-1$ //$NON-NLS-2$
				success = init(getFSSubSystem(profile)) != null;
			}	
    	} catch (Exception ex) {
        	extractSystemUserMessages(ex);
        	close(monitor);
    	} finally {
    		Activator.log(Activator.TRACE.INFO, "checked access to ", (profile != null) ? 
    				profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null", "  valid: ", String.valueOf(success)); //$NON-NLS-2$ //$NON-NLS-1$
    	}

    	return success;
    }

    /**
     * Helper makes sure the specified file system path resolves to an actual path (can be file or 
     * directory) on the target system.  If the target system is local (the user is executing on 
     * the same system as the DB server itself), we fall back on lookups using standard Java-based 
     * File instance lookup.  Otherwise, we invoke RSE.
     * 
     * @param profile
     * @param targetPath
     * @return boolean
     * @throws Exception
     * @see #getRemoteFile(IHost, String)
     */    
    public boolean exists(IConnectionProfile profile, String targetPath, IProgressMonitor monitor) 
    			throws Exception {   	    
    	Activator.log(Activator.TRACE.ENTRY, "FileSystemService.exists( '", (profile != null) ? profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null", 
    			"', '", targetPath, "' )"); //$NON-NLS-4$ //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
    	boolean exists = false;
    	
    	// A null path is reported as not existing.
    	if (targetPath == null) return exists;
    	    	
        // Local databases skip RSE entirely and use java.io.File directly.
        if (ConnectionService.isDbLocal( profile )) {
        	exists = new File(targetPath).exists();
        	
        } else {
        	FileSystemService service = null;
        	try {
	        	//need to check the subsystem profile is alive/valid
	        	if (profile == sourceProfile || profile == targetProfile) {
	        		// For a known profile, the path is converted only when that profile's own
	        		// context is in emulation mode. Note that getPOSIXPath itself also re-checks
	        		// the target context.
	        		targetPath = ((profile == sourceProfile) && sourceFSContext != null && sourceFSContext.isPosixEmulation()) ? getPOSIXPath(profile, targetPath) : 
	        					((profile == targetProfile) && targetFSContext != null && targetFSContext.isPosixEmulation()) ? getPOSIXPath(profile, targetPath) : 
	        					targetPath;
	       			exists = checkPath(getFSSubSystem(profile), targetPath, monitor);
	        	} else {
	        		Activator.log(Activator.TRACE.INFO, "new profile being tested: ", profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") );//$NON-NLS-1$ //$NON-NLS-2$
	        		service = new FileSystemService(profile);
	        		// An unknown profile gets a temporary FileSystemService. That instance's
	        		// target context must be non-null here; otherwise the resulting exception is
	        		// logged and its connections are closed.
	        		targetPath = (service.targetFSContext.isPosixEmulation()) ? getPOSIXPath(profile, targetPath) : targetPath;
	        		exists = service.checkPath(getFSSubSystem(profile), targetPath, monitor);
	        	}
        	} catch(Exception ex) {
            	extractSystemUserMessages(ex);
            	//free up the resources
            	if (service != null) {
            		service.close(monitor);      	
            	} else {
            		close(monitor);
            	}
            	      	
        	}        	
        }
    	Activator.log(Activator.TRACE.EXIT, "FileSystemService.exists(): ", String.valueOf(exists) );//$NON-NLS-1$
    	
    	return exists;
    }
            
    /**
     * Helper loads properties of targetConnectionProfile and uses them to generate a new
     * IHost subsystem.  This path call thru to
     * ISystemRegistry sysRegistry = org.eclipse.rse.core.RSECorePlugin.getTheSystemRegistry();
     * with additional properties loaded off of targetConnectionProfile.
     * 
     * @return IHost subsystem
     * @throws Exception
     */
    /**
     * The checks of a path for the connection profile that a connection descriptor is of.
     */
    public boolean checkAccess(IConnectionDescriptor descriptor, IProgressMonitor monitor) {
        return checkAccess(descriptor.getConnectionProfile(), monitor);
    }

    public boolean exists(IConnectionDescriptor descriptor, String targetPath, IProgressMonitor monitor) throws Exception {
        return exists(descriptor.getConnectionProfile(), targetPath, monitor);
    }

    public List<String> getRemoteFiles(IConnectionDescriptor descriptor, String searchDirPath,
    		String filter, int regExFlags, IProgressMonitor monitor) throws Exception {
        return getRemoteFiles(descriptor.getConnectionProfile(), searchDirPath, filter, regExFlags, monitor);
    }

    /** Whether the path is a directory on the descriptor's database host. */
    public boolean isDirectory(IConnectionDescriptor descriptor, String targetPath, IProgressMonitor monitor) throws Exception {
        IConnectionProfile profile = descriptor.getConnectionProfile();
        if (targetPath == null) return false;
        if (ConnectionService.isDbLocal(profile)) return new File(targetPath).isDirectory();
        IRemoteFile remoteFile = getRemoteFile(getHost(profile), targetPath);
        return remoteFile != null && remoteFile.isDirectory();
    }

    /** Whether the path is a file on the descriptor's database host. */
    public boolean isFile(IConnectionDescriptor descriptor, String targetPath, IProgressMonitor monitor) throws Exception {
        IConnectionProfile profile = descriptor.getConnectionProfile();
        if (targetPath == null) return false;
        if (ConnectionService.isDbLocal(profile)) return new File(targetPath).isFile();
        IRemoteFile remoteFile = getRemoteFile(getHost(profile), targetPath);
        return remoteFile != null && remoteFile.isFile();
    }

    protected IHost getHost(IConnectionProfile profile) 
    				throws Exception {  
    	Properties props  = profile.getBaseProperties();
		String user       = props.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
		String password   = props.getProperty("org.eclipse.datatools.connectivity.db.password"); //$NON-NLS-1$
		String hostName    = AbstractPropertySection.getHostFromUrl(props.getProperty("org.eclipse.datatools.connectivity.db.URL")); //$NON-NLS-1$
		ISystemRegistry sysRegistry = SystemStartHere.getSystemRegistry();
		ISystemProfile sysProfile = sysRegistry.getSystemProfile(REMOTE_SYSTEM_PROFILE);

    	IHost host = null;
    	// A local database reuses the registry's local host, or creates one. Remote hosts are
    	// looked up by the host name taken from the connection URL.
    	if (ConnectionService.isDbLocal( profile )) {
    		Activator.log(Activator.TRACE.INFO, "LOCALHOST system for profile: '", profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"), "'");  //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$ 
    		host = sysRegistry.getLocalHost();
    		if (host==null) {
    			host = sysRegistry.createLocalHost(sysProfile, hostName, user);
    		}    		
    	} else {
    		Activator.log(Activator.TRACE.INFO, "retrieving REMOTE host system for profile: '", profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"), "'");  //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$ 
    		host = sysRegistry.getHost(sysProfile, hostName);
    		if (host == null) {
    			// A missing remote host is created as an SSH system under the plugin's RSE
    			// profile. Its password is stored first, so the later connect can sign on.
    			IRSESystemType systemType = RSECorePlugin.getTheCoreRegistry().getSystemTypeById("org.eclipse.rse.systemtype.ssh"); //$NON-NLS-1$
    			host = sysRegistry.createHost(REMOTE_SYSTEM_PROFILE, systemType, hostName, hostName, null, user, 2, null);
    			SystemSignonInformation info = new SystemSignonInformation(hostName, user, password, systemType);
    			PasswordPersistenceManager.getInstance().add(info, true, false);
    			
    			// The host is fetched again from the registry after creation, rather than using
    			// the returned object.
    			host = sysRegistry.getHost(sysProfile, hostName);    			
    		}
    	}
		
    	return host;
    }
          
    
    /**
     * Accessor method returns true if and only if the connection instance and context are valid
     * and if the system is under POSIX/OpenBASH or other known emulation on a Windows system.
     * @return true if and only if connection instance and context are valid
     */
    public boolean isPosixEmulation() {
    	// A null context counts as no emulation.
    	return (targetFSContext == null) ? false : targetFSContext.isPosixEmulation();
    }
	
	/**
	 * Access method helper, returns true if the user is on executing this job on the 
	 * same machine as the target server
     * @param assumes the properties have essentially been loaded into the member-based
     * IConnectionProfile profile
	 * @return booelan for "target system == localhost"
	 */
	public boolean isLocal(IConnectionProfile profile) {
		// Defaults to local when the lookup throws.
		boolean isLocal = true;
		try {
			isLocal = ConnectionService.isDbLocal(profile);
		} catch (Exception ex) {
			extractSystemUserMessages(ex);
		}

		Activator.log(Activator.TRACE.INFO, "checked profile: '", (profile != null) ? profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null", "' >> isLocal: ", String.valueOf(isLocal));  //$NON-NLS-2$ //$NON-NLS-1$ 
		return isLocal;
	}
			
	/**
	 * Determines whether the data server runs on Windows.  The reported data server OS type is 
	 * used when known; otherwise the POSIX emulation state of the target context decides.
     * @param assumes the properties have essentially been loaded into the member-based
     * IConnectionProfile profile
	 * @return booelan for "target system == windows" 
	 */
	public boolean isWindows(IConnectionProfile profile) {
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:isWindows( '", (profile != null) ? profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null", "' )" );//$NON-NLS-4$ //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$

		boolean isWindows = false;
		String osType = ConnectionService.getDataServerOS(profile);
		Activator.log(Activator.TRACE.INFO, "data server platform type: '", osType, "\'"); //$NON-NLS-2$ //$NON-NLS-1$ 
		if (!"UNKNOWN".equals(osType)) { //$NON-NLS-1$
			// A known OS type decides: Windows when it starts with "WIN". An "UNKNOWN" type falls
			// back to the target context's emulation flag.
			isWindows = (osType != null) ? osType.startsWith("WIN") : false; //$NON-NLS-1$
		} else {
			isWindows = isPosixEmulation();
		}
		
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:isWindows(): ", String.valueOf(isWindows) );//$NON-NLS-1$
		
		return isWindows;   
	}
		    
    /**
     * Bootstrap the subsystem by establishing an Eclipse Object Node handle 
     * rooted on the current system instance.  Note that this method can be 
     * called before any definitive context is detected or populated.
     * @param host the configured host handle 
     * @param path the path to resolve
     * @return RSE instance of File Object handle 
     * @see FileServiceSubSystem
     */
    protected IRemoteFile getRemoteFile (IHost host, String path) 
    						throws Exception {

    	Activator.log(Activator.TRACE.ENTRY, "FileSystemService:getRemoteFile( '", (host != null) ? host.getName() : "null" , "', '", path, "' )" );//$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-1$ //$NON-NLS-2$
    	Activator.log(Activator.TRACE.INFO, "FS context: ", (targetFSContext != null) ? targetFSContext.toString() : "null" );//$NON-NLS-1$ //$NON-NLS-2$
    	IRemoteFile remoteFile = null;	    	
        // A null, empty or "." path skips the resolution rules and falls through to the default
        // node below.
        if (path != null && !path.isEmpty() && !path.equals(".")) { //$NON-NLS-1$
        	//check if on posix-mapped Windows, need to convert a relative path to an absolute path
        	if (targetFSContext != null && targetFSContext.isPosixEmulation()) {
        		//resolve fully-qualified path and retrieve node handle
            	path = getPOSIXPath(targetProfile, path);
            	Activator.log(Activator.TRACE.INFO, "file path and context: '", targetFSContext.getFSRoot(), "\'" );//$NON-NLS-1$ //$NON-NLS-2$
            	remoteFile = getRemoteNode(host, path);    
        	} else {
        		//at this point we need to eek out some context if the target system mapping isn't previous determined, 
        		//or if this is subsystem usage after being populated by an external source such as a RemoteSystem subtree
        		//or Wizard/property page, until we can populate a better subsystem/profile initialization mechanism		
        		Activator.log(Activator.TRACE.INFO, "FS context missing, but path provided: '", path, "\'");  //$NON-NLS-1$ //$NON-NLS-2$
        		//if absolute path doesn't use Windows '\' chars, then test for self-containing path
        		if (path.indexOf("\\") == -1 ) {//$NON-NLS-1$
        			remoteFile = getRemoteNode(host, path);
        			//check posix emulation mode
        			if (targetFSContext != null && remoteFile != null) {	        				
		        		if (remoteFile.getAbsolutePath().indexOf("\\") == -1) { //$NON-NLS-1$
		        			targetFSContext.setPosixEmulation(false);
		        		} else {
		        			targetFSContext.setPosixEmulation(true);
		        		}        		
        			}
        		} else {
	        		//walk up the chain and detect a root directory based FS context is established
					IRemoteFile rootNode = getRemoteNode(host, TECTIA_ROOT);
					if (rootNode != null) {
						String rootPath = rootNode.getAbsolutePath();
						Activator.log(Activator.TRACE.INFO, "recovered root node: '", rootPath, "\'" );//$NON-NLS-1$ //$NON-NLS-2$
						
		        		//resolve fully-qualified path and retrieve node handle
		        		path = getPOSIXPath(targetProfile, path);
		            	Activator.log(Activator.TRACE.INFO, "recovered posix path: '", path, "\'" );//$NON-NLS-1$ //$NON-NLS-2$
		            	remoteFile = getRemoteNode(host, path);  
					}
        		}
        	}
        }
        else {
        	Activator.log(Activator.TRACE.INFO, "empty pre-selected path defaults to: '.'");  //$NON-NLS-1$
        	// The empty-path default is the emulation root when emulation is on, and "."
        	// otherwise.
        	remoteFile = (isPosixEmulation()) ? getRemoteNode(host, targetFSContext.getFSRoot()) : getRemoteNode(host, ".");//$NON-NLS-1$
        }
        	                    	    	                
    	Activator.log(Activator.TRACE.EXIT, "FileSystemService:getRemoteFile(): '", (remoteFile != null) ? remoteFile.getAbsolutePath() : "null", "\'" );//$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
    	
    	return remoteFile;   
    }

    /**
     * Private helper simply fronts the subsystem with a connected instance and then calls the factory
     * method to resolve the generalized system node 
     * @param host
     * @param targetPath
     * @return IRemoteFile
     * @throws Exception
     */
    private IRemoteFile getRemoteNode (IHost host, String targetPath) 
    					throws Exception {
    	
    	Activator.log(Activator.TRACE.ENTRY, "FileSystemService:getRemoteNode( '", (host != null) ? host.getName() : "null" , "', '", targetPath, "' )" );//$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-1$ //$NON-NLS-2$
    	
    	IRemoteFile remoteFile = null;	    	
        // A null host or path returns null without connecting.
        if (host != null && targetPath != null) {
        	FileServiceSubSystem subsystem = (FileServiceSubSystem)RemoteFileUtility.getFileSubSystem(host);
        	if (subsystem != null) {
        		// Connects on every call. The node is looked up only when the connector reports
        		// that it is connected; otherwise null is returned.
        		subsystem.connect(new NullProgressMonitor(), false);
        		if (subsystem.getConnectorService().isConnected()) {
        			Activator.log(Activator.TRACE.INFO, "subsystem connected: '", subsystem.getHostName(), "'");  //$NON-NLS-2$ //$NON-NLS-1$ 
            		remoteFile = subsystem.getRemoteFileObject(targetPath, new NullProgressMonitor());
        		}
        		else {
        			Activator.log(Activator.TRACE.INFO, "subsystem failed connection to: '", subsystem.getHostName(), "'");  //$NON-NLS-2$ //$NON-NLS-1$ 
        		}        		            	                
            	Activator.log(Activator.TRACE.EXIT, "FileSystemService:getRemoteNode(): '", (remoteFile != null) ? remoteFile.getAbsolutePath() : "null", "\'" );//$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
            	
            	return remoteFile;
        	} else {
        		// A host without a file subsystem is an error and is thrown, unlike a failed
        		// connection, which only yields null.
        		Exception ex = new Exception("Failed to access host subsystem: " + host.getName()); //$NON-NLS-1$
        		Activator.log(IStatus.ERROR, FSCODE.SYS01.ordinal(), ex.getMessage(), ex );
        		throw ex;        		
        	}
        } 
        
    	return remoteFile;  
    }
    

    /**
     * Test constructs a POSIX-compliant absolute pathname based on the highest level of this
     * instance's context: inference of directory-based convention with a virtual root-directory 
     * or of drive-letter mapping (ie: Windows C:\ to /cygdrive/C/).
     * 
     * @param conventional absolute path
     * @return POSIX-coded absolute path
     */
    protected String getPOSIXPath(IConnectionProfile profile, String path) {    	
    	//emulation artifacts and rules only apply to non-local environments
    	
    	FileSystemContext context = (profile == sourceProfile) ? sourceFSContext : 
    				((profile == targetProfile) ? targetFSContext : new FileSystemContext()); 
    	
    	// Conversion runs only for a remote profile, a path longer than 2 characters that contains
    	// a backslash, and a context in emulation mode with a root set. Any other path is returned
    	// unchanged.
    	if (!isLocal(profile) && path != null && path.length() > 2 
    			&& path.indexOf("\\") != -1 && context != null && context.isPosixEmulation()  //$NON-NLS-1$
    			&& context.getFSRoot() != null ) {    		
    		path = path.replace('\\', '/');  
    		// A root that is neither the Cygwin nor the Tectia constant leaves the path with
    		// forward slashes only.
    		path = (context.getFSRoot().equalsIgnoreCase(CYGWIN_ROOT)) ? convertToCygwinFormat(path) :
    							(context.getFSRoot().equalsIgnoreCase(TECTIA_ROOT)) ? convertToTectiaFormat(path) : 
    								path;
    	}
    	    	  	
    	return path;
    }    
    
	/**
	 * Quick break-down of drive-letter (Windows) using CygWin-emulation
	 * @param path
	 * @return
	 */
	private String convertToCygwinFormat(String path) {
		// Assumes the path starts with a drive letter and colon, with slashes already converted.
		// The letter is lowercased and the colon dropped: "C:/db/x" becomes "/cygdrive/c/db/x".
		return CYGWIN_ROOT + path.substring(0, 1).toLowerCase() + path.substring(2, path.length());
	}

	/**
	 * Quick heuristic to create a rooted-path (Unix) using Tectia-emulation
	 * TODO leave this is a stub that fully abstracts pathname conventions for various OS & RSE types...
	 * @param path
	 * @return
	 */
	private String convertToTectiaFormat(String path) {	
		// Only prefixes "/" when it is missing, so "c:/db" becomes "/c:/db". This matches the form
		// that getCanonicalPath parses back.
		return (path.startsWith(TECTIA_ROOT)) ? path : TECTIA_ROOT + path;  
	}		

	/**
     * Renders the absolute full qualified path for the supplied connection profile
     * @param profile the connection profile
	 * @param targetPath
	 * @return the absolute path computed for the stated path of the supplied profile 
	 * @throws Exception
	 */
	public String getCanonicalPath(IConnectionProfile profile, String targetPath) 
							throws Exception {
		//don't test for existence or failure, let caller resolve
		IRemoteFile selected = getRemoteFile(getHost(profile), targetPath);
		
		return getCanonicalPath(profile, selected);
	}
	
    /**
     * Helper computes the POSIX emulation pathname based on the specified target file instance and
     * the mapped-root (virtual drive or virtual root-directory).  Presumably this path should be
     * used to render GUI-prompts.  This is not used to configure or initialize the subsystem 
     * itself.
     * @param selected the file object rooted to the desired path
     * @return the re-mapped path in POSIX emulation
     */
    protected String getCanonicalPath(IConnectionProfile profile, IRemoteFile selected) {
    	Activator.log(Activator.TRACE.ENTRY, "FileSystemService:getCanonicalPath( ", (profile != null) ? profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null" , ", ", (selected != null) ? selected.toString() : "null", " )" ); //$NON-NLS-5$ //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
        Activator.log(Activator.TRACE.INFO, "FS context: ", (targetFSContext != null) ? targetFSContext.toString() : "null" );//$NON-NLS-1$ //$NON-NLS-2$
        String path = selected.getAbsolutePath();
        Activator.log(Activator.TRACE.INFO, "selected path: '", path, "' )" ); //$NON-NLS-2$ //$NON-NLS-1$
    	    	
        if (!isWindows(profile)) {
        	Activator.log(Activator.TRACE.EXIT, "FileSystemService:getCanonicalPath()... NOT Windows: ", profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") );//$NON-NLS-1$ 
    		return path;
    	}

        //lock in Windows environment set to POSIX emulation-mode
        if (targetFSContext != null) {
        	// Once the server is known to be Windows, the target context is switched to POSIX
        	// emulation. Later path conversions on this instance then depend on it.
        	targetFSContext.setPosixEmulation(true);
        }
    		    		
    	// A leading '/' combined with a ':' is taken as the Tectia form "/c:/path". The leading
    	// '/' is dropped and the separators are flipped, so "/c:/db/x" becomes "c:\db\x".
    	if (path.indexOf(":") != -1 && path.startsWith("/")) { //$NON-NLS-1$ //$NON-NLS-2$
	        //case for Tectia SSH service: "drive:/path".... where drive is valid single-letter like z: or c:, or an unexpected word
    		if (targetFSContext != null) {
    			targetFSContext.setFSRoot(TECTIA_ROOT);
    			Activator.log(Activator.TRACE.INFO, "mapped in root (likely TectiaSSH): '", targetFSContext.getFSRoot(), "'");  //$NON-NLS-2$ //$NON-NLS-1$ 
    		}            	
    		path = path.substring(1,path.length());
    		path = path.replace('/', '\\');						
    	} else if (path.indexOf("/cygdrive/") != -1) { //$NON-NLS-1$
			//TODO test for foo: and properly handle multiple ':'s
	        //case for CygWin (cygdrive) service: "/cygdrive/d/path".... where letter after cygdrive is single-letter drive mapping like z: or c:
    		if (targetFSContext != null) {
    			// Records everything up to and including "/cygdrive/" as the root. A prefix in
    			// front of it is kept, so "/mnt/cygdrive/d/x" gives the root "/mnt/cygdrive/".
    			targetFSContext.setFSRoot(path.substring(0, path.indexOf("/cygdrive/") + "/cygdrive/".length())); //$NON-NLS-2$ //$NON-NLS-1$
    			Activator.log(Activator.TRACE.INFO, "mapped in cygdrive (likely Cygdrive-OpenSSH): '", targetFSContext.getFSRoot(), "'");  //$NON-NLS-2$ //$NON-NLS-1$ 
    		}            	
    		
            // After the root is stripped, the drive letter leads the path. It is turned back into
            // Windows form: "d/x" becomes "d:/x" and then "d:\x", and a bare "d" becomes "d:/" and
            // then "d:\".
            path = path.substring(path.indexOf("/cygdrive/") + "/cygdrive/".length(), path.length()); 			//$NON-NLS-2$ //$NON-NLS-1$
			if (path.indexOf(":") == -1) {
				//need to append ':/' to properly resolve subsystem files
				path = (path.length() > 1) ? path.substring(0, 1) + ":" + path.substring(1, path.length()) : //$NON-NLS-1$ //$NON-NLS-2$
					path.substring(0, 1) + ":/"; //$NON-NLS-1$
			}		
			path = path.replace('/', '\\');
    	}       
    	    	
    	Activator.log(Activator.TRACE.EXIT, "FileSystemService:getCanonicalPath(): '", path, "\'");  //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
    	
    	return path;
    }
        
    /**
     * Method returns a list (or empty list for none) of parent directory contents filtered by 
     * a string constant for matching of file name only (sans file path).
     * 
     * @param profile the connection profile
     * @param targetPath conventional path to parent directory
     * @param filter the search string
     * @param monitor the progress indicator
     * @return List<String> (or zero length) of paths 
     * @throws Exception
     */   
    public List<String> getRemoteFiles(IConnectionProfile profile, String targetPath, String filter, 
    							IProgressMonitor monitor) 
    			throws Exception {
    	return getRemoteFiles(profile, targetPath, filter, NOT_REG_EXP, monitor);
    }
        
    /**
     * Method returns a subset of files matching the specified search criteria
     * @param profile for the previously loaded connection information
     * @param searchDirPath the search directory path string
     * @param filter the search pattern string, can also be a regular expression 
     * @param regExFlags flags associated with the search pattern
     * @param monitor the progress indicator
     * @return List<String> (or zero length) of paths 
     * @throws Exception
     */
    public List<String> getRemoteFiles(IConnectionProfile profile, String searchDirPath, 
						String filter, int regExFlags, IProgressMonitor monitor) throws Exception { 
    	FileServiceSubSystem subsystem = null;
    	// A profile other than the target gets its subsystem through a temporary
    	// FileSystemService. The search path is still converted using this instance's target
    	// context.
    	if (profile != targetProfile) {
    		subsystem = new FileSystemService(profile).getFSSubSystem(profile);
    	} else {
    		subsystem = getFSSubSystem(profile);
    	}       	
    	return getRemoteFiles(subsystem, searchDirPath, filter, regExFlags, true, monitor);
    }   
    
    /**
     * Workhorse method retrieves a list of paths (File pathnames) from the provided parent directory,
     * keeping those whose names match the filter.
     * 
     * @param subsystem the remote system subsystem instance
     * @param searchDirPath path to parent directory
     * @param filter search string
     * @param regExFlags regular expression flags, or NOT_REG_EXP for plain substring matching
     * @param isFile true if the target is for files only, false for idrectories
     * @param monitor the progress monitor for RSE operations
     * @return List<String> (or zero length) of paths 
     */
    private List<String> getRemoteFiles(FileServiceSubSystem subsystem, String searchDirPath, 
								String filter, int regExFlags, boolean isFile, IProgressMonitor monitor) {
    	
    	Activator.log(Activator.TRACE.ENTRY, "FileSystemService.getRemoteFiles( '", (subsystem != null) ? subsystem.getHostName() : "null" , "', '",
    			searchDirPath, "', '", filter, "', '", String.valueOf(regExFlags), "', ", String.valueOf(isFile), " )" ); //$NON-NLS-8$ //$NON-NLS-7$ //$NON-NLS-6$ //$NON-NLS-5$ //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
    	
    	List<String> filteredFiles = new ArrayList<String>();
    	try {
    		//check for POSIX emulation on Windows
			IRemoteFile targetNode = subsystem.getRemoteFileObject(getPOSIXPath(targetProfile, searchDirPath), monitor);
			IRemoteFile[] files = subsystem.list(targetNode,(isFile) ? IFileService.FILE_TYPE_FILES : IFileService.FILE_TYPE_FOLDERS, monitor);				
			if (files != null) {
				// The filter is compiled as a regex, with full-name matching, only when flags are
				// given. Otherwise it matches as a plain substring of the name.
				Pattern regExPatt = null;  //only compiled when regular expression flags are given
				if (regExFlags != NOT_REG_EXP) {
					regExPatt = Pattern.compile(filter, regExFlags);
				}

				boolean isMatching = false;
				for (int i = 0; i < files.length ; i++) {
					if (monitor != null && monitor.isCanceled()) {
						monitor.done();
						break;  //inner for loop
					} else {
						isMatching = (regExFlags != NOT_REG_EXP) ? regExPatt.matcher(files[i].getName()).matches() :
							files[i].getName().indexOf(filter) != -1;
						if (isMatching) {
							Activator.log(Activator.TRACE.INFO, "matching pattern: '", files[i].getName(), "\'" ); //$NON-NLS-2$ //$NON-NLS-1$
							filteredFiles.add(files[i].getAbsolutePath());
						}
					}
				} 
			}			
		} catch(Exception ex) {
    		// On failure the connections are closed and the partial, possibly empty, list is
    		// returned instead of an exception.
    		close(monitor);
    		extractSystemUserMessages(ex);
    	} 
		
    	Activator.log(Activator.TRACE.EXIT, "FileSystemService.getRemoteFiles(): ", (filteredFiles != null) ? filteredFiles.toString() : "null" );//$NON-NLS-1$ //$NON-NLS-2$

    	return filteredFiles;
    }
    
	/**
	 * Allow lookup of IRemoteFile properties, including NAME, PATH, SIZE and 
	 * modification times, plus permissions and owners on non-Windows remote systems.
	 * @param profile the connection profile
	 * @param filePath the path of the file
	 * @param monitor the progress indicator
	 * @return map of the properties, or null if the remote path was not found
	 */
	public Map<PROP_TYPE, String> getFileProperties(IConnectionProfile profile, String filePath, 
									IProgressMonitor monitor) throws Exception {		
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:getFileProperties( '", (profile != null) ? profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null" , "', '",
				filePath, "' )" );//$NON-NLS-3$ //$NON-NLS-1$
		Map<FileSystemService.PROP_TYPE, String> properties = null;
		// Three progress units are planned: path resolved, path found, and listing done.
		int tasks = 3;
		beginTaskMonitor(monitor, null, filePath, tasks);
        try {
        	if (!ConnectionService.isDbLocal( profile )) {
        		Activator.log(Activator.TRACE.INFO, "checking remote system: '", filePath, "\'" ); //$NON-NLS-2$ //$NON-NLS-1$
        		FileServiceSubSystem subsystem = getFSSubSystem(profile);   
        		filePath = getPOSIXPath(profile, filePath);
        		updateProgressMonitor(monitor, 1);
        		
        		if (!checkPath(subsystem, filePath, monitor)) {
        			Activator.log(Activator.TRACE.INFO, "failed to find target path: '", filePath, "\'" ); //$NON-NLS-2$ //$NON-NLS-1$
        			// A remote path that is not found returns null. Failures inside the try are
        			// logged and also end in null or a partly filled map, never in a thrown
        			// exception.
        			return null;
        		}

        		properties = new HashMap<FileSystemService.PROP_TYPE, String>();
        		updateProgressMonitor(monitor, 1);
            	
        		IRemoteFile targetNode = subsystem.getRemoteFileObject(filePath, monitor);         		 
        		if (targetNode == null) { 
        			Exception ex = new Exception("Failed to access destination path: " + filePath); //$NON-NLS-1$
        			Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), ex.getMessage(), ex );
        			throw ex;
        		} 
            	IRemoteFile parentDir = subsystem.getParentFolder(targetNode, monitor); 
        		if (parentDir == null) { 
        			Exception ex = new Exception("failed to access parent path for: " + filePath); //$NON-NLS-1$
        			Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), ex.getMessage(), ex );
        			throw ex;
        		}
        		
        		//list the parent directory to find the entry of the target node
        		IRemoteFile[] files = subsystem.list(parentDir,IFileService.FILE_TYPE_FILES_AND_FOLDERS,monitor);		
        		//TODO need to handle the case where no files are retrieved... could signal relative path reference or similar/same "not found" condition as above			
				for (int i = 0; i < files.length ; i++) {
    				if (monitor != null && monitor.isCanceled()) {
    					monitor.done();
    					break;  //inner for loop
    				}
					
					// Size, dates and owner come from the parent listing entry whose name matches.
					// NAME holds the converted full path and PATH holds the parent directory.
					if (files[i].getName().equals(targetNode.getName())) {
						properties.put(PROP_TYPE.NAME, filePath);
						properties.put(PROP_TYPE.PATH, parentDir.getAbsolutePath());
						properties.put(PROP_TYPE.SIZE, String.valueOf(files[i].getLength())); 
						properties.put(PROP_TYPE.CHANGED, String.valueOf(files[i].getLastModifiedDate()));
						properties.put(PROP_TYPE.CHANGED_L, String.valueOf(files[i].getLastModified()));
												
						//permissions and owners only for non-Windows systems
						if (!isWindows(profile)) {
							properties.put(PROP_TYPE.PERMISSIONS, String.valueOf(files[i].getPermissions().getPermissionBits()));
							properties.put(PROP_TYPE.OWNER, String.valueOf(files[i].getPermissions().getUserOwner()));
							properties.put(PROP_TYPE.GROUP, String.valueOf(files[i].getPermissions().getGroupOwner()));
						}	
					} 					
            	}
				updateProgressMonitor(monitor, 1);

        	}
        	//local system: read the properties directly from the file node
           	else {
        		properties = new HashMap<FileSystemService.PROP_TYPE, String>();
        		// Local paths use the platform's separator. The local map has no CHANGED, OWNER,
        		// GROUP or PERMISSIONS keys.
        		filePath = filePath.replace('/', File.separatorChar);       		
            	File fileNode = new File(filePath);
            	
            	updateProgressMonitor(monitor, 1);
   	   	
				properties.put(PROP_TYPE.NAME, filePath);
				properties.put(PROP_TYPE.PATH, fileNode.getAbsolutePath());
				properties.put(PROP_TYPE.SIZE, String.valueOf(fileNode.length()));   
				properties.put(PROP_TYPE.CHANGED_L, String.valueOf(fileNode.lastModified()));
				
				// This adds 3 units on top of the 1 above, which is more than the 3 units that
				// were begun.
				updateProgressMonitor(monitor, 3);
        	}
        
        } catch (Exception ex) {
        	extractSystemUserMessages(ex);
        } 
        
		Activator.log( Activator.TRACE.EXIT, "FileSystemService:getFileProperties(): ", (properties != null) ? properties.toString() : " null " );//$NON-NLS-1$

		return properties;
	}
    
    /**
     * Creates a file on the target system with support for the POSIX emulation layer, 
     * when present.  Note that a connection profile must have already been established 
     * on the targetSubsystem instance to create the path.  The call helper method
     * to resolve any path conventions.  Any connection proifles must be configured 
     * with #init() method.
     * 
     * @param targetPath the full-qualified path to be created
     * @param monitor
     * @return boolean for file created
     * @see #init()
     */
    public boolean createFile(String targetPath, IProgressMonitor monitor) 
    					throws Exception {    	
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:createFile(", targetPath, ")"); //$NON-NLS-2$ //$NON-NLS-1$
		boolean success = false;

        if (!checkConnections(monitor)) {
            Activator.log(Activator.TRACE.INFO, "failed to access destination path: " + targetPath);
        	return success;
        }
		
		// A local target uses File.createNewFile, which returns false if the file already exists.
		if (ConnectionService.isDbLocal( targetProfile )) {
			success = new File(targetPath).createNewFile();
			Activator.log(Activator.TRACE.EXIT, "FileSystemService:createFile(): ", String.valueOf(success) );//$NON-NLS-1$
			return success;
		}
		
    	targetPath = getPOSIXPath(targetProfile,targetPath);
    	int tasks = 2;
    	beginTaskMonitor(monitor, null, targetPath, tasks);
		try {
	    	IRemoteFile targetNode = targetSubsystem.getRemoteFileObject(targetPath, monitor);
	    	if (targetNode == null) { 
    			Exception ex = new Exception("Failed to access destination path: " + targetPath); //$NON-NLS-1$
    			Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), ex.getMessage(), ex );
    			throw ex;
    		}
	    	updateProgressMonitor(monitor, 1);

        	// The handle is resolved first, and creation then goes through the subsystem. A
        	// failure closes the connections and returns false.
        	targetNode = targetSubsystem.createFile(targetNode, monitor);
        	Activator.log(Activator.TRACE.INFO, "file created: ", targetNode.getAbsolutePath());
        	updateProgressMonitor(monitor, 1);

        	success = true;
		} catch(Exception ex) {
	    	close(monitor);
	    	extractSystemUserMessages(ex);
		} finally {		
	    	if (monitor != null) {
		    	monitor.done();
	    	}
		}

		Activator.log(Activator.TRACE.EXIT, "FileSystemService:createFile(): ", String.valueOf(success) );//$NON-NLS-1$

		return success;
    }
    
    /**
     * Creates a subdirectory on the target system with support for the POSIX emulation layer, 
     * when present.  Note that a connection profile must have already been established 
     * on the targetSubsystem instance to create the path.  The call helper method
     * to resolve any path conventions.  Any connection proifles must be configured 
     * with #init() method.
     * 
     * @param targetPath the full-qualified path to be created
     * @param monitor
     * @return boolean for subdirectory created
     * @see #init()
     */
    public boolean createDirectory(String targetPath, IProgressMonitor monitor) 
    					throws Exception {    	
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:createDirectory(", targetPath, ")"); //$NON-NLS-2$ //$NON-NLS-1$
		boolean success = false;
		
        if (!checkConnections(monitor)) {
            Activator.log(Activator.TRACE.INFO, "failed to access destination path: " + targetPath);
        	return success;
        }
		
		if (ConnectionService.isDbLocal( targetProfile )) {
			success = new File(targetPath).mkdir();
			Activator.log(Activator.TRACE.EXIT, "FileSystemService:createDirectory(): ", String.valueOf(success) );//$NON-NLS-1$
			return success;
		}

    	targetPath = getPOSIXPath(targetProfile,targetPath);
    	int tasks = 2;
    	beginTaskMonitor(monitor, null, targetPath, tasks);
    	
		try {
	    	IRemoteFile targetNode = targetSubsystem.getRemoteFileObject(targetPath, monitor);
	    	if (targetNode == null) { 
    			Exception ex = new Exception("Failed to access destination path: " + targetPath); //$NON-NLS-1$
    			Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), ex.getMessage(), ex );
    			throw ex;
    		}
	        updateProgressMonitor(monitor, 1);

	        // Creates only the last component. Missing parents make this fail; use
	        // createDirectories for those.
	        targetNode = targetSubsystem.createFolder(targetNode, monitor);
        	Activator.log(Activator.TRACE.INFO, "directory created: ", targetNode.getAbsolutePath());
        	updateProgressMonitor(monitor, 1);	    	
	    	
        	success = true;
		} catch(Exception ex) {
	    	close(monitor);
	    	extractSystemUserMessages(ex);
		} finally {		
	    	if (monitor != null) {
		    	monitor.done();
	    	}
		}
    	
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:createDirectory(): ", String.valueOf(success) );//$NON-NLS-1$

		return success;
    }
  
    /**
     * Creates the directory and any missing parent directories on the target system.
     * TODO need to tune the performance of this
     * @param targetPath
     * @param monitor
     * @return boolean for directories created
     * @throws Exception
     */
    public boolean createDirectories(String targetPath, IProgressMonitor monitor) 
    					throws Exception {    	
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:createDirectories(", targetPath, ")"); //$NON-NLS-2$ //$NON-NLS-1$
		boolean success = false;
		
		// The local branch returns before the connection check, because java.io.File.mkdirs needs
		// no RSE subsystem.
		if (ConnectionService.isDbLocal( targetProfile )) {
			success = new File(targetPath).mkdirs();
			Activator.log(Activator.TRACE.EXIT, "FileSystemService:createDirectories(): ", String.valueOf(success) );//$NON-NLS-1$
			return success;
		}
		
        if (!checkConnections(monitor)) {
            Activator.log(Activator.TRACE.INFO, "failed to access destination path: " + targetPath);
        	return success;
        } // profile context should've been established upon previous getFileRmoteFile call
		targetPath = getPOSIXPath(targetProfile, targetPath);  
				   	
		//if the directory is missing, parse it out and create each missing parent directory
		boolean isFound = false;
		// This local variable hides the targetSubsystem field. It is resolved through
		// getFSSubSystem, which returns the cached field when the profile is the target profile.
		FileServiceSubSystem targetSubsystem = getFSSubSystem(targetProfile);
    	isFound = checkPath(targetSubsystem, targetPath, monitor);
		Activator.log(Activator.TRACE.INFO, "checked: '", targetPath, "' ... found: ", String.valueOf(isFound)  );//$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$

		//strip down the last name component from the parent trimming off subcomponents of the input-path pushing them into a stack
		//until we hit ROOT or a previously found component, then reverse-iterate and call create on each component
		Stack<String> dirsToCreate = new Stack<String>();
		// Walks up the path one '/' component at a time, pushing each missing trailing name onto
		// the stack, until an existing ancestor is found. Example: "/cygdrive/c/a/b" with only
		// "/cygdrive/c" present pushes "b", then "a", and stops at "/cygdrive/c".
		do {
			// Only trims while the last '/' sits past index 1 and past the character after any
			// drive colon. This keeps "/x", a "c:/" style root and a bare drive prefix from being
			// cut further.
			if (targetPath.lastIndexOf("/") > 1 && targetPath.lastIndexOf("/") > (targetPath.indexOf(":") + 1)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				if (!isFound) {
					String missingDir = targetPath.substring(targetPath.lastIndexOf("/") + 1, targetPath.length()); //$NON-NLS-1$
					Activator.log(Activator.TRACE.INFO, "missingDir: ", missingDir  );//$NON-NLS-1$
					dirsToCreate.push(missingDir);
				}			
				targetPath = targetPath.substring( 0, targetPath.lastIndexOf("/"));	 //$NON-NLS-1$
			} else {
				break;
			}
			isFound = checkPath(targetSubsystem, targetPath, monitor);
			Activator.log(Activator.TRACE.INFO, "checked: '", targetPath, "' ... found: ", String.valueOf(isFound)  );//$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$

		} while (!isFound || targetPath.equalsIgnoreCase("/") || ( targetPath.lastIndexOf("/") > 1 && //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				targetPath.lastIndexOf("/") == (targetPath.indexOf(":") + 1) )) ; //$NON-NLS-1$ //$NON-NLS-2$
		
		Activator.log(Activator.TRACE.INFO, "missing subdirectories to be created: ", dirsToCreate.toString() );//$NON-NLS-1$
			
		// Rebuilds the path downward from the found ancestor. Stack order pops the shallowest
		// missing directory first, so every parent exists before its child is created. The first
		// failure stops the chain.
		StringBuffer newPath = new StringBuffer(targetPath);
		while(!dirsToCreate.isEmpty()) {
			newPath.append("/");  //$NON-NLS-1$
			newPath.append(dirsToCreate.pop());
			success=createDirectory(newPath.toString(), monitor);
			if (!success) {
				break;
			}
		}
        	    	
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:createDirectories(): ", String.valueOf(success) );//$NON-NLS-1$
		
		return success;
	}
	
	/**
     * Called explicitly by clients that want to close the connections 
     * that the Utility maintains as part of this subtended implementation.
     * @param monitor
     */
    public void close(IProgressMonitor monitor) {
    	try {
			releaseConnections(monitor); 
		} catch (Exception ex) {
    		extractSystemUserMessages(ex);
		}
    }
        
    /**
     * Access utility returns a fully-configured subsystem for FS access through
     * a targeted Remote System instance.
     * 
     * @return instance's FS-based subsystem
     * @see FileServiceSubSystem
     */
    protected FileServiceSubSystem getFSSubSystem(IConnectionProfile profile) 
    					throws Exception	{
       	// The cached subsystem of a known source or target profile is returned first. Other
       	// profiles always resolve through their host.
       	FileServiceSubSystem subsystem = (profile == sourceProfile) ? sourceSubsystem : 
       											((profile == targetProfile) ? targetSubsystem : null);
		if (subsystem != null) {
			return subsystem;
		}
		
		IHost host = getHost(profile);
		if (host == null) {
			Exception ex = new Exception("Failed to access host instance for profile: " + profile); //$NON-NLS-1$
			Activator.log(IStatus.ERROR, FSCODE.SYS03.ordinal(), ex.getMessage(), ex );
			throw ex;
		}
		ISystemRegistry sysRegistry = SystemStartHere.getSystemRegistry();
        ISubSystem[] subSystems = sysRegistry.getServiceSubSystems(host, IFileService.class);
        // When several file subsystems are found, the last FileServiceSubSystem in the array is
        // used. If there is none, the result is null and no exception is thrown.
        for (int i = 0; i< subSystems.length; i++) {
               if (subSystems[i] instanceof FileServiceSubSystem) {
           		subsystem = (FileServiceSubSystem)subSystems[i];
               }
        }    
        
        return subsystem;
    }
    
	/**
	 * Method checks the cycle of source/target subsystem connections and configures
	 * if necessary. If any operation fails, exceptiosn are processed and the calls 
	 * attempt to disconnect any previously opened connections. 
	 * 
	 * @see #close(IProgressMonitor)
    */
    protected boolean checkConnections(IProgressMonitor monitor) {
    	boolean valid = false;
        try {
        	// Lazily resolves and caches both subsystems. Both must end up connected for the
        	// result to be true, so a missing source profile alone makes every create call fail.
        	sourceSubsystem = (sourceSubsystem == null) ? getFSSubSystem(sourceProfile) : sourceSubsystem;
        	targetSubsystem = (targetSubsystem == null) ? getFSSubSystem(targetProfile) : targetSubsystem;

			if (sourceSubsystem != null && !sourceSubsystem.getConnectorService().isConnected()) {
				sourceSubsystem.connect(monitor, false);
        		Activator.log(Activator.TRACE.INFO, "service connected source:  ", sourceSubsystem.getHostName());  //$NON-NLS-2$ //$NON-NLS-1$
	    	}		
			
			if (targetSubsystem != null && !targetSubsystem.getConnectorService().isConnected()) {
        		targetSubsystem.connect(monitor, false);
        		Activator.log(Activator.TRACE.INFO, "service connected target:  ", targetSubsystem.getHostName());  //$NON-NLS-2$ //$NON-NLS-1$
			} 
    		valid = (sourceSubsystem != null && sourceSubsystem.isConnected() &&
    								targetSubsystem != null && targetSubsystem.isConnected());
		} catch(Exception ex) {
	    	close(monitor);
	    	extractSystemUserMessages(ex);
		} finally {
    		Activator.log(Activator.TRACE.INFO, "connection(s) valid: ", String.valueOf(valid));  //$NON-NLS-2$ //$NON-NLS-1$
		}
        
        return valid;
    }
    
    /**
     * Private helper function to release any internal FS connections
     * @param monitor
     * @throws Exception
     */
    private void releaseConnections(IProgressMonitor monitor) 
    				throws Exception {
    	// Each subsystem is disconnected only if it is connected. The cached subsystem fields are
    	// kept for later reconnects.
    	if (sourceSubsystem != null && sourceSubsystem.getConnectorService().isConnected()) {
    		sourceSubsystem.getConnectorService().disconnect(monitor);
    		Activator.log(Activator.TRACE.INFO, "service disconnected source:  ", sourceSubsystem.getHostName());  //$NON-NLS-2$ //$NON-NLS-1$
    	}
    	
    	if (targetSubsystem != null && targetSubsystem.getConnectorService().isConnected()) {
    		targetSubsystem.getConnectorService().disconnect(monitor);
    		Activator.log(Activator.TRACE.INFO, "service disconnected target:  ", targetSubsystem.getHostName());  //$NON-NLS-2$ //$NON-NLS-1$
    	}
    }
    
    /**
     * Helper makes sure the specified file system path resolves to an actual path (can be file or 
     * directory) on the target system, by looking the node up in the listing of its parent directory.
     * 
     * @param subsystem the remote file system subsystem to be targeted
     * @param targetPath the path to be checked
     * @return boolean for found or not
     * @throws Exception
     */
    protected boolean checkPath(FileServiceSubSystem subsystem, String targetPath, IProgressMonitor monitor) 
    					throws Exception {
    	    
    	Activator.log(Activator.TRACE.ENTRY, "FileSystemService:checkPath( '", (subsystem != null) ? subsystem.getHostName() : "null", "', '", targetPath, "' )" );//$NON-NLS-5$ //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$

    	boolean exists = false;
     	
    	//handle invalid search string case...
        IRemoteFile targetNode = null;
        try {
        	targetNode = subsystem.getRemoteFileObject(targetPath, monitor);
        	
        	Activator.log(Activator.TRACE.INFO, "lookup target node: ", (targetNode != null) ? targetNode.getAbsolutePath() : "null");  //$NON-NLS-2$ //$NON-NLS-1$
		} catch (Exception e) {
			Activator.log(Activator.TRACE.INFO, "failed to access subsystem path  '", targetPath, "' on system: ", subsystem.getHostName());  //$NON-NLS-2$ //$NON-NLS-1$
		}
		if (targetNode == null) {
			Activator.log(Activator.TRACE.INFO, "failed to access subsystem path: ", targetPath);  //$NON-NLS-1$
			return exists;
		}
    	IRemoteFile parentDir = subsystem.getParentFolder(targetNode, monitor); 
		if (parentDir == null) {
			Activator.log(Activator.TRACE.INFO, "failed to access parent path for: ", targetPath);  //$NON-NLS-1$
			return exists;
		}

		Activator.log(Activator.TRACE.INFO, "lookup parent directory node: ", parentDir.getAbsolutePath());  //$NON-NLS-1$

		try {
			IRemoteFile[] files = subsystem.list(parentDir, IFileService.FILE_TYPE_FILES_AND_FOLDERS, monitor);	
			for (int i = 0; i < files.length ; i++) {
				// A cancel stops the scan early, and whatever has been found so far is returned.
				if (monitor != null && monitor.isCanceled()) {
					monitor.done();
					break;  
				}
				// A path exists only if its parent's listing holds an entry with the same name.
				// Lookup or listing failures are logged and reported as false rather than thrown.
				if (files[i] != null && files[i].getName().equals(targetNode.getName())) {
					Activator.log(Activator.TRACE.INFO, "found matching node: " + files[i].getAbsolutePath() );  //$NON-NLS-1$
					exists = true;
				}           
			}      	
		} catch(Exception e) {
			Activator.log(Activator.TRACE.INFO, "failed to access parent path: ", parentDir.getAbsolutePath());  //$NON-NLS-1$
		}
    	
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:checkPath(): ", String.valueOf(exists) );//$NON-NLS-1$
		
		return exists;
    }
    
    protected void beginTaskMonitor(final IProgressMonitor monitor, final String taskName, 
    										final String resource, final int totalWork) {
		if (monitor != null) {
			// Progress calls are posted asynchronously to the SWT display thread, so they may run
			// after the work they report on.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
			        StringBuffer taskLabel = new StringBuffer();
					if (taskName != null) {					
						taskLabel.append(taskName);
						taskLabel.append(": ");//$NON-NLS-1$
					}
					if (resource != null) {
						taskLabel.append(resource);
					}	
					monitor.beginTask(taskLabel.toString(), totalWork);					
				}
			});
		}
    }
    
    protected void updateProgressMonitor(final IProgressMonitor monitor, final int scale) {
		if (monitor != null) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
		   			monitor.worked(scale);
				}				
			});
		}
	
    }    

	/** Copies a file (or a folder's files) between the source and target file systems. */
	public abstract boolean copy(String pSource, String pTarget, IProgressMonitor monitor, boolean... overwrite) throws Exception;

	/** Copies the files into the target folder. */
	public abstract boolean copyBatch(List<String> pSources, String pTarget, IProgressMonitor monitor, boolean... overwrite) throws Exception;

	/** Copies a remote file to this machine; the local file, or null when it was not copied. */
	public abstract File downloadFile(String pSource, String pTarget, IProgressMonitor monitor, boolean... overwrite) throws Exception;

	/** Copies a local file (or a folder's files) to the remote host. */
	public abstract boolean uploadFile(String pSource, String pTarget, IProgressMonitor monitor, boolean... overwrite) throws Exception;

	/** Writes the text as the remote file. */
	public abstract boolean uploadContentToFile(String pFileContent, String pFilePath, IProgressMonitor monitor, boolean... overwrite) throws Exception;
}
