package com.ibm.datatools.uom.internal.objectlist.prop;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.CustomPropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyValueLoaderImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * This class contains appearance information for a set of Properties
 * (i.e. an arrangement, e.g. how columns are ordered).  Viewers can be
 * registered to be notified when the arrangement is changed.
 */
public class PropertyArrangement implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
    
    
    /////////////////////// private instance data /////////////////////////
    
    private String propsetUniqueID;
    /**
     * Transient, so after deserialization this is null until getPropertySet() looks it up by
     * propsetUniqueID.
     */
    private transient PropertySet propset;
    /**
     * The only arrangement state that is serialized; the two ID arrays are rebuilt from it by
     * changePropertyArrangement().
     */
    private List<PropertyDisplayInfo> propdispinfo;
    /**
     * Simple IDs of every entry in propdispinfo, in display order; custom properties are left
     * out when they are unsupported, so this can be shorter than propdispinfo.
     */
    private transient String[] allSimplePropIDs;
    /**
     * Simple IDs of visible entries only, in display order; visible column N maps to index N here.
     */
    private transient String[] visibleSimplePropIDs;
    private transient boolean enableNotifications = true;
    /**
     * Created lazily, so it is also null again after deserialization.
     */
    private transient List<PropertyArrangementListener> arrangementListeners = null;
    
    
    /////////////////////// construction /////////////////////////////////
    
    
    /**
     * Construct a PropertyArrangement from information in a PropertySet.
     */
    public PropertyArrangement(PropertySet propertySet)
    {
        this.propset = propertySet;
        this.propsetUniqueID = propset.uniqueID;
        
        
        // The display list keeps every property, including unsupported custom ones, so their
        // settings are kept even when the ID arrays skip them.
        List<PropertyDisplayInfo> dispinfos = new ArrayList<PropertyDisplayInfo>();
        List<String> propids = new ArrayList<String>();
        List<String> vpropids = new ArrayList<String>();
        for(PropertyInfo propinfo : this.propset.getProperties())
        {
            dispinfos.add(new PropertyDisplayInfo(propinfo));
            
            // If custom properties are not supported, don't include them here either.
            if(!PropertyValueLoaderImpl.supportsCustomProperties() &&
               (propinfo instanceof CustomPropertyInfo))
            {
                // Skipped only from the ID arrays; its display info was already added above.
                continue;
            }
            
            propids.add(propinfo.simpleID);
            if(propinfo.visible)
                vpropids.add(propinfo.simpleID);
        }
        
        // the arrays
        
        allSimplePropIDs = (String[])propids.toArray(new String[0]);
        visibleSimplePropIDs = (String[])vpropids.toArray(new String[0]);
        
        // set the actual property display info
        this.propdispinfo = dispinfos;
    }
    
    /**
     * Construct a copy of the specified arrangement.
     */
    public PropertyArrangement(PropertyArrangement other, PropertySet propset)
    {
        // set the propset
        this.propset = propset;
        // Needs a non-null propset, or this line throws.
        this.propsetUniqueID = this.propset.uniqueID;
        
        // now we can initialize
        changePropertyArrangement(
            (PropertyDisplayInfo[])other.propdispinfo.toArray(new PropertyDisplayInfo[0]));
    }
    
    
    /////////////////////// listeners ////////////////////////////////////
    
    
    /**
     * Interface implemented by an object who wants to be notified
     * when a PropertyArrangement changes.
     */
    public interface PropertyArrangementListener
    {
        /**
         * Called when the PropertyArrangement was changed (such as the
         * order of the columns or other displayable attributes.)
         */
        public void arrangementChanged(PropertyArrangement arrangement);
    }
    
    /**
     * Synchronized on this, so two threads never install different listener lists.
     */
    private synchronized void createArrangementListenersIfNecessary()
    {
        if(arrangementListeners == null)
        {
            arrangementListeners = new ArrayList<PropertyArrangementListener>();
        }
    }
    
    /**
     * Sets whether or not notifications are enabled.
     */
    public void enableNotifications(boolean yesno)
    {
        this.createArrangementListenersIfNecessary();
        // The listener list doubles as the lock for enableNotifications, so a disable cannot
        // interleave with a notification snapshot.
        synchronized(arrangementListeners)
        {
            enableNotifications = yesno;
        }
    }
    
    /**
     * Add a PropertyArrangementListener to listen for changes.
     */
    public void addPropertyArrangementListener(PropertyArrangementListener listener)
    {
        this.createArrangementListenersIfNecessary();
        synchronized(arrangementListeners)
        {
            arrangementListeners.add(listener);
        }
    }
    
    /**
     * Remove a PropertyArrangementListener.
     */
    public void removePropertyArrangementListener(PropertyArrangementListener listener)
    {
        // Creates the list even just to remove, so the lock object below is never null.
        this.createArrangementListenersIfNecessary();
        synchronized(arrangementListeners)
        {
            arrangementListeners.remove(listener);
        }
    }
    
    /**
     * Notify the PropertyArrangementListeners that the arrangement changed.
     */
    private void notifyPropertyArrangementListeners()
    {
        this.createArrangementListenersIfNecessary();
        // Listeners are called on a snapshot outside the lock, so a listener may add or remove
        // listeners without deadlock or concurrent modification.
        PropertyArrangementListener[] l = null;
        synchronized(arrangementListeners)
        {
            // While disabled, changes are silently dropped and are not replayed when notifications
            // are turned on again.
            if(!enableNotifications)
                return;
            
            l = (PropertyArrangementListener[]) arrangementListeners.toArray(
                new PropertyArrangementListener[0]);
        }
        
        for(PropertyArrangementListener listener : l)
            listener.arrangementChanged(this);
        
    }
    
    
    /////////////////////// public methods ////////////////////////////////////
    
    
    
    /**
     * Gets the unique ID of the property set.
     */
    public String getPropertySetUniqueID()
    {
        return this.propsetUniqueID;
    }
    
    /**
     * Gets the property set.
     */
    public PropertySet getPropertySet()
    {
        if(this.propset == null)
        {
            // Lazy re-link after deserialization: rebuilds the transient ID arrays from the
            // serialized display list, which also notifies listeners.
            this.propset = PropertyRegistry.getPropertySetByUniqueID(this.propsetUniqueID);
            
            this.changePropertyArrangement(
                (PropertyDisplayInfo[])propdispinfo.toArray(new PropertyDisplayInfo[0]));
        }
        return this.propset;
    }
    
    /**
     * Get the number of properties.
     */
    public int getNumProperties()
    {
        // Zero until the ID arrays have been built, for example straight after deserialization
        // without a registered property set.
        return (allSimplePropIDs != null? allSimplePropIDs.length : 0);
    }
    
    /**
     * Get the number of visible properties.
     */
    public int getNumVisibleProperties()
    {
        return (visibleSimplePropIDs != null? visibleSimplePropIDs.length : 0);
    }
    
    /**
     * Returns all the PropertyDisplayInfo objects of this arrangement,
     * visible or not.
     */
    public PropertyDisplayInfo[] getVisibleProperties()
    {
        return (PropertyDisplayInfo[])this.propdispinfo.toArray(new PropertyDisplayInfo[0]);
    }
    
    /**
     * Get the visible PropertyDisplayInfo.
     */
    public PropertyDisplayInfo getVisiblePropertyDisplayInfo(int colnum)
    {
        // Goes through the visible-ID lookup, so the result can be null if the ID has no display
        // info.
        return (colnum >= 0 && colnum < this.getNumVisibleProperties() ? 
            getPropertyDisplayInfo(this.visibleSimplePropIDs[colnum]) : null);
    }
    
    /**
     * Get all the property ids (simple ids, including hidden).
     */
    public String[] getPropertyIds()
    {
        return this.allSimplePropIDs;
    }
    
    /**
     * Get the display order of the specified property.
     * @return zero-based index of the order, or -1 if the property is not
     * found.
     */
    public int getPropertyDisplayOrder(String propid)
    {
        // in the event a "column id" (ui unique) is passed in, 
        // make sure we normalize to a simple id
        propid = PropertyInfo.extractSimpleId(propid);
        
        // Throws if visibleSimplePropIDs is still null.
        for(int ii = 0; ii < this.visibleSimplePropIDs.length; ++ii)
        {
            if(this.visibleSimplePropIDs[ii].equals(propid))
                return ii;
        }
        
        // not found
        return -1;
    }
    
    /**
     * Get the property id for the specified SWT column (which might not be in the same order
     * as the PropertySet's order).
     */
    public String getColumnPropertyId(int colnum)
    {
        return (colnum >= 0 && colnum < this.getNumVisibleProperties() ? 
            this.visibleSimplePropIDs[colnum] : null);
    }
    
    /**
     * Gets the PropertyDisplayInfo at the specified position.  Note: this is a display position
     * (as handled by the arrangement) and is not necessarily the same as the
     * position in the property set.
     */
    public PropertyDisplayInfo getPropertyDisplayInfo(int index)
    {
        // Absolute position in propdispinfo, not visible position; out-of-range returns null.
        return (index >= 0 && index < propdispinfo.size() ? 
            (PropertyDisplayInfo)propdispinfo.get(index) : null);
    }
    
    /**
     * Gets the PropertyDisplayInfo for the specified property.
     */
    public PropertyDisplayInfo getPropertyDisplayInfo(String propid)
    {
        // Linear search on simple ID; the first match wins if IDs repeat.
        for(Iterator iterator = propdispinfo.iterator(); iterator.hasNext();)
        {
            PropertyDisplayInfo dinfo = (PropertyDisplayInfo)iterator.next();
            if(dinfo.getPropertyInfo().simpleID.equals(propid))
                return dinfo;
        }
        
        // Null when the ID is unknown; callers such as normalizePropertyDisplayInfo do not check
        // for this.
        return null;
    }
    
    /**
     * Adds a property to this Arrangement.  The property is placed at the
     * end of the arrangement's collection with its default visible state.
     * @param propinfo the info about the property.
     */
    public void addProperty(PropertyInfo propinfo)
    {
        // Add a new PropertyDisplayInfo to the end.
        PropertyDisplayInfo dispinfo = new PropertyDisplayInfo(propinfo);
        // changePropertyArrangement already notifies, so listeners hear about this change twice.
        this.propdispinfo.add(dispinfo);
        this.changePropertyArrangement((PropertyDisplayInfo[])this.propdispinfo.toArray(new PropertyDisplayInfo[0]));
        this.notifyPropertyArrangementListeners();
    }
    
    /**
     * Disposes this arrangement by notifying the listeners.
     */
    public void dispose()
    {
       this.notifyPropertyArrangementListeners();
    }
    
    /**
     * Called when a column is moved.
     */
    public void columnMoved(int oldvposition, int newvposition)
    {
        // Positions are visible indexes; an equal or out-of-range move is ignored with no
        // notification.
        if(oldvposition == newvposition ||
           oldvposition < 0 || newvposition < 0 ||
           oldvposition >= this.getNumVisibleProperties() || newvposition >= this.getNumVisibleProperties())
        {
            return;
        }
        
        // now get the objects at these locations so we know what to move around regardless of visibility
        PropertyDisplayInfo dispinfoSav = this.getVisiblePropertyDisplayInfo(oldvposition);
        // Visible positions map to absolute ones so hidden columns keep their place among the
        // rest. For example, with A, hidden B, C, D and visible A, C, D, moving visible 0 to 2
        // moves A from absolute 0 to absolute 3, giving B, C, D, A.
        int oldposition = this.getPropertyPosition(dispinfoSav);
        
        PropertyDisplayInfo dispinfoDest = this.getVisiblePropertyDisplayInfo(newvposition);
        int newposition = this.getPropertyPosition(dispinfoDest);
        
        List<PropertyDisplayInfo> newarrangement = new ArrayList<PropertyDisplayInfo>(this.propdispinfo);
        // The index is taken before removal and reused after, so moving right places the item
        // after the destination, and moving left places it before.
        newarrangement.remove(oldposition);
        newarrangement.add(newposition, dispinfoSav);
        
        changePropertyArrangement((PropertyDisplayInfo[])newarrangement.toArray(new PropertyDisplayInfo[0]));
    }
    
    /**
     * Internal convenience method to find the position of
     * a PropertyDisplayInfo in the arrangement (absolute
     * position as opposed to visible position).
     */
    private int getPropertyPosition(PropertyDisplayInfo dispinfo)
    {
        return this.propdispinfo.indexOf(dispinfo);
    }
    
    /**
     * Called when a column is resized.
     */
    public void columnResized(int position, int width)
    {
        PropertyDisplayInfo dispinfo = this.getVisiblePropertyDisplayInfo(position);
        // Throws on a null display info, for example when the position is not a valid visible
        // index.
        if(dispinfo.getWidth() == width)
            return;
        
        dispinfo.setWidth(width);
        // Notifies only when the width actually changes.
        this.notifyPropertyArrangementListeners();
    }
    
    /**
     * Changes the property arrangement for this property set.
     */
    public void changePropertyArrangement(PropertyDisplayInfo[] info)
    {
        // Rebuilds all three views from one array, so they stay in the same order; as in the
        // constructor, unsupported custom properties are left out of the ID arrays.
        String[] newpropids = new String[info.length];
        List<String> vpropids = new ArrayList<String>();
        List<PropertyDisplayInfo> dispinfos = new ArrayList<PropertyDisplayInfo>();
        
        int ii = 0;
        for(PropertyDisplayInfo pdinfo : info)
        {
            dispinfos.add(pdinfo);
            if(!PropertyValueLoaderImpl.supportsCustomProperties() &&
               (pdinfo.getPropertyInfo() instanceof CustomPropertyInfo))
                continue;
            newpropids[ii++] = pdinfo.getPropertyInfo().simpleID;
            if(pdinfo.isVisible())
                vpropids.add(pdinfo.getPropertyInfo().simpleID);
        }
        
        this.allSimplePropIDs = Arrays.copyOf(newpropids, ii);
        this.visibleSimplePropIDs = (String[])vpropids.toArray(new String[0]);
        // Swaps in a new list, so later changes to the caller's array do not affect this
        // arrangement.
        this.propdispinfo = dispinfos;
        
        this.notifyPropertyArrangementListeners();
    }
    
    /**
     * Notifies the listeners to update.
     */
    public void update()
    {
        this.notifyPropertyArrangementListeners();
    }
    
    
    /////////////////////// serialization support /////////////////////////////////
    
    
    private void readObject(java.io.ObjectInputStream ois)
        throws java.io.IOException, ClassNotFoundException
    {
        ois.defaultReadObject();
        enableNotifications = true;
        
        // A null ID means there is no set to look up, so the arrays stay null and the counts
        // report zero.
        if(propsetUniqueID != null)
        {
            this.getPropertySet(); // lazy-loads
        }
    }
    
    public void normalizePropertyDisplayInfo()
    {
        for(int i=0; i<allSimplePropIDs.length; i++)
        {
            PropertyDisplayInfo pdinfo = 
                getPropertyDisplayInfo(allSimplePropIDs[i]);
            // Throws if an ID has no matching display info.
            pdinfo.normalizeWidth();
        }
        
    }//normalizePropertyDisplayInfo
    
    private void writeObject(java.io.ObjectOutputStream oos)
        throws java.io.IOException
    {
        oos.defaultWriteObject();
    }
    
    
    /////////////////////// debug //////////////////////////////////////////////////
    
    
    public void dumpArrangement()
    {
        // getPropertySet may trigger the lazy lookup, which notifies listeners.
        System.out.println("\narrangement: propset=" + getPropertySet().uniqueID);
        
        for(int ii = 0; ii < getNumProperties(); ++ii)
        {
            PropertyDisplayInfo pdi = getPropertyDisplayInfo(ii);
            
            System.out.print(" ");
            if(pdi.isVisible()) System.out.print("*");
            System.out.print(pdi.getPropertyInfo().uniqueID);
            System.out.print("[" + pdi.getWidth() + "] ");
        }
        System.out.println();
    }
    
    
    public static String copyright()
    {
        return "Licensed Materials - Property of Acme "
            + "5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. "
            + "All Rights Reserved. US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Acme Ltd.";
    }
}
