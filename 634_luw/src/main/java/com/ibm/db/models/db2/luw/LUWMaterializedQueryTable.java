package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWMaterializedQueryTable</b></em>'.
 * @model
 * @generated
 */
public interface LUWMaterializedQueryTable extends DB2MaterializedQueryTable, LUWStorageTable {
	/**
	 * Returns the value of the '<em><b>Constraints</b></em>' containment reference list.
	 * @generated
	 */
	EList getConstraints();

	/**
	 * @model
	 * @generated NOT
	 */
	PrimaryKey getPrimaryKey();
} // LUWMaterializedQueryTable
