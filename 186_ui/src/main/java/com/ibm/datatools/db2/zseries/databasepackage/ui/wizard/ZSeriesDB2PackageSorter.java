package com.ibm.datatools.db2.zseries.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.DB2PackageSorter;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * A sorter for the viewer to sort the packages by various column attributes.
 */
public class ZSeriesDB2PackageSorter extends ViewerSorter {
	/**
	 * These column ids are zero-based, while ZSeriesPackageLabelProvider uses columns 1 to 6, so
	 * the two numberings differ by one.
	 */
	public static final int NAME = 0;
	public static final int SCHEMA = 1;
	public static final int COLLECTION = 2;
	public static final int VERSION = 3;
	public static final int VALID = 4;
	public static final int OPERATIVE = 5;

	private int whichColumn;

	/**
	 * Creates a sorter for a particular column.
	 * 
	 * @param columnSelection - the column to be sorted.
	 */
	public ZSeriesDB2PackageSorter(int columnSelection) {
		super();
		whichColumn = columnSelection;
	}

	/**
	 * Compares two elements for sorting purposes. 
	 * 
	 * @param viewer - the viewer for whom to do the sort.
	 * @param e1 - the first Object to compare (a ZSeriesDatabasePackage in this case).
	 * @param e2 - the second Object to compare (a ZSeriesDatabasePackage in this case).
	 * 
	 * @return a negative number if e1 is less than e2, 0 if they are equal, or a positive number if e1 is greater than e2.
	 */	
	public int compare(Viewer viewer, Object e1, Object e2) {
		// Both elements must be ZSeriesDatabasePackage, or the casts throw.
		ZSeriesDatabasePackage pk1 = (ZSeriesDatabasePackage) e1;
		ZSeriesDatabasePackage pk2 = (ZSeriesDatabasePackage) e2;

		int result;

		switch (whichColumn) {
			case NAME :
				result = DB2PackageSorter.compareStrings(pk1.getName(), pk2.getName());
				break;
			case SCHEMA :
				// Throws NullPointerException if a package has no schema. The COLLECTION case
				// below does the same for a missing collection.
				result = DB2PackageSorter.compareStrings(pk1.getSchema().getName(), pk2.getSchema().getName());
				break;
			case COLLECTION :
				result = DB2PackageSorter.compareStrings(pk1.getCollection().getName(), pk2.getCollection().getName());
				break;
			case VERSION :
				result = DB2PackageSorter.compareStrings(pk1.getVersion(), pk2.getVersion());
				break;
			case VALID :
				result = DB2PackageSorter.compareStrings(pk1.getValid(), pk2.getValid());
				break;
			case OPERATIVE :
				// Operative is mapped to "Y"/"N" so that it sorts in the same way as the Valid
				// column.
				result = DB2PackageSorter.compareStrings(pk1.isOperative()?"Y":"N", pk2.isOperative()?"Y":"N");  //$NON-NLS-1$ //$NON-NLS-2$
				break;
			default :
				// An unknown column id falls back to the default ViewerSorter ordering.
				result = super.compare(viewer, e1, e2);
		}// end switch

		return result;
	}// end method compare(...)

}// end class ZSeriesDB2PackageSorter
