/*
 * Points the service path at a temporary folder whose properties give a one-hour link life, then
 * makes two output folders whose create.date files hold a time two hours ago and now. Each folder
 * gets a licence record; the manager is started and the test polls until the old folder and its
 * record are gone, then checks the recent one survives.
 */
package com.ibm.datatools.dsoe.tuningservice.web.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.tuningservice.web.servlets.WebVEGeneratorServlet;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The tuning service's output: a generated folder lives as long as the configuration says (its
 * creation time in its date file); the cleaner deletes older ones and forgets their licence record.
 */
class ResourceManagerTest {

	@TempDir
	static Path service;

	private static File folder(File parent, String name, long created) throws Exception {
		File folder = new File(parent, name);
		folder.mkdirs();
		try (FileWriter w = new FileWriter(new File(folder, "create.date"))) {
			w.write(String.valueOf(created));
		}
		return folder;
	}

	@Test
	void agedOutputIsDeletedWithItsLicenceRecord() throws Exception {
		// The path and the properties file are set before the manager is asked for, so it reads
		// them from the temporary folder.
		DSOEConstants.TUNING_SERVICE_PATH = service.toString() + File.separator;
		Files.writeString(service.resolve("tuning_service.properties"), "LINK_LIFE_HOURS=1\n");
		ResourceManager manager = ResourceManager.getInstance();
		File output = new File(manager.getOutputResourceFolderPath());
		long now = System.currentTimeMillis();
		// Two hours (2 × 3600000 ms) is past the one-hour life, while a folder made now is not.
		File old = folder(output, "webve/1-1", now - 2 * 3600000L);
		File recent = folder(output, "webve/2-2", now);
		WebVEGeneratorServlet.addLicenceInfo("webve/1-1/");
		WebVEGeneratorServlet.addLicenceInfo("webve/2-2/");

		manager.start();
		try {
			// Polls at most 400 times 50 ms, about 20 seconds, for the cleaner to act.
			for (int i = 0; i < 400 && (old.exists() || WebVEGeneratorServlet.existLicenseInfo("webve/1-1/")); i++)
				Thread.sleep(50);
			// LINK_LIFE_HOURS=1 becomes 3600000 ms.
			assertEquals(3600000L, manager.getDuration());
			assertFalse(old.exists());
			assertTrue(recent.exists());
			assertFalse(WebVEGeneratorServlet.existLicenseInfo("webve/1-1/"));
			assertTrue(WebVEGeneratorServlet.existLicenseInfo("webve/2-2/"));
		} finally {
			// Stopped in finally so the cleaner stops even when an assertion fails.
			manager.stop();
		}
	}
}
