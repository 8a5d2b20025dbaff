/*
 * Model object that extends CACObjectImpl with feature numbers 3 to 16. Features 3 to 13 are
 * eleven attributes: two ints, three enums, a char, a boolean and four strings. Feature 14 is the
 * containing SSub, and 15 and 16 are one-to-one links to an SRO and a TRM. The SSub link is the
 * EMF container and is paired with feature 25 on SSub. The SRO and TRM links are fields, resolved
 * from proxies when read and kept in step with feature 9 on the SRO and feature 7 on the TRM. The
 * reflective eGet, eSet, eUnset and eIsSet switches route these numbers to the typed accessors and
 * pass any other number to the superclass.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.DBMSType;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SRO;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.StateType;
import com.ibm.datatools.cac.models.server.cacserver.TRM;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>SRM</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getID <em>ID</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getInstanceID <em>Instance ID</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getState <em>State</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getUpdMethod <em>Upd Method</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getDbms <em>Dbms</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#isDescribeRequired <em>Describe Required</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getRefreshStart <em>Refresh Start</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getRefreshEnd <em>Refresh End</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getCapturePoint <em>Capture Point</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getBeforeImage <em>Before Image</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getSSub <em>SSub</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getSRO <em>SRO</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SRMImpl#getTRM <em>TRM</em>}</li>
 * </ul>
 * </p>
 */
public class SRMImpl extends CACObjectImpl implements SRM {
	/**
	 * The default value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @see #getID()
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @see #getID()
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceID() <em>Instance ID</em>}' attribute.
	 * @see #getInstanceID()
	 */
	protected static final int INSTANCE_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getInstanceID() <em>Instance ID</em>}' attribute.
	 * @see #getInstanceID()
	 */
	protected int instanceID = INSTANCE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected static final StateType STATE_EDEFAULT = StateType.PARKED_LITERAL;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected StateType state = STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdMethod() <em>Upd Method</em>}' attribute.
	 * @see #getUpdMethod()
	 */
	protected static final char UPD_METHOD_EDEFAULT = 'J';

	/**
	 * The cached value of the '{@link #getUpdMethod() <em>Upd Method</em>}' attribute.
	 * @see #getUpdMethod()
	 */
	protected char updMethod = UPD_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDbms() <em>Dbms</em>}' attribute.
	 * @see #getDbms()
	 */
	protected static final DBMSType DBMS_EDEFAULT = DBMSType.IMS_LITERAL;

	/**
	 * The cached value of the '{@link #getDbms() <em>Dbms</em>}' attribute.
	 * @see #getDbms()
	 */
	protected DBMSType dbms = DBMS_EDEFAULT;

	/**
	 * The default value of the '{@link #isDescribeRequired() <em>Describe Required</em>}' attribute.
	 * @see #isDescribeRequired()
	 */
	protected static final boolean DESCRIBE_REQUIRED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDescribeRequired() <em>Describe Required</em>}' attribute.
	 * @see #isDescribeRequired()
	 */
	protected boolean describeRequired = DESCRIBE_REQUIRED_EDEFAULT;

	/**
	 * The default value of the '{@link #getRefreshStart() <em>Refresh Start</em>}' attribute.
	 * @see #getRefreshStart()
	 */
	protected static final String REFRESH_START_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRefreshStart() <em>Refresh Start</em>}' attribute.
	 * @see #getRefreshStart()
	 */
	protected String refreshStart = REFRESH_START_EDEFAULT;

	/**
	 * The default value of the '{@link #getRefreshEnd() <em>Refresh End</em>}' attribute.
	 * @see #getRefreshEnd()
	 */
	protected static final String REFRESH_END_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRefreshEnd() <em>Refresh End</em>}' attribute.
	 * @see #getRefreshEnd()
	 */
	protected String refreshEnd = REFRESH_END_EDEFAULT;

	/**
	 * The default value of the '{@link #getCapturePoint() <em>Capture Point</em>}' attribute.
	 * @see #getCapturePoint()
	 */
	protected static final String CAPTURE_POINT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCapturePoint() <em>Capture Point</em>}' attribute.
	 * @see #getCapturePoint()
	 */
	protected String capturePoint = CAPTURE_POINT_EDEFAULT;

	/**
	 * The default value of the '{@link #getBeforeImage() <em>Before Image</em>}' attribute.
	 * @see #getBeforeImage()
	 */
	protected static final BeforeImageType BEFORE_IMAGE_EDEFAULT = BeforeImageType.SEND_B4_IMAGE_ON_LITERAL;

	/**
	 * The cached value of the '{@link #getBeforeImage() <em>Before Image</em>}' attribute.
	 * @see #getBeforeImage()
	 */
	protected BeforeImageType beforeImage = BEFORE_IMAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSRO() <em>SRO</em>}' reference.
	 * @see #getSRO()
	 */
	protected SRO sRO;

	/**
	 * The cached value of the '{@link #getTRM() <em>TRM</em>}' reference.
	 * @see #getTRM()
	 */
	protected TRM tRM;

	protected SRMImpl() {
		super();
	}

	/**
	 * Ties this class to the SRM metaclass; its feature numbering starts at 3 here, and lower
	 * numbers are handled by the superclass.
	 */
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.SRM;
	}

	public int getID() {
		return id;
	}

	/**
	 * Reports feature 3, the same number used for ID in every reflective switch below; there is no
	 * range check, so any int is stored.
	 */
	public void setID(int newID) {
		int oldID = id;
		id = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldID, id));
	}

	public int getInstanceID() {
		return instanceID;
	}

	/**
	 * Feature 4, stored as given; eIsSet reports it as set only when it is non-zero.
	 */
	public void setInstanceID(int newInstanceID) {
		int oldInstanceID = instanceID;
		instanceID = newInstanceID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldInstanceID, instanceID));
	}

	public StateType getState() {
		return state;
	}

	/**
	 * A null argument stores STATE_EDEFAULT (PARKED_LITERAL) rather than null, so this setter
	 * never leaves the field null. For example, setState(null) after a change notifies with the
	 * old value and PARKED_LITERAL.
	 */
	public void setState(StateType newState) {
		StateType oldState = state;
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldState, state));
	}

	public char getUpdMethod() {
		return updMethod;
	}

	/**
	 * Any char is accepted; eIsSet treats the field as set only when it differs from 'J'.
	 */
	public void setUpdMethod(char newUpdMethod) {
		char oldUpdMethod = updMethod;
		updMethod = newUpdMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUpdMethod, updMethod));
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Null is stored as given and is also the default, so setDescription(null) makes eIsSet(7)
	 * false.
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDescription, description));
	}

	public DBMSType getDbms() {
		return dbms;
	}

	/**
	 * Same null-to-default mapping as setState, with IMS_LITERAL as the fallback.
	 */
	public void setDbms(DBMSType newDbms) {
		DBMSType oldDbms = dbms;
		dbms = newDbms == null ? DBMS_EDEFAULT : newDbms;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDbms, dbms));
	}

	public boolean isDescribeRequired() {
		return describeRequired;
	}

	/**
	 * Feature 9 is numbered on this object; it is unrelated to feature 9 on SRO that setSRO uses
	 * for the opposite end.
	 */
	public void setDescribeRequired(boolean newDescribeRequired) {
		boolean oldDescribeRequired = describeRequired;
		describeRequired = newDescribeRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDescribeRequired, describeRequired));
	}

	public String getRefreshStart() {
		return refreshStart;
	}

	/**
	 * The refresh and capture-point strings are stored verbatim, with no parsing or format check.
	 */
	public void setRefreshStart(String newRefreshStart) {
		String oldRefreshStart = refreshStart;
		refreshStart = newRefreshStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldRefreshStart, refreshStart));
	}

	public String getRefreshEnd() {
		return refreshEnd;
	}

	public void setRefreshEnd(String newRefreshEnd) {
		String oldRefreshEnd = refreshEnd;
		refreshEnd = newRefreshEnd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRefreshEnd, refreshEnd));
	}

	public String getCapturePoint() {
		return capturePoint;
	}

	public void setCapturePoint(String newCapturePoint) {
		String oldCapturePoint = capturePoint;
		capturePoint = newCapturePoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCapturePoint, capturePoint));
	}

	public BeforeImageType getBeforeImage() {
		return beforeImage;
	}

	/**
	 * Null maps to SEND_B4_IMAGE_ON_LITERAL, like the other enum setters.
	 */
	public void setBeforeImage(BeforeImageType newBeforeImage) {
		BeforeImageType oldBeforeImage = beforeImage;
		beforeImage = newBeforeImage == null ? BEFORE_IMAGE_EDEFAULT : newBeforeImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldBeforeImage, beforeImage));
	}

	/**
	 * The SSub is derived from the container: null when uncontained, or when the container holds
	 * this object through any feature other than 14.
	 */
	public SSub getSSub() {
		if (eContainerFeatureID() != 14) return null;
		return (SSub)eContainer();
	}

	/**
	 * Changes only the container pointer and queues notifications; the SSub's side is left for the
	 * caller.
	 */
	public NotificationChain basicSetSSub(SSub newSSub, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSSub, 14, msgs);
		return msgs;
	}

	/**
	 * The order is: cycle check, leave the current container (which runs
	 * eBasicRemoveFromContainerFeature), register on the new SSub's feature 25, set the container,
	 * then dispatch everything queued at once. If the same SSub already holds this object under
	 * feature 14, only a SET with equal old and new values is sent.
	 */
	public void setSSub(SSub newSSub) {
		if (newSSub != eInternalContainer() || (eContainerFeatureID() != 14 && newSSub != null)) {
			// Rejects an SSub that is inside this object, which would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newSSub))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSSub != null)
				msgs = ((InternalEObject)newSSub).eInverseAdd(this, 25, SSub.class, msgs);
			msgs = basicSetSSub(newSSub, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newSSub, newSSub));
	}

	/**
	 * A proxy is resolved on read and the result is written back into the field, so later reads
	 * skip resolution. A RESOLVE notification is sent only when resolution yields a different
	 * object.
	 */
	public SRO getSRO() {
		if (sRO != null && sRO.eIsProxy()) {
			InternalEObject oldSRO = (InternalEObject)sRO;
			sRO = (SRO)eResolveProxy(oldSRO);
			if (sRO != oldSRO) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 15, oldSRO, sRO));
			}
		}
		return sRO;
	}

	/**
	 * Returns the raw field, possibly an unresolved proxy; eGet uses it when resolve is false.
	 */
	public SRO basicGetSRO() {
		return sRO;
	}

	/**
	 * Sets the field and adds the SET notification to the chain instead of sending it, starting a
	 * new chain when msgs is null. This lets setSRO dispatch it together with the opposite-side
	 * notifications.
	 */
	public NotificationChain basicSetSRO(SRO newSRO, NotificationChain msgs) {
		SRO oldSRO = sRO;
		sRO = newSRO;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldSRO, newSRO);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Keeps both ends paired. Switching from SRO A to SRO B queues A's removal of this object from
	 * its feature 9, B's addition on feature 9, and this object's SET, then dispatches them
	 * together. Setting the same object again only sends a SET with equal old and new values.
	 */
	public void setSRO(SRO newSRO) {
		if (newSRO != sRO) {
			NotificationChain msgs = null;
			if (sRO != null)
				msgs = ((InternalEObject)sRO).eInverseRemove(this, 9, SRO.class, msgs);
			if (newSRO != null)
				msgs = ((InternalEObject)newSRO).eInverseAdd(this, 9, SRO.class, msgs);
			msgs = basicSetSRO(newSRO, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newSRO, newSRO));
	}

	/**
	 * Same read-time proxy resolution as getSRO, reported under feature 16.
	 */
	public TRM getTRM() {
		if (tRM != null && tRM.eIsProxy()) {
			InternalEObject oldTRM = (InternalEObject)tRM;
			tRM = (TRM)eResolveProxy(oldTRM);
			if (tRM != oldTRM) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldTRM, tRM));
			}
		}
		return tRM;
	}

	public TRM basicGetTRM() {
		return tRM;
	}

	/**
	 * Queues rather than sends, so setTRM and eInverseAdd can dispatch it together with changes on
	 * the other end.
	 */
	public NotificationChain basicSetTRM(TRM newTRM, NotificationChain msgs) {
		TRM oldTRM = tRM;
		tRM = newTRM;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldTRM, newTRM);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same pairing as setSRO, with feature 7 on the TRM as the opposite end: remove from the old
	 * TRM, add to the new one, set the field, then dispatch.
	 */
	public void setTRM(TRM newTRM) {
		if (newTRM != tRM) {
			NotificationChain msgs = null;
			if (tRM != null)
				msgs = ((InternalEObject)tRM).eInverseRemove(this, 7, TRM.class, msgs);
			if (newTRM != null)
				msgs = ((InternalEObject)newTRM).eInverseAdd(this, 7, TRM.class, msgs);
			msgs = basicSetTRM(newTRM, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newTRM, newTRM));
	}

	/**
	 * Called when the other end links to this object, and updates only this side. For 15 and 16,
	 * an existing partner is first told to drop this object, so the old SRO or TRM does not keep
	 * pointing here. For 14, the object first leaves its current container.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSSub((SSub)otherEnd, msgs);
			case 15:
				if (sRO != null)
					msgs = ((InternalEObject)sRO).eInverseRemove(this, 9, SRO.class, msgs);
				return basicSetSRO((SRO)otherEnd, msgs);
			case 16:
				if (tRM != null)
					msgs = ((InternalEObject)tRM).eInverseRemove(this, 7, TRM.class, msgs);
				return basicSetTRM((TRM)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Clears only this side; the caller handles the other end.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14:
				return basicSetSSub(null, msgs);
			case 15:
				return basicSetSRO(null, msgs);
			case 16:
				return basicSetTRM(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When contained through feature 14, the SSub is asked to remove this object from its feature
	 * 25. Other container features go to the superclass.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 14:
				return eInternalContainer().eInverseRemove(this, 25, SSub.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Primitive attributes are boxed: ID as Integer, updMethod as Character, describeRequired as a
	 * shared Boolean constant. For the two references, resolve chooses between the resolving
	 * getter and the raw field.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return new Integer(getID());
			case 4:
				return new Integer(getInstanceID());
			case 5:
				return getState();
			case 6:
				return new Character(getUpdMethod());
			case 7:
				return getDescription();
			case 8:
				return getDbms();
			case 9:
				return isDescribeRequired() ? Boolean.TRUE : Boolean.FALSE;
			case 10:
				return getRefreshStart();
			case 11:
				return getRefreshEnd();
			case 12:
				return getCapturePoint();
			case 13:
				return getBeforeImage();
			case 14:
				return getSSub();
			case 15:
				if (resolve) return getSRO();
				return basicGetSRO();
			case 16:
				if (resolve) return getTRM();
				return basicGetTRM();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Values are cast without checks, so a wrong type throws ClassCastException. Null for the int,
	 * char or boolean features throws NullPointerException when unboxed, while null for an enum
	 * feature falls back to its default.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setID(((Integer)newValue).intValue());
				return;
			case 4:
				setInstanceID(((Integer)newValue).intValue());
				return;
			case 5:
				setState((StateType)newValue);
				return;
			case 6:
				setUpdMethod(((Character)newValue).charValue());
				return;
			case 7:
				setDescription((String)newValue);
				return;
			case 8:
				setDbms((DBMSType)newValue);
				return;
			case 9:
				setDescribeRequired(((Boolean)newValue).booleanValue());
				return;
			case 10:
				setRefreshStart((String)newValue);
				return;
			case 11:
				setRefreshEnd((String)newValue);
				return;
			case 12:
				setCapturePoint((String)newValue);
				return;
			case 13:
				setBeforeImage((BeforeImageType)newValue);
				return;
			case 14:
				setSSub((SSub)newValue);
				return;
			case 15:
				setSRO((SRO)newValue);
				return;
			case 16:
				setTRM((TRM)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Every feature is reset through its typed setter, so notifications and inverse updates still
	 * happen; the three references are set to null, which detaches both ends.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setID(ID_EDEFAULT);
				return;
			case 4:
				setInstanceID(INSTANCE_ID_EDEFAULT);
				return;
			case 5:
				setState(STATE_EDEFAULT);
				return;
			case 6:
				setUpdMethod(UPD_METHOD_EDEFAULT);
				return;
			case 7:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 8:
				setDbms(DBMS_EDEFAULT);
				return;
			case 9:
				setDescribeRequired(DESCRIBE_REQUIRED_EDEFAULT);
				return;
			case 10:
				setRefreshStart(REFRESH_START_EDEFAULT);
				return;
			case 11:
				setRefreshEnd(REFRESH_END_EDEFAULT);
				return;
			case 12:
				setCapturePoint(CAPTURE_POINT_EDEFAULT);
				return;
			case 13:
				setBeforeImage(BEFORE_IMAGE_EDEFAULT);
				return;
			case 14:
				setSSub((SSub)null);
				return;
			case 15:
				setSRO((SRO)null);
				return;
			case 16:
				setTRM((TRM)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Enum features are compared by identity with their defaults, so an explicit
	 * setState(PARKED_LITERAL) reads as unset. String defaults are null, so those cases reduce to
	 * a non-null check. SRO and TRM read the raw field and do not resolve proxies.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return id != ID_EDEFAULT;
			case 4:
				return instanceID != INSTANCE_ID_EDEFAULT;
			case 5:
				return state != STATE_EDEFAULT;
			case 6:
				return updMethod != UPD_METHOD_EDEFAULT;
			case 7:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 8:
				return dbms != DBMS_EDEFAULT;
			case 9:
				return describeRequired != DESCRIBE_REQUIRED_EDEFAULT;
			case 10:
				return REFRESH_START_EDEFAULT == null ? refreshStart != null : !REFRESH_START_EDEFAULT.equals(refreshStart);
			case 11:
				return REFRESH_END_EDEFAULT == null ? refreshEnd != null : !REFRESH_END_EDEFAULT.equals(refreshEnd);
			case 12:
				return CAPTURE_POINT_EDEFAULT == null ? capturePoint != null : !CAPTURE_POINT_EDEFAULT.equals(capturePoint);
			case 13:
				return beforeImage != BEFORE_IMAGE_EDEFAULT;
			case 14:
				// Uses the derived container lookup, since no field holds the SSub.
				return getSSub() != null;
			case 15:
				return sRO != null;
			case 16:
				return tRM != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass form. Otherwise the eleven attributes are appended in
	 * feature order; the three references are not printed.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ID: ");
		result.append(id);
		result.append(", instanceID: ");
		result.append(instanceID);
		result.append(", state: ");
		result.append(state);
		result.append(", updMethod: ");
		result.append(updMethod);
		result.append(", description: ");
		result.append(description);
		result.append(", dbms: ");
		result.append(dbms);
		result.append(", describeRequired: ");
		result.append(describeRequired);
		result.append(", refreshStart: ");
		result.append(refreshStart);
		result.append(", refreshEnd: ");
		result.append(refreshEnd);
		result.append(", capturePoint: ");
		result.append(capturePoint);
		result.append(", beforeImage: ");
		result.append(beforeImage);
		result.append(')');
		return result.toString();
	}

} //SRMImpl
