package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.DependencyDiagram;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DependencyDiagram</b></em>'.
 * @generated
 */
public class DependencyDiagramImpl extends AbstractDataDiagramImpl implements DependencyDiagram {
	/**
	 * @generated
	 */
	public DependencyDiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.DEPENDENCY_DIAGRAM;
	}

} //DependencyDiagramImpl
