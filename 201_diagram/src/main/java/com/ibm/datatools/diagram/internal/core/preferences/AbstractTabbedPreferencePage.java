/*
 * Builds an Eclipse preference page with one tab per data diagram kind: logical and physical, plus
 * the two dimensional kinds when dimensional support is installed. A copy bar at the top copies
 * control values from one tab to another tab, or to all other tabs. Subclasses fill each tab
 * through createTabContents using the widget helpers, which tag each control with a preference
 * name through setData. collectPreferences and replacePreferences walk a tab's widget tree and
 * read or write the tagged controls as maps of name to string. Defaults are gathered into four
 * per-kind maps during construction; performDefaults pushes them back into the tabs through the
 * same replace path, and performOk hands each shown kind to setPreferences.
 */
package com.ibm.datatools.diagram.internal.core.preferences;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

public abstract class AbstractTabbedPreferencePage extends
		AbstractPreferencePage {

	/**
	 * setData key that marks a control as a preference field; its value is the preference name
	 * used as the map key when copying or restoring.
	 */
	public static final String PREFERENCE_NAME = "PREF_NAME"; //$NON-NLS-1$

	/**
	 * Optional second setData key on a Button; its value is another preference name, under which
	 * the button's enabled state is stored as "true" or "false".
	 */
	public static final String PREFERENCE_NAME_BUTTON_ENABLEMENT = "PREF_NAME_BUTTON_ENABLEMENT"; //$NON-NLS-1$

	/**
	 * Index constants double as item positions in the copy combos and as the loop range in
	 * getDiagramTypeForIndex; ALL_TYPE_INDEX maps to no diagram kind.
	 */
	private final static int LOGICAL_TYPE_INDEX = 0;

	private final static int PHYSICAL_TYPE_INDEX = 1;

	private final static int LOGICAL_DIMENSIONAL_TYPE_INDEX = 2;

	private final static int PHYSICAL_DIMENSIONAL_TYPE_INDEX = 3;

	private final static int ALL_TYPE_INDEX = 4;

	private TabItem tabItemLogical;

	private TabItem tabItemPhysical;

	private TabItem tabItemLogicalDimensional;

	private TabItem tabItemPhysicalDimensional;

	private Composite logicalComposite;

	private Composite physicalComposite;

	private Composite dimensionalLogicalComposite;

	private Composite dimensionalPhysicalComposite;

	/**
	 * The four default maps are filled by the subclass during construction and stay in place as
	 * long as the page exists; restoreDefaults reads them by kind.
	 */
	protected Map<String, String> logicalDefaultValues = new HashMap<String, String>();

	protected Map<String, String> physicalDefaultValues = new HashMap<String, String>();

	protected Map<String, String> logicalDimensionalDefaultValues = new HashMap<String, String>();

	protected Map<String, String> physicalDimensionalDefaultValues = new HashMap<String, String>();

	/**
	 * Static, so it is evaluated once when the class loads and every page instance shows the same
	 * set of tabs.
	 */
	private static boolean isDimensionInstalled = DiagramPreferencesUtil.INSTANCE.isDimensionalInstalled();

	/**
	 * Runs before subclass field initializers, so a subclass's initializeDefaults(map, type)
	 * cannot rely on its own initialized instance fields; this class's maps already exist at this
	 * point.
	 */
	protected AbstractTabbedPreferencePage() {
		initializeDefaults();
	}

	protected abstract void createTabContents(Composite parent,
			DataDiagramKind type);

	protected abstract void setPreferences(DataDiagramKind type);

	protected abstract void initializeDefaults(Map<String, String> map,
			DataDiagramKind type);

	/**
	 * Returns the help context ID for contextual help.
	 */
	protected abstract String getHelpContextID();

	@Override
	protected Control createContents(Composite parent) {
		// Help is attached here rather than in initHelp, which is left empty.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getHelpContextID());
		
		// The copy group is added to parent before the tab folder, so it appears above the tabs.
		createCopyWidget(parent);

		TabFolder tf = new TabFolder(parent, SWT.NONE);
		tf.setLayoutData(new GridData(GridData.FILL_BOTH));

		tabItemLogical = new TabItem(tf, SWT.NONE);
		tabItemLogical.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_LOGICAL_TAB_HEADER);

		logicalComposite = new Composite(tf, SWT.NONE);
		// Each tab's composite is built by the subclass before it is attached to its tab item, and
		// it is the root that the copy and restore walks start from.
		createTabContents(logicalComposite, DataDiagramKind.LOGICAL_LITERAL);
		tabItemLogical.setControl(logicalComposite);

		tabItemPhysical = new TabItem(tf, SWT.NONE);
		tabItemPhysical.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_PHYSICAL_TAB_HEADER);

		physicalComposite = new Composite(tf, SWT.NONE);
		createTabContents(physicalComposite, DataDiagramKind.PHYSICAL_LITERAL);
		tabItemPhysical.setControl(physicalComposite);

		// Without dimensional support, the two dimensional composites stay null, and every path
		// that reaches them is guarded by the same flag.
		if (isDimensionInstalled) {
			tabItemLogicalDimensional = new TabItem(tf, SWT.NONE);
			tabItemLogicalDimensional.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_DIM_LOGICAL_TAB_HEADER);

			dimensionalLogicalComposite = new Composite(tf, SWT.NONE);
			createTabContents(dimensionalLogicalComposite, 
					DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL);
			tabItemLogicalDimensional.setControl(dimensionalLogicalComposite);

			tabItemPhysicalDimensional = new TabItem(tf, SWT.NONE);
			tabItemPhysicalDimensional.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_DIM_PHYSICAL_TAB_HEADER);

			dimensionalPhysicalComposite = new Composite(tf, SWT.NONE);
			createTabContents(dimensionalPhysicalComposite, 
					DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL);
			tabItemPhysicalDimensional.setControl(dimensionalPhysicalComposite);
		}

		return null;
	}

	/**
	 * Iterates indices 0 to 4. Index 4 yields a null kind, and getDefaultValueMapForDiagramKind
	 * falls to its else branch, so the subclass is called once more with the physical-dimensional
	 * map and a null type. Dimensional maps are filled even when dimensional support is not
	 * installed.
	 */
	protected void initializeDefaults() {
		DataDiagramKind currentType = null;
		for (int index = 0; index <= ALL_TYPE_INDEX; index++) {
			currentType = getDiagramTypeForIndex(index);
			initializeDefaults(getDefaultValueMapForDiagramKind(currentType),
					currentType);
		}
	}

	@Override
	protected void performDefaults() {
		// Resets the controls of each shown tab to the values in that kind's default map; keys
		// missing from the map leave their control unchanged.
		super.performDefaults();
		restoreDefaults(DataDiagramKind.LOGICAL_LITERAL);
		restoreDefaults(DataDiagramKind.PHYSICAL_LITERAL);
		if (isDimensionInstalled) {
			restoreDefaults(DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL);
			restoreDefaults(DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL);
		}
	}

	protected void restoreDefaults(DataDiagramKind type) {
		replacePreferences(
				getDefaultValueMapForDiagramKind(type),
				type);
	}

	@Override
	public boolean performOk() {
		// Returns true whatever the superclass returns, after each shown kind has been saved by
		// the subclass.
		super.performOk();
		setPreferences(DataDiagramKind.LOGICAL_LITERAL);
		setPreferences(DataDiagramKind.PHYSICAL_LITERAL);
		if (isDimensionInstalled) {
			setPreferences(DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL);
			setPreferences(DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL);	
		}
		return true;
	}

	protected void addFields(Composite parent) {
	}

	protected void initHelp() {
	}

	/**
	 * Both combos are filled at fixed positions, so a combo's selection index equals the matching
	 * type index constant. The destination combo alone gets the extra "all" item, and only when
	 * dimensional support is installed.
	 */
	private void createCopyWidget(Composite composite) {
		Group copyPreferences = new Group(composite, SWT.FLAT);
		copyPreferences.setLayout(new GridLayout(5, false));
		copyPreferences.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		copyPreferences.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_COPY_PREFERENCES);

		Label fromlabel = new Label(copyPreferences, SWT.HORIZONTAL);
		fromlabel.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_FROM);

		final Combo sourceCombo = new Combo(copyPreferences, SWT.DROP_DOWN | SWT.READ_ONLY);
		sourceCombo.add(ResourceLoader.DATATOOLS_DIAGRAM_CORE_LOGICAL_LIST, LOGICAL_TYPE_INDEX);
		sourceCombo.add(ResourceLoader.DATATOOLS_DIAGRAM_CORE_PHYSICAL_LIST, PHYSICAL_TYPE_INDEX);
		if (isDimensionInstalled) {
			sourceCombo.add(ResourceLoader.DATATOOLS_DIAGRAM_CORE_DIM_LOGICAL_LIST, LOGICAL_DIMENSIONAL_TYPE_INDEX);
			sourceCombo.add(ResourceLoader.DATATOOLS_DIAGRAM_CORE_DIM_PHYSICAL_LIST, PHYSICAL_DIMENSIONAL_TYPE_INDEX);
		}
		
		sourceCombo.select(LOGICAL_TYPE_INDEX);

		Label tolabel = new Label(copyPreferences, SWT.HORIZONTAL);
		tolabel.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_TO);

		final Combo destCombo = new Combo(copyPreferences, SWT.DROP_DOWN | SWT.READ_ONLY);
		destCombo.add(ResourceLoader.DATATOOLS_DIAGRAM_CORE_LOGICAL_LIST, LOGICAL_TYPE_INDEX);
		destCombo.add(ResourceLoader.DATATOOLS_DIAGRAM_CORE_PHYSICAL_LIST, PHYSICAL_TYPE_INDEX);
		if (isDimensionInstalled) {
			destCombo.add(ResourceLoader.DATATOOLS_DIAGRAM_CORE_DIM_LOGICAL_LIST, LOGICAL_DIMENSIONAL_TYPE_INDEX);
			destCombo.add(ResourceLoader.DATATOOLS_DIAGRAM_CORE_DIM_PHYSICAL_LIST, PHYSICAL_DIMENSIONAL_TYPE_INDEX);
			destCombo.add(ResourceLoader.DATATOOLS_DIAGRAM_CORE_ALL, ALL_TYPE_INDEX);
			// Default destination differs from the default logical source, so the Copy button
			// starts out enabled.
			destCombo.select(ALL_TYPE_INDEX);
		} else {
			destCombo.select(PHYSICAL_TYPE_INDEX);
		}	

		Button button = new Button(copyPreferences, SWT.PUSH);
		button.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_COPY);
		button.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(final SelectionEvent e) {
				int destination = destCombo.getSelectionIndex();
				int source = sourceCombo.getSelectionIndex();
				// Copying a tab onto itself is skipped; the button is also disabled in that state
				// by ComboSelectionListener.
				if (destination == source) {
					return;
				} else if (ALL_TYPE_INDEX == destination) {
					// The source kind is passed as the one to exclude, so the source tab's values
					// go to every other tab; for example, source physical updates logical and both
					// dimensional tabs.
					replaceAllPreferences(
							collectPreferences(getDiagramTypeForIndex(source)),
							getDiagramTypeForIndex(source));
				} else {
					replacePreferences(
							collectPreferences(getDiagramTypeForIndex(source)),
							getDiagramTypeForIndex(destination));
				}
			}

		});
		sourceCombo.addSelectionListener(new ComboSelectionListener(button,
				sourceCombo, destCombo));
		destCombo.addSelectionListener(new ComboSelectionListener(button,
				sourceCombo, destCombo));
	}

	/**
	 * Keeps the Copy button enabled only while the two combos point to different entries, and is
	 * registered on both combos so that either change is checked.
	 */
	private final class ComboSelectionListener extends SelectionAdapter {
		private final Button button;

		private final Combo sourceCombo;

		private final Combo destCombo;

		private ComboSelectionListener(Button button, Combo sourceCombo,
				Combo destCombo) {
			this.button = button;
			this.sourceCombo = sourceCombo;
			this.destCombo = destCombo;
		}

		public void widgetSelected(final SelectionEvent e) {
			int destination = destCombo.getSelectionIndex();
			int source = sourceCombo.getSelectionIndex();
			if (destination == source) {
				button.setEnabled(false);
			} else {
				button.setEnabled(true);
			}
		}
	}

	/**
	 * Index 4 maps to null and is skipped, as is the source kind; this path is only reached when
	 * "all" is in the combo, so the dimensional composites exist.
	 */
	private void replaceAllPreferences(Map<String, String> preferences,
			DataDiagramKind diagramKind) {
		DataDiagramKind currentType = null;
		for (int index = 0; index <= ALL_TYPE_INDEX; index++) {
			currentType = getDiagramTypeForIndex(index);
			if (currentType != null && currentType != diagramKind) {
				replacePreferences(preferences, currentType);
			}

		}
	}

	/**
	 * Unknown or null kinds fall through to the physical-dimensional composite, which is null when
	 * dimensional support is not installed.
	 */
	protected Composite getCompositeForPreferenceType(DataDiagramKind type) {
		if (DataDiagramKind.LOGICAL_LITERAL == type) {
			return logicalComposite;
		} else if (DataDiagramKind.PHYSICAL_LITERAL == type) {
			return physicalComposite;
		} else if (DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL == type) {
			return dimensionalLogicalComposite;
		} else {
			return dimensionalPhysicalComposite;
		}
	}

	/**
	 * As with the composites, null or any unmatched kind returns the physical-dimensional map.
	 */
	protected Map<String, String> getDefaultValueMapForDiagramKind(
			DataDiagramKind type) {
		if (DataDiagramKind.LOGICAL_LITERAL == type) {
			return logicalDefaultValues;
		} else if (DataDiagramKind.PHYSICAL_LITERAL == type) {
			return physicalDefaultValues;
		} else if (DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL == type) {
			return logicalDimensionalDefaultValues;
		} else {
			return physicalDimensionalDefaultValues;
		}
	}

	/**
	 * Returns null for any index outside 0 to 3, including ALL_TYPE_INDEX; callers either skip
	 * null or pass it on.
	 */
	private DataDiagramKind getDiagramTypeForIndex(int index) {
		switch (index) {
		case LOGICAL_TYPE_INDEX:
			return DataDiagramKind.LOGICAL_LITERAL;
		case PHYSICAL_TYPE_INDEX:
			return DataDiagramKind.PHYSICAL_LITERAL;
		case LOGICAL_DIMENSIONAL_TYPE_INDEX:
			return DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL;
		case PHYSICAL_DIMENSIONAL_TYPE_INDEX:
			return DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL;
		}
		return null;
	}

	protected Group createGroup(Composite parent, String label, int numColumns) {
		Group group = new Group(parent, SWT.FLAT);
		group.setText(label);
		group.setLayout(new GridLayout(numColumns, false));
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		return group;
	}

	/**
	 * Options are added at positions 0, 1, 2 and so on, and the stored preference value is the
	 * selected position, not the option text; for example, selecting the third option stores "2".
	 */
	protected Combo createCombo(Composite parent, String[] options,
			int defaultIndex, String label, String preference) {
		Label comboLabel = new Label(parent, SWT.HORIZONTAL);
		comboLabel.setText(label);

		Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		int index = 0;
		for (String option : options) {
			combo.add(option, index++);
		}
		combo.select(defaultIndex);

		combo.setData(PREFERENCE_NAME, preference);

		return combo;
	}

	/**
	 * Selection is an integer with no decimal digits; the range is 0 up to Integer.MAX_VALUE.
	 */
	protected void createIntegerSpinner(Composite parent, String label,
			int selection, int increment, String preference) {
		Label spinnerLabel = new Label(parent, SWT.HORIZONTAL);
		spinnerLabel.setText(label);

		Spinner spinner = new Spinner(parent, SWT.BORDER);

		spinner.setDigits(0);
		spinner.setMinimum(0);
		spinner.setMaximum(Integer.MAX_VALUE);
		spinner.setIncrement(increment);
		spinner.setSelection(selection);

		spinner.setData(PREFERENCE_NAME, preference);
	}

	/**
	 * Selection and increment are raw integers scaled by digits: with digits 2, selection 150
	 * shows as 1.50, and 150 is what gets collected.
	 */
	protected void createFloatSpinner(Composite parent, String label,
			int digits, int selection, int increment, String preference,
			boolean isPixels) {
		Label spinnerLabel = new Label(parent, SWT.HORIZONTAL);
		if (isPixels) {
			spinnerLabel.setText(label + ResourceLoader.DATATOOLS_DIAGRAM_CORE_IN_PIXELS);
		} else {
			spinnerLabel.setText(label);
		}

		Spinner spinner = new Spinner(parent, SWT.BORDER);

		spinner.setDigits(digits);
		spinner.setMinimum(0);
		spinner.setMaximum(10000000);
		spinner.setIncrement(increment);
		spinner.setSelection(selection);

		spinner.setData(PREFERENCE_NAME, preference);
	}

	/**
	 * Text fields are tagged but are neither collected nor replaced by the copy and restore walks,
	 * which handle only buttons, combos and spinners.
	 */
	protected void createTextField(Composite parent, String label,
			String defaultText, String preference) {
		Label textLabel = new Label(parent, SWT.HORIZONTAL);
		textLabel.setText(label);

		Text text = new Text(parent, SWT.NONE);
		text.setText(defaultText);
		text.setData(PREFERENCE_NAME, preference);
	}

	protected void createCheckbox(Composite parent, String label,
			boolean checked, String preference) {
		// The check box carries its own text and spans two grid columns, so it takes the place of
		// a label and field pair.
		final Button checkboxLabel = new Button(parent, SWT.CHECK);
		checkboxLabel.setData(PREFERENCE_NAME, preference);
		checkboxLabel.setText(label);
		checkboxLabel.setSelection(checked);

		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = 2;
		checkboxLabel.setLayoutData(gridData);
	}

	@SuppressWarnings("deprecation")
	protected ExpandableComposite createExpandableComposite(Composite parent, String label, int nColumns) {
		ExpandableComposite excomposite = new ExpandableComposite(parent, SWT.NONE,
				ExpandableComposite.TWISTIE | ExpandableComposite.CLIENT_INDENT);
		excomposite.setText(label);
		excomposite.setExpanded(true);
		excomposite.setFont(JFaceResources.getFontRegistry().getBold(
		    JFaceResources.DIALOG_FONT));
		excomposite.setLayoutData(new GridData(GridData.FILL,
		    GridData.CENTER, true, false, nColumns, 1));
		// Packs the parent on expand or collapse so that the surrounding layout resizes to the new
		// height.
		excomposite.addExpansionListener(new ExpansionAdapter() {
		  public void expansionStateChanged(ExpansionEvent e) {
			  parent.pack();
		  }
		});
		return excomposite;
	}

	/**
	 * Builds a fresh map from the tab's current control values; the result holds "true"/"false"
	 * for buttons, an index for combos and a raw integer for spinners.
	 */
	protected Map<String, String> collectPreferences(DataDiagramKind source) {
		Map<String, String> preferences = new HashMap<String, String>();
		collectPreferences(getCompositeForPreferenceType(source), preferences);
		return preferences;
	}

	private void collectPreferences(Composite composite,
			Map<String, String> preferences) {
		// Group and ExpandableComposite are tested before the general Composite case, because both
		// are composites whose fields would otherwise take a different path; an expandable
		// composite is entered through its client.
		Control[] fields = composite.getChildren();
		for (Control field : fields) {
			if (field instanceof Group) {
				collectPreferences((Composite) field, preferences);
			} else if (field instanceof ExpandableComposite) {
				collectPreferences((Composite) ((ExpandableComposite)field).getClient(), preferences);
			} else if (field instanceof Composite) {
				// Combos and spinners are composites but are read as single fields
				if (!(field instanceof Combo) && !(field instanceof Spinner)) {
					collectPreferences((Composite) field, preferences);
				}
			}
			// Every visited control, containers included, is checked for a tag, but only buttons,
			// combos and spinners produce entries.
			String preferenceName = (String) field.getData(PREFERENCE_NAME);
			if (preferenceName != null) {
				if (field instanceof Button) {
					Button button = (Button) field;
					preferences.put(preferenceName, String.valueOf(button
							.getSelection()));
					// Optional enablement state stored under a second key
					String enablement = (String) field.getData(PREFERENCE_NAME_BUTTON_ENABLEMENT);
					if (enablement != null) {
						preferences.put(enablement, String.valueOf(button.getEnabled()));
					}
				} else if (field instanceof Combo) {
					Combo combo = (Combo) field;
					preferences.put(preferenceName, String.valueOf(combo
							.getSelectionIndex()));
				} else if (field instanceof Spinner) {
					Spinner spinner = (Spinner) field;
					preferences.put(preferenceName, String.valueOf(spinner
							.getSelection()));
				}
			}
		}
	}

	protected void replacePreferences(Map<String, String> preferences,
			DataDiagramKind destination) {
		replacePreferences(getCompositeForPreferenceType(destination),
				preferences);
	}

	private void replacePreferences(Composite composite,
			Map<String, String> preferences) {
		// Mirrors the collect walk over the same widget tree, so both must keep the same recursion
		// rules for a copied value to reach the matching control.
		Control[] fields = composite.getChildren();
		for (Control field : fields) {
			if (field instanceof Group) {
				replacePreferences((Composite) field, preferences);
			} else if (field instanceof ExpandableComposite) {
				replacePreferences((Composite) ((ExpandableComposite)field).getClient(), preferences);
			} else if (field instanceof Composite) {
				// Combos and spinners are composites but are set as single fields
				if (!(field instanceof Combo) && !(field instanceof Spinner)) {
					replacePreferences((Composite) field, preferences);
				}
			}
			String preferenceName = (String) field.getData(PREFERENCE_NAME);
			if (preferenceName != null) {
				// A button's selection changes only if its key is present in the map.
				if (field instanceof Button) {
					Button button = (Button) field;
					if (preferences.containsKey(preferenceName)) {
						button.setSelection(Boolean.parseBoolean(preferences
								.get(preferenceName)));
					}
					// Optional enablement state stored under a second key
					String enablement = (String) field.getData(PREFERENCE_NAME_BUTTON_ENABLEMENT);
					// Unlike the selection, enablement is always written: a missing key gives
					// Boolean.parseBoolean(null), which is false, so the button is disabled.
					if (enablement != null) {
						button.setEnabled(Boolean.parseBoolean(preferences
								.get(enablement)));
					}
				} else if (field instanceof Combo) {
					Combo combo = (Combo) field;
					if (preferences.containsKey(preferenceName)) {
						// Expects a stored index such as "2"; a value that is not an integer makes
						// parseInt throw NumberFormatException.
						combo.select(Integer.parseInt(preferences
								.get(preferenceName)));
					}
				} else if (field instanceof Spinner) {
					Spinner spinner = (Spinner) field;
					if (preferences.containsKey(preferenceName)) {
						// Parses as a float and then truncates, so both "25" and "25.0" set a raw
						// selection of 25.
						spinner
								.setSelection((int) Float.parseFloat(preferences
										.get(preferenceName)));
					}
				}
			}
		}
	}
}
