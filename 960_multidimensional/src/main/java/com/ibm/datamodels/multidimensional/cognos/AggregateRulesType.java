package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AggregateRulesType</b></em>'.
 * @model
 * @generated
 */
public interface AggregateRulesType extends EObject {
	/**
	 * Returns the value of the '<em><b>AggregateRule</b></em>' containment reference list.
	 * @generated
	 */
	EList<AggregateRuleType> getAggregateRule();
} // AggregateRulesType
