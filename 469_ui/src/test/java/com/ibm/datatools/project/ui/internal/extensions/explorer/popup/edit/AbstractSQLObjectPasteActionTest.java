package com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/**
 * Paste of model objects within their model in the explorers: it needs nothing of the data diagram core, whose
 * classes cannot be loaded where its start is refused at its licence check.
 */
class AbstractSQLObjectPasteActionTest {

	/** A paste within one model (no cross model reference), of what the clipboard holds. */
	public static class PasteWithinModel extends AbstractSQLObjectPasteAction {
		@Override
		protected IStructuredSelection getClipboard() {
			return StructuredSelection.EMPTY;
		}
	}

	/** Loads the explorer extensions' classes itself and refuses the diagram core's, as the platform does once it refused it. */
	private static final class WithoutDiagramCore extends ClassLoader {
		WithoutDiagramCore(ClassLoader parent) {
			super(parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (name.startsWith("com.ibm.datatools.diagram.")) //$NON-NLS-1$
				throw new ClassNotFoundException(name);
			if (!name.startsWith("com.ibm.datatools.project.ui.internal.extensions.")) //$NON-NLS-1$
				return super.loadClass(name, resolve);
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) { //$NON-NLS-1$
						byte[] bytes = in.readAllBytes();
						loaded = defineClass(name, bytes, 0, bytes.length);
					} catch (java.io.IOException e) {
						throw new ClassNotFoundException(name, e);
					}
				}
				return loaded;
			}
		}
	}

	@Test
	void pasteWithinAModelGoesOnWithoutTheDiagramCore() throws Exception {
		Class<?> type = new WithoutDiagramCore(getClass().getClassLoader()).loadClass(PasteWithinModel.class.getName());
		Object paste = type.getConstructor().newInstance();
		java.lang.reflect.Method check = type.getSuperclass().getDeclaredMethod("checkForCrossModelReferences"); //$NON-NLS-1$
		check.setAccessible(true);

		assertEquals(Boolean.TRUE, check.invoke(paste));
	}
}
