/*
 * Makes LUW target views with no check option by overriding the view rule's check type step; the
 * rule itself is one lazily created instance.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;

/**
 * View rule of the LUW target: the view is made without a check option.
 */
public class ToLUWViewInterModelRule extends ViewInterModelRule {

	private static ToLUWViewInterModelRule _INSTANCE = null;

	protected ToLUWViewInterModelRule() {
	}

	public static ToLUWViewInterModelRule getInstance_2() {
		if (_INSTANCE == null) {
			_INSTANCE = new ToLUWViewInterModelRule();
		}
		return _INSTANCE;
	}

	@Override
	public void setCheckType(ViewTableImpl trgtModel) {
		trgtModel.setCheckType(CheckType.NONE_LITERAL);
	}

	/**
	 * Returns the same instance as getInstance_2, typed as the base view rule.
	 */
	public static ViewInterModelRule getInstance() {
		return getInstance_2();
	}
}
