package com.ibm.datatools.db2.databasepackage.internal.ui.wizard;

import com.ibm.db.models.db2.DB2Package;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This class sorts DB2Packages according to either the package name, schema name,
 * or package version.  This is used by the table viewers that display the
 * DB2Packages
 *
 */
public class DB2PackageSorter extends ViewerSorter
{
	/**
	 * static values that determine which column to use as the basis for
	 * sorting the table viewer comparisons.
	 */
	public static final int NAME    = 0;
	public static final int SCHEMA  = 1;
	public static final int VERSION = 2;
	
	/**
	 * Current sorting column
	 */
	private int whichColumn;
	
	/**
	 * DB2PackageSorter constructor
	 *
	 * @param columnSelection the column to sort
	 */
	public DB2PackageSorter(int columnSelection)
	{
		whichColumn = columnSelection;
	}
	
	/**
	 * Compare two entries in the table viewer.
	 * 
	 * @param viewer: current table viewer that contains the element
	 * @param e1: entry one to be compared
	 * @param e2: entry two to be compared
	 *
	 * @return 0 equal, > 0 greater than, < 0 less than
	 *
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(Viewer, Object, Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		int result = 0;
		
		// The casts assume every element the viewer sorts is a DB2Package; any other element type
		// throws ClassCastException here, before the column switch is reached.
		DB2Package pk1 = (DB2Package)e1;
		DB2Package pk2 = (DB2Package)e2;
		
		switch (whichColumn)
		{
			case SCHEMA:
				// getSchema() is dereferenced directly, so a package with no schema throws
				// NullPointerException when sorting by schema.
				result = compareStrings(pk1.getSchema().getName(), pk2.getSchema().getName());
				break;

			case VERSION:
				result = compareStrings(pk1.getVersion(), pk2.getVersion());
				break;

			case NAME:
				result = compareStrings(pk1.getName(), pk2.getName());
				break;
			// Any column value other than NAME, SCHEMA or VERSION falls back to the default
			// ViewerSorter ordering.
			default:
				result = super.compare(viewer, e1, e2);
				break;
		}
		
		return result;
		
	}
	
	/**
	 * compareStrings
	 * 
	 * static method for string comparisons. If either string is null,
	 * the strings are treated as equal.
	 * 
	 * @param s1 first string
	 * @param s2 second string
	 *
	 * @return comparison result, 0 = equal, < 0 less than, > 0 greater than
	 * 
	 */
	public static int compareStrings(String s1, String s2)
	{
		// A null on either side compares as equal, so null values keep no fixed position relative
		// to the others. compareTo is case-sensitive, e.g. "Z" sorts before "a".
		return ((s1 != null) && (s2 != null)) ? s1.compareTo(s2) : 0;
	}
}
