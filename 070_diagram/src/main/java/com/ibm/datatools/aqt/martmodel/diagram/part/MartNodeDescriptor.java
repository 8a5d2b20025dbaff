package com.ibm.datatools.aqt.martmodel.diagram.part;

import org.eclipse.emf.ecore.EObject;

/**
 * @generated
 */
public class MartNodeDescriptor {

	/**
	 * @generated
	 */
	private EObject myModelElement;

	/**
	 * @generated
	 */
	private int myVisualID;

	/**
	 * @generated
	 */
	private String myType;

	/**
	 * @generated
	 */
	public MartNodeDescriptor(EObject element, int id) {
		myModelElement = element;
		myVisualID = id;
	}

	/**
	 * @generated
	 */
	public EObject getModelElement() {
		return myModelElement;
	}

	/**
	 * @generated
	 */
	public int getVisualID() {
		return myVisualID;
	}

	/**
	 * @generated
	 */
	public String getType() {
		if (myType == null) {
			myType = MartVisualIDRegistry.getType(getVisualID());
		}
		return myType;
	}
}
