/*
 * Builds undoable model commands that give SQL tables, columns and logical entities a dimensional
 * role (dimension, fact, outrigger, bridge or measure), remove such roles, and add hierarchies and
 * levels to a dimension. Methods only create commands and fill newly created objects; the model
 * changes when the caller executes the returned command. Composite commands run their children in
 * the order they were composed, so a removal or an add of an extension is always composed before
 * the commands that depend on it. The hierarchy generator walks foreign keys from the dimension's
 * table or entity up through outrigger parents, building one level per step.
 */
package com.ibm.datatools.dimensional.ui.commands;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.HierarchyTypeEnum;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.MeasureType;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.dimensional.util.EntityUtil;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.Set;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;

/**
 * This class has APIs to create the dimensional commands
 * 
 */
public class DimensionalCommandFactory extends CommandFactory {

	/**
	 * Usage codes read by createSetDimensionalUsageCommand; any other value creates no
	 * classification, so the command then only removes existing usages.
	 */
	public static final int DIMENSION_USAGE_TYPE = 0;
	public static final int FACT_USAGE_TYPE = 1;
	public static final int OUTRIGGER_USAGE_TYPE = 2;
	public static final int BRIDGE_USAGE_TYPE = 3;
	/** dimensional command factory instance */
	public static final DimensionalCommandFactory INSTANCE = new DimensionalCommandFactory();

	/**
	 * Private constructor to ensure singleton use
	 */
	private DimensionalCommandFactory() {
	}

	/**
	 * Creates a Remove Dimensional Usage command
	 * 
	 * @param label command label
	 * @return composite command
	 */
	public IDataToolsCommand createRemoveDimensionalUsageCommand(String label, SQLObject obj) {
		// Children are composed as aggregation-rule removals, then dimension, fact and measure,
		// outrigger and bridge deletions, and the composite runs them in that order.
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);

		// Delete agg rule
		Dimension dimension = DimensionalHelper.getDimension(obj);
		if (dimension != null) {
			// Aggregation rules point at the dimension but cannot be reached from it, so they are
			// found through the cross-reference adapter's inverse references; if no adapter is
			// attached to the dimension, the rules are left in place.
			CrossReferenceAdapter crossReferencer = CrossReferenceAdapter.getExistingCrossReferenceAdapter(dimension);
			if (crossReferencer != null) {
				Set<?> refs = crossReferencer.getNonNavigableInverseReferencers(dimension,
						DimensionalPackage.eINSTANCE.getAggregationRule_Dimension(),
						DimensionalPackage.eINSTANCE.getAggregationRule());
				for (Object ref : refs) {
					// Each rule is removed from its container's aggregation-rules list, which
					// treats the container as a Measure; the child command gets an empty label.
					cmd.compose(new RemoveCommand("", ((AggregationRule) ref).eContainer(), //$NON-NLS-1$
							DimensionalPackage.eINSTANCE.getMeasure_AggregationRules(), ref));
				}
			}

			// The dimension is deleted only after the removals of the rules that refer to it.
			cmd.compose(new DeleteCommand(label, dimension));

		}

		// Each lookup is independent, so an object carrying several usages gets a delete for each
		// one found.
		Fact fact = DimensionalHelper.getFact(obj);
		if (fact != null) {
			cmd.compose(new DeleteCommand(label, fact));

			// Delete measures for the fact
			for (Measure m : fact.getMeasures()) {
				cmd.compose(new DeleteCommand(label, m));
			}
		}

		Outrigger outrigger = DimensionalHelper.getOutrigger(obj);
		if (outrigger != null) {
			cmd.compose(new DeleteCommand(label, outrigger));
		}

		Bridge bridge = DimensionalHelper.getBridge(obj);
		if (bridge != null) {
			cmd.compose(new DeleteCommand(label, bridge));
		}

		return cmd;
	}

	/**
	 * Creates a Set Dimensional Usage command
	 * 
	 * @param label command label
	 * @param usage
	 * @return composite command
	 */
	public IDataToolsCommand createSetDimensionalUsageCommand(String label, SQLObject obj, int usage,
			Boolean userDefined) {
		Object o;
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		// Remove existing dimensional usage
		if (DimensionalHelper.getDimensionalUsages(obj).size() > 0) {
			IDataToolsCommand childCmd = createRemoveDimensionalUsageCommand(label, obj);
			cmd.compose(childCmd);
		}
		EStructuralFeature extFeature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();

		// For example, usage 1 (FACT_USAGE_TYPE) creates a new Fact.
		if (usage == DIMENSION_USAGE_TYPE) {
			o = DimensionalFactory.eINSTANCE.createDimension();
		} else if (usage == FACT_USAGE_TYPE) {
			o = DimensionalFactory.eINSTANCE.createFact();
		} else if (usage == OUTRIGGER_USAGE_TYPE) {
			o = DimensionalFactory.eINSTANCE.createOutrigger();
		} else if (usage == BRIDGE_USAGE_TYPE) {
			o = DimensionalFactory.eINSTANCE.createBridge();
		} else {
			o = null;
		}

		// The new classification is marked before being wrapped in the add command, and it is
		// added to the object's extensions feature, where the DimensionalHelper lookups are
		// assumed to find it.
		if (o != null) {
			((Classification) o).setUserDefined(userDefined);
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, obj, extFeature, o));
		}

		return cmd;
	}

	public IDataToolsCommand createSetDimensionalUserDefinedCommand(String label, Classification obj,
			Boolean userDefined) {
		// The feature is taken by its position 1 in the object's EClass, not by name, so the value
		// is written to whatever feature sits at that index.
		EStructuralFeature feature = obj.eClass().getEStructuralFeature(1);
		return CommandFactory.INSTANCE.createSetCommand(label, obj, feature, userDefined);
	}

	/**
	 * Creates a Set Measure Type command
	 * 
	 * @param label command label
	 * @param measureType
	 * @return composite command
	 */
	public IDataToolsCommand createSetMeasureTypeCommand(String label, SQLObject obj, MeasureType measureType,
			Boolean userDefined) {
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		Measure measure = DimensionalHelper.getMeasure(obj);
		// With no measure yet, a new one is added as an extension; the following set commands
		// target this detached instance, which works because the add is composed first and
		// therefore runs first.
		if (measure == null) {
			EStructuralFeature extFeature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
			Measure newMeasure = DimensionalFactory.eINSTANCE.createMeasure();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, obj, extFeature, newMeasure));
			measure = newMeasure;
		}

		// The type feature is found by name on the measure's EClass.
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, measure, measure.eClass().getEStructuralFeature("type"),
				measureType));

		// The measure is passed where a Classification is expected, so its user-defined flag is
		// set through the same index-based lookup.
		cmd.compose(createSetDimensionalUserDefinedCommand(label, measure, userDefined));

		return cmd;
	}

	/**
	 * Creates a Set Measure Aggregate command
	 * 
	 * @param label command label
	 * @param aggregate
	 * @return composite command
	 */
	public IDataToolsCommand createSetMeasureAggregateCommand(String label, SQLObject obj, String aggregate) {
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		Measure measure = DimensionalHelper.getMeasure(obj);
		// Same on-demand creation as in createSetMeasureTypeCommand, but no user-defined flag is
		// set here.
		if (measure == null) {
			EStructuralFeature extFeature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
			measure = DimensionalFactory.eINSTANCE.createMeasure();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, obj, extFeature, measure));
		}
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, measure, measure.eClass().getEStructuralFeature("aggregate"),
				aggregate));
		return cmd;
	}

	/**
	 * Creates a Add Level Attribute command
	 * 
	 * @param label command label
	 * @param level level
	 * @return composite command
	 */
	public IDataToolsCommand createAddLevelAttributeCommand(String label, Level level, SQLObject attrObj) {
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);

		// The link to the column or attribute is set on the new level attribute before the add
		// command exists, so it travels with the object when the add runs.
		LevelAttribute levelAttribute = DimensionalFactory.eINSTANCE.createLevelAttribute();
		levelAttribute.setSQLObject(attrObj);
		cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, level,
				DimensionalPackage.eINSTANCE.getLevel_Attributes(), levelAttribute));

		return cmd;
	}

	public IDataToolsCommand createAddLevelAttributesCommand(String label, Level level, Object[] attrObjs) {
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		for (int i = 0; i < attrObjs.length; i++) {
			// Each element must be an SQLObject or the cast throws a ClassCastException.
			SQLObject attrObj = (SQLObject) attrObjs[i];
			// Objects that are neither columns nor logical attributes are skipped, so an array
			// with none of them yields an empty composite.
			if ((attrObj instanceof Column) || (attrObj instanceof Attribute)) {
				cmd.compose(createAddLevelAttributeCommand(label, level, attrObj));
			}
		}
		return cmd;
	}

	/**
	 * Creates a Add Hierarchy command
	 * 
	 * @param label command label
	 * @param dimension dimension
	 * @return add command
	 */
	public IDataToolsCommand createAddHierarchyCommand(String label, Dimension dimension) {
		Hierarchy hierarchy = DimensionalFactory.eINSTANCE.createHierarchy();
		// New hierarchies start balanced with a root level named All.
		hierarchy.setName(ResourceLoader.ADD_HIERARCHY);
		hierarchy.setRootLevel("All");//$NON-NLS-1$
		hierarchy.setType(HierarchyTypeEnum.BALANCED);
		return new AddCommand(label, dimension, DimensionalPackage.eINSTANCE.getDimension_Hierarchies(), hierarchy);
	}

	/**
	 * Creates a Add Level command
	 * 
	 * @param label command label
	 * @param hierarchy hierarchy
	 * @return add command
	 */
	public IDataToolsCommand createAddLevelCommand(String label, Hierarchy hierarchy) {
		Level newLevel = DimensionalFactory.eINSTANCE.createLevel();
		newLevel.setName(ResourceLoader.ADD_LEVEL);
		// New levels default to using the parent key.
		newLevel.setUseParentKey(true);
		return new AddCommand(label, hierarchy, DimensionalPackage.eINSTANCE.getHierarchy_Levels(), newLevel);
	}

	/**
	 * Builds the whole hierarchy detached and adds it in one command. For example, if the
	 * dimension table's foreign key leads to an outrigger table, and that table's key leads to a
	 * second outrigger, the loop builds levels for the dimension table, the first outrigger and
	 * the second outrigger in turn; inserting each at index 0 leaves the second outrigger's level
	 * first and the dimension table's level last.
	 */
	public IDataToolsCommand createGenerateHierarchyCommand(String label, Dimension dimension) {
		Hierarchy hierarchy = DimensionalFactory.eINSTANCE.createHierarchy();
		hierarchy.setName(ResourceLoader.ADD_HIERARCHY);
		hierarchy.setRootLevel("All");//$NON-NLS-1$
		hierarchy.setType(HierarchyTypeEnum.BALANCED);
		SQLObject sqlObj = dimension.getSQLObject();
		// Any SQL object that is not a base table is treated as a logical entity by the cast in
		// the else branch.
		if (sqlObj instanceof BaseTable) {
			BaseTable table = (BaseTable) sqlObj;
			while (table != null) {
				Level level = DimensionalFactory.eINSTANCE.createLevel();
				level.setName(ResourceLoader.LEVEL_LABEL);
				PrimaryKey pk = table.getPrimaryKey();
				// Every primary-key column becomes a level attribute, and the first one supplies
				// the level's key, name and label; without a primary key the level keeps the
				// default label name and has no attributes.
				if (pk != null && !pk.getMembers().isEmpty()) {
					@SuppressWarnings("unchecked")
					EList<Column> pkColList = pk.getMembers();
					for (Column col : pkColList) {
						LevelAttribute levelAttr = DimensionalFactory.eINSTANCE.createLevelAttribute();
						levelAttr.setSQLObject(col);
						level.getAttributes().add(levelAttr);
					}
					level.setKey((LevelAttribute) level.getAttributes().get(0));
					level.setName(((LevelAttribute) level.getAttributes().get(0)).getSQLObject().getName());
					level.setLabel(((LevelAttribute) level.getAttributes().get(0)).getSQLObject().getLabel());
				}

				BaseTable oldTable = table;
				// Clearing the table ends the walk unless one of the foreign keys below yields a
				// qualifying parent.
				table = null;
				// Check if there are more levels
				for (Object obj : oldTable.getForeignKeys()) {
					ForeignKey fk = (ForeignKey) obj;
					BaseTable parent = fk.getReferencedTable();
					// Fall back to the unique constraint or unique index when
					// the referenced table is not set
					if (parent == null) {
						// The unique constraint's table is tried first, then the unique index's
						// table, and only a base table is accepted from the index.
						UniqueConstraint uc = fk.getUniqueConstraint();
						if (uc != null) {
							parent = uc.getBaseTable();
						}
						if (parent == null) {
							Index ui = fk.getUniqueIndex();
							if (ui != null) {
								Table tbl = ui.getTable();
								if (tbl != null && tbl instanceof BaseTable) {
									parent = (BaseTable) tbl;
								}
							}

						}
					}
					// A self-referencing foreign key is ignored, a parent counts only if it adapts
					// to Outrigger, and the first foreign key that qualifies ends the search.
					if (parent != null && parent != oldTable
							&& Platform.getAdapterManager().getAdapter(parent, Outrigger.class) != null) {
						table = parent;
						break;
					}
				}

				// Inserting at the front puts each parent's level before the levels of its
				// children.
				hierarchy.getLevels().add(0, level);
			}
		} else {
			// The logical branch repeats the table walk over entity primary keys and foreign keys.
			Entity entity = (Entity) sqlObj;
			while (entity != null) {
				Level level = DimensionalFactory.eINSTANCE.createLevel();
				level.setName(ResourceLoader.LEVEL_LABEL);
				com.ibm.db.models.logical.PrimaryKey pk = entity.getPrimaryKey();
				if (pk != null && !pk.getAttributes().isEmpty()) {
					@SuppressWarnings("unchecked")
					EList<Attribute> pkAttrList = pk.getAttributes();
					for (Attribute attr : pkAttrList) {
						LevelAttribute levelAttr = DimensionalFactory.eINSTANCE.createLevelAttribute();
						levelAttr.setSQLObject(attr);
						level.getAttributes().add(levelAttr);
					}
					level.setKey((LevelAttribute) level.getAttributes().get(0));
					level.setName(((LevelAttribute) level.getAttributes().get(0)).getSQLObject().getName());
					level.setLabel(((LevelAttribute) level.getAttributes().get(0)).getSQLObject().getLabel());
				}

				Entity oldEntity = entity;
				entity = null;
				// Check if there are more levels
				for (Object obj : oldEntity.getForeignKeys()) {
					com.ibm.db.models.logical.ForeignKey fk = (com.ibm.db.models.logical.ForeignKey) obj;
					// The referenced entity is resolved by EntityUtil, with no fallback through
					// unique constraints or indexes.
					Entity parent = EntityUtil.getReferencedEntity(fk);
					if (parent != null && parent != oldEntity
							&& Platform.getAdapterManager().getAdapter(parent, Outrigger.class) != null) {
						entity = parent;
						break;
					}
				}
				// As in the table branch, each parent's level is placed ahead of its children's
				// levels.
				hierarchy.getLevels().add(0, level);
			}
		}
		// The hierarchy is attached to the dimension only when this command executes.
		return new AddCommand(label, dimension, DimensionalPackage.eINSTANCE.getDimension_Hierarchies(), hierarchy);
	}
}
