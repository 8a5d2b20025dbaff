/*
 * Wizard page that supplies a report run with its report definition, the elements to publish and a
 * short text naming the first of them.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.ccl.erf.repository.interfaces.IERFReportDefinition;
import com.ibm.ccl.erf.ui.wizards.AbstractRunReportMainWizPage;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;
import com.ibm.datatools.project.ui.node.IModel;

import java.util.List;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.swt.widgets.Shell;

public class DatatoolsRunReportDialog extends AbstractRunReportMainWizPage  {
        
	public static final String DESCRIPTION_ID = "com.ibm.datatools.publish.ui.description_id"; //$NON-NLS-1$
	
    private IERFReportDefinition _report = null;
    private List _elementsToPublish;
    
    public DatatoolsRunReportDialog(Shell parentShell, Object selection,
    		String defaultCategoryID, List elementsToPublish) {   	 
        
		// A selection that is not a report definition leaves _report null.
		if(selection != null && selection instanceof IERFReportDefinition){
			_report = (IERFReportDefinition)selection;
		}
		
		_elementsToPublish = elementsToPublish; 
     }
    
    
    
    /**
     * An explicit element list from the constructor is returned as a whole list. Otherwise the
     * first element of the copied selection is returned, or null when that selection is empty.
     */
    public Object getSelection() {
        
    	if(_elementsToPublish != null) 
    		return _elementsToPublish;
    	
    	List selection = DataModelIntegratingClient.determineSelectionCopied().toList();
    	if(selection.size() > 0)
    		return selection.get(0);
    		
       	return null;
    }

    public IERFReportDefinition getSelectedReport() {
        return _report;
    }
    
    /**
     * Describes the first element to publish.
     */
    protected String getSelectionDescription(){
    	// Stays empty when there is no element or the first one matches none of the cases below.
    	String desc = ""; //$NON-NLS-1$
    	if(_elementsToPublish != null && _elementsToPublish.size() > 0){
    		Object firstElement = _elementsToPublish.get(0);    		
    		if(firstElement instanceof ENamedElement){    			
    			ENamedElement rootObj = (ENamedElement)firstElement;
    			desc = rootObj.getName();    			
    		}
    		else if(firstElement instanceof IModel){
    			desc = ((IModel)firstElement).getModel().getName();
    		}
    		else if(firstElement instanceof Diagram){
    				desc = ((Diagram)firstElement).getName();
    		}
    		else if(DataModelReportFilter.isAcceptableMSLSelection(firstElement) ||
    				DataModelReportFilter.isAcceptableNDMSelection(firstElement))
    			desc = DataModelReportActionDelegate.getFileName();    		
    	}
    	
    	return desc;
    }
    

    
}
