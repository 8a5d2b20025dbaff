package com.ibm.datatools.dsws.tooling.ui.wizards.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A web service exported as an archive: its files zipped under their paths relative to the service folder, each
 * once, and the files zipped removed when asked.
 */
class ZipFilesTest {

	@TempDir
	Path dir;

	@Test
	void serviceFilesZippedRelativeToTheirFolder() throws Exception {
		Path service = Files.createDirectories(dir.resolve("Orders/.metadata")); //$NON-NLS-1$
		Path config = Files.writeString(service.resolve("config.xml"), "<config/>", StandardCharsets.UTF_8); //$NON-NLS-1$ //$NON-NLS-2$
		Path wsdl = Files.writeString(service.resolve("Orders.wsdl"), "<definitions/>", StandardCharsets.UTF_8); //$NON-NLS-1$ //$NON-NLS-2$
		ArrayList<String> files = new ArrayList<String>(Arrays.asList(config.toString(), wsdl.toString(), config.toString()));
		String zip = dir.resolve("Orders.zip").toString(); //$NON-NLS-1$

		assertEquals(3, ZipFiles.zipFiles(files, zip, dir.resolve("Orders").toString(), true)); //$NON-NLS-1$

		List<String> names = new ArrayList<String>();
		try (ZipFile archive = new ZipFile(zip)) {
			for (ZipEntry entry : java.util.Collections.list(archive.entries())) {
				names.add(entry.getName());
			}
			assertEquals("<config/>", new String(archive.getInputStream(archive.getEntry(".metadata" + File.separator + "config.xml")).readAllBytes(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					StandardCharsets.UTF_8));
		}
		assertEquals(Arrays.asList(".metadata" + File.separator + "config.xml", ".metadata" + File.separator + "Orders.wsdl"), names); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertFalse(Files.exists(config));
		assertFalse(Files.exists(wsdl));
	}
}
