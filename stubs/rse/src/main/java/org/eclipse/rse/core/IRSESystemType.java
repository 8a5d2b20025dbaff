// Stand-in for org.eclipse.rse.core.IRSESystemType of the remote system explorer (no registry serves it).
package org.eclipse.rse.core;

/** A kind of system (local, SSH ...), by its ID. */
public interface IRSESystemType {

	String SYSTEMTYPE_LOCAL_ID = "org.eclipse.rse.systemtype.local"; //$NON-NLS-1$

	String getId();
}
