package com.ibm.datatools.project.ui.rda.extensions.wizards.applyindex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class ApplyIndexUtil {

	/** default index name prefix */
	public static final String DEFAULT_INDEX_NAME_PREFIX = "APPLYIDX"; //$NON-NLS-1$

	// The suffix used to append to the index name
	private static int suffix = 0;

	// The length of the suffix to be appended to the index name
	static int desiredSuffixLength = 6;
	
	// The maximum number of characters allowed in an index name
	static int maxIndexNameLength = 16;

	/**
	 * Checks whether an object is one on which indices can be applied
	 * 
	 * @param object  The object whose type must be checked
	 * @return true if indices can be applied to the object and false otherwise
	 * 
	 */
	public static boolean isObjectIndexable(Object object) {
		// Base tables and derived tables can take indexes, but views are excluded even though a
		// view is a derived table.
		if ((object instanceof BaseTable)
				|| ((object instanceof DerivedTable) && !(object instanceof ViewTable)))
			return true;
		return false;
	}

	/** 
	 * This function returns the next suffix that can be
	 * used to append to the index name, so that it is unique.
	 * 
	 * Example:  APPLYIDX000000, APPLYIDX000001, APPLYIDX000002, etc.
	 * 
	 * The number is zero padded so that it is at least desiredSuffixLength
	 * characters long.
    *
	* @return The zero-padded string version of the next suffix
	* 
	*/
	private static String getSuffix() {

	   String suffixString = String.valueOf(  suffix++ );
       // The number is padded to at least six digits, so 7 becomes "000007". Once the counter
       // passes 999999, names grow longer than six digits.
       while ( suffixString.length() < desiredSuffixLength ) {
    	   suffixString = "0" + suffixString; //$NON-NLS-1$
       }
       
	   return suffixString;
	}
	
	/**
	 * Keep calling getSuffix until the resultant name is different from
	 * the names of any of the indexes in the list "existing".  I.e. keep
	 * calling getSuffix until there is no name clash between the name
	 * generated from the combination of the prefix and the suffix and
	 * any of the index in ArrayList "existing"
	 * 
	 * @param existing  The ArrayList containing the index objects
	 * @param prefix  The first few letters of the index name
	 * 
	 * @return A unique name
	 */

	private static String iterateUntilUnique(ArrayList existing, String prefix) {

		String retString;
		// Every attempt uses up a suffix, even when the resulting name turns out to clash.
		retString = prefix + getSuffix();
		if (existing.size() > 0) {
			Iterator iter = existing.iterator();
			while (iter.hasNext()) {
				Index idx = (Index) iter.next();
				if (idx.getName().equals(retString)) {
					// Recursive call until unique name found
					return iterateUntilUnique(existing, prefix);
				}
			}
		}
		return retString;
	}

	/**
	 * Creates a unique index name from the given prefix and a list of existing
	 * index objects. Only the existing indexes whose names consist of the prefix
	 * followed by a suffix of desiredSuffixLength characters are considered; the
	 * prefix is combined with the next suffix until the name does not clash with
	 * any of them.
	 *
	 * @param existing  The list containing the existing index objects
	 * @param prefix The index prefix to clash with
	 * 
	 * @return The unique index name
	 */
	private static String createUniqueName( List existing, String prefix){
		
		// Create the ArrayList with only elements that will clash with this prefix
		int prefixLength = prefix.length();
		ArrayList indices = new ArrayList();
		
		// Works on a copy so the caller's list, which may be the schema's live EList, is not
		// changed by the removals below.
		indices.addAll(existing);
		String name ;
		Index index;
		Iterator i = indices.iterator();
		
		while(i.hasNext()){
			index = (Index)i.next();
			name = index.getName();
			// Keep elements in the ArrayList only if they are similar
			if (name.length() != (prefixLength + desiredSuffixLength))
				i.remove();
			else if (!(name.substring(0, prefixLength).equals(prefix)))
				i.remove();
		}
		
		return iterateUntilUnique(indices, prefix );
	}

	/**
	 * Generates a unique name for the supplied prefix
	 *
	 * @param prefix     The prefix to generate names using
	 * @param schema     The object in which the name should be unique
	 * @return The name to use
	 */
	public static String getUniqueName(String prefix, Schema schema){
		String name = null;
		// Names only need to be unique within the schema's indices. If the feature is not an
		// EList, the method returns null.
		Object obj = schema.eGet(SQLSchemaPackage.eINSTANCE.getSchema_Indices());
		if (obj instanceof EList) {
			String thePrefix;			
			// A null or empty prefix falls back to "APPLYIDX".
			if (prefix == null || prefix.length()==0){
				thePrefix = DEFAULT_INDEX_NAME_PREFIX ;
			} else {
				thePrefix = prefix;
			}
			
			name = createUniqueName((EList) obj, thePrefix);


		}
		
		return name;
	}

	

}
