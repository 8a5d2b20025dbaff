/*
 * Holds five single-valued attributes of a command, three strings and two untyped objects, all
 * with null defaults. Each setter stores the new value and then, if listeners are attached, sends
 * a SET notification carrying the old and new values. It has no references or containment, so
 * there is no proxy resolution or inverse bookkeeping. The reflective methods map this class's
 * feature IDs onto the accessors. Subclasses handle their own IDs and reach these through super,
 * and any ID not listed here goes to EObjectImpl.
 */
package com.ibm.datatools.adm.command.models.admincommands.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The attributes of a command: its name, title and description, the object it refers to and its
 * entry in the DBA watch list; commands' attribute classes extend it.
 */
public class AdminCommandAttributesImpl extends EObjectImpl implements AdminCommandAttributes {
	/**
	 * All defaults are null, so the equals branch in eIsSet is never taken. For example, after
	 * setName("x") eIsSet is true, and after eUnset the name is null again and eIsSet is false.
	 */
	protected static final String NAME_EDEFAULT = null;
	protected static final String TITLE_EDEFAULT = null;
	protected static final String DESCRIPTION_EDEFAULT = null;
	protected static final Object REFERENCED_OBJECT_EDEFAULT = null;
	protected static final Object DBA_WATCH_COMMAND_ENTRY_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;
	protected String title = TITLE_EDEFAULT;
	protected String description = DESCRIPTION_EDEFAULT;
	/**
	 * Typed as Object, so any value can be stored. eSet passes it through with no cast and no
	 * check.
	 */
	protected Object referencedObject = REFERENCED_OBJECT_EDEFAULT;
	protected Object dbaWatchCommandEntry = DBA_WATCH_COMMAND_ENTRY_EDEFAULT;

	protected AdminCommandAttributesImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return AdminCommandsPackage.Literals.ADMIN_COMMAND_ATTRIBUTES;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// There is no equality test, so calling setName twice with "a" sends two notifications,
		// the second with old and new both "a".
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME, oldName, name));
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String newTitle) {
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE, oldTitle, title));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION, oldDescription, description));
	}

	public Object getReferencedObject() {
		return referencedObject;
	}

	public void setReferencedObject(Object newReferencedObject) {
		Object oldReferencedObject = referencedObject;
		referencedObject = newReferencedObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT, oldReferencedObject, referencedObject));
	}

	public Object getDBAWatchCommandEntry() {
		return dbaWatchCommandEntry;
	}

	public void setDBAWatchCommandEntry(Object newDBAWatchCommandEntry) {
		Object oldDBAWatchCommandEntry = dbaWatchCommandEntry;
		dbaWatchCommandEntry = newDBAWatchCommandEntry;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY, oldDBAWatchCommandEntry, dbaWatchCommandEntry));
	}

	/**
	 * The resolve and coreType flags do not matter for these attributes and are only passed on to
	 * super for other IDs.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME:
			return getName();
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE:
			return getTitle();
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION:
			return getDescription();
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT:
			return getReferencedObject();
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY:
			return getDBAWatchCommandEntry();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME:
			// A value that is not a String fails here with a ClassCastException, before anything
			// is stored.
			setName((String) newValue);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE:
			setTitle((String) newValue);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION:
			setDescription((String) newValue);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT:
			setReferencedObject(newValue);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY:
			setDBAWatchCommandEntry(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each feature is reset through its setter, so unsetting also sends a SET notification with
	 * the old value and null.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME:
			setName(NAME_EDEFAULT);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE:
			setTitle(TITLE_EDEFAULT);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT:
			setReferencedObject(REFERENCED_OBJECT_EDEFAULT);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY:
			setDBAWatchCommandEntry(DBA_WATCH_COMMAND_ENTRY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Because every default is null, each case reduces to a non-null check on the field.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE:
			return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT:
			return REFERENCED_OBJECT_EDEFAULT == null ? referencedObject != null : !REFERENCED_OBJECT_EDEFAULT.equals(referencedObject);
		case AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY:
			return DBA_WATCH_COMMAND_ENTRY_EDEFAULT == null ? dbaWatchCommandEntry != null : !DBA_WATCH_COMMAND_ENTRY_EDEFAULT.equals(dbaWatchCommandEntry);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the name and title are printed; the description and both objects are left out.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", title: ");
		result.append(title);
		result.append(')');
		return result.toString();
	}
}
