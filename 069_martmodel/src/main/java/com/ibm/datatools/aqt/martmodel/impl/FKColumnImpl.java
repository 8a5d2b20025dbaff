/*
 * Model object for an FK column that takes all data and behaviour from NonPKColumnImpl and only
 * reports FK_COLUMN as its static class.
 */
package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.FKColumn;
import com.ibm.datatools.aqt.martmodel.MartPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>FK Column</b></em>'.
 */
public class FKColumnImpl extends NonPKColumnImpl implements FKColumn {
	protected FKColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.FK_COLUMN;
	}

}
