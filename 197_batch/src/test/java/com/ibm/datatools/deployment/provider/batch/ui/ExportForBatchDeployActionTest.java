/*
 * Writes one SQL file into a temporary workspace, then creates group "nightly" holding that file's
 * artifact and one whose file does not exist. It exports the group for batch deploy with a locate
 * function that maps workspace paths into that folder. The test expects the existing file copied
 * under its workspace path, the missing one left out, and a group file that still lists both
 * artifacts with the group's profile.
 */
package com.ibm.datatools.deployment.provider.batch.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentManagerPersistence;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.ModelFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A deployment group exported for batch deploy: its group file and the files of its artifacts under
 * their workspace paths in the export folder (the base folder of a batch deployment); an artifact not
 * in the workspace is left out.
 */
class ExportForBatchDeployActionTest {
	/**
	 * Creates an artifact in no group, with only its file path set.
	 */
	static IDeployArtifact artifact(String path) {
		IDeployArtifact a = ModelFactory.eINSTANCE.createIDeployArtifact();
		a.setFilePath(path);
		return a;
	}

	@Test
	void groupAndItsArtifactFilesAreExportedToTheBaseFolder(@TempDir Path work, @TempDir Path workspace, @TempDir Path export) throws Exception {
		// This is the only file on disk; "/proj/gone.spxmi" deliberately has none.
		Files.createDirectories(workspace.resolve("proj/sql"));
		Files.writeString(workspace.resolve("proj/sql/P1.spxmi"), "CREATE PROCEDURE P1 ...");
		DeploymentGroupManager.init(work.toFile());
		DeploymentGroupManager.getInstance().createDeploymentGroup("nightly", List.of("TEST_DB"),
				List.of(artifact("/proj/sql/P1.spxmi"), artifact("/proj/gone.spxmi")));
		IDeploymentGroup nightly = DeploymentGroupManager.getInstance().getDeploymentGroup("nightly");

		// locate drops the leading slash and resolves the rest in the workspace folder.
		// "/proj/sql/P1.spxmi" becomes workspace/proj/sql/P1.spxmi, which exists.
		// "/proj/gone.spxmi" maps to a missing file, fails isFile, and is skipped.
		ExportForBatchDeployAction.export(List.of(nightly), export.resolve("batch").toFile(), p -> workspace.resolve(p.substring(1)).toFile());

		File base = export.resolve("batch").toFile();
		// The copy sits at the same relative path under the export folder, with its contents
		// unchanged.
		assertEquals("CREATE PROCEDURE P1 ...", Files.readString(base.toPath().resolve("proj/sql/P1.spxmi")));
		assertFalse(new File(base, "proj/gone.spxmi").exists());
		IDeploymentGroup read = DeploymentManagerPersistence.loadDeploymentGroupFromFile(
				new File(base, "nightly" + DeploymentGroupManager.DEPLOYMENT_GROUP_FILE_EXTENSION));
		assertEquals(List.of("TEST_DB"), read.getProfiles());
		// The group file keeps both artifact references even though only one file was copied.
		assertEquals(2, read.getArtifacts().size());
	}
}
