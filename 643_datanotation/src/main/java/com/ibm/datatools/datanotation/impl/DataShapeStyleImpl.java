package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DataShapeStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.notation.impl.ShapeStyleImpl;

/**
 * An implementation of the model object '<em><b>DataShapeStyle</b></em>'.
 * @generated
 */
public class DataShapeStyleImpl extends ShapeStyleImpl implements DataShapeStyle {
	/**
	 * @generated
	 */
	public DataShapeStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.DATA_SHAPE_STYLE;
	}

} //DataShapeStyleImpl
