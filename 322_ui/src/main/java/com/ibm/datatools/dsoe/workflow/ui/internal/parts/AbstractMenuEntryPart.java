/*
 * Base GEF edit part for palette menu entries, tying each entry's figure and child parts to its
 * AbstractItemInfo model through property-change listeners. On activate it listens to its own
 * model and, through the shared childListener, to each direct child of a container model;
 * deactivate removes both. Model events then drive refreshes: "Children" moves the child listener
 * from the old list to the new one around refreshChildren, "Name" calls refreshVisuals, and a
 * child's "Visible" event calls refreshChildren. getModelChildren filters separators out of a
 * container's items before GEF builds child parts.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal.parts;

import com.ibm.datatools.dsoe.workflow.ui.internal.PaletteContainerViewer;
import com.ibm.datatools.dsoe.workflow.ui.internal.figures.Constants;
import com.ibm.datatools.dsoe.workflow.ui.model.AbstractContainer;
import com.ibm.datatools.dsoe.workflow.ui.model.AbstractItemInfo;
import com.ibm.datatools.dsoe.workflow.ui.model.Separator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.tools.SelectEditPartTracker;

public abstract class AbstractMenuEntryPart extends AbstractGraphicalEditPart implements
		PropertyChangeListener {

	static private final Border TOOLTIP_BORDER = new MarginBorder(0, 2, 1, 0);

	private AccessibleEditPart acc;

	/**
	 * A single listener object serves every child, so the instance added in activate is the same
	 * one that deactivate and the "Children" handler can remove.
	 */
	private PropertyChangeListener childListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("Visible")) {//$NON-NLS-1$
				refreshChildren();
			}
		}
	};

	public AbstractMenuEntryPart(AbstractItemInfo model) {
		setModel(model);
	}

	public PaletteContainerViewer getPaletteViewer() {
		return (PaletteContainerViewer) getViewer();
	}

	/**
	 * @see GraphicalEditPart#activate()
	 */
	public void activate() {
		super.activate();
		AbstractItemInfo model = (AbstractItemInfo) getModel();
		model.addPropertyChangeListener(this);
		// Runs after super.activate, so the model and its children are listened to only while the
		// part is active.
		traverseChildren(model, true);
	}

	/**
	 * @see AbstractGraphicalEditPart#createEditPolicies()
	 */
	public void createEditPolicies() {
	}

	protected IFigure createToolTip() {
		String message = getToolTipText();
		// With no text there is no tooltip figure at all, so callers such as a drawer's
		// buildTooltip get null.
		if (message == null || message.length() == 0) {
			return null;
		}
		FlowPage fp = new FlowPage() {
			public Dimension getPreferredSize(int w, int h) {
				Dimension d = super.getPreferredSize(-1, -1);
				if (d.width > 150) {
					d = super.getPreferredSize(150, -1);
				}
				return d;
			}
		};
		fp.setOpaque(true);
		fp.setBorder(TOOLTIP_BORDER);
		TextFlow tf = new TextFlow();
		tf.setText(message);
		fp.add(tf);
		return fp;
	}

	/**
	 * @see org.eclipse.gef.EditPart#deactivate()
	 */
	public void deactivate() {
		// Listeners come off before super.deactivate, the reverse of activate; this walks the
		// container's current items, which the "Children" handler keeps in step with what was
		// added.
		AbstractItemInfo model = (AbstractItemInfo) getModel();
		model.removePropertyChangeListener(this);
		traverseChildren(model, false);
		super.deactivate();
	}

	protected AccessibleEditPart getAccessibleEditPart() {
		// Created lazily and cached; since the base createAccessible returns null, parts that do
		// not override it call it again on each request.
		if (acc == null) {
			acc = createAccessible();
		}
		return acc;
	}

	protected AccessibleEditPart createAccessible() {
		return null;
	}

	public class SingleSelectionTracker extends SelectEditPartTracker {
		public SingleSelectionTracker() {
			super(AbstractMenuEntryPart.this);
		}

		protected void performSelection() {
			// Returns early once a selection has been made during this drag, so the viewer selects
			// the source part at most once per gesture.
			if (hasSelectionOccurred())
				return;
			// marks the selection as performed
			setFlag(64, true);
			getCurrentViewer().select(getSourceEditPart());
		}
	}

	/**
	 * Overridden to return a tracker that performs a single selection.
	 * 
	 * @see AbstractEditPart#getDragTracker(Request)
	 */
  public DragTracker getDragTracker(Request request) {
  	// A new tracker is made for each request, so no selection state carries over between drags.
  	return new SingleSelectionTracker();
  }
	
	
	public List getModelChildren() {
		if (getModel() instanceof AbstractContainer) {
			// Works on a copy so the removals below never change the model's own item list.
			// Example: [Sep, A, Sep, Sep, B, Sep] loses the first Sep (nothing before it) and the
			// fourth (previous kept entry is a Sep), giving [A, Sep, B, Sep] before the trailing
			// check.
			List modelChildren = new ArrayList(((AbstractContainer) getModel())
					.getItems());
			// drop leading, repeated and trailing separators
			AbstractItemInfo prevVisibleEntry = null;
			for (Iterator iter = modelChildren.iterator(); iter.hasNext();) {
				AbstractItemInfo entry = (AbstractItemInfo) iter.next();
				if (entry instanceof Separator && prevVisibleEntry == null) {
					iter.remove();
				} else if (entry instanceof Separator
						&& prevVisibleEntry instanceof Separator) {
					iter.remove();
				} else {
					prevVisibleEntry = entry;
				}
			}
			// After the loop prevVisibleEntry is the last kept entry; if it is a separator it is
			// removed, so the example ends as [A, Sep, B].
			if (prevVisibleEntry instanceof Separator) {
				modelChildren.remove(prevVisibleEntry);
			}
			return modelChildren;
		}
		// Models that are not containers have no child parts.
		return Collections.EMPTY_LIST;
	}

	protected AbstractItemInfo getPaletteEntry() {
		return (AbstractItemInfo) getModel();
	}
	
	protected IFigure getToolTipFigure() {
		return getFigure();
	}

	protected String getToolTipText() {
		String text = null;
		AbstractItemInfo entry = (AbstractItemInfo) getModel();
		String desc = entry.getDescription();
		// Falls back to the name when the description is null, blank, or equal to the name once
		// trimmed. Example: description " Run " with name "Run" yields "Run"; a null name with no
		// description yields null.
		if (desc == null || desc.trim().equals(entry.getName())
				|| desc.trim().equals("")) { //$NON-NLS-1$
			text = entry.getName();
		} else {
			text = desc;
		}
		if (text != null && text.trim().equals("")) { //$NON-NLS-1$
			return null;
		}
		return text;
	}

	/**
	 * Takes property change events from the palette entry
	 * 
	 * @param evt
	 *            the property change event
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		String property = evt.getPropertyName();
		if (property.equals("Children")) { //$NON-NLS-1$
			// Detach from the old list, rebuild child parts, then attach to the new list; the
			// event's old and new values must both be Lists.
			traverseChildren((List) evt.getOldValue(), false);
			refreshChildren();
			traverseChildren((List) evt.getNewValue(), true);
		} else if (property.equals("Name")) { //$NON-NLS-1$
			refreshVisuals();
		}
	}

	private void traverseChildren(AbstractItemInfo parent, boolean add) {
		// Only containers have children to listen to; other models are skipped.
		if (!(parent instanceof AbstractContainer))
			return;
		AbstractContainer container = (AbstractContainer) parent;
		traverseChildren(container.getItems(), add);
	}

	private void traverseChildren(List children, boolean add) {
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			AbstractItemInfo entry = (AbstractItemInfo) iter.next();
			if (add) {
				entry.addPropertyChangeListener(childListener);
			} else {
				entry.removePropertyChangeListener(childListener);
			}
		}
	}

	protected int getLayoutSetting() {
		// Default layout mode; MenuCategoryEditPart passes this value to its drawer in
		// refreshVisuals.
		return Constants.LAYOUT_LIST;
	}

	/**
	 * By default a menu entry part creates a non-toolbar item.
	 * 
	 * @return false
	 */
	public boolean isToolbarItem() {
		return false;
	}
}
