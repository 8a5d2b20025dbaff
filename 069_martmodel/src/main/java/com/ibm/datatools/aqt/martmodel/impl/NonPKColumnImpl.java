package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.NonPKColumn;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>NonPKColumn</b></em>'.
 * @generated
 */
public class NonPKColumnImpl extends ColumnImpl implements NonPKColumn {

	protected NonPKColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.NON_PK_COLUMN;
	}

} //NonPKColumnImpl
