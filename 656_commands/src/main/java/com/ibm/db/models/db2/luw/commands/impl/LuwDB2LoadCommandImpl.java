package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParm;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParmNameEnum;
import com.ibm.db.models.db2.luw.commands.LuwImportInsertColumns;
import java.util.Collection;
import java.util.Iterator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LuwDB2LoadCommand</b></em>'.
 * @generated
 */
public class LuwDB2LoadCommandImpl extends LuwCommandImpl implements LuwDB2LoadCommand {
	protected LuwImportInsertColumns insertColumn;

	protected EList commandParms;

	/**
	 * @generated
	 */
	public LuwDB2LoadCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_DB2_LOAD_COMMAND;
	}

	public LuwImportInsertColumns getInsertColumn() {
		return insertColumn;
	}

	public NotificationChain basicSetInsertColumn(LuwImportInsertColumns newInsertColumn, NotificationChain msgs) {
		LuwImportInsertColumns oldInsertColumn = insertColumn;
		insertColumn = newInsertColumn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommandsPackage.LUW_DB2_LOAD_COMMAND__INSERT_COLUMN, oldInsertColumn, newInsertColumn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setInsertColumn(LuwImportInsertColumns newInsertColumn) {
		if (newInsertColumn != insertColumn) {
			NotificationChain msgs = null;
			if (insertColumn != null)
				msgs = ((InternalEObject)insertColumn).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommandsPackage.LUW_DB2_LOAD_COMMAND__INSERT_COLUMN, null, msgs);
			if (newInsertColumn != null)
				msgs = ((InternalEObject)newInsertColumn).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommandsPackage.LUW_DB2_LOAD_COMMAND__INSERT_COLUMN, null, msgs);
			msgs = basicSetInsertColumn(newInsertColumn, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommandsPackage.LUW_DB2_LOAD_COMMAND__INSERT_COLUMN, newInsertColumn, newInsertColumn));
	}

	public EList getCommandParms() {
		if (commandParms == null) {
			commandParms = new EObjectContainmentEList<LuwDB2LoadCommandParm>(LuwDB2LoadCommandParm.class, this, CommandsPackage.LUW_DB2_LOAD_COMMAND__COMMAND_PARMS);
		}
		return commandParms;
	}

	/**
	 * @generated NOT
	 */
	public LuwDB2LoadCommandParm getCommandParm(LuwDB2LoadCommandParmNameEnum parmName) {
		// The first of the command's parameters with that name, null when the command has none.
		for (Iterator it = getCommandParms().iterator(); it.hasNext();) {
			LuwDB2LoadCommandParm parm = (LuwDB2LoadCommandParm)it.next();
			if (parm.getParmName() == parmName) return parm;
		}
		return null;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommandsPackage.LUW_DB2_LOAD_COMMAND__INSERT_COLUMN:
				return basicSetInsertColumn(null, msgs);
			case CommandsPackage.LUW_DB2_LOAD_COMMAND__COMMAND_PARMS:
				return ((InternalEList<?>)getCommandParms()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommandsPackage.LUW_DB2_LOAD_COMMAND__INSERT_COLUMN:
				return getInsertColumn();
			case CommandsPackage.LUW_DB2_LOAD_COMMAND__COMMAND_PARMS:
				return getCommandParms();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommandsPackage.LUW_DB2_LOAD_COMMAND__INSERT_COLUMN:
				setInsertColumn((LuwImportInsertColumns)newValue);
				return;
			case CommandsPackage.LUW_DB2_LOAD_COMMAND__COMMAND_PARMS:
				getCommandParms().clear();
				getCommandParms().addAll((Collection<? extends LuwDB2LoadCommandParm>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_DB2_LOAD_COMMAND__INSERT_COLUMN:
				setInsertColumn((LuwImportInsertColumns)null);
				return;
			case CommandsPackage.LUW_DB2_LOAD_COMMAND__COMMAND_PARMS:
				getCommandParms().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_DB2_LOAD_COMMAND__INSERT_COLUMN:
				return insertColumn != null;
			case CommandsPackage.LUW_DB2_LOAD_COMMAND__COMMAND_PARMS:
				return commandParms != null && !commandParms.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LuwDB2LoadCommandImpl
