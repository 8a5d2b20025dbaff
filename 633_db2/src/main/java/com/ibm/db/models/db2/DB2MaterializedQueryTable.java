package com.ibm.db.models.db2;

import com.ibm.db.models.db2.luw.MaintenanceType;
import com.ibm.db.models.db2.luw.RefreshType;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DB2MaterializedQueryTable</b></em>'.
 * @model
 * @generated
 */
public interface DB2MaterializedQueryTable extends DerivedTable {
	/**
	 * Returns the value of the '<em><b>Refresh</b></em>' attribute.
	 * @generated
	 */
	RefreshType getRefresh();

	/**
	 * Sets the value of the '{@link #getRefresh() <em>Refresh</em>}' attribute.
	 * @generated
	 */
	void setRefresh(RefreshType value);

	/**
	 * Returns the value of the '<em><b>MaintainedBy</b></em>' attribute.
	 * @generated
	 */
	MaintenanceType getMaintainedBy();

	/**
	 * Sets the value of the '{@link #getMaintainedBy() <em>MaintainedBy</em>}' attribute.
	 * @generated
	 */
	void setMaintainedBy(MaintenanceType value);

	/**
	 * Returns the value of the '<em><b>OptimizeQuery</b></em>' attribute.
	 * @generated
	 */
	boolean isOptimizeQuery();

	/**
	 * Sets the value of the '{@link #isOptimizeQuery() <em>OptimizeQuery</em>}' attribute.
	 * @generated
	 */
	void setOptimizeQuery(boolean value);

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
	 * Returns the value of the '<em><b>Masks</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link DB2Mask#getSubjectMQT() <em>SubjectMQT</em>}'.
	 * @generated
	 */
	EList getMasks();

	/**
	 * Returns the value of the '<em><b>Permissions</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link DB2Permission#getSubjectMQT() <em>SubjectMQT</em>}'.
	 * @generated
	 */
	EList getPermissions();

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
} // DB2MaterializedQueryTable
