package com.ibm.datatools.aqt.project.wizards;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The question when an imported mart exists in the project already: add it as a copy or overwrite the existing
 * mart.
 */
class CopyMartDialogTest {

	/** The import wizard that asks, made without its pages (they need the workbench). */
	private static ImportMartWizard importWizard() throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		return (ImportMartWizard) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, ImportMartWizard.class); //$NON-NLS-1$
	}

	@Test
	void okWithNeitherOptionChosenAddsTheMartAsACopy() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			ImportMartWizard wizard = importWizard();
			CopyMartDialog dialog = new CopyMartDialog(shell, List.of(new File("ORDERMART.xml")), wizard); //$NON-NLS-1$
			dialog.create();
			dialog.buttonPressed(IDialogConstants.OK_ID);
			Field copy = ImportMartWizard.class.getDeclaredField("copy"); //$NON-NLS-1$
			copy.setAccessible(true);
			assertTrue(copy.getBoolean(wizard));
		} finally {
			shell.dispose();
		}
	}
}
