package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>QueryItemType</b></em>'.
 * @generated
 */
public class QueryItemTypeImpl extends QueryItemType1Impl implements QueryItemType {
	/**
	 * @generated
	 */
	public QueryItemTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.QUERY_ITEM_TYPE;
	}

} //QueryItemTypeImpl
