package com.ibm.db.models.dimensional.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

/**
 * Finds the dimensional classifications of tables, entities, columns and attributes (they are kept as
 * object extensions of those SQL objects) and walks the star schema: facts refer to dimensions, and
 * dimensions to outriggers, by foreign keys (tables) or relationships (entities).
 */
public class DimensionalHelper {

	/** The object's extensions that belong to the dimensional model. */
	public static List<ObjectExtension> getDimensionalObjects(SQLObject sqlObject) {
		List<ObjectExtension> result = new ArrayList<ObjectExtension>();
		if (sqlObject != null) {
			for (Object o : sqlObject.getExtensions()) {
				if (o instanceof ObjectExtension && ((ObjectExtension) o).eClass().getEPackage() == DimensionalPackage.eINSTANCE) {
					result.add((ObjectExtension) o);
				}
			}
		}
		return result;
	}

	/** The classifications (fact, dimension, outrigger, bridge, measure ...) given to the object. */
	public static List<ObjectExtension> getDimensionalUsages(SQLObject sqlObject) {
		List<ObjectExtension> result = new ArrayList<ObjectExtension>();
		for (ObjectExtension extension : getDimensionalObjects(sqlObject)) {
			if (extension instanceof Classification) result.add(extension);
		}
		return result;
	}

	public static Classification getClassification(SQLObject sqlObject) {
		return find(sqlObject, Classification.class);
	}

	public static Dimension getDimension(SQLObject sqlObject) {
		return find(sqlObject, Dimension.class);
	}

	public static Fact getFact(SQLObject sqlObject) {
		return find(sqlObject, Fact.class);
	}

	public static Outrigger getOutrigger(SQLObject sqlObject) {
		return find(sqlObject, Outrigger.class);
	}

	public static Bridge getBridge(SQLObject sqlObject) {
		return find(sqlObject, Bridge.class);
	}

	public static Measure getMeasure(SQLObject sqlObject) {
		return find(sqlObject, Measure.class);
	}

	/** The measures of a table's columns or of an entity's attributes. */
	public static List<Measure> getMeasures(SQLObject tableOrEntity) {
		List<Measure> result = new ArrayList<Measure>();
		List<?> members = tableOrEntity instanceof Table ? ((Table) tableOrEntity).getColumns()
				: tableOrEntity instanceof Entity ? ((Entity) tableOrEntity).getAttributes() : null;
		if (members != null) {
			for (Object member : members) {
				Measure measure = getMeasure((SQLObject) member);
				if (measure != null) result.add(measure);
			}
		}
		return result;
	}

	/** The dimensions the fact's table or entity refers to. */
	public static List<Dimension> getDimensions(Fact fact) {
		List<Dimension> result = new ArrayList<Dimension>();
		for (SQLObject referenced : getReferenced(fact.getSQLObject())) {
			Dimension dimension = getDimension(referenced);
			if (dimension != null) result.add(dimension);
		}
		return result;
	}

	/** The facts whose tables or entities refer to the dimension's. */
	public static List<Fact> getFacts(Dimension dimension) {
		List<Fact> result = new ArrayList<Fact>();
		for (SQLObject referencing : getReferencing(dimension.getSQLObject())) {
			Fact fact = getFact(referencing);
			if (fact != null) result.add(fact);
		}
		return result;
	}

	/** The outriggers the dimension's table or entity refers to. */
	public static List<Outrigger> getOutriggers(Dimension dimension) {
		return getReferencedOutriggers(dimension.getSQLObject());
	}

	/** The outriggers an outrigger's table or entity refers to in turn. */
	public static List<Outrigger> getOutriggers(Outrigger outrigger) {
		return getReferencedOutriggers(outrigger.getSQLObject());
	}

	/** A dimension is shared when more than one fact refers to it. */
	public static boolean isSharedDimension(Dimension dimension) {
		return dimension != null && getFacts(dimension).size() > 1;
	}

	public static String getDimensionName(Dimension dimension) {
		if (dimension == null || dimension.getSQLObject() == null) return ""; //$NON-NLS-1$
		return dimension.getSQLObject().getName();
	}

	private static List<Outrigger> getReferencedOutriggers(SQLObject sqlObject) {
		List<Outrigger> result = new ArrayList<Outrigger>();
		for (SQLObject referenced : getReferenced(sqlObject)) {
			Outrigger outrigger = getOutrigger(referenced);
			if (outrigger != null) result.add(outrigger);
		}
		return result;
	}

	private static <T> T find(SQLObject sqlObject, Class<T> type) {
		for (ObjectExtension extension : getDimensionalObjects(sqlObject)) {
			if (type.isInstance(extension)) return type.cast(extension);
		}
		return null;
	}

	/** The tables (entities) that the table's foreign keys (the entity's relationships) refer to. */
	private static Set<SQLObject> getReferenced(SQLObject sqlObject) {
		Set<SQLObject> result = new LinkedHashSet<SQLObject>();
		if (sqlObject instanceof BaseTable) {
			for (Object o : ((BaseTable) sqlObject).getForeignKeys()) {
				BaseTable parent = ((ForeignKey) o).getReferencedTable();
				if (parent != null) result.add(parent);
			}
		} else if (sqlObject instanceof Entity) {
			for (Object o : ((Entity) sqlObject).getForeignKeys()) {
				Entity parent = EntityUtil.getReferencedEntity((com.ibm.db.models.logical.ForeignKey) o);
				if (parent != null) result.add(parent);
			}
		}
		return result;
	}

	/** The tables (entities) whose foreign keys (relationships) refer to the table (entity). */
	private static Set<SQLObject> getReferencing(SQLObject sqlObject) {
		Set<SQLObject> result = new LinkedHashSet<SQLObject>();
		if (sqlObject instanceof BaseTable) {
			for (Object o : ((BaseTable) sqlObject).getReferencingForeignKeys()) {
				BaseTable child = ((ForeignKey) o).getBaseTable();
				if (child != null) result.add(child);
			}
		} else if (sqlObject instanceof Entity) {
			for (Object o : ((Entity) sqlObject).getRelationshipEnds()) {
				Relationship relationship = ((RelationshipEnd) o).getRelationship();
				if (relationship != null && relationship.getParentEnd() == o && relationship.getChildEnd() != null
						&& relationship.getChildEnd().getEntity() != null) {
					result.add(relationship.getChildEnd().getEntity());
				}
			}
		}
		return result;
	}
}
