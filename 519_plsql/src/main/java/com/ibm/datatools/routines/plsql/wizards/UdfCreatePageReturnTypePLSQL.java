/*
 * Builds the return-type page of the PL/SQL function wizard, which offers only a scalar return
 * type. The type list comes from ParameterUtil, combining the connection's own database definition
 * with the PL/SQL definition; the same PL/SQL definition backs the RoutineParameterUtil.
 * createReturnScalarGUI stores both in the inherited validParmTypes and paramUtil fields before it
 * builds the SqlTypeGUI editor, because both are passed to that editor's constructor. A bit-data
 * check box is added only when DB2Version reports UNO, and it feeds the inherited forbitdata flag.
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

    public UdfCreatePageReturnTypePLSQL(String name, DB2UserDefinedFunction udf) {
        super(name, udf);
    }

    public void createControl(Composite parent) {
        // The help context is attached to getControl(), so it is registered only after the
        // superclass has built the page.
        super.createControl(parent);
        // Infopop
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.routines.infopop.udfcreatewiz_returndata"); //$NON-NLS-1$
    }

    protected RoutineParameterUtil getRoutineParameterUtil(IConnectionProfile profile) {
		DatabaseDefinition dbDef = PLSQLUtility.getPLSQLDatabaseDefinition(profile);
		// The PL/SQL definition, rather than the connection's own, decides which types the editor
		// can resolve.
		RoutineParameterUtil raputil = new RoutineParameterUtil(dbDef, "PL/SQL", 7); //$NON-NLS-1$
		return raputil;
	}

	protected Vector<ParameterType> getValidParmTypes(IConnectionProfile profile) {
		
    	// Two definitions are passed: the connection's own and the PL/SQL one used for type names.
    	DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		DatabaseDefinition typeDef = PLSQLUtility.getPLSQLDatabaseDefinition(profile);
		return ParameterUtil.getValidParameters(dbDef, typeDef, "PL/SQL", 45); //$NON-NLS-1$
	}
    
    protected void createReturnScalarGUI() {

        cmpReturnScalarType = new Composite(pageBook, SWT.NULL);

        GridLayout glcmpRet = new GridLayout();
        glcmpRet.marginWidth = 0;
        glcmpRet.marginHeight = 0;
        cmpReturnScalarType.setLayout(glcmpRet);

        IConnectionProfile profile = UdfCreateWizard.getAssist().getConnectionProfile();

        DB2Version dbv = DB2Version.getSharedInstance(profile);
        
        // These two assignments must come before the SqlTypeGUI constructor below, which takes
        // both values as arguments.
        validParmTypes = this.getValidParmTypes(profile);
        // Initialize the ParameterUtil to be used for this instance
        paramUtil = this.getRoutineParameterUtil(profile);

        GridData gd1 = new GridData();
        gd1.horizontalAlignment = GridData.FILL;
        // A width hint of 1 keeps the editor's preferred width from widening the page. FILL and
        // grabExcessHorizontalSpace then stretch it across the column.
        gd1.widthHint = 1;
        gd1.grabExcessHorizontalSpace = true;
 
        sqlTypeGUI = new SqlTypeGUI(cmpReturnScalarType, SWT.NONE, paramUtil, validParmTypes, this);
        sqlTypeGUI.initialize();
        // Tab order follows insertion: the type editor first, then the optional bit-data box.
        tabOrder.add(sqlTypeGUI);
        sqlTypeGUI.setLayoutData(gd1);

        if (dbv.isUNO()) {
            GridData gdBitData = new GridData();
            kBitData = new Button(cmpReturnScalarType, SWT.CHECK);
            kBitData.setLayoutData(gdBitData);
            kBitData.setText(RoutinesMessages.MAPVIEW_BITDATA);
            // The box starts disabled. Until the user ticks it, forbitdata keeps whatever value it
            // already holds.
            kBitData.setEnabled(false);
            kBitData.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    if (e.getSource().equals(kBitData)) {
                        forbitdata = kBitData.getSelection();
                    }
                }
            });
            tabOrder.add(kBitData);
        }

        
    }
}
