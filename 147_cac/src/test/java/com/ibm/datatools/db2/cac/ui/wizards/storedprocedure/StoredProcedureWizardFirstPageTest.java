/*
 * Loads the stored procedure wizard's first page, its nested classes and Utility through a child
 * class loader that refuses the diagram core packages, then constructs the page on a selection
 * holding a plain Object. The test passes when construction does not throw.
 */
package com.ibm.datatools.db2.cac.ui.wizards.storedprocedure;

import java.io.InputStream;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/**
 * The stored procedure wizard's first page opens on a selection where the data diagram core is refused (at its
 * licence check), whose classes can't be loaded.
 */
class StoredProcedureWizardFirstPageTest {

	@Test
	void opensOnASelectionWithoutTheDiagramCore() throws Exception {
		String page = StoredProcedureWizardFirstPage.class.getName();
		String utility = "com.ibm.datatools.db2.cac.internal.ui.util.Utility"; //$NON-NLS-1$
		// Names under the diagram core packages are refused; names other than the page, anything
		// starting with its name, and Utility are delegated to the parent; those few are defined
		// here from the parent's class bytes, so their own references resolve through this loader
		// and meet the refusal.
		ClassLoader withoutDiagramCore = new ClassLoader(getClass().getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (name.startsWith("com.ibm.datatools.diagram.core.") || name.startsWith("com.ibm.datatools.diagram.internal.core.")) //$NON-NLS-1$ //$NON-NLS-2$
					throw new ClassNotFoundException(name);
				if (!name.startsWith(page) && !name.equals(utility))
					return super.loadClass(name, resolve);
				// Taking the per-name lock and checking for a class already defined keeps the same
				// name from being defined twice, which would throw LinkageError.
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded != null)
						return loaded;
					try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) { //$NON-NLS-1$
						byte[] bytes = in.readAllBytes();
						return defineClass(name, bytes, 0, bytes.length);
					} catch (java.io.IOException e) {
						throw new ClassNotFoundException(name, e);
					}
				}
			}
		};
		// A constructor failure surfaces as InvocationTargetException from newInstance and fails
		// the test.
		withoutDiagramCore.loadClass(page).getConstructor(ISelection.class).newInstance(new StructuredSelection(new Object()));
	}
}
