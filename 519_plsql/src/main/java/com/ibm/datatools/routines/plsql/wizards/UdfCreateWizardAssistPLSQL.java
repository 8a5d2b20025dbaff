/*
 * Holds the data the PL/SQL function wizard collects. Every constructor delegates to the
 * superclass. Only the profile-based constructor that takes a wizard but no project also sets the
 * sLanguage detail and accessType, and only for language type 200. updateLanguageAndSpecificName
 * later copies the language onto the function model, and setSourceFile is overridden to do
 * nothing.
 */
package com.ibm.datatools.routines.plsql.wizards;

import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class UdfCreateWizardAssistPLSQL extends UdfCreateWizardAssist {

	/**
	 * Instance field initializers run after the super constructor returns, so this field still
	 * holds 0 while the superclass constructor runs.
	 */
	protected int accessTypePLSQL = 200;

	public UdfCreateWizardAssistPLSQL(DB2UserDefinedFunction newUDF, int aLanguageType, UdfCreateWizard udfWizard, ConnectionInfo info,
			String functionName) {

		super(newUDF, aLanguageType, udfWizard, info, functionName);
	}

	public UdfCreateWizardAssistPLSQL(DB2UserDefinedFunction newUDF, int aLanguageType, UdfCreateWizard udfWizard, IConnectionProfile profile,
			String functionName) {

		// UdfCreateWizardPLSQL.createAssist uses this constructor, passing its connection profile
		// and language type.
		super(newUDF, aLanguageType, udfWizard, profile, functionName);

		if (aLanguageType == 200) {
			putDetail("sLanguage", "PL/SQL"); //$NON-NLS-1$ //$NON-NLS-2$

			// The same value 200 is used both as the language type and as the access type.
			accessType = accessTypePLSQL;
		}

	}

	public UdfCreateWizardAssistPLSQL(DB2UserDefinedFunction newUDF, IProject aProject, int aLanguageType, ConnectionInfo info,
			String functionName) {

		super(newUDF, aProject, aLanguageType, info, functionName);

	}

	public UdfCreateWizardAssistPLSQL(DB2UserDefinedFunction newUDF, IProject aProject, int aLanguageType, IConnectionProfile profile,
			String functionName) {

		super(newUDF, aProject, aLanguageType, profile, functionName);
	}

	public UdfCreateWizardAssistPLSQL(DB2UserDefinedFunction newUDF, int aLanguageType, UdfCreateWizard udfWizard, IProject aProject,
			ConnectionInfo info, String functionName) {

		super(newUDF, aLanguageType, udfWizard, aProject, info, functionName);
	}

	public UdfCreateWizardAssistPLSQL(DB2UserDefinedFunction newUDF, int aLanguageType, UdfCreateWizard udfWizard, IProject aProject,
			IConnectionProfile profile, String functionName) {

		super(newUDF, aLanguageType, udfWizard, aProject, profile, functionName);
	}

	@Override
	protected void updateLanguageAndSpecificName() {

		String languageCode = ""; //$NON-NLS-1$
		
		// If sLanguage holds any other value, languageCode stays empty, and the function's
		// language is set to an empty string.
		if (getDetail("sLanguage", "PL/SQL").equals("PL/SQL")) { //$NON-NLS-1$ //$NON-NLS-2$
			languageCode = "PL/SQL"; //$NON-NLS-1$
			accessType = accessTypePLSQL;
		}

		// Language
		newUDF.setLanguage(languageCode);

	}
	
	/**
	 * This override is empty, so no source file is set up for these functions.
	 */
	public void setSourceFile() {
	}
	
}
