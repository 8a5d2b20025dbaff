/*
 * Label provider that supplies nothing: text and image are always null, listeners are not stored,
 * and no property is reported as affecting a label.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.content.provider;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class ZSeriesStorageRemoveCoreDatabaseFoldersLabelProvider implements ILabelProvider {
  public static String copyright() {
   return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd.";
  }

  /**
   * No icon is supplied for any element.
   */
  public Image getImage(Object element) {
   return null;
  }

  /**
   * No text is supplied, whatever the element.
   */
  public String getText(Object element) {
   return null;
  }

  public void addListener(ILabelProviderListener listener) {
  }

  public void dispose() {
  }

  /**
   * Property changes never require a relabel here.
   */
  public boolean isLabelProperty(Object element, String property) {
   return false;
  }

  public void removeListener(ILabelProviderListener listener) {
  }
}
