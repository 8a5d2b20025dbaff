package com.ibm.datatools.dsoe.ui;

import java.lang.reflect.Field;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;

/**
 * For the part's UI tests: a workbench that is not started, for screens that only set help IDs on it or ask it for
 * shared images (its singleton fields filled with instances no constructor ran for).
 */
public final class UnstartedWorkbench {

	private UnstartedWorkbench() {
	}

	/** Puts an unstarted workbench in place unless one runs. */
	public static void install() throws Exception {
		if (!PlatformUI.isWorkbenchRunning())
			allocate(Workbench.class, "instance");
	}

	/** Puts an unstarted workbench in place, its display the default one (for jobs that hand work to the UI thread). */
	public static void installOnDisplay() throws Exception {
		Display display = Display.getDefault();
		install();
		Field field = Workbench.class.getDeclaredField("display");
		field.setAccessible(true);
		field.set(PlatformUI.getWorkbench(), display);
	}

	/** Fills the class's static singleton field, when empty, with an instance no constructor ran for. */
	public static void allocate(Class<?> type, String staticField) throws Exception {
		Field field = type.getDeclaredField(staticField);
		field.setAccessible(true);
		if (field.get(null) == null)
			field.set(null, unconstructed(type));
	}

	/** An instance of the class that no constructor ran for (its fields as the test sets them). */
	public static <T> T unconstructed(Class<T> type) throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
	}
}
