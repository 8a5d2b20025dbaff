package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import org.eclipse.datatools.modelbase.sql.routines.Source;

/**
 * This transform maps the output of the package body rule to target objects
 *
 */
public class PackageBodyTransform extends Transform {

	/** The one and only instance of this class */
	private static PackageBodyTransform INSTANCE;

	/**
	 * Constructor
	 */
	private PackageBodyTransform() {

	}

	/**
	 * Singleton access method
	 *
	 * @return singleton instance
	 */
	public static Transform getInstance() {

		// Lazy singleton, cleared by the registered cleaner.
		if (INSTANCE == null) {
			INSTANCE = new PackageBodyTransform();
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
	 * If the context object is of source type, only then this transform can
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
		// This accepts every Source, just like RoutineSourceTransform; which source is actually
		// used as a package body is decided by the rule itself.
		boolean isCanAccept = contextObject instanceof Source;
		return isCanAccept;
	}

	/**
	 * initialize the list of rules and content extractors
	 */
	public void initialize() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();

		// The package body rule is the only rule in this transform.
		AbstractRule pkgBodyRule = srcFactory.getPackageBodyRule();
		add(pkgBodyRule);

	}
}
