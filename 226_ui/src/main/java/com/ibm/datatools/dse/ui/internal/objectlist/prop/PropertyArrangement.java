package com.ibm.datatools.dse.ui.internal.objectlist.prop;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.CustomPropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyValueLoaderImpl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Arrangement of the displayed columns in the tree. The PropertyArrangement defines the position, width, and 
 * visibility of the available columns. A property may be hidden (not visible). 
 */
public class PropertyArrangement implements Serializable
{
    public interface PropertyArrangementListener
    {
        public void arrangementChanged(PropertyArrangement arrangement);
    }
    
    private static final long serialVersionUID = 1L;

	private String propsetUniqueID;

	/**
	 * PropertySet associated to this PropertyArrangement.
	 */
	private transient PropertySet propset;
	
	/**
	 * Display information for all defined properties, in arrangement order.
	 */
	private List<PropertyDisplayInfo> propdispinfo;
	
	/**
	 * List of all the property-ids that are currently available.
	 */
	private transient String[] allPropids;
	
	/**
	 * Property-ids of visible properties in order of display.
	 */
	private transient String[] visiblePropids;

	/**
	 * Only notify listeners when this is enabled.
	 */
	private transient boolean enableNotifications = true;
	
	/**
	 * Listeners that are notified of changes in the arrangement, including changing which fields display.
	 */
	private transient List<PropertyArrangementListener> arrangementListeners = null;
	
	
	/**
	 * Constructs a default property arrangement using the specified property set.
	 * 
	 * @param propertySet PropertySet to use to initialize the arrangement.
	 */
	public PropertyArrangement(PropertySet propertySet)
	{
		this.propset = propertySet;
		this.propsetUniqueID = this.propset.uniqueID; 
		// arrangeProperties: get a PropertyDisplayInfo for each property
        // currently no "arrangement" logic here
        List<PropertyDisplayInfo> dispinfos = new ArrayList<PropertyDisplayInfo>();
         
        List<String> propids = new ArrayList<String>();
        List<String> vpropids = new ArrayList<String>();
        // Every property gets a display info, but unsupported custom properties are left out of
        // both id lists. getNumProperties can therefore be smaller than propdispinfo.size().
        for (PropertyInfo propinfo : this.propset.getProperties())
        {
            dispinfos.add(new PropertyDisplayInfo(propinfo));
            
            // if custom properties not supported, don't have property-id as either visible or selectable
            if (!PropertyValueLoaderImpl.supportsCustomProperties() && propinfo instanceof CustomPropertyInfo)
                continue;
            
            propids.add(propinfo.simpleID);
            if (propinfo.visible)
                vpropids.add(propinfo.simpleID);
        }
        allPropids = propids.toArray(new String[0]);
        visiblePropids = vpropids.toArray(new String[0]);
        
        this.propdispinfo = dispinfos;
	}
	
    
	/**
	 * Constructor that takes an existing arrangement and creates a new one using the same property order, width,
	 * and visibility as the specified arrangement.
	 * 
	 * @param other    PropertyArrangement to copy display info from
	 * @param propset  property set to use for new arrangement
	 */
	public PropertyArrangement(PropertyArrangement other, PropertySet propset)
	{
		this.propset = propset;
        this.propsetUniqueID = this.propset.uniqueID; 
		// Only the array of references is copied. Both arrangements share the same
		// PropertyDisplayInfo objects, so a width or visibility change shows in both.
		changePropertyArrangement(other.propdispinfo.toArray(new PropertyDisplayInfo[0]));
	}

	
	
	/**
	 * Create arrangement listeners if necessary. Listeners are only created if they are used.
	 */
	private synchronized void createArrangementListenersIfNecessary()
	{
	    // Guarded by this object's monitor, so two threads cannot each create a separate list.
	    if (this.arrangementListeners == null)
	        this.arrangementListeners = new ArrayList<PropertyArrangementListener>();
	}

	
	/**
	 * Enable or disable all notifications.
	 * @param yesno
	 */
	public void enableNotifications(boolean yesno)
	{
	    createArrangementListenersIfNecessary();
	    
        // The listener list doubles as the lock for enableNotifications, so the flag is read and
        // written under the same monitor.
        synchronized(this.arrangementListeners)
        {
            this.enableNotifications = yesno;
        }
	}
	
	
	/**
	 * Add a property listener that is notified when this PropertyArrangement is changed.
	 * @param listener
	 */
	public void addPropertyArrangementListener(PropertyArrangementListener listener)
	{
	    createArrangementListenersIfNecessary();
	    
	    synchronized (this.arrangementListeners)
	    {
	        this.arrangementListeners.add(listener);
	    }
	}	
	
	/**
	 * Remove a property listener that is notified when this PropertyArrangement is changed.
	 * @param listener
	 */
	public void removePropertyArrangementListener(PropertyArrangementListener listener)
	{
	    createArrangementListenersIfNecessary();
	    
        synchronized (this.arrangementListeners)
        {
            this.arrangementListeners.remove(listener);
        }
	}   

    /**
     * Inform all property arrangement listeners of the change. 
     */
    private void notifyPropertyArrangementListeners()
    {
        createArrangementListenersIfNecessary();

        PropertyArrangementListener[] listeners;
        synchronized(this.arrangementListeners)
        {
            if (!this.enableNotifications)
                return;
            
            // Listeners are copied and called outside the lock, so a listener may add or remove
            // listeners during the callback.
            listeners = this.arrangementListeners.toArray(new PropertyArrangementListener[0]);
        }

        for (PropertyArrangementListener listener : listeners)
        {
            listener.arrangementChanged(this);
        }
    }
   
    
    /**
     * Get the unique id for the property set. 
     * @return the unique id for the property set
     */
    public String getPropertySetUniqueID()
    {
        return this.propsetUniqueID;
    }
	
	/**
	 * Get the PropertySet from which the PropertyDisplayInfo objects are determined.
	 * @return the associated PropertySet.
	 */
	public PropertySet getPropertySet()
	{
	    if (this.propset == null)
	    {
	        // Null only after deserialization. The set is looked up by the saved id, and the id
	        // arrays are then rebuilt from it.
	        this.propset = PropertyRegistry.getPropertySetByUniqueID(this.propsetUniqueID);
	        // reintegrate this arrangement with the propset that is used in this session.
	        // this arrangement was saved for a different run. In particular, need this to keep
            // allPropids and visiblePropids lists up-to-date. However, this is necessary so the PropertyInfo's, including
            // PropertyInfo's from the reloaded propset can be accessed.
	        changePropertyArrangement(this.propdispinfo.toArray(new PropertyDisplayInfo[0]));
	    }
		return this.propset;
	}
	
	
	/**
	 * Number of properties.
	 * @return  number of properties
	 */
	public int getNumProperties()
	{
	    return this.allPropids.length;
	}

	
	/**
	 * Number of displayed properties.
	 * @return  number of displayed properties
	 */
	public int getNumVisibleProperties()
	{
	    return this.visiblePropids.length;
	}

	/**
	 * Get the PropertyDisplayInfo for the property displayed in the specified column.
	 * @param colnum a column (zero origin).
	 * @return the corresponding PropertyDisplayInfo or null if the specified column does not exist.
	 */
	public PropertyDisplayInfo getVisiblePropertyDisplayInfo(int colnum)
	{
	    if (colnum < 0 || colnum >= this.visiblePropids.length)
	        return null;
	    
	    String propid = this.visiblePropids[colnum];
	    
		return getPropertyDisplayInfo(propid);
	}
	
	
	/**
	 * Get simple property-ids of all properties in arrangement order.
	 * @return list of property-ids.
	 */
	public String[] getPropertyIds()
	{
		return this.allPropids;
	}
	
	
	/**
	 * Get the display order of the specified property.
	 * @param propid
	 * @return the ordered location where the property is displayed. -1 is returned if the property is not 
	 *         found in the property list.
	 */
	public int getPropertyDisplayOrder(String propid)
	{
	    // Accepts full ids as well as simple ones, because only the simple id is stored.
	    propid = PropertyInfo.extractSimpleId(propid);
	    
	    // Returns the position among visible properties only. A hidden property gives -1, the same
	    // as an unknown one.
	    for (int ii = 0; ii < this.visiblePropids.length; ++ii)
	    {
	        if (this.visiblePropids[ii].equals(propid))
	            return ii;
	    }
	    
	    return -1;
	}

	/**
	 * Get the property-id for the displayed column.
	 * @param colnum the column, where the first displayed column is 0.
	 * @return  the associated property id or null if the index is invalid
	 */
	public String getColumnPropertyId(int colnum)
	{
	    return (colnum >= 0 && this.visiblePropids != null && colnum < this.visiblePropids.length) ? this.visiblePropids[colnum] : null;
	}

	
	
	/**
	 * Get the PropertyDisplayInfo for the property in the specified ordered location.
	 * @param index ordered location of a property (zero based, so first property is 0).
	 * @return the PropertyDisplayInfo, or null if the index is invalid.
	 */
	public PropertyDisplayInfo getPropertyDisplayInfo(int index)
	{
	    // Indexes the full arrangement, including hidden and unsupported properties, not the
	    // visible columns.
	    if (index >= 0 && index < this.propdispinfo.size())
	        return this.propdispinfo.get(index);
	    else
	        return null;
	}

	
	/**
	 * Get the PropertyDisplayInfo for the property with the specified property id.
	 * @param propid
	 * @return the PropertyDisplayInfo, or null if no property has the id.
	 */
	public PropertyDisplayInfo getPropertyDisplayInfo(String propid)
	{
	    for (PropertyDisplayInfo dinfo : this.propdispinfo)
	    {
	        if (dinfo.getPropertyInfo().simpleID.equals(propid))
	            return dinfo;
	    }
	    
	    return null;
	}
	
	
	/**
	 * Add property to properties that are displayed. Properties are always displayed at the end. 
	 * @param propinfo a PropertyInfo for the property to add.
	 */
	public void addProperty(PropertyInfo propinfo)
	{
	    PropertyDisplayInfo dispinfo = new PropertyDisplayInfo(propinfo);
	    this.propdispinfo.add(dispinfo);
	    
	    // reconstruct the list of displayed properties (preserve existing info)
	    changePropertyArrangement(this.propdispinfo.toArray(new PropertyDisplayInfo[0]));

	    notifyPropertyArrangementListeners();
	}
	
	/**
	 * Dispose of the property arrangement, notifying listeners it is going away.
	 */
	public void dispose()
	{
	    // Listeners get the same arrangementChanged call as for a change. The arrangement itself
	    // is left intact.
	    notifyPropertyArrangementListeners();
	}
	

	/**
	 * The specified column has moved to display at the specified position. The position is the visible position
	 * where the column is displayed. That is, the columns are indexed in the order they are displayed on-screen
	 * where the first ordered column is 0. Another way to think of the ordered columns, is to think of the columns
	 * as being ordered from left to right.
	 * 
	 * @param oldvposition Position where specified property was displayed in visible columns. If the old and new position are 
	 *               the same, no action is taken.
	 * @param newvposition The position where the property will now be displayed.
	 */
	public void columnMoved(int oldvposition, int newvposition)
	{
	    // Columns are moved to their new position. All properties shift down or up one place as appropriate.
	    
	    if (oldvposition == newvposition || oldvposition < 0 || newvposition < 0
	        || oldvposition >= getNumVisibleProperties() || newvposition >= getNumVisibleProperties())
	    {
	    	return;
	    }
	    
	    // find the positions of the moved and the target property in the full property list.
        PropertyDisplayInfo dispinfoSav = getVisiblePropertyDisplayInfo(oldvposition);
        int oldposition = getPropertyPosition(dispinfoSav);
        
        PropertyDisplayInfo dispinfoDest = getVisiblePropertyDisplayInfo(newvposition);
        int newposition = getPropertyPosition(dispinfoDest);
        
        // create new arrangement with property in desired position. Existing properties will move down/up one.
        List<PropertyDisplayInfo> newarrangement = new ArrayList<PropertyDisplayInfo>(this.propdispinfo);
        // Removes first and then inserts at the target's old index. With A,B,C,D all visible,
        // moving 0 to 2 gives B,C,A,D. Moving 3 to 1 gives A,D,B,C.
        newarrangement.remove(oldposition);
        
        newarrangement.add(newposition, dispinfoSav);
        changePropertyArrangement(newarrangement.toArray(new PropertyDisplayInfo[0]));
	}
	
	
	
	/**
	 * Get the position that the specified PropertyDisplayInfo has in the property info list. 
	 * @param dispinfo one of the PropertyDisplayInfo objects.
	 * @return 0 origin position where the PropertyDisplayInfo is located. -1 is returned if the PropertyDisplayInfo is not
	 *          in the list.
	 */
	private int getPropertyPosition(PropertyDisplayInfo dispinfo)
	{
	    return this.propdispinfo.indexOf(dispinfo);
	}
	
	
	/**
	 * Specify the width (in pixels) of the specified column.
	 * @param position zero based position in the displayed property list of property to resize.
	 * @param width number of pixels the property is to be sized.
	 */
	public void columnResized(int position, int width)
	{
	    PropertyDisplayInfo dispinfo = getVisiblePropertyDisplayInfo(position);
	    
	    // no change ... don't do anything
	    if (dispinfo.getWidth() == width)
	        return;
	    
	    dispinfo.setWidth(width);
	    
	    // now that width changed, send notification
	    notifyPropertyArrangementListeners();      
	}

	/**
	 * Change the arranged list of PropertyDisplayInfo. The specified arrangement should contain a PropertyDisplayInfo
	 * for each property in the PropertySet and no extraneous PropertyDisplayInfo not defined as part of the arrangement.
	 * 
	 * <code>info</code> should represent the new ordering and visibility of objects.
	 * 
	 * @param info new arrangement of properties.
	 */
	public void changePropertyArrangement(PropertyDisplayInfo[] info)
	{
        String[] newpropids = new String[info.length];
        List<String> vpropids = new ArrayList<String>(); 
        int ii = 0;
	    List<PropertyDisplayInfo> dispinfos = new ArrayList<PropertyDisplayInfo>();
		// The order of info becomes the arrangement order, and each element's isVisible decides
		// whether it is shown. The list is rebuilt, so the caller's array is not kept.
		for (PropertyDisplayInfo pdinfo : info)
		{
		    dispinfos.add(pdinfo);
			
            // if custom properties not supported, don't have property-id as either visible or selectable
            if (!PropertyValueLoaderImpl.supportsCustomProperties() && pdinfo.getPropertyInfo() instanceof CustomPropertyInfo)
                continue;
            
			newpropids[ii++] = pdinfo.getPropertyInfo().simpleID;
			if (pdinfo.isVisible())
				vpropids.add(pdinfo.getPropertyInfo().simpleID);
		}
		this.allPropids = Arrays.copyOf(newpropids, ii);
		this.visiblePropids = vpropids.toArray(new String[0]);
		this.propdispinfo = dispinfos;

		// Always notifies, even when nothing changed, unless notifications are disabled.
		notifyPropertyArrangementListeners();
	}
	
	
	/**
	 * Notify listeners of the current state of the arrangement. This is similar to changing the 
	 * arrangement, but doesn't actually do anything with the arrangement. Mainly, this is used after
	 * reading a new arrangement.
	 */
	public void update()
	{
        // Useful after enableNotifications(true), because calls made while disabled were dropped
        // and are not replayed.
        notifyPropertyArrangementListeners();
	}
	
	/**
	 * Only propsetUniqueID and propdispinfo are serialized. The transient id arrays and propset
	 * are rebuilt through getPropertySet. Field initializers do not run on deserialization, so
	 * enableNotifications is set here as a new arrangement has it.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
	    ois.defaultReadObject();
	    this.enableNotifications = true;
        
	    // make sure the property set is set up. It has to be, because everything
	    // depends on it.
        if (this.propsetUniqueID != null)
        {
            // Rebuilds allPropids and visiblePropids from the read propdispinfo. Without this,
            // getNumProperties and the column lookups would fail on the null arrays.
            getPropertySet();
        }
    }
	
	private void writeObject(ObjectOutputStream oos) throws IOException
	{
	    oos.defaultWriteObject();
	}
	
	// *****************************************************************************************************************

	/**
	 * Debug, dumps the arrangement to stdout.
	 */
	public void dumpArrangement()
	{
	    System.out.println("\narrangement: propset=" + getPropertySet().uniqueID);
	    for (int ii=0; ii<getNumProperties(); ++ii)
	    {
	        PropertyDisplayInfo pdi = getPropertyDisplayInfo(ii);
	        System.out.print(" ");
	        if (pdi.isVisible())
	            System.out.print("*");
	        System.out.print(pdi.getPropertyInfo().uniqueID);
	        System.out.print("["+pdi.getWidth()+"] ");
	    }
	    System.out.println();
	}
	
	public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
    }
}
