/*
 * Shows a subscription's settings as a read-only property tab with a two-column grid of label and
 * text pairs. createControls builds the widgets once, setInput keeps the first selected
 * Subscription, and refresh reads that subscription's source and target parts into the fields. The
 * source part fills the name, description, URL, persistency and capture cache fields, and the
 * target part fills the PSB, apply cache, apply exit and parallel apply fields. Values that cannot
 * be read are shown as Messages.UNKNOWN. createControls must run before refresh, because refresh
 * writes to the text fields it creates.
 */
package com.ibm.datatools.cac.repl.ui.properties;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.properties.AbstractDetailsSection;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetSub;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/** This class shows the general properties for a subscription group
 */
public class SubscriptionGroupGeneralTab extends AbstractDetailsSection {

    // Model object of this page
    private Subscription sub = null;
    // A group of subscriptions can contain a Source Subscription
    // or a Target Subscription (Vice-versa).  These reference the model.  
    private SourceSub sSub = null;
    /**
     * sSub and tSub are reassigned from sub on every refresh and are only read within that call.
     */
    private TargetSub tSub = null;


	private Text nameText;
	private Text descText;
	private Text srcSysIDText;
	private Text targetURLText;
	
	// SourceSub text fields	
	private Text persistText;
	private Text capCacheText;	
	
	// TargetSub text fields
	private Text psbText;
	private Text parallelText;
	/**
	 * This label is kept as a field because refresh changes its wording depending on the source
	 * subtype.
	 */
	private Label parallelTextLabel;
    private Text applyCacheText;
    private Text applyExitText;
    /**
     * Holds the exit name only while refresh decides between the name and an empty string.
     */
    private String applyExitName;
	    
	/**
	 * The factory is kept because it builds every text widget, giving them the tabbed sheet's
	 * look.
	 */
	private TabbedPropertySheetWidgetFactory factory;
	private FormData data;

	/**
	 *  Create the General Tabbed page
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {

		factory = tabbedPropertySheetPage.getWidgetFactory();
		Composite composite = factory.createFlatFormComposite(parent);

		GridLayout layout = LayoutUtilities.getDefaultGroupGridLayout();
		// With two columns, each Label and the Text after it share one row, so rows follow
		// creation order; adding a property needs both widgets in sequence or every later pair
		// shifts by one cell.
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Name
		Label label = new Label(composite, SWT.NONE);
		// A plain SWT Label does not come from the factory, so its background is copied from the
		// composite to blend with the form.
		label.setBackground(composite.getBackground());
		label.setText(Messages.SubscriptionGroupGeneralTab_0);
		GridData gridData = new GridData();
		label.setLayoutData(gridData);

		// Fields are read-only and start empty; they stay empty until refresh runs with a selected
		// subscription.
		nameText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		// FILL with grabbed space lets the value column stretch with the view's width while labels
		// keep their natural size.
		gridData.grabExcessHorizontalSpace = true;
		nameText.setLayoutData(gridData);

		// Source System ID
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.SubscriptionGroupGeneralTab_1);
		gridData = new GridData();
		label.setLayoutData(gridData);
		
		srcSysIDText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		srcSysIDText.setLayoutData(gridData);

		// Target URL
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.SubscriptionGroupGeneralTab_2);
		gridData = new GridData();
		label.setLayoutData(gridData);
		targetURLText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		targetURLText.setLayoutData(gridData);

		// Persistency setting (only for SourceSub)
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.SubscriptionGroupGeneralTab_3);
		gridData = new GridData();
		label.setLayoutData(gridData);
		persistText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		persistText.setLayoutData(gridData);

		// Capture cache setting (only for SourceSub)
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.SubscriptionGroupGeneralTab_4);
		gridData = new GridData();
		label.setLayoutData(gridData);
		capCacheText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		capCacheText.setLayoutData(gridData);

		// PSB Name (only for TargetSub)
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.SubscriptionGroupGeneralTab_5);
		gridData = new GridData();
		label.setLayoutData(gridData);
		psbText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		psbText.setLayoutData(gridData);
		
		// ParallelApply (only for TargetSub)
		parallelTextLabel = new Label(composite, SWT.NONE);
		parallelTextLabel.setBackground(composite.getBackground());
		// This wording is only the starting text; refresh replaces it per subtype.
		parallelTextLabel.setText(Messages.SubscriptionGroupGeneralTab_MaxParallelApplyPSBs);
		gridData = new GridData();
		parallelTextLabel.setLayoutData(gridData);
	
		parallelText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		parallelText.setLayoutData(gridData);

		// ApplyCache (only for TargetSub)
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.SubscriptionGroupGeneralTab_7);
		gridData = new GridData();
		label.setLayoutData(gridData);
		applyCacheText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		applyCacheText.setLayoutData(gridData);		

        // Apply Exit Routine (only for TargetSub)
        label = new Label(composite, SWT.NONE);
        label.setBackground(composite.getBackground());
        label.setText(Messages.SubscriptionGroupGeneralTab_ApplyExit);
        gridData = new GridData();
        label.setLayoutData(gridData);
        applyExitText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        applyExitText.setLayoutData(gridData);       
		
		// Description
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.SubscriptionGroupGeneralTab_8);
		gridData = new GridData();
		label.setLayoutData(gridData);

		descText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		descText.setLayoutData(gridData);
	}

	/**
	 *  This is called with the currently selected object,
	 *  kept if it is a Subscription
	 **/
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// An empty selection gives a null first element, which fails instanceof, so sub keeps the
		// earlier subscription; the same happens for any selection that is not a Subscription.
		if (selection instanceof IStructuredSelection) {
			Object obj = ((IStructuredSelection) selection).getFirstElement();
			if (obj instanceof Subscription) {
				sub = (Subscription)obj;			
			}
		}
	}
	
	public void refresh() {
		// Before any Subscription has been selected, nothing is updated and the fields keep their
		// initial empty text.
		if (sub == null)
			return;

		// The casts assume the getters return these implementation classes; any other type throws
		// ClassCastException here.
		sSub = (SourceSub) sub.getSourceSub();
		tSub = (TargetSub) sub.getTargetSub();

		// Populate the display based on the currently selected object
		// We can distinguish the SourceSub from TargetSub
		
		if (sSub != null) {
			// SourceSub-specific properties here...
			nameText.setText(sSub.getName());
			descText.setText(sSub.getDescription());
			srcSysIDText.setText(sSub.getSrcSysID());
			targetURLText.setText(sSub.getTargetURL());
			// The number is followed by a message suffix, so a capture cache of 64 shows as "64"
			// plus that text.
			capCacheText.setText(Integer.toString(sSub.getCaptureCache()) + Messages.SubscriptionGroupGeneralTab_9);

		    // Persistency codes 0 to 3 each map to their own message; any other code leaves the
		    // field holding whatever text it had before.
		    switch(sSub.getPersistency().getValue()) {
              case 0:
                persistText.setText(Messages.SubscriptionGroupGeneralTab_10);
                break;
              case 1:
                  persistText.setText(Messages.SubscriptionGroupGeneralTab_11);
                  break;
              case 2:
                persistText.setText(Messages.SubscriptionGroupGeneralTab_12);
                break;
              case 3:
                persistText.setText(Messages.SubscriptionGroupGeneralTab_13);
                break;
		    }
		}
		else if (tSub != null) {
			// Source and target names not known!
			srcSysIDText.setText(tSub.getSrcSysID());		
			
			// With only a target part, the source system ID is taken from the target and every
			// other source-side field shows UNKNOWN.
			nameText.setText(Messages.UNKNOWN );
			descText.setText(Messages.UNKNOWN );
			targetURLText.setText(Messages.UNKNOWN );
			persistText.setText(Messages.UNKNOWN );
			capCacheText.setText(Messages.UNKNOWN );			
		}

		// This block runs whichever branch ran above; when both parts are null, only the
		// target-side fields are reset and the source-side fields keep the text they held before.
		if (tSub != null) {
			// TargetSub properties
			psbText.setText(tSub.getPsbName());
			applyCacheText.setText(Integer.toString(tSub.getApplyCache()) + Messages.SubscriptionGroupGeneralTab_9);
            applyExitName = tSub.getApplyExitName();
            // setText does not accept null, so a missing exit name is shown as an empty string
            // rather than passed through.
            if (applyExitName == null) {       
            	applyExitText.setText("");                
            } else {                                      
            	applyExitText.setText(applyExitName);            
            }                                             
	        // How parallel apply is shown depends on the source part's subtype, so without a
	        // source part the value is UNKNOWN.
	        if (sSub == null) {            
	          parallelText.setText(Messages.UNKNOWN);            
            } else if (sSub.getSubType() == 2) {
                // Subtype 2 shows the maximum number of parallel apply PSBs
                parallelTextLabel.setText(Messages.SubscriptionGroupGeneralTab_MaxParallelApplyPSBs);
                // For subtype 2 the raw count is shown; a parallel apply value of 4 displays as
                // "4".
                parallelText.setText(Integer.toString(tSub.getParallelApply()));
            } else {
                // Other subtypes show whether parallel apply is enabled
                parallelTextLabel.setText(Messages.SubscriptionGroupGeneralTab_ParallelApplyEnabled);
                if (tSub.getParallelApply() == 1) {
                    parallelText.setText(Messages.SubscriptionGroupGeneralTab_ParallelApplyEnabledFalse);
                } else {
                    parallelText.setText(Messages.SubscriptionGroupGeneralTab_ParallelApplyEnabledTrue);
                }
            }
		}
		// TargetSub unknown
		else {
			// With no target part, all four target-side fields show UNKNOWN, and the parallel
			// label keeps its last wording.
			psbText.setText(Messages.UNKNOWN );
			parallelText.setText(Messages.UNKNOWN );
			applyCacheText.setText(Messages.UNKNOWN );
			applyExitText.setText(Messages.UNKNOWN);
		}   
	}
}
