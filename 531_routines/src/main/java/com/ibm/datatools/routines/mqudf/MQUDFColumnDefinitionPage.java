/*
 * Wizard page where the user defines the columns an MQ user-defined function returns. The column
 * list lives in cols and is shared with the MQUDFParamGUI table editor, so table edits, the
 * metadata button and setTableElements all act on the same list. checkValidity ties page
 * completion and the sample button to that list being non-empty. updatePage rebuilds the editor
 * and buttons when switching between fixed- and variable-length modes, and setVisible runs that
 * rebuild on first display. The page must belong to an MQUDFWizard, because several methods cast
 * getWizard to it.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;

public class MQUDFColumnDefinitionPage extends WizardPage implements Listener {

    private Button metadata;
    private Button sample;

    /**
     * Passed to each new MQUDFParamGUI and kept across rebuilds, so defined columns survive a
     * switch of mode.
     */
    private RoutineParameterUtil cols = new RoutineParameterUtil();
    private boolean isFixedLength = false;
    private MQUDFParamGUI paramGUI;
    private Composite cmpParamGUI;
    private Composite pageComposite;
    private int mode;
    /**
     * Cleared after the first setVisible(true), so the rebuild there happens only once.
     */
    private boolean firstTime = true;
    
    public MQUDFColumnDefinitionPage(String name) {
        super(name);
        
        setTitle(RoutinesMessages.MQ_COLUMN_PAGE_TITLE);
        setDescription(RoutinesMessages.MQ_COLUMN_PAGE_DESC + " " + RoutinesMessages.WIZARD_PRESERVE_CASE);
        // variable length column mode
        mode = 6;
        // The page stays incomplete until at least one column exists.
        setPageComplete(false);
    }

    public void createControl(Composite parent) {
        
        pageComposite = new Composite(parent, SWT.NONE);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(pageComposite, "com.ibm.datatools.routines.infopop.mqcreatewiz_columns");
        
        GridLayout gl = new GridLayout();
        gl.numColumns = 2;
        pageComposite.setLayout(gl);
        pageComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
        Label instrLabel = new Label(pageComposite, SWT.WRAP | SWT.LEFT);
        instrLabel.setText(RoutinesMessages.MQ_COLUMN_PAGE_COLUMNS);
        GridData instrData = new GridData();
        instrData.horizontalSpan = 2;
        instrData.heightHint = 70;
        instrData.widthHint = 450;
        instrLabel.setLayoutData(instrData);
        
        // The editor is created before the buttons so the buttons sit below it in the two-column
        // grid.
        createParamGUI();
        
        createButtons();
        
        setErrorMessage(null);
        
        setControl(pageComposite);
        
    }
	
    /**
     * Both buttons go under the column editor, and the page itself handles their Selection events.
     * The sample button starts disabled until checkValidity finds a column.
     */
    public void createButtons() {
        
        GridData buttonGData = new GridData();
        buttonGData.horizontalAlignment = SWT.BEGINNING;
        metadata = new Button(pageComposite, SWT.PUSH);
        metadata.setText(RoutinesMessages.MQ_COLUMN_PAGE_METADATA_COLS);
        metadata.setLayoutData(buttonGData);
        metadata.addListener(SWT.Selection, this);
        metadata.setToolTipText(RoutinesMessages.TT_MQ_COLUMNPAGE_METADATA_COLS);
        
        GridData buttonGData2 = new GridData();
        buttonGData.horizontalAlignment = SWT.BEGINNING;
        sample = new Button(pageComposite, SWT.PUSH);
        sample.setText(RoutinesMessages.MQ_COLUMN_PAGE_SAMPLE);
        sample.setLayoutData(buttonGData2);
        sample.setEnabled(false);
        sample.addListener(SWT.Selection, this);
        sample.setToolTipText(RoutinesMessages.TT_MQ_COLUMNPAGE_SAMPLE);
    }
    
    public void createParamGUI() {
        
        // Uses the current mode and isFixedLength, so calling this after changing them builds the
        // editor for the new mode.
        paramGUI = new MQUDFParamGUI(pageComposite, SWT.NONE,  ((MQUDFWizard)getWizard()).getObject(), mode, cols, isFixedLength, this, ((MQUDFWizard)getWizard()).getConnectionProfile());
        paramGUI.createGUI();
        // indices: add, change, remove, move up, move down
        paramGUI.setToolTip(0 , RoutinesMessages.TT_MQUDF_PARAMETERPAGE_ADD);
        paramGUI.setToolTip(1 , RoutinesMessages.TT_MQUDF_PARAMETERPAGE_CHANGE);
        paramGUI.setToolTip(2 , RoutinesMessages.TT_MQUDF_PARAMETERPAGE_REMOVE);
        paramGUI.setToolTip(3 , RoutinesMessages.TT_MQUDF_PARAMETERPAGE_MOVEUP);
        paramGUI.setToolTip(4 , RoutinesMessages.TT_MQUDF_PARAMETERPAGE_MOVEDOWN);

        cmpParamGUI = paramGUI.getParamGUI();
        
        GridData gridData2 = new GridData();
        gridData2.horizontalSpan = 2;
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.verticalAlignment = GridData.FILL;
        gridData2.widthHint = 100;
        gridData2.heightHint = 100;
        gridData2.grabExcessVerticalSpace = true;
        gridData2.grabExcessHorizontalSpace = true;
        
        cmpParamGUI.setLayoutData(gridData2);
        
        paramGUI.getTable().refresh();
    }
    
	
	/**
	 * Runs for both buttons. The checkValidity call afterwards keeps completion and the sample
	 * button in step with the column count.
	 */
	public void handleEvent(Event source) {
      
        if (source.widget == metadata) {
            addMetadata();  
        }
        
        if(source.widget == sample) {
            ((MQUDFWizard)getWizard()).getUdfManager().displaySampleResult(((MQUDFWizard)getWizard()).getMQUDFInfo());
        }
        
        checkValidity();
	   
	}

    /**
     * Appends the five metadata columns from MQMetadata for the wizard's database definition, then
     * refreshes the table to show them. Each press appends another five.
     */
    private void addMetadata(){
        Vector tableElements = MQMetadata.getMQUDFMetadataColumns(((MQUDFWizard)getWizard()).getConnectionInfo().getDatabaseDefinition());
        cols.addAll(tableElements);
        paramGUI.getTable().refresh();
    }

    
    /**
     * Replaces the contents of cols in place rather than the reference, so the editor, which holds
     * the same object, sees the new list.
     */
    protected void setTableElements(RoutineParameterUtil vector){
        cols.removeAllElements();
        cols.addAll(vector);
        paramGUI.getTable().refresh();
    }
    
    /**
     * Returns the live list, not a snapshot.
     */
    protected Vector getTableElements(){
        return cols;
    }
    
    
    /**
     * Disposes the old editor and buttons, then recreates them in the same order as createControl.
     * checkValidity must follow createButtons because it enables or disables the new sample
     * button. layout(true) then places the new widgets.
     */
    public void updatePage(boolean isFixedLength) {
        this.isFixedLength = isFixedLength;
        // 7: fixed length columns, 6: variable length columns
        if(isFixedLength) {
            mode = 7;
        }
        else {
            mode = 6;
        }
        cmpParamGUI.dispose();
        metadata.dispose();
        sample.dispose();
        
        paramGUI.getParamGUI().dispose();
        createParamGUI();
        createButtons();
        checkValidity();
        pageComposite.layout(true);
    }
    
   public void checkValidity() {
       
       // Example: after one metadata press cols holds five entries, so the page completes and the
       // sample button is enabled.
       if(cols.size() >= 1) {
           	sample.setEnabled(true);
        	setPageComplete(true);
       } else {
           sample.setEnabled(false);
           setPageComplete(false);
       }
        
    }
    
    /**
     * Rebuilds the page on first display and passes a fresh UDF to the parameter GUI whenever the page is shown.
     */
    public void setVisible(boolean visible) {
        
        if (visible) {
            if (firstTime) {
                // Replaces the editor built in createControl, using the mode that is current at
                // first display.
                updatePage(isFixedLength);
                firstTime = false;
            }
            DB2UserDefinedFunction udf=  ((MQUDFWizard)getWizard()).createUDFObject();
            paramGUI.setUdf(udf);
        }
        super.setVisible(visible);
    }
    
}
