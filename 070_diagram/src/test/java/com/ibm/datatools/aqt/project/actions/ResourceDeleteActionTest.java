/*
 * Stub folders made with Proxy answer their name, the FOLDER type, exists as true, isLinked as
 * false and identity equals. The delete action, built on a real shell, gets three selections in
 * turn: two mart folders enable it, a folder with a plain string disables it, and an empty
 * selection disables it as well.
 */
package com.ibm.datatools.aqt.project.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * Delete in the menu of accelerator projects: offered when every selected element is a resource (marts are
 * their folders).
 */
class ResourceDeleteActionTest {

	private static IFolder folder(String name) {
		return (IFolder) Proxy.newProxyInstance(ResourceDeleteActionTest.class.getClassLoader(), new Class<?>[] { IFolder.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getName": return name; //$NON-NLS-1$
					case "getType": return IResource.FOLDER; //$NON-NLS-1$
					// One case for both methods: the answer is true for exists and false for
					// isLinked.
					case "exists": case "isLinked": return "exists".equals(method.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					case "equals": return proxy == args[0]; //$NON-NLS-1$
					case "hashCode": return System.identityHashCode(proxy); //$NON-NLS-1$
					default: return null;
					}
				});
	}

	@Test
	void deleteIsOfferedOnSelectedMartFoldersOnly() {
		Shell shell = new Shell(Display.getDefault());
		try {
			ResourceDeleteAction action = new ResourceDeleteAction(shell);
			// Two folders, both resources, so the action must be enabled.
			action.selectionChanged(new StructuredSelection(new Object[] { folder("ORDERMART"), folder("SALESMART") })); //$NON-NLS-1$ //$NON-NLS-2$
			assertTrue(action.isEnabled());
			// A single element that is not a resource disables the action, even beside a folder.
			action.selectionChanged(new StructuredSelection(new Object[] { folder("ORDERMART"), "not a resource" })); //$NON-NLS-1$ //$NON-NLS-2$
			assertFalse(action.isEnabled());
			// An empty selection has no resource at all, and the action must not be enabled for
			// it.
			action.selectionChanged(StructuredSelection.EMPTY);
			assertFalse(action.isEnabled());
		} finally {
			shell.dispose();
		}
	}
}
