package com.ibm.datatools.adm.explorer.db2.luw.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The instance page's Browse lists the DB2 instances of the host as its db2ilist command gives them: here this
 * machine, with stand-in db2 and db2ilist commands on the test's PATH (directory standin.bin).
 */
class InstanceHelperTest {

	private static void command(String name, String script) throws Exception {
		Path file = Paths.get(System.getProperty("standin.bin"), name);
		Files.createDirectories(file.getParent());
		Files.writeString(file, "#!/bin/sh\n" + script);
		Files.setPosixFilePermissions(file, PosixFilePermissions.fromString("rwxr-xr-x"));
	}

	@Test
	void theHostsInstancesAreListed() throws Exception {
		command("db2", "echo \"DB20000I  The $* command completed successfully.\"\n");
		command("db2ilist", "echo db2inst1; echo; echo ' db2inst2 '\n");
		assertEquals(Arrays.asList("db2inst1", "db2inst2"), new InstanceHelper().retrieveInstances(null, "db2inst1", "pw"));
	}
}
