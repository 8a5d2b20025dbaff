package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>GuiConfig</b></em>'.
 * @see com.ibm.datatools.aqt.martmodel.MartPackage#getGuiConfig()
 * @model
 * @generated
 */
public interface GuiConfig extends EObject {

	FeatureMap getAny();

} // GuiConfig
