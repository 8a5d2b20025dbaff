package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * Document root wrapper: holds one mart and the model format version.
 */
public interface MartModel extends EObject{
	
	Mart getMart();
	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.martmodel.MartModel#getMart <em>Mart</em>}' containment reference.
	 * @param value
	 */
	void setMart(Mart value);

	/**
	 * Version is an unsettable attribute; check isSetVersion to tell an unset value from an
	 * explicit one.
	 */
	MartModelVersion getVersion();
	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.martmodel.MartModel#getVersion <em>Version</em>}' attribute.
	 * @param value
	 * @see com.ibm.datatools.aqt.martmodel.MartModelVersion
	 * @see #isSetVersion()
	 * @see #unsetVersion()
	 * @see #getVersion()
	 */
	void setVersion(MartModelVersion value);
	/**
	 * Unsets the value of the '{@link com.ibm.datatools.aqt.martmodel.MartModel#getVersion <em>Version</em>}' attribute.
	 */
	void unsetVersion();
	/**
	 * Returns whether the value of the '{@link com.ibm.datatools.aqt.martmodel.MartModel#getVersion <em>Version</em>}' attribute is set.
	 * @return whether the value of the '<em>Version</em>' attribute is set
	 */
	boolean isSetVersion();

}
