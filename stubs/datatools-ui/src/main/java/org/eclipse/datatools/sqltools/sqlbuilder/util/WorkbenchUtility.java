// Stands in for the data tools SQL builder's WorkbenchUtility (sqltools.sqlbuilder): the text of a
// workspace file; a file, or an editor input in the editor of an id, opened in its editor.
package org.eclipse.datatools.sqltools.sqlbuilder.util;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

public class WorkbenchUtility {

	/**
	 * The file's text in its charset; null when it can't be read. With keepLineEnds unset the lines
	 * are joined with single newlines.
	 */
	public static String readFileContentsToString(IFile file, boolean keepLineEnds) {
		try (InputStream in = file.getContents(true)) {
			String text = new String(in.readAllBytes(), file.getCharset());
			return keepLineEnds ? text : text.replace("\r\n", "\n").replace('\r', '\n'); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (CoreException | IOException e) {
			return null;
		}
	}

	/** Opens the file in its editor on the active page (nothing when no page is open or it can't be opened). */
	public static void openEditor(IFile file) {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null && window.getActivePage() != null) {
			try {
				IDE.openEditor(window.getActivePage(), file);
			} catch (PartInitException e) {
				Platform.getLog(WorkbenchUtility.class).log(e.getStatus());
			}
		}
	}

	/** Opens the input in the editor of the given id on the active page (nothing when no page is open or it can't be opened). */
	public static void openEditor(IEditorInput input, String editorId) {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null && window.getActivePage() != null) {
			try {
				window.getActivePage().openEditor(input, editorId);
			} catch (PartInitException e) {
				Platform.getLog(WorkbenchUtility.class).log(e.getStatus());
			}
		}
	}
}
