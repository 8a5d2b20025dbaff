package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.GuiConfig;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import com.ibm.datatools.aqt.martmodel.listeners.MartSizeListener;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.utilities.StatisticsProvider;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An implementation of the model object '<em><b>Mart</b></em>'.
 * @generated
 */
public class MartImpl extends EObjectImpl implements Mart {

	protected EList<Table> table;

	protected EList<Reference> reference;

	protected GuiConfig guiConfig;

	protected static final boolean ENABLE_DATA_CAPTURE_EDEFAULT = true;

	protected boolean enableDataCapture = ENABLE_DATA_CAPTURE_EDEFAULT;

	protected boolean enableDataCaptureESet;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected MartImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.MART;
	}

	public EList<Table> getTable() {
		if (table == null) {
			table = new EObjectContainmentEList<Table>(Table.class, this, 0);
		}
		return table;
	}

	public EList<Reference> getReference() {
		if (reference == null) {
			reference = new EObjectContainmentEList<Reference>(Reference.class, this, 1);
		}
		return reference;
	}

	public GuiConfig getGuiConfig() {
		return guiConfig;
	}

	public NotificationChain basicSetGuiConfig(GuiConfig newGuiConfig, NotificationChain msgs) {
		GuiConfig oldGuiConfig = guiConfig;
		guiConfig = newGuiConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldGuiConfig, newGuiConfig);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setGuiConfig(GuiConfig newGuiConfig) {
		if (newGuiConfig != guiConfig) {
			NotificationChain msgs = null;
			if (guiConfig != null)
				msgs = ((InternalEObject)guiConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newGuiConfig != null)
				msgs = ((InternalEObject)newGuiConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetGuiConfig(newGuiConfig, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newGuiConfig, newGuiConfig));
	}

	public boolean isEnableDataCapture() {
		return enableDataCapture;
	}

	public void setEnableDataCapture(boolean newEnableDataCapture) {
		boolean oldEnableDataCapture = enableDataCapture;
		enableDataCapture = newEnableDataCapture;
		boolean oldEnableDataCaptureESet = enableDataCaptureESet;
		enableDataCaptureESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldEnableDataCapture, enableDataCapture, !oldEnableDataCaptureESet));
	}

	public void unsetEnableDataCapture() {
		boolean oldEnableDataCapture = enableDataCapture;
		boolean oldEnableDataCaptureESet = enableDataCaptureESet;
		enableDataCapture = ENABLE_DATA_CAPTURE_EDEFAULT;
		enableDataCaptureESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldEnableDataCapture, ENABLE_DATA_CAPTURE_EDEFAULT, oldEnableDataCaptureESet));
	}

	public boolean isSetEnableDataCapture() {
		return enableDataCaptureESet;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldName, name));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getTable()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList<?>)getReference()).basicRemove(otherEnd, msgs);
			case 2:
				return basicSetGuiConfig(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTable();
			case 1:
				return getReference();
			case 2:
				return getGuiConfig();
			case 3:
				return isEnableDataCapture();
			case 4:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getTable().clear();
				getTable().addAll((Collection<? extends Table>)newValue);
				return;
			case 1:
				getReference().clear();
				getReference().addAll((Collection<? extends Reference>)newValue);
				return;
			case 2:
				setGuiConfig((GuiConfig)newValue);
				return;
			case 3:
				setEnableDataCapture((Boolean)newValue);
				return;
			case 4:
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getTable().clear();
				return;
			case 1:
				getReference().clear();
				return;
			case 2:
				setGuiConfig((GuiConfig)null);
				return;
			case 3:
				unsetEnableDataCapture();
				return;
			case 4:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return table != null && !table.isEmpty();
			case 1:
				return reference != null && !reference.isEmpty();
			case 2:
				return guiConfig != null;
			case 3:
				return isSetEnableDataCapture();
			case 4:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The mart's size as last calculated (not part of the model): the total is -1 when a table's
	 * size could not be estimated (a cycle or self join), the partial size sums the tables that
	 * could; missing statistics make either NaN.
	 */
	protected double totalSize = -1;

	protected double partialSize = -1;

	protected final List<MartSizeListener> martSizeListeners = new CopyOnWriteArrayList<MartSizeListener>();

	public double getTotalSize() {
		return totalSize;
	}

	public double getPartialSize() {
		return partialSize;
	}

	/**
	 * Estimates each table's size from the statistics for the given number of worker nodes, keeps
	 * it with the table and sums them; tells the size listeners.
	 */
	public double calculateTotalSize(StatisticsProvider statisticsProvider, int pollNumber) {
		double partial = 0;
		boolean complete = !getTable().isEmpty();
		for (Table table : getTable()) {
			TableSizeInfo info = TableSizeUtility.getEstimatedTableSize(table, statisticsProvider, pollNumber);
			table.setEstimatedSize(info);
			if (info == null) {
				complete = false;
			} else {
				partial += info.getTotalSize();
			}
		}
		partialSize = getTable().isEmpty() ? -1 : partial;
		totalSize = complete ? partial : -1;
		fireMartSizeChanged();
		return totalSize;
	}

	public void fireMartSizeChanged() {
		for (MartSizeListener listener : martSizeListeners) {
			listener.handleMartSizeChanged(this, totalSize);
		}
	}

	public void addMartSizeListener(MartSizeListener listener) {
		if (!martSizeListeners.contains(listener)) {
			martSizeListeners.add(listener);
		}
	}

	public void removeMartSizeListener(MartSizeListener listener) {
		martSizeListeners.remove(listener);
	}

} //MartImpl
