package com.ibm.datatools.dse.ui.internal.dialog.listcontents;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;

/**
 * This class saves information about whether or not the 
 * data corresponding to a property is to be visible and 
 * the order in which the property should be displayed 
 * It contains a reference to a PropertyDisplayInfo object
 * and keeps its own visibility boolean field and 
 * property display order integer, while the property id
 * and property name are taken from the referenced object.
 */

public class ListContentsDialogInfo {
     
	public static String copyright(){return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
    /**
     * Order and visibility are copied at construction and edited here. They reach the wrapped
     * object only when the dialog writes them back, while id and name are always read from it.
     */
    private PropertyDisplayInfo displayinfo;
    private boolean visible;
    private int order;
    
    /**
     * Creates a ListContentsDialogInfo based on a property display information object
     * @param info An object containing information about the data to be displayed for a given property
     */
    public ListContentsDialogInfo(PropertyDisplayInfo info) {
        this.displayinfo = info;
        this.order = info.getDisplayOrder();
        this.visible = info.isVisible();
    }
    
    /**
     * Retrieves the property id, which uniquely identifies the property name but is NOT displayed
     * @return the property id, which is guaranteed to remain consistent even when the property
     *  name language changes.
     */
    public String getPropertyId(){
    	return this.displayinfo.getPropertyId();
    }
    
    /**
     * Retrieves the property name, which has been translated to the language
     * of the database manager
     * @return Property name, in the language of the database manager
     */
    public String getPropName() {
        return this.displayinfo.getPropertyName();
    }
    
    /**
     * Returns the full property display information object for the property
     * to which this ListContentsDialogInfo refers.
     * @return the full property display information object.
     */
    public PropertyDisplayInfo getDisplayInfo(){
        return this.displayinfo;
    }
    
    /**
     * Returns the order with which this property is to be displayed.
     * @return the order with which this property is to be displayed.
     */
    public int getDisplayOrder(){
    	return this.order;
    }

    
    /**
     * Sets the order with which this property is to be displayed.
     * @param order The order with which this property is to be displayed.
     */
    public void setDisplayOrder(int order){
    	// No range check here. ListContentsDialog keeps the order equal to the row's array index.
    	this.order = order;
    }
    
    /**
     * Indicates whether or not the property that corresponds to this
     * displayinfo object is to be visible.
     * @return whether or not the property that corresponds to this
     * displayinfo object is to be visible.
     */
    public boolean isVisible(){
    	return this.visible;
    }
    
    /**
     * Sets the displayinfo object to be visible or invisible
     * @param visible indicates whether or not the displayinfo object is to be visible
     */
    public void setIsVisible(boolean visible){
        this.visible = visible;
    } 
}
