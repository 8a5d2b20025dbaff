// Stand-in for org.eclipse.jst.j2ee.web.componentcore.util.WebArtifactEdit (web tools Java EE projects): the places
// in a web module.
package org.eclipse.jst.j2ee.web.componentcore.util;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class WebArtifactEdit {

	/** The library folder of a web module, under its root. */
	public static final IPath WEBLIB = new Path("WEB-INF/lib");

	private WebArtifactEdit() {
	}
}
