package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedContainerTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWDatabaseManagedTablespaceContainer</b></em>'.
 * @generated
 */
public class LUWDatabaseManagedTablespaceContainerImpl extends EObjectImpl implements LUWDatabaseManagedTablespaceContainer {
	protected static final LUWDatabaseManagedContainerTypeEnum TYPE_EDEFAULT = LUWDatabaseManagedContainerTypeEnum.FILE;

	protected LUWDatabaseManagedContainerTypeEnum type = TYPE_EDEFAULT;

	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	protected static final int SIZE_NUMBER_OF_PAGES_EDEFAULT = 0;

	protected int sizeNumberOfPages = SIZE_NUMBER_OF_PAGES_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWDatabaseManagedTablespaceContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER;
	}

	public LUWDatabaseManagedContainerTypeEnum getType() {
		return type;
	}

	public void setType(LUWDatabaseManagedContainerTypeEnum newType) {
		LUWDatabaseManagedContainerTypeEnum oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__TYPE, oldType, type));
	}

	public String getPath() {
		return path;
	}

	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__PATH, oldPath, path));
	}

	public int getSizeNumberOfPages() {
		return sizeNumberOfPages;
	}

	public void setSizeNumberOfPages(int newSizeNumberOfPages) {
		int oldSizeNumberOfPages = sizeNumberOfPages;
		sizeNumberOfPages = newSizeNumberOfPages;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__SIZE_NUMBER_OF_PAGES, oldSizeNumberOfPages, sizeNumberOfPages));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__TYPE:
				return getType();
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__PATH:
				return getPath();
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__SIZE_NUMBER_OF_PAGES:
				return getSizeNumberOfPages();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__TYPE:
				setType((LUWDatabaseManagedContainerTypeEnum)newValue);
				return;
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__PATH:
				setPath((String)newValue);
				return;
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__SIZE_NUMBER_OF_PAGES:
				setSizeNumberOfPages((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__SIZE_NUMBER_OF_PAGES:
				setSizeNumberOfPages(SIZE_NUMBER_OF_PAGES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__TYPE:
				return type != TYPE_EDEFAULT;
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER__SIZE_NUMBER_OF_PAGES:
				return sizeNumberOfPages != SIZE_NUMBER_OF_PAGES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", path: ");
		result.append(path);
		result.append(", sizeNumberOfPages: ");
		result.append(sizeNumberOfPages);
		result.append(')');
		return result.toString();
	}

} //LUWDatabaseManagedTablespaceContainerImpl
