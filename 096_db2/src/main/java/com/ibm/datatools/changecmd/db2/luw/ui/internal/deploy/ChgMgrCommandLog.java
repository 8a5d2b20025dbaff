/*
 * Appends the string form of each entry, each followed by the platform's line separator, to an
 * IFile in one appendContents call. A null or empty list writes nothing, and a null entry is
 * written as null.
 */
package com.ibm.datatools.changecmd.db2.luw.ui.internal.deploy;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;

/**
 * The deployment's command log file: each logged command's data is appended to the file, one
 * entry a line.
 */
public class ChgMgrCommandLog {

	private final IFile m_file;

	public ChgMgrCommandLog(IFile p_file) {
		m_file = p_file;
	}

	public void log(List p_entries) throws CoreException {
		if (p_entries == null || p_entries.isEmpty()) {
			return;
		}
		StringBuffer text = new StringBuffer();
		String nl = System.getProperty("line.separator"); //$NON-NLS-1$
		for (Iterator it = p_entries.iterator(); it.hasNext();) {
			text.append(String.valueOf(it.next())).append(nl);
		}
		try {
			// The bytes are encoded in the file's charset; if that charset is unsupported, the
			// platform default is used instead. Force and keep-history are both on.
			m_file.appendContents(new ByteArrayInputStream(text.toString().getBytes(m_file.getCharset())), true, true, null);
		} catch (UnsupportedEncodingException e) {
			m_file.appendContents(new ByteArrayInputStream(text.toString().getBytes()), true, true, null);
		}
	}
}
