/*
 * Turns an intermediate synonym description into a target Synonym model. createModel builds an
 * empty synonym through the target factory and adds it to the transform result. updateModel then
 * takes that target model and the intermediate SynonymProperties, and puts the synonym in the
 * context's target schema. For the OBJECT key, it points the synonym at a newly built table, view
 * or synonym that carries the source object's name in that same schema. One shared instance is
 * created on first request and reused afterwards.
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

public class ToOraSynonymRule extends SynonymInterModelRule {
	private static ToOraSynonymRule instance = null;

	protected ToOraSynonymRule() {

		super();
	}

	public static ToOraSynonymRule getInstance_2() {
		if (instance == null) {
			instance = new ToOraSynonymRule();
		}
		return instance;
	}

	/*
	 * Creates the target synonym and appends it to the result set.
	 */
	@Override
	protected Object createModel(ITransformContext context) throws Exception {

		AbstractTargetFactory trgtFactory = AbstractTargetFactory
				.getInstance_2();
		Synonym synonymProp = (Synonym) trgtFactory.createSynonymModel();
		TransformUtil.addToResult(context, synonymProp);
		return synonymProp;
	}

	@Override
	protected void updateModel(ITransformContext context) {
		// The target model must be a Synonym and the intermediate model a SynonymProperties, or
		// these casts throw ClassCastException.
		Object result = getTargetModel();
		Synonym synObj = (Synonym) result;
		SynonymProperties interModel = (SynonymProperties) getIntermediateModel();

		Schema targetSchema = TransformUtil.getTargetSchema(context);
		setSchema(targetSchema, synObj);

		Set<Object> keys = interModel.getKeys();
		// Every key must be an SQLObjectKeys value for the cast and switch to work. Only OBJECT is
		// acted on; other keys are ignored.
		for (Object objectKeys : keys) {
			SQLObjectKeys key = (SQLObjectKeys) objectKeys;
			Object objValue = interModel.get(key);

			switch (key) {
			case OBJECT:
				setAliasedTable(objValue, synObj, context);
				break;
			default:
				break;
			}
		}
	}

	public void setSchema(Schema value, Synonym synObj) {
		synObj.setSchema(value);
	}

	private void setAliasedTable(Object objValue, Synonym synObj,
			ITransformContext context) {
		AbstractTargetFactory trgtFactory = AbstractTargetFactory
				.getInstance_2();

		// The source object is not reused: a new model is built with only its name and the target
		// schema, so its other properties are not carried over. A value of any other type leaves
		// the synonym's object unset. PersistentTable is tested before ViewTable.
		if (objValue instanceof PersistentTable) {

			PersistentTable table = (PersistentTable) trgtFactory
					.createTableModel();
			String srcTableName = ((Table) objValue).getName();
			table.setName(srcTableName);
			table.setSchema(TransformUtil.getTargetSchema(context));
			synObj.setObject(table);

		} else if (objValue instanceof ViewTable) {

			ViewTableImpl view = (ViewTableImpl) trgtFactory.createViewModel();
			String srcViewName = ((ViewTable) objValue).getName();
			view.setName(srcViewName);
			view.setSchema(TransformUtil.getTargetSchema(context));
			synObj.setObject(view);

		} else if (objValue instanceof DB2Alias) {
			// A DB2 alias becomes another Synonym of the same name, so this synonym ends up
			// pointing at a synonym.
			Synonym synAliasObj = (Synonym) trgtFactory.createSynonymModel();
			String aliasName = ((DB2Alias) objValue).getName();
			synAliasObj.setName(aliasName);
			synAliasObj.setSchema(TransformUtil.getTargetSchema(context));
			synObj.setObject(synAliasObj);
		}
	}

	public static SynonymInterModelRule getInstance() {
		return getInstance_2();
	}
}
