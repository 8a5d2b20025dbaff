package com.ibm.db.models.oracle;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>OracleStorageProperties</b></em>'.
 * @model
 * @generated
 */
public interface OracleStorageProperties extends EObject {
	/**
	 * Returns the value of the '<em><b>InitialExtent</b></em>' attribute.
	 * @generated
	 */
	int getInitialExtent();

	/**
	 * Sets the value of the '{@link #getInitialExtent() <em>InitialExtent</em>}' attribute.
	 * @generated
	 */
	void setInitialExtent(int value);

	/**
	 * Returns the value of the '<em><b>NextExtent</b></em>' attribute.
	 * @generated
	 */
	int getNextExtent();

	/**
	 * Sets the value of the '{@link #getNextExtent() <em>NextExtent</em>}' attribute.
	 * @generated
	 */
	void setNextExtent(int value);

	/**
	 * Returns the value of the '<em><b>MinimumExtents</b></em>' attribute.
	 * @generated
	 */
	int getMinimumExtents();

	/**
	 * Sets the value of the '{@link #getMinimumExtents() <em>MinimumExtents</em>}' attribute.
	 * @generated
	 */
	void setMinimumExtents(int value);

	/**
	 * Returns the value of the '<em><b>MaximumExtents</b></em>' attribute.
	 * @generated
	 */
	int getMaximumExtents();

	/**
	 * Sets the value of the '{@link #getMaximumExtents() <em>MaximumExtents</em>}' attribute.
	 * @generated
	 */
	void setMaximumExtents(int value);

	/**
	 * Returns the value of the '<em><b>PCTIncrease</b></em>' attribute.
	 * @generated
	 */
	int getPCTIncrease();

	/**
	 * Sets the value of the '{@link #getPCTIncrease() <em>PCTIncrease</em>}' attribute.
	 * @generated
	 */
	void setPCTIncrease(int value);

	/**
	 * Returns the value of the '<em><b>Freelists</b></em>' attribute.
	 * @generated
	 */
	int getFreelists();

	/**
	 * Sets the value of the '{@link #getFreelists() <em>Freelists</em>}' attribute.
	 * @generated
	 */
	void setFreelists(int value);

	/**
	 * Returns the value of the '<em><b>FreelistGroups</b></em>' attribute.
	 * @generated
	 */
	int getFreelistGroups();

	/**
	 * Sets the value of the '{@link #getFreelistGroups() <em>FreelistGroups</em>}' attribute.
	 * @generated
	 */
	void setFreelistGroups(int value);

	/**
	 * Returns the value of the '<em><b>Bufferpool</b></em>' attribute.
	 * @generated
	 */
	BufferPoolType getBufferpool();

	/**
	 * Sets the value of the '{@link #getBufferpool() <em>Bufferpool</em>}' attribute.
	 * @generated
	 */
	void setBufferpool(BufferPoolType value);
} // OracleStorageProperties
