/*
 * Property-sheet details page that creates one SetmappingJoinsSection and, on refresh, resolves
 * the selected element to a mapping before handing it over. An outline node is unwrapped to its
 * model object, a refinement is traced up its containers to the enclosing specification, and a
 * specification is replaced by its map object. The resulting MSLMapping goes to active join
 * sections; a SQLObject, or anything that adapts to one, goes to every active element instead.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.properties.AbstractMappingDetails;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class SetmappingJoinsSectionDetails extends AbstractMappingDetails {

    	@Override
    	public void createControls(Composite parent,
    			TabbedPropertySheetPage tabbedPropertySheetPage) {

    		super.createControls(parent, tabbedPropertySheetPage);
    		Composite workArea = getWidgetFactory().createFlatFormComposite(
    				parent);
    		// Registering the section with addGUIElement places it in m_elements, where refresh
    		// finds it.
    		addGUIElement(new SetmappingJoinsSection(workArea, tabbedPropertySheetPage));
    		
    		
    	}

    	public void refresh() {

    		Object o = this.getElement();

    		if (o instanceof OutlineViewTreeNode) {
    			o = ((OutlineViewTreeNode) o).getAssociatedModelObject();
    		}

    		if (o instanceof MSLRefinement) {
    			MSLComponent filter = (MSLRefinement) o;
    			//Trace to find the mapping to operate
    			while(filter != null && !(filter instanceof MSLMappingSpecification)){	
    				if(filter.eContainer() instanceof MSLComponent)
    					filter = (MSLComponent) filter.eContainer();
    				else
    					break;
    				
    			}
    			if(filter instanceof MSLMappingSpecification)
    				o = ((MSLMappingSpecification)filter).getMapObject();
    		}
    		
    		if (o instanceof MSLMappingSpecification) {
    			MSLMappingSpecification spec = (MSLMappingSpecification) o;
    			o = spec.getMapObject();
    		}

    		if (o instanceof MSLMapping) {
    			int numElems =m_elements.getNumGUIElements();
    		
    			for (int curElem = 0;curElem < numElems; curElem++)
    			{
    				// Inactive elements are skipped, and only SetmappingJoinsSection instances
    				// receive the mapping.
    				if(m_elements.getGUIElementByIndex(curElem).IsActive())
    				{
    					IGUIElement guiElm = m_elements.getGUIElementByIndex(curElem);
    					if(guiElm instanceof SetmappingJoinsSection)
    					{
    						((SetmappingJoinsSection)guiElm).update((MSLMapping)o, false);    					
    					}
    				}
    			}

    		} else if(o instanceof SQLObject || (o instanceof IAdaptable && ((IAdaptable)o).getAdapter(SQLObject.class) != null)){
    			int numElems =m_elements.getNumGUIElements();
    		
    			for (int curElem = 0;curElem < numElems; curElem++)
    			{
    				if(m_elements.getGUIElementByIndex(curElem).IsActive())
    				{	
    					// Every active element receives the SQLObject, with readOnly passed as
    					// false.
    					m_elements.getGUIElementByIndex(curElem).update(
    						o instanceof SQLObject ? (SQLObject) o : (SQLObject)((IAdaptable)o).getAdapter(SQLObject.class), false);
    				}
    			}
    			
    		}

    	}
	

}
