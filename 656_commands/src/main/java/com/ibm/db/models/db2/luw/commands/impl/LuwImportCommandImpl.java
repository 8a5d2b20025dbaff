package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwImportCommand;
import com.ibm.db.models.db2.luw.commands.LuwImportInsertColumns;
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
 * An implementation of the model object '<em><b>LuwImportCommand</b></em>'.
 * @generated
 */
public class LuwImportCommandImpl extends LuwCommandImpl implements LuwImportCommand {
	protected EList insertColumns;

	/**
	 * @generated
	 */
	public LuwImportCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_IMPORT_COMMAND;
	}

	public EList getInsertColumns() {
		if (insertColumns == null) {
			insertColumns = new EObjectContainmentEList<LuwImportInsertColumns>(LuwImportInsertColumns.class, this, CommandsPackage.LUW_IMPORT_COMMAND__INSERT_COLUMNS);
		}
		return insertColumns;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommandsPackage.LUW_IMPORT_COMMAND__INSERT_COLUMNS:
				return ((InternalEList<?>)getInsertColumns()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommandsPackage.LUW_IMPORT_COMMAND__INSERT_COLUMNS:
				return getInsertColumns();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommandsPackage.LUW_IMPORT_COMMAND__INSERT_COLUMNS:
				getInsertColumns().clear();
				getInsertColumns().addAll((Collection<? extends LuwImportInsertColumns>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_IMPORT_COMMAND__INSERT_COLUMNS:
				getInsertColumns().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_IMPORT_COMMAND__INSERT_COLUMNS:
				return insertColumns != null && !insertColumns.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LuwImportCommandImpl
