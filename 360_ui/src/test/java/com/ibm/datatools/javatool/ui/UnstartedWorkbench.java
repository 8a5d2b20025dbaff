package com.ibm.datatools.javatool.ui;

import java.lang.reflect.Field;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;

/**
 * For the part's UI tests: the workbench the pages ask for their help, one not started, as the pages only set help
 * IDs on it (its singleton filled with an instance no constructor ran for).
 */
public final class UnstartedWorkbench {

	private UnstartedWorkbench() {
	}

	/** Puts an unstarted workbench in place unless one runs. */
	public static void install() throws Exception {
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
}
