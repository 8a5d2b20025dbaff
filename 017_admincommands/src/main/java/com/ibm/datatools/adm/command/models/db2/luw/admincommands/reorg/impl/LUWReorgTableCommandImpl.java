package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgDictionaryActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW Reorg Table 
 * Command</b></em>'.
 * <!-- begin-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>
 *   {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgTableCommandImpl#getIndex 
 *   <em>Index</em>}
 *   </li>
 *   <li>
 *   {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgTableCommandImpl#getMethodType 
 *   <em>Method Type</em>}
 *   </li>
 *   <li>
 *   {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgTableCommandImpl#getAccessType 
 *   <em>Access Type</em>}
 *   </li>
 *   <li>
 *   {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgTableCommandImpl#getActionType 
 *   <em>Action Type</em>}
 *   </li>
 *   <li>
 *   {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgTableCommandImpl#getUseTableSpace 
 *   <em>Use Table Space</em>}
 *   </li>
 *   <li>
 *   {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgTableCommandImpl#isIndexScan 
 *   <em>Index Scan</em>}
 *   </li>
 *   <li>
 *   {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgTableCommandImpl#isLongLobData 
 *   <em>Long Lob Data</em>}
 *   </li>
 *   <li>
 *   {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgTableCommandImpl#getUseLongTableSpace 
 *   <em>Use Long Table Space</em>}
 *   </li>
 *   <li>
 *   {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgTableCommandImpl#getDictionaryActionType 
 *   <em>Dictionary Action Type</em>}
 *   </li>
 *   <li>
 *   {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgTableCommandImpl#isTruncate 
 *   <em>Truncate</em>}
 *   </li>
 * </ul>
 * </p>
 * <!-- end-user-doc -->
 * @generated
 */
public class LUWReorgTableCommandImpl extends LUWGenericCommandImpl implements
		LUWReorgTableCommand {
	/**
	 * The cached value of the '{@link #getIndex() <em>Index</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIndex()
     * @generated
	 * @ordered
	 */
	protected LUWIndex index;
    /**
     * The default value of the '{@link #getMethodType() 
     * <em>Method Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMethodType()
     * @generated
     * @ordered
     */
	protected static final LUWReorgMethodType METHOD_TYPE_EDEFAULT = 
			LUWReorgMethodType.NONE;
    /**
     * The cached value of the '{@link #getMethodType() 
     * <em>Method Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMethodType()
     * @generated
     * @ordered
     */
	protected LUWReorgMethodType methodType = 
			METHOD_TYPE_EDEFAULT;
    /**
     * The default value of the '{@link #getAccessType() 
     * <em>Access Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAccessType()
     * @generated
     * @ordered
     */
	protected static final LUWReorgAccessType ACCESS_TYPE_EDEFAULT = 
			LUWReorgAccessType.NOT_SPECIFIED;
    /**
     * The cached value of the '{@link #getAccessType() 
     * <em>Access Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAccessType()
     * @generated
     * @ordered
     */
	protected LUWReorgAccessType accessType = 
			ACCESS_TYPE_EDEFAULT;
    /**
     * The default value of the '{@link #getActionType() 
     * <em>Action Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getActionType()
     * @generated
     * @ordered
     */
	protected static final LUWReorgTableActionType ACTION_TYPE_EDEFAULT = 
			LUWReorgTableActionType.START;
    /**
     * The cached value of the '{@link #getActionType() 
     * <em>Action Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getActionType()
     * @generated
     * @ordered
     */
	protected LUWReorgTableActionType actionType = 
			ACTION_TYPE_EDEFAULT;
    /**
     * The cached value of the '{@link #getUseTableSpace() 
     * <em>Use Table Space</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getUseTableSpace()
     * @generated
     * @ordered
     */
	protected LUWTableSpace useTableSpace;
    /**
     * The default value of the '{@link #isIndexScan() 
     * <em>Index Scan</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isIndexScan()
     * @generated
     * @ordered
     */
	protected static final boolean INDEX_SCAN_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isIndexScan() 
     * <em>Index Scan</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isIndexScan()
     * @generated
     * @ordered
     */
	protected boolean indexScan = INDEX_SCAN_EDEFAULT;
    /**
     * The default value of the '{@link #isLongLobData() 
     * <em>Long Lob Data</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isLongLobData()
     * @generated
     * @ordered
     */
	protected static final boolean LONG_LOB_DATA_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isLongLobData() 
     * <em>Long Lob Data</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isLongLobData()
     * @generated
     * @ordered
     */
	protected boolean longLobData = LONG_LOB_DATA_EDEFAULT;
    /**
     * The cached value of the '{@link #getUseLongTableSpace() 
     * <em>Use Long Table Space</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getUseLongTableSpace()
     * @generated
     * @ordered
     */
	protected LUWTableSpace useLongTableSpace;
    /**
     * The default value of the '{@link #getDictionaryActionType() 
     * <em>Dictionary Action Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDictionaryActionType()
     * @generated
     * @ordered
     */
	protected static final LUWReorgDictionaryActionType DICTIONARY_ACTION_TYPE_EDEFAULT = 
			LUWReorgDictionaryActionType.DEFAULT;
    /**
     * The cached value of the '{@link #getDictionaryActionType() 
     * <em>Dictionary Action Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDictionaryActionType()
     * @generated
     * @ordered
     */
	protected LUWReorgDictionaryActionType dictionaryActionType = 
			DICTIONARY_ACTION_TYPE_EDEFAULT;
    /**
     * The default value of the '{@link #isTruncate() 
     * <em>Truncate</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isTruncate()
     * @generated
     * @ordered
     */
	protected static final boolean TRUNCATE_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isTruncate() 
     * <em>Truncate</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isTruncate()
     * @generated
     * @ordered
     */
	protected boolean truncate = TRUNCATE_EDEFAULT;
    /**
     * Creates a new '<em>LUW Reorg Table Command</em>' object.
	 * @generated
	 */
	protected LUWReorgTableCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWReorgCommandPackage.Literals.LUW_REORG_TABLE_COMMAND;
	}

	public LUWIndex getIndex() {
		if (index != null && index.eIsProxy()) {
			InternalEObject oldIndex = (InternalEObject)index;
			index = (LUWIndex)eResolveProxy(oldIndex);
			if (index != oldIndex) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldIndex, index));
			}
		}
		return index;
	}

	public LUWIndex basicGetIndex() {
		return index;
	}

	public void setIndex(LUWIndex newIndex) {
		LUWIndex oldIndex = index;
		index = newIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIndex, index));
	}

	public LUWReorgMethodType getMethodType() {
		return methodType;
	}

	public void setMethodType(LUWReorgMethodType newMethodType) {
		LUWReorgMethodType oldMethodType = methodType;
		methodType = newMethodType == null ? METHOD_TYPE_EDEFAULT : newMethodType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldMethodType, methodType));
	}

	public LUWReorgAccessType getAccessType() {
		return accessType;
	}

	public void setAccessType(LUWReorgAccessType newAccessType) {
		LUWReorgAccessType oldAccessType = accessType;
		accessType = newAccessType == null ? ACCESS_TYPE_EDEFAULT : newAccessType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldAccessType, accessType));
	}

	public LUWReorgTableActionType getActionType() {
		return actionType;
	}

	public void setActionType(LUWReorgTableActionType newActionType) {
		LUWReorgTableActionType oldActionType = actionType;
		actionType = newActionType == null ? ACTION_TYPE_EDEFAULT : newActionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldActionType, actionType));
	}

	public LUWTableSpace getUseTableSpace() {
		if (useTableSpace != null && useTableSpace.eIsProxy()) {
			InternalEObject oldUseTableSpace = (InternalEObject)useTableSpace;
			useTableSpace = (LUWTableSpace)eResolveProxy(oldUseTableSpace);
			if (useTableSpace != oldUseTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldUseTableSpace, useTableSpace));
			}
		}
		return useTableSpace;
	}

	public LUWTableSpace basicGetUseTableSpace() {
		return useTableSpace;
	}

	public void setUseTableSpace(LUWTableSpace newUseTableSpace) {
		LUWTableSpace oldUseTableSpace = useTableSpace;
		useTableSpace = newUseTableSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUseTableSpace, useTableSpace));
	}

	public boolean isIndexScan() {
		return indexScan;
	}

	public void setIndexScan(boolean newIndexScan) {
		boolean oldIndexScan = indexScan;
		indexScan = newIndexScan;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldIndexScan, indexScan));
	}

	public boolean isLongLobData() {
		return longLobData;
	}

	public void setLongLobData(boolean newLongLobData) {
		boolean oldLongLobData = longLobData;
		longLobData = newLongLobData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLongLobData, longLobData));
	}

	public LUWTableSpace getUseLongTableSpace() {
		if (useLongTableSpace != null && useLongTableSpace.eIsProxy()) {
			InternalEObject oldUseLongTableSpace = (InternalEObject)useLongTableSpace;
			useLongTableSpace = (LUWTableSpace)eResolveProxy(oldUseLongTableSpace);
			if (useLongTableSpace != oldUseLongTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldUseLongTableSpace, useLongTableSpace));
			}
		}
		return useLongTableSpace;
	}

	public LUWTableSpace basicGetUseLongTableSpace() {
		return useLongTableSpace;
	}

	public void setUseLongTableSpace(LUWTableSpace newUseLongTableSpace) {
		LUWTableSpace oldUseLongTableSpace = useLongTableSpace;
		useLongTableSpace = newUseLongTableSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldUseLongTableSpace, useLongTableSpace));
	}

	public LUWReorgDictionaryActionType getDictionaryActionType() {
		return dictionaryActionType;
	}

	public void setDictionaryActionType(LUWReorgDictionaryActionType newDictionaryActionType) {
		LUWReorgDictionaryActionType oldDictionaryActionType = dictionaryActionType;
		dictionaryActionType = newDictionaryActionType == null ? DICTIONARY_ACTION_TYPE_EDEFAULT : newDictionaryActionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDictionaryActionType, dictionaryActionType));
	}

	public boolean isTruncate() {
		return truncate;
	}

	public void setTruncate(boolean newTruncate) {
		boolean oldTruncate = truncate;
		truncate = newTruncate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldTruncate, truncate));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				if (resolve) return getIndex();
				return basicGetIndex();
			case 5:
				return getMethodType();
			case 6:
				return getAccessType();
			case 7:
				return getActionType();
			case 8:
				if (resolve) return getUseTableSpace();
				return basicGetUseTableSpace();
			case 9:
				return isIndexScan();
			case 10:
				return isLongLobData();
			case 11:
				if (resolve) return getUseLongTableSpace();
				return basicGetUseLongTableSpace();
			case 12:
				return getDictionaryActionType();
			case 13:
				return isTruncate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setIndex((LUWIndex)newValue);
				return;
			case 5:
				setMethodType((LUWReorgMethodType)newValue);
				return;
			case 6:
				setAccessType((LUWReorgAccessType)newValue);
				return;
			case 7:
				setActionType((LUWReorgTableActionType)newValue);
				return;
			case 8:
				setUseTableSpace((LUWTableSpace)newValue);
				return;
			case 9:
				setIndexScan((Boolean)newValue);
				return;
			case 10:
				setLongLobData((Boolean)newValue);
				return;
			case 11:
				setUseLongTableSpace((LUWTableSpace)newValue);
				return;
			case 12:
				setDictionaryActionType((LUWReorgDictionaryActionType)newValue);
				return;
			case 13:
				setTruncate((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setIndex((LUWIndex)null);
				return;
			case 5:
				setMethodType(METHOD_TYPE_EDEFAULT);
				return;
			case 6:
				setAccessType(ACCESS_TYPE_EDEFAULT);
				return;
			case 7:
				setActionType(ACTION_TYPE_EDEFAULT);
				return;
			case 8:
				setUseTableSpace((LUWTableSpace)null);
				return;
			case 9:
				setIndexScan(INDEX_SCAN_EDEFAULT);
				return;
			case 10:
				setLongLobData(LONG_LOB_DATA_EDEFAULT);
				return;
			case 11:
				setUseLongTableSpace((LUWTableSpace)null);
				return;
			case 12:
				setDictionaryActionType(DICTIONARY_ACTION_TYPE_EDEFAULT);
				return;
			case 13:
				setTruncate(TRUNCATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return index != null;
			case 5:
				return methodType != METHOD_TYPE_EDEFAULT;
			case 6:
				return accessType != ACCESS_TYPE_EDEFAULT;
			case 7:
				return actionType != ACTION_TYPE_EDEFAULT;
			case 8:
				return useTableSpace != null;
			case 9:
				return indexScan != INDEX_SCAN_EDEFAULT;
			case 10:
				return longLobData != LONG_LOB_DATA_EDEFAULT;
			case 11:
				return useLongTableSpace != null;
			case 12:
				return dictionaryActionType != DICTIONARY_ACTION_TYPE_EDEFAULT;
			case 13:
				return truncate != TRUNCATE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
    /**
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Method Type</em>' attribute, '<em>Access Type</em>' attribute, '<em>Action Type</em>' attribute, '<em>Index Scan</em>' attribute, '<em>Long Lob Data</em>' attribute, '<em>Dictionary Action Type</em>' attribute, or '<em>Truncate</em>' 
     * attribute changes, be sure to make a corresponding change here.
     * </p>
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (methodType: ");
		result.append(methodType);
		result.append(", accessType: ");
		result.append(accessType);
		result.append(", actionType: ");
		result.append(actionType);
		result.append(", indexScan: ");
		result.append(indexScan);
		result.append(", longLobData: ");
		result.append(longLobData);
		result.append(", dictionaryActionType: ");
		result.append(dictionaryActionType);
		result.append(", truncate: ");
		result.append(truncate);
		result.append(')');
		return result.toString();
	}
} // end LUWReorgTableCommandImpl
