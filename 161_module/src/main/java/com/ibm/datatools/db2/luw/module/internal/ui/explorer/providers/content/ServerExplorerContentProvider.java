/*
 * Supplies the children of explorer tree nodes through a deferred loading step. getChildren passes
 * the parent, the remembered tree viewer and this object to a new Loading helper, with this object
 * acting as the ILoadingService. The load method gets the real children from a
 * ModuleContentProvider that init creates, so init must run before any load. getElements reuses
 * getChildren for the root level. getParent answers only for virtual nodes.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.content;

import com.ibm.datatools.db2.luw.module.l10n.Messages;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.LoadingNode;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

public class ServerExplorerContentProvider
  implements ICommonContentProvider, ILoadingService
{
  /**
   * Read once when the class is initialized, then returned unchanged by every
   * getLoadingDescription call.
   */
  private static final String DESCRIPTION= 
    Messages.LUW_MODULE_DESCRIPTION;
  private ModuleContentProvider moduleContentProvider;
  private AbstractTreeViewer viewer;

  public void inputChanged( Viewer viewer, Object oldInput, Object newInput )
  {
    if (newInput != null && viewer instanceof AbstractTreeViewer)
    {
      // The viewer is stored only for a non-null input on a tree viewer; any other call keeps the
      // earlier value, which is null until the first such call.
      this.viewer = (AbstractTreeViewer)viewer;
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService#getLoadingDescription()
   */
  public String getLoadingDescription()
  {
    return DESCRIPTION;
  }

  public Object[] getChildren( Object parentElement )
  {
    // A fresh Loading helper is built on each call, and this object is passed as the service whose
    // load method fetches the real children.
    return new Loading().getChildren(viewer, parentElement,	this);
  }

  /* (non-Javadoc)
   * @see org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService#load(java.lang.Object)
   */
  public Object[] load(Object targetObject)
  {
    // Relies on init having set moduleContentProvider; before init this field is still null.
    return moduleContentProvider.getChildren(targetObject);
  }

  public Object getParent( Object element )
  {
    Object parent = null;
    // Only virtual folder nodes can report a parent, so any other element, such as a model object,
    // yields null.
    if (element instanceof IVirtualNode)
    {
      parent = ((IVirtualNode)element).getParent();
    }
    return parent;
  }

  public boolean hasChildren( Object element )
  {
  	// Every element except a loading placeholder reports children, so the viewer shows an expand
  	// marker even when load later returns an empty array.
  	return !(element instanceof LoadingNode);
  }

  public Object[] getElements( Object inputElement )
  {
    return this.getChildren(inputElement);
  }

  public void dispose()
  {
    // do nothing
  }

  public void init( ICommonContentExtensionSite aConfig )
  {
    // The extension site argument is not used; each init replaces the delegate with a new
    // ModuleContentProvider.
    moduleContentProvider= new ModuleContentProvider();
  }

  public void restoreState( IMemento aMemento )
  {
    // do nothing
  }

  public void saveState( IMemento aMemento )
  {
    // do nothing
  }
}
