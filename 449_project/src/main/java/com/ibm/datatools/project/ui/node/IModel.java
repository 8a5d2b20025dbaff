package com.ibm.datatools.project.ui.node;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * This interface extends org.eclipse.core.runtime.IAdaptable so that plugins can use the
 * platform dependent APIs.
 * 
 * The IModel represents a model object in the database explorer.  It is the node 
 * associated with an IFile whose file extension ("dbm" or "ddl") it recognizes. The IModel 
 * is designed to be a common logical representation of both data model and pdm database models.
 * It holds the model IFile which is converted to a set of EMF SQLObject roots with the
 * open method.
 * 
 * The IModel is designed to represent a data model when a "dbm" file is opened, or it represents
 * a database model when a "ddl" file is opened.  This NodeService applies to both, but
 * the isDataModel() method can be used to identify this difference.
 * 
 * In the model explorer, only one root node appears for both the IModel node and its root SQLObjects.
 * 
 * When a IModel is not opened, it has no children and shows no expand icon.  Once opened, its children
 * (the roots of its EMF containment tree) are shown as children of the IModel.
 *
 */
public interface IModel extends INode, IAdaptable
{
  /**
   * Set the IFile of the model.
   * @param file The IFile of the model
   */
   void setResource(IResource file);
   
  /**
   * Get the IFile of the model
   * @return file The IFile of the model
   */
   IResource getModel();

  /**
   * Set the parent for the model.
   * @param parent The parent for the model
   */
   void setParent(Object parent); 
   
  /**
   * Get the root SQLObjects associated with the model.  The roots are available only
   * after the model has been opened.
   * @return roots The root associated with the model
   */
   SQLObject[] getRoots(); 
   
  /**
   * Test to see if the model is open, meaning the open() method has been invoked.
   * @return true if the model is open, and false if not.
   */
   boolean isOpen();
   /**
    * Open the model, which will initialize the root SQLObjects from the ResourceSet
    * which initially contained them.  It will initialize the children after any object property 
    * change actions generated from the object's containment feature.  If the root already exists, 
    * the method will return without any action.
    */
   void open();
    
    /**
     * Closes the model, which will remove from the ResourceSet thecollection of roots for the
     * model.  It will set the roots SQLObject reference to null.  It will set the children to null.
     * If the roots are not found in the ResourceSet, the method will return without any action.
     */
    void close();

    /**
     * Return whether this IFile is associated with a data model or database model.
     * @return boolean isDataModel
     */
    boolean isDataModel();

}
