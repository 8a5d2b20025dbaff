/*
 * Tests FileSystemService against a connection profile whose JDBC URL names localhost, so every
 * path the tests pass is a real file under a JUnit temporary folder on this machine. A proxy
 * builds the profile, and each test makes its own service and files, so the tests need no order
 * among them. Between them they expect single and batch copies to land with the same content,
 * listings filtered by suffix or by a case-insensitive regular expression, a top-level folder to
 * be found, a file's size to be read, and a missing source or a null profile to be an error.
 */
package com.ibm.datatools.adm.ui.internal.editor.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The file service of the task assistants on a database of this machine. */
class FileSystemServiceTest {

	/**
	 * JUnit gives each test a fresh temporary directory and deletes it afterwards, so files from
	 * one test never reach another.
	 */
	@TempDir
	Path dir;

	/**
	 * The profile's base properties carry a DB2 URL on localhost port 50000 and the user name of
	 * the operating system account running the tests; the name is "local", and every other method
	 * answers null.
	 */
	private static IConnectionProfile localProfile() {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://localhost:50000/SAMPLE");
		properties.setProperty("org.eclipse.datatools.connectivity.db.username", System.getProperty("user.name"));
		return (IConnectionProfile) Proxy.newProxyInstance(FileSystemServiceTest.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getBaseProperties":
						return properties;
					case "getName":
						return "local";
					// hashCode and equals return primitives, and a proxy handler that returns null
					// for a primitive return type throws NullPointerException, so both are
					// answered here with identity semantics, as Object has them.
					case "hashCode":
						return Integer.valueOf(System.identityHashCode(p));
					case "equals":
						return Boolean.valueOf(p == a[0]);
					default:
						return null;
					}
				});
	}

	@Test
	void copiesAFileAndFindsFilesOnTheDatabasesHost() throws Exception {
		IConnectionProfile profile = localProfile();
		FileSystemService service = new FileSystemService(profile);
		// writeString returns the path it wrote, so script is the file itself; notes.txt is there
		// so the ".sql" listing has a file to leave out.
		Path script = Files.writeString(dir.resolve("backup.sql"), "BACKUP DATABASE SAMPLE;\n");
		Files.writeString(dir.resolve("notes.txt"), "x");

		Path copy = dir.resolve("backup-copy.sql");
		assertTrue(service.copy(script.toString(), copy.toString(), new NullProgressMonitor()));
		assertEquals("BACKUP DATABASE SAMPLE;\n", Files.readString(copy));
		assertTrue(service.exists(profile, copy.toString(), new NullProgressMonitor()));

		// Both scripts are expected as full paths, and notes.txt is expected to be absent; sorting
		// both sides makes the check independent of listing order.
		List<String> scripts = service.getRemoteFiles(profile, dir.toString(), ".sql", new NullProgressMonitor());
		Collections.sort(scripts);
		assertEquals(Arrays.asList(script.toString(), copy.toString()).stream().sorted().toList(), scripts);
		// With CASE_INSENSITIVE, the upper-case pattern "N.*\\.TXT" is expected to match notes.txt
		// and neither script.
		assertEquals(Collections.singletonList(dir.resolve("notes.txt").toString()),
				service.getRemoteFiles(profile, dir.toString(), "N.*\\.TXT", Pattern.CASE_INSENSITIVE, new NullProgressMonitor()));
	}

	@Test
	void findsAFolderAtTheTopOfTheHostsFileSystem() throws Exception {
		IConnectionProfile profile = localProfile();
		FileSystemService service = new FileSystemService(profile);
		// This is the first folder below the file system root, e.g. /tmp for /tmp/junit123/x, or
		// C:\Users for a folder under it on Windows.
		Path top = dir.getRoot().resolve(dir.getName(0));
		assertTrue(service.checkPath(service.getFSSubSystem(profile), top.toString(), new NullProgressMonitor()));
	}

	@Test
	void aMissingSourceIsAnErrorAndNothingIsWritten() throws Exception {
		FileSystemService service = new FileSystemService(localProfile());
		File target = dir.resolve("out.sql").toFile();
		// A missing source is expected to raise FileNotFoundException out of copy, not to return
		// false, and no target file may be left behind.
		assertThrows(java.io.FileNotFoundException.class,
				() -> service.copy(dir.resolve("missing.sql").toString(), target.toString(), new NullProgressMonitor()));
		assertFalse(target.exists());
		// This profile is a second proxy, not equal to the one the service was built with, since
		// proxies compare by identity.
		assertFalse(service.exists(localProfile(), target.toString(), new NullProgressMonitor()));
	}

	@Test
	void aBatchCopiedToAFolderLandsInIt() throws Exception {
		FileSystemService service = new FileSystemService(localProfile());
		Path a = Files.writeString(dir.resolve("a.sql"), "A");
		Path b = Files.writeString(dir.resolve("b.sql"), "B");
		Path out = Files.createDirectory(dir.resolve("out"));
		// The target is an existing folder, so each file is expected inside it under its own name.
		assertTrue(service.copyBatch(Arrays.asList(a.toString(), b.toString()), out.toString(), new NullProgressMonitor()));
		assertEquals("A", Files.readString(out.resolve("a.sql")));
		assertEquals("B", Files.readString(out.resolve("b.sql")));
	}

	@Test
	void aLocalFilesSizeIsRead() throws Exception {
		IConnectionProfile profile = localProfile();
		Path script = Files.writeString(dir.resolve("backup.sql"), "BACKUP");
		// "BACKUP" is six bytes in UTF-8, the charset writeString uses, so the SIZE property is
		// expected as the string "6".
		assertEquals("6", new FileSystemService(profile).getFileProperties(profile, script.toString(), new NullProgressMonitor())
				.get(FileSystemService.PROP_TYPE.SIZE));
	}

	@Test
	void aServiceNeedsAProfile() {
		// The cast picks the constructor overload that takes a profile; a null one is expected to
		// be refused with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> new FileSystemService((IConnectionProfile) null));
	}
}
