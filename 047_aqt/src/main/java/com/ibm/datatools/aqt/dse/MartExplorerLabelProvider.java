/*
 * Maps explorer tree nodes to icons and label text. getImage accepts either a node or a
 * TreeSelection, in which case it uses the selection's first element, and picks an icon by node
 * type; other objects get null. getText builds each label from the node: a fixed caption for the
 * category, the mart name with its enabled state, the accelerator name with a filter marker or its
 * status, and the plain name for other IAqtDseNode objects. The listener methods are empty, so
 * label changes appear only when the viewer refreshes.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.graphics.Image;

public class MartExplorerLabelProvider implements ILabelProvider {

	public MartExplorerLabelProvider() {
		super();
	}

	public Image getImage(Object element) {
		Image image = null;
		if (element instanceof TreeSelection) {
			// Only the first selected element decides the icon; the rest of the selection is
			// ignored.
			Object selectedNode = ((TreeSelection) element).getFirstElement();
			if (selectedNode instanceof AcceleratorCategory) {
				image = ImageProvider.getImage("FolderClosed-16"); //$NON-NLS-1$
			}
			else if (selectedNode instanceof Accelerator) {
				image = ImageProvider.getImage("Accelerators-16"); //$NON-NLS-1$
			}			
			else if (selectedNode instanceof VirtualAccelerator) {
				image = ImageProvider.getImage("AcceleratorExplainOnly-16"); //$NON-NLS-1$
			}
			else if (selectedNode instanceof DeployedMart) {
				image = ImageProvider.getImage("DataMart-16"); //$NON-NLS-1$
			}
		} else {
			// Checks run in this order, so an object matching more than one type gets the icon of
			// the first match.
			if (element instanceof AcceleratorCategory) {
				image = ImageProvider.getImage("FolderClosed-16"); //$NON-NLS-1$
			}
			else if (element instanceof Accelerator) {
				image = ImageProvider.getImage("Accelerators-16"); //$NON-NLS-1$
			}			
			else if (element instanceof VirtualAccelerator) {
				image = ImageProvider.getImage("AcceleratorExplainOnly-16"); //$NON-NLS-1$
			}
			else if (element instanceof DeployedMart) {
				image = ImageProvider.getImage("DataMart-16"); //$NON-NLS-1$
			}
		}
		return image;
	}

	public String getText(Object element) {
		String label = null;
		
		if (element instanceof IAqtDseNode) {
			if (element instanceof AcceleratorCategory) {
				label = DSEMessages.TREE_ALLACCELERATORS_LABEL;
			}
			else if (element instanceof DeployedMart) {
				DeployedMart mart = (DeployedMart) element;
				// Example: an enabled mart named SALES is shown as "SALES [" followed by the
				// enabled text and "]".
				StringBuffer buff = new StringBuffer(mart.getName());
				buff.append(" ["); //$NON-NLS-1$
				buff.append(mart.isEnabled() ? DSEMessages.SHARED_MART_STATUS_ENABLED
						: DSEMessages.SHARED_MART_STATUS_DISABLED);
				buff.append("]"); //$NON-NLS-1$
				label = buff.toString();
			}
			else if (element instanceof AbstractAccelerator) {
				AbstractAccelerator aNode = (AbstractAccelerator) element;
				// The filter is keyed by connection profile name and accelerator name, so the
				// accelerator must already have a category parent with a profile.
				String profile = aNode.getParent().getProfile().getName();
				String accel = aNode.getName();
				
				if (AcceleratorFilter.isFiltered(profile, accel)) {
					// Example: a filtered accelerator ACC1 reads "ACC1 [filtered]"; otherwise it
					// reads "ACC1 (" followed by its status string and ")".
					label = aNode.getName() + " [filtered]"; //$NON-NLS-1$
				}
				else			
					label = aNode.getName() + " (" + aNode.getStatusString() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			else {
				label = ((IAqtDseNode) element).getName();
			}
		}
		// Objects that are not IAqtDseNode get a null label.
		return label;
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	public boolean isLabelProperty(Object element, String property) {
		// Returning false means a property change on a node never updates its label by itself.
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

}
