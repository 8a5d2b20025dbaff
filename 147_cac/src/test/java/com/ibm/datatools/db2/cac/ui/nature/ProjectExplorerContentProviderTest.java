/*
 * Drives the project explorer content provider with proxy projects and files: file() answers only
 * the calls the provider is expected to make, project() builds an open project whose accept visits
 * the given files, and the tests check which folders a project gets with the Classic nature and
 * without it.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.IPath;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;

/**
 * The Data Project Explorer shows a project with the Classic nature with its copybook, IDMS and IMS
 * reference, include and configuration folders, each listing the project's files of its kind.
 */
class ProjectExplorerContentProviderTest {

	@BeforeAll
	static void plugin() throws Exception {
		// Sets up the plug-in and extension registry once for the class, before any provider is
		// created.
		ClassicRegistry.install();
	}

	private static IFile file(String name) {
		// Unhandled methods return null; the extension is taken after the last period, so
		// EMPLOYEE.cpy gives cpy, and a name with no period would give the whole name.
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getName":
				return name;
			case "getFileExtension":
				return name.substring(name.lastIndexOf('.') + 1);
			case "isPhantom":
				return false;
			// Hash by name but equality by identity, so two proxies with the same name hash alike
			// and still differ.
			case "hashCode":
				return name.hashCode();
			case "equals":
				return p == a[0];
			default:
				return null;
			}
		});
	}

	/** An open project holding the files, with the given natures. */
	private static IProject project(String[] natures, IFile... files) {
		// The description answers only getNatureIds, returning the given array.
		IProjectDescription description = (IProjectDescription) Proxy.newProxyInstance(IProjectDescription.class.getClassLoader(),
				new Class[] { IProjectDescription.class }, (p, m, a) -> m.getName().equals("getNatureIds") ? natures : null);
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getName":
				return "Mappings";
			case "isOpen":
				return true;
			case "getDescription":
				return description;
			// Visits each file in order with the caller's visitor and ignores what the visitor
			// returns; null serves as the void result.
			case "accept":
				for (IFile f : files)
					((IResourceVisitor) a[0]).visit(f);
				return null;
			case "getFullPath":
				return IPath.fromOSString("/Mappings");
			// A constant hash with identity equality, so the project only ever matches itself.
			case "hashCode":
				return 7;
			case "equals":
				return p == a[0];
			default:
				return null;
			}
		});
	}

	@Test
	void aClassicProjectShowsItsFoldersAndTheirFiles() {
		IFile employee = file("EMPLOYEE.cpy");
		IFile dbd = file("DI21PART.dbd");
		IFile schema = file("EMPSCHM.sch");
		IFile include = file("ORDERS.inc");
		IFile mto = file("server.mto");
		// notes.txt matches none of the five kinds, so it is expected in no folder.
		IProject project = project(new String[] { AddClassicNature.NATURE_ID }, employee, dbd, schema, include, mto, file("notes.txt"));
		ProjectExplorerContentProvider provider = new ProjectExplorerContentProvider();

		Object[] folders = provider.getChildren(new DatabaseDesignProject(project));
		// Five folders in fixed order: copybook, IDMS reference, IMS reference, include and
		// configuration.
		assertEquals(5, folders.length);
		assertTrue(folders[0] instanceof ICopyBookFolder);
		assertTrue(folders[1] instanceof IRefIDMSFolder);
		assertTrue(folders[2] instanceof IRefIMSFolder);
		assertTrue(folders[3] instanceof IIncludeFolder);
		assertTrue(folders[4] instanceof IConfigFolder);

		Object[] copybooks = provider.getChildren(folders[0]);
		// Only EMPLOYEE.cpy lands in the copybook folder; its node wraps the same IFile instance
		// and shows the name with its extension.
		assertEquals(1, copybooks.length);
		assertSame(employee, ((ICopyBook) copybooks[0]).getResource());
		assertEquals("EMPLOYEE.cpy", ((CopyBook) copybooks[0]).getDisplayName());
		// Each of the other folders is checked only through its first child.
		assertSame(schema, ((IIdmsRef) provider.getChildren(folders[1])[0]).getResource());
		assertSame(dbd, ((IImsRef) provider.getChildren(folders[2])[0]).getResource());
		assertSame(include, ((IIncludeFile) provider.getChildren(folders[3])[0]).getResource());
		assertSame(mto, ((IConfigFile) provider.getChildren(folders[4])[0]).getResource());

		// a file finds its folder: the registered node's parent
		assertSame(folders[0], provider.getParent(employee));
		// the same folders on the next expansion
		assertArrayEquals(folders, provider.getChildren(new DatabaseDesignProject(project)));
	}

	@Test
	void aProjectWithoutTheNatureGetsNoClassicFolders() {
		// Only the Java nature is present, so no Classic folders are expected even though a
		// copybook file is there.
		IProject project = project(new String[] { "org.eclipse.jdt.core.javanature" }, file("EMPLOYEE.cpy"));
		List<Object> children = new ArrayList<Object>(Arrays.asList(
				new ProjectExplorerContentProvider().getChildren(new DatabaseDesignProject(project))));
		// children.toString() is the failure message, listing what the provider returned.
		assertTrue(children.stream().noneMatch(c -> c instanceof ICopyBookFolder), children.toString());
	}
}
