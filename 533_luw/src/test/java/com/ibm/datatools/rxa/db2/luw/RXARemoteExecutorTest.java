/*
 * Starts one SSH server for the whole class, on a free local port published in the
 * remoteaccess.ssh.port system property, with shells that open in a temp dir holding an instance
 * profile and a scripted db2 command. Each test drives its own executor: initializeTarget, then
 * optionally setDataServerInstanceName and beginSession, then execute. endSession runs after every
 * test. The factory test instead builds an extension registry from the two plug-ins' plugin.xml
 * files and takes its executor from RemoteExecutorFactory.
 */
package com.ibm.datatools.rxa.db2.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.datatools.cmdexec.RemoteExecutorAuthenticationException;
import com.ibm.datatools.cmdexec.RemoteExecutorConnectionException;
import com.ibm.datatools.cmdexec.RemoteExecutorFactory;
import com.ibm.datatools.cmdexec.RemoteExecutorInputException;

/**
 * Runs the executor against an SSH server on 127.0.0.1 whose shells start in a temp dir. The
 * instance "db2tst9" is no user of this machine, so the shell leaves "~db2tst9" as it is and finds
 * the instance's sqllib in the temp dir: its db2profile exports the instance and puts the stand-in
 * db2 command on the PATH.
 */
class RXARemoteExecutorTest {

    private static final String INSTANCE = "db2tst9";
    private static final String USER = "dbadmin";
    private static final String PASSWORD = "secret";

    /**
     * Shared by every test; started once before them and stopped once after.
     */
    private static SshServer server;

    private RemoteExecutor executor = new RXARemoteExecutor();

    @BeforeAll
    static void startServer(@TempDir Path dir) throws IOException {
        // bin.getParent() is sqllib, so db2profile lands at ~db2tst9/sqllib/db2profile inside the
        // temp dir.
        Path bin = Files.createDirectories(dir.resolve("~" + INSTANCE + "/sqllib/bin"));
        Files.writeString(bin.getParent().resolve("db2profile"),
                "DB2INSTANCE=" + INSTANCE + "; export DB2INSTANCE\n"
                + "PATH=" + bin + ":$PATH; export PATH\n");
        // Arguments containing fail make the script print an SQL message to stdout and db2 failed
        // to stderr, then exit 4; otherwise it echoes the instance, DB2NODE (none when unset) and
        // its arguments, e.g. instance=db2tst9 node=none command=list db directory.
        Path db2 = Files.writeString(bin.resolve("db2"),
                "#!/bin/sh\n"
                + "case \"$*\" in *fail*) echo \"SQL0104N  An unexpected token was found.\"; echo \"db2 failed\" >&2; exit 4;; esac\n"
                + "echo \"instance=$DB2INSTANCE node=${DB2NODE:-none} command=$*\"\n");
        // The shell must be able to execute the script it finds on PATH; setting POSIX permissions
        // throws UnsupportedOperationException on a file system without them.
        Files.setPosixFilePermissions(db2, PosixFilePermissions.fromString("rwxr-xr-x"));

        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(dir.resolve("hostkey.ser")));
        // Only this exact user and password pass, which refusesAWrongPassword relies on.
        server.setPasswordAuthenticator((user, password, session) -> USER.equals(user) && PASSWORD.equals(password));
        // Every shell changes into the temp dir before replacing itself with /bin/sh, so the
        // instance directory is reached from the shell's working dir.
        server.setShellFactory(new ProcessShellFactory("/bin/sh", "/bin/sh", "-c", "cd '" + dir + "' && exec /bin/sh"));
        server.start();
        // Set after start, when the bound port is known; the tests rely on the executor connecting
        // to the port in this property, as reportsAnUnreachableTarget shows.
        System.setProperty("remoteaccess.ssh.port", String.valueOf(server.getPort()));
    }

    @AfterAll
    static void stopServer() throws IOException {
        server.stop(true);
        System.clearProperty("remoteaccess.ssh.port");
    }

    @AfterEach
    void endSession() {
        // Runs even for tests that never called beginSession or whose initializeTarget threw.
        executor.endSession();
    }

    @Test
    void runsOperatingSystemCommandsInOneShell() throws Exception {
        executor.initializeTarget("127.0.0.1", USER, PASSWORD.getBytes());
        assertEquals(RemoteExecutor.OS_TYPE.REMOTE_OS_LINUX, executor.getRemoteOsType());

        executor.beginSession();
        // The export only reaches the next command if both run in the same shell of the session
        // begun above, so hello world proves one shell.
        executor.execute(new RemoteCommand("export GREETING=hello", RemoteCommand.Type.SYS_CMD));
        RemoteCommandOutput output = executor.execute(new RemoteCommand("echo $GREETING world", RemoteCommand.Type.SYS_CMD));

        assertEquals(0, output.getReturnCode());
        assertTrue(output.isSuccessful());
        assertEquals("hello world\n", output.getStdOut());
    }

    @Test
    void runsCommandLineCommandsInTheInstanceEnvironment() throws Exception {
        executor.initializeTarget("127.0.0.1", USER, PASSWORD.getBytes());
        executor.setDataServerInstanceName(INSTANCE);

        RemoteCommandOutput output = executor.execute(new RemoteCommand("list db directory", RemoteCommand.Type.DB2_CLP_CMD));
        assertEquals(0, output.getReturnCode());
        assertEquals("instance=" + INSTANCE + " node=none command=list db directory\n", output.getStdOut());

        // a partition is exported as DB2NODE for the command
        output = executor.execute(new RemoteCommand("get dbm cfg", RemoteCommand.Type.DB2_CLP_CMD), 2, 0);
        assertEquals("instance=" + INSTANCE + " node=2 command=get dbm cfg\n", output.getStdOut());
    }

    /** The calls of RemoteExecManager (668_common) for a Linux host of a DB2 UDB V10.5 profile, the executor found by the plug-ins' registrations. */
    @Test
    void theFactoryGivesTheExecutorOfALinuxHost() throws Exception {
        Object token = new Object();
        // The same token serves as master and user token and must be passed again to
        // addContribution for the registry to accept contributions.
        IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
        for (Class<?> plugin : new Class<?>[] { RemoteExecutorFactory.class, RXARemoteExecutor.class }) {
            String at = plugin.getProtectionDomain().getCodeSource().getLocation().toString();
            // A jar location becomes jar:<location>!/plugin.xml; a directory location gets
            // /plugin.xml with the regex keeping one slash, e.g. file:/x/classes and
            // file:/x/classes/ both give file:/x/classes/plugin.xml.
            try (InputStream in = new URL(at.endsWith(".jar") ? "jar:" + at + "!/plugin.xml" : at.replaceFirst("/?$", "/plugin.xml")).openStream()) {
                registry.addContribution(in, ContributorFactorySimple.createContributor(plugin.getPackageName()), false, null, null, token);
            }
        }
        // Makes lookups through the default registry see the two contributions added above.
        RegistryFactory.setDefaultRegistryProvider(() -> registry);

        executor = RemoteExecutorFactory.getInstance().getRemoteExecutor("DB2 UDB", "V10.5", "Linux");
        executor.initializeTarget("127.0.0.1", USER, PASSWORD.getBytes("UTF-8"));
        executor.setDataServerInstanceName(INSTANCE);
        executor.setContinueOnFailure(true);
        executor.beginSession();
        // The list form returns one output per command, so index 0 belongs to the only command.
        List<RemoteCommandOutput> outputs = executor.execute(List.of(new RemoteCommand("list db directory", RemoteCommand.Type.DB2_CLP_CMD)));

        assertEquals("instance=" + INSTANCE + " node=none command=list db directory\n", outputs.get(0).getStdOut());
    }

    @Test
    void givesBackTheReturnCodeOfAFailingCommand() throws Exception {
        executor.initializeTarget("127.0.0.1", USER, PASSWORD.getBytes());
        executor.setDataServerInstanceName(INSTANCE);
        executor.beginSession();

        RemoteCommandOutput clp = executor.execute(new RemoteCommand("select fail from t", RemoteCommand.Type.DB2_CLP_CMD));
        // 4 is the script's exit code for arguments containing fail.
        assertEquals(4, clp.getReturnCode());
        assertFalse(clp.isSuccessful());
        assertFalse(clp.hasWarning());
        assertTrue(clp.getStdOut().startsWith("SQL0104N"));
        assertEquals("db2 failed\n", clp.getStdErr());

        RemoteCommandOutput os = executor.execute(new RemoteCommand("ls /no/such/dir", RemoteCommand.Type.SYS_CMD));
        // Only a positive code is checked, since ls exit codes for a missing path differ between
        // systems.
        assertTrue(os.getReturnCode() > 0);
        assertFalse(os.isSuccessful());
        assertFalse(os.getStdErr().isEmpty());
    }

    @Test
    void refusesAWrongPassword() {
        assertThrows(RemoteExecutorAuthenticationException.class,
                () -> executor.initializeTarget("127.0.0.1", USER, "wrong".getBytes()));
    }

    @Test
    void refusesAnInstanceWithoutProfile() throws Exception {
        executor.initializeTarget("127.0.0.1", USER, PASSWORD.getBytes());
        executor.setDataServerInstanceName("nosuchinst");

        // No ~nosuchinst/sqllib/db2profile exists in the temp dir, so a CLP command for that
        // instance must fail with an input error.
        assertThrows(RemoteExecutorInputException.class,
                () -> executor.execute(new RemoteCommand("list db directory", RemoteCommand.Type.DB2_CLP_CMD)));
    }

    @Test
    void reportsAnUnreachableTarget() throws Exception {
        String port = System.getProperty("remoteaccess.ssh.port");
        // Binding port 0 finds a free port; closing the socket at the end of the try leaves
        // nothing listening there, so the connection is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("remoteaccess.ssh.port", String.valueOf(free.getLocalPort()));
        }
        try {
            assertThrows(RemoteExecutorConnectionException.class,
                    () -> executor.initializeTarget("127.0.0.1", USER, PASSWORD.getBytes()));
        } finally {
            // Restores the server's port so later tests in the class still reach it.
            System.setProperty("remoteaccess.ssh.port", port);
        }
    }
}
