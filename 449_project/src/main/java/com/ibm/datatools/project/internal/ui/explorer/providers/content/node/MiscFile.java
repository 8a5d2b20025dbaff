/*
 * A file node whose group ID is IGroupIDNode.IMISC_ID. FileNode's constructor adds it to its
 * folder's children when the folder is not null.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import org.eclipse.core.resources.IResource;

import com.ibm.datatools.project.ui.node.IGroupIDNode;
import com.ibm.datatools.project.ui.node.IMiscFile;
import com.ibm.datatools.project.ui.node.IMiscFolder;

/**
 * A file of a data design project's miscellaneous folder.
 */
public class MiscFile extends FileNode implements IMiscFile {

	public MiscFile(IResource resource, IMiscFolder parent) {
		super(resource, parent);
	}

	public String getGroupID() {
		return IGroupIDNode.IMISC_ID;
	}
}
