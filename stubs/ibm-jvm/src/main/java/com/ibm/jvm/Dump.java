// Stand-in for com.ibm.jvm.Dump of the product maker's Java VM (not served): the heap dump that the
// query tuning performance tracer asks for. Hands on to the running VM's HotSpot diagnostic bean,
// which writes the heap of live objects to heapdump.<time>.hprof in the working directory.
package com.ibm.jvm;

import java.io.File;
import java.lang.management.ManagementFactory;

import javax.management.ObjectName;

public class Dump {

	public static void HeapDump() {
		File file = new File(System.getProperty("user.dir"), "heapdump." + System.currentTimeMillis() + ".hprof");
		try {
			ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName("com.sun.management:type=HotSpotDiagnostic"),
					"dumpHeap", new Object[] { file.getPath(), Boolean.TRUE },
					new String[] { String.class.getName(), boolean.class.getName() });
		} catch (Exception e) {
			throw new IllegalStateException("heap dump to " + file + " failed", e);
		}
	}
}
