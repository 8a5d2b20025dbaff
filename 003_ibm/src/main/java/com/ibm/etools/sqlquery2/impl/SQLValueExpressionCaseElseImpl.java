package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCase;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 *
 * <p>The object implements the model object '<em><b>Case Else</b></em>'.
 *
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCaseElseImpl#getCase <em>Case</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCaseElseImpl#getExpression <em>Expression</em>}</li>
 * </ul>
 *
 * </p>
 *
 * @generated 
 */
public class SQLValueExpressionCaseElseImpl extends EObjectImpl implements SQLValueExpressionCaseElse {
	/**
	 * The cached value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getExpression()
	 * @generated 
	 */
	protected SQLValueExpression expression = null;

	static Class caseClassCache;
	static Class expressionClassCache;
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	protected SQLValueExpressionCaseElseImpl() {
		super();
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse#getSQL()
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String getSQL() {
		return getSQL(null);
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse#getSQL(SQLGenParms)
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String getSQL(SQLGenParms parms) {
		if (parms == null)
			parms = SQLGenParmsDefault.getDefault();
		StringBuffer buffer = new StringBuffer();
		if (getExpression() != null) {
			buffer.append("ELSE ");
			buffer.append(getExpression().getSQL(parms));
		}
		return buffer.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse();
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse#getCase()
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public SQLValueExpressionCase getCase() {
		if (eContainerFeatureID != 0)
			return null;
		return (SQLValueExpressionCase)eContainer;
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse#setCase(com.ibm.etools.sqlquery2.SQLValueExpressionCase)
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public void setCase(SQLValueExpressionCase newCase) {
		if (newCase != eContainer
			|| (eContainerFeatureID != 0
				&& newCase != null)) {
			if (EcoreUtil.isAncestor(this, newCase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCase != null) {
				InternalEObject oaInternalEObject = (InternalEObject)newCase;
				Class oaClass = caseClassCache;
				if (oaClass == null) {
					try {
						oaClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCase");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					caseClassCache = oaClass;
				}				msgs = oaInternalEObject.eInverseAdd(this, 33, oaClass, msgs);
			}
			msgs = eBasicSetContainer((InternalEObject)newCase, 0, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newCase, newCase));
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse#getExpression()
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public SQLValueExpression getExpression() {
		return expression;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public NotificationChain basicSetExpression(SQLValueExpression newExpression, NotificationChain msgs) {
		SQLValueExpression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
				new ENotificationImpl(this, Notification.SET, 1, oldExpression, newExpression);
			if (msgs == null) {
				msgs = notification;
			}
			else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse#setExpression(com.ibm.etools.sqlquery2.SQLValueExpression)
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public void setExpression(SQLValueExpression newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				{
					InternalEObject oaInternalEObject = (InternalEObject)expression;
					Class oaClass = expressionClassCache;
					if (oaClass == null) {
						try {
							oaClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpression");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						expressionClassCache = oaClass;
					}					msgs = oaInternalEObject.eInverseRemove(this, 26, oaClass, msgs);
				}
			if (newExpression != null)
				{
					InternalEObject oaInternalEObject = (InternalEObject)newExpression;
					Class oaClass = expressionClassCache;
					if (oaClass == null) {
						try {
							oaClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpression");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						expressionClassCache = oaClass;
					}					msgs = oaInternalEObject.eInverseAdd(this, 26, oaClass, msgs);
				}
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newExpression, newExpression));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class inverseBaseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseBaseClass)) {
				case 0:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 0, msgs);
				case 1:
					if (expression != null)
						msgs = ((InternalEObject)expression).eInverseRemove(this, -2, null, msgs);
					return basicSetExpression((SQLValueExpression)otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, inverseBaseClass, msgs);
			}
		}
		else {
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inverseBaseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseBaseClass)) {
				case 0:
					return eBasicSetContainer(null, 0, msgs);
				case 1:
					return basicSetExpression(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, inverseBaseClass, msgs);
			}
		}
		else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0:
					{
						InternalEObject oaInternalEObject = (InternalEObject)eContainer;
						Class oaClass = caseClassCache;
						if (oaClass == null) {
							try {
								oaClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCase");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							caseClassCache = oaClass;
						}						return oaInternalEObject.eInverseRemove(this, 33, oaClass, msgs);
					}
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		else {
			return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getCase();
			case 1:
				return getExpression();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setCase((SQLValueExpressionCase)newValue);
				return;
			case 1:
				setExpression((SQLValueExpression)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setCase((SQLValueExpressionCase)null);
				return;
			case 1:
				setExpression((SQLValueExpression)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getCase() != null;
			case 1:
				return expression != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //SQLValueExpressionCaseElseImpl
