/*
 * Extends the base rebind options form for the 9.7 command model with an APREUSE check box and
 * combo. The base constructor calls createVersionSpecificRebindOptions, which creates both widgets
 * between the RESOLVE and REOPT rows. Only afterwards does this constructor run initialize to fill
 * the combo and reset the model. Selection events go first to the base handler, and the APREUSE
 * cases are then handled here by writing the chosen LUWApReuseType into the command.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rebind.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUWApReuseType;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUW97RebindOptionsPage extends LUWRebindOptionsPage{

	/**
	 * Assigned during the super constructor call, so neither field may get an initializer, even =
	 * null: it would run after that call and overwrite the widgets.
	 */
	private Button apReuseButton;
	private Combo apReuseCombo;

	public LUW97RebindOptionsPage(
			Composite parent,
			TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
			LUW97RebindCommand rebindCommand) {
		super(parent, tabbedPropertySheetWidgetFactory, rebindCommand);
		// Must follow super because the combo only exists once the base constructor has built the
		// form body.
		initialize();
	}

	@Override
	void createVersionSpecificRebindOptions() {
		// The check box and combo fill one row of the base two-column grid.
		apReuseButton = tabbedPropertySheetWidgetFactory.createButton(form.getBody(), IAManager.REBIND_PACKAGE_APREUSE , SWT.CHECK);
        GridDataFactory.generate(apReuseButton, 1, 1);
        apReuseButton.addSelectionListener(this);

        apReuseCombo = new Combo(form.getBody(), SWT.DROP_DOWN | SWT.READ_ONLY);
        GridDataFactory.generate(apReuseCombo, 1, 1);
        apReuseCombo.addSelectionListener(this);
	}

	 /**
     * Initializes the combo for the apReuse flag
     * check box and the corresponding combox
     */
    private void initialize()
    {
        // Each label is stored as a data key pointing to its enum, so the selected text later
        // looks up the model value; YES is preselected, but the combo stays disabled and the model
        // NOT_SPECIFIED until the box is checked.
        apReuseCombo.setData(IAManager.REBIND_PACKAGE_APREUSE_YES, LUWApReuseType.YES);
        apReuseCombo.add(IAManager.REBIND_PACKAGE_APREUSE_YES);
        apReuseCombo.setData(IAManager.REBIND_PACKAGE_APREUSE_NO, LUWApReuseType.NO);
        apReuseCombo.add(IAManager.REBIND_PACKAGE_APREUSE_NO);
        apReuseCombo.select(0);
        apReuseCombo.setEnabled(false);
        AbstractCommandModelHelper.setModelSingleFeatureValue(rebindCommand, LUW97RebindCommandPackage.eINSTANCE.getLUW97RebindCommand_ApReuseType(),
                    LUWApReuseType.NOT_SPECIFIED);
    }



    /**
     * (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e)
    {
        super.widgetDefaultSelected(e);
    }

    /**
     * Handles the changes in the dialog controls
     * @param selectionEvent Make sure the changes reflect
     * the GUI controls.
     */
    public void widgetSelected(
            SelectionEvent selectionEvent)
    {
    	// The base handler matches none of the APREUSE widgets, so running it first leaves only
    	// these cases here.
    	super.widgetSelected(selectionEvent);
        Object source = selectionEvent.widget;

        Control object = (Control) source;

        if (object instanceof Button)
        {
            Button button = (Button) object;

            if (button.equals(apReuseButton))
            {
                this.apReuseCombo.setEnabled(apReuseButton.getSelection());
                // Example: checking the box while the combo shows the YES label stores
                // LUWApReuseType.YES; unchecking stores NOT_SPECIFIED but keeps the combo's choice
                // for the next check.
                AbstractCommandModelHelper.setModelSingleFeatureValue(rebindCommand, LUW97RebindCommandPackage.eINSTANCE.getLUW97RebindCommand_ApReuseType(),
                            apReuseButton.getSelection() ? this.apReuseCombo.getData(this.apReuseCombo.getText()) : LUWApReuseType.NOT_SPECIFIED);
            }
        }
        else if (object instanceof Combo)
        {
            Combo combo = (Combo) object;
            if (combo.equals(this.apReuseCombo))
            {
                AbstractCommandModelHelper.setModelSingleFeatureValue(rebindCommand, LUW97RebindCommandPackage.eINSTANCE.getLUW97RebindCommand_ApReuseType(),
                            apReuseCombo.getData(apReuseCombo.getText()));
            }
        }

    }

}
