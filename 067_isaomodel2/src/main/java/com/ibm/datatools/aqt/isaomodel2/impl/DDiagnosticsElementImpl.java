package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.DDiagnosticsElement;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticsVersion;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model object '<em><b>DDiagnostics Element</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DDiagnosticsElementImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DDiagnosticsElementImpl#getAccelerator <em>Accelerator</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DDiagnosticsElementImpl#getStoredProcedure <em>Stored Procedure</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DDiagnosticsElementImpl#getAction <em>Action</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DDiagnosticsElementImpl#isSuccess <em>Success</em>}</li>
 * </ul>
 */
public class DDiagnosticsElementImpl extends EObjectImpl implements DDiagnosticsElement
{
	/**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
	 * @see #getMixed()
	 */
	protected FeatureMap mixed;

	/**
	 * The default value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected static final String ACTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected String action = ACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #isSuccess() <em>Success</em>}' attribute.
	 * @see #isSuccess()
	 */
	protected static final boolean SUCCESS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSuccess() <em>Success</em>}' attribute.
	 * @see #isSuccess()
	 */
	protected boolean success = SUCCESS_EDEFAULT;

	/**
	 * This is true if the Success attribute has been set.
	 */
	protected boolean successESet;

	protected DDiagnosticsElementImpl()
	{
		super();
	}

	protected EClass eStaticClass()
	{
		return IsaoModelPackage.Literals.DDIAGNOSTICS_ELEMENT;
	}

	@Override
	public FeatureMap getMixed()
	{
		// The map is created lazily on first access. Feature ID 0 tells it which feature of this
		// object it implements.
		if (mixed == null)
		{
			mixed = new BasicFeatureMap(this, 0);
		}
		return mixed;
	}

	/**
	 * This accessor ensures that changes are made only via the underlying feature map.
	 */
	@Override
	public DDiagnosticsVersion getAccelerator()
	{
		// Accelerator has no field of its own. Its value lives as an entry in the mixed map, so
		// reads and writes go through that map.
		return (DDiagnosticsVersion)getMixed().get(IsaoModelPackage.Literals.DDIAGNOSTICS_ELEMENT__ACCELERATOR, true);
	}

	/**
	 * This accessor ensures that changes are made only via the underlying feature map.
	 */
	public NotificationChain basicSetAccelerator(DDiagnosticsVersion newAccelerator, NotificationChain msgs)
	{
		// The entry is added to the map without dispatching. Notifications are appended to msgs
		// for the caller.
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DDIAGNOSTICS_ELEMENT__ACCELERATOR, newAccelerator, msgs);
	}

	/**
	 * This accessor ensures that changes are made only via the underlying feature map.
	 */
	@Override
	public void setAccelerator(DDiagnosticsVersion newAccelerator)
	{
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DDIAGNOSTICS_ELEMENT__ACCELERATOR, newAccelerator);
	}

	/**
	 * This accessor ensures that changes are made only via the underlying feature map.
	 */
	@Override
	public DDiagnosticsVersion getStoredProcedure()
	{
		return (DDiagnosticsVersion)getMixed().get(IsaoModelPackage.Literals.DDIAGNOSTICS_ELEMENT__STORED_PROCEDURE, true);
	}

	/**
	 * This accessor ensures that changes are made only via the underlying feature map.
	 */
	public NotificationChain basicSetStoredProcedure(DDiagnosticsVersion newStoredProcedure, NotificationChain msgs)
	{
		return ((FeatureMap.Internal)getMixed()).basicAdd(IsaoModelPackage.Literals.DDIAGNOSTICS_ELEMENT__STORED_PROCEDURE, newStoredProcedure, msgs);
	}

	/**
	 * This accessor ensures that changes are made only via the underlying feature map.
	 */
	@Override
	public void setStoredProcedure(DDiagnosticsVersion newStoredProcedure)
	{
		((FeatureMap.Internal)getMixed()).set(IsaoModelPackage.Literals.DDIAGNOSTICS_ELEMENT__STORED_PROCEDURE, newStoredProcedure);
	}

	@Override
	public String getAction()
	{
		return action;
	}

	@Override
	public void setAction(String newAction)
	{
		// Action has no set flag, so null, its default, means unset. Setting it explicitly to null
		// is indistinguishable from never setting it.
		String oldAction = action;
		action = newAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAction, action));
	}

	@Override
	public boolean isSuccess()
	{
		return success;
	}

	@Override
	public void setSuccess(boolean newSuccess)
	{
		boolean oldSuccess = success;
		success = newSuccess;
		boolean oldSuccessESet = successESet;
		// As with version1 in DDiagnosticInputImpl, setting false explicitly still counts as set.
		successESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSuccess, success, !oldSuccessESet));
	}

	@Override
	public void unsetSuccess()
	{
		boolean oldSuccess = success;
		boolean oldSuccessESet = successESet;
		success = SUCCESS_EDEFAULT;
		successESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldSuccess, SUCCESS_EDEFAULT, oldSuccessESet));
	}

	@Override
	public boolean isSetSuccess()
	{
		return successESet;
	}

	public String getValue()
	{
		StringBuilder value = new StringBuilder();
		for (Object text : getMixed().list(XMLTypePackage.Literals.XML_TYPE_DOCUMENT_ROOT__TEXT))
		{
			value.append(text);
		}
		return value.toString();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 0:
				// A child contained through the mixed map is removed from that map. Because
				// accelerator and storedProcedure are entries in the same map, this may also clear
				// them.
				return ((InternalEList)getMixed()).basicRemove(otherEnd, msgs);
			case 1:
				return basicSetAccelerator(null, msgs);
			case 2:
				return basicSetStoredProcedure(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				// Callers asking for the core type get the FeatureMap itself. Otherwise they get
				// the list wrapper view of it.
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case 1:
				return getAccelerator();
			case 2:
				return getStoredProcedure();
			case 3:
				return getAction();
			case 4:
				return isSuccess() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case 1:
				setAccelerator((DDiagnosticsVersion)newValue);
				return;
			case 2:
				setStoredProcedure((DDiagnosticsVersion)newValue);
				return;
			case 3:
				setAction((String)newValue);
				return;
			case 4:
				// newValue must be a non-null Boolean. Null throws a NullPointerException when
				// unboxed.
				setSuccess(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				// Clearing the map also removes any accelerator and storedProcedure entries, since
				// those are stored in it.
				getMixed().clear();
				return;
			case 1:
				setAccelerator((DDiagnosticsVersion)null);
				return;
			case 2:
				setStoredProcedure((DDiagnosticsVersion)null);
				return;
			case 3:
				setAction(ACTION_EDEFAULT);
				return;
			case 4:
				unsetSuccess();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				// This checks the field directly, so asking whether mixed is set never creates the
				// map.
				return mixed != null && !mixed.isEmpty();
			case 1:
				return getAccelerator() != null;
			case 2:
				return getStoredProcedure() != null;
			case 3:
				// With a null default, this reduces to action != null.
				return ACTION_EDEFAULT == null ? action != null : !ACTION_EDEFAULT.equals(action);
			case 4:
				return isSetSuccess();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		// Prints null if the map was never accessed.
		result.append(mixed);
		result.append(", action: ");
		result.append(action);
		result.append(", success: ");
		if (successESet) result.append(success); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} // DDiagnosticsElementImpl
