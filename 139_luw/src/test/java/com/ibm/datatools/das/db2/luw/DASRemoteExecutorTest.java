package com.ibm.datatools.das.db2.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.datatools.cmdexec.RemoteExecutorRuntimeException;

/**
 * Commands run through the administration server of this machine (the stand-in), with a stand-in db2 command that the
 * build puts on the PATH of the test JVM (directory standin.bin).
 */
class DASRemoteExecutorTest {

	private static DASRemoteExecutor executor() throws Exception {
		DASRemoteExecutor executor = new DASRemoteExecutor();
		executor.initializeTarget("localhost", "db2admin", "pw".getBytes());
		return executor;
	}

	/** A script of command line processor commands runs in one session, in the instance and on the partition asked for. */
	@Test
	void runsCommandLineProcessorScriptInTheInstance() throws Exception {
		Path db2 = Paths.get(System.getProperty("standin.bin"), "db2");
		Files.createDirectories(db2.getParent());
		Files.writeString(db2, "#!/bin/sh\necho \"$DB2INSTANCE/$DB2NODE: $*\"\n");
		Files.setPosixFilePermissions(db2, PosixFilePermissions.fromString("rwxr-xr-x"));
		DASRemoteExecutor executor = executor();
		executor.setDataServerInstanceName("db2inst1");

		List<RemoteCommandOutput> outputs = executor.execute(Arrays.asList(
				new RemoteCommand("ATTACH TO db2inst1", RemoteCommand.Type.DB2_CLP_CMD, 0),
				new RemoteCommand("GET DBM CFG", RemoteCommand.Type.DB2_CLP_CMD, 0)), 2, 0);

		assertEquals(1, outputs.size());
		assertEquals(0, outputs.get(0).getReturnCode());
		assertEquals("db2inst1/2: ATTACH TO db2inst1\ndb2inst1/2: GET DBM CFG\n", outputs.get(0).getStdOut());
	}

	/** A system command runs with the shell; one that fails gives the server's SQL code and its output. */
	@Test
	void runsSystemCommands() throws Exception {
		RemoteExecutor executor = executor();

		RemoteCommandOutput listed = executor.execute(new RemoteCommand("echo listed", RemoteCommand.Type.SYS_CMD, 0));
		RemoteCommandOutput failed = executor.execute(new RemoteCommand("echo no such file; exit 2", RemoteCommand.Type.SYS_CMD, 0));

		assertEquals(0, listed.getReturnCode());
		assertEquals("listed\n", listed.getStdOut());
		assertEquals(-22220, failed.getReturnCode());
		assertTrue(failed.getStdOut().contains("-22220") && failed.getStdOut().contains("no such file"), failed.getStdOut());
	}

	/** The operating system is that of the server that answers; where none answers it is unknown. */
	@Test
	void findsTheRemoteOperatingSystem() throws Exception {
		RemoteExecutor.OS_TYPE expected = System.getProperty("os.name").startsWith("Linux") ? RemoteExecutor.OS_TYPE.REMOTE_OS_LINUX
				: System.getProperty("os.name").startsWith("Windows") ? RemoteExecutor.OS_TYPE.REMOTE_OS_WINDOWS : null;
		DASRemoteExecutor elsewhere = new DASRemoteExecutor();
		elsewhere.initializeTarget("nohost.invalid", "db2admin", "pw".getBytes());

		if (expected != null) {
			assertEquals(expected, executor().getRemoteOsType());
		}
		assertEquals(RemoteExecutor.OS_TYPE.REMOTE_OS_UNKNOWN, elsewhere.getRemoteOsType());
	}

	/** Commands need a target first. */
	@Test
	void refusesToRunWithoutTarget() {
		assertThrows(RemoteExecutorRuntimeException.class,
				() -> new DASRemoteExecutor().execute(new RemoteCommand("echo", RemoteCommand.Type.SYS_CMD, 0)));
	}
}
