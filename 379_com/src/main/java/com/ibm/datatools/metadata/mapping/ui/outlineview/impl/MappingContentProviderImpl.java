package com.ibm.datatools.metadata.mapping.ui.outlineview.impl;

import com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.jface.viewers.Viewer;

/**
 * Mapping Content Provider
 *  
 */
public class MappingContentProviderImpl extends EObjectImpl implements MappingContentProvider {
	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 */
	protected MappingContentProviderImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 */
	protected EClass eStaticClass() {
		return OutlineviewPackage.eINSTANCE.getMappingContentProvider();
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */	
	public Object[] getChildrenGen(Object parentElement) {
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */	
	public Object[] getChildren(Object parentElement) {
	      Object[] result = new Object[0];
	      
	      if(parentElement instanceof OutlineViewTreeNode)
	      {
	         result = ((OutlineViewTreeNode)parentElement).getChildren().toArray();
	      }
	      else if(parentElement instanceof OutlineViewTreeModel)
	      {
	         result = new Object[] {((OutlineViewTreeModel)parentElement).getRoot()};
	      }

	      return result;		
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */	
	public Object getParentGen(Object element) {
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */	
	public Object getParent(Object element) {
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */
	public boolean hasChildrenGen(Object element) {
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */	
	public boolean hasChildren(Object element) {
	      if(getChildren(element).length > 0)
	      {
	         return true;
	      }
	      else
	      {
	         return false;
	      }		
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */
	public Object[] getElementsGen(Object inputElement) {
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */	
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */	
	public void disposeGen() {
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */
	public void dispose() {
		
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */
	public void inputChangedGen(Viewer viewer, Object oldInput, Object newInput) {
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * @generated NOT
     * <!-- end-user-doc -->
     */	
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}
} //MappingContentProviderImpl
