/*
 * Turns a source Sequence into a SequenceProperties intermediate object. createModel builds an
 * empty model through the source factory and pushes it into the transform result. updateModel
 * fills that model from the context source, copying the contained type and building a separate
 * IdentityProperties from the sequence's identity specifier. The rule is a lazily created
 * singleton shared by every caller of getInstance.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.IdentityProperties;
import com.ibm.datatools.om.transformation.intermodel.SequenceProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

/**
*
* This rule creates object for SequenceProperties
*
*/
public class SequenceRule extends AbstractSQLObjectRule {

	/** The one and only instance of this class */
	private static SequenceRule _INSTANCE = null;

	/**
	* Singleton access method
	*
	* @return singleton instance
	*/
	public static SequenceRule getInstance() {
		// The first call creates the shared instance; every later call returns that same object.
		if (_INSTANCE == null) {
			_INSTANCE = new SequenceRule();
		}
		return _INSTANCE;
	}

	/**
	* Constructor
	*/
	protected SequenceRule() {
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();

        // create sequence properties model
        SequenceProperties properties = srcFactory.createSequenceModel();

        // push the target in the finalResult list
        TransformUtil.addToResult(context, properties);

	    // This is the same object that was just added to the result list, so later updates to it
	    // show up in the result.
	    return properties;
	}

	@Override
	protected void updateModel(ITransformContext context) {

		// The model being filled is the one held by the rule, which this method casts to
		// SequenceProperties.
		SequenceProperties sequenceModel = (SequenceProperties) getProperties();

		Sequence srcSequenceObj = (Sequence) context.getSource();

		// The contained type is passed over as the source sequence returns it.
		sequenceModel.setContainedType(srcSequenceObj.getContainedType());

		IdentitySpecifier identitySpec = srcSequenceObj.getIdentity();
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
        // create identity properties model
        IdentityProperties identityProp = srcFactory.createIdentityModel();

        // Maximum, minimum, increment and start value are copied exactly as the source identity
        // specifier returns them, along with the cycle flag.
        identityProp.setMaximum(identitySpec.getMaximum());
        identityProp.setMinimum(identitySpec.getMinimum());
        identityProp.setIncrement(identitySpec.getIncrement());
        identityProp.setStartValue(identitySpec.getStartValue());
        identityProp.setCycleOption(identitySpec.isCycleOption());

        // The identity model is attached only after all of its fields are set.
        sequenceModel.setIdentity(identityProp);

	}
}
