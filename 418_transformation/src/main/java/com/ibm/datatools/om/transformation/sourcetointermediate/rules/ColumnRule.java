/*
 * Turns each source column into column properties attached to its owner. createModel appends a new
 * properties object to the column list of the target container, which must be an IColumnContainer.
 * updateModel then copies nullability, the default, the scope values, primary key membership, the
 * generate expression's SQL and any identity values. Product subclasses add more through
 * setAdditionalProperties, which runs last.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.IColumnContainer;
import com.ibm.datatools.om.transformation.intermodel.IdentityProperties;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;

/**
 * Builds ColumnProperties for each source column and appends them to the column list of the
 * table or view properties being built.
 */
public class ColumnRule extends AbstractSQLObjectRule {

	private static ColumnRule _INSTANCE = null;

	protected ColumnRule() {
	}

	public static ColumnRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new ColumnRule();
		}
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		ColumnProperties properties = srcFactory.createColumnModel();
		// The target container is the table or view properties of the owning table.
		IColumnContainer container = (IColumnContainer) context.getTargetContainer();
		// The object is appended while still empty and filled in place afterwards, so the list
		// keeps the order in which columns are visited. A container that is not an
		// IColumnContainer fails the cast above.
		container.getColumnsList().add(properties);
		return properties;
	}

	@Override
	protected void updateModel(ITransformContext context) {
		ColumnProperties columnProp = (ColumnProperties) getProperties();
		Column srcColumn = (Column) context.getSource();
		columnProp.setNullable(srcColumn.isNullable());
		columnProp.setDefaultValue(srcColumn.getDefaultValue());
		columnProp.setImplementationDependent(srcColumn.isImplementationDependent());
		columnProp.setScopeCheck(srcColumn.getScopeCheck());
		columnProp.setScopeChecked(srcColumn.isScopeChecked());
		columnProp.setPartOfPrimaryKey(srcColumn.isPartOfPrimaryKey());
		ValueExpression genExpr = srcColumn.getGenerateExpression();
		// Only the SQL text of the generate expression is kept; a column without one leaves it
		// unset.
		if (genExpr != null) {
			columnProp.setGenExprSQL(genExpr.getSQL());
		}
		IdentitySpecifier identitySpec = srcColumn.getIdentitySpecifier();
		// Identity properties are built only for identity columns; for any other column
		// generateIdentity stays unset.
		if (identitySpec != null) {
			columnProp.setGenerateIdentity(createIdentity(identitySpec));
		}
		// Runs after every generic value is set, so a product subclass can add to those values or
		// overwrite any of them.
		setAdditionalProperties(srcColumn, columnProp);
	}

	/**
	 * The identity of an identity column, with the values a sequence identity carries.
	 */
	protected IdentityProperties createIdentity(IdentitySpecifier identitySpec) {
		// Each identity column gets a fresh identity object from the source factory; the six
		// values are copied one to one, with no conversion.
		IdentityProperties identityProp = AbstractSourceFactory.getInstance_2().createIdentityModel();
		identityProp.setMaximum(identitySpec.getMaximum());
		identityProp.setMinimum(identitySpec.getMinimum());
		identityProp.setIncrement(identitySpec.getIncrement());
		identityProp.setStartValue(identitySpec.getStartValue());
		identityProp.setCycleOption(identitySpec.isCycleOption());
		identityProp.setGenerationType(identitySpec.getGenerationType());
		return identityProp;
	}

	/**
	 * Hook for the product columns; the generic column has nothing more.
	 */
	protected void setAdditionalProperties(Column srcColumn, ColumnProperties columnProp) {
	}
}
