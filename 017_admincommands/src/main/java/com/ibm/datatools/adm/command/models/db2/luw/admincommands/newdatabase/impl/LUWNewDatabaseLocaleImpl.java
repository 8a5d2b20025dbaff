package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCollatingSequenceEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocale;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocaleNamesEnum;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWNewDatabaseLocale</b></em>'.
 * @generated
 */
public class LUWNewDatabaseLocaleImpl extends EObjectImpl implements LUWNewDatabaseLocale {
	protected static final LUWNewDatabaseCollatingSequenceEnum COLLATING_SEQUENCE_EDEFAULT = LUWNewDatabaseCollatingSequenceEnum.DEFAULT;

	protected LUWNewDatabaseCollatingSequenceEnum collatingSequence = COLLATING_SEQUENCE_EDEFAULT;

	protected static final String TERRITORY_EDEFAULT = "US";

	protected String territory = TERRITORY_EDEFAULT;

	protected static final String CODESET_EDEFAULT = "UTF-8";

	protected String codeset = CODESET_EDEFAULT;

	protected static final LUWNewDatabaseLocaleNamesEnum LOCALE_NAME_EDEFAULT = LUWNewDatabaseLocaleNamesEnum.LEN;

	protected LUWNewDatabaseLocaleNamesEnum localeName = LOCALE_NAME_EDEFAULT;

	protected static final String LANGUAGE_AWARE_TERRITORY_EDEFAULT = "US";

	protected String languageAwareTerritory = LANGUAGE_AWARE_TERRITORY_EDEFAULT;

	protected static final int LANGUAGE_AWARE_CODESET_EDEFAULT = 1208;

	protected int languageAwareCodeset = LANGUAGE_AWARE_CODESET_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWNewDatabaseLocaleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWNewDatabaseCommandPackage.Literals.LUW_NEW_DATABASE_LOCALE;
	}

	public LUWNewDatabaseCollatingSequenceEnum getCollatingSequence() {
		return collatingSequence;
	}

	public void setCollatingSequence(LUWNewDatabaseCollatingSequenceEnum newCollatingSequence) {
		LUWNewDatabaseCollatingSequenceEnum oldCollatingSequence = collatingSequence;
		collatingSequence = newCollatingSequence == null ? COLLATING_SEQUENCE_EDEFAULT : newCollatingSequence;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__COLLATING_SEQUENCE, oldCollatingSequence, collatingSequence));
	}

	public String getTerritory() {
		return territory;
	}

	public void setTerritory(String newTerritory) {
		String oldTerritory = territory;
		territory = newTerritory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__TERRITORY, oldTerritory, territory));
	}

	public String getCodeset() {
		return codeset;
	}

	public void setCodeset(String newCodeset) {
		String oldCodeset = codeset;
		codeset = newCodeset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__CODESET, oldCodeset, codeset));
	}

	public LUWNewDatabaseLocaleNamesEnum getLocaleName() {
		return localeName;
	}

	public void setLocaleName(LUWNewDatabaseLocaleNamesEnum newLocaleName) {
		LUWNewDatabaseLocaleNamesEnum oldLocaleName = localeName;
		localeName = newLocaleName == null ? LOCALE_NAME_EDEFAULT : newLocaleName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LOCALE_NAME, oldLocaleName, localeName));
	}

	public String getLanguageAwareTerritory() {
		return languageAwareTerritory;
	}

	public void setLanguageAwareTerritory(String newLanguageAwareTerritory) {
		String oldLanguageAwareTerritory = languageAwareTerritory;
		languageAwareTerritory = newLanguageAwareTerritory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LANGUAGE_AWARE_TERRITORY, oldLanguageAwareTerritory, languageAwareTerritory));
	}

	public int getLanguageAwareCodeset() {
		return languageAwareCodeset;
	}

	public void setLanguageAwareCodeset(int newLanguageAwareCodeset) {
		int oldLanguageAwareCodeset = languageAwareCodeset;
		languageAwareCodeset = newLanguageAwareCodeset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LANGUAGE_AWARE_CODESET, oldLanguageAwareCodeset, languageAwareCodeset));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__COLLATING_SEQUENCE:
				return getCollatingSequence();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__TERRITORY:
				return getTerritory();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__CODESET:
				return getCodeset();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LOCALE_NAME:
				return getLocaleName();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LANGUAGE_AWARE_TERRITORY:
				return getLanguageAwareTerritory();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LANGUAGE_AWARE_CODESET:
				return getLanguageAwareCodeset();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__COLLATING_SEQUENCE:
				setCollatingSequence((LUWNewDatabaseCollatingSequenceEnum)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__TERRITORY:
				setTerritory((String)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__CODESET:
				setCodeset((String)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LOCALE_NAME:
				setLocaleName((LUWNewDatabaseLocaleNamesEnum)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LANGUAGE_AWARE_TERRITORY:
				setLanguageAwareTerritory((String)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LANGUAGE_AWARE_CODESET:
				setLanguageAwareCodeset((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__COLLATING_SEQUENCE:
				setCollatingSequence(COLLATING_SEQUENCE_EDEFAULT);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__TERRITORY:
				setTerritory(TERRITORY_EDEFAULT);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__CODESET:
				setCodeset(CODESET_EDEFAULT);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LOCALE_NAME:
				setLocaleName(LOCALE_NAME_EDEFAULT);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LANGUAGE_AWARE_TERRITORY:
				setLanguageAwareTerritory(LANGUAGE_AWARE_TERRITORY_EDEFAULT);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LANGUAGE_AWARE_CODESET:
				setLanguageAwareCodeset(LANGUAGE_AWARE_CODESET_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__COLLATING_SEQUENCE:
				return collatingSequence != COLLATING_SEQUENCE_EDEFAULT;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__TERRITORY:
				return TERRITORY_EDEFAULT == null ? territory != null : !TERRITORY_EDEFAULT.equals(territory);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__CODESET:
				return CODESET_EDEFAULT == null ? codeset != null : !CODESET_EDEFAULT.equals(codeset);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LOCALE_NAME:
				return localeName != LOCALE_NAME_EDEFAULT;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LANGUAGE_AWARE_TERRITORY:
				return LANGUAGE_AWARE_TERRITORY_EDEFAULT == null ? languageAwareTerritory != null : !LANGUAGE_AWARE_TERRITORY_EDEFAULT.equals(languageAwareTerritory);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE__LANGUAGE_AWARE_CODESET:
				return languageAwareCodeset != LANGUAGE_AWARE_CODESET_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (collatingSequence: ");
		result.append(collatingSequence);
		result.append(", territory: ");
		result.append(territory);
		result.append(", codeset: ");
		result.append(codeset);
		result.append(", localeName: ");
		result.append(localeName);
		result.append(", languageAwareTerritory: ");
		result.append(languageAwareTerritory);
		result.append(", languageAwareCodeset: ");
		result.append(languageAwareCodeset);
		result.append(')');
		return result.toString();
	}

} //LUWNewDatabaseLocaleImpl
