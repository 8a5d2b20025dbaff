/*
 * Holds the localized user-interface strings as public static String fields that the Eclipse NLS
 * class fills in from a properties bundle when this class is first loaded. Callers read the fields
 * directly, and no lookup method is involved.
 */
package com.ibm.datatools.validate.ui.nls;

import org.eclipse.osgi.util.NLS;

public final class UIMessages extends NLS {
    /**
     * Names the bundle by package path, so NLS looks for messages.properties and its locale
     * variants in this package.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.validate.ui.nls.messages"; 

    /**
     * NLS assigns each public static String field from the bundle key with the same name, so
     * renaming a field needs the matching key to be renamed as well.
     */
    public static String ValidateWizardPage1_docSelectAFileFromProjectTitle;
    public static String ValidateWizardPage1_docSelectAFileTitle;
    public static String ValidateWizardPage1_docSelectMainDialogTitle;
    public static String ValidateWizardPage2_noValidationLabel;
    public static String XML_VALIDATE_WIZ_TITLE;
    public static String XML_VALIDATE_WIZ_PG1_TITLE;
    public static String XML_VALIDATE_WIZ_PG1_VALIDATE;
    public static String XML_VALIDATE_WIZ_PG1_WHITESPACE;
    public static String XML_VALIDATE_WIZ_PG1_SCHEMA;
    public static String XML_VALIDATE_WIZ_PG1_SOURCE;
    public static String XML_VALIDATE_WIZ_PG1_DESCRIPTION;
    public static String XML_VALIDATE_WIZ_PG2_TITLE;
    public static String XML_VALIDATE_WIZ_PG2_DESC;
    public static String XML_VALIDATE_WIZ_PG2_IMPLICIT;
    public static String XML_VALIDATE_WIZ_PG2_SPECIFY;
    public static String XML_VALIDATE_WIZ_PG2_SPEC_ELEMENT;
    public static String XML_VALIDATE_WIZ_PG2_ENAME;
    public static String XML_VALIDATE_WIZ_PG2_ROOT_NAMESPACE_SPEC;
    public static String XML_VALIDATE_WIZ_PG2_NONAMESPACE_SPEC;
    public static String XML_VALIDATE_WIZ_PG2_NAMESPACE_SPEC;
    public static String XML_VALIDATE_WIZ_PG2_XML_URI;
    public static String XML_VALIDATE_WIZ_PG2_MSGS_ELEMENT_NAME;
    public static String XML_VALIDATE_WIZ_PG2_MSGS_NAMESPACE_URI;
    public static String XML_VALIDATE_WIZ_PG2_MSGS_SCHEMAID;
    public static String XML_VALIDATE_WIZ_PG2_MSGS_RETRIVING_XSCHEMAS;
    public static String XML_VALIDATE_WIZ_VALIDATE_ACTION;
    public static String XML_VALIDATE_WIZ_VALIDATE_ACTION_DOCUMENT;
    public static String XML_VALIDATE_WIZ_VALIDATE_ACTION_MSG_SUC;
    public static String XML_VALIDATE_WIZ_VALIDATE_ACTION_MSG_FAIL;
    public static String XML_VALIDATE_WIZ_PG2_MSGS_ERROR_SCHEMALIST;
    public static String XML_VALIDATE_ACTION;
    
	static {
		// This runs once, at class initialization, so every field is filled before any code can
		// read it.
		NLS.initializeMessages(BUNDLE_NAME, UIMessages.class);
	}

    /**
     * The private constructor prevents instances, because all the state lives in static fields.
     */
    private UIMessages() {
    }
}
