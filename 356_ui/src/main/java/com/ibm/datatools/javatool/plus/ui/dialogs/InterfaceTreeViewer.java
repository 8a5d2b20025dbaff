package com.ibm.datatools.javatool.plus.ui.dialogs;

import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.ui.JavaElementLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

/**
 * The interfaces of a Java project, by source package, as the project interfaces property page lists them to give
 * each its own schema and path: only packages holding interfaces are shown, and under them only the compilation units
 * whose primary type is an interface.
 */
public class InterfaceTreeViewer extends TreeViewer {

	public InterfaceTreeViewer(Composite parent, int style) {
		super(parent, style);
		setContentProvider(new InterfaceContentProvider());
		setLabelProvider(new JavaElementLabelProvider());
	}

	public static class InterfaceContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object input) {
			return getChildren(input);
		}

		public Object[] getChildren(Object parent) {
			List<Object> children = new ArrayList<Object>();
			try {
				if (parent instanceof IJavaProject) {
					for (IPackageFragment fragment : ((IJavaProject) parent).getPackageFragments()) {
						if (fragment.getKind() == IPackageFragmentRoot.K_SOURCE && interfaces(fragment).length > 0)
							children.add(fragment);
					}
				} else if (parent instanceof IPackageFragment) {
					return interfaces((IPackageFragment) parent);
				}
			} catch (JavaModelException e) {
				PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..InterfaceTreeViewer.getChildren()", e); //$NON-NLS-1$
			}
			return children.toArray();
		}

		/** The compilation units of the package whose primary type is an interface. */
		protected ICompilationUnit[] interfaces(IPackageFragment fragment) throws JavaModelException {
			List<ICompilationUnit> units = new ArrayList<ICompilationUnit>();
			for (ICompilationUnit unit : fragment.getCompilationUnits()) {
				IType type = unit.findPrimaryType();
				if (type != null && type.isInterface())
					units.add(unit);
			}
			return units.toArray(new ICompilationUnit[units.size()]);
		}

		public Object getParent(Object element) {
			return element instanceof ICompilationUnit ? ((ICompilationUnit) element).getParent() : null;
		}

		public boolean hasChildren(Object element) {
			return element instanceof IJavaProject || element instanceof IPackageFragment;
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		public void dispose() {
		}
	}
}
