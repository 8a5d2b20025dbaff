/*
 * Holds how one property column is displayed: its ID, a display name, a position and a visibility
 * flag. Only the position and the visibility can change later.
 */
package com.ibm.datatools.dse.ui.internal.listview;

public class PropertyDisplayInfo  
{
    private String propid;
    private String propname;
    private int order;
    private boolean visible;
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-V14 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    
    /**
     * The provider must be non-null. The name is read from it once here, so renaming the property
     * in the provider later does not change this object.
     */
    public PropertyDisplayInfo(IPropertiesProvider provider, String propid, int order, boolean visible) {
	super();
	this.propid = propid;
	this.order = order;
	this.visible = visible;
	this.propname = provider.getPropertyName(propid);
    }
    
    public String getPropertyId() {
	return propid;
    }
    
    public String getPropertyName() {
	return propname;
    }
    
    public int getDisplayOrder() {
	return order;
    }
    
    public void setDisplayOrder(int order) {
	this.order = order;
    }
    
    public void setIsVisible(boolean visible) {
	this.visible = visible;
    }
    
    public boolean isVisible() {
	return visible;
    }
}
