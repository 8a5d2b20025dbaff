package com.ibm.datatools.changeplan.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.datatools.changeplan.Copyright;

/**
 * Writes a change plan's DDL statements to a workspace script file and reads them back. Each
 * statement ends with the terminator; the terminator is ';' unless a statement holds a ';' of its
 * own (a routine or trigger body), then '@', announced by a "--#SET TERMINATOR @" first line.
 */
public class DDLPersistentUtil {
	private static final String SET_TERMINATOR = "--#SET TERMINATOR "; //$NON-NLS-1$
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

	private DDLPersistentUtil() {
	}

	/** The statements as script text in sb; returns the terminator used. */
	public static char formatDDL(List<String> ddl, StringBuilder sb) {
		char terminator = ';';
		for (String statement : ddl) {
			if (statement.indexOf(';') >= 0) {
				terminator = '@';
				break;
			}
		}
		if (terminator != ';')
			sb.append(SET_TERMINATOR).append(terminator).append(NL).append(NL);
		for (String statement : ddl) {
			sb.append(statement.trim()).append(terminator).append(NL).append(NL);
		}
		return terminator;
	}

	public static String formatDDL(List<String> ddl) {
		StringBuilder sb = new StringBuilder();
		formatDDL(ddl, sb);
		return sb.toString();
	}

	/** The script text split back into its statements. */
	public static List<String> parseDDL(String script) {
		char terminator = ';';
		String text = script;
		if (text.startsWith(SET_TERMINATOR)) {
			terminator = text.charAt(SET_TERMINATOR.length());
			int eol = text.indexOf('\n');
			text = eol < 0 ? "" : text.substring(eol + 1); //$NON-NLS-1$
		}
		List<String> statements = new ArrayList<String>();
		StringBuilder current = new StringBuilder();
		boolean inQuote = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'')
				inQuote = !inQuote;
			if (c == terminator && !inQuote) {
				String statement = current.toString().trim();
				if (statement.length() > 0)
					statements.add(statement);
				current.setLength(0);
			} else {
				current.append(c);
			}
		}
		String rest = current.toString().trim();
		if (rest.length() > 0)
			statements.add(rest);
		return statements;
	}

	public static void saveDDLFile(IFile file, List<String> ddl, IProgressMonitor monitor) throws CoreException {
		byte[] bytes = formatDDL(ddl).getBytes(StandardCharsets.UTF_8);
		InputStream in = new ByteArrayInputStream(bytes);
		if (file.exists())
			file.setContents(in, true, false, monitor);
		else
			file.create(in, true, monitor);
		file.setCharset("UTF-8", monitor); //$NON-NLS-1$
	}

	public static List<String> readDDLFile(IFile file, IProgressMonitor monitor) throws CoreException, IOException {
		InputStream in = file.getContents(true);
		try {
			return parseDDL(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} finally {
			in.close();
		}
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
