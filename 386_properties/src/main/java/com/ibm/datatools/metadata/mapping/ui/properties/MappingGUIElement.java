package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A part of a mapping editor's property tab (a section's widgets): it makes its controls with the page's widget
 * factory and changes the mapping through the editing domain of the mapping editor that is active (so the
 * change can be undone there).
 */
public abstract class MappingGUIElement extends AbstractGUIElement {

	protected final TabbedPropertySheetPage page;

	public MappingGUIElement(TabbedPropertySheetPage page) {
		this.page = page;
	}

	protected TabbedPropertySheetWidgetFactory getWidgetFactory() {
		return page.getWidgetFactory();
	}

	/** The active editor (the mapping editor whose selection the page shows), or null. */
	protected IEditorPart getActiveEditor() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage workbenchPage = window == null ? null : window.getActivePage();
		return workbenchPage == null ? null : workbenchPage.getActiveEditor();
	}

	/** The editing domain of the active mapping editor, or null. */
	protected EditingDomain getEditingDomain() {
		IEditorPart editor = getActiveEditor();
		return editor instanceof IEditingDomainProvider ? ((IEditingDomainProvider) editor).getEditingDomain() : null;
	}

	/** The mapping file the active editor edits (its markers are the mapping's problems), or null. */
	protected IResource getResource() {
		IEditorPart editor = getActiveEditor();
		IEditorInput input = editor == null ? null : editor.getEditorInput();
		return input instanceof IFileEditorInput ? ((IFileEditorInput) input).getFile() : null;
	}
}
