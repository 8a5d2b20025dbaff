/*
 * Turns a source view into view properties handed to the transform result. The inherited
 * createTarget sets the name, label and description, then updateModel adds the view's query
 * expression.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.ViewProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * Builds ViewProperties for each source view, keeping its query expression; its columns and
 * triggers are added by the view transform's extractors.
 */
public class ViewRule extends AbstractSQLObjectRule {

	private static ViewRule _INSTANCE = null;

	protected ViewRule() {
	}

	public static ViewRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new ViewRule();
		}
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		ViewProperties properties = srcFactory.createViewModel();
		// Added to the result before updateModel runs, so the object in the result is the one
		// filled afterwards.
		TransformUtil.addToResult(context, properties);
		return properties;
	}

	@Override
	protected void updateModel(ITransformContext context) {
		ViewProperties viewProp = (ViewProperties) getProperties();
		ViewTable srcView = (ViewTable) context.getSource();
		// The query expression value is passed on as it comes from the source, unlike ColumnRule,
		// which keeps only the SQL text of its generate expression.
		viewProp.setQueryExpression(srcView.getQueryExpression());
	}
}
