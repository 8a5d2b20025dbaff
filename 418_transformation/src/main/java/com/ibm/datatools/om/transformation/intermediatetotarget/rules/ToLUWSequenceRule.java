/*
 * Gives a sequence a DECIMAL contained type with precision 27, built by the shared target factory.
 * The parent SequenceInterModelRule calls this hook, and the single instance is reached through
 * getSharedInstance or getInstance.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;

import org.eclipse.datatools.modelbase.sql.datatypes.impl.FixedPrecisionDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

public class ToLUWSequenceRule extends SequenceInterModelRule {
	private static ToLUWSequenceRule _INSTANCE = null;
	public static ToLUWSequenceRule getSharedInstance()
	{
		if (_INSTANCE == null) {
			_INSTANCE = new ToLUWSequenceRule();
		}
		return _INSTANCE;
	}
	
	private ToLUWSequenceRule ()
	{
		
	}
	
	@Override
	public void setContainedType(Sequence seqObj)
	{
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getSharedInstance();
		FixedPrecisionDataTypeImpl trgtDatatype = (FixedPrecisionDataTypeImpl)trgtFactory.createDataTypeModel("DECIMAL");
		// If the factory returns no type for "DECIMAL", the sequence keeps its current contained
		// type.
		if (trgtDatatype != null){
			trgtDatatype.setName("DECIMAL");
			trgtDatatype.setPrecision(27);
			seqObj.setContainedType(trgtDatatype);
		}
	}
	
	public static SequenceInterModelRule getInstance() {
		return getSharedInstance();
	}
}
