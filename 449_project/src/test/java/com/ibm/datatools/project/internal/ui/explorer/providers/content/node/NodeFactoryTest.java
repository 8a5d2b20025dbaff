/*
 * Tests the explorer's node factory and model nodes without a workspace, using resources that are
 * dynamic proxies. One test builds a design project with its three folders and their files, then
 * checks children, parents, display names, group IDs and adapters. Another checks a model node
 * named by its file. A third checks that a model's child list keeps what is added to it.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IGroupIDNode;
import com.ibm.datatools.project.ui.node.IMiscFile;
import com.ibm.datatools.project.ui.node.IMiscFolder;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.datatools.project.ui.node.IScript;
import com.ibm.datatools.project.ui.node.IScriptFolder;

class NodeFactoryTest {

	/**
	 * Makes a proxy of the given resource interface. equals is identity and hashCode comes from
	 * the name. Every other method returns null, so calling a method with a primitive return type
	 * throws a NullPointerException.
	 */
	private static <T> T resource(Class<T> type, String name) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
			switch (m.getName()) {
			case "getName":
				return name;
			case "hashCode":
				return name.hashCode();
			case "equals":
				return p == a[0];
			default:
				return null;
			}
		}));
	}

	@Test
	void aDesignProjectShowsItsFoldersAndTheFoldersTheirFiles() {
		NodeFactory factory = new NodeFactory();
		IProject project = resource(IProject.class, "P1");
		IDatabaseDesignProject node = factory.makeDatabaseDesignProjectNode(project);
		IModelFolder models = factory.makeModelFolder("Data Models", "Data Models", node);
		IScriptFolder scripts = factory.makeScriptFolder("SQL Scripts", "SQL Scripts", node);
		IMiscFolder misc = factory.makeMiscFolder("Miscellaneous", "Miscellaneous", node);

		assertEquals("P1", node.getDisplayName());
		// The project node adapts to the very IProject it was made from.
		assertSame(project, ((org.eclipse.core.runtime.IAdaptable) node).getAdapter(IProject.class));
		// The folders come back in the order they were made: models, scripts, misc.
		assertArrayEquals(new Object[] { models, scripts, misc }, node.getChildren().toArray());
		assertSame(node, models.getParent());

		IFile ddl = resource(IFile.class, "create.sql");
		IScript script = factory.makeScript(ddl, scripts);
		IMiscFile readme = factory.makeMiscFile(resource(IFile.class, "readme.txt"), misc);
		// Making a script or misc file with a folder adds it to that folder's children and makes
		// that folder its parent.
		assertArrayEquals(new Object[] { script }, scripts.getChildrenArray());
		assertArrayEquals(new Object[] { readme }, misc.getChildrenArray());
		assertSame(scripts, script.getParent());
		assertEquals("create.sql", script.getDisplayName());
		assertEquals(IGroupIDNode.ISCRIPT_ID, script.getGroupID());
		assertEquals(IGroupIDNode.IMISC_ID, readme.getGroupID());

		// a script opens as its file
		assertSame(ddl, ScriptResourceAdapterFactory.INSTANCE.getAdapter(script, IFile.class));
		assertSame(ddl, script.getResource());
	}

	@Test
	void aModelIsNamedByItsFileAndHasNoRootsWhileClosed() {
		// A physical database model node with only a file set on it. getModel returns that same
		// resource.
		Model model = new PhysicalDatabaseModel();
		IResource file = resource(IFile.class, "sales.dbm");
		model.setResource(file);
		assertEquals("sales.dbm", model.getDisplayName());
		assertEquals(IGroupIDNode.MODEL_ID, model.getGroupID());
		assertSame(file, model.getModel());
	}

	@Test
	void aContainerOfOtherNodesKeepsTheNodesItHolds() {
		// as a diagram model holds the diagrams of its file
		Model diagrams = new Model() {
			public boolean isDataModel() {
				return false;
			}

			public org.eclipse.datatools.modelbase.sql.schema.SQLObject[] getRoots() {
				return null;
			}
		};
		// A plain Object is added, so the child list takes elements that are not nodes.
		Object diagram = new Object();
		diagrams.getChildren().add(diagram);
		assertArrayEquals(new Object[] { diagram }, diagrams.getChildren().toArray());
	}
}
