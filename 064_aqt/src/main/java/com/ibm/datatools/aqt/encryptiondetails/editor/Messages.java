/*
 * Holds the translatable texts of the encryption details editor; when the class loads, NLS fills
 * each public static String field below from the messages bundle.
 */
package com.ibm.datatools.aqt.encryptiondetails.editor;

import org.eclipse.osgi.util.NLS;

/**
 * NLS string definitions for translation.
 */
public class Messages extends NLS
{
	/**
	 * NLS.initializeMessages looks up the bundle under this base name, so it must match where the
	 * messages properties files sit.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.encryptiondetails.editor.messages"; //$NON-NLS-1$

	/**
	 * Private because the class is only ever read through its static fields.
	 */
	private Messages()
	{
	}

	/**
	 * Runs once when the class loads, before any field can be read.
	 */
	static
	{
		// initialize resource bundle						  
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * NLS matches each field name to a key in the bundle, so renaming a field means renaming that
	 * key in every properties file.
	 */
	public static String EncryptionDetailsEditor_EncryptionDetailsEditorTitle;
	public static String EncryptionDetailsEditor_EncryptionDetailsPaneTitle;
	public static String EncryptionDetailsEditor_DisksEncrypted;
	public static String EncryptionDetailsEditor_Ipsecinstalled;
	public static String EncryptionDetailsEditor_Ipsecnotinstalled;
	public static String EncryptionDetailsEditor_DisksNotInstalled;
	public static String EncryptionDetailsEditor_DisksInstalled;
	public static String EncryptionDetailsEditor_StatusLabel;
	public static String EncryptionDetailsEditor_NumberOfConnectionsHint;
	public static String EncryptionDetailsEditor_StatusLabel2;
	/**
	 * This field and the next differ only in letter case; keys are case-sensitive, so they are two
	 * separate entries.
	 */
	public static String EncryptionDetailsEditor_certexpired;
	public static String EncryptionDetailsEditor_CertExpired;
	public static String EncryptionDetailsEditor_CertExpiring;
	public static String EncryptionDetailsEditor_CertHeaderGeneric;
	public static String EncryptionDetailsEditor_CertHeaderSpecific;
	public static String EncryptionDetailsEditor_CertificateHeader;
	public static String EncryptionDetailsEditor_NetworkEncryptionGroup;
	public static String EncryptionDetailsEditor_DiskEncryptionGroup;
	public static String EncryptionDetailsEditor_IpsecConfigured;
	public static String EncryptionDetailsEditor_Connections_group_progress;
	public static String EncryptionDetailsEditor_Certificates_group_progress;
	public static String EncryptionDetailsEditor_ExpiredTooltip;
	public static String EncryptionDetailsEditor_ExpiringTooltip;
	public static String EncryptionDetailsEditor_UserValue;
	public static String EncryptionDetailsEditor_CAValue;
}
