/*
 * Drops a pdqxml file and a txt file on a new deployment group kept in a temporary directory. It
 * checks that the handler returns true and that only the pdqxml file joins the group. It then
 * checks that the group file saved there loads back with that file as a static bind artifact of
 * the same path.
 */
package com.ibm.datatools.deployment.provider.purequery.ui.dnd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentManagerPersistence;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.provider.purequery.model.IPureQueryStaticBindArtifact;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Capture XML files dropped on a deployment group join it as static bind artifacts (other files
 * do not) and the group is saved with them.
 */
class DropArtifactHandlerTest {
	/**
	 * An IFile proxy for the path: getFullPath gives the path, getFileExtension gives its
	 * extension (pdqxml, txt), and every other call gives null.
	 */
	static IFile file(String path) {
		org.eclipse.core.runtime.Path p = new org.eclipse.core.runtime.Path(path);
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, m, a) -> m.getName().equals("getFullPath") ? p
						: m.getName().equals("getFileExtension") ? p.getFileExtension() : null);
	}

	@Test
	void droppedCaptureXmlFilesJoinTheGroup(@TempDir Path work) {
		DeploymentGroupManager.init(work.toFile());
		DeploymentGroupManager.getInstance().createDeploymentGroup("bind", List.of("TEST_DB"), List.of());
		IDeploymentGroup group = DeploymentGroupManager.getInstance().getDeploymentGroup("bind");

		assertTrue(new DropArtifactHandler().run(0,
				new StructuredSelection(new Object[] { file("/app/capture.pdqxml"), file("/app/readme.txt") }), group));

		assertEquals(1, group.getArtifacts().size());
		// The group's file is found by its extension among the files the manager wrote into the
		// temporary directory, and files[0] is taken as that file.
		File[] files = work.toFile().listFiles((d, n) -> n.endsWith(DeploymentGroupManager.DEPLOYMENT_GROUP_FILE_EXTENSION));
		IDeploymentGroup saved = DeploymentManagerPersistence.loadDeploymentGroupFromFile(files[0]);
		assertTrue(saved.getArtifacts().get(0) instanceof IPureQueryStaticBindArtifact);
		assertEquals("/app/capture.pdqxml", saved.getArtifacts().get(0).getFilePath());
	}
}
