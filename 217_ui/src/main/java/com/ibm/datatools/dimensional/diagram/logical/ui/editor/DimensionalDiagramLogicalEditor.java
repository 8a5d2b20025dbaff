/*
 * Extends the logical ER diagram editor for dimensional models. Hierarchy list items become
 * deletable, entities accept dropped attributes and hierarchies, and a palette drawer and the
 * title image follow the diagram's dimensional notation flag. initializeGraphicalViewer wires the
 * drop and property listeners and applies the flag once. setFocus re-reads the flag on each focus
 * and touches the palette only when it differs from the cached field. The property listener brings
 * this editor to the front on a DeactivateGeneralization event.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.editor;

import com.ibm.datatools.diagram.logical.ie.internal.ui.parts.editors.ERDiagramLogicalEditor;
import com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.HierarchyIEListItemEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.providers.VisibilityProvider;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gmf.runtime.gef.ui.internal.palette.PaletteDrawer;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.util.LocalSelectionTransfer;

/**
 * DimensionalDiagramLogicalEditor
 *
 */
@SuppressWarnings("restriction")
public class DimensionalDiagramLogicalEditor extends ERDiagramLogicalEditor {
	/**
	 * Notation flag seen at the last setFocus. It starts true and initializeGraphicalViewer does
	 * not update it, so the first focus on a non-dimensional diagram hides the drawer a second
	 * time.
	 */
	private boolean dimensionalNotationEnabled = true;

	private PropertyChangeListener listener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent event) {

			String name = event.getPropertyName();
			if ("DeactivateGeneralization".equals(name)) { //$NON-NLS-1$
				// Skips activation when the window has no active page.
				if (getSite().getWorkbenchWindow().getActivePage() != null) {
					getSite().getWorkbenchWindow().getActivePage().activate(DimensionalDiagramLogicalEditor.this);
				}
			}
		}
	};

	static {
		// Creates one VisibilityProvider when the class is first loaded; the instance is not kept
		// here.
		new VisibilityProvider();
	}

	/**
	 * Constructor for DimensionalDiagramLogicalEditor
	 * <p>
	 */
	public DimensionalDiagramLogicalEditor() {
		super();
	}

	@Override
	protected boolean isSupportedForDelete(IStructuredSelection selection) {
		// Handle Delete for Dimensional EditPart
		for (Iterator iter = selection.iterator(); iter.hasNext();) {
			Object object = iter.next();
			// One hierarchy item anywhere in the selection makes it deletable without asking the
			// base class; an empty selection falls through to super.
			if (object instanceof HierarchyIEListItemEditPart) {
				return true;
			}
		}
		return super.isSupportedForDelete(selection);
	}

	@Override
	protected void initializeGraphicalViewer() {
		super.initializeGraphicalViewer();

		getDiagramGraphicalViewer().addDropTargetListener(
				new DimensionalIEEntityDragDropTargetListener(getDiagramGraphicalViewer(), LocalSelectionTransfer.getTransfer()));

		// register for generalization property changes
		getDiagramGraphicalViewer().addPropertyChangeListener(listener);

		// handle palette visibility
		Diagram diagram = getDiagram();
		// The title image is set only here, while setFocus later refreshes just the palette.
		boolean dimNotationEnabled = DimensionalUtils.isDimensionalNotationEnabled(diagram);
		handlePaletteVisibility(dimNotationEnabled);
		handleTitleIcon(dimNotationEnabled);
	}

	/**
	 * @param dimNotationEnabled
	 */
	private void handleTitleIcon( boolean dimNotationEnabled )
	{
		if (dimNotationEnabled)
			setTitleImage( DimensionalIconsUtils.getDimensionalDiagramImage());
		else
			setTitleImage( DimensionalIconsUtils.getDiagramImage());
	}

	private void handlePaletteVisibility(Boolean dimNotationEnabled) {
		// the data diagram editors here show no palette: then there is no drawer to show or hide
		if (getEditDomain().getPaletteViewer() == null) {
			return;
		}
		List pcList = this.getEditDomain().getPaletteViewer().getPaletteRoot().getChildren();
		for (Object obj : pcList) {
			if (obj instanceof PaletteDrawer) {
				PaletteDrawer dp = (PaletteDrawer) obj;
				// Only direct children of the palette root are checked, so a dmDrawer nested
				// deeper is left alone.
				if ("dmDrawer".equals( dp.getId() ) ) { //$NON-NLS-1$
					dp.setVisible(dimNotationEnabled.booleanValue());
				}
			}
		}
	}

	/**
	 * In Dimensional Editor, need to update palate visibility by input content.
	 *
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus() {
		// handle palette visibility
		Diagram diagram = getDiagram();
		boolean dimNotation = DimensionalUtils.isDimensionalNotationEnabled(diagram);
		// For example, a cached true and a diagram now without dimensional notation hides the
		// drawer and stores false.
		if (dimensionalNotationEnabled != dimNotation) {
			dimensionalNotationEnabled = dimNotation;
			handlePaletteVisibility(dimensionalNotationEnabled);
		}

		super.setFocus();
	}

}
