// Stand-in for ilog.views.eclipse.graphlayout.gmf.edit.editpolicies.DefaultGMFLayoutPropertyEditPolicy of the graph
// layout library (another product, not served): the policy that would change single layout settings of a
// diagram; the settings here change through the layout requests of DefaultGMFLayoutEditPolicy, so it answers
// no request of its own.
package ilog.views.eclipse.graphlayout.gmf.edit.editpolicies;

import org.eclipse.gef.editpolicies.AbstractEditPolicy;

public class DefaultGMFLayoutPropertyEditPolicy extends AbstractEditPolicy {
}
