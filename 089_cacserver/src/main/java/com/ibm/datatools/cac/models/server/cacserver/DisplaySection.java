package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DisplaySection</b></em>'.
 * @model
 * @generated
 */
public interface DisplaySection extends EObject {
	/**
	 * Returns the value of the '<em><b>MetricSet</b></em>' attribute.
	 * @generated
	 */
	String getMetricSet();

	/**
	 * Sets the value of the '{@link #getMetricSet() <em>MetricSet</em>}' attribute.
	 * @generated
	 */
	void setMetricSet(String value);

	/**
	 * Returns the value of the '<em><b>CACServer</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACServer#getDisplaySection() <em>DisplaySection</em>}'.
	 * @generated
	 */
	CACServer getCACServer();

	/**
	 * Sets the value of the '{@link #getCACServer() <em>CACServer</em>}' reference.
	 * @generated
	 */
	void setCACServer(CACServer value);

	/**
	 * Returns the value of the '<em><b>DisplaySectionInstance</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DisplaySectionInstance#getDisplaySection() <em>DisplaySection</em>}'.
	 * @generated
	 */
	EList getDisplaySectionInstance();

	/**
	 * Returns the value of the '<em><b>DisplayParent</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DisplaySectionInstance#getDisplayChildSections() <em>DisplayChildSections</em>}'.
	 * @generated
	 */
	DisplaySectionInstance getDisplayParent();

	/**
	 * Sets the value of the '{@link #getDisplayParent() <em>DisplayParent</em>}' reference.
	 * @generated
	 */
	void setDisplayParent(DisplaySectionInstance value);

	/**
	 * Returns the value of the '<em><b>DisplayInstances</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DisplayInstances#getDisplaySection() <em>DisplaySection</em>}'.
	 * @generated
	 */
	EList getDisplayInstances();
} // DisplaySection
