package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.DBMSType;
import com.ibm.datatools.cac.models.server.cacserver.StateType;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Temp RORM</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getDbms <em>Dbms</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getDescription <em>Description</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getSROID <em>SROID</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getSRMID <em>SRMID</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getSRMinstanceID <em>SR Minstance ID</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getSRMstate <em>SR Mstate</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getSRMupdMethod <em>SR Mupd Method</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getSRMcapturePoint <em>SR Mcapture Point</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getTROID <em>TROID</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getTRMID <em>TRMID</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getRormName <em>Rorm Name</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getSRMbeforeImage <em>SR Mbefore Image</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getTRMapply <em>TRM Apply</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#isSParallelAllowed <em>SParallel Allowed</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getTempSub <em>Temp Sub</em>}</li>
 *     <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempRORMImpl#getTempLogicalGroup <em>Temp Logical Group</em>}</li>
 *   </ul>
 * </p>
 *
 * @generated
 */
public class TempRORMImpl extends CACObjectImpl implements TempRORM {
	/**
	 * The default value of the '{@link #getDbms() <em>Dbms</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDbms()
	 * @generated
	 * @ordered
	 */
	protected static final DBMSType DBMS_EDEFAULT = DBMSType.IMS_LITERAL;

	/**
	 * The cached value of the '{@link #getDbms() <em>Dbms</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDbms()
	 * @generated
	 * @ordered
	 */
	protected DBMSType dbms = DBMS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSROID() <em>SROID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSROID()
	 * @generated
	 * @ordered
	 */
	protected static final int SROID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSROID() <em>SROID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSROID()
	 * @generated
	 * @ordered
	 */
	protected int sROID = SROID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSRMID() <em>SRMID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMID()
	 * @generated
	 * @ordered
	 */
	protected static final int SRMID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSRMID() <em>SRMID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMID()
	 * @generated
	 * @ordered
	 */
	protected int sRMID = SRMID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSRMinstanceID() <em>SR Minstance ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMinstanceID()
	 * @generated
	 * @ordered
	 */
	protected static final int SR_MINSTANCE_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSRMinstanceID() <em>SR Minstance ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMinstanceID()
	 * @generated
	 * @ordered
	 */
	protected int sRMinstanceID = SR_MINSTANCE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSRMstate() <em>SR Mstate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMstate()
	 * @generated
	 * @ordered
	 */
	protected static final StateType SR_MSTATE_EDEFAULT = StateType.PARKED_LITERAL;

	/**
	 * The cached value of the '{@link #getSRMstate() <em>SR Mstate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMstate()
	 * @generated
	 * @ordered
	 */
	protected StateType sRMstate = SR_MSTATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSRMupdMethod() <em>SR Mupd Method</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMupdMethod()
	 * @generated
	 * @ordered
	 */
	protected static final char SR_MUPD_METHOD_EDEFAULT = 'J';

	/**
	 * The cached value of the '{@link #getSRMupdMethod() <em>SR Mupd Method</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMupdMethod()
	 * @generated
	 * @ordered
	 */
	protected char sRMupdMethod = SR_MUPD_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getSRMcapturePoint() <em>SR Mcapture Point</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMcapturePoint()
	 * @generated
	 * @ordered
	 */
	protected static final String SR_MCAPTURE_POINT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSRMcapturePoint() <em>SR Mcapture Point</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMcapturePoint()
	 * @generated
	 * @ordered
	 */
	protected String sRMcapturePoint = SR_MCAPTURE_POINT_EDEFAULT;

	/**
	 * The default value of the '{@link #getTROID() <em>TROID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTROID()
	 * @generated
	 * @ordered
	 */
	protected static final int TROID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTROID() <em>TROID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTROID()
	 * @generated
	 * @ordered
	 */
	protected int tROID = TROID_EDEFAULT;

	/**
	 * The default value of the '{@link #getTRMID() <em>TRMID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTRMID()
	 * @generated
	 * @ordered
	 */
	protected static final int TRMID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTRMID() <em>TRMID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTRMID()
	 * @generated
	 * @ordered
	 */
	protected int tRMID = TRMID_EDEFAULT;

	/**
	 * The default value of the '{@link #getRormName() <em>Rorm Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRormName()
	 * @generated
	 * @ordered
	 */
	protected static final String RORM_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRormName() <em>Rorm Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRormName()
	 * @generated
	 * @ordered
	 */
	protected String rormName = RORM_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSRMbeforeImage() <em>SR Mbefore Image</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMbeforeImage()
	 * @generated
	 * @ordered
	 */
	protected static final BeforeImageType SR_MBEFORE_IMAGE_EDEFAULT = BeforeImageType.SEND_B4_IMAGE_ON_LITERAL;

	/**
	 * The cached value of the '{@link #getSRMbeforeImage() <em>SR Mbefore Image</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSRMbeforeImage()
	 * @generated
	 * @ordered
	 */
	protected BeforeImageType sRMbeforeImage = SR_MBEFORE_IMAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTRMapply() <em>TRM Apply</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTRMapply()
	 * @generated
	 * @ordered
	 */
	protected static final ApplyType TR_MAPPLY_EDEFAULT = ApplyType.STANDARD_APPLY_LITERAL;

	/**
	 * The cached value of the '{@link #getTRMapply() <em>TRM Apply</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTRMapply()
	 * @generated
	 * @ordered
	 */
	protected ApplyType tRMapply = TR_MAPPLY_EDEFAULT;

	/**
	 * The default value of the '{@link #isSParallelAllowed() <em>SParallel Allowed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSParallelAllowed()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SPARALLEL_ALLOWED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSParallelAllowed() <em>SParallel Allowed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSParallelAllowed()
	 * @generated
	 * @ordered
	 */
	protected boolean sParallelAllowed = SPARALLEL_ALLOWED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTempLogicalGroup() <em>Temp Logical Group</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTempLogicalGroup()
	 * @generated
	 * @ordered
	 */
	protected TempLogicalGroup tempLogicalGroup;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TempRORMImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.TEMP_RORM;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DBMSType getDbms() {
		return dbms;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDbms(DBMSType newDbms) {
		DBMSType oldDbms = dbms;
		dbms = newDbms == null ? DBMS_EDEFAULT : newDbms;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDbms, dbms));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getSROID() {
		return sROID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSROID(int newSROID) {
		int oldSROID = sROID;
		sROID = newSROID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSROID, sROID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getSRMID() {
		return sRMID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSRMID(int newSRMID) {
		int oldSRMID = sRMID;
		sRMID = newSRMID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSRMID, sRMID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getSRMinstanceID() {
		return sRMinstanceID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSRMinstanceID(int newSRMinstanceID) {
		int oldSRMinstanceID = sRMinstanceID;
		sRMinstanceID = newSRMinstanceID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSRMinstanceID, sRMinstanceID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public StateType getSRMstate() {
		return sRMstate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSRMstate(StateType newSRMstate) {
		StateType oldSRMstate = sRMstate;
		sRMstate = newSRMstate == null ? SR_MSTATE_EDEFAULT : newSRMstate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSRMstate, sRMstate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public char getSRMupdMethod() {
		return sRMupdMethod;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSRMupdMethod(char newSRMupdMethod) {
		char oldSRMupdMethod = sRMupdMethod;
		sRMupdMethod = newSRMupdMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSRMupdMethod, sRMupdMethod));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSRMcapturePoint() {
		return sRMcapturePoint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSRMcapturePoint(String newSRMcapturePoint) {
		String oldSRMcapturePoint = sRMcapturePoint;
		sRMcapturePoint = newSRMcapturePoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSRMcapturePoint, sRMcapturePoint));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTROID() {
		return tROID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTROID(int newTROID) {
		int oldTROID = tROID;
		tROID = newTROID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldTROID, tROID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTRMID() {
		return tRMID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTRMID(int newTRMID) {
		int oldTRMID = tRMID;
		tRMID = newTRMID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTRMID, tRMID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getRormName() {
		return rormName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRormName(String newRormName) {
		String oldRormName = rormName;
		rormName = newRormName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldRormName, rormName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BeforeImageType getSRMbeforeImage() {
		return sRMbeforeImage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSRMbeforeImage(BeforeImageType newSRMbeforeImage) {
		BeforeImageType oldSRMbeforeImage = sRMbeforeImage;
		sRMbeforeImage = newSRMbeforeImage == null ? SR_MBEFORE_IMAGE_EDEFAULT : newSRMbeforeImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSRMbeforeImage, sRMbeforeImage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ApplyType getTRMapply() {
		return tRMapply;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTRMapply(ApplyType newTRMapply) {
		ApplyType oldTRMapply = tRMapply;
		tRMapply = newTRMapply == null ? TR_MAPPLY_EDEFAULT : newTRMapply;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldTRMapply, tRMapply));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSParallelAllowed() {
		return sParallelAllowed;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSParallelAllowed(boolean newSParallelAllowed) {
		boolean oldSParallelAllowed = sParallelAllowed;
		sParallelAllowed = newSParallelAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldSParallelAllowed, sParallelAllowed));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TempSub getTempSub() {
		// 17 is the tempSub container feature
		if (eContainerFeatureID() != 17) return null;
		return (TempSub)eContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetTempSub(TempSub newTempSub, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTempSub, 17, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTempSub(TempSub newTempSub) {
		if (newTempSub != eInternalContainer() || (eContainerFeatureID() != 17 && newTempSub != null)) {
			if (EcoreUtil.isAncestor(this, newTempSub))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 21 is the opposite feature on the TempSub side
			if (newTempSub != null)
				msgs = ((InternalEObject)newTempSub).eInverseAdd(this, 21, TempSub.class, msgs);
			msgs = basicSetTempSub(newTempSub, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, newTempSub, newTempSub));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TempLogicalGroup getTempLogicalGroup() {
		if (tempLogicalGroup != null && tempLogicalGroup.eIsProxy()) {
			InternalEObject oldTempLogicalGroup = (InternalEObject)tempLogicalGroup;
			tempLogicalGroup = (TempLogicalGroup)eResolveProxy(oldTempLogicalGroup);
			if (tempLogicalGroup != oldTempLogicalGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 18, oldTempLogicalGroup, tempLogicalGroup));
			}
		}
		return tempLogicalGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TempLogicalGroup basicGetTempLogicalGroup() {
		return tempLogicalGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetTempLogicalGroup(TempLogicalGroup newTempLogicalGroup, NotificationChain msgs) {
		TempLogicalGroup oldTempLogicalGroup = tempLogicalGroup;
		tempLogicalGroup = newTempLogicalGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 18, oldTempLogicalGroup, newTempLogicalGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTempLogicalGroup(TempLogicalGroup newTempLogicalGroup) {
		if (newTempLogicalGroup != tempLogicalGroup) {
			NotificationChain msgs = null;
			// 4 is the opposite feature on the TempLogicalGroup side
			if (tempLogicalGroup != null)
				msgs = ((InternalEObject)tempLogicalGroup).eInverseRemove(this, 4, TempLogicalGroup.class, msgs);
			if (newTempLogicalGroup != null)
				msgs = ((InternalEObject)newTempLogicalGroup).eInverseAdd(this, 4, TempLogicalGroup.class, msgs);
			msgs = basicSetTempLogicalGroup(newTempLogicalGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, newTempLogicalGroup, newTempLogicalGroup));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 17:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTempSub((TempSub)otherEnd, msgs);
			case 18:
				if (tempLogicalGroup != null)
					msgs = ((InternalEObject)tempLogicalGroup).eInverseRemove(this, 4, TempLogicalGroup.class, msgs);
				return basicSetTempLogicalGroup((TempLogicalGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 17:
				return basicSetTempSub(null, msgs);
			case 18:
				return basicSetTempLogicalGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 17:
				return eInternalContainer().eInverseRemove(this, 21, TempSub.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getDbms();
			case 4:
				return getDescription();
			case 5:
				return new Integer(getSROID());
			case 6:
				return new Integer(getSRMID());
			case 7:
				return new Integer(getSRMinstanceID());
			case 8:
				return getSRMstate();
			case 9:
				return new Character(getSRMupdMethod());
			case 10:
				return getSRMcapturePoint();
			case 11:
				return new Integer(getTROID());
			case 12:
				return new Integer(getTRMID());
			case 13:
				return getRormName();
			case 14:
				return getSRMbeforeImage();
			case 15:
				return getTRMapply();
			case 16:
				return isSParallelAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case 17:
				return getTempSub();
			case 18:
				if (resolve) return getTempLogicalGroup();
				return basicGetTempLogicalGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setDbms((DBMSType)newValue);
				return;
			case 4:
				setDescription((String)newValue);
				return;
			case 5:
				setSROID((Integer)newValue);
				return;
			case 6:
				setSRMID((Integer)newValue);
				return;
			case 7:
				setSRMinstanceID((Integer)newValue);
				return;
			case 8:
				setSRMstate((StateType)newValue);
				return;
			case 9:
				setSRMupdMethod((Character)newValue);
				return;
			case 10:
				setSRMcapturePoint((String)newValue);
				return;
			case 11:
				setTROID((Integer)newValue);
				return;
			case 12:
				setTRMID((Integer)newValue);
				return;
			case 13:
				setRormName((String)newValue);
				return;
			case 14:
				setSRMbeforeImage((BeforeImageType)newValue);
				return;
			case 15:
				setTRMapply((ApplyType)newValue);
				return;
			case 16:
				setSParallelAllowed((Boolean)newValue);
				return;
			case 17:
				setTempSub((TempSub)newValue);
				return;
			case 18:
				setTempLogicalGroup((TempLogicalGroup)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setDbms(DBMS_EDEFAULT);
				return;
			case 4:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 5:
				setSROID(SROID_EDEFAULT);
				return;
			case 6:
				setSRMID(SRMID_EDEFAULT);
				return;
			case 7:
				setSRMinstanceID(SR_MINSTANCE_ID_EDEFAULT);
				return;
			case 8:
				setSRMstate(SR_MSTATE_EDEFAULT);
				return;
			case 9:
				setSRMupdMethod(SR_MUPD_METHOD_EDEFAULT);
				return;
			case 10:
				setSRMcapturePoint(SR_MCAPTURE_POINT_EDEFAULT);
				return;
			case 11:
				setTROID(TROID_EDEFAULT);
				return;
			case 12:
				setTRMID(TRMID_EDEFAULT);
				return;
			case 13:
				setRormName(RORM_NAME_EDEFAULT);
				return;
			case 14:
				setSRMbeforeImage(SR_MBEFORE_IMAGE_EDEFAULT);
				return;
			case 15:
				setTRMapply(TR_MAPPLY_EDEFAULT);
				return;
			case 16:
				setSParallelAllowed(SPARALLEL_ALLOWED_EDEFAULT);
				return;
			case 17:
				setTempSub((TempSub)null);
				return;
			case 18:
				setTempLogicalGroup((TempLogicalGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return dbms != DBMS_EDEFAULT;
			case 4:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 5:
				return sROID != SROID_EDEFAULT;
			case 6:
				return sRMID != SRMID_EDEFAULT;
			case 7:
				return sRMinstanceID != SR_MINSTANCE_ID_EDEFAULT;
			case 8:
				return sRMstate != SR_MSTATE_EDEFAULT;
			case 9:
				return sRMupdMethod != SR_MUPD_METHOD_EDEFAULT;
			case 10:
				return SR_MCAPTURE_POINT_EDEFAULT == null ? sRMcapturePoint != null : !SR_MCAPTURE_POINT_EDEFAULT.equals(sRMcapturePoint);
			case 11:
				return tROID != TROID_EDEFAULT;
			case 12:
				return tRMID != TRMID_EDEFAULT;
			case 13:
				return RORM_NAME_EDEFAULT == null ? rormName != null : !RORM_NAME_EDEFAULT.equals(rormName);
			case 14:
				return sRMbeforeImage != SR_MBEFORE_IMAGE_EDEFAULT;
			case 15:
				return tRMapply != TR_MAPPLY_EDEFAULT;
			case 16:
				return sParallelAllowed != SPARALLEL_ALLOWED_EDEFAULT;
			case 17:
				return getTempSub() != null;
			case 18:
				return tempLogicalGroup != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dbms: ");
		result.append(dbms);
		result.append(", description: ");
		result.append(description);
		result.append(", sROID: ");
		result.append(sROID);
		result.append(", sRMID: ");
		result.append(sRMID);
		result.append(", sRMinstanceID: ");
		result.append(sRMinstanceID);
		result.append(", sRMstate: ");
		result.append(sRMstate);
		result.append(", sRMupdMethod: ");
		result.append(sRMupdMethod);
		result.append(", sRMcapturePoint: ");
		result.append(sRMcapturePoint);
		result.append(", tROID: ");
		result.append(tROID);
		result.append(", tRMID: ");
		result.append(tRMID);
		result.append(", rormName: ");
		result.append(rormName);
		result.append(", sRMbeforeImage: ");
		result.append(sRMbeforeImage);
		result.append(", tRMapply: ");
		result.append(tRMapply);
		result.append(", sParallelAllowed: ");
		result.append(sParallelAllowed);
		result.append(')');
		return result.toString();
	}

} //TempRORMImpl
