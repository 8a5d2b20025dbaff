// Stand-in for com.ibm.etools.rlogic.impl.RLMethodImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rlogic.RLMethod;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>RLMethod</b></em>'.
 * @generated
 */
public class RLMethodImpl extends RLFunctionImpl implements RLMethod {
	/**
	 * @generated
	 */
	public RLMethodImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RL_METHOD;
	}

} //RLMethodImpl
