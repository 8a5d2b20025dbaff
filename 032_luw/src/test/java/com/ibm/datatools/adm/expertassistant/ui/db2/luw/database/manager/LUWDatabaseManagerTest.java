package com.ibm.datatools.adm.expertassistant.ui.db2.luw.database.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;

/**
 * The DB2 LUW database manager runs a command on the instance's host with its login (the wizard checks the login
 * with "echo"): with no host given, on this machine, whose command line processor is a stand-in db2 on the test's
 * PATH (directory standin.bin).
 */
public class LUWDatabaseManagerTest {

	@Test
	public void commandsRunOnTheInstanceHost() throws Exception {
		Path db2 = Paths.get(System.getProperty("standin.bin"), "db2");
		Files.createDirectories(db2.getParent());
		Files.writeString(db2, "#!/bin/sh\necho \"DB20000I  The $* command completed successfully.\"\n");
		Files.setPosixFilePermissions(db2, PosixFilePermissions.fromString("rwxr-xr-x"));

		LUWDatabaseManager manager = new LUWDatabaseManager();
		manager.setOSName("linux-x86");
		RemoteCommandOutput output = manager.executeCommand("echo hello", RemoteCommand.Type.SYS_CMD);
		assertTrue(output.isSuccessful(), output.getStdErr());
		assertEquals("hello", output.getStdOut().trim());

		RemoteCommandOutput failed = manager.executeCommand("exit 3", RemoteCommand.Type.SYS_CMD);
		assertFalse(failed.isSuccessful());
	}
}
