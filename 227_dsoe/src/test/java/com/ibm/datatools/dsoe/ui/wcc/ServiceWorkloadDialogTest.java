/*
 * Opens a service workload dialog without blocking, over an editor subclass that returns a
 * tutorial workload and a tutorial subsystem, fills three text fields and fires Generate.
 * Beforehand it clears the preference plug-in's static instance and creates an anonymous one whose
 * store sets the output folder to a JUnit temporary directory. Afterwards it reads the file list
 * and the remove button by reflection. It checks the four generated names and that a selected
 * generated file cannot be removed.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.ui.workload.manage.ServiceWorkloadDialog;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The workload editor's Service Workload dialog on a tutorial workload (under Xvfb): Generate lists the service
 * files of the demo run, which the user cannot remove from the list.
 */
class ServiceWorkloadDialogTest {

	/**
	 * JUnit creates a new temporary folder for each test and deletes it afterwards; here it is the
	 * output folder.
	 */
	@TempDir
	Path output;

	/**
	 * Reads a private dialog field by name; a renamed field throws NoSuchFieldException and fails
	 * the test.
	 */
	private static Object field(ServiceWorkloadDialog dialog, String name) throws Exception {
		Field field = ServiceWorkloadDialog.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(dialog);
	}

	@Test
	void generateListsTheTutorialWorkloadsServiceFiles() throws Exception {
		UnstartedWorkbench.install();
		// the preference texts are read with no plug-in instance (one made here has no bundle to read them from)
		Field plugin = PrefUIPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		// The field is static, so this null lasts for the rest of the run in this class loader
		// unless it is set again.
		plugin.set(null, null);
		final PreferenceStore store = new PreferenceStore();
		// the folder the service files were last written to
		store.setValue("SS_FILES_PATH", output.toString());
		// The only change in this anonymous subclass is getPreferenceStore, which returns the
		// store holding the output folder.
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		final TutorialWorkload workload = new TutorialWorkload();
		workload.setName("W1");
		final Subsystem tutorial = new Subsystem();
		tutorial.setTutorial(true);
		// The editor subclass returns the tutorial workload and subsystem from its two getters.
		WCCEditor editor = new WCCEditor() {
			public Workload getCurrentWorkload() {
				return workload;
			}

			public Subsystem getCurrentSubsystem() {
				return tutorial;
			}
		};

		Shell shell = new Shell(Display.getDefault());
		ServiceWorkloadDialog dialog = new ServiceWorkloadDialog(shell, editor);
		// Without blocking, open() returns at once, so the test can set fields and fire events on
		// the open dialog.
		dialog.setBlockOnOpen(false);
		try {
			dialog.open();
			((Text) field(dialog, "pmr1")).setText("12345");
			((Text) field(dialog, "pmr2")).setText("678");
			((Text) field(dialog, "pmr3")).setText("901");
			List<Button> buttons = new ArrayList<Button>();
			TestControls.find(dialog.getShell(), Button.class, buttons);
			// The button is found by its label; get() throws NoSuchElementException if no button
			// carries the Generate text.
			Button generate = buttons.stream().filter(b -> OSCUIMessages.SERVICESQL_GEN_GENREPORT.equals(b.getText()))
					.findFirst().get();
			generate.notifyListeners(SWT.Selection, new Event());

			org.eclipse.swt.widgets.List files = (org.eclipse.swt.widgets.List) field(dialog, "fileList");
			assertEquals(4, files.getItemCount());
			// The prefix joins the folder with '/', so the match holds only where that is the path
			// separator.
			assertTrue(files.getItem(0).startsWith(output + "/Pli8.D"));
			assertTrue(files.getItem(0).endsWith(".sql"));
			assertTrue(files.getItem(3).endsWith(".ddl"));
			// the generated files are the service's: selected, they cannot be removed
			files.select(0);
			// select() fires no event, so the Selection notification is sent by hand to let the
			// dialog update its remove button.
			files.notifyListeners(SWT.Selection, new Event());
			assertFalse(((Button) field(dialog, "removeButton")).getEnabled());
		} finally {
			// Closes the dialog before disposing its parent shell, even when an assertion fails.
			dialog.close();
			shell.dispose();
		}
	}
}
