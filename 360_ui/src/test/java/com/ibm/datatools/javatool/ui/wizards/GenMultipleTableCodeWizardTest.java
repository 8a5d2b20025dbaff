package com.ibm.datatools.javatool.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.javatool.ui.generate.GenCodeData;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.junit.jupiter.api.Test;

/**
 * Code generation for several tables (Xvfb): a statement chosen or dropped on the defaults page reaches the
 * generation data of every table that was not customized for it, and of no other.
 */
class GenMultipleTableCodeWizardTest {

	/** The workbench the pages ask for their help: one not started, as the pages only set help IDs. */
	private static void workbench() throws Exception {
		if (PlatformUI.isWorkbenchRunning())
			return;
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Field instance = Workbench.class.getDeclaredField("instance"); //$NON-NLS-1$
		instance.setAccessible(true);
		if (instance.get(null) == null)
			instance.set(null, unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Workbench.class)); //$NON-NLS-1$
	}

	private static void click(Button box, boolean selected) {
		box.setSelection(selected);
		box.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void statementsChosenForAllTablesReachTheTablesNotCustomized() throws Exception {
		workbench();
		Shell shell = new Shell(Display.getDefault());
		GenMultipleTableCodeWizard wizard = new GenMultipleTableCodeWizard(new ArrayList<>(), null);
		wizard.addPages();
		GenMultipleTableDefaultWizardPage page = (GenMultipleTableDefaultWizardPage) wizard.getPages()[0];
		page.defaultBeanData = new GenCodeData();
		GenCodeData plain = new GenCodeData();
		GenCodeData customized = new GenCodeData();
		customized.setMergeByObjectChanged(true);
		wizard.getBeanDataList().add(plain);
		wizard.getBeanDataList().add(customized);

		try {
			GenTableCodeSQLPage sqlPage = page.genTableCodeSQLPage();
			sqlPage.setBeanData(page.defaultBeanData);
			sqlPage.createControl(shell);

			click(sqlPage.someSQL, true);
			click(sqlPage.mergeByObject, true);
			assertTrue(page.defaultBeanData.isMergeByObject());
			assertTrue(plain.isMergeByObject());
			assertFalse(customized.isMergeByObject());

			click(sqlPage.deleteByParameters, true);
			assertTrue(plain.isDeleteByParameters());
			assertTrue(customized.isDeleteByParameters());
			click(sqlPage.deleteByParameters, false);
			assertFalse(plain.isDeleteByParameters());
			assertFalse(customized.isDeleteByParameters());
		} finally {
			shell.dispose();
		}
	}
}
