/*
 * Shows, as a tabbed property section, the deployed marts of a selected accelerator in a
 * six-column table, with a button row above it for enable, disable, deploy, open, drop, load and
 * schedule load. setInput takes the first element of an accelerator selection, stores that
 * selection and hides the columns and buttons that do not apply to virtual accelerators.
 * TableSelectionListener turns the four mart buttons on and off as the table selection changes,
 * while the load and schedule-load actions listen to the table themselves. Most button handlers
 * pass the current selection to an action, run it and then call refresh, which may schedule a job
 * that updates mart times. createControls must run before setInput or refresh, because both use
 * the widgets it creates.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.dse.actions.AddAdminTaskAction;
import com.ibm.datatools.aqt.dse.actions.DeployMartSourceAction;
import com.ibm.datatools.aqt.dse.actions.DisableMartAction;
import com.ibm.datatools.aqt.dse.actions.DropMartAction;
import com.ibm.datatools.aqt.dse.actions.EnableMartAction;
import com.ibm.datatools.aqt.dse.actions.LoadOrUpdateAction;
import com.ibm.datatools.aqt.dse.actions.OpenMartAction;
import com.ibm.datatools.aqt.dse.jobs.UpdateDeployedMartTimesJob;
import com.ibm.datatools.aqt.martmodel.FStatus;
import com.ibm.datatools.aqt.martmodel.diagram.sheet.Messages;
import com.ibm.datatools.aqt.ui.widgets.ActionButtonFactory;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DWAMartsPropertySection extends AbstractPropertySection {
	/**
	 * Its input is the accelerator passed in by setInput, and refresh reads that input back to
	 * decide whether to schedule the update job.
	 */
	private TableViewer tableViewerMarts;
	/**
	 * Holds the whole selection last accepted by setInput. The Deploy and Open handlers use it,
	 * and it stays null until an accelerator has been selected.
	 */
	private IStructuredSelection selectedAccel;
	private Button buttonEnable;
	private Button buttonDisable;
	private Button buttonDeploy;
	private Button buttonDrop;
	private Button buttonOpen;
	private Button buttonLoad;
	private Button mButtonScheduleLoad;
	/**
	 * Both actions are added as selection listeners on the mart table, so they receive each table
	 * selection change directly instead of going through TableSelectionListener.
	 */
	private SelectionListenerAction mLoadAction;
	private SelectionListenerAction mScheduleLoadAction;

	/**
	 * Same widget as tableViewerMarts.getTable(); the Open handler reads the data of its first
	 * selected row.
	 */
	private Table table;
	
	
	/**
	 * Builds a flat form composite that holds a RowLayout button strip with the table attached
	 * below it, then wires every button to its action.
	 */
	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		final MartsOverviewTableContentProvider contentProvider = new MartsOverviewTableContentProvider();
		final MartsOverviewTableLabelProvider labelProvider = new MartsOverviewTableLabelProvider();
		
		final Composite parentComp = getWidgetFactory().createFlatFormComposite(parent);
		Composite buttonComp = getWidgetFactory().createFlatFormComposite(parentComp);
		RowLayout layout = new RowLayout();

		buttonComp.setLayout(layout);
		RowData rowData = new RowData();
		// Both spacer labels below share this one RowData instance. The variable is later
		// reassigned to a new RowData for each button, so the spacers keep this 12-pixel width.
		rowData.width = 12; // padding
		
		// first group
		
		buttonEnable = getWidgetFactory().createButton(buttonComp, DSEMessages.SHARED_MART_ENABLE, SWT.PUSH);
		buttonDisable = getWidgetFactory().createButton(buttonComp, DSEMessages.SHARED_MART_DISABLE, SWT.PUSH);
		
		// padding 
		getWidgetFactory().createLabel(buttonComp, null).setLayoutData(rowData);

		// second group
		buttonDeploy = getWidgetFactory().createButton(buttonComp, Messages.DEPLOY_BUTTON_TEXT, SWT.PUSH);
		buttonOpen = getWidgetFactory().createButton(buttonComp, DSEMessages.SHARED_MART_OPEN_DOTDOTDOT, SWT.PUSH);
		buttonDrop = getWidgetFactory().createButton(buttonComp, DSEMessages.SHARED_MART_DROP, SWT.PUSH);

		// padding 
		getWidgetFactory().createLabel(buttonComp, null).setLayoutData(rowData);
		

		// Starts disabled and is later registered as a table selection listener, where the action
		// handles the selection on its own.
		mLoadAction = new LoadOrUpdateAction(DSEMessages.SHARED_MART_LOAD,LoadOrUpdateAction.LoadOrUpdate.LOAD);
		mLoadAction.setEnabled(false);
		mLoadAction.setImageDescriptor(ImageProvider.getImageDescriptor("ScheduleLoad-16"));
		buttonLoad = ActionButtonFactory.createButton(buttonComp, mLoadAction, getWidgetFactory());
        
		mScheduleLoadAction = new AddAdminTaskAction(DSEMessages.SCHEDULE_LOAD_PPP);
		mScheduleLoadAction.setEnabled(false);
		mScheduleLoadAction.setImageDescriptor(ImageProvider.getImageDescriptor("NewTask-16"));
		mButtonScheduleLoad = ActionButtonFactory.createButton(buttonComp, mScheduleLoadAction, getWidgetFactory());
        
		
		// 61 acts as a minimum pixel width through the Math.max calls below; the second entry is
		// SWT.DEFAULT so height is left to SWT.
		final int standardButtonSize[] = { 61, SWT.DEFAULT };
		
		buttonDisable.setSize(standardButtonSize[0], standardButtonSize[1]);
		buttonDisable.setSize(standardButtonSize[0], standardButtonSize[1]);
		buttonDeploy.setSize(standardButtonSize[0], standardButtonSize[1]);
		buttonDrop.setSize(standardButtonSize[0], standardButtonSize[1]);
		buttonOpen.setSize(standardButtonSize[0], standardButtonSize[1]);
		buttonEnable.setImage(ImageProvider.getImage("Enable-16"));
		buttonDisable.setImage(ImageProvider.getImage("Disable-16"));
		buttonDeploy.setImage(ImageProvider.getImage("DeployMart-16"));
		buttonDrop.setImage(ImageProvider.getImage("Drop-16"));
		buttonOpen.setImage(ImageProvider.getImage("OpenMart-16"));
		buttonEnable.setEnabled(false);
		buttonDisable.setEnabled(false);
		buttonDrop.setEnabled(false);
		buttonOpen.setEnabled(false);
		
		// Each of these listeners creates its action once and reuses it. On every click it hands
		// the action the table's current selection, runs it and refreshes. The cast relies on the
		// TableViewer returning a StructuredSelection.
		buttonEnable.addListener(SWT.Selection, new Listener() {
			EnableMartAction enableMartAction = new EnableMartAction(DSEMessages.SHARED_MART_ENABLE);
			public void handleEvent(Event event) {
				enableMartAction.selectionChanged((StructuredSelection) tableViewerMarts.getSelection());
				enableMartAction.run();
				refresh();
			}});
		buttonDisable.addListener(SWT.Selection, new Listener() {
			DisableMartAction disableMartAction = new DisableMartAction(DSEMessages.SHARED_MART_DISABLE);
			public void handleEvent(Event event) {
				disableMartAction.selectionChanged((StructuredSelection) tableViewerMarts.getSelection());
				disableMartAction.run();
				refresh();
			}});
		// Unlike the enable, disable, deploy and open handlers, this one does not call refresh
		// after running.
		buttonDrop.addListener(SWT.Selection, new Listener() {
			DropMartAction dropMartAction = new DropMartAction(DSEMessages.SHARED_MART_DROP);
			public void handleEvent(Event event) {
				dropMartAction.selectionChanged((StructuredSelection) tableViewerMarts.getSelection());
				dropMartAction.run();
			}});
		buttonDeploy.addListener(SWT.Selection, new Listener() {
			DeployMartSourceAction deployMartSourceAction = new DeployMartSourceAction(DSEMessages.SHARED_ACCELERATOR_DEPLOYMART);
			public void handleEvent(Event event) {
				// When setInput has not yet accepted an accelerator, the action runs without a new
				// selection being passed to it.
				if(selectedAccel != null) {
					deployMartSourceAction.selectionChanged(selectedAccel);
				}
				deployMartSourceAction.run();
				refresh();
			}});

		// Builds a new OpenMartAction on each click from the accelerator's parent profile name,
		// the accelerator name, whether it is virtual, and the name of the first selected row. The
		// name stays empty if that row is not a DeployedMart. The table listener enables this
		// button only when exactly one DeployedMart is selected.
		buttonOpen.addListener(SWT.Selection, new Listener(){
			@Override
			public void handleEvent(Event e) {
				AbstractAccelerator de = (AbstractAccelerator) selectedAccel.getFirstElement();
				String profile = de.getParent().getProfile().getName();
				String name = "";
				Object data = table.getSelection()[0].getData();
				if (data instanceof DeployedMart) {
					name = ((DeployedMart) data).getName();
				}
				OpenMartAction om = new OpenMartAction(buttonOpen.getText(), profile, de.getName(), de instanceof VirtualAccelerator, name);
				om.run();
				refresh();
			}});

		// Each button gets its natural width, but never less than 61 pixels. For example, a
		// natural width of 45 becomes 61, while 80 stays 80.
		int st;
		
		st = buttonEnable.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		rowData = new RowData();
		rowData.width = Math.max(st, standardButtonSize[0]);
		buttonEnable.setLayoutData(rowData);
		st = buttonDisable.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		rowData = new RowData();
		rowData.width = Math.max(st, standardButtonSize[0]);
		buttonDisable.setLayoutData(rowData);
		st = buttonDeploy.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		rowData = new RowData();
		rowData.width = Math.max(st, standardButtonSize[0]);
		buttonDeploy.setLayoutData(rowData);
		st = buttonOpen.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		rowData = new RowData();
		rowData.width = Math.max(st, standardButtonSize[0]);
		buttonOpen.setLayoutData(rowData);
		st = buttonDrop.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		rowData = new RowData();
		rowData.width = Math.max(st, standardButtonSize[0]);
		buttonDrop.setLayoutData(rowData);
		st = buttonLoad.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		rowData = new RowData();
		rowData.width = Math.max(st, standardButtonSize[0]);
		buttonLoad.setLayoutData(rowData);
		st = mButtonScheduleLoad.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		rowData = new RowData();
		rowData.width = Math.max(st, standardButtonSize[0]);
		mButtonScheduleLoad.setLayoutData(rowData);
		
		// Places the table 4 pixels below the button strip, inset 5 pixels on the left and right
		// and 4 pixels from the bottom, so it fills the rest of the composite.
		FormData tableFormData = new FormData();
		tableFormData.top = new FormAttachment(buttonComp, 4);
		tableFormData.left = new FormAttachment(0, 5);
		tableFormData.right = new FormAttachment(100, -5);
		tableFormData.bottom = new FormAttachment(100, -4);

		// MULTI lets several marts be selected at once; the selection listener then keeps Open
		// disabled.
		tableViewerMarts = new TableViewer(parentComp, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		table = tableViewerMarts.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(tableFormData);

		// Creates six columns to match the six headers below. heads is indexed by column position,
		// so the two counts must stay equal.
		for (int i = 0; i < 6; i++) {
			new TableColumn(table, SWT.NONE);
		}

		TableColumn[] tcs = table.getColumns();

		String [] heads = new String[]{
			DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_NAME_HEADER,
			DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_STATUS_HEADER,
			DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_ENABLE_HEADER,
			DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_LASTLOAD_HEADER,
			DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_LASTUPDATE_HEADER,
			DSEMessages.PROPERTYPAGES_ACCELERATOR_MARTS_MEMORYCONSUMPTION_HEADER
			};
		for (int i=0; i<tcs.length; i++){
			tcs[i].setResizable(true);
			tcs[i].setWidth(100);
			tcs[i].setText(heads[i]);
		}
		// The last column, memory consumption, is wider than the others and has its own tooltip.
		tcs[5].setWidth(180);
		tcs[5].setToolTipText(DSEMessages.PROPERTYPAGES_SHARED_MEMORYCONSUMPTION_TOOLTIP);
		tableViewerMarts.setContentProvider(contentProvider);
		tableViewerMarts.setLabelProvider(labelProvider);
		// Registers the button-state listener first, then the two actions, so every table
		// selection reaches all three.
		tableViewerMarts.addSelectionChangedListener(new TableSelectionListener());
		tableViewerMarts.addSelectionChangedListener(mLoadAction);
		tableViewerMarts.addSelectionChangedListener(mScheduleLoadAction);
		buttonOpen.setToolTipText(DSEMessages.DWAMartsPropertySection_OpenToolTip);
		buttonDeploy.setToolTipText(DSEMessages.DWAMartsPropertySection_DeployToolTip);
		buttonDrop.setToolTipText(DSEMessages.DWAMartsPropertySection_DropToolTip);
		buttonLoad.setToolTipText(DSEMessages.DWAMartsPropertySection_LoadToolTip);
        mButtonScheduleLoad.setToolTipText(DSEMessages.SCHEDULE_TASK_TOOLTIP);
        
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComp, "com.ibm.datatools.aqt.doc.r_dwa_mart_props");
	}
	
	/**
	 * Ignores any selection whose first element is not an AbstractAccelerator, which leaves the
	 * previous input in place. For a virtual accelerator it hides Load and Schedule Load and
	 * collapses columns 1, 3, 4 and 5 to zero width, which are then fixed, so only the name and
	 * enable columns remain visible. For any other accelerator it restores the widths of 100 and
	 * 180 and shows Schedule Load only when the parent reports hasATS.
	 */
	@Override
	public void setInput(final IWorkbenchPart part, final ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			Object input = ((IStructuredSelection) selection).getFirstElement();
			if (input instanceof AbstractAccelerator) {
				AbstractAccelerator accel = (AbstractAccelerator) input;
				boolean isVirtual = accel instanceof VirtualAccelerator;
				buttonLoad.setVisible(!isVirtual);
				if (!isVirtual) {
				    mButtonScheduleLoad.setVisible(accel.getParent().hasATS());
				} else {
				    mButtonScheduleLoad.setVisible(false);
				}
				
				TableColumn[] tcs = table.getColumns();
				tcs[1].setWidth(isVirtual ? 0 : 100);
				tcs[1].setResizable(!isVirtual);
				tcs[3].setWidth(isVirtual ? 0 : 100);
				tcs[3].setResizable(!isVirtual);
				tcs[4].setWidth(isVirtual ? 0 : 100);
				tcs[4].setResizable(!isVirtual);
				tcs[5].setWidth(isVirtual ? 0 : 180);
				tcs[5].setResizable(!isVirtual);
				
				// Stored before the viewer input is set, so the Deploy and Open handlers see the
				// accelerator being shown.
				selectedAccel = (IStructuredSelection) selection;
				tableViewerMarts.setInput(input);
			}
		}
	}
		
	/**
	 * Returning true lets the section take the page's spare space, so the table can grow.
	 */
	@Override
	public boolean shouldUseExtraSpace() {
		return true;
	}

	/**
	 * Does not redraw the table itself. When the input accelerator's parent has ATS, it schedules
	 * UpdateDeployedMartTimesJob with the accelerator's name, children and parent; otherwise it
	 * does nothing.
	 */
	@Override
	public void refresh() {
		Object input = tableViewerMarts.getInput();
		if (input instanceof AbstractAccelerator) {
			AbstractAccelerator accel = (AbstractAccelerator) input;
			if (accel.getParent().hasATS()) {
			    UpdateDeployedMartTimesJob job = new UpdateDeployedMartTimesJob(accel.getName(), accel.getChildren(), accel.getParent());
			    job.schedule();
			}
		}
	}
	
	/**
	 * Listener for the table selection. Enables or disables the mart buttons.
	 */
	private class TableSelectionListener implements ISelectionChangedListener {

		/**
		 * An empty selection, or one with any element that is not a DeployedMart, disables all
		 * four mart buttons. Otherwise Drop and Open are enabled, and Enable or Disable is turned
		 * on if at least one selected mart's status allows it. For example, with two marts where
		 * only one could be enabled, Enable is on, Drop is on and Open ends up off. Load and
		 * Schedule Load are not touched here.
		 */
		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			if (event.getSelection() instanceof IStructuredSelection) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object selectedElements[] = selection.toArray();
				if (selectedElements.length > 0) {
					boolean enableOpening = true;
					boolean canEnable = false;
					boolean canDisable = false;
					for (int i=0; i<selectedElements.length; i++) {
						if (!(selectedElements[i] instanceof DeployedMart)) {
							enableOpening = false;
						} else {
							FStatus status = ((DeployedMart) selectedElements[i]).getMartStatus();
							if (status.couldBeEnabled()) {
								canEnable = true;
							}
							if (status.couldBeDisabled()) {
								canDisable = true;
							}
						}
					}
					// If any selected element is not a DeployedMart, the buttons are disabled.
					if (enableOpening) {
						buttonDrop.setEnabled(true);
						buttonOpen.setEnabled(true);
						if (canEnable) {
							buttonEnable.setEnabled(true);
						} else {
							buttonEnable.setEnabled(false);
						}
						if (canDisable) {
							buttonDisable.setEnabled(true);
						} else {
							buttonDisable.setEnabled(false);
						}
					} else {
						buttonEnable.setEnabled(false);
						buttonDisable.setEnabled(false);
						buttonDrop.setEnabled(false);
						buttonOpen.setEnabled(false);
					}
				} else {
					buttonEnable.setEnabled(false);
					buttonDisable.setEnabled(false);
					buttonDrop.setEnabled(false);
					buttonOpen.setEnabled(false);
				}
				// Runs after the branches above, so any multi-selection overrides the earlier
				// enabling of Open.
				if (selectedElements.length > 1) {
					buttonOpen.setEnabled(false);
				}
				
			}
		}
	
	}
}
