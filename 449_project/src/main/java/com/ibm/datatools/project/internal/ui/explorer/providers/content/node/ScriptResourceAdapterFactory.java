package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.project.ui.node.IScript;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdapterFactory;

/**
 * Implements the adapter factory needed to adapt script models to workbench resources.
 */
public class ScriptResourceAdapterFactory implements IAdapterFactory {
	
	/**
	 * The single static instance of this class.
	 */
	public static final ScriptResourceAdapterFactory INSTANCE = new ScriptResourceAdapterFactory();
	
	/**
	 * The adaptable objects supported by this adapter.
	 */
	private static final Class[] s_supported = new Class[] { IFile.class };
	
	/**
	 * Private, so INSTANCE is the only instance.
	 */
	private ScriptResourceAdapterFactory() {
		super();
	}

	/**
	 * Gets the adapter IResource if this class knows how to transform p_adaptableObject to that IResource.
	 */
	public Object getAdapter(Object p_adaptableObject, Class p_adapterType) {
		
		// Null arguments yield null rather than an exception.
		if(p_adaptableObject == null || p_adapterType == null) {
			// Invalid args, return nothing.
			return null;
		}
		
		// An IFile comes back unchanged whatever adapter type was requested.
		if(p_adaptableObject instanceof IFile) {
			// Return self.
			return p_adaptableObject;
		}
		else if(p_adaptableObject instanceof IScript) {
			// Yields whatever resource the script holds, which may be null or not an IFile.
			IResource resource = ((IScript)p_adaptableObject).getResource();
			return resource;
		}
		
		return null;
	}

	/**
	 * Returns the list of adaptable classes.
	 */
	public Class[] getAdapterList() {
		return s_supported;
	}
}
