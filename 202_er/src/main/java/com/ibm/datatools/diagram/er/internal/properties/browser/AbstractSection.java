package com.ibm.datatools.diagram.er.internal.properties.browser;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A section of the diagram's property tabs: the diagram it shows, taken from the selection (the diagram's own
 * edit part or any of its views in an editor, a diagram node of an explorer, or a diagram), the explorer node when
 * the selection is one without a diagram, the widget factory of the tabbed page and the command manager through
 * which the section's changes are made.
 */
abstract class AbstractSection implements ISection {

	protected final DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();

	protected TabbedPropertySheetWidgetFactory factory;

	/** The diagram the properties are of, or null. */
	protected Diagram dataDiagram;

	/** The explorer node selected when it holds no diagram, or null. */
	protected IVirtualNode diagramNode;

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		factory = tabbedPropertySheetPage.getWidgetFactory();
	}

	protected TabbedPropertySheetWidgetFactory getWidgetFactory() {
		return factory;
	}

	public void setInput(IWorkbenchPart part, ISelection selection) {
		dataDiagram = null;
		diagramNode = null;
		if (selection instanceof IStructuredSelection) {
			Object element = ((IStructuredSelection) selection).getFirstElement();
			if (element instanceof EditPart) {
				element = ((EditPart) element).getModel();
			}
			if (element instanceof IDiagram) {
				dataDiagram = ((IDiagram) element).getDiagram();
			} else if (element instanceof View) {
				dataDiagram = ((View) element).getDiagram();
			} else if (element instanceof IAdaptable && ((IAdaptable) element).getAdapter(View.class) != null) {
				dataDiagram = ((View) ((IAdaptable) element).getAdapter(View.class)).getDiagram();
			}
			if (dataDiagram == null && element instanceof IVirtualNode) {
				diagramNode = (IVirtualNode) element;
			}
		}
	}

	public void aboutToBeShown() {
	}

	public void aboutToBeHidden() {
	}

	public void dispose() {
	}

	public int getMinimumHeight() {
		return SWT_DEFAULT;
	}

	public boolean shouldUseExtraSpace() {
		return false;
	}

	public void refresh() {
	}

	private static final int SWT_DEFAULT = org.eclipse.swt.SWT.DEFAULT;
}
