package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.impl.DB2TableImpl;
import com.ibm.db.models.db2.zSeries.AuditType;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ZSeriesTable</b></em>'.
 * @generated
 */
public class ZSeriesTableImpl extends DB2TableImpl implements ZSeriesTable {
	protected ZSeriesTableSpace tableSpace;

	protected ZSeriesPartitionKey partitionKey;

	protected static final CCSIDType ENCODING_EDEFAULT = CCSIDType.NONE_LITERAL;

	protected CCSIDType encoding = ENCODING_EDEFAULT;

	protected static final String ACCELERATOR_EDEFAULT = null;

	protected String accelerator = ACCELERATOR_EDEFAULT;

	protected static final String VALID_PROC_EDEFAULT = null;

	protected String validProc = VALID_PROC_EDEFAULT;

	protected static final String EDIT_PROC_EDEFAULT = null;

	protected String editProc = EDIT_PROC_EDEFAULT;

	protected static final AuditType AUDIT_EDEFAULT = AuditType.NONE_LITERAL;

	protected AuditType audit = AUDIT_EDEFAULT;

	protected static final boolean PARTITION_BY_SIZE_EDEFAULT = false;

	protected boolean partitionBySize = PARTITION_BY_SIZE_EDEFAULT;

	protected static final boolean RESTRICT_ON_DROP_EDEFAULT = false;

	protected boolean restrictOnDrop = RESTRICT_ON_DROP_EDEFAULT;

	protected static final int PARTITION_SIZE_LIMIT_EDEFAULT = 0;

	protected int partitionSizeLimit = PARTITION_SIZE_LIMIT_EDEFAULT;

	protected static final boolean VOLATILE_EDEFAULT = false;

	protected boolean volatile_ = VOLATILE_EDEFAULT;

	/**
	 * @generated
	 */
	public ZSeriesTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_TABLE;
	}

	public ZSeriesTableSpace getTableSpace() {
		if (tableSpace != null && tableSpace.eIsProxy()) {
			InternalEObject oldTableSpace = (InternalEObject)tableSpace;
			tableSpace = (ZSeriesTableSpace)eResolveProxy(oldTableSpace);
			if (tableSpace != oldTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_TABLE__TABLE_SPACE, oldTableSpace, tableSpace));
			}
		}
		return tableSpace;
	}

	public ZSeriesTableSpace basicGetTableSpace() {
		return tableSpace;
	}

	public NotificationChain basicSetTableSpace(ZSeriesTableSpace newTableSpace, NotificationChain msgs) {
		ZSeriesTableSpace oldTableSpace = tableSpace;
		tableSpace = newTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__TABLE_SPACE, oldTableSpace, newTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTableSpace(ZSeriesTableSpace newTableSpace) {
		if (newTableSpace != tableSpace) {
			NotificationChain msgs = null;
			if (tableSpace != null)
				msgs = ((InternalEObject)tableSpace).eInverseRemove(this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLES, ZSeriesTableSpace.class, msgs);
			if (newTableSpace != null)
				msgs = ((InternalEObject)newTableSpace).eInverseAdd(this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLES, ZSeriesTableSpace.class, msgs);
			msgs = basicSetTableSpace(newTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__TABLE_SPACE, newTableSpace, newTableSpace));
	}

	public ZSeriesPartitionKey getPartitionKey() {
		return partitionKey;
	}

	public NotificationChain basicSetPartitionKey(ZSeriesPartitionKey newPartitionKey, NotificationChain msgs) {
		ZSeriesPartitionKey oldPartitionKey = partitionKey;
		partitionKey = newPartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__PARTITION_KEY, oldPartitionKey, newPartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPartitionKey(ZSeriesPartitionKey newPartitionKey) {
		if (newPartitionKey != partitionKey) {
			NotificationChain msgs = null;
			if (partitionKey != null)
				msgs = ((InternalEObject)partitionKey).eInverseRemove(this, ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE, ZSeriesPartitionKey.class, msgs);
			if (newPartitionKey != null)
				msgs = ((InternalEObject)newPartitionKey).eInverseAdd(this, ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE, ZSeriesPartitionKey.class, msgs);
			msgs = basicSetPartitionKey(newPartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__PARTITION_KEY, newPartitionKey, newPartitionKey));
	}

	public CCSIDType getEncoding() {
		return encoding;
	}

	public void setEncoding(CCSIDType newEncoding) {
		CCSIDType oldEncoding = encoding;
		encoding = newEncoding == null ? ENCODING_EDEFAULT : newEncoding;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__ENCODING, oldEncoding, encoding));
	}

	public String getAccelerator() {
		return accelerator;
	}

	public void setAccelerator(String newAccelerator) {
		String oldAccelerator = accelerator;
		accelerator = newAccelerator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__ACCELERATOR, oldAccelerator, accelerator));
	}

	public String getValidProc() {
		return validProc;
	}

	public void setValidProc(String newValidProc) {
		String oldValidProc = validProc;
		validProc = newValidProc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__VALID_PROC, oldValidProc, validProc));
	}

	public String getEditProc() {
		return editProc;
	}

	public void setEditProc(String newEditProc) {
		String oldEditProc = editProc;
		editProc = newEditProc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__EDIT_PROC, oldEditProc, editProc));
	}

	public AuditType getAudit() {
		return audit;
	}

	public void setAudit(AuditType newAudit) {
		AuditType oldAudit = audit;
		audit = newAudit == null ? AUDIT_EDEFAULT : newAudit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__AUDIT, oldAudit, audit));
	}

	public boolean isPartitionBySize() {
		return partitionBySize;
	}

	public void setPartitionBySize(boolean newPartitionBySize) {
		boolean oldPartitionBySize = partitionBySize;
		partitionBySize = newPartitionBySize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__PARTITION_BY_SIZE, oldPartitionBySize, partitionBySize));
	}

	public boolean isRestrictOnDrop() {
		return restrictOnDrop;
	}

	public void setRestrictOnDrop(boolean newRestrictOnDrop) {
		boolean oldRestrictOnDrop = restrictOnDrop;
		restrictOnDrop = newRestrictOnDrop;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__RESTRICT_ON_DROP, oldRestrictOnDrop, restrictOnDrop));
	}

	public int getPartitionSizeLimit() {
		return partitionSizeLimit;
	}

	public void setPartitionSizeLimit(int newPartitionSizeLimit) {
		int oldPartitionSizeLimit = partitionSizeLimit;
		partitionSizeLimit = newPartitionSizeLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__PARTITION_SIZE_LIMIT, oldPartitionSizeLimit, partitionSizeLimit));
	}

	public boolean isVolatile() {
		return volatile_;
	}

	public void setVolatile(boolean newVolatile) {
		boolean oldVolatile = volatile_;
		volatile_ = newVolatile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE__VOLATILE, oldVolatile, volatile_));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE__TABLE_SPACE:
				if (tableSpace != null)
					msgs = ((InternalEObject)tableSpace).eInverseRemove(this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLES, ZSeriesTableSpace.class, msgs);
				return basicSetTableSpace((ZSeriesTableSpace)otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_KEY:
				if (partitionKey != null)
					msgs = ((InternalEObject)partitionKey).eInverseRemove(this, ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE, ZSeriesPartitionKey.class, msgs);
				return basicSetPartitionKey((ZSeriesPartitionKey)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE__TABLE_SPACE:
				return basicSetTableSpace(null, msgs);
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_KEY:
				return basicSetPartitionKey(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE__TABLE_SPACE:
				if (resolve) return getTableSpace();
				return basicGetTableSpace();
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_KEY:
				return getPartitionKey();
			case ZSeriesPackage.Z_SERIES_TABLE__ENCODING:
				return getEncoding();
			case ZSeriesPackage.Z_SERIES_TABLE__ACCELERATOR:
				return getAccelerator();
			case ZSeriesPackage.Z_SERIES_TABLE__VALID_PROC:
				return getValidProc();
			case ZSeriesPackage.Z_SERIES_TABLE__EDIT_PROC:
				return getEditProc();
			case ZSeriesPackage.Z_SERIES_TABLE__AUDIT:
				return getAudit();
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_BY_SIZE:
				return isPartitionBySize();
			case ZSeriesPackage.Z_SERIES_TABLE__RESTRICT_ON_DROP:
				return isRestrictOnDrop();
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_SIZE_LIMIT:
				return getPartitionSizeLimit();
			case ZSeriesPackage.Z_SERIES_TABLE__VOLATILE:
				return isVolatile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE__TABLE_SPACE:
				setTableSpace((ZSeriesTableSpace)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_KEY:
				setPartitionKey((ZSeriesPartitionKey)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__ENCODING:
				setEncoding((CCSIDType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__ACCELERATOR:
				setAccelerator((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__VALID_PROC:
				setValidProc((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__EDIT_PROC:
				setEditProc((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__AUDIT:
				setAudit((AuditType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_BY_SIZE:
				setPartitionBySize((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__RESTRICT_ON_DROP:
				setRestrictOnDrop((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_SIZE_LIMIT:
				setPartitionSizeLimit((Integer)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__VOLATILE:
				setVolatile((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE__TABLE_SPACE:
				setTableSpace((ZSeriesTableSpace)null);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_KEY:
				setPartitionKey((ZSeriesPartitionKey)null);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__ENCODING:
				setEncoding(ENCODING_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__ACCELERATOR:
				setAccelerator(ACCELERATOR_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__VALID_PROC:
				setValidProc(VALID_PROC_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__EDIT_PROC:
				setEditProc(EDIT_PROC_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__AUDIT:
				setAudit(AUDIT_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_BY_SIZE:
				setPartitionBySize(PARTITION_BY_SIZE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__RESTRICT_ON_DROP:
				setRestrictOnDrop(RESTRICT_ON_DROP_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_SIZE_LIMIT:
				setPartitionSizeLimit(PARTITION_SIZE_LIMIT_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE__VOLATILE:
				setVolatile(VOLATILE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE__TABLE_SPACE:
				return tableSpace != null;
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_KEY:
				return partitionKey != null;
			case ZSeriesPackage.Z_SERIES_TABLE__ENCODING:
				return encoding != ENCODING_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE__ACCELERATOR:
				return ACCELERATOR_EDEFAULT == null ? accelerator != null : !ACCELERATOR_EDEFAULT.equals(accelerator);
			case ZSeriesPackage.Z_SERIES_TABLE__VALID_PROC:
				return VALID_PROC_EDEFAULT == null ? validProc != null : !VALID_PROC_EDEFAULT.equals(validProc);
			case ZSeriesPackage.Z_SERIES_TABLE__EDIT_PROC:
				return EDIT_PROC_EDEFAULT == null ? editProc != null : !EDIT_PROC_EDEFAULT.equals(editProc);
			case ZSeriesPackage.Z_SERIES_TABLE__AUDIT:
				return audit != AUDIT_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_BY_SIZE:
				return partitionBySize != PARTITION_BY_SIZE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE__RESTRICT_ON_DROP:
				return restrictOnDrop != RESTRICT_ON_DROP_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE__PARTITION_SIZE_LIMIT:
				return partitionSizeLimit != PARTITION_SIZE_LIMIT_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE__VOLATILE:
				return volatile_ != VOLATILE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (encoding: ");
		result.append(encoding);
		result.append(", accelerator: ");
		result.append(accelerator);
		result.append(", validProc: ");
		result.append(validProc);
		result.append(", editProc: ");
		result.append(editProc);
		result.append(", audit: ");
		result.append(audit);
		result.append(", partitionBySize: ");
		result.append(partitionBySize);
		result.append(", restrictOnDrop: ");
		result.append(restrictOnDrop);
		result.append(", partitionSizeLimit: ");
		result.append(partitionSizeLimit);
		result.append(", volatile: ");
		result.append(volatile_);
		result.append(')');
		return result.toString();
	}

} //ZSeriesTableImpl
