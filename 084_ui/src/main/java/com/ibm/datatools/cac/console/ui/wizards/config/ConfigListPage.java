/*
 * Lets the user edit the values of one list-valued configuration field of a service and turns
 * those edits into operator commands. The page shows the service name and class read-only, a
 * toolbar button that appends an empty value, and a three-column table whose rows are the field's
 * OperListValue objects. Edits set the modified, removed and original-value state on each value.
 * validatePageCompletion and isPageModified read that state, getOperatorActions turns it into
 * DELETE and ADD CONFIG commands, and performFinish runs them under a progress monitor.
 * createControl must run before updateListPage or setVisible, because both use the viewer and its
 * cell editors.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.console.ui.properties.listField.ListFieldCellModifier;
import com.ibm.datatools.cac.console.ui.properties.listField.ListFieldContentProvider;
import com.ibm.datatools.cac.console.ui.properties.listField.ListFieldLabelProvider;
import com.ibm.datatools.cac.console.ui.util.OperatorAction;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.impl.OperListField;
import com.ibm.datatools.cac.server.oper.impl.OperListValue;
import com.ibm.datatools.cac.server.oper.impl.OperSchemaRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.utils.DefinitionLookupUtil;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.TableCellEditor;
import com.ibm.datatools.db2.cac.ui.providers.GenericLabelSorter;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class ConfigListPage extends WizardPageWithHelp {

	/**
	 * Used only to detect values the user has already quoted, so formatValue and formatDeleteValue
	 * leave them unchanged.
	 */
	private static final String SINGLE_QUOTE = "'"; //$NON-NLS-1$
	private static final String DOUBLE_QUOTE = "\""; //$NON-NLS-1$
	private OperServiceRecord serviceRecord = null;
	/**
	 * Set only by updateListPage; getOperatorActions uses its server command when no service
	 * record was given.
	 */
	private OperSchemaRecord operSchema = null;
	private Table fieldTable = null;
	private TableViewer fieldTableViewer = null;
	private Text serviceNameText = null;
	private Text serviceClassText = null;
	private GenericLabelSorter sorter = null;
	private CellEditor[] editors = null;
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private OperListField listField = null;
	protected ToolItem newToolItem = null;
	String listFieldName = ""; //$NON-NLS-1$
	private int iUpdateCount;
	/**
	 * When false, canFlipToNextPage allows Next even if nothing was edited.
	 */
	private boolean changeRequired = true;

	private String serviceName = ""; //$NON-NLS-1$
	private String serviceClass = ""; //$NON-NLS-1$
	private String serverName = "";
	/**
	 * Order fixes the column indexes: 0 is an unnamed narrow column, 1 the editable value
	 * (VALUE_INDEX) and 2 the delete checkbox. createColumn chooses each width and editor by
	 * comparing these names.
	 */
	private static final String[] columnNames = { "", Messages.VALUE, Messages.DELETE };
	private static final int COL_COUNT = 3; // length of columnNames string array
	private static final int VALUE_INDEX = 1;
	private static final int MAX_LENGTH = 48; // max length if not defined in SchemaField
	private static final String helpId = "mod_service_cfg";    

    /**
     * Creates the page without a list field.
     */
    public ConfigListPage() {
        // With no list field, validatePageCompletion returns at once, so the page stays complete.
        super("ConfigPage", helpId);
        this.setPageComplete(true);
    }    
	/**
	 * Creates the page for the given list field of a service.
	 */
	public ConfigListPage(OperListField listField, OperServiceRecord service, boolean changeRequired) {
	    super("ConfigPage", helpId);
		this.listField = listField;
		serviceRecord = service;
		// The service must be non-null; its server name is later stamped on every OperatorAction.
		serviceName = service.getServiceName();
		serviceClass = service.getClassType();
		serverName = serviceRecord.getCACServer().getName();
		this.changeRequired = changeRequired;
		setTitle(NLS.bind(Messages.ConfigListPageTitle, 
			new Object[] { listField.getName() }));
		setDescription(NLS.bind(Messages.ConfigListPageDescription, 
			new Object[] {DefinitionLookupUtil.getDescription(listField.getName()) + ".  "}));
		this.setPageComplete(true);
	}
	
		/**
		 * Points an already built page at another list field, taking the server name and class
		 * from the schema record instead of a service record. The schema must define a field with
		 * the list field's name, and createControl must have run, because the viewer and the value
		 * editor are used here.
		 */
		public void updateListPage(OperListField listField, OperSchemaRecord operSchema, boolean changeRequired) {
			this.listField = listField;
			fieldTableViewer.setInput(listField);		
			this.operSchema = operSchema;
			SchemaField schemafld = operSchema.getField(listField.getName());
			// A length of 0 means the schema sets no limit, so 48 is used; a schema length of 8
			// limits the value editor to 8 characters.
			int len = schemafld.getLength();
			if (len == 0) {
				len = MAX_LENGTH;
			}
			((Text)editors[VALUE_INDEX].getControl()).setTextLimit(len);
			serverName = operSchema.getCACServer().getName();
			serviceClass = operSchema.getClassType();
			this.changeRequired = changeRequired;
			setTitle(NLS.bind(Messages.ConfigListPageTitle, 
				new Object[] { listField.getName() }));
			setDescription(NLS.bind(Messages.ConfigListPageDescription, 
				new Object[] {DefinitionLookupUtil.getDescription(listField.getName()) + ".  "}));
			this.setPageComplete(true);
		}


	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		
		// Two-column grid: each label sits left of its read-only text, and the table spans both
		// columns.
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 2;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		createLabel(container, Messages.ConfigPage_12);
		serviceNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		serviceNameText.setLayoutData(gd);
		serviceNameText.setTextLimit(64);
		serviceNameText.setEditable(false);
		
		createLabel(container, Messages.ConfigPage_10);
		serviceClassText = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		serviceClassText.setLayoutData(gd);
		serviceClassText.setEditable(false);
		
		ToolBar toolbar = new ToolBar(container, SWT.FLAT);
		toolbar.setBackground(container.getBackground());		
		//--------- provide a name for the accessible child of this toolbar ----------//
		toolbar.getAccessible().addAccessibleListener(new AccessibleAdapter(){
			public void getName(AccessibleEvent e) {
				if (e.childID != ACC.CHILDID_SELF) {
					ToolItem item = toolbar.getItem(e.childID);
					if (item != null) {
						String toolTip = item.getToolTipText();
						if (toolTip != null) {
							e.result = toolTip;
						}
					}
				}
			}
		});
		// Selecting this item appends an empty value and opens its editor through onNewSelected.
		newToolItem = new ToolItem(toolbar, 0);
		newToolItem.setToolTipText(Messages.ConfigListPage_1);
		newToolItem.setImage(resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"));
		newToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		
		// A failure while building the table is logged, and the page is still validated and shown.
		try {
			editors = new CellEditor[columnNames.length];
			fieldTable = new Table(container, SWT.BORDER | SWT.V_SCROLL
					| SWT.H_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION);

			fieldTable.setHeaderVisible(true);
			gd = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
			gd.horizontalSpan = 2;
	    	gd.heightHint = 250;
	    	gd.widthHint = 670;
			fieldTable.setLayoutData(gd);
			fieldTable.setLinesVisible(true);
			TableLayout tableLayout = new TableLayout();
			fieldTable.setLayout(tableLayout);

			fieldTableViewer = new TableViewer(fieldTable);
			fieldTableViewer.setUseHashlookup(true);

			fieldTableViewer.setColumnProperties(columnNames);

			fieldTableViewer.setColumnProperties(columnNames);

			// createColumn fills the editors array and reads fieldTable and fieldTableViewer, so
			// it must run after both exist and before setCellEditors.
			for (int i = 0; i < COL_COUNT; i++) {
				createColumn(i, columnNames);
			}

			ListFieldLabelProvider labelProvider = new ListFieldLabelProvider(
					fieldTableViewer);
			fieldTableViewer.setLabelProvider(labelProvider);
			// Sorts rows by the label text of the column whose header was last clicked.
			sorter = new GenericLabelSorter(labelProvider);
			fieldTableViewer.setSorter(sorter);

			fieldTableViewer.setContentProvider(new ListFieldContentProvider());
			fieldTableViewer.setCellModifier(new ListFieldCellModifier(
					fieldTableViewer, this));
			fieldTableViewer.setCellEditors(editors);

			fieldTable.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent event) {
					// Enter or F2 opens the value cell of the selected row for editing; -1 means
					// no row is selected, so nothing happens.
					if (event.character == '\r' || event.keyCode == SWT.F2) {
						int row = fieldTable.getSelectionIndex();
						if (row != -1) {
							fieldTable
									.setSelection(row,
											VALUE_INDEX);
							fieldTableViewer.editElement(
									fieldTableViewer.getElementAt(row),
									VALUE_INDEX);
						}
					}
				}

				public void keyReleased(KeyEvent e) {
				}
			});

			// The list field itself is the input; the content provider supplies its values as
			// rows.
			fieldTableViewer.setInput(listField);
			
			fieldTableViewer
			.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(
						SelectionChangedEvent event) {
					// Each selection change rechecks completion, picking up modified or removed
					// flags set by edits.
					dialogChanged();
				}
			});

		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex); //$NON-NLS-1$
		}

		//Call validate to check all fields for completeness
		validatePageCompletion();
		setControl(container);

	}

	protected void createColumn(final int index, String[] names) {
		SelectionListener headerListener = new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				// Looks up the clicked column's current index from the widget rather than using
				// the captured index.
				int column = fieldTable.indexOf((TableColumn) e.widget);
				sorter.setColumnIndex(column);
				fieldTableViewer.refresh();
			}

		};
		TableColumn tableColumn = new TableColumn(fieldTable, SWT.LEFT, index);
		tableColumn.setText(names[index]);
		if (names[index]
				.equals(Messages.DELETE)) {
			tableColumn.setWidth(100);
		} else if (names[index].equals(Messages.VALUE)) {
			tableColumn.setWidth(400);
		} else if (names[index].equals("")) {
			tableColumn.setWidth(30);
		}
		if (names[index].equals(Messages.VALUE)) {
			editors[index] = new TableCellEditor(fieldTable, index, index, index,
					fieldTableViewer);
			int len = 0;
			// Only a page built with a service record reads the length from its config schema;
			// otherwise 48 is used until updateListPage sets the limit.
			if (serviceRecord != null) {
				SchemaField schemafld = ((OperSchemaRecord)serviceRecord.getConfigSchema()).getField(listField.getName());
				len = schemafld.getLength(); 
			}
			if (len == 0) {
				len = MAX_LENGTH;
			}
			((Text)editors[index].getControl()).setTextLimit(len);
			// Marks the value editor with the format error whenever ValueValidationRule rejects
			// the text, for example "A B".
			FieldHandler.createDecorator(
					getFieldHandler(),
					Messages.CONFIG_VALUE_FORMAT_ERROR, 
					(Text)editors[index].getControl(),
					new ValueValidationRule());
		} else if (names[index].equals(Messages.DELETE)) {
			editors[index] = new CheckboxCellEditor(fieldTable);
		} else {
			// Reached for the unnamed first column, which gets a plain text editor.
			editors[index] = new TextCellEditor(fieldTable);
		}

		tableColumn.addSelectionListener(headerListener);
	}

	/**
	 * Revalidates the page after the selection changed.
	 */

	protected void dialogChanged() {
		validatePageCompletion();
	}

	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, SWT.NULL);
		label.setText(string);
		label.setLayoutData(new GridData());

		return label;
	}

	/**
	 * Reloads the read-only texts each time the page is shown. An empty list gets one new value
	 * with its editor open, so the user can type at once.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		serviceNameText.setText(serviceName);
		serviceClassText.setText(serviceClass);
		if (listField.getListValues().size() == 0) onNewSelected(null);
	}

	/**
	 * Ends any active edit before the list is changed and the viewer refreshed.
	 */
	protected void saveEditorValue() {
		if (!fieldTableViewer.isCellEditorActive()) {
			return;
		}
		CellEditor[] editors = fieldTableViewer.getCellEditors();
		//start index at 1, don't deactivate the checkboxes
		for (int i = 1; i < editors.length; i++) {
			CellEditor editor = editors[i];
			if (editor.isActivated()) {
				editor.deactivate();
			}
		}

	}

	/**
	 * The event is not read and may be null, as setVisible passes. The new value is added at the
	 * end of the list, the viewer is refreshed so it has a row, and then the row's value cell is
	 * opened. Any exception is ignored.
	 */
	public void onNewSelected(SelectionEvent event) {
		try {
			saveEditorValue();
			OperListValue value = new OperListValue();
			listField.getListValues().add(value);
			fieldTableViewer.refresh();
			fieldTableViewer.editElement(value,
					VALUE_INDEX);

		} catch (Exception e) {

		}
	}
	/**
	 * Undoes every change to the list on cancel. A modified value whose original is empty was
	 * added during this session and is removed; any other modified value gets its original back
	 * and its flags cleared.
	 */
	protected void restoreDefaults() {
		Iterator iter = listField.getListValues().iterator();
		OperListValue value = null;
		while (iter.hasNext()) {
			value = (OperListValue) iter.next();
			if (value instanceof OperListValue) {
				if (((OperListValue) value).isModified()) {
					if (value.getOrigValue().equals("")) { //$NON-NLS-1$
						listField.getListValues().remove(value);
						// Iteration restarts from the start after a removal so the list is not
						// walked with a stale iterator. Values already restored have modified
						// cleared and are skipped on the second pass.
						iter = listField.getListValues().iterator();
						continue;
					}
					value.restoreValue();
					value.setModified(false);
					value.setRemoved(false);
				}
			}
		}

	}
	
	/**
	 * Runs the commands from getOperatorActions in order. With no actions, beginTask is never
	 * called, but refresh and done still run and true is returned.
	 */
	public boolean performFinish(IProgressMonitor monitor)
	{
		Vector vOperatorActions = getOperatorActions();
		OperatorAction operatorAction = null;
		boolean finished = true;
		try {
			for (int i=0; i<vOperatorActions.size(); i++){
				 
			  		operatorAction = (OperatorAction)vOperatorActions.get(i);
			  		// The task starts once with 150 units per action, and each action
			  		// reports 150 units as done.
			  		if (i == 0) {
			  			monitor.beginTask(operatorAction.getMonitorBeginTask(), 
			  					vOperatorActions.size() * 150);
			  		}
			  		monitor.subTask(operatorAction.getMonitorSubTask());
			  		// Progress for an action is reported before the action runs.
			  		monitor.worked(150);
			  		operatorAction.executeAction();
			}
			
		}
		catch(Exception ex)
		{
			// The first action that throws stops the loop, so later actions are not executed.
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex); //$NON-NLS-1$
			finished = false;
		}
		
		// The model is refreshed even if an action threw, and false is returned if one did.
		refresh();
		monitor.done();
  		return finished;
		
	}

	/**
	 * Builds one command per change, deletes before adds for the same value, and each command ends
	 * in a NUL character. Example: "A" edited to "B" (original "A") gives a delete of 'A' then an
	 * add of "B"; a new value "C" with empty original gives only an add; a removed value with
	 * original "A" gives only a delete. Unmodified values give nothing.
	 */
	public Vector getOperatorActions() {
	  	Vector vOperatorActions = new Vector();
	  	OperatorAction operatorAction = null;
		String addConfig = null, delConfig = null;
		String sMonitorBeginTask = null;
	  	StringBuffer sConfigBuff = null;
	  	CacCmd cmd = null;
	  	boolean deleteIt = false, addIt = false;
	  	
		// nothing to do for an empty list
		Iterator iter =
			listField.getListValues().iterator();
			if (!iter.hasNext()) {
				return vOperatorActions;
			}
	  	if (serviceRecord != null) {
	  		// Without a service record, operSchema must have been set by updateListPage.
	  		cmd = serviceRecord.getOperServer().getCommand();
	  	} else {
	  		cmd = operSchema.getOperServer().getCommand();
	  	}
  		sMonitorBeginTask = com.ibm.datatools.cac.console.ui.util.Messages.ConfigPage_17;
  		  		
  		// For list field X and service S this is "ADD,CONFIG,SERVICELIST=X,SERVICE=S,VALUE=",
  		// followed by the formatted value.
  		addConfig = "ADD,CONFIG,SERVICELIST=" + listField.getName() //$NON-NLS-1$
  			+ ",SERVICE=" + serviceName + ",VALUE="; //$NON-NLS-1$ //$NON-NLS-2$
  		delConfig = "DELETE,CONFIG,SERVICELIST=" + listField.getName() //$NON-NLS-1$
			+ ",SERVICE=" + serviceName + ",VALUE="; //$NON-NLS-1$ //$NON-NLS-2$
		
		OperListValue value = null;
		while (iter.hasNext()) {
			//check to see if this configuration was changed or
			//deleted. If it was, then queue the delete and/or add commands
			value = (OperListValue) iter.next();
			if (value instanceof OperListValue) {
				deleteIt = false;
				addIt = false;
				//check to see if this value was modified.
				//modified means changed, deleted, or new (added)
				if (value.isModified())
				{
					// A value that is kept is always added again with its current text. A removed
					// value is deleted when its current text is empty.
					if (!value.isRemoved()) {
						addIt = true;
					} else if (value.getValue().isEmpty()) {
						deleteIt = true;
					}
					//an existing value is deleted first
					if (!value.getOrigValue().isEmpty()) {
						deleteIt = true;
					} 
				}
				if (deleteIt) {
					sConfigBuff = new StringBuffer();
	       			sConfigBuff.append(delConfig);
	       			// The delete command carries the original value, so for an edited entry it
	       			// names the old text.
	       			sConfigBuff = formatDeleteValue(sConfigBuff, value.getOrigValue());
	       			sConfigBuff.append("\0"); //$NON-NLS-1$
	       			
					operatorAction = new OperatorAction();
					operatorAction.setCmd(cmd);
					operatorAction.setOperCommand(sConfigBuff.toString());
					operatorAction.setObjName(serviceName);
					operatorAction.setActionType(1);
				  	operatorAction.setMonitorBeginTask(sMonitorBeginTask);
				  	// The command text is also what the progress dialog shows for this step.
				  	operatorAction.setMonitorSubTask(sConfigBuff.toString());
				  	operatorAction.setServerName(serverName);
					vOperatorActions.addElement(operatorAction);	  			
				}
		  		if (addIt) {
		  			sConfigBuff = new StringBuffer();
		       		sConfigBuff.append(addConfig);
		       		sConfigBuff = formatValue(sConfigBuff, value.getValue());
		       		sConfigBuff.append("\0"); //$NON-NLS-1$
			
				  	operatorAction = new OperatorAction();
				  	operatorAction.setCmd(cmd);
				  	operatorAction.setOperCommand(sConfigBuff.toString());
				  	operatorAction.setObjName(serviceName);
				  	operatorAction.setActionType(5);
				  	operatorAction.setMonitorBeginTask(sMonitorBeginTask);
				  	operatorAction.setMonitorSubTask(sConfigBuff.toString());
				  	operatorAction.setServerName(serverName);
					vOperatorActions.addElement(operatorAction);
		  		}
			}
		}
	  	
	  	return vOperatorActions;
	}
	 
	/**
	 * A value that already contains either quote is appended as is, untrimmed. Otherwise it is
	 * trimmed and put in double quotes, so " abc " becomes "abc".
	 */
	private StringBuffer formatValue(StringBuffer buffer, String value) {
		//if the single or double quote is already used,
		//let the server verify this value
		if (value.contains(SINGLE_QUOTE) ||
				value.contains(DOUBLE_QUOTE)) {
			buffer.append(value);
		} else { //Not used yet, add double quotes
			buffer.append("\""); //$NON-NLS-1$
			buffer.append(value.trim());
			buffer.append("\""); //$NON-NLS-1$
		}
		return buffer;	
	}
	
	/**
	 * Same rule as formatValue, but the value is put in single quotes, so abc becomes 'abc'.
	 */
	private StringBuffer formatDeleteValue(StringBuffer buffer, String value) {
		//if the single or double quote is already used,
		//let the server verify this value
		if (value.contains(SINGLE_QUOTE) ||
				value.contains(DOUBLE_QUOTE)) {
			buffer.append(value);
		} else { //Not used yet, add single quotes
			buffer.append("'"); //$NON-NLS-1$
			buffer.append(value.trim());
			buffer.append("'"); //$NON-NLS-1$
		}
		return buffer;	
	}
    
	//refresh the model with current data
 	private void refresh() {
		// Only a service record is refreshed; a page driven by updateListPage refreshes nothing.
		if (serviceRecord != null) {
			serviceRecord.refresh();
		}
 	}

    /**
     * The page is complete when at least one value is modified or removed. An empty or unchanged
     * list makes it incomplete.
     */
    public void validatePageCompletion() {
    	//listfield will be null when
    	//finish or cancel buttons are clicked
    	if (listField == null) {
    		return;
    	}
		iUpdateCount = 0;
 		Iterator i = listField.getListValues().iterator();
		while (i.hasNext()) {
			OperListValue field = (OperListValue) i.next();
			if (field.isModified() || field.isRemoved()) {
				setPageComplete(true);
				return;
			}			
		}
		setPageComplete(false);
    }
    
    public void setServiceName(String name) {
    	serviceName = name;
    	serviceNameText.setText(name);
    }
    
    /**
     * Lets the user move on without edits only when no change is required.
     */
    public boolean canFlipToNextPage() {
    	if (!changeRequired) {
    		return true;
    	} else {
    	    return isPageComplete();
    	}
    }

    //return true if the page was modified
    public boolean isPageModified() {
    	// Same test as validatePageCompletion but without changing completion. listField must be
    	// set.
    	iUpdateCount = 0;
    	Iterator i = listField.getListValues().iterator();
		while (i.hasNext()) {
			OperListValue field = (OperListValue) i.next();
			if (field.isModified() || field.isRemoved()) {
				return true;
			}
		}
		return false;
    }
	
	/**
	 * Rejects values that contain a blank.
	 *
	 */
	class ValueValidationRule implements IValidationRule {

        /**
         * Null, empty or blank-free text is accepted by returning null. Any text with a space,
         * such as "a b", gets the format error.
         */
        public ValidationMessage validateText(String text) {
        	if ((text == null) ||
        			(text.isEmpty()) ||
        			(!text.contains(" ")) ) { //$NON-NLS-1$
            	return (null);
        	}
        	return (new ValidationMessage(Messages.CONFIG_VALUE_FORMAT_ERROR));
        }
    }

}
