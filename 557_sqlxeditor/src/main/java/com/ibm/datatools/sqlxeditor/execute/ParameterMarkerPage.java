package com.ibm.datatools.sqlxeditor.execute;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.TableNavigator;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * The parameter marker wizard page
 * 
 * 
 *  
 */
public class ParameterMarkerPage extends WizardPage {
	/** new variables from the SQL stmts. */
	private Vector<SQLXVariable> newParmMarkers;

	/** Pre-existing variable values. */
	private Vector<SQLXVariable> existingVars;

	/** Parameter markers table. */
	private ParameterTableViewer paramMarkerTable;

	/** Table composite. */
	private Composite tablePanel;

	/** Database definition. */
	private DatabaseDefinition dbDef;

	/**
	 * ParameterMarkerPage class constructor.
	 * 
	 * @param newParmList
	 *            Vector
	 * @param variables
	 *            Vector
	 * @param dbDef
	 *            server capabilities
	 */
	public ParameterMarkerPage(Vector<SQLXVariable> newParmList,
			Vector<SQLXVariable> variables, DatabaseDefinition dbDef) {
		super(SQLXEditorResources
				.getString("ParameterMarkerPage.substitute_variables")); //$NON-NLS-1$
		// The page keeps these vectors, not copies, so values set by fillParameterMarkers and the
		// table editor land in the caller's objects.
		this.newParmMarkers = newParmList;
		this.existingVars = variables;
		this.dbDef = dbDef;
		setTitle(SQLXEditorResources
				.getString("ParameterMarkerPage.host_variable_values")); //$NON-NLS-1$
		setDescription(SQLXEditorResources
				.getString("ParameterMarkerPage.specify_variables_to_use")); //$NON-NLS-1$
		// The page starts incomplete; updateFinishButton is what enables Finish once every
		// non-mode-4 marker has a value.
		setPageComplete(false);
	}

	/**
	 * Creates the top level control for this dialog page under the given
	 * parent, then invokes <code>setControl</code>.
	 * 
	 * @param parent
	 *            the parent composite
	 */
	public void createControl(Composite parent) {
		Composite mainPanel = new Composite(parent, SWT.NONE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(mainPanel,
				"com.ibm.datatools.sqlxeditor.parameterWizardPage");
		GridLayout mainPanelLayout = new GridLayout();
		mainPanel.setLayout(mainPanelLayout);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		mainPanel.setLayoutData(gd);

		// fill in the GUI panel
		tablePanel = new Composite(mainPanel, SWT.NONE);
		GridLayout tablePanelLayout = new GridLayout();
		tablePanel.setLayout(tablePanelLayout);
		// The main panel, the table panel and the table each get their own GridData that fills
		// and grabs both ways.
		tablePanel.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Defaults must be filled before the viewer is built and given its input, or the table
		// would show empty values.
		fillParameterMarkers();
		paramMarkerTable = new ParameterTableViewer(this, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER
				| SWT.FULL_SELECTION, tablePanel,
				newParmMarkers, dbDef);
		paramMarkerTable.getTable().setLinesVisible(true);
		paramMarkerTable.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		paramMarkerTable.setInput(newParmMarkers);

		// Hide the first TableNavigator child of the table.
		//
		Control[] children = paramMarkerTable.getTable().getChildren();
		// Only the first live TableNavigator child is hidden; the loop stops after it, and
		// disposed ones are skipped.
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof TableNavigator) {
				if (!children[i].isDisposed()) {
					children[i].setVisible(false);
					break;
				}
			}
		}
		setControl(mainPanel);
	}

	private void fillParameterMarkers() {
		String defaultValue = "";
		String defaultType = null;

		// Place the suggested initial parameters for in and inout markers.
		for (int i = 0; i < newParmMarkers.size(); i++) {
			defaultType = null;
			if (existingVars.size() == 0) {
				defaultValue = "";
			} else {
				SQLXVariable sqlxVariable = newParmMarkers.get(i);
				// Markers not of type 1 are matched to existing variables by name anywhere in the
				// list.
				if (sqlxVariable.getType() != 1) {
					for (int j = 0; j < existingVars.size(); j++) {
						// Reset on each pass so a name that matches nothing ends as an empty
						// value.
						defaultValue = "";
						SQLXVariable oldVar = existingVars.get(j);
						String oldVarName = oldVar.getName();
						if (sqlxVariable.getName().equals(oldVarName)) {
							defaultValue = oldVar.getValueIN();
							// defaultType is reset for each marker, so only a matched marker
							// receives that type.
							defaultType = oldVar.getDataTypeName();
							break;
						}
					}
				} else {
					// Type 1 markers are matched by position only: the existing variable at the
					// same index must share both name and mode.
					if (existingVars.size() > i) {
						SQLXVariable sqlxVar = existingVars.get(i);
						if ((sqlxVar.getName().equals(sqlxVariable.getName()))
								&& (sqlxVar.getMode() == sqlxVariable.getMode())) {
							defaultValue = sqlxVar.getValueIN();
						} else {
							defaultValue = "";
						}

					} else {
						defaultValue = "";
					}
				}
			}
			newParmMarkers.get(i).setValueIN(defaultValue);
			if (defaultType != null) {
				newParmMarkers.get(i).setDataTypeName(defaultType);
			}
		}
	}

	/**
	 * Determine whether or not the finish button should be available. When all
	 * the parameters have values, we can set the finish button to be available.
	 * Also, when there are no input parameters.
	 */
	public boolean updateFinishButton() {
		boolean ready = true;
		for (int i = 0; i < newParmMarkers.size(); i++) {
			// A null or empty value blocks Finish unless the marker has mode 4, so a list with
			// only mode-4 markers or no markers at all is ready.
			if ((newParmMarkers.get(i).getValueIN() == null || newParmMarkers
					.get(i).getValueIN().equals(""))
					&& (newParmMarkers.get(i).getMode() != 4)) {
				ready = false;
			}
		}
		setPageComplete(ready);
		return ready;
	}

	/** Sets or clears the receiver's visible state. */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Showing or hiding the page pushes the marker vector to the wizard, so the wizard holds
		// it even if Finish does no extra work.
		performOk();
	}

	/** Passes the parameter markers to the wizard. */
	public boolean performOk() {
		// Only a ParameterWizard can receive the markers; under any other wizard this does nothing
		// but return true.
		if (getWizard() instanceof ParameterWizard) {
			((ParameterWizard) getWizard()).setValueMarkers(newParmMarkers);
		}
		return true;
	}
}
