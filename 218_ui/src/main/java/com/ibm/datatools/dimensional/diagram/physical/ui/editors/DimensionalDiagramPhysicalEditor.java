/*
 * Physical ER diagram editor for dimensional modeling. It allows hierarchy list items to be
 * deleted and adds a drop listener for local selection transfers. It also ties the "dmDrawer"
 * palette drawer and the title icon to whether the diagram has dimensional notation enabled. The
 * notation flag is read when the viewer is initialized and read again on each focus, so the drawer
 * follows later changes to the setting.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.editors;

import com.ibm.datatools.diagram.er.internal.ui.parts.editors.ERDiagramPhysicalEditor;
import com.ibm.datatools.dimensional.diagram.physical.ui.editparts.textitems.HierarchyERListItemEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.providers.VisibilityProvider;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.gef.ui.internal.palette.PaletteDrawer;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.util.LocalSelectionTransfer;

public class DimensionalDiagramPhysicalEditor extends ERDiagramPhysicalEditor
{
	/**
	 * Last notation state that setFocus applied to the palette. It starts true and
	 * initializeGraphicalViewer does not set it, so a diagram opened with notation off is compared
	 * again on its first focus.
	 */
	private boolean dimensionalNotationEnabled = true;

	private PropertyChangeListener listener = new PropertyChangeListener()
	{
		public void propertyChange(PropertyChangeEvent event) {
			String name = event.getPropertyName();
			if (("DeactivateGeneralization".equals(name)) && DimensionalDiagramPhysicalEditor.this.getSite().getWorkbenchWindow().getActivePage() != null)
				DimensionalDiagramPhysicalEditor.this.getSite().getWorkbenchWindow().getActivePage().activate(DimensionalDiagramPhysicalEditor.this);
		}
	};

	static {
		// Runs once, when the class loads, before any editor instance exists.
		new VisibilityProvider();
	}

	@Override
	protected boolean isSupportedForDelete(IStructuredSelection selection) {
		Iterator it = selection.iterator();
		// A single hierarchy list item anywhere in the selection makes it deletable; for example,
		// a table plus a hierarchy item returns true. Otherwise the ER editor decides.
		while (it.hasNext()) {
			Object object = it.next();
			if (object instanceof HierarchyERListItemEditPart) {
				return true;
			}
		}

		return super.isSupportedForDelete(selection);
	}

	@Override
	protected void initializeGraphicalViewer()
    {
        super.initializeGraphicalViewer();

 		getDiagramGraphicalViewer().addDropTargetListener(new DimensionalERTableDragDropTargetListener(getDiagramGraphicalViewer(), LocalSelectionTransfer.getTransfer()));

		Diagram diagram = getDiagram();

		boolean dimNotationEnabled = DimensionalUtils.isDimensionalNotationEnabled(diagram);
		// The palette drawer and the title icon both come from one read of the diagram's notation
		// flag.
		handlePaletteVisibility(dimNotationEnabled);
		handleTitleIcon(dimNotationEnabled);
	}

	private void handleTitleIcon(boolean dimNotationEnabled)
	{
		if (dimNotationEnabled) {
			setTitleImage(DimensionalIconsUtils.getDimensionalDiagramImage());
		} else {
			setTitleImage(DimensionalIconsUtils.getDiagramImage());
		}
	}

	private void handlePaletteVisibility(Boolean dimNotationEnabled) {

		// the data diagram editors here show no palette: then there is no drawer to show or hide
		if (getEditDomain().getPaletteViewer() == null) {
			return;
		}
		PaletteRoot root =  getEditDomain().getPaletteViewer().getPaletteRoot();
		List pcList = root.getChildren();
		for (Object obj : pcList)
		{
			if (obj instanceof PaletteDrawer) {
				PaletteDrawer dp = (PaletteDrawer)obj;
				// Only the drawer with id "dmDrawer" is changed; every other top-level palette
				// entry keeps its visibility.
				if (!"dmDrawer".equals(dp.getId()))
				{
					continue;
				}
				dp.setVisible(dimNotationEnabled.booleanValue());
			}
		}
	}

	private void handleTitleImage(Boolean dimNotationEnabled) {
		if (dimNotationEnabled.booleanValue()) {
	 		setTitleImage(null);
 		} else {
 			setTitleImage(null);
 		}
	}

	/*
	 * Updates the palette when the diagram's dimensional notation setting has changed.
	 */
	@Override
	public void setFocus() {
		Diagram diagram = getDiagram();
		boolean dimNotation = DimensionalUtils.isDimensionalNotationEnabled(diagram);

		// The drawer is updated only when the flag has changed since the last focus. The title
		// icon is not refreshed here.
		if (dimensionalNotationEnabled != dimNotation) {
			dimensionalNotationEnabled = dimNotation;
			handlePaletteVisibility(dimensionalNotationEnabled);
		}

		super.setFocus();
	}

}
