/*
 * Overrides eIsSet so that, for derived feature ID 34, the inherited getAdabasFields runs before
 * the inherited eIsSet check answers.
 */
package com.ibm.datatools.db2.cac.adabas;

import com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFileImpl;

import org.eclipse.emf.ecore.EStructuralFeature;

public class ClassicAdabasFile extends AdabasFileImpl{
	
	public boolean eIsSet(EStructuralFeature eFeature) {
		int i = eDerivedStructuralFeatureID(eFeature);
		
		if (i == 34) {
			super.getAdabasFields();
		}
		
		return super.eIsSet(eFeature);
	}

}
