// Stand-in for org.eclipse.wst.server.core.IServerType (web tools server framework): a kind of server, by id.
package org.eclipse.wst.server.core;

public interface IServerType {

	String getId();
}
