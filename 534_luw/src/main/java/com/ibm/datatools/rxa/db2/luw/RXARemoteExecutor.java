/*
 * Runs commands on a DB2 data server host over an RXA RemoteAccess session. initializeTarget picks
 * the session type: the local Windows or local UNIX protocol when the host name resolves only to
 * loopback addresses, SSH otherwise. Each execute call opens a session if none is open and, for
 * DB2 commands, prepares the DB2 environment once per session. That means a db2radmin CLP daemon
 * or a background db2cmd on Windows, or the instance's db2profile elsewhere. It then sets DB2NODE
 * for a partition, runs the command and wraps the program output in a RemoteCommandOutput. Setup
 * state lives in shared fields (db2EnvSet, db2NodeSet, process handles and PIDs) that
 * cleanupDB2Environment tears down and resets, and initTargetSession decides whether execute
 * closes a session it found open. initializeTarget must run before beginSession or execute, and an
 * instance name must be set before any DB2 command.
 */
package com.ibm.datatools.rxa.db2.luw;

import com.ibm.datatools.cmdexec.Executor;
import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.datatools.cmdexec.RemoteExecutorAuthenticationException;
import com.ibm.datatools.cmdexec.RemoteExecutorConnectionException;
import com.ibm.datatools.cmdexec.RemoteExecutorInputException;
import com.ibm.datatools.cmdexec.RemoteExecutorRuntimeException;
import com.ibm.datatools.rxa.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.AbstractFileSystemService;
import com.ibm.tivoli.remoteaccess.BaseProtocol;
import com.ibm.tivoli.remoteaccess.Credentials;
import com.ibm.tivoli.remoteaccess.LocalUNIXProtocol;
import com.ibm.tivoli.remoteaccess.LocalWindowsProtocol;
import com.ibm.tivoli.remoteaccess.ProcessInfo;
import com.ibm.tivoli.remoteaccess.ProgramOutput;
import com.ibm.tivoli.remoteaccess.ProtocolSelector;
import com.ibm.tivoli.remoteaccess.ProtocolType;
import com.ibm.tivoli.remoteaccess.RemoteAccess;
import com.ibm.tivoli.remoteaccess.RemoteAccessAuthException;
import com.ibm.tivoli.remoteaccess.RemoteProcess;
import com.ibm.tivoli.remoteaccess.SSHProtocol;
import com.ibm.tivoli.remoteaccess.UNIXProtocol;
import com.ibm.tivoli.remoteaccess.WindowsProtocol;
import com.ibm.tivoli.remoteaccess.WindowsRemoteProcess;
import com.ibm.tivoli.remoteaccess.log.JreLogAdapter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;

import org.eclipse.osgi.util.NLS;

/**
 * Represents a Remote Executor that uses RXA as the communication layer
 * 
 */
public class RXARemoteExecutor implements RemoteExecutor {

   /**
    * The instance every DB2 setup step works against. setDataServerInstanceName stores it trimmed,
    * and a null or blank value makes setupDB2Environment throw the invalid-instance input
    * exception before any remote command runs.
    */
   private String dataServerInstanceName = null;
   /**
    * Passed to BaseProtocol for message language and read by setRemoteLocaleSettings for DB2LANG.
    * A null locale skips all locale work, and cleanup then also skips the DB2LANG and LANG unsets.
    */
   private Locale clientLocale = Locale.getDefault();
   /**
    * When false, the list form of execute stops after the first output that is neither successful
    * nor a warning; when true it runs every command in the list.
    */
   private boolean continueOnFailure = false;
   /**
    * Null until initializeTarget connects, and beginSession throws the not-initialized exception
    * while it is null. The private helpers cast it to WindowsProtocol or UNIXProtocol according to
    * the protocol chosen at connect time.
    */
   private RemoteAccess remoteSession = null;
   /**
    * Records what has been done on the current session. db2EnvSet makes execute skip
    * setupDB2Environment, and db2NodeSet makes it skip setDB2NODE. cleanupDB2Environment clears
    * both, and unsetDB2NODE clears db2NodeSet.
    */
   private boolean db2EnvSet = false, db2NodeSet = false;
   /**
    * Scratch buffer shared by nearly every method; each use starts with setLength(0). Helpers
    * overwrite it, so its text must be copied to a String before another helper or reuse. For that
    * reason execute builds its command in it only after setupDB2Environment and setDB2NODE have
    * returned.
    */
   private StringBuffer utilBuffer = new StringBuffer();
   /**
    * Set when db2radmin could not start a CLP daemon. It makes cleanupDB2Environment end the
    * fallback db2cmd processes instead of running db2radmin -T, and cleanup resets it to false.
    */
   private boolean clpDaemonNotAvailable = false;
   /**
    * Process entries found by startDb2CmdBg. db2CmdProcessToKill is the db2cmd.exe child of the
    * background shell on native Windows, and cmdProcessToKill is the cmd.exe started by db2cmd.
    * Cleanup kills the cmd.exe entry first when it was found.
    */
   private ProcessInfo cmdProcessToKill = null, db2CmdProcessToKill = null;
   /**
    * PID of the background db2cmd, 0 when none was started. It also forms the DB2CLP value
    * "**PID**" (PID 4321 gives "**4321**"). Over SSH, when no cmd.exe entry was found, cleanup
    * passes it to kill.
    */
   private int db2cmdPIDToKill = 0;
   /**
    * Handle returned by exec on native Windows. Cleanup destroys it only when neither process
    * entry above was found.
    */
   private RemoteProcess winBgProcessToKill = null;
   /**
    * Set by initializeTarget after connecting. The next execute that finds the session open clears
    * it and closes the session when done. An explicit beginSession on an open session clears it
    * instead, leaving the session to the caller.
    */
   public boolean initTargetSession = false;
   /**
    * The trailing space is needed because the instance name is appended directly; instance DB2
    * gives "db2radmin -I DB2".
    */
   private static final String DB2RADMIN_INIT_CMD = "db2radmin -I ";
   private static final String DB2RADMIN_TERM_CMD = "db2radmin -T";
   /**
    * $! echoes the PID of the db2cmd just put in the background. startDb2CmdBg parses that number
    * from stdout.
    */
   private static final String DB2CMD_SSH_BG_CMD = "db2cmd /w & echo $!";
   /**
    * The -p flag makes cygpath convert a whole path list instead of one path. Callers append the
    * list in quotes after the trailing space.
    */
   private static final String CYGPATH_CMD = "cygpath -p ";
   private static final String DB2CMD_WIN_CMD = "db2cmd /w";
   private static final String UNSET_DB2CLP_CMD = "unset DB2CLP";
   private static final String UNSET_DB2LANG_CMD = "unset DB2LANG";
   private static final String UNSET_LANG_CMD = "unset LANG";
   private static final String UNSET_DB2NODE_CMD = "unset DB2NODE";
   private static final String EXPORT_DB2CLP_CMD = "export DB2CLP=";
   private static final String EXPORT_DB2LANG_CMD = "export DB2LANG=";
   /**
    * Opens a double quote that each caller closes with QUOTE after appending the new PATH value.
    */
   private static final String EXPORT_PATH_CMD = "export PATH=\"";
   private static final String EXPORT_DB2NODE_CMD = "export DB2NODE=";
   private static final String EXPORT_DB2INST_CMD = "export DB2INSTANCE=";
   private static final String DB2CLP_ENV_VAR = "DB2CLP";
   private static final String DB2INSTANCE_ENV_VAR = "DB2INSTANCE";
   private static final String DB2LANG_ENV_VAR = "DB2LANG";
   private static final String DB2NODE_ENV_VAR = "DB2NODE";
   private static final String PATH_ENV_VAR = "PATH";
   /**
    * CLP commands are sent as db2 "<command>". execute turns the command's own double quotes into
    * single quotes so they cannot end this quoting.
    */
   private static final String DB2CLP_PREFIX = "db2 \"";
   private static final String DB2CLP_SUFFIX = "\"";
   private static final String DB2CODEPAGE_ENV_VAR = "DB2CONSOLECP";
   /**
    * Used only on the Windows-over-SSH path of setRemoteLocaleSettings for English locales; its
    * value is the same as UTF8_CODEPAGE.
    */
   private static final String EXPORT_DB2CODEPAGE_CMD = "export DB2CODEPAGE=1208";
   private static final String UTF8_CODEPAGE = "1208";
   private static final Charset UTF8Charset = Charset.forName("UTF-8"); //$NON-NLS-1$
   
   private static final String INVALID_INSTANCE_NAME_NLS_MSG = IAManager.RXARemoteExecutor_InvalidInstanceMsg;  
   private static final String UNSUPPORTED_INSTANCE_NLS_MSG = IAManager.RXARemoteExecutor_UnsupportedInstanceMsg; 
   private static final String COMM_RUNTIME_ERROR_NLS_MSG = IAManager.RXARemoteExecutor_CommRuntimeErrorMsg;
   private static final String COMM_ERROR_NLS_MSG = IAManager.RXARemoteExecutor_CommErrorMsg;
   private static final String NO_INIT_ERROR_NLS_MSG = IAManager.RXARemoteExecutor_NoInitErrorMsg;
   private static final String RUNTIME_ERROR_NLS_MSG_1 = IAManager.RXARemoteExecutor_RuntimeErrorMsg_1;
   private static final String RUNTIME_ERROR_NLS_MSG_2 = IAManager.RXARemoteExecutor_RuntimeErrorMsg_2;
   /**
    * These English texts become the exception message, and the matching *_NLS_MSG strings above go
    * into setLocalizedMessage, so each exception carries both.
    */
   private static final String INVALID_INSTANCE_NAME_MSG = "DB2 environment initialization failed. Valid DB2 instance name is required."; 
   private static final String UNSUPPORTED_INSTANCE_MSG = "Running commands against the version of DB2 UDB that specified instance belongs to is not supported."; 
   private static final String NO_INIT_ERROR_MSG = "Remote target is not initialized. Please call initializeTarget() first.";
   /**
    * Filled through NLS.bind in the order command, return code, trimmed stderr, trimmed stdout,
    * for both the plain and the localized variant.
    */
   private static final String RUNTIME_ERROR_MSG_1 = "Error running command: \"{0}\". RC=<{1}> , StdErr=<{2}>, StdOut=<{3}>.";
   private static final String RUNTIME_ERROR_MSG_2 = "Error parsing output of remote registry query.";
   
   /**
    * Parts of reg query command lines used when the registry must be read through a shell instead
    * of WindowsProtocol's registry calls. CONSOLE_REG_CMD + QUOTE + REG_CMD_KEY_ROOT +
    * DB2_INST_COPIES_REG_KEY + QUOTE queries the installed-copies key. The native path uses
    * DB2_INST_COPIES_REG_KEY without the root prefix.
    */
   private static final String CONSOLE_REG_CMD = "reg query "; 
   private static final String CONCOLE_REG_CMD_VAL_FLAG = " /v ";
   private static final String REG_CMD_KEY_ROOT = "HKEY_LOCAL_MACHINE\\";
   private static final String DB2_INST_COPIES_REG_KEY = "SOFTWARE\\IBM\\DB2\\InstalledCopies";
   private static final String DB2_PATHNAME_REG_VAL = "Db2 Path Name";
   private static final String DB2_PROFILES_REG_SUBKEY = "PROFILES";
   private static final String WINDOWS_SEPARATOR = "\\";
   private static final String QUOTE = "\"";
   
   /**
    * Run on CYGWIN before the daemon is started. For the system Environment key and then the user
    * one under /proc/registry, it upper-cases each value name and exports it from the value's
    * contents only if that shell variable is empty. Existing variables keep their values, and
    * pushd/popd restore the working directory.
    */
   private static final String CYGWIN_ENV_SHELL_SCRIPT  = "pushd . >/dev/null; for __dir in \"/proc/registry/HKEY_LOCAL_MACHINE/SYSTEM/CurrentControlSet/Control/Session Manager/Environment\" " //$NON-NLS-1$
      +  "/proc/registry/HKEY_CURRENT_USER/Environment; do cd \"$__dir\"; " //$NON-NLS-1$
      +  "for __var in *; do __var=`echo $__var | tr '[a-z]' '[A-Z]'`; test -z \"${!__var}\" " //$NON-NLS-1$
      +  "&& export $__var=\"`cat $__var`\" >/dev/null 2>&1; done; done; popd >/dev/null"; //$NON-NLS-1$
   /**
    * db2radmin -I return code that startWinCLPDaemon turns into the invalid-instance input
    * exception. Any other non-zero code only makes it return null.
    */
   private static final int DB2RADMIN_INVALID_INSTANCE_RC = 2; 
   
   /**
    * Class and method names passed to Activator's trace entry, exit, data and throwing calls.
    */
   private static final String CLASS_TRACE_NAME = RXARemoteExecutor.class.getName();
   private static final String BEGINSESSION_METHOD_TRACE_NAME = "beginSession"; //$NON-NLS-1$
   private static final String EXECUTE_METHOD_TRACE_NAME = "execute"; //$NON-NLS-1$
   private static final String INITTARGET_METHOD_TRACE_NAME = "initializeTarget"; //$NON-NLS-1$
   private static final String SETDB2ENV_METHOD_TRACE_NAME = "setupDB2Environment"; //$NON-NLS-1$
   private static final String CLEANDB2ENV_METHOD_TRACE_NAME = "cleanupDB2Environment"; //$NON-NLS-1$
   private static final String SETDB2NODE_METHOD_TRACE_NAME = "setDB2NODE";
   private static final String UNSETDB2NODE_METHOD_TRACE_NAME = "unsetDB2NODE";
   private static final String SETDB2ENVWIN_METHOD_TRACE_NAME = "setDB2EnvWinNative"; //$NON-NLS-1$
   private static final String SETDB2ENVSSH_METHOD_TRACE_NAME = "setDB2EnvWinSSH"; //$NON-NLS-1$
   private static final String SETDB2ENVUNIX_METHOD_TRACE_NAME = "setDB2EnvUNIX"; //$NON-NLS-1$
   private static final String SETREMOTELOCALE_METHOD_TRACE_NAME = "setRemoteLocaleSettings"; //$NON-NLS-1$
   private static final String STARTDB2CMDBG_METHOD_TRACE_NAME = "startDb2CmdBg"; //$NON-NLS-1$
   private static final String STARTWINCLPDAEMON_METHOD_TRACE_NAME = "startWinCLPDaemon"; //$NON-NLS-1$
   private static final String FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME = "findCobraInstallPath"; //$NON-NLS-1$
   private static final String FINDDOWNLEVELINSTALLPATH_METHOD_TRACE_NAME = "findDownlevelInstallPath"; //$NON-NLS-1$
   private static final String GETREMOTEOSTYPE_METHOD_TRACE_NAME = "getRemoteOsType"; //$NON-NLS-1$
   
   /**
    * Format used with traceData for exceptions that are logged and then swallowed.
    */
   private static final String COUGHT_EXCEPTION_TRACE_MSG = "Cought exception: {0}"; //$NON-NLS-1$
   /**
    * Placeholders are command line, return code, trimmed stderr and trimmed stdout. The CYGWIN
    * environment script traces its output with this format even when it succeeded.
    */
   private static final String CMD_FAILURE_TRACE_MSG = "Call to cmd=\"{0}\" failed with RC={1}, StdErr={2}, StdOut={3}"; //$NON-NLS-1$
   
   /**
    * Instantiate a new Remote Executor
    */
   public RXARemoteExecutor () {
   }
   
   /**
    * Opens the session object made by initializeTarget if it is not open yet, and traces the
    * server description when tracing is on.
    */
   public void beginSession()
      throws RemoteExecutorAuthenticationException, RemoteExecutorConnectionException
   {
      RemoteExecutorRuntimeException ex = null;
      
      Activator.traceEntry(CLASS_TRACE_NAME, BEGINSESSION_METHOD_TRACE_NAME);
      
      // Without initializeTarget there is no session to open, so this fails with both the English
      // and the localized not-initialized message.
      if (remoteSession == null) {
         ex = new RemoteExecutorRuntimeException(NO_INIT_ERROR_MSG);
         ex.setLocalizedMessage(NO_INIT_ERROR_NLS_MSG);
         Activator.traceThrowing(CLASS_TRACE_NAME, BEGINSESSION_METHOD_TRACE_NAME, ex);
         throw ex;
      }
      
      if (!remoteSession.inSession()) {
         try {        
            remoteSession.beginSession();
            if (Activator.isTraceOn()) {
               describeDataServer();
            }
         } catch (ConnectException connEx) {
            Activator.traceThrowing(CLASS_TRACE_NAME, BEGINSESSION_METHOD_TRACE_NAME, connEx);
            throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
         } catch (RemoteAccessAuthException e) {
            // RXA authentication failures are wrapped so callers only see the executor's
            // authentication exception type.
            RemoteExecutorAuthenticationException authEx = new RemoteExecutorAuthenticationException(e);
            Activator.traceThrowing(CLASS_TRACE_NAME, BEGINSESSION_METHOD_TRACE_NAME, authEx);
            throw authEx;
         }
      } else {
         // The session is already open, typically from initializeTarget. Clearing the flag hands
         // it to the caller, so the next execute will not close it.
         if (initTargetSession == true) {
            initTargetSession = false;
         }
      }
      
      Activator.traceExit(CLASS_TRACE_NAME, BEGINSESSION_METHOD_TRACE_NAME, null);
   }
   
   /**
    * Tears down the DB2 environment with timeout 0 before closing, so the daemon or background
    * db2cmd started for this session is ended first. A null or closed session makes this a no-op.
    */
   public void endSession() {
      if (remoteSession != null && remoteSession.inSession()) {
         if (db2EnvSet) {
            cleanupDB2Environment(0);
         }
         remoteSession.endSession(); 
         if (Activator.isTraceOn()) {
            Activator.getLogger().log(Level.INFO, "RXA session #{0} ended", remoteSession.hashCode()); //$NON-NLS-1$
         }
      }
   }
   
   /**
    * Runs the command with partition -1, meaning no DB2NODE, and timeout 0.
    */
   public RemoteCommandOutput execute(RemoteCommand command)
      throws RemoteExecutorInputException, RemoteExecutorAuthenticationException,
      RemoteExecutorConnectionException
   {
      return execute(command, -1, 0);
   }

   /**
    * Returns the command's output, or null if the run produced no ProgramOutput. It opens and
    * closes the session itself when it found none open, or when the open session came from
    * initializeTarget.
    */
   public RemoteCommandOutput execute(RemoteCommand command, int serverPartition, int timeout) 
      throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, 
      RemoteExecutorConnectionException
   {
      RemoteCommandOutput remoteOutput = null;
      boolean endSessionRequired = false,  
      unsetDb2NodeRequired = false;
      ProgramOutput output = null;
      
      Activator.traceEntry(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, command, new Integer(serverPartition), new Integer(timeout));
            
      if (Activator.isTraceOn()) {
         Activator.getLogger().log(Level.INFO, "RXA execution - TIMEOUT: {0},  PARTITION: {1},  COMMAND: {2}",  //$NON-NLS-1$
            new Object[] {Integer.valueOf(timeout), Integer.valueOf(serverPartition), command});
      }
      
      // endSessionRequired marks a session this call owns. Such a session gets its DB2 environment
      // torn down and is closed before returning, including on the error paths below.
      if (remoteSession == null || !remoteSession.inSession()) {
         beginSession();
         endSessionRequired = true;
      } else {
         if (initTargetSession == true) {
            endSessionRequired = true;
            initTargetSession = false;
         }
      }
      
      // First execute the db2 environment, if needed
      if (command.getCommandType() == RemoteCommand.Type.DB2_CLP_CMD ||
         command.getCommandType() == RemoteCommand.Type.DB2_UTILITY_CMD) {
         // DB2 setup runs once per session. A setup failure ends a session this call opened before
         // rethrowing, so the next call starts with a fresh session.
         if (!db2EnvSet) {
            try {
               setupDB2Environment(timeout);
               // Locale settings are applied only right after a fresh environment setup, with
               // timeout 0.
               setRemoteLocaleSettings(0);
            } catch (RemoteExecutorInputException e) {
               if (endSessionRequired) {
                  endSession();
               }
               throw e;
            } catch (RemoteExecutorRuntimeException e) {
               if (endSessionRequired) {
                  endSession();
               }              
               throw e;
            }
         }
         
         if (!db2NodeSet) {
            try {
               // True only when this call set DB2NODE, i.e. the partition is not -1. In that case
               // the node is unset again after the command unless the whole session is being
               // ended.
               unsetDb2NodeRequired = setDB2NODE(serverPartition, timeout);
            } catch (RuntimeException e) {
               if (endSessionRequired) {
                  endSession();
               }
               throw e;
            }
         }
      }

      // DB2 CLP commands are passed to the db2 command line processor
      utilBuffer.setLength(0);
      // With the command text list tables for schema "S", the line sent is db2 "list tables for
      // schema 'S'". Utility and other command types are sent unchanged.
      if (command.getCommandType() == RemoteCommand.Type.DB2_CLP_CMD) {
         utilBuffer.append(DB2CLP_PREFIX).append(command.getCommandString().replace('"', '\'')).append(DB2CLP_SUFFIX);
      } else {
         utilBuffer.append(command.getCommandString());
      }
            
      // Finally, execute the command itself
      try {         
         // The conversion charset is set back to the remote charset before every run, replacing
         // any charset set earlier on the session.
         remoteSession.setConversionCharset(remoteSession.getRemoteCharset());
         // The command's bytes in the JVM default charset are decoded again as the remote charset,
         // and that string is what gets sent.
         String commandInRemoteLocale = new String(utilBuffer.toString().getBytes(), remoteSession.getRemoteCharset());
         
         if (Activator.isTraceOn()) {
            Activator.getLogger().log(Level.INFO, "RXA execution - COMMAND (Using Remote Charset): {0}  ", commandInRemoteLocale); //$NON-NLS-1$
        }
         
        
         // Native Windows sessions use the five-argument run with null as the second argument and
         // both flags false; every other session is cast to UNIXProtocol.
         if (remoteSession instanceof WindowsProtocol) {
            output = ((WindowsProtocol)remoteSession).run(commandInRemoteLocale != null ? commandInRemoteLocale : utilBuffer.toString(), null, timeout,
                  false, false); 
         } else {
            output = ((UNIXProtocol)remoteSession).run(commandInRemoteLocale != null ? commandInRemoteLocale : utilBuffer.toString(), timeout);
         }
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, connEx);
         if (endSessionRequired) {
            endSession();
         }
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      } catch (FileNotFoundException e) {
         // A missing-file error does not abort. It becomes an output with return code -1, the
         // exception message as both stdout and stderr, and no timeout flag.
         Activator.traceData(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
         remoteOutput = new RemoteCommandOutput(command, -1, e.getLocalizedMessage(), 
            e.getLocalizedMessage(), false);
      } catch (UnsupportedEncodingException encodingEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, encodingEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, encodingEx);
      }
      
      // output stays null after the missing-file case, so that substitute result is kept.
      if (output != null) {
         remoteOutput = new RemoteCommandOutput(command, output.getReturnCode(), 
            output.getStdout(), output.getStderr(), output.isTimeoutExpired());
      }
      
      // An owned session is cleaned up and closed. On a caller-owned session only DB2NODE is
      // undone, and the rest of the environment stays in place for the next command.
      if (endSessionRequired) {
         if (db2EnvSet) {
            cleanupDB2Environment(timeout);
         }
         endSession();         
      } else if (unsetDb2NodeRequired) {
         unsetDB2NODE(timeout);
      }
      
      return remoteOutput;
   }
   
   /**
    * Runs the list with partition -1 and timeout 0.
    */
   public List<RemoteCommandOutput> execute(List<RemoteCommand> commands)
      throws RemoteExecutorInputException, RemoteExecutorAuthenticationException,
      RemoteExecutorConnectionException
   {
      return execute(commands, -1, 0);
   }
   
   /**
    * The list call owns the session it opens, or the one left by initializeTarget, and sets
    * DB2NODE once up front. Each inner execute then finds the session open, the flag cleared and
    * db2NodeSet true. It therefore leaves the session, environment and node alone until the loop
    * ends.
    */
   public List<RemoteCommandOutput> execute(List<RemoteCommand> commands, int serverPartition, int timeout) 
      throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, 
      RemoteExecutorConnectionException
   {
      List<RemoteCommandOutput> outputList = new ArrayList<RemoteCommandOutput>();
      boolean endSessionRequired = false;
      
      if (remoteSession == null || !remoteSession.inSession()) {
         beginSession();
         endSessionRequired = true;
      } 
      
      if (initTargetSession == true) {
         endSessionRequired = true;
         initTargetSession = false;
      }
         
      // DB2NODE is set here for every command type, before the DB2 environment exists; with
      // partition -1 nothing changes.
      if (!db2NodeSet) {
         try {
            setDB2NODE(serverPartition, timeout);
         } catch (RuntimeException e) {
            if (endSessionRequired) {
               endSession();
            }
            throw e;
         }
      }
      
      // With continueOnFailure false and three commands where the second fails without a warning,
      // the list holds two outputs and the third command is never run. Null outputs are not added.
      for (RemoteCommand cmd : commands) {
         try {
            RemoteCommandOutput output = execute(cmd, serverPartition, timeout);    
            if (output != null) {  
               outputList.add(output);
               if (!output.isSuccessful() && !output.hasWarning()
                  && !continueOnFailure) {
                  break;
               }
            }
         } catch (RemoteExecutorInputException e) {
            if (endSessionRequired) {
               endSession();
            }
            throw e;
         } catch (RemoteExecutorRuntimeException e) {
            if (endSessionRequired) {
               endSession();
            }              
            throw e;
         }
      }
      
      // Teardown for an owned session happens once, after the whole batch, so all commands share
      // one environment.
      if (endSessionRequired) {
         if (db2EnvSet) {
            cleanupDB2Environment(timeout);
         }
         endSession();
      } else {
         // On a caller-owned session DB2NODE is undone after the batch; unsetDB2NODE does nothing
         // when no node was set.
         unsetDB2NODE(timeout);
      }
      
      return outputList;
   }
   
   public Locale getClientLocale() {
      return clientLocale;
   }
   
   public boolean getContinueOnFailure() {
      return continueOnFailure;
   }
   
   public String getDataServerInstanceName() {
      return dataServerInstanceName;
   }
   
   
  
   /**
    * A null locale is accepted and turns off DB2LANG handling and the locale pushed to
    * BaseProtocol.
    */
   public void setClientLocale(Locale locale) {
      clientLocale = locale;
      if (Activator.isTraceOn()) {
         Activator.getLogger().log(Level.INFO, "Client LOCALE: [{0}]", clientLocale); //$NON-NLS-1$
      }
   }
   
   public void setContinueOnFailure(boolean continueOnFail) {
      continueOnFailure = continueOnFail;
      if (Activator.isTraceOn()) {
         Activator.getLogger().log(Level.INFO, "CONTINUE-ON-FAILURE: [{0}]", continueOnFailure); //$NON-NLS-1$
      }
   }
   
   /**
    * A null name keeps the previous one. Either way an environment already set up is torn down, so
    * the next DB2 command sets it up again for the current name.
    */
   public void setDataServerInstanceName(String instanceName) {
      if (instanceName != null) {
         dataServerInstanceName = instanceName.trim();
         if (Activator.isTraceOn()) {
            Activator.getLogger().log(Level.INFO, "DB2 INSTANCE: [{0}]", dataServerInstanceName);  //$NON-NLS-1$
         }
      }
      
      if (db2EnvSet) {
         cleanupDB2Environment(0);
      }
   }
   
   /**
    * Creates and connects the session object, chooses the protocol from the host's addresses, and
    * marks the session as opened here. An earlier session is closed first.
    */
   public void initializeTarget(String hostName, String userId, byte[] password) throws RemoteExecutorAuthenticationException,
      RemoteExecutorConnectionException
   {       
      // RXA's own logging is written to RXA-TRISVC.log under the trace directory only when RXA
      // tracing is on and a directory is configured.
      if (Activator.isTraceRXAOn() && Activator.getTraceDirPath() != null) {
         BaseProtocol.setLogger(JreLogAdapter.getLogger("com.ibm.datatools.rxa.db2.luw")); //$NON-NLS-1$
         BaseProtocol.startLogging(true, true, 1, Activator.getTraceDirPath() + "RXA-TRISVC.log"); //$NON-NLS-1$
      }    
      
      // Any earlier session is cleaned up and closed before the new one replaces it.
      endSession();
      if (clientLocale != null) {
         BaseProtocol.setLocale(clientLocale);
      }
      
      if (Activator.isTraceOn()) {
         Activator.getLogger().log(Level.INFO, "RXA #{0}:  CLIENT-LOCALE: [{1}], USERID: [{2}] -->  Data Server: {3}",  //$NON-NLS-1$
            new String[] {String.valueOf(hashCode()), clientLocale != null ? clientLocale.toString() : "N/A", userId, hostName}); //$NON-NLS-1$
      }
      
      boolean isLoopbackAddress = true;
      
      try {         
         InetAddress [] remoteAddresses = InetAddress.getAllByName(hostName);
         for (InetAddress address : remoteAddresses) {         
            isLoopbackAddress = isLoopbackAddress && address.isLoopbackAddress();
            if (Activator.isTraceOn()) {
               Activator.getLogger().log(Level.FINE, "Data Server IP address: {1}   LOOP-BACK: {2}", //$NON-NLS-1$
                  new String[] {hostName, address.getHostAddress(), String.valueOf(isLoopbackAddress)});
            }
            if (!isLoopbackAddress) {
               break;
            }
         }
      } catch (Exception iEx) {
         // A host name that cannot be resolved is treated as remote, so SSH is tried.
         isLoopbackAddress = false;
         if (Activator.isTraceOn()) {
            Activator.getLogger().log(Level.FINER, "Failed to resolve DB2 data server hostname: ", iEx); //$NON-NLS-1$
         }
      }
      
      // Loopback hosts try the local Windows protocol and then local UNIX; any other host tries
      // SSH only.
      ProtocolType[] protocolList = isLoopbackAddress ? new ProtocolType[] {ProtocolType.LocalWindowsProtocol, ProtocolType.LocalUNIXProtocol }  
         :  new ProtocolType[] {ProtocolType.SSHProtocol};
       
      Credentials creds = new Credentials(hostName, userId, password);
      ProtocolSelector sel = new ProtocolSelector();
      RemoteExecutorAuthenticationException authEx = null;
      
      remoteSession = sel.connect(protocolList, creds);
      Exception[] errors = sel.getExceptions();
      
      // When the selector's SSH attempt failed, the port that getSSHPortNumberFromRSEProfile
      // returns for the host gets one more direct SSH attempt if it is not 22. Errors from that
      // attempt are thrown at once and not mixed with the selector's errors.
      if (remoteSession == null && protocolList[0] == ProtocolType.SSHProtocol) {
         //only SSH is supported - see if we can make the connection using a specific port number
         int portNumber = AbstractFileSystemService.getSSHPortNumberFromRSEProfile(hostName);
         if (portNumber != 22) {
            try {               
               SSHProtocol sshProto = new SSHProtocol(userId, password, hostName);
               sshProto.setPortNumber(portNumber);
               
               sshProto.beginSession();
               
               remoteSession = sshProto;
            } catch (ConnectException e) {
               Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, e);
               throw new RuntimeException(COMM_ERROR_NLS_MSG, e);
            } catch (RemoteAccessAuthException e) {
               authEx = new RemoteExecutorAuthenticationException(e);
               Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, authEx);
               throw authEx;
            }
         }
      }
      
      try {
         Exception properError = null;
         // All selector errors are traced. The first one whose message lacks CTGRI0044E becomes
         // the cause of the runtime exception. An authentication error anywhere in the list is
         // thrown at once as the executor's authentication exception.
         if (remoteSession == null) {
            for (Exception ex: errors) {
               Activator.traceData(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, "Protocol Selector generated exception: {0}", ex); //$NON-NLS-1$
               if (ex.getMessage().indexOf("CTGRI0044E") == -1 && properError == null) { //$NON-NLS-1$
                  properError = ex;
               }
               if (ex instanceof RemoteAccessAuthException) {
                  authEx = new RemoteExecutorAuthenticationException(ex);
                  Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, authEx);
                  throw authEx;
               }
            }
            RuntimeException e = new RuntimeException(COMM_ERROR_NLS_MSG, properError);
            Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, properError);
            throw e;
         } else if (remoteSession instanceof LocalUNIXProtocol && 
            !remoteSession.getOS().isWindows()) { //check if we can connect w/ SSH
            remoteSession.endSession();
            
            ProtocolType[] sshType = new ProtocolType[] {ProtocolType.SSHProtocol}; 
            
            remoteSession = sel.connect(sshType, creds);
            
            if (remoteSession == null) {  
               Exception ex = sel.getExceptions()[0];
               if (ex instanceof RemoteAccessAuthException) {
                  authEx = new RemoteExecutorAuthenticationException(ex);
                  Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, authEx);
                  throw authEx;
               } else {
                  RuntimeException re = new RuntimeException(COMM_ERROR_NLS_MSG, ex);
                  Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, ex);
                  throw re;
               }
            }
         }   
      } catch (ConnectException connException) {
         Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, connException);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connException);
      }
      
      // The user name is stored on the session; startDb2CmdBg later reads it for the ps lookup on
      // CYGWIN.
      remoteSession.setUsername(userId);
      
      // Marks the session as opened by this method, so the first execute that finds it open also
      // closes it.
      initTargetSession  = true;
      
      if (Activator.isTraceOn()) {
         try {
            // Only a trace of the server environment; any failure is traced and ignored so the
            // connection still succeeds.
            describeDataServer();
         } catch (Exception e) {
            Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, e);
         }
      }
   }
   
   /**
    * Chooses the setup routine for native Windows, Windows reached through a UNIX-style shell, or
    * UNIX. db2EnvSet becomes true only after that routine returns, so a failed setup is tried
    * again on the next DB2 command.
    */
   private void setupDB2Environment(int timeout) throws RemoteExecutorInputException
   {
      Activator.traceEntry(CLASS_TRACE_NAME, SETDB2ENV_METHOD_TRACE_NAME, new Integer(timeout));
            
      try {
         // A blank instance name is rejected here before any remote command runs.
         if (dataServerInstanceName == null || dataServerInstanceName.trim().isEmpty()) {
            RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
            ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENV_METHOD_TRACE_NAME, ex);
            throw ex;
         }
         
         if (remoteSession.getOS().isWindows()) {
            if (remoteSession instanceof WindowsProtocol) {
               setDB2EnvWinNative((WindowsProtocol)remoteSession, timeout);
            } else {
               setDB2EnvWinSSH((UNIXProtocol)remoteSession, timeout);
            }
         } else {
            setDB2EnvUNIX((UNIXProtocol)remoteSession, timeout);
         }
         
         db2EnvSet = true;
         
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENV_METHOD_TRACE_NAME, connEx);
         // A lost connection surfaces as an unchecked RuntimeException with the localized
         // communication message.
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      } finally {
         Activator.traceExit(CLASS_TRACE_NAME, SETDB2ENV_METHOD_TRACE_NAME, null);
      }
   }
   
   /**
    * Undoes setupDB2Environment and setDB2NODE on the open session. It never throws connection or
    * missing-file errors, and it always resets the setup state.
    */
   private void cleanupDB2Environment(int timeout) {
      
      Activator.traceEntry(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, new Integer(timeout));
      
      try {
         // On Windows the CLP daemon started by db2radmin -I is stopped with db2radmin -T.
         // Otherwise the fallback processes are ended, checking the cmd.exe entry first, then on
         // native Windows the db2cmd entry, then the exec handle, or over SSH a kill on the saved
         // PID.
         if (remoteSession.getOS().isWindows()) {
            if (remoteSession instanceof WindowsProtocol) {             
               if (!clpDaemonNotAvailable) {
                  ((WindowsProtocol)remoteSession).run(DB2RADMIN_TERM_CMD, null, timeout, false, false);
               } else if (cmdProcessToKill != null) {
                  try {
                     remoteSession.killProcess(cmdProcessToKill, false);
                  } catch (IOException e) {
                     Activator.traceData(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
                  }
               } else if (db2CmdProcessToKill != null) {
                   try {
                      remoteSession.killProcess(db2CmdProcessToKill, false);
                   } catch (IOException e) {
                      Activator.traceData(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
                   }
               } else {
                  winBgProcessToKill.destroy();
               }
                  
               ((WindowsProtocol)remoteSession).setEnv(DB2CLP_ENV_VAR, "");
               ((WindowsProtocol)remoteSession).setEnv(DB2INSTANCE_ENV_VAR, "");
               ((WindowsProtocol)remoteSession).setEnv(PATH_ENV_VAR, "");
               // DB2NODE is blanked only if it was set, and DB2LANG only when a client locale
               // exists; DB2CLP, DB2INSTANCE and PATH are blanked unconditionally.
               if (db2NodeSet) {
               ((WindowsProtocol)remoteSession).setEnv(DB2NODE_ENV_VAR, "");
               }
               if (clientLocale != null) {
                  ((WindowsProtocol)remoteSession).setEnv(DB2LANG_ENV_VAR, "");
               }
            } else {
               if (!clpDaemonNotAvailable) {
                  ((UNIXProtocol)remoteSession).run(DB2RADMIN_TERM_CMD, timeout);
               } else if (cmdProcessToKill != null) {
                  try {
                     remoteSession.killProcess(cmdProcessToKill, false);
                  } catch (IOException e) {
                     Activator.traceData(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
                  }
               } else {
                  ((UNIXProtocol)remoteSession).run("kill " + db2cmdPIDToKill, timeout);
               }
               
               ((UNIXProtocol)remoteSession).run(UNSET_DB2CLP_CMD, timeout);
               // Over SSH the variables are removed with unset commands instead of setEnv, under
               // the same conditions as the native branch.
               if (db2NodeSet) {
                  ((UNIXProtocol)remoteSession).run(UNSET_DB2NODE_CMD, timeout);
               }
               if (clientLocale != null) {
                  ((UNIXProtocol)remoteSession).run(UNSET_DB2LANG_CMD, timeout);
               }
            }
         } else {
            // On UNIX the profile-sourced environment stays in the shell; only LANG, when a client
            // locale exists, and DB2NODE are unset.
            if (clientLocale != null) {
               ((UNIXProtocol)remoteSession).run(UNSET_LANG_CMD, timeout);
            }
            ((UNIXProtocol)remoteSession).run(UNSET_DB2NODE_CMD, timeout);
         }
      } catch (ConnectException e) {
         // Connection and missing-file errors are only traced, so teardown cannot fail endSession
         // or setDataServerInstanceName.
         Activator.traceData(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
      } catch (FileNotFoundException e) {
         Activator.traceData(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
      } finally {
         // Every state field is reset whether or not the remote commands worked, so the next DB2
         // command runs the full setup again.
         db2EnvSet = false;
         clpDaemonNotAvailable = false;
         cmdProcessToKill = null;
         db2CmdProcessToKill = null;
         db2NodeSet = false;
         db2cmdPIDToKill = 0;
         Activator.traceExit(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, null);
      }
   }
   
   /**
    * Returns db2NodeSet after the attempt. Callers only call it when db2NodeSet is false, so the
    * result is true exactly when this call set the node.
    */
   private boolean setDB2NODE(int serverPartition, int timeout) {
    
      ProgramOutput output = null;
      
      Activator.traceEntry(CLASS_TRACE_NAME, SETDB2NODE_METHOD_TRACE_NAME, new Integer(serverPartition), new Integer(timeout));
      
      try {
         // A partition of -1 means no node: nothing is changed and the method returns false.
         if (-1 != serverPartition) {
            if (remoteSession instanceof WindowsProtocol) {
               ((WindowsProtocol) remoteSession).setEnv(DB2NODE_ENV_VAR, String.valueOf(serverPartition));
            } else {
               // Partition 2 runs export DB2NODE=2. A non-zero return code throws a runtime
               // exception whose plain and localized messages both hold the command, code, stderr
               // and stdout.
               utilBuffer.setLength(0);
               utilBuffer.append(EXPORT_DB2NODE_CMD).append(serverPartition);
               output = ((UNIXProtocol) remoteSession).run(utilBuffer.toString(), timeout);
               if (output != null && output.getReturnCode() != 0) {
                  String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {utilBuffer.toString(), 
                     new Integer(output.getReturnCode()), output.getStderr().trim(), 
                     output.getStdout().trim()});
                  RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                  msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {utilBuffer.toString(), 
                        new Integer(output.getReturnCode()), output.getStderr().trim(), 
                        output.getStdout().trim()});
                  ex.setLocalizedMessage(msg);
                  Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2NODE_METHOD_TRACE_NAME, ex);
                  throw ex;
               }
            }
            
            db2NodeSet = true;
         }
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2NODE_METHOD_TRACE_NAME, connEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      } finally {
         Activator.traceExit(CLASS_TRACE_NAME, SETDB2NODE_METHOD_TRACE_NAME, new Boolean(db2NodeSet));
      }
      
      return db2NodeSet;
   }
   
   /**
    * Clears DB2NODE on the session. A failed unset is only traced, and db2NodeSet is cleared in
    * the finally block whatever happens.
    */
   private void unsetDB2NODE(int timeout) {
           
      ProgramOutput output = null;
      
      Activator.traceEntry(CLASS_TRACE_NAME, UNSETDB2NODE_METHOD_TRACE_NAME, new Integer(timeout));
      
      try {
         if (db2NodeSet) {   
            if (remoteSession instanceof WindowsProtocol) {
               ((WindowsProtocol) remoteSession).setEnv(DB2NODE_ENV_VAR, "");
            } else {
               output = ((UNIXProtocol) remoteSession).run(UNSET_DB2NODE_CMD, timeout);
               if (output != null && output.getReturnCode() != 0) {
                  Activator.traceData(CLASS_TRACE_NAME, UNSETDB2NODE_METHOD_TRACE_NAME, CMD_FAILURE_TRACE_MSG, 
                     output.getCommandLine(), new Integer(output.getReturnCode()), 
                     output.getStderr().trim(), output.getStdout().trim());
               }
            }   
         }
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, UNSETDB2NODE_METHOD_TRACE_NAME, connEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      } finally {
         db2NodeSet = false;
         Activator.traceExit(CLASS_TRACE_NAME, UNSETDB2NODE_METHOD_TRACE_NAME, new Boolean(db2NodeSet));
      }
   }
   
   /**
    * Sets DB2INSTANCE, DB2CLP and PATH through setEnv on a native Windows session. It prefers a
    * db2radmin CLP daemon and falls back to a background db2cmd on non-local sessions.
    */
   private void setDB2EnvWinNative(WindowsProtocol winP, int timeout) throws RemoteExecutorInputException
   {
      String clpDaemonPid = null, pathEnvVar = null;
      
      Activator.traceEntry(CLASS_TRACE_NAME, SETDB2ENVWIN_METHOD_TRACE_NAME, winP, new Integer(timeout));
      
      String[] clpDaemonOutput = null;
      
      // The first daemon attempt uses the session's current PATH.
      try {
         //start the CLP daemon 
         clpDaemonOutput = startWinCLPDaemon(timeout, true);
         
         // If that attempt fails, a version 9.7 or later install is looked up and its BIN and
         // FUNCTION folders go before %PATH%, for example C:\SQLLIB\BIN;C:\SQLLIB\FUNCTION;%PATH%
         // for install path C:\SQLLIB, and the daemon is tried again.
         if (clpDaemonOutput == null) {
            String cobraInstallPath = findWindowsDB2Install97Path(timeout, null, true);
            
            if (cobraInstallPath != null) {
               utilBuffer.setLength(0);
               utilBuffer.append(cobraInstallPath).append("\\BIN;").append(cobraInstallPath).append("\\FUNCTION;%PATH%");
            
               //update the PATH variable and retry the CLP daemon
               winP.setEnv("PATH", utilBuffer.toString());
            
               clpDaemonOutput = startWinCLPDaemon(timeout, true);
               if (clpDaemonOutput == null) {
                  clpDaemonNotAvailable = true;
               }
            } else {
               clpDaemonNotAvailable = true;
            }            
         }
         
         if (clpDaemonNotAvailable) {    //the CLP daemon cannot be used, fall back to a background db2cmd where possible
            // The local native protocol has no fallback and reports the instance as unsupported. A
            // remote one looks for the copy whose profiles list this instance, sets PATH, and
            // starts db2cmd in the background, whose PID becomes DB2CLP as **PID**. No matching
            // copy gives the invalid-instance exception.
            if (winP instanceof LocalWindowsProtocol) {
               RemoteExecutorInputException ex = new RemoteExecutorInputException(UNSUPPORTED_INSTANCE_MSG);
               ex.setLocalizedMessage(UNSUPPORTED_INSTANCE_NLS_MSG);
               Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVWIN_METHOD_TRACE_NAME, ex);
               throw ex;    
            } else {
               String installPath = findDownlevelInstallPath(timeout, null, true);
               if (installPath != null && installPath.trim().length() > 0) {
                  utilBuffer.setLength(0);
                  utilBuffer.append(installPath).append(WINDOWS_SEPARATOR).append("BIN;"); //$NON-NLS-1$
                  utilBuffer.append(installPath).append(WINDOWS_SEPARATOR).append("FUNCTION;%PATH%"); //$NON-NLS-1$
                  // Copied out of the buffer because the buffer is reused for the DB2CLP value a
                  // few lines further on.
                  pathEnvVar = utilBuffer.toString();
                  winP.setEnv(PATH_ENV_VAR, pathEnvVar);
                  
                  startDb2CmdBg(timeout, true);
                  utilBuffer.setLength(0);
                  utilBuffer.append("**").append(db2cmdPIDToKill).append("**");
                  clpDaemonPid = utilBuffer.toString();
               } else {
                  RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
                  ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
                  Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVWIN_METHOD_TRACE_NAME, ex);
                  throw ex;
               }
            }
         } else {
            // The daemon prints name=value lines: the first for DB2CLP, the second for PATH. Each
            // value is the text after the first '=' up to any next '='.
            String[] db2ClpSplit = clpDaemonOutput[0].split("=");
            String[] pathSplit = clpDaemonOutput[1].split("=");
            
            clpDaemonPid = db2ClpSplit[1];
            pathEnvVar = pathSplit[1];
         }
         
         // Set last so the daemon branch and the fallback branch both end with the same three
         // variables on the session.
         winP.setEnv(DB2INSTANCE_ENV_VAR, dataServerInstanceName);
         winP.setEnv(DB2CLP_ENV_VAR, clpDaemonPid);
         winP.setEnv(PATH_ENV_VAR, pathEnvVar);
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVWIN_METHOD_TRACE_NAME, connEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      } finally {
         Activator.traceExit(CLASS_TRACE_NAME, SETDB2ENVWIN_METHOD_TRACE_NAME, null);
      }
   }
   
   /**
    * Builds the DB2 environment for a Windows host reached through a UNIX-style shell by running
    * export commands. Each export is its own run call, so the setup only takes effect for later
    * commands if the shell keeps state between calls.
    */
   private void setDB2EnvWinSSH(UNIXProtocol unixP, int timeout) throws RemoteExecutorInputException
   {
      ProgramOutput output = null;
      String pathAppend = null;
      Set<String> db2CopySet = new HashSet<String>();
      
      Activator.traceEntry(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, unixP, new Integer(timeout));
      
      String[] clpDaemonOutput = null;
      
      try {
         // On CYGWIN the Windows registry environment is imported first. Its result is only traced
         // and never checked.
         if (unixP.getOS().isCYGWIN()) {
            output = unixP.run(CYGWIN_ENV_SHELL_SCRIPT, timeout);
            if (output != null) {
               Activator.traceData(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, CMD_FAILURE_TRACE_MSG, 
                  output.getCommandLine(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim());
            }
         }
         
         //start the CLP daemon 
         clpDaemonOutput = startWinCLPDaemon(timeout, false);
         
         // When the first daemon attempt fails, findWindowsDB2Install97Path also fills db2CopySet
         // with every copy name it sees, which the fallback below needs.
         if (clpDaemonOutput == null) {
            String installPath = findWindowsDB2Install97Path(timeout, db2CopySet, false);
            
            if (installPath != null) {
               utilBuffer.setLength(0);
               utilBuffer.append(installPath).append(WINDOWS_SEPARATOR).append("BIN;"); //$NON-NLS-1$
               utilBuffer.append(installPath).append(WINDOWS_SEPARATOR).append("FUNCTION;"); //$NON-NLS-1$
            
               
               // On CYGWIN the semicolon list is converted to a POSIX list with cygpath -p, and a
               // ':' is added so it can precede $PATH. Other shells get the Windows list as is,
               // ending in ';'.
               if (unixP.getOS().isCYGWIN()) {  
                  utilBuffer.insert(0, QUOTE).insert(0, CYGPATH_CMD).append(QUOTE);
                  output = unixP.run(utilBuffer.toString(), timeout);
                  if (output != null) {
                     if (output.getReturnCode() != 0) { 
                        String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {utilBuffer.toString(), 
                           new Integer(output.getReturnCode()), output.getStderr().trim(), 
                           output.getStdout().trim()});
                        RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                        msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {utilBuffer.toString(), 
                              new Integer(output.getReturnCode()), output.getStderr().trim(), 
                              output.getStdout().trim()});
                        ex.setLocalizedMessage(msg);  
                        Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                        throw ex;
                     }
                     pathAppend = output.getStdout().trim() + ":"; //$NON-NLS-1$
                  }
               } else {
                  pathAppend = utilBuffer.toString();
               }
               
               utilBuffer.setLength(0);
               // Produces export PATH="<new entries>$PATH", so the install folders are searched
               // before the existing PATH on the retry.
               utilBuffer.append(EXPORT_PATH_CMD).append(pathAppend).append("$PATH").append(QUOTE);
               output = unixP.run(utilBuffer.toString(), timeout);
               if (output != null && output.getReturnCode() != 0) {
                  String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {utilBuffer.toString(), 
                     new Integer(output.getReturnCode()), output.getStderr().trim(), 
                     output.getStdout().trim()});
                  RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                  msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {utilBuffer.toString(), 
                        new Integer(output.getReturnCode()), output.getStderr().trim(), 
                        output.getStdout().trim()});
                  ex.setLocalizedMessage(msg);
                  Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                  throw ex;
               }
               
               clpDaemonOutput = startWinCLPDaemon(timeout, false);      
               
               if (clpDaemonOutput == null) {
                  clpDaemonNotAvailable = true;
               }
            } else {  //cannot find a suitable DB2 install
               clpDaemonNotAvailable = true;
            }
         }
         
         String clpPIDStr = null;
         
         // The DB2CLP export is prepared now but run after PATH. The PATH line from the daemon
         // replaces the whole PATH: converted with cygpath on CYGWIN, exported as printed
         // elsewhere.
         if (!clpDaemonNotAvailable) {
            clpPIDStr = "export " + clpDaemonOutput[0];
            if (unixP.getOS().isCYGWIN()) {
               String[] pathSplit = clpDaemonOutput[1].split("=");
               
               utilBuffer.setLength(0);
               utilBuffer.append(CYGPATH_CMD).append(QUOTE).append(pathSplit[1]).append(QUOTE);
               
               output = unixP.run(utilBuffer.toString(), timeout); 
               if (output != null) {
                  if (output.getReturnCode() != 0) { 
                     String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {utilBuffer.toString(), 
                        new Integer(output.getReturnCode()), output.getStderr().trim(), 
                        output.getStdout().trim()});
                     RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                     msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {utilBuffer.toString(), 
                           new Integer(output.getReturnCode()), output.getStderr().trim(), 
                           output.getStdout().trim()});
                     ex.setLocalizedMessage(msg);  
                     Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                     throw ex;
                  }
                  utilBuffer.setLength(0);
                  utilBuffer.append(EXPORT_PATH_CMD).append(output.getStdout().trim()).append(QUOTE);
               }
            } else {
               utilBuffer.setLength(0);
               utilBuffer.append("export ").append(clpDaemonOutput[1]);
            }

            output = unixP.run(utilBuffer.toString(), timeout);
            if (output != null && output.getReturnCode() != 0) {
               String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {utilBuffer.toString(), 
                  new Integer(output.getReturnCode()), output.getStderr().trim(), 
                  output.getStdout().trim()});
               RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
               msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {utilBuffer.toString(), 
                     new Integer(output.getReturnCode()), output.getStderr().trim(), 
                     output.getStdout().trim()});
               ex.setLocalizedMessage(msg);
               Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
               throw ex;
            }
         } else {   //cannot start the CLP daemon or cannot find its PID
            // Only reached after findWindowsDB2Install97Path ran, so db2CopySet holds the copy
            // names to search for this instance's profile.
            String installPath = findDownlevelInstallPath(timeout, db2CopySet, false);
            if (installPath != null) {
               utilBuffer.setLength(0);
               utilBuffer.append(installPath).append(WINDOWS_SEPARATOR).append("BIN;"); //$NON-NLS-1$
               utilBuffer.append(installPath).append(WINDOWS_SEPARATOR).append("FUNCTION;"); //$NON-NLS-1$
               
               if (unixP.getOS().isCYGWIN()) {
                  //add a :$PATH at the end
                  utilBuffer.insert(0, QUOTE).insert(0, CYGPATH_CMD).append(QUOTE);
                  output = unixP.run(utilBuffer.toString(), timeout);
                  
                  if (output != null) {
                     if (output.getReturnCode() != 0) { 
                        String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {utilBuffer.toString(), 
                           new Integer(output.getReturnCode()), output.getStderr().trim(), 
                           output.getStdout().trim()});
                        RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                        msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {utilBuffer.toString(), 
                              new Integer(output.getReturnCode()), output.getStderr().trim(), 
                              output.getStdout().trim()});
                        ex.setLocalizedMessage(msg);
                        Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                        throw ex;
                     }
                     utilBuffer.setLength(0);
                     utilBuffer.append(EXPORT_PATH_CMD).append(output.getStdout().trim()).append(":$PATH").append(QUOTE);
                  }
               } else {
                  // The semicolon list is copied out before the buffer is cleared, then placed in
                  // front of $PATH inside the quoted export.
                  String sqllibPATH = utilBuffer.toString();
                  utilBuffer.setLength(0);
                  
                  utilBuffer.append(EXPORT_PATH_CMD).append(sqllibPATH).append("$PATH").append(QUOTE);
               }
               
               output = unixP.run(utilBuffer.toString(), timeout);
               if (output != null && output.getReturnCode() != 0) {
                  String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {utilBuffer.toString(), 
                     new Integer(output.getReturnCode()), output.getStderr().trim(), 
                     output.getStdout().trim()});
                  RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                  msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {utilBuffer.toString(), 
                        new Integer(output.getReturnCode()), output.getStderr().trim(), 
                        output.getStdout().trim()});
                  ex.setLocalizedMessage(msg);
                  Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                  throw ex;
               }
               
               // db2cmd is started only after the PATH export, and its PID becomes the exported
               // DB2CLP value, e.g. DB2CLP=**5120**.
               startDb2CmdBg(timeout, false);
               utilBuffer.setLength(0);
               utilBuffer.append(EXPORT_DB2CLP_CMD).append("**").append(db2cmdPIDToKill).append("**");
               clpPIDStr = utilBuffer.toString();
            } else {
               RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
               ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
               Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
               throw ex;
            }
         }
         
         // DB2CLP is exported here, then DB2INSTANCE; a non-zero return code from either throws a
         // runtime exception with both messages.
         output = unixP.run(clpPIDStr, timeout);
         if (output != null && output.getReturnCode() != 0) {
            String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {clpPIDStr, 
               new Integer(output.getReturnCode()), output.getStderr().trim(), 
               output.getStdout().trim()});
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
            msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {clpPIDStr, 
                  new Integer(output.getReturnCode()), output.getStderr().trim(), 
                  output.getStdout().trim()});
            ex.setLocalizedMessage(msg);
            Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
            throw ex;
         }
         
         utilBuffer.setLength(0);
         utilBuffer.append(EXPORT_DB2INST_CMD).append(dataServerInstanceName);
         
         output = unixP.run(utilBuffer.toString(), timeout);
         if (output != null && output.getReturnCode() != 0) {
            String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {utilBuffer.toString(), 
               new Integer(output.getReturnCode()), output.getStderr().trim(), 
               output.getStdout().trim()});
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
            msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {utilBuffer.toString(), 
                  new Integer(output.getReturnCode()), output.getStderr().trim(), 
                  output.getStdout().trim()});
            ex.setLocalizedMessage(msg);
            Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
            throw ex;
         }
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, connEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      } finally {
         Activator.traceExit(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, null);
      }
   } 
   
   /**
    * Sources the instance's db2profile into the session shell. The test-and-echo form turns a
    * missing profile into output text instead of a shell error.
    */
   private void setDB2EnvUNIX(UNIXProtocol unixP, int timeout) throws RemoteExecutorInputException
   {
      
      ProgramOutput output = null;
      
      Activator.traceEntry(CLASS_TRACE_NAME, SETDB2ENVUNIX_METHOD_TRACE_NAME, unixP, new Integer(timeout));
      
      try {
        
         //source the instance's db2profile, if it exists
         utilBuffer.setLength(0);
         // For instance db2inst1 the line is [ -f ~db2inst1/sqllib/db2profile ] && .
         // ~db2inst1/sqllib/db2profile || echo 'File does not exist'.
         utilBuffer.append("[ -f ~").append(dataServerInstanceName).append("/sqllib/db2profile ] && . ~");
         utilBuffer.append(dataServerInstanceName).append("/sqllib/db2profile || echo 'File does not exist'");
         
         output = unixP.run(utilBuffer.toString(), timeout); 
         // A non-zero code or the echoed text at the start of stdout both mean the instance has no
         // usable profile, reported as an invalid instance.
         if (output != null && (output.getReturnCode() != 0 || output.getStdout().startsWith("File does not exist"))) {
            RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
            ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVUNIX_METHOD_TRACE_NAME, ex);
            throw ex;
         }
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVUNIX_METHOD_TRACE_NAME, connEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      } finally {
         Activator.traceExit(CLASS_TRACE_NAME, SETDB2ENVUNIX_METHOD_TRACE_NAME, null);
      }
   }
   
   /**
    * Applies the client locale to the remote DB2 settings. Missing-file and encoding errors are
    * only traced, while a lost connection becomes a RuntimeException.
    */
   private void setRemoteLocaleSettings(int timeout) {
   
      Activator.traceEntry(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, new Integer(timeout));
      
      try {
         //if clientLocale is not set, default locale would be used on the remote side too - no work required
         if (clientLocale != null && remoteSession != null) {
            BaseProtocol.setLocale(clientLocale); //make sure error messages are in the local clientLocale language
         
            ProgramOutput output = null;
            if (remoteSession instanceof WindowsProtocol) {
               // Only English locales change the remote side: native Windows gets DB2LANG set to
               // the language and DB2CONSOLECP set to 1208. Locale.GERMAN, for example, leaves the
               // session untouched.
               if (clientLocale.getLanguage().equalsIgnoreCase("en")) {
                  ((WindowsProtocol)remoteSession).setEnv(DB2LANG_ENV_VAR, clientLocale.getLanguage());
                  ((WindowsProtocol)remoteSession).setEnv(DB2CODEPAGE_ENV_VAR, UTF8_CODEPAGE);
                  remoteSession.setConversionCharset(UTF8Charset);
                  if (Activator.isTraceOn()) {
                     Activator.getLogger().log(Level.INFO, "Setting WIN LANG ENV:  [{0} = {1}],  CODEPAGE: [{2} = {3}, CHARSET: [{4}]", 
                           new String[] {DB2LANG_ENV_VAR, clientLocale.getLanguage(), DB2CODEPAGE_ENV_VAR, UTF8_CODEPAGE, UTF8Charset.toString()});
                  } 
               } 
            } else if (remoteSession.getOS().isWindows()) {
               // Windows over SSH exports DB2CODEPAGE=1208 and then DB2LANG with the language; a
               // non-zero return code from either throws a runtime exception.
               if (clientLocale.getLanguage().equalsIgnoreCase("en")) {
                  output = ((UNIXProtocol)remoteSession).run(EXPORT_DB2CODEPAGE_CMD, timeout);
                  if (output != null && output.getReturnCode() != 0) {
                     String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {EXPORT_DB2CODEPAGE_CMD, 
                        new Integer(output.getReturnCode()), output.getStderr().trim(), 
                        output.getStdout().trim()});
                     RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                     msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {EXPORT_DB2CODEPAGE_CMD, 
                           new Integer(output.getReturnCode()), output.getStderr().trim(), 
                           output.getStdout().trim()});
                     ex.setLocalizedMessage(msg);
                     Activator.traceThrowing(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, ex);
                     throw ex;
                  } 
                  
                  output = ((UNIXProtocol)remoteSession).run(EXPORT_DB2LANG_CMD + clientLocale.getLanguage(), timeout);
                  if (output != null && output.getReturnCode() != 0) {
                     String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {output.getCommandLine(), 
                        new Integer(output.getReturnCode()), output.getStderr().trim(), 
                        output.getStdout().trim()});
                     RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                     msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {output.getCommandLine(), 
                           new Integer(output.getReturnCode()), output.getStderr().trim(), 
                           output.getStdout().trim()});
                     ex.setLocalizedMessage(msg);   
                     Activator.traceThrowing(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, ex);
                     throw ex;
                  } 
                  remoteSession.setConversionCharset(UTF8Charset);
               } 
            } else {
               // Non-Windows sessions only get the UTF-8 conversion charset, without changing any
               // variable.
               remoteSession.setConversionCharset(UTF8Charset);
            }
            
            // Whichever branch ran, the conversion charset ends as the remote charset, the same
            // value execute sets before each command.
            remoteSession.setConversionCharset(remoteSession.getRemoteCharset());
         }
         
         if (Activator.isTraceOn()) {
            describeDataServer();
         }
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, connEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      } catch (FileNotFoundException e) {
         Activator.traceData(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
      } catch (UnsupportedEncodingException e) {
         Activator.traceData(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
      } finally {
         Activator.traceExit(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, null);
      }
   }
   
   /**
    * Starts a background db2cmd and records what cleanup needs to end it: the exec handle, process
    * entries and the PID.
    */
   private void startDb2CmdBg(int timeout, boolean isNativeWindows)
      throws RemoteExecutorInputException
   {
      ProgramOutput output = null;
      
      Activator.traceEntry(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, new Integer(timeout), new Boolean(isNativeWindows));
      
      try {
         if (isNativeWindows) { 
            WindowsProtocol winP = (WindowsProtocol)remoteSession;           
            
            try {
               // The exec result is cast to WindowsRemoteProcess to read the PID of the background
               // shell that started db2cmd.
               winBgProcessToKill = (WindowsRemoteProcess)winP.exec(DB2CMD_WIN_CMD, false);
               int bgStartupPid = ((WindowsRemoteProcess)winBgProcessToKill).getPid();
                              
               Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Cmd.exe started in background by RXA with PID={0}", new Integer(bgStartupPid)); //$NON-NLS-1$
               
               //Find the db2cmd process that was started by cmd.exe
               ProcessInfo[] processes = null;
               
               try {
                  // The db2cmd.exe child is found by parent PID and name, then its cmd.exe child
                  // is looked up in a fresh process list. Without a db2cmd child the instance is
                  // reported invalid, and a process-listing IO failure becomes a RuntimeException.
                  processes = winP.getProcessInfo();
                  for (ProcessInfo proc : processes) {
                     if (proc.getParentID() == bgStartupPid && proc.getProgramName().equalsIgnoreCase("db2cmd.exe")) { //$NON-NLS-1$
                        db2CmdProcessToKill = proc;
                        Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Found associated db2cmd process with PID={0}", db2CmdProcessToKill.getID());
                        break;
                     }
                  }
               
                  if (db2CmdProcessToKill != null) {
                     processes = winP.getProcessInfo();
                     for (ProcessInfo proc : processes) {
                        if (proc.getParentID() == db2CmdProcessToKill.getID() && proc.getProgramName().equalsIgnoreCase("cmd.exe")) { //$NON-NLS-1$
                           cmdProcessToKill = proc;
                           Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Found cmd process with PID={0} started by db2cmd", cmdProcessToKill.getID());
                           break;
                        }
                     }   
                     
                     // The PID is stored even when no cmd.exe child was found; cleanup then kills
                     // the db2cmd entry instead.
                     db2cmdPIDToKill = db2CmdProcessToKill.getID();
                  } else {
                     RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
                     ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
                     Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
                     throw ex;
                  }   
               } catch (IOException ioEx) {
                  Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ioEx);
                  throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, ioEx);
               }
            } catch (FileNotFoundException e) {
               // A missing-file error from exec is reported as an invalid instance, with the
               // original error as cause.
               RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG, e);
               ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
               Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
               throw ex;
            } catch (RemoteAccessAuthException e) {
               RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(e);
               Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
               throw ex;
            }
            
         } else {
            //start db2cmd in the background and record its PID
            UNIXProtocol unixP = (UNIXProtocol)remoteSession;
            
            // Null output and a non-zero return code both throw a runtime exception, because
            // without stdout there is no PID to parse.
            output = unixP.run(DB2CMD_SSH_BG_CMD, timeout);
            if (output == null) {
               String msg = NLS.bind(RUNTIME_ERROR_MSG_1, DB2CMD_SSH_BG_CMD);
               RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
               msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, DB2CMD_SSH_BG_CMD);
               ex.setLocalizedMessage(msg);
               Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
               throw ex;
               
            } else if (output.getReturnCode() != 0) {
               String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {DB2CMD_SSH_BG_CMD, 
                  new Integer(output.getReturnCode()), output.getStderr().trim(), 
                  output.getStdout().trim()});
               RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
               msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {DB2CMD_SSH_BG_CMD, 
                     new Integer(output.getReturnCode()), output.getStderr().trim(), 
                     output.getStdout().trim()});
               ex.setLocalizedMessage(msg);
               Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
               throw ex;
            }
            
            // stdout must be a bare integer; "5120\n" gives 5120, and anything else makes parseInt
            // throw.
            db2cmdPIDToKill = Integer.parseInt(output.getStdout().trim());
            
            Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Started db2cmd process in background with PID={0}", new Integer(db2cmdPIDToKill));
            
            //See if we are in CYGWIN and determine the corresponding WPID so we can kill cmd.exe process
            int clpWinPid = db2cmdPIDToKill;
            if (unixP.getOS().isCYGWIN()) {
               output = unixP.run("ps -u " + remoteSession.getUsername() + " | grep db2cmd");
               if (output != null) {
                  if (output.getReturnCode() == 0) {
                     String[] lines = output.getStdout().trim().split("\n");
                        
                     for (String line : lines) {
                        String[] columns = line.trim().split("\\s+");
                        if (Integer.parseInt(columns[0]) == db2cmdPIDToKill) {
                           clpWinPid = Integer.parseInt(columns[3]);
                           Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Corresponding WPID={0}", new Integer(clpWinPid));
                           break;
                        }
                     }
                  } else {
                     Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, CMD_FAILURE_TRACE_MSG, 
                        output.getCommandLine(), new Integer(output.getReturnCode()), 
                        output.getStderr().trim(), output.getStdout().trim());
                  }
               }
            }            
            
            try {
               // Finds the cmd.exe child of that Windows PID. A listing failure is only traced,
               // leaving cmdProcessToKill null so cleanup falls back to kill on the PID.
               ProcessInfo[] processes = unixP.getProcessInfo();
                              
               for (ProcessInfo proc : processes) {
                  if (proc.getParentID() == clpWinPid && proc.getProgramName().equalsIgnoreCase("cmd.exe")) { //$NON-NLS-1$
                     cmdProcessToKill = proc;
                     Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Found cmd process with PID={0} started by db2cmd", cmdProcessToKill.getID());
                     break;
                  }
               } 
            } catch (IOException e) {
               Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
            }
            
         }
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, connEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      }  finally {
         Activator.traceExit(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, null);
      }
   }
   
   /**
    * Returns the daemon's stdout split into lines, or null when the daemon could not be started.
    * Return code 2 throws the invalid-instance exception instead.
    */
   private String[] startWinCLPDaemon(int timeout, boolean isNativeWindows) throws RemoteExecutorInputException
   {
      String[] results = null;
      ProgramOutput output = null;
      
      Activator.traceEntry(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, new Integer(timeout), new Boolean(isNativeWindows));
      
      try {
         if (isNativeWindows) { 
            WindowsProtocol winP = (WindowsProtocol) remoteSession;
            
            try {
               utilBuffer.setLength(0);
               // For instance DB2 the command is cmd /c "db2radmin -I DB2".
               utilBuffer.append("cmd /c ").append(QUOTE).append(DB2RADMIN_INIT_CMD).append(dataServerInstanceName).append(QUOTE);
               output = winP.run(utilBuffer.toString(), null, timeout, false, false);
            } catch (FileNotFoundException e) {
               // A missing program yields null, so the caller goes on to look for an install path.
               Activator.traceData(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
               return results;
            }        
         } else {
            UNIXProtocol unixP = (UNIXProtocol) remoteSession;
            
            // Any DB2CLP already in the shell is removed before db2radmin runs. Shells other than
            // MKS must return 0 for this unset.
            output = unixP.run(UNSET_DB2CLP_CMD, timeout); 
            if (output != null) {
               if (unixP.getOS().isMKS()) { //in MKS unset DB2CLP may return RC=1, 
                  if (output.getReturnCode() > 1) { //so need to take that into account
                     String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {UNSET_DB2CLP_CMD, 
                        new Integer(output.getReturnCode()), output.getStderr().trim(), 
                        output.getStdout().trim()});
                     RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                     msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {UNSET_DB2CLP_CMD, 
                           new Integer(output.getReturnCode()), output.getStderr().trim(), 
                           output.getStdout().trim()});
                     ex.setLocalizedMessage(msg);
                     Activator.traceThrowing(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, ex);
                     throw ex;
                  }
               } else if (output.getReturnCode() != 0) { 
                  String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {UNSET_DB2CLP_CMD, 
                     new Integer(output.getReturnCode()), output.getStderr().trim(), 
                     output.getStdout().trim()});
                  RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                  msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {UNSET_DB2CLP_CMD, 
                        new Integer(output.getReturnCode()), output.getStderr().trim(), 
                        output.getStdout().trim()});
                  ex.setLocalizedMessage(msg);
                  Activator.traceThrowing(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, ex);
                  throw ex;
               }
            }
            
            output = unixP.run(DB2RADMIN_INIT_CMD + dataServerInstanceName, timeout);   
         }
         
         if (output != null) {
            if (output.getReturnCode() == DB2RADMIN_INVALID_INSTANCE_RC) { //invalid data server instance name
               RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
               ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
               Activator.traceThrowing(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, ex);
               throw ex;
            } else if (output.getReturnCode() != 0) {
               Activator.traceData(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, CMD_FAILURE_TRACE_MSG, 
                  output.getCommandLine(), new Integer(output.getReturnCode()), 
                  output.getStderr().trim(), output.getStdout().trim());
            } else {
               // Output such as DB2CLP=<a>\nPATH=<b> becomes a two-element array; callers read
               // index 0 for DB2CLP and index 1 for PATH.
               results = output.getStdout().trim().split("\n");
            }
         }
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, connEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      } finally {
         Activator.traceExit(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, results);
      }
      
      return results;
   }  
   
   /**
    * Discover and return the path to a DB2 installation of version 9.7 or later.
    * If one isn't found, return <code>null</code>
    * 
    * @param timeout
    *            command timeout
    * 
    * @return path to DB2 installation or <code>null</code> if one isn't found
    */
   protected String findWindowsDB2Install97Path(int timeout, Set<String> db2CopySet, boolean isNativeWindows) {
      
      String installPath = null;      
      ProgramOutput output = null;
      
      Activator.traceEntry(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, 
         new Integer(timeout), db2CopySet, new Boolean(isNativeWindows));
      
      try {   
         if (isNativeWindows) {          
            WindowsProtocol winP = (WindowsProtocol)remoteSession;                   
            String[] versionValues = winP.listRegistryValueNames(DB2_INST_COPIES_REG_KEY);
            
            for (String version : versionValues) {
               String cobraCopyName = null; 
               // Version "9.7" and "10.1" qualify and "9.5" does not. A name without a dot is
               // skipped; a non-numeric part makes parseInt throw.
               String[] splitVersion = version.split("\\.");
               //See if the version is 9.7 or later. If so, we need to retrieve its Db2 Path Name as installation path
               if (splitVersion.length >= 2) {
                  if (Integer.parseInt(splitVersion[0]) == 9 && Integer.parseInt(splitVersion[1]) >= 7 ||
                      Integer.parseInt(splitVersion[0]) > 9) {
                     // The value named by the version holds the copy name, and the install path is
                     // that copy's Db2 Path Name value. The native loop stops at the first
                     // non-empty path, while the shell path below picks the last qualifying copy.
                     cobraCopyName = winP.getRegistryKeyString(DB2_INST_COPIES_REG_KEY + "\\" + version); 
                     if (cobraCopyName != null) {
                        utilBuffer.setLength(0);
                        utilBuffer.append(DB2_INST_COPIES_REG_KEY).append(WINDOWS_SEPARATOR).append(cobraCopyName);
                        utilBuffer.append(WINDOWS_SEPARATOR).append(DB2_PATHNAME_REG_VAL);                       
                        installPath = winP.getRegistryKeyString(utilBuffer.toString());                        
                        if (installPath != null && installPath.trim().length() > 0) {
                           break;
                        }
                     }   
                  }
               }
            }
         } else {
            UNIXProtocol unixP = (UNIXProtocol)remoteSession;
                        
            utilBuffer.setLength(0);
            utilBuffer.append(CONSOLE_REG_CMD).append(QUOTE).append(REG_CMD_KEY_ROOT).append(DB2_INST_COPIES_REG_KEY).append(QUOTE);
            
            output = unixP.run(utilBuffer.toString(), timeout);              
            if (output != null) {
               //The output lists the version values of the key, followed by its copy name subkeys
               String searchKey =  REG_CMD_KEY_ROOT + DB2_INST_COPIES_REG_KEY;
               // reg query output is parsed by searching for the full key path rather than by
               // fixed line positions.
               String stdOut = output.getStdout(), copyNameSection = null;               
               if (output.getReturnCode() != 0) {
                  String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {utilBuffer.toString(), 
                     new Integer(output.getReturnCode()), output.getStderr().trim(), 
                     output.getStdout().trim()});
                  RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                  msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {utilBuffer.toString(), 
                        new Integer(output.getReturnCode()), output.getStderr().trim(), 
                        output.getStdout().trim()});
                  ex.setLocalizedMessage(msg);
                  Activator.traceThrowing(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, ex);
                  throw ex;
               }   
               // The text between the first and second occurrence of the key path holds the value
               // entries, and the text from the second occurrence on lists the copy subkeys.
               int firstIndex = stdOut.indexOf(searchKey);
               
               if (-1 != firstIndex) {
                  int secondIndex = stdOut.indexOf(searchKey, firstIndex + searchKey.length());
                  if (-1 != secondIndex) {
                     String firstSection = stdOut.substring(firstIndex + searchKey.length(), secondIndex).trim();
                     copyNameSection = stdOut.substring(secondIndex);
                     
                     //each value entry is made of three tokens: version, type and copy name
                     //the last copy of version 9.7 or later is picked
                     String[] tokens = firstSection.replace("<NO NAME>", "<NO_NAME>").split("\\s+");
                     String cobraCopyName = null;
                     for (int index = 0; index < tokens.length; index += 3) {
                        //see what version we are
                        String[] splitVersion = tokens[index].split("\\.");
                        // Every copy name seen is added to db2CopySet, whatever its version, for
                        // findDownlevelInstallPath.
                        if (!db2CopySet.contains(tokens[index + 2])) {
                           db2CopySet.add(tokens[index + 2]);
                        }
                        
                        if (splitVersion.length >= 2) {
                           if (Integer.parseInt(splitVersion[0]) == 9 && Integer.parseInt(splitVersion[1]) >= 7 ||
                              Integer.parseInt(splitVersion[0]) > 9) {
                              cobraCopyName = tokens[index + 2]; //the third token is the copy name
                           }
                        }
                     }
                     
                     if (cobraCopyName != null) {
                        //query its value
                        utilBuffer.setLength(0);
                        utilBuffer.append(CONSOLE_REG_CMD).append(QUOTE).append(REG_CMD_KEY_ROOT).append(DB2_INST_COPIES_REG_KEY).append(WINDOWS_SEPARATOR);
                        utilBuffer.append(cobraCopyName).append(QUOTE).append(CONCOLE_REG_CMD_VAL_FLAG).
                           append(QUOTE).append(DB2_PATHNAME_REG_VAL).append(QUOTE);
                        
                        output = unixP.run(utilBuffer.toString(), timeout);
                        if (output != null) {
                           if (output.getReturnCode() == 0) {
                              //the install path follows the REG_SZ type in the output
                              stdOut = output.getStdout();   
                              // The path is everything after the REG_SZ type marker, trimmed.
                              int regSzIndex = stdOut.indexOf("REG_SZ");
                              
                              installPath = stdOut.substring(regSzIndex + "REG_SZ".length()).trim();
                           } else {                           
                              String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {utilBuffer.toString(), 
                                 new Integer(output.getReturnCode()), output.getStderr().trim(), 
                                 output.getStdout().trim()});
                              RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                              msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {utilBuffer.toString(), 
                                    new Integer(output.getReturnCode()), output.getStderr().trim(), 
                                    output.getStdout().trim()});
                              ex.setLocalizedMessage(msg);  
                              Activator.traceThrowing(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, ex);
                              throw ex;
                           }
                        } 
                     } else {
                        //no copy of version 9.7 or later was found;
                        //collect all copy names so the instance can be looked up later
                        String[] copyKeyNames = copyNameSection.split("\\s+");
                        for (String copyKeyName : copyKeyNames) {
                           String copyName = copyKeyName.substring(searchKey.length() + WINDOWS_SEPARATOR.length());
                           if (!db2CopySet.contains(copyName)) {
                              db2CopySet.add(copyName);
                           }
                        }
                     }                    
                  } else {
                     //cannot parse the output
                     RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(RUNTIME_ERROR_MSG_2);
                     ex.setLocalizedMessage(RUNTIME_ERROR_NLS_MSG_2);
                     Activator.traceThrowing(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, ex);
                     throw ex;
                  }
               } else {
                  //cannot parse the output
                  RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(RUNTIME_ERROR_MSG_2);
                  ex.setLocalizedMessage(RUNTIME_ERROR_NLS_MSG_2);
                  Activator.traceThrowing(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, ex);
                  throw ex;
               }
            }
         }
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, connEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      } finally {
         Activator.traceExit(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, installPath);
      }
      
      return installPath;
   }
  
   
   /**
    * Finds the install path of the copy whose PROFILES subkey lists the configured instance. It
    * returns null when no copy matches, and callers turn that into the invalid-instance exception.
    */
   private String findDownlevelInstallPath(int timeout, Set<String> db2CopySet, boolean isNativeWindows) {
      
      String installPath = null;      
      ProgramOutput output = null;
      
      Activator.traceEntry(CLASS_TRACE_NAME, FINDDOWNLEVELINSTALLPATH_METHOD_TRACE_NAME, new Integer(timeout), db2CopySet, new Boolean(isNativeWindows));
      
      try {
         if (isNativeWindows) {
            WindowsProtocol winP = (WindowsProtocol)remoteSession;            
            // On native Windows every copy is scanned. The instance name is compared ignoring
            // case, and the first match ends both loops.
            String[] copyNames = winP.listRegistrySubkeys(DB2_INST_COPIES_REG_KEY);
            boolean instanceFound = false;
            
            for (String copyName : copyNames) {
               utilBuffer.setLength(0);
               utilBuffer.append(DB2_INST_COPIES_REG_KEY).append(WINDOWS_SEPARATOR).append(copyName).append(WINDOWS_SEPARATOR);
               utilBuffer.append(DB2_PROFILES_REG_SUBKEY);
               String[] instanceNames = winP.listRegistrySubkeys(utilBuffer.toString());
               
               for (String instanceName : instanceNames) {
                  if (instanceName.equalsIgnoreCase(dataServerInstanceName)) {
                     instanceFound = true;
                     //query the install path
                     utilBuffer.setLength(0);
                     utilBuffer.append(DB2_INST_COPIES_REG_KEY).append(WINDOWS_SEPARATOR).append(copyName).append(WINDOWS_SEPARATOR);
                     utilBuffer.append(DB2_PATHNAME_REG_VAL);
                     installPath = winP.getRegistryKeyString(utilBuffer.toString());
                     break;
                  }
               }
               
               if (instanceFound) {
                  break;
               }
            }
         } else {
            UNIXProtocol unixP = (UNIXProtocol)remoteSession;

            String foundCopy = null;
            
            // Over a shell, each copy in db2CopySet gets a reg query for its PROFILES\<instance>
            // key, and return code 0 means the key exists. HashSet order is not defined, so when
            // several copies list the instance, which one is picked is not fixed.
            for (String copyName : db2CopySet) {
               utilBuffer.setLength(0);
               utilBuffer.append(CONSOLE_REG_CMD).append(QUOTE).append(REG_CMD_KEY_ROOT);
               utilBuffer.append(DB2_INST_COPIES_REG_KEY).append(WINDOWS_SEPARATOR).append(copyName).append(WINDOWS_SEPARATOR);
               utilBuffer.append(DB2_PROFILES_REG_SUBKEY).append(WINDOWS_SEPARATOR).append(dataServerInstanceName);
               utilBuffer.append(QUOTE);               
               
               output = unixP.run(utilBuffer.toString(), timeout);
               if (output != null) {
                  if (output.getReturnCode() == 0) {
                     foundCopy = copyName;
                     break;
                  }
               }                  
            }
            
            if (foundCopy != null) {
               //query the install path
               utilBuffer.setLength(0);
               utilBuffer.append(CONSOLE_REG_CMD).append(QUOTE).append(REG_CMD_KEY_ROOT);
               utilBuffer.append(DB2_INST_COPIES_REG_KEY).append(WINDOWS_SEPARATOR);
               utilBuffer.append(foundCopy).append(QUOTE).append(CONCOLE_REG_CMD_VAL_FLAG);
               utilBuffer.append(QUOTE).append(DB2_PATHNAME_REG_VAL).append(QUOTE);
                   
               output = unixP.run(utilBuffer.toString(), timeout);
               if (output != null) {
                  if (output.getReturnCode() != 0) {
                     String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] {utilBuffer.toString(), 
                        new Integer(output.getReturnCode()), output.getStderr().trim(), 
                        output.getStdout().trim()});
                     RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                     msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] {utilBuffer.toString(), 
                           new Integer(output.getReturnCode()), output.getStderr().trim(), 
                           output.getStdout().trim()});
                     ex.setLocalizedMessage(msg);
                     Activator.traceThrowing(CLASS_TRACE_NAME, FINDDOWNLEVELINSTALLPATH_METHOD_TRACE_NAME, ex);
                     throw ex;
                  }

                  // The path is everything after REG_SZ in the Db2 Path Name query output,
                  // trimmed.
                  String stdOut = output.getStdout();
                  int regSzIndex = stdOut.indexOf("REG_SZ");                     
                  installPath = stdOut.substring(regSzIndex + "REG_SZ".length()).trim();
               }
            }
         }
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, FINDDOWNLEVELINSTALLPATH_METHOD_TRACE_NAME, connEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      } finally {
         Activator.traceExit(CLASS_TRACE_NAME, FINDDOWNLEVELINSTALLPATH_METHOD_TRACE_NAME, installPath);
      }
      
      return installPath;
   }
  
   
   /**
    * Native means a WindowsProtocol or LocalWindowsProtocol session; a Windows host reached
    * through SSH returns false, as does a null session.
    */
   protected boolean isTargetWindowsNative() {
      if (remoteSession != null) {
         if (remoteSession instanceof WindowsProtocol ||
            remoteSession instanceof LocalWindowsProtocol) {
            return true;
         }
      }
      
      return false;
   }
   
   /**
    * True for a LocalWindowsProtocol session, or a LocalUNIXProtocol session whose OS reports
    * Windows. A failed OS query becomes a RuntimeException.
    */
   protected boolean isTargetWindowsLocal() {

      boolean isWindows = false;
      
      try {
         isWindows = (remoteSession != null ?  remoteSession.getOS().isWindows() : false);
         if (remoteSession != null && (remoteSession instanceof LocalWindowsProtocol ||
            (remoteSession instanceof LocalUNIXProtocol && isWindows))) {
            return true;
         } 
         
         return false;
      } catch (ConnectException connEx) {
         Activator.traceThrowing(CLASS_TRACE_NAME, "isTargetWindowsLocal", connEx);
         throw new RuntimeException(COMM_RUNTIME_ERROR_NLS_MSG, connEx);
      }
     
   }
   
   public static String copyright()
   {
      return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2010" //$NON-NLS-1$
            + ". All Rights Reserved." + " US Government Users Restricted Rights - Use, duplication"
            + " or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * Opens a session if none is open and closes it afterwards. Authentication and connection
    * failures are only traced and give REMOTE_OS_UNKNOWN, as does a null session.
    */
   public Executor.OS_TYPE getRemoteOsType() {
      Executor.OS_TYPE remoteOs = Executor.OS_TYPE.REMOTE_OS_UNKNOWN;
      boolean isNeedSessionClose = false;
      
      try {
      	if (remoteSession != null){
      		if (!remoteSession.inSession()){
         		beginSession();
         		isNeedSessionClose = true;
      		}
            
      		// The Windows check comes first, so a Windows host reached through a UNIX-style shell
      		// reports CYGWIN, MKS or an unknown SSH variant rather than UNIX.
      		if (remoteSession.getOS().isWindows()){
      			if (remoteSession.getOS().isCYGWIN()){
                  remoteOs = Executor.OS_TYPE.REMOTE_OS_WINDOWS_SSH_CYGWIN;
               }else if (remoteSession.getOS().isMKS()){
                  remoteOs = Executor.OS_TYPE.REMOTE_OS_WINDOWS_SSH_MKS;
               } else if (remoteSession.getOS().isUNIX()) {
                  remoteOs = Executor.OS_TYPE.REMOTE_OS_WINDOWS_SSH_UNKNOWN;               
               } else{
                  remoteOs = Executor.OS_TYPE.REMOTE_OS_WINDOWS;
               }
            }
            else if (remoteSession.getOS().isLinux()){
               remoteOs = Executor.OS_TYPE.REMOTE_OS_LINUX;
            }else if (remoteSession.getOS().isUNIX()){
               remoteOs = Executor.OS_TYPE.REMOTE_OS_UNIX;
            }

            if (isNeedSessionClose){
               endSession();
      		}
      	}

      } catch (RemoteExecutorAuthenticationException e) {
         Activator.traceData(CLASS_TRACE_NAME, GETREMOTEOSTYPE_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);           
      } catch (RemoteExecutorConnectionException e) {
         Activator.traceData(CLASS_TRACE_NAME, GETREMOTEOSTYPE_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
      } catch (ConnectException e) {
         Activator.traceData(CLASS_TRACE_NAME, GETREMOTEOSTYPE_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
	  }

      return remoteOs;
   }

   public String getSessionIdentifier() {
      return ""; //$NON-NLS-1$
   }
   
   /**
    * Logs session identity, charsets, OS, directories, timeouts and memory. Any exception while
    * gathering these is logged as a warning, so tracing never breaks the caller.
    */
   private void describeDataServer() {
      try {
         Activator.getLogger().log(Level.INFO, "RXA session #{0} - REMOTE-CHARSET: {1} - CONV-CHARSET {2} - OS: {3} - Data Server: {4} - CDIR: {5} - TMPDIR: {6},  "+   //$NON-NLS-1$
               "INT-TIMEOUT: {7},  TIMEOUT: {8}, MEM: {9},   FREE-MEM: {10},  VMEM: {11},  FREE-VMEM: {12}", //$NON-NLS-1$                        
               new String[] { String.valueOf(remoteSession.hashCode()), String.valueOf(remoteSession.getRemoteCharset()), String.valueOf(remoteSession.getConversionCharset()),
                              String.valueOf(remoteSession.getOS()), remoteSession.getHostname(), remoteSession.getCurrentDirectory(), 
                              remoteSession.getTempDir(), String.valueOf(remoteSession.getInternalRunTimeout()), String.valueOf(remoteSession.getTimeout()),
                              String.valueOf(remoteSession.getPhysicalMemory()), String.valueOf(remoteSession.getFreePhysicalMemory()),
                              String.valueOf(remoteSession.getVirtualMemory()), String.valueOf(remoteSession.getFreeVirtualMemory())});
      } catch (Exception ex) {
         if (Activator.isTraceOn()) {
             Activator.getLogger().log(Level.WARNING, "Failed to retrieve remote data server OS environment: ", ex); //$NON-NLS-1$
         }
      }
   }
      
   /**
    * Exposes the RXA session object itself, so callers share its state with this executor.
    */
   public Object getSession() {
	   return remoteSession;
   }
   
}
