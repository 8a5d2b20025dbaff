/*
 * Builds a dialog that lets the user pick database-wide optimization hint settings, loads them
 * from a hint customization model, and returns them as a new list of global-level rules. Five
 * inner composite parts share one life cycle, each bound to one or more rule types (MQTOPT,
 * PARTOPT, MQTENFORCE, RTS, and DEGREE, REOPT and QRYOPT). createDialogArea creates the parts,
 * initDialog loads each from the model, checkStatus asks each to set its widget enablement and
 * validate, and collectUserInput asks each to append its rules when OK is pressed. Checkbox, radio
 * and list changes go through fireUserInputChange to checkStatus, while text and combo edits go to
 * checkInput, which only validates. Errors land in one shared label through setErrorMessage, which
 * also disables OK, and isCanceled and result tell the caller how the dialog ended and what it
 * produced.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.dialogs.BaseDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IGlobalLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.ScrolledPageContent;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

public class ManageGlobalOptimizationHintDialog extends BaseDialog
{
    /**
     * Starts true, so any way of closing other than the OK selection handler counts as cancelled,
     * including the window's own close box. Only that handler sets it to false, just before it
     * collects the input.
     */
    private boolean isCanceled = true;
    /**
     * Source of the starting state, passed unchanged to every part's initialize. A null model
     * makes the RTS, partition and MQT parts disable their controls, and makes the other two parts
     * only clear their checkboxes.
     */
    private IHintCustomizationModel model = null;
    /**
     * Stays null until collectUserInput runs from the OK button, and is replaced by a new list on
     * each run. A caller that sees isCanceled true after a plain cancel gets null from getResult.
     */
    private List<IGlobalLevelCustomizationRule> result = null;
    /**
     * The one shared error line, written only through setErrorMessage. The parts report problems
     * here instead of keeping labels of their own.
     */
    private CLabel errorMassage = null;
    /**
     * Captured in createButtonsForButtonBar so setErrorMessage can toggle it. It is null until the
     * button bar exists, which is why every use checks for null first.
     */
    private Button okButton = null;
    /**
     * The five option parts are created in createDialogArea and then driven together by
     * initDialog, checkStatus, checkInput and collectUserInput. Each of those methods checks every
     * part for null, so they do nothing for a part that has not been built yet.
     */
    private MQTOptimizationPart mqtOptimizationPart = null;
    private PartitionOptimizationPart partitionPart = null;
    private OthersOptimizationPart othersPart = null;
    private RTSOptimizationPart rtsPart = null;
    private MQTENFORCEOptimizationPart mqtforcePart = null;
    /**
     * Used only by the two MQT selection paths to fetch the available MQTs over connection. When
     * it is null, those paths open their selection dialog with a null list.
     */
    private IVPHAdaptor adaptor = null;
    /**
     * Only handed on to adaptor.getAllMQTs; nothing else in the dialog uses the connection.
     */
    private Connection connection = null;

    /**
     * Text for the wrapping label at the top of the dialog area, fixed at construction and shown
     * by createDialogArea.
     */
    private String description = null;

    /**
     * Fills in the default title and description messages and delegates to the package-level
     * constructor with them.
     */
    public ManageGlobalOptimizationHintDialog(IHintCustomizationModel model, IVPHAdaptor adaptor, Connection connection)
    {
        this(model, adaptor, connection, Messages.ADD_GLOBAL_LEVEL_OPTIMIZATION_HINT_DIALOG_TITLE,
            Messages.GLOBAL_LEVEL_OPTIMIZATION_HINT_MANAGEMENT_DIALOG_DESC);
    }

    /** The same options under another title and description (the general hints of one statement). */
    ManageGlobalOptimizationHintDialog(IHintCustomizationModel model, IVPHAdaptor adaptor, Connection connection,
        String title, String description)
    {
        // The title goes to BaseDialog; the other arguments are only stored here, and no widget
        // exists until createDialogArea runs.
        super(title);
        this.model = model;
        this.adaptor = adaptor;
        this.connection = connection;
        this.description = description;
    }

    /**
     * Meant to be read after the dialog has closed. It is true unless the OK button's selection
     * handler ran.
     */
    public boolean isCanceled()
    {
        return isCanceled;
    }

    @Override
    protected void configureShell(Shell shell)
    {
        // Lets BaseDialog prepare the shell first; the null guard keeps the icon and size calls
        // from running without a shell.
        super.configureShell(shell);
        if (shell != null)
        {
            shell.setImage(UIConstants.IMG_OPTIMIZATION_GUIDELINES_NODE);
            // Fixed starting size of 650 by 600 pixels. When the options are taller than this,
            // they scroll inside the ScrolledPageContent instead of making the shell grow.
            shell.setSize(650, 600);
        }
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        // Reuses the base dialog area as the container. A one-column grid stacks the description,
        // separator, error line and scrolling options vertically in that order.
        Composite container = (Composite) super.createDialogArea(parent);

        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.marginTop = 8;

        container.setLayout(layout);

        // The label fills the dialog width so SWT.WRAP can break a long description at the dialog
        // edge instead of widening the shell.
        Label descLabel = new Label(container, SWT.WRAP | 8388608);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        descLabel.setLayoutData(gd);
        descLabel.setText(description);

        Label sep = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
        GridData gd1 = new GridData();
        gd1.grabExcessHorizontalSpace = true;
        gd1.horizontalAlignment = GridData.FILL;
        sep.setLayoutData(gd1);

        // Created empty and filled in only by setErrorMessage. It spans the full width, so it has
        // room for a message that appears after layout.
        errorMassage = new CLabel(container, 8388608);
        GridData gd2 = new GridData();
        gd2.grabExcessHorizontalSpace = true;
        gd2.horizontalAlignment = GridData.FILL;
        errorMassage.setLayoutData(gd2);

        // Only this area grabs extra vertical space, so the remaining height of the 600 pixel
        // shell goes to the option list. FillLayout makes the ScrolledPageContent take up all of
        // it.
        Composite area = new Composite(container, 8388608);
        GridData gd3 = new GridData();
        gd3.grabExcessHorizontalSpace = true;
        gd3.horizontalAlignment = GridData.FILL;
        gd3.grabExcessVerticalSpace = true;
        gd3.verticalAlignment = GridData.FILL;
        area.setLayoutData(gd3);
        area.setLayout(new FillLayout());

        // The parts are placed in this body, and getParentScrolledComposite later walks up the
        // parent chain to find this scrolled content, so expanding a section can trigger a reflow.
        ScrolledPageContent pageContent = new ScrolledPageContent(area);
        Composite composite = pageContent.getBody();

        // Zero margins keep the body flush with the scroll area; each part adds its own left and
        // right margins of 8 pixels.
        GridLayout pageLayout = new GridLayout();
        pageLayout.numColumns = 1;
        pageLayout.marginHeight = 0;
        pageLayout.marginWidth = 0;
        pageLayout.marginLeft = 0;
        pageLayout.marginRight = 0;
        pageLayout.marginTop = 0;
        composite.setLayout(pageLayout);

        // The parts appear top to bottom in creation order: MQT, partition, others, RTS, MQT
        // enforce. Loading, validation and collection run them in a different order, given at
        // those methods.
        mqtOptimizationPart = new MQTOptimizationPart(composite);
        GridData gd4 = new GridData();
        gd4.grabExcessHorizontalSpace = true;
        gd4.horizontalAlignment = GridData.FILL;
        gd4.horizontalSpan = 1;
        // BEGINNING vertical alignment keeps each part at its natural height instead of stretching
        // it to share the page.
        gd4.verticalAlignment = GridData.BEGINNING;
        mqtOptimizationPart.setLayoutData(gd4);

        partitionPart = new PartitionOptimizationPart(composite);
        GridData gd5 = new GridData();
        gd5.grabExcessHorizontalSpace = true;
        gd5.horizontalAlignment = GridData.FILL;
        gd5.horizontalSpan = 1;
        gd5.verticalAlignment = GridData.BEGINNING;
        partitionPart.setLayoutData(gd5);

        othersPart = new OthersOptimizationPart(composite);
        GridData gd6 = new GridData();
        gd6.grabExcessHorizontalSpace = true;
        gd6.horizontalAlignment = GridData.FILL;
        gd6.horizontalSpan = 1;
        gd6.verticalAlignment = GridData.BEGINNING;
        othersPart.setLayoutData(gd6);

        rtsPart = new RTSOptimizationPart(composite);
        GridData gd7 = new GridData();
        gd7.grabExcessHorizontalSpace = true;
        gd7.horizontalAlignment = GridData.FILL;
        gd7.horizontalSpan = 1;
        gd7.verticalAlignment = GridData.BEGINNING;
        rtsPart.setLayoutData(gd7);

        mqtforcePart = new MQTENFORCEOptimizationPart(composite);
        GridData gd8 = new GridData();
        gd8.grabExcessHorizontalSpace = true;
        gd8.horizontalAlignment = GridData.FILL;
        gd8.horizontalSpan = 1;
        gd8.verticalAlignment = GridData.BEGINNING;
        mqtforcePart.setLayoutData(gd8);

        // Attaches a workbench help context id to the parent, so the help system can show the page
        // registered under that id for this dialog.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.vph.luw.ui.vph_db2luw_global");

        // Registers the container under the dialog font key through the project's
        // FontPropertyChangeListener helper.
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, container);
        return container;
    }

    /**
     * Keeps the text, the OK state and the icon in step. When Utility.isEmptyString reports the
     * message empty, the text and icon are cleared and OK is enabled; any other message is shown
     * with the error icon and OK is disabled. Because checkInput and checkStatus call this first
     * to clear the line, the last message set during a pass is the one left on screen.
     */
    private void setErrorMessage(String message)
    {
        if (Utility.isEmptyString(message))
        {
            errorMassage.setText("");
            // okButton is still null while the dialog area is being built and initialized, so only
            // the label is updated in that window.
            if (okButton != null)
            {
                okButton.setEnabled(true);
            }
            errorMassage.setImage(null);
        }
        else
        {
            errorMassage.setText(message);
            if (okButton != null)
            {
                okButton.setEnabled(false);
            }
            errorMassage.setImage(UIConstants.ERROR_IMG);
        }
    }

    /**
     * Builds a collapsed twistie section for an optional detail area; each caller creates its own
     * client composite and calls setClient on it. Every caller then replaces the GridData set here
     * with its own, which adds an 18 pixel indent. Each expand or collapse goes to
     * expandedStateChanged, so the scroll area adapts to the new height.
     */
    private ExpandableComposite createStyleSection(Composite parent, String label, int nColumns)
    {
        ExpandableComposite excomposite = new ExpandableComposite(parent, SWT.NONE, ExpandableComposite.TWISTIE | ExpandableComposite.CLIENT_INDENT);
        excomposite.setText(label);
        excomposite.setExpanded(false);
        // Sets the dialog font explicitly, so the section title matches the rest of the dialog
        // text.
        excomposite.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DIALOG_FONT));
        excomposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, nColumns, 1));
        excomposite.addExpansionListener(new ExpansionAdapter()
        {
            public void expansionStateChanged(ExpansionEvent e)
            {
                expandedStateChanged((ExpandableComposite) e.getSource());
            }
        });
        // Looks for an enclosing ScrolledPageContent and hands the section to its adaptChild. If
        // no such ancestor exists yet, the section is left unregistered.
        makeScrollableCompositeAware(excomposite);
        return excomposite;
    }

    /**
     * After a section opens or closes, calls reflow(true) on the enclosing ScrolledPageContent so
     * the scrolling area follows the changed content height. If no scrolled ancestor exists,
     * nothing happens.
     */
    private final void expandedStateChanged(ExpandableComposite expandable)
    {
        ScrolledPageContent parentScrolledComposite = getParentScrolledComposite(expandable);
        if (parentScrolledComposite != null)
        {
            parentScrolledComposite.reflow(true);
        }
    }

    /**
     * Starts from the control's parent and climbs one getParent() level at a time until it meets a
     * ScrolledPageContent or reaches null. For a section created inside a part, the walk goes from
     * the part to the page body and on upward. Both callers treat a null return as nothing to do.
     */
    private ScrolledPageContent getParentScrolledComposite(Control control)
    {
        Control parent = control.getParent();
        while (!(parent instanceof ScrolledPageContent) && parent != null)
        {
            parent = parent.getParent();
        }
        if (parent instanceof ScrolledPageContent)
        {
            return (ScrolledPageContent) parent;
        }
        return null;
    }

    private void makeScrollableCompositeAware(Control control)
    {
        ScrolledPageContent parentScrolledComposite = getParentScrolledComposite(control);
        if (parentScrolledComposite != null)
        {
            parentScrolledComposite.adaptChild(control);
        }
    }

    /**
     * Loads each part from model in the order MQT, partition, MQT enforce, RTS, others, then runs
     * checkStatus once. Loading can already run checkInput, because setting text on the RTS budget
     * field fires its modify listener. The final checkStatus sets enablement and the error line
     * for the loaded values as a whole. Returns true unconditionally.
     */
    @Override
    protected boolean initDialog()
    {
        if (mqtOptimizationPart != null)
        {
            mqtOptimizationPart.initialize(model);
        }
        if (partitionPart != null)
        {
            partitionPart.initialize(model);
        }
        if (mqtforcePart != null)
        {
            mqtforcePart.initialize(model);
        }
        if (rtsPart != null)
        {
            rtsPart.initialize(model);
        }
        if (othersPart != null)
        {
            othersPart.initialize(model);
        }

        // Must follow all the initialize calls, because enablement depends on the checkbox and
        // radio states those calls have just restored.
        checkStatus();
        return true;
    }

    /**
     * Edits one RTS rule. A bold checkbox decides whether any rule is written, two radios choose
     * ENABLE or DISABLE for its OPTION property, and a collapsible section holds an optional
     * integer TIME budget. initialize fills these from the first RTS rule, checkEnableStatus greys
     * out whatever the current choices make irrelevant, checkInputValidation flags a non-integer
     * budget, and collectUserInput writes the rule back.
     */
    private class RTSOptimizationPart extends Composite
    {

        /**
         * Master switch for the part. When it is clear, checkEnableStatus disables the radios and
         * the budget field, and collectUserInput adds no RTS rule.
         */
        private Button setRTSRequestCheckBox = null;
        private Button enableRTSRequestCheckBox = null;
        private Button disableRTSRequestCheckBox = null;
        /**
         * Free-text budget. It matters only while the enable radio is chosen, and collectUserInput
         * keeps it only when Utility.isInteger accepts it.
         */
        private Text budgeValueText = null;

        public RTSOptimizationPart(Composite parent)
        {
            super(parent, 8388608);
            GridLayout layout = new GridLayout();
            layout.makeColumnsEqualWidth = false;
            layout.numColumns = 1;
            layout.marginTop = 0;
            layout.marginBottom = 0;
            layout.marginHeight = 0;
            layout.marginLeft = 8;
            layout.marginRight = 8;
            this.setLayout(layout);

            setRTSRequestCheckBox = new Button(this, SWT.CHECK | 8388608);
            GridData gd = new GridData();
            gd.horizontalAlignment = GridData.BEGINNING;
            setRTSRequestCheckBox.setLayoutData(gd);
            setRTSRequestCheckBox.setText(Messages.SET_RTS_OPTIMIZATION_CHECKBOX_LABEL);
            setRTSRequestCheckBox.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
            // Every toggle goes through fireUserInputChange, so the radios and the budget field
            // are enabled or disabled as soon as the box changes.
            setRTSRequestCheckBox.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });

            Composite bar = new Composite(this, 8388608);
            GridData gd1 = new GridData();
            gd1.grabExcessHorizontalSpace = true;
            gd1.horizontalAlignment = GridData.FILL;
            gd1.horizontalSpan = 1;
            gd1.horizontalIndent = 18;
            bar.setLayoutData(gd1);
            GridLayout barLayout = new GridLayout();
            barLayout.makeColumnsEqualWidth = false;
            // Two columns place the enable and disable radios side by side.
            barLayout.numColumns = 2;
            barLayout.marginTop = 0;
            barLayout.marginBottom = 0;
            barLayout.marginHeight = 0;
            barLayout.marginLeft = 0;
            barLayout.marginRight = 0;
            bar.setLayout(barLayout);

            // Both radios share the bar as their parent, which makes SWT treat them as one
            // mutually exclusive group when the user clicks.
            enableRTSRequestCheckBox = new Button(bar, SWT.RADIO | 8388608);
            enableRTSRequestCheckBox.setLayoutData(new GridData());
            enableRTSRequestCheckBox.setText(Messages.ENABLE_RTS_OPTIMIZATION_CHECKBOX_LABEL);
            enableRTSRequestCheckBox.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });
            // Enable is the default choice, the same one initialize picks when a rule has no
            // OPTION property.
            enableRTSRequestCheckBox.setSelection(true);

            disableRTSRequestCheckBox = new Button(bar, SWT.RADIO | 8388608);
            disableRTSRequestCheckBox.setLayoutData(new GridData());
            disableRTSRequestCheckBox.setText(Messages.DISABLE_RTS_OPTIMIZATION_CHECKBOX_LABEL);
            disableRTSRequestCheckBox.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });

            // The budget lives in a collapsed section, so it stays out of view until the user
            // opens it, even when a TIME value was loaded.
            ExpandableComposite excomposite = createStyleSection(this, Messages.SEPECIFY_RTS_BUDGET_SECTION_TITLE, 1);
            GridData gd2 = new GridData();
            gd2.grabExcessHorizontalSpace = true;
            gd2.horizontalAlignment = GridData.FILL;
            gd2.horizontalSpan = 1;
            gd2.horizontalIndent = 18;
            excomposite.setLayoutData(gd2);

            Composite othersComposite = new Composite(excomposite, SWT.NONE);
            excomposite.setClient(othersComposite);

            othersComposite.setLayout(new GridLayout(2, false));

            Label descLabel = new Label(othersComposite, SWT.WRAP | 8388608);
            descLabel.setText(Messages.SEPECIFY_RTS_BUDGET_SECTION_DESC);
            GridData gd3 = new GridData();
            gd3.horizontalSpan = 2;
            gd3.horizontalAlignment = SWT.BEGINNING;
            descLabel.setLayoutData(gd3);

            Label label = new Label(othersComposite, 8388608);
            label.setText(Messages.RTS_BUDGET_TEXT_LABEL);
            GridData gd4 = new GridData();
            gd4.horizontalAlignment = SWT.BEGINNING;
            label.setLayoutData(gd4);

            budgeValueText = new Text(othersComposite, SWT.BORDER);
            GridData gd5 = new GridData();
            gd5.horizontalAlignment = SWT.BEGINNING;
            gd5.widthHint = 160;
            budgeValueText.setLayoutData(gd5);
            // Editing the budget needs revalidation only, not enablement changes, so it calls
            // checkInput instead of fireUserInputChange.
            budgeValueText.addModifyListener(new ModifyListener()
            {

                public void modifyText(ModifyEvent e)
                {
                    checkInput();
                }
            });
        }

        /**
         * Clears the budget first, so a model without an RTS rule leaves the field empty. With a
         * null model every control is disabled and the method returns before it sets the checkbox.
         * Otherwise it takes the first rule whose type is exactly RTS: an OPTION of DISABLE in any
         * letter case selects the disable radio, and any other value, or no OPTION, selects
         * enable. Example: OPTION "disable" with TIME "30" gives the disable radio and "30" in the
         * budget.
         */
        public void initialize(IHintCustomizationModel model)
        {
            budgeValueText.setText("");
            if (model == null)
            {
                this.setRTSRequestCheckBox.setEnabled(false);
                this.enableRTSRequestCheckBox.setEnabled(false);
                this.disableRTSRequestCheckBox.setEnabled(false);
                this.budgeValueText.setEnabled(false);
                return;
            }

            boolean enabled = false;
            List<IGlobalLevelCustomizationRule> rules = model.getGlobalLevelRules();
            if (rules != null)
            {
                for (IGlobalLevelCustomizationRule rule : rules)
                {
                    // The type comparison is exact and case-sensitive, and the break below means
                    // only the first RTS rule is read.
                    if ("RTS".equals(rule.getType()))
                    {
                        enabled = true;
                        IProperty p = rule.getSettings().findPropertyByName("OPTION");
                        if (p != null)
                        {
                            if ("DISABLE".equalsIgnoreCase(p.getValue()))
                            {
                                // Both radios are set explicitly, because calling setSelection on
                                // an SWT radio in code does not clear its siblings the way a user
                                // click does.
                                enableRTSRequestCheckBox.setSelection(false);
                                disableRTSRequestCheckBox.setSelection(true);
                            }
                            else
                            {

                                enableRTSRequestCheckBox.setSelection(true);
                                disableRTSRequestCheckBox.setSelection(false);
                            }
                        }
                        else
                        {
                            enableRTSRequestCheckBox.setSelection(true);
                            disableRTSRequestCheckBox.setSelection(false);
                        }
                        p = rule.getSettings().findPropertyByName("TIME");
                        if (p != null)
                        {
                            // Concatenating with an empty string turns a null value into the text
                            // "null" instead of passing null to setText.
                            this.budgeValueText.setText(p.getValue() + "");
                        }
                        else
                        {
                            this.budgeValueText.setText("");
                        }
                        break;
                    }
                }
            }
            // The checkbox shows only whether an RTS rule was found. When none was, the radios
            // keep their constructor default.
            setRTSRequestCheckBox.setSelection(enabled);
        }

        /**
         * Applies two levels of gating. The radios follow the checkbox, and the budget also needs
         * the enable radio, so a DISABLE choice never shows an editable budget. Checkbox off
         * disables all three controls; on with enable enables all three; on with disable enables
         * the radios only.
         */
        public void checkEnableStatus()
        {
            if (setRTSRequestCheckBox.getSelection() == true)
            {
                enableRTSRequestCheckBox.setEnabled(true);
                disableRTSRequestCheckBox.setEnabled(true);
                if (enableRTSRequestCheckBox.getSelection() == true)
                {
                    budgeValueText.setEnabled(true);
                }
                else
                {
                    budgeValueText.setEnabled(false);
                }
            }
            else
            {
                enableRTSRequestCheckBox.setEnabled(false);
                disableRTSRequestCheckBox.setEnabled(false);
                budgeValueText.setEnabled(false);
            }
        }

        /**
         * Reports an error only when the checkbox is on, the enable radio is chosen, and the
         * budget is non-empty but not an integer by Utility.isInteger. An empty budget is accepted
         * and just leaves TIME out. Example: "abc" shows INVALID_RTS_BUDGET_VALUE, disables OK and
         * moves focus to the field, while "" shows nothing.
         */
        public void checkInputValidation()
        {
            if (setRTSRequestCheckBox.getSelection() == true)
            {
                if (enableRTSRequestCheckBox.getSelection() == true)
                {
                    String value = budgeValueText.getText();
                    if (!Utility.isEmptyString(value))
                    {
                        if (!Utility.isInteger(value))
                        {
                            setErrorMessage(Messages.INVALID_RTS_BUDGET_VALUE);
                            budgeValueText.setFocus();
                        }
                    }
                }
            }
        }

        /**
         * Appends at most one RTS rule. OPTION is always written, as ENABLE or DISABLE according
         * to the radio. TIME is added only with the enable radio and a non-empty integer budget,
         * and its value is trimmed. Example: enable with "45" gives OPTION=ENABLE and TIME=45,
         * while disable with "45" gives OPTION=DISABLE alone.
         */
        public void collectUserInput(List<IGlobalLevelCustomizationRule> result)
        {
            if (setRTSRequestCheckBox.getSelection())
            {
                IGlobalLevelCustomizationRule rule = HintCustomizationModelFactory.newGlobalLevelCustomizationRuleInstance();
                rule.setType("RTS");

                IProperty p = HintCustomizationModelFactory.newPropertyInstance();
                if (enableRTSRequestCheckBox.getSelection())
                {
                    p.setName("OPTION");
                    p.setValue("ENABLE");
                }
                else
                {
                    p.setName("OPTION");
                    p.setValue("DISABLE");
                }
                rule.getSettings().addProperty(p);
                if (enableRTSRequestCheckBox.getSelection())
                {
                    // Repeats the validation tests, so a budget that fails them is left out of the
                    // rule instead of being written.
                    if (!Utility.isEmptyString(this.budgeValueText.getText()) && Utility.isInteger(this.budgeValueText.getText()))
                    {
                        IProperty p1 = HintCustomizationModelFactory.newPropertyInstance();
                        p1.setName("TIME");
                        p1.setValue(this.budgeValueText.getText().trim());
                        rule.getSettings().addProperty(p1);
                    }
                }
                result.add(rule);
            }
        }
    }

    /**
     * Edits the PARTOPT rule in the same way as the RTS part, but its section holds a partition
     * group name, stored as the PART property, instead of a budget. The name's format is not
     * checked, so checkInputValidation is empty, and an empty name is simply left out.
     */
    private class PartitionOptimizationPart extends Composite
    {

        private Button setPartitionRequestCheckBox = null;
        private Button enablePartitionRequestCheckBox = null;
        private Button disablePartitionRequestCheckBox = null;
        private Text partitionGroupName = null;

        public PartitionOptimizationPart(Composite parent)
        {
            super(parent, 8388608);
            GridLayout layout = new GridLayout();
            layout.makeColumnsEqualWidth = false;
            layout.numColumns = 1;
            layout.marginTop = 0;
            layout.marginBottom = 0;
            layout.marginHeight = 0;
            layout.marginLeft = 8;
            layout.marginRight = 8;
            this.setLayout(layout);

            setPartitionRequestCheckBox = new Button(this, SWT.CHECK | 8388608);
            GridData gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            gd.horizontalSpan = 1;
            setPartitionRequestCheckBox.setLayoutData(gd);
            setPartitionRequestCheckBox.setText(Messages.SET_PARTITION_OPTIMIZATION_CHECKBOX_LABEL);
            setPartitionRequestCheckBox.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
            setPartitionRequestCheckBox.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });

            Composite bar = new Composite(this, 8388608);
            GridData gd1 = new GridData();
            gd1.grabExcessHorizontalSpace = true;
            gd1.horizontalAlignment = GridData.FILL;
            gd1.horizontalSpan = 1;
            gd1.horizontalIndent = 18;
            bar.setLayoutData(gd1);
            GridLayout barLayout = new GridLayout();
            barLayout.makeColumnsEqualWidth = false;
            // One column stacks the two radios vertically, unlike the side-by-side bars in the RTS
            // and MQT parts.
            barLayout.numColumns = 1;
            barLayout.marginTop = 0;
            barLayout.marginBottom = 0;
            barLayout.marginHeight = 0;
            barLayout.marginLeft = 0;
            barLayout.marginRight = 0;
            bar.setLayout(barLayout);

            enablePartitionRequestCheckBox = new Button(bar, SWT.RADIO | 8388608);
            enablePartitionRequestCheckBox.setLayoutData(new GridData());
            enablePartitionRequestCheckBox.setText(Messages.ENABLE_PARTITION_OPTIMIZATION_CHECKBOX_LABEL);
            enablePartitionRequestCheckBox.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });
            // Enable is preselected, the same choice initialize makes when OPTION is missing or
            // not DISABLE.
            enablePartitionRequestCheckBox.setSelection(true);

            disablePartitionRequestCheckBox = new Button(bar, SWT.RADIO | 8388608);
            disablePartitionRequestCheckBox.setLayoutData(new GridData());
            disablePartitionRequestCheckBox.setText(Messages.DISABLE_PARTITION_OPTIMIZATION_CHECKBOX_LABEL);
            disablePartitionRequestCheckBox.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });

            ExpandableComposite excomposite = createStyleSection(this, Messages.SEPECIFY_PARTITION_SECTION_TITLE, 1);
            GridData gd2 = new GridData();
            gd2.grabExcessHorizontalSpace = true;
            gd2.horizontalAlignment = GridData.FILL;
            gd2.horizontalSpan = 1;
            gd2.horizontalIndent = 18;
            excomposite.setLayoutData(gd2);

            Composite othersComposite = new Composite(excomposite, SWT.NONE);
            excomposite.setClient(othersComposite);

            othersComposite.setLayout(new GridLayout(2, false));

            Label label = new Label(othersComposite, 8388608);
            label.setText(Messages.PARTITION_GROUP_NAME_LABEL);
            GridData gd3 = new GridData();
            gd3.horizontalAlignment = SWT.BEGINNING;
            label.setLayoutData(gd3);

            partitionGroupName = new Text(othersComposite, SWT.BORDER);
            GridData gd4 = new GridData();
            gd4.horizontalAlignment = SWT.BEGINNING;
            gd4.widthHint = 160;
            partitionGroupName.setLayoutData(gd4);

            // Because this part validates nothing, a name edit only re-runs the other parts'
            // checks through checkInput.
            partitionGroupName.addModifyListener(new ModifyListener()
            {
                public void modifyText(ModifyEvent e)
                {
                    checkInput();
                }
            });
        }

        /**
         * A null model disables all four controls and returns. Otherwise the first PARTOPT rule
         * sets the radios from OPTION, where DISABLE in any letter case selects disable and
         * anything else selects enable. It then copies PART into the name field, or clears the
         * field when PART is absent.
         */
        public void initialize(IHintCustomizationModel model)
        {
            if (model == null)
            {
                this.setPartitionRequestCheckBox.setEnabled(false);
                this.enablePartitionRequestCheckBox.setEnabled(false);
                this.disablePartitionRequestCheckBox.setEnabled(false);
                this.partitionGroupName.setEnabled(false);
                return;
            }
            List<IGlobalLevelCustomizationRule> rules = model.getGlobalLevelRules();
            boolean enabled = false;
            if (rules != null)
            {
                for (IGlobalLevelCustomizationRule rule : rules)
                {
                    if ("PARTOPT".equals(rule.getType()))
                    {
                        enabled = true;

                        IProperty p = rule.getSettings().findPropertyByName("OPTION");
                        if (p != null)
                        {
                            if ("DISABLE".equalsIgnoreCase(p.getValue()))
                            {
                                enablePartitionRequestCheckBox.setSelection(false);
                                disablePartitionRequestCheckBox.setSelection(true);
                            }
                            else
                            {

                                enablePartitionRequestCheckBox.setSelection(true);
                                disablePartitionRequestCheckBox.setSelection(false);
                            }
                        }
                        else
                        {
                            enablePartitionRequestCheckBox.setSelection(true);
                            disablePartitionRequestCheckBox.setSelection(false);
                        }
                        p = rule.getSettings().findPropertyByName("PART");
                        if (p != null)
                        {
                            this.partitionGroupName.setText(p.getValue() + "");
                        }
                        else
                        {
                            this.partitionGroupName.setText("");
                        }
                        break;
                    }
                }
            }
            // The checkbox shows only whether a PARTOPT rule was found.
            setPartitionRequestCheckBox.setSelection(enabled);
        }

        /**
         * Writes a PARTOPT rule whenever the checkbox is set. OPTION is always included, and PART
         * only when the enable radio is chosen and Utility.isEmptyString does not report the name
         * empty; the stored value is trimmed. Example: disable with name "G1" gives OPTION=DISABLE
         * and no PART.
         */
        public void collectUserInput(List<IGlobalLevelCustomizationRule> result)
        {
            if (setPartitionRequestCheckBox.getSelection() == true)
            {
                IGlobalLevelCustomizationRule rule = HintCustomizationModelFactory.newGlobalLevelCustomizationRuleInstance();
                rule.setType("PARTOPT");

                IProperty p = HintCustomizationModelFactory.newPropertyInstance();
                if (enablePartitionRequestCheckBox.getSelection())
                {
                    p.setName("OPTION");
                    p.setValue("ENABLE");
                }
                else
                {
                    p.setName("OPTION");
                    p.setValue("DISABLE");
                }
                rule.getSettings().addProperty(p);

                if (enablePartitionRequestCheckBox.getSelection())
                {
                    if (!Utility.isEmptyString(this.partitionGroupName.getText()))
                    {
                        IProperty p1 = HintCustomizationModelFactory.newPropertyInstance();
                        p1.setName("PART");
                        p1.setValue(this.partitionGroupName.getText().trim());
                        rule.getSettings().addProperty(p1);
                    }
                }
                result.add(rule);
            }
        }

        /**
         * The name field is disabled first and re-enabled only under the enable radio, which gives
         * the same outcome as the RTS budget logic.
         */
        public void checkEnableStatus()
        {
            if (setPartitionRequestCheckBox.getSelection() == true)
            {
                enablePartitionRequestCheckBox.setEnabled(true);
                disablePartitionRequestCheckBox.setEnabled(true);
                partitionGroupName.setEnabled(false);
                if (enablePartitionRequestCheckBox.getSelection() == true)
                {
                    partitionGroupName.setEnabled(true);
                }
            }
            else
            {
                enablePartitionRequestCheckBox.setEnabled(false);
                disablePartitionRequestCheckBox.setEnabled(false);
                partitionGroupName.setEnabled(false);
            }
        }

        /**
         * No checks are made here; the group name is accepted as typed.
         */
        public void checkInputValidation()
        {

        }
    }

    /**
     * Edits the MQTOPT rule: a checkbox, enable and disable radios, and a section with a list of
     * MQT names managed by the Select and Deselect buttons. With enable chosen, each listed name
     * becomes one MQT property; with disable, the list stays on screen but is not written.
     */
    private class MQTOptimizationPart extends Composite
    {
        private Button setMQTChoicesCheckBox = null;
        private Button enableMQTConsiderationRadioBox = null;
        private Button disableMQTConsiderationRadioBox = null;
        /**
         * Written with its full name because java.util.List is imported for the generic rule
         * lists.
         */
        private org.eclipse.swt.widgets.List mqtList = null;
        private Button addButton = null;
        private Button deleteButton = null;

        public MQTOptimizationPart(Composite parent)
        {
            super(parent, 8388608);
            GridLayout layout = new GridLayout();
            layout.makeColumnsEqualWidth = false;
            layout.numColumns = 1;
            layout.marginTop = 0;
            layout.marginBottom = 0;
            layout.marginHeight = 0;
            layout.marginLeft = 8;
            layout.marginRight = 8;
            this.setLayout(layout);

            setMQTChoicesCheckBox = new Button(this, SWT.CHECK | 8388608);
            GridData gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            gd.horizontalSpan = 1;
            setMQTChoicesCheckBox.setLayoutData(gd);
            setMQTChoicesCheckBox.setText(Messages.SET_MQT_OPTIMIZATION_CHOICES_CHECKBOX_LABEL);
            setMQTChoicesCheckBox.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
            setMQTChoicesCheckBox.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });

            Composite bar = new Composite(this, 8388608);
            GridData gd1 = new GridData();
            gd1.grabExcessHorizontalSpace = true;
            gd1.horizontalAlignment = GridData.FILL;
            gd1.horizontalSpan = 1;
            gd1.horizontalIndent = 18;
            bar.setLayoutData(gd1);
            GridLayout barLayout = new GridLayout();
            barLayout.makeColumnsEqualWidth = false;
            // Two columns put the two radios side by side.
            barLayout.numColumns = 2;
            barLayout.marginTop = 0;
            barLayout.marginBottom = 0;
            barLayout.marginHeight = 0;
            barLayout.marginLeft = 0;
            barLayout.marginRight = 0;
            bar.setLayout(barLayout);

            enableMQTConsiderationRadioBox = new Button(bar, SWT.RADIO | 8388608);
            enableMQTConsiderationRadioBox.setLayoutData(new GridData());
            enableMQTConsiderationRadioBox.setText(Messages.ENABLE_MQT_OPTIMIZATION_RADIOBOX_LABEL);
            enableMQTConsiderationRadioBox.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });
            enableMQTConsiderationRadioBox.setSelection(true);

            disableMQTConsiderationRadioBox = new Button(bar, SWT.RADIO | 8388608);
            disableMQTConsiderationRadioBox.setLayoutData(new GridData());
            disableMQTConsiderationRadioBox.setText(Messages.DISABLE_MQT_OPTIMIZATION_RADIOBOX_LABEL);
            disableMQTConsiderationRadioBox.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });

            ExpandableComposite excomposite = createStyleSection(this, Messages.SEPECIFY_MQT_SECTION_TITLE, 1);
            GridData gd2 = new GridData();
            gd2.grabExcessHorizontalSpace = true;
            gd2.horizontalAlignment = GridData.FILL;
            gd2.horizontalSpan = 1;
            gd2.horizontalIndent = 18;
            excomposite.setLayoutData(gd2);

            Composite othersComposite = new Composite(excomposite, SWT.NONE);
            excomposite.setClient(othersComposite);

            othersComposite.setLayout(new GridLayout(2, false));

            // Built without SWT.MULTI, so the user can select one name at a time.
            mqtList = new org.eclipse.swt.widgets.List(othersComposite, SWT.BORDER);
            GridData gd3 = new GridData();
            gd3.grabExcessHorizontalSpace = true;
            gd3.horizontalAlignment = GridData.FILL;
            gd3.horizontalSpan = 1;
            gd3.verticalAlignment = SWT.BEGINNING;
            // A height of 90 pixels and a vertical span of two rows let the list sit beside the
            // Select and Deselect buttons stacked in the second column.
            gd3.heightHint = 90;
            gd3.verticalSpan = 2;
            mqtList.setLayoutData(gd3);

            addButton = new Button(othersComposite, 8388608);
            gd3 = new GridData();
            gd3.horizontalAlignment = SWT.END;
            gd3.verticalAlignment = SWT.BEGINNING;
            gd3.widthHint = 150;
            addButton.setLayoutData(gd3);
            addButton.setText(Messages.SELECT_MQT_BUTTON_LABEL);
            addButton.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    selectMQT();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    selectMQT();
                }
            });

            deleteButton = new Button(othersComposite, 8388608);
            gd3 = new GridData();
            gd3.horizontalAlignment = SWT.END;
            gd3.verticalAlignment = SWT.BEGINNING;
            gd3.widthHint = 150;
            deleteButton.setLayoutData(gd3);
            deleteButton.setText(Messages.DESELECT_MQT_BUTTON_LABEL);
            deleteButton.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    deselectMQT();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    deselectMQT();
                }
            });

        }

        /**
         * Returns quietly when nothing is selected. Otherwise it removes each selected name by
         * value and notifies through fireUserInputChange. Removing by value hits the intended
         * entry because selectMQT never lets the same name in twice.
         */
        private void deselectMQT()
        {
            if (mqtList.getSelectionCount() == 0)
            {
                return;
            }
            String[] selectedItems = mqtList.getSelection();
            for (String mqt : selectedItems)
            {
                mqtList.remove(mqt);
            }
            fireUserInputChange();
        }

        /**
         * Fetches every MQT through adaptor on the dialog's connection when an adaptor exists,
         * then opens the selection dialog. A non-cancelled, non-empty pick is appended only if no
         * identical string is listed already. Example: with "A" listed, picking "A" again changes
         * nothing, while picking "B" appends it and calls fireUserInputChange.
         */
        private void selectMQT()
        {
            List<String> availableMQTs = null;
            if (adaptor != null)
            {
                availableMQTs = adaptor.getAllMQTs(connection);
            }
            MQTOptimizationMQTSelectionDialog dialog = new MQTOptimizationMQTSelectionDialog(availableMQTs);
            dialog.open();
            if (dialog.isCanceled() == false)
            {
                String selected = dialog.getResult();
                if (!Utility.isEmptyString(selected))
                {
                    boolean exist = false;
                    String[] mqts = mqtList.getItems();
                    for (String mqt : mqts)
                    {
                        // The comparison is exact, so names that differ only in letter case are
                        // treated as different entries.
                        if (selected.equals(mqt))
                        {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist)
                    {
                        mqtList.add(selected);
                        fireUserInputChange();
                    }
                }
            }
        }

        /**
         * Writes the MQTOPT rule with OPTION taken from the radios. With enable, one MQT property
         * per list item follows in list order, so two listed names give three properties in all.
         * With disable, only OPTION is written, even when names are listed.
         */
        public void collectUserInput(List<IGlobalLevelCustomizationRule> result)
        {
            if (setMQTChoicesCheckBox.getSelection() == true)
            {
                IGlobalLevelCustomizationRule rule = HintCustomizationModelFactory.newGlobalLevelCustomizationRuleInstance();
                rule.setType("MQTOPT");
                IProperty p = HintCustomizationModelFactory.newPropertyInstance();
                if (enableMQTConsiderationRadioBox.getSelection())
                {
                    p.setName("OPTION");
                    p.setValue("ENABLE");
                }
                else
                {
                    p.setName("OPTION");
                    p.setValue("DISABLE");
                }
                rule.getSettings().addProperty(p);

                if (enableMQTConsiderationRadioBox.getSelection())
                {
                    String[] mqts = mqtList.getItems();
                    for (String mqt : mqts)
                    {
                        IProperty p1 = HintCustomizationModelFactory.newPropertyInstance();
                        p1.setName("MQT");
                        p1.setValue(mqt);
                        rule.getSettings().addProperty(p1);
                    }
                }
                result.add(rule);
            }
        }

        /**
         * Empties the list first; with a null model every control, buttons included, is disabled.
         * Otherwise the first MQTOPT rule sets the radios from OPTION, and every MQT property
         * returned by findPropertyListByName is appended in that order, with no duplicate check
         * while loading.
         */
        public void initialize(IHintCustomizationModel model)
        {
            this.mqtList.removeAll();
            if (model == null)
            {
                this.setMQTChoicesCheckBox.setEnabled(false);
                this.enableMQTConsiderationRadioBox.setEnabled(false);
                this.disableMQTConsiderationRadioBox.setEnabled(false);
                addButton.setEnabled(false);
                deleteButton.setEnabled(false);
                mqtList.setEnabled(false);
                return;
            }
            List<IGlobalLevelCustomizationRule> rules = model.getGlobalLevelRules();
            boolean enabled = false;
            if (rules != null)
            {
                for (IGlobalLevelCustomizationRule rule : rules)
                {
                    if ("MQTOPT".equals(rule.getType()))
                    {
                        enabled = true;

                        IProperty p = rule.getSettings().findPropertyByName("OPTION");
                        if (p != null)
                        {
                            if ("DISABLE".equalsIgnoreCase(p.getValue()))
                            {
                                enableMQTConsiderationRadioBox.setSelection(false);
                                disableMQTConsiderationRadioBox.setSelection(true);
                            }
                            else
                            {
                                enableMQTConsiderationRadioBox.setSelection(true);
                                disableMQTConsiderationRadioBox.setSelection(false);
                            }
                        }
                        else
                        {
                            enableMQTConsiderationRadioBox.setSelection(true);
                            disableMQTConsiderationRadioBox.setSelection(false);
                        }
                        // Each MQT property's value is taken as one list entry, the same shape
                        // collectUserInput writes.
                        List<IProperty> mqts = rule.getSettings().findPropertyListByName("MQT");
                        if (mqts != null && mqts.size() > 0)
                        {
                            for (IProperty m : mqts)
                            {
                                this.mqtList.add(m.getValue());
                            }
                        }
                        break;
                    }
                }
            }
            setMQTChoicesCheckBox.setSelection(enabled);
        }

        /**
         * The list and both buttons need the checkbox and the enable radio together, so choosing
         * disable freezes the list while leaving it visible.
         */
        public void checkEnableStatus()
        {
            if (setMQTChoicesCheckBox.getSelection() == true)
            {
                enableMQTConsiderationRadioBox.setEnabled(true);
                disableMQTConsiderationRadioBox.setEnabled(true);
                if (enableMQTConsiderationRadioBox.getSelection() == true)
                {
                    addButton.setEnabled(true);
                    deleteButton.setEnabled(true);
                    mqtList.setEnabled(true);
                }
                else
                {
                    addButton.setEnabled(false);
                    deleteButton.setEnabled(false);
                    mqtList.setEnabled(false);
                }
            }
            else
            {
                enableMQTConsiderationRadioBox.setEnabled(false);
                disableMQTConsiderationRadioBox.setEnabled(false);
                addButton.setEnabled(false);
                deleteButton.setEnabled(false);
                mqtList.setEnabled(false);
            }
        }

        /**
         * No validation is made for the MQT list.
         */
        public void checkInputValidation()
        {

        }
    }

    /**
     * Edits the MQTENFORCE rule, which has no OPTION: a checkbox turns it on, and a two-column
     * table lists name and type pairs. Each row is stored as an MQT property with an empty value
     * that carries NAME and TYPE child properties, the same nesting initialize reads back.
     */
    private class MQTENFORCEOptimizationPart extends Composite
    {

        private Button enableMQTENFORCERequestCheckBox = null;
        private Table mqtList = null;
        private Button addButton = null;
        private Button deleteButton = null;

        public MQTENFORCEOptimizationPart(Composite parent)
        {
            super(parent, 8388608);
            GridLayout layout = new GridLayout();
            layout.makeColumnsEqualWidth = false;
            layout.numColumns = 1;
            layout.marginTop = 0;
            layout.marginBottom = 0;
            layout.marginHeight = 0;
            layout.marginLeft = 8;
            layout.marginRight = 8;
            this.setLayout(layout);

            enableMQTENFORCERequestCheckBox = new Button(this, SWT.CHECK | 8388608);
            GridData gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            gd.horizontalSpan = 1;
            enableMQTENFORCERequestCheckBox.setLayoutData(gd);
            enableMQTENFORCERequestCheckBox.setText(Messages.ENABLE_MQTENFORCE_OPTIMIZATION_CHECKBOX_LABEL);
            enableMQTENFORCERequestCheckBox.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
            enableMQTENFORCERequestCheckBox.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });

            ExpandableComposite excomposite = createStyleSection(this, Messages.SEPECIFY_MQTENFORCE_SECTION_TITLE, 1);
            GridData gd1 = new GridData();
            gd1.grabExcessHorizontalSpace = true;
            gd1.horizontalAlignment = GridData.FILL;
            gd1.horizontalSpan = 1;
            gd1.horizontalIndent = 18;
            excomposite.setLayoutData(gd1);

            Composite othersComposite = new Composite(excomposite, SWT.NONE);
            excomposite.setClient(othersComposite);

            othersComposite.setLayout(new GridLayout(2, false));

            // Built without SWT.MULTI, so one row at a time can be selected, which matches
            // deselectMQT removing a single index.
            mqtList = new Table(othersComposite, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
            GridData gd2 = new GridData();
            gd2.grabExcessHorizontalSpace = true;
            gd2.horizontalAlignment = GridData.FILL;
            gd2.horizontalSpan = 1;
            gd2.verticalAlignment = SWT.BEGINNING;
            gd2.heightHint = 90;
            gd2.verticalSpan = 2;
            mqtList.setLayoutData(gd2);
            mqtList.setLinesVisible(false);
            mqtList.setHeaderVisible(true);

            // Column 0 holds the name and column 1 the type; selectMQT, collectUserInput and
            // initialize all refer to the columns by these indexes.
            TableColumn nameColumn = new TableColumn(mqtList, SWT.NONE);
            nameColumn.setWidth(160);
            nameColumn.setText(Messages.MQTENFORCE_TABLE_NAME_COLUMN);
            TableColumn typeColumn = new TableColumn(mqtList, SWT.NONE);
            typeColumn.setWidth(160);
            typeColumn.setText(Messages.MQTENFORCE_TABLE_TYPE_COLUMN);

            addButton = new Button(othersComposite, 8388608);
            gd2 = new GridData();
            gd2.horizontalAlignment = SWT.END;
            gd2.verticalAlignment = SWT.BEGINNING;
            gd2.widthHint = 150;
            addButton.setLayoutData(gd2);
            addButton.setText(Messages.SELECT_MQT_BUTTON_LABEL);
            addButton.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    selectMQT();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    selectMQT();
                }
            });

            deleteButton = new Button(othersComposite, 8388608);
            gd2 = new GridData();
            gd2.horizontalAlignment = SWT.END;
            gd2.verticalAlignment = SWT.BEGINNING;
            gd2.widthHint = 150;
            deleteButton.setLayoutData(gd2);
            deleteButton.setText(Messages.DESELECT_MQT_BUTTON_LABEL);
            deleteButton.addSelectionListener(new SelectionListener()
            {
                public void widgetDefaultSelected(SelectionEvent e)
                {
                    deselectMQT();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    deselectMQT();
                }
            });
        }

        /**
         * Returns when no row is selected. Otherwise it removes the row at getSelectionIndex,
         * redraws the table and calls fireUserInputChange.
         */
        private void deselectMQT()
        {
            if (mqtList.getSelectionCount() == 0)
            {
                return;
            }
            int index = mqtList.getSelectionIndex();
            mqtList.remove(index);
            mqtList.redraw();
            fireUserInputChange();
        }

        /**
         * The enforce selection dialog returns an array whose first entry fills the name column
         * and whose second fills the type column. Duplicates are judged by name alone. Example:
         * with row (X, T1) present, choosing (X, T2) adds nothing, while choosing (Y, T1) appends
         * a new row and calls fireUserInputChange.
         */
        private void selectMQT()
        {
            List<String> availableMQTs = null;
            if (adaptor != null)
            {
                availableMQTs = adaptor.getAllMQTs(connection);
            }
            MQTEnforceOptimizationMQTSelectionDialog dialog = new MQTEnforceOptimizationMQTSelectionDialog(availableMQTs);
            dialog.open();
            if (dialog.isCanceled() == false)
            {
                String[] result = dialog.getResult();
                // Only the name is tested for emptiness; the type is copied as returned.
                if (!Utility.isEmptyString(result[0]))
                {
                    boolean exist = false;
                    TableItem[] mqts = mqtList.getItems();
                    for (TableItem mqt : mqts)
                    {
                        if (result[0].equals(mqt.getText(0)))
                        {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist)
                    {
                        TableItem item = new TableItem(mqtList, SWT.NONE);
                        item.setText(0, result[0]);
                        item.setText(1, result[1]);
                        mqtList.redraw();
                        fireUserInputChange();
                    }
                }
            }
        }

        /**
         * When the checkbox is set, the rule is written even if the table is empty, giving an
         * MQTENFORCE rule with no properties. Example: two rows give two MQT properties, each with
         * its own NAME and TYPE children.
         */
        public void collectUserInput(List<IGlobalLevelCustomizationRule> result)
        {
            if (enableMQTENFORCERequestCheckBox.getSelection() == true)
            {
                IGlobalLevelCustomizationRule rule = HintCustomizationModelFactory.newGlobalLevelCustomizationRuleInstance();
                rule.setType("MQTENFORCE");
                TableItem[] mqts = mqtList.getItems();
                for (TableItem mqt : mqts)
                {
                    IProperty p = HintCustomizationModelFactory.newPropertyInstance();
                    p.setName("MQT");
                    // The MQT property's value stays empty; the data is carried by the nested
                    // property set.
                    p.setValue("");

                    IProperty nameProp = HintCustomizationModelFactory.newPropertyInstance();
                    nameProp.setName("NAME");
                    nameProp.setValue(mqt.getText(0));
                    p.getPropertySet().addProperty(nameProp);

                    IProperty typeProp = HintCustomizationModelFactory.newPropertyInstance();
                    typeProp.setName("TYPE");
                    typeProp.setValue(mqt.getText(1));
                    p.getPropertySet().addProperty(typeProp);

                    rule.getSettings().addProperty(p);
                }
                result.add(rule);
            }
        }

        /**
         * Clears the table first. A null model only unchecks the box and leaves the other controls
         * to checkEnableStatus. Otherwise the first MQTENFORCE rule fills one row per MQT
         * property, reading NAME and TYPE from that property's own property set, so every MQT
         * entry is expected to carry both.
         */
        public void initialize(IHintCustomizationModel model)
        {
            this.mqtList.removeAll();
            if (model == null)
            {
                this.enableMQTENFORCERequestCheckBox.setSelection(false);
                return;
            }

            boolean enabled = false;
            List<IGlobalLevelCustomizationRule> rules = model.getGlobalLevelRules();
            if (rules != null)
            {
                for (IGlobalLevelCustomizationRule rule : rules)
                {
                    if ("MQTENFORCE".equals(rule.getType()))
                    {
                        enabled = true;
                        List<IProperty> mqts = rule.getSettings().findPropertyListByName("MQT");
                        if (mqts != null && mqts.size() > 0)
                        {
                            for (IProperty m : mqts)
                            {
                                IPropertyContainer props = m.getPropertySet();
                                IProperty nameProp = props.findPropertyByName("NAME");
                                IProperty typeProp = props.findPropertyByName("TYPE");
                                TableItem row = new TableItem(mqtList, SWT.NONE);
                                // Appending an empty string turns a null value into the text
                                // "null" instead of passing null to setText.
                                row.setText(0, nameProp.getValue() + "");
                                row.setText(1, typeProp.getValue() + "");
                            }
                        }
                        break;
                    }
                }
            }
            this.enableMQTENFORCERequestCheckBox.setSelection(enabled);
        }

        /**
         * Unlike the other parts, the checkbox alone controls the table and both buttons.
         */
        public void checkEnableStatus()
        {
            if (enableMQTENFORCERequestCheckBox.getSelection() == true)
            {
                mqtList.setEnabled(true);
                addButton.setEnabled(true);
                deleteButton.setEnabled(true);
            }
            else
            {
                mqtList.setEnabled(false);
                addButton.setEnabled(false);
                deleteButton.setEnabled(false);
            }
        }

        /**
         * No validation is made for the enforce table.
         */
        public void checkInputValidation()
        {

        }
    }

    /**
     * Holds three independent settings, DEGREE, REOPT and QRYOPT, each with a bold checkbox above
     * a labelled combo and each producing its own rule with one VALUE property. Only the DEGREE
     * combo is editable and validated; the other two are read-only and can hold only their listed
     * items.
     */
    private class OthersOptimizationPart extends Composite
    {
        private Button enableDegreeRequestCheckBox = null;
        private CCombo degreeValueText = null;
        private Button enableReoptRequestCheckBox = null;
        private CCombo reoptCombo = null;
        private Button enableQroptRequestCheckBox = null;
        private CCombo qroptValueText = null;

        /**
         * A null model unchecks all three boxes. Otherwise every rule is scanned without stopping
         * early, so if the model holds two DEGREE rules, the later rule's VALUE ends up in the
         * field. For REOPT and QRYOPT, the combo item equal to VALUE is selected; a VALUE that is
         * not among the items keeps the current selection, and a missing VALUE selects the first
         * item.
         */
        public void initialize(IHintCustomizationModel model)
        {
            if (model == null)
            {
                this.enableDegreeRequestCheckBox.setSelection(false);
                this.enableReoptRequestCheckBox.setSelection(false);
                this.enableQroptRequestCheckBox.setSelection(false);

                return;
            }
            boolean degreeEnabled = false;
            boolean reoptEnabled = false;
            boolean qryoptEnabled = false;

            List<IGlobalLevelCustomizationRule> rules = model.getGlobalLevelRules();
            if (rules != null)
            {
                for (IGlobalLevelCustomizationRule rule : rules)
                {
                    if ("DEGREE".equals(rule.getType()))
                    {
                        degreeEnabled = true;
                        IProperty p = rule.getSettings().findPropertyByName("VALUE");
                        if (p != null)
                        {
                            // The degree combo is editable, so a loaded value that is not in its
                            // list, such as "8", is shown as typed text.
                            this.degreeValueText.setText(p.getValue() + "");
                        }
                        else
                        {
                            this.degreeValueText.setText("");
                        }
                    }
                    else if ("REOPT".equals(rule.getType()))
                    {
                        reoptEnabled = true;
                        IProperty p = rule.getSettings().findPropertyByName("VALUE");
                        if (p != null)
                        {
                            int count = reoptCombo.getItemCount();
                            for (int i = 0; i < count; i++)
                            {
                                // The match is exact and case-sensitive, so a stored "once" would
                                // not select the "ONCE" item.
                                if (reoptCombo.getItem(i).equals(p.getValue()))
                                {
                                    reoptCombo.select(i);
                                }
                            }
                        }
                        else
                        {
                            reoptCombo.select(0);
                        }
                    }
                    else if ("QRYOPT".equals(rule.getType()))
                    {
                        qryoptEnabled = true;
                        IProperty p = rule.getSettings().findPropertyByName("VALUE");
                        if (p != null)
                        {
                            int count = qroptValueText.getItemCount();
                            for (int i = 0; i < count; i++)
                            {
                                if (qroptValueText.getItem(i).equals(p.getValue()))
                                {
                                    qroptValueText.select(i);
                                }
                            }
                        }
                        else
                        {
                            qroptValueText.select(0);
                        }
                    }
                }
            }
            // The checkboxes are set after the loop, each from whether at least one rule of its
            // type was seen.
            enableDegreeRequestCheckBox.setSelection(degreeEnabled);
            enableReoptRequestCheckBox.setSelection(reoptEnabled);
            enableQroptRequestCheckBox.setSelection(qryoptEnabled);
        }

        /**
         * Each combo follows its own checkbox only; the three settings never gate one another.
         */
        public void checkEnableStatus()
        {
            if (enableDegreeRequestCheckBox.getSelection() == true)
            {
                degreeValueText.setEnabled(true);
            }
            else
            {
                degreeValueText.setEnabled(false);
            }

            if (enableReoptRequestCheckBox.getSelection() == true)
            {
                reoptCombo.setEnabled(true);
            }
            else
            {
                reoptCombo.setEnabled(false);
            }

            if (enableQroptRequestCheckBox.getSelection() == true)
            {
                qroptValueText.setEnabled(true);
            }
            else
            {
                qroptValueText.setEnabled(false);
            }
        }

        /**
         * Runs only while the degree box is checked. It accepts "ANY" in any letter case, the
         * integer -1, or an integer from 1 to 32767. Empty text, non-integers and other integers
         * raise INVALID_DEGREE_VALUE and move focus to the combo. Examples: "any", "-1" and "16"
         * pass, while "0", "40000" and "" fail. The early returns skip only the rest of this
         * degree check.
         */
        public void checkInputValidation()
        {
            if (enableDegreeRequestCheckBox.getSelection() == true)
            {
                String value = degreeValueText.getText();
                if (!Utility.isEmptyString(value))
                {
                    if ("ANY".equalsIgnoreCase(value))
                    {
                        return;
                    }
                    if (!Utility.isInteger(value))
                    {
                        setErrorMessage(Messages.INVALID_DEGREE_VALUE);
                        degreeValueText.setFocus();
                    }
                    else
                    {
                        // parseInt runs only after Utility.isInteger has accepted the text.
                        int v = Integer.parseInt(value);
                        if (v == -1)
                        {
                            return;
                        }
                        if (v < 1 || v > 32767)
                        {
                            setErrorMessage(Messages.INVALID_DEGREE_VALUE);
                            degreeValueText.setFocus();
                        }
                    }
                }
                else
                {
                    // Unlike the RTS budget, an empty degree is an error rather than an omission.
                    setErrorMessage(Messages.INVALID_DEGREE_VALUE);
                    degreeValueText.setFocus();
                }
            }

        }

        /**
         * Appends up to three rules, in the order DEGREE, REOPT, QRYOPT, each holding one VALUE
         * trimmed from its combo text. Example: degree "ANY", REOPT unchecked and QRYOPT "5" give
         * two rules, DEGREE with VALUE=ANY and QRYOPT with VALUE=5.
         */
        public void collectUserInput(List<IGlobalLevelCustomizationRule> result)
        {
            if (enableDegreeRequestCheckBox.getSelection() == true)
            {
                IGlobalLevelCustomizationRule rule = HintCustomizationModelFactory.newGlobalLevelCustomizationRuleInstance();
                rule.setType("DEGREE");

                IProperty p = HintCustomizationModelFactory.newPropertyInstance();
                p.setName("VALUE");
                p.setValue(degreeValueText.getText().trim());
                rule.getSettings().addProperty(p);
                result.add(rule);
            }
            if (enableReoptRequestCheckBox.getSelection() == true)
            {
                IGlobalLevelCustomizationRule rule = HintCustomizationModelFactory.newGlobalLevelCustomizationRuleInstance();
                rule.setType("REOPT");
                IProperty p = HintCustomizationModelFactory.newPropertyInstance();
                p.setName("VALUE");
                p.setValue(reoptCombo.getText().trim());
                rule.getSettings().addProperty(p);
                result.add(rule);
            }
            if (enableQroptRequestCheckBox.getSelection() == true)
            {
                IGlobalLevelCustomizationRule rule = HintCustomizationModelFactory.newGlobalLevelCustomizationRuleInstance();
                rule.setType("QRYOPT");
                IProperty p = HintCustomizationModelFactory.newPropertyInstance();
                p.setName("VALUE");
                p.setValue(qroptValueText.getText().trim());
                rule.getSettings().addProperty(p);
                result.add(rule);
            }
        }

        /**
         * Each setting gets its own checkbox plus a two-column bar that holds a value label and a
         * combo, indented by 18 pixels. The degree combo starts on ANY, also offers -1, and
         * accepts typed text. REOPT offers ONCE and ALWAYS, and QRYOPT a fixed set of seven
         * numbers, both read-only and each starting on its first item.
         */
        public OthersOptimizationPart(Composite parent)
        {
            super(parent, 8388608);
            GridLayout layout = new GridLayout();
            layout.makeColumnsEqualWidth = false;
            layout.numColumns = 1;
            layout.marginTop = 0;
            layout.marginBottom = 0;
            layout.marginHeight = 0;
            layout.marginLeft = 8;
            layout.marginRight = 8;
            this.setLayout(layout);

            enableDegreeRequestCheckBox = new Button(this, SWT.CHECK | 8388608);
            GridData gd = new GridData();
            gd.horizontalAlignment = GridData.BEGINNING;
            enableDegreeRequestCheckBox.setLayoutData(gd);
            enableDegreeRequestCheckBox.setText(Messages.SET_DEGREE_VALUE_LABEL);
            enableDegreeRequestCheckBox.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
            enableDegreeRequestCheckBox.addSelectionListener(new SelectionListener()
            {

                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });

            Composite bar = new Composite(this, 8388608);
            GridData gd1 = new GridData();
            gd1.grabExcessHorizontalSpace = true;
            gd1.horizontalAlignment = GridData.FILL;
            gd1.horizontalSpan = 1;
            gd1.horizontalIndent = 18;
            bar.setLayoutData(gd1);
            GridLayout barLayout = new GridLayout();
            barLayout.makeColumnsEqualWidth = false;
            barLayout.numColumns = 2;
            barLayout.marginTop = 0;
            barLayout.marginBottom = 0;
            barLayout.marginHeight = 0;
            barLayout.marginLeft = 0;
            barLayout.marginRight = 0;
            bar.setLayout(barLayout);

            Label valuesLabel = new Label(bar, 8388608);
            valuesLabel.setText(Messages.SET_VALUE_LABEL);
            gd1 = new GridData();
            gd1.horizontalAlignment = GridData.BEGINNING;
            gd1.horizontalSpan = 1;
            valuesLabel.setLayoutData(gd1);

            degreeValueText = new CCombo(bar, SWT.BORDER);
            gd1 = new GridData();
            gd1.horizontalAlignment = GridData.BEGINNING;
            gd1.widthHint = 180;
            degreeValueText.setLayoutData(gd1);
            // Preset choices; because the combo is editable, any other typed value is left to
            // checkInputValidation.
            degreeValueText.add("ANY");
            degreeValueText.add("-1");
            degreeValueText.select(0);
            // Every change to the degree text, typed or selected, re-runs validation through
            // checkInput.
            degreeValueText.addModifyListener(new ModifyListener()
            {
                public void modifyText(ModifyEvent e)
                {
                    checkInput();
                }
            });

            enableReoptRequestCheckBox = new Button(this, SWT.CHECK | 8388608);
            GridData gd2 = new GridData();
            gd2.horizontalAlignment = GridData.BEGINNING;
            enableReoptRequestCheckBox.setLayoutData(gd2);
            enableReoptRequestCheckBox.setText(Messages.SET_REOPT_VALUE_LABEL);
            enableReoptRequestCheckBox.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
            enableReoptRequestCheckBox.addSelectionListener(new SelectionListener()
            {

                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });

            Composite bar1 = new Composite(this, 8388608);
            GridData gd3 = new GridData();
            gd3.grabExcessHorizontalSpace = true;
            gd3.horizontalAlignment = GridData.FILL;
            gd3.horizontalSpan = 1;
            gd3.horizontalIndent = 18;
            bar1.setLayoutData(gd3);
            GridLayout barLayout1 = new GridLayout();
            barLayout1.makeColumnsEqualWidth = false;
            barLayout1.numColumns = 2;
            barLayout1.marginTop = 0;
            barLayout1.marginBottom = 0;
            barLayout1.marginHeight = 0;
            barLayout1.marginLeft = 0;
            barLayout1.marginRight = 0;
            bar1.setLayout(barLayout1);

            Label valuesLabel1 = new Label(bar1, 8388608);
            valuesLabel1.setText(Messages.SET_VALUE_LABEL);
            gd3 = new GridData();
            gd3.horizontalAlignment = GridData.BEGINNING;
            gd3.horizontalSpan = 1;
            valuesLabel1.setLayoutData(gd3);

            // READ_ONLY limits REOPT to ONCE or ALWAYS, so it needs no validation.
            reoptCombo = new CCombo(bar1, SWT.BORDER | SWT.READ_ONLY);
            gd3 = new GridData();
            gd3.horizontalAlignment = GridData.BEGINNING;
            gd3.widthHint = 180;
            reoptCombo.setLayoutData(gd3);
            reoptCombo.add("ONCE");
            reoptCombo.add("ALWAYS");
            reoptCombo.select(0);
            reoptCombo.addModifyListener(new ModifyListener()
            {
                public void modifyText(ModifyEvent e)
                {
                    checkInput();
                }
            });

            enableQroptRequestCheckBox = new Button(this, SWT.CHECK | 8388608);
            GridData gd4 = new GridData();
            gd4.horizontalAlignment = GridData.BEGINNING;
            enableQroptRequestCheckBox.setLayoutData(gd4);
            enableQroptRequestCheckBox.setText(Messages.SET_QROPT_VALUE_LABEL);
            enableQroptRequestCheckBox.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
            enableQroptRequestCheckBox.addSelectionListener(new SelectionListener()
            {

                public void widgetDefaultSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }

                public void widgetSelected(SelectionEvent e)
                {
                    fireUserInputChange();
                }
            });

            Composite bar2 = new Composite(this, 8388608);
            GridData gd5 = new GridData();
            gd5.grabExcessHorizontalSpace = true;
            gd5.horizontalAlignment = GridData.FILL;
            gd5.horizontalSpan = 1;
            gd5.horizontalIndent = 18;
            bar2.setLayoutData(gd5);
            GridLayout barLayout2 = new GridLayout();
            barLayout2.makeColumnsEqualWidth = false;
            barLayout2.numColumns = 2;
            barLayout2.marginTop = 0;
            barLayout2.marginBottom = 0;
            barLayout2.marginHeight = 0;
            barLayout2.marginLeft = 0;
            barLayout2.marginRight = 0;
            bar2.setLayout(barLayout2);

            Label valuesLabel2 = new Label(bar2, 8388608);
            valuesLabel2.setText(Messages.SET_VALUE_LABEL);
            gd5 = new GridData();
            gd5.horizontalAlignment = GridData.BEGINNING;
            gd5.horizontalSpan = 1;
            valuesLabel2.setLayoutData(gd5);

            qroptValueText = new CCombo(bar2, SWT.BORDER | SWT.READ_ONLY);
            gd5 = new GridData();
            gd5.horizontalAlignment = GridData.BEGINNING;
            gd5.widthHint = 180;
            qroptValueText.setLayoutData(gd5);
            // Only these seven values can be chosen; initialize selects one by exact string match
            // against this list.
            qroptValueText.add("0");
            qroptValueText.add("1");
            qroptValueText.add("2");
            qroptValueText.add("3");
            qroptValueText.add("5");
            qroptValueText.add("7");
            qroptValueText.add("9");
            qroptValueText.select(0);
            qroptValueText.addModifyListener(new ModifyListener()
            {
                public void modifyText(ModifyEvent e)
                {
                    checkInput();
                }
            });

        }
    }

    /**
     * Creates OK and Cancel, with OK as the default button. OK is stored so setErrorMessage can
     * disable it while any validation error is shown. OK's selection marks the dialog not
     * cancelled, builds the result and closes; Cancel marks it cancelled and closes without
     * touching the result.
     */
    protected void createButtonsForButtonBar(Composite parent)
    {
        okButton = createButton(parent, 10001, com.ibm.datatools.dsoe.vph.common.ui.Messages.OK_LABEL, true);
        okButton.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {
                collectUserInput();
                close();
            }

            public void widgetSelected(SelectionEvent e)
            {
                // Set before collecting and closing, so a caller reading isCanceled after close
                // sees false together with a populated result.
                isCanceled = false;
                collectUserInput();
                close();
            }
        });
        Button cancealButton = createButton(parent, 10002, com.ibm.datatools.dsoe.vph.common.ui.Messages.CANCEL_LABEL, false);
        cancealButton.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // Reasserts the cancelled state in case it had been changed earlier, and leaves
                // the result list as it was.
                isCanceled = true;
                close();
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {
                isCanceled = true;
                close();
            }
        });
    }

    /**
     * Returns the list built by the most recent OK press, or null if OK never ran
     * collectUserInput.
     */
    @Override
    public List<IGlobalLevelCustomizationRule> getResult()
    {
        return result;
    }

    /**
     * Starts a new list each time, then appends in the order MQTOPT, PARTOPT, MQTENFORCE, RTS,
     * then DEGREE, REOPT and QRYOPT. A part whose checkbox is clear contributes nothing, so with
     * every box clear the result is an empty list rather than null.
     */
    private void collectUserInput()
    {
        result = new ArrayList<IGlobalLevelCustomizationRule>();
        if (mqtOptimizationPart != null)
        {
            mqtOptimizationPart.collectUserInput(result);
        }
        if (partitionPart != null)
        {
            partitionPart.collectUserInput(result);
        }
        if (mqtforcePart != null)
        {
            mqtforcePart.collectUserInput(result);
        }
        if (rtsPart != null)
        {
            rtsPart.collectUserInput(result);
        }
        if (othersPart != null)
        {
            othersPart.collectUserInput(result);
        }
    }

    /**
     * Validation only; it is used by the text and combo modify listeners. It clears the error line
     * and then lets each part report. Parts never clear one another's messages, so when several
     * fail, the last one reported stays. Example: with RTS budget "x" and degree "0", the degree
     * message is shown, focus ends on the degree combo and OK is disabled. Returns true
     * regardless.
     */
    private boolean checkInput()
    {
        setErrorMessage(null);
        if (mqtOptimizationPart != null)
        {
            mqtOptimizationPart.checkInputValidation();
        }
        if (partitionPart != null)
        {
            partitionPart.checkInputValidation();
        }
        if (mqtforcePart != null)
        {
            mqtforcePart.checkInputValidation();
        }
        if (rtsPart != null)
        {
            rtsPart.checkInputValidation();
        }
        if (othersPart != null)
        {
            othersPart.checkInputValidation();
        }
        return true;
    }

    /**
     * Does the same as checkInput, but each part first updates its enablement and then validates,
     * one part at a time. It runs on load and after every checkbox, radio or list change, in the
     * order MQT, partition, MQT enforce, RTS, others.
     */
    private boolean checkStatus()
    {
        // Clearing first means an error that has been resolved disappears, and OK is re-enabled
        // unless a part reports again.
        setErrorMessage(null);
        if (mqtOptimizationPart != null)
        {
            mqtOptimizationPart.checkEnableStatus();
            mqtOptimizationPart.checkInputValidation();
        }
        if (partitionPart != null)
        {
            partitionPart.checkEnableStatus();
            partitionPart.checkInputValidation();
        }
        if (mqtforcePart != null)
        {
            mqtforcePart.checkEnableStatus();
            mqtforcePart.checkInputValidation();
        }
        if (rtsPart != null)
        {
            rtsPart.checkEnableStatus();
            rtsPart.checkInputValidation();
        }
        if (othersPart != null)
        {
            othersPart.checkEnableStatus();
            othersPart.checkInputValidation();
        }
        return true;
    }

    /**
     * All checkbox, radio and MQT list changes in the parts call this; it re-runs checkStatus for
     * the whole dialog.
     */
    public void fireUserInputChange()
    {
        checkStatus();
    }
}
