package com.ibm.datatools.project.dev.routines.folders;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeObject;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.nodes.JavaSource;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.db.models.db2.DB2Source;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/*
 * The Source folder under a Java routine in dataproject NAV: the routine's Java source file.
 */
public class SourceFolder extends GenericFolder {

	public SourceFolder() {
	}

	public SourceFolder(INode parent, String name, String displayName, FolderDefinition folder) {
		super(parent, name, displayName, folder);
	}

	public boolean isSourceFolder() {
		return true;
	}

	/**
	 * The routine's source file (its DB2 source's file name, relative to the project) as a node; the children are
	 * made again on each call so that a renamed file shows.
	 */
	public Object[] getChildrenForSourceFolder(Object parent) {
		getChildren().clear();
		INode routineNode = getParent();
		if (routineNode instanceof IRoutineNode && routineNode instanceof INodeObject) {
			Routine routine = ((IRoutineNode) routineNode).getRoutine();
			IResource res = ((INodeObject) routineNode).getResource();
			if (routine != null && res != null && routine.getSource() instanceof DB2Source) {
				String fileName = ((DB2Source) routine.getSource()).getFileName();
				if (fileName != null && fileName.length() > 0) {
					IFile file = res.getProject().getFile(fileName);
					if (file.exists()) {
						new JavaSource(this, file);
					}
				}
			}
		}
		return getChildren().toArray();
	}
}
