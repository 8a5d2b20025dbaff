// Stand-in for com.ibm.nex.model.oim.distributed.Column of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Column</b></em>'.
 * @model
 * @generated
 */
public interface Column extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Displayed</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getDisplayed();

	/**
	 * Sets the value of the '{@link #getDisplayed() <em>Displayed</em>}' attribute.
	 * @generated
	 */
	void setDisplayed(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>HeadingDisplay</b></em>' attribute.
	 * @generated
	 */
	NameLabelChoice getHeadingDisplay();

	/**
	 * Sets the value of the '{@link #getHeadingDisplay() <em>HeadingDisplay</em>}' attribute.
	 * @generated
	 */
	void setHeadingDisplay(NameLabelChoice value);

	/**
	 * Returns the value of the '<em><b>HeadingPosition</b></em>' attribute.
	 * @generated
	 */
	LeftCenterRightChoice getHeadingPosition();

	/**
	 * Sets the value of the '{@link #getHeadingPosition() <em>HeadingPosition</em>}' attribute.
	 * @generated
	 */
	void setHeadingPosition(LeftCenterRightChoice value);

	/**
	 * Returns the value of the '<em><b>NativeLOB</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getNativeLOB();

	/**
	 * Sets the value of the '{@link #getNativeLOB() <em>NativeLOB</em>}' attribute.
	 * @generated
	 */
	void setNativeLOB(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Extract</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getExtract();

	/**
	 * Sets the value of the '{@link #getExtract() <em>Extract</em>}' attribute.
	 * @generated
	 */
	void setExtract(YesNoChoice value);
} // Column
