/*
 * Base class for grouping nodes that are not model objects. Each node keeps a name, a display
 * label, its parent and an ordered child list, and it registers itself with a virtual parent when
 * built. Context lookups climb the tree: getParentSQLObject skips virtual ancestors to the nearest
 * SQL model object, getDatabase climbs the model containment from there, and getParentConnection
 * and getFilterName build on those two. Create and add options are off by default for subclasses
 * to override, and getAdapter serves workbench labels from the display name.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.model.WorkbenchAdapter;

abstract class VirtualNode implements IVirtualNode, IAdaptable
{
  private String name;
  private String displayName;
  private Object parent;
  /**
   * Kept in insertion order; single adds skip entries already present by equals, but bulk adds
   * append everything.
   */
  private List children = new LinkedList();

  public VirtualNode(Object parent, String name, String displayName)
  {
    this.parent = parent;
    this.name = name;
    this.displayName = displayName;
    // A node built under a virtual parent shows up in that parent's children without a separate
    // call; a parent of any other type, or null, is left untouched.
    if ((parent != null) && ((parent instanceof IVirtualNode))) {
      ((IVirtualNode)parent).addChildren(this);
    }
  }

  public String getName() { return this.name; }

  public String getDisplayName()
  {
    return this.displayName;
  }

  public Object getParent() {
    return this.parent;
  }

  /**
   * This returns the negation of isEmpty() on the child list.
   */
  public boolean hasChildren()
  {
    return !this.children.isEmpty();
  }

  public Object[] getChildrenArray()
  {
    return this.children.toArray(new Object[this.children.size()]);
  }

  public void addChildren(Object child) {
    if (!this.children.contains(child))
      this.children.add(child);
  }

  public void addChildren(Collection collection)
  {
    this.children.addAll(collection);
  }

  public void removeChildren(Object child) {
    if (this.children.contains(child))
      this.children.remove(child);
  }

  public void removeAllChildren() {
    // Removing the list from itself empties it.
    this.children.removeAll(this.children);
  }

  public boolean supports(EClass type)
  {
    return false;
  }

  public ImageDescriptor[] getCreateImageDescriptor() {
    return null;
  }

  public String[] getCreateLabel() {
    return null;
  }

  public EClass[] getCreateType() {
    return null;
  }

  public boolean shouldDisplayAdd() {
    return false;
  }

  public boolean shouldDisplayCreate() {
    return false;
  }

  public ConnectionInfo getParentConnection()
  {
    // getDatabase() is null when no Database is found above this node.
    return DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(getDatabase());
  }

  protected Database getDatabase()
  {
    ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

    SQLObject sqlObject = getParentSQLObject();

    // Walk up the containment chain until the owning database is reached
    while ((!(sqlObject instanceof Database)) && (sqlObject != null))
      sqlObject = (SQLObject)containment.getContainer(sqlObject);

    return sqlObject instanceof Database ? (Database)sqlObject : null;
  }

  protected SQLObject getParentSQLObject()
  {
    // Skip enclosing virtual nodes up to the first real model object
    Object current = this;
    // Starts from this node's parent, never from this node. Each ancestor that is not an SQLObject
    // must be an IVirtualNode or the cast throws, and a null parent ends the walk with null.
    do
    {
      current = ((IVirtualNode)current).getParent();
    }while ((!(current instanceof SQLObject)) && (current != null));
    return current instanceof SQLObject ? (SQLObject)current : null;
  }

  protected String getFilterName(String filterType)
  {
    // Example: under a schema named SALES, filterType "DatatoolsTableFilterPredicate" gives
    // "SALES::DatatoolsTableFilterPredicate"; with no model ancestor the bare filterType is
    // returned.
    String result = filterType;
    SQLObject sqlObject = getParentSQLObject();
    if (sqlObject != null)
    {
      result = sqlObject.getName() + "::" + filterType;
    }
    return result;
  }

  public Object getAdapter(Class adapter) {
    if (adapter.isInstance(this)) {
      return this;
    }
    // VirtualNode is not itself an IWorkbenchAdapter, so each request builds a new adapter whose
    // label is the display name; other types fall through to the platform adapter manager.
    if (adapter.equals(IWorkbenchAdapter.class)) {
      return new WorkbenchAdapter()
      {
        public String getLabel(Object object) {
          return VirtualNode.this.getDisplayName();
        }
      };
    }
    return Platform.getAdapterManager().getAdapter(this, adapter);
  }
}
