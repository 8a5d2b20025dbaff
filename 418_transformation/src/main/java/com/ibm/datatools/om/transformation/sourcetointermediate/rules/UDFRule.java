package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.routines.Function;

/**
 * Builds UDFProperties for each user-defined function; the routine values are set by
 * AbstractRoutineRule.
 */
public class UDFRule extends AbstractRoutineRule {

	private static UDFRule _INSTANCE = null;

	protected UDFRule() {
	}

	public static UDFRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new UDFRule();
		}
		return _INSTANCE;
	}

	/**
	 * Only functions: procedures and packages of the same routine list go to their own rules.
	 */
	@Override
	public boolean canAccept(ITransformContext context) {
		return context.getSource() instanceof Function;
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractSourceFactory sourceFactory = AbstractSourceFactory.getInstance_2();
		Object model = sourceFactory.createUDFModel();
		TransformUtil.addToResult(context, model);
		return model;
	}
}
