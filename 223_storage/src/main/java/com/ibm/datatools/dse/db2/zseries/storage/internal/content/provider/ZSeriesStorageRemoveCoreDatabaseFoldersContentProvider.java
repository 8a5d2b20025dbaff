/*
 * Hides storage-related folder nodes from a database in the navigator tree when flat folder mode
 * is on, and contributes no tree content of its own. The work happens only in interceptAdd: when
 * flat mode is set and the parent being added to is a Database, storage group, database instance,
 * table space, VCAT and aux table nodes are stripped from the pending children. Every other
 * pipeline hook either passes its input through unchanged or reports that nothing was altered.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.content.provider;

import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesAuxTableNode;
import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesDatabaseInstanceNode;
import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesStorageGroupNode;
import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesTableSpaceNode;
import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesVCATNode;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.IPipelinedTreeContentProvider;
import org.eclipse.ui.navigator.PipelinedShapeModification;
import org.eclipse.ui.navigator.PipelinedViewerUpdate;

public class ZSeriesStorageRemoveCoreDatabaseFoldersContentProvider implements IPipelinedTreeContentProvider {
  public static String copyright() {
   return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd.";
  }

  /**
   * Reads the shared static flag on FlatFoldersContentProvider at each call, so a mode switch
   * applies to the next add without any state here.
   */
  private boolean isFlat() {
   return FlatFoldersContentProvider.isFlat();
  }
  public void dispose() {
  }

  public Object getParent(Object element) {
   return null;
  }

  public boolean hasChildren(Object element) {
   return false;
  }

  /**
   * Supplies no children directly; getElements delegates here and so also yields null.
   */
  public Object[] getChildren(Object parentElement) {
   return null;
  }

  public Object[] getElements(Object inputElement) {
   return getChildren(inputElement);
  }

  public void getPipelinedChildren(Object parent, @SuppressWarnings("rawtypes") Set theCurrentChildren) {
  }

  /**
   * Elements take the same path as children, which leaves the given set untouched.
   */
  public void getPipelinedElements(Object anInput, @SuppressWarnings("rawtypes") Set theCurrentElements) {
   getPipelinedChildren(anInput, theCurrentElements);
  }

  /**
   * Keeps whatever parent the upstream providers proposed.
   */
  public Object getPipelinedParent(Object anObject, Object suggestedParent) {
   return suggestedParent;
  }

  public PipelinedShapeModification interceptAdd(PipelinedShapeModification add) {
   // In hierarchical mode the modification passes through unchanged.
   if (!isFlat()) return add;
   
   Object parent = add.getParent();
   // Only additions under a Database are filtered; other parents keep all their children.
   if (!(parent instanceof Database)) return add;
   
   // In flat mode, drop the storage-related folder nodes under a database
   @SuppressWarnings("rawtypes")
   Set children = add.getChildren();
   @SuppressWarnings("rawtypes")
   Iterator iter = children.iterator();
   // Removes through the iterator so the set can be changed while it is walked; the set is edited
   // in place, so the returned modification carries the filtered children. For example, children
   // {table space node, schema} become {schema}.
   while (iter.hasNext()) {
    Object child = iter.next();
    // Any child not of one of these five node types is kept.
    if (!(child instanceof ZSeriesStorageGroupNode) && !(child instanceof ZSeriesDatabaseInstanceNode) && 
      !(child instanceof ZSeriesTableSpaceNode) && !(child instanceof ZSeriesVCATNode) && !(child instanceof ZSeriesAuxTableNode))
     continue;
    iter.remove();
   }
   return add;
  }

  public boolean interceptRefresh(PipelinedViewerUpdate refreshSynchronization) {
   // Returning false signals that the refresh was not modified.
   return false;
  }

  public PipelinedShapeModification interceptRemove(PipelinedShapeModification removeModification) {
   return removeModification;
  }

  public boolean interceptUpdate(PipelinedViewerUpdate anUpdateSynchronization) {
   return false;
  }

  public void init(ICommonContentExtensionSite config) {
  }

  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
  }

  public void restoreState(IMemento memento) {
  }

  public void saveState(IMemento memento) {
  }
 }
