/*
 * Model object for a global record that adds no features of its own: it inherits all state and
 * behaviour from ConfigRecordImpl and only reports its own metaclass.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.GlobalRecord;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Global Record</b></em>'.
 */
public class GlobalRecordImpl extends ConfigRecordImpl implements GlobalRecord {
	protected GlobalRecordImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.GLOBAL_RECORD;
	}

} //GlobalRecordImpl
