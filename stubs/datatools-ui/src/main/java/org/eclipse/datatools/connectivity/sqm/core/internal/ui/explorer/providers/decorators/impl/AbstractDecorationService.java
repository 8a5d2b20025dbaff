// Stands in for the data tools AbstractDecorationService (connectivity.sqm.core.ui): the base of the
// explorer's lightweight decorators; a refresh tells the viewers to redraw an element's decoration.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl;

import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;

public abstract class AbstractDecorationService extends LabelProvider implements ILightweightLabelDecorator {
	public void refreshDecoration(Object element) {
		fireLabelProviderChanged(new LabelProviderChangedEvent(this, element));
	}
}
