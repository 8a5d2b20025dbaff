/*
 * Summary page for PL/SQL procedure creation. Each row of summaryMap pairs a heading with an
 * integer key, and getUpdatedValue turns that key into a value. The procedure's qualified name
 * comes from the wizard assistant's procedure ID, and the language is fixed.
 */
package com.ibm.datatools.routines.plsql.wizards;

import com.ibm.datatools.common.id.ProcedureID;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.ui.wizard.ISpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageSummary;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class SpCreatePageSummaryPLSQL extends SpCreatePageSummary {
	
	public SpCreatePageSummaryPLSQL(String name, ISpCreateWizard wizard) {
		super(name, wizard);
		
		// The integer in each row is the key later matched in getUpdatedValue: 0 gives the
		// qualified procedure name and 1 gives "PL/SQL".
		summaryMap = new Object[][] {
			 {RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, new Integer(0)},
			 {RoutinesMessages.SP_CREATE_SUMMARY_LANGUAGE, new Integer(1)}
		};
	}
	 

	public void createControl(Composite parent) {
		super.createControl(parent);
		
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.routines.infopop.spcreatewiz_summary"); //$NON-NLS-1$
	}


	protected Object getUpdatedValue(Object testKey)
	{
		Object value = null;
		Object obj = map.get(testKey);
		
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist guide = wizard.getAssist();
		
		ProcedureID procID = guide.getProcedureID();
		procID.getAsQualified();

		// A key that is not an Integer, or an integer other than 0 or 1, leaves the value null.
		if (obj instanceof Integer) {
			int key = (Integer)obj;
			switch (key) {
				case 0 : value = procID.getAsQualified(); break;
				case 1 : value = "PL/SQL"; break; //$NON-NLS-1$
			}
		}

		return value;
	} //getUpdatedValue(Object testKey)

}
