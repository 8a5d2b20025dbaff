/*
 * Specializes drag-and-drop transfer for physical data models. Before a drop, it requires the
 * source and target databases to share a vendor and otherwise shows a formatted error. New
 * elements are built through the source database's definition. When a single database is dropped
 * onto a database, its contained SQLObjects replace it as the sources. Model creation and
 * hierarchy checks are handed to CreatePhysicalModel and ValidateConsistency.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.edit.ValidateConsistency;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class PhysicalTransferFactory extends TransferFactory
{
  /**
   * Looked up once when the class loads and shared by every instance, both for product display
   * strings and for element factories.
   */
  private static DatabaseDefinitionRegistry registry = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
 
  private Database getDatabase(EObject current)
  {
    return SQLObjectUtilities.getDatabase(current);
  } 
 
  protected boolean isTargetCompliant(SQLObject source, SQLObject target)
  {
    Database sourceDatabase = getDatabase(source);
    Database targetDatabase = getDatabase(target);
    if (!sourceDatabase.getVendor().equals(targetDatabase.getVendor()))
    {
      String s = registry.getDefinition(sourceDatabase).getProductDisplayString();
      String t = registry.getDefinition(targetDatabase).getProductDisplayString();
      // The arguments fill MESSAGE in this order: source name, source product, target name, target
      // product.
      displayErrorMessage(MessageFormat.format(MESSAGE, source.getName(), s, target.getName(), t));
      return false;
    }
    return true;
  }
 
  protected SQLObject createDataModel(SQLObject[] sources, Object target)
  {
    return new CreatePhysicalModel(sources, target).execute();
  }
 
  protected SQLObject getNewChild(SQLObject child)
  {
    // Builds an empty element of the same EClass with the factory of the child's own database
    // definition. Only the name is copied across.
    SQLObject newChild = (SQLObject)registry.getDefinition(getDatabase(child)).getDataModelElementFactory().create(
        child.eClass()); 
    newChild.setName(child.getName());
    return newChild;
  }
  
 
  protected SQLObject[] getSources(SQLObject[] sources, SQLObject target)
  {
    // filter all the contents except SQLObject. 
    if (target instanceof Database && sources.length == 1 && sources[0] instanceof Database)
    { 
      // Entries that are not SQLObjects are removed from this collection in place, so the
      // collection must support iterator removal.
      Collection children = containment.getContainedElements(sources[0]);	
      Iterator iterator = children.iterator();
      while (iterator.hasNext()){
	Object current = iterator.next();
	if (!(current instanceof SQLObject))
	  iterator.remove();
      } 
      // If the database contains no SQLObjects, the sources become an empty array.
      sources = (SQLObject []) children.toArray(new SQLObject[children.size()]);
    }  
    return sources;
  } 
  
  protected List shouldCreateHierarchy(SQLObject source, SQLObject target) throws Exception {
    return ValidateConsistency.INSTANCE.shouldCreateHierarchy(source, target);
  }
}
