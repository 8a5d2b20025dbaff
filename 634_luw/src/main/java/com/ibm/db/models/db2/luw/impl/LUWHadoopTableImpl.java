package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWHadoopColumn;
import com.ibm.db.models.db2.luw.LUWHadoopFileFormat;
import com.ibm.db.models.db2.luw.LUWHadoopRowFormat;
import com.ibm.db.models.db2.luw.LUWHadoopStorageHandler;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWPackage;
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
 * An implementation of the model object '<em><b>LUWHadoopTable</b></em>'.
 * @generated
 */
public class LUWHadoopTableImpl extends LUWBaseHadoopTableImpl implements LUWHadoopTable {
	protected EList partitionColumns;

	protected LUWHadoopStorageHandler storageHandler;

	protected LUWHadoopFileFormat fileFormat;

	protected LUWHadoopRowFormat rowFormat;

	/**
	 * @generated
	 */
	public LUWHadoopTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_HADOOP_TABLE;
	}

	public EList getPartitionColumns() {
		if (partitionColumns == null) {
			partitionColumns = new EObjectContainmentEList<LUWHadoopColumn>(LUWHadoopColumn.class, this, LUWPackage.LUW_HADOOP_TABLE__PARTITION_COLUMNS);
		}
		return partitionColumns;
	}

	public LUWHadoopStorageHandler getStorageHandler() {
		return storageHandler;
	}

	public NotificationChain basicSetStorageHandler(LUWHadoopStorageHandler newStorageHandler, NotificationChain msgs) {
		LUWHadoopStorageHandler oldStorageHandler = storageHandler;
		storageHandler = newStorageHandler;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_TABLE__STORAGE_HANDLER, oldStorageHandler, newStorageHandler);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setStorageHandler(LUWHadoopStorageHandler newStorageHandler) {
		if (newStorageHandler != storageHandler) {
			NotificationChain msgs = null;
			if (storageHandler != null)
				msgs = ((InternalEObject)storageHandler).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWPackage.LUW_HADOOP_TABLE__STORAGE_HANDLER, null, msgs);
			if (newStorageHandler != null)
				msgs = ((InternalEObject)newStorageHandler).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWPackage.LUW_HADOOP_TABLE__STORAGE_HANDLER, null, msgs);
			msgs = basicSetStorageHandler(newStorageHandler, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_TABLE__STORAGE_HANDLER, newStorageHandler, newStorageHandler));
	}

	public LUWHadoopFileFormat getFileFormat() {
		return fileFormat;
	}

	public NotificationChain basicSetFileFormat(LUWHadoopFileFormat newFileFormat, NotificationChain msgs) {
		LUWHadoopFileFormat oldFileFormat = fileFormat;
		fileFormat = newFileFormat;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_TABLE__FILE_FORMAT, oldFileFormat, newFileFormat);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFileFormat(LUWHadoopFileFormat newFileFormat) {
		if (newFileFormat != fileFormat) {
			NotificationChain msgs = null;
			if (fileFormat != null)
				msgs = ((InternalEObject)fileFormat).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWPackage.LUW_HADOOP_TABLE__FILE_FORMAT, null, msgs);
			if (newFileFormat != null)
				msgs = ((InternalEObject)newFileFormat).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWPackage.LUW_HADOOP_TABLE__FILE_FORMAT, null, msgs);
			msgs = basicSetFileFormat(newFileFormat, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_TABLE__FILE_FORMAT, newFileFormat, newFileFormat));
	}

	public LUWHadoopRowFormat getRowFormat() {
		return rowFormat;
	}

	public NotificationChain basicSetRowFormat(LUWHadoopRowFormat newRowFormat, NotificationChain msgs) {
		LUWHadoopRowFormat oldRowFormat = rowFormat;
		rowFormat = newRowFormat;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_TABLE__ROW_FORMAT, oldRowFormat, newRowFormat);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRowFormat(LUWHadoopRowFormat newRowFormat) {
		if (newRowFormat != rowFormat) {
			NotificationChain msgs = null;
			if (rowFormat != null)
				msgs = ((InternalEObject)rowFormat).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWPackage.LUW_HADOOP_TABLE__ROW_FORMAT, null, msgs);
			if (newRowFormat != null)
				msgs = ((InternalEObject)newRowFormat).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWPackage.LUW_HADOOP_TABLE__ROW_FORMAT, null, msgs);
			msgs = basicSetRowFormat(newRowFormat, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_TABLE__ROW_FORMAT, newRowFormat, newRowFormat));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_TABLE__PARTITION_COLUMNS:
				return ((InternalEList<?>)getPartitionColumns()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_HADOOP_TABLE__STORAGE_HANDLER:
				return basicSetStorageHandler(null, msgs);
			case LUWPackage.LUW_HADOOP_TABLE__FILE_FORMAT:
				return basicSetFileFormat(null, msgs);
			case LUWPackage.LUW_HADOOP_TABLE__ROW_FORMAT:
				return basicSetRowFormat(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_TABLE__PARTITION_COLUMNS:
				return getPartitionColumns();
			case LUWPackage.LUW_HADOOP_TABLE__STORAGE_HANDLER:
				return getStorageHandler();
			case LUWPackage.LUW_HADOOP_TABLE__FILE_FORMAT:
				return getFileFormat();
			case LUWPackage.LUW_HADOOP_TABLE__ROW_FORMAT:
				return getRowFormat();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_TABLE__PARTITION_COLUMNS:
				getPartitionColumns().clear();
				getPartitionColumns().addAll((Collection<? extends LUWHadoopColumn>)newValue);
				return;
			case LUWPackage.LUW_HADOOP_TABLE__STORAGE_HANDLER:
				setStorageHandler((LUWHadoopStorageHandler)newValue);
				return;
			case LUWPackage.LUW_HADOOP_TABLE__FILE_FORMAT:
				setFileFormat((LUWHadoopFileFormat)newValue);
				return;
			case LUWPackage.LUW_HADOOP_TABLE__ROW_FORMAT:
				setRowFormat((LUWHadoopRowFormat)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_TABLE__PARTITION_COLUMNS:
				getPartitionColumns().clear();
				return;
			case LUWPackage.LUW_HADOOP_TABLE__STORAGE_HANDLER:
				setStorageHandler((LUWHadoopStorageHandler)null);
				return;
			case LUWPackage.LUW_HADOOP_TABLE__FILE_FORMAT:
				setFileFormat((LUWHadoopFileFormat)null);
				return;
			case LUWPackage.LUW_HADOOP_TABLE__ROW_FORMAT:
				setRowFormat((LUWHadoopRowFormat)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_TABLE__PARTITION_COLUMNS:
				return partitionColumns != null && !partitionColumns.isEmpty();
			case LUWPackage.LUW_HADOOP_TABLE__STORAGE_HANDLER:
				return storageHandler != null;
			case LUWPackage.LUW_HADOOP_TABLE__FILE_FORMAT:
				return fileFormat != null;
			case LUWPackage.LUW_HADOOP_TABLE__ROW_FORMAT:
				return rowFormat != null;
		}
		return super.eIsSet(featureID);
	}

} //LUWHadoopTableImpl
