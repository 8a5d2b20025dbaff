package com.ibm.datatools.exprbuilder.util;

import com.ibm.datatools.exprbuilder.EBElement;
import com.ibm.datatools.exprbuilder.EBElementContainer;
import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.ibm.datatools.exprbuilder.ExpressionbuilderPackage
 * @generated
 */
public class ExpressionbuilderAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package. 
	 * <!-- begin-user-doc -->
	 *  <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static ExpressionbuilderPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ExpressionbuilderAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ExpressionbuilderPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. 
	 * <!-- begin-user-doc -->
	 *  <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ExpressionbuilderSwitch modelSwitch = new ExpressionbuilderSwitch() {

		public Object caseEBElementContainer(EBElementContainer object) {
			return createEBElementContainerAdapter();
		}

		public Object caseEBRoot(EBRoot object) {
			return createEBRootAdapter();
		}

		public Object caseEBElement(EBElement object) {
			return createEBElementAdapter();
		}

		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.<!--
	 * begin-user-doc -->
	 * This implementation returns the result of calling doSwitch on the <code>modelSwitch</code> field with the given target.
	 * <!--
	 * end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.datatools.exprbuilder.EBElementContainer
	 * <em>EB Element Container</em>}'. <!--
	 * begin-user-doc
	 * --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.exprbuilder.EBElementContainer
	 * @generated
	 */
	public Adapter createEBElementContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.datatools.exprbuilder.EBRoot <em>EB Root</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.exprbuilder.EBRoot
	 * @generated
	 */
	public Adapter createEBRootAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.datatools.exprbuilder.EBElement <em>EB Element</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.exprbuilder.EBElement
	 * @generated
	 */
	public Adapter createEBElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. 
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
