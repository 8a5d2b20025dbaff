package com.ibm.datatools.metadata.mapping.ui.outlineview;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *Outline view tree node, this will maintain the IAdaptable 
 interface in order to be able to filter tree view content
 provider filters.
 */
public interface OutlineViewTreeNode extends EObject, IAdaptable {
	/**
	 * Returns the value of the '<em><b>Parent</b></em>' container reference.
	 * @return the value of the '<em>Parent</em>' container reference.
	 */
	OutlineViewTreeNode getParent();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getParent <em>Parent</em>}' container reference.
	 * @param value the new value of the '<em>Parent</em>' container reference.
	 */
	void setParent(OutlineViewTreeNode value);

	/**
	 * Returns the value of the '<em><b>Children</b></em>' containment reference list.
	 * @return the value of the '<em>Children</em>' containment reference list.
	 */
	EList getChildren();

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * @return the value of the '<em>Label</em>' attribute.
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getLabel <em>Label</em>}' attribute.
	 * @param value the new value of the '<em>Label</em>' attribute.
	 */
	void setLabel(String value);

	/**
	 * Returns the value of the '<em><b>Associated Model Object</b></em>' attribute.
	 * @return the value of the '<em>Associated Model Object</em>' attribute.
	 */
	Object getAssociatedModelObject();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getAssociatedModelObject <em>Associated Model Object</em>}' attribute.
	 * @param value the new value of the '<em>Associated Model Object</em>' attribute.
	 */
	void setAssociatedModelObject(Object value);
	
	/**
	 * Returns the value of the '<em><b>Side</b></em>'.
	 * @return the value of the '<em>Side</em>'.
	 */
	int getSide();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getSide <em>Side</em>}'.
	 * @param value the new value of the '<em>Side</em>'.
	 */
	public void setSide(int value);

	/**
	 * Returns the MSL component of this node.
	 * @return the MSL component
	 */
	public MSLComponent getMSLComponent();
	
	/**
	 * Side and the MSL component have no feature id in OutlineviewPackage, whose node feature
	 * count stays at 4 for parent, children, label and associated model object. Making either of
	 * them a modelled feature means adding an id there and raising that count.
	 */
	public void setMSLComponent(MSLComponent component);

} // OutlineViewTreeNode
