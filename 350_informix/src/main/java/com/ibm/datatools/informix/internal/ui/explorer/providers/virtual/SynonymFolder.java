package com.ibm.datatools.informix.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.informix.ui.explorer.virtual.ISynonymFolder;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The folder of a schema's synonyms in the Data Source Explorer; synonyms are added from its Add Synonym action, not
 * created from the folder.
 */
public class SynonymFolder extends VirtualNode implements ISynonymFolder
{
	public SynonymFolder(String name, String label, Object parent) {
		super(name, label, parent);
	}

	public String getGroupID() {
		return "core.informix.Synonym"; //$NON-NLS-1$
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[0];
	}

	public String[] getCreateLabel() {
		return new String[0];
	}

	public EClass[] getCreateType() {
		return new EClass[0];
	}

	public boolean shouldDisplayAdd() {
		return false;
	}

	public boolean shouldDisplayCreate() {
		return false;
	}
}
