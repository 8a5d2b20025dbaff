package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBRowID;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>RDBRowID</b></em>'.
 * @generated
 */
public class RDBRowIDImpl extends SQLBitStringImpl implements RDBRowID {
	/**
	 * @generated
	 */
	public RDBRowIDImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_ROW_ID;
	}

} //RDBRowIDImpl
