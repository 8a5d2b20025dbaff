/*
 * Builds the LUW workload refine wizard on a real shell over a new LUWWORKLOADSTMT view. The
 * WorkloadSubsystem has its private sqlID set by reflection, and a preference store sets
 * MAXIMUM_ROW_NUMBER to 500. The first test finishes the wizard untouched and checks that the view
 * is marked for refresh, limited to 500 rows and given one condition. The second empties the
 * view's name and shows that the cost page stays incomplete even after a row limit is entered.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewManager;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Refining the statements of an LUW workload (under Xvfb): the wizard starts from a new filter of
 * the LUW workload statements and, finished, gives the filter its pages' conditions, sort columns
 * and name.
 */
class RefineWLWizard4DB2LUWTest {

	@Test
	void aNewFilterOfTheWorkloadStatementsIsRefined() throws Exception {
		UnstartedWorkbench.install();
		final PreferenceStore store = new PreferenceStore();
		store.setValue("MAXIMUM_ROW_NUMBER", "500");
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		View view = ViewManager.createView(ViewType.LUWWORKLOADSTMT, 9);
		view.newCreated = true;
		Shell shell = new Shell(Display.getDefault());
		try {
			// the tutorial subsystem, its user DB2INST1
			WorkloadSubsystem subsystem = new WorkloadSubsystem();
			Field user = WorkloadSubsystem.class.getDeclaredField("sqlID");
			user.setAccessible(true);
			user.set(subsystem, "DB2INST1");
			ArrayList<String> names = new ArrayList<String>();
			names.add("WORKLOAD_1");
			RefineWLWizard4DB2LUW wizard = new RefineWLWizard4DB2LUW(view, subsystem, names, null);
			// a database before 10.1, as the statement panel tells the access path page
			wizard.accessPathFilterPage.setDB2Galileo(Boolean.FALSE);
			// create builds the dialog and its pages without opening it, so performFinish and the
			// page checks run without an event loop.
			WizardDialog dialog = new WizardDialog(shell, wizard);
			dialog.create();
			wizard.setView(view);

			assertTrue(wizard.performFinish());
			assertTrue(view.refresh);
			// The limit comes from the MAXIMUM_ROW_NUMBER preference set above, read as the number
			// 500.
			assertEquals(500, view.limit);
			// no filter chosen on the pages: only their rule that a statement meets both filters
			assertEquals(1, view.conditions.length);
			assertEquals("LUW_WORKLOAD_STMT_MEET_BOTH", view.conditions[0].getLhs());
			assertEquals("true", view.conditions[0].getRhs());
		} finally {
			shell.dispose();
		}
	}

	@Test
	void aRowLimitTypedUnderAMissingNameKeepsThePageIncomplete() throws Exception {
		UnstartedWorkbench.install();
		final PreferenceStore store = new PreferenceStore();
		store.setValue("MAXIMUM_ROW_NUMBER", "500");
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		View view = ViewManager.createView(ViewType.LUWWORKLOADSTMT, 9);
		view.newCreated = true;
		// The empty name is what the test expects to keep the cost page incomplete from the start.
		view.name = "";
		Shell shell = new Shell(Display.getDefault());
		try {
			WorkloadSubsystem subsystem = new WorkloadSubsystem();
			Field user = WorkloadSubsystem.class.getDeclaredField("sqlID");
			user.setAccessible(true);
			user.set(subsystem, "DB2INST1");
			ArrayList<String> names = new ArrayList<String>();
			names.add("WORKLOAD_1");
			RefineWLWizard4DB2LUW wizard = new RefineWLWizard4DB2LUW(view, subsystem, names, null);
			wizard.accessPathFilterPage.setDB2Galileo(Boolean.FALSE);
			WizardDialog dialog = new WizardDialog(shell, wizard);
			dialog.create();
			wizard.setView(view);
			assertFalse(wizard.costObjectFilterPage.isPageComplete());

			// The private limit field is reached by reflection. Its setText raises a Modify event,
			// so the page reacts as if the limit were typed.
			Field limitText = CostObjectFilterPage4DB2LUW.class.getDeclaredField("limitText");
			limitText.setAccessible(true);
			((Text) limitText.get(wizard.costObjectFilterPage)).setText("200");

			assertFalse(wizard.costObjectFilterPage.isPageComplete());
			// The entered limit is still parsed and reported as 200, but it does not complete the
			// page while the name is empty.
			assertEquals(200, wizard.costObjectFilterPage.getStmtNumLimit());
		} finally {
			shell.dispose();
		}
	}
}
