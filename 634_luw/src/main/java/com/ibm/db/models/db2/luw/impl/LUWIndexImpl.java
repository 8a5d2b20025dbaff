package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.impl.DB2IndexImpl;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWIndexCompressType;
import com.ibm.db.models.db2.luw.LUWIndexPageSplitType;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWIndex</b></em>'.
 * @generated
 */
public class LUWIndexImpl extends DB2IndexImpl implements LUWIndex {
	protected static final boolean NOT_PARTITIONED_EDEFAULT = false;

	protected boolean notPartitioned = NOT_PARTITIONED_EDEFAULT;

	protected LUWTableSpace tablespace;

	protected PredefinedDataType asSQLDataType;

	protected static final boolean COLLECT_STATS_EDEFAULT = false;

	protected boolean collectStats = COLLECT_STATS_EDEFAULT;

	protected static final boolean DETAILED_STATS_EDEFAULT = false;

	protected boolean detailedStats = DETAILED_STATS_EDEFAULT;

	protected static final boolean SAMPLED_STATS_EDEFAULT = false;

	protected boolean sampledStats = SAMPLED_STATS_EDEFAULT;

	protected static final LUWIndexCompressType COMPRESS_EDEFAULT = LUWIndexCompressType.UNSPECIFIED_LITERAL;

	protected LUWIndexCompressType compress = COMPRESS_EDEFAULT;

	protected static final String XML_PATTERN_EDEFAULT = null;

	protected String xmlPattern = XML_PATTERN_EDEFAULT;

	protected static final LUWIndexPageSplitType PAGE_SPLIT_TYPE_EDEFAULT = LUWIndexPageSplitType.NO_SELECTION_LITERAL;

	protected LUWIndexPageSplitType pageSplitType = PAGE_SPLIT_TYPE_EDEFAULT;

	protected static final boolean REVERSE_SCAN_EDEFAULT = false;

	protected boolean reverseScan = REVERSE_SCAN_EDEFAULT;

	protected static final int PCT_FREE_EDEFAULT = 0;

	protected int PCTFree = PCT_FREE_EDEFAULT;

	protected static final int LEVEL2_PCT_FREE_EDEFAULT = 0;

	protected int level2PctFree = LEVEL2_PCT_FREE_EDEFAULT;

	protected static final int MIN_PCT_USED_EDEFAULT = 0;

	protected int minPctUsed = MIN_PCT_USED_EDEFAULT;

	protected static final boolean AS_SQL_DATA_TYPE_HASHED_EDEFAULT = false;

	protected boolean asSQLDataTypeHashed = AS_SQL_DATA_TYPE_HASHED_EDEFAULT;

	protected static final boolean IGNORE_INVALID_VALUES_EDEFAULT = false;

	protected boolean ignoreInvalidValues = IGNORE_INVALID_VALUES_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_INDEX;
	}

	public boolean isNotPartitioned() {
		return notPartitioned;
	}

	public void setNotPartitioned(boolean newNotPartitioned) {
		boolean oldNotPartitioned = notPartitioned;
		notPartitioned = newNotPartitioned;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__NOT_PARTITIONED, oldNotPartitioned, notPartitioned));
	}

	public LUWTableSpace getTablespace() {
		if (tablespace != null && tablespace.eIsProxy()) {
			InternalEObject oldTablespace = (InternalEObject)tablespace;
			tablespace = (LUWTableSpace)eResolveProxy(oldTablespace);
			if (tablespace != oldTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_INDEX__TABLESPACE, oldTablespace, tablespace));
			}
		}
		return tablespace;
	}

	public LUWTableSpace basicGetTablespace() {
		return tablespace;
	}

	public void setTablespace(LUWTableSpace newTablespace) {
		LUWTableSpace oldTablespace = tablespace;
		tablespace = newTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__TABLESPACE, oldTablespace, tablespace));
	}

	public PredefinedDataType getAsSQLDataType() {
		return asSQLDataType;
	}

	public NotificationChain basicSetAsSQLDataType(PredefinedDataType newAsSQLDataType, NotificationChain msgs) {
		PredefinedDataType oldAsSQLDataType = asSQLDataType;
		asSQLDataType = newAsSQLDataType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE, oldAsSQLDataType, newAsSQLDataType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAsSQLDataType(PredefinedDataType newAsSQLDataType) {
		if (newAsSQLDataType != asSQLDataType) {
			NotificationChain msgs = null;
			if (asSQLDataType != null)
				msgs = ((InternalEObject)asSQLDataType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE, null, msgs);
			if (newAsSQLDataType != null)
				msgs = ((InternalEObject)newAsSQLDataType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE, null, msgs);
			msgs = basicSetAsSQLDataType(newAsSQLDataType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE, newAsSQLDataType, newAsSQLDataType));
	}

	public boolean isCollectStats() {
		return collectStats;
	}

	public void setCollectStats(boolean newCollectStats) {
		boolean oldCollectStats = collectStats;
		collectStats = newCollectStats;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__COLLECT_STATS, oldCollectStats, collectStats));
	}

	public boolean isDetailedStats() {
		return detailedStats;
	}

	public void setDetailedStats(boolean newDetailedStats) {
		boolean oldDetailedStats = detailedStats;
		detailedStats = newDetailedStats;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__DETAILED_STATS, oldDetailedStats, detailedStats));
	}

	public boolean isSampledStats() {
		return sampledStats;
	}

	public void setSampledStats(boolean newSampledStats) {
		boolean oldSampledStats = sampledStats;
		sampledStats = newSampledStats;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__SAMPLED_STATS, oldSampledStats, sampledStats));
	}

	public LUWIndexCompressType getCompress() {
		return compress;
	}

	public void setCompress(LUWIndexCompressType newCompress) {
		LUWIndexCompressType oldCompress = compress;
		compress = newCompress == null ? COMPRESS_EDEFAULT : newCompress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__COMPRESS, oldCompress, compress));
	}

	public String getXmlPattern() {
		return xmlPattern;
	}

	public void setXmlPattern(String newXmlPattern) {
		String oldXmlPattern = xmlPattern;
		xmlPattern = newXmlPattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__XML_PATTERN, oldXmlPattern, xmlPattern));
	}

	public LUWIndexPageSplitType getPageSplitType() {
		return pageSplitType;
	}

	public void setPageSplitType(LUWIndexPageSplitType newPageSplitType) {
		LUWIndexPageSplitType oldPageSplitType = pageSplitType;
		pageSplitType = newPageSplitType == null ? PAGE_SPLIT_TYPE_EDEFAULT : newPageSplitType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__PAGE_SPLIT_TYPE, oldPageSplitType, pageSplitType));
	}

	public boolean isReverseScan() {
		return reverseScan;
	}

	public void setReverseScan(boolean newReverseScan) {
		boolean oldReverseScan = reverseScan;
		reverseScan = newReverseScan;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__REVERSE_SCAN, oldReverseScan, reverseScan));
	}

	public int getPCTFree() {
		return PCTFree;
	}

	public void setPCTFree(int newPCTFree) {
		int oldPCTFree = PCTFree;
		PCTFree = newPCTFree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__PCT_FREE, oldPCTFree, PCTFree));
	}

	public int getLevel2PctFree() {
		return level2PctFree;
	}

	public void setLevel2PctFree(int newLevel2PctFree) {
		int oldLevel2PctFree = level2PctFree;
		level2PctFree = newLevel2PctFree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__LEVEL2_PCT_FREE, oldLevel2PctFree, level2PctFree));
	}

	public int getMinPctUsed() {
		return minPctUsed;
	}

	public void setMinPctUsed(int newMinPctUsed) {
		int oldMinPctUsed = minPctUsed;
		minPctUsed = newMinPctUsed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__MIN_PCT_USED, oldMinPctUsed, minPctUsed));
	}

	public boolean isAsSQLDataTypeHashed() {
		return asSQLDataTypeHashed;
	}

	public void setAsSQLDataTypeHashed(boolean newAsSQLDataTypeHashed) {
		boolean oldAsSQLDataTypeHashed = asSQLDataTypeHashed;
		asSQLDataTypeHashed = newAsSQLDataTypeHashed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE_HASHED, oldAsSQLDataTypeHashed, asSQLDataTypeHashed));
	}

	public boolean isIgnoreInvalidValues() {
		return ignoreInvalidValues;
	}

	public void setIgnoreInvalidValues(boolean newIgnoreInvalidValues) {
		boolean oldIgnoreInvalidValues = ignoreInvalidValues;
		ignoreInvalidValues = newIgnoreInvalidValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_INDEX__IGNORE_INVALID_VALUES, oldIgnoreInvalidValues, ignoreInvalidValues));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE:
				return basicSetAsSQLDataType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_INDEX__NOT_PARTITIONED:
				return isNotPartitioned();
			case LUWPackage.LUW_INDEX__TABLESPACE:
				if (resolve) return getTablespace();
				return basicGetTablespace();
			case LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE:
				return getAsSQLDataType();
			case LUWPackage.LUW_INDEX__COLLECT_STATS:
				return isCollectStats();
			case LUWPackage.LUW_INDEX__DETAILED_STATS:
				return isDetailedStats();
			case LUWPackage.LUW_INDEX__SAMPLED_STATS:
				return isSampledStats();
			case LUWPackage.LUW_INDEX__COMPRESS:
				return getCompress();
			case LUWPackage.LUW_INDEX__XML_PATTERN:
				return getXmlPattern();
			case LUWPackage.LUW_INDEX__PAGE_SPLIT_TYPE:
				return getPageSplitType();
			case LUWPackage.LUW_INDEX__REVERSE_SCAN:
				return isReverseScan();
			case LUWPackage.LUW_INDEX__PCT_FREE:
				return getPCTFree();
			case LUWPackage.LUW_INDEX__LEVEL2_PCT_FREE:
				return getLevel2PctFree();
			case LUWPackage.LUW_INDEX__MIN_PCT_USED:
				return getMinPctUsed();
			case LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE_HASHED:
				return isAsSQLDataTypeHashed();
			case LUWPackage.LUW_INDEX__IGNORE_INVALID_VALUES:
				return isIgnoreInvalidValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_INDEX__NOT_PARTITIONED:
				setNotPartitioned((Boolean)newValue);
				return;
			case LUWPackage.LUW_INDEX__TABLESPACE:
				setTablespace((LUWTableSpace)newValue);
				return;
			case LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE:
				setAsSQLDataType((PredefinedDataType)newValue);
				return;
			case LUWPackage.LUW_INDEX__COLLECT_STATS:
				setCollectStats((Boolean)newValue);
				return;
			case LUWPackage.LUW_INDEX__DETAILED_STATS:
				setDetailedStats((Boolean)newValue);
				return;
			case LUWPackage.LUW_INDEX__SAMPLED_STATS:
				setSampledStats((Boolean)newValue);
				return;
			case LUWPackage.LUW_INDEX__COMPRESS:
				setCompress((LUWIndexCompressType)newValue);
				return;
			case LUWPackage.LUW_INDEX__XML_PATTERN:
				setXmlPattern((String)newValue);
				return;
			case LUWPackage.LUW_INDEX__PAGE_SPLIT_TYPE:
				setPageSplitType((LUWIndexPageSplitType)newValue);
				return;
			case LUWPackage.LUW_INDEX__REVERSE_SCAN:
				setReverseScan((Boolean)newValue);
				return;
			case LUWPackage.LUW_INDEX__PCT_FREE:
				setPCTFree((Integer)newValue);
				return;
			case LUWPackage.LUW_INDEX__LEVEL2_PCT_FREE:
				setLevel2PctFree((Integer)newValue);
				return;
			case LUWPackage.LUW_INDEX__MIN_PCT_USED:
				setMinPctUsed((Integer)newValue);
				return;
			case LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE_HASHED:
				setAsSQLDataTypeHashed((Boolean)newValue);
				return;
			case LUWPackage.LUW_INDEX__IGNORE_INVALID_VALUES:
				setIgnoreInvalidValues((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_INDEX__NOT_PARTITIONED:
				setNotPartitioned(NOT_PARTITIONED_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__TABLESPACE:
				setTablespace((LUWTableSpace)null);
				return;
			case LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE:
				setAsSQLDataType((PredefinedDataType)null);
				return;
			case LUWPackage.LUW_INDEX__COLLECT_STATS:
				setCollectStats(COLLECT_STATS_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__DETAILED_STATS:
				setDetailedStats(DETAILED_STATS_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__SAMPLED_STATS:
				setSampledStats(SAMPLED_STATS_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__COMPRESS:
				setCompress(COMPRESS_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__XML_PATTERN:
				setXmlPattern(XML_PATTERN_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__PAGE_SPLIT_TYPE:
				setPageSplitType(PAGE_SPLIT_TYPE_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__REVERSE_SCAN:
				setReverseScan(REVERSE_SCAN_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__PCT_FREE:
				setPCTFree(PCT_FREE_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__LEVEL2_PCT_FREE:
				setLevel2PctFree(LEVEL2_PCT_FREE_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__MIN_PCT_USED:
				setMinPctUsed(MIN_PCT_USED_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE_HASHED:
				setAsSQLDataTypeHashed(AS_SQL_DATA_TYPE_HASHED_EDEFAULT);
				return;
			case LUWPackage.LUW_INDEX__IGNORE_INVALID_VALUES:
				setIgnoreInvalidValues(IGNORE_INVALID_VALUES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_INDEX__NOT_PARTITIONED:
				return notPartitioned != NOT_PARTITIONED_EDEFAULT;
			case LUWPackage.LUW_INDEX__TABLESPACE:
				return tablespace != null;
			case LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE:
				return asSQLDataType != null;
			case LUWPackage.LUW_INDEX__COLLECT_STATS:
				return collectStats != COLLECT_STATS_EDEFAULT;
			case LUWPackage.LUW_INDEX__DETAILED_STATS:
				return detailedStats != DETAILED_STATS_EDEFAULT;
			case LUWPackage.LUW_INDEX__SAMPLED_STATS:
				return sampledStats != SAMPLED_STATS_EDEFAULT;
			case LUWPackage.LUW_INDEX__COMPRESS:
				return compress != COMPRESS_EDEFAULT;
			case LUWPackage.LUW_INDEX__XML_PATTERN:
				return XML_PATTERN_EDEFAULT == null ? xmlPattern != null : !XML_PATTERN_EDEFAULT.equals(xmlPattern);
			case LUWPackage.LUW_INDEX__PAGE_SPLIT_TYPE:
				return pageSplitType != PAGE_SPLIT_TYPE_EDEFAULT;
			case LUWPackage.LUW_INDEX__REVERSE_SCAN:
				return reverseScan != REVERSE_SCAN_EDEFAULT;
			case LUWPackage.LUW_INDEX__PCT_FREE:
				return PCTFree != PCT_FREE_EDEFAULT;
			case LUWPackage.LUW_INDEX__LEVEL2_PCT_FREE:
				return level2PctFree != LEVEL2_PCT_FREE_EDEFAULT;
			case LUWPackage.LUW_INDEX__MIN_PCT_USED:
				return minPctUsed != MIN_PCT_USED_EDEFAULT;
			case LUWPackage.LUW_INDEX__AS_SQL_DATA_TYPE_HASHED:
				return asSQLDataTypeHashed != AS_SQL_DATA_TYPE_HASHED_EDEFAULT;
			case LUWPackage.LUW_INDEX__IGNORE_INVALID_VALUES:
				return ignoreInvalidValues != IGNORE_INVALID_VALUES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (notPartitioned: ");
		result.append(notPartitioned);
		result.append(", collectStats: ");
		result.append(collectStats);
		result.append(", detailedStats: ");
		result.append(detailedStats);
		result.append(", sampledStats: ");
		result.append(sampledStats);
		result.append(", compress: ");
		result.append(compress);
		result.append(", xmlPattern: ");
		result.append(xmlPattern);
		result.append(", pageSplitType: ");
		result.append(pageSplitType);
		result.append(", reverseScan: ");
		result.append(reverseScan);
		result.append(", PCTFree: ");
		result.append(PCTFree);
		result.append(", level2PctFree: ");
		result.append(level2PctFree);
		result.append(", minPctUsed: ");
		result.append(minPctUsed);
		result.append(", asSQLDataTypeHashed: ");
		result.append(asSQLDataTypeHashed);
		result.append(", ignoreInvalidValues: ");
		result.append(ignoreInvalidValues);
		result.append(')');
		return result.toString();
	}

} //LUWIndexImpl
