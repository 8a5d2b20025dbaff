/*
 * Adapts the SQL statement page to PL/SQL functions by hiding the import, SQL assist and parse
 * buttons. Only the SQL expression statement type and the scalar return type are offered. The page
 * records the matching bExpression and bReturnScalar flags as details on the wizard assist.
 */
package com.ibm.datatools.routines.plsql.wizards;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageSQLStatement;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class UdfCreatePageSQLStatementPLSQL extends UdfCreatePageSQLStatement {

    public UdfCreatePageSQLStatementPLSQL(String name, DB2UserDefinedFunction udf) {
        super(name, udf);
    }

    public void createControl(Composite parent) {
        super.createControl(parent);

        // Hide the import, SQL assist and parse buttons
        btnImport.setVisible(false);
        btnSQLAssist.setVisible(false);
        
        btnParse.setVisible(false);

        //infopop
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.routines.infopop.udfcreatewiz_sqlstment "); //$NON-NLS-1$

    }

    protected void addSupportedStatementType(UdfCreateWizardAssist guide) {
        cbStmtType.add(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLEXPRESSION);
        // Selecting the only entry right away means the combo never starts out empty.
        cbStmtType.setText(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLEXPRESSION);
        guide.putDetail("bExpression", Boolean.TRUE); //$NON-NLS-1$

    }

    protected void addSupportedReturnType(UdfCreateWizardAssist guide) {
        // The PL/SQL summary page reads this detail to decide how to describe the return type.
        guide.putDetail("bReturnScalar", Boolean.TRUE); //$NON-NLS-1$
        cbReturnType.add(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_SCALAR);
    }

}
