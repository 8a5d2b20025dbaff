/*
 * Holds the plug-in's translatable message strings as public static fields, which the static
 * initializer fills from a properties bundle when the class is first loaded. Each field is matched
 * to the bundle key of the same name, so other classes read a message simply as
 * IAManager.FieldName.
 */
package com.ibm.datatools.changeplan.i18n;

import com.ibm.datatools.changeplan.Copyright;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS {
	
	/**
	 * Base name of the properties bundle; renaming it or moving the file breaks the lookup for
	 * every field below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.changeplan.i18n.messages"; //$NON-NLS-1$
	
	/**
	 * Field names must match the bundle keys exactly, including case, or the field will not
	 * receive its text.
	 */
	public static String ChangePlan_AlterObject;
	public static String ChangePlan_DropObject;
	public static String ChangePlan_NoMatchingUserChange;
	public static String ChangePlan_MissingDropObject2;
	public static String ChangePlan_MissingChangeObject2;
	public static String ChangePlan_InvalidChange;
	public static String ChangePlan_ErrorOpeningSmallModelFile;
	public static String ChangePLan_MissingChangeObject;
	public static String ChangePlan_CreateObjectAlreadyExists;
	public static String ChangePlan_MissingDropObject;
	public static String ChangePlan_UnableToLocateNewObject;
	public static String ChangePlan_SingleChangePlanAlreadyActive;
	public static String ChangePlan_LoadDialogMessage;
	public static String ChangePlan_DeletingChangePlans;
	
	public static String ClonedProfileManager_NoProfile;
	public static String ClonedProfileManager_NoConnection;
	
	public static String DeploymentScriptProjectCreator_ErrorCreatingDeploymentScript;
	
	public static String ChangePlan_PlanAlreadyOpen;
	public static String ChangePlan_PlanDoesNotExist;
	public static String ChangePlan_PlanNameAlreadyExists;
	public static String ChangePlan_ObjectIsDroppedAlready;
	
	public static String SaveModel_SavingModel;
	
	public static String DeltaDDLGeneration_InternalError;
	
	public static String ImpliciteDropMask;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}

}
