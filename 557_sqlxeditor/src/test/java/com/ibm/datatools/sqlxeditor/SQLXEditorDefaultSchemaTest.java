package com.ibm.datatools.sqlxeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.internal.editors.text.EditorsPlugin;
import org.junit.jupiter.api.Test;

/** The default schema of a script's profile, whose tables content assist offers with nothing typed before the word. */
class SQLXEditorDefaultSchemaTest {

	@Test
	void theProfilesUserIsItsDefaultSchema() throws Exception {
		Properties props = new Properties();
		props.setProperty("org.eclipse.datatools.connectivity.db.username", "app"); //$NON-NLS-1$ //$NON-NLS-2$
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IConnectionProfile.class },
				(p, m, a) -> "getBaseProperties".equals(m.getName()) ? props : null); //$NON-NLS-1$

		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (EditorsPlugin.getDefault() == null) {
			new EditorsPlugin();
		}
		SQLXEditor editor = new SQLXEditor() {
			@Override
			protected void initializeEditor() {
				// the preferences of a running workbench are not needed here
			}
		};
		assertEquals("APP", editor.getDefaultSchemaName(profile)); //$NON-NLS-1$
	}
}
