/*
 * Base for child loaders that filter results by type. Subclasses override checkChildType(Object),
 * which accepts everything by default, and supply the two-argument load. getCheckedListener and
 * filterByChildType both use that same test, so progress events and final results are filtered
 * alike.
 */
package com.ibm.datatools.dse.ui.internal.content.loadmgr;

import com.ibm.datatools.uom.internal.content.loadmgr.ILoadChildren2;

import com.ibm.datatools.internal.core.util.CatalogLoadStatus;
import com.ibm.datatools.internal.core.util.ICatalogLoadListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Abstract base class for ILoadChildren2 implementations.
 *
 */
public abstract class AbstractLoadChildren implements ILoadChildren2
{

  private String name;
  protected ICatalogLoadListener checkedListener = null;

  public AbstractLoadChildren(String name)
  {
    this.name = name;

  }

  /**
   * Builds a new wrapper on each call, even for a null listener; that wrapper then drops every
   * event.
   */
  public ICatalogLoadListener getCheckedListener(final ICatalogLoadListener listener)
  {
    return new ICatalogLoadListener() {
      public void loadStatusChanged(CatalogLoadStatus status)
      {
        // A null weak reference is rejected, but a cleared referent reaches checkChildType(Object)
        // as null, so overrides must cope with null.
        if (listener == null || checkChildType(status.newitem) == false)
        {
          return;
        }
        listener.loadStatusChanged(status);
      }
    };
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ibm.datatools.uom.internal.content.loadmgr.ILoadChildren2#getName()
   */
  public String getName()
  {
    return name;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ibm.datatools.uom.internal.content.loadmgr.ILoadChildren2#load(java
   * .lang.Object)
   */
  public Object[] load(Object parent)
  {
    // Passing null means no progress is reported.
    return load(parent, null);
  }

  // In case we are looking at the progress report and will only get weak
  // references.
  public boolean checkChildType(WeakReference<Object> childref)
  {
    if (childref == null)
      return false;
    else
      return checkChildType(childref.get());
  }

  public boolean checkChildType(Object child)
  {
    return true;
  }

  /**
   * If the probe is accepted, the same array instance is returned, not a copy. Otherwise each
   * child is tested in order, and the result keeps that order.
   */
  protected Object[] filterByChildType(Object[] children)
  {
    // A loader that accepts an arbitrary object accepts everything.
    if (checkChildType(new Integer(0)))
      return children;

    List<Object> filteredChildren = new ArrayList<Object>();
    for (Object child : children)
    {
      if (checkChildType(child))
        filteredChildren.add(child);
    }

    return filteredChildren.toArray();
  }

  protected Object[] filterByChildType(Collection<Object> childrenList)
  {
    return filterByChildType(childrenList.toArray());
  }

  public static String copyright() 
  { 
    return "Licensed Materials - Property of ExampleSoft 5724-X85 \u00a9 Copyright ExampleSoft Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc."; 
  }

}
