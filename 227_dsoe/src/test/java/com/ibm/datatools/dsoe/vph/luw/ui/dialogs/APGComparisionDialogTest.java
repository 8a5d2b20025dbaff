package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.apg.compare.DiagramLevel;
import com.ibm.datatools.dsoe.ui.wf.compare.CompareAPGResultAPGViewTest;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Tree;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The LUW plan hint's comparison of two plans (under Xvfb): the original and the hinted plan, as the
 * hint validation gives their XML, side by side with what differs; XML that does not parse keeps the
 * dialog from opening.
 */
class APGComparisionDialogTest {

	@BeforeAll
	static void preferences() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
	}

	@Test
	void theOriginalAndTheHintedPlanAreShownWithWhatDiffers() {
		APGComparisionDialog dialog = new APGComparisionDialog(CompareAPGResultAPGViewTest.plan("HSJOIN", ""),
				CompareAPGResultAPGViewTest.plan("NLJOIN", ""));
		dialog.setBlockOnOpen(false);
		try {
			assertEquals(Window.OK, dialog.open());
			Tree tree = TestControls.first(dialog.getShell(), Tree.class);
			assertEquals(1, tree.getItemCount());
			DiagramLevel level = (DiagramLevel) tree.getItem(0).getData();
			assertEquals("HSJOIN (2) : NLJOIN (2)", level.getNodes().get(0).getDisplayString());
		} finally {
			dialog.close();
		}
	}

	@Test
	void aPlanThatDoesNotParseKeepsTheDialogClosed() {
		APGComparisionDialog dialog = new APGComparisionDialog(CompareAPGResultAPGViewTest.plan("HSJOIN", ""), "<explain");
		dialog.setBlockOnOpen(false);
		try {
			assertEquals(Window.CANCEL, dialog.open());
		} finally {
			dialog.close();
		}
		assertNull(dialog.getShell());
	}
}
