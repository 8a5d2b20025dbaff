package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/**
 * The refine of a z/OS workload's statements: the view wizard starts with the refine's workload
 * page, and a filter chosen there becomes the view its filter pages edit.
 */
class NewViewWizardRefineTest {

	@Test
	void aRefineStartsWithItsWorkloadPageAndTakesTheChosenFilter() {
		final PreferenceStore store = new PreferenceStore();
		store.setValue("MAXIMUM_ROW_NUMBER", 100);
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		Display.getDefault();
		View view = ViewManager.createView(ViewType.WORKLOAD_STMT_ZOS, 10);
		NewViewWizard wizard = new NewViewWizard(view, 0, null);

		assertSame(wizard.workloadPage, wizard.getStartingPage());
		assertSame(wizard.filterPage, wizard.getNextPage(wizard.workloadPage));
		assertSame(wizard.runtimePage, wizard.getNextPage(wizard.accessPathPage));

		View chosen = ViewManager.createView(ViewType.WORKLOAD_STMT_ZOS, 10);
		chosen.conditions = new Condition[] { new Condition("STAT_EXEC", ">", "10") };
		wizard.setView(chosen);
		// no page shown yet: nothing to update but the view
		wizard.update();
		assertEquals(">", wizard.getView().conditions[0].getOp());
	}
}
