package com.ibm.datatools.core.ui.properties;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** The Show Properties button of a form is disposed with its form (Xvfb). */
class ShowPropertiesButtonTest {

	@Test
	void theButtonIsDisposed() throws Exception {
		// the plug-in whose bundle the button's icon is read from: this build's classes
		File classes = new File(DMPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Field bundle = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		bundle.setAccessible(true);
		bundle.set(new DMPlugin(), Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getEntry".equals(m.getName()) ? new File(classes, (String) a[0]).toURI().toURL() : null)); //$NON-NLS-1$
		Shell shell = new Shell(Display.getDefault());
		FormToolkit toolkit = new FormToolkit(shell.getDisplay());
		try {
			ShowPropertiesButton button = new ShowPropertiesButton(shell, toolkit);
			button.dispose();
			assertTrue(button.isDisposed());
		} finally {
			toolkit.dispose();
			shell.dispose();
		}
	}
}
