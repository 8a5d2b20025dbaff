/*
 * Supplies the user-exit package's localized strings in the same way: the static block fills each
 * public static String field from the bundle named by BUNDLE_NAME by matching field names to keys.
 * The values are loaded once, when the class is initialized, and every reader then shares them.
 */
package com.ibm.datatools.aqt.apg.userexit;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * This base name points at the userexit package's own messages.properties, so this class and
	 * the transformer package's class of the same simple name keep separate key sets.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.apg.userexit.messages";
	public static String APGModifier_Description;
	public static String APGModifier_ErrorMsgNoAccelName;
	public static String APGModifier_ID;
	public static String APGModifier_Name;
	public static String APGModifier_No_EXPLAIN_graph_available_for_virtual_accelerators;
	public static String APGModifier_not_accelerated;
	public static String APGModifier_NOT_ACCEL;
	/**
	 * The doubled and trailing underscores are part of the key, and the bundle entry must match
	 * them character for character.
	 */
	public static String APGModifier__0___Description__QI_DATA_;
	public static String APGModifier__0___Reason_Code;
	public static String APGModifier_Description_QI_DATA;
	public static String APGModifier_Reason_Code;
	public static String APGModifier_Reason_Code_VAR;
	public static String APGModifier_Reason_Codes___0_;
	public static String APGModifier_RC;
	/**
	 * Each numbered field is a separate key, so adding a number means adding both a field here and
	 * a matching entry in the bundle.
	 */
	public static String APGModifier_RC0;
	public static String APGModifier_RC1;
	public static String APGModifier_RC10;
	public static String APGModifier_RC11;
	public static String APGModifier_RC12;
	public static String APGModifier_RC13;
	public static String APGModifier_RC14;
	public static String APGModifier_RC15;
	public static String APGModifier_RC16;
	public static String APGModifier_RC17;
	public static String APGModifier_RC2;
	public static String APGModifier_RC3;
	public static String APGModifier_RC4;
	public static String APGModifier_RC5;
	public static String APGModifier_RC6;
	public static String APGModifier_RC7;
	public static String APGModifier_RC8;
	public static String APGModifier_RC9;
	public static String APGModifier_SCHEMA_TABNAME_ARCHIVED;
	public static String APGModifier_VAR_For_IBM_internal_use_only;
	public static String APGModifier_VAR_Unknown_reason_code;
	public static String APGModifier_VIRTUAL;
	public static String APGModifier_virtual_accelerator;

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
