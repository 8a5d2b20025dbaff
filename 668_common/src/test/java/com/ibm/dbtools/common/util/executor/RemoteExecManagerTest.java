package com.ibm.dbtools.common.util.executor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.cmdexec.RemoteCommand;

/**
 * Runs commands of a database on this machine with a stand-in db2 command that the build puts on the PATH of the test
 * JVM (directory standin.bin).
 */
class RemoteExecManagerTest {

	private final Path db2 = Paths.get(System.getProperty("standin.bin"), "db2");

	@BeforeEach
	void writeDb2() throws IOException {
		Files.createDirectories(db2.getParent());
		Files.writeString(db2, "#!/bin/sh\n"
				+ "case \"$*\" in\n"
				+ "  quit) echo \"DB20000I  The QUIT command completed successfully.\";;\n"
				+ "  *fail*) echo \"SQL0104N  An unexpected token was found.\"; exit 4;;\n"
				+ "  *) echo \"command=$*\";;\n"
				+ "esac\n");
		Files.setPosixFilePermissions(db2, PosixFilePermissions.fromString("rwxr-xr-x"));
	}

	/** The commands of a database on this machine run with the local command line processor, their outputs in order. */
	@Test
	void runsTheCommandsOfALocalDatabase() {
		RemoteExecManager manager = new RemoteExecManager("localhost", "dbuser", "pw", "db2inst1", "DB2 UDB", "V9.7", "Linux", true);

		RemoteCmdResultList results = manager.finish(manager.executeCommand(Arrays.asList(
				new RemoteCommand("db2 list db directory", RemoteCommand.Type.DB2_CLP_CMD),
				new RemoteCommand("db2 select fail from t", RemoteCommand.Type.DB2_CLP_CMD))));
		manager.endSession();

		assertEquals(2, results.size());
		assertEquals("command=list db directory", results.getResult(0).getStdOut().trim());
		assertTrue(results.getResult(0).isSuccessful());
		assertEquals(4, results.getResult(1).getReturnCode());
		assertFalse(results.getResult(1).isSuccessful());
	}

	/** A machine without the command line processor can't run them: finish reports it. */
	@Test
	void failsWithoutACommandLineProcessor() throws IOException {
		Files.delete(db2);
		RemoteExecManager manager = new RemoteExecManager("127.0.0.1", "dbuser", "pw", "db2inst1", "DB2 UDB", "V9.7", "Linux", true);

		RemoteCmdResultList pending = manager.executeCommand(Arrays.asList(new RemoteCommand("db2 list db directory", RemoteCommand.Type.DB2_CLP_CMD)));

		assertThrows(IllegalStateException.class, () -> manager.finish(pending));
	}
}
