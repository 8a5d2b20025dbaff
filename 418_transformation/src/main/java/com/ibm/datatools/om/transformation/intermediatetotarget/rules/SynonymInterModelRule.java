/*
 * Builds a target synonym for synonym properties. createModel has the target factory make the
 * synonym and puts it in the transformation result straight away; updateModel then places it in
 * the target schema held on the context.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Builds the target synonym of synonym properties in the target schema; the product rules set
 * the object it stands for.
 */
public class SynonymInterModelRule extends AbstractObjectInterModelRule {

	private static SynonymInterModelRule _INSTANCE = null;

	protected SynonymInterModelRule() {
	}

	public static SynonymInterModelRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new SynonymInterModelRule();
		}
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		Object synonym = trgtFactory.createSynonymModel();
		// Putting the synonym in the result at creation lets later rules find it there;
		// addToResult skips null and any object already in the list.
		TransformUtil.addToResult(context, synonym);
		return synonym;
	}

	@Override
	protected void updateModel(ITransformContext context) throws Exception {
		TransformUtil.setSchema((SQLObject) getTargetModel(), TransformUtil.getTargetSchema(context));
	}
}
