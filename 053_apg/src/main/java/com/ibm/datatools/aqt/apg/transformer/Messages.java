/*
 * Supplies the transformer package's localized label strings. The static block fills each public
 * static String field from the properties bundle named by BUNDLE_NAME, pairing each field with the
 * key of the same name. Callers just read the fields. Class initialization runs the static block
 * before the first read, so no setup call is needed.
 */
package com.ibm.datatools.aqt.apg.transformer;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the bundle: NLS resolves it to messages.properties in this package, plus any
	 * locale-specific variants such as messages_de.properties.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.apg.transformer.messages";//$NON-NLS-1$
	/**
	 * Each field name must equal its bundle key exactly, case included, because initializeMessages
	 * assigns values by reflecting on field names. Renaming a field without renaming its key
	 * breaks that lookup.
	 */
	public static String Aggregation_Expprssion;
	public static String Alias;
	public static String Confidence;
	public static String Distribution_Key;
	public static String Distribution_Keys;
	public static String Distribution_Keys_truncated;
	public static String Grouping_columns;
	public static String ID;
	public static String Infinity;
	public static String Join_condition;
	public static String Max_Cost;
	public static String Max_Read_from_disk_per_node;
	public static String Min_Cost;
	public static String Name;
	public static String Organizing_Key;
	public static String Predicates;
	public static String Rows;
	public static String Size;
	public static String Total_read_from_disk;
	public static String Where;
	public static String N_A;
	public static String aggregation;
	public static String broadcast;
	public static String group_by;
	public static String hsjoin;
	public static String hsjoin_disk_based;
	public static String msjoin;
	public static String nljoin;
	public static String premature;
	public static String prend;
	public static String premature_end;
	public static String query;
	public static String redist;
	public static String return1;
	public static String sort;
	public static String subquery;
	public static String table;
	public static String tbscan;
	public static String union_all;
	public static String unique;

	static {
	  // initialize resource bundle
	  NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The class only holds static fields and is never meant to be instantiated.
	 */
	private Messages() {
	}

	private static final String COPYRIGHT="*************************************************************\n" +
			"Licensed Materials - Property of Sample Vendor\n" +
			"5697-DA7\n" +
			"(C) Copyright Sample Vendor 2010, 2017.\n" +
			"US Government Users Restricted Rights -\n" +
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
			"Contract with Sample Vendor\n" +
	"*************************************************************";
}
