/*
 * Supplies the cell text and images for a table whose rows are CACArray objects. Column 3 shows
 * only a checked or unchecked checkbox icon taken from the array's null-all flag. Columns 0–2 and
 * 4–7 show level, max occurs, depending-on column name, null value, null column name, offset and
 * length as text. The two icons are loaded once, when the class is initialised, and every instance
 * shares them.
 */
package com.ibm.datatools.db2.cac.ui.properties.array;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACArray;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;

/**
 * Array table label provider
 */
public class ArrayTableLabelProvider extends LabelProvider implements ITableLabelProvider 
{

	TableViewer columnTable = null;

	public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/**
	 * Both icons are fetched through the one static resource loader when the class loads, so every
	 * table using this provider draws the same two Image objects.
	 */
	public static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");
	public static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");


   public ArrayTableLabelProvider() 
   {       
	   super();
   }

   public Image getColumnImage(Object element, int columnIndex) 
   {
    // Every element is cast to CACArray, so a viewer whose input contains any other type gets a
    // ClassCastException here.
    CACArray array = (CACArray)element;
    // Column 3 is the only image column; getColumnText has no branch for it, so that cell shows
    // the icon with empty text.
    if( columnIndex == 3){
     return array.isNullAll() ? CHECKED_ICON : UNCHECKED_ICON;
    }
    return null;
   }

   public String getColumnText(Object element, int columnIndex) 
   {
    String text = null;
    CACArray array = (CACArray)element;
    if( columnIndex == 0){ 
     text = Integer.toString(array.getLevel());
    }else if( columnIndex == 1){
     text = Integer.toString(array.getMaxOccurs());
    }else if( columnIndex == 2){
     // An array with no depending-on column gives a blank cell rather than a NullPointerException.
     if( array.getOccursDependingOn() != null)
      text = array.getOccursDependingOn().getName();
    }else if( columnIndex == 4){
     text = array.getNullValue();
    }else if( columnIndex == 5){
     if(array.getNullColumn() != null)
      text = array.getNullColumn().getName();
    }else if( columnIndex == 6){
     text = Integer.toString(array.getOffset());
    }else if( columnIndex == 7){
     text = Integer.toString(array.getLength());
    }
    // Any unmatched column index or missing value ends up as "" here, so every cell gets a
    // non-null string.
    if( text == null )
     return "";
    return text;
   }
  }
