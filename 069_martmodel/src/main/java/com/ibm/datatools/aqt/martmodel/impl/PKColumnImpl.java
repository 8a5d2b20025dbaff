package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.PKColumn;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>PKColumn</b></em>'.
 * @generated
 */
public class PKColumnImpl extends ColumnImpl implements PKColumn {

	protected PKColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.PK_COLUMN;
	}

} //PKColumnImpl
