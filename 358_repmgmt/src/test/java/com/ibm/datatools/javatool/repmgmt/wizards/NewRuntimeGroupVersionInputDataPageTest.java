/*
 * Gives group Billing one version, "1", and opens NewRuntimeGroupVersionWizard in a WizardDialog.
 * The test checks that the first page lists an empty base entry and then "1". It also checks the
 * page's errors for an empty version and a duplicate one, and that version "2" based on "1"
 * completes the page.
 */
package com.ibm.datatools.javatool.repmgmt.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;

/**
 * New Runtime Group Version on a runtime group of the SQL management tree: the page offers the group's versions to
 * start from, and takes a version only when the group has none of that name.
 */
class NewRuntimeGroupVersionInputDataPageTest {

	@Test
	void newVersionMustNotBeInTheGroup() {
		SQLManagementNode sqlMgmt = new SQLManagementNode(new RepositoryConnectionProfile("R", "conn"));
		RuntimeGroupNode group = new RuntimeGroupNode("Billing", sqlMgmt);
		// The versions are set directly on the node, so the page needs no database connection.
		group.setRuntimeGroupVersionsList(List.of(new RuntimeGroupVersionNode(group, "1", "ops", false, true)));
		Shell shell = new Shell(Display.getDefault());
		try {
			WizardDialog dialog = new WizardDialog(shell, new NewRuntimeGroupVersionWizard(group));
			// create builds the wizard's pages without opening the dialog.
			dialog.create();
			NewRuntimeGroupVersionInputDataPage page = (NewRuntimeGroupVersionInputDataPage) dialog.getCurrentPage();
			assertEquals("Billing", page.getRuntimeGroupName());
			assertEquals(List.of("", "1"), List.of(page.baseVersionCombo.getItems()));
			assertEquals(ResourceLoader.NewRuntimeGroupVersionInputDataPage_VersionEmpty, page.getErrorMessage());

			page.versionText.setText("1");
			assertFalse(page.isPageComplete());
			assertEquals(ResourceLoader.NewRuntimeGroupVersionInputDataPage_VersionExists, page.getErrorMessage());
			page.versionText.setText("2");
			// Index 1 is "1"; index 0 is the empty entry, which means no base version.
			page.baseVersionCombo.select(1);
			assertTrue(page.isPageComplete());
			assertEquals("1", page.getBaseVersion());
		} finally {
			shell.dispose();
		}
	}
}
