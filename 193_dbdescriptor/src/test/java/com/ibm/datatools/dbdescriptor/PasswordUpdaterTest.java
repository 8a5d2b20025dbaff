/*
 * Runs PasswordUpdater in two ways. The first test calls main in-process with only a password,
 * capturing standard output, and checks that the printed text decodes back to the input. The
 * second starts a child JVM with -db and -userid, with its working directory set to a temporary
 * folder so that the relative descriptor name resolves there. It then reads the rewritten
 * descriptor back through DBDescriptorManager.
 */
package com.ibm.datatools.dbdescriptor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.common.util.Encoder;
import com.ibm.datatools.dbdescriptor.util.DBDescriptorManager;

class PasswordUpdaterTest {

	@Test
	void withoutDescriptorThePasswordIsPrintedEncoded() {
		// The original stream is restored in finally, so later tests print normally even when main
		// throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			PasswordUpdater.main(new String[] { "s3cret" });
		} finally {
			System.setOut(out);
		}
		String printed = buf.toString().trim();
		assertTrue(printed.startsWith("encoded:"));
		// Decoding returns the original text, so the output is a reversible encoding, not a hash.
		assertEquals("s3cret", Encoder.decode(printed));
	}

	/** PasswordUpdater -db as on the command line, the descriptor named relative to the working directory. */
	@Test
	void descriptorGetsTheEncodedPasswordAndUser(@TempDir Path dir) throws Exception {
		File desc = dir.resolve("sales.xml").toFile();
		Files.write(desc.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<database conName=\"SALES\" url=\"jdbc:db2://dbhost:50000/SALES\" dbName=\"SALES\">"
				+ "<property key=\"user\" value=\"old\"/></database>").getBytes(StandardCharsets.UTF_8));

		// A separate process is used because the descriptor name is relative to the working
		// directory, which the running JVM cannot change. It reuses this JVM's java executable and
		// classpath.
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), PasswordUpdater.class.getName(),
				"n3w pwd", "-db", "sales.xml", "-userid", "alice").directory(dir.toFile()).inheritIO().start();
		// Exit code 0 means the update ran without an error.
		assertEquals(0, p.waitFor());

		String text = new String(Files.readAllBytes(desc.toPath()), StandardCharsets.UTF_8);
		assertFalse(text.contains("n3w pwd"));
		assertTrue(text.contains("encoded:"));

		DBDescriptorManager mgr = DBDescriptorManager.getSingleton();
		mgr.setDBDescriptorPath(dir.toString());
		mgr.initializeDBDescriptors();
		// The folder holds only sales.xml, so the first descriptor is the one just rewritten.
		Object again = mgr.getDBDescriptorIterator().next();
		assertEquals("n3w pwd", mgr.getPassword(again));
		assertEquals("alice", mgr.getUserName(again));
	}
}
