package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;

/**
 * This transform maps the output of Index Member rules to target objects
 *
 */
public class IndexMemberTransform extends Transform {

	/** The one and only instance of this class */
	private static IndexMemberTransform INSTANCE;

	/**
	 * Constructor
	 */
	private IndexMemberTransform() {

	}

	/**
	 * Singleton access method
	 *
	 * @return singleton instance
	 */
	public static Transform getInstance() {

		// Lazy singleton reset by CleanupManager; the reset does not touch the parent
		// IndexTransform, which keeps its reference to the old instance.
		if (INSTANCE == null) {
			INSTANCE = new IndexMemberTransform();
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
	 * If the context object is of IndexMember type, only then this transform
	 * can accept/execute
	 *
	 * @param context
	 *            Context for accessing the source, target and user properties
	 *
	 * @return <code>true</code> if this transform can process the source
	 */
	@Override
	public boolean canAccept(ITransformContext context) {
		Object contextObject = context.getSource();
		// Only index members pass; IndexTransform routes them here through its extractor.
		boolean isCanAccept = contextObject instanceof IndexMember;
		return isCanAccept;
	}

	/**
	 * initialize the list of rules and content extractors
	 */
	public void initialize() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();

		// The only rule, so members get no further child processing.
		AbstractRule indexMemberRule = srcFactory.getIndexMemberRule();
		add(indexMemberRule);
	}
}
