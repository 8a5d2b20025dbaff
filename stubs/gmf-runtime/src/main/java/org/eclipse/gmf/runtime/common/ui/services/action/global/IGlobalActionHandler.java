// Stand-in for org.eclipse.gmf.runtime.common.ui.services.action.global.IGlobalActionHandler of the graphical
// modelling runtime (not served): the handler of global actions that a provider gives for a context.
package org.eclipse.gmf.runtime.common.ui.services.action.global;

public interface IGlobalActionHandler {
}
