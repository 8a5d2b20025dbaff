package com.ibm.datatools.dsoe.eo.zos.model.customization;

/**
 * Describe interface IProperty.
 *
 */
public interface IProperty {

	/**
	 * @return	the property name
	 */
	public abstract String getName();
	
	/**
	 * set the name to the property
	 */
	public abstract void setName(String name);

	/**
	 * @return the property value
	 */
	public abstract String getValue();

	/**
	 * set property value
	 */
	public abstract void setValue(String value);

	/**
	 * @return the property setting
	 */
	public abstract IPropertyContainer getPropertySet();

	/**
	 * set the property setting
	 */
	public abstract void setPropertySet(IPropertyContainer propertySet);

	/**
	 * Return the id.
	 */
	public abstract String getId();

	/**
	 * Set the id to this property.
	 */
	public abstract void setId(String id);
	
}
