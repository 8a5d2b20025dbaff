package com.ibm.datatools.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for Java routines: their source file names, Java paths and Java versions.
 */
public class RoutineUtilities {

	private static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE); //$NON-NLS-1$

	private RoutineUtilities() {
	}

	/** The path parts of a source file name ("com/acme/Proc.java" or "com\\acme\\Proc.java"), without the file extension. */
	private static String[] parts(String filename) {
		String f = filename.replace('\\', '/');
		int dot = f.lastIndexOf('.');
		if (dot > f.lastIndexOf('/')) {
			f = f.substring(0, dot);
		}
		while (f.startsWith("/")) { //$NON-NLS-1$
			f = f.substring(1);
		}
		return f.split("/"); //$NON-NLS-1$
	}

	/** The package of a Java source file from its path: "com/acme/Proc.java" gives "com.acme"; "" for none. */
	public static String getPackagename(String filename) {
		if (filename == null) {
			return ""; //$NON-NLS-1$
		}
		String[] p = parts(filename);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < p.length - 1; i++) {
			if (sb.length() > 0) {
				sb.append('.');
			}
			sb.append(p[i]);
		}
		return sb.toString();
	}

	/** The class of a Java source file from its path: "com/acme/Proc.java" gives "Proc". */
	public static String getClassName(String filename) {
		if (filename == null) {
			return ""; //$NON-NLS-1$
		}
		String[] p = parts(filename);
		return p[p.length - 1];
	}

	/** The package that a Java source declares; "" where it declares none. */
	public static String getPackagenameFromJavaSource(String javaSource) {
		if (javaSource == null) {
			return ""; //$NON-NLS-1$
		}
		// comments before the package declaration are not code
		String code = javaSource.replaceAll("(?s)/\\*.*?\\*/", " ").replaceAll("//[^\\n]*", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		Matcher m = PACKAGE.matcher(code);
		return m.find() ? m.group(1) : ""; //$NON-NLS-1$
	}

	/**
	 * The elements of a Java path as the database keeps it, "(com/acme/*, S.JAR1)(*, JAR2)":
	 * the class pattern and the jar ID of each, one after the other
	 * {"com/acme/*", "S.JAR1", "*", "JAR2"}.
	 */
	public static String[] parseJavaPath(String javaPath) {
		List<String> elements = new ArrayList<String>();
		if (javaPath != null) {
			int i = 0;
			while ((i = javaPath.indexOf('(', i)) >= 0) {
				int end = javaPath.indexOf(')', i);
				if (end < 0) {
					break;
				}
				String pair = javaPath.substring(i + 1, end);
				int comma = pair.lastIndexOf(',');
				if (comma >= 0) {
					elements.add(pair.substring(0, comma).trim());
					elements.add(pair.substring(comma + 1).trim());
				}
				i = end + 1;
			}
		}
		return elements.toArray(new String[elements.size()]);
	}

	/** The numbers of a version: "1.4.2_08" gives {1, 4, 2, 8}, "17.0.2" gives {17, 0, 2}. */
	public static int[] parseDottedVersionString(String version) {
		List<Integer> numbers = new ArrayList<Integer>();
		if (version != null) {
			Matcher m = Pattern.compile("\\d+").matcher(version); //$NON-NLS-1$
			while (m.find()) {
				numbers.add(Integer.valueOf(m.group().length() > 9 ? m.group().substring(0, 9) : m.group()));
			}
		}
		int[] result = new int[numbers.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = numbers.get(i).intValue();
		}
		return result;
	}

	/** Compares two versions number by number, a missing number counting as 0: &lt;0, 0 or &gt;0. */
	public static int compareVersionArrays(int[] a, int[] b) {
		int n = Math.max(a.length, b.length);
		for (int i = 0; i < n; i++) {
			int x = i < a.length ? a[i] : 0;
			int y = i < b.length ? b[i] : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}
}
