/*
 * Runs LocalCLPExecutor against a shell script named db2 that each test writes into the directory
 * given by standin.bin. The script answers according to its arguments, which lets the tests check
 * return codes, output and the authorization added to CONNECT. They also check that a program not
 * found fails, that stderr output of a finished command prints nothing, and that a missing db2
 * makes initializeTarget fail.
 */
package com.ibm.datatools.cmdexec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the local executor with a stand-in db2 command that the build puts on the PATH of the test
 * JVM (directory standin.bin); each test writes the command anew.
 */
class LocalCLPExecutorTest {

    /**
     * If standin.bin is not set, getProperty gives null and Paths.get throws a
     * NullPointerException while the test instance is built.
     */
    private final Path db2 = Paths.get(System.getProperty("standin.bin"), "db2");

    /**
     * JUnit creates a new test instance for each test, so each test gets a new executor with no
     * authorization set.
     */
    private final LocalCLPExecutor executor = new LocalCLPExecutor();

    @BeforeEach
    void writeDb2() throws IOException {
        Files.createDirectories(db2.getParent());
        // The script matches all its arguments joined by spaces. "quit" prints the DB20000I line.
        // Anything containing "fail" prints SQL0104N and exits 4. Anything containing "errors"
        // writes 1 to 10000 to stderr, 48,894 bytes. Anything else echoes, so "list db directory"
        // gives "command=list db directory".
        Files.writeString(db2, "#!/bin/sh\n"
                + "case \"$*\" in\n"
                + "  quit) echo \"DB20000I  The QUIT command completed successfully.\";;\n"
                + "  *fail*) echo \"SQL0104N  An unexpected token was found.\"; exit 4;;\n"
                + "  *errors*) seq 1 10000 >&2;;\n"
                + "  *) echo \"command=$*\";;\n"
                + "esac\n");
        // The file must be executable for the executor to run it as db2.
        Files.setPosixFilePermissions(db2, PosixFilePermissions.fromString("rwxr-xr-x"));
    }

    @Test
    void runsACommandLineCommandOnThisMachine() throws Exception {
        executor.initializeTarget("localhost", null, null);

        RemoteCommandOutput output = executor.execute(new RemoteCommand("db2 list db directory", RemoteCommand.Type.DB2_CLP_CMD));

        assertEquals(0, output.getReturnCode());
        assertTrue(output.isSuccessful());
        assertEquals("command=list db directory", output.getStdOut().trim());
    }

    @Test
    void givesBackTheReturnCodeOfAFailingCommand() throws Exception {
        executor.initializeTarget("localhost", null, null);

        // The arguments contain "fail", so the script exits 4, which becomes the return code and
        // marks the output unsuccessful.
        RemoteCommandOutput output = executor.execute(new RemoteCommand("db2 select fail from t", RemoteCommand.Type.DB2_CLP_CMD));

        assertEquals(4, output.getReturnCode());
        assertFalse(output.isSuccessful());
    }

    @Test
    void addsTheAuthorizationToAConnectStatement() throws Exception {
        executor.initializeTarget("localhost", null, null);
        executor.setDBAuthorizationID("dbuser");
        executor.setDBAuthorizationPassword("pw");

        List<RemoteCommandOutput> outputs = executor.execute(Arrays.asList(
                new RemoteCommand("db2 -v connect to sample", RemoteCommand.Type.DB2_CLP_CMD),
                new RemoteCommand("db2 -v list tables", RemoteCommand.Type.DB2_CLP_CMD)));

        assertEquals(2, outputs.size());
        // A CONNECT that names no user gets USER and USING with the set ID and password appended;
        // the next command is passed through unchanged.
        assertEquals("command=-v connect to sample USER dbuser USING pw", outputs.get(0).getStdOut().trim());
        assertEquals("command=-v list tables", outputs.get(1).getStdOut().trim());
    }

    @Test
    void keepsTheAuthorizationThatAConnectStatementGives() throws Exception {
        executor.initializeTarget("localhost", null, null);
        executor.setDBAuthorizationID("dbuser");
        executor.setDBAuthorizationPassword("pw");

        List<RemoteCommandOutput> outputs = executor.execute(Arrays.asList(
                new RemoteCommand("db2 -v connect to sample user app using secret", RemoteCommand.Type.DB2_CLP_CMD)));

        // A CONNECT that already names a user is passed on as written, without the set
        // authorization.
        assertEquals("command=-v connect to sample user app using secret", outputs.get(0).getStdOut().trim());
    }

    @Test
    void failsACommandWhoseProgramIsNotFound() throws Exception {
        executor.initializeTarget("localhost", null, null);

        // No db2start program is written into the directory, so running it fails with a connection
        // exception.
        assertThrows(RemoteExecutorConnectionException.class, () -> executor.execute(Arrays.asList(
                new RemoteCommand("db2start MEMBER 1", RemoteCommand.Type.DB2_CLP_CMD))));
    }

    @Test
    void reportsNoClosedErrorStreamOfAFinishedCommand() throws Exception {
        executor.initializeTarget("localhost", null, null);
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        PrintStream stderr = System.err;
        // Standard output is silenced and standard error captured, so anything the executor prints
        // while reading the command's streams can be checked.
        System.setOut(new PrintStream(new ByteArrayOutputStream()));
        System.setErr(new PrintStream(err, true));
        try {
            executor.execute(new RemoteCommand("db2 errors", RemoteCommand.Type.DB2_CLP_CMD));
            // Waits so that any stream reading still running after execute returns has time to
            // print before the streams are restored.
            Thread.sleep(1000);
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }

        assertEquals("", err.toString());
    }

    @Test
    void refusesAMachineWithoutCommandLineProcessor() throws Exception {
        // With the script deleted, initializeTarget throws.
        Files.delete(db2);

        assertThrows(RemoteExecutorConnectionException.class, () -> executor.initializeTarget("localhost", null, null));
    }
}
