package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>CACCaptureParms</b></em>'.
 * @model
 * @generated
 */
public interface CACCaptureParms extends SQLObject {
	/**
	 * Returns the value of the '<em><b>FileMgr</b></em>' attribute.
	 * @generated
	 */
	boolean isFileMgr();

	/**
	 * Sets the value of the '{@link #isFileMgr() <em>FileMgr</em>}' attribute.
	 * @generated
	 */
	void setFileMgr(boolean value);

	/**
	 * Returns the value of the '<em><b>QMgr</b></em>' attribute.
	 * @generated
	 */
	String getQMgr();

	/**
	 * Sets the value of the '{@link #getQMgr() <em>QMgr</em>}' attribute.
	 * @generated
	 */
	void setQMgr(String value);

	/**
	 * Returns the value of the '<em><b>RestartQ</b></em>' attribute.
	 * @generated
	 */
	String getRestartQ();

	/**
	 * Sets the value of the '{@link #getRestartQ() <em>RestartQ</em>}' attribute.
	 * @generated
	 */
	void setRestartQ(String value);

	/**
	 * Returns the value of the '<em><b>AdminQ</b></em>' attribute.
	 * @generated
	 */
	String getAdminQ();

	/**
	 * Sets the value of the '{@link #getAdminQ() <em>AdminQ</em>}' attribute.
	 * @generated
	 */
	void setAdminQ(String value);

	/**
	 * Returns the value of the '<em><b>CommitInterval</b></em>' attribute.
	 * @generated
	 */
	int getCommitInterval();

	/**
	 * Sets the value of the '{@link #getCommitInterval() <em>CommitInterval</em>}' attribute.
	 * @generated
	 */
	void setCommitInterval(int value);

	/**
	 * Returns the value of the '<em><b>ArchLevel</b></em>' attribute.
	 * @generated
	 */
	String getArchLevel();

	/**
	 * Sets the value of the '{@link #getArchLevel() <em>ArchLevel</em>}' attribute.
	 * @generated
	 */
	void setArchLevel(String value);

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACDatabase#getCaptureParms() <em>CaptureParms</em>}'.
	 * @generated
	 */
	CACDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(CACDatabase value);
} // CACCaptureParms
