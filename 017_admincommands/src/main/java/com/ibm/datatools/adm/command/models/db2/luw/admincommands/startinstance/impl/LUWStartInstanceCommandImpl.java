package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Start Instance Command</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandImpl#getAdminModeAccessType <em>Admin Mode Access Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandImpl#getUserNameWithAdminModeAccess <em>User Name With Admin Mode Access</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandImpl#getGroupNameWithAdminModeAccess <em>Group Name With Admin Mode Access</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandImpl#isStartInAdminMode <em>Start In Admin Mode</em>}</li>
 * </ul>
 */
public class LUWStartInstanceCommandImpl extends LUWGenericCommandImpl implements LUWStartInstanceCommand {
	/**
	 * The default value of the '{@link #getAdminModeAccessType() <em>Admin Mode Access Type</em>}' attribute.
	 * @see #getAdminModeAccessType()
	 */
	protected static final LUWQuiescedInstanceAccessType ADMIN_MODE_ACCESS_TYPE_EDEFAULT = LUWQuiescedInstanceAccessType.NONE;

	/**
	 * The cached value of the '{@link #getAdminModeAccessType() <em>Admin Mode Access Type</em>}' attribute.
	 * @see #getAdminModeAccessType()
	 */
	protected LUWQuiescedInstanceAccessType adminModeAccessType = ADMIN_MODE_ACCESS_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserNameWithAdminModeAccess() <em>User Name With Admin Mode Access</em>}' attribute.
	 * @see #getUserNameWithAdminModeAccess()
	 */
	protected static final String USER_NAME_WITH_ADMIN_MODE_ACCESS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getUserNameWithAdminModeAccess() <em>User Name With Admin Mode Access</em>}' attribute.
	 * @see #getUserNameWithAdminModeAccess()
	 */
	protected String userNameWithAdminModeAccess = USER_NAME_WITH_ADMIN_MODE_ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getGroupNameWithAdminModeAccess() <em>Group Name With Admin Mode Access</em>}' attribute.
	 * @see #getGroupNameWithAdminModeAccess()
	 */
	protected static final String GROUP_NAME_WITH_ADMIN_MODE_ACCESS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getGroupNameWithAdminModeAccess() <em>Group Name With Admin Mode Access</em>}' attribute.
	 * @see #getGroupNameWithAdminModeAccess()
	 */
	protected String groupNameWithAdminModeAccess = GROUP_NAME_WITH_ADMIN_MODE_ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #isStartInAdminMode() <em>Start In Admin Mode</em>}' attribute.
	 * @see #isStartInAdminMode()
	 */
	protected static final boolean START_IN_ADMIN_MODE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isStartInAdminMode() <em>Start In Admin Mode</em>}' attribute.
	 * @see #isStartInAdminMode()
	 */
	protected boolean startInAdminMode = START_IN_ADMIN_MODE_EDEFAULT;

	/**
	 * Protected, so instances come from
	 * LUWStartInstanceCommandFactoryImpl.createLUWStartInstanceCommand.
	 */
	protected LUWStartInstanceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWStartInstanceCommandPackage.Literals.LUW_START_INSTANCE_COMMAND;
	}

	@Override
	public LUWQuiescedInstanceAccessType getAdminModeAccessType() {
		return adminModeAccessType;
	}

	@Override
	public void setAdminModeAccessType(LUWQuiescedInstanceAccessType newAdminModeAccessType) {
		LUWQuiescedInstanceAccessType oldAdminModeAccessType = adminModeAccessType;
		// A null argument is stored as NONE, so this field never holds null.
		adminModeAccessType = newAdminModeAccessType == null ? ADMIN_MODE_ACCESS_TYPE_EDEFAULT : newAdminModeAccessType;
		// The feature IDs 4 to 7 in these notifications must match the eGet and eSet cases.
		// Listeners see the old and new values, including when the value did not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAdminModeAccessType, adminModeAccessType));
	}

	@Override
	public String getUserNameWithAdminModeAccess() {
		return userNameWithAdminModeAccess;
	}

	@Override
	public void setUserNameWithAdminModeAccess(String newUserNameWithAdminModeAccess) {
		String oldUserNameWithAdminModeAccess = userNameWithAdminModeAccess;
		// Unlike the enum setter, the name setters store null as given. They do not replace it
		// with the "" default, and that difference shows up in eIsSet.
		userNameWithAdminModeAccess = newUserNameWithAdminModeAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUserNameWithAdminModeAccess, userNameWithAdminModeAccess));
	}

	@Override
	public String getGroupNameWithAdminModeAccess() {
		return groupNameWithAdminModeAccess;
	}

	@Override
	public void setGroupNameWithAdminModeAccess(String newGroupNameWithAdminModeAccess) {
		String oldGroupNameWithAdminModeAccess = groupNameWithAdminModeAccess;
		groupNameWithAdminModeAccess = newGroupNameWithAdminModeAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldGroupNameWithAdminModeAccess, groupNameWithAdminModeAccess));
	}

	@Override
	public boolean isStartInAdminMode() {
		return startInAdminMode;
	}

	@Override
	public void setStartInAdminMode(boolean newStartInAdminMode) {
		boolean oldStartInAdminMode = startInAdminMode;
		startInAdminMode = newStartInAdminMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldStartInAdminMode, startInAdminMode));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs not listed here fall through to LUWGenericCommandImpl. The subclass handles 8 and 9
		// before delegating here.
		switch (featureID) {
			case 4:
				return getAdminModeAccessType();
			case 5:
				return getUserNameWithAdminModeAccess();
			case 6:
				return getGroupNameWithAdminModeAccess();
			case 7:
				// Returned boxed, so reflective callers get a Boolean rather than a primitive.
				return isStartInAdminMode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setAdminModeAccessType((LUWQuiescedInstanceAccessType)newValue);
				return;
			case 5:
				setUserNameWithAdminModeAccess((String)newValue);
				return;
			case 6:
				setGroupNameWithAdminModeAccess((String)newValue);
				return;
			case 7:
				// The value must be a non-null Boolean. Unboxing a null throws
				// NullPointerException before the setter runs.
				setStartInAdminMode((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				// Unset goes through the setters, so the defaults are restored with the same
				// notifications as an ordinary set.
				setAdminModeAccessType(ADMIN_MODE_ACCESS_TYPE_EDEFAULT);
				return;
			case 5:
				setUserNameWithAdminModeAccess(USER_NAME_WITH_ADMIN_MODE_ACCESS_EDEFAULT);
				return;
			case 6:
				setGroupNameWithAdminModeAccess(GROUP_NAME_WITH_ADMIN_MODE_ACCESS_EDEFAULT);
				return;
			case 7:
				setStartInAdminMode(START_IN_ADMIN_MODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return adminModeAccessType != ADMIN_MODE_ACCESS_TYPE_EDEFAULT;
			case 5:
				// The default is the empty string, not null, so the equals branch always runs. A
				// null name therefore counts as set, and only "" counts as unset.
				return USER_NAME_WITH_ADMIN_MODE_ACCESS_EDEFAULT == null ? userNameWithAdminModeAccess != null : !USER_NAME_WITH_ADMIN_MODE_ACCESS_EDEFAULT.equals(userNameWithAdminModeAccess);
			case 6:
				return GROUP_NAME_WITH_ADMIN_MODE_ACCESS_EDEFAULT == null ? groupNameWithAdminModeAccess != null : !GROUP_NAME_WITH_ADMIN_MODE_ACCESS_EDEFAULT.equals(groupNameWithAdminModeAccess);
			case 7:
				return startInAdminMode != START_IN_ADMIN_MODE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form. Otherwise a fresh object appends "
		// (adminModeAccessType: " followed by NONE's string form, then ",
		// userNameWithAdminModeAccess: , groupNameWithAdminModeAccess: , startInAdminMode:
		// false)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (adminModeAccessType: ");
		result.append(adminModeAccessType);
		result.append(", userNameWithAdminModeAccess: ");
		result.append(userNameWithAdminModeAccess);
		result.append(", groupNameWithAdminModeAccess: ");
		result.append(groupNameWithAdminModeAccess);
		result.append(", startInAdminMode: ");
		result.append(startInAdminMode);
		result.append(')');
		return result.toString();
	}

} //LUWStartInstanceCommandImpl
