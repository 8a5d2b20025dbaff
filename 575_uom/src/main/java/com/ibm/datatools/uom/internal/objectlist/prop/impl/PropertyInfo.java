/*
 * Holds the fixed description of one list property: its identifiers, display name, type, display
 * flags and the provider that supplies its values. A unique id has the form of a property-set
 * simple id, a dot and a simple id, and the static helpers split and build that form. The provider
 * is transient, so a deserialized instance has it null.
 */
package com.ibm.datatools.uom.internal.objectlist.prop.impl;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;

import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;

import java.io.Serializable;

/*********************************************************************
 * Used internally to store the information for a property: its IDs, name, type, display settings and value provider.
 *********************************************************************/
public class PropertyInfo implements Serializable
{
    private static final long serialVersionUID=2L;
    public final String uniqueID; 
    public final String simpleID;
    public final String name; 
    public final PropertyType type;
    public final boolean isQuickFilterProperty;
    public final boolean foreground;
    public final boolean builtin;
    public final boolean visible;
    public final int width;
    public final boolean identifying;
    // not serialized
    public final transient IPropertyValueProvider provider;
    
    /**
     * Returns the part after the last dot, or the whole string when there is no dot or the dot is
     * last. Example: "tables.owner" gives "owner", "owner" stays "owner", and "tables." stays
     * "tables.".
     */
    public static String extractSimpleId(String uid)
    {
        if(uid==null)
            return null;
        int dot=uid.lastIndexOf('.');
        return (dot<0 || dot>=uid.length()-1) ? uid : uid.substring(dot+1);
    }
    
    /**
     * Only the last segment of id is kept: a set with simple id "tables" and id "x.owner" yields
     * "tables.owner".
     */
    public static String createUniqueId(PropertySet propset,String id)
    {
        return propset.simpleID+"."+extractSimpleId(id); //$NON-NLS-1$
    }
    
    public PropertyInfo(String simpleid, String id, String name, PropertyType type, boolean builtin, boolean quickfilter, boolean fgLoad, boolean visible, int width, boolean identifying, IPropertyValueProvider provider) 
    {
        this.simpleID=simpleid;
        this.uniqueID=id;
        this.name=name;
        this.type=type;
        this.builtin=builtin;
        this.isQuickFilterProperty=quickfilter;
        this.foreground=fgLoad;
        this.visible=visible;
        this.width=width;
        this.identifying=identifying;
        this.provider=provider;
    }
    /** Returns whether this property can be used for sorting */
    public boolean isSortable()
    {
        // Compares by identity with the registry's placeholder for an unknown property;
        // image-typed properties are not sortable either.
        if(this==PropertyRegistry.MISSING_PROPERTY_INFO || type==PropertyType.IMAGE)
        	return false;
        else
        	return true;
    }
    
    @Override
    public String toString()
    {
    	// Invalid properties print a fixed marker instead of their possibly null fields.
    	if(!isValid())
    		return "INVALID_PROPERTY"; //$NON-NLS-1$
        String result=""; //$NON-NLS-1$
        result+=name;
        result+=" id="; //$NON-NLS-1$
        result+=simpleID;
        result+=" uid="; //$NON-NLS-1$
        result+=uniqueID;
        result+=" name="; //$NON-NLS-1$
        result+=name;
        result+=" type="; //$NON-NLS-1$
        result+=type;
        return result;
    }
    
    /**
     * Width, flags and provider are not checked, so a property with a null provider can still be
     * valid.
     */
    public boolean isValid()
    {
        if(simpleID==null || simpleID.length()==0)
            return false;
        if(uniqueID==null || uniqueID.length()==0)
            return false;
        if(name==null || name.length()==0)
            return false;
        if(type==null)
            return false;
        return true;
    }
    
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Systems 5724-X85 \ufffd Copyright Example Systems 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems."; //$NON-NLS-1$
    }
    
}
