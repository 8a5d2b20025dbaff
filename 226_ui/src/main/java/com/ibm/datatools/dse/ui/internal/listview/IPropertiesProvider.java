package com.ibm.datatools.dse.ui.internal.listview;

/**
 * Represents an interface to the content, such as the properties, associated
 * with this ObjectListView's data. In addition to supporting the basic
 * data-sorting function required by the tree/table view, this interface
 * describes which properties are displayed and in which order.
 * <p>
 * Users of ObjectListView must implement this interface.
 * </p>
 */
public interface IPropertiesProvider {
    /**
     * SortInfo records one of these types for the property it sorts on.
     */
    public static enum PropertyType {
	STRING, INTEGER, BOOLEAN, DATE, IMAGE
    };
    
    /**
     * SortInfo.getDirectionIndex maps these to 0, 1 and 2.
     */
    public static enum SortDirection { 
	    SORT_NONE, 
	    SORT_ASCENDING, 
	    SORT_DESCENDING 
	};

    final static String IBM_COPYRIGHT = "Licensed Materials - Property of Example Corp 5724-V14 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    final static String ICON_PROPERTY = "PROP_ICON";
    final static String NAME_PROPERTY = "PROP_NAME";
    final static String LABEL_PROPERTY = "PROP_LABEL";
    final static String DESCRIPTION_PROPERTY = "PROP_DESC";
    final static String SCHEMA_PROPERTY = "PROP_SCHEMA";

    public Object getContainer();

    /**
     * Checks whether the container is of the given type.
     * 
     * @param cls
     *            the class of interest
     * @return true if getContainer() returns an object of type cls, false otherwise
     */
    public boolean containerHasProperties(Class cls);

    /**
     * Called by the ObjectListView when the selection has changed.
     * 
     * @param selection
     *            the selection object
     * @return false if this selection object does not update the current
     *         project or container
     */
    public boolean selectionChanged(Object selection);
    
    
    public int getNumProperties();
    
    
    public String[] getPropertyIds();
    
    
    public String getPropertyName(String propid);
    
    public PropertyType getPropertyType(String propid);
    
    public boolean isPropertySortable(String propid);


    /**
     * Method getValue will be invoked whenever the content needs to be
     * retrieved for display in the viewer.
     * 
     * @param element
     *            the object of this column, called by the content provider.
     * @param columnProperty
     *            the property
     * @return the value to display in the column
     */
    public Object getValue(Object element, String columnProperty);

    /**
     * Each entry holds the display order and visibility of one property.
     */
    public PropertyDisplayInfo[] getPropertyDisplayInfo();

    public void setPropertyDisplayInfo(PropertyDisplayInfo[] pdi);
    
    
    public String getColumnPropertyId(int column);
    
    public PropertyDisplayInfo getPropertyDisplayInfo(String propid);

    public boolean isPropertyVisible(String propid);
    
    
    public int getPropertyDisplayOrder(String propid);


    public void clearSorting();

    
    public void sortOnColumn(int columnIndex, boolean toggle);
    
    public void sortOnColumn(int columnIndex);

    
    public SortInfo[] getSortInfo();
    
    public void setSortInfo(SortInfo[] sortinfo);
    
    /**
     * Use getPropertySortInfo to get the full sort key for a property, including its direction.
     */
    public int getPropertySortOrder(String propid);

    public SortInfo getPropertySortInfo(String propid);
    
    
    /**
     * Method getColumnSortDirection returns the sort direction of the
     * given column.
     * <p>
     * Valid values are SORT_ASCENDING, SORT_DESCENDING, or SORT_NONE.
     * </p>
     * 
     * @param columnIndex
     * @return SortDirection
     */
    public SortDirection getColumnSortDirection(int columnIndex);


    /**
     * Method compareObjects compares two objects and returns an integer based on the
     * result.
     * 
     * @param obj1
     *            the first object
     * @param obj2
     *            the second object to compare with the first.
     * @return an integer representing the result of the compare
     *         operation
     */
    public int compareObjects(Object obj1, Object obj2);


    /**
     * PropertyDisplayInfo and SortInfo copy the registered name, and SortInfo also copies the
     * type, when they are constructed. A property must therefore be registered before either
     * object is created for it.
     */
    public void registerPropertyType(String propid, String propname, PropertyType proptype);
    
    public void registerPropertyType(String propid, String propname, PropertyType proptype, boolean sortable);

    /**
     * The same property ids apply to every node class passed in the varargs list.
     */
    public void registerProperties(String[] propids, Class... nodeClasses);
    
    /**
     * The provider is registered for each of the given node classes.
     */
    public void registerPropertyValueProvider(Class pvpClass, IPropertyValueProvider pvp, Class... nodeClasses);
}
