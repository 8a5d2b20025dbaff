/*
 * Holds the translatable texts of the logical-to-UML transformation as public static String
 * fields. NLS fills these fields from a properties bundle when the class is first loaded, matching
 * each field to the properties key with the same name. Renaming a field therefore needs the same
 * change to its key. A key missing from the bundle leaves the field with a placeholder text that
 * NLS supplies, not null.
 */
package com.ibm.datatools.transform.ldm.uml2.l10n;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the logical data model to UML transformation, read from LdmToUmlTransformMessages.properties.
 */
public final class LdmToUmlTransformMessages extends NLS
{
	/**
	 * The base name that NLS uses to find the properties files on the class path, locale variants
	 * included.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.transform.ldm.uml2.l10n.LdmToUmlTransformMessages"; //$NON-NLS-1$
	public static String LdmToUmlTransform_InvalidSourceMessage;
	public static String LdmToUmlTransform_InvalidTargetMessage;
	public static String LdmToUmlTransform_InvalidContextMessage;
	public static String LdmToUmlTransform_ValidContextMessage;
	public static String LdmToUmlTransform_PropertyTab_Title;
	public static String LdmToUmlTransform_PropertyTab_Message;
	public static String LdmToUmlTransform_PropertyTab_ProfileOptionCheckbox;
	public static String LdmToUmlTransform_PropertyTab_ProfileOptionCheckboxTooltip;
	public static String SaveOutput_fileExistsMsg;
	public static String SaveOutput_fileExistsTitle;
	public static String DiagramDeltaFilter_label;
	public static String ParameterEffectDeltaFilter_label;
	public static String ReturnParameterNameDeltaFilter_label;
	public static String ReturnParameterOrderDeltaFilter_label;
	public static String AssociationDeltaFilter_label;
	public static String SelectModelLibraryDialog_Title;
	public static String SelectModelLibraryDialog_Width;
	public static String SelectModelLibraryDialog_DeployedLibraryRadioButton_Text;
	public static String SelectModelLibraryDialog_WorkspaceFileRadioButton_Text;
	public static String SelectModelLibraryDialog_FileRadioButton_Text;
	public static String SelectModelLibraryDialog_BrowseButton_Text;
	public static String SelectModelLibraryDialog__EXC__LoadException_EmptyPath;
	public static String SelectModelLibraryDialog__EXC__LoadException_WrongFileType;
	public static String SelectModelLibraryDialog_ErrDialogBox_Title;

	/**
	 * A private constructor, so the class is used only through its static fields.
	 */
	private LdmToUmlTransformMessages()
	{
	}

	static {
		// Runs once, the first time any field is read, and assigns every field from the bundle by
		// name.
		NLS.initializeMessages(BUNDLE_NAME, LdmToUmlTransformMessages.class);
	}
}
