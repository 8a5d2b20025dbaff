package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;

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
 * <p>The object implements the model object '<em><b>Case Simple Content</b></em>'.
 *
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCaseSimpleContentImpl#getSimple <em>Simple</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCaseSimpleContentImpl#getWhenExpression <em>When Expression</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCaseSimpleContentImpl#getResultExpression <em>Result Expression</em>}</li>
 * </ul>
 *
 * </p>
 *
 * @generated 
 */
public class SQLValueExpressionCaseSimpleContentImpl extends EObjectImpl implements SQLValueExpressionCaseSimpleContent {
	/**
	 * The cached value of the '{@link #getWhenExpression() <em>When Expression</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getWhenExpression()
	 * @generated 
	 */
	protected SQLValueExpression whenExpression = null;

	/**
	 * The cached value of the '{@link #getResultExpression() <em>Result Expression</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getResultExpression()
	 * @generated 
	 */
	protected SQLValueExpression resultExpression = null;

	static Class simpleClassCache;
	static Class expressionClassCache;
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	protected SQLValueExpressionCaseSimpleContentImpl() {
		super();
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent#getSQL()
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String getSQL() {
		return getSQL(null);
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent#getSQL(SQLGenParms)
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String getSQL(SQLGenParms parms) {
		if (parms == null)
			parms = SQLGenParmsDefault.getDefault();
		StringBuffer buffer = new StringBuffer();
		if (getWhenExpression() != null) {
			buffer.append("WHEN ");
			buffer.append(getWhenExpression().getSQL(parms));
			buffer.append(" ");
		}
		if (getResultExpression() != null) {
			buffer.append("THEN ");
			buffer.append(getResultExpression().getSQL(parms));
		}
		return buffer.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimpleContent();
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent#getSimple()
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public SQLValueExpressionCaseSimple getSimple() {
		if (eContainerFeatureID != 0)
			return null;
		return (SQLValueExpressionCaseSimple)eContainer;
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent#setSimple(com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple)
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public void setSimple(SQLValueExpressionCaseSimple newSimple) {
		if (newSimple != eContainer
			|| (eContainerFeatureID != 0
				&& newSimple != null)) {
			if (EcoreUtil.isAncestor(this, newSimple))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSimple != null) {
				InternalEObject oaInternalEObject = (InternalEObject)newSimple;
				Class oaClass = simpleClassCache;
				if (oaClass == null) {
					try {
						oaClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					simpleClassCache = oaClass;
				}				msgs = oaInternalEObject.eInverseAdd(this, 34, oaClass, msgs);
			}
			msgs = eBasicSetContainer((InternalEObject)newSimple, 0, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newSimple, newSimple));
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent#getWhenExpression()
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public SQLValueExpression getWhenExpression() {
		return whenExpression;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public NotificationChain basicSetWhenExpression(SQLValueExpression newWhenExpression, NotificationChain msgs) {
		SQLValueExpression oldWhenExpression = whenExpression;
		whenExpression = newWhenExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
				new ENotificationImpl(this, Notification.SET, 1, oldWhenExpression, newWhenExpression);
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
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent#setWhenExpression(com.ibm.etools.sqlquery2.SQLValueExpression)
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public void setWhenExpression(SQLValueExpression newWhenExpression) {
		if (newWhenExpression != whenExpression) {
			NotificationChain msgs = null;
			if (whenExpression != null)
				{
					InternalEObject oaInternalEObject = (InternalEObject)whenExpression;
					Class oaClass = expressionClassCache;
					if (oaClass == null) {
						try {
							oaClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpression");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						expressionClassCache = oaClass;
					}					msgs = oaInternalEObject.eInverseRemove(this, 28, oaClass, msgs);
				}
			if (newWhenExpression != null)
				{
					InternalEObject oaInternalEObject = (InternalEObject)newWhenExpression;
					Class oaClass = expressionClassCache;
					if (oaClass == null) {
						try {
							oaClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpression");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						expressionClassCache = oaClass;
					}					msgs = oaInternalEObject.eInverseAdd(this, 28, oaClass, msgs);
				}
			msgs = basicSetWhenExpression(newWhenExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newWhenExpression, newWhenExpression));
	}

	/**
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent#getResultExpression()
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public SQLValueExpression getResultExpression() {
		return resultExpression;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public NotificationChain basicSetResultExpression(SQLValueExpression newResultExpression, NotificationChain msgs) {
		SQLValueExpression oldResultExpression = resultExpression;
		resultExpression = newResultExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
				new ENotificationImpl(this, Notification.SET, 2, oldResultExpression, newResultExpression);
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
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent#setResultExpression(com.ibm.etools.sqlquery2.SQLValueExpression)
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public void setResultExpression(SQLValueExpression newResultExpression) {
		if (newResultExpression != resultExpression) {
			NotificationChain msgs = null;
			if (resultExpression != null)
				{
					InternalEObject oaInternalEObject = (InternalEObject)resultExpression;
					Class oaClass = expressionClassCache;
					if (oaClass == null) {
						try {
							oaClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpression");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						expressionClassCache = oaClass;
					}					msgs = oaInternalEObject.eInverseRemove(this, 29, oaClass, msgs);
				}
			if (newResultExpression != null)
				{
					InternalEObject oaInternalEObject = (InternalEObject)newResultExpression;
					Class oaClass = expressionClassCache;
					if (oaClass == null) {
						try {
							oaClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpression");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						expressionClassCache = oaClass;
					}					msgs = oaInternalEObject.eInverseAdd(this, 29, oaClass, msgs);
				}
			msgs = basicSetResultExpression(newResultExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newResultExpression, newResultExpression));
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
					if (whenExpression != null)
						msgs = ((InternalEObject)whenExpression).eInverseRemove(this, -2, null, msgs);
					return basicSetWhenExpression((SQLValueExpression)otherEnd, msgs);
				case 2:
					if (resultExpression != null)
						msgs = ((InternalEObject)resultExpression).eInverseRemove(this, -3, null, msgs);
					return basicSetResultExpression((SQLValueExpression)otherEnd, msgs);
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
					return basicSetWhenExpression(null, msgs);
				case 2:
					return basicSetResultExpression(null, msgs);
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
						Class oaClass = simpleClassCache;
						if (oaClass == null) {
							try {
								oaClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							simpleClassCache = oaClass;
						}						return oaInternalEObject.eInverseRemove(this, 34, oaClass, msgs);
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
				return getSimple();
			case 1:
				return getWhenExpression();
			case 2:
				return getResultExpression();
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
				setSimple((SQLValueExpressionCaseSimple)newValue);
				return;
			case 1:
				setWhenExpression((SQLValueExpression)newValue);
				return;
			case 2:
				setResultExpression((SQLValueExpression)newValue);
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
				setSimple((SQLValueExpressionCaseSimple)null);
				return;
			case 1:
				setWhenExpression((SQLValueExpression)null);
				return;
			case 2:
				setResultExpression((SQLValueExpression)null);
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
				return getSimple() != null;
			case 1:
				return whenExpression != null;
			case 2:
				return resultExpression != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //SQLValueExpressionCaseSimpleContentImpl
