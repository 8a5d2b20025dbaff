package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wapc.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.Filter.StringOperator;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.SameCollectionPreFilter;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The pre filter definition page of a package comparison: a saved filter shown on it is checked
 * as the page checks what is typed (VALID takes Y, N, A and H, an IN list item by item), and the
 * operators chosen are read back as the filter model's.
 */
class PreFilterDefineWizardPageTest {

	private Shell shell;

	@AfterEach
	void close() {
		if (shell != null)
			shell.dispose();
	}

	private static SameCollectionPreFilter filter(String valid) {
		SameCollectionPreFilter filter = new SameCollectionPreFilter();
		filter.setCollection("COLL1");
		filter.setCollectionOperator(StringOperator.LIKE);
		filter.setCustomized(true);
		filter.setValid(valid);
		filter.setValidOperator(StringOperator.IN);
		return filter;
	}

	@Test
	void checksTheValidColumnValues() throws Exception {
		UnstartedWorkbench.install();
		shell = new Shell(Display.getDefault());
		PreFilterDefineWizardPage page = new PreFilterDefineWizardPage();
		Wizard wizard = new Wizard() {
			public boolean performFinish() {
				return true;
			}
		};
		wizard.addPage(page);
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.create();

		page.fillData(filter("Y, X"));
		assertFalse(page.isPageComplete());
		assertNotNull(page.getErrorMessage());

		page.fillData(filter("Y, N"));
		assertTrue(page.isPageComplete());
		assertNull(page.getErrorMessage());
		assertEquals(StringOperator.IN, page.getValidOperator());
		assertEquals(StringOperator.LIKE, page.getSameCollectionOperator());
		assertEquals("COLL1", page.getSameCollection());
	}
}
