// Stand-in for org.eclipse.gmf.runtime.diagram.core.services.view.CreateChildViewOperation of the graphical
// modelling runtime (not served): an operation that makes a view in a container view, at an index, kept
// in the model (persisted) or transient.
package org.eclipse.gmf.runtime.diagram.core.services.view;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.View;

public abstract class CreateChildViewOperation extends CreateViewOperation {

	private final View containerView;

	private final int index;

	private final boolean persisted;

	protected CreateChildViewOperation(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		super(semanticAdapter, semanticHint, preferencesHint);
		this.containerView = containerView;
		this.index = index;
		this.persisted = persisted;
	}

	public View getContainerView() {
		return containerView;
	}

	public int getIndex() {
		return index;
	}

	public boolean isPersisted() {
		return persisted;
	}
}
