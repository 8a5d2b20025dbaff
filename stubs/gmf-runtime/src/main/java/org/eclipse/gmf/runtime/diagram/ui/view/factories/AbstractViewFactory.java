// Stand-in for org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractViewFactory of the graphical
// modelling runtime (not served): makes a notation view: the view object (createViewObject), its styles
// (createStyles), its type (the semantic hint) and element (the semantic element, left unset where it is
// the container's, which the view then shows too), put in its container (kept or transient, at an index);
// then decorateView, which by default sets it up from the preferences (initializeFromPreferences).
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.view.factories.ViewFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

public abstract class AbstractViewFactory implements ViewFactory {

	private PreferencesHint preferencesHint = PreferencesHint.USE_DEFAULTS;

	public View createView(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		setPreferencesHint(preferencesHint);
		View view = createViewObject();
		view.getStyles().addAll(createStyles(view));
		if (semanticHint != null) {
			view.setType(semanticHint);
		}
		EObject element = semanticAdapter == null ? null : (EObject) semanticAdapter.getAdapter(EObject.class);
		if (element != null && (containerView == null || containerView.getElement() != element)) {
			view.setElement(element);
		}
		if (containerView != null) {
			insert(containerView, view, index, persisted);
		}
		decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		return view;
	}

	private static void insert(View containerView, View view, int index, boolean persisted) {
		if (view instanceof Edge) {
			Diagram diagram = containerView instanceof Diagram ? (Diagram) containerView : containerView.getDiagram();
			if (index >= 0 && persisted) {
				diagram.insertEdgeAt((Edge) view, index);
			} else {
				diagram.insertEdge((Edge) view, persisted);
			}
		} else if (index >= 0 && persisted) {
			containerView.insertChildAt(view, index);
		} else {
			containerView.insertChild(view, persisted);
		}
	}

	/** The new view object (node, edge ...). */
	protected abstract View createViewObject();

	/** The styles of a new view; none by default. */
	protected List createStyles(View view) {
		return new ArrayList();
	}

	/** Sets up the new view (in its container); by default from the preferences. */
	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		initializeFromPreferences(view);
	}

	/** Sets the view's styles from the diagram's preferences; nothing by default. */
	protected void initializeFromPreferences(View view) {
	}

	protected ViewService getViewService() {
		return ViewService.getInstance();
	}

	protected PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}

	protected void setPreferencesHint(PreferencesHint preferencesHint) {
		this.preferencesHint = preferencesHint == null ? PreferencesHint.USE_DEFAULTS : preferencesHint;
	}
}
