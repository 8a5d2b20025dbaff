/*
 * Shows and edits which database partitions belong to a DB2 partition group in a tabbed property
 * sheet. createControls builds a PartitionGroup element, and update fills it with the group's
 * partition numbers joined by commas. The Edit button opens PartitionSelectionDialog, seeded from
 * the same group, where numbers from 0 to 999 are typed, added or removed as strings. On OK those
 * strings come back as the dialog result. onEdit then builds one composite command that first
 * deletes every current partition, then adds one partition per returned number, and runs it
 * through the plugin's command manager.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.SelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 	Property Section for DB2 Partition Group
* <p>
 * 
 *
 */
public class LUWPartitionGroupSection extends AbstractDMDetailsSection {

	/**
	 * Shared factory for the add-partition commands that onEdit composes.
	 */
	private static final LUWCommandFactory luwFactory = LUWCommandFactory.INSTANCE;
	/**
	 * Placed after each partition number in the read-only text; update strips the trailing one.
	 */
	private static final String SEPARATOR = ",";
	/**
	 * Highest number onModifyText accepts; together with the lower bound of zero, the valid range
	 * is 0 to 999 inclusive.
	 */
	private static final int MAX_PARTITION_NUMBER = 999;
	/**
	 * Label for the composite command and for each delete and add command inside it; it is loaded
	 * once, when the class initialises.
	 */
	private static String COMMAND_LABEL = ResourceLoader.INSTANCE.queryString("properties.partitionGroup.EditCommand.label");

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The base class receives the page's widget factory before any widgets are made from it.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

		// A flat form composite, so the PartitionGroup constructor can place its widgets with
		// FormData.
		Composite panel = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new PartitionGroup(panel, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}


	/**
	 * 		The Partition Group section
	 */
	 public class PartitionGroup extends AbstractGUIElement {	
		 
		 /**
		  * Set by each update call and read by onEdit, so Edit relies on update having already run
		  * with a partition group.
		  */
		 protected LUWPartitionGroup m_partitionGroup;
		 private Text m_partitionsText;
		 private Button m_editButton;
		 
		 public PartitionGroup(Composite aParent, TabbedPropertySheetWidgetFactory aFactory, Control aAttachedControl) {
			 // The Edit button is pinned to the top-right corner, and the text field's right edge
			 // attaches to it, so the button must be created first.
			 m_editButton = aFactory.createButton(aParent, ResourceLoader.INSTANCE.queryString("properties.partitionGroup.EditButton.label"), SWT.PUSH | SWT.FLAT);
			 FormData data0 = new FormData();
			 data0.right = new FormAttachment(100, 0);
			 data0.top = new FormAttachment(0, 0);
			 m_editButton.setLayoutData(data0);
			 m_editButton.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetDefaultSelected(SelectionEvent arg0) {
				}

				@Override
				public void widgetSelected(SelectionEvent arg0) {
					onEdit();
				}
			 });
			 
			 // Read-only, so the partition list changes only through the dialog.
			 m_partitionsText = aFactory.createText(aParent, "", SWT.READ_ONLY);
			 data0 = new FormData();
			 // Starting 110 pixels from the left leaves room for the label placed at the left
			 // margin.
			 data0.left = new FormAttachment(0,110);
			 data0.right = new FormAttachment(m_editButton, -5);
			 data0.top = new FormAttachment(0, 0);
			 m_partitionsText.setLayoutData(data0);
			 
			 CLabel aLabel = aFactory.createCLabel(aParent, ResourceLoader.INSTANCE.queryString("properties.partitionGroup.Partitions.label"));
			 data0 = new FormData();
			 data0.left = new FormAttachment(0,0);
			 // The label is centred vertically on the text field rather than aligned to its top.
			 data0.top = new FormAttachment(m_partitionsText, 0, SWT.CENTER);
			 aLabel.setLayoutData(data0);
			 
			 // Stores this element as data on the panel's parent composite.
			 aParent.getParent().setData(this);
		 }


		 @Override
		 public void update(SQLObject aObject, boolean aEnableState) {
			 super.update(aObject, aEnableState);
			 // The cast assumes the section only receives LUWPartitionGroup objects; null passes
			 // the cast and skips the refresh below.
			 this.m_partitionGroup = (LUWPartitionGroup) aObject;
			 
			 // The widgets may already be disposed when update arrives, and in that case nothing
			 // is touched.
			 if (m_partitionsText.isDisposed())
				 return;
			 if (m_partitionGroup != null) {
				 String partitionNums = "";
				 Iterator itor = m_partitionGroup.getPartitions().iterator();
				 while (itor.hasNext()) {
					 LUWDatabasePartition partition = (LUWDatabasePartition) itor.next();
					 // Each number is followed by a separator, so partitions 0, 1 and 3 build
					 // "0,1,3," before trimming.
					 partitionNums += Integer.toString(partition.getNumber());
					 partitionNums += LUWPartitionGroupSection.SEPARATOR;
				 }
				 int numsLen = partitionNums.length();
				 // Drops the trailing comma to give "0,1,3"; an empty group stays "", so substring
				 // is never called with -1.
				 if (numsLen > 0)
					 partitionNums = partitionNums.substring(0, numsLen-1);
				 m_partitionsText.setText(partitionNums);
			 }
		 }
		 
		 private void onEdit() {
			Shell aShell = m_editButton.getShell();

			 // The dialog lists the group's current partitions from the model, not the text shown
			 // here.
			 SelectionDialog dlg = new PartitionSelectionDialog(aShell, m_partitionGroup);
			 dlg.setTitle(ResourceLoader.INSTANCE.queryString("properties.partitionGroup.EditCommand.label"));

			 dlg.open();
			 
			 // Cancelling or closing the dialog leaves the model unchanged.
			 if (dlg.getReturnCode() == Window.OK) {
				 Object[] results = dlg.getResult();

				 DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LUWPartitionGroupSection.COMMAND_LABEL);

	             //First remove all current partitions
				 Iterator parItor = m_partitionGroup.getPartitions().iterator();
				 // Delete commands for every existing partition are composed first, so the adds
				 // below rebuild the group from the dialog's full list, including numbers that
				 // were already present.
				 while (parItor.hasNext()) {
					 SQLObject par = (SQLObject) parItor.next();
					 cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(LUWPartitionGroupSection.COMMAND_LABEL, par));
				 }

 	             //Now add partitions in the results to the model
				 for(int i=0; i<results.length; i++) {
					 // Results are the list's item strings, which onModifyText accepted only if
					 // they parse to 0–999; for example "007" becomes partition 7.
					 int parNum = Integer.valueOf((String)results[i]);
					 cmd.compose(luwFactory.createAddPartitionCommand(LUWPartitionGroupSection.COMMAND_LABEL, m_partitionGroup, parNum));
				 }
				 // All the deletes and adds run as a single composite command.
				 DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			 }
		 }

		 /**
		  * Only the Edit button follows the enable state, because the text field is read-only
		  * anyway.
		  */
		 public void EnableControls(boolean enable) {
			 this.m_editButton.setEnabled(enable);
		 }
	 }
	 

	 /**
	  *  	Dialog for partition numbers selection
	  */
	 public class PartitionSelectionDialog extends SelectionDialog {
		/**
		 * The dialog works on its own SWT list of number strings; it reads the group only when it
		 * fills that list.
		 */
		private LUWPartitionGroup m_partitionGroup;
		private Text m_partitionText;
		private List m_partitionList;
		private Button m_addButton;
		private Button m_removeButton;
		private Label m_message;

		public PartitionSelectionDialog(Shell aShell, LUWPartitionGroup aPartitionGroup) {
			super(aShell);
			m_partitionGroup = aPartitionGroup;
		}

		protected Control createDialogArea(Composite parent) 
		{
			Composite comp = (Composite) super.createDialogArea(parent);

			GridLayout layout = new GridLayout();
			// Three columns hold the label, the input field or list, and the Add or Remove button;
			// the message below spans all three.
			layout.numColumns = 3;
			comp.setLayout(layout);
			comp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));

			Label aLabel = new Label(comp, SWT.NONE);
			aLabel.setText(ResourceLoader.INSTANCE.queryString("properties.partitionGroup.PartitionNumber.label"));
			m_partitionText = new Text(comp, SWT.BORDER);
			m_partitionText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// Every change to the text re-validates the input and switches the Add button on or
			// off.
			m_partitionText.addModifyListener(new ModifyListener() {

				@Override
				public void modifyText(ModifyEvent arg0) {
					onModifyText();
				}
			});

			m_addButton = new Button(comp, SWT.PUSH);
			m_addButton.setText(ResourceLoader.INSTANCE.queryString("properties.partitionGroup.PartitionNumber.addButton.label"));
			// Add starts disabled because the empty text field is not a valid number.
			m_addButton.setEnabled(false);
			m_addButton.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetDefaultSelected(SelectionEvent arg0) {
				}

				@Override
				public void widgetSelected(SelectionEvent arg0) {
					onAddPartition();
				}	
			});

			aLabel = new Label(comp, SWT.NONE);
			aLabel.setText(ResourceLoader.INSTANCE.queryString("properties.partitionGroup.Partitions.label"));
			aLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
			// MULTI lets several partitions be selected and removed at once.
			m_partitionList = new List(comp, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
			// Seeds the list with the group's current partition numbers as decimal strings.
			Iterator itor = m_partitionGroup.getPartitions().iterator();
			while (itor.hasNext()) {
				LUWDatabasePartition partition = (LUWDatabasePartition) itor.next();
				m_partitionList.add(Integer.toString(partition.getNumber()));
			}
			GridData data0 = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
			// Size hints of 100 by 150 pixels give the list a usable starting size.
			data0.widthHint = 100;
			data0.heightHint = 150;
			m_partitionList.setLayoutData(data0);
			m_partitionList.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetDefaultSelected(SelectionEvent arg0) {
				}

				@Override
				public void widgetSelected(SelectionEvent arg0) {
					onListSelected();
				}
			});

			m_removeButton = new Button(comp, SWT.PUSH);
			m_removeButton.setText(ResourceLoader.INSTANCE.queryString("properties.partitionGroup.PartitionNumber.removeButton.label"));
			// Remove stays disabled until onListSelected sees a selection.
			m_removeButton.setEnabled(false);
			m_removeButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
			m_removeButton.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetDefaultSelected(SelectionEvent arg0) {
				}

				@Override
				public void widgetSelected(SelectionEvent arg0) {
					onRemovePartitions();
				}	
			});

			// The hint message spans all three grid columns.
			m_message = createMessageArea(comp);
			GridData gDataLabel = new GridData();
			gDataLabel.horizontalSpan = 3;
			m_message.setLayoutData(gDataLabel);
			m_message.setText(ResourceLoader.INSTANCE.queryString("properties.partitionGroup.PartitionNumber.message"));
			return comp;
		}

		/**
		 * Enables Add only for an integer from 0 to 999 that is not already in the list. The
		 * duplicate check compares numeric values, so "01" is treated as a duplicate of "1".
		 */
		private void onModifyText() {
			try {
				// Empty or non-numeric text throws here and the catch disables Add; a negative
				// number such as "-5" parses but fails the range check.
				int parNum = Integer.valueOf(m_partitionText.getText());
				if (parNum <= MAX_PARTITION_NUMBER && parNum >= 0) {
					String[] parList = m_partitionList.getItems();
					String parStr = m_partitionText.getText();
					for (int i=0; i<parList.length; i++) {
						// List items always parse here, because they come either from partition
						// numbers or from text this check already accepted.
						if (parNum == Integer.parseInt(parList[i])) {
							m_addButton.setEnabled(false);
							return;
						}
					}
					m_addButton.setEnabled(true);
				} else {
					m_addButton.setEnabled(false);
				}
			} catch (Exception e) {
				m_addButton.setEnabled(false);
			}
		}

		private void onListSelected()
		{
			// Remove is enabled exactly when at least one item is selected.
			if (m_partitionList.getSelectionCount() > 0)
				m_removeButton.setEnabled(true);
			else
				m_removeButton.setEnabled(false);
		}
		
		private void onAddPartition()
		{
			// Adds the typed text as it stands; onModifyText validated it before Add could be
			// pressed.
			m_partitionList.add(m_partitionText.getText());
			// Clearing the field also fires onModifyText, which disables Add because empty text
			// does not parse.
			m_partitionText.setText("");
			m_addButton.setEnabled(false);
		}
		
		private void onRemovePartitions() {
			int[] selected = m_partitionList.getSelectionIndices();
			// Removes every selected item by index in a single call.
			m_partitionList.remove(selected);
		}

		@Override
		protected void okPressed()
		{
			// The item strings become the selection result that onEdit reads after OK; this must
			// happen before super.okPressed closes the dialog and disposes the list.
			setSelectionResult(m_partitionList.getItems());
			super.okPressed();
		}
	 }

}
