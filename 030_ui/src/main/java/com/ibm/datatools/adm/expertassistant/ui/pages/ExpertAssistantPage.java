package com.ibm.datatools.adm.expertassistant.ui.pages;

import com.ibm.datatools.adm.expertassistant.ui.accessibility.AccessibleIconButtonAdapter;
import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IconManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Base class for creating pages within the expert assistant and providing
 * convenience methods with regards to creating widgets and organizing them
 * within a page.
 * 
 */
@SuppressWarnings("restriction")
public abstract class ExpertAssistantPage extends AbstractGUIElement
{
    /**
     * Chooses what the left or right edge of a control attaches to in
     * attachControlBelowPreviousControl.
     */
    protected enum AttachmentType
    {
        PREVIOUS_CONTROL, CONTAINER, NONE
    }
    
    /**
     * Fixed bottom and right margin for every composite made by setLayoutOnComposite, regardless
     * of the spacing units passed in.
     */
    private final int COMPOSITE_EXTRA_MARGIN = 2;
    
    protected TabbedPropertySheetWidgetFactory widgetFactory;

    protected Composite outerMostComposite;
    
    private static final int STANDARD_COMBO_STYLE = 16777230;
    
    /**
     * This constructor creates no form and leaves outerMostComposite null. Inheritors using it
     * supply their own container.
     */
    public ExpertAssistantPage(TabbedPropertySheetWidgetFactory widgetFactory)
    {
        this.widgetFactory = widgetFactory;
    }

    public ExpertAssistantPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, String formHeading)
    {
        this.widgetFactory = widgetFactory;
        
        final Form form = this.widgetFactory.createForm(parent);
        
        // The body needs a FormLayout because setupOuterMostComposite gives the outermost
        // composite FormData, which only a FormLayout parent reads.
        form.getBody().setLayout(new FormLayout());

        form.setText(formHeading);
        // The heading decoration is applied after the heading text has been set.
        this.widgetFactory.decorateFormHeading(form);
        
        setupOuterMostComposite(form);
    }

    /**
     * Creates the outermost composite for a page within the expert assistant.  This
     * is the container into which all other controls within the page are placed.
     * 
     * Note that inheritors may further customize the composite created here by overriding
     * the <code>setupOuterMostCompositeSpacing</code> method.
     * 
     * @param form The main form of the page.
     */
    protected void setupOuterMostComposite(final Form form)
    {
        outerMostComposite = widgetFactory.createComposite(form.getBody());
        
        FormLayout outerMostCompositeLayout = new FormLayout();
        
        outerMostCompositeLayout.marginHeight = 10;
        outerMostCompositeLayout.marginWidth = 10;

        // Called after the 10-pixel default margins are set and before the layout is installed, so
        // overrides can change any margin or spacing value and still have it take effect.
        setupOuterMostCompositeSpacing(outerMostCompositeLayout);
        
        outerMostComposite.setLayout(outerMostCompositeLayout);

        FormData outerMostCompositeData = new FormData();
        // Fixes the width of the page content at 600 pixels. It is only a width hint, since no
        // left or right attachment is set.
        outerMostCompositeData.width = 600;

        outerMostComposite.setLayoutData(outerMostCompositeData);
    }

    protected void setupOuterMostCompositeSpacing(FormLayout outerMostCompositeLayout) 
    {
        /* Nothing to do here.  Allows inheritors the ability to customize the outermost
         * composite spacing */
    }
    
    protected Group createGroupBelowPreviousControl(Composite parent, Control previousControl, String title, int verticalSpace,
            int horizontalIndent)
    {
        if(title == null)
        {
            // A null title becomes an empty string, so the group is always created with non-null
            // text.
            title = "";
        }
        
        Group group = widgetFactory.createGroup(parent, title);
        
        FormLayout formLayout = new FormLayout();
        
        formLayout.marginTop = 7;
        formLayout.marginBottom = 7;
        formLayout.marginLeft = 7;
        formLayout.marginRight = 7;
        formLayout.spacing = 7;
        
        group.setLayout(formLayout);
        
        // Unlike composites, a group gets its spacing from attachment offsets in 10-pixel units.
        // For example, verticalSpace 1 and horizontalIndent 2 place it 10 pixels below the
        // previous control and 20 pixels right of that control's left edge. The margins inside the
        // group stay a fixed 7 pixels.
        attachControlToBottomLeftOfPreviousControl(group, previousControl, -1, verticalSpace * 10, horizontalIndent * 10, false);
        
        return group;
    }
    
    protected Composite createCompositeBelowPreviousControl(Composite parent, Control previousControl)
    {
        return createCompositeBelowPreviousControl(parent, previousControl, 1, 1);
    }

    protected Composite createCompositeBelowPreviousControl(Composite parent, Control previousControl, int verticalSpace, int horizontalIndent)
    {
        return createCompositeBelowPreviousControl(parent, previousControl, verticalSpace, horizontalIndent, 1);
    }
    
    /**
     * Creates a composite below the list specified in "previousControl"
     * 
     * @param parent  The parent of the composite creating in this method.
     * @param previousControl The composite will be attached below this control in the layout.
     * @param verticalSpace The amount of vertical space to leave between this composite and
     *                      the previous control.  The amount of space is specified in equally
     *                      sized units.  Each unit is equivalent to 10 pixels.  
     * @param horizontalIndent The amount of horizontal space to leave between this composite and
     *                        the left border of its container.  The amount of horizontal space
     *                        reserved follows the same rules as the <code>verticalSpace</code>
     *                        parameter.
     * @param controlSpacing The amount of space to leave between the tops of the controls contained
     *                       within this composite.  The amount of space is specified in equally sized
     *                       units, similar to the <code>verticalSpace</code> parameter above.
     *                       Each unit is equivalent to 7 pixels.
     * 
     * @return The composite created in this method.
     */
    protected Composite createCompositeBelowPreviousControl(Composite parent, Control previousControl, int verticalSpace,
            int horizontalIndent, int controlSpacing)
    {
        Composite composite = createComposite(parent, verticalSpace, horizontalIndent, controlSpacing);

        // All spacing comes from the composite's margins set above, so the attachment itself uses
        // zero offsets.
        attachControlToBottomLeftOfPreviousControl(composite, previousControl, -1, 0, 0, false);
        
        return composite;
    }
    
    protected Composite createCompositeBesidePreviousControl(Composite parent, Control previousControl)
    {
        return createCompositeBesidePreviousControl(parent, previousControl, 1, 1);
    }
    
    /**
     * @see createCompositeBelowPreviousControl for more information
     * 
     * @param parent  The parent of the composite creating in this method.
     * @param previousControl The composite will be attached to the right of this control
     *                          in the layout.
     * @param verticalSpace The amount of vertical space to leave between this composite and
     *                      the previous control.  The amount of space is specified in equally
     *                      sized units.  Each unit is equivalent to 10 pixels.  
     * @param horizontalIndent The amount of horizontal space to leave between this composite and
     *                        the left border of its container.  The amount of horizontal space
     *                        reserved follows the same rules as the <code>verticalSpace</code>
     *                        parameter.
     * 
     * @return The composite created in this method.
     */
    protected Composite createCompositeBesidePreviousControl(Composite parent, Control previousControl, int verticalSpace,
            int horizontalIndent)
    {
        // Because the vertical space is a top margin inside the composite, its contents sit lower
        // than the previous control's top. With the default of 1 unit, they sit 10 pixels lower,
        // even though the composite itself is top-aligned with that control.
        Composite composite = createComposite(parent, verticalSpace, horizontalIndent);

        // The composite's top edge lines up with the previous control's top edge, and its left
        // edge is 7 pixels right of that control's right edge.
        attachControlToTopRightOfPreviousControl(composite, previousControl, -1, 0, 7, false);

        return composite;
    }
    
    /**
     * See the <code>createCompositeBelowPreviousControl</code> method definition
     * for more information.
     * 
     * @param parent The parent control to the composite being created.
     * @param verticalSpace Amount of vertical space to reserve between the composite
     *                      created in this method and the previous control in the layout.
     * @param horizontalIndent Amount of horizontal space to reserve between the composite
     *                      created in this method and the left border of its container.
     * 
     * @return The composite created in this method.
     */
    protected Composite createComposite(Composite parent, int verticalSpace, int horizontalIndent)
    {
        return createComposite(parent, verticalSpace, horizontalIndent, 1);
    }

    /**
     * See the <code>createCompositeBelowPreviousControl</code> method definition
     * for more information.
     * 
     * @param parent The parent control to the composite being created.
     * @param verticalSpace Amount of vertical space to reserve between the composite
     *                      created in this method and the control before it in the layout.
     * @param horizontalIndent Amount of space to reserve between the left-border of the
     *                      composite created in this method and its container.
     * @param controlSpacing Amount of space to reserve between the width-wise aligned
     *                      edges of the controls placed within this composite.  For example,
     *                      this defines the amount of space between the top-aligned controls.
     */
    protected Composite createComposite(Composite parent, int verticalSpace, int horizontalIndent, int controlSpacing)
    {
        Composite composite = widgetFactory.createComposite(parent, SWT.NONE);

        setLayoutOnComposite(composite, verticalSpace, horizontalIndent, controlSpacing);

        return composite;
    }
    
    /**
     * The vertical space and indent become the composite's own margins, not offsets from its
     * neighbour. For example, with verticalSpace 2, horizontalIndent 1 and controlSpacing 1, the
     * margins are top 20, left 10, bottom and right 2 (COMPOSITE_EXTRA_MARGIN), and the spacing is
     * 7.
     */
    private void setLayoutOnComposite(Composite composite, int verticalSpace, int horizontalIndent, int controlSpacing)
    {
        FormLayout compositeLayout = new FormLayout();

        compositeLayout.marginTop = 10 * verticalSpace;
        compositeLayout.marginLeft = 10 * horizontalIndent;
        compositeLayout.marginBottom = COMPOSITE_EXTRA_MARGIN;
        compositeLayout.marginRight = COMPOSITE_EXTRA_MARGIN;
        compositeLayout.spacing = 7 * controlSpacing;
        
        composite.setLayout(compositeLayout);
    }
    
    /**
     * No layout data is set here. Callers position the combo afterward.
     */
    protected CCombo createCombo(Composite parent, String[] comboOptions, String hoverHelp, String controlId)
    {
        CCombo combo = widgetFactory.createCCombo(parent, STANDARD_COMBO_STYLE);

        combo.setItems(comboOptions);

        setupBasicControlOptions(combo, hoverHelp, controlId);

        return combo;
    }

    protected CCombo createComboBesidePreviousControl(Composite parent, String[] comboOptions, Control previousControl)
    {
        return createComboBesidePreviousControl(parent, comboOptions, previousControl, null, null);
    }
    
    protected CCombo createComboBesidePreviousControl(Composite parent, String[] comboOptions, Control previousControl,
            String hoverHelp, String controlId)
    {
        return createComboBesidePreviousControl(parent, comboOptions, previousControl, hoverHelp, controlId, -1);
    }

    protected CCombo createComboBesidePreviousControl(Composite parent, String[] comboOptions, Control previousControl, 
            String hoverHelp, String controlId, int defaultWidth)
    {
        CCombo combo = createCombo(parent, comboOptions, hoverHelp, controlId);
        
        // A defaultWidth of -1 leaves the combo at its computed width.
        attachControlToTopRightOfPreviousControl(combo, previousControl, false, defaultWidth);

        return combo;
    }

    protected CCombo createComboBelowPreviousControl(Composite parent, String[] comboOptions,
            Control previousControl)
    {
        return createComboBelowPreviousControl(parent, comboOptions, previousControl, false);
    }

    protected CCombo createComboBelowPreviousControl(Composite parent, String[] comboOptions,
            Control previousControl, boolean aligned)
    {
        return createComboBelowPreviousControl(parent, comboOptions, previousControl, null, null, aligned);
    }

    /**
     * Creates a combo box control within the specified composite which will be positioned
     * below the control specified in <code>previousControl</code>, aligned with its left edge.
     * 
     * @param parent Composite into which the combo attached to this method will be
     *               placed.
     * @param comboOptions Options which will be displayed within this combo box.
     * @param previousControl Control which the bulk of this combo will be below.
     * @param hoverHelp Tooltip text of the combo, or <code>null</code>.
     * @param controlId Identifier stored on the combo, or <code>null</code>.
     * @return A CCombo widget.
     */
    protected CCombo createComboBelowPreviousControl(Composite parent, String[] comboOptions,
            Control previousControl, String hoverHelp, String controlId)
    {
        return createComboBelowPreviousControl(parent, comboOptions, previousControl, hoverHelp, controlId, false);
    }
    
    protected CCombo createComboBelowPreviousControl(Composite parent, String[] comboOptions,
            Control previousControl, String hoverHelp, String controlId, boolean aligned)
    {
        CCombo combo = createCombo(parent, comboOptions, hoverHelp, controlId);
        
        // When aligned, the combo spans the previous control's width. Otherwise only its left edge
        // follows that control.
        if (aligned)
        {
            attachControlToBottomLeftAndRightOfPreviousControl(combo, previousControl);                
        }
        else
        {
            attachControlToBottomLeftOfPreviousControl(combo, previousControl);
        }

        return combo;
    }

    protected Button createCheckBoxBelowPreviousControl(Composite composite, String checkBoxText, Control previousControl)
    {
        return createCheckBoxBelowPreviousControl(composite, checkBoxText, previousControl, null, null);
    }

    /**
     * Creates a check box control within the specified composite which will be
     * positioned below the control specified in "previousControl".
     * 
     * @param composite Composite into which the check box attached to this method 
     *                  will be placed.
     * @param checkBoxText The text of the check box to being created in this method.
     * @param previousControl The control which the check box attached to this method
     *                        will be below.
     * 
     * @return A check box button.
     */
    protected Button createCheckBoxBelowPreviousControl(Composite composite, String checkBoxText, Control previousControl,
            String hoverHelp, String controlId)
    {
        Button button = createCheckBox(composite, checkBoxText, hoverHelp, controlId);

        attachControlToBottomLeftOfPreviousControl(button, previousControl);

        return button;
    }
    
    /**
     * Creates a check box control within the specified composite.
     * 
     * @param parent Composite into which the check box created in this method 
     *                  will be placed.
     * @param checkBoxText The text of the check box to being created in this method.
     * @param hoverHelp Tooltip text of the check box, or <code>null</code>.
     * @param controlId Identifier stored on the check box, or <code>null</code>.
     * 
     * @return A check box button.
     */
    protected Button createCheckBox(Composite parent, String checkBoxText, String hoverHelp, String controlId)
    {
        Button button = createCheckBox(parent, checkBoxText);

        setupBasicControlOptions(button, hoverHelp, controlId);
        
        return button;
    }
    
    /**
     * Creates a check box control within the specified composite.
     * 
     * @param parent Composite into which the check box created in this method 
     *                  will be placed.
     * @param checkBoxText The text of the check box to being created in this method.
     * 
     * @return A check box button.
     */
    protected Button createCheckBox(Composite parent, String checkBoxText)
    {
        return widgetFactory.createButton(parent, checkBoxText, SWT.CHECK);
    }

    protected Button createRadioButtonBelowPreviousControl(Composite parent, String text, Control previousControl)
    {
        return createRadioButtonBelowPreviousControl(parent, text, previousControl, null, null); 
    }
    
    protected Button createRadioButtonBelowPreviousControl(Composite parent, String text, Control previousControl,
            String hoverHelp, String controlId)
    {
        Button radioButton = widgetFactory.createButton(parent, text, SWT.RADIO);
        
        setupBasicControlOptions(radioButton, hoverHelp, controlId);
        attachControlToBottomLeftOfPreviousControl(radioButton, previousControl);
        
        return radioButton;
    }
    
    protected Button createCheckBoxBesidePreviousControl(Composite composite, String checkBoxText, Control previousControl)
    {
        return createCheckBoxBesidePreviousControl(composite, checkBoxText, previousControl, null, null);
    }

    protected Button createCheckBoxBesidePreviousControl(Composite composite, String checkBoxText, Control previousControl,
    String hoverHelp, String controlId)
    {
        Button button = widgetFactory.createButton(composite, checkBoxText, SWT.CHECK);

        setupBasicControlOptions(button, hoverHelp, controlId);
        attachControlToTopRightOfPreviousControl(button, previousControl);

        return button;
    }

    protected Label createLabelBelowPreviousControl(Composite composite, String labelText, Control previousControl)
    {
        return createLabelBelowPreviousControl(composite, labelText, previousControl, null, null, false, -1);
    }

    protected Label createLabelBelowPreviousControl(Composite composite, String labelText, Control previousControl,
            boolean extendsToRight)
    {
        return createLabelBelowPreviousControl(composite, labelText, previousControl, null, null, extendsToRight, -1);
    }

    protected Label createLabelBelowPreviousControl(Composite composite, String labelText, Control previousControl,
            int defaultWidth)
    {
        return createLabelBelowPreviousControl(composite, labelText, previousControl, null, null, false, defaultWidth);
    }

    /**
     * Creates a label within the composite specified in the parameters of this method
     * which will be positioned below the control specified in "previousControl".  The
     * width of the label can also be customized as well with the "extendsToRight"
     * parameter. 
     * 
     * @param composite Composite into which the label attached to this method will
     *                  be placed.
     * @param labelText The text for the label created in this method. 
     * @param previousControl The control which the label created in this method will
     *                        be placed below.
     * @param extendsToRight Boolean value indicating whether the label created in
     *                       this method should be extended to the right edge of the
     *                       <code>composite</code> parameter.
     * 
     * @return A label object.
     */
    private Label createLabelBelowPreviousControl(Composite composite, String labelText, Control previousControl,
            String hoverHelp, String controlId, boolean extendsToRight, int defaultWidth)
    {
        Label label = createLabel(composite, labelText, hoverHelp, controlId);

        // extendsToRight and a positive defaultWidth are both passed on. When extendsToRight is
        // true, the right edge is set by the container, so the width no longer decides the size.
        attachControlToBottomLeftOfPreviousControl(label, previousControl, extendsToRight, defaultWidth);

        return label;
    }

    protected Label createLabel(Composite composite, String labelText)
    {
        // With SWT.WRAP the text wraps only when the layout limits the label's width, for example
        // through defaultWidth or extendsToRight.
        Label label = widgetFactory.createLabel(composite, labelText, SWT.WRAP);

        return label;
    }
    
    protected Label createLabel(Composite composite, String labelText, String hoverHelp, String controlId)
    {
        Label label = createLabel(composite, labelText);
        setupBasicControlOptions(label, hoverHelp, controlId);
        
        return label;    
    }

    protected FormText createFormText(Composite composite, String labelText)
    {
        final FormText formText = widgetFactory.createFormText(composite, true);
        // Both flags are false, so the text is shown as-is: markup tags are not parsed and URLs
        // are not turned into links.
        formText.setText(labelText, false, false);
        
        return formText;
    }

    protected Label createLabelBesidePreviousControl(Composite composite, String labelText, Control previousControl)
    {
        return createLabelBesidePreviousControl(composite, labelText, previousControl, null, null);
    }
    
    /**
     * Creates a label within the composite specified in the parameters of this method
     * which will be positioned to the right of the control specified in "previousControl".
     * 
     * @param composite Composite into which the label attached to this method will
     *                  be placed.
     * @param labelText The text for the label created in this method. 
     * @param previousControl The control which the label created in this method will
     *                        be placed to the right of.
     * 
     * @return A label object.
     */
    protected Label createLabelBesidePreviousControl(Composite composite, String labelText, Control previousControl,
            String hoverHelp, String controlId)
    {
        Label label = widgetFactory.createLabel(composite, labelText, SWT.WRAP);
        
        setupBasicControlOptions(label, hoverHelp, controlId);
        attachControlToTopRightOfPreviousControl(label, previousControl);

        return label;
    }

    protected void attachControlToBottomLeftAndRightOfPreviousControl(Control control, Control previousControl)
    {
        // The 7-pixel vertical offset adds extra space beyond the plain bottom-left attachment,
        // whose default vertical offset is 0.
        attachControlToBottomLeftAndRightOfPreviousControl(control, previousControl, -1, 7, 0);
    }

    /**
     * Attaches the given control to the previous control such that the width
     * of the resulting combo is equivalent to previous control.
     * 
     * @param control - the control (combo) to be attached
     * @param previousControl - the control to which the combo is attached
     */
    protected void attachControlToBottomLeftAndRightOfPreviousControl(Control control, Control previousControl,
            int defaultWidth, int additionalVerticalOffset, int additionalHorizontalOffset)
    {
        // Both the left and right edges follow the previous control, so the width copies that
        // control's width whatever defaultWidth says. The top is attached to its bottom edge.
        attachControlWithStandardAttachments(control,
                previousControl, SWT.BOTTOM, previousControl,
                SWT.LEFT,
                null, SWT.BOTTOM,
                previousControl, SWT.RIGHT,
                defaultWidth, additionalVerticalOffset, additionalHorizontalOffset, false);
    }

    protected Text createTextBelowPreviousControl(Composite composite, Control previousControl, String hoverHelp, String controlId)
    {
        return createTextBelowPreviousControl(composite, previousControl, hoverHelp, controlId, -1);
    }

    protected Text createTextBelowPreviousControl(Composite composite, Control previousControl, String hoverHelp, String controlId, int defaultWidth)
    {
        Text text = createText(composite, hoverHelp, controlId);
        
        attachControlToBottomLeftOfPreviousControl(text, previousControl, false, defaultWidth);
        
        return text;
    }
    
    protected Text createTextBesidePreviousControl(Composite composite, Control previousControl, String hoverHelp, String controlId)
    {
        return createTextBesidePreviousControl(composite, previousControl, hoverHelp, controlId, -1);
    }

    protected Text createTextBesidePreviousControl(Composite composite, Control previousControl, String hoverHelp, String controlId, int defaultWidth)
    {
        Text text = createText(composite, hoverHelp, controlId);
        
        attachControlToTopRightOfPreviousControl(text, previousControl, false, defaultWidth);
        
        return text;
    }

    protected Text createText(Composite parent, String hoverHelp, String controlId)
    {
        Text text = createText(parent);

        setupBasicControlOptions(text, hoverHelp, controlId);
        
        return text;
    }
    
    protected Text createText(Composite parent)
    {
        // The text starts empty and has a border. No layout data is set, so callers must position
        // it.
        return widgetFactory.createText(parent, "", SWT.BORDER);
    }
    
    protected Button createButtonBelowPreviousControl(Composite composite, Control previousControl, String buttonName,
            String hoverHelp, String controlId)
    {
        return createButtonBelowPreviousControl(composite, previousControl, buttonName, hoverHelp, controlId, -1); 
    }
    
    protected Button createButtonBelowPreviousControl(Composite composite, Control previousControl, String buttonName,
            String hoverHelp, String controlId, int defaultWidth)
    {
        return createButtonBelowPreviousControl(composite, previousControl, buttonName, hoverHelp, controlId, defaultWidth, 0, 0);
    }

    /**
     * Creates a button attached below the control specified in <code>previousControl</code>,
     * aligned with its left edge.
     * 
     * @param composite the composite to contain the button
     * @param previousControl the control which the button is attached to
     * @param buttonName the name of the button
     * @param defaultWidth The default width of the button.  If this parameter is not positive,
     *        then no width is set on the button's layout data.
     * 
     * @return the constructed button, aligned below the previous control
     */
    protected Button createButtonBelowPreviousControl(Composite composite, Control previousControl, String buttonName,
            String hoverHelp, String controlId, int defaultWidth, int additionalVerticalOffset, int additionalHorizontalOffset)
    {
        Button button = createButton(composite, buttonName, hoverHelp, controlId);
        button.getAccessible().addAccessibleListener(new AccessibleIconButtonAdapter(button));
        
        // The button starts directly below the previous control. The extra offsets move it down
        // and to the right from the previous control's left edge.
        attachControlToBottomLeftOfPreviousControl(button, previousControl, defaultWidth, additionalVerticalOffset, additionalHorizontalOffset, false);
        
        return button;
    }

    /**
     * Creates a button attached to the bottom of the previous control whose left
     * and right edges are aligned with the element given in <code>leftControl</code>.
     * 
     * @param composite the composite to contain the button
     * @param previousControl the control which the button is attached to
     * @param buttonName the name of the button
     * @param defaultWidth The default width of the button.  If this parameter is not positive,
     *        then no width is set on the button's layout data.
     * 
     * @return the constructed button, aligned below the previous control
     */
    protected Button createButtonBottomRightOfPreviousControl(Composite composite, Control previousControl, String buttonName,
            String hoverHelp, String controlId, int defaultWidth, int additionalVerticalOffset, Control leftControl,
            int additionalHorizontalOffset)
    {
        Button button = createButton(composite, buttonName, hoverHelp, controlId);
        
        // The top follows previousControl, but both horizontal edges follow leftControl. The
        // button therefore takes leftControl's width and sits below previousControl.
        attachControlWithStandardAttachments(button, previousControl, SWT.BOTTOM, leftControl, SWT.LEFT, null, SWT.BOTTOM,
                leftControl, SWT.RIGHT, defaultWidth, additionalVerticalOffset, additionalHorizontalOffset, false);
        
        return button;
    }

    protected Button createButtonBesidePreviousControl(Composite composite, Control previousControl, String buttonName,
            String hoverHelp, String controlId)
    {
        return createButtonBesidePreviousControl(composite, previousControl, buttonName, hoverHelp, controlId, -1); 
    }
    
    protected Button createButtonBesidePreviousControl(Composite composite, Control previousControl, String buttonName,
            String hoverHelp, String controlId, int defaultWidth)
    {
        Button button = createButton(composite, buttonName, hoverHelp, controlId);
        
        attachControlToTopRightOfPreviousControl(button, previousControl, false, defaultWidth);

        return button;
    }

    protected Button createButtonBesidePreviousControl(Composite composite, Control previousControl, String buttonName,
            String hoverHelp, String controlId, int defaultWidth, int additionalVerticalOffset, int additionalHorizontalOffset)
    {
        Button button = createButton(composite, buttonName, hoverHelp, controlId);
        
        // Same placement as createButtonBesidePreviousControl, except the caller chooses the
        // vertical offset and the gap to the right of the previous control.
        attachControlToTopRightOfPreviousControl(button, previousControl, defaultWidth, additionalVerticalOffset, additionalHorizontalOffset, false);

        return button;
    }

    protected Button createButton(Composite composite, String buttonName, String hoverHelp, String controlId)
    {
        Button button = widgetFactory.createButton(composite, buttonName, SWT.PUSH);
        button.getAccessible().addAccessibleListener(new AccessibleIconButtonAdapter(button));
        
        setupBasicControlOptions(button, hoverHelp, controlId);
        
        return button;
    }

    /**
     * Creates an error decoration for the given control.
     *  
     * @param control The control for which this decoration will be created for.  This
     *                decoration will automatically be attached to the left of this
     *                control.
     * @param description The description that will appear upon a mouse-over of the
     *                    icon produced by this method.
     *                     
     * @return The ControlDecoration object created in this method.
     */
    protected ControlDecoration createErrorControlDecoration(Control control, String description)
    {
        // The decoration is drawn to the left of the control, so the parent needs room on that
        // side for the icon to show.
        ControlDecoration errorControlDecoration = new ControlDecoration(control, SWT.LEFT);

        errorControlDecoration.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui/icons/error_decorate.gif"));
        errorControlDecoration.setDescriptionText(description);
        
        return errorControlDecoration;
    }
    
    /**
     * Creates a table within the composite specified in the parameters of this method
     * which will be positioned below the control specified in "previousControl".
     * 
     * @param composite Composite into which the table attached to this method will
     *                  be placed.
     * @param style The SWT styling parameters for this table.
     * @param previousControl The control which the table created in this method will
     *                        be placed below.
     * @param height The pixel height of the table.  If this value is not positive then
     *               no height is set and SWT determines the height of the table.
     * 
     * @return A Table object.
     */
    protected Table createTableBelowPreviousControl(Composite composite, int style, Control previousControl, String hoverHelp, String controlId, int height)
    {
        Table table = createTable(composite, style, hoverHelp, controlId);
        
        // The table is placed 7 pixels below the previous control and aligned with its left edge.
        // Its right edge is never attached, so without columns or a width its size comes from SWT.
        // The height is only applied when it is positive.
        attachControlWithStandardAttachments(table, previousControl, SWT.BOTTOM, false, 7,
                previousControl, SWT.LEFT, false, 0,
                null, SWT.BOTTOM, false, 0,
                null, SWT.LEFT, false, 0,
                -1, height);
        
        return table;
    }

    protected Table createTable(Composite composite, int style, String hoverHelp, String controlId)
    {
        Table table = createTable(composite, style);
        
        setupBasicControlOptions(table, hoverHelp, controlId);
        
        return table;
    }
    
    protected Table createTable(Composite composite, int style)
    {
        Table table = widgetFactory.createTable(composite, style);
        
        return table;    
    }

    protected TableColumn createTableColumn(Table table, int style, int columnIndex, String columnHeading, int columnWidth)
    {
        // The column is inserted at columnIndex, which must lie between 0 and the current column
        // count. Columns already at or after that index move right.
        TableColumn tableColumn = new TableColumn(table, style, columnIndex);
        tableColumn.setText(columnHeading);
        tableColumn.setWidth(columnWidth);
        
        return tableColumn;
    }

    /**
     * Attaches the given control below the previous control, aligned with its
     * left edge.
     * 
     * @param control - the control to be attached
     * @param previousControl - the control to which the control is attached
     */
    protected void attachControlToBottomLeftOfPreviousControl(Control control, Control previousControl)
    {
        attachControlToBottomLeftOfPreviousControl(control, previousControl, false, -1);
    }
    
    protected void attachControlToBottomLeftOfPreviousControl(Control control, Control previousControl, 
            boolean extendsToRight, int defaultWidth)
    {
        attachControlToBottomLeftOfPreviousControl(control, previousControl, defaultWidth, 0, 0, extendsToRight);
    }

    private void attachControlToBottomLeftOfPreviousControl(Control control, Control previousControl,
            int defaultWidth, int additionalVerticalOffset, int additionalHorizontalOffset, boolean extendsToRight)
    {
        // The top is attached to the previous control's bottom and the left to its left edge. The
        // right edge is only attached when extendsToRight asks for the container border.
        attachControlWithStandardAttachments(control,
                previousControl, SWT.BOTTOM, previousControl,
                SWT.LEFT,
                null, SWT.BOTTOM,
                null, SWT.LEFT,
                defaultWidth, additionalVerticalOffset, additionalHorizontalOffset, extendsToRight);
    }

    /**
     * Attaches the control which is being passed in to the layout by 
     * attaching it below the previous control.  This acts as a convenience method 
     * that allows the precise definition of the points of the control to attach 
     * in comparison to the previous control.
     * 
     * @param control The control being attached in this method -- that is, the 
     *                control which needs to be positioned below the previous control.
     * @param previousControl The control to which the control being attached 
     *                        for this method will be related.  This value may be
     *                        null, in which case the top of the control being attached
     *                        in this method is left unattached.
     * @param leftAttachment If the left border of the control being created
     *                       needs to be attached to the left border of the container, then this
     *                       value needs to be set to 
     *                       <code>AttachmentType.CONTAINER</code>.  Otherwise, if the
     *                       left border of the control being created needs to be attached to
     *                       the left border of the previous control, then this value
     *                       needs to be set to
     *                       <code>AttachmentType.PREVIOUS_CONTROL</code>.  If neither
     *                       of these scenarios apply, then this value needs to be set to
     *                       <code>AttachmentType.NONE</code>.
     * @param rightAttachment If the right border of the control being created
     *                       needs to be attached to the right border of the container, then this
     *                       value needs to be set to 
     *                       <code>AttachmentType.CONTAINER</code>.  Otherwise, if the
     *                       right border of the control being created needs to be attached to
     *                       the right border of the previous control, then this value
     *                       needs to be set to
     *                       <code>AttachmentType.PREVIOUS_CONTROL</code>.  If neither
     *                       of these scenarios apply, then this value needs to be set to
     *                       <code>AttachmentType.NONE</code>.
     */
    protected void attachControlBelowPreviousControl(Control control, Control previousControl,
        AttachmentType leftAttachment, AttachmentType rightAttachment)
    {
        // The default leaves a 7-pixel gap under the previous control and no horizontal offsets.
        attachControlBelowPreviousControl(control, previousControl, leftAttachment, rightAttachment, 7, 0, 0);    
    }
   
    /**
     * NONE maps to neither a control nor a container flag, so that side stays unattached.
     * CONTAINER stretches to the parent's border with the given offset, and PREVIOUS_CONTROL
     * aligns with the same edge of the previous control.
     */
    protected void attachControlBelowPreviousControl(Control control, Control previousControl,
            AttachmentType leftAttachment, AttachmentType rightAttachment, int topOffset, int leftOffset, int rightOffset)
    {
        Control rightAttachedControl = null;
        boolean extendsToRight = false;
        
        Control leftAttachedControl = null;
        boolean extendsToLeft = false;
        
        if (rightAttachment == AttachmentType.PREVIOUS_CONTROL)
        {
            rightAttachedControl = previousControl;
        }
        else if (rightAttachment == AttachmentType.CONTAINER)
        {
            extendsToRight = true;           
        }
    
        if (leftAttachment == AttachmentType.PREVIOUS_CONTROL)
        {
            leftAttachedControl = previousControl;
        }
        else if (leftAttachment == AttachmentType.CONTAINER)
        {
            extendsToLeft = true;           
        }
        
        attachControlWithStandardAttachments(control, previousControl, SWT.BOTTOM, false, topOffset,
                leftAttachedControl, SWT.LEFT, extendsToLeft, leftOffset, null, SWT.BOTTOM, false, 0,
                rightAttachedControl, SWT.RIGHT, extendsToRight, rightOffset, -1, -1);
    }
    
    protected void attachControlToTopRightOfPreviousControl(Control control, Control previousControl)
    {
        attachControlToTopRightOfPreviousControl(control, previousControl, false, -1);
    }

    private void attachControlToTopRightOfPreviousControl(Control control, Control previousControl,
            boolean extendsToRight, int defaultWidth)
    {
        // The default gap of 7 pixels goes between the previous control's right edge and this
        // control's left edge. There is no vertical offset.
        attachControlToTopRightOfPreviousControl(control, previousControl, defaultWidth, 0, 7, extendsToRight);
    }
    
    private void attachControlToTopRightOfPreviousControl(Control control, Control previousControl,
            int defaultWidth, int additionalVerticalOffset, int additionalHorizontalOffset, boolean extendsToRight)
    {
        // The top is aligned with the previous control's top edge and the left with its right
        // edge. With extendsToRight, the right edge is stretched to the container's right border.
        // Otherwise it is left free.
        attachControlWithStandardAttachments(control,
                previousControl, SWT.TOP, previousControl,
                SWT.RIGHT,
                null, SWT.BOTTOM,
                null, SWT.RIGHT,
                defaultWidth, additionalVerticalOffset, additionalHorizontalOffset, extendsToRight);
    }

    protected void attachControlToTopLeftOfPreviousControl(Control control, Control previousControl, boolean attachToLeftOfContainer)
    {
        // A right offset of -7 leaves 7 pixels between this control and the previous control.
        attachControlToTopLeftOfPreviousControl(control, previousControl, attachToLeftOfContainer, 0, -7);
    }

    /**
     * Attaches the specified control to the left of the control specified in
     * the <code>previousControl</code> parameter.
     * 
     * @param control The control being attached in this method.
     * @param previousControl The control to the left of which this method attaches the
     *                        control specified in the <code>control</code> parameter.
     * @param attachToLeftOfContainer If set to true, this parameter indicates
     *        that the left border of the control being attached must be attached
     *        to the left border of its containing composite.
     * @param leftOffset The offset from the left border of the container to the left
     *                   border of the new control.  It is only used if the
     *                   <code>attachToLeftOfContainer</code> parameter is set to true.
     * @param rightOffset The offset from the left border of the previous control at which
     *                    the method attaches the right border of the new control.  
     *                 
     */
    protected void attachControlToTopLeftOfPreviousControl(Control control, Control previousControl,
            boolean attachToLeftOfContainer, int leftOffset, int rightOffset)
    {
        // The control's right edge is attached to the previous control's left edge, so a negative
        // rightOffset leaves a gap. Its left edge is only attached when attachToLeftOfContainer is
        // true. Otherwise only the right edge fixes its position.
        attachControlWithStandardAttachments(control, previousControl, SWT.TOP, false, 0,
                null, SWT.LEFT, attachToLeftOfContainer, leftOffset,
                null, SWT.BOTTOM, false, 0,
                previousControl, SWT.LEFT, false, rightOffset,
                -1, -1);
    }

    /**
     * Narrower form used by most helpers. It never attaches any side to the container except the
     * right (through extendsToRight), and it always passes a zero bottom offset and no height. The
     * horizontal offset is applied to the left attachment only.
     */
    private void attachControlWithStandardAttachments(Control control,
            Control topAttachedControl, int topAlignment,
            Control leftAttachedControl, int leftAlignment,
            Control bottomAttachedControl, int bottomAlignment,
            Control rightAttachedControl, int rightAlignment, int defaultWidth,
            int additionalVerticalOffset, int additionalHorizontalOffset, boolean extendsToRight)
    {
        attachControlWithStandardAttachments(control, topAttachedControl, topAlignment, false, additionalVerticalOffset,
                leftAttachedControl, leftAlignment, false, additionalHorizontalOffset,
                bottomAttachedControl, bottomAlignment, false, 0,
                rightAttachedControl, rightAlignment, extendsToRight, 0, defaultWidth, -1);
    }

    /**
     * Builds one FormData and installs it on the control, replacing any layout data the control
     * already had. For each side, an attachment to another control takes priority, and the
     * matching container flag is only checked when that control is null. If both are missing, the
     * side stays unattached and FormLayout's own defaults apply. Container attachments are
     * percentages of the parent: 0 for the top and left edges, 100 for the bottom and right. The
     * offset is in pixels, so a negative bottom or right offset moves the edge inward. For
     * example, FormAttachment(100, -5) puts the right edge 5 pixels inside the container.
     */
    private void attachControlWithStandardAttachments(Control control,
            Control topAttachedControl, int topAlignment, boolean attachToTopOfContainer, int topOffset,
            Control leftAttachedControl, int leftAlignment, boolean attachToLeftOfContainer, int leftOffset,
            Control bottomAttachedControl, int bottomAlignment, boolean attachToBottomOfContainer, int bottomOffset,
            Control rightAttachedControl, int rightAlignment, boolean attachToRightOfContainer, int rightOffset,
            int defaultWidth, int defaultHeight)
    {
        FormData widgetData = new FormData();
        
        /* Set the height and width of the control being created, if they are given. */
        if (defaultHeight > 0)
        {
            widgetData.height = defaultHeight;
        }
        
        // A width or height is only set when it is positive, so -1 (the value every convenience
        // overload passes) leaves the size to the control's computed size. When both left and
        // right are attached, those edges decide the width.
        if (defaultWidth > 0)
        {
            widgetData.width = defaultWidth;
        }
        
        /* Set the top of the control appropriately. */
        if (topAttachedControl != null)
        {
            widgetData.top = new FormAttachment(topAttachedControl, topOffset, topAlignment);
        }
        else if (attachToTopOfContainer)
        {
            widgetData.top = new FormAttachment(0, topOffset);
        }
    
        /* Set the left of the control appropriately. */
        if (leftAttachedControl != null)
        {
            widgetData.left = new FormAttachment(leftAttachedControl, leftOffset, leftAlignment);            
        }
        else if (attachToLeftOfContainer)
        {
            widgetData.left = new FormAttachment(0, leftOffset);
        }
        
        /* Setup the widget to be bottom aligned to the provided control. */
        if (bottomAttachedControl != null)
        {
            widgetData.bottom = new FormAttachment(bottomAttachedControl, bottomOffset, bottomAlignment);            
        }
        else if (attachToBottomOfContainer)
        {
            widgetData.bottom = new FormAttachment(100, bottomOffset);
        }
        
        /* Set the right of the control appropriately. */
        if (rightAttachedControl != null)
        {
            widgetData.right = new FormAttachment(rightAttachedControl, rightOffset, rightAlignment);
        }
        else if (attachToRightOfContainer)
        {
            widgetData.right = new FormAttachment(100, rightOffset);
        }
        
        control.setLayoutData(widgetData);
    }
    
    protected void setupBasicControlOptions(final Control control, String hoverHelp, String controlId)
    {
        if (hoverHelp != null)
        {
            control.setToolTipText(hoverHelp);
        }
        
        if (controlId != null)
        {
            // The identifier is stored under the data key SWTBot uses to find widgets. A null
            // identifier or tooltip leaves any existing value untouched.
            control.setData("org.eclipse.swtbot.widget.key", controlId);
        }
    }
    
    public static String copyright()
    {
        return "Licensed Materials - Property of IBM 5724-L29 " + "\ufffd" + " Copyright IBM Corp. 2005, 2009. "
        + "All Rights Reserved. US Government Users Restricted Rights - " 
        + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
