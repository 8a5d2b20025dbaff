package com.ibm.datatools.server.routines.plsql.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageFunction;
import com.ibm.db.models.oracle.OraclePackageProcedure;

/**
 * Run... on an Oracle PL/SQL package picks the routine to run from the package: its procedures and functions
 * listed by name and parameter types (a function with its return type), the first one chosen (Xvfb; the general
 * task, as the run task only adds the workbench's help to the list).
 */
class OraclePLSQLPackageElementsDialogTest {

	private static Parameter parameter(String type) {
		Parameter parm = SQLRoutinesFactory.eINSTANCE.createParameter();
		FixedPrecisionDataType dt = SQLDataTypesFactory.eINSTANCE.createFixedPrecisionDataType();
		dt.setPrimitiveType(PrimitiveType.NUMERIC_LITERAL);
		dt.setName(type);
		parm.setContainedType(dt);
		return parm;
	}

	private static Table table(Control c) {
		if (c instanceof Table) {
			return (Table) c;
		}
		if (c instanceof Composite) {
			for (Control child : ((Composite) c).getChildren()) {
				Table t = table(child);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	@Test
	void listsTheProceduresAndFunctionsOfThePackage() {
		OraclePackage pkg = OracleModelFactory.eINSTANCE.createOraclePackage();
		pkg.setName("PAYROLL"); //$NON-NLS-1$
		OraclePackageProcedure raise = OracleModelFactory.eINSTANCE.createOraclePackageProcedure();
		raise.setName("RAISE"); //$NON-NLS-1$
		raise.getParameters().add(parameter("NUMBER")); //$NON-NLS-1$
		OraclePackageFunction net = OracleModelFactory.eINSTANCE.createOraclePackageFunction();
		net.setName("NET"); //$NON-NLS-1$
		net.getParameters().add(parameter("NUMBER")); //$NON-NLS-1$
		net.setReturnScalar(parameter("NUMBER")); //$NON-NLS-1$
		List<Routine> routines = new ArrayList<Routine>();
		routines.add(raise);
		routines.add(net);

		Shell shell = new Shell(Display.getDefault());
		if (RoutinesDevProjPlugin.getDefault() == null) {
			new RoutinesDevProjPlugin(); // the plug-in whose image registry holds the routine icons
		}
		try {
			OraclePLSQLPackageElementsDialog picker = new OraclePLSQLPackageElementsDialog(shell,
					OraclePLSQLPackageElementsDialog.TASK_OTHER, pkg, routines, true);
			picker.setBlockOnOpen(false);
			picker.open();
			Table table = table(picker.getShell());
			assertEquals(2, table.getItemCount());
			assertEquals("RAISE (NUMBER) ", table.getItem(0).getText()); //$NON-NLS-1$
			assertEquals("NET (NUMBER) RETURN NUMBER", table.getItem(1).getText()); //$NON-NLS-1$
			assertEquals(0, picker.getSelectedIndex());
			picker.close();
		} finally {
			shell.dispose();
		}
	}
}
