package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.InformixInterval;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>InformixInterval</b></em>'.
 * @generated
 */
public class InformixIntervalImpl extends SQLIntervalImpl implements InformixInterval {
	/**
	 * @generated
	 */
	public InformixIntervalImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.INFORMIX_INTERVAL;
	}

} //InformixIntervalImpl
