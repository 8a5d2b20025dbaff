package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.impl.DB2PackageImpl;
import com.ibm.db.models.db2.luw.CursorBlockType;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWDatabasePackage</b></em>'.
 * @generated
 */
public class LUWDatabasePackageImpl extends DB2PackageImpl implements LUWDatabasePackage {
	protected static final boolean OPERATIVE_EDEFAULT = false;

	protected boolean operative = OPERATIVE_EDEFAULT;

	protected static final CursorBlockType CURSOR_BLOCK_EDEFAULT = CursorBlockType.NO_BLOCKING_LITERAL;

	protected CursorBlockType cursorBlock = CURSOR_BLOCK_EDEFAULT;

	protected static final int OPTIMIZATION_CLASS_EDEFAULT = 0;

	protected int optimizationClass = OPTIMIZATION_CLASS_EDEFAULT;

	protected static final int NUMBER_OF_SECTIONS_EDEFAULT = 0;

	protected int numberOfSections = NUMBER_OF_SECTIONS_EDEFAULT;

	protected static final String CREATOR_EDEFAULT = null;

	protected String creator = CREATOR_EDEFAULT;

	protected static final String EXPLAIN_SNAPSHOT_EDEFAULT = null;

	protected String explainSnapshot = EXPLAIN_SNAPSHOT_EDEFAULT;

	protected static final String ISOLATION_EDEFAULT = null;

	protected String isolation = ISOLATION_EDEFAULT;

	protected static final String LAST_BIND_TS_EDEFAULT = null;

	protected String lastBindTS = LAST_BIND_TS_EDEFAULT;

	protected static final String UNIQUE_ID_EDEFAULT = null;

	protected String uniqueID = UNIQUE_ID_EDEFAULT;

	protected static final String BINDER_EDEFAULT = null;

	protected String binder = BINDER_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWDatabasePackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_DATABASE_PACKAGE;
	}

	public boolean isOperative() {
		return operative;
	}

	public void setOperative(boolean newOperative) {
		boolean oldOperative = operative;
		operative = newOperative;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PACKAGE__OPERATIVE, oldOperative, operative));
	}

	public CursorBlockType getCursorBlock() {
		return cursorBlock;
	}

	public void setCursorBlock(CursorBlockType newCursorBlock) {
		CursorBlockType oldCursorBlock = cursorBlock;
		cursorBlock = newCursorBlock == null ? CURSOR_BLOCK_EDEFAULT : newCursorBlock;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PACKAGE__CURSOR_BLOCK, oldCursorBlock, cursorBlock));
	}

	public int getOptimizationClass() {
		return optimizationClass;
	}

	public void setOptimizationClass(int newOptimizationClass) {
		int oldOptimizationClass = optimizationClass;
		optimizationClass = newOptimizationClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PACKAGE__OPTIMIZATION_CLASS, oldOptimizationClass, optimizationClass));
	}

	public int getNumberOfSections() {
		return numberOfSections;
	}

	public void setNumberOfSections(int newNumberOfSections) {
		int oldNumberOfSections = numberOfSections;
		numberOfSections = newNumberOfSections;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PACKAGE__NUMBER_OF_SECTIONS, oldNumberOfSections, numberOfSections));
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String newCreator) {
		String oldCreator = creator;
		creator = newCreator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PACKAGE__CREATOR, oldCreator, creator));
	}

	public String getExplainSnapshot() {
		return explainSnapshot;
	}

	public void setExplainSnapshot(String newExplainSnapshot) {
		String oldExplainSnapshot = explainSnapshot;
		explainSnapshot = newExplainSnapshot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PACKAGE__EXPLAIN_SNAPSHOT, oldExplainSnapshot, explainSnapshot));
	}

	public String getIsolation() {
		return isolation;
	}

	public void setIsolation(String newIsolation) {
		String oldIsolation = isolation;
		isolation = newIsolation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PACKAGE__ISOLATION, oldIsolation, isolation));
	}

	public String getLastBindTS() {
		return lastBindTS;
	}

	public void setLastBindTS(String newLastBindTS) {
		String oldLastBindTS = lastBindTS;
		lastBindTS = newLastBindTS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PACKAGE__LAST_BIND_TS, oldLastBindTS, lastBindTS));
	}

	public String getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(String newUniqueID) {
		String oldUniqueID = uniqueID;
		uniqueID = newUniqueID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PACKAGE__UNIQUE_ID, oldUniqueID, uniqueID));
	}

	public String getBinder() {
		return binder;
	}

	public void setBinder(String newBinder) {
		String oldBinder = binder;
		binder = newBinder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PACKAGE__BINDER, oldBinder, binder));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE_PACKAGE__OPERATIVE:
				return isOperative();
			case LUWPackage.LUW_DATABASE_PACKAGE__CURSOR_BLOCK:
				return getCursorBlock();
			case LUWPackage.LUW_DATABASE_PACKAGE__OPTIMIZATION_CLASS:
				return getOptimizationClass();
			case LUWPackage.LUW_DATABASE_PACKAGE__NUMBER_OF_SECTIONS:
				return getNumberOfSections();
			case LUWPackage.LUW_DATABASE_PACKAGE__CREATOR:
				return getCreator();
			case LUWPackage.LUW_DATABASE_PACKAGE__EXPLAIN_SNAPSHOT:
				return getExplainSnapshot();
			case LUWPackage.LUW_DATABASE_PACKAGE__ISOLATION:
				return getIsolation();
			case LUWPackage.LUW_DATABASE_PACKAGE__LAST_BIND_TS:
				return getLastBindTS();
			case LUWPackage.LUW_DATABASE_PACKAGE__UNIQUE_ID:
				return getUniqueID();
			case LUWPackage.LUW_DATABASE_PACKAGE__BINDER:
				return getBinder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE_PACKAGE__OPERATIVE:
				setOperative((Boolean)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__CURSOR_BLOCK:
				setCursorBlock((CursorBlockType)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__OPTIMIZATION_CLASS:
				setOptimizationClass((Integer)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__NUMBER_OF_SECTIONS:
				setNumberOfSections((Integer)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__CREATOR:
				setCreator((String)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__EXPLAIN_SNAPSHOT:
				setExplainSnapshot((String)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__ISOLATION:
				setIsolation((String)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__LAST_BIND_TS:
				setLastBindTS((String)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__UNIQUE_ID:
				setUniqueID((String)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__BINDER:
				setBinder((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE_PACKAGE__OPERATIVE:
				setOperative(OPERATIVE_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__CURSOR_BLOCK:
				setCursorBlock(CURSOR_BLOCK_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__OPTIMIZATION_CLASS:
				setOptimizationClass(OPTIMIZATION_CLASS_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__NUMBER_OF_SECTIONS:
				setNumberOfSections(NUMBER_OF_SECTIONS_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__CREATOR:
				setCreator(CREATOR_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__EXPLAIN_SNAPSHOT:
				setExplainSnapshot(EXPLAIN_SNAPSHOT_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__ISOLATION:
				setIsolation(ISOLATION_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__LAST_BIND_TS:
				setLastBindTS(LAST_BIND_TS_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__UNIQUE_ID:
				setUniqueID(UNIQUE_ID_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PACKAGE__BINDER:
				setBinder(BINDER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE_PACKAGE__OPERATIVE:
				return operative != OPERATIVE_EDEFAULT;
			case LUWPackage.LUW_DATABASE_PACKAGE__CURSOR_BLOCK:
				return cursorBlock != CURSOR_BLOCK_EDEFAULT;
			case LUWPackage.LUW_DATABASE_PACKAGE__OPTIMIZATION_CLASS:
				return optimizationClass != OPTIMIZATION_CLASS_EDEFAULT;
			case LUWPackage.LUW_DATABASE_PACKAGE__NUMBER_OF_SECTIONS:
				return numberOfSections != NUMBER_OF_SECTIONS_EDEFAULT;
			case LUWPackage.LUW_DATABASE_PACKAGE__CREATOR:
				return CREATOR_EDEFAULT == null ? creator != null : !CREATOR_EDEFAULT.equals(creator);
			case LUWPackage.LUW_DATABASE_PACKAGE__EXPLAIN_SNAPSHOT:
				return EXPLAIN_SNAPSHOT_EDEFAULT == null ? explainSnapshot != null : !EXPLAIN_SNAPSHOT_EDEFAULT.equals(explainSnapshot);
			case LUWPackage.LUW_DATABASE_PACKAGE__ISOLATION:
				return ISOLATION_EDEFAULT == null ? isolation != null : !ISOLATION_EDEFAULT.equals(isolation);
			case LUWPackage.LUW_DATABASE_PACKAGE__LAST_BIND_TS:
				return LAST_BIND_TS_EDEFAULT == null ? lastBindTS != null : !LAST_BIND_TS_EDEFAULT.equals(lastBindTS);
			case LUWPackage.LUW_DATABASE_PACKAGE__UNIQUE_ID:
				return UNIQUE_ID_EDEFAULT == null ? uniqueID != null : !UNIQUE_ID_EDEFAULT.equals(uniqueID);
			case LUWPackage.LUW_DATABASE_PACKAGE__BINDER:
				return BINDER_EDEFAULT == null ? binder != null : !BINDER_EDEFAULT.equals(binder);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operative: ");
		result.append(operative);
		result.append(", cursorBlock: ");
		result.append(cursorBlock);
		result.append(", optimizationClass: ");
		result.append(optimizationClass);
		result.append(", numberOfSections: ");
		result.append(numberOfSections);
		result.append(", creator: ");
		result.append(creator);
		result.append(", explainSnapshot: ");
		result.append(explainSnapshot);
		result.append(", isolation: ");
		result.append(isolation);
		result.append(", lastBindTS: ");
		result.append(lastBindTS);
		result.append(", uniqueID: ");
		result.append(uniqueID);
		result.append(", binder: ");
		result.append(binder);
		result.append(')');
		return result.toString();
	}

} //LUWDatabasePackageImpl
