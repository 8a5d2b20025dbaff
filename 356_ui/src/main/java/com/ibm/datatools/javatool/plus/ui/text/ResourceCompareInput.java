package com.ibm.datatools.javatool.plus.ui.text;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.ResourceNode;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The compare editor input of two workspace files (the first two resources of a selection): the
 * left is the first, the right the second, both shown by name and compared by content.
 */
public class ResourceCompareInput extends CompareEditorInput {

	private IResource left;
	private IResource right;

	public ResourceCompareInput(CompareConfiguration configuration) {
		super(configuration);
	}

	/** Takes the first two resources of the selection to compare. */
	public void setSelection(ISelection selection) {
		left = null;
		right = null;
		if (selection instanceof IStructuredSelection) {
			for (Object o : ((IStructuredSelection) selection).toArray()) {
				if (o instanceof IResource) {
					if (left == null)
						left = (IResource) o;
					else if (right == null)
						right = (IResource) o;
				}
			}
		}
	}

	/** Labels the two sides with their files' names and the editor with both. */
	public void initializeCompareConfiguration() {
		CompareConfiguration configuration = getCompareConfiguration();
		if (left != null && right != null) {
			configuration.setLeftLabel(left.getName());
			configuration.setRightLabel(right.getName());
			setTitle(left.getName() + " - " + right.getName()); //$NON-NLS-1$
		}
	}

	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		if (left == null || right == null)
			return null;
		ResourceNode leftNode = new ResourceNode(left);
		ResourceNode rightNode = new ResourceNode(right);
		Object differences = new Differencer().findDifferences(false, monitor, null, null, leftNode, rightNode);
		return differences != null ? differences : new DiffNode(leftNode, rightNode);
	}
}
