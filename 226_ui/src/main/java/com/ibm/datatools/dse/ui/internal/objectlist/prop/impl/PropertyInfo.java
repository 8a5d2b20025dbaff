package com.ibm.datatools.dse.ui.internal.objectlist.prop.impl;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;

import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;

import java.io.Serializable;

/**
 * Descriptor fopr Object List Properties. This is a bean that defines all of the common 
 * attributes needed to describe an individual property, independent of the actual
 * runtime value of the property  for a given object.
 * 
 * <p>These descriptors encapsulate all of the state needed to emulate a descriptor 
 * of natural propeties of objects.
 *
 */
public class PropertyInfo implements Serializable {

	/**
	 * Changing this value breaks reading of previously serialized descriptors. Because provider is
	 * transient, a deserialized descriptor has a null provider.
	 */
	private static final long serialVersionUID =  2L;
	
	/**
	 * Simple ID for this property, i.e. the unique ID without its prefix.
	 */
	public final String simpleID;
	
	/**
	 * The unique property ID, prefixed with the simple ID of the PropertySet.
	 */
	public final String uniqueID;
	
	/** 
	 * The display name of the property. This is also used as a column header.
	 */
	public final String name;
	
	/** whether the property is visible. */
	public final boolean visible;

	/** the preferred width for the column associated with this property. */
	public final int width;
	
	/** value type of the property */
	public final PropertyType type;
	
	/** 
	 * True when this property value is also used by the foreground color property of 
	 * the property set containing  this property
	 */
	public final boolean foreground;

	/** 
	 * True if this property is filtered on by default using the quick filtering mechanism      
	 *
	 */
	public final boolean isQuickFilterProperty;
	
	/** True if this property is built-in */
	public final boolean builtin;
	
	/** 
	 * True if this property is one of the default identifying properties.
	 */
	public final boolean identifying;
	
	/** the value provider */
	public final transient IPropertyValueProvider provider;
	
	/**
	 * Extracts the simple ID from the given unique or simple ID
	 */
	public  static String extractSimpleId(String uid) {
		if( uid == null ) return null;
		int dot = uid.lastIndexOf('.');
		// "set.prop" gives "prop", and "prop" stays "prop". A trailing dot, as in "set.", returns
		// the input unchanged.
		return dot >= 0 && dot < uid.length()-1 ? uid.substring(dot+1) : uid;	

	}
	
	/** Concats the set prefix with the simple id extracted from the given property id. */
	public static String createUniqueId( PropertySet propset, String id ) {
		// A set with simple ID "tables" and id "x.name" gives "tables.name". A null id yields
		// "tables.null" through string concatenation.
		return propset.simpleID + "." + extractSimpleId(id);
	}
	
	/** Constructor */
	public PropertyInfo(
		String simpleid, String id, 
		String name, 
		PropertyType type, 
		boolean builtin,boolean quickfilter,
		boolean fgload,boolean visible,
		int width,
		boolean identifying,
		IPropertyValueProvider provider
	) {
		super();

		this.simpleID = simpleid;
		// The unique ID is stored as given and is not checked against simpleid.
		this.uniqueID = id;

		this.name = name;
		this.type = type;
		this.builtin = builtin;
		this.isQuickFilterProperty = quickfilter;
		this.foreground = fgload;
		this.visible = visible;
		this.width = width;
		this.identifying = identifying;
		this.provider = provider;
	}

	/** Returns true if the property can be sorted on.  */
	public boolean isSortable() 
	{
		// The missing-property placeholder is recognised by identity. Image-typed properties are
		// never sortable.
		return this != PropertyRegistry.MISSING_PROPERTY_INFO && type != PropertyType.IMAGE;
	}

	public String toString() {
		
		if( !isValid() ) return "INVALID_PROPERTY";
					
    	String x = "";
    	x += name;
    	x += " id=" + simpleID;
    	x += " uid=" + uniqueID;
    	x += " name=" + name;
    	x += " type=" + type;    	    	
    	return x; 		
	}
	
	/** Returns true if this is a valid property descriptor. */
	public boolean isValid() {
		// Null and empty IDs or names count as invalid. Width, flags and provider are not checked.
		if( simpleID == null || simpleID.length() == 0) return false;
		if( uniqueID == null || uniqueID.length() == 0) return false;
		if( name == null || name.length() == 0) return false;
		if( this.type == null ) return false;
		
		return true;
	}

	public static String copyright() {
		
		return "Licensed Materials - Property of Example 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
				
}
