/*
 * Checks the three gates of TriggerResourcePasteAction: the file extension, the kind of model
 * object, and the selected folder. A real shell and clipboard are made because the action is built
 * from them, and both are disposed in finally.
 */
package com.ibm.datatools.project.dev.trigger.action;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.TriggerFolder;
import com.ibm.db.models.db2.DB2ModelFactory;

/**
 * Paste on the Triggers folder of a data development project: it takes copied trigger files (the .triggersql files
 * the project keeps its triggers in) and triggers, into a Triggers folder only.
 */
class TriggerResourcePasteActionTest {

	private static IResource file(String name) {
		// The proxy answers getFileExtension with the text after the last dot (T1.triggersql gives
		// triggersql) and gives null for every other call; a name with no dot would give the whole
		// name.
		return (IResource) Proxy.newProxyInstance(IResource.class.getClassLoader(), new Class<?>[] { IResource.class },
				(proxy, method, args) -> "getFileExtension".equals(method.getName()) //$NON-NLS-1$
						? name.substring(name.lastIndexOf('.') + 1) : null);
	}

	@Test
	void pastesTriggerFilesAndTriggersIntoATriggersFolder() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		Clipboard clipboard = new Clipboard(display);
		try {
			TriggerResourcePasteAction paste = new TriggerResourcePasteAction(shell, clipboard);
			assertTrue(paste.isExtensionSupported(file("T1.triggersql"))); //$NON-NLS-1$
			// spsql is a procedure file, so a trigger paste refuses it.
			assertFalse(paste.isExtensionSupported(file("P1.spsql"))); //$NON-NLS-1$
			// Sources are judged by the kind of model object: a DB2Trigger passes, a DB2Procedure
			// does not.
			assertTrue(paste.isSourceSupported(DB2ModelFactory.eINSTANCE.createDB2Trigger()));
			assertFalse(paste.isSourceSupported(DB2ModelFactory.eINSTANCE.createDB2Procedure()));
			// Only a TriggerFolder is accepted as the target; a stored procedure folder is
			// refused.
			assertTrue(paste.isSelectionSupported(new StructuredSelection(new TriggerFolder())));
			assertFalse(paste.isSelectionSupported(new StructuredSelection(new SPFolder())));
		} finally {
			// Disposed in finally so a failed assertion still releases the clipboard and the
			// shell.
			clipboard.dispose();
			shell.dispose();
		}
	}
}
