// Stand-in for org.eclipse.rse.core.IRSECoreRegistry of the remote system explorer (no registry serves it).
package org.eclipse.rse.core;

/** The kinds of system known. */
public interface IRSECoreRegistry {

	/** The kind of system of the ID (any ID names one). */
	IRSESystemType getSystemTypeById(String id);
}
