package com.ibm.datatools.cac.models.idms.classicIDMS;

import org.eclipse.emf.ecore.ENamedElement;

/**
 * A representation of the model object '<em><b>CACidmsObject</b></em>'.
 * @model
 * @generated
 */
public interface CACidmsObject extends ENamedElement {
} // CACidmsObject
