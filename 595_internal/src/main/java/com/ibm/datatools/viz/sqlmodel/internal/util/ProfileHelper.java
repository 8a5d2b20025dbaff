package com.ibm.datatools.viz.sqlmodel.internal.util;

import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Stereotype;

/**
 * The SQL model stereotypes of visualised elements: a class is a «Table» or a «View», a property a
 * «Column», marked «PK» and «FK» when the column is a member of its table's primary key or of a
 * foreign key. They are applied from the SQL model profile (registered with the UML resource
 * manager under SQL_MODEL_PROFILE) when it is applied to the model; without it they are kept as
 * the element's keywords, which UML diagrams show the same way.
 */
public final class ProfileHelper {

	public static final ProfileHelper INSTANCE = new ProfileHelper();

	/** The id of the SQL model profile with the UML resource manager. */
	public static final String SQL_MODEL_PROFILE = "SQLModel"; //$NON-NLS-1$

	public static final String TABLE = "Table"; //$NON-NLS-1$
	public static final String VIEW = "View"; //$NON-NLS-1$
	public static final String COLUMN = "Column"; //$NON-NLS-1$
	public static final String PRIMARY_KEY = "PK"; //$NON-NLS-1$
	public static final String FOREIGN_KEY = "FK"; //$NON-NLS-1$

	private ProfileHelper() {
	}

	/** Applies the SQL model profile to the model when it is registered and not applied yet. */
	public void openSQLModelProfile(Package model) {
		if (model == null) {
			return;
		}
		try {
			Profile profile = UML2ResourceManager.getProfile(SQL_MODEL_PROFILE);
			if (profile != null && profile.isDefined() && !model.getAllAppliedProfiles().contains(profile)) {
				model.applyProfile(profile);
			}
		} catch (RuntimeException e) {
			// the profile can not be applied: the stereotypes are kept as keywords
		}
	}

	/** «Table», or «View» for a view. */
	public void setTableStereotype(org.eclipse.uml2.uml.Class clazz, Table table) {
		set(clazz, table instanceof ViewTable ? VIEW : TABLE, true);
		set(clazz, table instanceof ViewTable ? TABLE : VIEW, false);
	}

	/** «Column», with «PK» and «FK» as the column's keys are. */
	public void setColumnStereotype(org.eclipse.uml2.uml.Property property, Column column) {
		set(property, COLUMN, true);
		set(property, PRIMARY_KEY, column.isPartOfPrimaryKey());
		set(property, FOREIGN_KEY, column.isPartOfForeignKey());
	}

	/** Whether the element is marked with the stereotype (applied, or as a keyword). */
	public boolean hasStereotype(Element element, String name) {
		Stereotype stereotype = element.getApplicableStereotype(SQL_MODEL_PROFILE + "::" + name); //$NON-NLS-1$
		if (stereotype != null && element.isStereotypeApplied(stereotype)) {
			return true;
		}
		return element.hasKeyword(name);
	}

	private static void set(Element element, String name, boolean on) {
		Stereotype stereotype = null;
		try {
			stereotype = element.getApplicableStereotype(SQL_MODEL_PROFILE + "::" + name); //$NON-NLS-1$
		} catch (RuntimeException e) {
			// no profile applied
		}
		if (stereotype != null) {
			if (on && !element.isStereotypeApplied(stereotype)) {
				element.applyStereotype(stereotype);
			} else if (!on && element.isStereotypeApplied(stereotype)) {
				element.unapplyStereotype(stereotype);
			}
			return;
		}
		if (on && !element.hasKeyword(name)) {
			element.addKeyword(name);
		} else if (!on && element.hasKeyword(name)) {
			element.removeKeyword(name);
		}
	}
}
