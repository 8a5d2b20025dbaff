package com.ibm.datatools.project.dev.node;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This interface represents the tree node for 
 * a folder in the Project Explorer view.
 * 
 */
public interface IGenericFolder extends IVirtual {
    
    /**
	 * @return (@link List)
	 */
	List getSupportedModelClasses();
    
	/**
	 * @return (@link List)
	 */
	List getSupportedFileExtensions();
	
	/**
	 * @return (@link Class)
	 */
	Class getModelClassForExtension( String extension );
	
	/**
	 * @return (@link Class)
	 */
	Class getNodeClassForExtension( String extension );

    
	/**
	 * @return (@link ImageDescriptor)
	 */
	ImageDescriptor getImageDescriptor();
	
	/**
	 * @return (@link ImageDescriptor)
	 */
	ImageDescriptor getImageDescriptor( String extension );

	/**
	 * Returns a DND handler for the given file extension.
	 * 
	 * @param extension
	 */
	Object getDNDHandlerForExtension( String extension );

    /**
	 * Returns a DND handler for the given model class.
	 * 
	 * @param modelClass
	 */
	Object getDNDHandlerForModelClass( Class modelClass );

	/**
	 * @return true if this folder is a source folder
	 */
	boolean isSourceFolder();
	
	/**
	 * @param parent
	 * @return the children of the given parent within this source folder
	 */
	Object[] getChildrenForSourceFolder( Object parent );
}
