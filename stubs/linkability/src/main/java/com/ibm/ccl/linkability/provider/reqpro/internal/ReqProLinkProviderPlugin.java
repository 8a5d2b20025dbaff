// Stands in for the linkability framework's ReqProLinkProviderPlugin (com.ibm.ccl.linkability.provider.reqpro.
// internal): its debug option (on when the platform's debug option of the plug-in is true), which traces caught
// exceptions to the error stream.
package com.ibm.ccl.linkability.provider.reqpro.internal;

import org.eclipse.core.runtime.Platform;

public class ReqProLinkProviderPlugin {
	public static final String PLUGIN_ID = "com.ibm.ccl.linkability.provider.reqpro"; //$NON-NLS-1$

	public static final DebugOption OPTION_DEBUG = new DebugOption(PLUGIN_ID + "/debug"); //$NON-NLS-1$

	public static class DebugOption {
		private final String name;

		DebugOption(String name) {
			this.name = name;
		}

		public boolean isEnabled() {
			return Platform.isRunning() && "true".equalsIgnoreCase(Platform.getDebugOption(name)); //$NON-NLS-1$
		}

		public void catching(Class clazz, String method, Throwable throwable) {
			System.err.println(name + ": " + clazz.getName() + "." + method + " caught " + throwable); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
}
