package com.ibm.datatools.routines.plsql.wizards;

import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.routines.plsql.PLSQLMessages;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageParameter;
import com.ibm.db.models.db2.DB2Schema;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * UDF wizard for PL/SQL functions, always created with language code 200.
 */
public class UdfCreateWizardPLSQL extends UdfCreateWizard {

	/**
	 * Constructor default UDFWizard constructor
	 */
	public UdfCreateWizardPLSQL() {
		super(200);
	}

	/**
	 * Constructor UDFWizard constructor with a target schema
	 */
	public UdfCreateWizardPLSQL(DB2Schema schema) {
		super(schema, 200);
	}

	/**
	 * Set the appropriate windows title based on language
	 */
	@Override
	public void setWindowTitle(int aLanguageType) {

		// Other codes keep the superclass title.
		if (aLanguageType == 200) {
			super.setWindowTitle(PLSQLMessages.UDF_WIZ_TITLE_PLSQL);
		}
		else {
			super.setWindowTitle(aLanguageType);
		}
	}

	/**
	 * Create additional pages
	 */
	public void createAdditionalPages() {
			
		// Without a UDF no pages are added at all.
		if (getUDF() != null) {
			// Add pages if a UDF is available
			sqlstatementsPage = new UdfCreatePageSQLStatementPLSQL("SQLStatement", getUDF()); //$NON-NLS-1$
			this.addPage(sqlstatementsPage);

			// Return Data Type page
			returnDataTypePage = new UdfCreatePageReturnTypePLSQL("ReturnDataType", getUDF()); //$NON-NLS-1$
			this.addPage(returnDataTypePage);

			// Parameter definition page
			parameterPage = new UdfCreatePageParameter("Parameter", getUDF()); //$NON-NLS-1$
			this.addPage(parameterPage);

			// Summary/Finish page
			summaryPage = new UdfCreatePageSummaryPLSQL("Summary", getUDF()); //$NON-NLS-1$
			this.addPage(summaryPage);

		}
	}

	public String getLanguage(int aLanguage) {

		String lang;

		// Any code other than 200 maps to "SQL".
		switch (aLanguage) {
		case 200:
			lang = "PL/SQL"; //$NON-NLS-1$
			break;

		default:
			lang = "SQL"; //$NON-NLS-1$
		}

		return lang;
	}
	
	/*
	 * @see com.ibm.datatools.routines.ui.wizard.UdfCreateWizard#getDatabaseDefinitionForTypes(
	 *  org.eclipse.datatools.connectivity.IConnectionProfile)
	 */
	@Override
	protected DatabaseDefinition getDatabaseDefinitionForTypes(IConnectionProfile profile) {
		// Types come from the PL/SQL database definition rather than the native one.
		return PLSQLUtility.getPLSQLDatabaseDefinition(profile);
	}

	@Override
	protected UdfCreateWizardAssist createAssist() {
		
		// create SQL Assist guide object to hold data on each wizard page
		return new UdfCreateWizardAssistPLSQL(getUDF(), getLanguage(), this, connectionProfile, name);
	}
}
