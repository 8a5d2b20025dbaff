/*
 * Connects the property sheet's current selection to the mapping document summary. createControls
 * must run first, because it builds a flat form composite and registers one
 * MappingDocGeneralSection as a GUI element. refresh then checks the selected element. An existing
 * .msl file, or an outline node whose model object is a file, is wrapped in a MappingDocument for
 * each active MappingDocGeneralSection, while an SQLObject, given directly or through an adapter,
 * goes to every active element.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.util.MappingDocument;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class MappingDocGeneralSectionDetails extends AbstractMappingDetails {

	
	public MappingDocGeneralSectionDetails()
	{
		
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Registering the section is what lets refresh find it later among m_elements.
		addGUIElement(new MappingDocGeneralSection(composite, tabbedPropertySheetPage));
		
	}

	public void refresh()
	{
		// Each branch returns once it has handled its element, so only one branch's updates run
		// per call; a selection that matches none of the checks changes nothing.
		Object element = getElement();
		
		
		// handle the case where a IFile Selected the File
		if (	element instanceof IFile
				) {
			
			IFile file = (IFile)element;

			// Check to see if File still exists
			if (!file.exists())
			{
				// A file that no longer exists is ignored, leaving the section showing the
				// previous document.
				return;
			}
			
			
			String extension = file.getFileExtension();

			
			
		    // The comparison ignores case, so .msl and .MSL both qualify; a file with no extension
		    // yields null here, which fails the test, and non-matching files fall through to the
		    // later checks.
		    if ("msl".equalsIgnoreCase(extension))   //$NON-NLS-1$
		    { 
		    	int numElems = m_elements.getNumGUIElements();
		        for (int curElem = 0; curElem < numElems; curElem++) {
		            // Only active elements are updated, and only MappingDocGeneralSection
		            // instances receive the document, with a new MappingDocument built for each
		            // one.
		            if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
		                IGUIElement guiElm = m_elements.getGUIElementByIndex(curElem);
		                if (guiElm instanceof MappingDocGeneralSection) {
		                  ((MappingDocGeneralSection) guiElm).update(new MappingDocument((IFile) element), false);
		                }
		            }
		        }
		        return;
		        
		    }

		}
		
		// handle the case where a OutlineViewTreeNode Selected the File
		if (	element instanceof OutlineViewTreeNode
				) {
			OutlineViewTreeNode node = (OutlineViewTreeNode)element;
			
			Object modelObject = node.getAssociatedModelObject();
			
			// Unlike the direct file case, neither existence nor extension is checked here; a node
			// whose model object is not a file falls through to the SQLObject check.
			if (modelObject instanceof IFile)
			{
		
			    	int numElems = m_elements.getNumGUIElements();
			        for (int curElem = 0; curElem < numElems; curElem++) {
			            if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
			                IGUIElement guiElm = m_elements.getGUIElementByIndex(curElem);
			                if (guiElm instanceof MappingDocGeneralSection) {
			                  ((MappingDocGeneralSection) guiElm).update(new MappingDocument((IFile) modelObject), false);
			                }
			            }
			        }
			        return;
				
			}
			
		}

		
		// handle the case where a SQLObject is selected
		if (	element instanceof SQLObject ||
			( (element instanceof IAdaptable  ) &&
			( ((IAdaptable)element).getAdapter(
			org.eclipse.datatools.modelbase.sql.schema.SQLObject.class
			) != null)
			)) 
			{
		
			    	int numElems = m_elements.getNumGUIElements();
			        for (int curElem = 0; curElem < numElems; curElem++) {
			            if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
			                // Every active element gets the SQLObject, taken directly from the
			                // selection or obtained through its adapter.
			                m_elements.getGUIElementByIndex(curElem).update(element instanceof SQLObject ? (SQLObject) element : (org.eclipse.datatools.modelbase.sql.schema.SQLObject)
			                		( (IAdaptable)element).getAdapter(
			                		org.eclipse.datatools.modelbase.sql.schema.SQLObject.class
			                				), false);
			                
			            }
			        }
			        return;
				
			
			
		}
		
		
		
		
		return;
	}

}
