/*
 * Builds a target Sequence from intermediate SequenceProperties. createModel asks the target
 * factory for an empty Sequence and adds it to the transform context result. updateModel casts the
 * rule's target model to Sequence, sets the context's target schema on it, then walks the
 * intermediate keys. Only the IDENTITY key copies data, through setIdentity, into a new
 * IdentitySpecifier; CONTAINEDTYPE changes nothing. One shared instance is handed out by
 * getInstance.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.IdentityProperties;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.datatools.om.transformation.intermodel.SequenceProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

/**
 * SequenceInterModelRule
 * Generates a target Sequence object using the Intermediate Model as input.
 */
public class SequenceInterModelRule extends AbstractObjectInterModelRule {

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static SequenceInterModelRule _INSTANCE = null;
	
	public static SequenceInterModelRule getInstance(){
		if ( _INSTANCE == null ){
			_INSTANCE = new SequenceInterModelRule();
		}
		return _INSTANCE;
	}
	
	protected SequenceInterModelRule(){
		super();
	}
	
	protected Object createModel(ITransformContext context) throws Exception {
		// Create a new instance of the model object.
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		Sequence sequence = (Sequence) trgtFactory.createSequenceModel();
		// Add this object to the transformation context result.
		TransformUtil.addToResult(context, sequence);
		return sequence;
	}

	protected void updateModel(ITransformContext context) {
		Object result = getTargetModel();
		Sequence seqObj = (Sequence) result;
		SequenceProperties interModel = (SequenceProperties) getIntermediateModel();
	    Schema targetSchema = (Schema) TransformUtil.getTargetSchema(context);

	    // The schema is set before any keys are read, so it is set even when the key set is empty.
	    setSchema(targetSchema, (Sequence)seqObj);
		Set<Object> keys = interModel.getKeys();
	    Iterator iterator = keys.iterator();
	    while (iterator.hasNext()) {
	    	Object objectKeys = iterator.next();
	    	SQLObjectKeys key = (SQLObjectKeys)objectKeys;
	    	Object objValue = interModel.get(key);
	    	// Keys other than IDENTITY and CONTAINEDTYPE fall through the switch and are ignored.
	    	switch(key) {
	  		case IDENTITY:
	  			setIdentity(objValue, (Sequence)seqObj);
	  			break;
	  		case CONTAINEDTYPE:
	  			setContainedType((Sequence)seqObj);
	  			break;
	    	}
	    }
	}
  public void setSchema( Schema value, Sequence seqObj){
    seqObj.setSchema(value);
  }
  /**
   * Each bound is cast to BigInteger, so a value of another type throws ClassCastException; a null
   * objValue throws NullPointerException at the first getter call.
   */
  public void setIdentity (Object objValue, Sequence seqObj) {
    IdentitySpecifier oraIdentity;
    IdentityProperties objectValue = (IdentityProperties)objValue;
	AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
    oraIdentity = (IdentitySpecifier) trgtFactory.createSequenceIdentityModel();
    oraIdentity.setMaximum((BigInteger)objectValue.getMaximum());
    oraIdentity.setMinimum((BigInteger)objectValue.getMinimum());
    oraIdentity.setIncrement((BigInteger)objectValue.getIncrement());
    oraIdentity.setStartValue((BigInteger)objectValue.getStartValue());
    oraIdentity.setCycleOption(objectValue.getCycleOption());
    // Replaces whatever identity the sequence held before.
    seqObj.setIdentity(oraIdentity);
  }
  /**
   * A CONTAINEDTYPE key leaves the sequence unchanged.
   */
  public void setContainedType (Sequence seqObj) {
  	// Nothing is set for the contained type.
  }

}
