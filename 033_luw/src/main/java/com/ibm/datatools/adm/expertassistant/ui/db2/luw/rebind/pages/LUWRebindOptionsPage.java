/*
 * Base form for the rebind options of a DB2 LUW rebind command, where each option is a check box
 * paired with a read-only combo. The constructor builds a headed form with a two-column grid,
 * creates the RESOLVE row, lets the subclass add its own rows, and adds the REOPT row. It then
 * fills the combos and resets the model. The page listens to all its widgets, and widgetSelected
 * turns each check or combo change into a write of the matching enum into rebindCommand through
 * AbstractCommandModelHelper.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rebind.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWReoptType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWResolveType;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public abstract class LUWRebindOptionsPage extends AbstractGUIElement 
implements SelectionListener{
	/** The Rebind admin command object **/
    protected final LUWRebindCommand rebindCommand;

    /** The Form of this control */
    protected Form form;

    /** The TabbedPropertySheetPage widget factory */
    protected TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory;

    /**
     * Each button and combo pair stands for one command option: the button decides whether the
     * option is sent, and the combo decides which value.
     */
    protected Button resolveButton;
    protected Combo resolveCombo;
    protected Button reoptButton;
    protected Combo reoptCombo;


    public LUWRebindOptionsPage(Composite parent,
            TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
            LUWRebindCommand rebindCommand)
    {
    	this.rebindCommand = rebindCommand;

        this.tabbedPropertySheetWidgetFactory = tabbedPropertySheetWidgetFactory;

        form = tabbedPropertySheetWidgetFactory.createForm(parent);
        // Two columns put each check box beside its combo.
        GridLayoutFactory.swtDefaults().numColumns(2).applyTo(form.getBody());
        form.setText(IAManager.REBIND_OPTIONSTAB_TITLE);
        tabbedPropertySheetWidgetFactory.decorateFormHeading(form);

        // fillbody must come first because initialize fills the combos it creates.
        fillbody();
        initialize();
    }

    /**
     * Fill up the body of the form with combos,
     * buttons etc.
     */
    private void fillbody()
    {
    	resolveButton = tabbedPropertySheetWidgetFactory.createButton(form.getBody(), IAManager.REBIND_PACKAGE_RESOLVE, SWT.CHECK);
        GridDataFactory.generate(resolveButton, 1, 1);
        resolveButton.addSelectionListener(this);

        resolveCombo = new Combo(form.getBody(), SWT.DROP_DOWN | SWT.READ_ONLY);
        GridDataFactory.generate(resolveCombo, 1, 1);
        resolveCombo.addSelectionListener(this);

        // Subclass rows land between RESOLVE and REOPT; a subclass adding an odd number of
        // controls would shift the REOPT check box into the combo column.
        createVersionSpecificRebindOptions();

        reoptButton = tabbedPropertySheetWidgetFactory.createButton(form.getBody(), IAManager.REBIND_PACKAGE_REOPT , SWT.CHECK);
        GridDataFactory.generate(reoptButton, 1, 1);
        reoptButton.addSelectionListener(this);

        reoptCombo = new Combo(form.getBody(), SWT.DROP_DOWN | SWT.READ_ONLY);
        GridDataFactory.generate(reoptCombo, 1, 1);
        reoptCombo.addSelectionListener(this);

        tabbedPropertySheetWidgetFactory.adapt(form.getBody());
    }

    /**
     * Runs from the base constructor, before this class's initialize and before any subclass field
     * initializer or constructor body, so an implementation can rely only on form, the widget
     * factory and the RESOLVE widgets.
     */
    abstract void createVersionSpecificRebindOptions();

    /**
     * Initializes the combos for the RESOLVE and
     * REOPT flags and the corresponding check boxes.
     */
    private void initialize()
    {
        // Each visible label is stored as a data key pointing to its enum, so widgetSelected can
        // turn the combo text back into a model value; for example the CONSERVATIVE label yields
        // LUWResolveType.CONSERVATIVE.
        resolveCombo.setData(IAManager.REBIND_PACKAGE_RESOLVE_ANY, LUWResolveType.ANY);
        resolveCombo.add(IAManager.REBIND_PACKAGE_RESOLVE_ANY);
        resolveCombo.setData(IAManager.REBIND_PACKAGE_RESOLVE_CONSERVATIVE, LUWResolveType.CONSERVATIVE);
        resolveCombo.add(IAManager.REBIND_PACKAGE_RESOLVE_CONSERVATIVE);
        // The first entry is preselected, but the combo starts disabled and the model starts
        // NOT_SPECIFIED, matching the unchecked box.
        resolveCombo.select(0);
        resolveCombo.setEnabled(false);
        AbstractCommandModelHelper.setModelSingleFeatureValue(rebindCommand, LUWRebindCommandPackage.eINSTANCE.getLUWRebindCommand_ResolveType(),
                    LUWResolveType.NOT_SPECIFIED);

        reoptCombo.setData(IAManager.REBIND_PACKAGE_REOPT_NONE, LUWReoptType.NONE);
        reoptCombo.add(IAManager.REBIND_PACKAGE_REOPT_NONE);
        reoptCombo.setData(IAManager.REBIND_PACKAGE_REOPT_ONCE, LUWReoptType.ONCE);
        reoptCombo.add(IAManager.REBIND_PACKAGE_REOPT_ONCE);
        reoptCombo.setData(IAManager.REBIND_PACKAGE_REOPT_ALWAYS, LUWReoptType.ALWAYS);
        reoptCombo.add(IAManager.REBIND_PACKAGE_REOPT_ALWAYS);
        // REOPT gets the same start state: NONE preselected, combo disabled, model NOT_SPECIFIED.
        reoptCombo.select(0);
        reoptCombo.setEnabled(false);
        AbstractCommandModelHelper.setModelSingleFeatureValue(rebindCommand, LUWRebindCommandPackage.eINSTANCE.getLUWRebindCommand_ReoptType(),
                    LUWReoptType.NOT_SPECIFIED);
    }

    /**
     * (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e)
    {
    }

    /**
     * Handles the changes in the dialog controls
     * @param selectionEvent Make sure the changes reflect
     * the GUI controls.
     */
    public void widgetSelected(
            SelectionEvent selectionEvent)
    {
        Object source = selectionEvent.widget;

        // The cast holds because this listener is only registered on the buttons and combos of
        // this page and its subclasses.
        Control object = (Control) source;

        if (object instanceof Button)
        {
            Button button = (Button) object;

            if (button.equals(resolveButton))
            {
                // Toggling the box enables the combo and writes either the combo's current value
                // or NOT_SPECIFIED, so unchecking drops the option while the combo keeps its
                // choice for the next check.
                resolveCombo.setEnabled(resolveButton.getSelection());
                AbstractCommandModelHelper.setModelSingleFeatureValue(rebindCommand, LUWRebindCommandPackage.eINSTANCE.getLUWRebindCommand_ResolveType(),
                			resolveButton.getSelection() ? resolveCombo.getData(resolveCombo.getText()) : LUWResolveType.NOT_SPECIFIED);
            }
            else if (button.equals(reoptButton))
            {
                // REOPT follows the same rule: with ALWAYS shown, checking the box stores
                // LUWReoptType.ALWAYS.
                reoptCombo.setEnabled(reoptButton.getSelection());
                AbstractCommandModelHelper.setModelSingleFeatureValue(rebindCommand, LUWRebindCommandPackage.eINSTANCE.getLUWRebindCommand_ReoptType(),
                			reoptButton.getSelection() ? reoptCombo.getData(reoptCombo.getText()) : LUWReoptType.NOT_SPECIFIED);
            }
        }
        else if (object instanceof Combo)
        {
            // A combo change writes the looked-up enum directly without checking the box, because
            // a disabled combo takes no user input.
            Combo combo = (Combo) object;
            if (combo.equals(resolveCombo))
            {
            	AbstractCommandModelHelper.setModelSingleFeatureValue(rebindCommand, LUWRebindCommandPackage.eINSTANCE.getLUWRebindCommand_ResolveType(),
            				resolveCombo.getData(resolveCombo.getText()));
            }
            else if (combo.equals(reoptCombo))
            {
            	AbstractCommandModelHelper.setModelSingleFeatureValue(rebindCommand, LUWRebindCommandPackage.eINSTANCE.getLUWRebindCommand_ReoptType(),
            				reoptCombo.getData(reoptCombo.getText()));
            }
        }
    }
}
