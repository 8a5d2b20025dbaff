/*
 * Static helpers for routine tooling: substring replacement and extraction, tokenizing, a regex
 * test for an external procedure body, checks for routine name clashes among files at the top
 * level of a project, and choice of a Java or SQLJ file name not yet used in a package folder
 * under JavaSource. Each name check lists the project's direct members, keeps those with matching
 * extensions, loads each one and compares names; any exception gives false. Forms taking a model
 * object skip the file whose last path segment matches that object's own resource.
 */
package com.ibm.datatools.routine.util;

import com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.oracle.OraclePackage;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.internal.resources.Folder;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class RoutineUtility {
	/**
	 * Replace the occurrences in an input string with the new occurrence
	 */
	public static String replace(String src, String from, String to) {
		// A null source gives an empty string rather than null.
		if (src == null) {
			return "";
		}
		int index;
		// Copies each stretch before a match, then the replacement, and resumes after the match,
		// so inserted text is never rescanned. For example, replace("a.b.c", ".", "::") gives
		// "a::b::c"; with no match the input is returned as is.
		if (src != null && (index = src.indexOf(from)) != -1) {
			char[] chars = src.toCharArray();
			StringBuffer sb = new StringBuffer(chars.length);
			int indexOfWhatsLeft = 0;
			int fromLen = from.length();

			do {
				sb.append(chars, indexOfWhatsLeft, index - indexOfWhatsLeft);
				sb.append(to);
				indexOfWhatsLeft = index + fromLen;
			} while ((index = src.indexOf(from, indexOfWhatsLeft)) != -1);
			sb.append(chars, indexOfWhatsLeft, chars.length - indexOfWhatsLeft);
			return sb.toString();
		}
		return src;
	}

	/**
	 * Returns the text after the first start marker up to the next end marker after it, or null if
	 * either is missing. For example, between("f(x)(y)", "(", ")") gives "x". Because the end is
	 * searched after the start, equal markers work: between("'ab'", "'", "'") gives "ab".
	 */
	public static String between(String src, String start, String end) {
		int sindex = src.indexOf(start);
		if (sindex == -1) {
			return null;
		}
		sindex += start.length();
		int eindex = src.indexOf(end, sindex);
		if (eindex == -1) {
			return null;
		}
		return src.substring(sindex, eindex);
	}

	/**
	 * Translate a string to a string array
	 */
	public static String[] toStringArray(String foo, String token) {
		if (foo == null) {
			foo = "";
		}
		// Each character of token is a separate delimiter and empty fields are dropped, so
		// toStringArray("a,,b;c", ",;") gives {"a", "b", "c"}.
		StringTokenizer st = new StringTokenizer(foo, token);
		String values[] = new String[st.countTokens()];
		for (int i = 0; i < values.length; i++) {
			values[i] = st.nextToken();
		}
		return values;
	}

	/**
	 * True if the source contains EXTERNAL NAME or FENCED, ignoring case, with exactly one
	 * whitespace character before and after. A keyword at the very start or end of the string does
	 * not match, and EXTERNAL and NAME must be separated by exactly one whitespace character.
	 */
	public static boolean isExternalSPSource(String source) {
		boolean isExternal = false;

		Pattern p = Pattern.compile("((\\s){1}?)EXTERNAL(\\s)NAME((\\s){1}?)",
				Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(source);
		isExternal = m.find();

		p = Pattern.compile("((\\s){1}?)FENCED((\\s){1}?)",
				Pattern.CASE_INSENSITIVE);
		m = p.matcher(source);
		if (!isExternal && m.find()) {
			isExternal = true;
		}

		return isExternal;
	}

	/**
	 * Checks only files directly in the project with extension spxmi, spsql or javaspsql in any case. Names are
	 * compared case-sensitively. A null project or any load failure gives false.
	 */
	public static boolean spNameExistsInProject(IProject proj, String name) {
		if (proj == null)
			return false;

		ArrayList<IResource> routines = new ArrayList<IResource>();

		try {
			// members() lists direct children only, so routine files in subfolders are not
			// checked.
			IResource[] all = proj.members();
			for (int i = 0; i < all.length; i++) {
				String ext = all[i].getFileExtension();
				if ("spxmi".equalsIgnoreCase(ext) || "spsql".equalsIgnoreCase(ext) || "javaspsql".equalsIgnoreCase(ext))
					routines.add(all[i]);
			}
			for (int i = 0; i < routines.size(); i++) {
				Routine r = RoutinePersistence.loadDB2Routine((IFile) routines
						.get(i));
				// Files that load as null are skipped.
				if (r != null && r.getName().equals(name))
					return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * routine must not be null, because its name is read before the try block. Like the name form,
	 * but the routine's own file does not count as a clash.
	 */
	public static boolean spNameExistsInProject(IProject proj,
			DB2Routine routine) {
		String name = routine.getName();

		if (proj == null)
			return false;

		ArrayList<IResource> routines = new ArrayList<IResource>();

		try {
			IResource[] all = proj.members();
			for (int i = 0; i < all.length; i++) {
				String ext = all[i].getFileExtension();
				if ("spxmi".equalsIgnoreCase(ext) || "spsql".equalsIgnoreCase(ext) || "javaspsql".equalsIgnoreCase(ext))
					routines.add(all[i]);
			}
			for (int i = 0; i < routines.size(); i++) {
				Routine r = RoutinePersistence.loadDB2Routine((IFile) routines
						.get(i));
				// Both sides keep the last segment with its leading '/'. A resource path
				// '/P/a.spxmi' and a location 'file:/ws/P/a.spxmi' both give '/a.spxmi', which is
				// compared ignoring case, while the routine names are compared case-sensitively.
				String routFileName = routine.eResource().getURI().path()
						.substring(
								routine.eResource().getURI().path()
										.lastIndexOf('/'));
				String rFileName = routines.get(i).getLocationURI().toString()
						.substring(
								routines.get(i).getLocationURI().toString()
										.lastIndexOf('/'));
				if (r != null && r.getName().equals(name)
						&& !routFileName.equalsIgnoreCase(rFileName))
					return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Same rules as spNameExistsInProject, for udfxmi and udfsql files.
	 */
	public static boolean udfNameExistsInProject(IProject proj, String name) {
		if (proj == null)
			return false;

		ArrayList<IResource> routines = new ArrayList<IResource>();

		try {
			IResource[] all = proj.members();
			for (int i = 0; i < all.length; i++) {
				String ext = all[i].getFileExtension();
				if ("udfxmi".equalsIgnoreCase(ext) || "udfsql".equalsIgnoreCase(ext))
					routines.add(all[i]);
			}
			for (int i = 0; i < routines.size(); i++) {
				Routine r = RoutinePersistence.loadDB2Routine((IFile) routines
						.get(i));
				if (r != null && r.getName().equals(name))
					return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Same as the routine form of spNameExistsInProject, for udfxmi and udfsql files. The routine's own file
	 * does not count.
	 */
	public static boolean udfNameExistsInProject(IProject proj,
			DB2Routine routine) {
		String name = routine.getName();

		if (proj == null)
			return false;

		ArrayList<IResource> routines = new ArrayList<IResource>();

		try {
			IResource[] all = proj.members();
			for (int i = 0; i < all.length; i++) {
				String ext = all[i].getFileExtension();
				if ("udfxmi".equalsIgnoreCase(ext) || "udfsql".equalsIgnoreCase(ext))
					routines.add(all[i]);
			}
			for (int i = 0; i < routines.size(); i++) {
				Routine r = RoutinePersistence.loadDB2Routine((IFile) routines
						.get(i));
				String routFileName = routine.eResource().getURI().path()
						.substring(
								routine.eResource().getURI().path()
										.lastIndexOf('/'));
				String rFileName = routines.get(i).getLocationURI().toString()
						.substring(
								routines.get(i).getLocationURI().toString()
										.lastIndexOf('/'));
				if (r != null && r.getName().equals(name)
						&& !routFileName.equalsIgnoreCase(rFileName))
					return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Same scheme as the spxmi check, for pkgxmi files loaded as Oracle packages. A null project
	 * or any failure gives false.
	 */
	public static boolean pkgNameExistsInProject(IProject proj, String name) {
		if (proj == null)
			return false;

		ArrayList<IResource> routines = new ArrayList<IResource>();

		try {
			IResource[] all = proj.members();
			for (int i = 0; i < all.length; i++) {
				String ext = all[i].getFileExtension();
				if ("pkgxmi".equalsIgnoreCase(ext))
					routines.add(all[i]);
			}
			for (int i = 0; i < routines.size(); i++) {
				Routine r = PLSQLRoutinePersistence
						.loadPackage((IFile) routines.get(i));
				if (r != null && r.getName().equals(name))
					return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The package's own file, matched by its last segment ignoring case, is not counted as a
	 * clash.
	 */
	public static boolean pkgNameExistsInProject(IProject proj,
			OraclePackage routine) {
		String name = routine.getName();

		if (proj == null)
			return false;

		ArrayList<IResource> routines = new ArrayList<IResource>();

		try {
			IResource[] all = proj.members();
			for (int i = 0; i < all.length; i++) {
				String ext = all[i].getFileExtension();
				if ("pkgxmi".equalsIgnoreCase(ext))
					routines.add(all[i]);
			}
			for (int i = 0; i < routines.size(); i++) {
				Routine r = PLSQLRoutinePersistence
						.loadPackage((IFile) routines.get(i));
				String routFileName = routine.eResource().getURI().path()
						.substring(
								routine.eResource().getURI().path()
										.lastIndexOf('/'));
				String rFileName = routines.get(i).getLocationURI().toString()
						.substring(
								routines.get(i).getLocationURI().toString()
										.lastIndexOf('/'));
				if (r != null && r.getName().equals(name)
						&& !routFileName.equalsIgnoreCase(rFileName))
					return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns a bare file name, not a path, that matches no member of the package's folder under
	 * JavaSource, ignoring case.
	 */
	public static String getUniqueJavaSPFileName(IProject proj, String name,
			boolean isSQLJ, String packageName) {

		// file name should not have file name restricted characters
		name = name.replaceAll("[/?%*:|\"<>.]", "_");
		String extension = "";
		StringBuffer shortFileName = new StringBuffer();

		// The folder path is JavaSource, then each token of the trimmed package name, each
		// followed by the platform separator. A null package gives just JavaSource.
		shortFileName.append("JavaSource" + File.separator);

		if (packageName == null)
			packageName = "";

		packageName = packageName.trim();

		Vector<String> tokenVector = Utility.getTokens(packageName, ".");
		if (tokenVector != null) {
			for (int i = 0; i < tokenVector.size(); i++) {
				shortFileName.append(tokenVector.elementAt(i)).append(
						File.separator);
			}

		}
		// If no such member exists, the file list stays empty and the sanitized name is returned
		// with its extension and no suffix.
		Folder packageLoc = (Folder) proj.findMember(shortFileName.toString());

		if (isSQLJ)
			extension = ".sqlj";
		else
			extension = ".java";

		String nameWithExt = name + extension;

		int i = 1;

		IResource[] javaFiles = new IResource[0];
		// A failure to list members is logged and treated as an empty folder.
		try {
			if (packageLoc != null)
				javaFiles = packageLoc.members(false);

		} catch (Exception e) {
			RoutinePlugin.getDefault().writeLog(IStatus.ERROR, 0,
					e.getMessage(), e);
		}

		boolean compareName = true;
		if (javaFiles.length > 0) {
			// Each pass scans all members. A match advances the suffix, which keeps counting
			// across passes, and restarts the scan; a full pass with no match ends the loop. For
			// example, with MY_PROC.java and MY_PROC_1.java present, name 'MY.PROC' yields
			// MY_PROC.java, then MY_PROC_1.java, then MY_PROC_2.java.
			while (compareName) {
				for (int j = 0; j < javaFiles.length; j++) {

					if (nameWithExt.equalsIgnoreCase(javaFiles[j].getName())) {
						nameWithExt = name + "_" + i++ + extension;
						compareName = true;
						break;
					} else {
						compareName = false;
					}
				}
			}
		}

		return nameWithExt.toString();
	}
}
