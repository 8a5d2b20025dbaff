// Stand-in for org.eclipse.wst.server.core.IRuntimeType (web tools server framework): a kind of server runtime, by id.
package org.eclipse.wst.server.core;

public interface IRuntimeType {

	String getId();
}
