/*
 * Holds the settings of a configure command as an EMF model object: four maps keyed by String,
 * created on first use, and seven scalar values for the partition, display type, three filter
 * texts and two description-filter flags. The first map holds parameter attributes; the three
 * category maps hold lists of strings. Typed getters and setters keep the fields, and each setter
 * sends a SET notification with the old and new values when listeners are attached. The reflective
 * methods eGet, eSet, eUnset and eIsSet switch on feature IDs 5 to 15 and route each one to the
 * matching accessor, passing any other ID to AdminCommandAttributesImpl. eInverseRemove lets EMF's
 * containment handling drop an entry from one of the four maps, and toString prints only the
 * scalar settings.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUW Configure Command Attributes</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl#getParameterAttributes <em>Parameter Attributes</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl#getParameterCategories <em>Parameter Categories</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl#getInstanceCategories <em>Instance Categories</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl#getRegistryCategories <em>Registry Categories</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl#getCurrentPartition <em>Current Partition</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl#getDisplayType <em>Display Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl#getInstanceFilterText <em>Instance Filter Text</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl#getDatabaseFilterText <em>Database Filter Text</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl#getRegistryFilterText <em>Registry Filter Text</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl#isIncludeDescriptionInInstanceFilter <em>Include Description In Instance Filter</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandAttributesImpl#isIncludeDescriptionInDatabaseFilter <em>Include Description In Database Filter</em>}</li>
 * </ul>
 */
public class LUWConfigureCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWConfigureCommandAttributes {
	/**
	 * The cached value of the '{@link #getParameterAttributes() <em>Parameter Attributes</em>}' map.
	 * @see #getParameterAttributes()
	 */
	protected EMap<String, LUWConfigurationParameterAttributes> parameterAttributes;

	/**
	 * The cached value of the '{@link #getParameterCategories() <em>Parameter Categories</em>}' map.
	 * @see #getParameterCategories()
	 */
	protected EMap<String, EList<String>> parameterCategories;

	/**
	 * The cached value of the '{@link #getInstanceCategories() <em>Instance Categories</em>}' map.
	 * @see #getInstanceCategories()
	 */
	protected EMap<String, EList<String>> instanceCategories;

	/**
	 * The cached value of the '{@link #getRegistryCategories() <em>Registry Categories</em>}' map.
	 * @see #getRegistryCategories()
	 */
	protected EMap<String, EList<String>> registryCategories;

	/**
	 * The default value of the '{@link #getCurrentPartition() <em>Current Partition</em>}' attribute.
	 * @see #getCurrentPartition()
	 */
	protected static final String CURRENT_PARTITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCurrentPartition() <em>Current Partition</em>}' attribute.
	 * @see #getCurrentPartition()
	 */
	protected String currentPartition = CURRENT_PARTITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayType() <em>Display Type</em>}' attribute.
	 * @see #getDisplayType()
	 */
	protected static final LUWConfigurationParameterType DISPLAY_TYPE_EDEFAULT = LUWConfigurationParameterType.DATABASE;

	/**
	 * The cached value of the '{@link #getDisplayType() <em>Display Type</em>}' attribute.
	 * @see #getDisplayType()
	 */
	protected LUWConfigurationParameterType displayType = DISPLAY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceFilterText() <em>Instance Filter Text</em>}' attribute.
	 * @see #getInstanceFilterText()
	 */
	protected static final String INSTANCE_FILTER_TEXT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getInstanceFilterText() <em>Instance Filter Text</em>}' attribute.
	 * @see #getInstanceFilterText()
	 */
	protected String instanceFilterText = INSTANCE_FILTER_TEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseFilterText() <em>Database Filter Text</em>}' attribute.
	 * @see #getDatabaseFilterText()
	 */
	protected static final String DATABASE_FILTER_TEXT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDatabaseFilterText() <em>Database Filter Text</em>}' attribute.
	 * @see #getDatabaseFilterText()
	 */
	protected String databaseFilterText = DATABASE_FILTER_TEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRegistryFilterText() <em>Registry Filter Text</em>}' attribute.
	 * @see #getRegistryFilterText()
	 */
	protected static final String REGISTRY_FILTER_TEXT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getRegistryFilterText() <em>Registry Filter Text</em>}' attribute.
	 * @see #getRegistryFilterText()
	 */
	protected String registryFilterText = REGISTRY_FILTER_TEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #isIncludeDescriptionInInstanceFilter() <em>Include Description In Instance Filter</em>}' attribute.
	 * @see #isIncludeDescriptionInInstanceFilter()
	 */
	protected static final boolean INCLUDE_DESCRIPTION_IN_INSTANCE_FILTER_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isIncludeDescriptionInInstanceFilter() <em>Include Description In Instance Filter</em>}' attribute.
	 * @see #isIncludeDescriptionInInstanceFilter()
	 */
	protected boolean includeDescriptionInInstanceFilter = INCLUDE_DESCRIPTION_IN_INSTANCE_FILTER_EDEFAULT;

	/**
	 * The default value of the '{@link #isIncludeDescriptionInDatabaseFilter() <em>Include Description In Database Filter</em>}' attribute.
	 * @see #isIncludeDescriptionInDatabaseFilter()
	 */
	protected static final boolean INCLUDE_DESCRIPTION_IN_DATABASE_FILTER_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isIncludeDescriptionInDatabaseFilter() <em>Include Description In Database Filter</em>}' attribute.
	 * @see #isIncludeDescriptionInDatabaseFilter()
	 */
	protected boolean includeDescriptionInDatabaseFilter = INCLUDE_DESCRIPTION_IN_DATABASE_FILTER_EDEFAULT;

	/**
	 * The constructor is protected, so instances come from subclasses or from code in this
	 * package. The field initialisers already apply every default declared above, so the body only
	 * chains to the superclass.
	 */
	protected LUWConfigureCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the EClass that EMF's reflective code uses for this object. The numeric IDs in
		// the switch methods below are feature IDs of this EClass, so they must stay in step with
		// its features.
		return LUWConfigureCommandPackage.Literals.LUW_CONFIGURE_COMMAND_ATTRIBUTES;
	}

	/**
	 * Creates the map on first access rather than in the constructor. The EcoreEMap stores its
	 * entries as LUWConfigurationParameterAttributesListImpl objects owned by this object under
	 * feature ID 5, which is how notifications and eInverseRemove find this map.
	 */
	public EMap<String, LUWConfigurationParameterAttributes> getParameterAttributes() {
		if (parameterAttributes == null) {
			parameterAttributes = new EcoreEMap<String,LUWConfigurationParameterAttributes>(LUWConfigureCommandPackage.Literals.LUW_CONFIGURATION_PARAMETER_ATTRIBUTES_LIST, LUWConfigurationParameterAttributesListImpl.class, this, 5);
		}
		return parameterAttributes;
	}

	/**
	 * Uses the same lazy pattern with feature ID 6. The three category maps share one entry EClass
	 * and entry class and differ only in the ID passed here, so a wrong ID would send
	 * notifications and removals to another map.
	 */
	public EMap<String, EList<String>> getParameterCategories() {
		if (parameterCategories == null) {
			parameterCategories = new EcoreEMap<String,EList<String>>(LUWConfigureCommandPackage.Literals.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST, LUWConfigureParameterCategoryAttributesListImpl.class, this, 6);
		}
		return parameterCategories;
	}

	/**
	 * The instance category map, feature ID 7, built like the other category maps.
	 */
	public EMap<String, EList<String>> getInstanceCategories() {
		if (instanceCategories == null) {
			instanceCategories = new EcoreEMap<String,EList<String>>(LUWConfigureCommandPackage.Literals.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST, LUWConfigureParameterCategoryAttributesListImpl.class, this, 7);
		}
		return instanceCategories;
	}

	/**
	 * The registry category map, feature ID 8, built like the other category maps.
	 */
	public EMap<String, EList<String>> getRegistryCategories() {
		if (registryCategories == null) {
			registryCategories = new EcoreEMap<String,EList<String>>(LUWConfigureCommandPackage.Literals.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST, LUWConfigureParameterCategoryAttributesListImpl.class, this, 8);
		}
		return registryCategories;
	}

	public String getCurrentPartition() {
		return currentPartition;
	}

	/**
	 * Stores the value as given, including null. Null is also the default, so eIsSet(9) is true
	 * only for a non-null partition.
	 */
	public void setCurrentPartition(String newCurrentPartition) {
		String oldCurrentPartition = currentPartition;
		currentPartition = newCurrentPartition;
		// eNotificationRequired is checked first, so no notification object is built when no
		// adapter listens. The ID 9 must agree with the eGet and eSet cases.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCurrentPartition, currentPartition));
	}

	public LUWConfigurationParameterType getDisplayType() {
		return displayType;
	}

	public void setDisplayType(LUWConfigurationParameterType newDisplayType) {
		LUWConfigurationParameterType oldDisplayType = displayType;
		// Null is never stored: a null argument becomes DATABASE, so getDisplayType never returns
		// null. For example, setDisplayType(null) while the value is DATABASE sends a SET from
		// DATABASE to DATABASE.
		displayType = newDisplayType == null ? DISPLAY_TYPE_EDEFAULT : newDisplayType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDisplayType, displayType));
	}

	public String getInstanceFilterText() {
		return instanceFilterText;
	}

	public void setInstanceFilterText(String newInstanceFilterText) {
		String oldInstanceFilterText = instanceFilterText;
		// Null is accepted here even though the default is the empty string. After
		// setInstanceFilterText(null), eIsSet(11) is true because "".equals(null) is false, while
		// eUnset(11) puts back "".
		instanceFilterText = newInstanceFilterText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInstanceFilterText, instanceFilterText));
	}

	public String getDatabaseFilterText() {
		return databaseFilterText;
	}

	public void setDatabaseFilterText(String newDatabaseFilterText) {
		String oldDatabaseFilterText = databaseFilterText;
		// Follows the same rules as the instance filter text, under feature ID 12.
		databaseFilterText = newDatabaseFilterText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDatabaseFilterText, databaseFilterText));
	}

	public String getRegistryFilterText() {
		return registryFilterText;
	}

	public void setRegistryFilterText(String newRegistryFilterText) {
		String oldRegistryFilterText = registryFilterText;
		// Follows the same rules as the instance filter text, under feature ID 13.
		registryFilterText = newRegistryFilterText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldRegistryFilterText, registryFilterText));
	}

	public boolean isIncludeDescriptionInInstanceFilter() {
		return includeDescriptionInInstanceFilter;
	}

	public void setIncludeDescriptionInInstanceFilter(boolean newIncludeDescriptionInInstanceFilter) {
		boolean oldIncludeDescriptionInInstanceFilter = includeDescriptionInInstanceFilter;
		// The default is true, so eIsSet(14) reports this flag as set only after it has been
		// changed to false.
		includeDescriptionInInstanceFilter = newIncludeDescriptionInInstanceFilter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldIncludeDescriptionInInstanceFilter, includeDescriptionInInstanceFilter));
	}

	public boolean isIncludeDescriptionInDatabaseFilter() {
		return includeDescriptionInDatabaseFilter;
	}

	public void setIncludeDescriptionInDatabaseFilter(boolean newIncludeDescriptionInDatabaseFilter) {
		boolean oldIncludeDescriptionInDatabaseFilter = includeDescriptionInDatabaseFilter;
		// As with the instance flag, only false counts as set for eIsSet(15).
		includeDescriptionInDatabaseFilter = newIncludeDescriptionInDatabaseFilter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldIncludeDescriptionInDatabaseFilter, includeDescriptionInDatabaseFilter));
	}

	/**
	 * EMF calls this when a contained entry leaves this object, for example when it moves to
	 * another container. Each case removes the entry from its map through basicRemove, which adds
	 * to the msgs chain instead of notifying itself; the caller dispatches the chain.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// Calling the getter here creates the map if it is still null, which does no harm
				// since the new map is empty.
				return ((InternalEList<?>)getParameterAttributes()).basicRemove(otherEnd, msgs);
			case 6:
				return ((InternalEList<?>)getParameterCategories()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList<?>)getInstanceCategories()).basicRemove(otherEnd, msgs);
			case 8:
				return ((InternalEList<?>)getRegistryCategories()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				// When coreType is true, the caller gets the EMap itself, which is also a list of
				// entries. Otherwise map() gives a java.util.Map view of the same entries, so both
				// views change together.
				if (coreType) return getParameterAttributes();
				else return getParameterAttributes().map();
			case 6:
				if (coreType) return getParameterCategories();
				else return getParameterCategories().map();
			case 7:
				if (coreType) return getInstanceCategories();
				else return getInstanceCategories().map();
			case 8:
				if (coreType) return getRegistryCategories();
				else return getRegistryCategories().map();
			case 9:
				return getCurrentPartition();
			case 10:
				return getDisplayType();
			case 11:
				return getInstanceFilterText();
			case 12:
				return getDatabaseFilterText();
			case 13:
				return getRegistryFilterText();
			case 14:
				// Boolean features are returned autoboxed, so IDs 14 and 15 always yield a
				// non-null Boolean.
				return isIncludeDescriptionInInstanceFilter();
			case 15:
				return isIncludeDescriptionInDatabaseFilter();
		}
		// IDs outside 5 to 15 fall through to AdminCommandAttributesImpl, which handles the
		// remaining features.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// The EMap is cast to EStructuralFeature.Setting so that its set method can replace
			// all current entries with those in newValue.
			case 5:
				((EStructuralFeature.Setting)getParameterAttributes()).set(newValue);
				return;
			case 6:
				((EStructuralFeature.Setting)getParameterCategories()).set(newValue);
				return;
			case 7:
				((EStructuralFeature.Setting)getInstanceCategories()).set(newValue);
				return;
			case 8:
				((EStructuralFeature.Setting)getRegistryCategories()).set(newValue);
				return;
			case 9:
				setCurrentPartition((String)newValue);
				return;
			case 10:
				setDisplayType((LUWConfigurationParameterType)newValue);
				return;
			case 11:
				setInstanceFilterText((String)newValue);
				return;
			case 12:
				setDatabaseFilterText((String)newValue);
				return;
			case 13:
				setRegistryFilterText((String)newValue);
				return;
			case 14:
				// newValue must be a non-null Boolean here, because the cast value is unboxed into
				// a primitive parameter.
				setIncludeDescriptionInInstanceFilter((Boolean)newValue);
				return;
			case 15:
				setIncludeDescriptionInDatabaseFilter((Boolean)newValue);
				return;
		}
		// Unknown IDs are passed to the superclass, matching eGet.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				// Unsetting a map clears it but keeps the same instance. Later getters return that
				// now-empty map, and eIsSet reports false.
				getParameterAttributes().clear();
				return;
			case 6:
				getParameterCategories().clear();
				return;
			case 7:
				getInstanceCategories().clear();
				return;
			case 8:
				getRegistryCategories().clear();
				return;
			case 9:
				// Each scalar is reset through its setter rather than by assigning the field, so
				// listeners still get a SET notification that carries the old value.
				setCurrentPartition(CURRENT_PARTITION_EDEFAULT);
				return;
			case 10:
				setDisplayType(DISPLAY_TYPE_EDEFAULT);
				return;
			case 11:
				setInstanceFilterText(INSTANCE_FILTER_TEXT_EDEFAULT);
				return;
			case 12:
				setDatabaseFilterText(DATABASE_FILTER_TEXT_EDEFAULT);
				return;
			case 13:
				setRegistryFilterText(REGISTRY_FILTER_TEXT_EDEFAULT);
				return;
			case 14:
				setIncludeDescriptionInInstanceFilter(INCLUDE_DESCRIPTION_IN_INSTANCE_FILTER_EDEFAULT);
				return;
			case 15:
				setIncludeDescriptionInDatabaseFilter(INCLUDE_DESCRIPTION_IN_DATABASE_FILTER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// A map counts as set only when it exists and holds at least one entry. Calling a
				// getter, which creates an empty map, therefore does not change the answer.
				return parameterAttributes != null && !parameterAttributes.isEmpty();
			case 6:
				return parameterCategories != null && !parameterCategories.isEmpty();
			case 7:
				return instanceCategories != null && !instanceCategories.isEmpty();
			case 8:
				return registryCategories != null && !registryCategories.isEmpty();
			case 9:
				// Every string follows the same null-aware template. Because the partition
				// defaults to null and the filter texts to "", a null filter text counts as set
				// while a null partition does not.
				return CURRENT_PARTITION_EDEFAULT == null ? currentPartition != null : !CURRENT_PARTITION_EDEFAULT.equals(currentPartition);
			case 10:
				// Enum literals are singletons, so an identity comparison against DATABASE is
				// enough.
				return displayType != DISPLAY_TYPE_EDEFAULT;
			case 11:
				return INSTANCE_FILTER_TEXT_EDEFAULT == null ? instanceFilterText != null : !INSTANCE_FILTER_TEXT_EDEFAULT.equals(instanceFilterText);
			case 12:
				return DATABASE_FILTER_TEXT_EDEFAULT == null ? databaseFilterText != null : !DATABASE_FILTER_TEXT_EDEFAULT.equals(databaseFilterText);
			case 13:
				return REGISTRY_FILTER_TEXT_EDEFAULT == null ? registryFilterText != null : !REGISTRY_FILTER_TEXT_EDEFAULT.equals(registryFilterText);
			case 14:
				return includeDescriptionInInstanceFilter != INCLUDE_DESCRIPTION_IN_INSTANCE_FILTER_EDEFAULT;
			case 15:
				return includeDescriptionInDatabaseFilter != INCLUDE_DESCRIPTION_IN_DATABASE_FILTER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only its superclass form and none of the fields below.
		if (eIsProxy()) return super.toString();

		// The buffer starts from the superclass text, so the base-class part appears before these
		// settings.
		StringBuffer result = new StringBuffer(super.toString());
		// Only the seven scalar settings are listed; the four maps are left out of the text.
		result.append(" (currentPartition: ");
		result.append(currentPartition);
		result.append(", displayType: ");
		result.append(displayType);
		result.append(", instanceFilterText: ");
		result.append(instanceFilterText);
		result.append(", databaseFilterText: ");
		result.append(databaseFilterText);
		result.append(", registryFilterText: ");
		result.append(registryFilterText);
		result.append(", includeDescriptionInInstanceFilter: ");
		result.append(includeDescriptionInInstanceFilter);
		result.append(", includeDescriptionInDatabaseFilter: ");
		result.append(includeDescriptionInDatabaseFilter);
		result.append(')');
		return result.toString();
	}

} //LUWConfigureCommandAttributesImpl
