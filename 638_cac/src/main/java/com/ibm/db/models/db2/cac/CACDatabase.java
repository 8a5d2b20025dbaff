package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CACDatabase</b></em>'.
 * @model
 * @generated
 */
public interface CACDatabase extends Database {
	/**
	 * Returns the value of the '<em><b>Subscriptions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link CACSubscription#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getSubscriptions();

	/**
	 * Returns the value of the '<em><b>PubQs</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link CACPubQueue#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getPubQs();

	/**
	 * Returns the value of the '<em><b>Publications</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link CACPublication#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getPublications();

	/**
	 * Returns the value of the '<em><b>CaptureParms</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link CACCaptureParms#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	CACCaptureParms getCaptureParms();

	/**
	 * Sets the value of the '{@link #getCaptureParms() <em>CaptureParms</em>}' reference.
	 * @generated
	 */
	void setCaptureParms(CACCaptureParms value);

	/**
	 * Returns the value of the '<em><b>SubQs</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link CACSubQueue#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getSubQs();

	/**
	 * Returns the value of the '<em><b>ReplQs</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link CACReplQueue#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getReplQs();
} // CACDatabase
