/*
 * ServerProfileUtil calls initialize on each registered frameworkProvider extension when
 * generating a server profile.
 */
package com.ibm.datatools.server.profile.framework.core.provider;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.core.runtime.IStatus;

public interface IFrameworkProvider {
	public IStatus initialize(IServerProfile profile);
}
