package com.ibm.datatools.routines.xmludf.ui.wizard.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;

import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;

/**
 * Helpers of the XML table function wizard: the lengths its pages accept for the document parameter,
 * the tags of a column definitions file, reading the sample document or a definitions file and writing
 * one, and the document made fit for an SQL string literal. Written from its callers in
 * xmludf.ui.wizard; it was in no part.
 */
public class XMLUdfUtil {

	/** The longest VARCHAR parameter. */
	public static final long MAX_VARCHAR = 32672;
	/** The largest LOB, in bytes (2 GB less one byte). */
	public static final long MAX_LOB_BYTES = 2147483647L;

	private XMLUdfUtil() {
	}

	/** True for a value that is there and not blank. */
	public static boolean valid(String value) {
		return value != null && value.trim().length() > 0;
	}

	/**
	 * True when the length is a positive whole number that the type allows: up to 32672 for a
	 * VARCHAR, up to 2 GB for a CLOB in its unit (K, M or G; bytes for none).
	 */
	public static boolean isLengthValid(String length, boolean varchar, String unit) {
		if (!valid(length)) {
			return false;
		}
		long value;
		try {
			value = Long.parseLong(length.trim());
		} catch (NumberFormatException e) {
			return false;
		}
		if (value <= 0) {
			return false;
		}
		if (varchar) {
			return value <= MAX_VARCHAR;
		}
		long factor = 1;
		String u = unit == null ? "" : unit.trim().toUpperCase(); //$NON-NLS-1$
		if (u.startsWith("K")) { //$NON-NLS-1$
			factor = 1024L;
		} else if (u.startsWith("M")) { //$NON-NLS-1$
			factor = 1024L * 1024L;
		} else if (u.startsWith("G")) { //$NON-NLS-1$
			factor = 1024L * 1024L * 1024L;
		}
		return value <= (MAX_LOB_BYTES + 1) / factor - (factor == 1 ? 1 : 0);
	}

	/** The parameter type of the SQL type name among the database's valid parameter types. */
	public static ParameterType getParameterTypeForString(String sqlName, Vector validTypes) {
		return ParameterUtil.getParameterTypeBySQLName(sqlName, validTypes);
	}

	/**
	 * The text between the tag (given with its brackets, as "&lt;NAME&gt;") and its end tag, trimmed; null
	 * when the text has no such element.
	 */
	public static String getTagValue(String tag, String text) {
		if (tag == null || text == null) {
			return null;
		}
		int start = text.indexOf(tag);
		if (start < 0) {
			return null;
		}
		start += tag.length();
		String endTag = "</" + tag.substring(1); //$NON-NLS-1$
		int end = text.indexOf(endTag, start);
		if (end < 0) {
			return null;
		}
		return text.substring(start, end).trim();
	}

	/**
	 * The text of the file, or null (the wizard told why) when it can't be read. A sample XML document
	 * (xmlDocument) comes as one line: it is sent inline in the function's query.
	 */
	public static StringBuffer readInFile(String fileName, boolean xmlDocument, XMLUdfCreateWizard wizard) {
		try {
			String text = new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8);
			if (xmlDocument) {
				text = text.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' '); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return new StringBuffer(text);
		} catch (IOException | RuntimeException e) {
			if (wizard != null && wizard.getShell() != null) {
				MessageDialog.openError(wizard.getShell(), NewXMLUDFWizard.XML_MSG_ERROR_ENCOUNTERED,
						fileName + ": " + e.getMessage()); //$NON-NLS-1$
			}
			return null;
		}
	}

	/** Writes the text to the file: 0, or -1 with the reason added to errorMsg. */
	public static int writeFile(String fileName, String text, StringBuffer errorMsg) {
		try {
			Files.write(new File(fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
			return 0;
		} catch (IOException | RuntimeException e) {
			if (errorMsg != null) {
				errorMsg.append(e.getMessage());
			}
			return -1;
		}
	}

	/** The text with its single quotes doubled, to stand inside an SQL string literal. */
	public static String stringDelimiterFix(String text) {
		return text == null ? null : text.replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
