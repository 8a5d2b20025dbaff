package com.ibm.datatools.core.db2.luw.load.catalog;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * The invalid objects of SYSCAT.INVALIDOBJECTS (from version 9.7): the pieces of a catalog query
 * that add their INVALIDNAME to each row, and the validity a loader records on an object.
 */
public class LUWCatalogInvalidObjects {

	private LUWCatalogInvalidObjects() {
	}

	/** The select-list item INVALIDNAME: the invalid object's name, or null (before 9.7 always). */
	public static String getSelectInvalidObjectsQuery(Database database) {
		if (LUWCatalogDatabase.getVersion(database) >= 9.7f)
			return ", I.OBJECTNAME AS INVALIDNAME"; //$NON-NLS-1$
		return ", CAST(NULL AS VARCHAR(128)) AS INVALIDNAME"; //$NON-NLS-1$
	}

	/**
	 * The outer join of SYSCAT.INVALIDOBJECTS (alias I) on the schema, name and type columns of the
	 * query (the type column may be null: then the object type given is used); empty before 9.7.
	 */
	public static String getJoinInvalidObjectsQuery(Database database, String schemaColumn, String nameColumn, String typeColumn, String objectType) {
		if (LUWCatalogDatabase.getVersion(database) < 9.7f)
			return ""; //$NON-NLS-1$
		String join = " LEFT OUTER JOIN SYSCAT.INVALIDOBJECTS I ON I.OBJECTSCHEMA = " + schemaColumn //$NON-NLS-1$
				+ " AND I.OBJECTNAME = " + nameColumn; //$NON-NLS-1$
		if (typeColumn != null)
			join += " AND I.OBJECTTYPE = " + typeColumn; //$NON-NLS-1$
		else if (objectType != null)
			join += " AND I.OBJECTTYPE = '" + objectType.replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return join;
	}

	/** Records the validity (Y or N) in the object's VALID annotation. */
	public static void setValid(SQLObject object, String valid) {
		EAnnotation annotation = object.getEAnnotation("VALID"); //$NON-NLS-1$
		if (annotation == null) {
			annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			annotation.setSource("VALID"); //$NON-NLS-1$
			object.getEAnnotations().add(annotation);
		}
		annotation.getDetails().put("VALID", valid); //$NON-NLS-1$
	}

	/** The validity recorded on the object, or null. */
	public static String getValid(SQLObject object) {
		EAnnotation annotation = object.getEAnnotation("VALID"); //$NON-NLS-1$
		return annotation == null ? null : (String) annotation.getDetails().get("VALID"); //$NON-NLS-1$
	}
}
