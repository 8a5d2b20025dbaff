/*
 * Declares the contract an object-list properties provider meets. Property ids are registered with
 * a display name, a value type and foreground and sortable flags, then grouped per container type
 * with vendor and version, and value providers are attached per value class. A provider tracks the
 * current container and selection, exposes per-property display info mapping ids to visible table
 * columns and their order, and keeps multi-level sort information. Objects are compared and
 * filtered against a filter expression through the same provider.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop;

import com.ibm.datatools.uom.internal.objectlist.prop.SortInfo;

import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterExpression;

public interface IPropertiesProvider extends IPropertyNameProvider
{
  public static final String  IBM_COPYRIGHT         = "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Ids of common properties, usable as keys in the id-based lookups below.
   */
  public static final String  ICON_PROPERTY         = "PROP_ICON";
  public static final String  NAME_PROPERTY         = "PROP_NAME";
  public static final String  LABEL_PROPERTY        = "PROP_LABEL";
  public static final String  DESCRIPTION_PROPERTY  = "PROP_DESC";
  public static final String  SCHEMA_PROPERTY       = "PROP_SCHEMA";
  public static final String  OWNER_PROPERTY        = "PROP_OWNER";

  /**
   * Value type of a property, given at registration and returned by getPropertyType.
   */
  public enum PropertyType  { STRING, INTEGER, BOOLEAN, DATE, IMAGE };
  
  /**
   * Per-column sort state; SORT_NONE marks a column not currently in the sort.
   */
  public enum SortDirection { SORT_NONE, SORT_ASCENDING, SORT_DESCENDING };
  
  /**
   * Container and selection state; selectionChanged returns a boolean result for the new
   * selection.
   */
  public Object getContainer();
  public boolean containerHasProperties(Class containerType);
  public boolean selectionChanged(Object selection);

  
  /**
   * Metadata lookups keyed by the ids given at registration; getValue reads one property of a
   * given object.
   */
  public int getNumProperties();
  public String[] getPropertyIds();
  public String getPropertyName(String propertyId);
  public PropertyType getPropertyType(String propertyId);
  public boolean isPropertyForeground(String propertyId);
  public boolean isPropertySortable(String propertyId);
  public Object getValue(Object object, String propertyId);

  /**
   * Display info maps property ids to table columns, visibility and display order, so column
   * indexes resolve to ids through getColumnPropertyId.
   */
  public PropertyDisplayInfo[] getPropertyDisplayInfo();
  public void setPropertyDisplayInfo(PropertyDisplayInfo[] displayinfo);
  public String getColumnPropertyId(int column);
  public PropertyDisplayInfo getPropertyDisplayInfo(String propertyId);
  public boolean isPropertyVisible(String propertyId);
  public int getPropertyDisplayOrder(String propertyId);

  /**
   * Sort state can be cleared, set from a column index, or replaced as a whole SortInfo array;
   * per-property lookups give its position in the sort order and its SortInfo.
   */
  public void clearSorting();
  public void sortOnColumn(int column);
  public void sortOnColumn(int column, boolean direction);
  public SortInfo[] getSortInfo();
  public void setSortInfo(SortInfo[] sortinfo);
  public int getPropertySortOrder(String propertyId);
  public SortInfo getPropertySortInfo(String propertyId);
  public SortDirection getColumnSortDirection(int column);
  
  public boolean applyFilter(Object object, OLFilterExpression filter);
  
  public int compareObjects(Object object1, Object object2);

  /**
   * Registration entry points; the varargs container types name the containers a property set or
   * value provider applies to.
   */
  public void registerPropertyType(String propertyId, String propertyName, PropertyType type);
  public void registerPropertyType(String propertyId, String propertyName, PropertyType type, boolean foreground, boolean sortable);
  public void registerProperties(String[] ids, String vendor, String version, Class ... containerTypes);
  @SuppressWarnings("unchecked")
  public void registerPropertyValueProvider(Class valueType, IPropertyValueProvider valuecontributor, Class ... containerTypes);
}
