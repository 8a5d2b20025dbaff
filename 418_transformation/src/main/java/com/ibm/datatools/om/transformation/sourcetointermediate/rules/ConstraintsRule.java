/*
 * Turns one table constraint from the source model into a constraints properties object and
 * attaches it to the table properties given as the target container. createModel gets a fresh
 * ContraintsProperties from the source factory, and updateModel then fills it according to the
 * constraint's kind. Check constraints record their search-condition SQL. Primary, foreign and
 * unique keys record a type string and their member column names. Foreign keys also record the
 * referenced and base table names, the unique constraint name and the referential actions.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.ContraintsProperties;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.datatools.om.transformation.intermodel.TableProperties;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class ConstraintsRule extends AbstractSQLObjectRule {

	private static ConstraintsRule _INSTANCE = null; 
	
	public static ConstraintsRule getInstance(){
		if(_INSTANCE == null){
			_INSTANCE = new ConstraintsRule();
		}
		return _INSTANCE;
	}
	
	protected ConstraintsRule() {
		// cannot instantiate this class
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		// Get the intermediate model instance to represent the source model
        ContraintsProperties properties 
        = srcFactory.createConstraintsModel();
        return properties;
	}//end createModel

	/**
	 * The target container must be a TableProperties, or the cast fails. A constraint that is
	 * neither a check nor a reference constraint is still added to the table, with only its
	 * default fields.
	 */
	protected void updateModel(ITransformContext context) {
		// Get the target model from which it was extracted
		TableProperties tableProp = 
			(TableProperties) context.getTargetContainer();
		// Get the newly minted target type instance
		ContraintsProperties constraintsProp = 
			(ContraintsProperties) getProperties();
		// Get the source instance
		Object tableConstraint = context.getSource();

		if (tableConstraint instanceof CheckConstraint) {
			CheckConstraint check = (CheckConstraint) tableConstraint;
			constraintsProp.setConstraintType("checkconstraint");
			constraintsProp.setConditionSQL(SQLObjectKeys.CONDITION, 
					check.getSearchCondition().getSQL());

		} else if (tableConstraint instanceof ReferenceConstraint) {

			if (tableConstraint instanceof PrimaryKey) {

				constraintsProp.setConstraintType(
						"primarykey");
			} else if (tableConstraint instanceof ForeignKey) {
				constraintsProp.setConstraintType(
						"foriegnkey");

				ForeignKey foreign = (ForeignKey)tableConstraint;

				// The referenced table name is taken from the first one available: the referenced
				// table, then the unique constraint's base table, then the unique index's table.
				// If none is set, null is stored.
				String refTabName = null;

				// set the reference table
				if(foreign.getReferencedTable() != null){
					refTabName = foreign.getReferencedTable().getName();
				} else if (foreign.getUniqueConstraint() != null) {
					refTabName = foreign.getUniqueConstraint().getBaseTable().getName();
				} else if (foreign.getUniqueIndex() != null) {
					refTabName = foreign.getUniqueIndex().getTable().getName();
				}

				constraintsProp.setReferenceTable(refTabName);
				// set the base table 
				constraintsProp.setBaseTableName(foreign.getBaseTable().getName());

				// set the unique constraint
				if (foreign.getUniqueConstraint() != null) {
					constraintsProp.setUniqueConstraintName(foreign.getUniqueConstraint().getName());
				}
				ReferentialActionType action = foreign.getOnDelete();
				// A null delete action leaves the onDelete property unset.
				if (action != null)
					constraintsProp.setOnDelete((ReferentialActionType) action);
				action = foreign.getOnUpdate();
				// onUpdate is only a flag, so any update action other than NO_ACTION sets it to
				// true, and the actual action is not kept.
				if (action != ReferentialActionType.NO_ACTION_LITERAL)
					constraintsProp.setOnUpdate(true);
			} else if (tableConstraint instanceof UniqueConstraint){ 
				constraintsProp.setConstraintType("uniqueconstraint");
			}
			// Runs for every reference constraint, including a kind not matched above, which then
			// gets columns but no type string.
			addKeyColumns(tableProp,(ReferenceConstraint) tableConstraint,constraintsProp);
		}
		tableProp.getConstraints().add(getProperties());
	}//end updateModel
	
	//Populate the key columns
	protected void addKeyColumns(TableProperties tableProp, ReferenceConstraint ref,
		ContraintsProperties constraintsProp) {
		// Column names are appended to the existing list in the order getMembers returns them.
		List<Column> keyColumns = ref.getMembers();
		for (Column column : keyColumns) {
			constraintsProp.getColumnsList().add(column.getName());
		}		
	}
	
}//end ConstraintsRule
