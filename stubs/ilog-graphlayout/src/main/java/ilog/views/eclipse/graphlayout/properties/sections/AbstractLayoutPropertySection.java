// Stand-in for ilog.views.eclipse.graphlayout.properties.sections.AbstractLayoutPropertySection of the graph layout
// library (another product, not served): the base of the property sections of a diagram's layout settings, the
// section a layout property filter is made for. No section of this stand-in shows a layout's settings, so the
// property and group filters contributed to the library are read by none.
package ilog.views.eclipse.graphlayout.properties.sections;

import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;

public abstract class AbstractLayoutPropertySection extends AbstractPropertySection {
}
