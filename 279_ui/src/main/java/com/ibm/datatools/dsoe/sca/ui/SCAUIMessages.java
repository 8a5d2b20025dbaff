/*
 * Holds the localized column headers for two UI tables, taken from OSCUIMessages; array order sets
 * column order.
 */
package com.ibm.datatools.dsoe.sca.ui;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

public class SCAUIMessages {
	
	/**
	 * Headers for database, table space, table name and cardinality, in that order.
	 */
	public final static String[] COLUMN_NAMES = {
			OSCUIMessages.STATISTICS_COLLECT_DIALOG_TABLE_DBNAME,
			OSCUIMessages.STATISTICS_COLLECT_DIALOG_TABLE_TSNAME,
			OSCUIMessages.STATISTICS_COLLECT_DIALOG_TABLE_TBNAME,
			OSCUIMessages.WSA_LUW_SUMMARY_TABLE_COLUMN_NAME_CARD};
	
	public final static String[] STATS_UNIT_COLUMN_NAMES = {
			OSCUIMessages.STATISTICS_COLLECT_DIALOG_TABLE_OJBECT_NAME,
			OSCUIMessages.STATISTICS_COLLECT_DIALOG_TABLE_TYPE,
			OSCUIMessages.STATISTICS_COLLECT_DIALOG_TABLE_COLL_TYPE,
			};
}
