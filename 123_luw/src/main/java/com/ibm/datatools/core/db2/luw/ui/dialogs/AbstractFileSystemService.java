package com.ibm.datatools.core.db2.luw.ui.dialogs;

import com.ibm.datatools.core.db2.luw.ui.util.ConnectionService;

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
 * Provides utility methods for querying or updating the indicated remote system
 * file system. Connects via the RSE (Remote Systems Explorer) service.
 */
public class AbstractFileSystemService {

  private static final String    CYGWIN_DRIVE_DIRECTORY    = "cygdrive";
  private static final String    CYGWIN_ROOT               = "/" + CYGWIN_DRIVE_DIRECTORY + "/";
  private static final String    TECTIA_C_DRIVE            = "c:";
  private static final String    TECTIA_ROOT               = "/";
  private static final String    WINDOWS_C_DRIVE           = "C:";

  protected enum FSCODE { OK, SYS00, SYS01, SYS02, SYS03, FSS00, FSS01, FSS02, USR00, USR01 } 
  
  /**
   * Enum definitions for lookup of file properties.
   * @see getFileProperties()
   */
  public enum PROP_TYPE { NAME, PATH, SIZE, CHANGED, CHANGED_L, OWNER, GROUP, PERMISSIONS } ;

  /** default buffer size in bytes (eg. 1024 = 1KB, 4096 = 4KB, 1048576 = 1MB) */ 
  protected int                    bufferSize           = 4096; 

  /** remote system profile name */
  private static String            REMOTE_SYSTEM_PROFILE = "com.ibm.datatools.adm.rse";
  private static final int NOT_REG_EXP = -1;
  /** file service subsystem for source file lookup */
  protected FileServiceSubSystem sourceSubsystem;
  /** source profile for this connection */
  protected IConnectionProfile   sourceProfile;
  /** remote system file system context */
  protected FileSystemContext    sourceFSContext;
  /** file service subsystem for destination file transfer */
  protected FileServiceSubSystem targetSubsystem;
  /** target profile for this connection */
  protected IConnectionProfile   targetProfile;
  /** remote system file system context */
  protected FileSystemContext    targetFSContext;

  /**
   * Initializes an RSE system profile for the file service subsystem connections.
   * Control will be blocked until the RSE initialization has completed.
   * @see RSECorePlugin#waitForInitCompletion()
   */
  public static void init() {
    clear();
    try {
      IStatus status = RSECorePlugin.waitForInitCompletion();
      EditorLogger.log(IStatus.OK, FSCODE.OK.ordinal(),
          status.getMessage(), null);
      // create the RSE system profile
      SystemStartHere.getSystemRegistry().createSystemProfile(REMOTE_SYSTEM_PROFILE, true);
    } catch (InterruptedException IntEx) {
      EditorLogger.log(IStatus.ERROR,  FSCODE.SYS00.ordinal(), IntEx.getMessage(), IntEx);
    } catch (Exception ex) {
      extractSystemUserMessages(ex);
    }
  }

  /**
   * Removes the RSE system profile used for the file service subsystem connections.
   */
  public static void clear() {
    try {
      // retrieve remote system profile
      ISystemRegistry systemRegistry = SystemStartHere.getSystemRegistry();
      ISystemProfile systemProfile = systemRegistry.getSystemProfile(REMOTE_SYSTEM_PROFILE);
      // remove the remote system profile
      if (systemProfile != null) {
        systemRegistry.deleteSystemProfile(systemProfile);
      }
    } catch (Exception ex) {
      extractSystemUserMessages(ex);
    }
  }

  protected static void extractSystemUserMessages(Exception ex) {
    /* attempt to generate generic system message with details */
    if (ex instanceof SystemMessageException) {
      // A SystemMessageException is reported with its level-two text appended, when present; a
      // failure while reading that text is logged separately, and the wrapped message is still
      // logged afterwards.
      StringBuffer userMessage = new StringBuffer(ex.toString());
      try {
        SystemMessage sysMsg = ((SystemMessageException) ex).getSystemMessage();
        if (sysMsg.getLevelTwoText() != null) {
          userMessage.append(": ");
          userMessage.append(sysMsg.getLevelTwoText());
        }
      } catch (Exception err) {
        EditorLogger.log(IStatus.ERROR, FSCODE.SYS01.ordinal(),
            err.getMessage(), err);
      }
      Exception newEx = new Exception(userMessage.toString(), ex ) ;
      EditorLogger.log(IStatus.ERROR, FSCODE.SYS01.ordinal(),
          newEx.getMessage(), newEx);
    } else {
      // Other exceptions are flattened into one line of the form "exception: cause: class:method
      // [line n]: message", so the log entry is readable without expanding the stack trace.
      StringBuffer userMessage = new StringBuffer( ex.toString());
      if (ex.getCause() != null) {
        userMessage.append(": ");
        userMessage.append( ex.getCause().toString());
      }
      // The stack trace is assumed to be non-empty: an exception with an empty trace array would
      // throw ArrayIndexOutOfBoundsException here, since the null check does not cover length
      // zero.
      if (ex.getStackTrace() != null && ex.getStackTrace()[0] != null) {
        userMessage.append(": ");
        userMessage.append( ex.getStackTrace()[0].getClassName() );
        userMessage.append(":");
        userMessage.append( ex.getStackTrace()[0].getMethodName() );
        userMessage.append(" [line ");
        userMessage.append( ex.getStackTrace()[0].getLineNumber() );
        userMessage.append("]");
      }
      userMessage.append(": ");
      userMessage.append(ex.getMessage());
      EditorLogger.log(IStatus.ERROR, FSCODE.SYS02.ordinal(), userMessage.toString(), ex);
    }
  }

  /**
   * Detects the POSIX emulation style (Cygwin or Tectia) of the remote file system
   * reached through the given subsystem.
   * @return the detected file system context, or null if the connections are not valid.
   * @see FileSystemContext
   */
  protected FileSystemContext init(FileServiceSubSystem subsystem) {
    FileSystemContext context = null;
    // Detection runs only when both source and target subsystems connect; otherwise null is
    // returned, which callers such as checkAccess treat as "no access".
    if (subsystem != null && checkConnections(new NullProgressMonitor())) {
      /* validate connections and runtime platform parameters */ 
      List<String> pathFiles = getRemoteFiles(subsystem, TECTIA_ROOT, 
          CYGWIN_DRIVE_DIRECTORY + "|" + TECTIA_C_DRIVE, IFileService.FILE_TYPE_FOLDERS, 
            false, new NullProgressMonitor() ) ;
      context = new FileSystemContext(  );
      // An empty listing of the root means neither a cygdrive folder nor a c: entry exists, so the
      // context is kept but marked as not POSIX-emulated.
      if ( pathFiles.isEmpty() ){
        context.setPosixEmulation( false );
        EditorLogger.log(EditorLogger.TRACE.INFO, 
            "NO supported POSIX emulation detected for: ", subsystem.getHostName() );
      } else if ( pathFiles.toString().indexOf( CYGWIN_DRIVE_DIRECTORY ) != -1 ) { 
        context.setFSRoot( CYGWIN_ROOT );
        EditorLogger.log(EditorLogger.TRACE.INFO, 
            "extracted Cygwin-style root path: '", context.getFSRoot(), "' for ", subsystem.getHostName() );
      } else if (  pathFiles.toString().indexOf( TECTIA_C_DRIVE ) != -1 ) {
        context.setFSRoot( TECTIA_ROOT );
        EditorLogger.log(EditorLogger.TRACE.INFO, 
            "extracted Tectia-style root path: '", context.getFSRoot(), "' for ", subsystem.getHostName() );
      }
    }
    return context;
  }

  /**
   * Verifies a connection profile is currently accessible.
   * @param profile specifies the remote system connection profile with host access.
   * @param monitor
   * @return true to indicate the corresponding remote system is currently accessible. 
   */
  public boolean checkAccess(IConnectionProfile profile, IProgressMonitor monitor) {
    // The starting value is the local-check result, and it is kept only if an exception occurs
    // before success is reassigned.
    boolean success = isLocal( profile ) ;
    try {
      // Only profiles other than the cached source and target need a fresh detection pass; the
      // cached ones are answered from the contexts already built.
      if ((profile != sourceProfile) && (profile != targetProfile)) {
        EditorLogger.log(EditorLogger.TRACE.INFO, "new profile being tested: ", 
            profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"));
        /* validate new profile connections and runtime platform parameters */ 
        success = (init(  getFSSubSystem( profile ) ) != null) ;
      } else {
        success = (profile == sourceProfile) ? (sourceFSContext != null)
                : ((profile == targetProfile) ? (targetFSContext != null) : false);
      }
    } catch (Exception ex) {
      extractSystemUserMessages(ex);
      // On any failure the cached subsystems are disconnected, so a later call reconnects from
      // scratch.
      close( monitor );
    } finally {
      EditorLogger.log(EditorLogger.TRACE.INFO, "checked access to ", 
          ( profile != null ? profile.getBaseProperties().getProperty(
          "org.eclipse.datatools.connectivity.db.URL") : "null"), "  valid: ", String.valueOf( success ) );
    }
    return success;
}

  /**
   * Verifies a file-system path is currently accessible.
   * @param profile specifies the remote system connection profile with host access.
   * @param targetPath indicates the path subject for verification.
   * @return true indicates the <code>targetPath</code> is valid and available.
   * @throws Exception
   */
  public boolean exists(IConnectionProfile profile, String targetPath, 
        IProgressMonitor monitor) throws Exception {
    EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService.exists( '", 
         ( profile != null ? profile.getBaseProperties().getProperty(
          "org.eclipse.datatools.connectivity.db.URL") : "null"), "', '", targetPath, "' )");
    boolean exists = false;
    if ( targetPath == null ){
      return exists;
    }
    if ( ConnectionService.isDbLocal( profile ) ){
      exists = new File( targetPath ).exists() ;
    } else {
      FileSystemService service = null;
      try {
        // An unknown profile is probed through a separate FileSystemService, so this instance's
        // cached subsystems and contexts stay untouched.
        if ((profile != sourceProfile) && (profile != targetProfile)) {
          EditorLogger.log(EditorLogger.TRACE.INFO, "new profile being tested: ", 
              profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"));
          service = new FileSystemService( profile );
          // The path is rewritten into POSIX form only when the probing service detected
          // emulation; otherwise it is checked exactly as given.
          targetPath = ( service.targetFSContext.isPosixEmulation() ? getPOSIXPath( profile, targetPath ) : targetPath );
          exists = service.checkPath(  getFSSubSystem( profile), targetPath, monitor );
        } else {
          // For the cached profiles, the POSIX rewrite applies only if the matching context exists
          // and is emulated; every other case keeps the path unchanged.
          targetPath = ( (profile == sourceProfile) && (sourceFSContext != null) && 
              sourceFSContext.isPosixEmulation()) ? getPOSIXPath( profile, targetPath ) : 
              ( (profile == targetProfile) && (targetFSContext != null) && targetFSContext.isPosixEmulation())
              ? getPOSIXPath( profile, targetPath ) : targetPath ;
          exists = checkPath(  getFSSubSystem( profile), targetPath, monitor );
        }
      } catch (Exception ex) {
        extractSystemUserMessages(ex);
        // Only the connections actually used are released: the temporary service's connections
        // when one was made, otherwise this instance's.
        if (service != null) {
          service.close( monitor );
        } else {
          close( monitor );
        }
      }
    }
    EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService.exists(): ", String.valueOf( exists ) );
    return exists;
  }

  /**
   * Retrieve a new host subsystem instance with a reference to the shared services.
   * For local systems the RSE local host is returned.
   * @param profile
   * @return a remote system host instance for the corresponding connection profile.
   * @throws Exception
   */
  protected IHost getHost(IConnectionProfile profile) throws Exception {
    /* connect to specified remote host system */
    Properties props = profile.getBaseProperties();
    String user = props.getProperty("org.eclipse.datatools.connectivity.db.username");
    String password = props.getProperty("org.eclipse.datatools.connectivity.db.password");
    String hostName = AbstractPropertySection.getHostFromUrl( 
    	props.getProperty("org.eclipse.datatools.connectivity.db.URL"));

    // create a new RSE host for the selected system profile
    ISystemRegistry sysRegistry = SystemStartHere.getSystemRegistry();
    // The shared RSE system profile is recreated here if clear() or a failed init() left it
    // missing, so host lookups always have a profile to live in.
    ISystemProfile sysProfile = sysRegistry.getSystemProfile(REMOTE_SYSTEM_PROFILE);
    if (sysProfile == null) {
      sysProfile = SystemStartHere.getSystemRegistry().createSystemProfile(REMOTE_SYSTEM_PROFILE, true);
    } else {
      sysProfile.setActive(true);
    }

    /* check access for local profile */
    IHost host = null;
    if ( ConnectionService.isDbLocal( profile) ) {
      EditorLogger.log(EditorLogger.TRACE.INFO, "LOCALHOST system for profile: '", 
          profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"), "'");
      host = sysRegistry.getLocalHost();

      // create if not exist
      if (host == null) {
        host = sysRegistry.createLocalHost(sysProfile, hostName, user);
      }
    } else {
      /* access the remote host */
      EditorLogger.log(EditorLogger.TRACE.INFO, "retrieving REMOTE host system for profile: '", 
          profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"), "'");
      host = sysRegistry.getHost(sysProfile, hostName);

      // A remote host is created only on first use. Later calls find it by host name in the system
      // profile, so the stored sign-on from the first creation is reused.
      if (host == null) {
        IRSESystemType systemType = null;
        // The system type follows the platform of the target profile, not of the profile being
        // resolved, so a source host gets the target's SSH flavour.
        if ( isWindows( targetProfile ) ) {
          systemType = RSECorePlugin.getTheCoreRegistry().getSystemTypeById("com.ibm.datatools.core.systems.windows.ssh");
        } else {
          systemType = RSECorePlugin.getTheCoreRegistry().getSystemTypeById("org.eclipse.rse.systemtype.ssh");
        }

        // specify SSH file service for NON-local hosts
        host = sysRegistry.createHost(REMOTE_SYSTEM_PROFILE, systemType, hostName, hostName, null, user, 2, null);
        SystemSignonInformation info = new SystemSignonInformation(hostName, user, password, systemType);
        // The credentials from the connection profile are stored before the host is fetched again,
        // so the first connect can sign on without prompting.
        PasswordPersistenceManager.getInstance().add(info, true, false);

        // get newly created connection
        host = sysRegistry.getHost(sysProfile, hostName);
      }
    }
    return host;
  }

  /**
   * Indicates the current file system supports POSIX-style paths, such as a Cygwin-style
   * or Tectia-style distribution.
   * @return true to indicate POSIX-style paths should be used.
   */
  public boolean isPosixEmulation() {
    return (this.targetFSContext == null ? false : this.targetFSContext.isPosixEmulation());
  }

  /**
   * Verifies the data server is available from this host.
   * @param profile to access database data server.
   * @return true to verify the data server system resolves to the local host.
   */
  public boolean isLocal(IConnectionProfile profile) {
    boolean isLocal = true;
    try {
      isLocal = ConnectionService.isDbLocal(profile);
    } catch (Exception ex) {
      extractSystemUserMessages( ex );
    }
    EditorLogger.log(EditorLogger.TRACE.INFO, 
        "checked profile: '", (profile != null ? profile.getBaseProperties().getProperty(
            "org.eclipse.datatools.connectivity.db.URL") : "null"), "' >> isLocal: ", String.valueOf( isLocal ));
    return isLocal;
  }

  /**
   * Indicates the current database connection corresponds to a Windows-based
   * file system. 
   * @return true to indicate the file system is Windows style.
   */
  public boolean isWindows(IConnectionProfile profile) {
    EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:isWindows( '",
        (profile != null ? profile.getBaseProperties().getProperty(
            "org.eclipse.datatools.connectivity.db.URL") : "null"), "' )");
    boolean isWindows = false;

    // verify management access to the database connection
    String osType = ConnectionService.getDataServerOS(profile);
    EditorLogger.log(EditorLogger.TRACE.INFO, "data server platform type: '", osType, "'");

    if ( !"UNKNOWN".equals(osType)) {
      isWindows = (osType != null ? osType.startsWith( "WIN" ) : false) ;
    } else {
      //retry based on available initialization context
      isWindows = isPosixEmulation();
    }

    EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:isWindows(): ", String.valueOf( isWindows ) );
    return isWindows;
  }

  /**
   * Convert the file system path to a remote file node.
   * @param host remote system host providing the file subsystem.
   * @param path indicates the location for retrieval of a remote file.
   * @return a file node for the corresponding remote data server file.
   * @throws Exception
   */
  protected IRemoteFile getRemoteFile(IHost host, String path) throws Exception {
    EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:getRemoteFile( '",
        (host != null ? host.getName() : "null"), "', '", path, "' )");
    EditorLogger.log(EditorLogger.TRACE.INFO, "FS context: ", 
        (this.targetFSContext != null ? this.targetFSContext.toString() : "null"));
    IRemoteFile remoteFile = null;

    // A null, empty or "." path resolves to the emulation root when POSIX emulation is active,
    // otherwise to the remote current directory.
    if (path == null || path.isEmpty() || path.equals(".")) {
      // automatically set the root node for empty path values 
      EditorLogger.log(EditorLogger.TRACE.INFO, "empty pre-selected path defaults to: '.'");
      remoteFile = ( isPosixEmulation() ? getRemoteNode( host, this.targetFSContext.getFSRoot()) : getRemoteNode( host, "." ) ) ;
    } else if (this.targetFSContext != null && this.targetFSContext.isPosixEmulation() ) {
      // convert path to POSIX format, if necessary
      path = getPOSIXPath( targetProfile, path ) ;
      EditorLogger.log(EditorLogger.TRACE.INFO, "file path and context: '", this.targetFSContext.getFSRoot(), "'");
      remoteFile = getRemoteNode( host, path );
    } else {
      EditorLogger.log(EditorLogger.TRACE.INFO, "FS context missing, but path provided: '", path, "'");
      // With no emulation context, a path without backslashes is looked up as is. The separator in
      // the resolved absolute path then decides whether the context is marked as emulated.
      if ( path.indexOf( "\\" ) == -1 ) {
         remoteFile = getRemoteNode( host, path );
         if ( this.targetFSContext != null && remoteFile != null ) {
           if ( remoteFile.getAbsolutePath().indexOf( "\\" ) == -1 ) {
             this.targetFSContext.setPosixEmulation(false);
           } else {
             this.targetFSContext.setPosixEmulation(true);
           }
         }
      } else {
        // attempt POSIX-style file paths for Windows-style paths
        IRemoteFile rootNode = getRemoteNode( host, TECTIA_ROOT );
        if ( rootNode != null ) {
          String rootPath = rootNode.getAbsolutePath() ; 
          EditorLogger.log(EditorLogger.TRACE.INFO, "recovered root node: '", rootPath, "'");
          path = getPOSIXPath( targetProfile, path ) ;
          EditorLogger.log(EditorLogger.TRACE.INFO, "recovered posix path: '", path, "'");
          remoteFile = getRemoteNode( host, path );
        }
      }
    }
    EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:getRemoteFile(): '",
        (remoteFile != null ? remoteFile.getAbsolutePath() : "null"), "'");
    return remoteFile;
  }

  private IRemoteFile getRemoteNode(IHost host, String path) throws Exception {
    EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:getRemoteNode( '",
        (host != null ? host.getName() : "null"), "', '", path, "' )");
    IRemoteFile remoteFile = null;
    if (host != null && path != null) {
      // Each lookup connects the host's file subsystem first; when the connect fails, null is
      // returned rather than an exception.
      FileServiceSubSystem subsystem = (FileServiceSubSystem) RemoteFileUtility.getFileSubSystem(host);
      if (subsystem != null) {
        subsystem.connect(new NullProgressMonitor(),false);
        // verify the subsystem is connected
        if (subsystem.getConnectorService().isConnected()) {
          EditorLogger.log(EditorLogger.TRACE.INFO, "subsystem connected: '", subsystem.getHostName(), "'");
          remoteFile = subsystem.getRemoteFileObject(path, new NullProgressMonitor());
        } else {
          EditorLogger.log(EditorLogger.TRACE.INFO, "subsystem failed connection to: '", subsystem.getHostName(), "'");
        }
      } else {
        // A host without a file subsystem is a hard error, unlike a failed connection, which only
        // yields null.
        Exception ex = new Exception("Failed to access host subsystem: " + host.getName());
        EditorLogger.log(IStatus.ERROR, FSCODE.SYS01.ordinal(),
            ex.getMessage(), ex);
        throw ex;
      }

      EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:getRemoteNode(): '",
          (remoteFile != null ? remoteFile.getAbsolutePath() : "null"), "'");
    }
    return remoteFile;
  }

  /**
   * Convert a file system path to POSIX format. 
   * @param profile of target connection parameters. 
   * @param path a file path subject to re-formatting. 
   * @return a file path mapped to POSIX format.
   */
  protected String getPOSIXPath(IConnectionProfile profile, String path) {
    // A profile that is neither source nor target gets a fresh context. That context is assumed
    // not to be emulated, so the path comes back unchanged.
    FileSystemContext context = (profile == sourceProfile ? sourceFSContext
        : (profile == targetProfile ? targetFSContext : new FileSystemContext()));
    // Conversion needs a remote profile, a backslash in the path, and more than two characters, so
    // at least a drive letter, colon and separator such as "C:\" are present.
    if (!isLocal( profile ) && path != null && path.length() > 2 && 
        path.indexOf("\\") != -1 && context != null && context.isPosixEmulation() && context.getFSRoot() != null ) {
    path = path.replace('\\', '/');
      if (context.getFSRoot().equalsIgnoreCase(CYGWIN_ROOT)) {
        path = convertToCygwinFormat(path);
      } else if (context.getFSRoot().equalsIgnoreCase(TECTIA_ROOT)) {
        path = convertToTectiaFormat(path);
      }
    }
    return path;
  }

  private String convertToCygwinFormat(String path) {
    // The drive letter is lower-cased and the colon dropped, e.g. "C:/db/x" becomes
    // "/cygdrive/c/db/x". This assumes the path starts with "X:".
    return ( CYGWIN_ROOT + path.substring( 0, 1 ).toLowerCase() + path.substring( 2, path.length() ) );
  }

  private String convertToTectiaFormat(String path) {
    // Tectia keeps the drive and colon and only adds a leading slash, e.g. "C:/db/x" becomes
    // "/C:/db/x".
    return ( path.startsWith( "/" ) ? path : "/" + path ) ;
  }

  /**
   * Obtain the canonical path name of the remote file at the given path.
   * @return the file path converted to canonical form or the given path if canonicalization
   *         is not possible.
   */
  public String getCanonicalPath(IConnectionProfile profile, String path) throws Exception {
    IRemoteFile remoteFile = getRemoteFile( getHost( profile ), path );
    return ( remoteFile != null ? getCanonicalPath(profile, remoteFile) : path );
  }

  /**
   * Obtain the canonical form of the specified IRemoteFile.
   * @param selected a remote file whose path is to be converted to canonical form.
   * @return the file path converted to canonical form or the given path if canonicalization
   *          is not possible.
   */
  protected String getCanonicalPath(IConnectionProfile profile, IRemoteFile selected) {
    EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:getCanonicalPath( ",
        (profile != null ? profile.getBaseProperties().getProperty(
            "org.eclipse.datatools.connectivity.db.URL") : "null"), ", ",
            (selected != null ?  selected.toString() : "null"), " )");
    EditorLogger.log(EditorLogger.TRACE.INFO, "FS context: ", 
        (this.targetFSContext != null ? this.targetFSContext.toString() : "null"));
    String path = selected.getAbsolutePath();
    EditorLogger.log(EditorLogger.TRACE.INFO, "selected path: '", path, "' )");

    if (!isWindows( profile )) {
      EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:getCanonicalPath()... NOT Windows: ",
          profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"));
      return path;
    }

    // Windows target: mark the file system context as POSIX-emulated
    this.targetFSContext.setPosixEmulation( true );
    // The outer branch handles paths with no colon that do not start with "/" plus an upper-case
    // letter. Because no colon is present, the first inner test can never be true, and only the
    // cygdrive case applies.
    if ( path.indexOf( ":" ) == -1 && ! (path.matches( "^/[A-Z].*" )) ) { 
      if (path.indexOf( ":" ) != -1 && path.startsWith( "/" )) {
        // check for valid Tectia or mixed-style drive-mapped path from domain user
        if (this.targetFSContext != null) {
          this.targetFSContext.setFSRoot( "/" );
          EditorLogger.log(EditorLogger.TRACE.INFO, 
              "mapped in root (likely TectiaSSH): '", this.targetFSContext.getFSRoot(), "'");
        }
        path = path.substring(1, path.length() );
        path = path.replace('/', '\\');
      } else if (path.indexOf( CYGWIN_ROOT ) != -1) {
        if (this.targetFSContext != null) {
          this.targetFSContext.setFSRoot( path.substring(0, path.indexOf( CYGWIN_ROOT ) + CYGWIN_ROOT.length() ) );
          EditorLogger.log(EditorLogger.TRACE.INFO, 
              "mapped in cygdrive (likely Cygdrive-OpenSSH): '", this.targetFSContext.getFSRoot(), "'");
        } 
        // Everything up to the cygdrive segment is dropped and the colon restored after the drive
        // letter, e.g. "/cygdrive/c/db" gives "c:/db", then "c:\db"; a bare "c" gives "c:\".
        path = path.substring( path.indexOf( CYGWIN_ROOT ) + CYGWIN_ROOT.length() , path.length() );
        if (path.indexOf( ":" ) == -1 ) {
          path = ( path.length() > 1 ? path.substring(0, 1) + ":" + path.substring(1, path.length() ) :
                                      path.substring(0, 1) + ":/");
        } 
        path = path.replace('/', '\\');
      }
    } else { 
      // convert a POSIX-style drive path (e.g. /C/...) to Windows form
      path = path.substring(1, path.length() );
      String windowsDriveLetter = path.substring(0, 1);
      // replaceFirst reads the drive letter as a regular expression, which holds for a letter. Its
      // first match is at index 0, because the path was just cut to start with that letter.
      path = path.replaceFirst(windowsDriveLetter, windowsDriveLetter + ":");
      path = path.replace('/', '\\');
    }

    EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:getCanonicalPath(): '", path, "'");
    return path;
  }

  /**
   * Retrieve a list of file names within the database file system at the specified
   * location.
   * @param profile target connection parameters.
   * @param targetPath indicates the location for retrieval of a remote file.
   * @param filter substring to specify a subset of the available files.
   * @param monitor server progress monitor for job execution.
   * @return list of elements matching the specified filter parameter.
   * @throws Exception
   */
  public List<String> getRemoteFiles(IConnectionProfile profile, String targetPath, String filter, 
        IProgressMonitor monitor) throws Exception {
    return getRemoteFiles(profile, targetPath, filter, -1, monitor);
  } 

  /**
   * Retrieve a list of file names within the database file system at the specified
   * location.
   * @param profile target connection parameters.
   * @param searchDirPath indicates the location for retrieval of a remote file.
   * @param filter (ex. ".ext" or "data" or "^d" ) to specify a subset of the available files.
   * @param regExFlags regular expression flags, or -1 to match the filter as a plain substring.
   * @param monitor server progress monitor for job execution.
   * @return list of elements matching the specified extensions and/or filter parameters.
   * @throws Exception
   */
  public List<String> getRemoteFiles(IConnectionProfile profile, String searchDirPath, String filter, 
        int regExFlags, IProgressMonitor monitor) throws Exception {

    FileServiceSubSystem subsystem = null ;
    // A profile other than the target is resolved through a throwaway FileSystemService, so this
    // instance's cached target subsystem is neither used nor replaced.
    if (profile != targetProfile ) {
      // instantiate remote system subsystem (but no service)
      subsystem = new FileSystemService(profile).getFSSubSystem(profile);
    } else {
      subsystem = getFSSubSystem(profile);
    }

    return getRemoteFiles( subsystem, searchDirPath, filter, regExFlags, true, monitor);

  }

  /**
   * Child method for retrieval of remote file or folder names.
   * 
   * @param subsystem specifies the remote system file service subsystem for retrieval of a remote file.
   * @param searchDirPath indicates the location for retrieval of a remote file.
   * @param filter (ex. ".ext" or "data" or "^d" ) to specify a subset of the available files.
   * @param regExFlags regular expression flags, or -1 to match the filter as a plain substring.
   * @param isFile true selects files and false selects folders.
   * @param monitor server progress monitor for job execution.
   * @return list of elements matching the specified extensions and/or filter parameters.
   */
  private List<String> getRemoteFiles(FileServiceSubSystem subsystem, String searchDirPath, 
        String filter, int regExFlags, boolean isFile, IProgressMonitor monitor) {
    
    /* retrieve a list of files matching the filter in the remote system directory */
    EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService.getRemoteFiles( '", 
        (subsystem != null ? subsystem.getHostName() : "null" ), "', '", searchDirPath, "', '",
             filter, "', '", String.valueOf( regExFlags ), "', ", String.valueOf(isFile ), " )");

    IRemoteFile  targetNode = null;
    List<String> filteredFiles = new ArrayList<String>(); 
    
    try {
      // The search directory is always converted with the target profile's context, even when the
      // subsystem belongs to another profile.
      targetNode = subsystem.getRemoteFileObject(  
            getPOSIXPath( targetProfile, searchDirPath ), monitor); 
      
      IRemoteFile  files[] = subsystem.list(targetNode, (isFile ? IFileService.FILE_TYPE_FILES : IFileService.FILE_TYPE_FOLDERS), monitor);
      if ( files != null ) {
        Pattern regExPatt = null;
        // With -1 the filter is a plain substring; any other value compiles it as a regular
        // expression that must match the whole file name. A null filter throws here and ends up as
        // an empty list.
        if (regExFlags != NOT_REG_EXP ) {
          regExPatt = Pattern.compile( filter , regExFlags );
        }
        for (int i = 0; i < files.length; i++) {
          // Cancelling stops the scan but returns the matches gathered so far.
          if (monitor != null && monitor.isCanceled()) {
            monitor.done();
            break;
          }
          boolean isMatching = (regExFlags != NOT_REG_EXP ? regExPatt.matcher(files[i].getName()).matches()
                                : files[i].getName().indexOf( filter ) != -1) ;
          if (isMatching) {
            EditorLogger.log(EditorLogger.TRACE.INFO, "matching pattern: '" , files[i].getName(), "'");
            filteredFiles.add(files[i].getAbsolutePath() ); 
          } 
        }
      }
    } catch( Exception ex) {
      // Errors are swallowed after closing the connections, so callers cannot tell an empty folder
      // from a failed listing.
      close(monitor);
      extractSystemUserMessages(ex);
    }
    EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService.getRemoteFiles(): ", (filteredFiles != null ? filteredFiles.toString() : "null"));
    return filteredFiles; 
  } 
    
  /**
   * Retrieve file size, last modified date, and (for non-Windows systems) permissions,
   * owner and group for the specified file.
   * 
   * @param profile specifies the remote system connection profile with host access.
   * @param filePath specifies the remote file upon which information is to be collected.
   * @param monitor server progress monitor for job execution.
   * @return list of elements mapped to defined file property values.
   */
  public Map<PROP_TYPE, String> getFileProperties(IConnectionProfile profile, 
        String filePath, IProgressMonitor monitor) throws Exception {
    
    EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:getFileProperties( '",
        (profile != null ? profile.getBaseProperties().getProperty(
            "org.eclipse.datatools.connectivity.db.URL") : "null"), "', '", filePath, "' )");
    
    Map<PROP_TYPE, String> properties = null;
    
    // Three units of work: path resolution, node lookup, and completion. The local branch reports
    // four, since it adds one and then three.
    int tasks = 3;
    beginTaskMonitor( monitor, null, filePath, tasks);
    try {
      if (! ConnectionService.isDbLocal( profile ) ) {
        EditorLogger.log(EditorLogger.TRACE.INFO, "checking remote system: '", filePath, "'");
        FileServiceSubSystem subsystem = getFSSubSystem( profile );
        filePath = getPOSIXPath( profile , filePath);
        
        updateProgressMonitor( monitor , 1);
        IRemoteFile targetNode;
        // A missing path returns null, while an error after this point returns whatever properties
        // were collected before the error.
        if (checkPath(subsystem, filePath, monitor) ){
          properties = new HashMap<PROP_TYPE, String>();
          updateProgressMonitor( monitor , 1);
          targetNode = subsystem.getRemoteFileObject( filePath, monitor); 
          if( targetNode == null ){
            Exception ex = new Exception( "Failed to access destination path: " + filePath);
            EditorLogger.log(IStatus.ERROR, FSCODE.FSS02.ordinal(),
                ex.getMessage(), ex);
            throw ex;
          }
          IRemoteFile parentDir = subsystem.getParentFolder(targetNode, monitor);
          if (parentDir == null ) {			
            Exception ex = new Exception( "failed to access parent path for: " + filePath);
            EditorLogger.log(IStatus.ERROR, FSCODE.FSS02.ordinal(),
                ex.getMessage(), ex);
            throw ex;
          }
          IRemoteFile files[] = subsystem.list(parentDir, IFileService.FILE_TYPE_FILES_AND_FOLDERS, monitor);
          for (int i = 0 ; i < files.length; i++) {
            if (monitor != null && monitor.isCanceled()) {
              monitor.done();
              break;
            }
            
            // The parent folder is listed and the target matched by exact name to read its
            // attributes. checkPath matches the name ignoring case, so a name that differs only in
            // case passes the check yet leaves the properties empty.
            if ( files[i].getName().equals( targetNode.getName() )  ) {
              properties.put(PROP_TYPE.NAME, filePath);	  
              properties.put(PROP_TYPE.PATH, parentDir.getAbsolutePath() );
              properties.put(PROP_TYPE.SIZE, String.valueOf( files[i].getLength() ) );
              properties.put(PROP_TYPE.CHANGED, String.valueOf( files[i].getLastModifiedDate()  ) );
              properties.put(PROP_TYPE.CHANGED_L, String.valueOf( files[i].getLastModified() ) );
              // Owner, group and permission bits are filled in only for non-Windows servers; on
              // Windows those keys are absent.
              if ( ! isWindows( profile ) ){
                properties.put(PROP_TYPE.PERMISSIONS, String.valueOf( files[i].getPermissions().getPermissionBits() ) );
                properties.put(PROP_TYPE.OWNER, String.valueOf( files[i].getPermissions().getUserOwner() ) );
                properties.put(PROP_TYPE.GROUP, String.valueOf( files[i].getPermissions().getGroupOwner() ) );
              }
            } 
          }
        } else {
          EditorLogger.log(EditorLogger.TRACE.INFO, "failed to find target path: '", filePath, "'");
          return null;
        }
        updateProgressMonitor( monitor , 1);
        
      } else {
        properties = new HashMap<PROP_TYPE, String>();
        // Local paths use the platform's separator.
        // CHANGED, OWNER, GROUP and PERMISSIONS are never set here.
        filePath = filePath.replace( '/', File.separatorChar );
        File fileNode = new File( filePath );
        updateProgressMonitor( monitor , 1);
        properties.put(PROP_TYPE.NAME, filePath );	  
        properties.put(PROP_TYPE.PATH, fileNode.getAbsolutePath() );
        properties.put(PROP_TYPE.SIZE, String.valueOf( fileNode.length() ) );
        properties.put(PROP_TYPE.CHANGED_L, String.valueOf( fileNode.lastModified() ) );
        updateProgressMonitor( monitor , 3);
      }
    } catch( Exception ex) {
      extractSystemUserMessages(ex);
    }
    EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:getFileProperties(): ", 
        (properties != null ? properties.toString() : " null "));
    return properties;
  }

  /**
   * Create a new file corresponding to the specified parameters.
   * @param targetPath corresponds to the file path for the file creation process.
   * @param monitor server progress monitor for job execution.
   * @return true to indicate creation of the requested file succeeded.
   */
  public boolean createFile(String targetPath, IProgressMonitor monitor) throws Exception {
    EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:createFile(", targetPath, ")");

    boolean success = false;
    // Both source and target must connect even though only the target is written to.
    if (! checkConnections( monitor) ) {
      EditorLogger.log(EditorLogger.TRACE.INFO, "failed to access destination path: " + targetPath);
      return success;
    }
    
    if ( ConnectionService.isDbLocal( targetProfile ) ) {
      success = new File( targetPath ).createNewFile();
      EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:createFile(): ", String.valueOf(success) );
      return success;
    }

    IRemoteFile targetNode = null;
    targetPath = getPOSIXPath( targetProfile, targetPath );
    
    int tasks = 2;
    beginTaskMonitor( monitor, null, targetPath, tasks);
    try {
      targetNode = targetSubsystem.getRemoteFileObject( targetPath, monitor); 
      if( targetNode == null ){
        Exception ex = new Exception( "Failed to access destination path: " + targetPath);
        EditorLogger.log(IStatus.ERROR, FSCODE.FSS02.ordinal(),
            ex.getMessage(), ex);
        throw ex;
      }
      updateProgressMonitor( monitor , 1);
      
      targetNode = targetSubsystem.createFile( targetNode, monitor);
      EditorLogger.log(EditorLogger.TRACE.INFO, "file created: ", targetNode.getAbsolutePath() );
      updateProgressMonitor( monitor , 1);
      success = true;

    } catch(Exception ex) {
      close(monitor);
      extractSystemUserMessages(ex);
    } finally  {
      if (monitor != null) {
        monitor.done();
      }
    }
    
    EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:createFile(): ", String.valueOf(success)); 
    return success;
  }

  /**
   * Create a new directory corresponding to the specified parameters.
   * @param targetPath corresponds to the directory path for the creation process.  
   * @param monitor server progress monitor for job execution.
   * @return true to indicate creation of requested directory succeeded.
   * @throws Exception
   */
  public boolean createDirectory(String targetPath, IProgressMonitor monitor) throws Exception {
    EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:createDirectory(", targetPath, ")");

    boolean success = false;
    if (! checkConnections( monitor) ) {
      EditorLogger.log(EditorLogger.TRACE.INFO, "failed to access destination path: "+ targetPath);
      return success;
    }
    
    if ( ConnectionService.isDbLocal( targetProfile ) ) {
      success = new File( targetPath ).mkdir();
      EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:createDirectory(): ", String.valueOf(success) );
      return success;
    }

    IRemoteFile targetNode = null;
    targetPath = getPOSIXPath( targetProfile, targetPath );
    
    int tasks = 2;
    beginTaskMonitor( monitor, null, targetPath, tasks);
    try {
      targetNode = targetSubsystem.getRemoteFileObject( targetPath, monitor); 
      if( targetNode == null ){
        Exception ex = new Exception( "Failed to access destination path: " + targetPath);
        EditorLogger.log(IStatus.ERROR, FSCODE.FSS02.ordinal(),
            ex.getMessage(), ex);
        throw ex;
      }
      updateProgressMonitor( monitor , 1);
      
      targetNode = targetSubsystem.createFolder( targetNode, monitor);
      EditorLogger.log(EditorLogger.TRACE.INFO, "directory created: ", targetNode.getAbsolutePath() );
      updateProgressMonitor( monitor , 1);
      success = true;

    } catch(Exception ex) {
      close(monitor);
      extractSystemUserMessages(ex);
    } finally  {
      if (monitor != null) {
        monitor.done();
      }
    }
    
    EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:createDirectory(): ", String.valueOf(success)); 
    return success;
  }

  /**
   * Create a folder corresponding to the specified path parameter. If the selected location
   * is currently unavailable, then all missing subfolders for the requested path will also be
   * generated.
   * @param targetPath corresponds to the directory path for the creation process.
   * @param monitor server progress monitor for job execution.
   * @return true to indicate creation of requested directory tree succeeded.
   * @throws Exception
   */
  public boolean createDirectories(String targetPath, IProgressMonitor monitor) throws Exception {
    EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:createDirectories(", targetPath, ")");

    boolean success = false;
    // The local case runs before the connection check, so local directory trees are created even
    // when remote subsystems are unavailable.
    if ( ConnectionService.isDbLocal( targetProfile ) ) {
      success = new File( targetPath ).mkdirs();
      EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:createDirectories(): ", String.valueOf(success) );
      return success;
    }
    if (! checkConnections( monitor) ) {
      EditorLogger.log(EditorLogger.TRACE.INFO, "failed to access destination path: "+ targetPath);
      return success;
    }
    targetPath = getPOSIXPath( targetProfile, targetPath );

    FileServiceSubSystem targetSubsystem = getFSSubSystem(targetProfile) ;
    boolean isFound = checkPath( targetSubsystem  , targetPath, monitor );
    EditorLogger.log(EditorLogger.TRACE.INFO, "checked: '", targetPath, "' ... found: ", String.valueOf(isFound) );
    Stack<String> dirsToCreate = new Stack<String>();
    // Walks up one path segment at a time, pushing each missing name. The loop stops at the first
    // existing ancestor that is neither "/" nor a bare drive such as "/C:/", or once no further
    // segment can be cut.
    do {
      // collect missing sub-folders while walking up the path
      if ( ( targetPath.lastIndexOf("/") > 1  )  && 
          ( targetPath.lastIndexOf("/") >  (targetPath.indexOf( ":" ) +1 ) ) ){
        if (! isFound ) {
          String missingDir = targetPath.substring( targetPath.lastIndexOf("/") + 1, targetPath.length() ); 
          EditorLogger.log(EditorLogger.TRACE.INFO, "missingDir: " , missingDir);
          dirsToCreate.push( missingDir );
        } 
        targetPath = targetPath.substring(0, targetPath.lastIndexOf("/"));
      } else {
        // no further segment can be cut: collect the top-level missing folder and stop
        if (! isFound && targetPath.lastIndexOf("/") >= 0 && 
            targetPath.lastIndexOf("/") < targetPath.length() - 1 ) {
          dirsToCreate.push( targetPath.substring( targetPath.lastIndexOf("/") + 1 ) );
          targetPath = targetPath.substring(0, targetPath.lastIndexOf("/"));
        }
        break;
      }
      isFound = checkPath( targetSubsystem, targetPath, monitor );
      EditorLogger.log(EditorLogger.TRACE.INFO, "checked: '", targetPath, "' ... found: ", String.valueOf(isFound) );
    } while ( (! isFound) || targetPath.equalsIgnoreCase( TECTIA_ROOT ) || 
             ( targetPath.lastIndexOf("/") > 1 && targetPath.lastIndexOf("/") == targetPath.indexOf( ":" ) + 1 ) );

    EditorLogger.log(EditorLogger.TRACE.INFO, "missing subdirectories to be created: ", dirsToCreate.toString());

    // attempt to fill in missing subdirectories
    StringBuffer newPath = new StringBuffer( targetPath );
    // Missing folders are created from the shallowest down, so each parent exists before its
    // child. The first failure stops the run, leaving any earlier folders in place.
    while(! dirsToCreate.isEmpty()){
      newPath.append("/");
      newPath.append( dirsToCreate.pop() );
      success = createDirectory( newPath.toString() , monitor );
      if (! success ) {
        break;
      }
    }

    EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:createDirectories(): ", String.valueOf(success));
    return success;
  }

  /**
   * Release any references to the resources accessed for this connection. 
   */
  public void close(IProgressMonitor monitor) {
    try {
      releaseConnections( monitor) ;
    } catch( Exception ex) {
      extractSystemUserMessages(ex);
    }
  }

  /**
   * Retrieve the RSE subsystem for the indicated data connection. The cached source or
   * target subsystem is returned when available; otherwise the file service subsystem
   * is looked up through the host of the profile.
   * @param profile target database connection parameters. 
   * @return the RSE <code>FileServiceSubsystem</code> associated with the indicated connection.
   */
  protected FileServiceSubSystem getFSSubSystem(IConnectionProfile profile) throws Exception {
    // Only the cached source and target subsystems are reused; any other profile goes through a
    // host lookup on every call.
    FileServiceSubSystem subsystem = (profile == sourceProfile) ? sourceSubsystem 
          : ((profile == targetProfile) ?  targetSubsystem : null ) ;

    if (subsystem != null) {
      return subsystem;
    }

    IHost host = getHost( profile );
    if (host == null) {
      Exception ex = new Exception( "Failed to access host instance for profile: " + profile);
      EditorLogger.log(IStatus.ERROR, FSCODE.SYS03.ordinal(),
          ex.getMessage(), ex);
      throw ex;
    }

    ISystemRegistry sysRegistry = SystemStartHere.getSystemRegistry();
    ISubSystem[] subSystems = sysRegistry.getServiceSubSystems(host, IFileService.class);
    // If several file service subsystems exist, the last one in the registry order is used.
    for (int i = 0; i < subSystems.length; i++) {
      if (subSystems[i] instanceof FileServiceSubSystem) {
        subsystem = (FileServiceSubSystem) subSystems[i];
      }
    }

    return subsystem;
  }

  /**
   * Manages the connection process between the current host and specified remote file system.
   * @return true when all requested resources have been retrieved.
   */
  protected boolean checkConnections(IProgressMonitor monitor) {
    boolean valid = false;
    try {
      // Subsystems are resolved once and cached; valid is true only when both source and target
      // are connected.
      this.sourceSubsystem = (this.sourceSubsystem != null ? this.sourceSubsystem : getFSSubSystem( sourceProfile ));
      this.targetSubsystem = (this.targetSubsystem != null ? this.targetSubsystem : getFSSubSystem( targetProfile ));

      if (sourceSubsystem != null && ! sourceSubsystem.getConnectorService().isConnected() ) {
        sourceSubsystem.connect( monitor , false);
        EditorLogger.log(EditorLogger.TRACE.INFO, "service connected source:  ", sourceSubsystem.getHostName());
      }
      if (targetSubsystem != null && ! targetSubsystem.getConnectorService().isConnected() ) {
        targetSubsystem.connect( monitor, false);
        EditorLogger.log(EditorLogger.TRACE.INFO, "service connected target:  ", targetSubsystem.getHostName());
      }
      valid = (sourceSubsystem != null && sourceSubsystem.isConnected() && 
               targetSubsystem != null && targetSubsystem.isConnected());
      
    } catch (Exception ex) {
      close( monitor  );
      extractSystemUserMessages(ex);
    } finally {
      EditorLogger.log(EditorLogger.TRACE.INFO, "connection(s) valid: ", String.valueOf( valid ) );
    }
    return valid;
  }

  /**
   * Disconnects the source and target file service subsystems.
   * @throws Exception
   */
  private void releaseConnections(IProgressMonitor monitor) throws Exception {
    if (sourceSubsystem != null && sourceSubsystem.getConnectorService().isConnected()) {
      sourceSubsystem.getConnectorService().disconnect( monitor );
      EditorLogger.log(EditorLogger.TRACE.INFO, "service disconnected source:  ", sourceSubsystem.getHostName());
    }
    if (targetSubsystem != null && targetSubsystem.getConnectorService().isConnected()) {
      targetSubsystem.getConnectorService().disconnect( monitor );
      EditorLogger.log(EditorLogger.TRACE.INFO, "service disconnected target:  ", targetSubsystem.getHostName());
    }
  }

  /**
   * Retrieves the set of files in the indicated subsystem directory path.
   * @param subsystem remote system file service subsystem to access parent path.
   * @param path to be checked within parent accessed via subsystem.
   * @return true to indicate requested path is a valid instance.
   */
  protected boolean checkPath(FileServiceSubSystem subsystem, String path, IProgressMonitor monitor) throws Exception {
    EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:checkPath( '",
        (subsystem != null ? subsystem.getHostName() : "null"), "', '", path, "' )");

    boolean exists = false;
    IRemoteFile targetNode = null;
    try {
      targetNode = subsystem.getRemoteFileObject( path, monitor);
      EditorLogger.log(EditorLogger.TRACE.INFO, "lookup target node: ", 
            (targetNode != null ? targetNode.getAbsolutePath() : "null" ) );
    } catch( Exception e ) {
      EditorLogger.log(EditorLogger.TRACE.INFO, "failed to access subsystem path  '", path, "' on system: ", 
                subsystem.getHostName() );
    }
    // A lookup failure is logged and treated as "does not exist", not as an error.
    if ( targetNode == null ) {			
      EditorLogger.log(EditorLogger.TRACE.INFO, "failed to access subsystem path: ", path);
      return exists;
    }
    
    IRemoteFile parentDir = subsystem.getParentFolder( targetNode, monitor );
    if (parentDir == null ) {			
      EditorLogger.log(EditorLogger.TRACE.INFO, "failed to access parent path for: ", path);
      return exists;
    }
    EditorLogger.log(EditorLogger.TRACE.INFO, "lookup parent directory node: ", parentDir.getAbsolutePath() );
    
    try {
      IRemoteFile  files[] = subsystem.list(parentDir, IFileService.FILE_TYPE_FILES_AND_FOLDERS, monitor);
  
      for (int i = 0; i < files.length; i++) {
        if (monitor != null && monitor.isCanceled()) {
          monitor.done();
          break;
        }
        // Existence is confirmed by a case-insensitive name match within the parent listing.
        if ( files[i] != null && files[i].getName().equalsIgnoreCase(targetNode.getName()) ){
          EditorLogger.log(EditorLogger.TRACE.INFO, "found matching node: " + files[i].getAbsolutePath() );
          exists = true;
        }
      }
    } catch( Exception e ) {
      EditorLogger.log(EditorLogger.TRACE.INFO, "failed to access parent path: ", parentDir.getAbsolutePath() );
    }
    
    
    EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:checkPath(): ", String.valueOf( exists ) );
    return exists;
  }

  /**
   * Begins a task on the indicated progress monitor, run asynchronously on the display thread.
   */
  protected void beginTaskMonitor(final IProgressMonitor monitor, final String taskName, final String resource, final int totalWork ) {
    if (monitor != null) {
      // Progress updates are queued onto the display thread, so a monitor backed by widgets is
      // only touched from the UI thread. They may therefore land after the calling method has
      // returned.
      Display.getDefault().asyncExec(new Runnable() {
        public void run() {
          StringBuffer taskLabel = new StringBuffer();
          if (taskName != null) {
            taskLabel.append(taskName);
            taskLabel.append( ": " );
          }
          if (resource != null ) {
            taskLabel.append( resource);
          }
          monitor.beginTask( taskLabel.toString() , totalWork );
        }
      });
    }
  }

  /**
   * Updates the indicated progress monitor.
   * @param monitor server progress monitor for job execution.
   * @param scale indicates the number of units to increment the monitor's value.
   */
  protected void updateProgressMonitor(final IProgressMonitor monitor, final int scale) {
    if ( monitor != null ) {
      Display.getDefault().asyncExec( new Runnable() {
        public void run() {
          monitor.worked( scale );
        }
      });
    }
  }
  
}
