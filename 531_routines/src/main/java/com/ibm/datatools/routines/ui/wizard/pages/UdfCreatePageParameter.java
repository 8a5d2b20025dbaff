/*
 * Wizard page that shows and edits the parameter list of a user-defined function being created.
 * createControl builds a two-column grid holding a label and a parameter editor from
 * ParameterGUIFactory. The editor is fed the UDF, the OS code and language read from the wizard's
 * shared assist object, and the wizard's parameter helper. Each time the page is shown, setVisible
 * pulls the current UDF from the assist and pushes it into the existing editor through
 * updateParameterPage, so the list follows choices made on earlier pages. validatePage returns
 * true, so the page is always complete.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.ParameterGUIFactory;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;

public class UdfCreatePageParameter extends UdfCreatePage
{
    protected Composite control;
    protected UdfCreateWizard wizard;

    protected AParameterGUI paramGUI;
    protected Composite cmpParamGUI;

    protected Label lblParameters;
    
    
    protected String lang;
    
    protected DB2UserDefinedFunction theUDF;
    
    
    public UdfCreatePageParameter(String name, DB2UserDefinedFunction udf)
    {
        super (name);
        // validatePage always returns true, so the page starts out complete; it does not read
        // theUDF, which is only set on the next line.
        setPageComplete(validatePage());
        theUDF = udf;
    }

    public void createControl(Composite parent)
    {
    	setTitle(RoutinesMessages.UDF_CREATE_PARAMETER_TITLE);
        setDescription(RoutinesMessages.UDF_PROP_PARAMETERS_DESC);
    	
        wizard = (UdfCreateWizard)this.getWizard();
        UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
        // Language and OS are read here and again in updateParameterPage, so changes made on
        // earlier pages reach the editor each time the page is shown.
        lang  = (String) guide.getDetail("sLanguage"); //$NON-NLS-1$
        int os = guide.getOS();
        
        control = new Composite(parent, SWT.NONE);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.udfcreatewiz_param"); //$NON-NLS-1$
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        control.setLayout(gridLayout);
        
        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;

        lblParameters = new Label(control, SWT.LEFT);
        lblParameters.setText(RoutinesMessages.UDF_CREATE_PARAMETER_PARM_LIST_LABEL);
        lblParameters.setLayoutData(gridData);
     
        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.verticalAlignment  = GridData.FILL;
    	gridData2.widthHint = 100;
    	gridData2.heightHint = 100;
    	gridData2.grabExcessHorizontalSpace = true;
        gridData2.grabExcessVerticalSpace = true;

        RoutineParameterUtil params =((UdfCreateWizard)this.getWizard()).getParameter();
        // getComposite returns control, so control must already exist at this point; the editor's
        // widgets are created as children of it.
        paramGUI = ParameterGUIFactory.getInstance().createParameterGUI(getComposite(), SWT.NULL,theUDF,os,lang,0,params);
        paramGUI.createGUI();
        cmpParamGUI = paramGUI.getParamGUI();
        cmpParamGUI.setLayoutData(gridData2);

        Table tbl = paramGUI.getTable().getTable();
        // Each resize of the parameter table makes the editor recompute its column widths.
        tbl.addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e) {
				paramGUI.resetColumnWidths();			}
        }
        );
        paramGUI.getTable().refresh();

        
        setControl(control);
        
    }
    
	public void updateParameterPage(DB2UserDefinedFunction udf){
		theUDF=udf;
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		int os = guide.getOS();
		lang=(String) guide.getDetail("sLanguage"); //$NON-NLS-1$
		RoutineParameterUtil params = ((UdfCreateWizard)this.getWizard()).getParameter();
		// paramGUI is only built in createControl; before that, the new values are stored in the
		// fields but not forwarded to an editor.
		if(paramGUI != null){
			paramGUI.updateParms(theUDF,os,lang,params);
		}
	}
    
    public Control getControl()
    {
        return control;
    }
    
    public Composite getComposite()
    {
    	return control;
    }
    
    public boolean validatePage()
    {
        return true;
    }    
  
    public void setVisible(boolean x)
    {
        if (x)
        {
            UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
            updateParameterPage(guide.getNewUDF());
            paramGUI.getTable().refresh();
            // With no row selected, the comment box is emptied so it does not keep text belonging
            // to a row chosen earlier.
            if (paramGUI.getTable().getTable().getSelectionIndex() < 0) {
				paramGUI.getCommentControl().setText("");}          
        }
        setPageComplete(validatePage());
        super.setVisible(x);
    }

    public boolean isCurrent()
    {
        return isCurrentPage();
    }
   
}
