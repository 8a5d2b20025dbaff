package com.ibm.datatools.deployment.provider.routines.model.impl;

import com.ibm.datatools.deployment.manager.core.model.impl.IDeployArtifactImpl;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>IRoutine Artifact</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.deployment.provider.routines.model.impl.IRoutineArtifactImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link com.ibm.datatools.deployment.provider.routines.model.impl.IRoutineArtifactImpl#getLanguage
 * <em>Language</em>}</li>
 * <li>{@link com.ibm.datatools.deployment.provider.routines.model.impl.IRoutineArtifactImpl#getProjectName
 * <em>Project Name</em>}</li>
 * <li>{@link com.ibm.datatools.deployment.provider.routines.model.impl.IRoutineArtifactImpl#getServerDeployTimestamp
 * <em>Server Deploy Timestamp</em>}</li>
 * <li>{@link com.ibm.datatools.deployment.provider.routines.model.impl.IRoutineArtifactImpl#getLocalDeployTimestamp
 * <em>Local Deploy Timestamp</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class IRoutineArtifactImpl extends IDeployArtifactImpl
		implements
			IRoutineArtifact {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLanguage() <em>Language</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLanguage()
	 * @generated
	 * @ordered
	 */
	protected static final String LANGUAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLanguage() <em>Language</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLanguage()
	 * @generated
	 * @ordered
	 */
	protected String language = LANGUAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getProjectName() <em>Project Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProjectName()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProjectName() <em>Project Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProjectName()
	 * @generated
	 * @ordered
	 */
	protected String projectName = PROJECT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getServerDeployTimestamp()
	 * <em>Server Deploy Timestamp</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getServerDeployTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final String SERVER_DEPLOY_TIMESTAMP_EDEFAULT = "0000-00-00";

	/**
	 * The cached value of the '{@link #getServerDeployTimestamp()
	 * <em>Server Deploy Timestamp</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getServerDeployTimestamp()
	 * @generated
	 * @ordered
	 */
	protected String serverDeployTimestamp = SERVER_DEPLOY_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocalDeployTimestamp()
	 * <em>Local Deploy Timestamp</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getLocalDeployTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final String LOCAL_DEPLOY_TIMESTAMP_EDEFAULT = "0000-00-00";

	/**
	 * The cached value of the '{@link #getLocalDeployTimestamp()
	 * <em>Local Deploy Timestamp</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getLocalDeployTimestamp()
	 * @generated
	 * @ordered
	 */
	protected String localDeployTimestamp = LOCAL_DEPLOY_TIMESTAMP_EDEFAULT;

	protected IRoutineArtifactImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.IROUTINE_ARTIFACT;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.IROUTINE_ARTIFACT__NAME, oldName, name));
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String newLanguage) {
		String oldLanguage = language;
		language = newLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.IROUTINE_ARTIFACT__LANGUAGE, oldLanguage, language));
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String newProjectName) {
		String oldProjectName = projectName;
		projectName = newProjectName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.IROUTINE_ARTIFACT__PROJECT_NAME, oldProjectName,
					projectName));
	}

	public String getServerDeployTimestamp() {
		return serverDeployTimestamp;
	}

	public void setServerDeployTimestamp(String newServerDeployTimestamp) {
		String oldServerDeployTimestamp = serverDeployTimestamp;
		serverDeployTimestamp = newServerDeployTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.IROUTINE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP,
					oldServerDeployTimestamp, serverDeployTimestamp));
	}

	public String getLocalDeployTimestamp() {
		return localDeployTimestamp;
	}

	public void setLocalDeployTimestamp(String newLocalDeployTimestamp) {
		String oldLocalDeployTimestamp = localDeployTimestamp;
		localDeployTimestamp = newLocalDeployTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.IROUTINE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP,
					oldLocalDeployTimestamp, localDeployTimestamp));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.IROUTINE_ARTIFACT__NAME :
				return getName();
			case ModelPackage.IROUTINE_ARTIFACT__LANGUAGE :
				return getLanguage();
			case ModelPackage.IROUTINE_ARTIFACT__PROJECT_NAME :
				return getProjectName();
			case ModelPackage.IROUTINE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP :
				return getServerDeployTimestamp();
			case ModelPackage.IROUTINE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP :
				return getLocalDeployTimestamp();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.IROUTINE_ARTIFACT__NAME :
				setName((String) newValue);
				return;
			case ModelPackage.IROUTINE_ARTIFACT__LANGUAGE :
				setLanguage((String) newValue);
				return;
			case ModelPackage.IROUTINE_ARTIFACT__PROJECT_NAME :
				setProjectName((String) newValue);
				return;
			case ModelPackage.IROUTINE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP :
				setServerDeployTimestamp((String) newValue);
				return;
			case ModelPackage.IROUTINE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP :
				setLocalDeployTimestamp((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.IROUTINE_ARTIFACT__NAME :
				setName(NAME_EDEFAULT);
				return;
			case ModelPackage.IROUTINE_ARTIFACT__LANGUAGE :
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case ModelPackage.IROUTINE_ARTIFACT__PROJECT_NAME :
				setProjectName(PROJECT_NAME_EDEFAULT);
				return;
			case ModelPackage.IROUTINE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP :
				setServerDeployTimestamp(SERVER_DEPLOY_TIMESTAMP_EDEFAULT);
				return;
			case ModelPackage.IROUTINE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP :
				setLocalDeployTimestamp(LOCAL_DEPLOY_TIMESTAMP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.IROUTINE_ARTIFACT__NAME :
				return NAME_EDEFAULT == null
						? name != null
						: !NAME_EDEFAULT.equals(name);
			case ModelPackage.IROUTINE_ARTIFACT__LANGUAGE :
				return LANGUAGE_EDEFAULT == null
						? language != null
						: !LANGUAGE_EDEFAULT.equals(language);
			case ModelPackage.IROUTINE_ARTIFACT__PROJECT_NAME :
				return PROJECT_NAME_EDEFAULT == null
						? projectName != null
						: !PROJECT_NAME_EDEFAULT.equals(projectName);
			case ModelPackage.IROUTINE_ARTIFACT__SERVER_DEPLOY_TIMESTAMP :
				return SERVER_DEPLOY_TIMESTAMP_EDEFAULT == null
						? serverDeployTimestamp != null
						: !SERVER_DEPLOY_TIMESTAMP_EDEFAULT.equals(serverDeployTimestamp);
			case ModelPackage.IROUTINE_ARTIFACT__LOCAL_DEPLOY_TIMESTAMP :
				return LOCAL_DEPLOY_TIMESTAMP_EDEFAULT == null
						? localDeployTimestamp != null
						: !LOCAL_DEPLOY_TIMESTAMP_EDEFAULT.equals(localDeployTimestamp);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", language: ");
		result.append(language);
		result.append(", projectName: ");
		result.append(projectName);
		result.append(", serverDeployTimestamp: ");
		result.append(serverDeployTimestamp);
		result.append(", localDeployTimestamp: ");
		result.append(localDeployTimestamp);
		result.append(')');
		return result.toString();
	}

} // IRoutineArtifactImpl
