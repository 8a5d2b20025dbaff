package com.ibm.datatools.uom.widgets.deploy;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.changeplan.model.GenericChangePlan;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The DDL options page of the deploy wizard, built for a change plan that is not an LUW plan. */
class OptionsForDDLGeneratingWizardPageTest {

	@Test
	void thePageOfAPlanThatIsNotLUWIsShown() throws Exception {
		Display display = Display.getDefault();
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Method allocate = unsafe.getClass().getMethod("allocateInstance", Class.class); //$NON-NLS-1$
		if (AdministratorUIPlugin.getDefault() == null) {
			// the page's title image is looked up in the plug-in's image registry (its constructor needs the running platform)
			Field plugin = AdministratorUIPlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
			plugin.setAccessible(true);
			plugin.set(null, allocate.invoke(unsafe, AdministratorUIPlugin.class));
		}
		// connection details with no values, as the label only prints them
		ConnectionInformationSection.ConnectionDetails details = (ConnectionInformationSection.ConnectionDetails) allocate
				.invoke(unsafe, ConnectionInformationSection.ConnectionDetails.class);
		GenericChangePlan plan = new GenericChangePlan("plan", null, "profile-id"); //$NON-NLS-1$ //$NON-NLS-2$
		OptionsForDDLGeneratingWizardPage page = new OptionsForDDLGeneratingWizardPage(null, "AlterOptionsPage", details, null, plan, //$NON-NLS-1$
				false, false);
		Shell shell = new Shell(display);
		try {
			page.createControl(shell);
			assertNotNull(page.getControl());
		} finally {
			shell.dispose();
		}
	}
}
