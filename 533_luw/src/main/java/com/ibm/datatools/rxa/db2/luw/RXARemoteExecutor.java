/*
 * Runs operating-system commands, DB2 command-line (CLP) commands and DB2 utilities on a local or
 * remote host through the remoteaccess library, and implements RemoteExecutor. initializeTarget
 * picks a protocol and leaves its session open. execute then prepares the DB2 environment in that
 * session (DB2INSTANCE, DB2CLP, PATH, DB2NODE and the language), wraps CLP commands as db2 "…",
 * runs them and ends any session it owns. Environment setup branches three ways: the native
 * Windows protocol, a shell on Windows reached over SSH or the local UNIX protocol, and a UNIX
 * shell. It records the CLP daemon or background db2cmd processes it starts so
 * cleanupDB2Environment can stop them. All state sits in instance fields shared across calls, so
 * calls follow the order initializeTarget, an optional beginSession, execute, and endSession.
 */
package com.ibm.datatools.rxa.db2.luw;

import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.datatools.cmdexec.RemoteExecutorAuthenticationException;
import com.ibm.datatools.cmdexec.RemoteExecutorConnectionException;
import com.ibm.datatools.cmdexec.RemoteExecutorInputException;
import com.ibm.datatools.cmdexec.RemoteExecutorRuntimeException;
import com.ibm.datatools.rxa.db2.luw.internal.i18n.IAManager;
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
import com.ibm.tivoli.remoteaccess.UNIXProtocol;
import com.ibm.tivoli.remoteaccess.WindowsProtocol;
import com.ibm.tivoli.remoteaccess.WindowsRemoteProcess;
import com.ibm.tivoli.remoteaccess.log.JreLogAdapter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.eclipse.osgi.util.NLS;

/**
 * Holds one remoteaccess session and the DB2 environment built inside it as mutable fields, so an
 * instance serves one target at a time. initializeTarget must succeed before beginSession or
 * execute can reach the host; until then beginSession throws a RemoteExecutorRuntimeException
 * carrying the not-initialized message.
 */
public class RXARemoteExecutor implements RemoteExecutor {

    /**
     * Instance whose environment is prepared. setDataServerInstanceName stores it trimmed, and
     * setupDB2Environment rejects it when it is null, blank or contains a character other than a
     * letter, a digit or one of _@#.- before it is spliced into any command line.
     */
    private String dataServerInstanceName = null;
    /**
     * Locale handed to BaseProtocol and used to choose LANG or DB2LANG on the target. When it is
     * null, setRemoteLocaleSettings changes nothing and cleanupDB2Environment skips unsetting the
     * language variable.
     */
    private Locale clientLocale = Locale.getDefault();
    /**
     * Read only by the list form of execute: when false, the batch stops after the first output
     * that is neither successful nor flagged as a warning; when true, every command in the list
     * runs.
     */
    private boolean continueOnFailure = false;
    /**
     * Protocol object chosen by initializeTarget. Its class decides which run and setEnv overloads
     * every other method uses: WindowsProtocol, or otherwise a cast to UNIXProtocol. It is null
     * until a connect succeeds and becomes null again if a later initializeTarget finds no
     * protocol.
     */
    private RemoteAccess remoteSession = null;
    /**
     * True once setupDB2Environment has prepared the instance in the current session, so execute
     * skips setup while it holds. cleanupDB2Environment clears it in its finally block whatever
     * the teardown commands return.
     */
    private boolean db2EnvSet = false;
    /**
     * True while DB2NODE holds a partition number in the session. Only setDB2NODE sets it, and
     * only for a partition other than -1; unsetDB2NODE and cleanupDB2Environment clear it.
     */
    private boolean db2NodeSet = false;
    /**
     * Scratch buffer for command lines and registry paths, reused across methods that call one
     * another. Each user starts with setLength(0), so a method must copy its content into a
     * String, or pass it to run or setEnv, before calling another method that also writes it. This
     * is why setDB2EnvWinNative calls setEnv before each startWinCLPDaemon retry.
     */
    private StringBuffer utilBuffer = new StringBuffer();
    
    /**
     * True when db2radmin could not start a CLP daemon and setup fell back to a background db2cmd.
     * cleanupDB2Environment then kills the recorded processes instead of running db2radmin -T.
     */
    private boolean clpDaemonNotAvailable = false;
    /**
     * cmd.exe process whose parent is the background db2cmd. When present, cleanup kills it in
     * preference to the other recorded handles.
     */
    private ProcessInfo cmdProcessToKill = null;
    /**
     * db2cmd.exe process found on native Windows. Cleanup kills it only when no cmd.exe child was
     * recorded.
     */
    private ProcessInfo db2CmdProcessToKill = null;
    /**
     * PID placed in DB2CLP as **pid** when the fallback is used. Over SSH, cleanup runs kill with
     * it when no cmd.exe process was found; zero means nothing was recorded.
     */
    private int db2cmdPIDToKill = 0;
    /**
     * Handle returned by exec on native Windows. Cleanup destroys it only when neither a cmd.exe
     * nor a db2cmd.exe process was located.
     */
    private RemoteProcess winBgProcessToKill = null;
    /**
     * True from a successful initializeTarget until the first beginSession or execute. It tells
     * execute that the open session came from initializeTarget and must be ended when that call
     * returns; beginSession clears it so the caller keeps the session.
     */
    private boolean initTargetSession = false;
    
    /**
     * Protocol kinds handed to ProtocolSelector.connect in initializeTarget: local Windows, local
     * UNIX, SSH and remote Windows. A LocalUNIXProtocol result on a host whose OS is not Windows
     * is later swapped for an SSH-only connection.
     */
    private static final ProtocolType[] protocolList =  {  ProtocolType.LocalWindowsProtocol, ProtocolType.LocalUNIXProtocol, ProtocolType.SSHProtocol, ProtocolType.WindowsProtocol };

    
    /**
     * The trailing space lets the instance name be appended directly; for example, instance DB2
     * gives "db2radmin -I DB2".
     */
    private static final String DB2RADMIN_INIT_CMD              = "db2radmin -I ";
    private static final String DB2RADMIN_TERM_CMD              = "db2radmin -T";
    /**
     * Sent through the shell: db2cmd /w starts as a background job, and echo $! prints that job's
     * PID, which startDb2CmdBg reads back as an integer.
     */
    private static final String DB2CMD_SSH_BG_CMD               = "db2cmd /w & echo $!";
    /**
     * Followed by a quoted Windows path list. cygpath -p converts a list such as
     * C:\A\BIN;C:\A\FUNCTION; to Cygwin form, and its stdout becomes part of an export PATH
     * command.
     */
    private static final String CYGPATH_CMD                     = "cygpath -p ";
    private static final String DB2CMD_WIN_CMD                  = "db2cmd /w";
    private static final String UNSET_DB2CLP_CMD                = "unset DB2CLP";
    private static final String UNSET_DB2LANG_CMD               = "unset DB2LANG";
    private static final String UNSET_LANG_CMD                  = "unset LANG";
    private static final String UNSET_DB2NODE_CMD               = "unset DB2NODE";
    /**
     * The export prefixes get their values appended without quoting. EXPORT_PATH_CMD is the
     * exception: it opens a double quote that each caller closes after the path text.
     */
    private static final String EXPORT_DB2CLP_CMD               = "export DB2CLP=";
    private static final String EXPORT_DB2LANG_CMD              = "export DB2LANG=";
    private static final String EXPORT_LANG_CMD                 = "export LANG=";
    private static final String EXPORT_PATH_CMD                 = "export PATH=\"";
    private static final String EXPORT_DB2NODE_CMD              = "export DB2NODE=";
    private static final String EXPORT_DB2INST_CMD              = "export DB2INSTANCE=";
    private static final String DB2CLP_ENV_VAR                  = "DB2CLP";
    private static final String DB2INSTANCE_ENV_VAR             = "DB2INSTANCE";
    private static final String DB2LANG_ENV_VAR                 = "DB2LANG";
    private static final String DB2NODE_ENV_VAR                 = "DB2NODE";
    private static final String PATH_ENV_VAR                    = "PATH";
    /**
     * CLP commands are sent as db2 "<command>". execute turns every double quote inside the
     * command into a single quote so the wrapper's quotes stay balanced.
     */
    private static final String DB2CLP_PREFIX                   = "db2 \"";
    private static final String DB2CLP_SUFFIX                   = "\"";
    
    /**
     * Each *_NLS_MSG constant carries the translated text given to setLocalizedMessage. The plain
     * constants below carry the message passed to the exception constructor.
     */
    private static final String INVALID_INSTANCE_NAME_NLS_MSG   = IAManager.RXARemoteExecutor_InvalidInstanceMsg;
    private static final String UNSUPPORTED_INSTANCE_NLS_MSG    = IAManager.RXARemoteExecutor_UnsupportedInstanceMsg;
    private static final String COMM_RUNTIME_ERROR_NLS_MSG      = IAManager.RXARemoteExecutor_CommRuntimeErrorMsg;
    private static final String COMM_ERROR_NLS_MSG              = IAManager.RXARemoteExecutor_CommErrorMsg;
    private static final String NO_INIT_ERROR_NLS_MSG           = IAManager.RXARemoteExecutor_NoInitErrorMsg;
    private static final String RUNTIME_ERROR_NLS_MSG_1         = IAManager.RXARemoteExecutor_RuntimeErrorMsg_1;
    private static final String RUNTIME_ERROR_NLS_MSG_2         = IAManager.RXARemoteExecutor_RuntimeErrorMsg_2;
    
    private static final String INVALID_INSTANCE_NAME_MSG     = "DB2 environment initialization failed. Valid DB2 instance name is required.";
    private static final String UNSUPPORTED_INSTANCE_MSG      = "Running commands against the version of DB2 UDB that specified instance belongs to is not supported.";
    private static final String COMM_RUNTIME_ERROR_MSG        = "Remote target communication error occurred.";
    private static final String COMM_ERROR_MSG                = "Remote target is unreachable.";
    private static final String NO_INIT_ERROR_MSG             = "Remote target is not initialized. Please call initializeTarget() first.";
    /**
     * Template with four placeholders: the command line, the return code, the trimmed stderr and
     * the trimmed stdout. NLS.bind fills it wherever a remote command returns a nonzero code.
     */
    private static final String RUNTIME_ERROR_MSG_1           = "Error running command: \"{0}\". RC=<{1}> , StdErr=<{2}>, StdOut=<{3}>.";
    /**
     * Used when the reg query output does not contain the InstalledCopies key path at least twice,
     * so it cannot be split into value and subkey sections.
     */
    private static final String RUNTIME_ERROR_MSG_2           = "Error parsing output of remote registry query.";
    
    /**
     * Parts of a reg query line: CONSOLE_REG_CMD, a quoted HKEY_LOCAL_MACHINE path, and optionally
     * " /v " plus a quoted value name, assembled in findCobraInstallPath and
     * findDownlevelInstallPath.
     */
    private static final String CONSOLE_REG_CMD               = "reg query ";
    private static final String CONCOLE_REG_CMD_VAL_FLAG      = " /v ";
    private static final String REG_CMD_KEY_ROOT              = "HKEY_LOCAL_MACHINE\\";
    /**
     * Relative key path given as is to the native WindowsProtocol registry calls, and prefixed
     * with REG_CMD_KEY_ROOT for reg query run through a shell.
     */
    private static final String DB2_INST_COPIES_REG_KEY       = "SOFTWARE\\IBM\\DB2\\InstalledCopies";
    private static final String DB2_PATHNAME_REG_VAL          = "Db2 Path Name";
    private static final String DB2_PROFILES_REG_SUBKEY       = "PROFILES";
    private static final String WINDOWS_SEPARATOR             = "\\";
    private static final String QUOTE                         = "\"";
    
    /**
     * Shell loop run under Cygwin. For the machine and user Environment registry keys exposed
     * under /proc/registry, it upper-cases each value name and exports the file's content only
     * when no variable of that name is already set (test -z), so settings already in the shell are
     * kept. pushd and popd put the working directory back.
     */
    private static final String CYGWIN_ENV_SHELL_SCRIPT       = "pushd . >/dev/null; " +
                                                                "for __dir in \"/proc/registry/HKEY_LOCAL_MACHINE/SYSTEM/CurrentControlSet/Control/Session Manager/Environment\" " +
                                                                "/proc/registry/HKEY_CURRENT_USER/Environment; do " +
                                                                "cd \"$__dir\"; " +
                                                                "for __var in *; do " +
                                                                "__var=`echo $__var | tr '[a-z]' '[A-Z]'`; " +
                                                                "test -z \"${!__var}\" && export $__var=\"`cat $__var`\" >/dev/null 2>&1; " +
                                                                "done; " +
                                                                "done; " +
                                                                "popd >/dev/null";
    
    /**
     * db2radmin -I exit code that startWinCLPDaemon turns into a RemoteExecutorInputException for
     * the instance name. Any other nonzero code only makes it return null.
     */
    private static final int DB2RADMIN_INVALID_INSTANCE_RC    = 2;
    
    /**
     * Trace names: each method passes its own constant to Activator.traceEntry, traceExit,
     * traceThrowing and traceData.
     */
    private static final String CLASS_TRACE_NAME                    = RXARemoteExecutor.class.getName();
    private static final String BEGINSESSION_METHOD_TRACE_NAME      = "beginSession";
    private static final String ENDSESSION_METHOD_TRACE_NAME        = "endSession";
    private static final String EXECUTE_METHOD_TRACE_NAME           = "execute";
    private static final String SETCLIENTLOCALE_METHOD_TRACE_NAME   = "setClientLocale";
    private static final String INITTARGET_METHOD_TRACE_NAME        = "initializeTarget";
    private static final String SETINSTANCENAME_METHOD_TRACE_NAME   = "setDataServerInstanceName";
    private static final String SETDB2ENV_METHOD_TRACE_NAME         = "setupDB2Environment";
    private static final String CLEANDB2ENV_METHOD_TRACE_NAME       = "cleanupDB2Environment";
    private static final String SETDB2NODE_METHOD_TRACE_NAME        = "setDB2NODE";
    private static final String UNSETDB2NODE_METHOD_TRACE_NAME      = "unsetDB2NODE";
    private static final String SETDB2ENVWIN_METHOD_TRACE_NAME      = "setDB2EnvWinNative";
    private static final String SETDB2ENVSSH_METHOD_TRACE_NAME      = "setDB2EnvWinSSH";
    private static final String SETDB2ENVUNIX_METHOD_TRACE_NAME     = "setDB2EnvUNIX";
    private static final String SETREMOTELOCALE_METHOD_TRACE_NAME   = "setRemoteLocaleSettings";
    private static final String STARTDB2CMDBG_METHOD_TRACE_NAME     = "startDb2CmdBg";
    private static final String STARTWINCLPDAEMON_METHOD_TRACE_NAME = "startWinCLPDaemon";
    private static final String FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME = "findCobraInstallPath";
    private static final String FINDDOWNLEVELINSTALLPATH_METHOD_TRACE_NAME  = "findDownlevelInstallPath";
    private static final String GETREMOTEOSTYPE_METHOD_TRACE_NAME = "getRemoteOsType";

    /**
     * CMD_FAILURE_TRACE_MSG has the same four fields as RUNTIME_ERROR_MSG_1. It is logged where a
     * failing command does not stop the flow.
     */
    private static final String COUGHT_EXCEPTION_TRACE_MSG  = "Cought exception: {0}";
    private static final String CMD_FAILURE_TRACE_MSG       = "Call to cmd=\"{0}\" failed with RC={1}, StdErr={2}, StdOut={3}";
    
    /**
     * Opens the session left by initializeTarget, or reopens it after endSession; calling it
     * before initializeTarget throws the not-initialized runtime exception. A ConnectException
     * becomes RemoteExecutorConnectionException, and a remoteaccess authentication failure becomes
     * RemoteExecutorAuthenticationException.
     */
    public void beginSession() throws RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        Activator.traceEntry(CLASS_TRACE_NAME, BEGINSESSION_METHOD_TRACE_NAME);
        
        if (remoteSession == null) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(NO_INIT_ERROR_MSG);
            ex.setLocalizedMessage(NO_INIT_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, BEGINSESSION_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        
        // Only a closed session is begun, so calling this twice does no harm. When the session is
        // already open and still flagged by initializeTarget, the else branch makes the caller its
        // owner.
        if (!remoteSession.inSession()) {
            try {
                remoteSession.beginSession();
            }
            catch (ConnectException e) {
                RemoteExecutorConnectionException ex = new RemoteExecutorConnectionException(COMM_ERROR_MSG, e);
                ex.setLocalizedMessage(COMM_ERROR_NLS_MSG);
                Activator.traceThrowing(CLASS_TRACE_NAME, BEGINSESSION_METHOD_TRACE_NAME, ex);
                throw ex;
            }
            catch (com.ibm.tivoli.remoteaccess.RemoteAccessAuthException e) {
                RemoteExecutorAuthenticationException ex = new RemoteExecutorAuthenticationException(e);
                Activator.traceThrowing(CLASS_TRACE_NAME, BEGINSESSION_METHOD_TRACE_NAME, ex);
                throw ex;
            }
        }
        else if (initTargetSession) {
            // this is a no-op if we are in the middle of an execute() call and the initializeTarget() call
            // started the session flow. Unset this flag so that execute() won't endSession() automatically.
            initTargetSession = false;
        }
        
        Activator.traceExit(CLASS_TRACE_NAME, BEGINSESSION_METHOD_TRACE_NAME, null);
    }

    /**
     * Tears down any recorded DB2 environment with timeout 0, then ends the session. It does
     * nothing without a session object or an open session, which lets initializeTarget call it
     * before every connect.
     */
    public void endSession() {
        Activator.traceEntry(CLASS_TRACE_NAME, ENDSESSION_METHOD_TRACE_NAME);
        
        if (remoteSession != null && remoteSession.inSession()) {
            // tear down DB2 environment
            if (db2EnvSet) {
                cleanupDB2Environment(0);
            }
            remoteSession.endSession();
        }
        
        Activator.traceExit(CLASS_TRACE_NAME, ENDSESSION_METHOD_TRACE_NAME, null);
    }

    /**
     * Runs one command with partition -1, meaning DB2NODE is left alone, and timeout 0, which is
     * passed unchanged to the protocol's run.
     */
    public RemoteCommandOutput execute(RemoteCommand command) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        
        // no partition, no timeout
        return this.execute(command, -1, 0);
    }

    /**
     * Single-command flow. It decides whether this call owns the session, prepares the DB2
     * environment and DB2NODE for CLP and utility commands, and runs the command text. It then
     * either tears everything down (owned session) or only undoes a DB2NODE it set itself. Each
     * setup failure ends an owned session before rethrowing, so no session opened here stays open.
     */
    public RemoteCommandOutput execute(RemoteCommand command, int serverPartition, int timeout) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        RemoteCommandOutput remoteOutput = null;
        boolean endSessionRequired = false;
        boolean unsetDb2NodeRequired = false;
        ProgramOutput output = null;
        
        Activator.traceEntry(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, command, new Integer(serverPartition), new Integer(timeout));
        
        
        // Ownership: a session opened here, or one still flagged by initializeTarget, is ended on
        // return. A session the caller opened with beginSession stays open with its DB2
        // environment for later calls.
        if ( remoteSession != null && remoteSession.inSession() ) {
            if (initTargetSession) {
                // if this session was started as part of a initializeTarget flow, we need to mark this
                // method so it can end the session if we get here via initializeTarget.
                endSessionRequired = true;
                initTargetSession = false;
            }
        }
        else {
            beginSession();
            endSessionRequired = true;
        }
        
        // before execution we should ensure we have proper local and DB2NODE environment set.
        if (command.getCommandType() == RemoteCommand.Type.DB2_CLP_CMD || command.getCommandType() == RemoteCommand.Type.DB2_UTILITY_CMD) {
            // Setup runs once per session. Later CLP or utility commands reuse the DB2CLP, PATH
            // and DB2INSTANCE set by the first one; plain operating-system commands never trigger
            // setup.
            if (!db2EnvSet) {
                try {
                    setupDB2Environment(timeout);
                }
                catch (RemoteExecutorInputException e) {
                    // Setup raises either an input error (bad or unsupported instance) or a
                    // runtime error. A ConnectException during setup already arrives wrapped as
                    // RemoteExecutorRuntimeException.
                    if (endSessionRequired) {
                        endSession();
                    }
                    throw e;
                }
                catch (RemoteExecutorRuntimeException e) {
                    if (endSessionRequired) {
                        endSession();
                    }
                    throw e;
                }
            }
            
            // A DB2NODE already set, for example by the list form of execute, is reused, and
            // unsetDb2NodeRequired stays false so the caller undoes it. With partition -1,
            // setDB2NODE returns false and nothing is undone.
            if (!db2NodeSet) {
                try {
                    unsetDb2NodeRequired = setDB2NODE(serverPartition, timeout);
                }
                catch (RemoteExecutorRuntimeException e) {
                    if (endSessionRequired) {
                        endSession();
                    }
                    throw e;
                }
            }
        }
            
        // for DB2 CLP commands, we need to wrap the command in appropriate delimiters.
        utilBuffer.setLength(0);
        // For example, the CLP command values "abc" is sent as db2 "values 'abc'". Utility and
        // plain commands are sent unchanged.
        if (command.getCommandType() == RemoteCommand.Type.DB2_CLP_CMD) {
            utilBuffer.append(DB2CLP_PREFIX).append(command.getCommandString().replace(QUOTE.charAt(0), '\'')).append(DB2CLP_SUFFIX);
        }
        else {
            utilBuffer.append(command.getCommandString());
        }
        
        try {
            // WindowsProtocol takes a run with extra arguments (null, the timeout and two false
            // flags). Any other session is cast to UNIXProtocol, including a shell on a Windows
            // host.
            if (remoteSession instanceof WindowsProtocol) {
                output = ((WindowsProtocol)remoteSession).run(utilBuffer.toString(), null, timeout, false, false);
            }
            else {
                output = ((UNIXProtocol)remoteSession).run(utilBuffer.toString(), timeout);
            }
        } 
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, ex);
            if (endSessionRequired) {
                endSession();
            }
            throw ex;
        }
        catch (FileNotFoundException e) {
            Activator.traceData(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
            remoteOutput = new RemoteCommandOutput(command, -1, e.getLocalizedMessage(), e.getLocalizedMessage(), false);
        }
        
        // Converts ProgramOutput into RemoteCommandOutput. If run returned null without throwing,
        // remoteOutput stays null and null is returned.
        if (output != null) {
            remoteOutput = new RemoteCommandOutput(command, output.getReturnCode(), output.getStdout(), output.getStderr(), output.isTimeoutExpired());
        }
            
        // cleanupDB2Environment runs first with the caller's timeout and clears db2EnvSet, so the
        // endSession that follows does not repeat the teardown with timeout 0.
        if (endSessionRequired) {
            if (db2EnvSet) cleanupDB2Environment(timeout);
            endSession();
        }
        else {
            if (unsetDb2NodeRequired) {
                unsetDB2NODE(timeout);
            }
        }
        
        Activator.traceExit(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, remoteOutput);
        
        return remoteOutput;
    }

    /**
     * List form with partition -1 and timeout 0.
     */
    public List<RemoteCommandOutput> execute(List<RemoteCommand> commands) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        
        // no partition, no timeout
        return this.execute(commands, -1, 0);
    }

    /**
     * Runs the commands one after another in one session, with DB2NODE set once for the whole
     * batch. Each inner execute sees an open session with the initializeTarget flag already
     * cleared, so it neither ends the session nor sets DB2NODE again. Outputs are collected in
     * command order, and a null output is skipped.
     */
    public List<RemoteCommandOutput> execute(List<RemoteCommand> commands, int serverPartition, int timeout) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        List<RemoteCommandOutput> outputList = new ArrayList<RemoteCommandOutput>();
        boolean endSessionRequired = false;
        Activator.traceEntry(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, commands, new Integer(serverPartition), new Integer(timeout));
        
        // Unlike the single form, this also calls beginSession when remoteSession is null, which
        // throws the not-initialized error.
        if ( remoteSession == null || !remoteSession.inSession() ) {
            beginSession();
            endSessionRequired = true;
        }
        
        if (initTargetSession) {
            // if this session was started as part of a initializeTarget flow, we need to mark this
            // method so it can end the session if we get here via initializeTarget.
            endSessionRequired = true;
            initTargetSession = false;
        }
        
        // before execution we should ensure we have proper DB2NODE environment set.
        try {
            // DB2NODE is set before the DB2 environment exists; setupDB2Environment runs inside
            // the first CLP or utility command of the loop. The return value is ignored because
            // the final unsetDB2NODE checks db2NodeSet itself.
            setDB2NODE(serverPartition, timeout);
        }
        catch (RemoteExecutorRuntimeException e) {
            if (endSessionRequired) {
                endSession();
            }
            throw e;
        }
        
        for (RemoteCommand cmd : commands) {
            try {
                RemoteCommandOutput output = this.execute(cmd, serverPartition, timeout);
                if (output != null) {
                    outputList.add(output);
                    // Stop rule: with continueOnFailure false, if the second of three commands
                    // fails without a warning, the list holds two outputs and the third command
                    // never runs. A failed output flagged as a warning does not stop the batch.
                    if (!output.isSuccessful() && !output.hasWarning() && !continueOnFailure) break;
                }
            } catch (RemoteExecutorInputException e) {
                // make sure we don't leave session open if input exception happens
                if (endSessionRequired) {
                    // On an input or runtime exception, an owned session is ended before
                    // rethrowing. Outputs already collected are lost with the exception.
                    endSession();
                }
                throw e;
            } catch (RemoteExecutorRuntimeException e) {
                // make sure we don't leave session open if runtime exception happens
                if (endSessionRequired) {
                    endSession();
                }
                throw e;
            }
        }
        
        // An owned session is torn down completely. Otherwise only DB2NODE is reset, and the DB2
        // environment stays for later calls in the caller's session.
        if (endSessionRequired) {
            if (db2EnvSet) cleanupDB2Environment(timeout);
            endSession();
        }
        else {
            // still need to clean up Db2 node
            unsetDB2NODE(timeout);
        }
        
        Activator.traceExit(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, outputList);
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
     * Read only when the environment is next built. An environment already set keeps its earlier
     * language until cleanup and a new setup.
     */
    public void setClientLocale(Locale locale) {
        Activator.traceEntry(CLASS_TRACE_NAME, SETCLIENTLOCALE_METHOD_TRACE_NAME, locale);
        clientLocale = locale;
        Activator.traceExit(CLASS_TRACE_NAME, SETCLIENTLOCALE_METHOD_TRACE_NAME, null);
    }

    public void setContinueOnFailure(boolean continueOnFail) {
        continueOnFailure = continueOnFail;

    }

    /**
     * Any call, even with null or the same name, discards an existing DB2 environment with timeout
     * 0, so the next CLP or utility command rebuilds it. A null argument keeps the previous name.
     */
    public void setDataServerInstanceName(String instanceName) {
        Activator.traceEntry(CLASS_TRACE_NAME, SETINSTANCENAME_METHOD_TRACE_NAME, instanceName);
        
        if (instanceName != null) {
            dataServerInstanceName = instanceName.trim();
        }
        
        // if we have already set DB2 environment and the instance has been updated, then we
        // need to reset the DB2 environment the next time around.
        if (db2EnvSet) {
            cleanupDB2Environment(0);
        }
        
        Activator.traceExit(CLASS_TRACE_NAME, SETINSTANCENAME_METHOD_TRACE_NAME, null);
    }

    /**
     * Connects to the host and leaves the session open, flagged in initTargetSession so the first
     * execute closes it. Any earlier session is ended first, so one object can be pointed at a new
     * target. When no protocol connects, an authentication error from any attempt takes precedence
     * over connection errors.
     */
    public void initializeTarget(String hostName, String userId, byte[] password) throws RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        
        Activator.traceEntry(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, hostName, userId, "********");
        
        // With tracing on, the library's own logging is routed to a JRE logger and started before
        // connecting.
        if (Activator.isTraceRXAOn()) {
            BaseProtocol.setLogger(JreLogAdapter.getLogger("com.ibm.datatools.rxa.db2.luw")); //$NON-NLS-1$
            BaseProtocol.startLogging(true, true, 1, "c:\\temp\\trisvc.log");
        }
        
        Credentials creds = new Credentials(hostName, userId, password);
        ProtocolSelector sel = new ProtocolSelector();
        
        // since client might call initializeTarget() multiple times and reuse this object, we need to ensure 
        // we reset the session objects if needed.
        endSession();
        
        // set client locale
        if (clientLocale != null) {
            // The locale is set on BaseProtocol before connecting; setRemoteLocaleSettings sets it
            // again once the environment is built.
            BaseProtocol.setLocale(clientLocale);
        }
        
        // session should be initialized from connect call, since caller should
        // not be calling beginSession() yet.
        remoteSession = sel.connect(protocolList, creds);
        Exception[] errors = sel.getExceptions();
        
        try {
            if (remoteSession == null) {
                Exception properError = null;
                // When nothing connected, the first error whose message lacks the code tested here
                // becomes the cause of the connection exception; the cause is null if every
                // message carries it. The scan stops at the first RemoteAccessAuthException, which
                // is rethrown as RemoteExecutorAuthenticationException.
                for (Exception ex : errors) {
                    Activator.traceData(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, "Protocol Selector generated exception: {0}", ex);
                    if (ex.getMessage().indexOf("CTGRI0044E") == -1) {
                        if (properError == null) {
                            properError = ex;
                        }
                    }
                    if (ex instanceof RemoteAccessAuthException) {
                        RemoteExecutorAuthenticationException authEx = new RemoteExecutorAuthenticationException(ex);
                        Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, authEx);
                        throw authEx;
                    }
                }
                RemoteExecutorConnectionException ex = new RemoteExecutorConnectionException(COMM_ERROR_MSG, properError);
                ex.setLocalizedMessage(COMM_ERROR_NLS_MSG);
                Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, ex);
                throw ex;
            }
            else if (remoteSession instanceof LocalUNIXProtocol && !remoteSession.getOS().isWindows()) {
                remoteSession.endSession();
                ProtocolType[] sshType = {ProtocolType.SSHProtocol };
                remoteSession = sel.connect(sshType, creds);
                if (remoteSession == null) {
                    Exception ex = sel.getExceptions()[0];
                    if (ex instanceof RemoteAccessAuthException) {
                        RemoteExecutorAuthenticationException authEx = new RemoteExecutorAuthenticationException(ex);
                        Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, authEx);
                        throw authEx;
                    }
                    else {
                        RemoteExecutorConnectionException e = new RemoteExecutorConnectionException(COMM_ERROR_MSG, ex);
                        e.setLocalizedMessage(COMM_ERROR_NLS_MSG);
                        Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, e);
                        throw e;
                    }
                }
            }
        }
        catch (ConnectException e) {
            RemoteExecutorConnectionException ex = new RemoteExecutorConnectionException(COMM_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        
        // The user id stored here is read back by startDb2CmdBg to filter ps output by user under
        // Cygwin.
        remoteSession.setUsername(userId);

        // We now set this flag which indicates that we have started a sesion.
        // This sesion should be ended when user calls execute().
        initTargetSession = true;
        Activator.traceExit(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, null);
    }
    
    /**
     * Validates the instance name, builds the environment for the target kind and then applies the
     * locale. db2EnvSet is set before the locale step, so a locale failure still leaves the
     * environment marked for cleanup. A ConnectException from getOS becomes
     * RemoteExecutorRuntimeException; input and runtime exceptions from the helpers pass through
     * unchanged.
     */
    private void setupDB2Environment(int timeout) throws RemoteExecutorInputException {
        Activator.traceEntry(CLASS_TRACE_NAME, SETDB2ENV_METHOD_TRACE_NAME, new Integer(timeout));
        
        try {
            if (dataServerInstanceName == null || dataServerInstanceName.trim().isEmpty() || !isPlainInstanceName(dataServerInstanceName)) {
                RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
                ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
                Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENV_METHOD_TRACE_NAME, ex);
                throw ex;
            }
            
            // we now need to branch here on native win vs. SSH in windows
            if (remoteSession.getOS().isWindows()) {
                if (remoteSession instanceof WindowsProtocol) {
                    setDB2EnvWinNative((WindowsProtocol) remoteSession, timeout);
                }
                else {
                    setDB2EnvWinSSH((UNIXProtocol) remoteSession, timeout);
                }
            }
            else {
                setDB2EnvUNIX((UNIXProtocol) remoteSession, timeout);
            }
            
            // indicate that a newly set DataServerInstanceName <> null has succeeded
            db2EnvSet = true;
            
            setRemoteLocaleSettings(timeout);
        }
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENV_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        finally {
            Activator.traceExit(CLASS_TRACE_NAME, SETDB2ENV_METHOD_TRACE_NAME, null);
        }
    }
    
    /*
        The instance name is placed in remote shell and cmd command lines, so it may only
        contain characters that those command interpreters take literally.
     */
    private static boolean isPlainInstanceName(String name) {
        // Examples: db2inst1 and DB2_01 pass, while "db2 inst" (space) and inst;ls fail.
        // Character.isLetterOrDigit also accepts non-ASCII letters and digits. An empty string
        // passes this loop, but setupDB2Environment rejects blank names before calling it.
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && "_@#.-".indexOf(c) == -1) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Undoes setup according to the target kind. With a daemon it runs db2radmin -T; without one
     * it kills the recorded processes, trying cmd.exe first, then db2cmd.exe, then the exec handle
     * (native) or kill with the PID (shell). ConnectException and FileNotFoundException are only
     * traced. The finally block resets the flags, both ProcessInfo records and the PID whatever
     * happens, so the next setup starts afresh.
     */
    private void cleanupDB2Environment(int timeout) {
        Activator.traceEntry(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, new Integer(timeout));
        try {
            if (remoteSession.getOS().isWindows()) {
                if (remoteSession instanceof WindowsProtocol) {
                    if (!clpDaemonNotAvailable) {
                        // Terminate CLP Daemon if the developer called db2radmin to start daemon
                        ((WindowsProtocol)remoteSession).run(DB2RADMIN_TERM_CMD, null, timeout, false, false);
                    }
                    else {
                        // we need to shut down cmd process if now db2radmin
                        if (cmdProcessToKill != null) {
                            try {
                                remoteSession.killProcess(cmdProcessToKill, false);
                            } catch (IOException e1) {
                                Activator.traceData(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e1);
                            }
                        } else if (db2CmdProcessToKill != null) {
                            try {
                                remoteSession.killProcess(db2CmdProcessToKill, false);
                            } catch (IOException e2) {
                                Activator.traceData(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e2);
                            }
                        }
                        else {
                            // Kill the cmd process that was started in bg
                            winBgProcessToKill.destroy();
                        }
                    }
                    
                    // now unset all environment.
                    ((WindowsProtocol)remoteSession).setEnv(DB2CLP_ENV_VAR, "");
                    ((WindowsProtocol)remoteSession).setEnv(DB2INSTANCE_ENV_VAR, "");
                    ((WindowsProtocol)remoteSession).setEnv(PATH_ENV_VAR, "");
                    // DB2CLP, DB2INSTANCE and PATH are set to empty strings. DB2NODE is cleared
                    // only when set, and DB2LANG whenever a client locale exists, even though
                    // setup sets DB2LANG only for English.
                    if (db2NodeSet) {
                        ((WindowsProtocol)remoteSession).setEnv(DB2NODE_ENV_VAR, "");
                    }
                    if (clientLocale != null) {
                        ((WindowsProtocol)remoteSession).setEnv(DB2LANG_ENV_VAR, "");
                    }
                }
                else {
                        // Shell on Windows: the fallback kills the cmd.exe ProcessInfo when one
                        // was found, and otherwise runs kill with db2cmdPIDToKill, the shell job
                        // PID from startDb2CmdBg. DB2CLP is unset afterwards in both cases.
                        if (!clpDaemonNotAvailable) {
                            // Terminate CLP Daemon if the developer called db2radmin to start daemon
                            ((UNIXProtocol)remoteSession).run(DB2RADMIN_TERM_CMD, timeout);
                        }
                        else {
                            // Kill the processes started in the background by db2cmd
                            if (cmdProcessToKill != null) {
                                try {
                                    remoteSession.killProcess(cmdProcessToKill, false);
                                } catch (IOException e1) {
                                    Activator.traceData(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e1);
                                }
                            } else {
                                ((UNIXProtocol)remoteSession).run("kill " + db2cmdPIDToKill, timeout);
                            }
                        }
                        
                        // unset DB2 environment
                        ((UNIXProtocol)remoteSession).run(UNSET_DB2CLP_CMD, timeout);
                        if (db2NodeSet) {
                            ((UNIXProtocol)remoteSession).run(UNSET_DB2NODE_CMD, timeout);
                        }
                        if (clientLocale != null) {
                            ((UNIXProtocol)remoteSession).run(UNSET_DB2LANG_CMD, timeout);
                        }
                }
            }
            else {
                // On UNIX only LANG (when a locale exists) and DB2NODE are unset; the variables
                // sourced from db2profile are not touched here.
                if (clientLocale != null) {
                    ((UNIXProtocol)remoteSession).run(UNSET_LANG_CMD, timeout);
                }
                ((UNIXProtocol)remoteSession).run(UNSET_DB2NODE_CMD, timeout);
            }
        }
        catch (ConnectException e) {
            Activator.traceData(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
        }
        catch (FileNotFoundException e) {
            Activator.traceData(CLASS_TRACE_NAME, CLEANDB2ENV_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
        }
        finally {
            // whether we succeeded or failed, just make sure we unset these flags.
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
     * Sets DB2NODE for serverPartition unless it is -1, and returns db2NodeSet, which for -1 is
     * whatever it already was. For example, partition 3 on a shell runs export DB2NODE=3. A
     * nonzero return code throws RemoteExecutorRuntimeException with the command, code, stderr and
     * stdout and leaves db2NodeSet false; a null output counts as success. On WindowsProtocol the
     * value goes through setEnv.
     */
    private boolean setDB2NODE(int serverPartition, int timeout) {
        ProgramOutput output = null;
        Activator.traceEntry(CLASS_TRACE_NAME, SETDB2NODE_METHOD_TRACE_NAME, new Integer(serverPartition), new Integer(timeout));
        
        try {
            if (-1 != serverPartition) {
                if (remoteSession instanceof WindowsProtocol) {
                    ((WindowsProtocol)remoteSession).setEnv(DB2NODE_ENV_VAR, String.valueOf(serverPartition));
                }
                else {
                    utilBuffer.setLength(0);
                    utilBuffer.append(EXPORT_DB2NODE_CMD).append(serverPartition);
                    output = ((UNIXProtocol)remoteSession).run(utilBuffer.toString(), timeout);
                    if (output != null && output.getReturnCode() != 0) {
                        String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                        RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                        msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                        ex.setLocalizedMessage(msg);
                        Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2NODE_METHOD_TRACE_NAME, ex);
                        throw ex;
                    }
                }
                
                db2NodeSet = true;
            }
        }
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2NODE_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        finally {
            Activator.traceExit(CLASS_TRACE_NAME, SETDB2NODE_METHOD_TRACE_NAME, new Boolean(db2NodeSet));
        }
        
        return db2NodeSet;
    }
    
    
    /**
     * Clears DB2NODE only when db2NodeSet is true. A failing unset is only traced, and the finally
     * block clears the flag even when a ConnectException is rethrown as a runtime exception.
     */
    private void unsetDB2NODE(int timeout) {
        ProgramOutput output = null;
        Activator.traceEntry(CLASS_TRACE_NAME, UNSETDB2NODE_METHOD_TRACE_NAME, new Integer(timeout));
        
        try {
            if (db2NodeSet) {
                if (remoteSession instanceof WindowsProtocol) {
                    ((WindowsProtocol)remoteSession).setEnv(DB2NODE_ENV_VAR, "");
                }
                else {
                    output = ((UNIXProtocol)remoteSession).run(UNSET_DB2NODE_CMD, timeout);
                    if (output != null && output.getReturnCode() != 0) {
                        Activator.traceData(CLASS_TRACE_NAME, UNSETDB2NODE_METHOD_TRACE_NAME, CMD_FAILURE_TRACE_MSG, output.getCommandLine(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim());
                    }
                }
            }
        }
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, UNSETDB2NODE_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        finally {
            db2NodeSet = false;
            Activator.traceExit(CLASS_TRACE_NAME, UNSETDB2NODE_METHOD_TRACE_NAME, new Boolean(db2NodeSet));
        }
    }

    
    /**
     * Native Windows setup. It tries db2radmin -I; on failure it looks for a copy at version 9.7
     * or later, puts its BIN and FUNCTION folders first on PATH and retries. On success, DB2CLP
     * and PATH come from the daemon's two output lines. Otherwise, on a remote host only, it finds
     * the copy owning the instance, sets PATH to it and starts db2cmd in the background, using
     * **pid** as DB2CLP; a local Windows target without a daemon is rejected as unsupported.
     */
    private void setDB2EnvWinNative(WindowsProtocol winP, int timeout) throws RemoteExecutorInputException {
        String clpDaemonPid = null;
        String pathEnvVar = null;
        
        Activator.traceEntry(CLASS_TRACE_NAME, SETDB2ENVWIN_METHOD_TRACE_NAME, winP, new Integer(timeout));
        
        String[] clpDaemonOutput = null;
        
        try {
            clpDaemonOutput = startWinCLPDaemon(timeout, true);
            if (clpDaemonOutput == null) {
                // Look for a 9.7 or later copy and retry starting the CLP daemon with its paths
                String cobraInstallPath = findCobraInstallPath(timeout, null, true);
                if (cobraInstallPath != null) {
                    // Put the copy's BIN and FUNCTION directories on PATH
                    utilBuffer.setLength(0);
                    // Example: install path C:\SQLLIB gives
                    // C:\SQLLIB\BIN;C:\SQLLIB\FUNCTION;%PATH%. setEnv must come before the retry
                    // because startWinCLPDaemon overwrites utilBuffer.
                    utilBuffer.append(cobraInstallPath).append("\\BIN;").append(cobraInstallPath).append("\\FUNCTION;").append("%").append(PATH_ENV_VAR).append("%");
                    winP.setEnv(PATH_ENV_VAR, utilBuffer.toString());
                    
                    // attempt to start clp daemon again
                    clpDaemonOutput = startWinCLPDaemon(timeout, true);
                    if (clpDaemonOutput == null) {
                        clpDaemonNotAvailable = true;
                    }
                }
                else {
                    clpDaemonNotAvailable = true;
                }
            }
            
            if (clpDaemonNotAvailable) {
                // On Windows,if the instance belongs to pre-Cobra release, this operation
                // is not supported.
                if (((Object) winP) instanceof LocalWindowsProtocol) {
                    RemoteExecutorInputException ex = new RemoteExecutorInputException(UNSUPPORTED_INSTANCE_MSG);
                    ex.setLocalizedMessage(UNSUPPORTED_INSTANCE_NLS_MSG);
                    Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVWIN_METHOD_TRACE_NAME, ex);
                    throw ex;
                }
                
                // For remote, just figure out appropriate SQLLIB install path.
                String installPath = findDownlevelInstallPath(timeout, null, true);
                // The native route treats a blank path like a missing one and reports an invalid
                // instance; the shell route checks only for null.
                if (installPath == null || installPath.trim().length() <= 0) {
                    RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
                    ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
                    Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVWIN_METHOD_TRACE_NAME, ex);
                    throw ex;
                }
                
                // Same layout as above, for example D:\DB2\BIN;D:\DB2\FUNCTION;%PATH%. It is kept
                // in pathEnvVar because utilBuffer is reused just below for the DB2CLP value.
                utilBuffer.setLength(0);
                utilBuffer.append(installPath).append("\\").append("BIN").append(";");
                utilBuffer.append(installPath).append("\\").append("FUNCTION").append(";");
                utilBuffer.append("%").append(PATH_ENV_VAR).append("%");
                pathEnvVar = utilBuffer.toString();
                winP.setEnv(PATH_ENV_VAR, pathEnvVar);
                
                // we now need to invoke db2cmd in the background and get the corresponding
                // cmd process so we can shut it down at end session time
                startDb2CmdBg(timeout, true);
                utilBuffer.setLength(0);
                // Example: a db2cmd.exe PID of 2468 gives the DB2CLP value **2468**.
                utilBuffer.append("**").append(db2cmdPIDToKill).append("**");
                clpDaemonPid = utilBuffer.toString();
            }
            else {
                // Parse output and get DB2CLP Environment Variables
                String[] db2ClpSplit = clpDaemonOutput[0].split("=");
                String[] pathSplit = clpDaemonOutput[1].split("=");
                clpDaemonPid = db2ClpSplit[1];
                pathEnvVar = pathSplit[1];
            }
            
            // Set DB2INSTANCE variable for the selected instance
            winP.setEnv(DB2INSTANCE_ENV_VAR, dataServerInstanceName);

            // Point DB2CLP at the CLP process and set PATH for the DB2 copy
            winP.setEnv(DB2CLP_ENV_VAR, clpDaemonPid);
            winP.setEnv(PATH_ENV_VAR, pathEnvVar);
        }
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVWIN_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        finally {
            Activator.traceExit(CLASS_TRACE_NAME, SETDB2ENVWIN_METHOD_TRACE_NAME, null);
        }
    }
    
    
    /**
     * Setup for a shell on a Windows host. It follows the native decision path but uses export
     * commands. Under Cygwin it first imports registry variables and converts Windows path lists
     * with cygpath; other shells get Windows-style lists. db2CopySet collects copy names during
     * the 9.7-or-later search and is then used to find the copy owning the instance when no daemon
     * starts. Any export returning a nonzero code throws RemoteExecutorRuntimeException.
     */
    private void setDB2EnvWinSSH(UNIXProtocol unixP, int timeout) throws RemoteExecutorInputException {
        ProgramOutput output = null;
        
        String clpPIDStr = null;
        
        // Filled by findCobraInstallPath. findDownlevelInstallPath queries only the copies in this
        // set, so an empty set finds nothing and the instance is reported invalid.
        Set<String> db2CopySet = new HashSet<String>();
        
        Activator.traceEntry(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, unixP, new Integer(timeout));
        
        String[] clpDaemonOutput = null;
        
        try {
            
            if (unixP.getOS().isCYGWIN()) {
                /* for Windows + CYGWIN import the Windows registry environment variables that are not set in the shell */ 
                output = unixP.run(CYGWIN_ENV_SHELL_SCRIPT, timeout);
                // The import's output is traced with the failure template whatever its return
                // code, and a failing import does not stop setup.
                if (output != null) {
                    Activator.traceData(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, CMD_FAILURE_TRACE_MSG, output.getCommandLine(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim());
                }
            }
            
            clpDaemonOutput = startWinCLPDaemon(timeout, false);
            if (clpDaemonOutput == null) {
                // Look for a 9.7 or later copy and retry starting the CLP daemon with its paths
                String installPath = findCobraInstallPath(timeout, db2CopySet, false);
                if (installPath != null) {
                    // Put the copy's BIN and FUNCTION directories on PATH
                    utilBuffer.setLength(0);
                    // Example with C:\SQLLIB: the buffer holds C:\SQLLIB\BIN;C:\SQLLIB\FUNCTION;.
                    // Under Cygwin it becomes cygpath -p "…", and the converted list plus ':' is
                    // prepended. Otherwise the Windows list, ending in ';', is prepended directly,
                    // giving export PATH="…$PATH".
                    utilBuffer.append(installPath).append("\\").append("BIN").append(";");
                    utilBuffer.append(installPath).append("\\").append("FUNCTION").append(";");
                    String pathAppend = null;
                    if (unixP.getOS().isCYGWIN()) {
                        utilBuffer.insert(0, QUOTE).insert(0, CYGPATH_CMD).append(QUOTE);
                        output = unixP.run(utilBuffer.toString(), timeout);
                        if (output != null) {
                            if (output.getReturnCode() != 0) {
                                String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                                RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                                msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                                ex.setLocalizedMessage(msg);
                                Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                                throw ex;
                            }
                            pathAppend = output.getStdout().trim() + ":";
                        }
                    } else {
                        // If not CygWIN, still need to use export
                        pathAppend = utilBuffer.toString();
                    }
                    utilBuffer.setLength(0);
                    utilBuffer.append(EXPORT_PATH_CMD).append(pathAppend).append("$PATH").append("\"");
                    output = unixP.run(utilBuffer.toString(), timeout);
                    if (output != null && output.getReturnCode() != 0) {
                        String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                        RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                        msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                        ex.setLocalizedMessage(msg);
                        Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                        throw ex;
                    }
                    // Retry after the PATH export, as on native Windows; a second failure marks
                    // the daemon unavailable.
                    clpDaemonOutput = startWinCLPDaemon(timeout, false);
                    if (clpDaemonOutput == null) {
                        clpDaemonNotAvailable = true;
                    }
                }
                else {
                    clpDaemonNotAvailable = true;
                }
            }
            
            if (!clpDaemonNotAvailable) {
                // db2radmin prints the DB2CLP setting on its first line and the PATH setting on its second
                clpPIDStr = new StringBuilder("export ").append(clpDaemonOutput[0]).toString();
                // Under Cygwin the daemon's PATH value is converted with cygpath and exported as
                // export PATH="<converted>" without appending $PATH. Other shells export the
                // second daemon line as printed.
                if (unixP.getOS().isCYGWIN()) {
                    String[] pathSplit = clpDaemonOutput[1].split("=");  
                    utilBuffer.setLength(0);
                    utilBuffer.append(CYGPATH_CMD).append(QUOTE).append(pathSplit[1]).append(QUOTE);
                    output = unixP.run(utilBuffer.toString(), timeout);
                    if (output != null) {
                        if (output.getReturnCode() != 0) {
                            String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                            msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                            ex.setLocalizedMessage(msg);
                            Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                            throw ex;
                        }
                        utilBuffer.setLength(0);
                        utilBuffer.append(EXPORT_PATH_CMD).append(output.getStdout().trim()).append("\"");                        
                    }
                }
                else {
                    utilBuffer.setLength(0);
                    utilBuffer.append("export ").append(clpDaemonOutput[1]);
                }
                output = unixP.run(utilBuffer.toString(), timeout);
                if (output != null && output.getReturnCode() != 0) {
                    String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                    RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                    msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                    ex.setLocalizedMessage(msg);
                    Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                    throw ex;
                }
            }
            else {
                // this is CLPDaemon error condition case. Get the installation directory of the Db2 installation.
                String installPath = findDownlevelInstallPath(timeout, db2CopySet, false);
                if (installPath == null) {
                    RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
                    ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
                    Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                    throw ex;
                }
                utilBuffer.setLength(0);
                utilBuffer.append(installPath).append("\\").append("BIN").append(";");
                utilBuffer.append(installPath).append("\\").append("FUNCTION").append(";");                
                if (unixP.getOS().isCYGWIN()) {
                    utilBuffer.insert(0, QUOTE).insert(0, CYGPATH_CMD).append(QUOTE);
                    output = unixP.run(utilBuffer.toString(), timeout);
                    if (output != null) {
                        if (output.getReturnCode() != 0) {
                            String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                            msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                            ex.setLocalizedMessage(msg);
                            Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                            throw ex;
                        }
                        utilBuffer.setLength(0);
                        utilBuffer.append(EXPORT_PATH_CMD).append(output.getStdout().trim()).append(":$PATH").append("\"");
                    }                    
                }
                else {
                    String sqllibPATH = utilBuffer.toString();
                    utilBuffer.setLength(0);
                    utilBuffer.append(EXPORT_PATH_CMD).append(sqllibPATH).append("$PATH").append("\"");
                }
                output = unixP.run(utilBuffer.toString(), timeout);
                if (output != null && output.getReturnCode() != 0) {
                    String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                    RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                    msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                    ex.setLocalizedMessage(msg);
                    Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                    throw ex;
                }

                // Without the CLP daemon, start db2cmd in the background and use its PID for DB2CLP
                startDb2CmdBg(timeout, false);
                utilBuffer.setLength(0);
                utilBuffer.append(EXPORT_DB2CLP_CMD).append("**").append(db2cmdPIDToKill).append("**");
                clpPIDStr = utilBuffer.toString();
            }
            
            // In both branches DB2CLP is exported after PATH, and DB2INSTANCE is exported last.
            output = unixP.run(clpPIDStr, timeout);
            if (output != null && output.getReturnCode() != 0) {
                String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { clpPIDStr, new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { clpPIDStr, new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                ex.setLocalizedMessage(msg);
                Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                throw ex;
            }
            
            // set DB2INSTANCE
            utilBuffer.setLength(0);
            utilBuffer.append(EXPORT_DB2INST_CMD).append(dataServerInstanceName);
            output = unixP.run(utilBuffer.toString(), timeout);
            if (output != null && output.getReturnCode() != 0) {
                String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                ex.setLocalizedMessage(msg);
                Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
                throw ex;
            }
        }
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        finally {
            Activator.traceExit(CLASS_TRACE_NAME, SETDB2ENVSSH_METHOD_TRACE_NAME, null);
        }
    }
    
    
    /**
     * UNIX setup only sources the instance owner's db2profile. No CLP daemon or background process
     * is started, so the non-Windows cleanup branch has nothing to kill.
     */
    private void setDB2EnvUNIX(UNIXProtocol unixP, int timeout) throws RemoteExecutorInputException {
        ProgramOutput output = null;
        
        Activator.traceEntry(CLASS_TRACE_NAME, SETDB2ENVUNIX_METHOD_TRACE_NAME, unixP, new Integer(timeout));
        
        try {                
            // source the instance's db2profile, or report that it is missing
            utilBuffer.setLength(0);
            // Example for db2inst1: [ -f ~db2inst1/sqllib/db2profile ] && .
            // ~db2inst1/sqllib/db2profile || echo 'File does not exist'. The shell expands ~name
            // to that user's home directory, so the instance name must also be a user on the host
            // for the file test to pass.
            utilBuffer.append("[ -f ~").append(dataServerInstanceName).append("/sqllib/db2profile ] && . ~");
            utilBuffer.append(dataServerInstanceName).append("/sqllib/db2profile || echo 'File does not exist'");
            output = unixP.run(utilBuffer.toString(), timeout);
            // The echo makes a missing profile visible even when the shell returns 0. Either a
            // nonzero code or that marker at the start of stdout reports an invalid instance; a
            // null output passes.
            if (output != null && (output.getReturnCode() != 0 || output.getStdout().startsWith("File does not exist"))) {
                RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
                ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
                Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVUNIX_METHOD_TRACE_NAME, ex);
                throw ex;
            }
        }
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, SETDB2ENVUNIX_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        finally {
        	Activator.traceExit(CLASS_TRACE_NAME, SETDB2ENVUNIX_METHOD_TRACE_NAME, null);
        }
    }

    /**
     * Applies clientLocale once the environment exists. The locale goes to BaseProtocol; on a
     * Windows host only an English locale sets DB2LANG (setEnv natively, export through a shell),
     * while a UNIX host gets export LANG=<language> for any language, e.g. fr gives export
     * LANG=fr. The session's conversion charset is then set to the remote charset.
     * FileNotFoundException and UnsupportedEncodingException are traced and ignored.
     */
    private void setRemoteLocaleSettings(int timeout) {
        Activator.traceEntry(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, new Integer(timeout));
        
        try {
            if (clientLocale != null && remoteSession != null) {
                BaseProtocol.setLocale(clientLocale);
                ProgramOutput output = null;
                if (remoteSession instanceof WindowsProtocol) {
                    // pick a default locale if native windows
                    if (clientLocale.getLanguage().equalsIgnoreCase("en")) {
                        ((WindowsProtocol)remoteSession).setEnv(DB2LANG_ENV_VAR, clientLocale.getLanguage());
                    }
                }
                else {
                    if (remoteSession.getOS().isWindows()) {
                        // pick a default locale for SSH win + CLP daemon
                        if (clientLocale.getLanguage().equalsIgnoreCase("en")) {
                            output = ((UNIXProtocol)remoteSession).run(EXPORT_DB2LANG_CMD + clientLocale.getLanguage(), timeout);
                            if (output != null && output.getReturnCode() != 0) {
                                String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { output.getCommandLine(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                                RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                                msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { output.getCommandLine(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                                ex.setLocalizedMessage(msg);
                                Activator.traceThrowing(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, ex);
                                throw ex;
                            }
                        } 
                    }
                    else {
                        output = ((UNIXProtocol)remoteSession).run(EXPORT_LANG_CMD + clientLocale.getLanguage(), timeout);
                        if (output != null && output.getReturnCode() != 0) {
                            String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { output.getCommandLine(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                            msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { output.getCommandLine(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                            ex.setLocalizedMessage(msg);
                            Activator.traceThrowing(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, ex);
                            throw ex;
                        }
                    }
                }
                
                // Runs for every target kind whenever a locale and a session exist, after any
                // language variable has been set.
                remoteSession.setConversionCharset(remoteSession.getRemoteCharset());
            }
        }
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        catch (FileNotFoundException e) {
            Activator.traceData(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
        } catch (UnsupportedEncodingException e) {
            Activator.traceData(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
        }
        finally {
            Activator.traceExit(CLASS_TRACE_NAME, SETREMOTELOCALE_METHOD_TRACE_NAME, null);
        }
    }
    
    /**
     * Fallback used when no CLP daemon runs: it starts db2cmd /w and records its processes for
     * cleanup. Native: exec keeps it running, then the process table is walked from the exec'd PID
     * to a child db2cmd.exe and then to that process's child cmd.exe. Shell: the echoed job PID is
     * mapped under Cygwin to a Windows PID through ps, then a cmd.exe child of that PID is
     * searched for.
     */
    private void startDb2CmdBg(int timeout, boolean isNativeWindows) throws RemoteExecutorInputException {
        ProgramOutput output = null;
        Activator.traceEntry(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, new Integer(timeout), new Boolean(isNativeWindows));
        
        try {
            if (isNativeWindows) {
                WindowsProtocol winP = (WindowsProtocol)remoteSession;
                try {
                    // Run db2cmd /w in the background and get the cmd.exe PID associated with it
                    // NOTE! Don't use winP.run here! That will block and wait for the output. We must
                    // use exec so the db2cmd process keeps running in the background.
                    winBgProcessToKill = winP.exec(DB2CMD_WIN_CMD, false);
                    // Example: exec PID 100, db2cmd.exe 200 with parent 100, cmd.exe 300 with
                    // parent 200. This gives db2CmdProcessToKill 200, cmdProcessToKill 300 and
                    // db2cmdPIDToKill 200. Program names are compared ignoring case, and the first
                    // match wins; the cmd.exe search uses a fresh process list rather than the
                    // first one.
                    int bgStartupPid = ((WindowsRemoteProcess)winBgProcessToKill).getPid();
                    Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Cmd.exe started in background by RXA with PID={0}", new Integer(bgStartupPid));
                    ProcessInfo[] processes = null;
                    try {
                        processes = winP.getProcessInfo(); 
                        for (ProcessInfo proc : processes) {
                            if (proc.getParentID() == bgStartupPid && proc.getProgramName().equalsIgnoreCase("db2cmd.exe")) {
                                // this is the actual db2cmd process.
                                db2CmdProcessToKill = proc;
                                Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Found associated db2cmd process with PID={0}", new Integer(db2CmdProcessToKill.getID()));
                                break;
                            }
                        }
                        
                        // With no db2cmd.exe child found, the instance is reported invalid. A
                        // missing cmd.exe only leaves cmdProcessToKill null, so cleanup falls back
                        // to killing db2cmd.exe.
                        if (db2CmdProcessToKill != null) {
                            processes = winP.getProcessInfo();
                            for (ProcessInfo proc : processes) {
                                if (proc.getParentID() == db2CmdProcessToKill.getID() && proc.getProgramName().equalsIgnoreCase("cmd.exe")) {
                                    // this is the cmd process that we need to kill in endSession()
                                    cmdProcessToKill = proc;
                                    Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Found cmd process with PID={0} started by db2cmd", new Integer(cmdProcessToKill.getID()));
                                    break;
                                }
                            }    
                            db2cmdPIDToKill = db2CmdProcessToKill.getID();
                        }
                        else {
                            // Instance does not exist...
                            RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
                            ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
                            Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
                            throw ex;
                        }
                    } catch (IOException e) {
                        RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(e);
                        Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
                        throw ex;
                    }
                } catch (FileNotFoundException e) {
                    RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG, e);
                    ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
                    Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
                    throw ex;
                } catch (RemoteAccessAuthException e) {
                    RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(e);
                    Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
                    throw ex;
                }
            }
            else {
                // SSH: start db2cmd in the background and echo its PID
                UNIXProtocol unixP = (UNIXProtocol)remoteSession;
                // Example: stdout 5120 sets db2cmdPIDToKill to 5120. A null output or a nonzero
                // code throws a runtime exception; the null case binds only the command into the
                // template.
                output = unixP.run(DB2CMD_SSH_BG_CMD, timeout);
                if (output == null) {
                    String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { DB2CMD_SSH_BG_CMD });
                    RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                    msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { DB2CMD_SSH_BG_CMD });
                    ex.setLocalizedMessage(msg);
                    Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
                    throw ex;
                }
                else if (output.getReturnCode() != 0) {
                    String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { DB2CMD_SSH_BG_CMD, new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                    RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                    msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { DB2CMD_SSH_BG_CMD, new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                    ex.setLocalizedMessage(msg);
                    Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
                    throw ex;
                }
                else {
                    // running the echo gives us back back the PID of the lauched background processs.. i.e. db2cmd
                    db2cmdPIDToKill = Integer.parseInt(output.getStdout().trim());
                    Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Started db2cmd process in background with PID={0}", new Integer(db2cmdPIDToKill));
                }
                // Outside Cygwin, the shell job PID itself is used as the parent when looking for
                // cmd.exe.
                int clpWinPid = db2cmdPIDToKill;
                // now get the Windows PID associated with this cygwin PID so we can find the corresponding cmd process
                // that was started as a result.
                if (unixP.getOS().isCYGWIN()) {
                    output = unixP.run("ps -u " + remoteSession.getUsername() + " | grep db2cmd"); 
                    if (output != null) {
                        if (output.getReturnCode() == 0) {
                            String[] lines = output.getStdout().trim().split("\n");
                            // iterate over them finding matching PID and getting the WPID
                            for (String line : lines) {
                                String[] columns = line.trim().split("\\s+");
                                if (Integer.parseInt(columns[0]) == db2cmdPIDToKill) {
                                    // this indicates that this line is for our launced db2cmd process.
                                    clpWinPid = Integer.parseInt(columns[3]);
                                    Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Corresponding WPID={0}", new Integer(clpWinPid));
                                    break;
                                }
                            }
                        }
                        else {
                            Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, CMD_FAILURE_TRACE_MSG, output.getCommandLine(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim());
                        }
                    }
                }
                // A cmd.exe whose parent is clpWinPid is recorded. IOException, including
                // ConnectException, is only traced here, which leaves cmdProcessToKill null so
                // cleanup falls back to kill with db2cmdPIDToKill.
                try {
                    ProcessInfo[] processes = unixP.getProcessInfo();
                    for (ProcessInfo proc : processes) {
                        if (proc.getParentID() == clpWinPid && proc.getProgramName().equalsIgnoreCase("cmd.exe")) {
                            // this is the cmd process that we need to kill in endSession()
                            cmdProcessToKill = proc;
                            Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, "Found cmd process with PID={0} started by db2cmd", new Integer(cmdProcessToKill.getID()));
                            break;
                        }
                    }
                } catch (IOException e) {
                    Activator.traceData(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
                } 
            }
        }
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        finally {
            Activator.traceExit(CLASS_TRACE_NAME, STARTDB2CMDBG_METHOD_TRACE_NAME, null);
        }
    }
    
    /*
        Starts the CLP daemon with db2radmin -I and returns its output lines,
        or null when the daemon could not be started.
     */
    private String[] startWinCLPDaemon(int timeout, boolean isNativeWindows) throws RemoteExecutorInputException {
        String[] results = null;
        ProgramOutput output = null;
        
        Activator.traceEntry(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, new Integer(timeout), new Boolean(isNativeWindows));
        
        try {
            if (isNativeWindows) {
                // call db2radmin -I
                WindowsProtocol winP = (WindowsProtocol)remoteSession;
                try {
                    utilBuffer.setLength(0);
                    // Native form: cmd /c "db2radmin -I <instance>", e.g. cmd /c "db2radmin -I
                    // DB2". A FileNotFoundException returns null, so the caller goes on to the
                    // 9.7-or-later search.
                    utilBuffer.append("cmd /c ").append(QUOTE).append(DB2RADMIN_INIT_CMD).append(dataServerInstanceName).append(QUOTE);
                    output = winP.run(utilBuffer.toString(), null, timeout, false, false);
                } catch (FileNotFoundException e) {
                    Activator.traceData(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
                    return results;
                }
            }
            else {
                // call db2radmin -I
                UNIXProtocol unixP = (UNIXProtocol)remoteSession;
                // make sure DB2CLP is unset before starting the daemon
                output = unixP.run(UNSET_DB2CLP_CMD, timeout);
                
                // Under MKS a return code of 1 from unset is accepted and only codes above 1
                // throw; other shells accept only 0.
                if (unixP.getOS().isMKS()) {
                    if (output != null && output.getReturnCode() > 1) {
                        String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { UNSET_DB2CLP_CMD, new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                        RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                        msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { UNSET_DB2CLP_CMD, new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                        ex.setLocalizedMessage(msg);
                        Activator.traceThrowing(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, ex);
                        throw ex;
                    }
                }
                else if (output != null && output.getReturnCode() != 0) {
                    String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { UNSET_DB2CLP_CMD, new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                    RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                    msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { UNSET_DB2CLP_CMD, new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                    ex.setLocalizedMessage(msg);
                    Activator.traceThrowing(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, ex);
                    throw ex;
                }
                
                output = unixP.run(DB2RADMIN_INIT_CMD + dataServerInstanceName, timeout);
            }
            
            // Return code 2 throws RemoteExecutorInputException for the instance. Other nonzero
            // codes are traced and give null, which sends callers to the retry or fallback. Code 0
            // gives the trimmed stdout split on newlines, e.g. DB2CLP=X\nPATH=Y becomes [DB2CLP=X,
            // PATH=Y], which callers read as [0] and [1]. A null output also gives null.
            if (output != null) {
                if (output.getReturnCode() == DB2RADMIN_INVALID_INSTANCE_RC) {
                    RemoteExecutorInputException ex = new RemoteExecutorInputException(INVALID_INSTANCE_NAME_MSG);
                    ex.setLocalizedMessage(INVALID_INSTANCE_NAME_NLS_MSG);
                    Activator.traceThrowing(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, ex);
                    throw ex;
                }
                else if (output.getReturnCode() != 0) {
                    Activator.traceData(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, CMD_FAILURE_TRACE_MSG, output.getCommandLine(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim());
                }
                else {
                    results = output.getStdout().trim().split("\n");
                }
            }
        }
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        finally {
            Activator.traceExit(CLASS_TRACE_NAME, STARTWINCLPDAEMON_METHOD_TRACE_NAME, results);
        }

        return results;
    }

    /**
     * Search through the Windows registry keys under SOFTWARE\IBM\DB2\InstalledCopies for a 9.7 or later installation.
     * 
     * @param timeout
     * @param db2CopySet receives the names of the DB2 copies found (remote SSH only)
     * @param isNativeWindows
     * @return the installation path, or null if none was found
     */
    protected String findCobraInstallPath(int timeout, Set<String> db2CopySet, boolean isNativeWindows) {
        
        String installPath = null;
        ProgramOutput output = null;        
        String cobraCopyName = null;
        
        Activator.traceEntry(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, new Integer(timeout), db2CopySet, new Boolean(isNativeWindows));
        
        try {
            // Native: each value name under InstalledCopies is read as a version. It qualifies
            // when it has at least two dot parts and either the major part is 9 with a minor of 7
            // or more, or the major part is above 9: 9.5 fails, 9.7 and 10.1 pass. Its value is
            // the copy name, and that copy's Db2 Path Name is returned if not blank; otherwise the
            // scan continues, and null is returned when nothing fits. db2CopySet is ignored here.
            if (isNativeWindows) {
                // List the version values under SOFTWARE\IBM\DB2\InstalledCopies
                WindowsProtocol winP = (WindowsProtocol)remoteSession;
                String[] versionValues = winP.listRegistryValueNames(DB2_INST_COPIES_REG_KEY);
                for (String version : versionValues) {
                    // parse version and find 9.7 and up
                    String[] splitVersion = version.split("\\.");
                    if (splitVersion.length >= 2 && ((Integer.parseInt(splitVersion[0]) == 9 && Integer.parseInt(splitVersion[1]) >= 7) || Integer.parseInt(splitVersion[0]) > 9)) {
                        cobraCopyName = winP.getRegistryKeyString(DB2_INST_COPIES_REG_KEY + WINDOWS_SEPARATOR + version);
                        if ( cobraCopyName != null ) {
                            // get Installation path of Cobra copy
                            utilBuffer.setLength(0);
                            utilBuffer.append(DB2_INST_COPIES_REG_KEY).append(WINDOWS_SEPARATOR).append(cobraCopyName);
                            utilBuffer.append(WINDOWS_SEPARATOR).append(DB2_PATHNAME_REG_VAL);
                            installPath = winP.getRegistryKeyString(utilBuffer.toString());
                            if (installPath != null && installPath.trim().length() > 0) {
                                return installPath;
                            }
                        }
                    }
                }
            }
            else {
                // Issue reg query "HKEY_LOCAL_MACHINE\SOFTWARE\IBM\DB2\InstalledCopies"
                UNIXProtocol unixP = (UNIXProtocol)remoteSession;
                utilBuffer.setLength(0);                    
                utilBuffer.append(CONSOLE_REG_CMD).append(QUOTE).append(REG_CMD_KEY_ROOT).append(DB2_INST_COPIES_REG_KEY).append(QUOTE);
                // The reg query output must contain the key path at least twice. Text between the
                // first and second occurrence holds the value rows; text from the second onward
                // holds the subkey lines. If either occurrence is missing, RUNTIME_ERROR_MSG_2 is
                // thrown; a null output makes the method return null.
                output = unixP.run(utilBuffer.toString(), timeout);
                if (output != null) {                    
                    // <RegKeyName> REG_SZ <RegValueName>
                    String searchKey = REG_CMD_KEY_ROOT + DB2_INST_COPIES_REG_KEY;
                    String stdOut = output.getStdout();
                    String copyNameSection = null;
                    if (output.getReturnCode() != 0) {
                        String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                        RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                        msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                        ex.setLocalizedMessage(msg);
                        Activator.traceThrowing(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, ex);
                        throw ex;
                    }
                    int firstIndex = stdOut.indexOf(searchKey);
                    if (-1 == firstIndex) {
                        RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(RUNTIME_ERROR_MSG_2);
                        ex.setLocalizedMessage(RUNTIME_ERROR_NLS_MSG_2);
                        Activator.traceThrowing(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, ex);
                        throw ex;
                    }
                    int secondIndex = stdOut.indexOf(searchKey, firstIndex + searchKey.length());
                    if (-1 == secondIndex) {
                        RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(RUNTIME_ERROR_MSG_2);
                        ex.setLocalizedMessage(RUNTIME_ERROR_NLS_MSG_2);
                        Activator.traceThrowing(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, ex);
                        throw ex;
                    }
                    // ok now we have 2 sections: the version values of the key, then its subkeys (the copy names)
                    String firstSection = stdOut.substring(firstIndex + searchKey.length(), secondIndex).trim();
                    copyNameSection = stdOut.substring(secondIndex);                
                    // "<NO NAME>" is joined into one token so each value row splits into exactly
                    // three tokens (name, type, data) and the loop can step by three. Example: 9.5
                    // REG_SZ COPYA 9.7 REG_SZ COPYB adds COPYA and COPYB to db2CopySet and selects
                    // COPYB, the last qualifying row. A <NO_NAME> row has one dot part and is
                    // skipped. db2CopySet must be non-null on this route.
                    String splitLine = firstSection.replace("<NO NAME>", "<NO_NAME>"); 
                    String[] tokens = splitLine.split("\\s+");                
                    for (int i = 0; i < tokens.length; i = i + 3) {
                        String[] splitVersion = tokens[i].split("\\.");
                        if (!db2CopySet.contains(tokens[i + 2])) {
                            db2CopySet.add(tokens[i + 2]);
                        }
                        if (splitVersion.length >= 2 && ((Integer.parseInt(splitVersion[0]) == 9 && Integer.parseInt(splitVersion[1]) >= 7) || Integer.parseInt(splitVersion[0]) > 9)) {
                            cobraCopyName = tokens[i + 2];
                        }
                    }
                    
                    if ( cobraCopyName != null ) {
                        // Get the actual path - now issue reg query HKLM\<cobrakey> /v "Db2 Path Name"
                        utilBuffer.setLength(0);
                        // Queries the InstalledCopies path plus \COPYB with /v "Db2 Path Name".
                        // Everything after the first REG_SZ, trimmed, is taken as the path, so
                        // …REG_SZ C:\SQLLIB gives C:\SQLLIB.
                        utilBuffer.append(CONSOLE_REG_CMD).append(QUOTE).append(REG_CMD_KEY_ROOT).append(DB2_INST_COPIES_REG_KEY).append(WINDOWS_SEPARATOR);
                        utilBuffer.append(cobraCopyName).append(QUOTE).append(CONCOLE_REG_CMD_VAL_FLAG).append(QUOTE).append(DB2_PATHNAME_REG_VAL).append(QUOTE);
                        output = unixP.run(utilBuffer.toString(), timeout);
                        if (output != null) {
                            if (output.getReturnCode() != 0) {
                                String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                                RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                                msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                                ex.setLocalizedMessage(msg);
                                Activator.traceThrowing(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, ex);
                                throw ex;
                            }
                            stdOut = output.getStdout();
                            // <RegKeyName> REG_SZ <RegValueName>
                            int regSzIndex = stdOut.indexOf("REG_SZ");
                            installPath = stdOut.substring(regSzIndex + 6).trim();
                            return installPath;
                        }
                    }
                    else {
                        // No qualifying copy: each subkey line is cut after the length of the key
                        // path plus a backslash and added to db2CopySet, so
                        // …\InstalledCopies\COPYA becomes COPYA. Returning null makes the caller
                        // mark the daemon unavailable.
                        String[] copyKeyNames = copyNameSection.split("\\s+");
                        for (String copyKeyName : copyKeyNames) {
                            // strip the key prefix to get the copy name
                            String copyName = copyKeyName.substring((searchKey + WINDOWS_SEPARATOR).length());                                
                            if (!db2CopySet.contains(copyName)) {
                                db2CopySet.add(copyName);
                            }
                        }
                        // failed to find a Cobra installation on a remote system. Get out now as the value is at this point null.
                        return installPath;
                    }
                }
            }
        }
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        finally {
            Activator.traceExit(CLASS_TRACE_NAME, FINDCOBRAINSTALLPATH_METHOD_TRACE_NAME, installPath);
        }
        
        return installPath;
    }
    
    
    /**
     * Finds the copy whose PROFILES subkey lists the instance and returns that copy's Db2 Path
     * Name, or null. The native route reads the registry directly and compares names ignoring
     * case. The shell route runs reg query on <copy>\PROFILES\<instance> for each name in
     * db2CopySet and treats return code 0 as found. db2CopySet is a HashSet, so the order in which
     * copies are tried is unspecified, and the first hit wins.
     */
    private String findDownlevelInstallPath(int timeout, Set<String> db2CopySet, boolean isNativeWindows) {

        String installPath = null;
        ProgramOutput output = null;
        
        Activator.traceEntry(CLASS_TRACE_NAME, FINDDOWNLEVELINSTALLPATH_METHOD_TRACE_NAME, new Integer(timeout), db2CopySet, new Boolean(isNativeWindows));
        
        try {
            if (isNativeWindows) {
                // get 1st level subkeys and look for PROFILES/<instance>
                WindowsProtocol winP = (WindowsProtocol)remoteSession;
                String[] copyNames = winP.listRegistrySubkeys(DB2_INST_COPIES_REG_KEY);
                boolean instanceFound = false;
                for (String copyName : copyNames) {
                    utilBuffer.setLength(0);
                    utilBuffer.append(DB2_INST_COPIES_REG_KEY).append(WINDOWS_SEPARATOR).append(copyName);
                    utilBuffer.append(WINDOWS_SEPARATOR).append(DB2_PROFILES_REG_SUBKEY);
                    String[] instanceNames = winP.listRegistrySubkeys(utilBuffer.toString());
                    for (String instanceName : instanceNames) {
                        if (instanceName.equalsIgnoreCase(this.dataServerInstanceName)) {
                            instanceFound = true;
                            utilBuffer.setLength(0);
                            utilBuffer.append(DB2_INST_COPIES_REG_KEY).append(WINDOWS_SEPARATOR).append(copyName);
                            utilBuffer.append(WINDOWS_SEPARATOR).append(DB2_PATHNAME_REG_VAL);
                            installPath = winP.getRegistryKeyString(utilBuffer.toString());
                            break;
                        }
                    }
                    
                    // A match ends the outer loop even when the path value read is null, in which
                    // case null is returned.
                    if (instanceFound)  return installPath;
                }
            }
            else {
                UNIXProtocol unixP = (UNIXProtocol)remoteSession;
                // Need to find which Copy Name the instance belongs to before moving to step 2. Issue reg cmd on <regkeyname>\PROFILES\<data server instance name>                
                String foundCopy = null;
                for (String copyName : db2CopySet) {
                    utilBuffer.setLength(0);                    
                    utilBuffer.append(CONSOLE_REG_CMD).append(QUOTE).append(REG_CMD_KEY_ROOT).append(DB2_INST_COPIES_REG_KEY);
                    utilBuffer.append(WINDOWS_SEPARATOR).append(copyName).append(WINDOWS_SEPARATOR).append(DB2_PROFILES_REG_SUBKEY);
                    utilBuffer.append(WINDOWS_SEPARATOR).append(this.dataServerInstanceName).append(QUOTE);
                    // Example: instance DB2 and copy COPYA query the InstalledCopies path plus
                    // \COPYA\PROFILES\DB2. A nonzero code just moves on to the next copy.
                    output = unixP.run(utilBuffer.toString(), timeout);
                    if (output != null && output.getReturnCode() == 0) {
                        foundCopy = copyName;
                        break;
                    }
                }
                
                // once we get here we know if we have a Copy Name for the instance
                if (foundCopy != null) {                    
                    utilBuffer.setLength(0);
                    utilBuffer.append(CONSOLE_REG_CMD).append(QUOTE).append(REG_CMD_KEY_ROOT).append(DB2_INST_COPIES_REG_KEY).append(WINDOWS_SEPARATOR);
                    utilBuffer.append(foundCopy).append(QUOTE).append(CONCOLE_REG_CMD_VAL_FLAG).append(QUOTE).append(DB2_PATHNAME_REG_VAL).append(QUOTE);
                    // The path is read and parsed as in findCobraInstallPath. Here a nonzero code
                    // throws, because the copy is already known to own the instance.
                    output = unixP.run(utilBuffer.toString(), timeout);
                    if (output != null) {
                        if (output.getReturnCode() != 0) {
                            String msg = NLS.bind(RUNTIME_ERROR_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(msg);
                            msg = NLS.bind(RUNTIME_ERROR_NLS_MSG_1, new Object[] { utilBuffer.toString(), new Integer(output.getReturnCode()), output.getStderr().trim(), output.getStdout().trim() });
                            ex.setLocalizedMessage(msg);
                            Activator.traceThrowing(CLASS_TRACE_NAME, FINDDOWNLEVELINSTALLPATH_METHOD_TRACE_NAME, ex);
                            throw ex;
                        }
                        String stdOut = output.getStdout();
                        // <RegKeyName> REG_SZ <RegValueName>
                        int regSzIndex = stdOut.indexOf("REG_SZ");
                        installPath = stdOut.substring(regSzIndex + 6).trim();
                    }
                }
            }
            
            return installPath;
        }
        catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, FINDDOWNLEVELINSTALLPATH_METHOD_TRACE_NAME, ex);
            throw ex;
        }
        finally {
            Activator.traceExit(CLASS_TRACE_NAME, FINDDOWNLEVELINSTALLPATH_METHOD_TRACE_NAME, installPath);
        }
    }
    
    /**
     * True for a WindowsProtocol or LocalWindowsProtocol session, decided from the object's class
     * alone without contacting the host.
     */
    protected boolean isTargetWindowsNative() {
        return (remoteSession != null && ((remoteSession instanceof WindowsProtocol) || (remoteSession instanceof LocalWindowsProtocol))); 
    }   
    
    /**
     * True for LocalWindowsProtocol, or for LocalUNIXProtocol on a Windows OS. getOS is called
     * first for any non-null session, so a ConnectException becomes RemoteExecutorRuntimeException
     * whatever the protocol kind.
     */
    protected boolean isTargetWindowsLocal() {
        boolean isWindows = false;
        try {
            isWindows = remoteSession != null ? remoteSession.getOS().isWindows() : false;
            return (remoteSession != null && ((remoteSession instanceof LocalWindowsProtocol) || ((remoteSession instanceof LocalUNIXProtocol) && isWindows)));
        } catch (ConnectException e) {
            RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(COMM_RUNTIME_ERROR_MSG, e);
            ex.setLocalizedMessage(COMM_RUNTIME_ERROR_NLS_MSG);
            Activator.traceThrowing(CLASS_TRACE_NAME, "isTargetWindowsLocal", ex);
            throw ex;
        }
    }
    
    /**
     * Returns a fixed legal notice string; nothing in this class calls it.
     */
    public static String copyright() { 
        return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
               "\u00ef\u00bf\u00bd Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$ 
               "US Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
               " restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    } 
    
    /**
     * Classifies the target. It opens the session when it is closed and ends it afterwards. A
     * Windows host is split by shell: Cygwin, MKS, another UNIX-like shell, or a plain Windows
     * session. Linux is tested before the generic UNIX check, and REMOTE_OS_UNKNOWN is returned
     * when there is no session object or nothing matches.
     */
    public OS_TYPE getRemoteOsType() {
        OS_TYPE remoteOs = OS_TYPE.REMOTE_OS_UNKNOWN;
        boolean isNeedSessionClose = false;
        Activator.traceEntry(CLASS_TRACE_NAME, GETREMOTEOSTYPE_METHOD_TRACE_NAME);
        try {
            if (remoteSession != null) {
                if (!remoteSession.inSession()) {
                    beginSession();
                    isNeedSessionClose = true;
                }
                
                if (remoteSession.getOS().isWindows()) {
                    if (remoteSession.getOS().isCYGWIN()) {
                        remoteOs = OS_TYPE.REMOTE_OS_WINDOWS_SSH_CYGWIN;
                    }
                    else if (remoteSession.getOS().isMKS()) {
                        remoteOs = OS_TYPE.REMOTE_OS_WINDOWS_SSH_MKS;
                    }
                    else if (remoteSession.getOS().isUNIX()) {
                        remoteOs = OS_TYPE.REMOTE_OS_WINDOWS_SSH_UNKNOWN;
                    }
                    else {
                        remoteOs = OS_TYPE.REMOTE_OS_WINDOWS;
                    }
                }
                else if (remoteSession.getOS().isLinux()) {
                    remoteOs = OS_TYPE.REMOTE_OS_LINUX;
                }
                else if (remoteSession.getOS().isUNIX()) {
                    remoteOs = OS_TYPE.REMOTE_OS_UNIX;
                }
                
                if (isNeedSessionClose) {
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
        
        Activator.traceExit(CLASS_TRACE_NAME, GETREMOTEOSTYPE_METHOD_TRACE_NAME, remoteOs);

        return remoteOs;
    }
}
