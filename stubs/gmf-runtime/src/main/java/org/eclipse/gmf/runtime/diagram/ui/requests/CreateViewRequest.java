// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest of the graphical modelling
// runtime (not served): a GEF create request for notation views, one descriptor each (element, kind of
// view, semantic hint, index, persisted, preferences hint); a descriptor adapts to its view once made.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public class CreateViewRequest extends CreateRequest {

	public static class ViewDescriptor implements IAdaptable {

		private final IAdaptable elementAdapter;

		private final Class viewKind;

		private final String semanticHint;

		private final int index;

		private final boolean persisted;

		private final PreferencesHint preferencesHint;

		private View view;

		public ViewDescriptor(IAdaptable elementAdapter, Class viewKind, String semanticHint, int index,
				boolean persisted, PreferencesHint preferencesHint) {
			this.elementAdapter = elementAdapter;
			this.viewKind = viewKind;
			this.semanticHint = semanticHint;
			this.index = index;
			this.persisted = persisted;
			this.preferencesHint = preferencesHint;
		}

		public ViewDescriptor(IAdaptable elementAdapter, Class viewKind, String semanticHint,
				PreferencesHint preferencesHint) {
			this(elementAdapter, viewKind, semanticHint, -1, true, preferencesHint);
		}

		public ViewDescriptor(IAdaptable elementAdapter, PreferencesHint preferencesHint) {
			this(elementAdapter, Node.class, null, -1, true, preferencesHint);
		}

		public IAdaptable getElementAdapter() {
			return elementAdapter;
		}

		public Class getViewKind() {
			return viewKind;
		}

		public String getSemanticHint() {
			return semanticHint;
		}

		public int getIndex() {
			return index;
		}

		public boolean isPersisted() {
			return persisted;
		}

		public PreferencesHint getPreferencesHint() {
			return preferencesHint;
		}

		/** Records the view made for this descriptor. */
		public void setView(View view) {
			this.view = view;
		}

		public Object getAdapter(Class adapter) {
			if (view != null && adapter.isInstance(view)) {
				return view;
			}
			if (adapter.isInstance(this)) {
				return this;
			}
			return elementAdapter == null ? null : elementAdapter.getAdapter(adapter);
		}
	}

	private final List viewDescriptors;

	public CreateViewRequest(ViewDescriptor viewDescriptor) {
		this(Collections.singletonList(viewDescriptor));
	}

	/** A request for one node view of the element. */
	public CreateViewRequest(EObject element, PreferencesHint preferencesHint) {
		this(new ViewDescriptor(new EObjectAdapter(element), preferencesHint));
	}

	public CreateViewRequest(List viewDescriptors) {
		setType(RequestConstants.REQ_CREATE);
		this.viewDescriptors = new ArrayList(viewDescriptors);
	}

	public List getViewDescriptors() {
		return viewDescriptors;
	}

	/** The descriptors, which adapt to the views once made. */
	public Object getNewObject() {
		return viewDescriptors;
	}

	public Object getNewObjectType() {
		return List.class;
	}
}
