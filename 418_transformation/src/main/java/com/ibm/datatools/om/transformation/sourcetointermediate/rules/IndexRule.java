/*
 * Builds an intermediate index record for a source index and appends it to the owning table
 * record's index list. createModel gets an empty IndexProperties from the source factory, and
 * updateModel links it and copies uniqueness, fill factor and the system-generated flag through
 * protected hooks that subclasses override.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.IndexProperties;
import com.ibm.datatools.om.transformation.intermodel.TableProperties;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;

public class IndexRule extends AbstractSQLObjectRule {

	private static IndexRule _INSTANCE = null;

	/**
	 * Lazily creates one shared instance; each subclass keeps its own static field and static
	 * getInstance, so each class name yields its own singleton.
	 */
	public static IndexRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new IndexRule();
		}
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractSourceFactory srcFactory = AbstractSourceFactory
				.getInstance_2();
		IndexProperties properties = srcFactory.createIndexModel();
		return properties;
	}

	@Override
	protected void updateModel(ITransformContext context) {
		IndexProperties trgtModel = (IndexProperties) getProperties();
		// The target container must be a TableProperties; the record is appended before any source
		// value is read.
		Object trgtContainerObj = context.getTargetContainer();
		@SuppressWarnings("unchecked")
		List<IndexProperties> indices = ((TableProperties) trgtContainerObj)
				.getIndex();
		indices.add(trgtModel);
		Index srcModel = (Index) context.getSource();
		setUniqueIndex(srcModel.isUnique(), trgtModel);
		setPCTFree(srcModel.getFillFactor());
		setSystemGenerated(srcModel.isSystemGenerated(), trgtModel);
	}

	protected void setUniqueIndex(boolean unique, IndexProperties model) {
		model.setUniqueIndex(unique);
	}

	/**
	 * Does nothing here, so a plain IndexRule stores no fill factor; subclasses write the value
	 * into getProperties() instead of a passed model.
	 */
	protected void setPCTFree(int value) {

	}

	protected void setSystemGenerated(boolean value, IndexProperties model) {
		model.setSystemGenerated(value);
	}

}
