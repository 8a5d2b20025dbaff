package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.JarFolder;
import com.ibm.datatools.project.dev.routines.nodes.JarNode;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.util.RoutineParserUtil;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.parser.RoutineParserOptions;
import com.ibm.datatools.routines.core.java.parser.JavaSPParser;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.parsers.sql.routines.db2.zseries.util.RoutineSourceEditUtilZSeries;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.icu.text.DecimalFormat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import com.ibm.datatools.common.ui.dialogs.UserIdentification;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.DatabaseProviderHelper;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Miscellaneous utility methods.
 */
public class Utility {

	/** Cached operating system name. */
	public static String osName = null;

	/**
	 * Checks whether check begins with prefix. If prefix is delimited by
	 * quotes, the quotes are removed first and the comparison is case
	 * sensitive; otherwise both are compared in upper case. If check is
	 * delimited, its first character is skipped before comparing.
	 */
	public static boolean beginsWith(String check, String prefix) {
		String prefixRef;
		// A delimited prefix is compared case sensitively without its quotes. An undelimited one
		// is compared in upper case against the same number of leading characters of check.
		if (prefix.startsWith("\"")) { //$NON-NLS-1$
			// remove the quotes first
			prefixRef = prefix.substring(1);
			if (prefixRef.endsWith("\"")) //$NON-NLS-1$
				prefixRef = prefixRef.substring(0, prefixRef.length() - 1);
		} else {
			prefixRef = toUpperCase(prefix);
		}

		String checkRef;

		// We want to compare these to see if they are equal. We should strip
		// out the delimiters, then compare in uppercase all the time.
		if (check.startsWith("\"")) { //$NON-NLS-1$
			// since we are removing the quotes, the length of check has to be
			// at least the length of prefix + 1, otherwise they aren't equal.
			if (check.length() < prefixRef.length() + 1)
				return false;
			// For a delimited check the opening quote is skipped, and the closing quote is never
			// looked at.
			checkRef = check.substring(1, prefixRef.length() + 1);
			// We don't need to strip out the quotes at the end
		} else {
			if (check.length() < prefixRef.length())
				return false;
			checkRef = toUpperCase(check.substring(0, prefixRef.length()));
		}

		if (prefixRef.equals(checkRef))
			return true;

		return false;
	}

	public static boolean equal(String s1, String s2) {
		// Two names are equal when their delimited or upper-cased forms match, so ABC and "ABC"
		// compare equal, while abc and "abc" do not.
		return (equalize(s1).equals(equalize(s2)));
	}

	public static String equalize(String s) {
		String s2 = s.trim();

		// check if there are quote characters
		if (s2.startsWith("\"")) { //$NON-NLS-1$
			// A delimited name is returned without its outer quotes, keeping its case, and each
			// doubled quote is reduced to one: "a""b" delimited gives a"b. An undelimited name is
			// trimmed and upper-cased.
			String s3 = s2.substring(1, s2.length() - 1);

			// OK, contains quote characters - we have to remove the embedded
			// quotes
			int lastPosition = 0;
			int next = s3.indexOf("\"\""); //$NON-NLS-1$
			if (next > -1) {
				ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(64);
				while (next > -1) {
					sb.append(s3.substring(lastPosition, next));
					lastPosition = next + 2;
					next = s3.indexOf("\"\"", lastPosition); //$NON-NLS-1$
				}
				sb.append(s3.substring(lastPosition));
				s3 = ReuseStringBuffer.toString(sb);
			}
			return s3;
		}
		// not delimited
		s2 = toUpperCase(s2);
		return s2;
	}

	/**
	 * Convert the incoming routine to initial caps.
	 */
	public static String toInitialCaps(String routine) {
		ReuseStringBuffer buffer = ReuseStringBuffer.getBuffer(64);
		String name = null;
		// Blanks are returned as tokens too, so runs of spaces are kept. "get  data" becomes "Get
		// Data".
		StringTokenizer st = new StringTokenizer(
				Utility.toLowerCase(routine), " ", true); //$NON-NLS-1$
		while (st.hasMoreTokens()) {
			name = st.nextToken();
			buffer.append(new StringBuffer(String.valueOf(Utility
					.toUpperCase(name.substring(0, 1)))).append(
					name.substring(1)).toString());
		}
		return ReuseStringBuffer.toString(buffer);
	}

	/**
	 * Capitalize the first letter and make rest of the string lower case.
	 */
	public static String normalize(String s) {
		ReuseStringBuffer buffer = ReuseStringBuffer.getBuffer(64);
		// Null or empty input gives an empty string.
		if (s != null) {
			if (s.length() > 1) {
				buffer.append(Utility.toUpperCase(s.substring(0, 1))).append(
						Utility.toLowerCase(s.substring(1)));
			} else if (s.length() == 1) {
				buffer.append(Utility.toUpperCase(s));
			}
		}
		return ReuseStringBuffer.toString(buffer);
	}

	public static String getIdentifierPart(String name, int part) {
		if (name == null || name.length() == 0)
			return null;
		int iDot = getDot(name);

		// Part 0 returns the schema, or null when there is no dot or the dot is first. Any other
		// part returns the name after the dot, or the whole string when there is no dot. "S.P"
		// gives S and P.
		if (part == 0) { // return schema name if schema present
			if (iDot <= 0)
				return null;
			return name.substring(0, iDot);
		} else {
			if (iDot == -1) // return routine name if schema not present
				return name;
			else if (iDot == name.length())
				return null;
			return name.substring(iDot + 1); // return routine name
		}
	}

	public static String getNameOnlyPart(String name) {
		if (name == null || name.length() == 0)
			return null;
		int iDot = getDot(name);

		if (iDot == -1) // return routine name if schema not present
			return name;
		else if (iDot <= 0 || iDot == name.length())
			return null;
		return name.substring(iDot + 1); // return routine name if schema
		// present
	}

	/**
	 * Find the dot that demarcates the qualifier. This is used to separate the
	 * schema name from the routine name.
	 * 
	 * @param str
	 *            the name to check
	 * @return the position of the dot, or -1 if not found
	 */
	public static int getDot(String str) {
		// Returns -1 for an empty string. A null string throws.
		int slen = str.length();
		if (slen == 0)
			return -1;
		int count = 0;

		// can be AAA or AAA.BBB
		int iDot = str.indexOf('.', 0);

		if (iDot == -1)
			return -1;
		// A name that does not start with a quote is split at its first dot. Dots inside later
		// quotes are not looked at.
		if (!str.startsWith("\"")) //$NON-NLS-1$
			return iDot;

		// count the dots
		while (iDot > -1) {
			count++;
			iDot = str.indexOf('.', iDot + 1);
		}

		count = 0;
		int start = 0;
		ReuseStringBuffer strb = ReuseStringBuffer.getBuffer(64);

		// save the first quote
		strb.append(str.charAt(0));
		start++;

		// Replace embedded doubled quotes with "--" so that only the
		// delimiting quotes are counted
		for (int i = str.indexOf("\"\"", start); i > -1; i = str.indexOf("\"\"", start)) { //$NON-NLS-1$ //$NON-NLS-2$
			strb.append(str.substring(start, i));
			strb.append("--"); //$NON-NLS-1$
			start = i + 2;
		}
		if (start < slen - 1)
			strb.append(str.substring(start));

		//count the quotes
		String stripped = ReuseStringBuffer.toString(strb);

		count = 0;

		// Embedded doubled quotes were replaced by "--", which has the same length, so indexes in
		// stripped line up with indexes in str. For "\"A.B\".C" there are two quotes; the dot at 2
		// lies inside the first delimited part, so the dot at 5 is returned.
		for (int i = stripped.indexOf("\"", 0); i > -1 && i < stripped.length(); i = stripped //$NON-NLS-1$
				.indexOf("\"", i + 1)) { //$NON-NLS-1$
			count++;
		}

		// An even quote count means every delimited part is closed. The answer is the first dot
		// that is outside the first delimited part. If there is no such dot, the first dot in str
		// is returned instead.
		if (count % 2 == 0) {
			int startDot = stripped.indexOf('.');
			int startQuote = stripped.indexOf('"');
			if (startDot < startQuote) {
				// dot found first
				return startDot;
			}
			// skip the dots inside the first delimited part
			startQuote = stripped.indexOf('"', startQuote + 1);
			while (startDot < startQuote && startDot > -1) {
				startDot = stripped.indexOf('.', startDot + 1);
			}
			if (startDot > -1)
				return startDot;
			return str.indexOf('.');
		} else {
			// look for a leading dot
			int startDot = str.indexOf('.');

			if (startDot < str.indexOf('"')) {
				return startDot;
			} else {
				// need trailing cases
				startDot = str.lastIndexOf('"');
				int lastDot = str.lastIndexOf('.');
				if (lastDot > startDot) {
					return lastDot;
				} else {
					// if we got here it's something like ".A"DDD, weird
					return -1;
				}
			}

		}
	}

	/**
	 * Sets the token delimiters to these characters.
	 * 
	 * @param input
	 *            the string to tokenize
	 * @param delim
	 *            the delimiter characters
	 * @return a vector of tokens
	 */
	public static Vector getTokens(String input, String delim) {
		// Null is returned for empty input, not an empty vector.
		if (input == null || input.length() == 0)
			return null;
		StringTokenizer st = new StringTokenizer(input, delim, false);
		Vector list = new Vector(st.countTokens());
		while (st.hasMoreTokens()) {
			list.addElement(st.nextToken());
		}
		return list;
	}

	/**
	 * Returns a unique file name based on the routine name & path.
	 */
	public static String getUniqueFileName(String fPath, String fName, String fExt)
			throws Exception {
		int count = 1;
		boolean done = false;

		String fileName = equalize(fName);
		while (!done) {
			// The first candidate uses the equalized name, while later candidates use fName as
			// given with _1, _2, and so on. With X.sql present, X_1.sql is returned.
			File file = new File(fPath, new StringBuffer(String.valueOf(fileName))
					.append(".").append(fExt).toString());//$NON-NLS-1$
			if (file.exists()) {
				fileName = new StringBuffer(String.valueOf(fName))
						.append("_").append(count).toString(); //$NON-NLS-1$
				count++;
			} else {
				fileName = new StringBuffer(String.valueOf(fileName)).append(".")
						.append(fExt).toString(); //$NON-NLS-1$
				done = true;
			}
		}
		return fileName;
	}

	/**
	 * Generate an unique name.
	 * 
	 * @param uniqueNames
	 * @param suggestedName
	 * @return unique name based from the suggested name
	 */
	public static String getUniqueName(Vector uniqueNames, String suggestedName) {

		suggestedName = suggestedName.trim();

		// Names are compared exactly after trimming. Quoting and case are not equalized here.
		if (!uniqueNames.contains(suggestedName))
			return suggestedName;

		StringBuffer sbUniqueName = new StringBuffer(suggestedName);

		int counter = 0;

		boolean done = true;
		if (uniqueNames == null || uniqueNames.size() <= 0) {
			concatBuffer(sbUniqueName, ++counter);
		} else {
			// Counters are tried from 1 upward until the name is not in the list. If NAME is
			// taken, the first try is NAME1. Because trailing digits are replaced, a taken A1
			// leads to A2 and not A11.
			while (done) {
				concatBuffer(sbUniqueName, ++counter);
				done = uniqueNames.contains(sbUniqueName.toString());
			}
		}
		return sbUniqueName.toString();
	}

	public static void concatBuffer(StringBuffer sbName, int count) {
		int i = sbName.length();

		if (i == 0) {
			sbName.append("TEMP"); //$NON-NLS-1$
			i = sbName.length();
		}

		boolean delimited = false;
		// check for ended quote
		if (sbName.charAt(i - 1) == '"') {
			delimited = true;
			i--;
		}
		// strip trailing digits
		while (i > 0 && Character.isDigit(sbName.charAt(i - 1))) {
			i--;
		}
		sbName.setLength(i);

		// index adjusted to point to character to cut off
		sbName.append(count);
		if (delimited) {
			sbName.append("\""); //$NON-NLS-1$
		}
	}

	/**
	 * This is the same rule as the StringBuffer overload; the two must be kept in step.
	 */
	public static void concatBuffer(ReuseStringBuffer sbName, int count) {
		int i = sbName.length();

		if (i == 0) {
			sbName.append("TEMP"); //$NON-NLS-1$
			i = sbName.length();
		}

		boolean delimited = false;
		// check for ended quote
		if (sbName.charAt(i - 1) == '"') {
			delimited = true;
			i--;
		}
		// strip trailing digits
		while (i > 0 && Character.isDigit(sbName.charAt(i - 1))) {
			i--;
		}
		sbName.setLength(i);

		// index adjusted to point to character to cut off
		sbName.append(count);
		if (delimited) {
			sbName.append("\""); //$NON-NLS-1$
		}
	}

	public static String concatName(String preffered, int suffixCount,
			boolean allowRomanSupport, char quoteDelimiter) {
		String name = preffered.trim();

		int iLen = name.length();

		int count = name.length() - 1;

		// The identifier limit is 8 characters, or 18 when allowRomanSupport is set. The limit is
		// measured with lengthID, so delimiters and escaped quotes do not count toward it.
		int maxLen = 8;
		if (allowRomanSupport)
			maxLen = 18;

		// Assume "AAA
		if (name.charAt(count) == quoteDelimiter)
			name = new StringBuffer(String.valueOf(name.substring(0, count))).append(suffixCount)
					.append(quoteDelimiter).toString();
		else
			name = new StringBuffer(String.valueOf(name)).append(suffixCount).toString();

		int nLen = name.length();
		int iIDlen = lengthID(name, quoteDelimiter);
		// When the suffixed identifier is too long, characters are cut from just before the
		// suffix, and the suffix itself is kept. A doubled delimiter is cut as a unit (count - 2),
		// so an escape pair is never split.
		if (iIDlen > maxLen) {
			int same = iLen;
			if (iIDlen != nLen)
				same = iLen - 1;

			count = same;
			for (int i = 0; i < iIDlen - maxLen; i++) {
				if (name.charAt(count - 1) != quoteDelimiter)
					count--;
				else
					count = count - 2;
			}
			return new StringBuffer(String.valueOf(name.substring(0, count))).append(name
					.substring(same)).toString();
		}

		return name;
	}

	/**
	 * Returns the length of an identifier. For a delimited identifier the
	 * delimiters are not counted and each doubled delimiter counts once.
	 */
	protected static int lengthID(String id, char quoteChar) {
		if (id == null)
			return 0;
		id = id.trim();
		int origLen = id.length();
		char QUOTE_CHAR = quoteChar;
		if (origLen == 0)
			return 0;
		// is it delimited id and if so check for embedded 'QQ's
		if (id.charAt(0) == QUOTE_CHAR) {
			// Leave out the two outer delimiters, then subtract one for each doubled delimiter
			// before the closing one. For "AB""C" delimited with '"', 7 characters give 5 - 1 = 4,
			// which is the length of AB"C.
			int len = origLen - 2;
			// Look for embedded quote occurrences
			StringBuffer sb = new StringBuffer();
			sb.append(QUOTE_CHAR).append(QUOTE_CHAR);
			String sQQ = sb.toString();
			int startPos = 1;
			int i = id.indexOf(sQQ, startPos);

			// A pair that starts at origLen - 2 or later includes the closing delimiter, so it is
			// not counted.
			while (i > -1 && i < (origLen - 2)) {
				len--;
				startPos = i + 2;
				i = id.indexOf(sQQ, startPos);
			}
			return len;
		}
		return origLen;
	}

	/**
	 * Converts the display UI routine to the equivalent DB2 name.
	 * @param name A user visible routine name with a dot and maybe even quotes.
	 * @return A DB2 format routine.
	 */
	public static String db2Equivalent(String name) {
		if (name == null || name.length() == 0)
			return name;
		// check to see if quote char is present
		if (name.charAt(0) != '"') {
			return toUpperCase(name);
		}
		// Strip out the delimiters and convert embedded quotes
		StringBuffer sb = new StringBuffer(64);
		// Start at 1
		for (int i = 1; i < name.length() - 1; i++) {
			char ch = name.charAt(i);
			// possible convert embedded quote back
			if (ch == '"')
				i++;
			sb.append(ch);
		}
		return sb.toString();
	}

	/**
	 * Convert the SQL DB2 routine to the UI routine format. If the name
	 * contains all uppercase and all characters are letters, digits, or
	 * underscores, then return the name. Otherwise delimit the name.
	 * @param name A DB2 routine, may be delimited
	 * @return A UI routine
	 */
	public static String devEquivalent(String name) {
		if (name == null || name.length() == 0)
			return name;
		// A name is returned as it is only if it starts with an upper-case letter and has only
		// upper-case letters, digits and '_'. Anything else is delimited, and embedded quotes are
		// doubled: abc gives "abc".
		boolean guaranteed_ctstring = true;
		StringBuffer sb = new StringBuffer(64);

		char ch = name.charAt(0);
		if (ch == '"') {
			guaranteed_ctstring = false;
			sb.append(ch);
		} else if (!Character.isUpperCase(ch)) {
			guaranteed_ctstring = false;
		}
		sb.append(ch);
		for (int i = 1; i < name.length(); i++) {
			ch = name.charAt(i);
			if (ch == '"') {
				guaranteed_ctstring = false;
				sb.append(ch);
			} else if (!Character.isUpperCase(ch) && !Character.isDigit(ch)
					&& ch != '_') {
				guaranteed_ctstring = false;
			}
			sb.append(ch);
		}
		if (guaranteed_ctstring)
			return name;
		// Original string not just some simple A_B123_C
		// Stick in outer quotes and return
		sb.insert(0, '\"');
		sb.append('\"');
		return sb.toString();
	}

	/**
	 * Converts the UI routine name to a Java identifier that is unique among
	 * the given names.
	 */
	public static String sqlToJava(String routine, boolean upperCase,
			Vector uniqueNames) {
		if (routine == null || routine.length() == 0)
			return routine;
		// The identifier is made unique with the same rules as getUniqueName, so a clash gets a
		// number appended.
		return getUniqueName(uniqueNames, sqlToJava(routine, upperCase));
	}

	/**
	 * Converts the UI routine name to a Java identifier by dropping the schema
	 * and all characters that are not valid in an identifier.
	 */
	public static String sqlToJava(String routine, boolean upperCase) {
		if (routine == null || routine.length() == 0)
			return routine;

		StringBuffer sb = new StringBuffer(64);
		int idx = 0;
		// Remove the schema qualify routine and format the routine name.
		String name = getIdentifierPart(routine, 1);
		char firstC = name.length() > 0 ? name.charAt(0) : ' ';

		// Gets the first valid character.
		for (; idx < name.length(); idx++) {
			// Each character is masked to its low 8 bits before testing, so characters above 255
			// are judged by their low byte.
			firstC = (char) (name.charAt(idx) & 0xFF);
			if (isJavaIdentifierStart(firstC))
				break;
		}
		// Add the valid first character in the requested case
		if (idx < name.length()) {
			if (upperCase) {
				sb.append(toUpperCase(firstC));
			} else {
				sb.append(toLowerCase(firstC));
			}
			idx++;
		}

		// Process the remaining SQL routine name char
		for (; idx < name.length(); idx++) {
			char c = (char) (name.charAt(idx) & 0xFF);
			if (isJavaIdentifierPart(c))
				sb.append(c);
		}
		// If no valid character remains, the result is "C" or "x". A result that is a Java
		// reserved word gets "1" appended, so "int" becomes "int1".
		if (sb.length() == 0) {
			if (upperCase)
				sb.append("C"); //$NON-NLS-1$
			else
				sb.append("x"); //$NON-NLS-1$
		} else {
			String key = sb.toString();
			if (null != javaReserved.get(key))
				sb.append("1"); //$NON-NLS-1$
		}
		return sb.toString();
	}

	/**
	 * Converts a name into a string usable as a file name by dropping
	 * unsupported characters.
	 */
	public static String fileEquivalent(String name, String product) {
		if (name == null || name.length() == 0)
			return name;

		StringBuffer sb = new StringBuffer(64);
		int idx = 0;
		name.charAt(0);
		// For DB2 the '@' character is kept in file names as well as letters, digits, '_' and
		// blanks.
		if ("DB2".equals(product)) { //$NON-NLS-1$
			for (; idx < name.length(); idx++) {
				char ch = name.charAt(idx);
				if (Character.isLetterOrDigit(ch) || ch == '_' || ch == ' ' || ch == '@')
					sb.append(ch);
			}
		} else {
			for (; idx < name.length(); idx++) {
				char ch = name.charAt(idx);
				if (Character.isLetterOrDigit(ch) || ch == '_' || ch == ' ')
					sb.append(ch);
			}
		}
		// An empty result becomes "temp", and a long one is cut to 233 characters.
		if (sb.length() == 0) {
			sb.append("temp"); //$NON-NLS-1$
		} else if (sb.length() > 233) {
			sb.setLength(233);
		}
		return sb.toString();
	}

	/**
	 * Collapses all white space between tokens into single blanks.
	 */
	public static String space(String text) {
		StringBuffer sb = new StringBuffer(128);
		// Every token is followed by one blank, so the result ends with a blank. "a \n b" gives "a
		// b ".
		StringTokenizer st = new StringTokenizer(text, " \n\r\t"); //$NON-NLS-1$
		while (st.hasMoreTokens()) {
			sb.append(st.nextToken()).append(' ');
		}
		return sb.toString();
	}

	/**
	 * Returns the index of the first character after start that ends a
	 * variable name, or the length of the text if there is none.
	 */
	public static int indexOfEndVar(String text, int start) {
		String terminators = " :|&*/-+><),\r\n\t"; //$NON-NLS-1$
		int end = text.length();
		for (int i = 0; i < terminators.length(); i++) {
			// The search starts at start + 1, so the character at start never ends the variable.
			// With no terminator the text length is returned.
			int p = text.indexOf(terminators.charAt(i), start + 1);
			if (p > -1)
				end = end < p ? end : p;
		}
		return end;
	}

	/**
	 * Java reserved words.
	 */
	protected static Hashtable javaReserved = new Hashtable(101);
	static {
		javaReserved.put("abstract", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("boolean", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("break", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("byte", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("case", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("catch", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("char", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("class", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("const", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("continue", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("default", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("do", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("double", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("else", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("extends", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("false", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("final", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("finally", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("float", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("for", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("goto", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("if", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("implements", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("import", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("instanceof", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("int", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("interface", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("long", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("native", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("new", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("null", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("package", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("private", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("protected", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("public", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("return", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("short", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("static", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("super", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("switch", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("synchronized", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("this", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("true", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("throw", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("throws", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("transient", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("try", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("void", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("volatile", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		javaReserved.put("while", "*"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Removes a parenthesized suffix or, if there is none, a single '&'
	 * mnemonic marker from a label text.
	 */
	public static String stripMnemonic(String s) {
		// remove if there are parens
		int i = s.indexOf("("); //$NON-NLS-1$
		// A parenthesized suffix takes priority over '&': "Open (O)" gives "Open". Otherwise only
		// the first '&' is looked at, and "&File" gives "File".
		if (i > -1) {
			s = s.substring(0, i).trim();
		} else {
			// only one so look for &x only
			int p = s.indexOf("&"); //$NON-NLS-1$
			if (p == 0) {
				// at beginning
				s = s.substring(1);
			} else if (p == s.length() - 1) {
				// end
				s = s.substring(0, s.length() - 1);
			} else if (p > -1) {
				// somewhere in the middle
				s = new StringBuffer(s.substring(0, p)).append(s.substring(p + 1))
						.toString();
			}
		}
		return s;
	}

	/**
	 * Whether the function is a compiled (non-inline) SQL scalar function, which DB2 for z/OS
	 * has from version 10 on: such a function has versions and a package, as a native SQL
	 * procedure has.
	 */
	public static boolean isNonInlineFunction(DB2UserDefinedFunction function,
			org.eclipse.datatools.connectivity.IConnectionProfile profile) {
		if (function == null || profile == null
				|| !"SQL".equalsIgnoreCase(function.getLanguage()) //$NON-NLS-1$
				|| !"S".equals(function.getFunctionType())) { //$NON-NLS-1$
			return false;
		}
		DB2Version version = DB2Version.getSharedInstance(profile);
		return version.isDB390() && version.getVersion() >= 10 && !function.isInline();
	}

	/**
	 * Whether a new version of the routine can be made on the profile's server: a native SQL
	 * procedure or a compiled (non-inline) SQL function of DB2 for z/OS.
	 */
	public static boolean isNewVersionSupported(DB2Routine routine,
			org.eclipse.datatools.connectivity.IConnectionProfile profile) {
		return isNativeSQLSP(routine, profile) || isNonInlineUDF(routine, profile);
	}

	/**
	 * Puts the version into the function's CREATE statement: the id of a VERSION clause among the
	 * options after the parameter list is replaced, else a VERSION clause is put after that list;
	 * the function's version is set too.
	 */
	public static void injectOrReplaceRoutineVersion(DB2UserDefinedFunction function,
			org.eclipse.datatools.connectivity.IConnectionProfile profile, String version) {
		function.setVersion(version);
		if (function.getSource() == null || function.getSource().getBody() == null)
			return;
		String body = function.getSource().getBody();
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)\\bFUNCTION\\b[^(]*\\(").matcher(body); //$NON-NLS-1$
		if (!m.find())
			return;
		int depth = 0, close = -1;
		for (int i = m.end() - 1; i < body.length() && close < 0; i++) {
			char c = body.charAt(i);
			if (c == '(')
				depth++;
			else if (c == ')' && --depth == 0)
				close = i;
		}
		if (close < 0)
			return;
		String rest = body.substring(close + 1);
		java.util.regex.Matcher bodyStart = java.util.regex.Pattern.compile("(?is)\\b(BEGIN|RETURN)\\b").matcher(rest); //$NON-NLS-1$
		int end = bodyStart.find() ? bodyStart.start() : rest.length();
		java.util.regex.Matcher v = java.util.regex.Pattern.compile("(?is)\\bVERSION\\s+(\\S+)").matcher(rest.substring(0, end)); //$NON-NLS-1$
		if (v.find())
			rest = rest.substring(0, v.start(1)) + version + rest.substring(v.end(1));
		else
			rest = "\n VERSION " + version + rest; //$NON-NLS-1$
		function.getSource().setBody(body.substring(0, close + 1) + rest);
	}

	public static boolean isUNO(ConnectionInfo connection) {
		return (connection.getDatabaseDefinition().getProduct()).equals("DB2 UDB"); //$NON-NLS-1$
	}

	/**
	 * Whether a DB2 LUW database keeps its data in UTF-8 (its codeset in SYSIBMADM.DBCFG); false for
	 * other servers and when the configuration cannot be read.
	 */
	public static boolean isLUWDB_UTF8(ConnectionInfo connection) {
		Connection con = isUNO(connection) ? connection.getSharedConnection() : null;
		if (con == null)
			return false;
		try (Statement st = con.createStatement();
				ResultSet rs = st.executeQuery("SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME = 'codeset'")) { //$NON-NLS-1$
			return rs.next() && rs.getString(1) != null && "UTF-8".equalsIgnoreCase(rs.getString(1).trim()); //$NON-NLS-1$
		} catch (SQLException e) {
			return false;
		}
	}

	public static boolean isDB400(ConnectionInfo connection) {
		return (connection.getDatabaseDefinition().getProduct()).equals("DB2 UDB iSeries"); //$NON-NLS-1$
	}

	public static boolean isDBZOS(ConnectionInfo connection) {
		return (connection.getDatabaseDefinition().getProduct()).equals("DB2 UDB zSeries"); //$NON-NLS-1$
	}

	public static boolean isIBMCloudscape(ConnectionInfo connection) {
		if ((connection.getDatabaseDefinition().getProduct()).equals("IBM Cloudscape") || //$NON-NLS-1$
				(connection.getDatabaseDefinition().getProduct()).equals("Derby")) //$NON-NLS-1$
			return true;
		else
			return false;
	}

	public static boolean isDerby(ConnectionInfo connection) {
		if ((connection.getDatabaseDefinition().getProduct()).equals("Derby") || //$NON-NLS-1$
				(connection.getDatabaseDefinition().getProduct()).equals("IBM Cloudscape")) //$NON-NLS-1$
			return true;
		else
			return false;
	}

	public static boolean isDBZOSV8AndAbove(ConnectionInfo connection) {

		boolean isDBZOSV8AndAbove = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isDBZOS(connection) && version >= 8) {
			isDBZOSV8AndAbove = true;
		}

		return isDBZOSV8AndAbove;

	}

	public static boolean isDBZOSV8AndBelow(ConnectionInfo connection) {

		boolean isDBZOSV8AndBelow = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isDBZOS(connection) && version <= 8) {
			isDBZOSV8AndBelow = true;
		}

		return isDBZOSV8AndBelow;

	}

	public static boolean isDBZOSV9AndAbove(ConnectionInfo connection) {

		boolean isDBZOSV9AndAbove = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isDBZOS(connection) && version >= 9) {
			isDBZOSV9AndAbove = true;
		}

		return isDBZOSV9AndAbove;

	}

	public static boolean isDBZOSV7OrV8(ConnectionInfo connection) {

		boolean isDBZOSV7OrV8 = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isDBZOS(connection) && (version == 8 || version == 7)) {
			isDBZOSV7OrV8 = true;
		}

		return isDBZOSV7OrV8;

	}

	public static boolean isDBZOSV7AndAbove(ConnectionInfo connection) {

		boolean isDBZOSV7AndAbove = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isDBZOS(connection) && version >= 7) {
			isDBZOSV7AndAbove = true;
		}

		return isDBZOSV7AndAbove;
	}

	public static boolean isDBZOSV7(ConnectionInfo connection) {

		boolean isDBZOSV7 = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isDBZOS(connection) && version == 7) {
			isDBZOSV7 = true;
		}

		return isDBZOSV7;
	}

	public static boolean isDB400V53AndAbove(ConnectionInfo connection) {

		boolean isDB400V53AndAbove = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isDB400(connection) && (version > 5 || (version == 5 && db2Version.getRelease() >= 3))) {
			isDB400V53AndAbove = true;
		}

		return isDB400V53AndAbove;

	}

	public static boolean isDB400V54AndAbove(ConnectionInfo connection) {

		boolean isDB400V54AndAbove = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isDB400(connection) && (version > 5 || (version == 5 && db2Version.getRelease() >= 4))) {
			isDB400V54AndAbove = true;
		}

		return isDB400V54AndAbove;

	}

	/**
	 * Returns a vector with the first element as the option string and second
	 * element as the uppercase option name
	 */
	public static Vector getOption(String paraString, int count) {
		return getOption(paraString, count, ',');
	}

	public static Vector getOption(String paraString, int count, char divider) {
		int index = 0, start = 0, firstParend = 0, lastParend = 0;
		char currentDivider = divider;
		int parenCount = 0;
		paraString = paraString.trim();
		int len = paraString.length();
		// Null is returned for a blank string, or when count is larger than the string length.
		if (len == 0 || count > len)
			return null;
		Vector vec = new Vector();

		// count is a zero-based option index. The loop stops after passing count + 1 dividers at
		// parenthesis depth 0. Dividers inside parentheses never split an option.
		for (index = 0; index < len && firstParend < count + 1; index++) {
			currentDivider = paraString.charAt(index);
			if (currentDivider == divider && index >= start) {
				if (parenCount == 0) {
					firstParend++;
					// With a blank divider, a run of blanks counts as a single divider. The index
					// is stepped back so that the for loop's increment lands on the first
					// non-blank character.
					if (divider == ' ') {
						while (index < len && paraString.charAt(index) == ' ')
							index++;
						if (paraString.charAt(index) != ' ')
							index--;
					}
				}
				if (parenCount == 0 && firstParend < count + 1)
					start = index + 1;
			} else if (currentDivider == '(') {
				parenCount++;
			} else if (currentDivider == ')') {
				parenCount--;
			}
		}
		// When the scan ended on a divider, the end index is pulled back so that the divider is
		// not part of the substring.
		if (currentDivider == divider)
			lastParend = index - 1;
		else
			lastParend = index;

		// An empty vector here means nothing lies between the last divider and the end. Callers
		// check size() before reading the elements.
		if (start >= lastParend)
			return vec;
		// The result holds the option text, then its upper-cased name, then (optionally) the text
		// inside the parentheses. For "A(1), B", index 0 gives ["A(1)", "A", "1"] and index 1
		// gives ["B", "B"].
		String sub = paraString.substring(start, lastParend).trim();
		vec.addElement(sub);
		int wpCount = sub.indexOf("("); //$NON-NLS-1$ 

		if (wpCount == -1) {
			vec.addElement(toUpperCase(sub));
		} else {
			vec.addElement(toUpperCase(sub.substring(0, wpCount)));
			// strip the terminating parenthesis if present
			sub = sub.substring(wpCount + 1);
			if (sub.endsWith(")")) { //$NON-NLS-1$ 
				sub = sub.substring(0, sub.length() - 1);
			}
			if (sub.length() == 0)
				return vec;
			vec.addElement(sub);
		}
		return vec;
	}

	public static int getOptionCount(String paraString) {
		return getOptionCount(paraString, ',');
	}

	public static int getOptionCount(String paraString, char case_divider) {
		int count = 0;
		char currentPos = case_divider;
		int parenCount = 0;

		paraString = paraString.trim();
		int len = paraString.length();

		if (len == 0)
			return 0;

		for (int i = 0; i < len; i++) {
			currentPos = paraString.charAt(i);
			// Dividers are counted at parenthesis depth 0 only, and the result is one more than
			// that count. "A(1,2),B" gives 2. A blank string gives 0.
			if (currentPos == case_divider && parenCount == 0) {
				count++;
				if (case_divider == ' ') {
					while (i < len && paraString.charAt(i) == ' ')
						i++;
					// This steps back onto the last blank of a run, so that the loop increment
					// resumes at the next option.
					if (paraString.charAt(i) != ' ')
						i--;
				}
			} else {
				if (currentPos == '(') {
					parenCount++;
				} else if (currentPos == ')') {
					parenCount--;
				}
			}
		}

		return ++count;
	}

	/**
	 * Replaces the PACKAGE option with the given collection ID. Returns the
	 * old options unchanged if there is no PACKAGE option.
	 */
	public static String replacePackageOption(String oldOptions, String collid) {
		StringBuffer newOptions = new StringBuffer(100);
		boolean found = false;
		// Each entry from get390Options is a String array. A single word is copied as it is. With
		// two parts, the first is the option name and the second is appended directly after it.
		List vlo = com.ibm.datatools.common.util.Utility.get390Options(oldOptions);
		for (int i = 0; i < vlo.size(); i++) {
			String optionWord[] = (String[]) vlo.get(i);
			if (optionWord.length == 1) {
				newOptions.append(optionWord[0]).append(" "); //$NON-NLS-1$
			} else if (optionWord.length > 1) {
				if (optionWord[0].equalsIgnoreCase("PACKAGE")) { //$NON-NLS-1$
					newOptions.append("PACKAGE").append("(").append( //$NON-NLS-1$ //$NON-NLS-2$
							collid).append(") "); //$NON-NLS-1$
					found = true;
				} else {
					newOptions.append(optionWord[0]).append(optionWord[1])
							.append(" "); //$NON-NLS-1$
				}
			}
		}
		vlo = null;
		// The original string is returned unchanged when it has no PACKAGE option, so a PACKAGE
		// option is never added here.
		if (found)
			return newOptions.toString();
		return oldOptions;
	}

	/**
	 * Locates the owner option in the input.
	 * 
	 * @param paraString
	 *            Is the options.
	 * @return An array containing the trimmed options in the first element and
	 *         the owner in the second.
	 */
	public static String[] getPackageOwner(String paraString) {
		String[] packageOwner = null;
		int optionCount = 0;

		if (paraString != null) {
			packageOwner = new String[2];
			packageOwner[0] = paraString.trim();
			packageOwner[1] = ""; //$NON-NLS-1$
			optionCount = getOptionCount(paraString, ' ');
		} else {
			// For null input a one-element array is returned, so callers must not read element 1
			// in that case.
			packageOwner = new String[1];
			packageOwner[0] = ""; //$NON-NLS-1$
		}

		// The owner is the parenthesized value of an OWNER option, with options separated by
		// blanks. When there is none, element 1 stays "".
		if (optionCount > 0) {
			Vector ov = null;
			for (int i = 0; i < optionCount; i++) {
				ov = getOption(paraString, i, ' ');
				if (((String) ov.elementAt(1)).equals("OWNER")) //$NON-NLS-1$
					packageOwner[1] = (String) ov.elementAt(2);
			}
		} else {
			return packageOwner;
		}
		return packageOwner;

	} // end method getPackageOwner

	public static String combinePackageOwner(String paraString, String owner) {
		// A blank owner leaves the options untouched.
		if (owner == null || owner.trim().length() == 0)
			return paraString;

		boolean note_the_owner_check = true;
		StringBuffer finalOptions = new StringBuffer(paraString.length());

		int optionCount = getOptionCount(paraString, ' ');
		if (optionCount > 0) {
			Vector ov = null;
			for (int i = 0; i < optionCount; i++) {
				ov = getOption(paraString, i, ' ');
				// An existing OWNER option is replaced in place, and all other options keep their
				// order. "A OWNER(X) B" with owner Y becomes "A OWNER(Y) B".
				if (((String) ov.elementAt(1)).equals("OWNER")) { //$NON-NLS-1$

					note_the_owner_check = false;
					if (finalOptions.length() > 0)
						finalOptions.append(' ');
					finalOptions.append("OWNER(").append(owner).append(')'); //$NON-NLS-1$
				} else {
					// just append it back
					if (finalOptions.length() > 0)
						finalOptions.append(' ');
					finalOptions.append(((String) ov.elementAt(0)).trim());
				}
			}
		}

		// did we write the owner yet
		if (note_the_owner_check) {
			if (finalOptions.length() > 0)
				finalOptions.append(' ');
			finalOptions.append("OWNER(").append(owner).append(") "); //$NON-NLS-2$ //$NON-NLS-1$
		}
		return finalOptions.toString();
	}

	/**
	 * Determine the components of the bind options based on the bind
	 * characteristic.
	 * 
	 * @param options
	 *            Is the current bind options.
	 * @param defaultColID
	 *            Is the default collection ID.
	 * @return If the collection ID is not in the bind options, two parts
	 *         where the 1st part is the package option built from the default
	 *         collection ID and the 2nd part is the bind options. Otherwise the
	 *         parts returned by getBindOptsParts.
	 */
	public static String[] createBindParts(String options, String defaultColID) {
		// The test is case sensitive, so a lower-case "package" option is treated as missing and a
		// default is put in front.
		if (options.indexOf("PACKAGE") < 0) { //$NON-NLS-1$
			String[] parts = new String[2];

			// An empty default collection maps to NULLID. A null defaultColID gives
			// "PACKAGE(null)".
			if ("".equals(defaultColID)) { //$NON-NLS-1$
				parts[0] = "PACKAGE(NULLID)"; //$NON-NLS-1$
			} else {
				parts[0] = new StringBuffer("PACKAGE(").append(defaultColID).append(")") //$NON-NLS-1$ //$NON-NLS-2$
						.toString();
			}

			parts[1] = options;

			return parts;
		}

		return getBindOptsParts(options);

	} // end method createBindParts

	/**
	 * Splits the options after the first closing parenthesis.
	 * 
	 * @param options
	 *            Are the bind options.
	 */
	public static String[] getBindOptsParts(String options) {
		String[] parts = new String[2];
		parts[0] = null;
		parts[1] = null;

		int index = -1;

		if (options != null && options.length() > 0) {
			// The split comes after the first ')'. "PACKAGE(C) X" gives ["PACKAGE(C)", " X"].
			// Without a ')' both parts stay null.
			index = options.indexOf(")");//$NON-NLS-1$

			if (index != -1) {
				parts[0] = options.substring(0, index + 1);
				parts[1] = options.substring(index + 1, options.length());
			}
		}

		return parts;
	}

	/**
	 * parse for testing options and replacement options which do not include
	 * testing
	 * 
	 * @param paraString
	 *            original options
	 * @return options separated into two parts
	 */
	public static String[] getOptionParts(String paraString) {
		String[] parts = new String[2];
		parts[0] = ""; //$NON-NLS-1$
		parts[1] = ""; //$NON-NLS-1$

		if (paraString != null && paraString.length() > 0) {

			int optionCount = getOptionCount(paraString);
			Vector ov = null;
			int testCount = -1;
			StringBuffer buffer = new StringBuffer(64);
			for (int i = 0; i < optionCount; i++) {
				ov = getOption(paraString, i);
				if (ov.size() == 0) {
					continue;
				}
				String test = (String) ov.elementAt(1);
				// stop at the first TEST or NOT... option
				if (test.equalsIgnoreCase("TEST")) { //$NON-NLS-1$
					testCount = i;
					parts[1] = (String) ov.elementAt(0);
					break;
				} else {
					String partTest = null;
					String partNOTEST = null;

					if (test.length() >= 3) {
						partTest = test.substring(0, 3);
					}

					if (test.length() >= 4) {
						partNOTEST = test.substring(1, 4);
					}

					if ((partTest != null && partTest.equalsIgnoreCase("NOT")) //$NON-NLS-1$
							|| (partNOTEST != null && partNOTEST
									.equalsIgnoreCase("NOT"))) //$NON-NLS-1$
					{
						testCount = i;
						parts[1] = (String) ov.elementAt(0);
						break;
					} else {
						if (i != 0) {
							buffer.append(","); //$NON-NLS-1$
						}

						buffer.append((String) ov.elementAt(0));
					}
				}
			}

			// When no TEST-like option is found, the original string is returned whole in
			// parts[0], and parts[1] is empty.
			if (testCount == -1) {
				parts[0] = paraString;
				parts[1] = "";//$NON-NLS-1$
			} else {
				int start = testCount + 1;

				for (int i = start; i < optionCount; i++) {
					ov = getOption(paraString, i);
					if (ov.size() == 0) {
						continue;
					}
					// A comma goes before each of these options when something precedes it.
					if (buffer.length() > 0) {
						buffer.append(","); //$NON-NLS-1$
					}
					buffer.append((String) ov.elementAt(0));
				}
				parts[0] = buffer.toString();
			}
		}
		return parts;
	} // end getOptionParts

	/**
	 * Replaces the option name before the parenthesis with TEST or NOTEST.
	 * 
	 * @param paraString
	 *            current option
	 * @param found_test
	 *            true to use TEST, false to use NOTEST
	 * @param default_test
	 *            returned when the option has no parenthesis
	 * @return finalTest option
	 */
	public static String parseAndReplace(String paraString, boolean found_test,
			String default_test) {
		String newTest = null;
		String origTest = null;

		if (found_test)
			origTest = "TEST"; //$NON-NLS-1$
		else
			origTest = "NOTEST"; //$NON-NLS-1$

		// The option name before '(' is replaced and the parenthesized tail is kept. "NOTEST(x)"
		// with found_test true gives "TEST(x)". Without a '(' the default is returned.
		int parenIndex = paraString.indexOf("("); //$NON-NLS-1$
		if (parenIndex == 0) {
			newTest = origTest + paraString;
		} else if (parenIndex > 0) {
			String tail = paraString.substring(parenIndex);
			newTest = origTest + tail;
		} else if (parenIndex == -1) {
			newTest = default_test;
		}
		return newTest;
	}

	/**
	 * Removes or adds to a string of flags.
	 * @param selections A string of flags but may have extra text on either end.
	 * @param flag The flag to modify (add or remove).
	 * @param select Set to true to add the flag.
	 * @return A set of flags
	 */
	public static String updateFlag(String selections, String flag, boolean select) {
		if (selections == null || selections.length() == 0) {
			// With null or empty input, the result is the flag itself or "", depending on select.
			return select ? flag : ""; //$NON-NLS-1$
		}

		int orig_len = selections.length();
		// The flag is found as a plain substring, not as a whole word, and only its first
		// occurrence is added or removed.
		int p = selections.indexOf(flag);
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(selections
				.length() + 10);
		// A separating blank is added only when the text does not already end in one. "A B" plus C
		// gives "A B C".
		if (p < 0 && select) {
			sb.append(selections);
			if (selections.charAt(orig_len - 1) != ' ') {
				sb.append(' ');
			}
			sb.append(flag);
		} else if (p > -1 && !select) {
			int len = flag.length();
			if (p == 0) {
				sb.append(selections.substring(len));
			} else {
				sb.append(selections.substring(0, p));
				if ((p + len) < orig_len)
					sb.append(selections.substring(p + len));
			}
		} else {
			sb.append(selections);
		}
		// The result is trimmed, so removing a flag at either end leaves no stray blank.
		return ReuseStringBuffer.toString(sb).trim();
	}

	/**
	 * Parses java source, returning the package name and the list of classes.
	 */
	public static Object[] parseJavaSource(String source) {

		JavaSPParser parser = new JavaSPParser(source);

		parser.parse();

		String pkg = parser.getPackage();
		ArrayList aL = parser.getClasses();

		Object[] objectArray = new Object[2];
		objectArray[0] = pkg;
		objectArray[1] = aL;

		return objectArray;
	}

	public static void printSource() {
	}

	public static String getSource(DB2Routine sp) {

		Source source = sp.getSource();

		// source is already in DB2Source format.
		// determine from the file name and then get the source from there.
		// if the filename is null then get the source from the core model.

		if (source instanceof DB2Source) {

			// A relative source file name is resolved against the routine's project location. With
			// neither a file nor a body, null is returned.
			String fileName = ((DB2Source) source).getFileName();

			if (fileName != null && !new File(fileName).isAbsolute()) {
				// get java source code directory path
				IPath projectLoc = getSUBuilderProjectLoc(sp);
				// the project location path + "/" + the file relative path
				fileName = new StringBuffer(String.valueOf(projectLoc.toOSString())).append(File.separator)
						.append(((DB2Source) source).getFileName()).toString();
			}

			if (fileName != null) {
				File file = new File(fileName);
	
				if (file != null && file.exists())
					return getSourceFromFile(file);
			}
		} else {
			if (source.getBody() != null)
				return source.getBody();
		}

		return null;
	}

	public static String getSourceFromFile(File file) {
		try {

			InputStream is = new FileInputStream(file);
			byte[] test = new byte[4];
			int readLength = is.read(test);

			is.close();

			// Only the first 4 bytes are sniffed, to detect a byte order mark. A file shorter than
			// 3 bytes has no room for one.
			if (readLength < 3) {
				// empty file
				if (readLength <= 0)
					return null;

				// A short file starting with a UTF-16 byte order mark byte is treated as having no
				// text.
				if (test[0] == (byte) 0xFE || // UTF16BE,UNICODE
						test[0] == (byte) 0xFF) // UTF16LE
					return null;

				char[] matrix = new char[4];
				ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(4);
				is = new FileInputStream(file);
				InputStreamReader isr = new InputStreamReader(is,
						System.getProperty("file.encoding")); //$NON-NLS-1$
				Reader in = new BufferedReader(isr);
				int len;
				if ((len = in.read(matrix)) != -1) {
					sb.append(matrix, 0, len);
				}
				is.close();
				isr.close();
				in.close();
				return ReuseStringBuffer.toString(sb);
			}

			String fileEncoding = null;

			// Both UTF-16 byte orders map to "UTF-16", and that decoder reads the mark to pick the
			// byte order. EF BB BF selects UTF-8. Any other start uses the platform default
			// encoding.
			if (test[0] == (byte) 0xFE && test[1] == (byte) 0xFF) {
				fileEncoding = "UTF-16"; //$NON-NLS-1$
			} else if (test[0] == (byte) 0xFF && test[1] == (byte) 0xFE) {
				fileEncoding = "UTF-16"; //$NON-NLS-1$
			} else if (test[0] == (byte) 0xEF && test[1] == (byte) 0xBB
					&& test[2] == (byte) 0xBF) {
				fileEncoding = "UTF-8"; //$NON-NLS-1$
			} else {
				fileEncoding = System.getProperty("file.encoding"); //$NON-NLS-1$
			}

			char[] matrix = new char[4096];
			ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(4096);
			is = new FileInputStream(file);
			try {
				InputStreamReader isr = new InputStreamReader(is, fileEncoding);
				Reader in = new BufferedReader(isr);
				int len;
				while ((len = in.read(matrix)) != -1) {
					sb.append(matrix, 0, len);
				}
				isr.close();
				in.close();
			} finally {
				is.close();
			}
			return ReuseStringBuffer.toString(sb);
		} catch (Exception e) {
		}
		return null;
	}

	public static int mappedDB2Version(String dbVersion) {
		int ver = -1;

		if ((dbVersion == null) || (dbVersion.length() == 0))
			return ver;

		// Only the leading characters are examined. "05…" maps to 5, "06…" maps to 6, and any
		// other non-empty value maps to 7. Empty or null gives -1.
		if (dbVersion.startsWith("05")) //$NON-NLS-1$
			ver = 5;
		else if (dbVersion.startsWith("06")) //$NON-NLS-1$
			ver = 6;
		else
			ver = 7;

		return ver;
	}

	/**
	 * Return true if OS is Linux or UNIX, else false if Windows
	 */
	public static boolean isUnix() {
		// Any system that does not report "Windows" in os.name counts as Unix.
		if (System.getProperty("os.name").indexOf("Windows") == -1) //$NON-NLS-1$ //$NON-NLS-2$
			return true;

		return false;
	}

	public static boolean isJavaIdentifierStart(char c) {
		if ((c >= 'A' && c <= 'Z') || // capitals
				(c >= 'a' && c <= 'z') || // small letters
				(c == '$') || (c == '_')) // special characters
			return true;

		return false;
	}

	public static boolean isJavaIdentifierPart(char c) {
		if ((c >= 'A' && c <= 'Z') || // capitals
				(c >= 'a' && c <= 'z') || // small letters
				(c >= '0' && c <= '9') || // numbers
				(c == '$') || (c == '_'))
			return true;

		return false;
	}

	/**
	 * Returns the upper-cased first character of the key as an Integer.
	 */
	public static Integer getIntFromChar(String key) {
		if ((key == null) || (key.length() == 0))
			return null;
		// The upper-cased first character is returned as its code, or null for empty input;
		// getUpperInt returns 0 instead.
		return new Integer(toUpperCase(key).charAt(0));
	}

	/**
	 * Return upper case value from string.
	 */
	public static int getUpperInt(String key) {
		if ((key == null) || (key.length() == 0))
			return (int) 0x0000;
		return (int) toUpperCase(key).charAt(0);
	}

	public static String doubleQuotesInString(String inputString) {
		if (inputString == null || inputString.length() == 0)
			return ""; //$NON-NLS-1$

		String workString = null;
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);

		// Each single quote is doubled for use inside an SQL string literal: it's gives it''s.
		// Null or empty input gives "".
		StringTokenizer st = new StringTokenizer(inputString, "'", true); //$NON-NLS-1$

		if (st.countTokens() == 0) {
			sb.append(inputString);
		} else {
			while (st.hasMoreTokens()) {
				workString = st.nextToken();
				if (workString.length() == 1 && workString.charAt(0) == '\'')
				{
					sb.append("'"); //$NON-NLS-1$
				}
				sb.append(workString);
			}
		}

		return ReuseStringBuffer.toString(sb);
	}

	/**
	 * Formats an exception message.
	 */
	public static void formatMsg(Exception e) {
		formatMsg(e, false);
	}

	public static void formatMsg(Exception e, boolean addClass) {
		String eMsg = null;
		String workMsg = e.getMessage();
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);

		if ((workMsg != null) && (workMsg.length() > 0)) {
			sb.append(workMsg);
		} else {
			sb.append(e.toString());
		}

		if (e instanceof SQLException) {
			eMsg = e.getClass().getName();
			if (((SQLException) e).getSQLState() != null)
				sb.append(RoutinesCoreMessages.MSG_ERROR_CODE).append(
						(((SQLException) e).getErrorCode()));

			SQLException next_e = ((SQLException) e).getNextException();
			while (next_e != null) {
				sb.append("\n").append(next_e.getMessage()); //$NON-NLS-1$
				if (next_e.getSQLState() != null)
					sb.append(RoutinesCoreMessages.MSG_ERROR_CODE).append(
							(next_e.getErrorCode()));
				next_e = next_e.getNextException();
			}
		} else if (e instanceof NullPointerException) {
			e.printStackTrace();
		}

		if (addClass) {
			if (eMsg != null && eMsg.length() > 0) {
				sb.insert(0, new StringBuffer(String.valueOf(eMsg)).append("\n") //$NON-NLS-1$
						.toString());
			}
		} else if (eMsg == null || eMsg.length() == 0) {
			eMsg = e.getClass().getName();
		}
	}

	public static String fixedLengthString(String inputStr, int width,
			boolean floatRight) {
		return inputStr.toString();
	}

	/**
	 * Always returns false.
	 */
	public static boolean isConnectionOK(ConnectionInfo con_info) {

		return false;
	}

	/**
	 * Always returns false.
	 */
	public static boolean isConnectionOK(ConnectionInfo con_info,
			boolean forceNewPW) {

		return false;
	}

	public static boolean reestablishConnection(IProject jproj, boolean force,
			boolean silentMode) {
		return reestablishConnection(jproj, force, silentMode, false);
	}

	/**
	 * Try to reestablish the connection. If reestablished then return true
	 * otherwise inform the user to seek help.
	 * 
	 */
	public static boolean reestablishConnection(IProject jproj, boolean force,
			boolean silentMode, boolean limitedfunctionMode) {
		if (jproj != null) {

			ConnectionInfo con_info = com.ibm.datatools.project.dev.util.ProjectHelper
					.getConnectionInfo(jproj);

			if (con_info == null) {
				con_info = com.ibm.datatools.project.dev.util.ProjectHelper
						.restoreConInfo(jproj);
				if (con_info == null)
					return false;
			}

			return reestablishConnection(con_info, force, silentMode,
					limitedfunctionMode);
		}
		return false;
	}

	public static boolean reestablishConnection(ConnectionInfo con_info,
			boolean force, boolean silentMode) {
		return reestablishConnection(con_info, force, silentMode, false);
	}

	/**
	 * Try to reestablish the connection. If reestablished then return true
	 * otherwise inform the user to seek help.
	 * 
	 */
	public static boolean reestablishConnection(ConnectionInfo con_info,
			boolean force, boolean silentMode, boolean limitedfunctionMode) {

		// When working offline against a cached database, the result depends only on silentMode.
		// Silent callers, which need a live connection, get false; the others get true.
		if (isWorkingOffline(con_info)) {
			return !silentMode; // false if they want to see an error message
								// (common case)
		}

		// A user id and password prompt is shown only when there is no shared database yet.
		// Cancelling the prompt ends the attempt with false.
		if (!isInConnectedState(con_info)) {
			boolean prompt = isPromptNeeded(con_info, force);

			if (prompt && !promptIDPW(con_info, null, force)) {
				if (limitedfunctionMode)
					MessageDialog
							.openInformation(
									Display.getCurrent().getActiveShell(),
									RoutinesCoreMessages.CONNECTION_INFO_TITLE,
									RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION);

				return false;
			}
		}

		String reason = null;
		StringBuffer excepMsg = new StringBuffer();// exceptions

		boolean connected_OK = testConnection(con_info, excepMsg);

		if (excepMsg.length() > 0) {
			// reason is an exception message passed in..

			// See if there's cached information
			if (con_info.getCachedDatabaseTimestamp() == 0L || silentMode) {
				if (limitedfunctionMode)
					reason = new StringBuffer(
							NLS.bind(
									RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE,
									new Object[] { excepMsg.toString() }))
							.append("\n\n") //$NON-NLS-1$
							.append(
									RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION)
							.toString();
				else
					reason = NLS.bind(
							RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE,
							new Object[] { excepMsg.toString() });

				// Display.getCurrent() is null off the UI thread, so the dialog paths here need to
				// be called from the UI thread.
				MessageDialog.openError(Display.getCurrent().getActiveShell(),
						RoutinesCoreMessages.CONNECTION_INFO_TITLE, reason);
			} else {
				// Ask and then reconnect
				if (MessageDialog
						.openQuestion(Display.getCurrent().getActiveShell(),
								RoutinesCoreMessages.CONNECTION_ERROR_TITLE,
								NLS
										.bind(
												RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_WORKOFFLINE,
												new Object[] { excepMsg
														.toString() }))) {
					// INVOKE A DIALOG BOX THAT LOADS CACHED DB
					IRunnableWithProgress op = new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor)
								throws InvocationTargetException,
								InterruptedException {
							monitor
									.beginTask(
											RoutinesCoreMessages.CONNECTION_INFO_LOADING_CACHED_DB,
											100);

							monitor.worked(5);
							loadCachedDatabase(con_info);
							monitor.done();
							if (monitor.isCanceled())
								throw new InterruptedException();
						}
					};

					try {
						new ProgressMonitorDialog(Display.getCurrent()
								.getActiveShell()).run(true, true, op);
						// Loading the cache counts as connected once a shared database is set,
						// even though the live test failed above.
						if (isInConnectedState(con_info))
							connected_OK = true;
						else {
							if (limitedfunctionMode)
								reason = new StringBuffer(
										NLS
												.bind(
														RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_WORKOFFLINE_FAILED,
														new Object[] { excepMsg
																.toString() }))
										.append("\n\n") //$NON-NLS-1$
										.append(
												RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION)
										.toString();
							else
								reason = NLS
										.bind(
												RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE,
												new Object[] { excepMsg
														.toString() });

							MessageDialog
									.openError(
											Display.getCurrent()
													.getActiveShell(),
											RoutinesCoreMessages.CONNECTION_ERROR_TITLE,
											reason);
						}
					} catch (InvocationTargetException e1) {
						return false;
					} catch (InterruptedException e2) {
						return false;
					}

				} else {
					// User doesn't want workOffline
					MessageDialog
							.openInformation(
									Display.getCurrent().getActiveShell(),
									RoutinesCoreMessages.CONNECTION_INFO_TITLE,
									RoutinesCoreMessages.CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION);
				}
			}
		}
		return connected_OK;
	}

	/**
	 * Attach the cached model objects and mark as connected.
	 * 
	 * @param con_info
	 * @return true if a cached database was attached
	 */
	protected static boolean loadCachedDatabase(ConnectionInfo con_info) {

		Database db = con_info.getCachedDatabase();

		if (db != null) {
			con_info.setSharedDatabase(db);
			return true;
		}

		return false;
	}

	/**
	 * Prompt the developer for an id password.
	 * 
	 * Open a login dialog that will prompt the user with a userid and
	 * password fill-in-the-blank screen.
	 */
	public static boolean promptIDPW(ConnectionInfo con_info,
			String projectName, boolean alwaysPrompt) {
		String id = con_info.getUserName();
		String title = con_info.getName();

		if (id == null || id.length() == 0) {
			// get user login
			id = System.getProperty("user.name"); //$NON-NLS-1$
		}

		UserIdentification dlg = new UserIdentification(id, projectName, title);

		// The new credentials are saved immediately, and a save failure reports the prompt as
		// failed.
		if (dlg.open() == Window.OK) {
			// able to pick up the value from userid and password.
			String newId = dlg.getUserNameInformation();
			String newPw = dlg.getPasswordInformation();

			con_info.setUserName((newId == null) ? "" : newId); //$NON-NLS-1$
			con_info.setPassword((newPw == null) ? "" : newPw); //$NON-NLS-1$

			try {
				org.eclipse.datatools.connectivity.ProfileManager.getInstance().modifyProfile(con_info.getConnectionProfile());
			} catch (Exception e) {
				return false;
			}
			return true;
		}
		return false;
	}

	// id = "" password = ""
	public static boolean isDefaultUser(ConnectionInfo con_info) {
		String ID = con_info.getUserName();
		String PW = con_info.getPassword();

		// Null values do not count as the default user; only two empty strings do.
		if (ID != null && ID.length() == 0 && PW != null && PW.length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * There is a default connection with "" as the id and pw. The method
	 * determines if a prompt is needed.
	 */
	public static boolean isPromptNeeded(ConnectionInfo con_info,
			boolean alwaysPrompt) {
		String ID = con_info.getUserName();
		String PW = con_info.getPassword();

		// The result is true whenever alwaysPrompt is set or the credentials are not both empty
		// strings. The first clause adds no other case.
		if ((alwaysPrompt && (ID == null || ID.length() == 0 || PW == null || PW
				.length() == 0))
				|| alwaysPrompt || !isDefaultUser(con_info)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if there is no live connection but a cached database.
	 */
	public static boolean isWorkingOffline(ConnectionInfo con_info) {
		if (con_info.getSharedConnection() == null
				&& con_info.getCachedDatabase() != null) {
			return true;
		}
		return false;
	}

	public static boolean isInConnectedState(ConnectionInfo con_info) {
		if (con_info.getSharedDatabase() != null)
			return true;
		return false;
	}

	public static boolean isLiveConnectionState(ConnectionInfo con_info) {
		if (con_info.getSharedConnection() != null)
			return true;
		return false;
	}

	public static boolean testConnection(ConnectionInfo con_info, StringBuffer msg)
	{
		if (con_info != null){
			Connection con = con_info.getSharedConnection();
	
			// A newly opened connection is stored as the shared connection and the database model
			// is attached before the probe query. Only a probe failure returns false after that
			// point.
			if(con == null){
				try{
					con = com.ibm.datatools.common.util.ConnectionProfileUtility.getConnection(con_info.getConnectionProfile());
	
					if(con == null)
						return false;
	
					con_info.setSharedConnection(con);
	
					DatabaseProviderHelper dbHelper = new DatabaseProviderHelper();
					dbHelper.setDatabase(con,con_info,con_info.getDatabaseName());
					org.eclipse.datatools.connectivity.ProfileManager.getInstance().modifyProfile(con_info.getConnectionProfile());
				}
				catch(Exception e){
					// Exception text is added to msg, which the caller uses to decide between
					// showing an error and offering the offline cache.
					msg.append(e.getMessage());
					return false;
				}
			}

			if (con != null)
			{
				// The probe needs a row from SYSIBM.SYSDUMMY1 and only checks that the query runs;
				// the timestamp value is ignored.
				String query = "SELECT CURRENT TIMESTAMP FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$

				try
				{
					ResultSet reult = executeSQL(con, query);

					try {
						if (reult.next())
							reult.getTimestamp(1);
					} finally {
						Statement stat = reult.getStatement();
						reult.close();
						if (stat != null)
							stat.close();
					}

					return true;
				}
				catch(SQLException e)
				{
					msg.append(e.getMessage());
					return false;
				}
			}
		}

		return false;
	}

    /**
     * Check to see if the current connection uses the JCC driver and
     * optionally warn the user that this driver has limitations.
     * @return boolean
     */
    public static boolean  isUniversalDriver(ConnectionInfo newLock, boolean doWarning)
    {
    	boolean result = false;
    	String driverName = new String();
    	
    	if(newLock != null){
    		driverName = newLock.getDriverClassName();
    		driverName = driverName.trim();
    		
        	if(driverName.equals("com.ibm.db2.jcc.DB2Driver")){ //$NON-NLS-1$
        		result = true;
        	}
    	}
    	
    	if(result && doWarning){
	    	MessageBox msgboxNoDataAnnotated = 
	        new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
	        		.getShell(), SWT.ICON_ERROR | SWT.OK);
	        msgboxNoDataAnnotated.setText(RoutinesCoreMessages.RoutinesCorePlugin_PROJ_ERROR_TITLE);
	        msgboxNoDataAnnotated.setMessage(new StringBuffer(
	        		RoutinesCoreMessages.ERROR_JCC_DRIVER_LIMITATION).append("\n"). //$NON-NLS-1$
	        		append(RoutinesCoreMessages.RECOMMEND_USE_APP_DRIVER).toString()); 
	        msgboxNoDataAnnotated.open();
    	}
        return result;
    }

	/**
	 * Execute an SQL statement that returns a Result Set.
	 * 
	 * @param con
	 *            The database Connection.
	 * @param sql
	 *            An SQL statement.
	 * @return ResultSet The database ResultSet.
	 */
	public static ResultSet executeSQL(Connection con, String sql)
			throws SQLException {
		ResultSet results = null;
		Statement stat = null;

		try {
			stat = con.createStatement();
			results = stat.executeQuery(sql);
		} catch (SQLException se) {
			// The statement is closed only when the query fails. On success the caller owns both
			// the result set and its statement.
			if (stat != null)
				stat.close();

			throw se;
		}

		return results;

	}

	public static boolean promptForIDPW(ConnectionInfo con_info) {
		return promptForIDPW(con_info, false);
	}

	private static boolean promptForIDPW(ConnectionInfo con_info,
			boolean propertyString) {
		String x = null;
		// The propertyString flag is passed to EclipseIDPW, and the public overload always passes
		// false.
		EclipseIDPW idpw = new EclipseIDPW(con_info, propertyString);
		return idpw.promptForIDPW();
	}

	public static String getFileExtension(String s) {
		String fileExtension = null;
		int i = s.lastIndexOf('.');

		if (i > -1 && i < s.length())
			fileExtension = s.substring(i + 1);

		// "a.JAVA" gives "java". A name with no dot or a trailing dot gives null.
		if (fileExtension == null || fileExtension.length() == 0) {
			return null;
		}
		return toLowerCase(fileExtension);
	}

	public static int isOkayToDrop(String routineName, String pfName) {

		Object[] args = new Object[2];
		args[0] = routineName;
		args[1] = pfName;

		Object[] args2 = new Object[1];
		args2[0] = routineName;

		String[] buttons = new String[4];
		buttons[0] = IDialogConstants.YES_LABEL;
		buttons[1] = IDialogConstants.YES_TO_ALL_LABEL;
		buttons[2] = IDialogConstants.NO_LABEL;
		buttons[3] = IDialogConstants.CANCEL_LABEL;

		MessageDialog deleteSPDialog = new MessageDialog(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getShell(), NLS
				.bind(RoutinesCoreMessages.DROP_ITEM_TITLE, args2),
				null,
				NLS.bind(RoutinesCoreMessages.DROP_MSG, args),
				MessageDialog.QUESTION,buttons, 0);

		deleteSPDialog.open();
		return deleteSPDialog.getReturnCode();

	}

	/**
	 * Convert the specified name into a URL.
	 */
	public static String fileURL(String path) {
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);
		sb.append("file://localhost/"); //$NON-NLS-1$

		int len = path.length();

		for (int i = 0; i < len; i++) {
			int c = path.charAt(i);
			// escape characters that are not supported in a URL
			switch (c) {
			case 0x20:
				sb.append("%20");
				break;
			case 0x23:
				sb.append("%23");
				break;
			case 0x24:
				sb.append("%24");
				break;
			case 0x25:
				sb.append("%25");
				break;
			case 0x26:
				sb.append("%26");
				break;
			case '+':
				sb.append("%2B");
				break;
			case ',':
				sb.append("%2C");
				break;
			case '-':
				sb.append("%2D");
				break;
			case ':':
				sb.append("%3A");
				break;
			case ';':
				sb.append("%3B");
				break;
			case '=':
				sb.append("%3D");
				break;
			case '?':
				sb.append("%3F");
				break;
			case '@':
				sb.append("%40");
				break;
			case '\\':
				sb.append("/");
				break;
			case '^':
				sb.append("%5E");
				break;
			default:
				sb.append((char) c);
				break;
			}
		}
		return ReuseStringBuffer.toString(sb);
	}

	/**
	 * Always returns false.
	 */
	public static boolean isMSIDE(int lvl) {
		return false;

	}

	public static boolean isFileWritable(String fileName) {
		boolean result = false;

		File file;

		try {
			file = new File(fileName);

			if (file.exists()) {
				result = file.canWrite();
			} else {
				boolean parentExists = false;

				File parentDir = file.getParentFile();

				int count = 0;

				// The search goes up to the first existing ancestor, at most 20 levels.
				// Writability is decided by that ancestor, not by the file's own folder.
				while (!parentExists && parentDir != null && count < 20) {
					parentExists = parentDir.exists();

					if (parentExists) {
						result = isDirectoryWritable(parentDir);
					} else {
						parentDir = parentDir.getParentFile();
					}
					count++;
				}
			}
		} catch (SecurityException e) {
		}

		return result;
	}

	public static boolean isDirectoryWritable(File dir) {
		boolean isDirWritable = false;

		if (dir.exists() & dir.isDirectory()) {
			PrintWriter out = null;

			try {
				// Writability is proven by actually creating, writing and deleting a temporary
				// file, not by reading permission flags.
				File tFile = File.createTempFile("rhm", "mhr", dir); //$NON-NLS-1$ //$NON-NLS-2$

				out = new PrintWriter(new BufferedWriter(new FileWriter(tFile)));

				out.print("probe"); //$NON-NLS-1$

				out.close();

				tFile.delete();

				isDirWritable = true;
			} catch (IOException ioe) {
				if (out != null)
					out.close();
			} catch (SecurityException se) {
			}
		}

		return isDirWritable;
	}

	public static void writeFile(String source, File target) throws IOException {
		BufferedWriter bufferedWriter = new BufferedWriter(
				new OutputStreamWriter(new FileOutputStream(target)));

		// Each '\n' is written as the platform line separator. A '\n' with nothing after it is
		// dropped, so "a\nb\n" is written as two lines without a final separator.
		if (!System.getProperty("line.separator").equals("\n")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			StringTokenizer tokenizer = new StringTokenizer(source, "\n", true); //$NON-NLS-1$

			String currentToken;

			while (tokenizer.hasMoreTokens()) {
				currentToken = tokenizer.nextToken();
				String str = currentToken;
				char ch = str.charAt(0);

				if (ch != '\n') {
					bufferedWriter.write(currentToken);
				} else {
					if (tokenizer.hasMoreTokens())
						bufferedWriter.newLine();
				}

			}
		} else {
			bufferedWriter.write(source);
		}

		bufferedWriter.close();
	}

	public static void writeFile(String source, File target, Locale loc)
			throws IOException {
		BufferedWriter bufferedWriter = new BufferedWriter(
				new OutputStreamWriter(new FileOutputStream(target),
						getXMLEncoding(loc)));

		if (!System.getProperty("line.separator").equals("\n")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			StringTokenizer tokenizer = new StringTokenizer(source, "\n", true); //$NON-NLS-1$

			String currentToken;

			while (tokenizer.hasMoreTokens()) {
				currentToken = tokenizer.nextToken();
				String str = currentToken;
				char ch = str.charAt(0);

				if (ch != '\n') {
					bufferedWriter.write(currentToken);
				} else {
					if (tokenizer.hasMoreTokens())
						bufferedWriter.newLine();
				}

			}
		} else {
			bufferedWriter.write(source);
		}

		bufferedWriter.close();
	}

	public static void printHex(String prefix, String str) {
		byte[] writeIt = str.getBytes();
		System.err.print(prefix);
		System.err.print(": ");
		for (int i = 0; i < writeIt.length; i++) {
			System.err.print(Integer.toHexString(writeIt[i]));
		}
		System.err.print("\n");

	}

	public static boolean isSQLJ(DB2Routine routine) {
		boolean result = false;

		Source source = routine.getSource();

		if (source != null && source instanceof DB2Source) {
			String fileName = ((DB2Source) source).getFileName();

			if (fileName != null && fileName.endsWith(".sqlj")) //$NON-NLS-1$
				result = true;
		}

		return result;
	}

	/**
	 * Make sure that everything is upper case. This avoids problems with Turkish
	 */
	public static String toUpperCase(String str) {
		// Delegates to AssistManager so that strings and chars use the same locale handling.
		return AssistManager.toUpperCase(str);
	}

	/**
	 * Make sure that everything is upper case. This avoids problems with Turkish
	 */
	public static char toUpperCase(char ch) {
		// The default locale is changed only for the duration of the call and is restored
		// afterwards, so case mapping is done under English rules when the default language is
		// Turkish.
		Locale loc = Locale.getDefault();
		if (loc.getLanguage().equals("tr")) { //$NON-NLS-1$
			Locale.setDefault(Locale.ENGLISH);
			ch = Character.toUpperCase(ch);
			Locale.setDefault(loc);
		} else {
			ch = Character.toUpperCase(ch);
		}

		return ch;

	}

	/**
	 * Make sure that everything is lower case. This avoids problems with Turkish
	 */
	public static String toLowerCase(String str) {
		Locale loc = Locale.getDefault();
		if (loc.getLanguage().equals("tr")) { //$NON-NLS-1$
			Locale.setDefault(Locale.ENGLISH);
			str = str.toLowerCase();
			Locale.setDefault(loc);
		} else {
			str = str.toLowerCase();
		}
		return str;
	}

	/**
	 * Make sure that everything is lower case. This avoids problems with Turkish
	 */
	public static char toLowerCase(char ch) {
		Locale loc = Locale.getDefault();
		if (loc.getLanguage().equals("tr")) { //$NON-NLS-1$
			Locale.setDefault(Locale.ENGLISH);
			ch = Character.toLowerCase(ch);
			Locale.setDefault(loc);
		} else {
			ch = Character.toLowerCase(ch);
		}

		return ch;
	}

	/**
	 * Returns the encoding used for XML files.
	 */
	public static String getXMLEncoding(Locale loc) {
		// input is ignored
		return "UTF-16"; //$NON-NLS-1$
	}

	public static void backupFile(File file, String extension) {
		File oldFile = new File(new StringBuffer(String.valueOf(file.getAbsolutePath())).append(extension)
				.toString());
		// Any older backup is deleted first, so the rename can succeed where a target must not
		// exist.
		if (oldFile.exists()) {
			oldFile.delete();
		}
		file.renameTo(oldFile);
	}

	protected static Constructor dynamicConstructor(String constructor,
			Class[] sig) {
		Constructor meth = null;
		try {
			Class fromClass = Class.forName(constructor);
			meth = fromClass.getConstructor(sig);
		} catch (ClassNotFoundException e) {
		} catch (NoSuchMethodException e) {
		}
		// A missing class or constructor yields null, and dynamicInstance then returns null.
		return meth;
	}

	protected static Method dynamicMethod(String clazz, String methodudName,
			Class[] sig) {
		Method meth = null;
		try {
			Class fromClass = Class.forName(clazz);

			meth = fromClass.getMethod(methodudName, sig);

		} catch (ClassNotFoundException e) {
		} catch (NoSuchMethodException e) {
		}
		return meth;
	}

	public static Object dynamicInstance(String clazz, Class[] sig,
			Object[] args) {
		Object obj = null;
		Constructor ctstr = dynamicConstructor(clazz, sig);
		if (ctstr != null) {
			try {
				obj = ctstr.newInstance(args);
			} catch (InstantiationException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			} catch (IllegalArgumentException e) {
			}
		}
		return obj;
	}

	public static Object dynamicInvoke(Object obj, String methudName,
			Class[] sig, Object[] args) {
		// TRUE is returned when the method is not found, null when the call fails, and the
		// method's own result otherwise. A void method yields null, the same as a failure.
		Object status = Boolean.TRUE;
		try {
			String clazz = obj.getClass().getName();
			Method meth = dynamicMethod(clazz, methudName, sig);
			if (meth != null) {
				status = meth.invoke(obj, args);
			}
		}
		catch (NullPointerException e) {
			status = null;
		} catch (IllegalAccessException e) {
			status = null;
		} catch (InvocationTargetException e) {
			status = null;
		} catch (IllegalArgumentException e) {
			status = null;
		}
		return status;
	}

	public static Object staticInvoke(String clazz, String methudName,
			Class[] sig, Object[] args) {
		// These are the same result rules as dynamicInvoke, with the method called statically.
		Object status = Boolean.TRUE;
		try {
			Method meth = dynamicMethod(clazz, methudName, sig);
			if (meth != null) {
				status = meth.invoke((Object) null, args);
			}
		} catch (NullPointerException e) {
			status = null;
		} catch (IllegalAccessException e) {
			status = null;
		} catch (InvocationTargetException e) {
			status = null;
		} catch (IllegalArgumentException e) {
			status = null;
		}
		return status;
	}

	/*
	 * Generate the name of the procedure in the form of: "SQLYYMMDDHHmmssSS0"
	 */
	public static String getNewName() {
		StringBuffer sb;

		DecimalFormat dcf = new DecimalFormat("00"); //$NON-NLS-1$
		Calendar today = GregorianCalendar.getInstance();

		sb = new StringBuffer(20);
		sb.append("SQL"); //$NON-NLS-1$
		// The year is taken modulo 100 without padding, and each other field has two digits. The
		// hour is of the 24-hour clock, and milliseconds divided by 10 give two digits.
		sb.append(today.get(Calendar.YEAR) % 100);
		sb.append(dcf.format(today.get(Calendar.MONTH) + 1));
		sb.append(dcf.format(today.get(Calendar.DATE)));
		sb.append(dcf.format(today.get(Calendar.HOUR_OF_DAY)));
		sb.append(dcf.format(today.get(Calendar.MINUTE)));

		sb.append(dcf.format(today.get(Calendar.SECOND)));
		sb.append(dcf.format(today.get(Calendar.MILLISECOND) / 10));
		sb.append("0"); //$NON-NLS-1$
		return sb.toString();
	}

	public static boolean is400(String productValue) {
		if ("AS".equals(productValue) || //$NON-NLS-1$
				"DB2/400 SQL".equals(productValue) || //$NON-NLS-1$
				"DB2 UDB for AS/400".equals(productValue)){ //$NON-NLS-1$
			return true;
		}

		return false;
	}

	/**
	 * This method accepts as its argument the absolute path (absPath) of the
	 * directory to be created. If the intermediate directories of the
	 * absPath string don't exist, then they're created too.
	 * 
	 */
	public static void createDir(String absPath) throws IOException {

		File f = new File(absPath);
		if (f.exists())
			return;
		else {
			// The path must contain File.separatorChar; otherwise lastIndexOf gives -1 and
			// substring throws. Missing parents are created first, from the top down.
			String endIndex = absPath.substring(0, absPath
					.lastIndexOf(File.separatorChar));
			File file = new File(endIndex);
			if (!file.exists()) {
				createDir(endIndex);
			}
			f.mkdir();
			return;
		}
	}

	/**
	 * Copies source to the given file. Creates the directories in the target
	 * path if they do not exist.
	 */
	public static void copySourceToFile(String source, File file)
			throws IOException {
		// Just overwrite whatever is there
		// check for the existence of the subdirectories
		String parent = file.getParent();

		if (parent != null) {
			File parentDir = new File(parent);

			if (!parentDir.exists())
				parentDir.mkdirs();
		}

		FileOutputStream fis = new FileOutputStream(file);
		PrintWriter pw = new PrintWriter(fis);
		pw.print(source);
		pw.close();
		fis.close();
	}

	/**
	 * Copies source to a file specified by target. Creates the directories in
	 * the target path if they do not exist. If target is a relative path, it
	 * is resolved against the routine's project location.
	 */
	public static void copySourceToFile(DB2Routine routine, String source,
			String target) throws IOException {

		IPath projectLoc = getSUBuilderProjectLoc(routine);
		// if target file is already relative then make it absolute
		// using the project location
		String fileName = null;

		if (!new File(target).isAbsolute()) {
			fileName = new StringBuffer(String.valueOf(projectLoc.toOSString())).append(File.separator)
					.append(target).toString();
		} else {
			fileName = target;
		}

		if (fileName != null) {
			// Just overwrite whatever is there
			// check for the existence of the subdirectories
			File file = new File(fileName);
			String parent = file.getParent();

			if (parent != null) {
				File parentDir = new File(parent);

				if (!parentDir.exists())
					parentDir.mkdirs();
			}

			FileOutputStream fis = new FileOutputStream(file);
			PrintWriter pw = new PrintWriter(fis);
			pw.print(source);
			pw.close();
			fis.close();
			try {
				IProject iproject = com.ibm.datatools.project.dev.util.ProjectHelper
						.getProject(routine);
				if (iproject != null)
					iproject.refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns the location of the routine's project, or the plugin state
	 * location for catalog objects.
	 */
	public static IPath getSUBuilderProjectLoc(DB2Routine spNode) {

		// Catalog objects have no project, so their files go under the plugin state location.
		if (spNode instanceof ICatalogObject)
			return RoutinesCorePlugin.getDefault().getStateLocation();

		String projName = com.ibm.datatools.project.dev.util.ProjectHelper
				.getProjectName(spNode);
		IResource projName_ = ResourcesPlugin
				.getWorkspace().getRoot().findMember(projName);
		return projName_.getLocation();
	}

	/**
	 * Returns the IProject of the routine
	 * 
	 */
	public static IProject getRoutineProject(DB2Routine spNode) {

		if (spNode instanceof ICatalogObject)
			return null;

		String projName = com.ibm.datatools.project.dev.util.ProjectHelper
				.getProjectName(spNode);
		IResource resource = ResourcesPlugin.getWorkspace().getRoot()
				.findMember(projName);
		boolean foundProject = false;
		// findMember may return a resource inside the project, so parents are walked until the
		// project is reached. Null is returned when there is none.
		while (!foundProject && resource != null
				&& resource.getType() != IResource.PROJECT) {
			resource = resource.getParent();
		}
		IProject project = (IProject) resource;
		return project;
	}

	/**
	 * Returns the absolute file path if the fileName is relative. Returns the
	 * fileName if it is absolute.
	 * 
	 * @param spNode
	 * @return absolute source file path
	 */
	public static String getSourceFileAbsolutePath(DB2Routine spNode,
			String fileName) {
		String absPath = fileName;

		if (fileName != null && !new File(fileName).isAbsolute()) {
			IPath projectLoc = Utility.getSUBuilderProjectLoc(spNode);
			absPath = new StringBuffer(String.valueOf(projectLoc.toOSString())).append(File.separator)
					.append(fileName).toString();
		}
		return absPath;
	}

	/**
	 * Returns the OS string of the location of the routine's project.
	 * 
	 * @param spNode
	 *            DB2Routine
	 * @return the OS string of the project location path.
	 */
	public static String getRoutineProjectLocation(DB2Routine spNode) {

		String location = null;
		IProject iproject = getRoutineProject(spNode);
		if (iproject != null) {
			location = iproject.getLocation().toOSString();
		}

		return location;

	}

	/**
	 * Gets the operating system name
	 * 
	 * @return operating system name
	 * 
	 */
	public static String getOSName() {
		if (osName == null)
			osName = System.getProperty("os.name"); //$NON-NLS-1$

		return osName;
	}

	/**
	 * Returns true if the OS is Windows; otherwise false.
	 */
	public static boolean isWindows() {
		if (Utility.getOSName().startsWith("Windows")) //$NON-NLS-1$
			return true;
		else
			return false;
	}

	/**
	 * Returns true if the source needs to be obtained for the routine of type
	 * DB2Routine; otherwise return false. If this model has no source body
	 * and no existing source file then the source needs to be obtained.
	 * 
	 * @param spNode
	 * @return boolean
	 * 
	 */
	public static boolean needToGetSource(DB2Routine spNode) {
		boolean yesNo = false;

		Source source = spNode.getSource();

		if (source == null)
			yesNo = true;
		else {
			String fileName = null;
			if (source instanceof DB2Source)
				fileName = ((DB2Source) source).getFileName();

			if (fileName != null) {
				// see if the file is relative path
				if (!new File(fileName).isAbsolute()) {
					// get java source code directory path
					IPath projectLoc = getSUBuilderProjectLoc(spNode);
					// the project location path + "/" + the file relative path
					fileName = new StringBuffer(String.valueOf(projectLoc.toOSString())).append(File.separator)
							.append(((DB2Source) source).getFileName()).toString();
				}
				File file = new File(fileName);

				if (file == null || !file.exists()) {
					// the file does not exist, so the source is needed
					yesNo = true;
				}

			} else {
				// no file name
				// See if can get the source code through other means
				String sourceStr = source.getBody();
				if (sourceStr == null) {
					yesNo = true;
				}
			}

		}

		return yesNo;
	}

	/**
	 * Update the object (source or file).
	 * 
	 * @param spNode
	 * @param source
	 * @param isSQLJ
	 * @param db2PackageName
	 * @throws Exception
	 */
	public static void updateObject(DB2Routine spNode, String source,
			boolean isSQLJ, String db2PackageName) throws Exception {
		ModelFactory factory = ModelFactory.getInstance();

		DB2Source src = null;

		if (spNode.getSource() == null) {
			src = factory.createSource(spNode);
		} else {
			src = (DB2Source) spNode.getSource();
		}

		StringBuffer sb = new StringBuffer(256);

		try {
			// Build the file path if we are a java routine.
			if (spNode.getLanguage().equalsIgnoreCase("Java")) //$NON-NLS-1$
			{
				// The Java branch casts to DB2Procedure, so it needs a procedure rather than a
				// function.
				String className = ((DB2Procedure) spNode).getJavaOptions()
						.getClassName();
				if (className.indexOf(".") != -1) //$NON-NLS-1$
					className = className.substring(className
							.lastIndexOf(".") + 1, className.length()); //$NON-NLS-1$

				// create the extension
				String fileExtension = null;

				if (isSQLJ) {
					src.setDb2PackageName(db2PackageName);
					fileExtension = "sqlj"; //$NON-NLS-1$
				} else {
					fileExtension = "java"; //$NON-NLS-1$
				}

				String packageName;

				// parse the java source code for packageName
				JavaSPParser parser = new JavaSPParser(source);

				parser.parse();

				String pkg = parser.getPackage();

				packageName = pkg;

				// set the packagename.
				src.setPackageName(packageName);

				// The Java source path is the source code path, then the package directories, then
				// the simple class name with .sqlj or .java. Everything after the last dot of the
				// class name is the simple class name.
				sb.append(getSourceCodePath(spNode)).append(File.separator);

				if (packageName != null && packageName.length() > 0) {
					sb.append(packageName.replace('.', File.separatorChar))
							.append(File.separator);
				}

				sb.append(className).append('.').append(fileExtension);

			}

			// Routines in any language other than SQL, OLEDB and OLE are written to a file and
			// recorded by file name. Those three keep their text in the source body.
			if (!spNode.getLanguage().equalsIgnoreCase("SQL") && !spNode.getLanguage().equalsIgnoreCase("OLEDB") && !spNode.getLanguage().equalsIgnoreCase("OLE")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				String path = sb.toString();

				// write the file using path
				copySourceToFile(spNode, source, path);

				IProject iproject = getRoutineProject(spNode);
				if (iproject != null) {
					IFile ifile = iproject.getFile(new Path(path));
					if (ifile != null)
						ifile.refreshLocal(0, null);
				}
				src.setFileName(path);

			} else {
				src.setBody(source);
			}
		} catch (IOException e) {
			throw e;
		}
	}

	/** As getSourceCodePath(Object), in the given project (a routine not yet saved has none of its own). */
	public static String getSourceCodePath(IProject project, Routine routine) {
		return getSourceCodePath(routine, project == null ? null : project.getLocation());
	}

	public static String getSourceCodePath(Object source) {
		return source instanceof DB2Routine ? getSourceCodePath(source, getSUBuilderProjectLoc((DB2Routine) source)) : null;
	}

	private static String getSourceCodePath(Object source, IPath projectLoc) {

		String fileName = null;

		if (source instanceof DB2Routine) {

			DB2Routine procedureModel = (DB2Routine) source;

			ReuseStringBuffer fileNameBuffer = ReuseStringBuffer.getBuffer();

			if (projectLoc != null) {
				// The path is JavaSource followed by the upper-cased schema name. A delimited
				// schema uses a folder named USN, or the first free USN_n.
				fileNameBuffer.append("JavaSource"); //$NON-NLS-1$

				if (!((DB2Routine) source).isImplicitSchema()) {
					String schemaName = null;
					if (((DB2Routine) source).getSchema() != null)
						schemaName = ((DB2Routine) source).getSchema()
								.getName().trim();

					if (schemaName != null && schemaName.startsWith("\"") && //$NON-NLS-1$
							schemaName.endsWith("\"")) { //$NON-NLS-1$
						String folder = null;
						boolean found = new File(
								new StringBuffer().append(projectLoc)
										.append(File.separator).append(
												fileNameBuffer.toString())
										.append(File.separator).append("USN").toString()).isDirectory(); //$NON-NLS-1$
						if (found) {
							int i = 1;
							// i is incremented after each check, so USN_(i - 1) is the first name
							// that was not found as a directory.
							while (found) {
								found = new File(
										new StringBuffer().append(
												projectLoc)
												.append(File.separator).append(
														fileNameBuffer
																.toString())
												.append(File.separator).append("USN_").append(i) //$NON-NLS-1$
												.toString()).isDirectory();
								i++;
							}
							folder = new StringBuffer("USN_").append(i - 1) //$NON-NLS-1$
									.toString();
						} else {
							folder = "USN"; //$NON-NLS-1$
						}

						if (folder != null)
							fileNameBuffer.append(File.separator).append(folder);

					} else {
						if (schemaName != null)
							fileNameBuffer.append(File.separator).append(
									schemaName.toUpperCase());

					}
				}
				fileName = ReuseStringBuffer.toString(fileNameBuffer);
			}
		}
		return fileName;
	}

	/**
	 * Get the IPAddress of the machine running this workbench
	 * 
	 * @return String - ip address of the workbench
	 */
	public static String getIPAddress() {
		String ipAddress = null;
		try {
			InetAddress myLocalHost = InetAddress.getLocalHost();
			ipAddress = myLocalHost.getHostAddress();
		} catch (UnknownHostException e) {
			return null;
		}
		return ipAddress;

	}

	/**
	 * Retrieve the database type: 1 for DB2 for z/OS, 2 for DB2 for iSeries,
	 * 5 for Cloudscape, 3 otherwise.
	 * 
	 * @return int
	 */

	public static int getOs(ConnectionInfo newLock) {
		int os = -1;

		DatabaseDefinition databaseDefinition = newLock
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		// The result codes are 1 for DB2 for z/OS, 2 for iSeries, 5 for Cloudscape, and 3 for
		// anything else.
		if (db2Version.isDB390()) {
			os = 1;
		} else if (db2Version.isDB400()) {
			os = 2;
		} else if (db2Version.isIBMCloudscape()) {
			os = 5;
		} else {
			os = 3;
		}

		return os;
	}

	public static boolean isUNOV8(ConnectionInfo connection) {
		boolean isUNOV8 = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isUNO(connection) && version == 8) {
			isUNOV8 = true;
		}

		return isUNOV8;
	}

	public static boolean isUNOV8AndAbove(ConnectionInfo connection) {

		boolean isUNOV8AndAbove = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isUNO(connection) && version >= 8) {
			isUNOV8AndAbove = true;

		}
		return isUNOV8AndAbove;

	}

	public static boolean isUNOV82AndAbove(ConnectionInfo connection) {

		boolean isUNOV82AndAbove = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isUNO(connection)
				&& (version == 8 && db2Version.getRelease() >= 2 || version > 8)) {
			isUNOV82AndAbove = true;
		}

		return isUNOV82AndAbove;
	}

	public static boolean isUNOV9AndAbove(ConnectionInfo connection) {

		boolean isUNOV9AndAbove = false;

		DatabaseDefinition databaseDefinition = connection
				.getDatabaseDefinition();

		DB2Version db2Version = new DB2Version(databaseDefinition.getProduct(),
				databaseDefinition.getVersion());

		int version = db2Version.getVersion();

		// Check the version and release level against the database

		if (isUNO(connection) && version >= 9) {
			isUNOV9AndAbove = true;
		}

		return isUNOV9AndAbove;

	}

	/**
	 * Create RoutineParserOptions from the routine language type and the
	 * database version
	 * 
	 * @param language
	 * @param version
	 * @return RoutineParserOptions
	 */
	public static RoutineParserOptions createRoutineParserOptions(
			String language, int version) {

		RoutineParserOptions options = new RoutineParserOptions();

		if (language.equalsIgnoreCase("Java")) { //$NON-NLS-1$

			options.setASU(RoutinePreferences.getPreferenceStore().getInt(
					"BLD_JAVA_390_ASU_TIME_LIMIT")); //$NON-NLS-1$

			if (version == 5) {

				options.setDeterministic(RoutinePreferences.getPreferenceStore()
						.getBoolean("SP_JAVA_TAG_DETERMINISTIC")); //$NON-NLS-1$

				// SP-only
				options.setSQLStatementLevel(RoutinePreferences
						.getPreferenceStore().getInt(
								"SP_JAVA_TAG_SQL_STATEMENT_LEVEL")); //$NON-NLS-1$

				if (RoutinePreferences.getPreferenceStore().getBoolean(
						"SP_JAVA_TAG_FENCED")) { //$NON-NLS-1$
					options.setFenced("FENCED"); //$NON-NLS-1$
				} else {
					options.setFenced("NOT FENCED"); //$NON-NLS-1$
				}

			}

			options.setExternalSecurity(RoutinePreferences
					.getPreferenceStore().getInt(
							"BLD_JAVA_390_EXTERNAL_SECURITY")); //$NON-NLS-1$

			options.setStayResident(RoutinePreferences.getPreferenceStore()
					.getBoolean(
							"BLD_JAVA_390_STAY_RESIDENT")); //$NON-NLS-1$

			options.setWLM(RoutinePreferences.getPreferenceStore().getString(
					"BLD_JAVA_390_WLM_ENVIRONMENT")); //$NON-NLS-1$

		} else if (language.equalsIgnoreCase("SQL")) { //$NON-NLS-1$

			options.setASU(RoutinePreferences.getPreferenceStore().getInt(
					"BLD_SQL_390_ASU_TIME_LIMIT")); //$NON-NLS-1$

			if (version == 7) {
				options.setDeterministic(RoutinePreferences.getPreferenceStore()
						.getBoolean("UDF_SQL_TAG_DETERMINISTIC")); //$NON-NLS-1$

				// UDF-only
				options.setSQLStatementLevel(RoutinePreferences
						.getPreferenceStore()
						.getInt(
								"UDF_SQL_TAG_SQL_STATEMENT_LEVEL")); //$NON-NLS-1$

				// UDF-only
				options.setNullInput(RoutinePreferences.getPreferenceStore()
						.getBoolean(
								"UDF_SQL_TAG_NULL_CALL")); //$NON-NLS-1$

				if (RoutinePreferences.getPreferenceStore().getBoolean(
						"UDF_SQL_TAG_FENCED")) { //$NON-NLS-1$
					options.setFenced("FENCED"); //$NON-NLS-1$
				} else {
					options.setFenced("NOT FENCED"); //$NON-NLS-1$
				}

			} else if (version == 5) {

				options.setDeterministic(RoutinePreferences.getPreferenceStore()
						.getBoolean("SP_SQL_TAG_DETERMINISTIC")); //$NON-NLS-1$

				// SP-only
				options.setSQLStatementLevel(RoutinePreferences
						.getPreferenceStore().getInt(
								"SP_SQL_TAG_SQL_STATEMENT_LEVEL")); //$NON-NLS-1$

				if (RoutinePreferences.getPreferenceStore().getBoolean(
						"SP_SQL_TAG_FENCED")) { //$NON-NLS-1$
					options.setFenced("FENCED"); //$NON-NLS-1$
				} else {
					options.setFenced("NOT FENCED"); //$NON-NLS-1$
				}
			}

			options.setExternalSecurity(RoutinePreferences
					.getPreferenceStore().getInt(
							"BLD_SQL_390_EXTERNAL_SECURITY")); //$NON-NLS-1$

			options.setStayResident(RoutinePreferences.getPreferenceStore()
					.getBoolean(
							"BLD_SQL_390_STAY_RESIDENT")); //$NON-NLS-1$

			options.setWLM(RoutinePreferences.getPreferenceStore().getString(
					"BLD_SQL_390_WLM_ENVIRONMENT")); //$NON-NLS-1$

		}

		return options;
	}

	public static boolean isJavaSourceInPluginLocation(String fileName) {
		boolean result = false;
		// True only when the path starts with the plugin state location string.
		if ((fileName.indexOf(RoutinesCorePlugin.getDefault()
	    		.getStateLocation().toOSString())) == 0) {
			result = true;
		}
		return result;
	}

	/**
	 * Returns the largest preferred width of the labels in the list.
	 */
	public static int determineMaxStringLength(ArrayList labels) {
		int maxWidth = 0;
		for (Object obj : labels) {
			if (obj instanceof Label) {
				int width = ((Label) obj).computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
				if (width > maxWidth)
					maxWidth = width;
			}
		}
		return maxWidth;
	}

	/**
	 * Indents each grid data so that the matching label lines up with the
	 * given width.
	 */
	public static void setHorizontalIndentValues(int maxWidth, ArrayList labels,
			ArrayList gridDatas) {
		// gridDatas and labels are parallel lists of the same length. Each indent is the width
		// still needed to reach maxWidth.
		Iterator iter = gridDatas.iterator();
		int idx = 0;
		while (iter.hasNext()) {
			((GridData) iter.next()).horizontalIndent = maxWidth
					- ((Label) labels.get(idx)).computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
			idx++;
		}
	}

	/**
	 * Returns the controls of the list whose parent is the given control.
	 */
	public static Control[] createValidTabList(Vector controls, Control parent) {
		Vector validControls = new Vector();
		for (int i = 0; i < controls.size(); i++) {
			Object obj = controls.get(i);
			// Only direct children of parent are kept, in their original order.
			if (obj != null && obj instanceof Control && ((Control) obj).getParent() == parent) {
				validControls.add(obj);
			}
		}
		Control[] tabList = new Control[validControls.size()];
		for (int i = 0; i < validControls.size(); i++) {
			tabList[i] = (Control) validControls.get(i);
		}
		return tabList;
	}
	
	public static void set390OptionsFromPreferences(DB2Procedure  procedure,
            boolean forNative, String selectedConnection)
    {
    	// Only the first extended options entry is used, and it must exist, because next() throws
    	// on an empty list.
    	DB2ExtendedOptions  extendedOptions = (DB2ExtendedOptions)procedure.getExtendedOptions().iterator().next();
    	
    	if(extendedOptions instanceof ZSeriesRoutineExtOptions)
    	{
    		ZSeriesRoutineExtOptions  zOptions = (ZSeriesRoutineExtOptions)extendedOptions;

    		if(procedure.getLanguage().equalsIgnoreCase("SQL")) //$NON-NLS-1$
    		{           	
            	// Build utility and compile settings are filled from preferences only when they
            	// are unset and the procedure is not native.
            	if(zOptions.getBuildName() == null && !forNative)
            	{
            		zOptions.setBuildName(RoutinePreferences.getPreferenceStore().getString(
                            "BLD_SQL_390_BUILD_UTILITY_NAME")); //$NON-NLS-1$
            	}
            	
            	if(zOptions.getBuildSchema() == null && !forNative)
            	{
            		zOptions.setBuildSchema(RoutinePreferences.getPreferenceStore().getString(
            				"BLD_SQL_390_BUILD_UTILITY_SCHEMA")); //$NON-NLS-1$
            	}

            	if(zOptions.getPreCompileOpts() == null && !forNative)
            	{
            		zOptions.setPreCompileOpts(RoutinePreferences.getPreferenceStore().getString(
            				"BLD_SQL_390_PRECOMPILE_OPTIONS")); //$NON-NLS-1$
            	}
            	
            	if(zOptions.getCompileOpts() == null && !forNative)
            	{
            		zOptions.setCompileOpts(RoutinePreferences.getPreferenceStore().getString(
            				"BLD_SQL_390_COMPILE_OPTIONS")); //$NON-NLS-1$
            	}

            	if(zOptions.getPrelinkOpts() == null && !forNative)
            	{
               		zOptions.setPrelinkOpts(RoutinePreferences.getPreferenceStore().getString(
               				"BLD_SQL_390_PRELINK_OPTIONS")); //$NON-NLS-1$
            	}

            	if(zOptions.getLinkOpts() == null && !forNative)
            	{
               		zOptions.setLinkOpts(RoutinePreferences.getPreferenceStore().getString(
               				"BLD_SQL_390_LINK_OPTIONS")); //$NON-NLS-1$
            	}
            	
            	// Bind options and WLM environment are always replaced from preferences, using the
            	// native keys when forNative is set.
            	if(forNative){              		   
            		zOptions.setBindOpts(RoutinePreferences.getPreferenceStore().getString(
            				"BLD_SQL_390_BIND_OPTIONS_NATIVE")); //$NON-NLS-1$
            		zOptions.setWlm(RoutinePreferences.getPreferenceStore().getString(
            				"BLD_SQL_390_WLM_ENVIRONMENT_NATIVE")); //$NON-NLS-1$
            	}else{  
            		zOptions.setBindOpts(RoutinePreferences.getPreferenceStore().getString(
            				"BLD_SQL_390_BIND_OPTIONS")); //$NON-NLS-1$
            		zOptions.setWlm(RoutinePreferences.getPreferenceStore().getString(
            				"BLD_SQL_390_WLM_ENVIRONMENT")); //$NON-NLS-1$
            	}
            	if(zOptions.getRunTimeOpts() == null){
            		zOptions.setRunTimeOpts(RoutinePreferences.getPreferenceStore().getString(
            				"BLD_SQL_390_RUNTIME_OPTIONS")); //$NON-NLS-1$
            	}
            	
            	if(zOptions.getColid() == null){
            		zOptions.setColid(RoutinePreferences.getPreferenceStore().getString(
            				"SP_SQL_TAG_COLLID")); //$NON-NLS-1$
            	}  
            	
            	// set package owner info
            	if(RoutineProjectHelper.getPackageOwner(ProjectHelper.getProject(procedure))!=null){
            		zOptions.setPackageOwner(RoutineProjectHelper.getPackageOwner(ProjectHelper.getProject(procedure)));
                	if(zOptions.getPackageOwner().trim().length() >0 && !forNative){
                		zOptions.setBindOpts(Utility.combinePackageOwner(zOptions.getBindOpts(),zOptions.getPackageOwner()));
                	}
                		
                	if(RoutineProjectHelper.getBuildOwner(ProjectHelper.getProject(procedure))!=null){
                		zOptions.setBuildOwner(RoutineProjectHelper.getBuildOwner(ProjectHelper.getProject(procedure)));
                	}
	
            	}
                
    		}
    		else
    			if(procedure.getLanguage().equalsIgnoreCase("Java")) //$NON-NLS-1$
    			{    
    				// From z/OS version 9, Java routines use the separate notDSNTJSPP preference
    				// keys and leave the build utility settings alone.
    				if (Utility.isDBZOSV9AndAbove(ProjectHelper.getConnectionInfo(selectedConnection))) {
                		zOptions.setWlm(RoutinePreferences.getPreferenceStore().getString(
                				"BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT")); //$NON-NLS-1$
                    	zOptions.setBindOpts(RoutinePreferences.getPreferenceStore().getString(
                    			"BLD_JAVA_notDSNTJSPP_BIND_OPTIONS")); //$NON-NLS-1$
                    	zOptions.setCompileOpts(RoutinePreferences.getPreferenceStore().getString(
                    			"BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS")); //$NON-NLS-1$
                	} else { 
    				zOptions.setWlm(RoutinePreferences.getPreferenceStore().getString(
    						"BLD_JAVA_390_WLM_ENVIRONMENT")); //$NON-NLS-1$
    				zOptions.setBuildName(RoutinePreferences.getPreferenceStore().getString(
    						"BLD_JAVA_390_BUILD_UTILITY_NAME")); //$NON-NLS-1$
    				zOptions.setBuildSchema(RoutinePreferences.getPreferenceStore().getString(
    						"BLD_JAVA_390_BUILD_UTILITY_SCHEMA")); //$NON-NLS-1$
    				zOptions.setCompileOpts(RoutinePreferences.getPreferenceStore().getString(
    						"BLD_JAVA_390_COMPILE_OPTIONS")); //$NON-NLS-1$
    				zOptions.setLinkOpts(RoutinePreferences.getPreferenceStore().getString(
    						"BLD_SQL_390_LINK_OPTIONS")); //$NON-NLS-1$
    				zOptions.setBindOpts(RoutinePreferences.getPreferenceStore().getString(
    						"BLD_JAVA_390_BIND_OPTIONS")); //$NON-NLS-1$
    				zOptions.setRunTimeOpts(RoutinePreferences.getPreferenceStore().getString(
    						"BLD_JAVA_390_RUNTIME_OPTIONS")); //$NON-NLS-1$
    				zOptions.setWlm(RoutinePreferences.getPreferenceStore().getString(
    						"BLD_JAVA_390_WLM_ENVIRONMENT")); //$NON-NLS-1$
    			}
                	// The Java collection ID is always overwritten, unlike the SQL path, which
                	// fills it only when it is unset.
                	zOptions.setColid(RoutinePreferences.getPreferenceStore().getString(
                			"SP_JAVA_TAG_COLLID")); //$NON-NLS-1$
    	
    			}         		
    		}      
    	}
	
	/**
	 * Returns the database version string.
	 * @param connection
	 * @return the version
	 */
	public static String getVersion(ConnectionInfo connection)
	{
      return connection.getDatabaseDefinition().getVersion();
	}
	/**
	 * Returns the major database version, i.e. 7 from 7.1.0
	 * 
	 * return int version 
	 */
	public static int getVersionInt(ConnectionInfo connection)
	{
		DB2Version db2Version = new DB2Version(connection);
		int version = db2Version.getVersion();
		
		return version;
	}	
	
	/**
	 * Updates the characteristics in a native SQL procedure's source from its
	 * extended options.
	 * 
	 * @param procedure
	 *            DB2Procedure 
	 */
	public static void modifyNativeSQLSP(DB2Procedure procedure){
		if (procedure.getExtendedOptions().isEmpty() || 
				!(procedure.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions)){
			return;
		}
		
		ZSeriesRoutineExtOptions extendedOptions =  (ZSeriesRoutineExtOptions)procedure.getExtendedOptions().get(0);
		DB2Source source = (DB2Source)procedure.getSource();
		HashMap<String,String> changes = new HashMap<String,String>();	
		
		// Native SQL procedures never keep a COLLID clause; it is always deleted from the source.
		changes.put("RC_COLLECTION_ID_MODE", "DELETE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
		if(extendedOptions.getBindOpts() != null){
			changes.put("RC_ISOLATION_LEVEL_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
			changes.put("RC_ISOLATION_LEVEL", extendedOptions.getBindOpts()); //$NON-NLS-1$
		}
		
		// An ASU limit of 0 writes ASUTIME NO LIMIT, but only where the clause already exists. Any
		// other value adds or replaces ASUTIME LIMIT n.
		if(extendedOptions.getAsuTimeLimit() == 0)
		{
			changes.put("RC_ASU_TIME_LIMIT_MODE", "UPDATE_EXISTING_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			changes.put("RC_ASU_TIME_LIMIT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if(extendedOptions.getAsuTimeLimit() == 0)
		{
			changes.put("RC_ASU_TIME_LIMIT", "ASUTIME NO LIMIT"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			changes.put("RC_ASU_TIME_LIMIT", "ASUTIME LIMIT " + extendedOptions.getAsuTimeLimit()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if(extendedOptions.isStayResident()){		
			changes.put("RC_STAY_RESIDENT_MODE", "DELETE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if(extendedOptions.getRunTimeOpts() != null && extendedOptions.getRunTimeOpts().length()>0){			
			changes.put("RC_RUNTIME_OPTIONS_MODE", "DELETE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Security values 0 to 2 delete the SECURITY clause, because native procedures do not
		// carry one.
		if(extendedOptions.getExternalSecurity()== 0 || 
				extendedOptions.getExternalSecurity()== 1 || 
				extendedOptions.getExternalSecurity()== 2){		 
			changes.put("RC_SECURITY_MODE", "DELETE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		source.setBody(RoutineSourceEditUtilZSeries.updateProcedureCharacteristics
				(procedure, changes));				
	}

	/**
	 * Updates the characteristics in a z/OS routine's source from its
	 * extended options.
	 * 
	 * @param model
	 *            DB2Routine 
	 */
	public static void modifyModelObjectZOS(DB2Routine model, ConnectionInfo connection, boolean forISPF)
	{
		if (model.getExtendedOptions().isEmpty() || !(model.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions))
			return;

		ZSeriesRoutineExtOptions extendedOptions = (ZSeriesRoutineExtOptions)model.getExtendedOptions().get(0);
		DB2Source source = (DB2Source)model.getSource();
		
		
		boolean nativeSQLSP = isNativeSQLSP(model,  connection);
		HashMap<String,String> changes = new HashMap<String,String>();		

		changes.put("RC_LANGUAGE", "LANGUAGE " + model.getLanguage());			 //$NON-NLS-1$ //$NON-NLS-2$
		changes.put("RC_LANGUAGE_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$

		// An empty collection ID maps to NO COLLID, with PACKAGE(NULLID) in the bind options. Any
		// other value is used for both COLLID and PACKAGE.
		if(!nativeSQLSP){
			if (extendedOptions.getColid() == null || extendedOptions.getColid().trim().equals(""))  //$NON-NLS-1$						
			{				
				changes.put("RC_COLLECTION_ID", "NO COLLID");	 //$NON-NLS-1$ //$NON-NLS-2$		 
				changes.put("RC_COLLECTION_ID_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$	
				extendedOptions.setBindOpts(replacePackageOption(extendedOptions.getBindOpts(),"NULLID"));		 //$NON-NLS-1$		
			}
			else
			{
				changes.put("RC_COLLECTION_ID", "COLLID " + extendedOptions.getColid()); //$NON-NLS-1$ //$NON-NLS-2$					
				changes.put("RC_COLLECTION_ID_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$					
				extendedOptions.setBindOpts(replacePackageOption(extendedOptions.getBindOpts(),extendedOptions.getColid()));
			}
		}	
	
		if(nativeSQLSP && extendedOptions.getBindOpts() != null){
			changes.put("RC_ISOLATION_LEVEL_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
			changes.put("RC_ISOLATION_LEVEL", extendedOptions.getBindOpts()); //$NON-NLS-1$
		}
		
		if(extendedOptions.getAsuTimeLimit() == 0)
		{
			changes.put("RC_ASU_TIME_LIMIT_MODE", "UPDATE_EXISTING_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			changes.put("RC_ASU_TIME_LIMIT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if(extendedOptions.getAsuTimeLimit() == 0)
		{
			changes.put("RC_ASU_TIME_LIMIT", "ASUTIME NO LIMIT"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			changes.put("RC_ASU_TIME_LIMIT", "ASUTIME LIMIT " + extendedOptions.getAsuTimeLimit()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if(extendedOptions.getWlm() == null || extendedOptions.getWlm().trim().equals("")) //$NON-NLS-1$
		{
			DB2Version version = new DB2Version(connection);
			
			// With no WLM environment set, version 7 and earlier write NO WLM ENVIRONMENT. Native
			// procedures on version 9 write it only for debug mode, and version 8 and later
			// otherwise delete the clause.
			if (version.isDB390() && version.isAtMost(7))
			{
				changes.put("RC_WLM_ENVIRONMENT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
				changes.put("RC_WLM_ENVIRONMENT", "NO WLM ENVIRONMENT"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (version.isDB390() && version.isAtLeast(9) && nativeSQLSP)
			{
				if(extendedOptions.isForDebug()){					
    				changes.put("RC_WLM_ENVIRONMENT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
					changes.put("RC_WLM_ENVIRONMENT", "WLM ENVIRONMENT FOR DEBUG MODE " + extendedOptions.getWlm()); //$NON-NLS-1$ //$NON-NLS-2$
				}else{						
					changes.put("RC_WLM_ENVIRONMENT_MODE", "DELETE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			else if (version.isDB390() && version.isAtLeast(8))
			{
	    		changes.put("RC_WLM_ENVIRONMENT_MODE", "DELETE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
		}
		else
		{
			changes.put("RC_WLM_ENVIRONMENT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$		
			// For a native procedure the WLM clause is kept only in its debug form; otherwise it
			// is deleted despite being set.
			if(nativeSQLSP){
				if(extendedOptions.isForDebug()){
					changes.put("RC_WLM_ENVIRONMENT", "WLM ENVIRONMENT FOR DEBUG MODE " + extendedOptions.getWlm()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				else{
					changes.put("RC_WLM_ENVIRONMENT_MODE", "DELETE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}else
			{
			  changes.put("RC_WLM_ENVIRONMENT", "WLM ENVIRONMENT " + extendedOptions.getWlm()); //$NON-NLS-1$ //$NON-NLS-2$	
			}
			
		}
		
		if(!nativeSQLSP){
			if(extendedOptions.isStayResident())
			{
				changes.put("RC_STAY_RESIDENT_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$				
				changes.put("RC_STAY_RESIDENT", "STAY RESIDENT YES"); //$NON-NLS-1$ //$NON-NLS-2$				
			}
			else
			{
				changes.put("RC_STAY_RESIDENT_MODE", "UPDATE_EXISTING_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
				changes.put("RC_STAY_RESIDENT", "STAY RESIDENT NO"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}					
		if(!nativeSQLSP){
			if(extendedOptions.getRunTimeOpts() == null || extendedOptions.getRunTimeOpts().trim().equals("")) //$NON-NLS-1$
			{
				changes.put("RC_RUNTIME_OPTIONS_MODE", "DELETE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
				
			}
			else
			{
				String value = extendedOptions.getRunTimeOpts().trim();
				// Run options are wrapped in single quotes unless already quoted, so abc becomes
				// 'abc'.
				if (!value.equals("") && (value.charAt(0) != '\'' || value.charAt(value.length() - 1) != '\'')) //$NON-NLS-1$
				   value = new StringBuffer("'").append(value).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				
				changes.put("RC_RUNTIME_OPTIONS_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
				changes.put("RC_RUNTIME_OPTIONS", "RUN OPTIONS " + value); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		if(!nativeSQLSP){
			// Security code 0 maps to DB2 (updated only if present), 1 to USER, and 2 to DEFINER.
			// Other codes leave the clause as it is.
			switch (extendedOptions.getExternalSecurity())
			{
				case 0:
					changes.put("RC_SECURITY_MODE", "UPDATE_EXISTING_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
					changes.put("RC_SECURITY", "SECURITY DB2"); //$NON-NLS-1$ //$NON-NLS-2$
					break;
				case 1:
					changes.put("RC_SECURITY_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
					changes.put("RC_SECURITY", "SECURITY USER"); //$NON-NLS-1$ //$NON-NLS-2$
					break;
				case 2:
					changes.put("RC_SECURITY_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
					changes.put("RC_SECURITY", "SECURITY DEFINER"); //$NON-NLS-1$ //$NON-NLS-2$
					break;
			}
			
		}
		
		// set debug mode for native SQL procedures, otherwise delete it
		if(nativeSQLSP)
		{
			if(extendedOptions.isForDebug()){
				changes.put("RC_DEBUG", "ALLOW DEBUG MODE"); //$NON-NLS-1$ //$NON-NLS-2$
				changes.put("RC_DEBUG_MODE", "ADD_OR_REPLACE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else{
				changes.put("RC_DEBUG_MODE", "DELETE_CHARACTERISTIC"); //$NON-NLS-1$ //$NON-NLS-2$
			}			
		}
			
		// The body is replaced by the rewritten text, and the cast means this requires a
		// DB2Procedure.
		source.setBody(RoutineSourceEditUtilZSeries.updateProcedureCharacteristics((DB2Procedure)model, changes));
	}

	
	
	/**
	 * Whether a function without a version takes the default version ID (V1): an SQL scalar function that is
	 * not inline (its body a compound statement) on DB2 for z/OS V10 or later, the first to keep versions of
	 * such functions.
	 */
	public static boolean requireDefaultVersionID(DB2UserDefinedFunction udf, DatabaseDefinition dbDef)
	{
		if (udf == null || dbDef == null || udf.getVersion() != null || udf.getReturnTable() != null)
			return false;
		DB2Version version = new DB2Version(dbDef);
		if (!version.isDB390() || !version.isAtLeast(10, 0, 0) || !"SQL".equalsIgnoreCase(udf.getLanguage())) //$NON-NLS-1$
			return false;
		String body = udf.getSource() == null ? null : udf.getSource().getBody();
		return body != null && java.util.regex.Pattern.compile("\\bBEGIN\\b", java.util.regex.Pattern.CASE_INSENSITIVE).matcher(body).find(); //$NON-NLS-1$
	}

	/**
	 * Check to see if version is at least 9 (mod 5) and it is native SQL SP
	 * @param model
	 * @param connection
	 * @return true for a native SQL procedure
	 */
	public static boolean isNativeSQLSP(DB2Routine model, ConnectionInfo connection)
	{
		boolean isNativeSQLSP = false;

		DB2Version version = new DB2Version(connection);
		String language = model.getLanguage();
				
		// A procedure counts as native SQL on z/OS from version 9 with mod 5 or higher, or any later
		// version. It must also be an SQL procedure with neither FENCED nor an external name.
		if (version.isDB390() && (version.isAtLeast(10) || (version.isAtLeast(9) && version.getMod() >= 5)) && "SQL".equalsIgnoreCase(language) &&  //$NON-NLS-1$
			(model instanceof DB2Procedure))		
		{
			String fenced = model.getFenced();
			String externalName = model.getExternalName();
			
			if ((fenced == null || fenced.trim().length() == 0) && 
				(externalName == null || externalName.trim().length() == 0))
				isNativeSQLSP = true;
		}
		
		return isNativeSQLSP;		
	}
	
	/**
	 * Check to see if version is at least 8 (mod 5) and it is an SQL UDF
	 * @param model
	 * @param connection
	 * @return true for an SQL UDF
	 */
	public static boolean isUDF(DB2Routine model, ConnectionInfo connection)
	{
		boolean isUDF = false;
		
		DB2Version version = new DB2Version(connection);
		String language = model.getLanguage();
				
		if (version.isDB390() && (version.isAtLeast(9) || (version.isAtLeast(8) && version.getMod() >= 5)) && "SQL".equalsIgnoreCase(language) &&  //$NON-NLS-1$
			(model instanceof DB2UserDefinedFunction))		
		{
			isUDF = true;
		}

		return isUDF;		
	}

	/**
	 * isNativeSQLSP of a routine of the given connection profile (the export of routines asks by profile).
	 */
	public static boolean isNativeSQLSP(Routine routine, org.eclipse.datatools.connectivity.IConnectionProfile profile)
	{
		if (!(routine instanceof DB2Routine) || profile == null)
			return false;
		DB2Version version = new DB2Version(profile);
		String language = routine.getLanguage();
		if (version.isDB390() && (version.isAtLeast(10) || (version.isAtLeast(9) && version.getMod() >= 5)) && "SQL".equalsIgnoreCase(language) //$NON-NLS-1$
				&& routine instanceof DB2Procedure) {
			String fenced = ((DB2Routine) routine).getFenced();
			String externalName = routine.getExternalName();
			return (fenced == null || fenced.trim().length() == 0) && (externalName == null || externalName.trim().length() == 0);
		}
		return false;
	}

	/**
	 * isUDF of a routine of the given connection profile.
	 */
	public static boolean isUDF(Routine routine, org.eclipse.datatools.connectivity.IConnectionProfile profile)
	{
		if (profile == null)
			return false;
		DB2Version version = new DB2Version(profile);
		return version.isDB390() && (version.isAtLeast(9) || (version.isAtLeast(8) && version.getMod() >= 5)) && "SQL".equalsIgnoreCase(routine.getLanguage()) //$NON-NLS-1$
				&& routine instanceof DB2UserDefinedFunction;
	}

	/**
	 * Whether the routine is an SQL function that is not inline (isNonInlineFunction) on the profile's server.
	 */
	public static boolean isNonInlineUDF(Routine routine, org.eclipse.datatools.connectivity.IConnectionProfile profile)
	{
		return routine instanceof DB2UserDefinedFunction && isNonInlineFunction((DB2UserDefinedFunction) routine, profile);
	}
	
	/**
	 * The routine's source as its CREATE statement with its version (versions are a z/OS matter: the
	 * z/OS routine helper converts it, the profile's server being z/OS); the body itself when the
	 * helper gives nothing back.
	 */
	public static String convertToCreateVersion(DB2Routine routine, org.eclipse.datatools.connectivity.IConnectionProfile profile)
	{
		if (routine == null || routine.getSource() == null)
			return ""; //$NON-NLS-1$
		String src = zosRoutineHelper().convertToCreateVersion(routine);
		return restoreProlog(routine.getSource().getBody(), src);
	}

	/** The routine's source as ALTER ... REPLACE VERSION of its version. */
	public static String convertToReplaceVersion(DB2Routine routine, org.eclipse.datatools.connectivity.IConnectionProfile profile)
	{
		if (routine == null || routine.getSource() == null)
			return ""; //$NON-NLS-1$
		String body = routine.getSource().getBody();
		return restoreProlog(body, zosRoutineHelper().convertToReplaceVersion(body, versionClause(routine)));
	}

	/** The routine's source as ALTER ... ADD VERSION of its version. */
	public static String convertToAddVersion(DB2Routine routine, org.eclipse.datatools.connectivity.IConnectionProfile profile)
	{
		if (routine == null || routine.getSource() == null)
			return ""; //$NON-NLS-1$
		String body = routine.getSource().getBody();
		return restoreProlog(body, zosRoutineHelper().convertToAddVersion(body, versionClause(routine)));
	}

	private static String versionClause(DB2Routine routine)
	{
		String s = routine instanceof DB2Procedure ? ((DB2Procedure) routine).getVersion()
				: routine instanceof DB2UserDefinedFunction ? ((DB2UserDefinedFunction) routine).getVersion() : null;
		return s != null && s.trim().length() > 0 ? " VERSION " + s + " " : null; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String restoreProlog(String body, String src)
	{
		if (src == null)
			return body;
		return src.startsWith("\n") ? com.ibm.db.models.sql.db2.util.ParserUtility.restorePrologComments(body, src) : src; //$NON-NLS-1$
	}

	private static com.ibm.db.models.sql.db2.util.RoutineHelper zosRoutineHelper()
	{
		return com.ibm.db.models.sql.db2.util.DDLModelHelperProviderFactory.getZOSModelHelper(
				new com.ibm.db.parsers.sql.db2.zos.util.ParserManagerForDB2_ZOSv10()).getRoutineHelper();
	}

    /**
     * Gets the procedure name with parameters.
     * @param node The routine.
     * @return Name with parameters.
     */ 
	public static String getRoutineSignature(DB2Routine node) {
        String procName = ""; //$NON-NLS-1$
        
        if (node != null) {
            if (node.isImplicitSchema() || node.getSchema() == null)
                procName = new StringBuffer(String.valueOf(node.getName())).append(getParams(node)).toString();
            else
                procName = new StringBuffer(String.valueOf(node.getSchema().getName())).append(".") //$NON-NLS-1$
                    .append(node.getName()).append(getParams(node)).toString();
        }
        
        return procName == null ? "" : procName; //$NON-NLS-1$
    }

	
    private static String getParams(DB2Routine node) {
        StringBuffer params = new StringBuffer();
        
        // indent is always 0 here, so spaceIn adds nothing. The output looks like " (IN A INTEGER,
        // OUT B INTEGER )", with modes shown only for SPNode.
        int indent = params.length();
        if (node.getParameters() != null) {
            if (!node.getParameters().isEmpty()) {
                for (Iterator iter = node.getParameters().iterator(); iter.hasNext();) {
                    Parameter param = (Parameter) iter.next();
                    if (params.length() > indent)
                        params.append(", ").append(spaceIn(indent)); //$NON-NLS-1$
                    else
                        params.append(" (").append(spaceIn(indent)); //$NON-NLS-1$
                    if (node instanceof SPNode)
                    	params.append(modeName(param.getMode())).append(" "); //$NON-NLS-1$ 
                    params.append(param.getName()).append(" "); //$NON-NLS-1$
                    params.append(ParameterUtil.getDDLTypeString(param));
                }
                params.append(" )"); //$NON-NLS-1$
            } else {
                params.append(" ()"); //$NON-NLS-1$
            }
        }
        return params.toString();
    }
    
	protected static String spaceIn(int indent) {
        StringBuffer space = new StringBuffer();
        for (int i = 0 ; i < indent; i++) {
            space.append(" ");  //$NON-NLS-1$
        }
        return space.toString();
    }
    protected static String modeName(ParameterMode mode) {
        // Mode values other than 0 and 1 are shown as INOUT.
        switch (mode.getValue()) {
            case 0:
                return "IN"; //$NON-NLS-1$
            case 1:
                return "OUT"; //$NON-NLS-1$
           default:
                return "INOUT"; //$NON-NLS-1$
        }
    }
    /**
     * Create the problem marker.
     * @param message
     * @param lineNo
     * @param resource
     */
    public static void createMarker(String message, int lineNo, IResource resource) 
    {
      createMarker(message, lineNo, IMarker.SEVERITY_ERROR, resource);
    }

    /** A problem marker of the given severity (an IMarker severity) at the line of the resource. */
    public static void createMarker(String message, int lineNo, int severity, IResource resource) 
    {
      try {
        IMarker marker = resource.createMarker(IMarker.PROBLEM);
        marker.setAttribute(IMarker.LINE_NUMBER, lineNo);
        marker.setAttribute(IMarker.MESSAGE, message);
        marker.setAttribute(IMarker.SEVERITY, severity);
      } catch (CoreException ce) {
        RoutinesCorePlugin.getDefault().writeLog(IStatus.ERROR, 0, ce.getMessage(), ce);
      }
    }

    /**
     * Returns true if the resource or one of its members has an error marker.
     * @param file
     * @return true if an error marker was found
     */
    public static boolean hasErrorMarker(IResource file) {
        boolean marked = false;
        try {
            // A null type matches every marker at any depth, and only error severity counts.
            IMarker[] markers = file.findMarkers(null, true, IResource.DEPTH_INFINITE);
            if (markers != null) {
                for (int i = markers.length - 1; i > -1; i--) {
                    IMarker marker = markers[i];
                    Object sOb = marker.getAttributes().get(IMarker.SEVERITY);
                    if (sOb instanceof Integer) {
                        if (((Integer) sOb).intValue() == IMarker.SEVERITY_ERROR) {
                            marked = true;
                            break;
                        }
                    }
                }
            }
        } catch (CoreException ce) {}
        return marked;
    }
	
	public static String getSchemaNameWithSeparator(DB2Jar jar)
	{
    	String schemaName = ""; //$NON-NLS-1$
    	
    	// Gives "SCHEMA." or "" so that callers can prefix the name directly.
    	if (jar.getSchema() != null)
    	{
    		schemaName = 
    			jar.getSchema().getName() == null ? 
    					"" : new StringBuffer(jar.getSchema().getName()).append(".").toString(); //$NON-NLS-1$ //$NON-NLS-2$
    	}
    	
    	return schemaName;
	}

	/**
	 * Concatenate the package owner name into the bind option.
	 * If owner or bindOpts does not exist, return the original bindOpts.
	 * 
	 * @return String
	 */
	public static String concatPackageOwner(String bindOpts, String owner)
	{
		if (owner == null || owner.trim().length() == 0)
			return bindOpts;
		if (bindOpts == null)
			return bindOpts;
		
		boolean noOwnerOpt = true;
		StringBuffer bo = new StringBuffer(bindOpts.length());
		
		String options[] = bindOpts.split("\\s+");  
		
		for(int i=0; i<options.length; i++)
		{	
			if (options[i].equals("PACKAGE"))
			{
				noOwnerOpt = false;
				bo.append(" PACKAGE OWNER ").append(owner).append(" ");
				// Along with the loop increment this skips the two words after PACKAGE; a shorter
				// tail simply ends the loop.
				i +=2;
			}
			else
			{
				bo.append(options[i]).append(" ");
			}
		
		}
		
		if (noOwnerOpt)
		{
			if (bo.length() > 0)
				bo.append(' ');
			bo.append(" PACKAGE OWNER ").append(owner).append(" ");
		}
		
		return bo.toString();
	}

	/**
	 * return whether the flag is set in the opts string, and store its position
	 * (or -1) in pos[0] if pos is given.
	 */
	protected static boolean isFlagSet(String opts, String flag, int[] pos)
	{
		boolean set = false;
		int p = -1;
		
		if (opts != null && flag != null)
		{
			int olen = opts.length();
			int flen = flag.length();
			if (olen >= flen)
			{
				p = opts.indexOf(flag);
				while (p > -1)
				{
					int seppos = p + flen;
					// A match that goes on into a longer word, e.g. F inside FX, is not the flag,
					// so the search moves past it.
					if ((opts.length() > seppos && opts.charAt(seppos) != ' ') || (p > 0 && opts.charAt(p - 1) != ' '))
						set = false;
					else
					{
						set = true;
						break;
					}
					// The search stops when the match is within one character of the end.
					if (p + flen < olen - 1)
						p = opts.indexOf(flag, p + flen);
					else
						break;
				}	
			}
		}
		if (pos != null)
			pos[0] = set ? p : -1;

		return set;
	}
	
	public static boolean isFlagSet(String opts, String flag)
	{
		return isFlagSet(opts, flag, null);
	}

	/**
	 * The jars of a development project, as a jar chooser shows them: a Jars folder node (returned)
	 * holding a node per jar file of the project; the nodes are added to jarNodes and their jar models
	 * to jarFiles, in the same order, where they are given (null lists: the folder node alone). The
	 * selected jar file is one of them.
	 */
	public static IVirtual getJarFiles(IProject project, ArrayList jarNodes, ArrayList jarFiles, String selectedJarFilename)
	{
		JarFolder folder = new JarFolder(null, DevUIConstants.JAR_CONTENT_DIR, DevUIConstants.JAR_CONTENT_DIR, null);
		for (IResource res : RoutineProjectHelper.getJars(project, DB2Jar.class))
		{
			JarNode node = new JarNode(folder, res);
			if (node.getJar() != null && jarNodes != null)
			{
				jarNodes.add(node);
				jarFiles.add(node.getJar());
			}
		}
		return folder;
	}

	/**
	 * Whether the compile or runtime options hold the option, alone or with its argument in
	 * parentheses (TEST, TEST(ALL)); NOTEST and other words that only contain it do not count.
	 */
	public static boolean isOptionSet(String opts, String option)
	{
		if (opts == null || option == null || option.length() == 0)
			return false;
		return java.util.regex.Pattern.compile("(^|[\\s,])" + java.util.regex.Pattern.quote(option) + "(\\(|[\\s,]|$)", //$NON-NLS-1$ //$NON-NLS-2$
				java.util.regex.Pattern.CASE_INSENSITIVE).matcher(opts).find();
	}

	/**
	 * The OS code of a DB2 version, as getOs(ConnectionInfo) gives it for a connection's: 1 DB2 for z/OS, 2
	 * iSeries, 5 Cloudscape, 3 any other.
	 */
	public static int getOs(DB2Version db2Version) {
		if (db2Version.isDB390())
			return 1;
		if (db2Version.isDB400())
			return 2;
		if (db2Version.isIBMCloudscape())
			return 5;
		return 3;
	}

	/**
	 * Whether a routine can be debugged: a DB2 routine whose build options (its first extended options)
	 * build it for debug.
	 */
	public static boolean isDebuggable(Routine routine, org.eclipse.datatools.connectivity.IConnectionProfile profile) {
		if (!(routine instanceof DB2Routine))
			return false;
		java.util.List options = ((DB2Routine) routine).getExtendedOptions();
		return !options.isEmpty() && options.get(0) instanceof DB2ExtendedOptions
			&& ((DB2ExtendedOptions) options.get(0)).isForDebug();
	}

	/** 
	 * return whether a server below V9 has unified debugger support
	 */ 
	public static boolean isV8WithUnifiedDebuggerSupport(ConnectionInfo conInfo)
	{
		DB2Version db2Version = new DB2Version(conInfo);
		if (db2Version.isAtLeast(9))
			return false;
		
		if (isUNOV82AndAbove(conInfo))
		{
			Connection con = conInfo.getSharedConnection(); 
			return hasUnifiedDebuggerSupport(con, true);
		}
		else if (isDBZOSV8AndAbove(conInfo))
		{
			Connection con = conInfo.getSharedConnection(); 
			return hasUnifiedDebuggerSupport(con, false);
		}
		
		return false;
	}

	/**
	 * return whether the level of  db2debug or sysproc has the unified support for v8
	 */
	public static boolean hasUnifiedDebuggerSupport(Connection routerCon, boolean isLUW)
	{
		if (routerCon == null)
			return false;
		
		String spId = null;
		if (isLUW)
			spId = "call SYSPROC.PSMD_GET_LEVEL(?,?)"; //$NON-NLS-1$
		else
			spId = "call DB2DEBUG.DEBUGGERLEVEL(?,?)"; //$NON-NLS-1$
		
		String result = null;
		
		CallableStatement stmt = null;
		try {
			stmt = routerCon.prepareCall(spId);
			stmt.setString(1, "<XML>"); //$NON-NLS-1$
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.execute();
			result = stmt.getString(2);
		} catch (SQLException sel) {
			return false;
		} finally {
			if (stmt != null) {
				try { stmt.close(); } catch (SQLException e) {}
			}
		}
		// parse the reported level
		ReportParser parser = new ReportParser();
		if (result != null && result.length() > 0) {
			parser.parse(result);
			PSMDNode node = null;
			node = parser.getNode();
			if (node != null && node.getRc() == 0)
			{
				node = node.getFirstNode();
				if (node != null)
				{
					node = node.getFirstNode();
					if (node != null)
					{
						String level = node.getLevel();
						int levelSep = level.indexOf("."); //$NON-NLS-1$
						String levelMajor = ""; //$NON-NLS-1$
						String levelMinor = ""; //$NON-NLS-1$
						int major = 0, minor = 0;
						if (levelSep > 0)
						{
							levelMajor = level.substring(0, levelSep);
							major = Integer.parseInt(levelMajor);
							levelMinor = level.substring(levelSep + 1);
							minor = Integer.parseInt(levelMinor);
						}
						else
						{
							levelMajor = level;
							major = Integer.parseInt(levelMajor);
						}
						// A level of 3.1 or higher has support, e.g. 3.1 and 4 pass, 3.0 does not.
						// A level that is not a number throws NumberFormatException.
						if ((major == 3 && minor >= 1) || major > 3)
							return true;
						else
							return false;
					}
				}
			}
		}
		return false;
	}

	/**
	 * The first element selected in the active workbench window (a node of the Data Project
	 * Explorer, a resource, a catalog object); null when nothing is selected.
	 */
	public static Object getSelectedObject() {
		org.eclipse.jface.viewers.ISelection selection = com.ibm.datatools.common.util.Utility.getSelection();
		if (selection instanceof org.eclipse.jface.viewers.IStructuredSelection) {
			return ((org.eclipse.jface.viewers.IStructuredSelection) selection).getFirstElement();
		}
		return null;
	}

	/**
	 * The data development project of the selected element: the project node itself, or the
	 * project a folder, a node below a folder or a resource belongs to; null otherwise.
	 */
	public static IProject getSelectedDataDevelopmentProject() {
		Object obj = getSelectedObject();
		if (obj instanceof com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject) {
			return ((com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject) obj).getProject();
		}
		if (obj instanceof IVirtual) {
			return ProjectHelper.getProject((IVirtual) obj);
		}
		if (obj instanceof com.ibm.datatools.project.dev.node.IGenericNode) {
			return ProjectHelper.getProject((com.ibm.datatools.project.dev.node.IGenericNode) obj);
		}
		if (obj instanceof IResource) {
			IProject project = ((IResource) obj).getProject();
			return ProjectHelper.getDataProjects().contains(project) ? project : null;
		}
		return null;
	}

	/**
	 * The routine's name with its parameters' data types, as the run settings of the routine are kept under (see
	 * RunUtility.getMangledName).
	 */
	public static String getMangledName(Routine routine) {
		return RunUtility.getMangledName(routine, routine.getParameters());
	}

	/** The parser of the definition's product and version (see RoutineParserUtil.getParserManager). */
	public static ParserManager getParserManager(DatabaseDefinition dbDefinition) {
		return RoutineParserUtil.getParserManager(dbDefinition);
	}
}
