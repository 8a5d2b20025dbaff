/*
 * Supplies one shared rule instance, created on first request, that converts a sequence by giving
 * it a NUMBER data type built by the target factory. All other sequence conversion comes from the
 * inherited rule.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

public class ToOraSequenceRule extends SequenceInterModelRule {

	private static ToOraSequenceRule instance = null;

	public static ToOraSequenceRule getInstance_2() {
		if (instance == null) {
			instance = new ToOraSequenceRule();
		}
		return instance;
	}

	private ToOraSequenceRule() {

		super();
	}

	@Override
	public void setContainedType(Sequence seqObj) {

		// The factory must return an SQLDataType for "NUMBER", or the cast below throws
		// ClassCastException.
		DataType trgtDatatype = (DataType) AbstractTargetFactory
				.getInstance_2().createDataTypeModel("NUMBER");

		seqObj.setContainedType((SQLDataType) trgtDatatype);
	}

	/**
	 * Returns the same object as getInstance_2, typed as the base rule.
	 */
	public static SequenceInterModelRule getInstance() {

		return getInstance_2();
	}

}
