package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.impl.DB2ColumnImpl;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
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
 * An implementation of the model object '<em><b>LUWColumn</b></em>'.
 * @generated
 */
public class LUWColumnImpl extends DB2ColumnImpl implements LUWColumn {
	protected static final int INLINE_LENGTH_EDEFAULT = 0;

	protected int inlineLength = INLINE_LENGTH_EDEFAULT;

	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	protected static final String COMPRESSION_EDEFAULT = null;

	protected String compression = COMPRESSION_EDEFAULT;

	protected static final boolean LOB_LOGGED_EDEFAULT = false;

	protected boolean lobLogged = LOB_LOGGED_EDEFAULT;

	protected static final boolean LOB_COMPACTED_EDEFAULT = false;

	protected boolean lobCompacted = LOB_COMPACTED_EDEFAULT;

	protected static final String SECURITY_LABEL_EDEFAULT = null;

	protected String securityLabel = SECURITY_LABEL_EDEFAULT;

	protected EList options;

	/**
	 * @generated
	 */
	public LUWColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_COLUMN;
	}

	public int getInlineLength() {
		return inlineLength;
	}

	public void setInlineLength(int newInlineLength) {
		int oldInlineLength = inlineLength;
		inlineLength = newInlineLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_COLUMN__INLINE_LENGTH, oldInlineLength, inlineLength));
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_COLUMN__HIDDEN, oldHidden, hidden));
	}

	public String getCompression() {
		return compression;
	}

	public void setCompression(String newCompression) {
		String oldCompression = compression;
		compression = newCompression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_COLUMN__COMPRESSION, oldCompression, compression));
	}

	public boolean isLobLogged() {
		return lobLogged;
	}

	public void setLobLogged(boolean newLobLogged) {
		boolean oldLobLogged = lobLogged;
		lobLogged = newLobLogged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_COLUMN__LOB_LOGGED, oldLobLogged, lobLogged));
	}

	public boolean isLobCompacted() {
		return lobCompacted;
	}

	public void setLobCompacted(boolean newLobCompacted) {
		boolean oldLobCompacted = lobCompacted;
		lobCompacted = newLobCompacted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_COLUMN__LOB_COMPACTED, oldLobCompacted, lobCompacted));
	}

	public String getSecurityLabel() {
		return securityLabel;
	}

	public void setSecurityLabel(String newSecurityLabel) {
		String oldSecurityLabel = securityLabel;
		securityLabel = newSecurityLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_COLUMN__SECURITY_LABEL, oldSecurityLabel, securityLabel));
	}

	public EList getOptions() {
		if (options == null) {
			options = new EObjectContainmentEList<LUWOption>(LUWOption.class, this, LUWPackage.LUW_COLUMN__OPTIONS);
		}
		return options;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_COLUMN__OPTIONS:
				return ((InternalEList<?>)getOptions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_COLUMN__INLINE_LENGTH:
				return getInlineLength();
			case LUWPackage.LUW_COLUMN__HIDDEN:
				return isHidden();
			case LUWPackage.LUW_COLUMN__COMPRESSION:
				return getCompression();
			case LUWPackage.LUW_COLUMN__LOB_LOGGED:
				return isLobLogged();
			case LUWPackage.LUW_COLUMN__LOB_COMPACTED:
				return isLobCompacted();
			case LUWPackage.LUW_COLUMN__SECURITY_LABEL:
				return getSecurityLabel();
			case LUWPackage.LUW_COLUMN__OPTIONS:
				return getOptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_COLUMN__INLINE_LENGTH:
				setInlineLength((Integer)newValue);
				return;
			case LUWPackage.LUW_COLUMN__HIDDEN:
				setHidden((Boolean)newValue);
				return;
			case LUWPackage.LUW_COLUMN__COMPRESSION:
				setCompression((String)newValue);
				return;
			case LUWPackage.LUW_COLUMN__LOB_LOGGED:
				setLobLogged((Boolean)newValue);
				return;
			case LUWPackage.LUW_COLUMN__LOB_COMPACTED:
				setLobCompacted((Boolean)newValue);
				return;
			case LUWPackage.LUW_COLUMN__SECURITY_LABEL:
				setSecurityLabel((String)newValue);
				return;
			case LUWPackage.LUW_COLUMN__OPTIONS:
				getOptions().clear();
				getOptions().addAll((Collection<? extends LUWOption>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_COLUMN__INLINE_LENGTH:
				setInlineLength(INLINE_LENGTH_EDEFAULT);
				return;
			case LUWPackage.LUW_COLUMN__HIDDEN:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case LUWPackage.LUW_COLUMN__COMPRESSION:
				setCompression(COMPRESSION_EDEFAULT);
				return;
			case LUWPackage.LUW_COLUMN__LOB_LOGGED:
				setLobLogged(LOB_LOGGED_EDEFAULT);
				return;
			case LUWPackage.LUW_COLUMN__LOB_COMPACTED:
				setLobCompacted(LOB_COMPACTED_EDEFAULT);
				return;
			case LUWPackage.LUW_COLUMN__SECURITY_LABEL:
				setSecurityLabel(SECURITY_LABEL_EDEFAULT);
				return;
			case LUWPackage.LUW_COLUMN__OPTIONS:
				getOptions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_COLUMN__INLINE_LENGTH:
				return inlineLength != INLINE_LENGTH_EDEFAULT;
			case LUWPackage.LUW_COLUMN__HIDDEN:
				return hidden != HIDDEN_EDEFAULT;
			case LUWPackage.LUW_COLUMN__COMPRESSION:
				return COMPRESSION_EDEFAULT == null ? compression != null : !COMPRESSION_EDEFAULT.equals(compression);
			case LUWPackage.LUW_COLUMN__LOB_LOGGED:
				return lobLogged != LOB_LOGGED_EDEFAULT;
			case LUWPackage.LUW_COLUMN__LOB_COMPACTED:
				return lobCompacted != LOB_COMPACTED_EDEFAULT;
			case LUWPackage.LUW_COLUMN__SECURITY_LABEL:
				return SECURITY_LABEL_EDEFAULT == null ? securityLabel != null : !SECURITY_LABEL_EDEFAULT.equals(securityLabel);
			case LUWPackage.LUW_COLUMN__OPTIONS:
				return options != null && !options.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (inlineLength: ");
		result.append(inlineLength);
		result.append(", hidden: ");
		result.append(hidden);
		result.append(", compression: ");
		result.append(compression);
		result.append(", lobLogged: ");
		result.append(lobLogged);
		result.append(", lobCompacted: ");
		result.append(lobCompacted);
		result.append(", securityLabel: ");
		result.append(securityLabel);
		result.append(')');
		return result.toString();
	}

} //LUWColumnImpl
