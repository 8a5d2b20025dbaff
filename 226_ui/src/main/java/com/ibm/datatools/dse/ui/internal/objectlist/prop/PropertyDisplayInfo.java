package com.ibm.datatools.dse.ui.internal.objectlist.prop;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;

import java.io.Serializable;

/**
 * Container for the information used to display a property on-screen:
 * its visibility and its width.
 * <p>
 * Only the unique property id is serialized; the {@link PropertyInfo} is
 * looked up again from the registry after deserialization.
 * 
 * @see PropertyInfo
 * @see PropertyRegistry
 */
public class PropertyDisplayInfo implements Serializable
{
	
	private static final long serialVersionUID = 1L;

	private String uniquePropid;
	/**
	 * Not serialized. getPropertyInfo looks it up again by uniquePropid after deserialization.
	 */
	private transient PropertyInfo propinfo;
	private boolean visible;
	private int width;

	public PropertyDisplayInfo(PropertyInfo propinfo, boolean visible) 
	{
		this.propinfo = propinfo;
		uniquePropid = this.propinfo.uniqueID;
		this.visible = visible;
		// The starting width is the property's width unit times 25; for example, a width of 4
		// gives 100.
		width = propinfo.width * 25;
	}
	
	public PropertyDisplayInfo(PropertyInfo propinfo) 
	{
		this(propinfo, propinfo.visible);
	}

	/**
	 * Keeps the other object's current width instead of recomputing it from the property info.
	 */
	public PropertyDisplayInfo(PropertyDisplayInfo other) 
	{
		this(other.getPropertyInfo(), other.visible);
		this.width = other.width;
	}

	/**
	 * Returns the {@link PropertyInfo} underlying this display information,
	 * looking it up in the registry if it is not yet known.
	 * 
	 * @return the property info
	 */
	public PropertyInfo getPropertyInfo()
	{
		if ( propinfo == null ) propinfo = PropertyRegistry.getPropertyInfo(uniquePropid);
		return propinfo;
	}

	public void setIsVisible(boolean visible) { this.visible = visible; }
	public boolean isVisible() { return visible; }

	public int getWidth() { return width; }

	/**
	 * A width that was lost or never set (zero or less, e.g. a column shrunk away) goes back to the
	 * property's starting width.
	 */
	public void normalizeWidth()
	{
		if ( width <= 0 && getPropertyInfo() != null ) width = getPropertyInfo().width * 25;
	}
	public void setWidth(int width) { this.width = width; }

	/**
	 * Returns the copyright statement
	 * @return The copyright statement
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Company 5724-X85 \u00a9 Copyright Example Company 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
	}

}
