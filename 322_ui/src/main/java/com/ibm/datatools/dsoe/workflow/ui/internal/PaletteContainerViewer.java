/*
 * Provides a GEF scrolling viewer for a workflow palette of menu categories, submenus and menu
 * items, and tells registered PaletteListener objects about selection changes and close requests.
 * Selection is kept in two slots, one for project items and one for other items, so both may be
 * highlighted at once; a third field remembers the most recently chosen item. The viewer's font
 * follows the JFace dialog font: hookControl builds it and registers a listener, updateFont
 * rebuilds it when the dialog font changes, and unhookControl disposes it. A nested key handler
 * adds arrow-key expand, collapse and traversal and Ctrl+D closing, and falls back on the standard
 * GEF keyboard navigation.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal;

import com.ibm.datatools.dsoe.workflow.ui.internal.figures.PaletteAnimator;
import com.ibm.datatools.dsoe.workflow.ui.internal.parts.MenuCategoryEditPart;
import com.ibm.datatools.dsoe.workflow.ui.internal.parts.MenuEntryEditPartFactory;
import com.ibm.datatools.dsoe.workflow.ui.internal.parts.MenuItemEditPart;
import com.ibm.datatools.dsoe.workflow.ui.internal.parts.SubMenuEditPart;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem4Project;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

public class PaletteContainerViewer extends ScrollingGraphicalViewer {
	/**
	 * Last selected MenuItem4Project. It stays highlighted alongside any normal selection until
	 * another project item replaces it or deselectPrjMenu clears it.
	 */
	private MenuItem selectedMenuItem4Proj = null;

	/**
	 * Last selected item that is not a MenuItem4Project; setSelectedMenuItem replaces it, and
	 * nothing in this class clears it.
	 */
	private MenuItem selectedNormalMenuItem = null;

	/**
	 * Most recent non-null argument of setSelectedMenuItem, from either slot; getSelectedMenuItem
	 * returns it and listeners receive it.
	 */
	private MenuItem activeMenuItem = null;// either klines task or more

	/**
	 * Its highlight is removed when a project item is selected or deselectPrjMenu runs, but the
	 * reference itself is kept after dehighlighting.
	 */
	private Submenu selectedSubMenu4Project = null;

	public Submenu getSelectedSubMenu4Project() {
		return selectedSubMenu4Project;
	}

	public void setSelectedSubMenu4Project(Submenu selectedSubMenu4Project) {
		this.selectedSubMenu4Project = selectedSubMenu4Project;
	}

	/**
	 * Listeners are called in the order they were added; a listener added twice is called once for
	 * each entry.
	 */
	private List<PaletteListener> paletteListeners = new ArrayList<PaletteListener>();

	/**
	 * Built from fontData by updateFont and owned by this viewer; it is disposed before each
	 * rebuild and on unhook.
	 */
	private Font font = null;

	private FontData fontData = null;

	/**
	 * Created in the constructor, but registered with the JFace font registry only in hookControl
	 * and removed in unhookControl.
	 */
	private IPropertyChangeListener fontListener = null;

	public PaletteContainerViewer() {
		// The edit domain needs an active tool to turn mouse events into requests, so its default
		// tool is loaded before the domain is attached.
		EditDomain domain = new EditDomain();
		domain.loadDefaultTool();
		setEditDomain(domain);

		setKeyHandler(new PaletteContainerKeyHandler(this));
		// Parts from this factory are registered under their model objects, which the
		// getEditPartRegistry lookups below depend on.
		setEditPartFactory(new MenuEntryEditPartFactory());
		fontListener = new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				// Only dialog font changes matter; the new font's first FontData entry replaces
				// the stored one and the font is rebuilt.
				if (JFaceResources.DIALOG_FONT.equals(event.getProperty())) {
					setFontData(JFaceResources.getDialogFont().getFontData()[0]);
					updateFont();
				}
			}
		};
	}

	public void setFontData(FontData data) {
		fontData = data;
	}

	/*
	 * Called when the editor/viewer is being unhooked from its control (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.ui.parts.AbstractEditPartViewer#unhookControl()
	 */
	protected void unhookControl() {
		super.unhookControl();
		// Disposing here releases the native font handle, and removing the listener stops
		// updateFont from running after the control is gone.
		disposeFont();
		if (fontListener != null) {
			JFaceResources.getFontRegistry().removeListener(fontListener);
		}
	}

	/*
	 * Called after the editor/viewer has been hooked to a control (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.ui.parts.AbstractEditPartViewer#hookControl()
	 */
	protected void hookControl() {
		super.hookControl();
		// Only the first FontData entry of the dialog font is used.
		setFontData(JFaceResources.getDialogFont().getFontData()[0]);
		FigureCanvas canvas = (FigureCanvas) getFigureCanvas();
		// Contents track the viewport's width and height so the palette is laid out to the visible
		// area; scroll bars are AUTOMATIC and show only when needed.
		canvas.getViewport().setContentsTracksWidth(true);
		canvas.getViewport().setContentsTracksHeight(true);
		canvas.setHorizontalScrollBarVisibility(FigureCanvas.AUTOMATIC);
		canvas.setVerticalScrollBarVisibility(FigureCanvas.AUTOMATIC);

		// The listener is registered before the first updateFont so later dialog font changes are
		// not missed; updateFont needs the fontData set above.
		JFaceResources.getFontRegistry().addListener(fontListener);
		updateFont();

	}

	private void disposeFont() {
		if (font != null) {
			font.dispose();
			font = null;
		}
	}

	private void updateFont() {
		// The old font is disposed before a new one is made, so the viewer holds at most one Font.
		// If the control is missing or disposed, font is left null and nothing else happens.
		disposeFont();
		if (getControl() == null || getControl().isDisposed())
			return;
		// Display.getCurrent() is non-null only on the UI thread, so updateFont is expected to run
		// there.
		font = new Font(Display.getCurrent(), fontData);
		getControl().setFont(font);
		// Invalidating the whole figure tree and then revalidating makes every figure recompute
		// its size with the new font metrics before the redraw.
		getFigureCanvas().getViewport().invalidateTree();
		getFigureCanvas().getViewport().revalidate();
		getFigureCanvas().redraw();

	}

	// @see
	// org.eclipse.gef.ui.parts.GraphicalViewerImpl#handleFocusGained(org.eclipse.swt.events.FocusEvent)
	protected void handleFocusGained(FocusEvent fe) {
		super.handleFocusGained(fe);
		// When the canvas gains keyboard focus, the current focus edit part is applied again so
		// its focus feedback shows.
		setFocus((GraphicalEditPart) getFocusEditPart());
	}

	public void addPaletteListener(PaletteListener PalettehListener) {
		if (paletteListeners != null) {
			paletteListeners.add(PalettehListener);
		}
	}

	public void removePaletteListener(PaletteListener PalettehListener) {
		paletteListeners.remove(PalettehListener);
	}

	public MenuItem getSelectedMenuItem() {
		// Returns the last item passed to setSelectedMenuItem, whether it is a project item or a
		// normal one.
		return activeMenuItem;
	}

	public MenuItem getSelectedNormalMenuItem() {
		return selectedNormalMenuItem;
	}

	public MenuItemEditPart getMenuItemEditPart(MenuItem entry) {
		// The registry maps model objects to edit parts. An entry with no part yields null, and a
		// part of another type causes a ClassCastException.
		return (MenuItemEditPart) getEditPartRegistry().get(entry);
	}

	public void closeSelectedMenuItem(MenuItem itemModel) {
		// The selection itself is not changed here; each listener decides what closing means. A
		// null item notifies nobody.
		if (itemModel == null) {
			return;
		}
		if (this.paletteListeners == null) {
			return;
		}

		// The size is read on every pass, so a listener added during a callback is also called in
		// this loop.
		for (int listener = 0; listener < paletteListeners.size(); listener++) {
			((PaletteListener) paletteListeners.get(listener)).closeMenuItem(this, itemModel);
		}

	}

	public void closeSelectedSubmenu(Submenu model) {
		if (model == null) {
			return;
		}

		if (this.paletteListeners == null) {
			return;
		}

		for (int listener = 0; listener < paletteListeners.size(); listener++) {
			((PaletteListener) paletteListeners.get(listener)).closeSubmenu(this, model);
		}
	}

	/*
	 * deselect klines selection if any
	 */
	public void deselectPrjMenu() {
		// Only the project side is cleared: the submenu highlight is removed but
		// selectedSubMenu4Project keeps its reference, activeMenuItem is unchanged, and no
		// listener is notified.
		if (selectedSubMenu4Project != null) {
			SubMenuEditPart subMenu = (SubMenuEditPart) getEditPartRegistry()
					.get(this.selectedSubMenu4Project);
			if (subMenu != null)
				subMenu.deHighlightMenu(this);
		}
		if (selectedMenuItem4Proj != null) {
			MenuItemEditPart part = getMenuItemEditPart(this.selectedMenuItem4Proj);
			if (part != null)
				part.setToolSelected(false);
			selectedMenuItem4Proj = null;
		}
	}

	/**
	 * Selects newModel in the slot that matches its type and makes it the active item; a null
	 * argument changes nothing. For example, with normal item A selected, choosing project item P
	 * unselects the previous project item and the submenu highlight, leaves A selected, selects P,
	 * and sets active to P. When dumy is true, the highlights are updated but listeners are not
	 * told.
	 */
	public synchronized void setSelectedMenuItem(MenuItem newModel, boolean dumy) {
		if (newModel == null) {
			return;
		}
		// de-select the previous selection
		// if a project task is selected, de-select the previous project task and menu
		if (newModel instanceof MenuItem4Project) { // project menu item
			// Selecting a project item clears the previous project item and the project submenu
			// highlight, but leaves the normal selection highlighted.
			if (selectedMenuItem4Proj != null) {
				MenuItemEditPart part = getMenuItemEditPart(this.selectedMenuItem4Proj);
				if (part != null)
					part.setToolSelected(false);
			}
			if (selectedSubMenu4Project != null) {
				SubMenuEditPart subMenu = (SubMenuEditPart) getEditPartRegistry().get(
						this.selectedSubMenu4Project);
				if (subMenu != null)
					subMenu.deHighlightMenu(this);
			}
		} else { // normal menu item
			if (selectedNormalMenuItem != null) { // not null
				MenuItemEditPart editpart = getMenuItemEditPart(this.selectedNormalMenuItem);
				if (editpart != null)
					editpart.setToolSelected(false);
			}
		}

		if (newModel instanceof MenuItem4Project) {
			this.selectedMenuItem4Proj = newModel;
		} else {
			selectedNormalMenuItem = newModel;
		}

		activeMenuItem = newModel;

		// Both slots are highlighted again, so choosing the item that is already selected leaves
		// it selected after the unselect above.
		if (selectedMenuItem4Proj != null) {
			MenuItemEditPart editpart = getMenuItemEditPart(selectedMenuItem4Proj);
			if (editpart != null)
				editpart.setToolSelected(true);
		}

		if (selectedNormalMenuItem != null) {
			MenuItemEditPart editpart = getMenuItemEditPart(selectedNormalMenuItem);
			if (editpart != null)
				editpart.setToolSelected(true);
		}

		if (!dumy) {
			fireActiveMenuItemChanged();
		}
	}

	public PaletteAnimator getPaletteAnimator() {
		// The PaletteAnimator class object is the registry key, so this returns null unless
		// something was registered under it.
		return (PaletteAnimator) getEditPartRegistry().get(PaletteAnimator.class);
	}

	protected void fireActiveMenuItemChanged() {
		if (paletteListeners == null) {
			return;
		}
		for (int listener = 0; listener < paletteListeners.size(); listener++) {
			((PaletteListener) paletteListeners.get(listener)).activeMenuItemChanged(this,
					activeMenuItem);
		}
	}

	/**
	 * Extension of GraphicalViewerKeyHandler for the PaletteContainerViewer.
	 * Defines additional methods that support menu category and submenu
	 * expand, collapse and traversal via the arrow keys, and closing menu
	 * items with Ctrl+D
	 */
	private class PaletteContainerKeyHandler extends GraphicalViewerKeyHandler {
		public PaletteContainerKeyHandler(GraphicalViewer viewer) {
			super(viewer);
		}

		// a right-to-left viewer: its control is mirrored
		private boolean isViewerMirrored() {
			// A set SWT.MIRRORED style bit means a right-to-left layout, so the left and right
			// arrows swap meaning in the checks below.
			return (getViewer().getControl().getStyle() & SWT.MIRRORED) != 0;
		}

		private boolean acceptExpandMenuCategory(KeyEvent event) {
			// Right arrow, or left in a mirrored viewer, expands the focused category only when it
			// is collapsed; otherwise the key goes on to the later checks.
			boolean result = isViewerMirrored() ? event.keyCode == SWT.ARROW_LEFT
					: event.keyCode == SWT.ARROW_RIGHT;
			// KeyStroke is anySigKey but you can't determine the modifiers
			// with KeyEvents when the key is a SIGKEY* so, check which key was
			// pressed
			if (result && isCollapsedMenuCategory(getFocusEditPart()))
				return true;
			return false;
		}

		private boolean isCollapsedMenuCategory(EditPart part) {
			if (part instanceof MenuCategoryEditPart
					&& !((MenuCategoryEditPart) part).isExpanded())
				return true;
			return false;
		}

		private boolean acceptCollapseMenuCategory(KeyEvent event) {
			boolean result = isViewerMirrored() ? event.keyCode == SWT.ARROW_RIGHT
					: event.keyCode == SWT.ARROW_LEFT;

			// KeyStroke is anySigKey but you can't determine the modifiers
			// with KeyEvents when the key is a SIGKEY* so, check which key was
			// pressed
			if (result && isExpandedMenuCategory(getFocusEditPart()))
				return true;
			return false;
		}

		boolean isCollapsedSubMenu(EditPart focusPart) {
			// True for a collapsed submenu itself or for a part directly inside one. When the
			// first test fails, the parent of focusPart is read, so focusPart must not be null.
			if (focusPart instanceof SubMenuEditPart)
				return !((SubMenuEditPart) focusPart).isExpanded();
			EditPart parent = focusPart.getParent();
			if (parent instanceof SubMenuEditPart
					&& !((SubMenuEditPart) parent).isExpanded())
				return true;
			return false;
		}

		/*
		 * object model of the menu item must return true for isClosable(), if
		 * not, it is not closable
		 */
		private boolean isClosableMenuItem(EditPart focusPart) {
			// Closability comes from the model's isClosable(), read from the Submenu model or the
			// MenuItem entry; parts of any other type cannot be closed.
			if (focusPart == null)
				return false;
			if (focusPart instanceof SubMenuEditPart) {
				SubMenuEditPart me = (SubMenuEditPart) focusPart;
				Submenu item = (Submenu) me.getModel();
				return item.isClosable();
			} else if (focusPart instanceof MenuItemEditPart) {
				MenuItemEditPart me = (MenuItemEditPart) focusPart;
				MenuItem item = me.getEntryModel();
				return item.isClosable();
			} else {
				return false;
			}
		}

		private boolean acceptCloseMenuItem(KeyEvent event) {
			// ctrl+D
			boolean result = (event.keyCode == 100) || (event.keyCode == 68);
			// The Ctrl bit is tested with a mask, so other modifiers held at the same time still
			// match.
			result = result && ((event.stateMask & SWT.CTRL) > 0);
			if (result && isClosableMenuItem(getFocusEditPart())) {
				return true;
			}
			return false;
		}

		private boolean acceptExpandSubMenu(KeyEvent event) {
			// Alt+Down
			boolean result = event.keyCode == SWT.ARROW_DOWN;
			result = result && ((event.stateMask & SWT.ALT) > 0);
			// This check limits Alt+Down to a collapsed submenu or a part inside one, and
			// expandSubMenu relies on it when it picks which part to cast.
			if (result && isCollapsedSubMenu(getFocusEditPart()))
				return true;
			return false;
		}

		boolean isExpandedMenuCategory(EditPart part) {
			if (part instanceof MenuCategoryEditPart
					&& ((MenuCategoryEditPart) part).isExpanded())
				return true;
			return false;
		}

		private void expandMenuCategory() {
			MenuCategoryEditPart drawer = (MenuCategoryEditPart) getFocusEditPart();
			drawer.setExpanded(true);
		}

		private void closeMenuItem() {
			EditPart focusPart = getFocusEditPart();
			if (focusPart == null) {
				return;
			}
			if (focusPart instanceof SubMenuEditPart) { // submenu item
				SubMenuEditPart me = (SubMenuEditPart) focusPart;
				Submenu model = (Submenu) me.getModel();
				closeSelectedSubmenu(model);
			} else if (focusPart instanceof MenuItemEditPart) {
				// normal menu item
				MenuItemEditPart me = (MenuItemEditPart) focusPart;
				closeSelectedMenuItem(me.getEntryModel());
			} else {
				return;
			}
		}

		private void collapseMenuCategory() {
			MenuCategoryEditPart drawer = (MenuCategoryEditPart) getFocusEditPart();
			drawer.setExpanded(false);
		}

		private void expandSubMenu() {
			GraphicalEditPart part = getFocusEditPart();
			if (part instanceof SubMenuEditPart)
				((SubMenuEditPart) getFocusEditPart()).setExpanded(true);
			else
				((SubMenuEditPart) getFocusEditPart().getParent()).setExpanded(true);
		}

		boolean isExpandedSubMenu(EditPart focusPart) {
			// Unlike isCollapsedSubMenu, this looks only at the parent, so Alt+Up works from a
			// part inside an expanded submenu but not from the submenu itself.
			EditPart parent = focusPart.getParent();
			if (parent instanceof SubMenuEditPart
					&& ((SubMenuEditPart) parent).isExpanded())
				return true;
			return false;
		}

		private boolean acceptCollapseSubMenu(KeyEvent event) {
			boolean result = event.keyCode == SWT.ARROW_UP;
			// KeyStroke is anySigKey but you can't determine the modifiers
			// with KeyEvents when the key is a SIGKEY* so, check which key was
			// pressed
			result = result && ((event.stateMask & SWT.ALT) > 0);
			if (result && isExpandedSubMenu(getFocusEditPart()))
				return true;
			return false;
		}

		private void collapseSubMenu(KeyEvent event) {
			((SubMenuEditPart) getFocusEditPart().getParent()).setExpanded(false);
			// The submenu is collapsed first and focus then moves to it, because the focused child
			// is no longer shown.
			navigateTo(getFocusEditPart().getParent(), event);
		}

		private boolean acceptIntoExpandedMenuCategory(KeyEvent event) {
			// Down, or right (left when mirrored), on an expanded category moves into it; if it
			// has no navigable parts, keyPressed passes the event to the default handler.
			boolean result = event.keyCode == SWT.ARROW_DOWN;
			result = result
					|| (isViewerMirrored() ? event.keyCode == SWT.ARROW_LEFT
							: event.keyCode == SWT.ARROW_RIGHT);
			if (result && isExpandedMenuCategory(getFocusEditPart()))
				return true;
			return false;
		}

		private boolean navigateIntoExpandedMenuCategory(KeyEvent event) {
			ArrayList potentials = new ArrayList();
			EditPart focusPart = getFocusEditPart();
			// The focused category is both the start and the excluded part, so only its
			// descendants are collected, depth first in child order. For example, with item A then
			// an expanded submenu S holding B, A comes first and gets focus.
			buildNavigationList(focusPart, focusPart, potentials, focusPart);
			if (!potentials.isEmpty()) {
				navigateTo((EditPart) potentials.get(0), event);
				return true;
			}
			return false;
		}

		private void buildNavigationList(EditPart palettePart, EditPart exclusion,
				ArrayList navList, EditPart stackPart) {
			// The excluded part is not listed, but its children are still walked.
			if (palettePart != exclusion) {
				if (isCollapsedMenuCategory(palettePart)) {
					// a collapsed category's children are not navigable
					navList.add(palettePart);
					return;
				} else if (stackPart instanceof SubMenuEditPart
						&& stackPart.getChildren().contains(palettePart)) {
					// A direct child of the tracked submenu is listed only while that submenu is
					// expanded; any other item or category part is listed by type.
					if (((SubMenuEditPart) stackPart).isExpanded())
						navList.add(palettePart);
				} else if (palettePart instanceof MenuItemEditPart
						|| palettePart instanceof MenuCategoryEditPart)
					navList.add(palettePart);
			}
			List children = palettePart.getChildren();
			for (int k = 0; k < children.size(); k++) {
				EditPart ep = (EditPart) children.get(k);
				// A SubMenuEditPart child becomes stackPart for itself and for the later siblings
				// in this loop; those siblings fail the contains test and are judged by type.
				if (ep instanceof SubMenuEditPart)
					stackPart = ep;
				buildNavigationList(ep, exclusion, navList, stackPart);
			}
		}

		private boolean acceptSetFocusOnMenuCategory(KeyEvent event) {
			boolean result = isViewerMirrored() ? event.keyCode == SWT.ARROW_RIGHT
					: event.keyCode == SWT.ARROW_LEFT;
			// Left (right when mirrored) or Up applies when focus sits directly in a category, or
			// in a submenu directly in a category; keyPressed checks this only after the default
			// handler declined the key.
			if (result || event.keyCode == SWT.ARROW_UP) {
				if ((getFocusEditPart().getParent() instanceof MenuCategoryEditPart)
						|| ((getFocusEditPart().getParent() instanceof SubMenuEditPart) && (getFocusEditPart()
								.getParent().getParent() instanceof MenuCategoryEditPart)))
					return true;
			}
			return false;
		}

		private boolean navigateToMenuCategory(KeyEvent event) {
			// Walks up from the focus to the nearest category ancestor, gives it focus, and stops
			// the loop there.
			EditPart parent = getFocusEditPart().getParent();
			boolean found = false;
			while (parent != null && !found) {
				if (parent instanceof MenuCategoryEditPart) {
					navigateTo(parent, event);
					found = true;
				}
				parent = parent.getParent();
			}
			return false;
		}

		private boolean navigateToNextContainer(KeyEvent event) {
			EditPart current = getFocusEditPart();
			while (current != null) {
				// From the nearest enclosing category, focus moves to that category's next
				// sibling; a category that is last among its siblings yields false.
				if (current instanceof MenuCategoryEditPart) {
					List siblings = current.getParent().getChildren();
					int index = siblings.indexOf(current);
					if (index != -1 && siblings.size() > index + 1) {
						EditPart part = (EditPart) siblings.get(index + 1);
						navigateTo(part, event);
						return true;
					} else
						return false;
				}
				current = current.getParent();
			}
			return false;
		}

		private boolean acceptNextContainer(KeyEvent event) {
			// Any Down press qualifies; keyPressed gets here only after the default handler could
			// not move the focus.
			if (event.keyCode == SWT.ARROW_DOWN) {
				return true;
			}
			return false;
		}

		public boolean keyPressed(KeyEvent event) {
			// The expand and collapse checks run before the move-into check, so right on a
			// collapsed category expands it and a second press moves into it.
			if (acceptExpandMenuCategory(event)) {
				expandMenuCategory();
				return true;
			} else if (acceptCollapseMenuCategory(event)) {
				collapseMenuCategory();
				return true;
			} else if (acceptExpandSubMenu(event)) {
				expandSubMenu();
				return true;
			} else if (acceptCollapseSubMenu(event)) {
				collapseSubMenu(event);
				return true;
			} else if (acceptCloseMenuItem(event)) {
				closeMenuItem();
				return true;
			} else if (acceptIntoExpandedMenuCategory(event)) {
				if (navigateIntoExpandedMenuCategory(event))
					return true;
			}
			// Keys not handled above go to the standard GEF navigation; the category and
			// next-container moves run only when it declines.
			if (super.keyPressed(event))
				return true;
			if (acceptSetFocusOnMenuCategory(event)) {
				if (navigateToMenuCategory(event))
					return true;
			} else if (acceptNextContainer(event)) {
				if (navigateToNextContainer(event))
					return true;
			}
			return false;
		}
	}

}
