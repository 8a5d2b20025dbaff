package com.ibm.datatools.exprbuilder.presentation.impl;

import com.ibm.datatools.exprbuilder.presentation.EBPresentation;
import com.ibm.datatools.exprbuilder.presentation.PresentationPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EB Presentation</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.exprbuilder.presentation.impl.EBPresentationImpl#getElementPresentationMap <em>Element Presentation Map</em>}</li>
 *   <li>{@link com.ibm.datatools.exprbuilder.presentation.impl.EBPresentationImpl#getExpressionAreaTitle <em>Expression Area Title</em>}</li>
 *   <li>{@link com.ibm.datatools.exprbuilder.presentation.impl.EBPresentationImpl#getLeftTreeTitle <em>Left Tree Title</em>}</li>
 *   <li>{@link com.ibm.datatools.exprbuilder.presentation.impl.EBPresentationImpl#getRightTreeTitle <em>Right Tree Title</em>}</li>
 *   <li>{@link com.ibm.datatools.exprbuilder.presentation.impl.EBPresentationImpl#getWindowTitle <em>Window Title</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EBPresentationImpl extends EObjectImpl implements EBPresentation {
	/**
	 * The cached value of the '{@link #getElementPresentationMap() <em>Element Presentation Map</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementPresentationMap()
	 * @generated
	 * @ordered
	 */
	protected EMap elementPresentationMap = null;

	/**
	 * The default value of the '{@link #getExpressionAreaTitle() <em>Expression Area Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExpressionAreaTitle()
	 * @generated
	 * @ordered
	 */
	protected static final String EXPRESSION_AREA_TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExpressionAreaTitle() <em>Expression Area Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExpressionAreaTitle()
	 * @generated
	 * @ordered
	 */
	protected String expressionAreaTitle = EXPRESSION_AREA_TITLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLeftTreeTitle() <em>Left Tree Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLeftTreeTitle()
	 * @generated
	 * @ordered
	 */
	protected static final String LEFT_TREE_TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLeftTreeTitle() <em>Left Tree Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLeftTreeTitle()
	 * @generated
	 * @ordered
	 */
	protected String leftTreeTitle = LEFT_TREE_TITLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRightTreeTitle() <em>Right Tree Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRightTreeTitle()
	 * @generated
	 * @ordered
	 */
	protected static final String RIGHT_TREE_TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRightTreeTitle() <em>Right Tree Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRightTreeTitle()
	 * @generated
	 * @ordered
	 */
	protected String rightTreeTitle = RIGHT_TREE_TITLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getWindowTitle() <em>Window Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWindowTitle()
	 * @generated
	 * @ordered
	 */
	protected static final String WINDOW_TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWindowTitle() <em>Window Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWindowTitle()
	 * @generated
	 * @ordered
	 */
	protected String windowTitle = WINDOW_TITLE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EBPresentationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PresentationPackage.eINSTANCE.getEBPresentation();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap getElementPresentationMap() {
		if (elementPresentationMap == null) {
			elementPresentationMap = new EcoreEMap(PresentationPackage.eINSTANCE.getEBElementPresentationMapEntry(), EBElementPresentationMapEntryImpl.class, this, PresentationPackage.EB_PRESENTATION__ELEMENT_PRESENTATION_MAP);
		}
		return elementPresentationMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getExpressionAreaTitle() {
		return expressionAreaTitle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExpressionAreaTitle(String newExpressionAreaTitle) {
		String oldExpressionAreaTitle = expressionAreaTitle;
		expressionAreaTitle = newExpressionAreaTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PresentationPackage.EB_PRESENTATION__EXPRESSION_AREA_TITLE, oldExpressionAreaTitle, expressionAreaTitle));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLeftTreeTitle() {
		return leftTreeTitle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLeftTreeTitle(String newLeftTreeTitle) {
		String oldLeftTreeTitle = leftTreeTitle;
		leftTreeTitle = newLeftTreeTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PresentationPackage.EB_PRESENTATION__LEFT_TREE_TITLE, oldLeftTreeTitle, leftTreeTitle));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getRightTreeTitle() {
		return rightTreeTitle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRightTreeTitle(String newRightTreeTitle) {
		String oldRightTreeTitle = rightTreeTitle;
		rightTreeTitle = newRightTreeTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PresentationPackage.EB_PRESENTATION__RIGHT_TREE_TITLE, oldRightTreeTitle, rightTreeTitle));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getWindowTitle() {
		return windowTitle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setWindowTitle(String newWindowTitle) {
		String oldWindowTitle = windowTitle;
		windowTitle = newWindowTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PresentationPackage.EB_PRESENTATION__WINDOW_TITLE, oldWindowTitle, windowTitle));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case PresentationPackage.EB_PRESENTATION__ELEMENT_PRESENTATION_MAP:
				return getElementPresentationMap();
			case PresentationPackage.EB_PRESENTATION__EXPRESSION_AREA_TITLE:
				return getExpressionAreaTitle();
			case PresentationPackage.EB_PRESENTATION__LEFT_TREE_TITLE:
				return getLeftTreeTitle();
			case PresentationPackage.EB_PRESENTATION__RIGHT_TREE_TITLE:
				return getRightTreeTitle();
			case PresentationPackage.EB_PRESENTATION__WINDOW_TITLE:
				return getWindowTitle();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case PresentationPackage.EB_PRESENTATION__ELEMENT_PRESENTATION_MAP:
				getElementPresentationMap().clear();
				getElementPresentationMap().addAll((Collection)newValue);
				return;
			case PresentationPackage.EB_PRESENTATION__EXPRESSION_AREA_TITLE:
				setExpressionAreaTitle((String)newValue);
				return;
			case PresentationPackage.EB_PRESENTATION__LEFT_TREE_TITLE:
				setLeftTreeTitle((String)newValue);
				return;
			case PresentationPackage.EB_PRESENTATION__RIGHT_TREE_TITLE:
				setRightTreeTitle((String)newValue);
				return;
			case PresentationPackage.EB_PRESENTATION__WINDOW_TITLE:
				setWindowTitle((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case PresentationPackage.EB_PRESENTATION__ELEMENT_PRESENTATION_MAP:
				getElementPresentationMap().clear();
				return;
			case PresentationPackage.EB_PRESENTATION__EXPRESSION_AREA_TITLE:
				setExpressionAreaTitle(EXPRESSION_AREA_TITLE_EDEFAULT);
				return;
			case PresentationPackage.EB_PRESENTATION__LEFT_TREE_TITLE:
				setLeftTreeTitle(LEFT_TREE_TITLE_EDEFAULT);
				return;
			case PresentationPackage.EB_PRESENTATION__RIGHT_TREE_TITLE:
				setRightTreeTitle(RIGHT_TREE_TITLE_EDEFAULT);
				return;
			case PresentationPackage.EB_PRESENTATION__WINDOW_TITLE:
				setWindowTitle(WINDOW_TITLE_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case PresentationPackage.EB_PRESENTATION__ELEMENT_PRESENTATION_MAP:
				return elementPresentationMap != null && !elementPresentationMap.isEmpty();
			case PresentationPackage.EB_PRESENTATION__EXPRESSION_AREA_TITLE:
				return EXPRESSION_AREA_TITLE_EDEFAULT == null ? expressionAreaTitle != null : !EXPRESSION_AREA_TITLE_EDEFAULT.equals(expressionAreaTitle);
			case PresentationPackage.EB_PRESENTATION__LEFT_TREE_TITLE:
				return LEFT_TREE_TITLE_EDEFAULT == null ? leftTreeTitle != null : !LEFT_TREE_TITLE_EDEFAULT.equals(leftTreeTitle);
			case PresentationPackage.EB_PRESENTATION__RIGHT_TREE_TITLE:
				return RIGHT_TREE_TITLE_EDEFAULT == null ? rightTreeTitle != null : !RIGHT_TREE_TITLE_EDEFAULT.equals(rightTreeTitle);
			case PresentationPackage.EB_PRESENTATION__WINDOW_TITLE:
				return WINDOW_TITLE_EDEFAULT == null ? windowTitle != null : !WINDOW_TITLE_EDEFAULT.equals(windowTitle);
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (expressionAreaTitle: ");
		result.append(expressionAreaTitle);
		result.append(", leftTreeTitle: ");
		result.append(leftTreeTitle);
		result.append(", rightTreeTitle: ");
		result.append(rightTreeTitle);
		result.append(", windowTitle: ");
		result.append(windowTitle);
		result.append(')');
		return result.toString();
	}

} //EBPresentationImpl
