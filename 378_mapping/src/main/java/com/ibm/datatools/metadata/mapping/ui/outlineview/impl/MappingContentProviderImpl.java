package com.ibm.datatools.metadata.mapping.ui.outlineview.impl;

import com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.jface.viewers.Viewer;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Mapping Content Provider</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * </ul>
 * </p>
 *
 */
public class MappingContentProviderImpl extends EObjectImpl implements MappingContentProvider {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MappingContentProviderImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return OutlineviewPackage.eINSTANCE.getMappingContentProvider();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Not supported, so it throws an UnsupportedOperationException.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object[] getChildrenGen(Object parentElement) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object[] getChildren(Object parentElement) {
		Object[] children = new Object[0];
		if (parentElement instanceof OutlineViewTreeNode){
			children = ((OutlineViewTreeNode)parentElement).getChildren().toArray();
		}
		else {
			if (parentElement instanceof OutlineViewTreeModel) {
				children = new Object[1];
				children[0] = ((OutlineViewTreeModel)parentElement).getRoot();
			}
		}
		return children;
	}
		
	/**
	 * <!-- begin-user-doc -->
	 * Not supported, so it throws an UnsupportedOperationException.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getParentGen(Object element) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Parents are not tracked, so this always returns null.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getParent(Object element) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Not supported, so it throws an UnsupportedOperationException.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean hasChildrenGen(Object element) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean hasChildren(Object element) {
		if (getChildren(element).length > 0) return true;
		else return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Not supported, so it throws an UnsupportedOperationException.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object[] getElementsGen(Object inputElement) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Not supported, so it throws an UnsupportedOperationException.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void disposeGen() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Nothing to dispose, so this method is empty.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void dispose() {
		// do nothing
	}

	/**
	 * <!-- begin-user-doc -->
	 * Not supported, so it throws an UnsupportedOperationException.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void inputChangedGen(Viewer viewer, Object oldInput, Object newInput) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	// do nothing
	}

} //MappingContentProviderImpl
