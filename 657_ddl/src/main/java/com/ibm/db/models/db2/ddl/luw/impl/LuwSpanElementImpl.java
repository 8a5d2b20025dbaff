package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.DDLStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwSpanElement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwSpanElement</b></em>'.
 * @generated
 */
public class LuwSpanElementImpl extends DDLStatementImpl implements LuwSpanElement {
	/**
	 * @generated
	 */
	public LuwSpanElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_SPAN_ELEMENT;
	}

} //LuwSpanElementImpl
