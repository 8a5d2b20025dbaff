package com.ibm.datatools.dsoe.ui.tunesql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Comparing the access plans of the packages of two collections (under Xvfb): the target
 * collection takes only the characters of a name, a condition needs two different collections,
 * and the report can be asked for once a condition is listed.
 */
class AccessPlanCompareDialogTest {

	private static Object field(Object target, String name) throws Exception {
		Field field = AccessPlanCompareDialog.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	@Test
	void aConditionNeedsTwoCollections() throws Exception {
		UnstartedWorkbench.install();
		Shell shell = new Shell(Display.getDefault());
		AccessPlanCompareDialog dialog = new AccessPlanCompareDialog(shell, "SYSADM", "SYSADM");
		try {
			dialog.create();
			Text source = (Text) field(dialog, "sourceCollName");
			Text target = (Text) field(dialog, "targetCollName");
			Button add = (Button) field(dialog, "addCollection");

			// a name keeps only the characters of a name
			target.setText("COLL-2");
			assertEquals("", target.getText());
			target.setText("COLL_2");
			assertEquals("COLL_2", target.getText());

			source.setText("COLL_2");
			assertFalse(add.getEnabled());
			source.setText("COLL1");
			assertTrue(add.getEnabled());
			add.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());

			List<Button> buttons = new ArrayList<Button>();
			TestControls.find(dialog.getShell(), Button.class, buttons);
			Button report = null;
			for (Button b : buttons)
				if (OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_GENERATE_REPORT.equals(b.getText()))
					report = b;
			assertTrue(report.getEnabled());
			assertEquals("COLL1", dialog.getCondisionList().get(0).getSourceCollName());
			assertEquals("COLL_2", dialog.getCondisionList().get(0).getTargetCollName());
		} finally {
			dialog.close();
			shell.dispose();
		}
	}
}
