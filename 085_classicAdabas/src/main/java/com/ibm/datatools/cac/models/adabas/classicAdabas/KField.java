package com.ibm.datatools.cac.models.adabas.classicAdabas;

import org.eclipse.emf.ecore.ENamedElement;

/**
 * Model object for an Adabas k field
 */
public interface KField extends ENamedElement {
	
	/**
	 * Get the name of the field
	 */
	public String getFieldName();

	/**
	 * Set the name of the field
	 */
	public void setFieldName(String value);

	/**
	 * Get the length of the field
	 */
	public int getLength();

	/**
	 * Set the length of the field
	 */
	public void setLength(int value);

	/**
	 * Get the precision of the field
	 */
	public int getPrecision();

	/**
	 * Set the precision of the field
	 */
	public void setPrecision(int value);

	/**
	 * Get the scale of the field
	 */
	public int getScale();

	/**
	 * Set the scale of the field
	 */
	public void setScale(int value);

}
