package com.ibm.datatools.dsoe.vph.core.model;

/**
 * This class represents a property with name, value and id.
 * 
 *
 */
public interface IProperty 
{
	public String getName();
	
	public void setName(String name);
	
	public String getValue();
	
	public void setValue(String value);
	
	/**
	 * Back-reference to the container that holds this property.
	 */
	public IPropertyContainer getPropertySet();
	
	public void setPropertySet(IPropertyContainer props);
	
	/**
	 * The id is separate from the name, so several properties can share a name.
	 */
	public String getId();
	
	public void setId(String id);
}
