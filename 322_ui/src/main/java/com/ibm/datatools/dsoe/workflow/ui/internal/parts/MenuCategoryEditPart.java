/*
 * Edit part showing a MenuCategory as a collapsible drawer on the palette. createFigure builds the
 * drawer, selects this part when the collapse toggle gains focus and copies the toggle's state
 * into the model's collapsed flag. refreshVisuals and the "PROPERTY_COLLAPSED_STATUS" event copy
 * that flag back into the drawer. register and unregister add and remove the drawer and a layout
 * listener on the palette animator, which requires the viewer to be a PaletteContainerViewer.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal.parts;

import com.ibm.datatools.dsoe.workflow.ui.internal.figures.Constants;
import org.eclipse.gef.internal.ui.palette.editparts.DrawerFigure;
import com.ibm.datatools.dsoe.workflow.ui.internal.figures.PaletteAnimator;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuCategory;

import java.beans.PropertyChangeEvent;

import org.eclipse.draw2d.ChangeEvent;
import org.eclipse.draw2d.ChangeListener;
import org.eclipse.draw2d.FocusEvent;
import org.eclipse.draw2d.FocusListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleControlEvent;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.graphics.Color;

public class MenuCategoryEditPart extends AbstractMenuEntryPart {

	public MenuCategoryEditPart(MenuCategory model) {
		super(model);
	}

	// the shape these entries will take on the palette
	public IFigure createFigure() {
		final DrawerFigure fig = new DrawerFigure(getViewer().getControl()) {

			protected IFigure buildTooltip() {
				// The drawer's tooltip comes from the shared description-or-name text in the base
				// class.
				return createToolTip();
			}
		};
		fig.getCollapseToggle().addFocusListener(new FocusListener.Stub() {
			public void focusGained(FocusEvent fe) {
				getViewer().select(MenuCategoryEditPart.this);
			}
		});
		fig.getCollapseToggle().addChangeListener(new ChangeListener() {
			public void handleStateChanged(ChangeEvent event) {
				String prop = event.getPropertyName();
				if ("selected".equals(prop)) { //$NON-NLS-1$
					MenuCategory model = getCastedModel();
					// Stores the inverse of the figure's state: a toggle that expands the drawer
					// marks the model as not collapsed.
					model.setCollapsedStatusWithoutNotification(!fig
							.isExpanded());
				}
			}
		});
		// The animator also follows layout of the drawer's scrolled contents, not only of the
		// drawer figure added in register.
		fig.getScrollpane().getContents().addLayoutListener(
				getPaletteAnimator());
		return fig;
	}

	private PaletteAnimator getPaletteAnimator() {
		return getPaletteViewer().getPaletteAnimator();
	}

	public MenuCategory getCastedModel() {
		return (MenuCategory) getPaletteEntry();
	}

	public DrawerFigure getDrawerFigure() {
		return (DrawerFigure) getFigure();
	}

	public IFigure getContentPane() {
		return getDrawerFigure().getContentPane();
	}

	public boolean isExpanded() {
		return getDrawerFigure().isExpanded();
	}

	public boolean isPinnedOpen() {
		return getDrawerFigure().isPinnedOpen();
	}

	public boolean canBePinned() {
		return getDrawerFigure().isPinShowing();
	}

	protected AccessibleEditPart createAccessible() {
		return new AccessibleGraphicalEditPart() {
			public void getDescription(AccessibleEvent e) {
				e.result = getPaletteEntry().getDescription();
			}

			public void getName(AccessibleEvent e) {
				e.result = getPaletteEntry().getName();
			}

			public void getRole(AccessibleControlEvent e) {
				e.detail = ACC.ROLE_TREE;
			}

			public void getState(AccessibleControlEvent e) {
				// super.getState supplies the base state bits and the OR adds expanded or
				// collapsed without clearing them.
				super.getState(e);
				e.detail |= isExpanded() ? ACC.STATE_EXPANDED
						: ACC.STATE_COLLAPSED;
			}
		};
	}

	protected void refreshVisuals() {
		getDrawerFigure().setToolTip(createToolTip());
		getDrawerFigure().setTitleIcon(getCastedModel().getImage());
		getDrawerFigure().setTitle(getPaletteEntry().getName());
		int layout = getLayoutSetting();
		getDrawerFigure().setLayoutMode(layout);
		boolean showPin = true;
		getDrawerFigure().showPin(showPin);
		Color background = Constants.WIDGET_LIST_BACKGROUND;
		getDrawerFigure().getScrollpane().setBackgroundColor(background);
		// Ends every visual refresh by applying the model's collapsed flag, so the drawer opens or
		// closes to match it.
		refreshStatus();
	}

	private void refreshStatus() {
		setExpanded(!getCastedModel().isCollapsed());
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// The base class handles "Children" and "Name" first; only the collapse event is handled
		// here.
		super.propertyChange(evt);
		String property = evt.getPropertyName();
		if ("PROPERTY_COLLAPSED_STATUS".equals(property)) { //$NON-NLS-1$
			refreshStatus();
		}
	}

	protected void register() {
		super.register();
		// The same animator obtained from the viewer is used in unregister, so both calls must see
		// the same viewer.
		getPaletteAnimator().addDrawer(getDrawerFigure());
		getFigure().addLayoutListener(getPaletteAnimator());
	}

	public void setExpanded(boolean expanded) {
		getDrawerFigure().setExpanded(expanded);
	}

	public void setPinnedOpen(boolean pinned) {
		getDrawerFigure().setPinned(pinned);
	}

	public void setSelected(int value) {
		super.setSelected(value);
		// Selecting the category moves keyboard focus to its collapse toggle.
		getDrawerFigure().getCollapseToggle().requestFocus();
	}

	protected void unregister() {
		// Animator hooks come off before super.unregister, the reverse of register.
		getPaletteAnimator().removeDrawer(getDrawerFigure());
		getFigure().removeLayoutListener(getPaletteAnimator());
		super.unregister();
	}

}
