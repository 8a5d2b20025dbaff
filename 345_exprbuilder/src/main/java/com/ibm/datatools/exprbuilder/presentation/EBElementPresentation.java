package com.ibm.datatools.exprbuilder.presentation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

/**
 * Image is no modeled feature, so eGet, notifications and saving never see it.
 */
public interface EBElementPresentation extends EObject{

	// EB Presentation Model sub element definition
	
	public Image getImage();
	
	public void setImage(Image image);
}
