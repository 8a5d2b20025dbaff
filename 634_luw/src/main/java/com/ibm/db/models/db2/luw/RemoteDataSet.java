package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>RemoteDataSet</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface RemoteDataSet extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Nickname</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWNickname#getRemoteDataSet() <em>RemoteDataSet</em>}'.
	 * @generated
	 */
	LUWNickname getNickname();

	/**
	 * Sets the value of the '{@link #getNickname() <em>Nickname</em>}' reference.
	 * @generated
	 */
	void setNickname(LUWNickname value);
} // RemoteDataSet
