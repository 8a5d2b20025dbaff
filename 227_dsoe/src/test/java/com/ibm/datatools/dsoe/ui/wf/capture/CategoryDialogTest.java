/*
 * Opens the category dialog on a shell with one proxied category, clears the statement name, and
 * picks the category the way a user would. It then reads the OK button through the protected
 * Dialog.getButton and expects it to stay disabled.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.datatools.dsoe.common.input.Category;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The dialog that adds a statement to a category (under Xvfb): a statement is only added under a
 * name.
 */
class CategoryDialogTest {

	/**
	 * Reads a private field of CategoryDialog by reflection, to reach the name text and the
	 * category combo after create() has built them.
	 */
	private static Object field(Object target, String name) throws Exception {
		Field field = CategoryDialog.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	@Test
	void okStaysOffForAnEmptyNameWhenACategoryIsChosen() throws Exception {
		// The proxy answers getCategoryName with "Reports" and every other method with null.
		Category category = (Category) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Category.class },
				(proxy, method, args) -> "getCategoryName".equals(method.getName()) ? "Reports" : null);
		Shell shell = new Shell(Display.getDefault());
		try {
			CategoryDialog dialog = new CategoryDialog(shell, "Add", new Category[] { category }, "SELECT C1 FROM T1");
			dialog.create();
			((Text) field(dialog, "stmtName")).setText("");
			Combo categories = (Combo) field(dialog, "categoryList");
			categories.select(0);
			// Combo.select does not send a Selection event in SWT, so the event is fired by hand
			// to run the dialog's listener that updates OK.
			categories.notifyListeners(SWT.Selection, new Event());

			// getButton is protected in Dialog, hence the reflective call.
			Method getButton = Dialog.class.getDeclaredMethod("getButton", int.class);
			getButton.setAccessible(true);
			assertFalse(((Button) getButton.invoke(dialog, IDialogConstants.OK_ID)).getEnabled());
		} finally {
			shell.dispose();
		}
	}
}
