/*
 * Drops a script node together with a plain string, then drops the same script again. The group
 * must end with a single artifact. Its saved file must reload it as an SQL script artifact with
 * the dropped path. Nodes are dynamic proxies that return null for every call they do not answer.
 */
package com.ibm.datatools.deployment.provider.sqlscript.ui.dnd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentManagerPersistence;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact;
import com.ibm.datatools.project.dev.node.IQuery;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SQL scripts of a data development project dropped on a deployment group join it as SQL script
 * artifacts (once each) and the group is saved with them.
 */
class DropArtifactHandlerTest {
	/**
	 * The query proxy's getResource returns a resource proxy whose getFullPath gives the path;
	 * these are the only two calls the proxies answer.
	 */
	static IQuery script(String path) {
		IResource file = (IResource) Proxy.newProxyInstance(IResource.class.getClassLoader(), new Class<?>[] { IResource.class },
				(p, m, a) -> m.getName().equals("getFullPath") ? new org.eclipse.core.runtime.Path(path) : null);
		return (IQuery) Proxy.newProxyInstance(IQuery.class.getClassLoader(), new Class<?>[] { IQuery.class },
				(p, m, a) -> m.getName().equals("getResource") ? file : null);
	}

	@Test
	void droppedScriptsJoinTheGroupAndAreSavedWithIt(@TempDir Path work) {
		// Roots the manager at the temporary directory so the group file is written where the
		// listing below looks.
		DeploymentGroupManager.init(work.toFile());
		DeploymentGroupManager.getInstance().createDeploymentGroup("scripts", List.of("TEST_DB"), List.of());
		IDeploymentGroup group = DeploymentGroupManager.getInstance().getDeploymentGroup("scripts");

		DropArtifactHandler handler = new DropArtifactHandler();
		// The string must be skipped and the call must still report success.
		assertTrue(handler.run(0, new StructuredSelection(new Object[] { script("/proj/SQL Scripts/a.sql"), "not a script" }), group));
		// Repeating the drop of the same path must leave the artifact count at one.
		assertTrue(handler.run(0, new StructuredSelection(script("/proj/SQL Scripts/a.sql")), group));

		assertEquals(1, group.getArtifacts().size());
		// files[0] relies on the fresh directory holding exactly the one group file created above.
		File[] files = work.toFile().listFiles((d, n) -> n.endsWith(DeploymentGroupManager.DEPLOYMENT_GROUP_FILE_EXTENSION));
		IDeploymentGroup saved = DeploymentManagerPersistence.loadDeploymentGroupFromFile(files[0]);
		assertTrue(saved.getArtifacts().get(0) instanceof ISQLScriptArtifact);
		assertEquals("/proj/SQL Scripts/a.sql", saved.getArtifacts().get(0).getFilePath());
	}
}
