package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.util.Utility;

import java.io.File;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.internal.editors.text.EditorsPlugin;

/**
 * Utilities used by the routine code generators.
 */
public class CGUtility {

	/**
	 * Logs the given SQL source code and returns it unchanged.
	 * 
	 * @param sqlText The SQL source code for the generated stored procedure.
	 * @return The given SQL source code.
	 */
	public static String getIteratorDeclarations(String sqlText)
	{
		// The text is logged at INFO level before being handed back, so every call writes the
		// whole SQL source to the plugin log.
		String i_string = sqlText;
		
		RoutinesCorePlugin.getDefault().writeLog(
				IStatus.INFO, 
				0, i_string, null);
		return i_string;
	}
	
	/**
	 * Determines if the procedure/method returns a resultset.
	 * Always returns true.
	 * 
	 * @param sqlText SQL source code for the generate stored procedure.
	 * @return true
	 */
	public static boolean returnsResultSet(String sqlText)
	{
		return true;
	}
	
	/**
	 * Convert an identifier or cursor name from SQL to a Java class name.
	 * 
	 * @param aSqlIdentifier A string containing the SQL identifier or cursor name.
	 * 
	 * @return The converted class name.
	 */
	public static String sqlToJavaClassName(String aSqlIdentifier)
	{
		return Utility.sqlToJava(aSqlIdentifier, true);
	}

	/**
	 * Convert an identifier or cursor name from SQL to a Java method name.
	 * @param aSqlIdentifier A string containing the SQL identifier or cursor name.
	 * 
	 * @return The converted method name.
	 */
	public static String sqlToJavaMethodName(String aSqlIdentifier)
	{
		return Utility.sqlToJava(aSqlIdentifier, false);
	}
	
	/**
	 * Returns the editor tab width preference, or -1 if no UI is available.
	 */
	public static int getTabWidthPreference(String dbVendor) {
		int tabWidth = -1;
		
		// If UI not available do not use prefs
		boolean isHeadless = false;
		try
		{
			// Only the UI check decides whether the editor preference store is read; when the
			// class cannot be loaded the method returns -1.
			Class.forName("org.eclipse.ui.PlatformUI");
		}
		catch(ClassNotFoundException e)
		{
			// If this exception is thrown then there's no UI
			isHeadless = true;
		}
		if(!isHeadless)
		{
			// Get the tab width preference
			IPreferenceStore store = EditorsPlugin.getDefault().getPreferenceStore();
			// Reads the editor's integer preference stored under the key "tabWidth".
			tabWidth = store.getInt("tabWidth");
		}
		return tabWidth;
	}
	
	/**
	 * Returns the expand tabs with spaces preference.
	 * 
	 * @return always false.
	 */
	public static boolean getExpandWithSpacesPreference(String dbVendor) {
		boolean expand = false;
		return expand;
	}
	
	/**
	 * This method retrieves the character(s) to use for tabs.
	 * 
	 * @return The string to use for tabs.
	 */
	public static String getTabExpansion(String dbVendor) {
		// The result is not used, so the returned tab is always a single tab character.
		getExpandWithSpacesPreference(dbVendor);
		String myTab = "\t";
		return myTab;
	}
	
	/**
	 * Fill the given vector with the existing files named in the
	 * semicolon-separated list of filenames.
	 */
	static public void setFragments(String fragmentFilenames, Vector<File> fileList) {
		// Check to see if the passed in vector is null 
		if (fileList == null) return;
		// clear the elements of the supplied vector
		fileList.clear();
		//Take the filenames and put each file into the vector
		try {
			// This compares references, not contents, so only the literal empty string instance
			// skips the loop; a null argument fails in the tokenizer and leaves the list empty.
			if (fragmentFilenames != "") {
				StringTokenizer st = new StringTokenizer(fragmentFilenames, ";");
				while (st.hasMoreTokens()) {
					File file = new File(st.nextToken());
					// Names that do not exist or are directories are dropped, so the vector can be
					// shorter than the list of names.
					if (file.exists() && file.isFile()) fileList.addElement(file);
				}
			}
		} catch (Exception e) {
			// A failure part way through keeps the files added so far, because the vector was
			// already cleared above.
			return;
		}
	}
	/**
	 * Get the contents of the given files as a single string
	 * with each line indented.
	 */
	static public String getFragments(Vector<File> fileList, String indent) 
	{
		// Check to see if the passed in vector is null 
		if (fileList == null || fileList.isEmpty()) return "";
		// The buffer is taken from a shared pool, and the static toString below is what turns it
		// into a string.
		ReuseStringBuffer fragments = ReuseStringBuffer.getBuffer();
		// take each entry in the vector and append it's contents
		// to fragments (indenting each line)
		try {
			for (Iterator<File> it = fileList.iterator(); it.hasNext(); ) {
				File obj = it.next();
				String source = Utility.getSourceFromFile(obj);
				if (source != null && source.length() > 0) {
					// indent the source appropriately
					StringTokenizer st = new StringTokenizer(source, "\n");
					while (st.hasMoreTokens()) {
						// The tokenizer drops empty tokens, so blank lines in a fragment are lost;
						// a "\r" before each "\n" is kept as part of the line.
						fragments.append(indent).append(st.nextToken()).append('\n');
					}
					// A blank line follows each file so that the fragments stay apart in the
					// output.
					fragments.append('\n');
				}
			}
		} catch (Exception e) {
			// keep what was collected so far
		}
		return ReuseStringBuffer.toString(fragments);
	}
}
