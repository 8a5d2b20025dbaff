/*
 * Feeds the annotation property section from the current selection, which may be a mapping, an
 * outline node that wraps a file, or a mapping file. createControls builds the section once, and
 * refresh later pushes the selected object into every active AnnotationSection. For a file,
 * refresh searches all open workbench editors for one editing that file, and if that editor is a
 * MappingEditor it uses the editor's root specification. The same search lets getCommandStack send
 * commands through the editing domain of the open editor.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.properties.AbstractMappingDetails;
import com.ibm.datatools.metadata.mapping.ui.util.MappingDocument;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * The AnnotationSectionDetails is controller class for AnnotationSection
 * and refreshes it from the selected mapping or mapping file
 * 
 */
public class AnnotationSectionDetails extends AbstractMappingDetails {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
				
		// Registers the section in the element list that refresh walks; the section is parented to
		// the flat form composite created just above.
		addGUIElement( new AnnotationSection(composite, tabbedPropertySheetPage));
	}

	@Override
	public void refresh() {

		Object target = this.getElement();
		
		// A mapping goes straight to the sections with false as the flag. An outline node is
		// unwrapped only when it stands for a file, so that the file branch below can handle it.
		if( target instanceof MSLMapping )
		{
			int numElems = m_elements.getNumGUIElements();
			int curElem =0;
			for (curElem = 0; curElem < numElems; curElem++) {
				if (((m_elements.getGUIElementByIndex(curElem))).IsActive()) {
					IGUIElement guiElm = ((m_elements.getGUIElementByIndex(curElem)));
					if (guiElm instanceof AnnotationSection) {
						((AnnotationSection) guiElm).update((MSLMapping)target, false);
					}
				}
			}
		}
		else if( target instanceof OutlineViewTreeNode && ((OutlineViewTreeNode)target).getAssociatedModelObject() instanceof IFile )
			target = ((OutlineViewTreeNode)target).getAssociatedModelObject();
		
		// A file that no longer exists is ignored, and the sections keep their current content.
		if( target instanceof IFile && ((IFile)target).exists() ) {
			IEditorPart editorPart = findIEditorPart((IFile)target);
			MSLMappingRootSpecification rootSpec = null;
			
			// When no editor is open for the file, or the editor is not a MappingEditor, rootSpec
			// stays null and the sections get a document built from the file alone.
			if( editorPart instanceof MappingEditor ) {			
				rootSpec = MSLMappingModelHelper.getMSLMappingRootSpecification( (MSLMappingRoot)((MappingEditor)editorPart).getMappingRoot() );
			}
			
			int numElems = m_elements.getNumGUIElements();
			int curElem =0;
			for (curElem = 0; curElem < numElems; curElem++) {
				if (((m_elements.getGUIElementByIndex(curElem))).IsActive()) {
					IGUIElement guiElm = ((m_elements.getGUIElementByIndex(curElem)));
					if (guiElm instanceof AnnotationSection) {
						// The second update argument is true only in the file-only case; when the
						// open editor supplies a root specification it is false.
						if( rootSpec == null )
							((AnnotationSection) guiElm).update( new MappingDocument((IFile)target), true);
						else
							((AnnotationSection) guiElm).update( new MappingDocument((IFile)target, rootSpec), false);
					}
				}	
			}
		}
	}
	
	/**
	 * Scans every window, page and editor reference for an editor whose input is this file, and
	 * returns null if none matches. getEditor(true) restores editors that were not yet
	 * instantiated, so the scan itself may create editor parts.
	 */
	private IEditorPart findIEditorPart( IFile file ) {
		IEditorPart editorPart = null;
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow[] windows = workbench.getWorkbenchWindows();
		for (int i = 0; i < windows.length; i++) {
			IWorkbenchPage[] pages = windows[i].getPages();
			for (int x = 0; x < pages.length; x++) {
				IEditorReference[] editors = pages[x].getEditorReferences();
				for (int z = 0; z < editors.length; z++) {
					IEditorReference ep = editors[z];
					IEditorInput ei = ep.getEditor(true).getEditorInput();
					if (ei instanceof IFileEditorInput) {
						if (((IFileEditorInput) ei).getFile().equals(file)) {
							editorPart = ep.getEditor(true);
							break;
						}
					}
				}
			}
		}

		return editorPart;
	}
	
    /**
     * Commands go to the open editor's editing domain only when the element is itself a file
     * edited there. Any other element, including an outline node, and any file without such an
     * editor, falls back to the inherited command stack.
     */
    protected CommandStack getCommandStack()
    {
    	if( this.getElement() instanceof IFile )
    	{
	        IEditorPart editorPart = findIEditorPart((IFile)this.getElement());
	        if(editorPart instanceof IEditingDomainProvider)
	        {
	            IEditingDomainProvider editingDomainProvider = (IEditingDomainProvider)editorPart;
	            return editingDomainProvider.getEditingDomain().getCommandStack();
	        }
    	}
        return super.getCommandStack();
    }
        
    public int getMinimumHeight()
    {
      return 50;
    }
}
