// Stand-in for ilog.views.eclipse.graphlayout.gmf.properties.sections.GMFDefaultPropertyFilter of the graph layout
// library (another product, not served): which settings of a layout a layout property section hides: those it
// cannot both read and write.
package ilog.views.eclipse.graphlayout.gmf.properties.sections;

import ilog.views.eclipse.graphlayout.properties.sections.AbstractLayoutPropertySection;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import java.beans.PropertyDescriptor;

public class GMFDefaultPropertyFilter {

	private final AbstractLayoutPropertySection section;

	public GMFDefaultPropertyFilter(AbstractLayoutPropertySection section) {
		this.section = section;
	}

	public AbstractLayoutPropertySection getSection() {
		return section;
	}

	public boolean isHidden(ILayoutSource layoutSource, Object layout, PropertyDescriptor propertyDescriptor) {
		return isHiddenProperty(layoutSource, layout, propertyDescriptor);
	}

	protected boolean isHiddenProperty(ILayoutSource layoutSource, Object layout, PropertyDescriptor propertyDescriptor) {
		return propertyDescriptor.getReadMethod() == null || propertyDescriptor.getWriteMethod() == null;
	}
}
