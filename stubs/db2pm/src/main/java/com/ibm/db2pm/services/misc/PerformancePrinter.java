// Stand-in for com.ibm.db2pm.services.misc.PerformancePrinter of the product maker's performance monitor libraries:
// times the steps between a start and an end point and logs their duration (java.util.logging, level FINE) when its
// level is at most the level given by -Ddb2pm.performance.level (default 0: nothing logged).
package com.ibm.db2pm.services.misc;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PerformancePrinter {

	private final int level;
	private final Logger logger;
	private final Map<String, Long> starts = new HashMap<String, Long>();

	public PerformancePrinter(int level, Class<?> owner) {
		this.level = level;
		this.logger = Logger.getLogger(owner.getName());
	}

	private boolean active() {
		return this.level <= Integer.getInteger("db2pm.performance.level", 0).intValue();
	}

	public void setStartPoint(String step) {
		if (active()) {
			synchronized (this.starts) {
				this.starts.put(step, Long.valueOf(System.nanoTime()));
			}
		}
	}

	public void setEndPoint(String step) {
		if (active()) {
			Long start;
			synchronized (this.starts) {
				start = this.starts.remove(step);
			}
			if (start != null) {
				this.logger.log(Level.FINE, step + ": " + (System.nanoTime() - start.longValue()) / 1000000 + " ms"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
}
