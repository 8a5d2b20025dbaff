package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import org.eclipse.datatools.modelbase.sql.constraints.Index;

/**
 * This transform maps the output of Index rules to target objects
 *
 */
public class IndexTransform extends Transform {

	/** The one and only instance of this class */
	private static IndexTransform INSTANCE;

	/**
	 * Constructor
	 */
	private IndexTransform() {

	}

	/**
	 * Singleton access method
	 *
	 * @return singleton instance
	 */
	public static Transform getInstance() {

		// Lazy singleton; if the cleaner resets it, IndexMemberTransform is rebuilt separately.
		if (INSTANCE == null) {
			INSTANCE = new IndexTransform();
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
	 * If the context object is of index type, only then this transform can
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
		// Restricts this transform to Index sources.
		boolean isCanAccept = contextObject instanceof Index;
		return isCanAccept;
	}

	/**
	 * initialize the list of rules and content extractors
	 */
	private void initialize() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();

		AbstractRule indexRule = srcFactory.getIndexRule();
		// The index rule is added before the member extractor, so the index model exists before
		// its members are processed.
		add(indexRule);

		AbstractContentExtractor extractor = srcFactory
				.getIndexMemberExtractor();
		// Building the child transform here creates and registers IndexMemberTransform the first
		// time it is used.
		Transform indexMemberTransform = IndexMemberTransform.getInstance();
		extractor.setTransform(indexMemberTransform);
		add(extractor);
	}
}
