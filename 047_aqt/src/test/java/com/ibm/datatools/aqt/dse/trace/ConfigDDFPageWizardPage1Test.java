/*
 * Checks that finishing the DDF port wizard with an empty port field returns false, shows an error
 * message on the first page and leaves the model's port at 5000. The plug-in's static instance is
 * swapped for one with in-memory dialog settings while the wizard runs, and then restored. The
 * page's port field is private and is cleared through reflection.
 */
package com.ibm.datatools.aqt.dse.trace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.Activator;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.math.BigInteger;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Finish of the port configuration with a port that is no number keeps the wizard open with a message.
 */
class ConfigDDFPageWizardPage1Test {

	@Test
	void finishWithAClearedPortKeepsTheWizardOpen() throws Exception {
		final IDialogSettings settings = new DialogSettings("test"); //$NON-NLS-1$
		// The static `plugin` field is replaced with a subclass whose dialog settings live in
		// memory. The old value is saved so it can be put back in `finally`.
		Field plugin = Activator.class.getDeclaredField("plugin"); //$NON-NLS-1$
		plugin.setAccessible(true);
		Object old = plugin.get(null);
		plugin.set(null, new Activator() {
			@Override
			public IDialogSettings getDialogSettings() {
				return settings;
			}
		});
		Shell shell = new Shell(Display.getDefault());
		try {
			// A proxy whose `getName` answers DB1 and whose other methods all return null.
			IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> "getName".equals(m.getName()) ? "DB1" : null); //$NON-NLS-1$ //$NON-NLS-2$
			AcceleratorCategory category = new AcceleratorCategory(profile, SQLSchemaFactory.eINSTANCE.createDatabase(),
					StoredProcVersion.V710, false);
			Accelerator accelerator = new Accelerator("ACCEL1", category); //$NON-NLS-1$
			// The starting model has DDF port 5000, secure port 5001 and the DDF port enabled; the
			// test checks that 5000 survives.
			ConfigDDFModel model = new ConfigDDFModel();
			model.setDDFPort(BigInteger.valueOf(5000));
			model.setSecureddfPort(BigInteger.valueOf(5001));
			model.setIsddfportEnabled(true);
			ConfigDDFWizard wizard = new ConfigDDFWizard(model, false, accelerator, false, null, null, null, "DB1"); //$NON-NLS-1$
			// `create()` builds the dialog and its pages' controls, so the page's port field
			// exists before it is read.
			new WizardDialog(shell, wizard).create();
			ConfigDDFPageWizardPage1 page = (ConfigDDFPageWizardPage1) wizard.getPages()[0];
			// The private text field is read by reflection and set to an empty string, which is no
			// number.
			Field portField = ConfigDDFPageWizardPage1.class.getDeclaredField("portField"); //$NON-NLS-1$
			portField.setAccessible(true);
			((Text) portField.get(page)).setText(""); //$NON-NLS-1$

			// The finish is refused, so the dialog stays open.
			assertFalse(wizard.performFinish());
			assertNotNull(page.getErrorMessage());
			// The empty text never reached the model.
			assertEquals(BigInteger.valueOf(5000), model.getDDFPort());
		} finally {
			// The shell is disposed first, and then the plug-in's original instance is restored,
			// also when an assertion fails.
			shell.dispose();
			plugin.set(null, old);
		}
	}
}
