/*
 * Builds an in-memory tree of Proxy resources in place of a workspace: each node answers its name,
 * type, file extension, parent, members and nature, and looks up files by name. The provider is
 * then asked for children, parents, hasChildren and pipelined children of an accelerator project,
 * a plain project and a workspace root. For an accelerator project the children are a
 * DataMartsFolder and then a SQLScriptsFolder. Folders holding the mart model and diagram files
 * are listed as marts, and files with the sql extension in either letter case are listed as
 * scripts.
 */
package com.ibm.datatools.aqt.project.providers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.aqt.project.DataMartsFolder;
import com.ibm.datatools.aqt.project.IAcceleratorProject;
import com.ibm.datatools.aqt.project.IMart;
import com.ibm.datatools.aqt.project.SQLScriptsFolder;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.junit.jupiter.api.Test;

/**
 * An accelerator project in the Project Explorer: its Data Marts folder lists the folders holding a
 * mart model or diagram (by name), its SQL Scripts folder the project's SQL files. The project's
 * resources are a small in-memory tree.
 */
class ProjectExplorerContentProviderTest {

	/** A resource of the tree: its name, type, parent and members, answering what the provider asks. */
	private static IResource resource(Class<? extends IResource> type, String name, IContainer parent,
			IResource[] members, boolean acceleratorNature) {
		// One handler serves every resource kind; the interface passed as type decides what the
		// proxy can be cast to.
		return (IResource) Proxy.newProxyInstance(ProjectExplorerContentProviderTest.class.getClassLoader(),
				new Class<?>[] { type }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getName": return name;
					// File and folder map to their constants; any other interface, the project
					// here, reports PROJECT.
					case "getType": return type == IFile.class ? IResource.FILE : type == IFolder.class ? IResource.FOLDER : IResource.PROJECT;
					// The text after the last dot: report.SQL gives SQL, and a name without a dot
					// gives null.
					case "getFileExtension": return name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : null;
					// Every resource made in this test is given a null parent.
					case "getParent": return parent;
					case "members": return members;
					case "exists": case "isOpen": return true;
					// The nature id asked for is ignored; the flag answers for any id.
					case "hasNature": return acceleratorNature;
					// A member matches only when the argument is a String equal to its name; any
					// other argument, a path included, gives the missing file.
					case "getFile":
						for (IResource m : members) {
							if (m.getName().equals(args[0])) return m;
						}
						return missing();
					case "getAdapter": return null;
					case "equals": return proxy == args[0];
					case "hashCode": return System.identityHashCode(proxy);
					case "toString": return name;
					default: return null;
					}
				});
	}

	/**
	 * A file that answers exists as false and null to everything else.
	 */
	private static IFile missing() {
		return (IFile) Proxy.newProxyInstance(ProjectExplorerContentProviderTest.class.getClassLoader(),
				new Class<?>[] { IFile.class }, (proxy, method, args) -> "exists".equals(method.getName()) ? Boolean.FALSE : null);
	}

	/**
	 * Folders come first in the map's iteration order, then the files in argument order; the
	 * project is named ACCEL or PLAIN by its nature flag.
	 */
	private static IProject project(boolean nature, Map<String, IResource[]> folders, String... files) {
		IResource[] members = new IResource[folders.size() + files.length];
		int i = 0;
		for (Map.Entry<String, IResource[]> folder : folders.entrySet()) {
			members[i++] = resource(IFolder.class, folder.getKey(), null, folder.getValue(), false);
		}
		for (String file : files) {
			members[i++] = resource(IFile.class, file, null, null, false);
		}
		return (IProject) resource(IProject.class, nature ? "ACCEL" : "PLAIN", null, members, nature);
	}

	@Test
	void acceleratorProjectShowsItsMartsAndScripts() {
		IResource model = resource(IFile.class, IMart.MODEL_FILE, null, null, false);
		IResource diagram = resource(IFile.class, IMart.DIAGRAM_FILE, null, null, false);
		// SALES holds the model and diagram files; docs holds only readme.txt, so it is no mart.
		IProject project = project(true, Map.of("SALES", new IResource[] { model, diagram },
				"docs", new IResource[] { resource(IFile.class, "readme.txt", null, null, false) }),
				"load.sql", "notes.txt", "report.SQL");
		ProjectExplorerContentProvider provider = new ProjectExplorerContentProvider();

		Object[] folders = provider.getChildren(project);
		assertEquals(2, folders.length);
		// The marts folder comes first and the scripts folder second.
		DataMartsFolder marts = (DataMartsFolder) folders[0];
		SQLScriptsFolder scripts = (SQLScriptsFolder) folders[1];
		IAcceleratorProject accelProject = marts.getParentProject();
		assertEquals(project, accelProject.getProject());

		Object[] martList = provider.getChildren(marts);
		// One mart: docs is left out because it holds neither mart file.
		assertEquals(1, martList.length);
		IMart mart = (IMart) martList[0];
		assertEquals("SALES", mart.getMartName()); //$NON-NLS-1$
		// The mart's children are its two files, the model before the diagram.
		assertArrayEquals(new Object[] { model, diagram }, provider.getChildren(mart));
		assertEquals(marts, provider.getParent(mart));

		Object[] sql = provider.getChildren(scripts);
		// notes.txt is left out; load.sql and report.SQL keep their order among the project's
		// members.
		assertEquals(2, sql.length);
		assertEquals("load.sql", ((IResource) sql[0]).getName()); //$NON-NLS-1$
		assertEquals("report.SQL", ((IResource) sql[1]).getName()); //$NON-NLS-1$
		assertEquals(project, provider.getParent(scripts));
	}

	@Test
	void theFoldersTakeThePlaceOfTheResourcesTheNavigatorHandsOn() {
		IProject project = project(true, Map.of(), "load.sql"); //$NON-NLS-1$
		// A mutable set, since the provider changes it; the two strings stand for the resources
		// the navigator would show.
		Set<Object> children = new HashSet<Object>(Set.of("load.sql", ".settings")); //$NON-NLS-1$ //$NON-NLS-2$

		new ProjectExplorerContentProvider().getPipelinedChildren(project, children);
		// The two strings are replaced by the two accelerator folders, so the size stays 2.
		assertEquals(2, children.size());
		assertTrue(children.stream().anyMatch(c -> c instanceof DataMartsFolder));
		assertTrue(children.stream().anyMatch(c -> c instanceof SQLScriptsFolder));
	}

	@Test
	void otherProjectsGetNoAcceleratorFolders() {
		ProjectExplorerContentProvider provider = new ProjectExplorerContentProvider();
		IProject plain = project(false, Map.of(), "load.sql");

		// Without the nature a project gets no folders, and hasChildren agrees.
		assertEquals(0, provider.getChildren(plain).length);
		assertFalse(provider.hasChildren(plain));
		// A scripts folder reports children even with a null project.
		assertTrue(provider.hasChildren(new SQLScriptsFolder(null)));
	}

	@Test
	void theDataProjectExplorerListsTheAcceleratorProjects() {
		IProject accel = project(true, Map.of());
		IProject plain = project(false, Map.of());
		// A root that answers only getProjects, the plain project first.
		IWorkspaceRoot root = (IWorkspaceRoot) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IWorkspaceRoot.class }, (proxy, method, args) -> "getProjects".equals(method.getName())
						? new IProject[] { plain, accel } : null);

		Object[] projects = new ProjectExplorerContentProvider().getChildren(root);
		// Only the project with the nature is listed, wrapped as an accelerator project.
		assertEquals(1, projects.length);
		assertEquals(accel, ((IAcceleratorProject) projects[0]).getProject());
	}
}
