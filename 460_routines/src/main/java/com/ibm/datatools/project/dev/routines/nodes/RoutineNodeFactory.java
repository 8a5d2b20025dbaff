/*
 * Single shared factory for routine child nodes. makeNode turns a .java or .sqlj file into a
 * JavaSource only when its path matches the source file name recorded on the owning stored
 * procedure. Every other resource yields null. It also builds SourceFolder nodes with no extra
 * argument.
 */
package com.ibm.datatools.project.dev.routines.nodes;

import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.folders.SourceFolder;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNodeServiceFactory;
import com.ibm.db.models.db2.DB2Source;

import org.eclipse.core.resources.IResource;

public class RoutineNodeFactory implements IRoutineNodeServiceFactory {

	private static RoutineNodeFactory instance;
	
	private RoutineNodeFactory() {
	}
	
	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static RoutineNodeFactory getInstance() {
		if(instance==null) {
			instance = new RoutineNodeFactory();
		}
		return instance;
	}
	
	/**
	 * A resource without an extension has a null extension, which fails both equals checks and
	 * yields null.
	 */
	public INode makeNode(IResource resource, IGenericFolder parent) {
		String fileExtension=resource.getFileExtension();
		
		if ("java".equals(fileExtension)||"sqlj".equals(fileExtension)){
			if(isRoutineJavaFile(resource, parent)){
				return new JavaSource(parent, resource);
			}
		}
		 
		return null;
	}

	public SourceFolder makeSourceFolderNode(INode parent, String name, String displayName) {
		return new SourceFolder(parent, name, displayName, null);
	}
	
	/**
	 * The folder's parent must be an SPNode whose procedure source is a DB2Source. A source file
	 * name starting "RoutineJavaSource" accepts only paths containing "RoutineJavaSource". One
	 * starting "JavaSource" accepts only paths that do not contain it. The two prefixes never both
	 * match, and a null source returns false.
	 */
	private boolean isRoutineJavaFile(IResource resource, IGenericFolder parent){
		SPNode spnode = (SPNode) parent.getParent(); 
		DB2Source source = (DB2Source)spnode.getProcedure().getSource();
		if(null != source) {
			String javaPath = source.getFileName();
			if(javaPath.startsWith("RoutineJavaSource") && 
					resource.getFullPath().toString().contains("RoutineJavaSource")){
				return true;
			}else if(javaPath.startsWith("JavaSource") && 
					!resource.getFullPath().toString().contains("RoutineJavaSource")){
				return true;
			}
		}
		return false;
	}
}
