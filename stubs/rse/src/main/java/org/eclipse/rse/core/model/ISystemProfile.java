// Stand-in for org.eclipse.rse.core.model.ISystemProfile of the remote system explorer (no registry serves it).
package org.eclipse.rse.core.model;

/** A named group of hosts. */
public interface ISystemProfile {

	String getName();
}
