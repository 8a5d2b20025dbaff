/*
 * The first test points the manager at a temporary working folder and creates two groups. It
 * exports only "nightly" into a subfolder that does not exist yet, then reads that folder back. It
 * expects one group whose name, profile and artifact path match, so the folder was created and
 * "weekly" was not written. The second test feeds addArtifacts three artifacts: one owned by
 * another group, one whose path the target already holds, and one new one.
 */
package com.ibm.datatools.deployment.manager.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.ModelFactory;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.deployment.manager.ui.wizard.pages.DeploymentGroupImportWizardPage;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Deployment groups of a working folder exported to group files and read back for import; artifacts
 * added to a group once each by path, those of another group copied.
 */
class DeploymentGroupExportImportTest {
	/**
	 * Creates an artifact in no group, with only its file path set.
	 */
	static IDeployArtifact artifact(String path) {
		IDeployArtifact a = ModelFactory.eINSTANCE.createIDeployArtifact();
		a.setFilePath(path);
		return a;
	}

	@Test
	void exportedGroupsAreReadBackForImport(@TempDir Path work, @TempDir Path export) {
		DeploymentGroupManager.init(work.toFile());
		DeploymentGroupManager.getInstance().createDeploymentGroup("nightly", List.of("TEST_DB"), List.of(artifact("/proj/P1.spxmi")));
		DeploymentGroupManager.getInstance().createDeploymentGroup("weekly", List.of("PROD_DB"), List.of());
		IDeploymentGroup nightly = DeploymentGroupManager.getInstance().getDeploymentGroup("nightly");

		// "out" does not exist yet, so this exercises the export's mkdirs branch.
		assertTrue(DeploymentGroupExportWizard.export(List.of(nightly), export.resolve("out").toString()));
		List<IDeploymentGroup> read = DeploymentGroupImportWizardPage.readGroups(export.resolve("out").toString());
		assertEquals(1, read.size());
		assertEquals("nightly", read.get(0).getName());
		assertEquals(List.of("TEST_DB"), read.get(0).getProfiles());
		assertEquals("/proj/P1.spxmi", read.get(0).getArtifacts().get(0).getFilePath());
	}

	@Test
	void artifactsAreAddedOnceByPathAndCopiedFromOtherGroups() {
		IDeploymentGroup source = ModelFactory.eINSTANCE.createIDeploymentGroup();
		IDeployArtifact owned = artifact("/proj/P1.spxmi");
		source.getArtifacts().add(owned);
		IDeploymentGroup target = ModelFactory.eINSTANCE.createIDeploymentGroup();
		target.getArtifacts().add(artifact("/proj/P2.spxmi"));

		// Worked case: the target starts as [P2]. P1 is added as a copy, the second P2 is skipped
		// by path, and P3 is added. That gives [P2, P1, P3], so the size is 3 and index 1 is P1.
		DeploymentManagerUIUtil.addArtifacts(target, List.of(owned, artifact("/proj/P2.spxmi"), artifact("/proj/P3.spxmi")));
		assertEquals(3, target.getArtifacts().size());
		// The owned artifact is copied rather than moved, so the source group still has its one
		// artifact.
		assertEquals(1, source.getArtifacts().size(), "the artifact stays in its own group");
		assertEquals("/proj/P1.spxmi", target.getArtifacts().get(1).getFilePath());
	}
}
