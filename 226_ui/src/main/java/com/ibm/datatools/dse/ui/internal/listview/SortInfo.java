/*
 * Holds the sort state for one property: its ID, name and type, all looked up from a provider when
 * built, plus a direction that can be changed. A static helper turns a direction into a number
 * from 0 to 2.
 */
package com.ibm.datatools.dse.ui.internal.listview;

public class SortInfo 
{
    private String propid;
    private String propname;
    private IPropertiesProvider.PropertyType proptype;
    private IPropertiesProvider.SortDirection direction;
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-V14 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    
    /**
     * Maps a sort direction to an index: 0 for none, 1 for ascending,
     * 2 for descending.
     */
    public static int getDirectionIndex(IPropertiesProvider.SortDirection direction) {
	// A null direction throws NullPointerException here, because a switch on an enum reads the
	// value first; SORT_NONE falls through to default and gives 0.
	switch (direction) {
	case SORT_ASCENDING:
	    return 1;

	case SORT_DESCENDING:
	    return 2; 

	default:
	    return 0;
	}
    }
    
    /**
     * The name and type are copied from the provider once here, and the provider must be non-null.
     * The direction is stored as given, and only setDirection changes it later.
     */
    public SortInfo(IPropertiesProvider sortprovider, String propid, IPropertiesProvider.SortDirection direction) {
	super();
	this.propid = propid;
	this.propname = sortprovider.getPropertyName(this.propid);
	this.proptype = sortprovider.getPropertyType(propid);
	this.direction = direction;
    }
    
    public String getPropertyId() {
	return propid;
    }
    
    public String getPropertyName() {
	return propname;
    }
    
    public IPropertiesProvider.PropertyType getPropertyType() {
	return proptype;
    }
    
    public void setDirection(IPropertiesProvider.SortDirection order) {
	this.direction = order;
    }
    
    public IPropertiesProvider.SortDirection getDirection() {
	return direction;
    }
}
