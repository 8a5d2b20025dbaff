/*
 * Builds mock Java projects of source and binary package fragments and feeds them to the property
 * page's content provider. getElements on the project keeps source fragments with at least one
 * interface, and getChildren on a fragment keeps the compilation units whose primary type is an
 * interface. The helpers make fragments of a chosen root kind holding given units, and units whose
 * primary type answers isInterface as asked.
 */
package com.ibm.datatools.javatool.plus.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.junit.jupiter.api.Test;

/**
 * The project interfaces property page lists a data project's interfaces to give each its own schema and path: the
 * source packages holding interfaces, and under them the interfaces only (classes and library packages left out).
 */
class InterfaceTreeViewerTest {

	@Test
	void sourcePackagesWithTheirInterfaces() throws Exception {
		ICompilationUnit dao = unit(true);
		ICompilationUnit bean = unit(false);
		// data mixes an interface unit and a class unit, so it is listed, but only dao appears
		// under it.
		IPackageFragment data = fragment(IPackageFragmentRoot.K_SOURCE, dao, bean);
		// beans is a source package with no interface, so it is left out.
		IPackageFragment beans = fragment(IPackageFragmentRoot.K_SOURCE, unit(false));
		// library holds an interface but has kind K_BINARY, which is enough to leave it out.
		IPackageFragment library = fragment(IPackageFragmentRoot.K_BINARY, unit(true));
		IJavaProject project = mock(IJavaProject.class);
		when(project.getPackageFragments()).thenReturn(new IPackageFragment[] { data, beans, library });

		InterfaceTreeViewer.InterfaceContentProvider content = new InterfaceTreeViewer.InterfaceContentProvider();
		assertArrayEquals(new Object[] { data }, content.getElements(project));
		assertArrayEquals(new Object[] { dao }, content.getChildren(data));
	}

	/**
	 * getKind answers the root kind constant passed in, and getCompilationUnits the units in the
	 * order given.
	 */
	private static IPackageFragment fragment(int kind, ICompilationUnit... units) throws Exception {
		IPackageFragment fragment = mock(IPackageFragment.class);
		when(fragment.getKind()).thenReturn(kind);
		when(fragment.getCompilationUnits()).thenReturn(units);
		return fragment;
	}

	/**
	 * The provider judges a unit by the type that findPrimaryType returns, so only that type's
	 * isInterface is stubbed.
	 */
	private static ICompilationUnit unit(boolean isInterface) throws Exception {
		IType type = mock(IType.class);
		when(type.isInterface()).thenReturn(isInterface);
		ICompilationUnit unit = mock(ICompilationUnit.class);
		when(unit.findPrimaryType()).thenReturn(type);
		return unit;
	}
}
