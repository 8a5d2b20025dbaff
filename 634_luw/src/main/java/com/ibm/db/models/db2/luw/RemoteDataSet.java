package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>RemoteDataSet</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface RemoteDataSet extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Nickname</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWNickname#getRemoteDataSet() <em>RemoteDataSet</em>}'.
	 * @generated
	 */
	EList getNickname();
} // RemoteDataSet
