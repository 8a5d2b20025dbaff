package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>InformationInternalType</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getInformationInternalType()
 * @model
 * @generated
 */
public interface InformationInternalType extends SInformation {

	EList<LocalizedDescriptionType> getLocalizedDescription();

} // InformationInternalType
