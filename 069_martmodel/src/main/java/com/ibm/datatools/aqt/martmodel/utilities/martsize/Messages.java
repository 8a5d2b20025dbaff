/*
 * Supplies the localized texts for mart size reporting as public static String fields, which
 * Eclipse NLS fills from the messages bundle when the class is first loaded by matching each field
 * to the bundle key of the same name.
 */
package com.ibm.datatools.aqt.martmodel.utilities.martsize;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.martmodel.utilities.martsize.messages"; //$NON-NLS-1$

	public static String N_A_TEXT;
	public static String UPDATE_RUNSTATS;
	public static String PARTIAL_MART_SIZE;

	/**
	 * Template bound with four formatted sizes: the total, the data minus the administrative
	 * overhead, the dictionary and the overhead.
	 */
	public static String TableSizeInfo_EstimatedTotalSize;
	public static String TableSizeInfo_DataCompressionDictionaries;
	public static String TableSizeInfo_KB;
	public static String TableSizeInfo_B;
	public static String TableSizeInfo_NA;
	/**
	 * Unit labels, from largest to smallest, that convertToReadableSize pairs with powers of 1024.
	 */
	public static String TableSizeInfo_YB;
	public static String TableSizeInfo_ZB;
	public static String TableSizeInfo_EB;
	public static String TableSizeInfo_PB;
	public static String TableSizeInfo_TB;
	public static String TableSizeInfo_GB;
	public static String TableSizeInfo_MB;

	public static String TableSizeUtility_DEFAULT;
	public static String TableSizeUtility_FactTableParent;
	public static String TableSizeUtility_TableParent;
	public static String TableSizeUtility_TableFactParitioned;
	public static String TableSizeUtility_TableJoinedWithFact;
	public static String TableSizeUtility_TableJoinedWithDimension;
	public static String TableSizeUtility_TableIsDimension;
	public static String TableSizeUtility_UncompressedSize;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
