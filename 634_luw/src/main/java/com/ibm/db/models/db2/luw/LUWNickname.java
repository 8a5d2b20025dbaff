package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2Table;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWNickname</b></em>'.
 * @model
 * @generated
 */
public interface LUWNickname extends DB2Table {
	/**
	 * Returns the value of the '<em><b>Server</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWServer#getNicknames() <em>Nicknames</em>}'.
	 * @generated
	 */
	LUWServer getServer();

	/**
	 * Sets the value of the '{@link #getServer() <em>Server</em>}' reference.
	 * @generated
	 */
	void setServer(LUWServer value);

	/**
	 * Returns the value of the '<em><b>Options</b></em>' containment reference list.
	 * @generated
	 */
	EList getOptions();

	/**
	 * Returns the value of the '<em><b>RemoteDataSet</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RemoteDataSet#getNickname() <em>Nickname</em>}'.
	 * @generated
	 */
	RemoteDataSet getRemoteDataSet();

	/**
	 * Sets the value of the '{@link #getRemoteDataSet() <em>RemoteDataSet</em>}' reference.
	 * @generated
	 */
	void setRemoteDataSet(RemoteDataSet value);
} // LUWNickname
