package com.ibm.db.models.dimensional.impl;

import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import java.util.List;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Fact</b></em>'.
 * @generated
 */
public class FactImpl extends ClassificationImpl implements Fact {
	/**
	 * @generated
	 */
	public FactImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DimensionalPackage.Literals.FACT;
	}

	/**
	 * @generated NOT
	 */
	public List<Measure> getMeasures() {
		// The measures are the classifications of the fact's columns (or attributes).
		return DimensionalHelper.getMeasures(getSQLObject());
	}

} //FactImpl
