// Stand-in for org.eclipse.gmf.runtime.emf.core.edit.MRunnable of the graphical modelling runtime (not
// served): work run against a model by an MEditingDomain; run() returns its result; work that fails abandons itself
// (its changes are not to be kept).
package org.eclipse.gmf.runtime.emf.core.edit;

public abstract class MRunnable {

	private boolean abandoned;

	public abstract Object run();

	public void abandon() {
		abandoned = true;
	}

	public boolean isAbandoned() {
		return abandoned;
	}
}
