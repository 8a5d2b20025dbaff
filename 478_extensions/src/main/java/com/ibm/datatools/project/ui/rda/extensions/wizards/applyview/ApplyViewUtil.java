package com.ibm.datatools.project.ui.rda.extensions.wizards.applyview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * This is a utility that will check an EList to ensure that a given view name is
 * unique.  If the view name is not unique then the view name will be modified
 * until it is unique.
 *
 */
public class ApplyViewUtil {
	
	public static final String DEFAULT_VIEW_NAME_PREFIX = "APPLYVIEW"; //$NON-NLS-1$

    /**
     * The counter is static and only grows, so it is shared by every call in the same class loader
     * and never reused; the suffixes of successive views keep rising.
     */
    private static int suffix = 0;

    static int desiredSuffixLength = 6;
    /**
     * maxViewNameLength is not read in this class, so names longer than 16 characters are still
     * returned.
     */
    static int maxViewNameLength = 16;

    
	/**
	 * This is the main method that should be called.
	 * 
	 * @param base The preferred name without a suffix.
	 * @param schema The schema whose tables must hold an EList.
	 * @return a unique view name, or null if the schema tables are not an EList
	 */
	public static String getUniqueName(String base, Schema schema) {
		String result = null;
		// The tables feature is read reflectively; if it is not an EList, null is returned and no
		// name is made.
		Object collection = schema.eGet(SQLSchemaPackage.eINSTANCE.getSchema_Tables());
		if(collection instanceof EList) {
			result = base;
			// Both a null and an empty base fall back to the default prefix.
			if(result==null || result.length()==0) {
				result = DEFAULT_VIEW_NAME_PREFIX;
			}
			result = createUniqueName((EList)collection, result);
		}
		return result;
	}

	
	/**
	 * Creates a unique name for a View based on the prefix.  This
	 * attaches a zero-padded numeric suffix of at least 6 digits to the
	 * end of the view name in order to make the name unique.
	 * 
	 * @param existing Currently this must be a list of Table objects
	 *                inside an EList.
	 * @param prefix The desired prefix for the View name.
	 * 
	 */
	private static String createUniqueName(List existing, String prefix) {

		int prefixLength = prefix.length();
		
		// A copy is filtered, so removing entries never changes the schema's own table list.
		ArrayList views = new ArrayList();
		views.addAll(existing);
		
		// First cull all but Views that may create the same name
		for (Iterator it = views.iterator(); it.hasNext();) {
			Table part = (Table) it.next();
			// Plain tables are never removed here, but iterateUntilUnique skips them, so only
			// views can clash.
			if (part instanceof ViewTable) {
				String vname = ((ViewTable)part).getName();

				// We do not care about a name which is not the same length
				// as the prefix plus the desired suffix
				if ((vname.length() != (prefixLength + desiredSuffixLength))
						// or a name which is not prefixed with the prefix string
						|| !(vname.substring(0, prefixLength).equals(prefix))) {
					it.remove();
				}
			}
		}
		return iterateUntilUnique(views, prefix);
	}

	private static String getSuffix() {
		// Values below 6 digits are left-padded with zeros, 7 becomes 000007; from 1000000 on, the
		// suffix is longer than 6 digits and no longer matches the filter above.
		String suffixString = String.valueOf(suffix++);
		while (suffixString.length() < desiredSuffixLength) {
			suffixString = "0"+suffixString; //$NON-NLS-1$
		}
		return suffixString;
	}
	
	private static String iterateUntilUnique(ArrayList result, String prefix) {
		String retString = prefix + getSuffix();
		if (result.size() > 0) {
			for(Iterator it = result.iterator(); it.hasNext();) {
				Object obj = it.next();
				if((obj instanceof ViewTable && ((ViewTable)obj).getName().equals(retString))) {
					// Each clash takes the next suffix and searches again, one call level for each
					// clash in a row.
					return iterateUntilUnique(result, prefix);
				}
			}
		}
		return retString;
	}
}
