package com.ibm.datatools.cac.models.adabas.classicAdabas;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * Model object for an Adabas file
 */
public interface AdabasFile extends ENamedElement {
	
	/**
	 * Get the Adabas dbid
	 */
	public int getDBID();

	/**
	 * Set the Adabas dbid
	 */
	public void setDBID(int value);

	/**
	 * Get the Adabas file number
	 */
	public int getFileNumber();

	/**
	 * Set the Adabas file number
	 */
	public void setFileNumber(int value);

	/**
	 * Get the Adabas fields in the file
	 */
	public EList getAdabasFields();

}
