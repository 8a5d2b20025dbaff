// Stand-in for ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle of the graph layout library (another
// product, not served): the notation style of a diagram that keeps its graph, link and label layout
// configurations (in the persistent form of the configuration provider).
package ilog.views.eclipse.graphlayout.gmf.edit.notation;

import org.eclipse.gmf.runtime.notation.Style;

public interface LayoutStyle extends Style {

	String getGraphLayoutConfiguration();

	void setGraphLayoutConfiguration(String value);

	String getLinkLayoutConfiguration();

	void setLinkLayoutConfiguration(String value);

	String getLabelLayoutConfiguration();

	void setLabelLayoutConfiguration(String value);
}
