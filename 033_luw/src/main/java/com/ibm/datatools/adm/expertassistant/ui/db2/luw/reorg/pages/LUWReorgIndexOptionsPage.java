/*
 * Builds a properties-form tab for a reorg index command and keeps the command's access-type
 * feature in step with a set of radio buttons. The constructor creates the form, lays out the
 * widgets in fillbody, then calls the overridable initialize to set the starting enabled and
 * selected states. The page listens to every button it creates: access buttons write an
 * access-type value straight into the model, and all other selections go to the subclass through
 * handleReorgOptionsSelection. Subclasses also add their own option controls through
 * createVersionSpecificReorgOptions. cleanupOnlyButtonSelected enables or disables access buttons
 * according to the cleanup-only choice and the tables in the command.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.reorg.pages;

import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgIndexCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.LUWPartitionCompositeWidget;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class represents the abstract LUWReorgIndexOptionsPage for editing the configuration of the Reorg Index Command. 
 */
public abstract class LUWReorgIndexOptionsPage extends AbstractGUIElement implements SelectionListener 
{
	/** The command. */
	protected final LUWReorgIndexCommand reorgIndexCommand;

	/** The reorg command model helper object. */
	protected final LUWReorgCommandModelHelper reorgCommandModelHelper;

	/** The form. */
	protected Form form;

	/** The tabbed property sheet widget factory. */
	protected TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory;

	/** The reorg access. */
	protected Group reorgAccess;

	/** The allow no access button. */
	protected Button allowNoAccessButton;

	/** The allow read access button. */
	protected Button allowReadAccessButton;

	/** The allow write access button. */
	protected Button allowWriteAccessButton;

	/** The default access button. */
	protected Button defaultAccessButton;

	/** The reorg options. */
	protected Group reorgOptions;

	/** The full index reorg button. */
	protected Button fullIndexReorgButton;

	/** The cleanup only button. */
	protected Button cleanupOnlyButton;

	/** The cleanup only all button. */
	protected Button cleanupOnlyAllButton;

	/** The cleanup only pages button. */
	protected Button cleanupOnlyPagesButton;

	/**
	 * Construct a new LUWReorgIndexOptionsPage.
	 * 
	 * @param page the parent
	 * @param tabbedPropertySheetWidgetFactory the property sheet widget factory
	 * @param reorgIndexCommand the command
	 */
	public LUWReorgIndexOptionsPage(Composite page, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory, LUWReorgIndexCommand reorgIndexCommand) 
	{
		this.reorgIndexCommand = reorgIndexCommand;
		// The helper is looked up from the command itself and must be set before fillbody runs,
		// because fillbody asks it whether the database is partitioned.
		this.reorgCommandModelHelper = (LUWReorgCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(reorgIndexCommand);
		this.tabbedPropertySheetWidgetFactory=tabbedPropertySheetWidgetFactory;
		this.form = tabbedPropertySheetWidgetFactory.createForm(page);
		// The body uses FormLayout, so every child below is positioned by FormData attachments
		// rather than by creation order.
		form.getBody().setLayout(new FormLayout());
		this.form.setText(IAManager.REORGINDEX_OPTIONSTABTITLE);
		tabbedPropertySheetWidgetFactory.decorateFormHeading(form);
		// fillbody must come first because initialize reads and changes the buttons it creates.
		// Because initialize and the abstract hooks run from this constructor, subclass field
		// initializers have not yet run when they are called.
		fillbody();
		initialize();
	}

	/**
	 * Fill the body of the page.
	 */
	private void fillbody() 
	{
		// The label spans the body with 6-pixel margins. Each later group attaches to the bottom
		// of the previous one and copies its left and right edges, so the groups stack in one
		// column of equal width.
		Label detail = tabbedPropertySheetWidgetFactory.createLabel(this.form.getBody(), IAManager.REORGINDEX_OPTIONSTABLEDETAIL, SWT.WRAP);
		FormData detailData = new FormData();
		detailData.top = new FormAttachment(0, 6);
		detailData.left = new FormAttachment(0, 6);
		detailData.right = new FormAttachment(100, -6);
		detail.setLayoutData(detailData);

		this.reorgAccess = new Group(form.getBody(), 20);
		FormData reorgAccessData = new FormData();
		this.reorgAccess.setText(IAManager.REORGINDEX_TABLEACCESS_GROUPTITLE); 
		reorgAccessData.top = new FormAttachment(detail, 4, SWT.BOTTOM);
		reorgAccessData.left = new FormAttachment(detail, 0, SWT.LEFT);
		reorgAccessData.right = new FormAttachment(detail, 0, SWT.RIGHT);
		this.reorgAccess.setLayout(new FormLayout());
		this.reorgAccess.setLayoutData(reorgAccessData);

		this.defaultAccessButton = tabbedPropertySheetWidgetFactory.createButton(this.reorgAccess, IAManager.REORGINDEX_TABLEACCESS_DEFAULTBUTTON, SWT.RADIO);
		FormData defaultAccessButtonData = new FormData();
		defaultAccessButtonData.top = new FormAttachment(0, 6);
		defaultAccessButtonData.left = new FormAttachment(0, 6);
		this.defaultAccessButton.addSelectionListener(this);
		this.defaultAccessButton.setLayoutData(defaultAccessButtonData);
		// Default access starts selected, so the access radio group has a selection before
		// initialize or the model is consulted.
		this.defaultAccessButton.setSelection(true);

		this.allowNoAccessButton = tabbedPropertySheetWidgetFactory.createButton(this.reorgAccess, IAManager.REORGINDEX_TABLEACCESS_NOUSERBUTTON, SWT.RADIO);
		FormData allowNoAccessButtonData = new FormData();
		allowNoAccessButtonData.top = new FormAttachment(this.defaultAccessButton, 4, SWT.BOTTOM);
		allowNoAccessButtonData.left = new FormAttachment(this.defaultAccessButton, 0, SWT.LEFT);
		this.allowNoAccessButton.addSelectionListener(this);
		this.allowNoAccessButton.setLayoutData(allowNoAccessButtonData);

		this.allowReadAccessButton = tabbedPropertySheetWidgetFactory.createButton(this.reorgAccess, IAManager.REORGINDEX_TABLEACCESS_READONLYBUTTON, SWT.RADIO);
		FormData allowReadAccessButtonData = new FormData();
		allowReadAccessButtonData.top = new FormAttachment(this.allowNoAccessButton, 4, SWT.BOTTOM);
		allowReadAccessButtonData.left = new FormAttachment(this.allowNoAccessButton, 0, SWT.LEFT);
		this.allowReadAccessButton.addSelectionListener(this);
		this.allowReadAccessButton.setLayoutData(allowReadAccessButtonData);

		this.allowWriteAccessButton = tabbedPropertySheetWidgetFactory.createButton(this.reorgAccess, IAManager.REORGINDEX_TABLEACCESS_READWRITEBUTTON, SWT.RADIO);
		FormData allowWriteAccessButtonData = new FormData();
		allowWriteAccessButtonData.top = new FormAttachment(this.allowReadAccessButton, 4, SWT.BOTTOM);
		allowWriteAccessButtonData.left = new FormAttachment(this.allowReadAccessButton, 0, SWT.LEFT);
		// This bottom attachment is what gives the access group its height; without it the group
		// would not grow to enclose the last button.
		allowWriteAccessButtonData.bottom = new FormAttachment(100, -6);
		this.allowWriteAccessButton.addSelectionListener(this);
		this.allowWriteAccessButton.setLayoutData(allowWriteAccessButtonData);

		tabbedPropertySheetWidgetFactory.adapt(this.reorgAccess);
		
		this.reorgOptions = new Group(form.getBody(), 20);
		this.reorgOptions.setText(IAManager.REORGINDEX_OPTIONS_GROUPTITLE); 
		// Unlike the access group, the options group uses a grid layout, so each button gets a
		// one-column GridData from GridDataFactory.generate instead of FormData.
		GridLayoutFactory.swtDefaults().applyTo(this.reorgOptions);
		FormData reorgOptionsData = new FormData();
		reorgOptionsData.top = new FormAttachment(this.reorgAccess, 4, SWT.BOTTOM);
		reorgOptionsData.left = new FormAttachment(this.reorgAccess, 0, SWT.LEFT);
		reorgOptionsData.right = new FormAttachment(this.reorgAccess, 0, SWT.RIGHT);
		this.reorgOptions.setLayoutData(reorgOptionsData);

		this.fullIndexReorgButton = tabbedPropertySheetWidgetFactory.createButton(this.reorgOptions, IAManager.REORGINDEX_OPTIONS_FULLREORGBUTTON, SWT.RADIO);
		GridDataFactory.generate(this.fullIndexReorgButton, 1, 1);	
		this.fullIndexReorgButton.addSelectionListener(this);

		this.cleanupOnlyButton = tabbedPropertySheetWidgetFactory.createButton(this.reorgOptions, IAManager.REORGINDEX_OPTIONS_CLEANUPBUTTON, SWT.RADIO);
		GridDataFactory.generate(this.cleanupOnlyButton, 1, 1);
		this.cleanupOnlyButton.addSelectionListener(this);

		// The two cleanup sub-choices sit in their own composite, indented 10 pixels. Because SWT
		// radio buttons are mutually exclusive only within one parent, these form a separate radio
		// group from full reorg and cleanup-only.
		Composite composite = new Composite(this.reorgOptions, SWT.NONE);
		GridLayoutFactory.swtDefaults().applyTo(composite);
		GridDataFactory.generate(composite, 1, 1);
		// generate has just set a GridData on the composite, so this cast holds.
		GridData gridData = (GridData)composite.getLayoutData();
		gridData.horizontalIndent = 10;

		this.cleanupOnlyAllButton = tabbedPropertySheetWidgetFactory.createButton(composite, IAManager.REORGINDEX_OPTIONS_KEYSPAGESBUTTON, SWT.RADIO);
		GridDataFactory.generate(this.cleanupOnlyAllButton, 1, 1);
		this.cleanupOnlyAllButton.addSelectionListener(this);

		this.cleanupOnlyPagesButton = tabbedPropertySheetWidgetFactory.createButton(composite, IAManager.REORGINDEX_OPTIONS_PAGESONLYBUTTON, SWT.RADIO);
		GridDataFactory.generate(this.cleanupOnlyPagesButton, 1, 1);
		this.cleanupOnlyPagesButton.addSelectionListener(this);

		tabbedPropertySheetWidgetFactory.adapt(composite);

		// Subclasses place their extra controls in reorgOptions here. It runs after the base
		// option buttons exist, so in the single-column grid those controls appear below them.
		createVersionSpecificReorgOptions();
		tabbedPropertySheetWidgetFactory.adapt(reorgOptions);
		
		// The partition widget is built only for a partitioned database with exactly one command
		// object. With zero or several objects, for example two indexes, no partition group is
		// created and reorgOptions has no bottom attachment.
		if (this.reorgCommandModelHelper.isDatabasePartitioned() && this.reorgIndexCommand.getCommandObjects().size()==1) 
		{
			Group partitionGroup = new Group(this.form.getBody(), 20);
			FormData partitionGroupData = new FormData();
			partitionGroupData.top = new FormAttachment(this.reorgOptions, 4, SWT.BOTTOM);
			partitionGroupData.bottom = new FormAttachment(100, -6);
			partitionGroupData.left = new FormAttachment(this.reorgOptions, 0, SWT.LEFT);
			partitionGroupData.right = new FormAttachment(this.reorgOptions, 0, SWT.RIGHT);
			partitionGroup.setLayout(new FormLayout());
			partitionGroup.setLayoutData(partitionGroupData);
			partitionGroup.setText(IAManager.TA_OPT_PARTITION_WIDGET_TITLE);								
			LUWPartitionCompositeWidget genericPartitionCompositeWidget = new LUWPartitionCompositeWidget(this.reorgIndexCommand, partitionGroup, tabbedPropertySheetWidgetFactory, IAManager.REORG_INDEX_OPT_DBPARTITIONGROUP_DETAIL1);
			// Leaving every partition unselected is not reported as an error.
			genericPartitionCompositeWidget.setNoneSelectedAnError(false);
			EList<LUWDatabasePartition> databasePartitions = ((LUWReorgCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(this.reorgIndexCommand)).getTablePartitions();
			// The table's partitions are written into the command model before the widget is
			// refreshed with the same list, so the widget and the model start from the same set.
			LUWGenericCommandModelHelper.addDatabasePartitionsToModel(this.reorgIndexCommand, databasePartitions);
			genericPartitionCompositeWidget.refresh(databasePartitions, false);
			tabbedPropertySheetWidgetFactory.adapt(partitionGroup);
		}	
		
	}

	/**
	 * Handle the reorg options selection.
	 */
	protected abstract void handleReorgOptionsSelection(Button button);


	/**
	 * Initialize the page
	 */
	protected void initialize()
	{
		// This passes the cleanup-only button's current state, which is false unless a subclass
		// selected it during creation, so restricted access buttons start disabled.
		cleanupOnlyButtonSelected(this.cleanupOnlyButton.getSelection());
		this.cleanupOnlyAllButton.setEnabled(false);
		// Keys-and-pages is preselected as the cleanup default, while both sub-choices stay
		// disabled until cleanup-only is chosen.
		this.cleanupOnlyAllButton.setSelection(true);					// default action
		this.cleanupOnlyPagesButton.setEnabled(false);
	}

	/**
	 * Restricts access choices while cleanup-only is not selected. Whenever a now-forbidden button
	 * was selected, the selection moves to an allowed button and the model's access type is
	 * rewritten to the value that button writes in widgetSelected.
	 */
	protected void cleanupOnlyButtonSelected(boolean selection) 
	{
		LUWReorgIndexCommandModelHelper modelHelper = (LUWReorgIndexCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(this.reorgIndexCommand);
		if (!modelHelper.isDB2SD()) 
		{
			// Each command object is checked, but only LUWTable objects count. Every matching
			// table applies the same enabled value, so the order of tables does not matter, and if
			// no table qualifies, the buttons are left as they are.
			for (Iterator<CommandObject> commandObjectsIterator = this.reorgIndexCommand.getCommandObjects().iterator(); commandObjectsIterator.hasNext();)
			{
				SQLObject sqlObject = commandObjectsIterator.next().getSqlObject();
				if (sqlObject instanceof LUWTable) 
				{
					LUWTable table = (LUWTable) sqlObject;
					// MDC or data-partitioned tables allow write access only with cleanup-only.
					// For example, with selection false and write selected, write is cleared,
					// default is selected and the model gets access type 0.
					if (modelHelper.isMDC(table) || table.getDataPartitionKey()!=null) 
					{
						this.allowWriteAccessButton.setEnabled(selection);
						if (!selection && this.allowWriteAccessButton.getSelection()) 
						{
							this.allowWriteAccessButton.setSelection(selection);
							this.defaultAccessButton.setSelection(!selection);
							AbstractCommandModelHelper.setModelSingleFeatureValue(this.reorgIndexCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgIndexCommand_AccessType(), LUWReorgAccessType.get(0));
						}
						// Data-partitioned tables restrict read access in the same way. An MDC
						// table without a partition key leaves read access unchanged.
						if (table.getDataPartitionKey()!=null) 
						{
							this.allowReadAccessButton.setEnabled(selection);
							if (!selection && this.allowReadAccessButton.getSelection()) 
							{
								this.allowReadAccessButton.setSelection(selection);
								this.defaultAccessButton.setSelection(!selection);
								AbstractCommandModelHelper.setModelSingleFeatureValue(this.reorgIndexCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgIndexCommand_AccessType(), LUWReorgAccessType.get(0));
							}
						} 
					}
				}
			}
		} else {
			// In this branch only the no-access button stays enabled when cleanup-only is off. The
			// other three are enabled or disabled together.
			this.defaultAccessButton.setEnabled(selection);
			this.allowReadAccessButton.setEnabled(selection);
			this.allowWriteAccessButton.setEnabled(selection);
			if (!selection) 
			{
				// At most one of the three is cleared, which is enough in a radio group. Then no
				// access is selected and the model gets access type 1, even if no access was
				// already selected.
				if (this.defaultAccessButton.getSelection()) this.defaultAccessButton.setSelection(selection);
				else if (this.allowReadAccessButton.getSelection()) this.allowReadAccessButton.setSelection(selection);
				else if (this.allowWriteAccessButton.getSelection()) this.allowWriteAccessButton.setSelection(selection);
				this.allowNoAccessButton.setSelection(!selection);
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.reorgIndexCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgIndexCommand_AccessType(), LUWReorgAccessType.get(1));
			}
		}
	}


	/**
	 * Hook called from fillbody during construction, after the base option buttons have been added
	 * to reorgOptions and before that group is adapted.
	 */
	abstract void createVersionSpecificReorgOptions();

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) 
	{
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent selectionEvent) 
	{
		Control control = (Control) selectionEvent.widget;
		// Guards the button cast; events from widgets other than buttons are ignored.
		if (control instanceof Button) 
		{
			Button button = (Button) control;
			// Mapping: default writes 0, no access 1, read 2, write 3. SWT also sends an event to
			// the radio button that loses its selection. The getSelection checks skip those
			// events, so a deselected access button falls through to handleReorgOptionsSelection
			// like any option button.
			if (button.equals(this.defaultAccessButton) && this.defaultAccessButton.getSelection()) AbstractCommandModelHelper.setModelSingleFeatureValue(this.reorgIndexCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgIndexCommand_AccessType(), LUWReorgAccessType.get(0));
			else if (button.equals(this.allowNoAccessButton) && this.allowNoAccessButton.getSelection()) AbstractCommandModelHelper.setModelSingleFeatureValue(this.reorgIndexCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgIndexCommand_AccessType(), LUWReorgAccessType.get(1));
			else if (button.equals(this.allowReadAccessButton) && this.allowReadAccessButton.getSelection()) AbstractCommandModelHelper.setModelSingleFeatureValue(this.reorgIndexCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgIndexCommand_AccessType(), LUWReorgAccessType.get(2));
			else if (button.equals(this.allowWriteAccessButton) && this.allowWriteAccessButton.getSelection()) AbstractCommandModelHelper.setModelSingleFeatureValue(this.reorgIndexCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgIndexCommand_AccessType(), LUWReorgAccessType.get(3));
			else handleReorgOptionsSelection(button);
		}
	}

}
