package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DataDiagram</b></em>'.
 * @generated
 */
public class DataDiagramImpl extends AbstractDataDiagramImpl implements DataDiagram {
	/**
	 * @generated
	 */
	public DataDiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.DATA_DIAGRAM;
	}

} //DataDiagramImpl
