// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.DiagramUIPlugin of the graphical modelling
// runtime (not served): the plug-in (the stand-in bundle's activator) whose log diagram code writes to.
package org.eclipse.gmf.runtime.diagram.ui.internal;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class DiagramUIPlugin extends AbstractUIPlugin {

	private static DiagramUIPlugin instance;

	public DiagramUIPlugin() {
		instance = this;
	}

	public static DiagramUIPlugin getInstance() {
		return instance;
	}
}
