/*
 * Turns logical data model objects into physical SQL model objects for one target database
 * definition. The main path is createTable, which builds a table, creates a column for each
 * persistent attribute through createColumn, and then adds the primary key, alternate keys,
 * foreign keys, indexes, check constraints and triggers. The caller passes in maps, and
 * createTable fills them with links from logical objects to physical ones. Column types come from
 * getPhysicalDataType, which resolves domains through a name-to-domain cache that is built once.
 * It then maps generic type names through the data type map list that the constructors load from
 * preferences. Errors inside createTable's loops and in type resolution become error statuses for
 * WarningUtility instead of exceptions, so the transform goes on past the element that failed.
 */
package com.ibm.datatools.transform.ui.util;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.transform.traceability.ITraceabilityProviderService;
import com.ibm.datatools.transform.types.DataTypeMapVendorDefinition;
import com.ibm.datatools.transform.types.DataTypeMapVendorRegistry;
import com.ibm.datatools.transform.types.DefaultValueMapVendorDefinition;
import com.ibm.datatools.transform.types.DefaultValueMapVendorRegistry;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.preferences.DataTypeMapList;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.util.TransformToPhysicalOptions;
import com.ibm.datatools.transform.util.WarningUtility;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AlternateKeyPhysicalOption;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.DataTypeMap;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.DomainPhysicalOption;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.EntityConstraintPhysicalOption;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.InversionEntryPhysicalOption;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.Value;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.ParentDeleteDRIRuleType;
import org.eclipse.datatools.modelbase.dbdefinition.ParentUpdateDRIRuleType;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpressionDefault;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.osgi.service.prefs.Preferences;

/**
 * Each instance is bound to one database definition and one set of transform options. It also
 * holds two caches that are filled as it works: the domain lookup and the map of user-defined
 * types created so far. Reusing an instance therefore reuses both caches.
 */
public class TransformHelper {

	/**
	 * Separator used by the getFullyQualifiedName overloads when they join schema, table and
	 * column names, or package, entity and attribute names.
	 */
	protected static final String DOT = ".";
	protected final static String EMPTY_STRING = "";
	/**
	 * Target database definition. It supplies the element factory for every created physical
	 * object, the vendor data types, and the lists of supported referential actions.
	 */
	private DatabaseDefinition dbDef;
	/**
	 * Options that control naming (case, separators, label or name source) and which documentation
	 * aspects are carried over to the physical objects.
	 */
	private TransformToPhysicalOptions transformOptions;
	/**
	 * Stays null when neither a preference string nor a registry definition exists for the
	 * product. In that case getPhysicalDataType passes the generic type name through unchanged as
	 * the vendor name.
	 */
	private DataTypeMapList dataTypeMapList;
	/**
	 * Null until the first getDomain call. It is then built from the local and referenced domains
	 * of the entity given in that call and is never rebuilt, so later entities are resolved
	 * against the same set of domains.
	 */
	private HashMap nameToDomainMap;
	/**
	 * Keyed by domain name. It holds the distinct and structured user-defined types already
	 * created, so each domain yields one type object instead of one per column.
	 */
	private HashMap existingObjectMap;
	/**
	 * Source of the localized message patterns used in every status this class reports.
	 */
	private ResourceLoader resourceLoader = com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader
			.getResourceLoader();
	/**
	 * Plug-in identifier used as the source of each error status built in this class.
	 */
	protected final String pluginId = TransformUIPlugin.getDefault().getBundle().getSymbolicName();
	
	
	/**
	 * Constructs TransformHelper
	 * 
	 * @param dbDef
	 *            the target database for the transformation
	 * @param transformOptions
	 *            the options that will determine the transformation to datatmodel element objects.
	 */
	public TransformHelper(DatabaseDefinition dbDef, TransformToPhysicalOptions transformOptions) {
		// The fields must be set before loadDataTypeMapsFromPreferences runs, because that method
		// reads dbDef.getProduct() to choose the preference key and the registry entry.
		this.dbDef = dbDef;
		this.transformOptions = transformOptions;
		this.existingObjectMap = new HashMap();
		loadDataTypeMapsFromPreferences();
	}
	
	/**
	 * The caller supplies the user-defined type cache, so several helpers can share one map and
	 * avoid creating duplicate types in the same schema.
	 */
	public TransformHelper(DatabaseDefinition dbDef, TransformToPhysicalOptions transformOptions,
			HashMap existingObjectMap) {
		this.dbDef = dbDef;
		this.transformOptions = transformOptions;
		this.existingObjectMap = existingObjectMap;
		loadDataTypeMapsFromPreferences();
	}

	/**
	 * Create a new table from an entity object
	 * 
	 * @param schema
	 *            the schema where the new table will be created.
	 * @param entity
	 *            the entity to use to create the table.
	 * @param keyToConstraintMap
	 *            contains a map of logical key objects to create uniqueconstraint objects.
	 * @return the created table.
	 */
	public PersistentTable createTable(Schema schema, Entity entity, HashMap keyToConstraintMap,
			HashMap logicalToPhysicalMap, List selectedEntities) {

		/* create table */
		EClass tableClass = SQLTablesPackage.eINSTANCE.getPersistentTable();
		// Every physical object in this class is created through the target definition's element
		// factory from an EClass of the SQL model packages, not through the packages' own
		// factories directly.
		PersistentTable table = (PersistentTable) dbDef.getDataModelElementFactory()
				.create(tableClass);
		// getPhysicalName(Entity) applies the abbreviation, naming service and option fallbacks
		// and always wraps the result with the naming service's table prefix and suffix.
		String physicalName = getPhysicalName(entity);
		table.setName(physicalName);
		// Runs before anything else touches the table. For objects that are not attributes or
		// foreign keys, copyDocumentation replaces the whole annotation list.
		copyDocumentation(entity, table);

		/* create columns and check constraints */
		Iterator attributeIterator = entity.getAttributes().iterator();
		// Maps each attribute that got a column to that column. The key, foreign key and index
		// loops below use it to find members. An attribute that failed or is not persistent has no
		// entry, so keys that reference it report a missing key attribute.
		HashMap attributeColumnMap = new HashMap();
		while (attributeIterator.hasNext()) {
			Attribute currentAttribute = (Attribute) attributeIterator.next();
			// Non-persistent attributes get no column. The same check is repeated in the key
			// loops, so they are skipped as members rather than reported.
			if (!currentAttribute.isPersistent()) {
				continue;
			}
			try {
				Column column = createColumn(schema, table, currentAttribute);

				// Returns null after reporting a warning when the type name cannot be extracted.
				// Such attributes still get their column, but no enumeration check constraints.
				String typeName = getGenericDataTypeName(currentAttribute);
				if (typeName != null && !DataTypeHelper.getInstance().isPrimitive(typeName)) {
					// For non-primitive type names the attribute's full data type string is the
					// lookup key in the domain cache. getPhysicalDataType does the same lookup for
					// the column's type.
					Domain domain = getDomain(currentAttribute.getEntity(), currentAttribute
							.getDataType());

					// Only atomic domains carry enumeration constraints here. Each enumeration
					// constraint in the domain adds one check constraint on this column.
					if (domain != null && domain instanceof AtomicDomain) {
						AtomicDomain aDomain = (AtomicDomain) domain;
						Iterator constraintsItor = aDomain.getConstraints().iterator();
						while (constraintsItor.hasNext()) {
							Object constraintObj = (DomainConstraint) constraintsItor
									.next();
							if (constraintObj instanceof EnumerationConstraint) {
								EnumerationConstraint eConstraint = (EnumerationConstraint) constraintObj;
								// Builds a search condition of the form COLUMN IN (...) from the
								// enumeration's values, quoted unless the column's type is
								// numerical.
								CheckConstraint cc = createCheckConstraint(eConstraint, column);
								EList constraints = table.getConstraints();
								// The generated name is limited to the database's maximum
								// identifier length for check constraints and is made unique among
								// the table's existing constraints.
								int max = this.dbDef.getMaximumIdentifierLength(cc);
								cc
										.setName(CommandFactory.INSTANCE.createUniqueConstraintName(
												constraints, PreferenceUtil
														.getExpandedCheckConstraintString(table,
																null), max));
								// The constraint is added to the table before the column itself
								// is, so constraint names stay unique as more enumeration
								// constraints follow in the same loop.
								constraints.add(cc);
							}
						}
					}
				}

				// With orderKeyColumns, primary-key columns are held back here.
				// createUniqueConstraint later inserts them at the front of the column list in key
				// order. They are still recorded in attributeColumnMap below.
				if (transformOptions.orderKeyColumns()) {
					/* add column to table if it is not part of primary key */
					if (!currentAttribute.isPartOfPrimaryKey()) {
						table.getColumns().add(column);
					}
				} else {
					/* add column to table */
					table.getColumns().add(column);
				}
				/* save attribute to column mapping */
				attributeColumnMap.put(currentAttribute, column);
			} catch (Exception e) {

				// A failure on one attribute is reported with its cause, the attribute and the
				// entity. The loop then moves on to the next attribute, and the failed attribute
				// has no column in the map.
				IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(
						resourceLoader.queryString("FEATURE_TRANSFORM_ERR_MESG_TEXT"), e.getCause(),
						currentAttribute.eClass().getName().toLowerCase(),
						currentAttribute.getName(), entity.eClass().getName().toLowerCase(), entity
								.getName()), e);

				WarningUtility.getDefault().addWarning(st);
			}
		} /* end attribute loop */

		/* create primary key and unique constraints */
		if (entity.getPrimaryKey() != null)
			createUniqueConstraint(entity.getPrimaryKey(), table, schema, attributeColumnMap, keyToConstraintMap, entity);
		// The primary key was handled just above, before any alternate key, so with
		// orderKeyColumns its columns sit at the front before other keys read the map. Each
		// alternate key becomes a unique constraint or a unique index, depending on its physical
		// option. Any other option creates nothing.
		Iterator alternateKeyIterator = entity.getAlternateKeys().iterator();
		while (alternateKeyIterator.hasNext()) {
			AlternateKey currentKey = (AlternateKey) alternateKeyIterator.next();
			try {
				// Only keys with the default constraint option are recorded in keyToConstraintMap.
				// Keys turned into unique indexes get no entry there.
				if (currentKey.getPhysicalOption().equals(
						AlternateKeyPhysicalOption.DEFAULT_CONSTRAINT_LITERAL)) {
					/* create unique constraint */
					createUniqueConstraint(currentKey, table, schema, attributeColumnMap,
							keyToConstraintMap, entity);
				}
				else if (currentKey.getPhysicalOption().equals(AlternateKeyPhysicalOption.UNIQUE_INDEX_LITERAL)) {
					/* create unique index */
					createUniqueIndex(currentKey, table, schema, attributeColumnMap);
				}
			} catch (Exception e) {

				IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(
						resourceLoader.queryString("FEATURE_TRANSFORM_ERR_MESG_TEXT"), e.getCause(),
						currentKey.eClass().getName().toLowerCase(), currentKey.getName(), entity
								.eClass().getName().toLowerCase(), entity.getName()), e);
				WarningUtility.getDefault().addWarning(st);
			}
		} /* end key loop */
		/* save logical to physical mapping */
		logicalToPhysicalMap.putAll(attributeColumnMap);

		/* create foreign keys */
		Iterator foreignKeyIterator = entity.getForeignKeys().iterator();
		// A foreign key is created only if at least one of its relationship ends belongs to a
		// persistent relationship whose parent entity is among selectedEntities. Foreign keys
		// whose parent is not selected are skipped without a warning.
		while (foreignKeyIterator.hasNext()) {
			ForeignKey currentKey = (ForeignKey) foreignKeyIterator.next();
			try {

				// Set when any one end qualifies. The loop does not stop early, so the remaining
				// ends are still examined, but they cannot clear the flag.
				boolean createForeignKey = false;
				Iterator childEndIterator = currentKey.getRelationshipEnds().iterator();
				while (childEndIterator.hasNext()) {
					RelationshipEnd childEnd = (RelationshipEnd) childEndIterator.next();
					Relationship relationship = childEnd.getRelationship();
					if (null != relationship) {
						RelationshipEnd parentEnd = relationship.getParentEnd();
						if (null != parentEnd) {
							Entity parentEntity = parentEnd.getEntity();
							if (null != parentEntity) {
								if (selectedEntities.contains(parentEntity) 
										&& relationship.isPersistent()) {
									createForeignKey = true;
								}
							}
						}
					}
				}
				if (createForeignKey) {
					org.eclipse.datatools.modelbase.sql.constraints.ForeignKey foreignKeyConstraint = createForeignKey(currentKey);
					// The name comes from the foreign key pattern for this table and is made
					// unique among the table's current constraints. The case change is applied
					// after that uniqueness check.
					String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(table
							.getConstraints(), PreferenceUtil.getExpandedFKString(table, null));
					foreignKeyConstraint.setName(transformOptions.changeCase(name));
					// Members follow the order of the logical key's attributes. Unlike the outer
					// catch, this one reports e.getMessage(), which carries the missing-attribute
					// text thrown below.
					Iterator keyAttributeIterator = currentKey.getAttributes().iterator();
					while (keyAttributeIterator.hasNext()) {
						Attribute keyAttribute = (Attribute) keyAttributeIterator.next();
						if (!keyAttribute.isPersistent()) {
							continue;
						}
						try {
							// A missing column is reported for that one attribute. The foreign key
							// is still added to the table with the members that were found.
							Column column = (Column) attributeColumnMap.get(keyAttribute);
							if (column != null) {
								foreignKeyConstraint.getMembers().add(column);
							} else {
								throw new Exception(resourceLoader
										.queryString("NON_EXISTENT_KEY_ATTRIBUTE_ERR_MESG_TEXT"));
							}
						} catch (Exception e) {
							IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(
									resourceLoader.queryString("FEATURE_TRANSFORM_ERR_MESG_TEXT"), e
											.getMessage(), currentKey.eClass().getName()
											.toLowerCase(), currentKey.getName(), entity.eClass()
											.getName().toLowerCase(), entity.getName()), e);
							WarningUtility.getDefault().addWarning(st);
						}
					} /* end key attribute loop */
					// The physical constraint is recorded under the logical foreign key in the
					// caller's keyToConstraintMap, next to the primary and unique constraints
					// recorded by createUniqueConstraint.
					if (foreignKeyConstraint != null) {
						table.getConstraints().add(foreignKeyConstraint);
						/* save fk constraint */
						keyToConstraintMap.put(currentKey, foreignKeyConstraint);
					}
				}
			} catch (Exception e) {
				IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(
						resourceLoader.queryString("FEATURE_TRANSFORM_ERR_MESG_TEXT"), e.getCause(),
						currentKey.eClass().getName().toLowerCase(), currentKey.getName(), entity
								.eClass().getName().toLowerCase(), entity.getName()), e);
				WarningUtility.getDefault().addWarning(st);
			}
		} /* end fk loop */

		/* create indexes */
		Iterator inversionEntryIterator = entity.getInversionEntries().iterator();
		// Only inversion entries whose physical option is INDEX_LITERAL become indexes. Any other
		// option creates nothing.
		while (inversionEntryIterator.hasNext()) {
			InversionEntry currentInversionEntry = (InversionEntry) inversionEntryIterator.next();
			try {
				if (currentInversionEntry.getPhysicalOption().equals(
						InversionEntryPhysicalOption.INDEX_LITERAL)) {
					// The index takes its description and documentation from the inversion entry.
					// It is not unique, unlike the indexes built by createUniqueIndex.
					Index index = createIndex(currentInversionEntry);
					Iterator keyAttributeIterator = currentInversionEntry.getAttributes()
							.iterator();
					while (keyAttributeIterator.hasNext()) {
						Attribute keyAttribute = (Attribute) keyAttributeIterator.next();
						// There is no null check here. An attribute without a column yields an
						// index member whose column is null, which the naming step below allows
						// for.
						Column column = (Column) attributeColumnMap.get(keyAttribute);
						index.getMembers().add(createIndexMember(column));
					}
					String name = getPhysicalName(currentInversionEntry);
					// getPhysicalName(InversionEntry) returns the abbreviation, or the label when
					// the label is the name source. It returns null or empty when neither applies,
					// and then a name is generated.
					if (name == null || (name.length() <= 0)) {
						// When the first member has a column, that column is passed to the index
						// name pattern in a one-element list, so the generated name can include
						// it. Otherwise the pattern is expanded without columns.
						if (index.getMembers().size() > 0
								&& ((IndexMember) index.getMembers().get(0)).getColumn() != null) {
							List colList = new ArrayList(1);
							colList.add(((IndexMember) index.getMembers().get(0)).getColumn());
							name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(table
									.getIndex(), PreferenceUtil
									.getExpandedIndexString(table, colList));
						} else {
							name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(table
									.getIndex(), PreferenceUtil.getExpandedIndexString(table, null));
						}
					}
					// Index names go through changeCase. Check constraint and trigger names below
					// go through transformOptions.getPhysicalName instead.
					index.setName(transformOptions.changeCase(name));
					// The index is bound to the schema as well as added to the table's index list.
					index.setSchema(schema);
					table.getIndex().add(index);
				}
			} catch (Exception e) {
				IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(
						resourceLoader.queryString("FEATURE_TRANSFORM_ERR_MESG_TEXT"), e.getCause(),
						currentInversionEntry.eClass().getName().toLowerCase(),
						currentInversionEntry.getName(), entity.eClass().getName().toLowerCase(),
						entity.getName()), e);
				WarningUtility.getDefault().addWarning(st);
			}
		} /* end index loop */

		/* create triggers and check constraints */
		Iterator constraintIterator = entity.getConstraints().iterator();
		// Each entity constraint becomes a check constraint or a trigger, depending on its
		// physical option. The constraint's expression text is used verbatim in either case.
		while (constraintIterator.hasNext()) {
			EntityConstraint currentConstraint = (EntityConstraint) constraintIterator.next();
			try {
				if (currentConstraint.getPhysicalOption().equals(
						EntityConstraintPhysicalOption.CHECK_CONSTRAINT_LITERAL)) {
					CheckConstraint checkConstraint = createCheckConstraint(currentConstraint);
					// The label is used as the name only when the label is the name source.
					// Otherwise, or if the label is empty, a name unique among the table's
					// constraints is generated from the check constraint pattern.
					String name = "";
					if (transformOptions.isLabelNameSource()) {
						name = currentConstraint.getLabel();
					}
					if (name == null || (name.length() <= 0)) {
						name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(table
								.getConstraints(), PreferenceUtil
								.getExpandedCheckConstraintString(table, null));
					}
					// getPhysicalName on the options is applied to both the label and the
					// generated name.
					checkConstraint.setName(transformOptions.getPhysicalName(name));
					table.getConstraints().add(checkConstraint);
				} else if (currentConstraint.getPhysicalOption().equals(
						EntityConstraintPhysicalOption.TRIGGER_LITERAL)) {
					// createTrigger places the expression as the single action statement of the
					// trigger.
					Trigger trigger = createTrigger(currentConstraint);
					// Every trigger built by this method is marked as an insert trigger. No other
					// event type is set.
					trigger.setInsertType(true);
					String name = "";
					if (transformOptions.isLabelNameSource()) {
						name = currentConstraint.getLabel();
					}
					if (name == null || (name.length() <= 0)) {
						// Trigger names are made unique against the schema's triggers rather than
						// the table's, matching setSchema below.
						name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(schema
								.getTriggers(), PreferenceUtil
								.getExpandedString("trigger_key", table, trigger));
					}
					trigger.setName(transformOptions.getPhysicalName(name));
					// The trigger belongs to the schema and is also listed on the table.
					trigger.setSchema(schema);
					table.getTriggers().add(trigger);
				}
			} catch (Exception e) {
				IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(
						resourceLoader.queryString("FEATURE_TRANSFORM_ERR_MESG_TEXT"), e.getCause(),
						currentConstraint.eClass().getName().toLowerCase(), currentConstraint
								.getName(), entity.eClass().getName().toLowerCase(), entity
								.getName()), e);
				WarningUtility.getDefault().addWarning(st);
			}
		} /* end constraint loop */

		// The table is returned without being added to the schema. The schema is used only for
		// naming and for the indexes, triggers, sequences and user-defined types created along the
		// way.
		return table;
	}

	/**
	 * Builds a unique index for an alternate key whose physical option is UNIQUE_INDEX_LITERAL.
	 * Members and naming work as in createTable's index loop. Nothing is recorded in
	 * keyToConstraintMap.
	 */
	private void createUniqueIndex(AlternateKey currentKey, PersistentTable table, Schema schema,
			HashMap attributeColumnMap) {
		
		// Takes the key's description and documentation, the same way createIndex(InversionEntry)
		// does.
		Index index = createIndex(currentKey);
		Iterator keyAttributeIterator = currentKey.getAttributes().iterator();
		
		while (keyAttributeIterator.hasNext()) {
			Attribute keyAttribute = (Attribute) keyAttributeIterator.next();
			Column column = (Column) attributeColumnMap.get(keyAttribute);
			index.getMembers().add(createIndexMember(column));
		}
		// Empty or null from getPhysicalName(AlternateKey) means no abbreviation and no usable
		// label, so a name is generated from the index pattern. If the first member has a column,
		// it is included.
		String name = getPhysicalName(currentKey);
		if (name == null || (name.length() <= 0)) {
			if (index.getMembers().size() > 0
					&& ((IndexMember) index.getMembers().get(0)).getColumn() != null) {
				List colList = new ArrayList(1);
				colList.add(((IndexMember) index.getMembers().get(0)).getColumn());
				name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(table.getIndex(),
						PreferenceUtil.getExpandedIndexString(table, colList));
			} else {
				name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(table.getIndex(),
						PreferenceUtil.getExpandedIndexString(table, null));
			}
		}
		index.setName(transformOptions.changeCase(name));
		index.setSchema(schema);
		// This flag is what sets these indexes apart from the inversion entry indexes.
		index.setUnique(true);
		table.getIndex().add(index);
	}

	/**
	 * Builds the primary key or unique constraint for a logical key, adds it to the table and
	 * records it in keyToConstraintMap. With orderKeyColumns it also inserts the primary key's
	 * columns into the table.
	 */
	private void createUniqueConstraint(AlternateKey currentKey, PersistentTable table,
			Schema schema, HashMap attributeColumnMap, HashMap keyToConstraintMap, Entity entity) {
		UniqueConstraint uniqueConstraint = createUniqueConstraint(currentKey);
		// A key without abbreviation or usable label gets a generated name: the primary key
		// pattern for a PrimaryKey result, otherwise the unique constraint pattern. The name is
		// made unique among the table's constraints.
		String name = getPhysicalName(currentKey);
		if (name == null || (name.length() <= 0)) {
			// The result type is chosen by createUniqueConstraint(AlternateKey): a physical
			// PrimaryKey exactly when the logical key is a logical PrimaryKey.
			if (uniqueConstraint instanceof PrimaryKey) {
				name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(table
						.getConstraints(), PreferenceUtil.getExpandedPKString(table));
			} else {
				name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(table
						.getConstraints(), PreferenceUtil.getExpandedUniqueConstraintString(table,
						null));
			}
		}
		// changeCase is applied to every name path, including abbreviations and labels taken
		// verbatim.
		uniqueConstraint.setName(transformOptions.changeCase(name));
		Iterator keyAttributeIterator = currentKey.getAttributes().iterator();
		// Counts the primary-key columns inserted so far, and only persistent attributes advance
		// it. For a key over attributes A and B, A's column goes to index 0 and B's to index 1,
		// ahead of the non-key columns createTable already added.
		int pos = 0;
		while (keyAttributeIterator.hasNext()) {
			Attribute keyAttribute = (Attribute) keyAttributeIterator.next();
			if (!keyAttribute.isPersistent()) {
				continue;
			}
			try {
				Column column = null;
				// Only primary-key columns are moved. Alternate key columns were added to the
				// table in createTable and are only looked up here.
				if (transformOptions.orderKeyColumns()) {
					if (currentKey instanceof com.ibm.db.models.logical.PrimaryKey) {
						/* get column and place in front of the table */
						column = (Column) attributeColumnMap.get(keyAttribute);
						// createTable held these columns back when orderKeyColumns was on, so this
						// insertion is the first time they enter the table's column list.
						table.getColumns().add(pos++, column);
						/* save attribute to column mapping */
						attributeColumnMap.put(keyAttribute, column);
					} else {
						/* retain the mapping */
						column = (Column) attributeColumnMap.get(keyAttribute);
					}
				} else {
					/* retain the mapping */
					column = (Column) attributeColumnMap.get(keyAttribute);
				}
				// A missing column raises an exception that is caught just below and reported with
				// its message. The constraint is still added with the members that were found.
				if (column != null) {
					uniqueConstraint.getMembers().add(column);
				} else {
					throw new Exception(resourceLoader
							.queryString("NON_EXISTENT_KEY_ATTRIBUTE_ERR_MESG_TEXT"));
				}
			} catch (Exception e) {
				IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(
						resourceLoader.queryString("FEATURE_TRANSFORM_ERR_MESG_TEXT"), e
								.getMessage(), currentKey.eClass().getName().toLowerCase(),
						currentKey.getName(), entity.eClass().getName().toLowerCase(), entity
								.getName()), e);
				WarningUtility.getDefault().addWarning(st);
			}
		} /* end key attribute loop */
		// The constraint is added and recorded even when some or all members were missing.
		if (uniqueConstraint != null) {
			table.getConstraints().add(uniqueConstraint);
			/* save unique constraint */
			keyToConstraintMap.put(currentKey, uniqueConstraint);
		}
	}

	/**
	 * Create Trigger.
	 * 
	 * @param entityConstraint
	 *            the entity constraint from which to create the trigger
	 * @return Trigger the trigger that was created
	 */
	private Trigger createTrigger(EntityConstraint entityConstraint) {
		// The constraint's expression is copied as raw SQL text into a single default statement.
		// It is not parsed.
		EClass triggerClass = SQLTablesPackage.eINSTANCE.getTrigger();
		Trigger trigger = (Trigger) dbDef.getDataModelElementFactory().create(triggerClass);
		// The statement is created by the SQL statements factory directly, not by the database
		// definition's factory.
		SQLStatement statement = SQLStatementsFactory.eINSTANCE.createSQLStatementDefault();
		statement.setSQL(entityConstraint.getExpression());
		trigger.getActionStatement().add(statement);
		copyDocumentation(entityConstraint, trigger);
		return trigger;
	}

	/**
	 * Create Check Constraint.
	 * 
	 * @param entityConstraint
	 *            the entity constraint to create the check constraint from.
	 * @return the created check constraint.
	 */
	private CheckConstraint createCheckConstraint(EntityConstraint entityConstraint) {
		// The expression is stored as the raw SQL of a default search condition. Only
		// documentation is copied from the entity constraint.
		EClass checkConstraintClass = SQLConstraintsPackage.eINSTANCE.getCheckConstraint();
		CheckConstraint checkConstraint = (CheckConstraint) dbDef.getDataModelElementFactory()
				.create(checkConstraintClass);
		// As with triggers, the condition text is not checked against the target database.
		SearchCondition searchCondition = SQLExpressionsFactory.eINSTANCE
				.createSearchConditionDefault();
		searchCondition.setSQL(entityConstraint.getExpression());
		checkConstraint.setSearchCondition(searchCondition);
		copyDocumentation(entityConstraint, checkConstraint);

		return checkConstraint;
	}

	/**
	 * Create Check Constraint.
	 * 
	 * @param enumConstraint
	 *            the enumeration constraint to create the check constraint from.
	 * @param column
	 *            the column the check constraint applies to.
	 * @return the created check constraint.
	 */
	private CheckConstraint createCheckConstraint(EnumerationConstraint enumConstraint, Column column) {
		// Renders the enumeration as "COLUMN IN (v1,v2,...)". Each value's label or name becomes
		// the value text, and it is quoted unless the column's type is numerical.
		EClass checkConstraintClass = SQLConstraintsPackage.eINSTANCE.getCheckConstraint();
		CheckConstraint checkConstraint = (CheckConstraint) dbDef.getDataModelElementFactory()
				.create(checkConstraintClass);
		SearchCondition searchCondition = SQLExpressionsFactory.eINSTANCE
				.createSearchConditionDefault();
		Iterator valItor = enumConstraint.getValue().iterator();
		// The column name is used unqualified and exactly as already set on the column, including
		// any prefix and suffix from the naming service.
		String valueStr = new StringBuilder().append(column.getName()).append(" IN (").toString();
		// For numerical types a space is used in place of the quote. Values 1 and 2 give "COL IN (
		// 1 , 2 )".
		char valueQuote = '\'';
		DataType dt = column.getDataType();
		if (dt instanceof NumericalDataType)
			valueQuote = ' ';
		// Values are appended in the enumeration's order, each followed by a comma.
		while (valItor.hasNext()) {
			Value val = (Value) valItor.next();
			// Null entries are skipped. When the label is the name source, the value's label is
			// used, otherwise its name.
			if (null != val) {
				if (transformOptions.isLabelNameSource()) {
					valueStr = new StringBuilder().append(valueStr).append(valueQuote).append(
							val.getLabel()).append(valueQuote).append(',').toString();
				} else {
					valueStr = new StringBuilder().append(valueStr).append(valueQuote).append(
							val.getName()).append(valueQuote).append(',').toString();
				}
			}
		}
		// This drops the trailing comma left by the loop, if there is one. Example: values A and
		// B on a character column give "COL IN ('A','B')".
		if (valueStr.endsWith(","))
			valueStr = valueStr.substring(0, valueStr.length() - 1);
		// With no non-null values, the result is "COL IN ()".
		valueStr = valueStr + ')';
		searchCondition.setSQL(valueStr);
		checkConstraint.setSearchCondition(searchCondition);
		copyDocumentation(enumConstraint, checkConstraint);

		return checkConstraint;
	}

	/**
	 * Create Index.
	 * 
	 * @param inversionEntry
	 *            which will be used to create the index from
	 * @return the index that was created
	 */
	private Index createIndex(InversionEntry inversionEntry) {
		// Builds a non-unique index shell for an inversion entry. createTable adds the members,
		// the name and the schema.
		EClass indexClass = SQLConstraintsPackage.eINSTANCE.getIndex();
		Index index = (Index) dbDef.getDataModelElementFactory().create(indexClass);
		if (transformOptions.carryOverComments()) {
			index.setDescription(inversionEntry.getDescription());
		}
		copyDocumentation(inversionEntry, index);
		return index;
	}
	
	/**
	 * Create Unique Index.
	 * 
	 * @param alternateKey
	 *            which will be used to create the index from
	 * @return the index that was created
	 */
	private Index createIndex(AlternateKey alternateKey) {
		// Builds the index shell for an alternate key. createUniqueIndex fills in members, name
		// and schema, and marks it unique.
		EClass indexClass = SQLConstraintsPackage.eINSTANCE.getIndex();
		Index index = (Index) dbDef.getDataModelElementFactory().create(indexClass);
		if (transformOptions.carryOverComments()) {
			index.setDescription(alternateKey.getDescription());
		}
		copyDocumentation(alternateKey, index);
		return index;
	}

	/**
	 * Create a new Index member.
	 * 
	 * @param column
	 *            the column to create associate the index member with
	 * @return the index member that was created
	 */
	private IndexMember createIndexMember(Column column) {
		// The member refers to the given column, which can be null when the attribute had no
		// column.
		EClass indexMemberClass = SQLConstraintsPackage.eINSTANCE.getIndexMember();
		IndexMember indexMember = (IndexMember) dbDef.getDataModelElementFactory().create(
				indexMemberClass);
		indexMember.setColumn(column);
		return indexMember;
	}

	/**
	 * Create a new column from an attribute object.
	 * 
	 * @param schema
	 *            Schema the schema context used to create the new column
	 * @param table
	 *            Table the table object used to hold the new column
	 * @param attribute
	 *            Attribute the attribute which is used to specify the column desired
	 * @return the newly created column object
	 */
	private Column createColumn(Schema schema, Table table, Attribute attribute) {
		// Builds a column from an attribute but does not add it to the table. createTable decides
		// where it goes, because orderKeyColumns can hold primary-key columns back.
		EClass columnClass = SQLTablesPackage.eINSTANCE.getColumn();
		Column column = (Column) dbDef.getDataModelElementFactory().create(columnClass);

		String physicalName = getPhysicalName(attribute);
		// Naming precedence and the column prefix and suffix are handled by
		// getPhysicalName(Attribute).
		column.setName(physicalName);
		copyDocumentation(attribute, column);
		// A required attribute gives a NOT NULL column. Any other attribute gives a nullable one.
		column.setNullable(!attribute.isRequired());
		// The vendor default value registry for this product may translate the logical default
		// into vendor syntax.
		DefaultValueMapVendorDefinition def = DefaultValueMapVendorRegistry.getInstance()
				.getDefaultValueMapVendorDefinition(this.dbDef.getProduct());
		if(def != null){
			String vsDefaultValue = def.getVendorSpecificDefaultValue(attribute.getDefaultValue());
			// A non-empty translation wins. Otherwise, and when no vendor definition exists, the
			// logical default is copied unchanged.
			if(vsDefaultValue != null && vsDefaultValue.length() > 0){
				column.setDefaultValue(vsDefaultValue);
			}
			else{
				column.setDefaultValue(attribute.getDefaultValue());
			}
		}
		else{
			column.setDefaultValue(attribute.getDefaultValue());
		}
		
		/* get data type from local or ref domain */
		DataType dt = getPhysicalDataType(schema, table, column, attribute);
		// If no type can be resolved, the configured default type is used. That may itself be
		// null, leaving the column without a data type.
		if (dt == null){
			dt = getDefaultPhysicalDataType();
		}

		/* set data type from attribute */
		column.setDataType(dt);

		/* create generate expression for computed columns if database supports it */
		if (attribute.isDerived() && dbDef.supportsComputedColumns()) {
			// A generate expression is set only for derived attributes on databases that support
			// computed columns. The derivation expression is copied as raw SQL.
			ValueExpression exp = (ValueExpression) dbDef.getDataModelElementFactory().create(
					SQLExpressionsPackage.eINSTANCE.getValueExpressionDefault());
			((ValueExpressionDefault) exp).setSQL(attribute.getDerivationExpression());
			column.setGenerateExpression(exp);
		}

		/* if attribute is a surrogate key, make column an identity column */
		if (attribute.isSurrogateKey()) {
			// A surrogate key becomes either an identity column or a sequence with a dependency
			// from the column. If the option is off and the database has no sequences, nothing is
			// added.
			if (transformOptions.surrogateAsIdentifying()) {
				/* create identity specifier for the column */
				EClass identitySpecifierClass = SQLSchemaPackage.eINSTANCE.getIdentitySpecifier();
				IdentitySpecifier specifier = (IdentitySpecifier) dbDef.getDataModelElementFactory()
						.create(identitySpecifierClass);
				// Identity values start at 1, have minimum 1, step by 1 and do not cycle. Only the
				// maximum depends on the type.
				specifier.setStartValue(BigInteger.valueOf(1));
				specifier.setMinimum(BigInteger.valueOf(1));
				specifier.setIncrement(BigInteger.valueOf(1));

				/* maximum value depends on the primitive type of the column */
				if( dt instanceof PredefinedDataType){
					// The maximum is chosen from the predefined type's primitive type value. Value
					// 13 gives 9223372036854775807, 12 gives 2147483647, and 11 gives 32767. Any
					// other value, or a type that is not predefined, gives 2147483647.
					if( ((PredefinedDataType)dt).getPrimitiveType().getValue() == 13){
					    specifier.setMaximum(new BigInteger("9223372036854775807"));
					}
					else if( ((PredefinedDataType)dt).getPrimitiveType().getValue() == 12){
					    specifier.setMaximum(new BigInteger("2147483647"));
					}
					else if( ((PredefinedDataType)dt).getPrimitiveType().getValue() == 11){
					    specifier.setMaximum(new BigInteger("32767"));
					}
					else{
					    specifier.setMaximum(new BigInteger("2147483647"));	
					}
				}
				else{
				    specifier.setMaximum(new BigInteger("2147483647"));
				}
				specifier.setCycleOption(false);

				/* assign new specifier to column */
				column.setIdentitySpecifier(specifier);
			} else {
				/* create sequence if database supports it */
				if (dbDef.supportsSequence()) {
					/* create sequence */
					EClass sequenceClass = SQLSchemaPackage.eINSTANCE.getSequence();
					// The sequence path is taken only when surrogateAsIdentifying is off and the
					// database supports sequences.
					Sequence sequence = (Sequence) dbDef.getDataModelElementFactory().create(
							sequenceClass);
					// The base name is the column name, the physical name separator and "SEQ" in
					// the chosen case. A column CUST_ID with separator "_" and upper case gives
					// CUST_ID_SEQ before the uniqueness step.
					String name = new StringBuilder().append(column.getName()).append(
							transformOptions.getPhysicalNameSeparator()).append(
							transformOptions.changeCase("SEQ")).toString();
					// The name is made unique against the schema's existing sequences before the
					// sequence joins the schema.
					sequence.setName(CommandFactory.INSTANCE.createUniqueName(schema.getSequences(),
							name));
					sequence.setSchema(schema);
					/* create identity specifier for the sequence */
					IdentitySpecifier specifier = (IdentitySpecifier) dbDef.getDataModelElementFactory()
					.create(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());

					// The sequence's identity uses the same start, minimum, increment, maximum and
					// no-cycle rule as the identity column path above.
					specifier.setStartValue(BigInteger.valueOf(1));
					specifier.setMinimum(BigInteger.valueOf(1));
					specifier.setIncrement(BigInteger.valueOf(1));
					
					/* maximum value depends on the primitive type of the column */
					if( dt instanceof PredefinedDataType){
						if( ((PredefinedDataType)dt).getPrimitiveType().getValue() == 13){
						    specifier.setMaximum(new BigInteger("9223372036854775807"));
						}
						else if( ((PredefinedDataType)dt).getPrimitiveType().getValue() == 12){
						    specifier.setMaximum(new BigInteger("2147483647"));
						}
						else if( ((PredefinedDataType)dt).getPrimitiveType().getValue() == 11){
						    specifier.setMaximum(new BigInteger("32767"));
						}
						else{
						    specifier.setMaximum(new BigInteger("2147483647"));	
						}
					}
					else{
					    specifier.setMaximum(new BigInteger("2147483647"));
					}
					specifier.setCycleOption(false);

					/* assign new specifier to sequence */
					sequence.setIdentity(specifier);

					/* set sequence datatype to column data type */
					DataType seqType = (dt instanceof DistinctUserDefinedType) ? ((DistinctUserDefinedType) dt)
							.getPredefinedRepresentation() : dt;
					// Distinct user-defined types contribute their predefined representation. The
					// type is copied with EcoreUtil.copy, so the sequence does not take the
					// column's type object as its own.
					sequence.setDataType((PredefinedDataType) EcoreUtil.copy(seqType));

					/* create dependency from the column to the sequence */
					EClass dependencyClass = SQLSchemaPackage.eINSTANCE.getDependency();
					// The dependency ties the column to its sequence, and its target end is the
					// new sequence.
					Dependency dependency = (Dependency) dbDef.getDataModelElementFactory().create(
							dependencyClass);
					// Uses this class's createUniqueName over the column's dependencies with the
					// EClass name as base, so the first dependency gets that base followed by 1.
					String dependencyName = createUniqueName(((SQLObject) column).getDependencies(),
							dependencyClass.getName());
					dependency.setName(dependencyName);
					dependency.setTargetEnd(sequence);
					column.getDependencies().add(dependency);
				}
			}
		}
		// Traceability links the new column back to the attribute it came from. It is created only
		// when the option is on.
		if (transformOptions.createTraceability()) {
			/* add traceability relationship to physical column */
			ITraceabilityProviderService.eINSTANCE.createTraceability(column, attribute);
		}
		return column;
	}

	/**
	 * Get the generic datatype for the attribute.
	 * 
	 * @param attribute
	 *            the attribute from which to extract the generic datatype.
	 * @return the generic datatype name
	 */
	public String getGenericDataTypeName(Attribute attribute) {
		// extractTypeName takes the bare type name out of the attribute's data type string.
		String genericDataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(
				attribute.getDataType());
		// A null or empty name is reported with "<null>" as the type and returned as null. Callers
		// treat null as "no type": no enumeration checks in createTable, and a null result from
		// getPhysicalDataType.
		if (genericDataTypeName == null || genericDataTypeName.length() <= 0) {
			IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(resourceLoader
					.queryString("ATTRIBUTE_DATATYPE_RESOLUTION_ERR_MESSG_TEXT"), attribute
					.getName(), "<null>"));
			WarningUtility.getDefault().addWarning(st);
			return null;
		}
		return genericDataTypeName;
	}

	/**
	 * Get the physical datatype that will be used for the attribute.
	 * 
	 * @param schema
	 *            the schema context to use to create the datatype
	 * @param column
	 *            the column that will hold the datatype
	 * @param attribute
	 *            the attribute to extract the generic datatype from
	 * @return a predefined datatype object or a user defined type object, null if no datatype can
	 *         be constructed
	 */
	public DataType getPhysicalDataType(Schema schema, Column column, Attribute attribute) {
		// Takes the table from the column. A column not yet added to a table yields a null table,
		// which is why createColumn calls the four-argument overload with the table explicitly.
		Table table = column.getTable();
		return getPhysicalDataType(schema, table, column, attribute);
	}

	/**
	 * Get the physical datatype that will be used for the attribute.
	 * 
	 * @param schema
	 *            the schema context to use to create the datatype
	 * @param table
	 *            the table context to use to create the datatype
	 * @param column
	 *            the column that will hold the datatype
	 * @param attribute
	 *            the attribute to extract the generic datatype from
	 * @return a predefined datatype object or a user defined type object, null if no datatype can
	 *         be constructed
	 */
	public DataType getPhysicalDataType(Schema schema, Table table, Column column,
			Attribute attribute) {
		/* get generic data type */
		Object o = null;
		// Stays empty when a non-primitive type has no atomic domain, and is then still passed to
		// the string overload below.
		String genericDataType = EMPTY_STRING;
		
		// Failure here has already been reported as a warning, so the method returns null without
		// a second message.
		String genericDataTypeName = getGenericDataTypeName(attribute);
		if( genericDataTypeName == null){
			return null;
		}

		// Non-primitive names are domain names. An atomic domain's base type becomes the generic
		// type to map, and on databases that support user-defined types the domain may become a
		// distinct or structured type instead.
		if (!DataTypeHelper.getInstance().isPrimitive(genericDataTypeName)) {
			Domain domain = getDomain(attribute.getEntity(), attribute.getDataType());
			// A missing domain, or one that is not atomic, is reported below as a domain
			// resolution error.
			if (domain != null && domain instanceof AtomicDomain) {
				genericDataType = ((AtomicDomain) domain).getBaseType();
				// Without user-defined type support, and for domains with neither type option, the
				// domain is recorded on the column as an annotation and the base type is mapped as
				// usual.
				if (dbDef.supportsUserDefinedType()) {
					if (((AtomicDomain) domain).getPhysicalOption() == DomainPhysicalOption.DISTINCT_TYPE_LITERAL) {
						// Distinct and structured UDTs are cached by domain name in
						// existingObjectMap, so each is created only once per schema run. With the
						// two-argument constructor the map is local to this helper.
						UserDefinedType udt = (UserDefinedType) existingObjectMap.get(genericDataTypeName);
						if (udt == null){
						    EClass udtClass = SQLDataTypesPackage.eINSTANCE
						    .getDistinctUserDefinedType();
						    DistinctUserDefinedType newUDT = (DistinctUserDefinedType) dbDef
						    .getDataModelElementFactory().create(udtClass);
						    newUDT.setName(genericDataTypeName);
						    // The representation is resolved through the string overload with the
						    // same schema, table and column. Any length, precision or scale
						    // warnings for the base type therefore name this column.
						    newUDT.setPredefinedRepresentation(getPhysicalDataType(schema, table, column,
									((AtomicDomain) domain).getBaseType()));
						    schema.getUserDefinedTypes().add(newUDT);
						    /* add new Distinct UDT to existingObjectMap */
						    existingObjectMap.put(genericDataTypeName, newUDT);
						    udt = newUDT;
						}
						o = udt;
					} else if (((AtomicDomain) domain).getPhysicalOption() == DomainPhysicalOption.STRUCTURED_TYPE_LITERAL) {
						UserDefinedType udt = (UserDefinedType) existingObjectMap.get(genericDataTypeName);
						if (udt == null){
						    EClass udtClass = SQLDataTypesPackage.eINSTANCE
						    .getStructuredUserDefinedType();
						    StructuredUserDefinedType newUDT = (StructuredUserDefinedType) dbDef
						    .getDataModelElementFactory().create(udtClass);
						    newUDT.setName(genericDataTypeName);
						    // The new type is added to the schema's user-defined types, so it is
						    // part of the physical schema even though no table refers to it yet.
						    schema.getUserDefinedTypes().add(newUDT);
						    /* add new Structured UDT to existingObjectMap */
						    existingObjectMap.put(genericDataTypeName, newUDT);
						    udt = newUDT;
						}
						o = udt;
					} else {
						/* set domain to column as annotation */
						setDomainURL(column, domain);
					}

				} else {
					/* set domain to column as annotation */
					setDomainURL(column, domain);
				}
			} else {
				// The warning names the attribute by package.entity.attribute and gives the
				// unresolved domain name.
				IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(
						resourceLoader.queryString("ATTRIBUTE_DOMAIN_RESOLUTION_ERR_MESSG_TEXT"),
						getFullyQualifiedName(attribute), genericDataTypeName));
				WarningUtility.getDefault().addWarning(st);
			}
		} else {
			// For primitive types the attribute's full data type string, parameters included, goes
			// to the string overload. Length, precision and scale are extracted from it there.
			genericDataType = attribute.getDataType();
		}
		// o is set only when a user-defined type was chosen. Every other path maps the generic
		// type to a predefined type.
		if (o == null) {
			o = getPhysicalDataType(schema, table, column, genericDataType);
		}
		// The result is a user-defined type, a predefined type, or null when mapping failed, in
		// which case warnings have already been added.
		return (DataType) o;
	}
	
	public PredefinedDataType getPhysicalDataType(Column column, String genericDataType) {
		// Schema and table come from the column and may be null. The fully qualified name in
		// warnings then shortens to what is known.
		Table table = column.getTable();
		Schema schema = null;
		if (table != null) {
			schema = table.getSchema();
		}
		return getPhysicalDataType(schema, table, column, genericDataType);
	}

	/**
	 * Get the physical datatype that will be used.
	 * 
	 * @param schema
	 *            the schema context to use to create the datatype
	 * @param table
	 *            the table context to use to create the datatype
	 * @param column
	 *            the column that will hold the datatype
	 * @param genericDataType
	 *            the generic datatype to use.
	 * @return a predefined datatype object, null if no datatype can be constructed
	 */
	public PredefinedDataType getPhysicalDataType(Schema schema, Table table, Column column,
			String genericDataType) {
		// Maps a generic type string to a vendor predefined type and sets its length, precision
		// and scale from the string, or from the option defaults when extraction fails. It returns
		// null, with a warning, when no vendor type is found.
		PredefinedDataType pdt = null;
	
		/* get actual String from model element */
		String genericDataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(genericDataType);
		String vendorDataTypeName = null;
		if( genericDataTypeName != null){
			try {
				/* get mapped datatype and construct it */
				if (null != dataTypeMapList) {
					vendorDataTypeName = dataTypeMapList.getVendorSpecificDataType(genericDataTypeName);
				} else {
					vendorDataTypeName = genericDataTypeName;
				}
				
				// A null or empty vendor name leaves pdt null, which is reported after the try
				// block.
				if (vendorDataTypeName != null && vendorDataTypeName.length() > 0) {
					// The type object and its definition are both looked up by the vendor name.
					// The definition supplies the length, precision and scale rules used below.
					pdt = dbDef.getPredefinedDataType(vendorDataTypeName);
					PredefinedDataTypeDefinition pdtd = dbDef.getPredefinedDataTypeDefinition(vendorDataTypeName);
					if (pdt != null) {
						// Length is handled if either the generic type or the vendor type supports
						// it. It is written only if the vendor type supports it.
						if(DataTypeInstanceHelper.getDefault().supportsLength(genericDataType) || pdtd.isLengthSupported()) {
							// The option default is kept only when extraction throws. A successful
							// extraction replaces it.
							String length = transformOptions.getDefaultLength();
							try{
								length = DataTypeInstanceHelper.getDefault().extractLength(genericDataType);
								int lengthInt = Integer.valueOf(length);
								// An extracted length of -1 is replaced. It stays -1 only when the
								// vendor type has a large value specifier whose length is also -1.
								// Otherwise it becomes the definition's maximum length, so a
								// definition with maximum 4000 turns -1 into 4000.
								if (lengthInt == -1) {
								    if (pdtd.isLargeValueSpecifierSupported()) {
								    	if (lengthInt == pdtd.getLargeValueSpecifierLength()) {
								    		length = Integer.toString(pdtd.getLargeValueSpecifierLength());
								    	} else {
								    		length = Integer.toString(pdtd.getMaximumLength());
								    	}
								    } else {
								    	length = Integer.toString(pdtd.getMaximumLength());
								    }
								}
							}
							catch( DataTypeInstanceHelper.DataTypeInstanceException e){
								// The failure is reported only when both the generic and the
								// vendor type support length. Either way the default length from
								// the options remains.
								if( DataTypeInstanceHelper.getDefault().supportsLength(genericDataType) && pdtd.isLengthSupported()){
								    IStatus st = new Status(
										IStatus.ERROR,
										pluginId,
										MessageFormat
												.format(
														resourceLoader
																.queryString("COLUMN_DATATYPE_VALUE_RESOLUTION_ERR_MESSG_TEXT"),
														getFullyQualifiedName(schema, table, column), e
																.getMessage(), length), e);
								       WarningUtility.getDefault().addWarning(st);
								}
							}
							// The length is set through the reflective "length" feature of the
							// type's EClass. A non-numeric length string throws, which the outer
							// catch reports.
							if (pdtd.isLengthSupported()) {
							    EStructuralFeature lengthfeature = pdt
							    	.eClass().getEStructuralFeature("length");
							    pdt.eSet(lengthfeature, Integer.valueOf(length));	
							}
						}
						if(DataTypeInstanceHelper.getDefault().supportsPrecision(genericDataType)) {
							
							// Precision starts from the option default, and a successful
							// extraction replaces it. Unlike length, every extraction failure is
							// reported.
							String precision = transformOptions.getDefaultPrecision();
							try{
								// The precision value is taken from the generic type string, not
								// from the vendor type.
								precision = DataTypeInstanceHelper.getDefault().extractPrecision(genericDataType);							
							}
							catch( DataTypeInstanceHelper.DataTypeInstanceException e){
							    IStatus st = new Status(
										IStatus.ERROR,
										pluginId,
										MessageFormat
												.format(
														resourceLoader
																.queryString("COLUMN_DATATYPE_VALUE_RESOLUTION_ERR_MESSG_TEXT"),
														getFullyQualifiedName(schema, table, column), e
																.getMessage(), precision), e);
							    WarningUtility.getDefault().addWarning(st);
							}
							// Precision is written only if the vendor type supports it. A generic
							// precision for a vendor type without one is dropped without a
							// warning.
							if (pdtd.isPrecisionSupported()) {
							    EStructuralFeature precisionfeature = pdt
							    	.eClass().getEStructuralFeature("precision");
							    pdt.eSet(precisionfeature, Integer.valueOf(precision));	
							}
						}
						if(DataTypeInstanceHelper.getDefault().supportsScale(genericDataType)) {
							
							// Scale follows the same pattern as precision: option default,
							// extraction, a warning on failure, and a write only when the vendor
							// type supports scale.
							String scale = transformOptions.getDefaultScale();
							try{
								scale = DataTypeInstanceHelper.getDefault().extractScale(genericDataType);
							}
							catch( DataTypeInstanceHelper.DataTypeInstanceException e){
							    IStatus st = new Status(
										IStatus.ERROR,
										pluginId,
										MessageFormat
												.format(
														resourceLoader
																.queryString("COLUMN_DATATYPE_VALUE_RESOLUTION_ERR_MESSG_TEXT"),
														getFullyQualifiedName(schema, table, column), e
																.getMessage(), scale), e);
							    WarningUtility.getDefault().addWarning(st);
							}
							if (pdtd.isScaleSupported()) {
							   EStructuralFeature scalefeature = pdt
							    	.eClass().getEStructuralFeature("scale");
							   pdt.eSet(scalefeature, Integer.valueOf(scale));	
							}
						}
					}
				}
			} catch (Exception e) {
				// Any other failure, such as a non-numeric value, is reported as a resolution
				// error. pdt may already be set at that point and is still returned, with only
				// some of its values applied.
				IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(
						resourceLoader.queryString("COLUMN_DATATYPE_RESOLUTION_ERR_MESSG_TEXT"),
						getFullyQualifiedName(schema, table, column), genericDataType), e);
				WarningUtility.getDefault().addWarning(st);
			}
		}

		// A null result gets its own warning, so a failed vendor lookup is always reported,
		// sometimes in addition to the warning from the catch above.
		if (pdt == null) {
			IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(resourceLoader
					.queryString("COLUMN_DATATYPE_RESOLUTION_ERR_MESSG_TEXT"),
					getFullyQualifiedName(schema, table, column), genericDataType));
			WarningUtility.getDefault().addWarning(st);
		}

		// The object returned is the one dbDef.getPredefinedDataType gave for the vendor name,
		// with length, precision and scale set on it here.
		return pdt;
	}

	static String getFullyQualifiedName(final Column col) {
		// Null columns give an empty name, so callers can build messages without null checks.
		if (col == null) {
			return EMPTY_STRING;
		}
		Table table = col.getTable();
		Schema schema = null;
		if (table != null) {
			schema = table.getSchema();
		}
		return getFullyQualifiedName(schema, table, col);

	}

	/**
	 * The schema prefix is added only when a table is present. Schema S, table T and column C give
	 * "S.T.C", while a null table gives just "C" even when a schema is passed.
	 */
	static String getFullyQualifiedName(Schema schema, Table table, final Column col) {
		if (col == null) {
			return EMPTY_STRING;
		}
		// Names are joined unquoted with DOT.
		String ret = col.getName();
		// The table name goes in front of the column name, and the schema name then goes in front
		// of that.
		if (table != null) {
			ret = new StringBuilder().append(table.getName()).append(DOT).append(ret).toString();
			if (schema != null) {
				ret = new StringBuilder().append(schema.getName()).append(DOT).append(ret)
						.toString();
			}
		}
		return ret;
	}

	/**
	 * The package comes from the attribute's entity, either of which may be null.
	 */
	static String getFullyQualifiedName(final Attribute attr) {
		if (attr == null) {
			return EMPTY_STRING;
		}
		Entity entity = attr.getEntity();
		com.ibm.db.models.logical.Package packge = null;
		if (entity != null) {
			packge = entity.getPackage();
		}
		return getFullyQualifiedName(packge, entity, attr);
	}

	/**
	 * Same joining rule as for columns: package P, entity E and attribute A give "P.E.A", and
	 * without an entity only "A".
	 */
	static String getFullyQualifiedName(com.ibm.db.models.logical.Package packge, Entity entity,
			final Attribute attr) {
		if (attr == null) {
			return EMPTY_STRING;
		}
		String ret = attr.getName();
		if (entity != null) {
			ret = new StringBuilder().append(entity.getName()).append(DOT).append(ret).toString();
			if (packge != null) {
				ret = new StringBuilder().append(packge.getName()).append(DOT).append(ret)
						.toString();
			}
		}
		return ret;
	}

	/**
	 * Get the default physical datatype that will be used.
	 * 
	 * @return a predefined datatype to represent the default datatype
	 */
	public PredefinedDataType getDefaultPhysicalDataType() {
		// Used by createColumn when no type could be resolved. Returns null when the options name
		// no default type or the database does not know that name.
		PredefinedDataType pdt = null;

		// The option value is used directly as a vendor type name and is not run through the data
		// type map list.
		String defaultDataType = transformOptions.getDefaultDatatype();
		if (defaultDataType != null && defaultDataType.length() > 0) {
			// The type object is the one the database definition returns, and its values are then
			// overwritten from the options.
			pdt = (PredefinedDataType) dbDef.getPredefinedDataType(defaultDataType);
			if (pdt != null) {
				// Support for length is judged from the default type name itself. The value is the
				// option's default length.
				if(DataTypeInstanceHelper.getDefault().supportsLength(defaultDataType)) {
					EStructuralFeature feature = pdt.eClass().getEStructuralFeature("length");
					pdt.eSet(feature, Integer.valueOf(transformOptions.getDefaultLength()));
				}
				// Precision and scale are set only when the name supports both. A type supporting
				// only one of them gets neither.
				if(DataTypeInstanceHelper.getDefault().supportsPrecision(defaultDataType) &&
						DataTypeInstanceHelper.getDefault().supportsScale(defaultDataType) )  {
					EStructuralFeature feature = pdt.eClass().getEStructuralFeature("precision");
					pdt.eSet(feature, Integer.valueOf(transformOptions.getDefaultPrecision()));
					feature = pdt.eClass().getEStructuralFeature("scale");
					pdt.eSet(feature, Integer.valueOf(transformOptions.getDefaultScale()));
				}
			}
		}

		return pdt;
	}

	/**
	 * Create Unique Constraint.
	 * 
	 * @param logicalAlternateKey
	 *            the key to use to create the unique constraint.
	 * @return the created unique constraint.
	 */
	public UniqueConstraint createUniqueConstraint(AlternateKey logicalAlternateKey) {
		// Returns an empty, unnamed constraint: a physical primary key for a logical primary key,
		// otherwise a unique constraint. Members and name are set by the private overload above.
		EClass uniqueConstraintClass = null;
		// The logical PrimaryKey type is checked by its full name because the physical PrimaryKey
		// is imported under the short name.
		if (logicalAlternateKey instanceof com.ibm.db.models.logical.PrimaryKey) {
			uniqueConstraintClass = SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
		} else {
			uniqueConstraintClass = SQLConstraintsPackage.eINSTANCE.getUniqueConstraint();
		}
		UniqueConstraint uniqueConstraint = (UniqueConstraint) dbDef.getDataModelElementFactory()
				.create(uniqueConstraintClass);
		copyDocumentation(logicalAlternateKey, uniqueConstraint);
		return uniqueConstraint;
	}

	/**
	 * Create Foreign Key.
	 * 
	 * @param logicalForeignKey
	 *            the key to use to create the foreign key.
	 * @return the created foreign key.
	 */
	public org.eclipse.datatools.modelbase.sql.constraints.ForeignKey createForeignKey(
			ForeignKey logicalForeignKey) {
		// Returns an unnamed foreign key with no members, carrying only the logical key's
		// documentation. createTable sets the name and members.
		EClass foreignKeyConstraintClass = SQLConstraintsPackage.eINSTANCE.getForeignKey();
		org.eclipse.datatools.modelbase.sql.constraints.ForeignKey foreignKeyConstraint = (org.eclipse.datatools.modelbase.sql.constraints.ForeignKey) dbDef
				.getDataModelElementFactory().create(foreignKeyConstraintClass);
		copyDocumentation(logicalForeignKey, foreignKeyConstraint);
		return foreignKeyConstraint;
	}

	/**
	 * Copy properties from source to target.
	 * 
	 * @param relationship
	 *            the source relationship.
	 * @param foreignKeyConstraint
	 *            the target foreign key.
	 */
	public void copyProperties(Relationship relationship,
			org.eclipse.datatools.modelbase.sql.constraints.ForeignKey foreignKeyConstraint) {
		/* enable */
		foreignKeyConstraint.setEnforced(relationship.isEnforced());

		/* roles */
		EAnnotation eAnnotation = foreignKeyConstraint
				.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		// The parent and child verb phrases are stored as details on the foreign key's modeling
		// relationship annotation.
		foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_ROLE_NAME,
				relationship.getParentEnd().getVerbPhrase());
		foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_ROLE_NAME,
				relationship.getChildEnd().getVerbPhrase());

		/* ondelete */
		List deleteRules = dbDef.getParentDeleteDRIRules();
		// Delete action value 2 maps to CASCADE, 1 to RESTRICT, 4 to SET DEFAULT and 3 to SET
		// NULL, each only when the database's parent delete rules list it. Otherwise it falls back
		// to NO ACTION. Values 0 and 5 give NO ACTION, and any other value leaves onDelete
		// unchanged.
		switch (relationship.getParentEnd().getDeleteAction().getValue()) {
		case 2:
			if (deleteRuleExists(deleteRules, ReferentialActionType.CASCADE_LITERAL)) {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.CASCADE_LITERAL);
			} else {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 0:
		case 5:
			foreignKeyConstraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
			break;
		case 1:
			if (deleteRuleExists(deleteRules, ReferentialActionType.RESTRICT_LITERAL)) {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.RESTRICT_LITERAL);
			} else {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 4:
			if (deleteRuleExists(deleteRules, ReferentialActionType.SET_DEFAULT_LITERAL)) {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.SET_DEFAULT_LITERAL);
			} else {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 3:
			if (deleteRuleExists(deleteRules, ReferentialActionType.SET_NULL_LITERAL)) {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.SET_NULL_LITERAL);
			} else {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		}

		/* onupdate */
		List updateRules = dbDef.getParentUpdateDRIRules();
		// Update actions use the same value table as delete actions, checked against the
		// database's parent update rules.
		switch (relationship.getParentEnd().getUpdateAction().getValue()) {
		case 2:
			if (updateRuleExists(updateRules, ReferentialActionType.CASCADE_LITERAL)) {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.CASCADE_LITERAL);
			} else {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 0:
		case 5:
			foreignKeyConstraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
			break;
		case 1:
			if (updateRuleExists(updateRules, ReferentialActionType.RESTRICT_LITERAL)) {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.RESTRICT_LITERAL);
			} else {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 4:
			if (updateRuleExists(updateRules, ReferentialActionType.SET_DEFAULT_LITERAL)) {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.SET_DEFAULT_LITERAL);
			} else {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 3:
			if (updateRuleExists(updateRules, ReferentialActionType.SET_NULL_LITERAL)) {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.SET_NULL_LITERAL);
			} else {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		}
		// The Relationship overload of copyDocumentation skips annotations whose source is the
		// modeling relationship, so the role annotation written above is not copied from the
		// relationship.
		copyDocumentation(relationship, foreignKeyConstraint);
	}

	/**
	 * Copy properties from source to target.
	 * 
	 * @param relationshipEnd
	 *            the source relationship end.
	 * @param foreignKeyConstraint
	 *            the target foreign key.
	 */
	public void copyProperties(RelationshipEnd relationshipEnd,
			org.eclipse.datatools.modelbase.sql.constraints.ForeignKey foreignKeyConstraint) {

		/* roles */
		EAnnotation eAnnotation = foreignKeyConstraint
				.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		// Only the parent role is set from this end. The child role detail is left as it was.
		foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_ROLE_NAME,
				relationshipEnd.getVerbPhrase());

		/* ondelete */
		List deleteRules = dbDef.getParentDeleteDRIRules();
		// The end's delete and update actions map exactly as in the Relationship overload, with
		// the same NO ACTION fallback when the database lacks the rule.
		switch (relationshipEnd.getDeleteAction().getValue()) {
		case 2:
			if (deleteRuleExists(deleteRules, ReferentialActionType.CASCADE_LITERAL)) {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.CASCADE_LITERAL);
			} else {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 0:
		case 5:
			foreignKeyConstraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
			break;
		case 1:
			if (deleteRuleExists(deleteRules, ReferentialActionType.RESTRICT_LITERAL)) {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.RESTRICT_LITERAL);
			} else {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 4:
			if (deleteRuleExists(deleteRules, ReferentialActionType.SET_DEFAULT_LITERAL)) {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.SET_DEFAULT_LITERAL);
			} else {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 3:
			if (deleteRuleExists(deleteRules, ReferentialActionType.SET_NULL_LITERAL)) {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.SET_NULL_LITERAL);
			} else {
				foreignKeyConstraint.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		}

		/* onupdate */
		List updateRules = dbDef.getParentUpdateDRIRules();
		switch (relationshipEnd.getUpdateAction().getValue()) {
		case 2:
			if (updateRuleExists(updateRules, ReferentialActionType.CASCADE_LITERAL)) {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.CASCADE_LITERAL);
			} else {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 0:
		case 5:
			foreignKeyConstraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
			break;
		case 1:
			if (updateRuleExists(updateRules, ReferentialActionType.RESTRICT_LITERAL)) {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.RESTRICT_LITERAL);
			} else {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 4:
			if (updateRuleExists(updateRules, ReferentialActionType.SET_DEFAULT_LITERAL)) {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.SET_DEFAULT_LITERAL);
			} else {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		case 3:
			if (updateRuleExists(updateRules, ReferentialActionType.SET_NULL_LITERAL)) {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.SET_NULL_LITERAL);
			} else {
				foreignKeyConstraint.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
			}
			break;
		}
		// Documentation comes from the owning relationship when there is one. Otherwise none is
		// copied.
		if (relationshipEnd.getRelationship() != null) {
			copyDocumentation(relationshipEnd.getRelationship(), foreignKeyConstraint);
		}
	}

	/**
	 * For a generalization only documentation is copied. Enforcement and referential actions are
	 * left as they are.
	 */
	public void copyProperties(Generalization generalization,
			org.eclipse.datatools.modelbase.sql.constraints.ForeignKey foreignKeyConstraint) {
		// Uses the Generalization overload, which also skips modeling relationship annotations.
		copyDocumentation(generalization, foreignKeyConstraint);
	}

	/**
	 * Extract data type maps from preferences.
	 */
	public void loadDataTypeMapsFromPreferences() {
		// Reads the instance-scope node "com.ibm.datatools.core.ui". The map set is stored per
		// product, under "transform_data_type_map_set_" followed by the product name.
		Preferences diagramPreferences = (new InstanceScope()).getNode("com.ibm.datatools.core.ui");
		String preferenceString = diagramPreferences.get("transform_data_type_map_set_"
				+ dbDef.getProduct(), EMPTY_STRING);
		// A stored string is parsed into a new list and takes precedence over the registry
		// definitions.
		if (preferenceString != null && preferenceString.length() > 0) {
			dataTypeMapList = new DataTypeMapList();
			dataTypeMapList.parseTypeMapListFromPreferenceString(preferenceString);
		} else {
			// Without a stored string, the logical-to-vendor definition for this product is taken
			// from the registry.
			DataTypeMapVendorDefinition def = DataTypeMapVendorRegistry.getInstance()
					.getDataTypeMapVendorDefinition(DataTypeMapVendorRegistry.LOGICAL,
							dbDef.getProduct());
			if (def != null) {
				Iterator dataTypeMapIterator = def.getDataTypeMaps();
				// This local list, named like the field, collects the copies and is wrapped into
				// the field below.
				List dataTypeMapList = new Vector();
				while (dataTypeMapIterator.hasNext()) {
					DataTypeMap currentTypeMap = (DataTypeMap) dataTypeMapIterator.next();
					/* make a copy of the Data Type Map */
					dataTypeMapList.add((DataTypeMap) EcoreUtil.copy(currentTypeMap));
				}
				// The maps are copies made with EcoreUtil.copy, so later edits to the list do not
				// change the registry's own map objects.
				this.dataTypeMapList = new DataTypeMapList(dataTypeMapList);
				// The built list is written back in preference string form.
				preferenceString = this.dataTypeMapList.getTypeMapListAsPreferenceString();
				// The write uses the definition's target type in the key. If neither a stored
				// string nor a definition exists, dataTypeMapList keeps its previous value.
				diagramPreferences.put("transform_data_type_map_set_" + def.getTargetType(),
						preferenceString);
			}
		}
	}

	/**
	 * Records a domain on a column as the "DomainName" detail of a "ColumnDomain" annotation. A
	 * null domain is ignored, and repeated calls overwrite the detail rather than adding
	 * annotations.
	 */
	public void setDomainURL(Column column, Domain domain) {
		if ((domain == null)) {
			return;
		}
		// An existing annotation is reused, so a column never gets two ColumnDomain annotations
		// from this method.
		EAnnotation domainAnnotation = column.getEAnnotation("ColumnDomain");
		if (domainAnnotation == null) {
			domainAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
			domainAnnotation.setSource("ColumnDomain");
			// The value stored is the domain's URL, not its name.
			domainAnnotation.getDetails().put("DomainName", domain.getURL());
			column.getEAnnotations().add(domainAnnotation);
		} else {
			domainAnnotation.getDetails().put("DomainName", domain.getURL());
		}
	}

	/**
	 * Builds a column name from an attribute whose type is a domain. Tokens of the attribute name
	 * are replaced by entity, domain or glossary abbreviations and joined with the physical
	 * separator.
	 */
	public String constructColumnDomainName(Attribute attribute, Domain domain) {
		String physicalName = EMPTY_STRING;

		// Both abbreviations are read up front. The naming service path below is tried only when
		// both are missing.
		String entityAbbreviation = attribute.getEntity().getAbbreviation();
		String domainAbbreviation = domain.getAbbreviation();
		// The naming service needs the attribute's workspace project. Any exception during this
		// lookup is ignored and the token-based name is built instead.
		if (((entityAbbreviation == null || (entityAbbreviation.length() <= 0)) && (domainAbbreviation == null || (domainAbbreviation
				.length() <= 0)))) {
			try {
				Resource resource = attribute.eResource();
				IProject project = null;
				if (resource != null) {
					project = EMFUtilities.getIFile(resource).getProject();
					if (project != null) {
						String alternateName = EMPTY_STRING;
						if (transformOptions.isLabelNameSource()) {
							alternateName = attribute.getLabel();
						}
						List logicalNameList = INamingService.INSTANCE
								.getPhysicalNameForLogicalObject(attribute, attribute.getName(),
										project, alternateName, false);
						physicalName = createPhysicalNameUsingLogicalNameList(logicalNameList,
								transformOptions.getLogicalNameSeparator());
					}
				}
			} catch (Exception e) {
				// no resource or project found
			}
		}

		// A non-empty naming service result is returned as is, without the token processing.
		if (physicalName != null && physicalName.length() > 0) {
			return physicalName;
		}

		// The separator decides how the attribute name is split into tokens.
		String logicalSeparator = transformOptions.getLogicalNameSeparator();
		String attributeName = attribute.getName();
		if (transformOptions.isLabelNameSource()) {
			attributeName = attribute.getLabel();
		}
		// "<Title Case>" splits before each upper-case letter, so "CustomerId" becomes the tokens
		// "Customer" and "Id". "<Space>" splits on spaces.
		if (logicalSeparator.equals("<Title Case>")) {
			attributeName = insertSpacesForTitleCase(attributeName);
			logicalSeparator = " ";
		} else if (logicalSeparator.equals("<Space>")) {
			logicalSeparator = " ";
		}				
		// StringTokenizer treats every character of the separator as a delimiter, so a separator
		// of several characters splits on each of them. Empty tokens are dropped.
		StringTokenizer tokens = new StringTokenizer(attributeName, logicalSeparator);
		while (tokens.hasMoreElements()) {
			String currentToken = tokens.nextToken();

			// Tokens matching the entity name, ignoring case, become the entity abbreviation, then
			// a glossary abbreviation, then the token itself, always through changeCase. With
			// entity "Customer" abbreviated "CUST", no glossary entry for "Id", separator "_" and
			// an upper-casing option, "CustomerId" gives "CUST_ID".
			if (currentToken.equalsIgnoreCase(attribute.getEntity().getName())) {
				if ((entityAbbreviation != null && entityAbbreviation.length() > 0)) {
					physicalName = new StringBuilder().append(physicalName).append(
							transformOptions.changeCase(entityAbbreviation)).toString();
				} else {
					/* try to get alternative abbreviation from service */
					String abbreviation = INamingService.INSTANCE
							.getAbbreviationFromGlossary(currentToken);
					if (null != abbreviation && abbreviation.length() > 0) {
						physicalName = new StringBuilder().append(physicalName).append(
								transformOptions.changeCase(abbreviation)).toString();
					} else {
						physicalName = new StringBuilder().append(physicalName).append(
								transformOptions.changeCase(currentToken)).toString();
					}
				}
			}
			else if (currentToken.equalsIgnoreCase(domain.getName())) {
				// Tokens matching the domain name get the same treatment, using the domain's
				// abbreviation first.
				if ((domainAbbreviation != null && domainAbbreviation.length() > 0)) {
					physicalName = new StringBuilder().append(physicalName).append(
							transformOptions.changeCase(domainAbbreviation)).toString();
				} else {
					/* try to get alternative abbreviation from service */
					String abbreviation = INamingService.INSTANCE
							.getAbbreviationFromGlossary(currentToken);
					if (null != abbreviation && abbreviation.length() > 0) {
						physicalName = new StringBuilder().append(physicalName).append(
								transformOptions.changeCase(abbreviation)).toString();
					} else {
						physicalName = new StringBuilder().append(physicalName).append(
								transformOptions.changeCase(currentToken)).toString();
					}
				}
			} else {

				/* try to get alternative abbreviation from service */
				String abbreviation = INamingService.INSTANCE
						.getAbbreviationFromGlossary(currentToken);
				// Any other token uses its glossary abbreviation if there is one, else the token
				// itself.
				if (null != abbreviation && abbreviation.length() > 0) {
					physicalName = new StringBuilder().append(physicalName).append(
							transformOptions.changeCase(abbreviation)).toString();
				} else {
					physicalName = new StringBuilder().append(physicalName).append(
							transformOptions.changeCase(currentToken)).toString();
				}
			}
			// The separator goes only between tokens, so there is no trailing separator.
			if (tokens.hasMoreElements()) {
				physicalName = new StringBuilder().append(physicalName).append(
						transformOptions.getPhysicalNameSeparator()).toString();
			}
		}
		// An attribute name with no tokens gives an empty string. getPhysicalName(Attribute) then
		// falls back to the naming service and the options.
		return physicalName;
	}

	/**
	 * Inserts a space before each upper-case character after the first, so "CustomerID" becomes
	 * "Customer I D". Empty input gives an empty string.
	 */
	private String insertSpacesForTitleCase(String oldName) {
		if (oldName.length() <= 0) {
			return "";
		}
		int nameLen = oldName.length();
		// The first character is copied as is, so a leading capital never gets a space.
		String name = new String(oldName.substring(0, 1));
		for (int i = 1; i < nameLen; i++) {
			char aChar = oldName.charAt(i);
			// Character.isUpperCase decides where a space goes. Digits and lower-case letters are
			// copied without one.
			if (Character.isUpperCase(aChar)) {
				name += " ";
			}
			name += aChar;
		}
		return name;
	}

	/**
	 * Appends copies of all annotations except those whose source equals ignoreAnnotation,
	 * ignoring case. Unlike copyFeature, it adds to the target's annotations rather than replacing
	 * them.
	 */
	private void copyAnnotations(SQLObject source, SQLObject target, String ignoreAnnotation) {
		try {
			Iterator eAnnotationIterator = source.getEAnnotations().iterator();
			while (eAnnotationIterator.hasNext()) {
				EAnnotation currentEAnnotation = (EAnnotation) eAnnotationIterator.next();
				/* skip the ignored EAnnotation */
				if (!(currentEAnnotation.getSource()).equalsIgnoreCase(ignoreAnnotation)) {
					// EcoreUtil.copy makes a separate copy, so the logical object keeps its own
					// annotation.
					target.getEAnnotations().add(
							(EAnnotation) EcoreUtil.copy(currentEAnnotation));
				}
			}
		} catch (Exception e) {
			// A failure is reported as a feature copy error. Annotations copied before the failure
			// stay on the target.
			IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(resourceLoader
					.queryString("FEATURE_COPY_ERR_MESG_TEXT"), e.getCause(), source.eClass()
					.getEStructuralFeature("eAnnotations"), source.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
	}

	/**
	 * Copies one multi-valued feature from source to target using EcoreUtil.copyAll. Single-valued
	 * features are ignored, and any failure is reported as a warning.
	 */
	private void copyFeature(SQLObject source, SQLObject target, EStructuralFeature feature) {
		try {
			// A null value means nothing to copy, and the target keeps what it has.
			Object sourceValue = source.eGet(feature);
			if (sourceValue != null) {
				if (feature.isMany()) {
					// eSet on a multi-valued feature replaces the target's whole list with the
					// copies. Anything already in that list is lost.
					target.eSet(feature, EcoreUtil.copyAll((Collection) sourceValue));
				}
			}
		} catch (Exception e) {
			// The warning names the feature and the source object.
			IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(resourceLoader
					.queryString("FEATURE_COPY_ERR_MESG_TEXT"), e.getCause(), feature.getName(),
					source.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
	}

	/**
	 * Copy documentation aspects of an logical SQLObject to a physical SQLObject.
	 * 
	 * @param logicalObject
	 *            the logical object to copy documentation aspects from.
	 * @param physicalObject
	 *            the physical object to copy documentation aspects to.
	 */
	private void copyDocumentation(SQLObject logicalObject, SQLObject physicalObject) {
		/* label */
		if (transformOptions.isNameLabelSource()) {
			// The label comes from the logical name or the logical label, depending on the
			// options. Description, annotations, URLs and dependencies are each gated by an
			// option, while the "extensions" feature at the end is always copied.
			physicalObject.setLabel(logicalObject.getName());
		} else {
			/* label name is the source */
			physicalObject.setLabel(logicalObject.getLabel());
		}
		/* description */
		if (transformOptions.carryOverComments()) {
			// createIndex also sets the description under the same option before calling this
			// method, so the value is the same either way.
			physicalObject.setDescription(logicalObject.getDescription());
		}

		/* annotations */
		if (transformOptions.carryOverAnnotations()) {
			// Logical foreign keys skip their modeling relationship annotation, and attributes
			// skip ColumnDomain, leaving setDomainURL as the only source of a column's domain
			// annotation.
			if (logicalObject instanceof ForeignKey) {
				copyAnnotations(logicalObject, physicalObject,
						RDBCorePlugin.FK_MODELING_RELATIONSHIP);
			} else if (logicalObject instanceof Attribute) {
				// Attributes and foreign keys have their annotations added. Every other object has
				// its annotation list replaced, which is why createTable and createColumn call
				// this first.
				copyAnnotations(logicalObject, physicalObject, "ColumnDomain");
			} else {
				// The feature is looked up by name on the logical object's EClass and then applied
				// to the physical object.
				copyFeature(logicalObject, physicalObject, logicalObject.eClass()
						.getEStructuralFeature("eAnnotations"));
			}
		}

		/* urls */
		if (transformOptions.carryOverURLs()) {
			// The "comments" feature is copied under the URL option.
			copyFeature(logicalObject, physicalObject, logicalObject.eClass().getEStructuralFeature(
					"comments"));
		}

		/* dependencies */
		if (transformOptions.carryOverDependencies()) {
			// Dependencies are deep-copied, so they still point to whatever the logical
			// dependencies pointed to.
			copyFeature(logicalObject, physicalObject, logicalObject.eClass()
					.getEStructuralFeature("dependencies"));
		}

		/* extended properties */
		copyFeature(logicalObject, physicalObject, logicalObject.eClass().getEStructuralFeature(
				"extensions"));
	}

	/**
	 * Copy documentation aspects of a logical relationship to a physical foreign key.
	 * 
	 * @param logicalObject
	 *            the logical object to copy documentation aspects from.
	 * @param physicalObject
	 *            the physical object to copy documentation aspects to.
	 */
	private void copyDocumentation(Relationship logicalObject,
			org.eclipse.datatools.modelbase.sql.constraints.ForeignKey physicalObject) {
		/* label */
		if (transformOptions.isNameLabelSource()) {
			// Relationship version: annotations are appended, skipping the modeling relationship
			// annotation, and no "extensions" feature is copied, unlike the SQLObject version.
			physicalObject.setLabel(logicalObject.getName());
		} else {
			/* label name is the source */
			physicalObject.setLabel(logicalObject.getLabel());
		}
		/* description */
		if (transformOptions.carryOverComments()) {
			physicalObject.setDescription(logicalObject.getDescription());
		}

		/* annotations */
		if (transformOptions.carryOverAnnotations()) {
			// Each copied annotation is added to the foreign key alongside its existing ones,
			// including the role annotation set by copyProperties.
			Iterator eAnnotationsIter = logicalObject.getEAnnotations().iterator();
			while (eAnnotationsIter.hasNext()) {
				EAnnotation eAnnotation = (EAnnotation) eAnnotationsIter.next();
				// The source comparison ignores case.
				if (!(eAnnotation.getSource())
						.equalsIgnoreCase(RDBCorePlugin.FK_MODELING_RELATIONSHIP)) {
					physicalObject.getEAnnotations().add(
							(EAnnotation) EcoreUtil.copy(eAnnotation));
				}
			}
		}

		/* urls */
		if (transformOptions.carryOverURLs()) {
			// URLs and dependencies are copied through copyFeature, so these two lists on the
			// foreign key are replaced rather than merged.
			copyFeature(logicalObject, physicalObject, logicalObject.eClass().getEStructuralFeature(
					"comments"));
		}

		/* dependencies */
		if (transformOptions.carryOverDependencies()) {
			copyFeature(logicalObject, physicalObject, logicalObject.eClass()
					.getEStructuralFeature("dependencies"));
		}
	}

	/**
	 * Copy documentation aspects of a logical generalization to a physical foreign key.
	 * 
	 * @param logicalObject
	 *            the logical object to copy documentation aspects from.
	 * @param physicalObject
	 *            the physical object to copy documentation aspects to.
	 */
	private void copyDocumentation(Generalization logicalObject,
			org.eclipse.datatools.modelbase.sql.constraints.ForeignKey physicalObject) {
		/* label */
		if (transformOptions.isNameLabelSource()) {
			// Generalization version: the same label, description, annotation, URL and dependency
			// rules as the Relationship version, again without the "extensions" feature.
			physicalObject.setLabel(logicalObject.getName());
		} else {
			/* label name is the source */
			physicalObject.setLabel(logicalObject.getLabel());
		}
		/* description */
		if (transformOptions.carryOverComments()) {
			physicalObject.setDescription(logicalObject.getDescription());
		}

		/* annotations */
		if (transformOptions.carryOverAnnotations()) {
			// Annotations are appended, skipping the modeling relationship annotation, as in the
			// Relationship version.
			Iterator eAnnotationsIter = logicalObject.getEAnnotations().iterator();
			while (eAnnotationsIter.hasNext()) {
				EAnnotation eAnnotation = (EAnnotation) eAnnotationsIter.next();
				if (!(eAnnotation.getSource())
						.equalsIgnoreCase(RDBCorePlugin.FK_MODELING_RELATIONSHIP)) {
					physicalObject.getEAnnotations().add(
							(EAnnotation) EcoreUtil.copy(eAnnotation));
				}
			}
		}

		/* urls */
		if (transformOptions.carryOverURLs()) {
			copyFeature(logicalObject, physicalObject, logicalObject.eClass().getEStructuralFeature(
					"comments"));
		}

		/* dependencies */
		if (transformOptions.carryOverDependencies()) {
			copyFeature(logicalObject, physicalObject, logicalObject.eClass()
					.getEStructuralFeature("dependencies"));
		}
	}

	/**
	 * Resolves a domain by exact name. The cache is built from the entity passed on the first call
	 * only, so later calls ignore their entity argument.
	 */
	private Domain getDomain(Entity entity, String domainName) {
		// The first call builds the cache. A null result later means the name is not among that
		// first entity's domains.
		if (nameToDomainMap == null) {
			nameToDomainMap = new HashMap();
			// Local domains go in first.
			Iterator localDomainIterator = LogicalUIPlugin.getDefault().getLocalDomains(entity)
					.iterator();
			while (localDomainIterator.hasNext()) {
				Domain domain = (Domain) localDomainIterator.next();
				nameToDomainMap.put(domain.getName(), domain);
			}
			// Referenced domains go in second, so a referenced domain with the same name as a
			// local one replaces it in the map.
			Iterator referenceDomainIterator = LogicalUIPlugin.getDefault().getReferencedDomains(
					entity).iterator();
			while (referenceDomainIterator.hasNext()) {
				Domain domain = (Domain) referenceDomainIterator.next();
				nameToDomainMap.put(domain.getName(), domain);
			}
		}
		// A null or unknown name gives null.
		return (Domain) nameToDomainMap.get(domainName);
	}

	/**
	 * True when the database's parent update rules include a rule whose literal equals the
	 * action's literal, ignoring case.
	 */
	private boolean updateRuleExists(List rules, ReferentialActionType referentialActionType) {
		Iterator ruleIter = rules.iterator();
		while (ruleIter.hasNext()) {
			ParentUpdateDRIRuleType currentRule = (ParentUpdateDRIRuleType) ruleIter.next();
			// Literals are compared as strings because the rule and action types are different
			// enumerations.
			if (currentRule.getLiteral().equalsIgnoreCase(referentialActionType.getLiteral())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same test against the parent delete rules.
	 */
	private boolean deleteRuleExists(List rules, ReferentialActionType referentialActionType) {
		Iterator ruleIter = rules.iterator();
		while (ruleIter.hasNext()) {
			ParentDeleteDRIRuleType currentRule = (ParentDeleteDRIRuleType) ruleIter.next();
			if (currentRule.getLiteral().equalsIgnoreCase(referentialActionType.getLiteral())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Get physical name for entity.
	 * 
	 * @param entity
	 *            the entity to get the physical name for.
	 * @return the physical name string.
	 */
	public String getPhysicalName(Entity entity) {
		// Name precedence: the entity abbreviation in the chosen case, then the naming service,
		// then the options' physical name for the entity name. The table prefix and suffix are
		// added in every case.
		String physicalName = EMPTY_STRING;
		// A non-empty abbreviation is used on its own. Neither the naming service nor the name is
		// consulted.
		if (entity.getAbbreviation() != null && entity.getAbbreviation().length() > 0) {
			physicalName = transformOptions.changeCase(entity.getAbbreviation());
		}
		if (physicalName == null || physicalName.length() <= 0) {
			// The naming service needs the project of the model file. Any exception in this lookup
			// is ignored and the next fallback is used.
			try {
				Resource resource = entity.eResource();
				IProject project = null;
				if (resource != null) {
					// EMFUtilities maps the EMF resource to its workspace file to find the
					// project.
					project = EMFUtilities.getIFile(resource).getProject();
					if (project != null) {
						String alternateName = EMPTY_STRING;
						if (transformOptions.isLabelNameSource()) {
							alternateName = entity.getLabel();
						}
						List logicalNameList = INamingService.INSTANCE
								.getPhysicalNameForLogicalObject(entity, entity.getName(), project,
										alternateName, false);
						physicalName = createPhysicalNameUsingLogicalNameList(logicalNameList,
								transformOptions.getLogicalNameSeparator());
					}
				}
			} catch (Exception e) {
				// no resource or project found
			}
		}

		// The options' getPhysicalName is applied only to this fallback. The abbreviation and
		// naming service paths apply their own case handling.
		if (physicalName == null || physicalName.length() <= 0) {
			/* get alternative name, in the case chosen */
			physicalName = transformOptions.getPhysicalName(entity.getName());
		}
		// The prefix and suffix come from the naming service. An abbreviation "CUST" with prefix
		// "T_" and no suffix gives "T_CUST".
		physicalName = new StringBuilder()
				.append(INamingService.INSTANCE.getTablePrefix()).append(
						physicalName).append(INamingService.INSTANCE.getTableSuffix()).toString();
		return physicalName;
	}

	/**
	 * Get physical name for attribute.
	 * 
	 * @param attribute
	 *            the attribute to get the physical name for.
	 * @return the physical name string.
	 */
	public String getPhysicalName(Attribute attribute) {
		// Name precedence: the attribute abbreviation, then a domain-based or
		// entity-abbreviation-based name, then the naming service, then the attribute name or
		// label through the options. The column prefix and suffix are added in every case.
		String physicalName = EMPTY_STRING;
		if (attribute.getAbbreviation() != null && attribute.getAbbreviation().length() > 0) {
			physicalName = transformOptions.changeCase(attribute.getAbbreviation());
		}
		// A non-empty abbreviation bypasses every other source.
		if (physicalName == null || physicalName.length() <= 0) {
			// The same type name extraction as getGenericDataTypeName, but without its warning.
			String genericDataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(
					attribute.getDataType());
			// Domain types are named by constructColumnDomainName when the domain is known.
			// Primitive types are named by constructColumnEntityAbbreviationName only when the
			// entity has an abbreviation.
			if (!DataTypeHelper.getInstance().isPrimitive(genericDataTypeName)) {
				Domain domain = getDomain(attribute.getEntity(), genericDataTypeName);
				if (domain != null) {
					physicalName = constructColumnDomainName(attribute, domain);
				}
			} else {
				// Without an entity abbreviation, primitive-typed attributes go straight to the
				// naming service.
				String entityAbbreviation = attribute.getEntity().getAbbreviation();
				if (entityAbbreviation != null && entityAbbreviation.length() > 0) {
					physicalName = constructColumnEntityAbbreviationName(attribute,
							entityAbbreviation);
				}
			}
			// The naming service is tried only when the earlier steps gave nothing. Exceptions are
			// ignored here as well.
			if (physicalName == null || physicalName.length() <= 0) {
				try {
					Resource resource = attribute.eResource();
					IProject project = null;
					if (resource != null) {
						project = EMFUtilities.getIFile(resource).getProject();
						if (project != null) {
							String alternateName = EMPTY_STRING;
							if (transformOptions.isLabelNameSource()) {
								alternateName = attribute.getLabel();
							}
							List logicalNameList = INamingService.INSTANCE
									.getPhysicalNameForLogicalObject(attribute, attribute.getName(),
											project, alternateName, false);
							physicalName = createPhysicalNameUsingLogicalNameList(logicalNameList,
									transformOptions.getLogicalNameSeparator());
						}
					}
				} catch (Exception e) {
					// no resource or project found
				}
			}

		}

		// Last fallback: the attribute name, or its label when the label is the name source,
		// passed through the options' getPhysicalName.
		if (physicalName == null || physicalName.length() <= 0) {
			physicalName = attribute.getName();
			// The label replaces the name here whenever the label is the name source.
			if (transformOptions.isLabelNameSource()) {
				physicalName = attribute.getLabel();
			}
			/* get alternative name, in the case chosen */
			physicalName = transformOptions.getPhysicalName(physicalName);
		}
		// findBestMatchUniqueConstraint compares column names with this result, so the prefix and
		// suffix take part in that match.
		physicalName = new StringBuilder().append(
				INamingService.INSTANCE.getColumnPrefix()).append(physicalName).append(
				INamingService.INSTANCE.getColumnSuffix()).toString();
		return physicalName;

	}

	/**
	 * Construct column name using attribute and entity abbreviation.
	 * 
	 * @param attribute
	 *            the attribute to use to construct the column name.
	 * @param entityAbbreviation
	 *            the entity abbreviation string to use.
	 * @return the construct column name
	 */
	public String constructColumnEntityAbbreviationName(Attribute attribute,
			String entityAbbreviation) {
		// Builds a column name for a primitive-typed attribute of an entity with an abbreviation.
		// With <Space>, entity "Customer" abbreviated "CUST", a glossary mapping "Name" to "NM"
		// and separator "_", "Customer Name" gives "CUST_NM", subject to changeCase.
		String physicalName = EMPTY_STRING;
		String attributeName = attribute.getName();
		if (transformOptions.isLabelNameSource()) {
			attributeName = attribute.getLabel();
		}
		String logicalSeparator = transformOptions.getLogicalNameSeparator();
		// The separator handling matches constructColumnDomainName: "<Title Case>" splits on
		// capitals, "<Space>" on spaces, and any other string is a set of delimiter characters.
		if (logicalSeparator.equals("<Title Case>")) {
			attributeName = insertSpacesForTitleCase(attributeName);
			logicalSeparator = " ";
		} else if (logicalSeparator.equals("<Space>")) {
			logicalSeparator = " ";
		}
		// Every character of the separator string is a delimiter for StringTokenizer.
		StringTokenizer tokens = new StringTokenizer(attributeName, logicalSeparator);
		while (tokens.hasMoreElements()) {
			String currentToken = tokens.nextToken();
			// A token equal to the entity name becomes the entity abbreviation. The glossary is
			// not consulted for that token here, unlike in constructColumnDomainName.
			if (currentToken.equalsIgnoreCase(attribute.getEntity().getName())) {
				if ((entityAbbreviation != null && entityAbbreviation.length() > 0)) {
					physicalName = new StringBuilder().append(physicalName).append(
							transformOptions.changeCase(entityAbbreviation)).toString();
				}
			} else {
				/* try to get alternative abbreviation from service */
				String abbreviation = INamingService.INSTANCE
						.getAbbreviationFromGlossary(currentToken);
				// Other tokens use the glossary abbreviation when one exists, else the token,
				// always through changeCase.
				if (null != abbreviation && abbreviation.length() > 0) {
					physicalName = new StringBuilder().append(physicalName).append(
							transformOptions.changeCase(abbreviation)).toString();
				} else {
					physicalName = new StringBuilder().append(physicalName).append(
							transformOptions.changeCase(currentToken)).toString();
				}
			}
			// The physical separator goes only between tokens.
			if (tokens.hasMoreElements()) {
				physicalName = new StringBuilder().append(physicalName).append(
						transformOptions.getPhysicalNameSeparator()).toString();
			}
		}
		return physicalName;
	}

	/**
	 * Get physical name for alternate key.
	 * 
	 * @param alternateKey
	 *            the alternate key to get the physical name for.
	 * @return the physical name string.
	 */
	public String getPhysicalName(AlternateKey alternateKey) {
		// Returns the key's abbreviation, or its label when the abbreviation is empty and the
		// label is the name source. No case change is applied here; callers apply changeCase and
		// generate a name when the result is null or empty.
		String physicalName = EMPTY_STRING;
		physicalName = alternateKey.getAbbreviation();
		// The label is ignored unless the label is the name source, so the result can be null or
		// empty.
		if (physicalName == null || physicalName.length() <= 0) {
			if (transformOptions.isLabelNameSource()) {
				physicalName = alternateKey.getLabel();
			}
		}
		return physicalName;
	}

	/**
	 * Get physical name for InversionEntry.
	 * 
	 * @param inversionEntry
	 *            the inversionEntry to get the physical name for.
	 * @return the physical name string.
	 */
	public String getPhysicalName(InversionEntry inversionEntry) {
		// Same rule as for alternate keys: abbreviation first, then the label if the label is the
		// name source, with no case change applied here.
		String physicalName = EMPTY_STRING;
		physicalName = inversionEntry.getAbbreviation();
		if (physicalName == null || physicalName.length() <= 0) {
			if (transformOptions.isLabelNameSource()) {
				physicalName = inversionEntry.getLabel();
			}
		}
		return physicalName;
	}

	/**
	 * Find the best matching unique constraint.
	 * 
	 * @param owningTable
	 *            the table to scan.
	 * @param alternateKey
	 *            the key to use for function.
	 * @return the unique constraint that matches or null if none exists.
	 */
	public UniqueConstraint findBestMatchUniqueConstraint(PersistentTable owningTable,
			AlternateKey alternateKey) {

		// Finds the first unique constraint of the table whose members match the key's attributes
		// one by one in order, comparing each column name with that attribute's physical name and
		// ignoring case. Returns null when none matches.
		UniqueConstraint matchedConstraint = null;
		/* find a constraint whose columns match the key attributes by name */
		Iterator uniqueConstraintIter = owningTable.getUniqueConstraints().iterator();
		while (uniqueConstraintIter.hasNext()) {
			UniqueConstraint currentConstraint = (UniqueConstraint) uniqueConstraintIter.next();
			List keyColumns = currentConstraint.getMembers();
			List keyAttributes = alternateKey.getAttributes();
			// Sizes are compared over all key attributes, persistent or not, so a key with a
			// non-persistent attribute never matches the constraint createTable built for it.
			if (keyColumns.size() != keyAttributes.size()) {
				continue;
			} else {
				int count = keyAttributes.size();
				// Matching is positional: a key over (A, B) does not match a constraint over (B,
				// A).
				for (int i = 0; i < keyAttributes.size(); i++) {
					Attribute keyAttribute = (Attribute) keyAttributes.get(i);
					Column keyColumn = (Column) keyColumns.get(i);
					// The expected name is computed again from the attribute, so it reflects the
					// current options and naming service rather than the name used when the column
					// was created.
					String physicalName = getPhysicalName(keyAttribute);
					if (keyColumn.getName().equalsIgnoreCase(physicalName)) {
						count--;
					}
				}
				// count reaches zero only when every position matched.
				if (count == 0) {
					matchedConstraint = currentConstraint;
					break;
				}
			}
		}
		return matchedConstraint;
	}

	/**
	 * Create a unique name from a base name and the names already in use
	 * 
	 * @param existed
	 *            the named elements already in use
	 * @param baseName
	 *            the base name to append a sequence number to
	 * @return unique name
	 */
	private String createUniqueName(Collection existed, String baseName) {
		// Returns baseName followed by the lowest positive number not yet used as a suffix among
		// the existing names. With names "Dep1", "Dep2" and "Other" and base "Dep", the flags mark
		// 1 and 2, the size drops to 2, and the result is "Dep3".
		int baseLength = baseName.length();
		int size = existed.size();
		// One flag per possible suffix 1..size. A collection of n names can use at most n
		// suffixes, so the first free number is at most n + 1.
		boolean flags[] = new boolean[size];
		for (Iterator it = existed.iterator(); it.hasNext();) {
			ENamedElement object = (ENamedElement) it.next();
			String name = object.getName();
			// Only names that start with the base and end in a positive number within the current
			// size count as taken. Every other name decrements size, which shrinks the range
			// searched below.
			if (name.startsWith(baseName)) {
				String postfix = name.substring(baseLength);
				try {
					int value = Integer.parseInt(postfix);
					if (value > 0 && value <= size) {
						flags[value - 1] = true;
						continue;
					}
				} catch (NumberFormatException e) {
					// postfix is not a number
				}
			}
			// No hit, decrement count
			--size;
		}
		// Find the lowest available sequence number
		int seq = 1;
		// The search stops at the first free number. With no existing names the loop does not run
		// and the result is baseName followed by 1.
		for (int i = 0; i < size; ++i) {
			if (!flags[i])
				break;
			++seq;
		}
		return new StringBuilder().append(baseName).append(seq).toString();
	}

	/**
	 * Joins the naming service's logical name parts into one physical name: each part goes through
	 * changeCase, the parts are joined with the physical separator, and "|" characters are
	 * replaced by the logical separator.
	 */
	private String createPhysicalNameUsingLogicalNameList(List logicalNameList,
			String logicalSeparatorStr) {
		String physicalName = EMPTY_STRING;
		// The separator is appended after every part and removed at the end, so parts "cust" and
		// "id" with "_" and an upper-casing option give "CUST_ID_" and then "CUST_ID".
		String physicalSeparator = transformOptions.getPhysicalNameSeparator();
		Iterator nameItor = logicalNameList.iterator();
		while (nameItor.hasNext()) {
			physicalName = new StringBuilder().append(physicalName).append(
					transformOptions.changeCase((String) nameItor.next())).toString();
			physicalName = new StringBuilder().append(physicalName).append(physicalSeparator)
					.toString();
		}
		// lastIndexOf removes the final separator together with anything after it.
		int last = physicalName.lastIndexOf(physicalSeparator);
		physicalName = physicalName.substring(0, last);
		// Replacement happens only when a "|" appears after the first character. replaceAll treats
		// the logical separator as a regular expression replacement string.
		if (physicalName.indexOf("|") > 0) {
			physicalName = physicalName.replaceAll("\\|", logicalSeparatorStr);
		}
		return physicalName;
	}
}
