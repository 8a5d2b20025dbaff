/*
 * Shows a deployed mart's name, enabled state, status and memory consumption in a tabbed property
 * section, with buttons that run enable, disable, open and load actions on that mart. setInput
 * stores the mart, registers the section with AcceleratorRoot as a model listener, and hides the
 * load, status and memory widgets for virtual marts. refresh fills the read-only text fields, sets
 * which buttons are enabled and builds the load action. modelChanged calls refresh when an UPDATED
 * event names this mart, and dispose removes the listener again. The load button uses loadAction,
 * which exists only after refresh has run.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.dse.VirtualDeployedMart;
import com.ibm.datatools.aqt.dse.actions.DisableMartAction;
import com.ibm.datatools.aqt.dse.actions.EnableMartAction;
import com.ibm.datatools.aqt.dse.actions.LoadOrUpdateAction;
import com.ibm.datatools.aqt.dse.actions.OpenMartAction;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.math.BigInteger;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class MartGeneralPropertySection extends AbstractPropertySection implements IAcceleratorModelListener {

    private Composite  parentComposite;

    private Text       nameText;
    private Text       enableValue;
    private Label      martStatusLabel;
    private Text       martStatusValue;
    private Label      memoryConsumptionLabel;
    private Text       martMemoryConsumptionValue;
    private Button     enableButton;
    private Button     disableButton;
    private Button     openButton;
    private Button     loadButton;

    /**
     * Replaced by a new LoadOrUpdateAction on every refresh and null before the first one.
     */
    private SelectionListenerAction loadAction;
    /**
     * The mart on display, set by setInput. refresh, the button handlers and modelChanged all
     * dereference it, so setInput must have received a DeployedMart before any of them runs.
     */
    private DeployedMart            mart;

    @Override
    public void createControls(final Composite pComposite, final TabbedPropertySheetPage pTabbedPropertySheetPage)
    {
        super.createControls(pComposite, pTabbedPropertySheetPage);
        parentComposite = getWidgetFactory().createFlatFormComposite(pComposite);

        // use another formComposite to hold the buttons
        Composite buttonComposite = getWidgetFactory().createFlatFormComposite(parentComposite);
        // Two columns below the button row: labels on the left and their values to the right.
        Composite labelComposite = getWidgetFactory().createFlatFormComposite(parentComposite);
        Composite valueComposite = getWidgetFactory().createFlatFormComposite(parentComposite);

        // lay out the buttons in a row, each only occupying the width it needs
        buttonComposite.setLayout(new RowLayout());

        // add the buttons
        enableButton = getWidgetFactory().createButton(buttonComposite, DSEMessages.SHARED_MART_ENABLE,
                SWT.NULL | SWT.PUSH);
        enableButton.setImage(ImageProvider.getImage("Enable-16")); //$NON-NLS-1$

        disableButton = getWidgetFactory().createButton(buttonComposite, DSEMessages.SHARED_MART_DISABLE,
                SWT.NULL | SWT.PUSH);
        disableButton.setImage(ImageProvider.getImage("Disable-16")); //$NON-NLS-1$

        // An empty 12-pixel label separates the enable and disable buttons from the open button.
        RowData firstSpacer = new RowData();
        firstSpacer.width = 12;
        getWidgetFactory().createLabel(buttonComposite, null).setLayoutData(firstSpacer);

        openButton = getWidgetFactory()
          .createButton(buttonComposite, DSEMessages.SHARED_MART_OPEN_DOTDOTDOT, SWT.NULL | SWT.PUSH);
        openButton.setImage(ImageProvider.getImage("OpenMart-16")); //$NON-NLS-1$

        // The same 12-pixel RowData is reused to separate the open button from the load button.
        getWidgetFactory().createLabel(buttonComposite, null).setLayoutData(firstSpacer);
        loadButton = getWidgetFactory()
          .createButton(buttonComposite, DSEMessages.SHARED_MART_LOAD, SWT.NULL | SWT.PUSH);
        loadButton.setImage(ImageProvider.getImage("ScheduleLoad-16")); //$NON-NLS-1$

        Label nameLabel = getWidgetFactory().createLabel(labelComposite,
          DSEMessages.PROPERTYPAGES_SHARED_NAME_LABEL);
        Label enableLabel = getWidgetFactory().createLabel(labelComposite,
          DSEMessages.PROPERTYPAGES_SHARED_ENABLED_LABEL);
        martStatusLabel = getWidgetFactory().createLabel(labelComposite,
          DSEMessages.PROPERTYPAGES_SHARED_STATUS_LABEL);
        memoryConsumptionLabel = getWidgetFactory().createLabel(labelComposite,
          DSEMessages.PROPERTYPAGES_SHARED_MEMORYCONSUMPTION_LABEL);
        memoryConsumptionLabel.setToolTipText(DSEMessages.PROPERTYPAGES_SHARED_MEMORYCONSUMPTION_TOOLTIP);

        // The values are read-only Text widgets that the user cannot edit.
        nameText = new Text(valueComposite, SWT.READ_ONLY);
        enableValue = new Text(valueComposite, SWT.READ_ONLY);
        martStatusValue = new Text(valueComposite, SWT.READ_ONLY);
        martMemoryConsumptionValue	= new Text(valueComposite, SWT.READ_ONLY);

        // make the text boxes look like labels
        nameText.setBackground(valueComposite.getBackground());
        enableValue.setBackground(valueComposite.getBackground());
        martStatusValue.setBackground(valueComposite.getBackground());
        martMemoryConsumptionValue.setBackground(valueComposite.getBackground());

		// attach listeners
		enableButton.addListener(SWT.Selection, new Listener() {
			// The action is created once per listener and reused. Each click first hands it a new
			// selection holding the current mart, then runs it, then calls refresh so the fields
			// and buttons show the result.
			EnableMartAction enableMartAction = new EnableMartAction(DSEMessages.SHARED_MART_ENABLE);

			public void handleEvent(Event pEvent) {
				enableMartAction.selectionChanged(new StructuredSelection(mart));
				enableMartAction.run();
				refresh();
			}
		});
		disableButton.addListener(SWT.Selection, new Listener() {
			DisableMartAction disableMartAction = new DisableMartAction(DSEMessages.SHARED_MART_DISABLE);

			public void handleEvent(Event pEvent) {
				disableMartAction.selectionChanged(new StructuredSelection(mart));
				disableMartAction.run();
				refresh();
			}
		});
		// Unlike enable and disable, running the open action is not followed by a refresh.
		openButton.addListener(SWT.Selection, new Listener() {
			OpenMartAction openMartAction = new OpenMartAction(DSEMessages.SHARED_MART_OPEN_DOTDOTDOT);

			public void handleEvent(Event pEvent) {
				openMartAction.selectionChanged(new StructuredSelection(mart));
				openMartAction.run();
			}
		});
		loadButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event pEvent) {
				// Uses the action built by the most recent refresh.
				loadAction.selectionChanged(new StructuredSelection(mart));
				loadAction.run();
			}
		});

        // layout the labels and values within their composites
        FormData data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(0, 4);
        nameLabel.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        // Each label sits 4 pixels below the one before it. The value column uses the same
        // offsets, so each value lines up with its label.
        data.top = new FormAttachment(nameLabel, 4);
        enableLabel.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(enableLabel, 4);
        martStatusLabel.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(martStatusLabel, 4);
        memoryConsumptionLabel.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(0, 4);
        nameText.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(nameText, 4);
        enableValue.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(enableValue, 4);
        martStatusValue.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(martStatusValue, 4);
        martMemoryConsumptionValue.setLayoutData(data);


        // give each button at least a minimum width
        RowData rdata = new RowData();
        // Each button is at least 61 pixels wide: a natural width of 45 becomes 61, while 80 stays
        // 80.
        rdata.width = Math.max(enableButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 61);
        enableButton.setLayoutData(rdata);

        rdata = new RowData();
        rdata.width = Math.max(disableButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 61);
        disableButton.setLayoutData(rdata);

        rdata = new RowData();
        rdata.width = Math.max(openButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 61);
        openButton.setLayoutData(rdata);

        rdata = new RowData();
        rdata.width = Math.max(loadButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 61);
        loadButton.setLayoutData(rdata);

        data = new FormData();
        data.left = new FormAttachment(0, 5);
        // The label column starts directly under the button row, with no gap.
        data.top = new FormAttachment(buttonComposite, 0, SWT.BOTTOM);
        labelComposite.setLayoutData(data);

        data = new FormData();
        // The value column begins at the label column's right edge, so the widest label decides
        // where the values start.
        data.left = new FormAttachment(labelComposite, 0, SWT.RIGHT);
        data.top = new FormAttachment(buttonComposite, 0, SWT.BOTTOM);
        valueComposite.setLayoutData(data);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite,
          "com.ibm.datatools.aqt.doc.r_dwa_mart_general_props"); //$NON-NLS-1$

    }

    @Override
    public void setInput(final IWorkbenchPart pPart, final ISelection pSelection)
    {
        if (pSelection instanceof IStructuredSelection) {
            Object o = ((IStructuredSelection) pSelection).getFirstElement();

            if (o instanceof DeployedMart) {
                mart = (DeployedMart) o;

                // listen for model changes to refresh the shown values
                AcceleratorRoot.getInstance().addModelListener(this);

                // virtual marts cannot be loaded and have no status or memory consumption
                boolean isVirtualMart = (o instanceof VirtualDeployedMart);
                loadButton.setVisible(!isVirtualMart);
                martStatusLabel.setVisible(!isVirtualMart);
                martStatusValue.setVisible(!isVirtualMart);
                memoryConsumptionLabel.setVisible(!isVirtualMart);
                martMemoryConsumptionValue.setVisible(!isVirtualMart);
            }
            // Lays the composite out again after the visibility changes above.
            parentComposite.layout();
        }
    }

    @Override
    public void refresh()
    {
        // Requires mart to be set; refresh assumes setInput has already run with a DeployedMart.
        nameText.setText(mart.getName());

        // show the enabled status value
        if (mart.isEnabled()) {
            enableValue.setText(DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_ENABLE_ENABLED);
        } else {
            enableValue.setText(DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_ENABLE_DISABLED);
        }

        // Button enablement comes from the mart's canBeEnabled and canBeDisabled checks, not from
        // the displayed enabled flag.
        if (mart.canBeEnabled()) {
            enableButton.setEnabled(true);
        } else {
            enableButton.setEnabled(false);
        }

        if (mart.canBeDisabled()) {
            disableButton.setEnabled(true);
        } else {
            disableButton.setEnabled(false);
        }

        // Virtual marts get a disabled load button; setInput has already hidden it for them.
        loadButton.setEnabled(!(mart instanceof VirtualDeployedMart));
        
        // update the mart status value
        martStatusValue.setText(mart.getMartStatus().getLabel());
        determineAndDisplayMartSize();

        // now create the load action used by the load button
        loadAction = new LoadOrUpdateAction(DSEMessages.SHARED_MART_LOAD,
          LoadOrUpdateAction.LoadOrUpdate.LOAD);

        // The true, true arguments re-lay out every descendant, so changed text lengths get room.
        parentComposite.layout(true, true);
    }


    /**
     * Retrieves the memory consumption of a mart from the deployedMart and sets it to the text box.
     * Following properties are set:
     * - the memory consumption is formatted to the most appropriate rate (B, KB, MB...) and set to the
     *   martMemoryConsumptionValue field
     * - the memory consumption in MB is shown in the tooltip of the martMemoryConsumptionValue field
     * - if the memory consumption is not available, a 'not available' size is shown and the tooltip
     *   says so
     */
    protected void determineAndDisplayMartSize() {
        BigInteger martSizeInMB = null;
        String martSize = null;
        String toolTip = null;
        martSizeInMB = mart.getMartMemoryConsumptionInMB();
        if (martSizeInMB != null) {
            // The MB value is turned into bytes by multiplying by 1048576 (1024 times 1024): for
            // example, 3 MB becomes 3145728.0 bytes for convertToReadableSize. The tooltip shows
            // the plain MB number.
            martSize = TableSizeInfo.convertToReadableSize(1048576.0 * martSizeInMB.doubleValue());
            toolTip = NLS.bind(DSEMessages.MartGeneralPropertySection_memoryConsumptionTooltip, martSizeInMB.toString());
        } else {
            // NaN marks the size as unknown; convertToReadableSize decides what text that gives.
            martSize = TableSizeInfo.convertToReadableSize(Double.NaN);
            toolTip = DSEMessages.MartGeneralPropertySection_MemoryConsumptionNotAvailable;
        }

        martMemoryConsumptionValue.setText(martSize);
        martMemoryConsumptionValue.setToolTipText(toolTip);
        
    }


    /**
     * @see com.ibm.datatools.aqt.dse.IAcceleratorModelListener#modelChanged(
     *   com.ibm.datatools.aqt.dse.IAcceleratorModelListener.EventType,
     *   com.ibm.datatools.aqt.dse.IAqtDseNode[],
     *   com.ibm.datatools.aqt.dse.IAqtDseNode)
     */
    public void modelChanged(IAcceleratorModelListener.EventType pEventType, IAqtDseNode[] pNodes,
      IAqtDseNode pParentNode)
    {
        // Only UPDATED events whose parent node is this mart's parent get past this check. Events
        // of other types, a null node array or a different parent are ignored.
        if (pEventType == IAcceleratorModelListener.EventType.UPDATED
          && pNodes != null
          && pParentNode == mart.getParent())
        {
            for (IAqtDseNode node : pNodes) {
                // Compares by identity, so only this exact mart object triggers a refresh.
                if (node == mart) {
                    refresh();
                    // Stops after the first match, so refresh runs at most once per event.
                    return;
                }
            }
        }
    }

    /**
     * Clean up when the components are no longer needed.
     */
    @Override
    public void dispose()
    {
        super.dispose();
        // Stops model events from reaching this section once its widgets are gone.
        AcceleratorRoot.getInstance().removeModelListener(this);
    }



}
