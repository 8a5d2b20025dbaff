package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeRowsSpecification;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OLAPGroupTypeRowsSpecification</b></em>'.
 * @generated
 */
public abstract class OLAPGroupTypeRowsSpecificationImpl extends OLAPGroupTypeImpl implements OLAPGroupTypeRowsSpecification {
	/**
	 * @generated
	 */
	public OLAPGroupTypeRowsSpecificationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_GROUP_TYPE_ROWS_SPECIFICATION;
	}

} //OLAPGroupTypeRowsSpecificationImpl
