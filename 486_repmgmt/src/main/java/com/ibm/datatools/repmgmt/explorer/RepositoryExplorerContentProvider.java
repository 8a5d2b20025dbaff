/*
 * Supplies a JFace tree viewer with the explorer's tree. The input yields its single root node,
 * the root node's children are the repository connection profiles it reports, and each profile
 * answers for its own children. Labels gives these two kinds of element their names. getParent
 * returns null for every element.
 */
package com.ibm.datatools.repmgmt.explorer;

import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.datatools.repmgmt.model.RepositoryExplorerRoot;
import com.ibm.datatools.repmgmt.model.RepositoryRootNode;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The repository explorer's tree: its root node, and under it the defined repositories.
 */
public class RepositoryExplorerContentProvider implements ITreeContentProvider {

	/**
	 * Any input other than a RepositoryExplorerRoot gives an empty tree.
	 */
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof RepositoryExplorerRoot)
			return ((RepositoryExplorerRoot) inputElement).getRepositoryRoot();
		return new Object[0];
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof RepositoryRootNode)
			return ((RepositoryRootNode) parentElement).getChildren();
		if (parentElement instanceof RepositoryConnectionProfile)
			return ((RepositoryConnectionProfile) parentElement).getChildren();
		return new Object[0];
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		// The root node is reported as having children without asking the repository manager, so
		// it shows as expandable even when no repository is defined.
		if (element instanceof RepositoryRootNode)
			return true;
		if (element instanceof RepositoryConnectionProfile)
			return ((RepositoryConnectionProfile) element).hasChildren();
		return false;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void dispose() {
	}

	/**
	 * Names the root node and the repositories.
	 */
	public static class Labels extends LabelProvider {
		public String getText(Object element) {
			if (element instanceof RepositoryRootNode)
				return ((RepositoryRootNode) element).getName();
			if (element instanceof RepositoryConnectionProfile)
				return ((RepositoryConnectionProfile) element).getName();
			// Any other element falls back to LabelProvider, which uses its toString.
			return super.getText(element);
		}
	}
}
