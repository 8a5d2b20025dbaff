package com.ibm.datatools.publish.ui.wizards;

import com.ibm.ccl.oda.emf.internal.datasource.EMFParameter;
import com.ibm.ccl.oda.emf.internal.datasource.EMFParameterMetaData;
import com.ibm.ccl.oda.emf.ui.internal.l10n.Messages;
import com.ibm.ccl.oda.emf.ui.internal.utils.EMFParameterContentProvider;

import java.util.ArrayList;
import java.util.HashSet;

import org.eclipse.datatools.connectivity.oda.IParameterMetaData;
import org.eclipse.datatools.connectivity.oda.OdaException;
import org.eclipse.datatools.connectivity.oda.design.DataSetDesign;
import org.eclipse.datatools.connectivity.oda.design.DataSetParameters;
import org.eclipse.datatools.connectivity.oda.design.ParameterDefinition;
import org.eclipse.datatools.connectivity.oda.design.Properties;
import org.eclipse.datatools.connectivity.oda.design.ui.designsession.DesignSessionUtil;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Page for editing the query parameter names of a data set.
 *
 */
public class IDADataSetParametersPage extends IDADataSetMappingPage {
	protected TableViewer parametersViewer;
	protected EMFParameterContentProvider.EMFParameters parameters;

	/**
	 * Constructor
	 * @param pageName
	 */
	public IDADataSetParametersPage(String pageName) {
		super(pageName);
	}

	/**
	 * Creates actual page composite where all sub composites are
	 * created.
	 * Called by ODA ui after creating the page, this allows further
	 * customization for this page
	 *
	 * @param parent
	 *            the parent container
	 * @see #createParametersComposite(Composite)
	 *
	 */
	public void createPageCustomControl(Composite parent) {
		// If page is shown in an editor, set page message
		if (getEditorContainer() != null) {
			setMessage(Messages.dataSet_parametersPage);
		}

		setDescription(Messages.dataSet_parametersPage_desc);
		Composite composite = createParametersComposite(parent);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		setControl(composite);

		// Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(),
				"com.ibm.ccl.erf.cshelp.EMF_DataSet_Query_Parameters");
	}

	/**
	 * Creates a composite comprised from the parameter table and a group
	 * of buttons to move and delete parameters.
	 *
	 * @param parent
	 *            the parent composite
	 * @return the new composite
	 */
	protected Composite createParametersComposite(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 5;
		layout.marginHeight = 5;
		layout.horizontalSpacing = 3;
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(layout);

		parametersViewer = new TableViewer(composite, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		parametersViewer.setUseHashlookup(true);
		parametersViewer.getTable().setToolTipText(Messages.dataSet_parameters_viewer);
		parametersViewer.getTable().setLayoutData(
				new GridData(GridData.FILL_BOTH));
		parametersViewer.getTable().setHeaderVisible(true);
		parametersViewer.getTable().setLinesVisible(true);

		// add content provider to table
		parametersViewer
				.setContentProvider(new EMFParameterContentProvider(parametersViewer));

		// The viewer input is this parameters object, so changes to it go through the content
		// provider rather than being set on the table.
		parameters = new EMFParameterContentProvider.EMFParameters();
		parametersViewer.setInput(parameters);

		parametersViewer.getTable().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.DEL) {
					deleteParameters();
				}
			}
		});
		addTableViewerKeyboardSupport(parametersViewer);
		// 1. Column with the parameter name
		TableColumn parameter = new TableColumn(parametersViewer.getTable(),
				SWT.LEFT);
		parameter.setText(Messages.dataSet_parameters_name);
		parameter.setWidth(100);
				
		CellEditor[] cellEditors = new CellEditor[1];
		cellEditors[0] = new TextCellEditor(parametersViewer.getTable(), SWT.NONE);
		parametersViewer.setCellEditors(cellEditors);
		parametersViewer.setColumnProperties(new String[] {
				"Name"
		});
		parametersViewer.setCellModifier(new ICellModifier() {

			public boolean canModify(Object element, String property) {
				EMFParameter parameter = (EMFParameter) element;
				// The empty placeholder row can only be edited through the Name column.
				if (parameter.isEmpty() && ! property.equals("Name"))
					return false;
				else
					return true;
			}

			public Object getValue(Object element, String property) {
				EMFParameter parameter = (EMFParameter) element;
				return parameter.name == null ? "" : parameter.name;
			}

			public void modify(Object element, String property, Object value) {
				// The cell modifier is handed the TableItem here, not the element as in canModify
				// and getValue, so the parameter is taken from the item data.
				EMFParameter parameter = (EMFParameter) ((TableItem) element)
						.getData();
				// Typing into the empty placeholder row adds a new parameter and then resets the
				// placeholder's name to null, so an empty row always stays available for the next
				// entry. A name that is blank after trimming adds nothing.
				if (parameter.isEmpty()) {
					String name = (String) value;
					if (name.trim().length() != 0) {
						parameter.name = name;
						parameters.add(new EMFParameter(name));
						parameter.name = null;
					}
				}else if(property.equals("Name")) {
					parameter.name = (String) value;
				}

				parametersViewer.refresh(parameter, true);
				updateButtons();
			}

		});



		layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 2;
		Composite controls = new Composite(composite, SWT.NONE);
		controls.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		controls.setLayout(layout);


		Button button = new Button(controls, SWT.ARROW | SWT.UP);
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button.setToolTipText(Messages.dataSet_parameters_up);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				StructuredSelection selection = (StructuredSelection) parametersViewer
						.getSelection();
				if (!selection.isEmpty()) {
					Object obj = selection.iterator().next();
					EMFParameter parameter = (EMFParameter) obj;
					// The placeholder row is never moved, so it stays in place.
					if (!parameter.isEmpty())
						parameters.moveUp(parameter);
				}
			}
		});

		button = new Button(controls, SWT.PUSH);
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button.setImage(PlatformUI.getWorkbench().getSharedImages()
				.getImage(ISharedImages.IMG_TOOL_DELETE));
		button.setToolTipText(Messages.dataSet_parameters_delete);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deleteParameters();
			}
		});

		button = new Button(controls, SWT.ARROW | SWT.DOWN);
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button.setToolTipText(Messages.dataSet_parameters_down);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				StructuredSelection selection = (StructuredSelection) parametersViewer
						.getSelection();
				if (!selection.isEmpty()) {
					Object obj = selection.iterator().next();
					EMFParameter parameter = (EMFParameter) obj;
					if (!parameter.isEmpty())
						parameters.moveDown(parameter);
				}
			}
		});

		return composite;
	}

	/**
	 * Remove selected parameters from the Parameter list
	 *
	 */
	private void deleteParameters() {
		StructuredSelection selection = (StructuredSelection) parametersViewer
				.getSelection();

		if (!selection.isEmpty()) {
			// Remove from list
			ArrayList<EMFParameter> remove_parameters = new ArrayList<EMFParameter>(selection.size());
			for (Object selected : selection.toArray()) {
				EMFParameter parameter = (EMFParameter) selected;
				// The placeholder row is skipped, so deleting never removes the row used to add
				// parameters.
				if (parameter.isEmpty()) continue;
				remove_parameters.add(parameter);
			}

			parameters.remove(remove_parameters);

			updateButtons();

		}
	}

	/**
	 * The wizard page is being shown display the data set parameters
	 */
	protected void doRefresh(DataSetDesign design) {
		// Load the parameter objects
		Properties properties = design.getPublicProperties();
		if (properties != null) {
			// The list is cleared only when public properties exist; without them the current
			// parameters are kept.
			parameters.clear();
			String property = properties
					.getProperty("queryParameters");
			if (property != null && property.length() > 0) {
				// Only the whole string is trimmed, so the names between commas keep their spaces,
				// e.g. "a, b" gives "a" and " b".
				for (String parameter_names : property.trim().split(",")) {
					parameters.add(new EMFParameter(parameter_names));
				}
			}
		}

		updateButtons();
	}

	/**
	 * The wizard page is exiting, store the parameters in data set properties.
	 * parameter meta data is updated in data set design
	 */
	protected DataSetDesign doCollectDataSetDesign(DataSetDesign design) {

		// store the parameter names as a comma separated data set property
		if (parameters != null) {
			Properties properties = getDataSetPublicProperties(design);
			String property = "";
			// This joins the names with commas and no spaces, e.g. a and b give "a,b"; with no
			// parameters it stores an empty string.
			for (EMFParameter parameter : parameters.get()) {
				if (property.length() > 0)
					property += ",";
				property += parameter.toString();
			}
			properties.setProperty("queryParameters", property);

			updateDataSetParameters(design);
		}
		return design;
	}

	/**
	 * Updates the parameter definitions of the data set design from the
	 * current parameters.
	 *
	 * @param dataSetDesign
	 */
	protected void updateDataSetParameters(DataSetDesign dataSetDesign) {
		DataSetParameters paramDesign;
		try {
			EMFParameterMetaData paramMd = new EMFParameterMetaData(parameters.get());
			paramDesign = DesignSessionUtil.toDataSetParametersDesign(paramMd,
					DesignSessionUtil.toParameterModeDesign(IParameterMetaData.parameterModeIn));
			// The design's parameters are replaced, including with null, so edits made to them
			// elsewhere are lost.
			dataSetDesign.setParameters(paramDesign);
			if (paramDesign != null) {
				paramDesign.setDerivedMetaData(true);
				// reset default value and position of each parameter definition
				for (Object obj : paramDesign.getParameterDefinitions()) {
					ParameterDefinition paramDef = (ParameterDefinition)obj;
					paramDef.setDefaultScalarValue("");
					paramDef.getAttributes().setPosition(0);
				}
			}
		} catch (OdaException e) {
			e.printStackTrace();
			dataSetDesign.setParameters(null);
			setMessage(e.getLocalizedMessage(), IMessageProvider.ERROR);
		}
	}

	/**
	 *	Update buttons on wizard dialog, or validate the page when there is no container.
	 */
	protected void updateButtons() {
		if (getContainer() != null) {
			getContainer().updateButtons();
		}
		else
		{
			// Without a container there are no buttons to refresh, so validation runs instead just
			// to update the page message.
			isColumnsValid();
		}
	}

	protected boolean isValid() {
		return isColumnsValid();
	}

	/**
	 *
	 * @return true if the parameter names are unique, false otherwise
	 */
	protected boolean isColumnsValid() {
		if (parametersViewer != null) {
			// Duplicates are found by exact, case-sensitive name; the first repeated name is
			// reported and validation stops there.
			HashSet<String> names = new HashSet<String>(parameters.size());
			for (EMFParameter parameter : parameters.get()) {
				if (names.contains(parameter.name)) {
					setMessage(NLS.bind(Messages.error_duplicate_parameter_names, new Object[] {
						parameter.name
					}), IMessageProvider.ERROR);
					return false;
				}
				names.add(parameter.name);
			}
		}
		// This resets the message, clearing an earlier duplicate-name error once the names are
		// unique again.
		setMessage(Messages.dataSet_parametersPage_desc);
		return true;
	}

	/**
	 * The page can be left only when it is complete.
	 *
	 */
	protected boolean canLeave() {
		// Leaving depends only on the names being unique.
		return isPageComplete();
	}

	/**
	 * @return true if the page is valid
	 *
	 */
	public boolean isPageComplete() {
		return isValid(); 
	}
}
