package com.ibm.datatools.dse.ui.internal.content.loadmgr;

import com.ibm.datatools.uom.internal.content.loadmgr.ILoadChildren;

import com.ibm.datatools.internal.core.util.ICatalogLoadListener;

/**
 * ILoadChildren2 interface.
 *
 * Load manager interface used to load the child objects of a model node.
 */
public interface ILoadChildren2 extends ILoadChildren
{
  /**
   * Get the display name for this child loader.
   * 
   * @return the name of the loader
   */
  String getName();

  /**
   * Load the children of the parent object, reporting load progress to the
   * given listener.
   * 
   * @param parent
   * @param listener
   * @return Object[] array of loaded children.
   */
  Object[] load(Object parent, ICatalogLoadListener listener);

  /**
   * Interface fields are implicitly public static final, so every implementing class inherits this
   * constant.
   */
  public static final String IBM_COPYRIGHT = "Licensed Materials - Property of ExampleSoft 5724-X85 \u00a9 Copyright ExampleSoft Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc.";
}
