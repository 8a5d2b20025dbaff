package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject;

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
 * Model object for a set-up-HADR command, holding primary and standby connection details,
 * synchronization and timing options, and contained copy settings. Feature IDs 4 to 22 are handled
 * here, and all others by LUWGenericCommandImpl.
 */
public class LUWSetupHADRCommandImpl extends LUWGenericCommandImpl implements LUWSetupHADRCommand
{
	/**
	 * The default value of the '{@link #getPrimaryDatabaseName() <em>Primary Database Name</em>}' attribute.
	 * @see #getPrimaryDatabaseName()
	 */
	protected static final String PRIMARY_DATABASE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrimaryDatabaseName() <em>Primary Database Name</em>}' attribute.
	 * @see #getPrimaryDatabaseName()
	 */
	protected String primaryDatabaseName = PRIMARY_DATABASE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrimaryHostName() <em>Primary Host Name</em>}' attribute.
	 * @see #getPrimaryHostName()
	 */
	protected static final String PRIMARY_HOST_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getPrimaryHostName() <em>Primary Host Name</em>}' attribute.
	 * @see #getPrimaryHostName()
	 */
	protected String primaryHostName = PRIMARY_HOST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrimaryInstanceName() <em>Primary Instance Name</em>}' attribute.
	 * @see #getPrimaryInstanceName()
	 */
	protected static final String PRIMARY_INSTANCE_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getPrimaryInstanceName() <em>Primary Instance Name</em>}' attribute.
	 * @see #getPrimaryInstanceName()
	 */
	protected String primaryInstanceName = PRIMARY_INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrimaryHADRService() <em>Primary HADR Service</em>}' attribute.
	 * @see #getPrimaryHADRService()
	 */
	protected static final String PRIMARY_HADR_SERVICE_EDEFAULT = " ";

	/**
	 * The cached value of the '{@link #getPrimaryHADRService() <em>Primary HADR Service</em>}' attribute.
	 * @see #getPrimaryHADRService()
	 */
	protected String primaryHADRService = PRIMARY_HADR_SERVICE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyHostName() <em>Standby Host Name</em>}' attribute.
	 * @see #getStandbyHostName()
	 */
	protected static final String STANDBY_HOST_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getStandbyHostName() <em>Standby Host Name</em>}' attribute.
	 * @see #getStandbyHostName()
	 */
	protected String standbyHostName = STANDBY_HOST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyInstanceName() <em>Standby Instance Name</em>}' attribute.
	 * @see #getStandbyInstanceName()
	 */
	protected static final String STANDBY_INSTANCE_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getStandbyInstanceName() <em>Standby Instance Name</em>}' attribute.
	 * @see #getStandbyInstanceName()
	 */
	protected String standbyInstanceName = STANDBY_INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyHADRService() <em>Standby HADR Service</em>}' attribute.
	 * @see #getStandbyHADRService()
	 */
	protected static final String STANDBY_HADR_SERVICE_EDEFAULT = " ";

	/**
	 * The cached value of the '{@link #getStandbyHADRService() <em>Standby HADR Service</em>}' attribute.
	 * @see #getStandbyHADRService()
	 */
	protected String standbyHADRService = STANDBY_HADR_SERVICE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSynchronizationMode() <em>Synchronization Mode</em>}' attribute.
	 * @see #getSynchronizationMode()
	 */
	protected static final LUWHADRSynchronizationMode SYNCHRONIZATION_MODE_EDEFAULT = LUWHADRSynchronizationMode.UNKNOWN;

	/**
	 * The cached value of the '{@link #getSynchronizationMode() <em>Synchronization Mode</em>}' attribute.
	 * @see #getSynchronizationMode()
	 */
	protected LUWHADRSynchronizationMode synchronizationMode = SYNCHRONIZATION_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeOut() <em>Time Out</em>}' attribute.
	 * @see #getTimeOut()
	 */
	protected static final long TIME_OUT_EDEFAULT = 120L;

	/**
	 * The cached value of the '{@link #getTimeOut() <em>Time Out</em>}' attribute.
	 * @see #getTimeOut()
	 */
	protected long timeOut = TIME_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isLogIndexBuild() <em>Log Index Build</em>}' attribute.
	 * @see #isLogIndexBuild()
	 */
	protected static final boolean LOG_INDEX_BUILD_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isLogIndexBuild() <em>Log Index Build</em>}' attribute.
	 * @see #isLogIndexBuild()
	 */
	protected boolean logIndexBuild = LOG_INDEX_BUILD_EDEFAULT;

	/**
	 * The default value of the '{@link #isIndexRec() <em>Index Rec</em>}' attribute.
	 * @see #isIndexRec()
	 */
	protected static final boolean INDEX_REC_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isIndexRec() <em>Index Rec</em>}' attribute.
	 * @see #isIndexRec()
	 */
	protected boolean indexRec = INDEX_REC_EDEFAULT;

	/**
	 * The cached value of the '{@link #getClientRerouteOptions() <em>Client Reroute Options</em>}' containment reference.
	 * @see #getClientRerouteOptions()
	 */
	protected LUWSetupHADRClientReroute clientRerouteOptions;

	/**
	 * The default value of the '{@link #isStartHADR() <em>Start HADR</em>}' attribute.
	 * @see #isStartHADR()
	 */
	protected static final boolean START_HADR_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isStartHADR() <em>Start HADR</em>}' attribute.
	 * @see #isStartHADR()
	 */
	protected boolean startHADR = START_HADR_EDEFAULT;

	/**
	 * The default value of the '{@link #isPeerWaitLimit() <em>Peer Wait Limit</em>}' attribute.
	 * @see #isPeerWaitLimit()
	 */
	protected static final boolean PEER_WAIT_LIMIT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPeerWaitLimit() <em>Peer Wait Limit</em>}' attribute.
	 * @see #isPeerWaitLimit()
	 */
	protected boolean peerWaitLimit = PEER_WAIT_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPeerWaitLimitValue() <em>Peer Wait Limit Value</em>}' attribute.
	 * @see #getPeerWaitLimitValue()
	 */
	protected static final long PEER_WAIT_LIMIT_VALUE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getPeerWaitLimitValue() <em>Peer Wait Limit Value</em>}' attribute.
	 * @see #getPeerWaitLimitValue()
	 */
	protected long peerWaitLimitValue = PEER_WAIT_LIMIT_VALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCopyOptions() <em>Copy Options</em>}' containment reference.
	 * @see #getCopyOptions()
	 */
	protected LUWLoadCopyOptions copyOptions;

	/**
	 * The cached value of the '{@link #getCopyObjects() <em>Copy Objects</em>}' containment reference list.
	 * @see #getCopyObjects()
	 */
	protected EList<LUWSetupHADRCopyObject> copyObjects;

	/**
	 * The default value of the '{@link #isOverwriteCopyObject() <em>Overwrite Copy Object</em>}' attribute.
	 * @see #isOverwriteCopyObject()
	 */
	protected static final boolean OVERWRITE_COPY_OBJECT_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isOverwriteCopyObject() <em>Overwrite Copy Object</em>}' attribute.
	 * @see #isOverwriteCopyObject()
	 */
	protected boolean overwriteCopyObject = OVERWRITE_COPY_OBJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #isCreateNewStandbyDatabase() <em>Create New Standby Database</em>}' attribute.
	 * @see #isCreateNewStandbyDatabase()
	 */
	protected static final boolean CREATE_NEW_STANDBY_DATABASE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCreateNewStandbyDatabase() <em>Create New Standby Database</em>}' attribute.
	 * @see #isCreateNewStandbyDatabase()
	 */
	protected boolean createNewStandbyDatabase = CREATE_NEW_STANDBY_DATABASE_EDEFAULT;

	/**
	 * Protected, so only subclasses and classes in this package can construct it directly.
	 */
	protected LUWSetupHADRCommandImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// The metaclass returned here is the one whose feature IDs the switch methods below rely
		// on.
		return LUWSetupHADRCommandPackage.Literals.LUW_SETUP_HADR_COMMAND;
	}

	public String getPrimaryDatabaseName()
	{
		return primaryDatabaseName;
	}

	public void setPrimaryDatabaseName(String newPrimaryDatabaseName)
	{
		String oldPrimaryDatabaseName = primaryDatabaseName;
		primaryDatabaseName = newPrimaryDatabaseName;
		// Notifications are built only when eNotificationRequired is true, so setting a value with
		// no observers costs just the assignment.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPrimaryDatabaseName, primaryDatabaseName));
	}

	public String getPrimaryHostName()
	{
		return primaryHostName;
	}

	public void setPrimaryHostName(String newPrimaryHostName)
	{
		String oldPrimaryHostName = primaryHostName;
		primaryHostName = newPrimaryHostName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldPrimaryHostName, primaryHostName));
	}

	public String getPrimaryInstanceName()
	{
		return primaryInstanceName;
	}

	public void setPrimaryInstanceName(String newPrimaryInstanceName)
	{
		String oldPrimaryInstanceName = primaryInstanceName;
		primaryInstanceName = newPrimaryInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPrimaryInstanceName, primaryInstanceName));
	}

	public boolean isLogIndexBuild()
	{
		return logIndexBuild;
	}

	public void setLogIndexBuild(boolean newLogIndexBuild)
	{
		boolean oldLogIndexBuild = logIndexBuild;
		logIndexBuild = newLogIndexBuild;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldLogIndexBuild, logIndexBuild));
	}

	public boolean isIndexRec()
	{
		return indexRec;
	}

	public void setIndexRec(boolean newIndexRec)
	{
		boolean oldIndexRec = indexRec;
		indexRec = newIndexRec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldIndexRec, indexRec));
	}

	public LUWHADRSynchronizationMode getSynchronizationMode()
	{
		return synchronizationMode;
	}

	public void setSynchronizationMode(LUWHADRSynchronizationMode newSynchronizationMode)
	{
		LUWHADRSynchronizationMode oldSynchronizationMode = synchronizationMode;
		// Null is stored as UNKNOWN, so the getter never returns null. Setting null also makes
		// eIsSet(11) report unset.
		synchronizationMode = newSynchronizationMode == null ? SYNCHRONIZATION_MODE_EDEFAULT : newSynchronizationMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSynchronizationMode, synchronizationMode));
	}

	public long getTimeOut()
	{
		return timeOut;
	}

	public void setTimeOut(long newTimeOut)
	{
		long oldTimeOut = timeOut;
		timeOut = newTimeOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTimeOut, timeOut));
	}

	public boolean isStartHADR()
	{
		return startHADR;
	}

	public void setStartHADR(boolean newStartHADR)
	{
		boolean oldStartHADR = startHADR;
		startHADR = newStartHADR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldStartHADR, startHADR));
	}

	public boolean isPeerWaitLimit()
	{
		return peerWaitLimit;
	}

	public void setPeerWaitLimit(boolean newPeerWaitLimit)
	{
		boolean oldPeerWaitLimit = peerWaitLimit;
		peerWaitLimit = newPeerWaitLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldPeerWaitLimit, peerWaitLimit));
	}

	public long getPeerWaitLimitValue()
	{
		return peerWaitLimitValue;
	}

	public void setPeerWaitLimitValue(long newPeerWaitLimitValue)
	{
		long oldPeerWaitLimitValue = peerWaitLimitValue;
		peerWaitLimitValue = newPeerWaitLimitValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldPeerWaitLimitValue, peerWaitLimitValue));
	}

	public LUWLoadCopyOptions getCopyOptions()
	{
		return copyOptions;
	}

	/**
	 * Assigns the field and queues a notification, but does not touch the child's container link.
	 * Callers must do the inverse add or remove themselves, as setCopyOptions and eInverseRemove
	 * do.
	 */
	public NotificationChain basicSetCopyOptions(LUWLoadCopyOptions newCopyOptions, NotificationChain msgs)
	{
		LUWLoadCopyOptions oldCopyOptions = copyOptions;
		copyOptions = newCopyOptions;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldCopyOptions, newCopyOptions);
			// With no chain passed in, this notification becomes the head of a new chain.
			// Otherwise it is appended and sending is left to the caller.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCopyOptions(LUWLoadCopyOptions newCopyOptions)
	{
		// Compared by identity, not equals. An equal but distinct options object still goes
		// through the full detach-and-attach path.
		if (newCopyOptions != copyOptions)
		{
			NotificationChain msgs = null;
			// The old child is detached before the new one is attached. The field is assigned only
			// after both. The negative offset from EOPPOSITE_FEATURE_BASE tells the child it is
			// held through feature 19, which has no opposite reference on its side.
			if (copyOptions != null)
				msgs = ((InternalEObject)copyOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			if (newCopyOptions != null)
				msgs = ((InternalEObject)newCopyOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			msgs = basicSetCopyOptions(newCopyOptions, msgs);
			// All notifications from the inverse calls and the field change are gathered in one
			// chain and sent once, after the field already holds the new value.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newCopyOptions, newCopyOptions));
	}

	public EList<LUWSetupHADRCopyObject> getCopyObjects()
	{
		if (copyObjects == null)
		{
			// Created on first access, so eIsSet can report this feature unset without allocating.
			// It is a containment list bound to feature 20: adding an object makes this command
			// its container. Calling eGet(20) also creates the list.
			copyObjects = new EObjectContainmentEList<LUWSetupHADRCopyObject>(LUWSetupHADRCopyObject.class, this, 20);
		}
		return copyObjects;
	}

	public boolean isOverwriteCopyObject()
	{
		return overwriteCopyObject;
	}

	public void setOverwriteCopyObject(boolean newOverwriteCopyObject)
	{
		boolean oldOverwriteCopyObject = overwriteCopyObject;
		overwriteCopyObject = newOverwriteCopyObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldOverwriteCopyObject, overwriteCopyObject));
	}

	public boolean isCreateNewStandbyDatabase()
	{
		return createNewStandbyDatabase;
	}

	public void setCreateNewStandbyDatabase(boolean newCreateNewStandbyDatabase)
	{
		boolean oldCreateNewStandbyDatabase = createNewStandbyDatabase;
		createNewStandbyDatabase = newCreateNewStandbyDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldCreateNewStandbyDatabase, createNewStandbyDatabase));
	}

	public String getPrimaryHADRService()
	{
		return primaryHADRService;
	}

	public void setPrimaryHADRService(String newPrimaryHADRService)
	{
		String oldPrimaryHADRService = primaryHADRService;
		primaryHADRService = newPrimaryHADRService;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPrimaryHADRService, primaryHADRService));
	}

	public String getStandbyHostName()
	{
		return standbyHostName;
	}

	public void setStandbyHostName(String newStandbyHostName)
	{
		String oldStandbyHostName = standbyHostName;
		standbyHostName = newStandbyHostName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldStandbyHostName, standbyHostName));
	}

	public String getStandbyInstanceName()
	{
		return standbyInstanceName;
	}

	public void setStandbyInstanceName(String newStandbyInstanceName)
	{
		String oldStandbyInstanceName = standbyInstanceName;
		standbyInstanceName = newStandbyInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldStandbyInstanceName, standbyInstanceName));
	}

	public String getStandbyHADRService()
	{
		return standbyHADRService;
	}

	public void setStandbyHADRService(String newStandbyHADRService)
	{
		String oldStandbyHADRService = standbyHADRService;
		standbyHADRService = newStandbyHADRService;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldStandbyHADRService, standbyHADRService));
	}

	public LUWSetupHADRClientReroute getClientRerouteOptions()
	{
		return clientRerouteOptions;
	}

	/**
	 * Same contract as basicSetCopyOptions, for feature 15. It changes only this side of the
	 * containment.
	 */
	public NotificationChain basicSetClientRerouteOptions(LUWSetupHADRClientReroute newClientRerouteOptions, NotificationChain msgs)
	{
		LUWSetupHADRClientReroute oldClientRerouteOptions = clientRerouteOptions;
		clientRerouteOptions = newClientRerouteOptions;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldClientRerouteOptions, newClientRerouteOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setClientRerouteOptions(LUWSetupHADRClientReroute newClientRerouteOptions)
	{
		// Mirrors setCopyOptions with feature 15: detach the old child, attach the new one, assign
		// the field, then send one chain.
		if (newClientRerouteOptions != clientRerouteOptions)
		{
			NotificationChain msgs = null;
			if (clientRerouteOptions != null)
				msgs = ((InternalEObject)clientRerouteOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
			if (newClientRerouteOptions != null)
				msgs = ((InternalEObject)newClientRerouteOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
			msgs = basicSetClientRerouteOptions(newClientRerouteOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newClientRerouteOptions, newClientRerouteOptions));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		// 15: client reroute options, 19: copy options, 20: copy objects
		switch (featureID)
		{
			case 15:
				// Called when a contained child leaves this command by another route. Only the
				// field is cleared here, without a second inverse call back to the child.
				return basicSetClientRerouteOptions(null, msgs);
			case 19:
				return basicSetCopyOptions(null, msgs);
			case 20:
				// Removes the departing child from the list without calling back into it.
				return ((InternalEList<?>)getCopyObjects()).basicRemove(otherEnd, msgs);
		}
		// Feature IDs outside 15, 19 and 20 belong to the superclass.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		// These IDs must match the ones passed to ENotificationImpl in each setter and used in
		// eSet, eUnset and eIsSet. IDs this class does not handle go to the superclass.
		switch (featureID)
		{
			case 4:
				return getPrimaryDatabaseName();
			case 5:
				return getPrimaryHostName();
			case 6:
				return getPrimaryInstanceName();
			case 7:
				return getPrimaryHADRService();
			case 8:
				return getStandbyHostName();
			case 9:
				return getStandbyInstanceName();
			case 10:
				return getStandbyHADRService();
			case 11:
				return getSynchronizationMode();
			case 12:
				// The long is autoboxed to Long, and the boolean getters below are boxed to
				// Boolean.
				return getTimeOut();
			case 13:
				return isLogIndexBuild();
			case 14:
				return isIndexRec();
			case 15:
				return getClientRerouteOptions();
			case 16:
				return isStartHADR();
			case 17:
				return isPeerWaitLimit();
			case 18:
				return getPeerWaitLimitValue();
			case 19:
				return getCopyOptions();
			case 20:
				return getCopyObjects();
			case 21:
				return isOverwriteCopyObject();
			case 22:
				return isCreateNewStandbyDatabase();
		}
		// Unknown IDs are delegated so inherited features keep working.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 4:
				setPrimaryDatabaseName((String)newValue);
				return;
			case 5:
				setPrimaryHostName((String)newValue);
				return;
			case 6:
				setPrimaryInstanceName((String)newValue);
				return;
			case 7:
				setPrimaryHADRService((String)newValue);
				return;
			case 8:
				setStandbyHostName((String)newValue);
				return;
			case 9:
				setStandbyInstanceName((String)newValue);
				return;
			case 10:
				setStandbyHADRService((String)newValue);
				return;
			case 11:
				setSynchronizationMode((LUWHADRSynchronizationMode)newValue);
				return;
			case 12:
				// Unboxing cast: a null newValue throws NullPointerException and a value of
				// another type throws ClassCastException. The same holds for every Long and
				// Boolean case below.
				setTimeOut((Long)newValue);
				return;
			case 13:
				setLogIndexBuild((Boolean)newValue);
				return;
			case 14:
				setIndexRec((Boolean)newValue);
				return;
			case 15:
				setClientRerouteOptions((LUWSetupHADRClientReroute)newValue);
				return;
			case 16:
				setStartHADR((Boolean)newValue);
				return;
			case 17:
				setPeerWaitLimit((Boolean)newValue);
				return;
			case 18:
				setPeerWaitLimitValue((Long)newValue);
				return;
			case 19:
				setCopyOptions((LUWLoadCopyOptions)newValue);
				return;
			case 20:
				// The list is cleared before the cast and addAll run. If newValue is not a
				// collection or is null, the call throws and the list is left empty.
				getCopyObjects().clear();
				getCopyObjects().addAll((Collection<? extends LUWSetupHADRCopyObject>)newValue);
				return;
			case 21:
				setOverwriteCopyObject((Boolean)newValue);
				return;
			case 22:
				setCreateNewStandbyDatabase((Boolean)newValue);
				return;
		}
		// Unknown IDs are delegated so inherited features can still be set reflectively.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 4:
				setPrimaryDatabaseName(PRIMARY_DATABASE_NAME_EDEFAULT);
				return;
			case 5:
				setPrimaryHostName(PRIMARY_HOST_NAME_EDEFAULT);
				return;
			case 6:
				setPrimaryInstanceName(PRIMARY_INSTANCE_NAME_EDEFAULT);
				return;
			case 7:
				setPrimaryHADRService(PRIMARY_HADR_SERVICE_EDEFAULT);
				return;
			case 8:
				setStandbyHostName(STANDBY_HOST_NAME_EDEFAULT);
				return;
			case 9:
				setStandbyInstanceName(STANDBY_INSTANCE_NAME_EDEFAULT);
				return;
			case 10:
				setStandbyHADRService(STANDBY_HADR_SERVICE_EDEFAULT);
				return;
			case 11:
				setSynchronizationMode(SYNCHRONIZATION_MODE_EDEFAULT);
				return;
			case 12:
				setTimeOut(TIME_OUT_EDEFAULT);
				return;
			case 13:
				setLogIndexBuild(LOG_INDEX_BUILD_EDEFAULT);
				return;
			case 14:
				setIndexRec(INDEX_REC_EDEFAULT);
				return;
			// Containment features are unset to null rather than to a default constant, which
			// detaches the current child through its setter.
			case 15:
				setClientRerouteOptions((LUWSetupHADRClientReroute)null);
				return;
			case 16:
				setStartHADR(START_HADR_EDEFAULT);
				return;
			case 17:
				setPeerWaitLimit(PEER_WAIT_LIMIT_EDEFAULT);
				return;
			case 18:
				setPeerWaitLimitValue(PEER_WAIT_LIMIT_VALUE_EDEFAULT);
				return;
			case 19:
				setCopyOptions((LUWLoadCopyOptions)null);
				return;
			case 20:
				// Unsetting leaves an empty list in place rather than null. eIsSet(20) treats that
				// as unset.
				getCopyObjects().clear();
				return;
			case 21:
				setOverwriteCopyObject(OVERWRITE_COPY_OBJECT_EDEFAULT);
				return;
			case 22:
				setCreateNewStandbyDatabase(CREATE_NEW_STANDBY_DATABASE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 4:
				// The default here is null, so any non-null name, even an empty one, counts as
				// set.
				return PRIMARY_DATABASE_NAME_EDEFAULT == null ? primaryDatabaseName != null : !PRIMARY_DATABASE_NAME_EDEFAULT.equals(primaryDatabaseName);
			case 5:
				// Compared with equals against the default, so null and every other string count
				// as set. Only an exact match with the default counts as unset.
				return PRIMARY_HOST_NAME_EDEFAULT == null ? primaryHostName != null : !PRIMARY_HOST_NAME_EDEFAULT.equals(primaryHostName);
			case 6:
				return PRIMARY_INSTANCE_NAME_EDEFAULT == null ? primaryInstanceName != null : !PRIMARY_INSTANCE_NAME_EDEFAULT.equals(primaryInstanceName);
			case 7:
				// The default is a single space, so an empty string counts as set here.
				return PRIMARY_HADR_SERVICE_EDEFAULT == null ? primaryHADRService != null : !PRIMARY_HADR_SERVICE_EDEFAULT.equals(primaryHADRService);
			case 8:
				return STANDBY_HOST_NAME_EDEFAULT == null ? standbyHostName != null : !STANDBY_HOST_NAME_EDEFAULT.equals(standbyHostName);
			case 9:
				return STANDBY_INSTANCE_NAME_EDEFAULT == null ? standbyInstanceName != null : !STANDBY_INSTANCE_NAME_EDEFAULT.equals(standbyInstanceName);
			case 10:
				return STANDBY_HADR_SERVICE_EDEFAULT == null ? standbyHADRService != null : !STANDBY_HADR_SERVICE_EDEFAULT.equals(standbyHADRService);
			case 11:
				return synchronizationMode != SYNCHRONIZATION_MODE_EDEFAULT;
			case 12:
				// Set means different from 120. Explicitly storing 120 reports unset, and 0 or any
				// other value reports set.
				return timeOut != TIME_OUT_EDEFAULT;
			case 13:
				// This default is true, so the flag counts as set only when it is false. The same
				// holds for indexRec, startHADR and overwriteCopyObject.
				return logIndexBuild != LOG_INDEX_BUILD_EDEFAULT;
			case 14:
				return indexRec != INDEX_REC_EDEFAULT;
			case 15:
				return clientRerouteOptions != null;
			case 16:
				return startHADR != START_HADR_EDEFAULT;
			case 17:
				return peerWaitLimit != PEER_WAIT_LIMIT_EDEFAULT;
			case 18:
				// The default is 0, so a stored 0 reads as unset even if peerWaitLimit is true.
				return peerWaitLimitValue != PEER_WAIT_LIMIT_VALUE_EDEFAULT;
			case 19:
				return copyOptions != null;
			case 20:
				// The null check is needed because the list is only created on first access.
				return copyObjects != null && !copyObjects.isEmpty();
			case 21:
				return overwriteCopyObject != OVERWRITE_COPY_OBJECT_EDEFAULT;
			case 22:
				return createNewStandbyDatabase != CREATE_NEW_STANDBY_DATABASE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy prints only the superclass form, so its unloaded attribute values are not shown.
		if (eIsProxy()) return super.toString();

		// Only plain attributes are listed. clientRerouteOptions, copyOptions and copyObjects are
		// left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (primaryDatabaseName: ");
		result.append(primaryDatabaseName);
		result.append(", primaryHostName: ");
		result.append(primaryHostName);
		result.append(", primaryInstanceName: ");
		result.append(primaryInstanceName);
		result.append(", primaryHADRService: ");
		result.append(primaryHADRService);
		result.append(", standbyHostName: ");
		result.append(standbyHostName);
		result.append(", standbyInstanceName: ");
		result.append(standbyInstanceName);
		result.append(", standbyHADRService: ");
		result.append(standbyHADRService);
		result.append(", synchronizationMode: ");
		result.append(synchronizationMode);
		result.append(", timeOut: ");
		result.append(timeOut);
		result.append(", logIndexBuild: ");
		result.append(logIndexBuild);
		result.append(", indexRec: ");
		result.append(indexRec);
		result.append(", startHADR: ");
		result.append(startHADR);
		result.append(", peerWaitLimit: ");
		result.append(peerWaitLimit);
		result.append(", peerWaitLimitValue: ");
		result.append(peerWaitLimitValue);
		result.append(", overwriteCopyObject: ");
		result.append(overwriteCopyObject);
		result.append(", createNewStandbyDatabase: ");
		result.append(createNewStandbyDatabase);
		result.append(')');
		return result.toString();
	}

}
