package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.xtools.uml.msl.internal.util.UML2ProfileDescriptor;
import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

import java.util.Iterator;

import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Stereotype;

/**
 * Resolves the ZSeriesStorage profile and its stereotypes once, when the class is initialised.
 */
public class ZSeriesStorageProfile {

	public static final String NAME = "ZSeriesStorage";//$NON-NLS-1$

	/**
	 * Must stay above the stereotype fields, since static initialisers run in textual order and
	 * those fields read PROFILE.
	 */
	public static final Profile PROFILE = getProfile(NAME);

	public static final String DATABASE_STEREOTYPE_NAME = "database";

	public static final String DATABASEINSTANCE_STEREOTYPE_NAME = "database instance";

	public static final String STORAGEGROUP_STEREOTYPE_NAME = "storage group";

	public static final String TABLE_STEREOTYPE_NAME = "table";

	public static final String TABLESPACE_STEREOTYPE_NAME = "tablespace";

	public static final Stereotype DATABASE = getStereotype(PROFILE,DATABASE_STEREOTYPE_NAME);

	public static final Stereotype DATABASEINSTANCE = getStereotype(PROFILE,DATABASEINSTANCE_STEREOTYPE_NAME);

	public static final Stereotype STORAGEGROUP = getStereotype(PROFILE,STORAGEGROUP_STEREOTYPE_NAME);

	public static final Stereotype TABLE = getStereotype(PROFILE,TABLE_STEREOTYPE_NAME);

	public static final Stereotype TABLESPACE = getStereotype(PROFILE,TABLESPACE_STEREOTYPE_NAME);

	/**
	 * Returns a registered UML profile of the specified name
	 * 
	 * @param profileName
	 * @return a registered UML profile of the specified name
	 */
	private static Profile getProfile(String profileName) {
		// Takes the first registered descriptor whose name matches; failing to find one throws, so
		// PROFILE is never null.
		Iterator allProfilesIterator = UML2ResourceManager.getProfileDescriptors().iterator();
		while (allProfilesIterator.hasNext()) {
			UML2ProfileDescriptor profileDescriptor = (UML2ProfileDescriptor) allProfilesIterator.next();
			if (profileDescriptor.getName().equals(profileName)) {
				Profile profile = profileDescriptor.getProfile();
				return profile;
			}
		}
		throw new RuntimeException("Can't find profile named: " + profileName);
	}

	/**
	 * Returns a contained stereotype of the specified name
	 * 
	 * @param profile
	 * @param stereotypeName
	 * @return the owned stereotype of the specified name, or null if the profile is null
	 */
	private static Stereotype getStereotype(Profile profile, String stereotypeName) {
		// Returns null for a null profile instead of throwing.
		if (profile == null) {
			return null;
		}
		Iterator stereotypesIterator = profile.getOwnedStereotypes().iterator();
		while (stereotypesIterator.hasNext()) {
			Stereotype stereotype = (Stereotype) stereotypesIterator.next();
			if (stereotype.getName().equals(stereotypeName)) {
				return stereotype;
			}
		}
		throw new RuntimeException("Can't find stereotype named: " + stereotypeName + " in profile: "
				+ profile.getName());
	}

}
