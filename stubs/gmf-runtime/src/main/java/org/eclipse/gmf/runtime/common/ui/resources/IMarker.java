// Stand-in for org.eclipse.gmf.runtime.common.ui.resources.IMarker of the graphical modelling runtime (not served):
// the base of the marker types of model problems.
package org.eclipse.gmf.runtime.common.ui.resources;

public interface IMarker {
}
