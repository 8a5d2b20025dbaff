// Stand-in for ilog.views.eclipse.graphlayout.properties.sections.IGroupFilter of the graph layout library (another
// product, not served): hides groups of a layout's settings (by group name) in the layout property section.
package ilog.views.eclipse.graphlayout.properties.sections;

import java.util.Set;

import org.eclipse.gef.GraphicalEditPart;

public interface IGroupFilter {

	boolean hide(Set<? extends GraphicalEditPart> editParts, Object layout, String groupName);
}
