// Stand-in for org.eclipse.gmf.runtime.emf.core.edit.MRunnable of the graphical modelling runtime (not
// served): work run against a model by an MEditingDomain; run() returns its result. Work that fails abandons
// itself; the stand-in's domains run it with no transaction, so there is nothing to roll back.
package org.eclipse.gmf.runtime.emf.core.edit;

public abstract class MRunnable {

	public abstract Object run();

	public void abandon() {
	}
}
