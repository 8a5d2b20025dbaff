package com.ibm.datatools.exprbuilder.presentation.impl;

import com.ibm.datatools.exprbuilder.presentation.EBElementPresentation;
import com.ibm.datatools.exprbuilder.presentation.PresentationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.swt.graphics.Image;

/**
 * An implementation of the model object '<em><b>EB Element Presentation</b></em>': the image an
 * element shows with. The image is no model feature, so it is neither saved nor notified.
 * @generated NOT
 */
public class EBElementPresentationImpl extends EObjectImpl implements EBElementPresentation {

	protected Image image = null;

	protected EBElementPresentationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PresentationPackage.eINSTANCE.getEBElementPresentation();
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}
}
