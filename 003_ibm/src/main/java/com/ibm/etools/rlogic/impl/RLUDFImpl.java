// Stand-in for com.ibm.etools.rlogic.impl.RLUDFImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rlogic.RLUDF;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>RLUDF</b></em>'.
 * @generated
 */
public class RLUDFImpl extends RLFunctionImpl implements RLUDF {
	/**
	 * @generated
	 */
	public RLUDFImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RLUDF;
	}

} //RLUDFImpl
