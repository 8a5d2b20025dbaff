package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLSearchCondition;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableJoinedOperator;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getJoinedRight <em>Joined Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getJoinedLeft <em>Joined Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getQuerySelect <em>Query Select</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getResultAllColumns <em>Result All Columns</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getCorrelationName <em>Correlation Name</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getUpdateStatement <em>Update Statement</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getDeleteStatement <em>Delete Statement</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getInsertStatement <em>Insert Statement</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getColumns <em>Columns</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getColumnExpressions <em>Column Expressions</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getJoinOperator <em>Join Operator</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#isParen <em>Paren</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getJoinCondition <em>Join Condition</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getRightTable <em>Right Table</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableJoinedImpl#getLeftTable <em>Left Table</em>}</li>
 * </ul>
 * </p>
 * 
 *
 * @generated
 */
public class SQLTableJoinedImpl extends SQLTableImpl implements SQLTableJoined {

    /**
     * The default value of the '{@link #getJoinOperator() <em>Join Operator</em>}' attribute
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getJoinOperator()
     * @generated
     * @ordered
     */
    protected static final SQLTableJoinedOperator JOIN_OPERATOR_EDEFAULT = SQLTableJoinedOperator.DEFAULT_INNER_LITERAL;

    /**
     * The cached value of the '{@link #getJoinOperator() <em>Join Operator</em>}' attribute
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getJoinOperator()
     * @generated
     * @ordered
     */
    protected SQLTableJoinedOperator joinOperator = JOIN_OPERATOR_EDEFAULT;

    /**
     * The default value of the '{@link #isParen() <em>Paren</em>}' attribute
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isParen()
     * @generated
     * @ordered
     */
    protected static final boolean PAREN_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isParen() <em>Paren</em>}' attribute
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isParen()
     * @generated
     * @ordered
     */
    protected boolean paren = PAREN_EDEFAULT;

    /**
     * The cached value of the '{@link #getJoinCondition() <em>Join Condition</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getJoinCondition()
     * @generated
     * @ordered
     */
    protected SQLSearchCondition joinCondition = null;

    /**
     * The cached value of the '{@link #getRightTable() <em>Right Table</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRightTable()
     * @generated
     * @ordered
     */
    protected SQLTableReference rightTable = null;

    /**
     * The cached value of the '{@link #getLeftTable() <em>Left Table</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLeftTable()
     * @generated
     * @ordered
     */
    protected SQLTableReference leftTable = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    protected SQLTableJoinedImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public String getSQL() {
        return getSQL(null);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public String getSQL(SQLGenParms pGenParms) {
        if (pGenParms == null) {
            pGenParms = SQLGenParmsDefault.getDefault();
        }
        StringBuffer sb = new StringBuffer();
        if (this.isParen()) {
            sb.append("(");
        }
        sb.append(getLeftTable().getSQL(pGenParms));
        // operator values: 1, 2 inner; 3 left outer; 4 right outer; 5 full outer
        switch (getJoinOperator().getValue()) {
            case 1 :
            case 2 :
                sb.append(" INNER");
                break;
            case 3 :
                sb.append(" LEFT OUTER");
                break;
            case 4 :
                sb.append(" RIGHT OUTER");
                break;
            case 5 :
                sb.append(" FULL OUTER");
                break;
        }
        sb.append(" JOIN ");
        sb.append(getRightTable().getSQL(pGenParms));
        sb.append(" ON ");
        sb.append(getJoinCondition().getSQL(pGenParms));
        if (this.isParen()) {
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return SQLQuery2Package.eINSTANCE.getSQLTableJoined();
    }

    /**
     * Returns the value of the '<em><b>Join Operator</b></em>' attribute.
     * The default value is <code>"DEFAULT_INNER"</code>.
     * The literals are from the enumeration {@link com.ibm.etools.sqlquery2.SQLTableJoinedOperator}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Join Operator</em>' attribute.
     * @see com.ibm.etools.sqlquery2.SQLTableJoinedOperator
     * @see #setJoinOperator(SQLTableJoinedOperator)
     * @generated
     */
    public SQLTableJoinedOperator getJoinOperator() {
        return joinOperator;
    }

    /**
     * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLTableJoined#getJoinOperator <em>Join Operator</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param newJoinOperator the new value of the '<em>Join Operator</em>' attribute.
     * @see com.ibm.etools.sqlquery2.SQLTableJoinedOperator
     * @see #getJoinOperator()
     * @generated
     */
    public void setJoinOperator(SQLTableJoinedOperator newJoinOperator) {
        SQLTableJoinedOperator oldJoinOperator = joinOperator;
        joinOperator = newJoinOperator == null ? JOIN_OPERATOR_EDEFAULT : newJoinOperator;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldJoinOperator, joinOperator));
    }

    /**
     * Returns the value of the '<em><b>Paren</b></em>' attribute.
     * The default value is <code>"false"</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Paren</em>' attribute.
     * @see #setParen(boolean)
     * @generated
     */
    public boolean isParen() {
        return paren;
    }

    /**
     * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLTableJoined#isParen <em>Paren</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param newParen the new value of the '<em>Paren</em>' attribute.
     * @see #isParen()
     * @generated
     */
    public void setParen(boolean newParen) {
        boolean oldParen = paren;
        paren = newParen;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldParen, paren));
    }

    /**
     * Returns the value of the '<em><b>Join Condition</b></em>' containment reference.
     * It is bidirectional.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Join Condition</em>' containment reference.
     * @see #setJoinCondition(SQLSearchCondition)
     * @generated
     */
    public SQLSearchCondition getJoinCondition() {
        return joinCondition;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetJoinCondition(SQLSearchCondition newJoinCondition, NotificationChain msgs) {
        SQLSearchCondition oldJoinCondition = joinCondition;
        joinCondition = newJoinCondition;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldJoinCondition, newJoinCondition);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLTableJoined#getJoinCondition <em>Join Condition</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param newJoinCondition the new value of the '<em>Join Condition</em>' containment reference.
     * @see #getJoinCondition()
     * @generated
     */
    public void setJoinCondition(SQLSearchCondition newJoinCondition) {
        if (newJoinCondition != joinCondition) {
            NotificationChain msgs = null;
            if (joinCondition != null)
                msgs = ((InternalEObject)joinCondition).eInverseRemove(this, 4, SQLSearchCondition.class, msgs);
            if (newJoinCondition != null)
                msgs = ((InternalEObject)newJoinCondition).eInverseAdd(this, 4, SQLSearchCondition.class, msgs);
            msgs = basicSetJoinCondition(newJoinCondition, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, newJoinCondition, newJoinCondition));
    }

    /**
     * Returns the value of the '<em><b>Right Table</b></em>' containment reference.
     * It is bidirectional.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Right Table</em>' containment reference.
     * @see #setRightTable(SQLTableReference)
     * @generated
     */
    public SQLTableReference getRightTable() {
        return rightTable;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetRightTable(SQLTableReference newRightTable, NotificationChain msgs) {
        SQLTableReference oldRightTable = rightTable;
        rightTable = newRightTable;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldRightTable, newRightTable);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLTableJoined#getRightTable <em>Right Table</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param newRightTable the new value of the '<em>Right Table</em>' containment reference.
     * @see #getRightTable()
     * @generated
     */
    public void setRightTable(SQLTableReference newRightTable) {
        if (newRightTable != rightTable) {
            NotificationChain msgs = null;
            if (rightTable != null)
                msgs = ((InternalEObject)rightTable).eInverseRemove(this, 1, SQLTableReference.class, msgs);
            if (newRightTable != null)
                msgs = ((InternalEObject)newRightTable).eInverseAdd(this, 1, SQLTableReference.class, msgs);
            msgs = basicSetRightTable(newRightTable, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, newRightTable, newRightTable));
    }

    /**
     * Returns the value of the '<em><b>Left Table</b></em>' containment reference.
     * It is bidirectional.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Left Table</em>' containment reference.
     * @see #setLeftTable(SQLTableReference)
     * @generated
     */
    public SQLTableReference getLeftTable() {
        return leftTable;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetLeftTable(SQLTableReference newLeftTable, NotificationChain msgs) {
        SQLTableReference oldLeftTable = leftTable;
        leftTable = newLeftTable;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldLeftTable, newLeftTable);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLTableJoined#getLeftTable <em>Left Table</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param newLeftTable the new value of the '<em>Left Table</em>' containment reference.
     * @see #getLeftTable()
     * @generated
     */
    public void setLeftTable(SQLTableReference newLeftTable) {
        if (newLeftTable != leftTable) {
            NotificationChain msgs = null;
            if (leftTable != null)
                msgs = ((InternalEObject)leftTable).eInverseRemove(this, 2, SQLTableReference.class, msgs);
            if (newLeftTable != null)
                msgs = ((InternalEObject)newLeftTable).eInverseAdd(this, 2, SQLTableReference.class, msgs);
            msgs = basicSetLeftTable(newLeftTable, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, newLeftTable, newLeftTable));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 1 :
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 1, msgs);
                case 2 :
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 2, msgs);
                case 3 :
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 3, msgs);
                case 4 :
                    return ((InternalEList)getResultAllColumns()).basicAdd(otherEnd, msgs);
                case 6 :
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 6, msgs);
                case 7 :
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 7, msgs);
                case 8 :
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 8, msgs);
                case 9 :
                    return ((InternalEList)getColumns()).basicAdd(otherEnd, msgs);
                case 10 :
                    return ((InternalEList)getColumnExpressions()).basicAdd(otherEnd, msgs);
                case 13 :
                    if (joinCondition != null)
                        msgs = ((InternalEObject)joinCondition).eInverseRemove(this, -14, null, msgs);
                    return basicSetJoinCondition((SQLSearchCondition)otherEnd, msgs);
                case 14 :
                    if (rightTable != null)
                        msgs = ((InternalEObject)rightTable).eInverseRemove(this, -15, null, msgs);
                    return basicSetRightTable((SQLTableReference)otherEnd, msgs);
                case 15 :
                    if (leftTable != null)
                        msgs = ((InternalEObject)leftTable).eInverseRemove(this, -16, null, msgs);
                    return basicSetLeftTable((SQLTableReference)otherEnd, msgs);
            }
            return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
        } else {
            if (eContainer != null)
                msgs = eBasicRemoveFromContainer(msgs);
            return eBasicSetContainer(otherEnd, featureID, msgs);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 1 :
                    return eBasicSetContainer(null, 1, msgs);
                case 2 :
                    return eBasicSetContainer(null, 2, msgs);
                case 3 :
                    return eBasicSetContainer(null, 3, msgs);
                case 4 :
                    return ((InternalEList)getResultAllColumns()).basicRemove(otherEnd, msgs);
                case 6 :
                    return eBasicSetContainer(null, 6, msgs);
                case 7 :
                    return eBasicSetContainer(null, 7, msgs);
                case 8 :
                    return eBasicSetContainer(null, 8, msgs);
                case 9 :
                    return ((InternalEList)getColumns()).basicRemove(otherEnd, msgs);
                case 10 :
                    return ((InternalEList)getColumnExpressions()).basicRemove(otherEnd, msgs);
                case 13 :
                    return basicSetJoinCondition(null, msgs);
                case 14 :
                    return basicSetRightTable(null, msgs);
                case 15 :
                    return basicSetLeftTable(null, msgs);
            }
            return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
        } else {
            return eBasicSetContainer(null, featureID, msgs);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
        if (eContainerFeatureID >= 0) {
            switch (eContainerFeatureID) {
                case 1 :
                    return eContainer.eInverseRemove(this, 14, SQLTableJoined.class, msgs);
                case 2 :
                    return eContainer.eInverseRemove(this, 15, SQLTableJoined.class, msgs);
                case 3 :
                    return eContainer.eInverseRemove(this, 23, SQLQuerySelect.class, msgs);
                case 6 :
                    return eContainer.eInverseRemove(this, 5, SQLUpdateStatement.class, msgs);
                case 7 :
                    return eContainer.eInverseRemove(this, 4, SQLDeleteStatement.class, msgs);
                case 8 :
                    return eContainer.eInverseRemove(this, 5, SQLInsertStatement.class, msgs);
            }
            return eDynamicBasicRemoveFromContainer(msgs);
        } else {
            return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0 :
                return getName();
            case 1 :
                return getJoinedRight();
            case 2 :
                return getJoinedLeft();
            case 3 :
                return getQuerySelect();
            case 4 :
                return getResultAllColumns();
            case 5 :
                return getCorrelationName();
            case 6 :
                return getUpdateStatement();
            case 7 :
                return getDeleteStatement();
            case 8 :
                return getInsertStatement();
            case 9 :
                return getColumns();
            case 10 :
                return getColumnExpressions();
            case 11 :
                return getJoinOperator();
            case 12 :
                return isParen() ? Boolean.TRUE : Boolean.FALSE;
            case 13 :
                return getJoinCondition();
            case 14 :
                return getRightTable();
            case 15 :
                return getLeftTable();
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
            case 0 :
                setName((String)newValue);
                return;
            case 1 :
                setJoinedRight((SQLTableJoined)newValue);
                return;
            case 2 :
                setJoinedLeft((SQLTableJoined)newValue);
                return;
            case 3 :
                setQuerySelect((SQLQuerySelect)newValue);
                return;
            case 4 :
                getResultAllColumns().clear();
                getResultAllColumns().addAll((Collection)newValue);
                return;
            case 5 :
                setCorrelationName((String)newValue);
                return;
            case 6 :
                setUpdateStatement((SQLUpdateStatement)newValue);
                return;
            case 7 :
                setDeleteStatement((SQLDeleteStatement)newValue);
                return;
            case 8 :
                setInsertStatement((SQLInsertStatement)newValue);
                return;
            case 9 :
                getColumns().clear();
                getColumns().addAll((Collection)newValue);
                return;
            case 10 :
                getColumnExpressions().clear();
                getColumnExpressions().addAll((Collection)newValue);
                return;
            case 11 :
                setJoinOperator((SQLTableJoinedOperator)newValue);
                return;
            case 12 :
                setParen(((Boolean)newValue).booleanValue());
                return;
            case 13 :
                setJoinCondition((SQLSearchCondition)newValue);
                return;
            case 14 :
                setRightTable((SQLTableReference)newValue);
                return;
            case 15 :
                setLeftTable((SQLTableReference)newValue);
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
            case 0 :
                setName(NAME_EDEFAULT);
                return;
            case 1 :
                setJoinedRight((SQLTableJoined)null);
                return;
            case 2 :
                setJoinedLeft((SQLTableJoined)null);
                return;
            case 3 :
                setQuerySelect((SQLQuerySelect)null);
                return;
            case 4 :
                getResultAllColumns().clear();
                return;
            case 5 :
                unsetCorrelationName();
                return;
            case 6 :
                setUpdateStatement((SQLUpdateStatement)null);
                return;
            case 7 :
                setDeleteStatement((SQLDeleteStatement)null);
                return;
            case 8 :
                setInsertStatement((SQLInsertStatement)null);
                return;
            case 9 :
                getColumns().clear();
                return;
            case 10 :
                getColumnExpressions().clear();
                return;
            case 11 :
                setJoinOperator(JOIN_OPERATOR_EDEFAULT);
                return;
            case 12 :
                setParen(PAREN_EDEFAULT);
                return;
            case 13 :
                setJoinCondition((SQLSearchCondition)null);
                return;
            case 14 :
                setRightTable((SQLTableReference)null);
                return;
            case 15 :
                setLeftTable((SQLTableReference)null);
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
            case 0 :
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 1 :
                return getJoinedRight() != null;
            case 2 :
                return getJoinedLeft() != null;
            case 3 :
                return getQuerySelect() != null;
            case 4 :
                return resultAllColumns != null && !resultAllColumns.isEmpty();
            case 5 :
                return isSetCorrelationName();
            case 6 :
                return getUpdateStatement() != null;
            case 7 :
                return getDeleteStatement() != null;
            case 8 :
                return getInsertStatement() != null;
            case 9 :
                return columns != null && !columns.isEmpty();
            case 10 :
                return columnExpressions != null && !columnExpressions.isEmpty();
            case 11 :
                return joinOperator != JOIN_OPERATOR_EDEFAULT;
            case 12 :
                return paren != PAREN_EDEFAULT;
            case 13 :
                return joinCondition != null;
            case 14 :
                return rightTable != null;
            case 15 :
                return leftTable != null;
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (joinOperator: ");
        result.append(joinOperator);
        result.append(", paren: ");
        result.append(paren);
        result.append(')');
        return result.toString();
    }

} //SQLTableJoinedImpl
