// Stand-in for org.eclipse.wst.common.project.facet.core.runtime.IRuntime (web tools faceted project framework).
package org.eclipse.wst.common.project.facet.core.runtime;

/** A runtime projects are targeted at, named. */
public interface IRuntime {

	String getName();
}
