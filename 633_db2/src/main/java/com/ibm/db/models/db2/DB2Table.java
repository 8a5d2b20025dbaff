package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DB2Table</b></em>'.
 * @model
 * @generated
 */
public interface DB2Table extends PersistentTable {
	/**
	 * Returns the value of the '<em><b>HistoryTable</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Table#getTemporalTable() <em>TemporalTable</em>}'.
	 * @generated
	 */
	DB2Table getHistoryTable();

	/**
	 * Sets the value of the '{@link #getHistoryTable() <em>HistoryTable</em>}' reference.
	 * @generated
	 */
	void setHistoryTable(DB2Table value);

	/**
	 * Returns the value of the '<em><b>TemporalTable</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Table#getHistoryTable() <em>HistoryTable</em>}'.
	 * @generated
	 */
	DB2Table getTemporalTable();

	/**
	 * Sets the value of the '{@link #getTemporalTable() <em>TemporalTable</em>}' reference.
	 * @generated
	 */
	void setTemporalTable(DB2Table value);

	/**
	 * Returns the value of the '<em><b>Periods</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DB2Period#getTable() <em>Table</em>}'.
	 * @generated
	 */
	EList getPeriods();

	/**
	 * Returns the value of the '<em><b>Masks</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link DB2Mask#getSubjectTable() <em>SubjectTable</em>}'.
	 * @generated
	 */
	EList getMasks();

	/**
	 * Returns the value of the '<em><b>Permissions</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link DB2Permission#getSubjectTable() <em>SubjectTable</em>}'.
	 * @generated
	 */
	EList getPermissions();

	/**
	 * Returns the value of the '<em><b>OrganizeBy</b></em>' attribute.
	 * @generated
	 */
	DB2TableOrganization getOrganizeBy();

	/**
	 * Sets the value of the '{@link #getOrganizeBy() <em>OrganizeBy</em>}' attribute.
	 * @generated
	 */
	void setOrganizeBy(DB2TableOrganization value);

	/**
	 * Returns the value of the '<em><b>DataCapture</b></em>' attribute.
	 * @generated
	 */
	DataCaptureType getDataCapture();

	/**
	 * Sets the value of the '{@link #getDataCapture() <em>DataCapture</em>}' attribute.
	 * @generated
	 */
	void setDataCapture(DataCaptureType value);

	/**
	 * Returns the value of the '<em><b>ActivateColumnAccessControl</b></em>' attribute.
	 * @generated
	 */
	boolean isActivateColumnAccessControl();

	/**
	 * Sets the value of the '{@link #isActivateColumnAccessControl() <em>ActivateColumnAccessControl</em>}' attribute.
	 * @generated
	 */
	void setActivateColumnAccessControl(boolean value);

	/**
	 * Returns the value of the '<em><b>ActivateRowAccessControl</b></em>' attribute.
	 * @generated
	 */
	boolean isActivateRowAccessControl();

	/**
	 * Sets the value of the '{@link #isActivateRowAccessControl() <em>ActivateRowAccessControl</em>}' attribute.
	 * @generated
	 */
	void setActivateRowAccessControl(boolean value);
} // DB2Table
