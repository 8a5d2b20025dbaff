/*
 * Wizard page that creates or edits the configuration of a server service, of a user under a
 * query-processor service, or of the global settings. The constructor picks one of these three
 * modes and the records involved. createControl builds name and class controls above a table of
 * fields. The table's input is either an existing config record or a vector of fields built from
 * the schema of a chosen service class. Edits flag fields as user-modified, and
 * FieldTableValidationRule checks every row against its schema type while counting those edits
 * into iUpdateCount. getOperatorActions turns the edits into ADD, SET and START command strings,
 * which performFinish runs in order.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.UpperCaseListener;
import com.ibm.datatools.cac.common.UserNameValidationRule;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.console.ui.properties.config.ConfigFieldCellModifier;
import com.ibm.datatools.cac.console.ui.properties.config.ConfigFieldContentProvider;
import com.ibm.datatools.cac.console.ui.properties.config.ConfigFieldLabelProvider;
import com.ibm.datatools.cac.console.ui.util.OperatorAction;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.DataNameType;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.impl.OperField;
import com.ibm.datatools.cac.server.oper.impl.OperGlobalRecord;
import com.ibm.datatools.cac.server.oper.impl.OperListField;
import com.ibm.datatools.cac.server.oper.impl.OperSchemaRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.server.oper.impl.OperUserRecord;
import com.ibm.datatools.cac.utils.DefinitionLookupUtil;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.providers.GenericLabelSorter;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class ConfigPage extends WizardPageWithHelp {

	/**
	 * Exactly one of these three mode flags is set by the constructors that read configType as 'S'
	 * or 'U'; every other type code selects global mode. Most later branches test them in a fixed
	 * order.
	 */
	private boolean serviceConfig = false;
	private boolean globalConfig = false;
	private boolean userConfig = false;

	/**
	 * Set once the user types in the user-name field, so that setVisible no longer blanks a name
	 * the user entered.
	 */
	private boolean userConfigNameModified = false;

	private OperGlobalRecord globalRecord = null;
	private OperUserRecord userRecord = null;
	private OperServiceRecord serviceRecord = null;
	private OperServer operServer = null;
	/**
	 * True when an existing record is edited. The name and class controls are then read-only, no
	 * validators are attached, and only SET commands are produced.
	 */
	private boolean modify = false;

	private Button restoreDefaultsButton = null;

	private Table fieldTable = null;
	private TableViewer fieldTableViewer = null;

	private Text serviceNameText = null;
	private Combo serviceClassCombo = null;

	private Text userNameText = null;
	private Combo serviceNameCombo = null;
	private Text serviceClassText = null;

	private GenericLabelSorter sorter = null;

	private Button startCheckBox = null;
	private CellEditor[] editors = null;

	/**
	 * Counts the user-modified fields. FieldTableValidationRule recounts it from zero on each run,
	 * and getOperatorActions adds one for a new record. A nonzero value makes a service change
	 * prompt the user, and it scales the progress total in performFinish.
	 */
	private int iUpdateCount = 0;
	/**
	 * Holds the QP-class services in the same order as the items of serviceNameCombo, so a combo
	 * selection index is also an index into this vector.
	 */
	private Vector vQpServices = null;
	/**
	 * Maps a service class type to its schema record for the classes offered in serviceClassCombo,
	 * keyed by the text before the first space of a combo item.
	 */
	private HashMap hOperSchemaRecord = null;
	private ModifyListener serviceNameComboListener = null;
	private ConfigFieldCellModifier configFieldCellModifier = null;
	private boolean changeRequired = true;
	protected static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	/**
	 * Column headers for service and global mode; the third column (index 2) holds the editable
	 * value.
	 */
	private static final String[] columnNames = { "", Messages.FIELD, Messages.VALUE, Messages.DESCRIPTION };//$NON-NLS-1$

	/**
	 * Must equal columnNames.length, because createColumn is called once per index.
	 */
	private int COL_COUNT = 4;
	/**
	 * Column headers for user mode: the service's value at index 2 and the editable user value at
	 * index 3.
	 */
	private static final String[] userColumnNames = { "", Messages.FIELD, Messages.SERVICEVALUE, Messages.USERVALUE, Messages.DESCRIPTION };//$NON-NLS-1$
	private static final String DSWR_SERVICE = "DSWR";//$NON-NLS-1$
	private static final String WRTR_SERVICE = "WRTR";//$NON-NLS-1$

	/**
	 * Must equal userColumnNames.length for the same reason as COL_COUNT.
	 */
	private int USERCOL_COUNT = 5;
	
	/**
	 * Schema of the service class chosen for a new service. getSchema prefers it over the schemas
	 * of existing records.
	 */
	private OperSchemaRecord schemaRecord;

	/**
	 * Serves as the text limit for both the service-name and the user-name fields, and as the
	 * length bound in ServiceNameValidationRule.
	 */
	private static int MAX_SERVICE_NAME_LENGTH = 64;
	private ControlDecorationHandler serviceNameHandler;
	private ControlDecorationHandler userNameHandler;
	private ControlDecorationHandler fieldTableHandler;
	
	/**
	 * Opens an existing record, or starts a new service or user when configRecord is null. 'S'
	 * casts the record to a service, 'U' to a user whose service record is also kept, and any
	 * other code to the global record, whose server supplies operServer.
	 */
	public ConfigPage(char configType, ConfigRecord configRecord, String helpId) {
		super("ConfigPage", helpId);//$NON-NLS-1$
		modify = configRecord != null;
		if (modify) {
			setDescription(Messages.ConfigPage_1);
		}
		if (configType == 'S') {
			serviceConfig = true;
			if (modify) {
				serviceRecord = (OperServiceRecord) configRecord;
				operServer = serviceRecord.getOperServer();
				setTitle(Messages.ConfigPage_2);
			} else {
				setTitle(Messages.ConfigPage_3);
				setDescription(Messages.ConfigPage_4);
			}
		} else if (configType == 'U') {
			userConfig = true;
			if (modify) {
				userRecord = (OperUserRecord) configRecord;
				operServer = userRecord.getOperServer();
				serviceRecord = (OperServiceRecord) userRecord
						.getServiceRecord();
				setTitle(Messages.ConfigPage_5);
			} else {
				setTitle(Messages.ConfigPage_6);
				setDescription(Messages.ConfigPage_7);
			}
		} else {
			globalConfig = true;
			globalRecord = (OperGlobalRecord) configRecord;
			operServer = globalRecord.getOperServer();
			setTitle(Messages.ConfigPage_8);
		}
		setPageComplete(true);

	}

	/**
	 * Starts a new service or user configuration on the given server. A configType other than 'S'
	 * or 'U' leaves all three mode flags false.
	 */
	public ConfigPage(char configType, OperServer oper_server, String helpId) {
		super("ConfigPage", helpId);//$NON-NLS-1$
		modify = false;
		operServer = oper_server;
		if (configType == 'S') {
			serviceConfig = true;
			setTitle(Messages.ConfigPage_3);
			setDescription(Messages.ConfigPage_4);
		} else if (configType == 'U') {
			userConfig = true;
			setTitle(Messages.ConfigPage_6);
			setDescription(Messages.ConfigPage_7);
		}

		setPageComplete(true);
	}

	/**
	 * configType is not read here: the page always creates a new user, and record is the service
	 * preselected in the service combo.
	 */
	public ConfigPage(char configType, OperServiceRecord record, String helpId) {
		super("ConfigPage", helpId);//$NON-NLS-1$
		modify = false;
		serviceRecord = record;
		operServer = record.getOperServer();
		userConfig = true;
		setTitle(Messages.ConfigPage_6);
		setDescription(Messages.ConfigPage_7);
		setPageComplete(true);
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.marginRight += 16;
		layout.numColumns = 2;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL
				| GridData.FILL_VERTICAL));

		// The table gets 10 pixels of space above it, unless the start check box is shown; that
		// box carries the 10-pixel indent itself, so the gap stays the same.
		int fieldVerticalIndent = 10;
		if (!userConfig) {
			createLabel(container, Messages.ConfigPage_12);

			serviceNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			serviceNameText.setLayoutData(gd);
			serviceNameText.setTextLimit(MAX_SERVICE_NAME_LENGTH);
			// Validators, upper-case conversion and live validation are attached only when a new
			// record is created, since setVisible makes the name read-only when editing.
			if (!modify) {
				serviceNameHandler = FieldHandler.createRequiredDecorator(
						getFieldHandler(), Messages.ConfigPage_27, serviceNameText);
				serviceNameHandler
						.addValidationRule(new ServiceNameValidationRule());
				UpperCaseListener ucl = new UpperCaseListener();
				serviceNameText.addListener(SWT.Verify, ucl);
				// Each keystroke revalidates the service name, so a duplicate or a space is
				// flagged as it is typed.
				serviceNameText.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						serviceNameHandler.doValidation();
					}

				});
			}
			createLabel(container, Messages.ConfigPage_10);

			serviceClassCombo = new Combo(container, SWT.DROP_DOWN
					| SWT.READ_ONLY);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			serviceClassCombo.setLayoutData(gd);
			if (!modify) {
				FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.ConfigPage_28,
						serviceClassCombo);
				// Picking a service class rebuilds the field table from that class's schema
				// through serviceClassChanged.
				serviceClassCombo.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						serviceClassChanged();
					}
				});
			}
			// Only new services get the class list and the start check box, which is checked by
			// default so the service is also started after it is added.
			if (!modify) {
				initServiceClassCombo();
				startCheckBox = new Button(container, SWT.CHECK | SWT.LEFT);
				gd = new GridData(GridData.FILL_HORIZONTAL);
				gd.horizontalSpan = 2;
				gd.verticalIndent = 10;
				fieldVerticalIndent = 0;
				startCheckBox.setLayoutData(gd);
				startCheckBox.setText(Messages.ConfigPage_23);
				startCheckBox.setFont(container.getFont());
				startCheckBox.setSelection(true);
			}
		} else {

			createLabel(container, Messages.ConfigPage_11);
			userNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			userNameText.setLayoutData(gd);
			userNameText.setTextLimit(MAX_SERVICE_NAME_LENGTH);
			// A new user name must be present, must pass the shared user-name rule, and must not
			// already exist under the selected service.
			if (!modify) {
				userNameHandler = FieldHandler.createRequiredDecorator(
						getFieldHandler(), Messages.ERROR_USER_NAME_REQUIRED, userNameText);
				userNameHandler.addValidationRule(new UserNameValidationRule());
				userNameHandler
						.addValidationRule(new UserNameExistenceValidationRule());
				UpperCaseListener ucl = new UpperCaseListener();
				userNameText.addListener(SWT.Verify, ucl);
				userNameText.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						userNameHandler.doValidation();
						userConfigNameModified = true;
					}

				});
			}
			createLabel(container, Messages.ConfigPage_12);

			serviceNameCombo = new Combo(container, SWT.DROP_DOWN
					| SWT.READ_ONLY);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			serviceNameCombo.setLayoutData(gd);
			if (!modify) {
				// The listener is kept in a field so that processServiceNameComboAction can detach
				// it while it changes the selection itself.
				serviceNameComboListener = new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						processServiceNameComboAction();
					}
				};
				serviceNameCombo.addModifyListener(serviceNameComboListener);
			}
			createLabel(container, Messages.ConfigPage_13);
			serviceClassText = new Text(container, SWT.BORDER | SWT.SINGLE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			serviceClassText.setLayoutData(gd);
			serviceClassText.setEditable(false);
		}

		// editors must be sized before the columns are created, because createColumn fills one
		// slot per column and setCellEditors receives the filled array.
		try {
			if (userConfig)
				editors = new CellEditor[userColumnNames.length];
			else
				editors = new CellEditor[columnNames.length];

			fieldTable = new Table(container, SWT.MULTI | SWT.BORDER
					| SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
			fieldTable.setHeaderVisible(true);

			GridData gd = new GridData(GridData.FILL_HORIZONTAL
					| GridData.FILL_VERTICAL);
			gd.verticalIndent = fieldVerticalIndent;
			gd.horizontalSpan = 2;
			gd.heightHint = 250;
			fieldTable.setLayoutData(gd);
			fieldTable.setLinesVisible(true);

			// The table's rule ignores any text and validates every row of the current input. It
			// runs again whenever the selection changes.
			fieldTableHandler = FieldHandler.createDecorator(getFieldHandler(), Messages.ERROR_FIELD_TABLE, fieldTable,
					new FieldTableValidationRule());

			TableLayout tableLayout = new TableLayout();
			fieldTable.setLayout(tableLayout);

			fieldTable.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent arg0) {
					validateRestoreDefaultsButton();
					fieldTableHandler.doValidation();

				}

				public void widgetSelected(SelectionEvent arg0) {
					validateRestoreDefaultsButton();
					fieldTableHandler.doValidation();
				}
			});

			fieldTableViewer = new TableViewer(fieldTable);
			fieldTableViewer.setUseHashlookup(true);
			// Enter or F2 opens the value editor on the selected row: column 3 (user value) in
			// user mode, column 2 otherwise. getSelectionIndex returns -1 when no row is selected,
			// and then nothing happens.
			fieldTable.addKeyListener(new KeyListener() {

				public void keyPressed(KeyEvent event) {
					if (event.character == SWT.CR
							|| event.keyCode == SWT.F2) {
						int row = fieldTable.getSelectionIndex();
						if (row != -1) {
							if (userConfig) {
								fieldTable.setSelection(row, 3);
								fieldTableViewer.editElement(
										fieldTableViewer.getElementAt(row), 3);
							} else {
								fieldTable.setSelection(row, 2);
								fieldTableViewer.editElement(
										fieldTableViewer.getElementAt(row), 2);
							}
						}
					}
				}

				public void keyReleased(KeyEvent e) {

				}

			});
			if (userConfig) {
				fieldTableViewer.setColumnProperties(userColumnNames);
				for (int i = 0; i < USERCOL_COUNT; i++) {
					createColumn(i, userColumnNames);
				}
			} else {
				fieldTableViewer.setColumnProperties(columnNames);
				for (int i = 0; i < COL_COUNT; i++) {
					createColumn(i, columnNames);
				}
			}
			ConfigFieldLabelProvider labelProvider = new ConfigFieldLabelProvider(
					fieldTableViewer);
			fieldTableViewer.setLabelProvider(labelProvider);

			sorter = new GenericLabelSorter(labelProvider);
			fieldTableViewer.setSorter(sorter);

			fieldTableViewer.setContentProvider(new ConfigFieldContentProvider());
			configFieldCellModifier = new ConfigFieldCellModifier(
					fieldTableViewer, this);
			fieldTableViewer.setCellModifier(configFieldCellModifier);

			fieldTableViewer.setCellEditors(editors);
			// For a new service the input stays unset here and is supplied later by
			// serviceClassChanged. For a new user, userRecord is null here, and
			// initServiceNameCombo below replaces the input with the chosen service record.
			if (globalConfig) {
				fieldTableViewer.setInput(globalRecord);
			} else if (userConfig) {
				fieldTableViewer.setInput(userRecord);
			} else if (serviceConfig) {
				fieldTableViewer.setInput(serviceRecord);
			}
			Composite buttonContainer = new Composite(container, SWT.NULL);
			layout = new GridLayout();
			layout.marginWidth = 0;
			layout.marginHeight = 0;

			buttonContainer.setLayout(layout);
			layout.numColumns = 3;
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;

			buttonContainer.setLayoutData(gd);

			restoreDefaultsButton = new Button(buttonContainer, SWT.PUSH);
			restoreDefaultsButton.setText(Messages.ConfigPage_14);
			restoreDefaultsButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					restoreDefaultsButtonAction();
				}
			});
			// Must come after the viewer has its providers and cell modifier, because this loads
			// the first service's fields into the viewer.
			if (userConfig && !modify) {
				initServiceNameCombo();
			}

			restoreDefaultsButton.setLayoutData(new GridData(
					GridData.HORIZONTAL_ALIGN_END));
			restoreDefaultsButton.setEnabled(false);
		} catch (Exception ex) {
			// Any failure while building the table is only traced, and the container is still
			// installed as the page control.
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		setControl(container);
	}

	/**
	 * Restore Defaults acts on the selected rows, so it is enabled only while at least one row is
	 * selected.
	 */
	protected void validateRestoreDefaultsButton() {
		if (fieldTable.getSelectionCount() > 0) {
			restoreDefaultsButton.setEnabled(true);
		} else {
			restoreDefaultsButton.setEnabled(false);
		}
	}

	/**
	 * Adds column index from names with a width chosen by header text: 150 for the field name, 100
	 * for value columns, 25 for the blank first column and 500 for the rest. Clicking a header
	 * re-sorts by that column.
	 */
	protected void createColumn(int index, String[] names) {
		SelectionListener headerListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int column = fieldTable.indexOf((TableColumn) e.widget);
				sorter.setColumnIndex(column);
				fieldTableViewer.refresh();
			}
		};

		TableColumn tableColumn = new TableColumn(fieldTable, SWT.LEFT, index);
		tableColumn.setText(names[index]);
		if (names[index].equals(Messages.FIELD)) {
			tableColumn.setWidth(150);
		} else if ((names[index].equals(Messages.VALUE))
				|| names[index].equals(Messages.USERVALUE)
				|| names[index].equals(Messages.SERVICEVALUE)) {
			tableColumn.setWidth(100);
		} else if (names[index].equals("")) {//$NON-NLS-1$
			tableColumn.setWidth(25);
		} else {
			tableColumn.setWidth(500);
		}
		// Only the editable value column (VALUE or USERVALUE) gets a FieldCellEditor with the
		// guard listener below. Every other column gets a plain TextCellEditor.
		if ((names[index].equals(Messages.VALUE))
				|| names[index].equals(Messages.USERVALUE)) {
			editors[index] = new FieldCellEditor(fieldTable, index, index,
					index, fieldTableViewer, this);

			editors[index].addListener(new ICellEditorListener() {
				public void applyEditorValue() {
				}

				public void cancelEditor() {
				}

				// Runs on each keystroke in the value editor and inspects every selected row.
				public void editorValueChanged(boolean arg0, boolean arg1) {
					Object obj = null;
					OperField operField = null;
					Text text = null;
					TableItem[] items = fieldTable.getSelection();
					for (int i = 0; i < items.length; i++) {
						obj = items[i].getData();
						if (obj instanceof OperField) {
							operField = (OperField) obj;
							// For field TASKFLAG of service CNTL, any entry other than "0" is put
							// back to the field's current value, and a warning naming the field is
							// shown.
							if (operField.eContainer() instanceof OperServiceRecord) {
								if (((OperServiceRecord) operField.eContainer())
										.getServiceName().equals("CNTL")//$NON-NLS-1$
										&& operField.getField().equals(
												"TASKFLAG")) {//$NON-NLS-1$
									text = (Text) editors[index].getControl();
									if (!text.getText().trim().equals("0")) {//$NON-NLS-1$
										text.setText(operField.getValue());
										text.setSelection(operField.getValue()
												.length());
										updateWarning(NLS.bind(
												Messages.ConfigPage_31,
												new Object[] { operField
														.getField() }));
									}
								}
							}
							// For password fields, any non-blank text in the editor is replaced
							// with an empty string.
							if (operField.isPassword()) {
								text = (Text) editors[index].getControl();
								if (text.getText().trim().length() > 0) {
									text.setText("");//$NON-NLS-1$
								}
							}
						}

					}
				}
			});

		} else {
			editors[index] = new TextCellEditor(fieldTable);
		}
		tableColumn.addSelectionListener(headerListener);
	}

	/**
	 * Loads the service chosen in the user-mode combo. The listener is detached first, so that the
	 * select call below cannot re-enter this method, and it is reattached at the end.
	 */
	protected void processServiceNameComboAction() {
		String response = null;
		serviceNameCombo.removeModifyListener(serviceNameComboListener);
		// With unsaved edits, answering "YES" discards them through restoreDefaults(false). Any
		// other answer reselects the previous service, whose position in vQpServices matches its
		// combo index.
		if (iUpdateCount > 0) {
			response = ClassicConstants.queryOne(Messages.WARNING,
					Messages.WARNING_MSG1);
			if (response.equals("YES")) {//$NON-NLS-1$
				restoreDefaults(false);
			} else {
				int i = vQpServices.indexOf(serviceRecord);
				serviceNameCombo.select(i);
			}
		}

		int index = serviceNameCombo.getSelectionIndex();
		if (index > -1) {
			serviceRecord = (OperServiceRecord) vQpServices.get(index);
			String sClassDescription = DefinitionLookupUtil
					.getDescription(serviceRecord.getClassType());

			// The class field shows the class type and its description, for example "QP - "
			// followed by the looked-up text.
			serviceClassText.setText(serviceRecord.getClassType() + " - " //$NON-NLS-1$
					+ sClassDescription);
			fieldTableViewer.setInput(serviceRecord);
			fieldTableViewer.refresh();
		}
		serviceNameCombo.addModifyListener(serviceNameComboListener);
	}

	/**
	 * Fills the service combo with the server's services whose class type, upper-cased and
	 * trimmed, is "QP". Each service is also added to vQpServices at the same index. A preset
	 * serviceRecord is selected if it appears in the list; otherwise the first item is selected.
	 */
	private void initServiceNameCombo() {
		Object obj = null;
		OperServiceRecord operService = null;
		vQpServices = new Vector();
		Iterator iter = null;

		iter = operServer.getConfigRecord().iterator();

		while (iter.hasNext()) {
			obj = iter.next();
			if (obj instanceof OperServiceRecord) {
				operService = (OperServiceRecord) obj;
				if (operService.getClassType().toUpperCase().trim().equals("QP")) {//$NON-NLS-1$
					vQpServices.addElement(operService);
					serviceNameCombo.add(operService.getServiceName());
					if (serviceRecord != null) {
						if (serviceRecord == operService) {
							serviceNameCombo.select(serviceNameCombo
									.getItemCount() - 1);
						}
					}
				}
			}
		}
		if (serviceRecord == null) {
			// Select the first item
			serviceNameCombo.select(0);
		}
		// Called directly so that the fields of the initial selection are loaded. iUpdateCount is
		// still zero at this point, so no prompt appears.
		processServiceNameComboAction();
	}

	/**
	 * A null userName means the text field's trimmed content. The match against the selected
	 * service's user records ignores case. An empty name, or no selected service, gives false.
	 */
	private boolean isUserRecordExists(String userName) {

		if (userName == null) {
			userName = userNameText.getText().trim();
		}
		if (!userName.equals("") && serviceRecord != null) { //$NON-NLS-1$
			OperUserRecord userRec;
			Iterator iter = serviceRecord.getUserRecord().iterator();
			while (iter.hasNext()) {
				userRec = (OperUserRecord) iter.next();
				if (userRec.getName().equalsIgnoreCase(userName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds the sorted class list for a new service. It excludes DSWR, WRTR, any class type
	 * starting with "TMP", and classes rejected by isNotMaxInstances. Each kept class is stored in
	 * hOperSchemaRecord under its class type.
	 */
	private void initServiceClassCombo() {
		Object obj = null;
		OperSchemaRecord schemaRec = null;

		hOperSchemaRecord = new HashMap();
		Iterator iter = operServer.getConfigSchema().iterator();
		while (iter.hasNext()) {
			obj = iter.next();
			if (obj instanceof OperSchemaRecord) {
				schemaRec = (OperSchemaRecord) obj;
				// The length test short-circuits before substring, so class types of one or two
				// characters cannot throw here.
				if (!schemaRec.getClassType().equals(DSWR_SERVICE)
						&& !schemaRec.getClassType().equals(WRTR_SERVICE)
						&& (schemaRec.getClassType().length() <= 2 || !schemaRec
								.getClassType().substring(0, 3)
								.equals("TMP"))) {
					if (isNotMaxInstances(schemaRec)) {
						hOperSchemaRecord.put(schemaRec.getClassType(),
								schemaRec);
						String sClassDescription = DefinitionLookupUtil
								.getDescription(schemaRec.getClassType());
						if (sClassDescription.trim().length() == 0) {
							sClassDescription = DefinitionLookupUtil
									.getDescription(schemaRec.getClassType());
						}
						// A combo item is "TYPE - description", or TYPE alone when no description
						// is found. Lookups split at the first space, so a class type must not
						// contain one.
						if (sClassDescription.trim().length() > 0) {
							serviceClassCombo.add(schemaRec.getClassType()
									+ " - " + sClassDescription);//$NON-NLS-1$
						} else {
							serviceClassCombo.add(schemaRec.getClassType());
						}
					}
				}
			}
		}

		String[] items = serviceClassCombo.getItems();
		Arrays.sort(items);
		serviceClassCombo.setItems(items);
	}

	/**
	 * GLOB is never offered. A maximum of 0 means no limit. Otherwise the class is offered only
	 * while it has fewer config records than its maximum; for example, with a maximum of 1 and one
	 * existing record it is hidden.
	 */
	private boolean isNotMaxInstances(OperSchemaRecord schemaRecord) {

		// Don't allow global config class
		if (schemaRecord.getClassType().equals("GLOB")) { //$NON-NLS-1$
			return false;
		}
		if (schemaRecord.getMaxInstances() == 0) {
			return true;
		} else if (schemaRecord.getConfigRecord().size() < schemaRecord
				.getMaxInstances()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * In service mode the wizard's list-page count is reset to zero first, because
	 * getServiceClassFields then re-registers one page for each list field of the newly chosen
	 * class.
	 */
	protected void serviceClassChanged() {
		OperField field = null;
		if (serviceConfig) {
			((ServiceConfigWizard) getWizard()).setNumListPages(0);
		}

		int index = serviceClassCombo.getSelectionIndex();
		if (index > -1 && hOperSchemaRecord != null && !modify) {

			String text = serviceClassCombo.getItem(index);
			int space = text.indexOf(' ');
			String sClass = space > -1 ? text.substring(0, space) : text;

			// schemaRecord must be set before getServiceClassFields runs, since that method passes
			// it on to the wizard for each list field.
			schemaRecord = (OperSchemaRecord) hOperSchemaRecord.get(sClass);

			Vector vFields = getServiceClassFields(schemaRecord.getFields());

			for (int i = 0; i < vFields.size(); i++) {
				field = (OperField) vFields.get(i);
				// The SEQUENCE field is dropped from the table and so is never shown or sent.
				if (field.getField().equals("SEQUENCE")) {//$NON-NLS-1$
					vFields.remove(field);
				}
			}

			fieldTableViewer.setInput(vFields);
			fieldTableViewer.refresh();
			validatePageCompletion();
		}
	}

	/**
	 * Wraps each non-opaque, non-list schema field in a new OperField for the table. In service
	 * mode, non-opaque list fields are passed to the wizard as OperListFields instead, and opaque
	 * fields are skipped altogether.
	 */
	private Vector getServiceClassFields(EList fields) {
		Object obj = null;
		OperField operField = null;
		OperListField operListField = null;
		Vector vFields = new Vector();

		Iterator iter = fields.iterator();
		while (iter.hasNext()) {
			obj = iter.next();
			if (obj instanceof SchemaField) {
				SchemaField schemaField = (SchemaField) obj;
				if (schemaField.isList() && !schemaField.isOpaque()) {
					if (serviceConfig) {
						operListField = new OperListField((SchemaField) obj);
						((ServiceConfigWizard) getWizard()).updateConfigPage(
								operListField, schemaRecord);
					}
				} else {
					if (!schemaField.isOpaque()) {
						operField = new OperField((SchemaField) obj);
						vFields.addElement(operField);
					}
				}
			}
		}

		return vFields;
	}

	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, SWT.NULL);
		label.setText(string);
		label.setLayoutData(new GridData());
		return label;

	}

	/**
	 * When the page appears in edit mode, the name and class controls are filled from the record
	 * and made read-only. The global and service records use the service-name text and class
	 * combo, and the user record uses the user-name text, service combo and class text.
	 */
	public void setVisible(boolean b) {

		super.setVisible(b);

		if (b) {
			if (modify) {

				if (globalConfig) {
					serviceNameText.setText(globalRecord.getName());
					serviceNameText.setEditable(false);
					serviceClassCombo.setItems(new String[] { globalRecord
							.getClassType() });
					serviceClassCombo.select(0);
					serviceClassCombo.setEnabled(false);
				} else if (serviceConfig) {
					serviceNameText.setText(serviceRecord.getName());
					serviceNameText.setEditable(false);
					serviceClassCombo
							.setItems(new String[] { serviceRecord
									.getClassType() });
					serviceClassCombo.select(0);
					serviceClassCombo.setEnabled(false);
				} else {
					userNameText.setText(userRecord.getName());
					userNameText.setEditable(false);
					serviceNameCombo.setItems(new String[] { userRecord
							.getServiceName() });
					serviceNameCombo.select(0);
					serviceNameCombo.setEnabled(false);
					serviceClassText.setText(userRecord.getClassType());
					serviceClassText.setEditable(false);

				}
			} else if (operServer != null) {
				// For a new user, the name field is cleared if the user has not typed in it yet
				// and the server's user ID already exists as a user of the selected service.
				if (userConfig && !userConfigNameModified
						&& isUserRecordExists(operServer.getUserID().trim())) {
					userNameText.setText(""); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Shows an error and marks the page incomplete, which also blocks the Next button through
	 * canFlipToNextPage.
	 */
	public void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(false);
	}

	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		setPageComplete(true);
	}

	/**
	 * A null message clears the warning and completes the page. Any non-null warning leaves the
	 * page incomplete.
	 */
	public void updateWarning(String message) {
		setMessage(message, IMessageProvider.WARNING);
		setErrorMessage(null);
		setPageComplete(message == null);
	}

	public boolean canFlipToNextPage() {
		return this.isPageComplete();
	}

	/**
	 * For each selected row, the value is set to its schema default, formatted by the cell
	 * modifier, unless it already matches that default ignoring case and surrounding blanks. The
	 * row stays flagged as modified only if the result differs from the original value, and only
	 * the editable value column is redrawn.
	 */
	private void restoreDefaultsButtonAction() {
		Object obj = null;
		OperField operField = null;
		OperSchemaRecord schema = null;
		SchemaField schemaField = null;
		TableItem[] items = fieldTable.getSelection();
		for (int i = 0; i < items.length; i++) {
			obj = items[i].getData();
			if (obj instanceof OperField) {
				operField = (OperField) obj;
				schema = getSchema();
				schemaField = (SchemaField) schema.getField(operField
						.getField());
				if (!schemaField.getDefault().equalsIgnoreCase(
						operField.getValue().trim())) {
					operField.setValue(configFieldCellModifier
							.getFormattedValue(operField, schemaField
									.getDefault().trim()));
					if (operField.getValue().equals(operField.getOrigValue())) {
						operField.setUserModified(false);
					} else {
						operField.setUserModified(true);
					}
					if (userConfig) {
						fieldTableViewer.update(operField,
								new String[] { userColumnNames[3] });
					} else {
						fieldTableViewer.update(operField,
								new String[] { columnNames[2] });
					}
				}
			}

		}
		validatePageCompletion();
	}

	/**
	 * Calls restoreValue on every user-modified field of the current input and clears its flag.
	 * With isCanceling the refresh and revalidation are skipped.
	 */
	protected void restoreDefaults(boolean isCanceling) {
		Iterator iter = null;
		Object obj = fieldTableViewer.getInput();
		Object objOperField = null;
		if (obj instanceof ConfigRecord) {
			iter = ((ConfigRecord) obj).getFields().iterator();
		} else if (obj instanceof Vector) {
			iter = ((Vector) obj).iterator();
		}

		if (iter != null) {
			while (iter.hasNext()) {
				objOperField = iter.next();
				if (objOperField instanceof OperField) {
					if (((OperField) objOperField).isUserModified()) {
						((OperField) objOperField).restoreValue();
						((OperField) objOperField).setUserModified(false);
					}
				} else if (objOperField instanceof SchemaField) {

				}
			}
		}
		if (!isCanceling) {
			fieldTableViewer.refresh();
			validatePageCompletion();
		}
	}

	/**
	 * Runs every validator registered with the page's field handler, including the table rule,
	 * which also recounts iUpdateCount.
	 */
	public boolean validatePageCompletion() {
		return getFieldHandler().validateInput();
	}

	/**
	 * In service mode the wizard supplies the action list, and otherwise this page builds it. Each
	 * action is classified by the first three letters of its command, upper-cased, so "START"
	 * becomes "STA". This method returns true on every path.
	 */
	public boolean performFinish(IProgressMonitor monitor) {
		boolean bSetFlag = true;
		Vector vOperatorActions;
		if (serviceConfig) {
			vOperatorActions = ((ServiceConfigWizard) getWizard())
					.getOperatorActions();
		} else {
			vOperatorActions = getOperatorActions();
		}

		OperatorAction operatorAction = null;
		try {

			int size = vOperatorActions.size();
			for (int i = 0; i < size; i++) {
				operatorAction = (OperatorAction) vOperatorActions.get(i);
				// beginTask is called for each action with a total of iUpdateCount times 150, and
				// each action reports 150 units of work.
				monitor.beginTask(operatorAction.getMonitorBeginTask(),
						iUpdateCount * 150);
				monitor.subTask(operatorAction.getMonitorSubTask());
				monitor.worked(150);

				String cmd = operatorAction.getOperCommand().substring(0, 3)
						.toUpperCase();
				// Once an ADD, SET or DEL fails, bSetFlag becomes false and every later ADD, SET,
				// DEL and START is skipped. A failed first ADD returns at once, so no defaults are
				// restored and monitor.done is not called.
				if (cmd.equals("ADD") && bSetFlag) { //$NON-NLS-1$
					boolean rc = operatorAction.executeAction();
					if (!rc) {
						if (i == 0) {
							// The initial ADD failed, so nothing further is run
							return true;
						}
						bSetFlag = false;
					}
				} else if (cmd.equals("SET") && bSetFlag) { //$NON-NLS-1$
					boolean rc = operatorAction.executeAction();
					if (!rc) {
						bSetFlag = false;
					}
				} else if (cmd.equals("DEL") && bSetFlag) { //$NON-NLS-1$
					boolean rc = operatorAction.executeAction();
					if (!rc) {
						bSetFlag = false;
					}
				} else if (cmd.equals("STA") && bSetFlag) { //$NON-NLS-1$
					// Start failures are ignored since the config did
					// succeed.
					operatorAction.executeAction();
				}
			}
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}

		// Restore to default values if added config
		if (!modify) {
			restoreDefaults(false);
		}

		monitor.done();
		return true;

	}

	/**
	 * Builds the command list. Editing an existing record yields only SET commands. A new record
	 * yields an ADD command first, then one SET for each user-modified field, then an optional
	 * START. Each command string ends with a NUL character.
	 */
	protected Vector getOperatorActions() {
		Vector vOperatorActions = new Vector();
		OperatorAction operatorAction = null;
		String sSetConfig = null;
		String sAddConfig = null;
		String sServiceName = null;
		String sServerName = ""; //$NON-NLS-1$
		String sMonitorBeginTask = null;
		StringBuffer sConfigBuff = null;
		CacCmd cmd = null;
		int index = 0;
		ConfigRecord configRecord = null;
		OperSchemaRecord schemaRecord = null;
		Iterator iter = null;
		// The input is the existing record, the selected service for a new user, or a vector of
		// schema-built fields for a new service.
		if (fieldTableViewer.getInput() instanceof ConfigRecord) {
			configRecord = (ConfigRecord) fieldTableViewer.getInput();
			iter = configRecord.getFields().iterator();
		} else if (fieldTableViewer.getInput() instanceof Vector) {
			Vector vFields = (Vector) fieldTableViewer.getInput();
			iter = vFields.iterator();
		}

		if (modify) {
			if (globalConfig) {
				cmd = globalRecord.getOperServer().getCommand();
				sServerName = globalRecord.getOperServer().getName();
				sServiceName = "GLOBAL"; //$NON-NLS-1$
				sSetConfig = "SET,CONFIG,SERVICE=" + sServiceName; //$NON-NLS-1$
				sMonitorBeginTask = Messages.ConfigPage_16;
			} else if (userConfig) {
				cmd = userRecord.getOperServer().getCommand();
				sServerName = userRecord.getOperServer().getName();
				sServiceName = userRecord.getServiceName();
				sMonitorBeginTask = Messages.ConfigPage_18;
				// For example, a user U on service S gives the prefix
				// "SET,CONFIG,USER=U,SERVICE=S".
				sSetConfig = "SET,CONFIG,USER=" + userRecord.getUserName() + "," + "SERVICE=" + sServiceName; //$NON-NLS-1$		//$NON-NLS-2$		//$NON-NLS-3$
			} else if (serviceConfig) {
				cmd = serviceRecord.getOperServer().getCommand();
				sServerName = serviceRecord.getOperServer().getName();
				sServiceName = serviceRecord.getServiceName();
				sMonitorBeginTask = Messages.ConfigPage_17;
				sSetConfig = "SET,CONFIG,SERVICE=" + sServiceName; //$NON-NLS-1$
			}
		} else {
			// Counts the ADD command as one more unit of work for the progress total in
			// performFinish.
			iUpdateCount++;
			if (userConfig) {
				// For a new user the input record is the selected QP service, so the command
				// object and the server name come from that service.
				cmd = ((OperServiceRecord) configRecord).getCommand();
				sServerName = ((OperServiceRecord) configRecord)
						.getOperServer().getName();
				sServiceName = ((OperServiceRecord) configRecord)
						.getServiceName();
				sMonitorBeginTask = Messages.ConfigPage_18;

				sAddConfig = "ADD,CONFIG,USER=" + userNameText.getText().trim() + "," + "SERVICE=" + sServiceName + "\0"; //$NON-NLS-1$  //$NON-NLS-2$		//$NON-NLS-3$ //$NON-NLS-4$
				sSetConfig = "SET,CONFIG,USER=" + userNameText.getText().trim() + "," + "SERVICE=" + sServiceName; //$NON-NLS-1$		//$NON-NLS-2$		//$NON-NLS-3$

			} else if (serviceConfig) {
				// The class type is taken back from the combo text before its first space, as in
				// serviceClassChanged, and mapped to its schema record.
				index = serviceClassCombo.getSelectionIndex();
				String text = serviceClassCombo.getItem(index);
				int space = text.indexOf(' ');
				String sClass = space > -1 ? text.substring(0, space) : text;
				schemaRecord = (OperSchemaRecord) hOperSchemaRecord.get(sClass);
				cmd = getOperServer().getCommand();
				sServerName = schemaRecord.getOperServer().getName();
				sServiceName = serviceNameText.getText().trim();
				sMonitorBeginTask = Messages.ConfigPage_17;
				sAddConfig = "ADD,CONFIG,SERVICE=" + sServiceName + "," + "SERVICECLASS=" + schemaRecord.getClassType() + "\0";							//$NON-NLS-1$//$NON-NLS-2$		//$NON-NLS-3$ //$NON-NLS-4$
				sSetConfig = "SET,CONFIG,SERVICE=" + sServiceName; //$NON-NLS-1$
			}
			operatorAction = new OperatorAction();
			operatorAction.setCmd(cmd);
			operatorAction.setOperCommand(sAddConfig);
			operatorAction.setObjName(sServiceName);
			operatorAction.setActionType(1);
			operatorAction.setMonitorBeginTask(sMonitorBeginTask);
			operatorAction.setMonitorSubTask(sAddConfig);
			operatorAction.setServerName(sServerName);
			vOperatorActions.addElement(operatorAction);
		}

		// For each modified field F the command is the prefix followed by ",F=value". A value
		// containing a single quote is wrapped in double quotes. CHAR fields, and delimiter fields
		// not written as 0x or 0X hex, are wrapped in single quotes. Passwords are sent encrypted
		// in single quotes, and anything else is sent as typed. For example, F=4 on service S
		// gives "SET,CONFIG,SERVICE=S,F=4\0".
		if (iter != null) {
			while (iter.hasNext()) {
				OperField field = (OperField) iter.next();
				if (field.isUserModified()) {
					sConfigBuff = new StringBuffer();
					sConfigBuff.append(sSetConfig);
					sConfigBuff.append(","); //$NON-NLS-1$
					sConfigBuff.append(field.getField());
					sConfigBuff.append("="); //$NON-NLS-1$
					if (field.getValue().indexOf("'") != -1) { //$NON-NLS-1$
						sConfigBuff.append("\""); //$NON-NLS-1$
						sConfigBuff.append(field.getValue().trim());
						sConfigBuff.append("\""); //$NON-NLS-1$
					} else if (getSchema().getField(field.getName())
							.getDataType() == DataNameType.CHAR_LITERAL
							// allow numbers to pass through if delim starts
							// with 0x
							|| (getSchema().getField(field.getName())
									.getDataType() == DataNameType.DELM_LITERAL && !(field
									.getValue().startsWith("0x") || field
									.getValue().startsWith("0X")))) { //$NON-NLS-1$ //$NON-NLS-2$
						sConfigBuff.append("'"); //$NON-NLS-1$
						sConfigBuff.append(field.getValue().trim());
						sConfigBuff.append("'"); //$NON-NLS-1$
					} else {
						if (field.isPassword()) {
							sConfigBuff.append("'"); //$NON-NLS-1$
							sConfigBuff.append(field.getEncryptedPassword());
							sConfigBuff.append("'"); //$NON-NLS-1$
						} else {
							sConfigBuff.append(field.getValue());
						}
					}
					sConfigBuff.append("\0"); //$NON-NLS-1$
					operatorAction = new OperatorAction();
					operatorAction.setCmd(cmd);
					operatorAction.setOperCommand(sConfigBuff.toString());
					operatorAction.setObjName(sServiceName);
					operatorAction.setActionType(1);
					operatorAction.setMonitorBeginTask(sMonitorBeginTask);
					operatorAction.setMonitorSubTask(sConfigBuff.toString());
					operatorAction.setServerName(sServerName);
					vOperatorActions.addElement(operatorAction);
				}
			}
			// A START command is added only outside service mode, and only if the start check box
			// exists and is checked.
			if (!serviceConfig) {
				if (startCheckBox != null && startCheckBox.getSelection()) {
					try {
						String sStartService = "START,SERVICE=" + sServiceName + "\0"; //$NON-NLS-1$			//$NON-NLS-2$
						operatorAction = new OperatorAction();
						operatorAction.setCmd(cmd);
						operatorAction.setOperCommand(sStartService);
						operatorAction.setObjName(sServiceName);
						operatorAction.setActionType(1);
						operatorAction.setMonitorBeginTask(null);
						operatorAction.setMonitorSubTask(sStartService);
						operatorAction.setServerName(sServerName);
						vOperatorActions.addElement(operatorAction);
					} catch (Exception ex) {
						LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
					}
				}
			}
		}
		return vOperatorActions;
	}

	/**
	 * Builds the single START command for the service named in the text field, or an empty list
	 * when the start box is absent or unchecked. It requires a selected service class, since the
	 * class's schema supplies the server name.
	 */
	protected Vector getStartAction() {
		int index = 0;
		Vector vOperatorActions = new Vector();
		OperatorAction operatorAction = null;
		String sServiceName = null;
		String sServerName = ""; //$NON-NLS-1$
		CacCmd cmd = null;
		index = serviceClassCombo.getSelectionIndex();
		String text = serviceClassCombo.getItem(index);
		int space = text.indexOf(' ');
		String sClass = space > -1 ? text.substring(0, space) : text;
		schemaRecord = (OperSchemaRecord) hOperSchemaRecord.get(sClass);
		cmd = getOperServer().getCommand();
		sServerName = schemaRecord.getOperServer().getName();
		sServiceName = serviceNameText.getText().trim();
		if (startCheckBox != null && startCheckBox.getSelection()) {
			try {
				String sStartService = "START,SERVICE=" + sServiceName + "\0"; //$NON-NLS-1$//$NON-NLS-2$
				operatorAction = new OperatorAction();
				operatorAction.setCmd(cmd);
				operatorAction.setOperCommand(sStartService);
				operatorAction.setObjName(sServiceName);
				operatorAction.setActionType(1);
				operatorAction.setMonitorBeginTask(null);
				operatorAction.setMonitorSubTask(sStartService);
				operatorAction.setServerName(sServerName);
				vOperatorActions.addElement(operatorAction);
			} catch (Exception ex) {
				LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			}

		}
		return vOperatorActions;
	}

	/**
	 * Refreshes whichever record belongs to the current mode, if that record exists.
	 */
	public void refresh() {
		if (globalConfig && globalRecord != null) {
			globalRecord.refresh();
		} else if (userConfig && userRecord != null) {
			userRecord.refresh();
		} else if (serviceConfig && serviceRecord != null) {
			serviceRecord.refresh();
		}
	}

	public OperServer getOperServer() {
		return this.operServer;
	}

	/**
	 * Schema precedence: the class chosen for a new service, then the selected or edited service
	 * record's schema, then the global record's schema. It returns null if none of them is set.
	 */
	public OperSchemaRecord getSchema() {
		if (schemaRecord != null) {
			return schemaRecord;
		} else if (serviceRecord != null) {
			return (OperSchemaRecord) serviceRecord.getConfigSchema();
		} else if (globalRecord != null) {
			return (OperSchemaRecord) globalRecord.getConfigSchema();
		}
		return null;
	}

	public TableViewer getFieldTableViewer() {
		return fieldTableViewer;
	}

	public void setChangeRequired(boolean b) {
		this.changeRequired = b;
	}

	/**
	 * Returns the untrimmed text. The field exists only outside user mode.
	 */
	public String getServiceName() {
		return this.serviceNameText.getText();
	}

	/**
	 * Checks a non-empty service name. Each failing check replaces the previous message, so a
	 * duplicate name is reported over a space, and a space over excess length. An empty name gives
	 * no message here.
	 */
	class ServiceNameValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			ValidationMessage message = null;
			if (text.length() > 0) {
				if (text.length() > MAX_SERVICE_NAME_LENGTH)
					message = new ValidationMessage(
							Messages.ERROR_SERVICE_NAME_TOO_LONG, IMessageProvider.WARNING);

				if (text.contains(" ")) //$NON-NLS-1$
					message = new ValidationMessage(
							Messages.ERROR_SERVICE_NAME_INVALID_CHAR, IMessageProvider.WARNING);

				if (!isServiceNameUnique(text))
					message = new ValidationMessage(
							Messages.ConfigPage_26, IMessageProvider.WARNING);
			}
			return message;
		}

		/**
		 * Compares the given name, exactly and with case, to each existing service name after that
		 * name is upper-cased and trimmed.
		 */
		private boolean isServiceNameUnique(String serviceName) {
			Object obj = null;
			OperServiceRecord operService = null;
			Iterator iter = operServer.getConfigRecord().iterator();
			while (iter.hasNext()) {
				obj = iter.next();
				if (obj instanceof OperServiceRecord) {
					operService = (OperServiceRecord) obj;
					if (operService.getServiceName().toUpperCase().trim()
							.equals(serviceName)) { 						
						return false;
					}
				}
			}
			return true;
		}
	}

	/**
	 * Reports a non-empty name that already exists under the selected service, quoting the typed
	 * name and the service name.
	 */
	class UserNameExistenceValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			if (!(text.isEmpty()) && isUserRecordExists(text)) {
				return new ValidationMessage(
						NLS.bind(Messages.ConfigPage_25,
								new Object[] { userNameText.getText().trim(), serviceRecord
										.getServiceName() }));
			}
			return null;
		}
	}

	/**
	 * Validates every row of the table's current input, whatever text is passed in. It stops at
	 * the first invalid field, so iUpdateCount counts only the modified fields up to that row.
	 */
	class FieldTableValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			ValidationMessage msg = null;
			OperField operField = null;
			Iterator iter = null;
			iUpdateCount = 0;

			Object obj = fieldTableViewer.getInput();
			if (obj instanceof ConfigRecord) {
				iter = ((ConfigRecord) obj).getFields().iterator();
			} else if (obj instanceof Vector) {
				iter = ((Vector) obj).iterator();
			}

			if (iter != null) {
				while (iter.hasNext()) {

					operField = (OperField) iter.next();
					if (operField.isUserModified()) {
						iUpdateCount++;
					}
					msg = isOperFieldValid(operField);
					if (msg != null) {
						return msg;
					}

				}

				return null;
			}

			return null;
		}

		/**
		 * Checks one field against its schema entry. Delimiter rules come first, then per-type
		 * rules for non-blank values, and finally the required-field rule. It returns the first
		 * failure found, or null.
		 */
		public ValidationMessage isOperFieldValid(OperField col) {

			OperSchemaRecord schema = getSchema();
			SchemaField schemaField = (SchemaField) schema.getField(col
					.getField());
			String value = col.getValue();

			boolean validHex = false;

			if (schemaField.getDataType() == DataNameType.DELM_LITERAL) {
				String hexValueString = ""; //$NON-NLS-1$

				// A delimiter starting with 0x, 0X, x or X is treated as hex, and every occurrence
				// of that prefix is removed before parsing. For example, "0x2C" leaves "2C", while
				// "xyz" leaves "yz", which fails to parse and is reported as invalid hex.
				if (value.startsWith(HEX_PREFIX)) {
					hexValueString = value.replace(HEX_PREFIX, ""); //$NON-NLS-1$
				} else if (value.startsWith(HEX_PREFIX2)) {
					hexValueString = value.replace(HEX_PREFIX2, ""); //$NON-NLS-1$
				} else if (value.startsWith(HEX_PREFIX3)) {
					hexValueString = value.replace(HEX_PREFIX3, ""); //$NON-NLS-1$
				} else if (value.startsWith(HEX_PREFIX4)) {
					hexValueString = value.replace(HEX_PREFIX4, ""); //$NON-NLS-1$
				} 
					
				if (hexValueString.length() > 0) {
					/*
					 * Try to see if the string will parse into a
					 * hexadecimal. If it cannot be converted into a
					 * hexadecimal, an exception will be thrown and a
					 * validation message will ensue
					 */
					try {
						// Each byte of the parsed value is checked by checkHex. A value up to 0xff
						// is one byte. A larger one is split from the low byte upward: 0x2C3B
						// gives 0x3B and then 0x2C.
						long hexValue = Long.parseLong(hexValueString, 16);
						validHex = true;
						ValidationMessage hexMessage = null;
						if (hexValue <= 0xff) {
							hexMessage = checkHex(hexValue, col);
							if (hexMessage != null)
								return hexMessage;
						} else {
							while (hexValue > 0) {
								long remainder = hexValue % 256;
								hexValue = hexValue / 256;
								hexMessage = checkHex(remainder, col);
								if (hexMessage != null)
									return hexMessage;
							}
						}
					} catch (NumberFormatException e) {
						return new ValidationMessage(
								NLS.bind(Messages.ConfigPage_DelimiterInvalidHex,
										new Object[] { col.getField() }));
					}
				} 

				if (value.length() < 1) {
					return new ValidationMessage(
							NLS.bind(Messages.ConfigPage_DelimiterNotEmpty,
									new Object[] { col.getField() }));
				}

				// Space, period, plus and minus are rejected as typed characters; checkHex rejects
				// the same four characters when given in hex.
				if (value.contains(" ") || value.contains(".") || //$NON-NLS-1$//$NON-NLS-2$
						value.contains("+") || value.contains("-")) { //$NON-NLS-1$ //$NON-NLS-2$
					return new ValidationMessage(
							NLS.bind(Messages.ConfigPage_DelimiterInvalidCharacter,
									new Object[] { col.getField() }));
				}
				
				// Any letter, digit or underscore is rejected, unless the value starts with a
				// backslash or has parsed as valid hex.
				String alphaNumericRegExp = ".*[\\w].*"; //$NON-NLS-1$
				if (value.matches(alphaNumericRegExp)
						&& !value.startsWith("\\") && !validHex) { //$NON-NLS-1$
					return new ValidationMessage(
							NLS.bind(Messages.ConfigPage_DelimiterAlphanumeric,
									new Object[] { col.getField() }));
				}
				
				// Characters with a code of 255 or higher are rejected.
				for (Character c : value.toCharArray()) {
					if (c >= 255) {
						return new ValidationMessage(
								NLS.bind(Messages.ConfigPage_DelimiterDoubleByte,
										new Object[] { col.getField() }));
					}
				}
				
				// Collects the lower-cased values of every other delimiter field. This one is
				// rejected if any of them contains it as a substring; for example, "|" clashes
				// with another delimiter ";|".
				Vector<String> existing = new Vector<String>();
				Iterator iter = null;
				Object obj = fieldTableViewer.getInput();
				if (obj instanceof ConfigRecord) {
					iter = ((ConfigRecord) obj).getFields().iterator();
				} else if (obj instanceof Vector) {
					iter = ((Vector) obj).iterator();
				}
				if (iter != null) {
					while (iter.hasNext()) {
						OperField field = (OperField) iter.next();
						SchemaField sf = (SchemaField) schema.getField(field.getField());
						String v = field.getValue().toLowerCase();
						if (sf.getDataType() == DataNameType.DELM_LITERAL && !sf.equals(schemaField)) {
							existing.add(v);
						}
					}
				}
				for (String existingValue: existing) {
					if (existingValue.contains(value.toLowerCase()))
						return new ValidationMessage(
							NLS.bind(Messages.ConfigPage_DelimiterNotUnique,
								new Object[] { col.getField() }));
				}
			}
			if (value.trim().length() > 0) {

				// The upper-cased, trimmed value passes if it contains TRUE or FALSE anywhere in
				// it.
				if (schemaField.getDataType() == DataNameType.BOOLEAN_LITERAL) {
					int iTrue = value.toUpperCase().trim()
							.indexOf(Boolean.TRUE.toString().toUpperCase());
					int iFalse = value.toUpperCase().trim()
							.indexOf(Boolean.FALSE.toString().toUpperCase());
					if (iTrue == -1 && iFalse == -1) {
						return new ValidationMessage(NLS.bind(
								Messages.ConfigPage_15, new Object[] { col.getField() }));
					}
				}

				// A maximum above zero sets an upper bound, reported as "min - max". A maximum of
				// zero means there is no upper bound, so a value below the minimum is reported
				// with the minimum alone. For example, with bounds 1 to 100 the value 150 fails
				// with "1 - 100", and a non-numeric value fails with ConfigPage_19.
				if (schemaField.getDataType() == DataNameType.INT_LITERAL) {
					try {
						long lValue = Long.parseLong(value);
						if (schemaField.getMaxValue() > 0) {
							if (lValue > schemaField.getMaxValue()) {
								String sRange = new StringBuilder()
										.append(Long.toString(schemaField
												.getMinValue()))
										.append(" - ") //$NON-NLS-1$
										.append(Long.toString(schemaField
												.getMaxValue())).toString();
								return new ValidationMessage(NLS.bind(
										Messages.ConfigPage_20, new Object[] {
												col.getField(), sRange }));
							}
						}
						if (lValue < schemaField.getMinValue()) {
							String sRange = null;
							if (schemaField.getMaxValue() == 0) {
								sRange = Long.toString(schemaField
										.getMinValue());
								return new ValidationMessage(
										NLS.bind(
												Messages.ConfigPage_29,
												new Object[] {
														col.getField(),
														sRange }));
							} else {
								sRange = new StringBuilder()
										.append(Long
												.toString(schemaField
														.getMinValue()))
										.append(" - ") //$NON-NLS-1$
										.append(Long.toString(schemaField
												.getMaxValue())).toString();
								return new ValidationMessage(
										NLS.bind(
												Messages.ConfigPage_20,
												new Object[] {
														col.getField(),
														sRange }));
							}
						}
					} catch (Exception e) {
						return new ValidationMessage(NLS.bind(
								Messages.ConfigPage_19, new Object[] { col.getField() }));
					}
				}

				if (schemaField.getDataType() == DataNameType.CHAR_LITERAL
						|| schemaField.getDataType() == DataNameType.DELM_LITERAL) {
					if (value.length() > schemaField.getLength()) {
						String sLength = Integer.toString(schemaField
								.getLength());
						return new ValidationMessage(NLS.bind(
								Messages.ConfigPage_21, new Object[] {
										col.getField(), sLength }));
					}
				}

				if (schemaField.getDataType() == DataNameType.PWD_LITERAL) {
					// Password input may be at most half the schema length; for example, a length
					// of 16 allows 8 characters.
					if (value.length() > (schemaField.getLength() / 2)) {
						String sLength = Integer.toString(schemaField
								.getLength() / 2);
						return new ValidationMessage(NLS.bind(
								Messages.ConfigPage_21, new Object[] {
										col.getField(), sLength }));
					}
				}

				// Plain numbers get the same range checks as integers. Otherwise one unit suffix
				// is accepted, found in the order MS, M, S, H, and only the digits before it are
				// parsed. MS is tested first because it contains both M and S. For example,
				// "500MS" and "2H" pass, but "5H30M" fails because "5H30" is not a number.
				if (schemaField.getDataType() == DataNameType.TIME_LITERAL) {
					try {
						long lValue = Long.parseLong(value);
						if (schemaField.getMaxValue() > 0) {
							if (lValue > schemaField.getMaxValue()) {
								String sRange = new StringBuilder()
										.append(Long.toString(schemaField
												.getMinValue()))
										.append(" - ") //$NON-NLS-1$
										.append(Long.toString(schemaField
												.getMaxValue())).toString();
								return new ValidationMessage(NLS.bind(
										Messages.ConfigPage_20, new Object[] {
												col.getField(), sRange }));
							}
						}
						if (lValue < schemaField.getMinValue()) {
							String sRange = null;
							if (schemaField.getMaxValue() == 0) {
								sRange = Long.toString(schemaField
										.getMinValue());
								return new ValidationMessage(
										NLS.bind(
												Messages.ConfigPage_29,
												new Object[] {
														col.getField(),
														sRange }));
							} else {
								sRange = new StringBuilder()
										.append(Long
												.toString(schemaField
														.getMinValue()))
										.append(" - ") //$NON-NLS-1$
										.append(Long.toString(schemaField
												.getMaxValue())).toString();
								return new ValidationMessage(
										NLS.bind(
												Messages.ConfigPage_20,
												new Object[] {
														col.getField(),
														sRange }));
							}
						}
					} catch (Exception e) {
						try {
							int index_h = value.indexOf('H');
							int index_m = value.indexOf('M');
							int index_s = value.indexOf('S');
							int index_ms = value.indexOf("MS"); //$NON-NLS-1$
							if (index_ms > -1) {
								long lValue = Long.parseLong(value.substring(0,
										index_ms));
							} else if (index_m > -1) {
								long lValue = Long.parseLong(value.substring(0,
										index_m));
							} else if (index_s > -1) {
								long lValue = Long.parseLong(value.substring(0,
										index_s));
							} else if (index_h > -1) {
								long lValue = Long.parseLong(value.substring(0,
										index_h));
							} else {
								return new ValidationMessage(NLS.bind(
										Messages.ConfigPage_24, new Object[] { col
												.getField() }));
							}

						} catch (Exception e1) {
							return new ValidationMessage(NLS.bind(
									Messages.ConfigPage_24, new Object[] { col
											.getField() }));
						}
					}
				}

			}

			// Applies to every data type, including blank delimiter and typed values that skipped
			// the checks above.
			if (schemaField.isRequired()) {
				if (value.trim().length() == 0) {
					return new ValidationMessage(NLS.bind(
							Messages.ConfigPage_22, new Object[] { col.getField() }));

				}
			}

			return null;
		}
		
		/**
		 * Checks one byte of a hex delimiter. 0x0E and 0x0F get their own message, the ASCII codes
		 * for space, plus, minus and period are invalid characters, and ASCII digits and letters
		 * are alphanumeric. Any other byte passes.
		 */
		private ValidationMessage checkHex(long hexValue, OperField col) {
			if (hexValue == 0xe || hexValue == 0xf) {
				return new ValidationMessage(
						NLS.bind(
								Messages.ConfigPage_DelimiterNotX0EX0F,
								new Object[] { col.getField() }));
			} else if (hexValue == 0x20
					|| hexValue == 0x2b
					|| hexValue == 0x2d
					|| hexValue == 0x2e) {
				return new ValidationMessage(
						NLS.bind(
								Messages.ConfigPage_DelimiterInvalidCharacter,
								new Object[] { col.getField() }));
			} else if (hexValue >= 0x30 && hexValue <= 0x39
					|| hexValue >= 0x41 && hexValue <= 0x5a
					|| hexValue >= 0x61 && hexValue <= 0x7a) {
				return new ValidationMessage(
						NLS.bind(
								Messages.ConfigPage_DelimiterAlphanumeric,
								new Object[] { col.getField() }));
			} else {
				return null;
			}
		}
	}	
	
	/**
	 * Hex markers for delimiter values. Because x and X alone count as markers, any delimiter
	 * beginning with either letter is parsed as hex.
	 */
	private static final String HEX_PREFIX = "0x"; //$NON-NLS-1$
	private static final String HEX_PREFIX2 = "0X"; //$NON-NLS-1$
	private static final String HEX_PREFIX3 = "x"; //$NON-NLS-1$
	private static final String HEX_PREFIX4 = "X"; //$NON-NLS-1$	
}
