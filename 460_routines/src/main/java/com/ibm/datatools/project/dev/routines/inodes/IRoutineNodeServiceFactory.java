/*
 * Factory contract for creating a SourceFolder node under a given parent node from a name and a
 * location string.
 */
package com.ibm.datatools.project.dev.routines.inodes;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.folders.SourceFolder;

public interface IRoutineNodeServiceFactory {
	
    public SourceFolder makeSourceFolderNode(INode parentNode, String name, String wsloc);
	
}
