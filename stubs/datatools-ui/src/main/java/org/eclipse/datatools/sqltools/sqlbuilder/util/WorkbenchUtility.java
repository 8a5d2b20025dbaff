// Stands in for the data tools SQL builder's WorkbenchUtility (sqltools.sqlbuilder): the text of a
// workspace file.
package org.eclipse.datatools.sqltools.sqlbuilder.util;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;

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
}
