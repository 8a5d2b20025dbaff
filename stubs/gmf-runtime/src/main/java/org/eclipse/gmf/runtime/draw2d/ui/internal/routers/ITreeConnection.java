// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ITreeConnection of the graphical
// modelling runtime (not served): a connection routed as a branch of a tree (connections to one target
// meeting on a trunk), vertical or horizontal; connections of one target with the same hint share a tree.
package org.eclipse.gmf.runtime.draw2d.ui.internal.routers;

import org.eclipse.draw2d.Connection;

public interface ITreeConnection extends Connection {

	/** The direction of a tree's trunk. */
	final class Orientation {
		public static final Orientation VERTICAL = new Orientation("vertical"); //$NON-NLS-1$

		public static final Orientation HORIZONTAL = new Orientation("horizontal"); //$NON-NLS-1$

		public static final Orientation NONE = new Orientation("none"); //$NON-NLS-1$

		private final String name;

		private Orientation(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	Orientation getOrientation();

	void setOrientation(Orientation orientation);

	/** What groups this connection with others of its target into one tree; null for one tree a target. */
	String getHint();
}
