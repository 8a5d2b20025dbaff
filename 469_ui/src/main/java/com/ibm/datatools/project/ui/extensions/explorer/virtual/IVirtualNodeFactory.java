/*
 * Declares a factory for virtual explorer nodes (root diagram folders and diagram models), with a
 * shared INSTANCE backed by VirtualNodeFactory.
 */
package com.ibm.datatools.project.ui.extensions.explorer.virtual;

import com.ibm.datatools.project.ui.internal.extensions.explorer.virtual.VirtualNodeFactory;

import org.eclipse.core.resources.IResource;

/**
 * Factory for Virtual Node Objects
 * 
 */
public interface IVirtualNodeFactory {
	
	static public IVirtualNodeFactory INSTANCE = new VirtualNodeFactory(); 
	
	public IRootDiagramFolder makeRootDiagramFolder(String path, String name, Object parent);	
	
	public IDiagramModel makeDiagramModel(Object parent, IResource diagramFile);
	
}
