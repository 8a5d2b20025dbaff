/*
 * Tests that UIAdminManager.generateUICustomizations copies the customization files of the
 * configured source folder into a target folder and returns how many it copied. An anonymous
 * DatatoolsCommonUIPlugin supplies a fresh in-memory preference store. The store gets its defaults
 * first, then its source-folder preference is pointed at a temporary folder holding one XML file
 * and one text file.
 */
package com.ibm.datatools.administrative.preferences.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
import com.ibm.datatools.common.ui.util.AdministrativePreferences;
import com.ibm.datatools.common.ui.util.UIAdminManager;

/** The page's Generate Customizations: the customization files of the source folder go to the target folder. */
public class GenerateCustomizationsTest {

	@Test
	public void customizationFilesOfTheSourceFolderGoToTheTarget(@TempDir Path dir) throws Exception {
		IPreferenceStore store = new PreferenceStore();
		// The plug-in is never assigned; any effect comes through its constructor.
		new DatatoolsCommonUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// The defaults go in before the source folder is set, so the folder set below takes their
		// place.
		AdministrativePreferences.initializeDefaultPreferences(store);
		Path source = Files.createDirectories(dir.resolve("source"));
		Path target = Files.createDirectories(dir.resolve("target"));
		Files.writeString(source.resolve("views.xml"), "<customization/>");
		Files.writeString(source.resolve("notes.txt"), "not a customization");
		store.setValue(AdministrativePreferences.SOURCE_UICUSTOMIZATION_DIR, source.toString());

		// Only views.xml is expected to count, so the result is 1 and notes.txt is not copied.
		assertEquals(1, UIAdminManager.getSingleton().generateUICustomizations(target.toFile()));
		assertEquals("<customization/>", Files.readString(target.resolve("views.xml")));
		assertFalse(Files.exists(target.resolve("notes.txt")));
	}
}
