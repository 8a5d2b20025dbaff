// Stand-in for com.ibm.nex.model.oim.distributed.Aging of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Aging</b></em>'.
 * @model
 * @generated
 */
public interface Aging extends EObject {
	/**
	 * Returns the value of the '<em><b>AgeType</b></em>' attribute.
	 * @generated
	 */
	AgeType getAgeType();

	/**
	 * Sets the value of the '{@link #getAgeType() <em>AgeType</em>}' attribute.
	 * @generated
	 */
	void setAgeType(AgeType value);

	/**
	 * Returns the value of the '<em><b>Multiple</b></em>' attribute.
	 * @generated
	 */
	int getMultiple();

	/**
	 * Sets the value of the '{@link #getMultiple() <em>Multiple</em>}' attribute.
	 * @generated
	 */
	void setMultiple(int value);

	/**
	 * Returns the value of the '<em><b>Calendar</b></em>' attribute.
	 * @generated
	 */
	String getCalendar();

	/**
	 * Sets the value of the '{@link #getCalendar() <em>Calendar</em>}' attribute.
	 * @generated
	 */
	void setCalendar(String value);

	/**
	 * Returns the value of the '<em><b>Pivot</b></em>' attribute.
	 * @generated
	 */
	int getPivot();

	/**
	 * Sets the value of the '{@link #getPivot() <em>Pivot</em>}' attribute.
	 * @generated
	 */
	void setPivot(int value);

	/**
	 * Returns the value of the '<em><b>InvalidDates</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getInvalidDates();

	/**
	 * Sets the value of the '{@link #getInvalidDates() <em>InvalidDates</em>}' attribute.
	 * @generated
	 */
	void setInvalidDates(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>SkippedDates</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getSkippedDates();

	/**
	 * Sets the value of the '{@link #getSkippedDates() <em>SkippedDates</em>}' attribute.
	 * @generated
	 */
	void setSkippedDates(YesNoChoice value);
} // Aging
