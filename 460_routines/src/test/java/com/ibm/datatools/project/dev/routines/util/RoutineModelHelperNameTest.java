/*
 * Runs RoutineModelHelper.updateRoutineOptions without a running platform, on a package file that
 * does not exist. The test first uses reflection to put a bundle context and a ResourcesPlugin
 * with a mocked workspace in place. It then hands over an IFile proxy named pkg_c.pkgsql and
 * checks that the package keeps PKG_C and gains the PL/SQL language.
 */
package com.ibm.datatools.project.dev.routines.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;
import org.objenesis.ObjenesisStd;
import org.osgi.framework.BundleContext;

import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;

/** A package read from a file outside the workspace (an import) keeps the name its DDL gives, not the file's. */
class RoutineModelHelperNameTest {

	@Test
	void aPackageOfAFileWithoutPropertiesKeepsItsDDLName() throws Exception {
		// a workspace that holds no session properties (its class asks the platform for the operating system)
		InternalPlatform internal = InternalPlatform.getDefault();
		// A context is installed only when none exists; the proxy answers getProperty with Linux
		// and gives null for every other call.
		if (internal.getBundleContext() == null) {
			set(InternalPlatform.class, internal, "context", Proxy.newProxyInstance(BundleContext.class.getClassLoader(), //$NON-NLS-1$
					new Class<?>[] { BundleContext.class }, (p, m, a) -> "getProperty".equals(m.getName()) ? Platform.OS_LINUX : null)); //$NON-NLS-1$
		}
		ObjenesisStd objenesis = new ObjenesisStd();
		// Objenesis builds the customizer and the plugin without running their constructors.
		Class<?> customizerType = Class.forName("org.eclipse.core.resources.ResourcesPlugin$WorkspaceInitCustomizer"); //$NON-NLS-1$
		Object customizer = objenesis.newInstance(customizerType);
		set(customizerType, customizer, "workspace", mock(Workspace.class, RETURNS_DEEP_STUBS)); //$NON-NLS-1$
		ResourcesPlugin plugin = objenesis.newInstance(ResourcesPlugin.class);
		set(ResourcesPlugin.class, plugin, "workspaceInitCustomizer", customizer); //$NON-NLS-1$
		set(ResourcesPlugin.class, null, "plugin", plugin); //$NON-NLS-1$
		// The file name is lower case while the DDL name is upper case, so a name taken from the
		// file would fail the first assertion; exists is false and every other method returns
		// null.
		IFile imported = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(p, m, a) -> switch (m.getName()) {
					case "getName" -> "pkg_c.pkgsql"; //$NON-NLS-1$ //$NON-NLS-2$
					case "getFileExtension" -> "pkgsql"; //$NON-NLS-1$ //$NON-NLS-2$
					case "exists" -> false; //$NON-NLS-1$
					default -> null;
				});
		OraclePackage pkg = OracleModelFactory.eINSTANCE.createOraclePackage();
		pkg.setName("PKG_C"); //$NON-NLS-1$
		RoutineModelHelper.updateRoutineOptions(imported, pkg);
		assertEquals("PKG_C", pkg.getName()); //$NON-NLS-1$
		assertEquals("PL/SQL", pkg.getLanguage()); //$NON-NLS-1$
	}

	/**
	 * Sets a private field by reflection; a null target sets a static field.
	 */
	private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
