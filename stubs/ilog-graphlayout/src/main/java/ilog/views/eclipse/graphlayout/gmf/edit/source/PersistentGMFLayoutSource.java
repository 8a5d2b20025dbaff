// Stand-in for ilog.views.eclipse.graphlayout.gmf.edit.source.PersistentGMFLayoutSource of the graph layout
// library (another product, not served): the layouts of a diagram edit part as its view's layout style keeps
// them: made (or, where the layout's class stays, set again) from the style's configurations when initialized
// and whenever the diagram's styles or the style change (the edit part hears them for it); none without a style.
package ilog.views.eclipse.graphlayout.gmf.edit.source;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.source.GMFLayoutSource;
import ilog.views.eclipse.graphlayout.persistence.DefaultLayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;

import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.notation.View;

public class PersistentGMFLayoutSource extends GMFLayoutSource implements NotificationListener {

	public PersistentGMFLayoutSource(IGrapherEditPart editPart) {
		super(editPart);
	}

	/** The layout style of the diagram's view, or null. */
	public LayoutStyle getLayoutStyle() {
		View view = getView();
		return view == null ? null : (LayoutStyle) view.getStyle(LayoutNotationPackage.eINSTANCE.getLayoutStyle());
	}

	public void initialize() {
		LayoutStyle style = getLayoutStyle();
		ILayoutPersistentConfigurationProvider provider = GraphLayoutPlugin.getDefault().getPersistentConfigurationProvider(null);
		setGraphLayout((IlvGraphLayout) layout(getGraphLayout(), style == null ? null
				: provider.deserialize(style.getGraphLayoutConfiguration()), IlvGraphLayout.class));
		setLinkLayout((IlvGraphLayout) layout(getLinkLayout(), style == null ? null
				: provider.deserialize(style.getLinkLayoutConfiguration()), IlvGraphLayout.class));
		setLabelLayout((IlvLabelLayout) layout(getLabelLayout(), style == null ? null
				: provider.deserialize(style.getLabelLayoutConfiguration()), IlvLabelLayout.class));
	}

	private static Object layout(Object current, Map<String, Object> configuration, Class<?> kind) {
		if (configuration == null || !(configuration.get("layout") instanceof String)) { //$NON-NLS-1$
			return null;
		}
		if (current != null && current.getClass().getName().equals(configuration.get("layout"))) { //$NON-NLS-1$
			GraphLayoutPlugin.getDefault().getDefaultValueProvider().applyDefaults(current);
			DefaultLayoutPersistentConfigurationProvider.configure(current, configuration);
			return current;
		}
		Object layout = DefaultLayoutPersistentConfigurationProvider.createLayout(configuration);
		return kind.isInstance(layout) ? layout : null;
	}

	public void notifyChanged(Notification notification) {
		initialize();
	}

	public void dispose() {
		setGraphLayout(null);
		setLinkLayout(null);
		setLabelLayout(null);
	}
}
