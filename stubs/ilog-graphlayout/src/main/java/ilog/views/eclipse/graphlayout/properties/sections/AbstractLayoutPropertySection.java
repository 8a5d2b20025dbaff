// Stand-in for ilog.views.eclipse.graphlayout.properties.sections.AbstractLayoutPropertySection of the graph layout
// library (another product, not served): the base of the property sections of a diagram's layout settings: the
// layout source of the selected diagram edit part, and the settings of a layout that the library's property
// filter (a contribution of its extension point, else GMFDefaultPropertyFilter) leaves shown.
package ilog.views.eclipse.graphlayout.properties.sections;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.gmf.properties.sections.GMFDefaultPropertyFilter;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;

public abstract class AbstractLayoutPropertySection extends AbstractPropertySection {

	private IGrapherEditPart editPart;

	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		editPart = null;
		if (selection instanceof IStructuredSelection
				&& ((IStructuredSelection) selection).getFirstElement() instanceof IGrapherEditPart) {
			editPart = (IGrapherEditPart) ((IStructuredSelection) selection).getFirstElement();
		}
	}

	public IGrapherEditPart getEditPart() {
		return editPart;
	}

	public ILayoutSource getLayoutSource() {
		return editPart == null ? null : editPart.getLayoutSource();
	}

	/** The settings of the layout the section shows. */
	public List<PropertyDescriptor> getShownProperties(Object layout) {
		List<PropertyDescriptor> shown = new ArrayList<PropertyDescriptor>();
		if (layout == null) {
			return shown;
		}
		GMFDefaultPropertyFilter filter = createPropertyFilter();
		try {
			for (PropertyDescriptor property : Introspector.getBeanInfo(layout.getClass()).getPropertyDescriptors()) {
				if (!filter.isHidden(getLayoutSource(), layout, property)) {
					shown.add(property);
				}
			}
		} catch (IntrospectionException e) {
			// none shown
		}
		return shown;
	}

	private GMFDefaultPropertyFilter createPropertyFilter() {
		IConfigurationElement element = GraphLayoutPlugin.getDefault().getContributionElement("propertyFilter"); //$NON-NLS-1$
		if (element != null) {
			try {
				Class<?> filterClass = org.eclipse.core.runtime.Platform.getBundle(element.getContributor().getName())
						.loadClass(element.getAttribute("class")); //$NON-NLS-1$
				return (GMFDefaultPropertyFilter) filterClass.getConstructor(AbstractLayoutPropertySection.class).newInstance(this);
			} catch (ReflectiveOperationException | RuntimeException e) {
				// the library's own filter
			}
		}
		return new GMFDefaultPropertyFilter(this);
	}

	/** Whether the group of settings is hidden by the library's group filter (a contribution of its extension point). */
	public boolean isGroupHidden(Object layout, String groupName) {
		IConfigurationElement element = GraphLayoutPlugin.getDefault().getContributionElement("groupFilter"); //$NON-NLS-1$
		if (element == null || editPart == null) {
			return false;
		}
		try {
			IGroupFilter filter = (IGroupFilter) element.createExecutableExtension("class"); //$NON-NLS-1$
			return filter.hide(java.util.Collections.singleton(editPart), layout, groupName);
		} catch (CoreException e) {
			return false;
		}
	}
}
