package com.ibm.datatools.server.profile.framework.core.model;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * This model class represents a nature defined on a Server Profile
 *
 */
public interface IServerProfileNature extends EObject {

	/**
	 * Returns the display name of the nature.  The display name is suitable for displaying in the UI.
	 *
	 * @return the display name of the nature
	 */
	public String getName();


	/**
	 * Sets the display name of the nature.  The display name is suitable for displaying in the UI.
	 *
	 * @param value the display name of the nature
	 */
	public void setName(String value);


	/**
	 * Returns the Id of the nature.
	 *
	 * @return the Id of the nature
	 */
	public String getNatureId();


	/**
	 * Sets the natureId of the nature.
	 * 
	 * @param value the natureId of the nature
	 */
	public void setNatureId(String value);


	/**
	 * Returns the properties associated with the nature.
	 *
	 * @return property name and value pairs that are defined on the nature
	 */
	public EMap<String, String> getProperties();

}
