/*
 * Implements a named model object for an IMS database description whose plain attributes (display
 * name, database type, parallelization, valid status, segments-loaded flag and a CRC value) are
 * held in fields, and whose three links keep their far ends in step. The root segment is owned by
 * this object. The logical group is a two-way cross-reference that pairs with LogicalGroupImpl's
 * DBD list. The owning server is the EMF container. Each setter saves the old value, stores the
 * new one and, when listeners exist, sends a SET notification tagged with the feature number that
 * eGet, eSet, eUnset and eIsSet switch on; unmatched numbers fall to the superclass.
 */
package com.ibm.datatools.cac.models.ims.classicIMS.impl;

import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSPackage;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.IMSDatabaseType;
import com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.cac.models.ims.classicIMS.Server;
import com.ibm.datatools.cac.models.ims.classicIMS.ValidStatusType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DBDImpl extends ENamedElementImpl implements DBD {
	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * 
	 * @see #getDisplayName()
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * 
	 * @see #getDisplayName()
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseType() <em>Database Type</em>}' attribute.
	 * 
	 * @see #getDatabaseType()
	 * @ordered
	 */
	protected static final IMSDatabaseType DATABASE_TYPE_EDEFAULT = IMSDatabaseType.HIDAM_LITERAL;

	/**
	 * The cached value of the '{@link #getDatabaseType() <em>Database Type</em>}' attribute.
	 * 
	 * @see #getDatabaseType()
	 * @ordered
	 */
	protected IMSDatabaseType databaseType = DATABASE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isParallelization() <em>Parallelization</em>}' attribute.
	 * 
	 * @see #isParallelization()
	 * @ordered
	 */
	protected static final boolean PARALLELIZATION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isParallelization() <em>Parallelization</em>}' attribute.
	 * 
	 * @see #isParallelization()
	 * @ordered
	 */
	protected boolean parallelization = PARALLELIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getValidStatus() <em>Valid Status</em>}' attribute.
	 * 
	 * @see #getValidStatus()
	 * @ordered
	 */
	protected static final ValidStatusType VALID_STATUS_EDEFAULT = ValidStatusType.UNKNOWN_LITERAL;

	/**
	 * The cached value of the '{@link #getValidStatus() <em>Valid Status</em>}' attribute.
	 * 
	 * @see #getValidStatus()
	 * @ordered
	 */
	protected ValidStatusType validStatus = VALID_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #isSegmentsLoaded() <em>Segments Loaded</em>}' attribute.
	 * 
	 * @see #isSegmentsLoaded()
	 * @ordered
	 */
	protected static final boolean SEGMENTS_LOADED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSegmentsLoaded() <em>Segments Loaded</em>}' attribute.
	 * 
	 * @see #isSegmentsLoaded()
	 * @ordered
	 */
	protected boolean segmentsLoaded = SEGMENTS_LOADED_EDEFAULT;

	/**
	 * The default value of the '{@link #getCrcValue() <em>Crc Value</em>}' attribute.
	 * 
	 * @see #getCrcValue()
	 * @ordered
	 */
	protected static final int CRC_VALUE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCrcValue() <em>Crc Value</em>}' attribute.
	 * 
	 * @see #getCrcValue()
	 * @ordered
	 */
	protected int crcValue = CRC_VALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRoot() <em>Root</em>}' containment reference.
	 * 
	 * @see #getRoot()
	 * @ordered
	 */
	protected Segment root;

	/**
	 * The cached value of the '{@link #getLogicalGroup() <em>Logical Group</em>}' reference.
	 * 
	 * @see #getLogicalGroup()
	 * @ordered
	 */
	protected LogicalGroup logicalGroup;

	/**
	 * Protected, so only the package and subclasses can construct it; every field starts at its
	 * EDEFAULT value or null.
	 */
	protected DBDImpl() {
		super();
	}

	/**
	 * Returns the metaclass whose feature numbering (2 to 10 here) the reflective switch methods
	 * below depend on.
	 */
	protected EClass eStaticClass() {
		return ClassicIMSPackage.Literals.DBD;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Null is stored as given; since the default is also null, setting null makes eIsSet(2) report
	 * false again.
	 */
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		// The notification object is built only when an adapter is listening, so objects with no
		// listeners allocate nothing.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDisplayName, displayName));
	}

	public IMSDatabaseType getDatabaseType() {
		return databaseType;
	}

	/**
	 * A null argument is replaced by HIDAM_LITERAL, so this setter never stores null; for example
	 * setDatabaseType(null) leaves HIDAM_LITERAL and eIsSet(3) then returns false.
	 */
	public void setDatabaseType(IMSDatabaseType newDatabaseType) {
		IMSDatabaseType oldDatabaseType = databaseType;
		databaseType = newDatabaseType == null ? DATABASE_TYPE_EDEFAULT : newDatabaseType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDatabaseType, databaseType));
	}

	public boolean isParallelization() {
		return parallelization;
	}

	public void setParallelization(boolean newParallelization) {
		boolean oldParallelization = parallelization;
		parallelization = newParallelization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldParallelization, parallelization));
	}

	public ValidStatusType getValidStatus() {
		return validStatus;
	}

	/**
	 * Null falls back to UNKNOWN_LITERAL, the same value eUnset(5) restores.
	 */
	public void setValidStatus(ValidStatusType newValidStatus) {
		ValidStatusType oldValidStatus = validStatus;
		validStatus = newValidStatus == null ? VALID_STATUS_EDEFAULT : newValidStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldValidStatus, validStatus));
	}

	public boolean isSegmentsLoaded() {
		return segmentsLoaded;
	}

	public void setSegmentsLoaded(boolean newSegmentsLoaded) {
		boolean oldSegmentsLoaded = segmentsLoaded;
		segmentsLoaded = newSegmentsLoaded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSegmentsLoaded, segmentsLoaded));
	}

	public int getCrcValue() {
		return crcValue;
	}

	public void setCrcValue(int newCrcValue) {
		int oldCrcValue = crcValue;
		crcValue = newCrcValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldCrcValue, crcValue));
	}

	public Segment getRoot() {
		return root;
	}

	/**
	 * Swaps the root field without touching the segment's back pointer, then appends the SET
	 * notification to msgs, or makes it the chain when msgs is null; the caller must dispatch the
	 * returned chain.
	 */
	public NotificationChain basicSetRoot(Segment newRoot, NotificationChain msgs) {
		Segment oldRoot = root;
		root = newRoot;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldRoot, newRoot);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Keeps both ends consistent: it detaches the old root through its inverse feature 5, attaches
	 * the new one, stores it, and then sends all collected notifications in one dispatch. Passing
	 * the same segment again changes nothing but still sends a SET whose old and new values are
	 * equal.
	 */
	public void setRoot(Segment newRoot) {
		if (newRoot != root) {
			NotificationChain msgs = null;
			if (root != null)
				msgs = ((InternalEObject)root).eInverseRemove(this, 5, Segment.class, msgs);
			if (newRoot != null)
				msgs = ((InternalEObject)newRoot).eInverseAdd(this, 5, Segment.class, msgs);
			msgs = basicSetRoot(newRoot, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newRoot, newRoot));
	}

	/**
	 * Resolves a proxy lazily: on access, eResolveProxy may swap the placeholder for the loaded
	 * group, the field keeps the result, and a RESOLVE notification reports the swap only if the
	 * object actually changed.
	 */
	public LogicalGroup getLogicalGroup() {
		if (logicalGroup != null && logicalGroup.eIsProxy()) {
			InternalEObject oldLogicalGroup = (InternalEObject)logicalGroup;
			logicalGroup = (LogicalGroup)eResolveProxy(oldLogicalGroup);
			if (logicalGroup != oldLogicalGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 9, oldLogicalGroup, logicalGroup));
			}
		}
		return logicalGroup;
	}

	/**
	 * Returns the field as stored, possibly an unresolved proxy; eGet uses it when resolve is
	 * false.
	 */
	public LogicalGroup basicGetLogicalGroup() {
		return logicalGroup;
	}

	/**
	 * Does no inverse bookkeeping; setLogicalGroup and eInverseAdd update the group's list before
	 * calling this.
	 */
	public NotificationChain basicSetLogicalGroup(LogicalGroup newLogicalGroup, NotificationChain msgs) {
		LogicalGroup oldLogicalGroup = logicalGroup;
		logicalGroup = newLogicalGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldLogicalGroup, newLogicalGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Moving this DBD from group A to group B first removes it from A's DBD list (that group's
	 * feature 3), then adds it to B's list, stores B, and dispatches all resulting events
	 * together.
	 */
	public void setLogicalGroup(LogicalGroup newLogicalGroup) {
		if (newLogicalGroup != logicalGroup) {
			NotificationChain msgs = null;
			if (logicalGroup != null)
				msgs = ((InternalEObject)logicalGroup).eInverseRemove(this, 3, LogicalGroup.class, msgs);
			if (newLogicalGroup != null)
				msgs = ((InternalEObject)newLogicalGroup).eInverseAdd(this, 3, LogicalGroup.class, msgs);
			msgs = basicSetLogicalGroup(newLogicalGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newLogicalGroup, newLogicalGroup));
	}

	/**
	 * Returns the container only when this object is held through feature 10; inside any other
	 * container the result is null.
	 */
	public Server getServer() {
		if (eContainerFeatureID() != 10) return null;
		return (Server)eContainer();
	}

	/**
	 * Sets only the container pointer and feature number; the server's own list is updated by
	 * whoever calls this.
	 */
	public NotificationChain basicSetServer(Server newServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newServer, 10, msgs);
		return msgs;
	}

	public void setServer(Server newServer) {
		// Acts when the server differs, or when the same server holds this object under another
		// feature; a repeat call with the same server only sends a SET with equal old and new
		// values.
		if (newServer != eInternalContainer() || (eContainerFeatureID() != 10 && newServer != null)) {
			// Rejects a server that is itself contained within this DBD, which would create a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaves the previous container before joining the new one, so the object belongs to
			// at most one container.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newServer != null)
				msgs = ((InternalEObject)newServer).eInverseAdd(this, 4, Server.class, msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newServer, newServer));
	}

	/**
	 * Called by the far end of a two-way link when it adds this object. Each case drops the
	 * previous partner before storing the new one, so a DBD in group A that is added to group B is
	 * first removed from A's DBD list.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				if (root != null)
					msgs = ((InternalEObject)root).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
				return basicSetRoot((Segment)otherEnd, msgs);
			case 9:
				if (logicalGroup != null)
					msgs = ((InternalEObject)logicalGroup).eInverseRemove(this, 3, LogicalGroup.class, msgs);
				return basicSetLogicalGroup((LogicalGroup)otherEnd, msgs);
			case 10:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetServer((Server)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when the far end drops this object; it clears only the local field and leaves the far
	 * end to the caller.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return basicSetRoot(null, msgs);
			case 9:
				return basicSetLogicalGroup(null, msgs);
			case 10:
				return basicSetServer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When the container is a server, asks it to remove this DBD through the server's feature 4.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 10:
				return eInternalContainer().eInverseRemove(this, 4, Server.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Boxes primitive attributes for the reflective API; for example parallelization true becomes
	 * Boolean.TRUE and a crcValue of 42 becomes an Integer holding 42.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getDisplayName();
			case 3:
				return getDatabaseType();
			case 4:
				return isParallelization() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				return getValidStatus();
			case 6:
				return isSegmentsLoaded() ? Boolean.TRUE : Boolean.FALSE;
			case 7:
				return new Integer(getCrcValue());
			case 8:
				return getRoot();
			case 9:
				// With resolve false, the stored reference is returned as is, possibly an unloaded
				// proxy.
				if (resolve) return getLogicalGroup();
				return basicGetLogicalGroup();
			case 10:
				return getServer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts the value and goes through the matching setter, so inverse links and notifications
	 * behave as with direct calls; a null for features 4, 6 or 7 throws on unboxing.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setDisplayName((String)newValue);
				return;
			case 3:
				setDatabaseType((IMSDatabaseType)newValue);
				return;
			case 4:
				setParallelization(((Boolean)newValue).booleanValue());
				return;
			case 5:
				setValidStatus((ValidStatusType)newValue);
				return;
			case 6:
				setSegmentsLoaded(((Boolean)newValue).booleanValue());
				return;
			case 7:
				setCrcValue(((Integer)newValue).intValue());
				return;
			case 8:
				setRoot((Segment)newValue);
				return;
			case 9:
				setLogicalGroup((LogicalGroup)newValue);
				return;
			case 10:
				setServer((Server)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature's default through its setter; references become null, which also
	 * detaches their far ends.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 3:
				setDatabaseType(DATABASE_TYPE_EDEFAULT);
				return;
			case 4:
				setParallelization(PARALLELIZATION_EDEFAULT);
				return;
			case 5:
				setValidStatus(VALID_STATUS_EDEFAULT);
				return;
			case 6:
				setSegmentsLoaded(SEGMENTS_LOADED_EDEFAULT);
				return;
			case 7:
				setCrcValue(CRC_VALUE_EDEFAULT);
				return;
			case 8:
				setRoot((Segment)null);
				return;
			case 9:
				setLogicalGroup((LogicalGroup)null);
				return;
			case 10:
				setServer((Server)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default; for example a databaseType
	 * explicitly set to HIDAM_LITERAL reports false, and the server counts only when it is the
	 * container through feature 10.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 3:
				return databaseType != DATABASE_TYPE_EDEFAULT;
			case 4:
				return parallelization != PARALLELIZATION_EDEFAULT;
			case 5:
				return validStatus != VALID_STATUS_EDEFAULT;
			case 6:
				return segmentsLoaded != SEGMENTS_LOADED_EDEFAULT;
			case 7:
				return crcValue != CRC_VALUE_EDEFAULT;
			case 8:
				return root != null;
			case 9:
				return logicalGroup != null;
			case 10:
				return getServer() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass text; otherwise the six attributes follow in parentheses,
	 * for example " (displayName: null, ... crcValue: 0)", and references are not printed.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (displayName: ");
		result.append(displayName);
		result.append(", databaseType: ");
		result.append(databaseType);
		result.append(", parallelization: ");
		result.append(parallelization);
		result.append(", validStatus: ");
		result.append(validStatus);
		result.append(", segmentsLoaded: ");
		result.append(segmentsLoaded);
		result.append(", crcValue: ");
		result.append(crcValue);
		result.append(')');
		return result.toString();
	}

} //DBDImpl
