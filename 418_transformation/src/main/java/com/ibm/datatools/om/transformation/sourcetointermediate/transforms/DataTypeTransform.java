package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;

/**
 * 
 * This transform maps the output of datatype extractor to the target for each
 * sub objects.
 *
 */
public class DataTypeTransform extends Transform {

	/** The one and only instance of this class */
	private static DataTypeTransform INSTANCE;

	/**
	 * Constructor
	 */
	protected DataTypeTransform() {
	}

	/**
	 * Singleton access method
	 *
	 * @return singleton instance
	 */
	public static Transform getInstance() {
		// Created lazily and reset to null by the cleaner so a later run starts fresh.
		if (INSTANCE == null) {
			INSTANCE = new DataTypeTransform();
			INSTANCE.initialize();
			ICleaner transformCleaner = new ICleaner() {
				@Override
				public void destroy() {
					INSTANCE = null;
				}
			};
			CleanupManager.getInstance().register(transformCleaner);
		}
		return INSTANCE;
	}

	/**
	 * If the context object is of data type type, only then this transform can
	 * accept/execute
	 *
	 * @param context
	 *            Context for accessing the source, target and user properties
	 *
	 * @return <code>true</code> if this transform can process the source
	 */
	@Override
	public boolean canAccept(ITransformContext context) {
		Object contextObject = context.getSource();
		// Any DataType subclass is accepted, with no further filtering here.
		boolean isCanAccept = contextObject instanceof DataType;
		return isCanAccept;
	}

	/**
	 * initialize the list of rules and content extractors
	 */
	private void initialize() {
		AbstractSourceFactory sourceFactory = AbstractSourceFactory
				.getInstance_2();
		// The factory supplies the rule, so the same transform serves every source database type.
		AbstractRule dataTypeRule = sourceFactory.getDataTypeRule();
		add(dataTypeRule);
	}
}
