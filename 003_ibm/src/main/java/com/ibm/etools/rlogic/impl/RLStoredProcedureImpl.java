// Stand-in for com.ibm.etools.rlogic.impl.RLStoredProcedureImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rlogic.RLDeploySupport;
import com.ibm.etools.rlogic.RLStoredProcedure;
import com.ibm.etools.rlogic.RLogicPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RLStoredProcedure</b></em>'.
 * @generated
 */
public class RLStoredProcedureImpl extends RLRoutineImpl implements RLStoredProcedure {
	protected static final int RESULT_SETS_EDEFAULT = 0;

	protected int resultSets = RESULT_SETS_EDEFAULT;

	protected static final boolean OLD_SAVEPOINT_EDEFAULT = false;

	protected boolean oldSavepoint = OLD_SAVEPOINT_EDEFAULT;

	protected static final String JAR_SCHEMA_EDEFAULT = null;

	protected String jarSchema = JAR_SCHEMA_EDEFAULT;

	protected static final String METHOD_NAME_EDEFAULT = null;

	protected String methodName = METHOD_NAME_EDEFAULT;

	protected EList supportFile;

	protected static final boolean MODEL_RESULT_SETS_EDEFAULT = false;

	protected boolean modelResultSets = MODEL_RESULT_SETS_EDEFAULT;

	protected static final boolean NULL_INPUT_EDEFAULT = false;

	protected boolean nullInput = NULL_INPUT_EDEFAULT;

	/**
	 * @generated
	 */
	public RLStoredProcedureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RL_STORED_PROCEDURE;
	}

	public int getResultSets() {
		return resultSets;
	}

	public void setResultSets(int newResultSets) {
		int oldResultSets = resultSets;
		resultSets = newResultSets;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_STORED_PROCEDURE__RESULT_SETS, oldResultSets, resultSets));
	}

	public boolean isOldSavepoint() {
		return oldSavepoint;
	}

	public void setOldSavepoint(boolean newOldSavepoint) {
		boolean oldOldSavepoint = oldSavepoint;
		oldSavepoint = newOldSavepoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_STORED_PROCEDURE__OLD_SAVEPOINT, oldOldSavepoint, oldSavepoint));
	}

	public String getJarSchema() {
		return jarSchema;
	}

	public void setJarSchema(String newJarSchema) {
		String oldJarSchema = jarSchema;
		jarSchema = newJarSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_STORED_PROCEDURE__JAR_SCHEMA, oldJarSchema, jarSchema));
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String newMethodName) {
		String oldMethodName = methodName;
		methodName = newMethodName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_STORED_PROCEDURE__METHOD_NAME, oldMethodName, methodName));
	}

	public EList getSupportFile() {
		if (supportFile == null) {
			supportFile = new EObjectContainmentEList<RLDeploySupport>(RLDeploySupport.class, this, RLogicPackage.RL_STORED_PROCEDURE__SUPPORT_FILE);
		}
		return supportFile;
	}

	public boolean isModelResultSets() {
		return modelResultSets;
	}

	public void setModelResultSets(boolean newModelResultSets) {
		boolean oldModelResultSets = modelResultSets;
		modelResultSets = newModelResultSets;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_STORED_PROCEDURE__MODEL_RESULT_SETS, oldModelResultSets, modelResultSets));
	}

	public boolean isNullInput() {
		return nullInput;
	}

	public void setNullInput(boolean newNullInput) {
		boolean oldNullInput = nullInput;
		nullInput = newNullInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_STORED_PROCEDURE__NULL_INPUT, oldNullInput, nullInput));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_STORED_PROCEDURE__SUPPORT_FILE:
				return ((InternalEList<?>)getSupportFile()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RL_STORED_PROCEDURE__RESULT_SETS:
				return getResultSets();
			case RLogicPackage.RL_STORED_PROCEDURE__OLD_SAVEPOINT:
				return isOldSavepoint();
			case RLogicPackage.RL_STORED_PROCEDURE__JAR_SCHEMA:
				return getJarSchema();
			case RLogicPackage.RL_STORED_PROCEDURE__METHOD_NAME:
				return getMethodName();
			case RLogicPackage.RL_STORED_PROCEDURE__SUPPORT_FILE:
				return getSupportFile();
			case RLogicPackage.RL_STORED_PROCEDURE__MODEL_RESULT_SETS:
				return isModelResultSets();
			case RLogicPackage.RL_STORED_PROCEDURE__NULL_INPUT:
				return isNullInput();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RL_STORED_PROCEDURE__RESULT_SETS:
				setResultSets((Integer)newValue);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__OLD_SAVEPOINT:
				setOldSavepoint((Boolean)newValue);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__JAR_SCHEMA:
				setJarSchema((String)newValue);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__METHOD_NAME:
				setMethodName((String)newValue);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__SUPPORT_FILE:
				getSupportFile().clear();
				getSupportFile().addAll((Collection<? extends RLDeploySupport>)newValue);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__MODEL_RESULT_SETS:
				setModelResultSets((Boolean)newValue);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__NULL_INPUT:
				setNullInput((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_STORED_PROCEDURE__RESULT_SETS:
				setResultSets(RESULT_SETS_EDEFAULT);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__OLD_SAVEPOINT:
				setOldSavepoint(OLD_SAVEPOINT_EDEFAULT);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__JAR_SCHEMA:
				setJarSchema(JAR_SCHEMA_EDEFAULT);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__METHOD_NAME:
				setMethodName(METHOD_NAME_EDEFAULT);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__SUPPORT_FILE:
				getSupportFile().clear();
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__MODEL_RESULT_SETS:
				setModelResultSets(MODEL_RESULT_SETS_EDEFAULT);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__NULL_INPUT:
				setNullInput(NULL_INPUT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_STORED_PROCEDURE__RESULT_SETS:
				return resultSets != RESULT_SETS_EDEFAULT;
			case RLogicPackage.RL_STORED_PROCEDURE__OLD_SAVEPOINT:
				return oldSavepoint != OLD_SAVEPOINT_EDEFAULT;
			case RLogicPackage.RL_STORED_PROCEDURE__JAR_SCHEMA:
				return JAR_SCHEMA_EDEFAULT == null ? jarSchema != null : !JAR_SCHEMA_EDEFAULT.equals(jarSchema);
			case RLogicPackage.RL_STORED_PROCEDURE__METHOD_NAME:
				return METHOD_NAME_EDEFAULT == null ? methodName != null : !METHOD_NAME_EDEFAULT.equals(methodName);
			case RLogicPackage.RL_STORED_PROCEDURE__SUPPORT_FILE:
				return supportFile != null && !supportFile.isEmpty();
			case RLogicPackage.RL_STORED_PROCEDURE__MODEL_RESULT_SETS:
				return modelResultSets != MODEL_RESULT_SETS_EDEFAULT;
			case RLogicPackage.RL_STORED_PROCEDURE__NULL_INPUT:
				return nullInput != NULL_INPUT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (resultSets: ");
		result.append(resultSets);
		result.append(", oldSavepoint: ");
		result.append(oldSavepoint);
		result.append(", jarSchema: ");
		result.append(jarSchema);
		result.append(", methodName: ");
		result.append(methodName);
		result.append(", modelResultSets: ");
		result.append(modelResultSets);
		result.append(", nullInput: ");
		result.append(nullInput);
		result.append(')');
		return result.toString();
	}

} //RLStoredProcedureImpl
