/*
 * Shows the summary page of the PL/SQL function wizard. For a PL/SQL function, createKeys gives
 * three rows in a fixed order: name, language and return type. getUpdatedValue finds a key's
 * position with keys.indexOf and fills that row from the wizard assist's details or from the
 * return-type page.
 */
package com.ibm.datatools.routines.plsql.wizards;

import com.ibm.datatools.common.id.FunctionID;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.plsql.PLSQLMessages;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageReturnType;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageSummary;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Arrays;
import java.util.Vector;

public class UdfCreatePageSummaryPLSQL extends UdfCreatePageSummary {

	/**
	 * The order matters: getUpdatedValue finds each row by its position in keys (0 name, 1
	 * language, 2 return type).
	 */
	protected String[] initialPLSQLKeys = {RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,
		// language
		RoutinesMessages.SP_CREATE_SUMMARY_LANGUAGE,
		// return type
		PLSQLMessages.UDF_SUMMARY_RETURN_TYPE };

	/**
	 * Constructor
	 */
	public UdfCreatePageSummaryPLSQL(String name, DB2UserDefinedFunction udf) {

		super(name, udf);
	}

	@Override
	public Vector<String> createKeys() {

		// Use the PL/SQL keys only when the language is PL/SQL
		String language = theUDF.getLanguage();

		Vector<String> keys;

		// The comparison ignores case, so "pl/sql" also selects the three PL/SQL rows.
		if (language.equalsIgnoreCase("PL/SQL")) { //$NON-NLS-1$
			keys = new Vector<String>(Arrays.asList(initialPLSQLKeys));
		}
		else {
			keys = super.createKeys();
		}

		return keys;
	}

	@Override
	protected Object getUpdatedValue(Object testKey) {

		Object value = null;
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();

		// A key not in keys gives index -1, which matches no branch, so null is returned.
		if (keys.indexOf(testKey) == 0) {
			FunctionID funcID = (FunctionID) guide.getDetail("sUdf_Name");//$NON-NLS-1$
			if (funcID == null) {
				// With no function name entered yet, the row shows an empty string rather than
				// null.
				value = ""; //$NON-NLS-1$
			}
			else {
				value = funcID.getAsQualified();
			}
		}
		else // LANGUAGE
		if (keys.indexOf(testKey) == 1) {
			value = "PL/SQL"; //$NON-NLS-1$
		}

		// RETURN TYPE
		if (keys.indexOf(testKey) == 2) {
			if ((Boolean) guide.getDetail("bReturnScalar")) { //$NON-NLS-1$
				// "ReturnDataType" is the name under which UdfCreateWizardPLSQL registers the
				// PL/SQL return-type page.
				String rtDDL = ((UdfCreatePageReturnType) this.getWizard().getPage("ReturnDataType")).getScalarReturnTypeDDLString(); //$NON-NLS-1$

				StringBuilder aString = new StringBuilder();
				aString.append(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_SCALAR)
						.append(" - ") //$NON-NLS-1$
						.append(rtDDL);

				// For example, if the DDL string is INTEGER, the row reads the scalar label, then
				// " - ", then INTEGER.
				value = aString.toString();
			}
			else // return table
			if ((Boolean) guide.getDetail("bReturnTable", true)) { //$NON-NLS-1$

				value = RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_TABLE;
			}
			else // return a row
			if ((Boolean) guide.getDetail("bReturnRow", true)) {
				// A row return is shown as an empty string. If no flag is true, value stays null.
				value = "";
			}
		}

		return value;
	}
}
