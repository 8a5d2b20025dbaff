// Stand-in for ilog.views.eclipse.graphlayout.gmf.properties.sections.GMFDefaultPropertyFilter of the graph layout
// library (another product, not served): which settings of a layout a layout property section hides: those it
// cannot both read and write.
package ilog.views.eclipse.graphlayout.gmf.properties.sections;

import ilog.views.eclipse.graphlayout.properties.sections.AbstractLayoutPropertySection;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import java.beans.PropertyDescriptor;

public class GMFDefaultPropertyFilter {

	public GMFDefaultPropertyFilter(AbstractLayoutPropertySection section) {
	}

	protected boolean isHiddenProperty(ILayoutSource layoutSource, Object layout, PropertyDescriptor propertyDescriptor) {
		return propertyDescriptor.getReadMethod() == null || propertyDescriptor.getWriteMethod() == null;
	}
}
