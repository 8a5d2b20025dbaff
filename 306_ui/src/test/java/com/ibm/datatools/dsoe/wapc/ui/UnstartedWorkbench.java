package com.ibm.datatools.dsoe.wapc.ui;

import java.lang.reflect.Field;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.WorkbenchPlugin;

/**
 * For the comparison views' tests (as 227's tests do): a workbench that is not started, for the
 * section help buttons that ask it for their shared image, its display the default one.
 */
public final class UnstartedWorkbench {

	private UnstartedWorkbench() {
	}

	public static void install() throws Exception {
		if (PlatformUI.isWorkbenchRunning())
			return;
		allocate(Workbench.class, "instance");
		allocate(WorkbenchPlugin.class, "inst");
		Field display = Workbench.class.getDeclaredField("display");
		display.setAccessible(true);
		display.set(PlatformUI.getWorkbench(), Display.getDefault());
	}

	/** fills the class's static singleton field, when empty, with an instance no constructor ran for */
	private static void allocate(Class<?> type, String staticField) throws Exception {
		Field field = type.getDeclaredField(staticField);
		field.setAccessible(true);
		if (field.get(null) == null) {
			Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
			unsafeField.setAccessible(true);
			Object unsafe = unsafeField.get(null);
			field.set(null, unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
		}
	}
}
