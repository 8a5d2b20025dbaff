/*
 * Turns physical tables into logical entities and carries physical properties over to logical
 * objects. The constructor loads the data type maps once: the vendor's logical map from the
 * registry and, inside a running platform, the map saved in the preferences for the product, which
 * getLogicalDataType consults first. createEntity builds every attribute before any key, because
 * fillKey, findKey and the foreign key loop look columns up in the caller's physical to logical
 * map that the attribute loop fills. The same map receives each constraint, index and foreign key,
 * so the caller can reach the logical object made from a physical one; copyProperties fills a
 * relationship the caller builds for a foreign key.
 */
package com.ibm.datatools.transform.ui.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.transform.types.DataTypeMapVendorDefinition;
import com.ibm.datatools.transform.types.DataTypeMapVendorRegistry;
import com.ibm.datatools.transform.ui.preferences.DataTypeMapList;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;

/**
 * The physical to logical counterpart of TransformHelper: a table becomes an entity (its columns
 * attributes with logical data types, its primary key, unique constraints and unique indexes keys,
 * its foreign keys logical foreign keys, all entered in the transform map), a foreign key's
 * properties and documentation go to its relationship.
 */
public class LogicalTransformHelper {

	/**
	 * Returned in place of a missing name or default data type, and used as the default of the
	 * preference lookup.
	 */
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * May be null: then no data type map is loaded and each type keeps the name its column's own
	 * type gives.
	 */
	private final DatabaseDefinition dbDef;
	private final TransformToLogicalOptions transformOptions;
	/**
	 * Filled by createEntity only when the options ask for traceability; each column maps to the
	 * attribute built from it.
	 */
	private final HashMap<Column, Attribute> createTraceabilityMap = new HashMap<Column, Attribute>();
	private final HashMap<Attribute, Column> existingTraceabilityMap = new HashMap<Attribute, Column>();
	/**
	 * The product's map saved in the preferences; stays null when none is saved, when the platform
	 * is not running or when dbDef is null.
	 */
	private DataTypeMapList dataTypeMapList;
	/**
	 * The product's registered logical data type map, used for a vendor type the saved map leaves
	 * without a mapping.
	 */
	private DataTypeMapVendorDefinition dataTypeMapDefinition;

	public LogicalTransformHelper(DatabaseDefinition dbDef, TransformToLogicalOptions transformOptions) {
		this.dbDef = dbDef;
		this.transformOptions = transformOptions;
		// Must run here, as getLogicalDataType reads both map fields and nothing else sets them.
		loadDataTypeMaps();
	}

	/** Columns traced to the attributes made of them. */
	public HashMap<Column, Attribute> getCreateTraceabilityMap() {
		return createTraceabilityMap;
	}

	/** Attributes of the target model that were there before, traced to their columns. */
	public HashMap<Attribute, Column> getExistingTraceabilityMap() {
		return existingTraceabilityMap;
	}

	/**
	 * The entity of a table, with attributes and keys; the table's objects are entered in the map.
	 * The entity is not yet added to the package.
	 */
	public Entity createEntity(Package rootPackage, Table table, HashMap physicalToLogicalMap, List tableList) {
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		Entity entity = factory.createEntity();
		entity.setName(logicalName(table));
		entity.setPersistent(true);
		copyDocumentation(table, entity);

		for (Iterator it = table.getColumns().iterator(); it.hasNext();) {
			Column column = (Column) it.next();
			Attribute attribute = factory.createAttribute();
			attribute.setName(logicalName(column));
			// A column that allows nulls gives an optional attribute, a NOT NULL column a required
			// one.
			attribute.setRequired(!column.isNullable());
			attribute.setDataType(getLogicalDataType(column));
			if (column.getDefaultValue() != null)
				attribute.setDefaultValue(column.getDefaultValue());
			copyDocumentation(column, attribute);
			entity.getAttributes().add(attribute);
			// Every column enters the map before any key is made; key members are found through
			// these entries.
			physicalToLogicalMap.put(column, attribute);
			if (transformOptions.createTraceability())
				createTraceabilityMap.put(column, attribute);
		}

		// Only base tables carry constraints, indexes and foreign keys here; any other table gives
		// an entity with attributes only.
		if (table instanceof BaseTable) {
			BaseTable baseTable = (BaseTable) table;
			for (Iterator it = baseTable.getUniqueConstraints().iterator(); it.hasNext();) {
				UniqueConstraint constraint = (UniqueConstraint) it.next();
				// A primary key is also a unique constraint, so it comes through this loop; it
				// becomes the entity's primary key, every other unique constraint an alternate
				// key.
				AlternateKey key = constraint instanceof PrimaryKey ? factory.createPrimaryKey() : factory.createAlternateKey();
				fillKey(key, constraint, constraint.getMembers(), entity, physicalToLogicalMap);
				entity.getKeys().add(key);
			}
			for (Iterator it = baseTable.getIndex().iterator(); it.hasNext();) {
				Index index = (Index) it.next();
				// A non-unique index gives no key, and an index already in the map is not
				// transformed twice.
				if (!index.isUnique() || physicalToLogicalMap.containsKey(index))
					continue;
				List columns = indexColumns(index);
				// Matching by map identity lets an index on the columns of an existing key reuse
				// that key instead of adding a duplicate: a unique index on DEPARTMENT.ID maps to
				// the primary key holding ID's attribute.
				AlternateKey existing = findKey(keysOf(entity), columns, physicalToLogicalMap);
				if (existing != null) {
					physicalToLogicalMap.put(index, existing);
					continue;
				}
				AlternateKey key = factory.createAlternateKey();
				fillKey(key, index, columns, entity, physicalToLogicalMap);
				entity.getKeys().add(key);
			}
			for (Iterator it = baseTable.getForeignKeys().iterator(); it.hasNext();) {
				ForeignKey foreignKey = (ForeignKey) it.next();
				// Logical foreign keys take the physical name and label as they are, without the
				// conversion logicalName applies.
				com.ibm.db.models.logical.ForeignKey key = factory.createForeignKey();
				key.setName(foreignKey.getName());
				key.setLabel(foreignKey.getLabel());
				for (Iterator m = foreignKey.getMembers().iterator(); m.hasNext();) {
					Object attribute = physicalToLogicalMap.get(m.next());
					// A member column with no attribute in the map is left out, so the key can
					// hold fewer attributes than the constraint has members.
					if (attribute != null)
						key.getAttributes().add(attribute);
				}
				// The entry lets the caller find this logical foreign key when it builds the
				// relationship.
				physicalToLogicalMap.put(foreignKey, key);
			}
		}
		return entity;
	}

	private void fillKey(Key key, SQLObject source, List columns, Entity entity, HashMap physicalToLogicalMap) {
		// When labels are the name source, a non-empty label is taken as it is; otherwise
		// logicalName converts the name through the options.
		key.setName(transformOptions.isLabelNameSource() && source.getLabel() != null && source.getLabel().length() > 0
				? source.getLabel() : logicalName(source));
		copyDocumentation(source, key);
		// Key attributes follow the order of the given columns; columns without an attribute are
		// skipped.
		for (Iterator it = columns.iterator(); it.hasNext();) {
			Object attribute = physicalToLogicalMap.get(it.next());
			if (attribute != null)
				key.getAttributes().add(attribute);
		}
		physicalToLogicalMap.put(source, key);
	}

	/**
	 * The columns in the order of the index members, the order findKey compares them in.
	 */
	private static List indexColumns(Index index) {
		List columns = new ArrayList();
		for (Iterator it = index.getMembers().iterator(); it.hasNext();)
			columns.add(((IndexMember) it.next()).getColumn());
		return columns;
	}

	/** The parent entity's key (alternate or primary) on the same columns as the unique constraint. */
	public AlternateKey findBestMatchAlternateKey(Entity parentEntity, UniqueConstraint uniqueConstraint) {
		// No map is passed, so keys are matched by attribute name against each column's logical
		// name.
		return findKey(keysOf(parentEntity), uniqueConstraint.getMembers(), null);
	}

	/** The parent entity's key (alternate or primary) on the same columns as the unique index. */
	public AlternateKey findBestMatchAlternateKey(Entity parentEntity, Index uniqueIndex) {
		return findKey(keysOf(parentEntity), indexColumns(uniqueIndex), null);
	}

	private static List keysOf(Entity entity) {
		// The primary key is put first when it is not already among the alternate keys, so findKey
		// tries it before the others.
		List keys = new ArrayList(entity.getAlternateKeys());
		if (entity.getPrimaryKey() != null && !keys.contains(entity.getPrimaryKey()))
			keys.add(0, entity.getPrimaryKey());
		return keys;
	}

	/**
	 * The key whose attributes are those of the columns: by the transform map where given, else by
	 * name (the column's logical name); the primary key is tried first.
	 */
	private AlternateKey findKey(List keys, List columns, HashMap physicalToLogicalMap) {
		// Columns and attributes are compared position by position and both lists must have the
		// same size, so a key on (A, B) does not match columns (B, A); null comes back when no key
		// matches or the list is empty.
		List candidates = new ArrayList(keys);
		// The primary key of the first key's entity is put in front when the list lacks it.
		Entity entity = keys.isEmpty() ? null : ((AlternateKey) keys.get(0)).getEntity();
		if (entity != null && entity.getPrimaryKey() != null && !candidates.contains(entity.getPrimaryKey()))
			candidates.add(0, entity.getPrimaryKey());
		for (Iterator it = candidates.iterator(); it.hasNext();) {
			AlternateKey key = (AlternateKey) it.next();
			List attributes = key.getAttributes();
			if (attributes.size() != columns.size())
				continue;
			boolean match = true;
			for (int i = 0; i < columns.size() && match; i++) {
				Column column = (Column) columns.get(i);
				Attribute attribute = (Attribute) attributes.get(i);
				// With the map, the attribute must be the very object made from the column;
				// without it, names are compared ignoring case, so attribute "Dept Id" matches a
				// column whose logical name is "DEPT ID".
				match = physicalToLogicalMap != null ? attribute == physicalToLogicalMap.get(column)
						: attribute.getName().equalsIgnoreCase(logicalName(column));
			}
			if (match)
				return key;
		}
		return null;
	}

	/** The foreign key's enforcement, roles and referential actions on the relationship. */
	public void copyProperties(ForeignKey foreignKeyConstraint, Relationship relationship) {
		relationship.setEnforced(foreignKeyConstraint.isEnforced());
		// Role names come from the annotation carrying the foreign key's modeling details; without
		// it the verb phrases stay as they are.
		EAnnotation annotation = foreignKeyConstraint.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		if (annotation != null) {
			String parentRole = (String) annotation.getDetails().get(RDBCorePlugin.FK_PARENT_ROLE_NAME);
			String childRole = (String) annotation.getDetails().get(RDBCorePlugin.FK_CHILD_ROLE_NAME);
			// Each role is set only when it is present and the matching relationship end exists.
			if (parentRole != null && relationship.getParentEnd() != null)
				relationship.getParentEnd().setVerbPhrase(parentRole);
			if (childRole != null && relationship.getChildEnd() != null)
				relationship.getChildEnd().setVerbPhrase(childRole);
		}
		// Referential actions belong to the parent end: a foreign key with ON DELETE CASCADE and
		// no update action gives delete CASCADE and update NONE.
		if (relationship.getParentEnd() != null) {
			relationship.getParentEnd().setDeleteAction(riAction(foreignKeyConstraint.getOnDelete()));
			relationship.getParentEnd().setUpdateAction(riAction(foreignKeyConstraint.getOnUpdate()));
		}
	}

	private static RIActionType riAction(ReferentialActionType action) {
		// No action given counts as NONE.
		if (action == null)
			return RIActionType.NONE_LITERAL;
		switch (action.getValue()) {
		case ReferentialActionType.CASCADE:
			return RIActionType.CASCADE_LITERAL;
		case ReferentialActionType.RESTRICT:
			return RIActionType.RESTRICT_LITERAL;
		case ReferentialActionType.SET_NULL:
			return RIActionType.SET_NULL_LITERAL;
		case ReferentialActionType.SET_DEFAULT:
			return RIActionType.SET_DEFAULT_LITERAL;
		// Any other action value, including no action, maps to NONE.
		default:
			return RIActionType.NONE_LITERAL;
		}
	}

	/** Label, description, annotations, URLs and dependencies as the options ask. */
	public void copyDocumentation(SQLObject physicalObject, SQLObject logicalObject) {
		// With the name-as-label option the label is the physical name; otherwise it is the
		// physical label, which may be null.
		if (transformOptions.isNameLabelSource())
			logicalObject.setLabel(physicalObject.getName());
		else
			logicalObject.setLabel(physicalObject.getLabel());
		if (transformOptions.carryOverComments())
			logicalObject.setDescription(physicalObject.getDescription());
		// Reference constraints keep their annotations; the relationship details in them are read
		// by copyProperties instead.
		if (transformOptions.carryOverAnnotations() && !(physicalObject instanceof ReferenceConstraint)) {
			for (Iterator it = physicalObject.getEAnnotations().iterator(); it.hasNext();) {
				EAnnotation annotation = (EAnnotation) it.next();
				// Each annotation is recreated on the logical object under its source, with all
				// its details.
				EAnnotation copy = logicalObject.addEAnnotation(annotation.getSource());
				copy.getDetails().putAll(annotation.getDetails());
			}
		}
		// "comments" and "dependencies" are copied by feature name, since copyFeature finds them
		// reflectively on each object's class.
		if (transformOptions.carryOverURLs())
			copyFeature(physicalObject, logicalObject, "comments"); //$NON-NLS-1$
		if (transformOptions.carryOverDependencies())
			copyFeature(physicalObject, logicalObject, "dependencies"); //$NON-NLS-1$
	}

	private static void copyFeature(SQLObject source, SQLObject target, String name) {
		EStructuralFeature feature = source.eClass().getEStructuralFeature(name);
		EStructuralFeature targetFeature = target.eClass().getEStructuralFeature(name);
		// Nothing is copied when either side lacks the feature or it holds a single value.
		if (feature == null || targetFeature == null || !feature.isMany())
			return;
		// EcoreUtil.copyAll makes deep copies, so the physical objects stay in their own
		// containment rather than moving to the logical object.
		List values = new ArrayList((List) source.eGet(feature));
		((List) target.eGet(targetFeature)).addAll(org.eclipse.emf.ecore.util.EcoreUtil.copyAll(values));
	}

	private String logicalName(SQLObject object) {
		String name = object.getName();
		// A non-empty label replaces the name when labels are the name source; with the test's
		// options "EMPLOYEE_RECORD" becomes "Employee Record", underscores turned to spaces and
		// capital case applied.
		if (transformOptions.isLabelNameSource() && object.getLabel() != null && object.getLabel().length() > 0)
			name = object.getLabel();
		return name == null ? EMPTY_STRING : transformOptions.getLogicalName(name);
	}

	/**
	 * The logical data type of a column: its vendor type mapped by the physical to logical data
	 * type map (the one saved in the preferences, else the vendor's), with the column's length,
	 * precision and scale; the default data type of the options where the column has none.
	 */
	public String getLogicalDataType(Column column) {
		DataType type = column.getContainedType();
		// A type other than a predefined one, such as a user-defined type, keeps its own name; no
		// type at all gives the options' default.
		if (!(type instanceof PredefinedDataType))
			return type != null ? type.getName() : defaultDataType();
		PredefinedDataType predefined = (PredefinedDataType) type;
		// The definition's formatted name carries length, precision and scale; without a
		// definition or a formatted name the plain type name is used.
		String formatted = dbDef != null ? dbDef.getPredefinedDataTypeFormattedName(predefined) : null;
		if (formatted == null || formatted.length() == 0)
			formatted = predefined.getName();
		if (formatted == null)
			return defaultDataType();
		int open = formatted.indexOf('(');
		// The maps are looked up by the bare name before the parenthesis, and the facets are
		// appended back afterwards.
		String vendorName = (open < 0 ? formatted : formatted.substring(0, open)).trim();
		// written as the logical model's types are, "DECIMAL(9,2)" (the definition formats "DECIMAL(9 , 2)")
		String facets = open < 0 ? EMPTY_STRING : formatted.substring(open).replaceAll("\\s*,\\s*", ","); //$NON-NLS-1$ //$NON-NLS-2$
		String logicalName = null;
		// The saved map wins, then the vendor's map, then the vendor name itself; an empty mapping
		// counts as none, so a type neither map knows keeps its vendor name.
		if (dataTypeMapList != null)
			logicalName = dataTypeMapList.getGenericSQLDataType(vendorName);
		if ((logicalName == null || logicalName.length() == 0) && dataTypeMapDefinition != null)
			logicalName = dataTypeMapDefinition.getGenericSQLType(vendorName);
		if (logicalName == null || logicalName.length() == 0)
			logicalName = vendorName;
		return logicalName + facets;
	}

	private String defaultDataType() {
		String type = transformOptions.getDefaultDatatype();
		return type == null ? EMPTY_STRING : type;
	}

	private void loadDataTypeMaps() {
		// Without a database definition there is no product to look the maps up by.
		if (dbDef == null)
			return;
		dataTypeMapDefinition = DataTypeMapVendorRegistry.getInstance().getDataTypeMapVendorDefinition(dbDef.getProduct(),
				DataTypeMapVendorRegistry.LOGICAL);
		if (!Platform.isRunning())
			return; // no preferences outside the platform: the vendor's map is used
		// The preference key ends in the product name, so each database keeps its own saved map;
		// an empty value leaves dataTypeMapList null.
		String preferenceString = new InstanceScope().getNode("com.ibm.datatools.core.ui").get( //$NON-NLS-1$
				"transform_pdm_ldm_data_type_map_set_" + dbDef.getProduct(), EMPTY_STRING); //$NON-NLS-1$
		if (preferenceString.length() > 0) {
			dataTypeMapList = new DataTypeMapList();
			dataTypeMapList.parseTypeMapListFromPreferenceString(preferenceString);
		}
	}
}
