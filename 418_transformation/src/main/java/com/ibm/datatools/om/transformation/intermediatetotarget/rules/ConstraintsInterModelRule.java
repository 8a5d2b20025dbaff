/*
 * Turns intermediate constraint properties into a constraint of the target model and attaches it
 * to its table. createModel asks the target factory for a constraint of the properties' type.
 * updateModel then finds the target table, fills in the constraint according to its kind and adds
 * it to the table's constraints. Table names are looked up in the transformation result, so the
 * base and referenced tables must already be there. Subclasses change the behaviour through
 * isNotNullCheckConstrRequired and the two delete handlers.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.ContraintsProperties;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;

/**
 * Builds the target constraint (primary key, unique, foreign key or check) of constraint
 * properties on the target table: key columns by name, the referenced table and its key from the
 * result, the delete action, the check condition.
 */
public class ConstraintsInterModelRule extends AbstractObjectInterModelRule {

	private static ConstraintsInterModelRule _INSTANCE = null;

	protected ConstraintsInterModelRule() {
	}

	public static ConstraintsInterModelRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new ConstraintsInterModelRule();
		}
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		ContraintsProperties constraintsProp = (ContraintsProperties) context.getSource();
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		return trgtFactory.createConstraintsModel(constraintsProp.getConstraintType());
	}

	@Override
	protected void updateModel(ITransformContext context) throws Exception {
		ContraintsProperties constraintsProp = (ContraintsProperties) getIntermediateModel();
		TableConstraint constraint = (TableConstraint) getTargetModel();
		BaseTable table = getBaseTable(context, constraintsProp);
		// With no target table found, the constraint is dropped and never added to any table.
		if (table == null) {
			return;
		}
		if (constraint instanceof CheckConstraint) {
			// A check the target keeps otherwise (a NOT NULL column) is not added.
			if (!isNotNullCheckConstrRequired(constraintsProp)) {
				return;
			}
			SearchCondition condition = ((CheckConstraint) constraint).getSearchCondition();
			if (condition != null) {
				condition.setSQL(constraintsProp.getConditionSQL());
			}
		} else if (constraint instanceof ReferenceConstraint) {
			// Unique keys, primary keys and foreign keys all take their member columns here; a
			// foreign key's members come from its own base table.
			addKeyColumns(table, (ReferenceConstraint) constraint, constraintsProp.getColumnsList());
			if (constraint instanceof ForeignKey) {
				updateForeignKey((ForeignKey) constraint, constraintsProp, context);
			}
		}
		// The constraint is added last, so a check constraint skipped above never reaches the
		// table.
		table.getConstraints().add(constraint);
	}

	/**
	 * The target table: the container the constraint is built in, or the table of the base table
	 * name in the result.
	 */
	protected BaseTable getBaseTable(ITransformContext context, ContraintsProperties constraintsProp) {
		Object container = context.getTargetContainer();
		if (container instanceof BaseTable) {
			return (BaseTable) container;
		}
		Object table = TransformUtil.getObjectFromResult(constraintsProp.getBaseTableName(), context);
		return table instanceof BaseTable ? (BaseTable) table : null;
	}

	protected void addKeyColumns(Table table, ReferenceConstraint constraint, List<String> columnNames) {
		// Column names are matched exactly, because findColumn uses equals, unlike the result
		// lookups, which ignore case. A name with no matching column is skipped, so a key may end
		// up with fewer members than names.
		for (String name : columnNames) {
			Column column = findColumn(table, name);
			if (column != null) {
				constraint.getMembers().add(column);
			}
		}
	}

	protected void updateForeignKey(ForeignKey foreign, ContraintsProperties constraintsProp,
			ITransformContext context) {
		Object refTable = TransformUtil.getObjectFromResult(constraintsProp.getReferenceTable(), context);
		// If the referenced table is not in the result, the referenced table and unique key stay
		// unset, but the delete action below is still applied.
		if (refTable instanceof BaseTable) {
			BaseTable referenced = (BaseTable) refTable;
			Object uniqueName = constraintsProp.get(SQLObjectKeys.UNIQUECONSTRAINTNAME);
			UniqueConstraint key = null;
			for (Object c : referenced.getConstraints()) {
				if (c instanceof UniqueConstraint) {
					UniqueConstraint unique = (UniqueConstraint) c;
					// Without a stored unique constraint name, the first unique constraint in the
					// list is taken; with a name, the last constraint carrying that name is kept.
					if (uniqueName == null ? key == null : uniqueName.equals(unique.getName())) {
						key = unique;
					}
				}
			}
			if (key == null) {
				// When nothing matches, the primary key is used instead, and it may also be null.
				key = referenced.getPrimaryKey();
			}
			foreign.setUniqueConstraint(key);
			foreign.setReferencedTable(referenced);
		}
		Object onDelete = constraintsProp.get(SQLObjectKeys.ONDELETE);
		// The action literals are compared by identity. Any other action type is copied as it is,
		// and a missing or non-action value leaves the foreign key's delete action untouched.
		if (onDelete == ReferentialActionType.RESTRICT_LITERAL) {
			handleDeleteRestrict(foreign);
		} else if (onDelete == ReferentialActionType.NO_ACTION_LITERAL) {
			handleDeleteNoAction(foreign);
		} else if (onDelete instanceof ReferentialActionType) {
			foreign.setOnDelete((ReferentialActionType) onDelete);
		}
	}

	/**
	 * Whether a check constraint is kept; every check is kept unless a product says otherwise.
	 */
	protected boolean isNotNullCheckConstrRequired(ContraintsProperties constraintsProp) {
		return true;
	}

	/**
	 * RESTRICT and NO ACTION are kept as NO ACTION here; products that tell them apart override.
	 */
	protected void handleDeleteRestrict(ForeignKey foreign) {
		foreign.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
	}

	protected void handleDeleteNoAction(ForeignKey foreign) {
		foreign.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
	}

	private Column findColumn(Table table, String name) {
		for (Object c : table.getColumns()) {
			Column column = (Column) c;
			if (column.getName() != null && column.getName().equals(name)) {
				return column;
			}
		}
		return null;
	}
}
