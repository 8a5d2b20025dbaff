package com.ibm.dbtools.common.util.das;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.jupiter.api.Test;

/**
 * Requests to the administration server of this machine (the stand-in), with a stand-in db2 command that the build
 * puts on the PATH of the test JVM (directory standin.bin).
 */
class DASManagerTest {

	private final DASManager manager = new DASManager("localhost", "dbuser", "pw");

	/** Command line processor commands run one after the other; the first DB2 message gives the SQL code. */
	@Test
	void runsCommandLineProcessorCommands() throws Exception {
		Path db2 = Paths.get(System.getProperty("standin.bin"), "db2");
		Files.createDirectories(db2.getParent());
		Files.writeString(db2, "#!/bin/sh\n"
				+ "case \"$*\" in\n"
				+ "  BACKUP*) echo \"SQL2036N  The path for the file or device is not valid.\"; exit 4;;\n"
				+ "  *) echo \"DB20000I  The $1 command completed successfully.\";;\n"
				+ "esac\n");
		Files.setPosixFilePermissions(db2, PosixFilePermissions.fromString("rwxr-xr-x"));
		DB2DASCommand command = new DB2DASCommand();
		command.addCommand("ATTACH TO db2inst1");
		command.addCommand("BACKUP DATABASE SALES TO '/no/such/dir'");

		DASResult result = manager.finish(manager.executeDB2Cmd(command));

		assertEquals(4, result.getReturnCode());
		assertEquals(-2036, result.getSqlCode());
		assertEquals("SQL2036N  The path for the file or device is not valid.", result.getSqlMessage());
		assertTrue(result.getOutputData().startsWith("DB20000I  The ATTACH TO db2inst1 command completed successfully."));
	}

	/** A system command that fails is an error of the server that carries its return code. */
	@Test
	void aFailingSystemCommandIsAServerError() throws Exception {
		SysCommand command = new SysCommand();
		command.addCommand("echo unloading");
		command.addCommand("exit 3");

		DASResult pending = manager.executeSysCmd(command);
		DASOperationException failure = assertThrows(DASOperationException.class, () -> manager.finish(pending));

		DASRuntimeException error = assertInstanceOf(DASRuntimeException.class, failure.getCause());
		assertEquals(-22220, error.getSqlCode());
		assertEquals("3", error.getTokens());
		assertEquals("unloading", error.getMessage().trim());
	}

	/** No administration server answers on another machine. */
	@Test
	void anotherMachineRefuses() {
		SysCommand command = new SysCommand();
		command.addCommand("echo hello");
		DASOperationException failure = assertThrows(DASOperationException.class,
				() -> new DASManager("dbhost.invalid", "dbuser", "pw").executeSysCmd(command));
		assertInstanceOf(IOException.class, failure.getCause());
	}
}
