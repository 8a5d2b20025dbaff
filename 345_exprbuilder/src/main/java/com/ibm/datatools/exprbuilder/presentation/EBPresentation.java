/*
 * Describes the presentation model: a map of element presentations keyed by string, plus four
 * string titles for the expression area, left tree, right tree and window.
 */
package com.ibm.datatools.exprbuilder.presentation;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface EBPresentation extends EObject{

	// EB Presentation Model definition
	
	public EMap getElementPresentationMap();
	
	public String getExpressionAreaTitle();

	/**
	 * In the shown implementation, each title setter sends an EMF SET notification holding the old
	 * and new value when listeners require one.
	 */
	public void setExpressionAreaTitle(String value);

	public String getLeftTreeTitle();
	
	public void setLeftTreeTitle(String value);
	
	public String getRightTreeTitle();
	
	public void setRightTreeTitle(String value);
	
	public String getWindowTitle();
	
	public void setWindowTitle(String value);
}
