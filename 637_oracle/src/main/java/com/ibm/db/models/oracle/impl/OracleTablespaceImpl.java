package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.AllocationType;
import com.ibm.db.models.oracle.ContentType;
import com.ibm.db.models.oracle.ExtentManagementType;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTablespace;
import com.ibm.db.models.oracle.SegmentSpaceManagementType;
import com.ibm.db.models.oracle.StatusType;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OracleTablespace</b></em>'.
 * @generated
 */
public class OracleTablespaceImpl extends SQLObjectImpl implements OracleTablespace {
	protected OracleStorageProperties properties;

	protected static final String DATAFILE_EDEFAULT = null;

	protected String datafile = DATAFILE_EDEFAULT;

	protected static final int MINIMUM_EXT_LEN_EDEFAULT = 0;

	protected int minimumExtLen = MINIMUM_EXT_LEN_EDEFAULT;

	protected static final int BLOCKSIZE_EDEFAULT = 0;

	protected int blocksize = BLOCKSIZE_EDEFAULT;

	protected static final boolean FORCE_LOGGING_EDEFAULT = false;

	protected boolean forceLogging = FORCE_LOGGING_EDEFAULT;

	protected static final StatusType STATUS_EDEFAULT = StatusType.ONLINE_LITERAL;

	protected StatusType status = STATUS_EDEFAULT;

	protected static final ContentType CONTENTS_EDEFAULT = ContentType.PERMANENT_LITERAL;

	protected ContentType contents = CONTENTS_EDEFAULT;

	protected static final SegmentSpaceManagementType SEGMENT_SPACE_MANAGEMENT_EDEFAULT = SegmentSpaceManagementType.AUTO_LITERAL;

	protected SegmentSpaceManagementType segmentSpaceManagement = SEGMENT_SPACE_MANAGEMENT_EDEFAULT;

	protected static final ExtentManagementType EXTENT_MANAGEMENT_EDEFAULT = ExtentManagementType.LOCAL_LITERAL;

	protected ExtentManagementType extentManagement = EXTENT_MANAGEMENT_EDEFAULT;

	protected static final AllocationType ALLOCATION_TYPE_EDEFAULT = AllocationType.SYSTEM_LITERAL;

	protected AllocationType allocationType = ALLOCATION_TYPE_EDEFAULT;

	protected EList tables;

	protected EList indexes;

	protected static final boolean LOGGING_EDEFAULT = false;

	protected boolean logging = LOGGING_EDEFAULT;

	protected static final boolean COMPRESS_EDEFAULT = false;

	protected boolean compress = COMPRESS_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleTablespaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_TABLESPACE;
	}

	public OracleDatabase getDatabase() {
		if (eContainerFeatureID() != OracleModelPackage.ORACLE_TABLESPACE__DATABASE) return null;
		return (OracleDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(OracleDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, OracleModelPackage.ORACLE_TABLESPACE__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(OracleDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != OracleModelPackage.ORACLE_TABLESPACE__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, OracleModelPackage.ORACLE_DATABASE__TABLESPACES, OracleDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__DATABASE, newDatabase, newDatabase));
	}

	public OracleStorageProperties getProperties() {
		return properties;
	}

	public NotificationChain basicSetProperties(OracleStorageProperties newProperties, NotificationChain msgs) {
		OracleStorageProperties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProperties(OracleStorageProperties newProperties) {
		if (newProperties != properties) {
			NotificationChain msgs = null;
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_TABLESPACE__PROPERTIES, null, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_TABLESPACE__PROPERTIES, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__PROPERTIES, newProperties, newProperties));
	}

	public String getDatafile() {
		return datafile;
	}

	public void setDatafile(String newDatafile) {
		String oldDatafile = datafile;
		datafile = newDatafile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__DATAFILE, oldDatafile, datafile));
	}

	public int getMinimumExtLen() {
		return minimumExtLen;
	}

	public void setMinimumExtLen(int newMinimumExtLen) {
		int oldMinimumExtLen = minimumExtLen;
		minimumExtLen = newMinimumExtLen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__MINIMUM_EXT_LEN, oldMinimumExtLen, minimumExtLen));
	}

	public int getBlocksize() {
		return blocksize;
	}

	public void setBlocksize(int newBlocksize) {
		int oldBlocksize = blocksize;
		blocksize = newBlocksize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__BLOCKSIZE, oldBlocksize, blocksize));
	}

	public boolean isForceLogging() {
		return forceLogging;
	}

	public void setForceLogging(boolean newForceLogging) {
		boolean oldForceLogging = forceLogging;
		forceLogging = newForceLogging;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__FORCE_LOGGING, oldForceLogging, forceLogging));
	}

	public StatusType getStatus() {
		return status;
	}

	public void setStatus(StatusType newStatus) {
		StatusType oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__STATUS, oldStatus, status));
	}

	public ContentType getContents() {
		return contents;
	}

	public void setContents(ContentType newContents) {
		ContentType oldContents = contents;
		contents = newContents == null ? CONTENTS_EDEFAULT : newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__CONTENTS, oldContents, contents));
	}

	public SegmentSpaceManagementType getSegmentSpaceManagement() {
		return segmentSpaceManagement;
	}

	public void setSegmentSpaceManagement(SegmentSpaceManagementType newSegmentSpaceManagement) {
		SegmentSpaceManagementType oldSegmentSpaceManagement = segmentSpaceManagement;
		segmentSpaceManagement = newSegmentSpaceManagement == null ? SEGMENT_SPACE_MANAGEMENT_EDEFAULT : newSegmentSpaceManagement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__SEGMENT_SPACE_MANAGEMENT, oldSegmentSpaceManagement, segmentSpaceManagement));
	}

	public ExtentManagementType getExtentManagement() {
		return extentManagement;
	}

	public void setExtentManagement(ExtentManagementType newExtentManagement) {
		ExtentManagementType oldExtentManagement = extentManagement;
		extentManagement = newExtentManagement == null ? EXTENT_MANAGEMENT_EDEFAULT : newExtentManagement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__EXTENT_MANAGEMENT, oldExtentManagement, extentManagement));
	}

	public AllocationType getAllocationType() {
		return allocationType;
	}

	public void setAllocationType(AllocationType newAllocationType) {
		AllocationType oldAllocationType = allocationType;
		allocationType = newAllocationType == null ? ALLOCATION_TYPE_EDEFAULT : newAllocationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__ALLOCATION_TYPE, oldAllocationType, allocationType));
	}

	public EList getTables() {
		if (tables == null) {
			tables = new EObjectWithInverseResolvingEList<OraclePartitionableTable>(OraclePartitionableTable.class, this, OracleModelPackage.ORACLE_TABLESPACE__TABLES, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE);
		}
		return tables;
	}

	public EList getIndexes() {
		if (indexes == null) {
			indexes = new EObjectWithInverseResolvingEList<OracleIndex>(OracleIndex.class, this, OracleModelPackage.ORACLE_TABLESPACE__INDEXES, OracleModelPackage.ORACLE_INDEX__TABLESPACE);
		}
		return indexes;
	}

	public boolean isLogging() {
		return logging;
	}

	public void setLogging(boolean newLogging) {
		boolean oldLogging = logging;
		logging = newLogging;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__LOGGING, oldLogging, logging));
	}

	public boolean isCompress() {
		return compress;
	}

	public void setCompress(boolean newCompress) {
		boolean oldCompress = compress;
		compress = newCompress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLESPACE__COMPRESS, oldCompress, compress));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLESPACE__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((OracleDatabase)otherEnd, msgs);
			case OracleModelPackage.ORACLE_TABLESPACE__TABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTables()).basicAdd(otherEnd, msgs);
			case OracleModelPackage.ORACLE_TABLESPACE__INDEXES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getIndexes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLESPACE__DATABASE:
				return basicSetDatabase(null, msgs);
			case OracleModelPackage.ORACLE_TABLESPACE__PROPERTIES:
				return basicSetProperties(null, msgs);
			case OracleModelPackage.ORACLE_TABLESPACE__TABLES:
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
			case OracleModelPackage.ORACLE_TABLESPACE__INDEXES:
				return ((InternalEList<?>)getIndexes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case OracleModelPackage.ORACLE_TABLESPACE__DATABASE:
				return eInternalContainer().eInverseRemove(this, OracleModelPackage.ORACLE_DATABASE__TABLESPACES, OracleDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLESPACE__DATABASE:
				return getDatabase();
			case OracleModelPackage.ORACLE_TABLESPACE__PROPERTIES:
				return getProperties();
			case OracleModelPackage.ORACLE_TABLESPACE__DATAFILE:
				return getDatafile();
			case OracleModelPackage.ORACLE_TABLESPACE__MINIMUM_EXT_LEN:
				return getMinimumExtLen();
			case OracleModelPackage.ORACLE_TABLESPACE__BLOCKSIZE:
				return getBlocksize();
			case OracleModelPackage.ORACLE_TABLESPACE__FORCE_LOGGING:
				return isForceLogging();
			case OracleModelPackage.ORACLE_TABLESPACE__STATUS:
				return getStatus();
			case OracleModelPackage.ORACLE_TABLESPACE__CONTENTS:
				return getContents();
			case OracleModelPackage.ORACLE_TABLESPACE__SEGMENT_SPACE_MANAGEMENT:
				return getSegmentSpaceManagement();
			case OracleModelPackage.ORACLE_TABLESPACE__EXTENT_MANAGEMENT:
				return getExtentManagement();
			case OracleModelPackage.ORACLE_TABLESPACE__ALLOCATION_TYPE:
				return getAllocationType();
			case OracleModelPackage.ORACLE_TABLESPACE__TABLES:
				return getTables();
			case OracleModelPackage.ORACLE_TABLESPACE__INDEXES:
				return getIndexes();
			case OracleModelPackage.ORACLE_TABLESPACE__LOGGING:
				return isLogging();
			case OracleModelPackage.ORACLE_TABLESPACE__COMPRESS:
				return isCompress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLESPACE__DATABASE:
				setDatabase((OracleDatabase)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__PROPERTIES:
				setProperties((OracleStorageProperties)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__DATAFILE:
				setDatafile((String)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__MINIMUM_EXT_LEN:
				setMinimumExtLen((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__BLOCKSIZE:
				setBlocksize((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__FORCE_LOGGING:
				setForceLogging((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__STATUS:
				setStatus((StatusType)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__CONTENTS:
				setContents((ContentType)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__SEGMENT_SPACE_MANAGEMENT:
				setSegmentSpaceManagement((SegmentSpaceManagementType)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__EXTENT_MANAGEMENT:
				setExtentManagement((ExtentManagementType)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__ALLOCATION_TYPE:
				setAllocationType((AllocationType)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__TABLES:
				getTables().clear();
				getTables().addAll((Collection<? extends OraclePartitionableTable>)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__INDEXES:
				getIndexes().clear();
				getIndexes().addAll((Collection<? extends OracleIndex>)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__LOGGING:
				setLogging((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__COMPRESS:
				setCompress((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLESPACE__DATABASE:
				setDatabase((OracleDatabase)null);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__PROPERTIES:
				setProperties((OracleStorageProperties)null);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__DATAFILE:
				setDatafile(DATAFILE_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__MINIMUM_EXT_LEN:
				setMinimumExtLen(MINIMUM_EXT_LEN_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__BLOCKSIZE:
				setBlocksize(BLOCKSIZE_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__FORCE_LOGGING:
				setForceLogging(FORCE_LOGGING_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__SEGMENT_SPACE_MANAGEMENT:
				setSegmentSpaceManagement(SEGMENT_SPACE_MANAGEMENT_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__EXTENT_MANAGEMENT:
				setExtentManagement(EXTENT_MANAGEMENT_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__ALLOCATION_TYPE:
				setAllocationType(ALLOCATION_TYPE_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__TABLES:
				getTables().clear();
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__INDEXES:
				getIndexes().clear();
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__LOGGING:
				setLogging(LOGGING_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLESPACE__COMPRESS:
				setCompress(COMPRESS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLESPACE__DATABASE:
				return getDatabase() != null;
			case OracleModelPackage.ORACLE_TABLESPACE__PROPERTIES:
				return properties != null;
			case OracleModelPackage.ORACLE_TABLESPACE__DATAFILE:
				return DATAFILE_EDEFAULT == null ? datafile != null : !DATAFILE_EDEFAULT.equals(datafile);
			case OracleModelPackage.ORACLE_TABLESPACE__MINIMUM_EXT_LEN:
				return minimumExtLen != MINIMUM_EXT_LEN_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLESPACE__BLOCKSIZE:
				return blocksize != BLOCKSIZE_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLESPACE__FORCE_LOGGING:
				return forceLogging != FORCE_LOGGING_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLESPACE__STATUS:
				return status != STATUS_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLESPACE__CONTENTS:
				return contents != CONTENTS_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLESPACE__SEGMENT_SPACE_MANAGEMENT:
				return segmentSpaceManagement != SEGMENT_SPACE_MANAGEMENT_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLESPACE__EXTENT_MANAGEMENT:
				return extentManagement != EXTENT_MANAGEMENT_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLESPACE__ALLOCATION_TYPE:
				return allocationType != ALLOCATION_TYPE_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLESPACE__TABLES:
				return tables != null && !tables.isEmpty();
			case OracleModelPackage.ORACLE_TABLESPACE__INDEXES:
				return indexes != null && !indexes.isEmpty();
			case OracleModelPackage.ORACLE_TABLESPACE__LOGGING:
				return logging != LOGGING_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLESPACE__COMPRESS:
				return compress != COMPRESS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (datafile: ");
		result.append(datafile);
		result.append(", minimumExtLen: ");
		result.append(minimumExtLen);
		result.append(", blocksize: ");
		result.append(blocksize);
		result.append(", forceLogging: ");
		result.append(forceLogging);
		result.append(", status: ");
		result.append(status);
		result.append(", contents: ");
		result.append(contents);
		result.append(", segmentSpaceManagement: ");
		result.append(segmentSpaceManagement);
		result.append(", extentManagement: ");
		result.append(extentManagement);
		result.append(", allocationType: ");
		result.append(allocationType);
		result.append(", logging: ");
		result.append(logging);
		result.append(", compress: ");
		result.append(compress);
		result.append(')');
		return result.toString();
	}

} //OracleTablespaceImpl
