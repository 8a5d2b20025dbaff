/*
 * Runs DB2 command-line processor (CLP) commands on the local machine by spawning OS processes and
 * returns their text output and a return code. On Windows each command line is wrapped in db2cmd
 * with instance and DB2CLP settings. Batches there run through a temporary script file, unless a
 * session identifier was obtained by beginSession. Shell snippets echo marker strings that the
 * output reader uses to stop reading and that setErrorLevel turns into return codes 2 or 3.
 * Per-call state (process, output, return code, command buffer) lives in instance fields, so calls
 * must not overlap. initializeTarget must run first because it sets the Runtime used to spawn
 * processes.
 */
package com.ibm.datatools.cmdexec;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.commons.lang.SystemUtils;

@SuppressWarnings("restriction")
public class LocalCLPExecutor implements LocalExecutor {

    /**
     * Followed by the instance name to open a session whose output carries the DB2CLP value; the
     * terminate form closes it in endSession.
     */
    private static final String DB2RADMIN_INITIALIZE_CMD = "db2radmin -I "; //$NON-NLS-1$ 

    private static final String DB2RADMIN_TERMINATE_CMD = "db2radmin -T"; //$NON-NLS-1$ 

    /**
     * MessageFormat templates; {0} becomes the session identifier or the instance name in
     * setDB2EnvVariablesOnWindows.
     */
    private static final String SET_DB2CLP_CMD = "set DB2CLP={0}"; //$NON-NLS-1$ 

    private static final String SET_CLP_PATH_CMD = "set PATH="; //$NON-NLS-1$ 

    private static final String SET_DB2INSTANCE_CMD = "set db2instance={0}"; //$NON-NLS-1$ 

    /**
     * Marker strings echoed by the shell snippets below; readOSProcessOutput stops reading on some
     * of them and setErrorLevel strips them and maps them to return codes.
     */
    private static final String DB2_CLPCMD_FAILED = "DS_EXE_RESULT_FAILED"; //$NON-NLS-1$

    private static final String DB2_CLPCMD_WARNING = "DS_EXE_RESULT_WARNING"; //$NON-NLS-1$

    private static final String END_OF_COMMAND_INDICATOR = "**ENDOFCOMMANDS**"; //$NON-NLS-1$

    private static final String DB2_EXECUTABLE_NOT_FOUND = "DB2_EXE_NOT_FOUND"; //$NON-NLS-1$

    private static final String AMPERSAND = " & "; //$NON-NLS-1$

    private static final String SEMICOLON = "; "; //$NON-NLS-1$

    private static final String DB2 = "db2 quit"; //$NON-NLS-1$

    private static final String DB2CMD = "db2cmd /i "; //$NON-NLS-1$

    private static final String DB2SET_INSTANCE = "db2set DB2INSTANCE"; //$NON-NLS-1$

    /**
     * IF ERRORLEVEL n is true when the level is n or higher, so level 3 or more echoes the failed
     * marker and level 2 echoes the warning marker.
     */
    private static final String DB2CLP_ERROR_LEVEL_WINDOWS = "IF ERRORLEVEL 3 ( echo " + DB2_CLPCMD_FAILED +" ) ELSE ( IF ERRORLEVEL 2 ( echo " + DB2_CLPCMD_WARNING +" ) )"; //$NON-NLS-1$ 
    
    /**
     * Same test, but EXIT after a failure ends the shell so nothing chained after it runs.
     */
    private static final String DB2CLP_ERROR_LEVEL_WINDOWS_EXIT = "IF ERRORLEVEL 3 ( echo " + DB2_CLPCMD_FAILED +" & EXIT ) ELSE ( IF ERRORLEVEL 2 ( echo " + DB2_CLPCMD_WARNING +" ) )"; //$NON-NLS-1$ 
    
    /**
     * Runs bare db2; an error level of 9009 or more echoes the not-found marker, otherwise the end
     * marker, and both branches exit the shell.
     */
    private static final String DB2CLP_CHECK_DB2_CMD_WIN = "db2" + AMPERSAND + "IF ERRORLEVEL 9009 ( ECHO " + DB2_EXECUTABLE_NOT_FOUND //$NON-NLS-1$ 
                                            + " & EXIT  ) ELSE ( ECHO " + END_OF_COMMAND_INDICATOR + " & EXIT )"; //$NON-NLS-1$ //$NON-NLS-2$
    
    private static final String DB2CLP_ERROR_LEVEL_UNIX = " EXITCODE=$?;"  //$NON-NLS-1$
                                                            + " if [ $EXITCODE -gt 3 ]; then echo "+DB2_CLPCMD_FAILED+"; " //$NON-NLS-1$ //$NON-NLS-2$
                                                            + "elif [ $EXITCODE -eq 2 ]; then echo "+DB2_CLPCMD_WARNING+"; fi";     //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Written after each statement in the Windows script file and passed to -td, so the CLP splits
     * the file on this terminator.
     */
    private static final String OBSCURE_CLP_STMTTERM = "~!"; //$NON-NLS-1$
    
    private static final String CLP_COMMENTS_REGEX = "(?m)(?:--.*$)|(?:/\\*(?:[^*]|(?:\\*+[^*/]))*\\*+/)";  //$NON-NLS-1$

    /**
     * false gives the CLP -s flag in the Windows batch path, true gives +s.
     */
    private boolean continueOnFailure = false;

    private String dataServerInstanceName = null;

    /**
     * Chains shell commands on one line; set to & or ; by initializeTarget so each command runs
     * whatever the previous one returned.
     */
    private String statementSeparator = AMPERSAND;

    /**
     * Shared by several private methods that append to it; callers clear it with setLength(0)
     * before composing a new command.
     */
    private StringBuffer utilBuffer = new StringBuffer(); //command line being composed
    private StringBuffer clpBuffer  = new StringBuffer(); //statements written to the CLP script file
    /**
     * Empty until initDB2EnvOnWindows parses one, null if that run returned no output; an empty or
     * null value sends Windows batches through the script-file path.
     */
    private String sessionIdentifier = ""; //$NON-NLS-1$
    private String setDB2CLP = null;
    private String setPATH = null;
    /**
     * Set from the process exit code, then possibly overwritten with 2 or 3 by setErrorLevel.
     */
    private int returnCode = 0;
    private String exeOutput = null;
    /**
     * Holds the process most recently started by either execute method; endSession destroys it.
     */
    private Process OSProcess = null;
    private Runtime rt = null;
    private String authID = null;
    private String authPassword = null;
    
    private static final String CLASS_TRACE_NAME = LocalCLPExecutor.class.getName();
    private static final String EXECUTE_METHOD_TRACE_NAME = "execute"; //$NON-NLS-1$

    @Override
    public void initializeTarget(String hostName, String userId, byte[] password)
            throws RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        Activator.traceEntry(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, hostName, userId);
        // Must be assigned before the availability check below, since the private execute calls
        // rt.exec.
        rt = Runtime.getRuntime();
        if (getRemoteOsType() == OS_TYPE.REMOTE_OS_WINDOWS)
        {
            // & runs the next command regardless of the result of the previous one
            statementSeparator = AMPERSAND;
        }
        else
        {
            // ; is executed independent of the success or failure of the previous command
            statementSeparator = SEMICOLON;
        }
        // isDB2CLPAvailableOnLocal returns false on any exception, so every failure there surfaces
        // as this connection exception.
        if (!isDB2CLPAvailableOnLocal()) {
            throw new RemoteExecutorConnectionException(
                    "Unable to find DB2 Client installation. Please make sure the path is set correctly and the service is started"); //$NON-NLS-1$
        }
        Activator.traceExit(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, hostName);

    }

    @Override
    public OS_TYPE getRemoteOsType() {

        // Linux is tested before the generic Unix flag because commons-lang also sets IS_OS_UNIX
        // on Linux.
        if (SystemUtils.IS_OS_WINDOWS) {
            return OS_TYPE.REMOTE_OS_WINDOWS;
        }

        if (SystemUtils.IS_OS_LINUX) {
            return OS_TYPE.REMOTE_OS_LINUX;
        }

        if (SystemUtils.IS_OS_UNIX) {
            return OS_TYPE.REMOTE_OS_UNIX;
        }

        return OS_TYPE.REMOTE_OS_UNKNOWN;
    }

    @Override
    public boolean isDB2CLPAvailableOnLocal() {

        String output = null;

        try {
            // The private execute returns null on failure, so replace throws and the catch below
            // returns false.
            if (getRemoteOsType() == OS_TYPE.REMOTE_OS_WINDOWS) {
                output = execute(DB2CLP_CHECK_DB2_CMD_WIN);
                output = output.replace(END_OF_COMMAND_INDICATOR, ""); //$NON-NLS-1$
                return !(output.toUpperCase().contains(DB2_EXECUTABLE_NOT_FOUND));
            }
            else
            {
                output = execute(DB2);
                // On non-Windows hosts success is judged only by the CLP's completion text for db2
                // quit, compared case-insensitively.
                return (output.toLowerCase().contains("command completed successfully.")); //$NON-NLS-1$
            }
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * On Windows this runs db2radmin and stores the session identifier and PATH; elsewhere it does
     * nothing.
     */
    @Override
    public void beginSession() throws RemoteExecutorAuthenticationException,
            RemoteExecutorConnectionException {
        initDB2Env();
    }

    @Override
    public void endSession() {
        try {
            // Nothing is done on other platforms or before any process has run.
            if (OSProcess != null && getRemoteOsType() == OS_TYPE.REMOTE_OS_WINDOWS) {
                // do the db2 -T as part of this closeSession
                if (sessionIdentifier != null && !sessionIdentifier.trim().isEmpty()) {
                    // The private execute replaces OSProcess, so the destroy below stops the
                    // process started by this terminate command.
                    execute(setDB2CLP + statementSeparator + DB2RADMIN_TERMINATE_CMD);
                }
                OSProcess.destroy();
            }
        }
        catch (Exception e) {
            // Errors are only traced, so endSession can be called from the failure path of execute
            // without masking the original exception.
            if (Activator.isTraceOn()) 
                Activator.traceData(CLASS_TRACE_NAME, "endSession", "Error closing session", dataServerInstanceName); //$NON-NLS-1$
        }
    }

    @Override
    public RemoteCommandOutput execute(RemoteCommand command) throws RemoteExecutorInputException,
            RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        // -1 and 0 are passed through for partition and timeout; this class does not use them
        // beyond tracing.
        return execute(command, -1, 0);
    }

    @Override
    public RemoteCommandOutput execute(RemoteCommand command, int serverPartition, int timeout)
            throws RemoteExecutorInputException, RemoteExecutorAuthenticationException,
            RemoteExecutorConnectionException {
        Activator.traceEntry(CLASS_TRACE_NAME, "execute", command.getCommandString(), //$NON-NLS-1$
                new Integer(serverPartition), new Integer(timeout));

        // Clears results of an earlier call because both are instance fields.
        exeOutput = null;
        returnCode = 0;

        try {

            // Create CLP OS Process
            if (command != null) {
                // The command string is given to Runtime.exec as-is, without quoting or a shell
                // prefix added here.
                OSProcess = rt.exec(command.getCommandString());
            }
            if (OSProcess == null) {
                throw new RemoteExecutorConnectionException(
                        " Failed to execute command - " + command.getCommandString()); //$NON-NLS-1$
            }

            exeOutput = readOSProcessOutput(OSProcess);
            // Must follow the read, because readOSProcessOutput sets returnCode from the exit code
            // and setErrorLevel then raises it to 2 or 3 when a marker was echoed.
            setErrorLevel();
            // Destroy the process
            OSProcess.destroy();

        }
        catch (Exception ex) {
            // Any failure also ends the session, so the db2radmin session and process are closed
            // before the exception propagates.
            Activator.traceThrowing(CLASS_TRACE_NAME, "execute", ex); //$NON-NLS-1$
            endSession();
            throw new RemoteExecutorConnectionException(
                    " Failed to execute command - " + command.getCommandString()); //$NON-NLS-1$

        }

        Activator.traceExit(CLASS_TRACE_NAME, "execute", exeOutput); //$NON-NLS-1$
        // The error-output slot is null because stderr is copied to standard output by
        // ErrorStreamThread, not captured.
        return new RemoteCommandOutput(command, returnCode, exeOutput, null, false);
    }

    @Override
    public List<RemoteCommandOutput> execute(List<RemoteCommand> commands)
            throws RemoteExecutorInputException, RemoteExecutorAuthenticationException,
            RemoteExecutorConnectionException {
        return execute(commands, -1, 0);
    }

    /**
     * Returns one output for the whole list on the Windows script-file path, and one per command
     * otherwise.
     */
    @Override
    public List<RemoteCommandOutput> execute(List<RemoteCommand> commands, int serverPartition,
            int timeout) throws RemoteExecutorInputException,
            RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        Activator.traceEntry(CLASS_TRACE_NAME, "execute", commands, new Integer(serverPartition), //$NON-NLS-1$
                new Integer(timeout));

        File scriptFile = null;
        List<RemoteCommandOutput> outList = new ArrayList<RemoteCommandOutput>();
        try {
            exeOutput = null;
            
            // This branch builds one command line: an optional first CONNECT run directly, then a
            // script file holding the remaining statements.
            if (getRemoteOsType() == OS_TYPE.REMOTE_OS_WINDOWS &&
                (sessionIdentifier == null || sessionIdentifier.isEmpty())){

                String lineSep = System.getProperty("line.separator"); //$NON-NLS-1$
                String stopOnFailArg = null;
                if (!continueOnFailure)
                    stopOnFailArg = "-s "; //$NON-NLS-1$
                else
                    stopOnFailArg = "+s "; //$NON-NLS-1$
                RemoteCommand script = null;
                // For windows, we have the additional caveat of having to do a -td hack
                // we assume a script or stmt, obtain a temp file and then do a ``-vf <filename>''
                //
                // first check if this is first command and is a connect stmt
                utilBuffer.setLength(0); //clean for reuse
                setDB2EnvVariables();

                // Only the first CONNECT goes on the command line; later ones are written into the
                // script like any other statement.
                Boolean foundFirstConnect = false;
                clpBuffer.setLength(0); //clear for reuse
                for (int i = 0; i < commands.size(); i++) {
                    String cmd = commands.get(i).getCommandString();
                    if (!foundFirstConnect && isDBConnectStmt(cmd))
                    {                    
                        utilBuffer.append("db2 -v "); //$NON-NLS-1$
                        utilBuffer.append(stopOnFailArg);
                        //remove all comments from this connect string
                        utilBuffer.append(cmd.replaceAll(CLP_COMMENTS_REGEX, " ")); //$NON-NLS-1$
                        // Word-boundary checks on lowercased text, so "CONNECT TO sample USER bob"
                        // keeps its own user while "CONNECT TO sample" gets " user " plus the
                        // stored ID.
                        if (!cmd.toLowerCase().matches("(?s).*\\buser\\b.*")) //$NON-NLS-1$
                        {
                            //user stmt is absent, add provided userid
                            utilBuffer.append(" user " + getDBAuthorizationID()); //$NON-NLS-1$
                        }
                        if (!cmd.toLowerCase().matches("(?s).*\\busing\\b.*")) //$NON-NLS-1$
                        {
                            //using stmt is absent, add provided password
                            utilBuffer.append(" using " + getDBAuthorizationPassword()); //$NON-NLS-1$
                        }                        
                        utilBuffer.append(statementSeparator);
                        // The EXIT variant stops the chain if the connect fails, so the script is
                        // not run without a connection.
                        utilBuffer.append(DB2CLP_ERROR_LEVEL_WINDOWS_EXIT);
                        utilBuffer.append(statementSeparator);
                        foundFirstConnect = true;
                    }
                    else {
                        if (cmd.indexOf("--#SET") >= 0) { //$NON-NLS-1$
                            // Turns the directive into a plain -- comment line inside the script.
                            cmd = cmd.replaceAll("--#SET", "-- SET"); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                        clpBuffer.append(cmd);
                        clpBuffer.append(OBSCURE_CLP_STMTTERM);
                        clpBuffer.append(lineSep);
                    }
                }
                
                scriptFile = File.createTempFile("IBMDataStudio", ".clp"); //$NON-NLS-1$
                // The finally block below deletes the file after use; deleteOnExit covers an exit
                // before that point.
                scriptFile.deleteOnExit();
                FileWriter writer = new FileWriter(scriptFile);
                if (writer != null) {
                    writer.write(clpBuffer.toString());
                    writer.close();
                }
                clpBuffer.setLength(0);
                
                // With instance DB2 and no connect the full line reads db2cmd /i set
                // db2instance=DB2 & set DB2CLP=**$$** & db2 -td~! -s -vf <path> & <error check> &
                // EXIT.
                utilBuffer.append("db2 "); //$NON-NLS-1$
                utilBuffer.append("-td");  //$NON-NLS-1$
                utilBuffer.append(OBSCURE_CLP_STMTTERM); 
                utilBuffer.append(" "); //$NON-NLS-1$
                utilBuffer.append(stopOnFailArg);
                utilBuffer.append("-vf "); //$NON-NLS-1$
                utilBuffer.append(scriptFile.getCanonicalPath()); // fully qualified path
                utilBuffer.append(statementSeparator);
                utilBuffer.append(DB2CLP_ERROR_LEVEL_WINDOWS_EXIT);
                utilBuffer.append(statementSeparator);
                utilBuffer.append("EXIT"); //$NON-NLS-1$
                script = new RemoteCommand(utilBuffer.toString(), commands.get(0).getCommandType(), 1, 2);
                utilBuffer.setLength(0); //clear for reuse
                
                // The built command goes through the single-command execute, so its output and
                // return code cover the whole script.
                outList.add(execute(script));
            }
            else
            {
                RemoteCommand script = null;
                // Per-command path for non-Windows hosts and for Windows once a session identifier
                // exists; each command gets its own process.
                for (int i = 0; i < commands.size(); i++) {

                    utilBuffer.setLength(0);//clear for reuse
                    setDB2EnvVariables();
                    utilBuffer.append(commands.get(i).getCommandString());
                    // Here only the absence of the word user is checked, and then USER and USING
                    // are both appended.
                    if (isDBConnectStmt(commands.get(i).getCommandString())
                            && !commands.get(i).getCommandString().toLowerCase().matches("(?s).*\\buser\\b.*")) //$NON-NLS-1$
                    {
                        // append the credentials to the connect statement
                        utilBuffer.append(" USER "+ getDBAuthorizationID()+" USING "+ getDBAuthorizationPassword()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    }
                    
                    // Adds the error check, end marker and EXIT on Windows only; elsewhere the
                    // command runs without them.
                    addDB2CLPErrorHandler();
                    script = new RemoteCommand(utilBuffer.toString(), commands.get(i).getCommandType(), 1, 2);
                    outList.add(execute(script));
                }
            }
        }
        catch (IOException e) {
            // An IOException, such as a failed temp file write, is printed and the list collected
            // so far is returned.
            e.printStackTrace();
        }
        finally
        {
            if (scriptFile != null)
                scriptFile.delete();
        }
        Activator.traceExit(CLASS_TRACE_NAME, "execute", exeOutput); //$NON-NLS-1$
        return outList;
    }

    /**
     * Comments are stripped, then the text is split on whitespace and quotes into at most six
     * tokens. It matches "connect to x" at the start, or at tokens three and four, as in "db2 -v
     * connect to sample" giving [db2, -v, connect, to, sample].
     */
    private boolean isDBConnectStmt(String command) {

        // sanitize command
        // remove all comments first
        String[] result = command.replaceAll(CLP_COMMENTS_REGEX, " ").trim().split("[\\s\"\']+", 6); //$NON-NLS-1$
        if ((result.length > 2 && result[0].equalsIgnoreCase("connect") && result[1]
                .equalsIgnoreCase("to")) || //$NON-NLS-1$ //$NON-NLS-2$
                (result.length > 4 && result[2].equalsIgnoreCase("connect") //$NON-NLS-1$
                        && result[3].equalsIgnoreCase("to"))) //$NON-NLS-1$
            return true;
        else
            return false;
    }

    /**
     * Each marker is removed from the trimmed output. The failed check runs last, so output with
     * both markers ends with returnCode 3; with neither, the exit code from readOSProcessOutput
     * stays.
     */
    private void setErrorLevel() {

        if (exeOutput != null) {
            if (exeOutput.trim().contains(END_OF_COMMAND_INDICATOR))
                exeOutput = exeOutput.trim().replace(END_OF_COMMAND_INDICATOR, ""); //$NON-NLS-1$

            if (exeOutput.trim().contains(DB2_CLPCMD_WARNING)) {
                exeOutput = exeOutput.trim().replace(DB2_CLPCMD_WARNING, ""); //$NON-NLS-1$
                returnCode = 2;
            }
            if (exeOutput.trim().contains(DB2_CLPCMD_FAILED)) {
                exeOutput = exeOutput.trim().replace(DB2_CLPCMD_FAILED, ""); //$NON-NLS-1$
                returnCode = 3;
            }
        }

    }


    private void addDB2CLPErrorHandler() {

        if (getRemoteOsType() == OS_TYPE.REMOTE_OS_WINDOWS) {
            utilBuffer.append(statementSeparator);
            utilBuffer.append(DB2CLP_ERROR_LEVEL_WINDOWS);
            // The end marker is echoed after the error check so the output reader has a line to
            // stop on even when no error was echoed.
            utilBuffer.append(statementSeparator + " echo " + END_OF_COMMAND_INDICATOR); //$NON-NLS-1$
            utilBuffer.append(statementSeparator);
            utilBuffer.append("EXIT"); //$NON-NLS-1$
            
        } 
    }

    private void setDB2EnvVariables() {

        // If operating system is Windows then prepend db2cmd and set DB2 clp variables.
        // Else, it is Unix / Linux, do not have to do anything
        if (getRemoteOsType() == OS_TYPE.REMOTE_OS_WINDOWS) {
            setDB2EnvVariablesOnWindows();
        }
    }

    /**
     * Appends the db2cmd prefix plus instance and DB2CLP settings, each followed by the separator,
     * so the caller's command can be appended directly.
     */
    private void setDB2EnvVariablesOnWindows() {
        String sessionId = sessionIdentifier;
        if (sessionId == null || sessionId.isEmpty())
        {
            // With no session identifier a fixed literal is passed as the DB2CLP value.
            sessionId = "**$$**"; //$NON-NLS-1$
        }
        
        utilBuffer.append(DB2CMD 
                            + MessageFormat.format(SET_DB2INSTANCE_CMD,
                                                    new Object[] { getDataServerInstanceName() })
                            + statementSeparator                            
                            + MessageFormat.format(SET_DB2CLP_CMD, new Object[] { sessionId })
                            + statementSeparator            
                );
    }

    private void initDB2Env() throws RemoteExecutorConnectionException {
        if (getRemoteOsType() == OS_TYPE.REMOTE_OS_WINDOWS) {
            initDB2EnvOnWindows();
        }
    }

    private void initDB2EnvOnWindows() throws RemoteExecutorConnectionException {
        try {
            
            // The inner commands are quoted so db2cmd runs them all in one window and echoes the
            // end marker before exiting.
            String output = execute(DB2CMD + "\"" + DB2RADMIN_INITIALIZE_CMD 
                                    + getDataServerInstanceName() + AMPERSAND 
                                    + "ECHO " + END_OF_COMMAND_INDICATOR + AMPERSAND + "EXIT\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            
            if (output != null) {
                output = output.replace(END_OF_COMMAND_INDICATOR, ""); //$NON-NLS-1$
                // Tokens are the pieces between = signs in the whole output, so a token may hold a
                // value plus the text of the following line.
                StringTokenizer strToken = new StringTokenizer(output, "="); //$NON-NLS-1$
                // use tokenizer to get the session Identifer and the PATH

                while (strToken.hasMoreElements()) {

                    String db2Var = (String) strToken.nextElement();
                    if (db2Var.startsWith("*")) //$NON-NLS-1$
                    {
                        // Takes the first eight characters as the session identifier; a shorter
                        // token throws and the catch below prints it, keeping earlier values.
                        sessionIdentifier = db2Var.substring(0, 8);
                        setDB2CLP = "SET DB2CLP=" + sessionIdentifier; //$NON-NLS-1$
                        utilBuffer.append(setDB2CLP);
                        utilBuffer.append(statementSeparator);
                    }
                    // A token starting with a drive letter and colon, such as D:\..., is taken as
                    // the PATH value.
                    if (db2Var.startsWith("C:") || db2Var.indexOf(":") == 1) //$NON-NLS-1$ //$NON-NLS-2$
                    {

                        setPATH = SET_CLP_PATH_CMD + db2Var;
                        utilBuffer.append(setPATH);
                        utilBuffer.append(statementSeparator);
                    }

                }
            }
            else {
                // we were unable to get session identifier
                if (getRemoteOsType() == OS_TYPE.REMOTE_OS_WINDOWS) sessionIdentifier = null;
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the process cannot be started or read, since exceptions are only traced;
     * callers must handle null output.
     */
    private String execute(String command) {
        String output = null;

        try {

            // Create CLP OS Process
            OSProcess = rt.exec(command);
            if (OSProcess == null) {
                throw new RemoteExecutorConnectionException(
                        " Unable to connect to DB2 Client. The following command was not executed - " //$NON-NLS-1$
                                + command);
            }
            output = readOSProcessOutput(OSProcess);

            // Destroy the process
            OSProcess.destroy();

        }
        catch (Exception ex) {
            Activator.traceThrowing(CLASS_TRACE_NAME, "execute", ex); //$NON-NLS-1$

        }
        return output;
    }

    /**
     * Copies the process's stderr to standard output line by line, so the child does not block on
     * a full error pipe while stdout is read.
     */
    public class ErrorStreamThread implements Runnable {
        
        InputStream errorStream;
        Process process;
        String exeOutput = null;

        public ErrorStreamThread(Process process) {
            this.process = process;
            errorStream = process.getErrorStream();
        }

        @Override
        public void run() {

            try {

                InputStreamReader isr = new InputStreamReader(errorStream);
                BufferedReader br = new BufferedReader(isr);

                String line = null;
                while ((line = br.readLine()) != null) {
                    System.out.println(line); //$NON-NLS-1$
                } // while
            }
            catch (IOException ioe)

            {
                // destroying a finished process closes its stream while it is read
                if (process.isAlive())
                    ioe.printStackTrace();
            }
        }

    }

    /**
     * Reads a stream byte by byte into a buffer and stores the decoded text in the given
     * executor's exeOutput when it stops.
     */
    public class outputStreamReaderThread implements Runnable {

        InputStream outputStream;
        LocalCLPExecutor executor;
        
        public outputStreamReaderThread(InputStream stream, LocalCLPExecutor clpExecutor) {
            outputStream = stream;
            executor = clpExecutor;
        }

        @Override
        public void run() {
            int data;
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try {
                while ((data = outputStream.read()) >= 0) {
                    if (skipCharacter(data))
                        continue;
                    byte b[] = { (byte) data };
                    buf.write(b);

                    // The whole buffer is decoded and uppercased after each byte, so stopping
                    // happens as soon as the text ends with any of the three markers.
                    if (buf.toString().toUpperCase().endsWith(DB2_CLPCMD_FAILED) ||
                            buf.toString().toUpperCase().endsWith(DB2_CLPCMD_WARNING) ||
                                buf.toString().toUpperCase().endsWith(END_OF_COMMAND_INDICATOR)) {
                        outputStream.close();
                        break;
                    }
                }
            }
            catch (IOException exception) {
                exception.printStackTrace();
            }
            // Runs after a read error as well, so the executor gets whatever was read so far.
            executor.exeOutput = buf.toString();
        }
    }

    /**
     * Starts the stderr drainer, then reads stdout line by line until end of stream or a stop
     * marker, and finally waits for the process to set returnCode.
     */
    public String readOSProcessOutput(Process process) {

        exeOutput = null;

        InputStream inputStream = process.getInputStream();

        // Before reading the return value from the stream,
        // start a thread that drains the error stream to standard output
        Thread errorThread = new Thread(new ErrorStreamThread(process));
        errorThread.start();

        String lineSep = System.getProperty("line.separator"); //$NON-NLS-1$
        StringBuilder clpOutput = new StringBuilder(65535);

        try {
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(isr);

            String line = null;
            while ((line = br.readLine()) != null) {
                if (line.length() > 0) {
                    // A leading form feed, which may start a CLP page, is dropped before the line
                    // is stored.
                    if (line.charAt(0) == '\f') {
                        line = line.substring(1);
                    }
                }
                // Leading spaces are kept and the rest is trimmed, so "   SQL0100W  " is stored as
                // "   SQL0100W"; an all-space line becomes empty.
                int firstNonBlank = 0;
                for (int i = 0; i < line.length(); i++) {
                    if (line.charAt(i) != ' ') {
                        firstNonBlank = i;
                        break;
                    }
                }

                if (firstNonBlank > 0) {
                    clpOutput.append(line.substring(0, firstNonBlank));
                    clpOutput.append(
                             line.substring(firstNonBlank).trim());
                } else {
                    clpOutput.append(line.trim());
                }
                
                clpOutput.append(lineSep);
                String tempLine = line.trim();
                // Reading stops on the failed or end marker only; a warning marker alone does not
                // stop it.
                if (tempLine.endsWith(DB2_CLPCMD_FAILED) || 
                       tempLine.endsWith(END_OF_COMMAND_INDICATOR)) {
                    inputStream.close();
                    break;
                }
            }

        }
        catch (IOException exception) {
            exception.printStackTrace();
        } finally {
            exeOutput = clpOutput.toString();
        }
        try {
            // Blocks until the process exits; an interrupt leaves returnCode unchanged.
            returnCode = process.waitFor();
        }
        catch (InterruptedException e) {
        }

        return exeOutput;
    }

    /* Omit form feed character */

    private boolean skipCharacter(int data) {
        // 0x0C is the form feed character.
        return data == 0x0C;
    }

    @Override
    public Locale getClientLocale() {
        return null;
    }

    @Override
    public boolean getContinueOnFailure() {
        return continueOnFailure;
    }

    @Override
    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    @Override
    public String getDataServerInstanceName() {
        return dataServerInstanceName;
    }

    @Override
    public void setClientLocale(Locale locale) {
    }

    @Override
    public void setDataServerInstanceName(String instanceName) {

        // A null name is ignored and leaves the current name in place.
        if (instanceName != null) {
            dataServerInstanceName = instanceName.trim();
            Activator.traceData(CLASS_TRACE_NAME, "setDataServerInstanceName", "Setting instance name to: ", dataServerInstanceName); //$NON-NLS-1$
        }

    }

    /**
     * Runs db2set DB2INSTANCE and stores its trimmed output as the instance name; on any failure
     * the error is printed and the name is unchanged.
     */
    @Override
    public void setDataServerInstanceNameOnLocal() {
        String output = null;
        try {
            if (getRemoteOsType() == OS_TYPE.REMOTE_OS_WINDOWS) {
                // add the echo command to ensure we send an end of command indicator message down
                output = execute(DB2CMD + "\"" + DB2SET_INSTANCE + AMPERSAND + "echo " //$NON-NLS-1$ //$NON-NLS-2$
                                        + END_OF_COMMAND_INDICATOR + "\"" + AMPERSAND + "EXIT"); //$NON-NLS-1$ //$NON-NLS-2$

                output = output.replace(END_OF_COMMAND_INDICATOR, ""); //$NON-NLS-1$
            }
            else {
                output = execute(DB2SET_INSTANCE);
            }

            // Thrown inside the try, so the catch below prints it rather than passing it to the
            // caller.
            if (output == null || output.equals(""))
                throw new RemoteExecutorConnectionException(" Unable to retrieve DB2 instance information. "); //$NON-NLS-1$

            dataServerInstanceName = output.trim();
            Activator.traceData(CLASS_TRACE_NAME, "setDataServerInstanceName", "Setting instance name to: ", dataServerInstanceName); //$NON-NLS-1$
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void setContinueOnFailure(boolean continueOnFail) {

        continueOnFailure = continueOnFail;
    }
    
    @Override
    public void setDBAuthorizationID(String authID)
    {
        this.authID = authID;    
    }
    
    @Override
    public String getDBAuthorizationID()
    {        
        return authID;
    }
    
    @Override
    public void setDBAuthorizationPassword(String authPassword)
    {
        this.authPassword = authPassword;
    }
    
    @Override
    public String getDBAuthorizationPassword()
    {        
        return authPassword;
    }
}
