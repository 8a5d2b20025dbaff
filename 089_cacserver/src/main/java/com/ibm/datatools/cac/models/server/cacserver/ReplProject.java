package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ReplProject</b></em>'.
 * @model
 * @generated
 */
public interface ReplProject extends CACObject {
	/**
	 * Returns the value of the '<em><b>Subs</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Sub#getReplProject() <em>ReplProject</em>}'.
	 * @generated
	 */
	EList getSubs();

	/**
	 * Returns the value of the '<em><b>Servers</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link CACServer#getReplProject() <em>ReplProject</em>}'.
	 * @generated
	 */
	EList getServers();

	/**
	 * Returns the value of the '<em><b>Events</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Events#getReplProject() <em>ReplProject</em>}'.
	 * @generated
	 */
	EList getEvents();
} // ReplProject
