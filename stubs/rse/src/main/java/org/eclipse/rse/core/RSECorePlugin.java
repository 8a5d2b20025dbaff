// Stand-in for org.eclipse.rse.core.RSECorePlugin of the remote system explorer (no registry serves it).
package org.eclipse.rse.core;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** The explorer's core: ready at once, and its registry of system kinds. */
public class RSECorePlugin {

	private static final IRSECoreRegistry CORE_REGISTRY = new IRSECoreRegistry() {
		public IRSESystemType getSystemTypeById(final String id) {
			return new IRSESystemType() {
				public String getId() {
					return id;
				}
			};
		}
	};

	/** The stand-in needs no start-up: it is ready. */
	public static IStatus waitForInitCompletion() throws InterruptedException {
		return Status.OK_STATUS;
	}

	public static IRSECoreRegistry getTheCoreRegistry() {
		return CORE_REGISTRY;
	}
}
