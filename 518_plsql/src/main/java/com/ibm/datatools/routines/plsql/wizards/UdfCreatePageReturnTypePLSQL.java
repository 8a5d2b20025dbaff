/*
 * A PL/SQL version of the wizard page that sets the return type of a user-defined function. It
 * keeps the parent page's controls, adds a context help id, and rebuilds the scalar return-type
 * area so that type choices come from the PL/SQL database definition. createReturnScalarGUI gets
 * the connection profile from the wizard's shared assist and fills validParmTypes and paramUtil
 * through the two overridable getters. It then builds the type selector and, only when the server
 * version reports isUNO, a bit-data checkbox. Both widgets join tabOrder in creation order.
 */
package com.ibm.datatools.routines.plsql.wizards;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.ui.util.SqlTypeGUI;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageReturnType;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class UdfCreatePageReturnTypePLSQL extends UdfCreatePageReturnType {



	public UdfCreatePageReturnTypePLSQL(String pageName,
      final DB2UserDefinedFunction udf) {
      super(pageName, udf);
   }

   public void createControl(Composite parent) {
      // The parent must build the page first, so that getControl() returns the control the help id
      // is attached to.
      super.createControl(parent);
      PlatformUI
         .getWorkbench()
         .getHelpSystem()
         .setHelp(
            getControl(),
            "com.ibm.datatools.routines.infopop.udfcreatewiz_returndata");
  }
   
	protected RoutineParameterUtil getRoutineParameterUtil (IConnectionProfile profile) {
		DatabaseDefinition dbDef = PLSQLUtility.getPLSQLDatabaseDefinition(profile);
		return new RoutineParameterUtil(dbDef, "PL/SQL", 7);
	}
	
	protected Vector<ParameterType> getValidParmTypes(IConnectionProfile profile) { 
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition (profile);
		// The connection's own definition and its PL/SQL definition are both handed to the
		// parameter lookup.
		DatabaseDefinition typeDef = PLSQLUtility.getPLSQLDatabaseDefinition(profile);
    return ParameterUtil.getValidParameters(dbDef, typeDef, "PL/SQL", 45);
	}

	protected void createReturnScalarGUI () {
		cmpReturnScalarType = new Composite(pageBook, SWT.NONE);
		
		GridLayout glcmpRet = new GridLayout();
		glcmpRet.marginWidth = 0;
		glcmpRet.marginHeight = 0;
		cmpReturnScalarType.setLayout(glcmpRet);

		IConnectionProfile profile = UdfCreateWizard.getAssist().getConnectionProfile();
		DB2Version dbv = DB2Version.getSharedInstance(profile);
		
		// Both fields must be set before the SqlTypeGUI is built, because they are passed into its
		// constructor.
		validParmTypes = getValidParmTypes (profile);
		paramUtil = getRoutineParameterUtil (profile);
		
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.FILL;
		// A width hint of 1 plus grabbing excess space lets the selector fill the column instead
		// of widening the page to its preferred size.
		gd1.widthHint = 1;
		gd1.grabExcessHorizontalSpace = true;
		
		sqlTypeGUI = new SqlTypeGUI(cmpReturnScalarType, SWT.NONE, paramUtil, validParmTypes, this);
		sqlTypeGUI.initialize();
		tabOrder.add(sqlTypeGUI);
		sqlTypeGUI.setLayoutData(gd1);
		
		if (dbv.isUNO()) {
			GridData gdBitData = new GridData();
			kBitData = new Button(cmpReturnScalarType, SWT.CHECK);
			kBitData.setLayoutData(gdBitData);
			kBitData.setText(RoutinesMessages.MAPVIEW_BITDATA);
			kBitData.setEnabled(false);
			kBitData.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Only events from this checkbox update the flag.
					if (e.getSource().equals(kBitData)) {
						// forbitdata mirrors the checkbox after every click, checked or unchecked.
						forbitdata = kBitData.getSelection();
					}
				}
			});
			tabOrder.add(kBitData);
		}
	}
}
