/*
 * Singleton transform for columns. It runs the factory's column rule, then a datatype extractor
 * whose extracted items are handed to DataTypeTransform. The instance is built and initialized
 * once, and it registers a cleaner with CleanupManager.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.Transform;

/**
 *
* This transform maps the output of column content type extractor to target
* object
 *
 */
public class ColumnTransform extends Transform {

	/**
	 * The cleaner sets this back to null, so the next getInstance builds and initializes a new
	 * transform.
	 */
	private static ColumnTransform INSTANCE;

	private ColumnTransform() {
	}

	/**
	 * Returns the single instance of this transform.
	 *
	 * @return the single transform instance
	 */
	public static Transform getInstance() {

		if (INSTANCE == null) {
			INSTANCE = new ColumnTransform();
			// Rules and extractors are added once, when the instance is first created.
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
	 * initialize the transform
	 *
	 */
	public void initialize() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();

		AbstractRule columnRule = srcFactory.getColumnRule();
		add(columnRule);

		AbstractContentExtractor tblDataTypeExtractor = srcFactory
				.getDatatypeExtractor();
		Transform dataTypeTransform = DataTypeTransform.getInstance();
		// The extractor's output is processed by the shared DataTypeTransform instance.
		tblDataTypeExtractor.setTransform(dataTypeTransform);
		add(tblDataTypeExtractor);

	}

}
