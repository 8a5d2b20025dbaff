/*
 * Turns intermediate synonym properties into a DB2 alias in the target model for a LUW database.
 * createModel builds an empty alias through the target factory and adds it to the transform
 * result. updateModel then moves the alias into the target schema and, for the OBJECT key, points
 * it at a new table, view or alias of the same name. One shared instance is created lazily and
 * returned by both getInstance methods.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.datatools.om.transformation.intermodel.SynonymProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.oracle.Synonym;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;

/**
 * Rule for creating/updating a synonym model for the generated database that can be hosted on a LUW server.
 * 
 */
public class ToLUWSynonymRule extends SynonymInterModelRule {

	/**
	 * Created on the first call to getInstance_2 and reused on every later call.
	 */
	private static ToLUWSynonymRule _INSTANCE = null;

	protected ToLUWSynonymRule() {
		super();
	}

	public static ToLUWSynonymRule getInstance_2() {
		if (_INSTANCE == null) {
			_INSTANCE = new ToLUWSynonymRule();
		}
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext tc) throws Exception {
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		// The cast requires the factory's synonym model to be a DB2Alias; any other type throws
		// ClassCastException.
		DB2Alias synonymProp = (DB2Alias) trgtFactory.createSynonymModel();
		TransformUtil.addToResult(tc, synonymProp);
		return synonymProp;
	}

	@Override
	protected void updateModel(ITransformContext tc) {

		// The target model must be a DB2Alias, such as the one createModel returns, or the cast
		// throws.
		Object result = getTargetModel();
		DB2Alias synObj = (DB2Alias)result;
		SynonymProperties interModel = (SynonymProperties) getIntermediateModel();
		
		Schema targetSchema = TransformUtil.getTargetSchema(tc);
		setSchema(targetSchema, synObj);

		Set<Object> keys = interModel.getKeys();
		SQLObjectKeys key = null;
		Object objValue = null;

		// Only the OBJECT key has an effect; if it is absent, the alias gets a schema but no
		// aliased table.
		for (Object objectKeys : keys) {
			key = (SQLObjectKeys) objectKeys;
			objValue = interModel.get(key);
			switch (key) {
			case OBJECT:
				setAliasedTable(objValue, synObj, tc);
				break;
			default:
				break;
			}
		}
	}

	public void setSchema(Schema value, DB2Alias synObj) {
		synObj.setSchema(value);
	}

	/**
	 * Points the alias at a target-side copy of the aliased table, view or synonym,
	 * placed in the target schema.
	 */
	private void setAliasedTable(Object objValue, DB2Alias synObj, ITransformContext tc) {
        AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		// Only the name and the target schema are copied, so a source table EMP becomes a new
		// empty table EMP in the target schema; a value of any other type leaves the alias
		// unchanged.
		if (objValue instanceof PersistentTable) {
			PersistentTable table = (PersistentTable) trgtFactory.createTableModel();
			String srcTableName = ((Table) objValue).getName();
			table.setName(srcTableName);
			table.setSchema(TransformUtil.getTargetSchema(tc));
			synObj.setAliasedTable(table);
		} else if (objValue instanceof ViewTable) {
			ViewTableImpl view = (ViewTableImpl) trgtFactory.createViewModel();
			String srcViewName = ((ViewTable) objValue).getName();
			view.setName(srcViewName);
			view.setSchema(TransformUtil.getTargetSchema(tc));
			synObj.setAliasedTable(view);
		} else if (objValue instanceof Synonym) {
			DB2Alias synAliasObj = (DB2Alias) trgtFactory.createSynonymModel();
			String aliasName = ((Synonym) objValue).getName();
			synAliasObj.setName(aliasName);
			synAliasObj.setSchema(TransformUtil.getTargetSchema(tc));
			synObj.setAliasedTable(synAliasObj);
		}
	}

	/**
	 * Returns the same instance as getInstance_2, typed as the base rule.
	 */
	public static SynonymInterModelRule getInstance() {
		return getInstance_2();
	}

}
