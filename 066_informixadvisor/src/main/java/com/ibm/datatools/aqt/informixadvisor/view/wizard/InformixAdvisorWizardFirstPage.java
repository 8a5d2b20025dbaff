package com.ibm.datatools.aqt.informixadvisor.view.wizard;

import com.ibm.datatools.aqt.Activator;
import com.ibm.datatools.aqt.advisor.wizards.AdvisorWizardMessages;
import com.ibm.datatools.aqt.preferences.ShirtSize;
import com.ibm.datatools.aqt.project.wizards.NewAcceleratorMartWizardFirstPage;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Mart properties page that adds a t-shirt size selector and a worker node count to the inherited
 * fields.
 */
public class InformixAdvisorWizardFirstPage extends NewAcceleratorMartWizardFirstPage {

	/** The constant for the "none-standard" configuration */
	protected final static String CUSTOM_CONFIGURATION_TEXT = "Custom Configuration";

	/** The combo box for selecting t-shirt size. */
	Combo accelSizeCombo;
	
	/** The text box for displaying/entering the number of worker nodes */
	protected Text workerNodesText;
	
	/**
	 * 
	 * A constructor for the special selection page of the Informix Advisor.
	 *
	 * @param pageName   the name of the page used by the wizard framework
	 */
	public InformixAdvisorWizardFirstPage(String pageName) {
		super(pageName);
	}

    /**
     * 
     * Creates the UI widgets for the Informix Data Advisor wizard. It creates
     * t-shirt size and worker node selectors.
     * 
     */
    @Override
    public void createControl(Composite parent) {
		super.createControl(parent);
		GridData despre = new GridData(GridData.FILL_HORIZONTAL);
        // martComposite, sc and composite come from the superclass; new widgets are appended to
        // martComposite.
        new Label(martComposite, SWT.NONE).setText(AdvisorWizardMessages.DEF_TSHIRT_SIZE);
        accelSizeCombo = new Combo(martComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
        accelSizeCombo.setLayoutData(despre);
        
        // The entry whose short name matches this preference gets the " - default" suffix and is
        // selected. If none matches, nothing is selected.
        String preferredShirtSize = Activator.getDefault().getPreferenceStore().getString("T_SHIRT_SIZE");
        for (ShirtSize shirtSize : (ArrayList<ShirtSize>) (ArrayList) ShirtSize.getSHIRT_SIZES()){
        	if (preferredShirtSize.equals(shirtSize.getShortName())){
        		// default shirt size
        		accelSizeCombo.add(shirtSize.getLongName() + " - default");
        		accelSizeCombo.select(accelSizeCombo.getItemCount()-1); // make default selection
        	} else {
        		accelSizeCombo.add(shirtSize.getLongName());
        	}
        }
		// Must stay the last item, because the selection listener treats the last index as the
		// custom configuration.
		accelSizeCombo.add(CUSTOM_CONFIGURATION_TEXT);

		new Label(martComposite, SWT.NONE); // create separator
		
		Composite numberOfWorkerNodesComposite = new Composite(martComposite, SWT.NONE);

        GridLayout innerLayout = new GridLayout(2, false);
        innerLayout.marginWidth = 0;
        innerLayout.marginHeight = 0;
        innerLayout.marginLeft = 0;        
        numberOfWorkerNodesComposite.setLayout(innerLayout);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        numberOfWorkerNodesComposite.setLayoutData(data);
        Label workerNodesLabel = new Label(numberOfWorkerNodesComposite, SWT.NONE);
        workerNodesLabel.setText("Number of worker nodes: ");

        workerNodesText = new Text(numberOfWorkerNodesComposite, SWT.BORDER);
        GridData gridData = new GridData();
        gridData.widthHint = 30;
        workerNodesText.setLayoutData(gridData);
        // The field is still editable and empty at this point, so getNumberOfWorkerNodes returns
        // the default for the selected shirt size.
        workerNodesText.setText(Integer.toString(getNumberOfWorkerNodes()));
        workerNodesText.setEditable(false);
        
        // re-compute scroll region after adding UI elements                
        sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        
        // change default value for workerNodesText from preference to selected configuration 
        accelSizeCombo.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent event) {
				// Custom configuration: the field becomes editable and keeps its current value as
				// the starting point.
				if (accelSizeCombo.getSelectionIndex()== accelSizeCombo.getItemCount()-1){
					workerNodesText.setEditable(true);
				} else {
					// Must precede setText, so getNumberOfWorkerNodes returns the default instead
					// of parsing earlier custom text.
					workerNodesText.setEditable(false);
					workerNodesText.setText(Integer.toString(getNumberOfWorkerNodes()));
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
        
        // check if manually entered number of worker nodes is a positive integer
        workerNodesText.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent event) {
				// remove old error message (if any)
		    	setErrorMessage(null);
		    	
		        try {
		        	// Also runs on programmatic setText. For example "0", "-3", "abc" and "" show
		        	// the error, while "12" clears it. Invalid text is only flagged, not blocked.
		        	int result = Integer.parseInt(workerNodesText.getText());
		        	if (result<=0){
		        		throw new Exception(); // zero and negative values are not accepted
		        	}
		        } catch (Exception e) {
		            setErrorMessage("Please specify a valid value for number of worker nodes.");
		        }
			}
		});
    }
    
    /**
     * 
     * Gets the user-selected t-shirt size.
     *
     * @return     the text of the selected t-shirt size entry
     */
    public String getShirtSizeSelection() {
		// Returns the visible entry text, including a " - default" suffix or "Custom
		// Configuration".
		return accelSizeCombo.getText();
	}
    
    /**
     * 
     * Gets the user-entered number of worker nodes.
     *
     * @return     the user-entered number of worker nodes (or the default if none was entered)
     */
    public int getNumberOfWorkerNodes(){
    	// A read-only or empty field yields the shirt-size default. Editable text that does not
    	// parse throws NumberFormatException, and negative values are returned unchanged.
    	if (!workerNodesText.getEditable() || workerNodesText.getText().isEmpty()){
    		// return default value
    		return ShirtSize.gerNumberOfWorkernodes(getShirtSizeSelection());
    	} else {
    		return Integer.parseInt(workerNodesText.getText());
    	}
    }
}
