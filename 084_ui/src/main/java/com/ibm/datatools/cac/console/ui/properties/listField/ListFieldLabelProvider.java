/*
 * Supplies cell text and images for OperListValue rows, finding which column it is painting by
 * looking up the property at the given index in the viewer's column properties, so one provider
 * serves any column layout. The VALUE column shows the stored value, and a column whose property
 * is the empty string shows "*" for modified rows. The MODIFIED column shows a checkmark, and the
 * DELETE column shows a checked or unchecked box. The three images are loaded once, when the class
 * loads.
 */
package com.ibm.datatools.cac.console.ui.properties.listField;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.server.oper.impl.OperListValue;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;

/**
 * This class  is a {@link LabelProvider} that implements {@link ITableLabelProvider}.  It provides text and/or 
 * images for an {@link OperListValue}.
 *
 */
public class ListFieldLabelProvider extends LabelProvider implements ITableLabelProvider {

  TableViewer columnTable = null;
  
  public static final ResourceLoader toolResourceLoader = ResourceLoader.getResourceLoader();
  
  public static final Image CHECKED_ICON = toolResourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
  public static final Image UNCHECKED_ICON = toolResourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$
  public static final Image CHECKMARK = com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader.INSTANCE.queryImage("checkmark.gif");
  
  public ListFieldLabelProvider(TableViewer columnTable) {
    this.columnTable = columnTable;
  }

  public String getColumnText(Object element, int columnIndex) {

    String label = "";

    // An index past the end of the property array throws here, before the try below can catch it.
    String property = (String)columnTable.getColumnProperties()[columnIndex];
    
    try {
      OperListValue col = (OperListValue)element;
      if (property.equals(Messages.VALUE)) {
        label = col.getValue();
      } else if (property.equals("") && col.isModified()) {
        label = "*";
      }
    } catch (Exception e) {
      label = "";
    }

    return label;
  }

  public Image getColumnImage(Object element, int columnIndex) {

    String property = (String)columnTable.getColumnProperties()[columnIndex];
    
    // Unlike getColumnText, nothing catches a failed cast, so an element of another type throws
    // here.
    OperListValue col = (OperListValue)element;

    if (property.equals(Messages.MODIFIED)) {
      return col.isModified() ? CHECKMARK : null;
    } else if (property.equals(Messages.DELETE)) {
      return col.isRemoved() ? CHECKED_ICON : UNCHECKED_ICON;
    }
    
    // VALUE and any other unlisted column get no image.
    return null;
  }
}
