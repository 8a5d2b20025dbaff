package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWHadoopFileFormat;
import com.ibm.db.models.db2.luw.LUWHadoopFileFormatType;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWHadoopFileFormat</b></em>'.
 * @generated
 */
public class LUWHadoopFileFormatImpl extends EObjectImpl implements LUWHadoopFileFormat {
	protected static final LUWHadoopFileFormatType TYPE_EDEFAULT = LUWHadoopFileFormatType.TEXTFILE_LITERAL;

	protected LUWHadoopFileFormatType type = TYPE_EDEFAULT;

	protected static final String INPUT_FORMAT_CLASS_NAME_EDEFAULT = null;

	protected String inputFormatClassName = INPUT_FORMAT_CLASS_NAME_EDEFAULT;

	protected static final String OUTPUT_FORMAT_CLASS_NAME_EDEFAULT = null;

	protected String outputFormatClassName = OUTPUT_FORMAT_CLASS_NAME_EDEFAULT;

	protected static final String INPUT_DRIVER_CLASS_NAME_EDEFAULT = null;

	protected String inputDriverClassName = INPUT_DRIVER_CLASS_NAME_EDEFAULT;

	protected static final String OUTPUT_DRIVER_CLASS_NAME_EDEFAULT = null;

	protected String outputDriverClassName = OUTPUT_DRIVER_CLASS_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWHadoopFileFormatImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_HADOOP_FILE_FORMAT;
	}

	public LUWHadoopFileFormatType getType() {
		return type;
	}

	public void setType(LUWHadoopFileFormatType newType) {
		LUWHadoopFileFormatType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_FILE_FORMAT__TYPE, oldType, type));
	}

	public String getInputFormatClassName() {
		return inputFormatClassName;
	}

	public void setInputFormatClassName(String newInputFormatClassName) {
		String oldInputFormatClassName = inputFormatClassName;
		inputFormatClassName = newInputFormatClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_FILE_FORMAT__INPUT_FORMAT_CLASS_NAME, oldInputFormatClassName, inputFormatClassName));
	}

	public String getOutputFormatClassName() {
		return outputFormatClassName;
	}

	public void setOutputFormatClassName(String newOutputFormatClassName) {
		String oldOutputFormatClassName = outputFormatClassName;
		outputFormatClassName = newOutputFormatClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_FILE_FORMAT__OUTPUT_FORMAT_CLASS_NAME, oldOutputFormatClassName, outputFormatClassName));
	}

	public String getInputDriverClassName() {
		return inputDriverClassName;
	}

	public void setInputDriverClassName(String newInputDriverClassName) {
		String oldInputDriverClassName = inputDriverClassName;
		inputDriverClassName = newInputDriverClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_FILE_FORMAT__INPUT_DRIVER_CLASS_NAME, oldInputDriverClassName, inputDriverClassName));
	}

	public String getOutputDriverClassName() {
		return outputDriverClassName;
	}

	public void setOutputDriverClassName(String newOutputDriverClassName) {
		String oldOutputDriverClassName = outputDriverClassName;
		outputDriverClassName = newOutputDriverClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_FILE_FORMAT__OUTPUT_DRIVER_CLASS_NAME, oldOutputDriverClassName, outputDriverClassName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__TYPE:
				return getType();
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__INPUT_FORMAT_CLASS_NAME:
				return getInputFormatClassName();
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__OUTPUT_FORMAT_CLASS_NAME:
				return getOutputFormatClassName();
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__INPUT_DRIVER_CLASS_NAME:
				return getInputDriverClassName();
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__OUTPUT_DRIVER_CLASS_NAME:
				return getOutputDriverClassName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__TYPE:
				setType((LUWHadoopFileFormatType)newValue);
				return;
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__INPUT_FORMAT_CLASS_NAME:
				setInputFormatClassName((String)newValue);
				return;
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__OUTPUT_FORMAT_CLASS_NAME:
				setOutputFormatClassName((String)newValue);
				return;
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__INPUT_DRIVER_CLASS_NAME:
				setInputDriverClassName((String)newValue);
				return;
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__OUTPUT_DRIVER_CLASS_NAME:
				setOutputDriverClassName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__INPUT_FORMAT_CLASS_NAME:
				setInputFormatClassName(INPUT_FORMAT_CLASS_NAME_EDEFAULT);
				return;
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__OUTPUT_FORMAT_CLASS_NAME:
				setOutputFormatClassName(OUTPUT_FORMAT_CLASS_NAME_EDEFAULT);
				return;
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__INPUT_DRIVER_CLASS_NAME:
				setInputDriverClassName(INPUT_DRIVER_CLASS_NAME_EDEFAULT);
				return;
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__OUTPUT_DRIVER_CLASS_NAME:
				setOutputDriverClassName(OUTPUT_DRIVER_CLASS_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__TYPE:
				return type != TYPE_EDEFAULT;
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__INPUT_FORMAT_CLASS_NAME:
				return INPUT_FORMAT_CLASS_NAME_EDEFAULT == null ? inputFormatClassName != null : !INPUT_FORMAT_CLASS_NAME_EDEFAULT.equals(inputFormatClassName);
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__OUTPUT_FORMAT_CLASS_NAME:
				return OUTPUT_FORMAT_CLASS_NAME_EDEFAULT == null ? outputFormatClassName != null : !OUTPUT_FORMAT_CLASS_NAME_EDEFAULT.equals(outputFormatClassName);
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__INPUT_DRIVER_CLASS_NAME:
				return INPUT_DRIVER_CLASS_NAME_EDEFAULT == null ? inputDriverClassName != null : !INPUT_DRIVER_CLASS_NAME_EDEFAULT.equals(inputDriverClassName);
			case LUWPackage.LUW_HADOOP_FILE_FORMAT__OUTPUT_DRIVER_CLASS_NAME:
				return OUTPUT_DRIVER_CLASS_NAME_EDEFAULT == null ? outputDriverClassName != null : !OUTPUT_DRIVER_CLASS_NAME_EDEFAULT.equals(outputDriverClassName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", inputFormatClassName: ");
		result.append(inputFormatClassName);
		result.append(", outputFormatClassName: ");
		result.append(outputFormatClassName);
		result.append(", inputDriverClassName: ");
		result.append(inputDriverClassName);
		result.append(", outputDriverClassName: ");
		result.append(outputDriverClassName);
		result.append(')');
		return result.toString();
	}

} //LUWHadoopFileFormatImpl
