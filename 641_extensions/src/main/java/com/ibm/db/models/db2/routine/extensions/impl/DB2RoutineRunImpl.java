package com.ibm.db.models.db2.routine.extensions.impl;

import com.ibm.db.models.db2.impl.DB2RoutineExtensionImpl;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExecution;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsPackage;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2RoutineRun</b></em>'.
 * @generated
 */
public class DB2RoutineRunImpl extends DB2RoutineExtensionImpl implements DB2RoutineRun {
	protected EList preExecution;

	protected EList postExecution;

	protected static final boolean AUTO_COMMIT_EDEFAULT = false;

	protected boolean autoCommit = AUTO_COMMIT_EDEFAULT;

	protected static final boolean ENABLE_PRE_EDEFAULT = false;

	protected boolean enablePre = ENABLE_PRE_EDEFAULT;

	protected static final boolean ENABLE_POST_EDEFAULT = false;

	protected boolean enablePost = ENABLE_POST_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2RoutineRunImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2RoutineExtensionsPackage.Literals.DB2_ROUTINE_RUN;
	}

	public EList getPreExecution() {
		if (preExecution == null) {
			preExecution = new EObjectContainmentWithInverseEList<DB2RoutineExecution>(DB2RoutineExecution.class, this, DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__PRE_EXECUTION, DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN);
		}
		return preExecution;
	}

	public EList getPostExecution() {
		if (postExecution == null) {
			postExecution = new EObjectContainmentWithInverseEList<DB2RoutineExecution>(DB2RoutineExecution.class, this, DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__POST_EXECUTION, DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN);
		}
		return postExecution;
	}

	public boolean isAutoCommit() {
		return autoCommit;
	}

	public void setAutoCommit(boolean newAutoCommit) {
		boolean oldAutoCommit = autoCommit;
		autoCommit = newAutoCommit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__AUTO_COMMIT, oldAutoCommit, autoCommit));
	}

	public boolean isEnablePre() {
		return enablePre;
	}

	public void setEnablePre(boolean newEnablePre) {
		boolean oldEnablePre = enablePre;
		enablePre = newEnablePre;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_PRE, oldEnablePre, enablePre));
	}

	public boolean isEnablePost() {
		return enablePost;
	}

	public void setEnablePost(boolean newEnablePost) {
		boolean oldEnablePost = enablePost;
		enablePost = newEnablePost;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_POST, oldEnablePost, enablePost));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__PRE_EXECUTION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPreExecution()).basicAdd(otherEnd, msgs);
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__POST_EXECUTION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPostExecution()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__PRE_EXECUTION:
				return ((InternalEList<?>)getPreExecution()).basicRemove(otherEnd, msgs);
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__POST_EXECUTION:
				return ((InternalEList<?>)getPostExecution()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__PRE_EXECUTION:
				return getPreExecution();
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__POST_EXECUTION:
				return getPostExecution();
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__AUTO_COMMIT:
				return isAutoCommit();
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_PRE:
				return isEnablePre();
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_POST:
				return isEnablePost();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__PRE_EXECUTION:
				getPreExecution().clear();
				getPreExecution().addAll((Collection<? extends DB2RoutineExecution>)newValue);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__POST_EXECUTION:
				getPostExecution().clear();
				getPostExecution().addAll((Collection<? extends DB2RoutineExecution>)newValue);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__AUTO_COMMIT:
				setAutoCommit((Boolean)newValue);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_PRE:
				setEnablePre((Boolean)newValue);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_POST:
				setEnablePost((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__PRE_EXECUTION:
				getPreExecution().clear();
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__POST_EXECUTION:
				getPostExecution().clear();
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__AUTO_COMMIT:
				setAutoCommit(AUTO_COMMIT_EDEFAULT);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_PRE:
				setEnablePre(ENABLE_PRE_EDEFAULT);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_POST:
				setEnablePost(ENABLE_POST_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__PRE_EXECUTION:
				return preExecution != null && !preExecution.isEmpty();
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__POST_EXECUTION:
				return postExecution != null && !postExecution.isEmpty();
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__AUTO_COMMIT:
				return autoCommit != AUTO_COMMIT_EDEFAULT;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_PRE:
				return enablePre != ENABLE_PRE_EDEFAULT;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_POST:
				return enablePost != ENABLE_POST_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (autoCommit: ");
		result.append(autoCommit);
		result.append(", enablePre: ");
		result.append(enablePre);
		result.append(", enablePost: ");
		result.append(enablePost);
		result.append(')');
		return result.toString();
	}

} //DB2RoutineRunImpl
