package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.SynonymProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

/**
 * Builds SynonymProperties for each source synonym; the object it stands for is set by the
 * product rules (an LUW alias, an Oracle synonym).
 */
public class SynonymRule extends AbstractSQLObjectRule {

	private static SynonymRule _INSTANCE = null;

	protected SynonymRule() {
	}

	public static SynonymRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new SynonymRule();
		}
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		SynonymProperties properties = srcFactory.createSynonymModel();
		TransformUtil.addToResult(context, properties);
		return properties;
	}
}
