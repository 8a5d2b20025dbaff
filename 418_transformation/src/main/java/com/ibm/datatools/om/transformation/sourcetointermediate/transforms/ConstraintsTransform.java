package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;

/**
 * This transform maps the output of table & constraint rules to target objects
 *
 */
public class ConstraintsTransform extends Transform {

	/** The one and only instance of this class */
	private static ConstraintsTransform INSTANCE;

	/**
	 * Constructor
	 */
	private ConstraintsTransform() {

	}

	/**
	 * Singleton access method
	 *
	 * @return singleton instance
	 */
	public static Transform getInstance() {

		// Lazy, unsynchronized singleton; CleanupManager resets it through the registered cleaner.
		if (INSTANCE == null) {
			INSTANCE = new ConstraintsTransform();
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
	 * If the context object is of table constraint type, only then this
	 * transform can accept/execute
	 *
	 * @param context
	 *            Context for accessing the source, target and user properties
	 *
	 * @return <code>true</code> if this transform can process the source
	 */
	@Override
	public boolean canAccept(ITransformContext context) {
		Object contextObject = context.getSource();
		// Only table constraints pass, so this transform ignores every other object.
		boolean isCanAccept = contextObject instanceof TableConstraint;
		return isCanAccept;
	}

	/**
	 * initialize the list of rules and content extractors
	 */
	public void initialize() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		AbstractContentExtractor tableExtractor = srcFactory
				.getRefTableExtractor();
		// The referenced table is run through TableTransform, so a constraint can bring its
		// referenced table into the result.
		Transform tableTransform = TableTransform.getInstance();
		tableExtractor.setTransform(tableTransform);
		// The extractor is added before the constraint rule, so referenced tables are handled
		// before the constraint itself.
		add(tableExtractor);

		AbstractRule rule = srcFactory.getConstraintsRule();
		add(rule);

	}
}
