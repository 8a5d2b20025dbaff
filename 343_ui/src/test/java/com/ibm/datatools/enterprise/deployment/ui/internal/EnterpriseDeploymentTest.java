/*
 * Checks that export zips only the files of items chosen in the export information and then cleans
 * up every item, and that the directory-write probe leaves no file behind. A stub item writes one
 * file, containing its own name, under the test's temporary directory when the flag for its kind
 * is set.
 */
package com.ibm.datatools.enterprise.deployment.ui.internal;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.enterprise.deployment.util.AbstractEnterpriseDeploymentItem;
import com.ibm.datatools.enterprise.deployment.util.Util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnterpriseDeploymentTest {

	@TempDir
	Path dir;

	/** Writes one file with the given name when its kind is chosen in the export information. */
	private class Item extends AbstractEnterpriseDeploymentItem {
		final String name;
		final boolean preferences;
		/**
		 * Set by the last export, null while the item was left out; cleanTempFile deletes it.
		 */
		File written;
		boolean cleaned;

		Item(String name, boolean preferences) {
			this.name = name;
			this.preferences = preferences;
		}

		public File[] exportToTempFile(ExportInfo info) {
			if (preferences ? !info.canExportPref() : !info.canExportConn())
				return null;
			try {
				written = Files.writeString(Files.createDirectories(dir.resolve("tmp")).resolve(name), name).toFile();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			return new File[] { written };
		}

		public boolean cleanTempFile() {
			cleaned = true;
			// Reports success when nothing was written, so a left-out item cleans up without
			// error.
			return written == null || written.delete();
		}
	}

	@Test
	void exportZipsTheChosenItemsFilesAndCleansUp() throws Exception {
		Files.createDirectories(dir.resolve("out"));
		ExportInfo info = new ExportInfo();
		info.setExportDirectory(dir.resolve("out").toString());
		info.setExportedFileName("EnterpriseDeployment_" + Util.getTimeStamp() + ".zip");
		info.setCanExportConn(true);
		// Connections are chosen and preferences not, so the zip should hold exactly one entry.
		info.setCanExportPref(false);
		Item connections = new Item("DS_Connections.xml", false);
		Item preferences = new Item("DS_Preferences.epf", true);

		File zip = EnterpriseDeployment.export(info, Arrays.<AbstractEnterpriseDeploymentItem>asList(connections, preferences));

		List<String> names = new ArrayList<String>();
		try (ZipFile z = new ZipFile(zip)) {
			z.stream().forEach(e -> names.add(e.getName()));
		}
		assertEquals(Collections.singletonList("DS_Connections.xml"), names);
		// Cleanup reaches both items, including the one that wrote nothing.
		assertTrue(connections.cleaned && preferences.cleaned);
		assertFalse(connections.written.exists());
	}

	@Test
	void onlyWritableDirectoriesAreTargets() throws Exception {
		assertTrue(Util.isDirectoryWritable(dir.toFile()));
		// createTempFile fails in a directory that does not exist, so the probe reports false.
		assertFalse(Util.isDirectoryWritable(dir.resolve("missing").toFile()));
		// Neither probe leaves a file in the fresh temporary directory, so it is still empty.
		assertEquals(0, dir.toFile().list().length, "the probe file is removed");
	}
}
