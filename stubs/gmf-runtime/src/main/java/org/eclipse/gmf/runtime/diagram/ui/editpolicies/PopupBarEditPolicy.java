// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy of the graphical
// modelling runtime (not served): the bar of element types that pops up over a shape; each descriptor (an
// element type and its icon) makes an element of its type in the host, through the command the host gives
// for a view-and-element create request. The descriptors are filled (fillPopupBarDescriptors: by default from the
// modelling assistant service) when the policy is activated.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantService;
import org.eclipse.swt.graphics.Image;

public class PopupBarEditPolicy extends AbstractEditPolicy {

	/** An element type the bar offers, with its icon. */
	public static class PopupBarDescriptor {

		private final IElementType elementType;

		private final Image icon;

		private final String tooltip;

		public PopupBarDescriptor(String tooltip, Image icon, IElementType elementType) {
			this.tooltip = tooltip;
			this.icon = icon;
			this.elementType = elementType;
		}

		public IElementType getElementType() {
			return elementType;
		}

		public Image getIcon() {
			return icon;
		}

		public String getToolTip() {
			return tooltip;
		}
	}

	private final List descriptors = new ArrayList();

	private boolean displayAtMouseHoverLocation;

	/** Whether the bar shows where the mouse hovers rather than beside the host's figure. */
	public void setIsDisplayAtMouseHoverLocation(boolean atMouseHoverLocation) {
		displayAtMouseHoverLocation = atMouseHoverLocation;
	}

	public boolean isDisplayAtMouseHoverLocation() {
		return displayAtMouseHoverLocation;
	}

	public void activate() {
		super.activate();
		descriptors.clear();
		fillPopupBarDescriptors();
	}

	/** Adds the element types the bar offers: by default those the modelling assistant providers give for the host. */
	protected void fillPopupBarDescriptors() {
		for (Object type : ModelingAssistantService.getInstance().getTypesForPopupBar((IAdaptable) getHost())) {
			if (type instanceof IElementType) {
				addPopupBarDescriptor((IElementType) type, null);
			}
		}
	}

	protected void addPopupBarDescriptor(IElementType elementType, Image image) {
		addPopupBarDescriptor(elementType, image, elementType.getDisplayName());
	}

	protected void addPopupBarDescriptor(IElementType elementType, Image image, String tooltip) {
		descriptors.add(new PopupBarDescriptor(tooltip, image, elementType));
	}

	public List getPopupBarDescriptors() {
		return descriptors;
	}

	/** The command making an element of the descriptor's type (and its view) in the host. */
	public Command getCreateCommand(PopupBarDescriptor descriptor) {
		return getHost().getCommand(new CreateViewAndElementRequest(descriptor.getElementType(),
				((IGraphicalEditPart) getHost()).getDiagramPreferencesHint()));
	}
}
