package com.ibm.datatools.uom.internal.content.flatfolders;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * A flat folder whose objects can be created from the folder: the create actions offer one entry
 * per label, with the icon and the model type at the same index.
 */
public interface CreateSupport {
	String[] getCreateLabels();

	ImageDescriptor[] getCreateIcons();

	EClass[] getCreateTypes();
}
