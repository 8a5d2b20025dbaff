/*
 * Builds and drives a wizard page where the user defines a workload comparison pre-filter: either
 * two different source and target workload collections, or one collection matched with an
 * operator, plus an optional customized package and object filter. createWizardPagePart lays out
 * every widget inside a scrolled container. initializeListener then wires radio, checkbox and text
 * events so that each change shows or hides the matching section through switchConditionContainer
 * and reruns validate. validate walks a fixed chain of checks, stops at the first failure and
 * reports through inherited status methods. fillData and cleanData push a BasePreFilter or default
 * values into the widgets, and the public getters read the values back; the widget fields stay
 * null until createWizardPagePart has run.
 */
package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.PackDepFilterTable;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.BasePreFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.DiffCollectionPreFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.Filter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.SameCollectionPreFilter;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Extends FilterWizardPage, which supplies the combo fill lists, the operator index converters and
 * the status methods that validate calls.
 */
public class PreFilterDefineWizardPage extends FilterWizardPage {
	// Help id of the page.
	private static final String HELP_ID = "wapc_db2_zos_createwrkldfltr";

	/**
	 * Source and target collection names; validate requires both to be non-empty while the
	 * different-collections radio is selected.
	 */
	private Text diffCollectionSourceText, diffCollectionTargetText;

	/**
	 * Single collection name used in same-collection mode, matched with the operator chosen in
	 * sameCollectionOperator.
	 */
	private Text sameCollectionText;

	private Combo sameCollectionOperator;

	/**
	 * Its checked state decides whether customizeContainer is shown and whether validate checks
	 * the versions and bind times.
	 */
	private Button customizeCheckbox;

	/**
	 * Outer holder of the customized package and object filters, hidden and excluded from the grid
	 * as a whole by switchConditionContainer.
	 */
	private Composite customizeContainer;

	private Button diffRadio, sameRadio;

	/**
	 * container is the scrolled content that every section hangs from; the two condition
	 * containers are shown one at a time by showDiffCollectionCondition and
	 * showSameCollectionCondition.
	 */
	private Composite container, diffCollectionContainer, sameCollectionContainer;

	private Group customizePackageFilterGroup;

	private Text packageName;

	private Combo packageNameOperator;

	private Text packageOwner;

	private Combo packageOwnerOperator;

	private Text valid;

	private Combo validOperator;

	private Text operative;

	private Combo operativeOperator;

	private Text packageSourceVersion;

	private Combo packageSourceBindTimeOperator;

	/**
	 * Read-only text set only through the button built in createTimePanel; validate requires it
	 * and packageTargetBindTime to be both empty or both set.
	 */
	private Text packageSourceBindTime;

	private Text packageTargetVersion;

	private Combo packageTargetBindTimeOperator;

	private Text packageTargetBindTime;

	/**
	 * Object filter table; fillData and cleanData replace its conditions, and
	 * getObjectFilterConditionList reads them back.
	 */
	private PackDepFilterTable objectFilterGroup;

	private static final int MIN_HEIGHT = 600;

	private static final int MIN_WIDTH = 800;

	/**
	 * Minimum width in pixels of each bind time text built by createTimePanel.
	 */
	private static final int MIN_WIDTH_TIME_PANEL = 160;

	private Composite customizeComposite;

	/**
	 * Scrolls container; its minimum size is recomputed whenever a section is shown or hidden, so
	 * the scroll bars match the visible content.
	 */
	private ScrolledComposite scroll;

	/**
	 * constructor
	 * 
	 */
	public PreFilterDefineWizardPage() {
		// The class name serves as the page name handed to the wizard page base.
		super(PreFilterDefineWizardPage.class.getName());

		setTitle(Messages.FILTER_PRE_DEFINE_TITLE);
		setMessage(Messages.FILTER_PRE_DEFINE_MESSAGE);
		setImageDescriptor(ImageEntry.createImageDescriptor("new_workload_comprs_wizban.png")); //$NON-NLS-1$
	}

	/**
	 * Create wizard page part.
	 * 
	 * @param parent
	 */
	protected void createWizardPagePart(Composite parent) {
		// A ScrolledComposite shows a single content control, so all sections are built inside
		// container, which is attached with setContent below.
		scroll = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gdata = GUIUtil.createGrabBoth();
		scroll.setLayoutData(gdata);
		scroll.setLayout(new GridLayout());

		container = new Composite(scroll, SWT.NONE);
		gdata = GUIUtil.createGrabBoth();
		container.setLayoutData(gdata);
		container.setLayout(new GridLayout());

		Label typeLabel = new Label(container, SWT.NONE);
		typeLabel.setText(Messages.FILTER_PRE_DEFINE_TYPE);

		diffRadio = new Button(container, SWT.RADIO);
		diffRadio.setText(Messages.FILTER_PRE_DEFINE_DIFFERENT);

		sameRadio = new Button(container, SWT.RADIO);
		sameRadio.setText(Messages.FILTER_PRE_DEFINE_SAME);

		// Two equal-width columns: the label spans both, and the source and target editors sit
		// side by side.
		GridLayout diffConditionsLayout = new GridLayout(2, true);

		diffCollectionContainer = new Composite(container, SWT.FILL);
		diffCollectionContainer.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		diffCollectionContainer.setLayout(diffConditionsLayout);

		Label diffConditionsLabel = new Label(diffCollectionContainer, SWT.NULL);
		diffConditionsLabel.setText(Messages.FILTER_PRE_DEFINE_DIFFERENT_LABEL);
		diffConditionsLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));

		Composite diffCollectionSourceComposite = new Composite(diffCollectionContainer, SWT.NULL);
		GridLayout diffCollectionSourceLayout = new GridLayout(2, false);
		diffCollectionSourceComposite.setLayout(diffCollectionSourceLayout);

		Label diffCollectionSourceLabel = new Label(diffCollectionSourceComposite, SWT.NULL);
		diffCollectionSourceLabel.setText(Messages.FILTER_PRE_DEFINE_SOURCE_ID);

		diffCollectionSourceText = new Text(diffCollectionSourceComposite, SWT.BORDER);
		diffCollectionSourceText.setLayoutData(getDefaultTextGridData());

		Composite diffCollectionTargetComposite = new Composite(diffCollectionContainer, SWT.NULL);
		GridLayout diffCollectionTargetLayout = new GridLayout(2, false);
		diffCollectionTargetComposite.setLayout(diffCollectionTargetLayout);

		Label diffCollectionTargetLabel = new Label(diffCollectionTargetComposite, SWT.NULL);
		diffCollectionTargetLabel.setText(Messages.FILTER_PRE_DEFINE_TARGET_ID);

		diffCollectionTargetText = new Text(diffCollectionTargetComposite, SWT.BORDER);
		diffCollectionTargetText.setLayoutData(getDefaultTextGridData());

		GridLayout sameConditionsLayout = new GridLayout(1, true);

		sameCollectionContainer = new Composite(container, SWT.FILL);
		sameCollectionContainer.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		sameCollectionContainer.setLayout(sameConditionsLayout);

		Label sameConditionsLabel = new Label(sameCollectionContainer, SWT.NULL);
		sameConditionsLabel.setText(Messages.FILTER_PRE_DEFINE_SAME_LABEL_XX);

		Composite sameCollectionComposite = new Composite(sameCollectionContainer, SWT.NULL);
		// Four columns hold the label, operator combo, collection text and IN hint on one row.
		GridLayout sameCollectionLayout = new GridLayout(4, false);
		sameCollectionComposite.setLayout(sameCollectionLayout);

		Label sameCollectionLabel = new Label(sameCollectionComposite, SWT.NULL);
		sameCollectionLabel.setText(Messages.FILTER_PRE_DEFINE_SAME_ID);

		sameCollectionOperator = new Combo(sameCollectionComposite, SWT.READ_ONLY);
		fillCombo(sameCollectionOperator, COLLECTION_FILTER_TYPE);

		sameCollectionText = new Text(sameCollectionComposite, SWT.BORDER);
		sameCollectionText.setLayoutData(getTextGridData(250));

		Label hint = new Label(sameCollectionComposite, SWT.NULL);
		hint.setText(Messages.FILTER_PRE_DEFINE_SEP_VALUES_MSG);
		hint.setLayoutData(getDefaultLabelGridData());
		// The hint starts hidden; OperatorSelectionListener shows it only while the combo reads
		// IN.
		hint.setVisible(false);

		sameCollectionOperator.addSelectionListener(new OperatorSelectionListener(
				sameCollectionOperator, hint));

		customizeCheckbox = new Button(container, SWT.CHECK);
		customizeCheckbox.setText(Messages.FILTER_PRE_DEFINE_CUSTOMIZE);

		// customizeContainer gets GridData layout data because switchConditionContainer casts the
		// layout data to GridData to toggle exclude.
		customizeContainer = new Composite(container, SWT.NONE);
		customizeContainer.setLayoutData(GUIUtil.createGrabBoth());
		customizeContainer.setLayout(new GridLayout());

		customizeComposite = new Composite(customizeContainer, SWT.NONE);
		customizeComposite.setLayoutData(GUIUtil.createGrabBoth());
		customizeComposite.setLayout(new GridLayout());

		// The package filter group is built first, then the object filter table, both inside
		// customizeComposite.
		createCustomizePackageFilterPart(customizeComposite);
		Composite objectFilterComposite = new Composite(customizeComposite, SWT.NONE);
		objectFilterComposite.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, true));
		GridLayout objectFilterLayout = new GridLayout();
		objectFilterComposite.setLayout(objectFilterLayout);
		createObjectFilterGroup(customizeComposite);

		customizeComposite.layout();
		// computeSize(-1, -1) uses SWT.DEFAULT on both axes to get the preferred size; a
		// ScrolledComposite does not size its content, so the size is set here and again in
		// switchConditionContainer.
		container.setSize(container.computeSize(-1, -1));
		container.layout();

		scroll.setContent(container);
		// With expansion on both axes, the content fills the viewport when there is room, and
		// scroll bars appear once the viewport shrinks below this minimum.
		scroll.setMinSize(container.computeSize(-1, -1));
		scroll.setExpandVertical(true);
		scroll.setExpandHorizontal(true);

		// The context help id is HELP_ID prefixed with the plug-in namespace and bound to the
		// parent control.
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.wapc.ui." + HELP_ID);
	}

	/**
	 * Creates the titled package filter group, grabbing space both ways so it stretches with the
	 * page.
	 */
	private Group createPackageFilterGroup(Composite container) {
		Group group = createDefaultGroup(container, Messages.FILTER_PRE_DEFINE_PKGGROUP_XX);
		group.setLayoutData(GUIUtil.createGrabBoth());

		return group;
	}

	/**
	 * Adds two rows to a six-column grid, each row holding two label, operator combo and text
	 * triples: name with VALID, and owner with OPERATIVE. Each combo is filled from its own
	 * inherited list, and fillData and the getters convert its index with a matching converter.
	 */
	private void createPackageFilterPart(Composite packageFilterComposite) {
		Label packageFilterLabel = new Label(packageFilterComposite, SWT.NULL);
		packageFilterLabel.setText(Messages.FILTER_PRE_DEFINE_PKGNAME);

		packageNameOperator = new Combo(packageFilterComposite, SWT.READ_ONLY);
		fillCombo(packageNameOperator, PACKAGE_FILTER_TYPE);

		packageName = new Text(packageFilterComposite, SWT.BORDER);
		packageName.setLayoutData(getDefaultTextGridData());

		packageFilterLabel = new Label(packageFilterComposite, SWT.NULL);
		packageFilterLabel.setText(Messages.FILTER_PRE_DEFINE_VALID);

		validOperator = new Combo(packageFilterComposite, SWT.READ_ONLY);
		fillCombo(validOperator, VALID_FILTER_TYPE);

		valid = new Text(packageFilterComposite, SWT.BORDER);
		valid.setLayoutData(getDefaultTextGridData());

		Label ownerLabel = new Label(packageFilterComposite, SWT.NULL);
		ownerLabel.setText(Messages.FILTER_PRE_DEFINE_PKGOWNER);

		packageOwnerOperator = new Combo(packageFilterComposite, SWT.READ_ONLY);
		fillCombo(packageOwnerOperator, OWNER_FILTER_TYPE);

		packageOwner = new Text(packageFilterComposite, SWT.BORDER);
		packageOwner.setLayoutData(getDefaultTextGridData());

		ownerLabel = new Label(packageFilterComposite, SWT.NULL);
		ownerLabel.setText(Messages.FILTER_PRE_DEFINE_OPERATIVE);

		operativeOperator = new Combo(packageFilterComposite, SWT.READ_ONLY);
		fillCombo(operativeOperator, OPERATIVE_FILTER_TYPE);

		operative = new Text(packageFilterComposite, SWT.BORDER);
		operative.setLayoutData(getDefaultTextGridData());

	}

	private void createPackageFilterPart2(Composite packageFilterComposite) {

	}

	/**
	 * Builds the package filter group from two grids: the six-column name, owner, VALID and
	 * OPERATIVE rows, then a five-column grid. That grid has a source row and a target row, each
	 * holding a version label and text, a bind time label, a time operator combo and a time panel.
	 */
	private void createCustomizePackageFilterPart(Composite container) {
		customizePackageFilterGroup = createPackageFilterGroup(container);

		Composite customizePackageFilterComposite = new Composite(customizePackageFilterGroup,
				SWT.NONE);

		GridLayout customizePackageFilterLayout = new GridLayout(6, false);
		customizePackageFilterComposite.setLayout(customizePackageFilterLayout);

		createPackageFilterPart(customizePackageFilterComposite);

		Composite packageFilterComposite = new Composite(customizePackageFilterGroup, SWT.NONE);
		GridLayout packageFilterLayout = new GridLayout(5, false);
		packageFilterComposite.setLayout(packageFilterLayout);

		Label sourceVersionLabel = new Label(packageFilterComposite, SWT.NULL);
		sourceVersionLabel.setText(Messages.FILTER_PRE_DEFINE_SOURCE_VERSION);

		packageSourceVersion = new Text(packageFilterComposite, SWT.BORDER);
		packageSourceVersion.setLayoutData(getDefaultTextGridData());

		Label sourceVersionBindTimeLabel = new Label(packageFilterComposite, SWT.NULL);
		sourceVersionBindTimeLabel.setText(Messages.FILTER_PRE_DEFINE_BIND_TIME);

		packageSourceBindTimeOperator = new Combo(packageFilterComposite, SWT.READ_ONLY);
		fillCombo(packageSourceBindTimeOperator, BIND_TIME_TYPE);

		// The line composite holds the two cells the time panel needs: the read-only text and its
		// picker button.
		Composite packageSourceBindTimeComposite = GUIUtil.createLineComposite(packageFilterComposite, 2);
		packageSourceBindTime = createTimePanel(packageSourceBindTimeComposite);

		Label targetVersionLabel = new Label(packageFilterComposite, SWT.NULL);
		targetVersionLabel.setText(Messages.FILTER_PRE_DEFINE_TARGET_VERSION);

		packageTargetVersion = new Text(packageFilterComposite, SWT.BORDER);
		packageTargetVersion.setLayoutData(getDefaultTextGridData());

		Label targetVersionBindTimeLabel = new Label(packageFilterComposite, SWT.NULL);
		targetVersionBindTimeLabel.setText(Messages.FILTER_PRE_DEFINE_BIND_TIME);

		packageTargetBindTimeOperator = new Combo(packageFilterComposite, SWT.READ_ONLY);

		fillCombo(packageTargetBindTimeOperator, BIND_TIME_TYPE);

		Composite packageTargetBindTimeComposite = GUIUtil.createLineComposite(packageFilterComposite, 2);
		packageTargetBindTime = createTimePanel(packageTargetBindTimeComposite);
	}

	/**
	 * Shows or hides c and sets its GridData exclude flag so a hidden section also gives up its
	 * space in the grid. It returns whether c was showing before the call, counting it as showing
	 * only when it is visible and not excluded. Afterwards container is resized to its new
	 * preferred size and the scroll minimum is reset; otherwise the scroll area would keep the old
	 * extent. c must carry GridData layout data or the cast throws.
	 */
	private boolean switchConditionContainer(Composite c, boolean show) {
		boolean status = c.getVisible()
				&& !((GridData) (c.getLayoutData())).exclude;

		c.setVisible(show);
		((GridData) (c.getLayoutData())).exclude = !show;

		c.layout();

		container.setSize(container.computeSize(-1, -1));
		container.layout();

		scroll.setMinSize(container.computeSize(-1, -1));

		return status;
	}

	/**
	 * Shows the source and target editors and hides the single-collection editor, then lays out
	 * container again.
	 */
	private void showDiffCollectionCondition() {
		switchConditionContainer(diffCollectionContainer, true);
		switchConditionContainer(sameCollectionContainer, false);
		container.layout();
	}

	private void showSameCollectionCondition() {
		switchConditionContainer(sameCollectionContainer, true);
		switchConditionContainer(diffCollectionContainer, false);
		container.layout();
	}

	/**
	 * The table receives this page as its third argument and is kept in objectFilterGroup for
	 * later updates and reads.
	 */
	private PackDepFilterTable createObjectFilterGroup(Composite parent) {
		objectFilterGroup = new PackDepFilterTable(parent, SWT.NONE, this);
		return objectFilterGroup;
	}

	/**
	 * Builds a read-only timestamp text with a button beside it and returns the text. Typing
	 * cannot change the text; its value is set from the button handler through
	 * DateTimeUtil.setValidCommonTime, and the modify listeners added in initializeListener rerun
	 * validate when it changes.
	 */
	private Text createTimePanel(Composite composite) {
		Text text = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		text.setEditable(false);
		GridData defaultTextGridData = GUIUtil.createGrabHorizon();
		defaultTextGridData.minimumWidth = MIN_WIDTH_TIME_PANEL;
		text.setLayoutData(defaultTextGridData);
		Button button = GUIUtil.createButton(composite, OSCUIMessages.ADVANCE_PAGE_TIME_BUTTON);
		// The button carries its text as data, so the shared listener finds the target text from
		// the event source alone.
		button.setData(text);// store the text for future use.
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Button source = (Button) e.getSource();
				Text text = (Text) (source.getData());
				DateTimeUtil.setValidCommonTime(source, text);
			}
		});
		return text;
	}

	/**
	 * initialize the composite, add the listener for the widgets.
	 * 
	 */
	protected void initializeListener() {
		// Each widgetDefaultSelected forwards to widgetSelected so default selection acts like a
		// click. A radio switch first swaps the visible condition section and then validates, so
		// the checks see the new radio state.
		diffRadio.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				showDiffCollectionCondition();

				validate();
			}
		});

		sameRadio.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				showSameCollectionCondition();

				validate();
			}
		});

		customizeCheckbox.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				// The checkbox state drives both the visibility of the customized section and,
				// through getCustomizeCheckboxSelection, whether validate checks versions and bind
				// times.
				switchConditionContainer(customizeContainer, customizeCheckbox.getSelection());

				validate();
			}
		});

		// Each of these texts reruns validate on every modification, keeping the page status
		// current after each keystroke.
		diffCollectionSourceText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		diffCollectionTargetText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		sameCollectionText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		packageSourceVersion.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		packageTargetVersion.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		packageSourceBindTime.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		packageTargetBindTime.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		diffCollectionSourceText.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {

			}
		});

		diffCollectionTargetText.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {

			}
		});

		sameCollectionText.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {

			}
		});

		packageName.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				validate();
			}
		});

		packageOwner.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				validate();
			}
		});
		valid.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		operative.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		packageSourceVersion.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {

			}
		});

		packageTargetVersion.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {

			}
		});

		packageSourceBindTime.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {

			}
		});

		packageTargetBindTime.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {

			}
		});
	}

	/**
	 * initialize and validate the status of the composite.
	 *  
	 */
	protected void initializeStatus() {
		// Starts in different-collections mode, with the page marked incomplete and no error shown
		// before any input has been checked.
		selectDiffCollection();

		setPageComplete(false);
		setErrorMessage(null);
	}

	/**
	 * clean data for the composite.
	 * 
	 */
	public void cleanData() {
		// Resets every input to its starting state: different-collections mode, empty texts, the
		// first entry of each operator combo, the customized section hidden and an empty object
		// filter table.
		selectDiffCollection();
		diffCollectionSourceText.setText(""); //$NON-NLS-1$
		diffCollectionTargetText.setText(""); //$NON-NLS-1$

		sameCollectionText.setText(""); //$NON-NLS-1$
		sameCollectionOperator.select(0);

		customizeCheckbox.setSelection(false);
		switchConditionContainer(customizeContainer, false);

		packageName.setText(""); //$NON-NLS-1$
		packageNameOperator.select(0);

		packageOwner.setText(""); //$NON-NLS-1$
		packageOwnerOperator.select(0);

		valid.setText(""); //$NON-NLS-1$
		validOperator.select(0);

		operative.setText(""); //$NON-NLS-1$
		operativeOperator.select(0);

		packageSourceVersion.setText(""); //$NON-NLS-1$
		packageSourceBindTimeOperator.select(0);
		packageSourceBindTime.setText(""); //$NON-NLS-1$

		packageTargetVersion.setText(""); //$NON-NLS-1$
		packageTargetBindTimeOperator.select(0);
		packageTargetBindTime.setText(""); //$NON-NLS-1$
		// Passing an empty array clears the table instead of keeping earlier conditions.
		objectFilterGroup.update(new Condition[0]);

		container.layout();

		setErrorMessage(null);
	}

	/**
	 * fill data into filter by given pre defined filter.
	 * 
	 */
	public void fillData(BasePreFilter preFilter) {
		// The filter's subtype picks the radio, and the fields of the other mode are cleared so
		// their getters return empty text. A preFilter of neither subtype leaves the mode widgets
		// unchanged. preFilter must not be null: it would fail both instanceof tests and then
		// throw at isCustomized.
		if (preFilter instanceof DiffCollectionPreFilter) {
			selectDiffCollection();
			diffCollectionSourceText
					.setText(((DiffCollectionPreFilter) preFilter).getSourceCollection());
			diffCollectionTargetText
					.setText(((DiffCollectionPreFilter) preFilter).getTargetCollection());

			sameCollectionText.setText(""); //$NON-NLS-1$
		} else if (preFilter instanceof SameCollectionPreFilter) {
			selectSameCollection();
			sameCollectionText.setText(((SameCollectionPreFilter) preFilter).getCollection());
			// The combo index comes from the third converter, the counterpart of
			// getStringOperator3 used by getSameCollectionOperator.
			sameCollectionOperator.select(getStringOperatorIndex3(((SameCollectionPreFilter) preFilter).getCollectionOperator()));

			diffCollectionSourceText.setText(""); //$NON-NLS-1$
			diffCollectionTargetText.setText(""); //$NON-NLS-1$
		}

		if (preFilter.isCustomized()) {
			customizeCheckbox.setSelection(true);
			switchConditionContainer(customizeContainer, true);
			
			// Null values from the filter become empty text, because SWT Text.setText rejects
			// null.
			packageName.setText(preFilter.getPackageName() == null ? "" : preFilter.getPackageName()); //$NON-NLS-1$
			packageNameOperator.select(getStringOperatorIndex(preFilter.getPackageNameOperator()));

			packageOwner.setText(preFilter.getPackageOwner() == null ? "" : preFilter.getPackageOwner()); //$NON-NLS-1$
			packageOwnerOperator.select(getStringOperatorIndex(preFilter.getPackageOwnerOperator()));

			valid.setText(preFilter.getValid() == null ? "" : preFilter.getValid()); //$NON-NLS-1$
			// VALID and OPERATIVE use the second converter, as getValidOperator and
			// getOperativeOperator do.
			validOperator.select(getStringOperatorIndex2(preFilter.getValidOperator()));

			operative.setText(preFilter.getOperative() == null ? "" : preFilter.getOperative()); //$NON-NLS-1$
			operativeOperator.select(getStringOperatorIndex2(preFilter.getOperativeOperator()));

			packageSourceVersion.setText(preFilter.getSourceVersion() == null ? "" //$NON-NLS-1$
					: preFilter.getSourceVersion());
			packageSourceBindTimeOperator
					.select(getTimeOperatorIndex(preFilter.getSourceBindTimeOperator()));
			packageSourceBindTime.setText(preFilter.getSourceBindTime() == null ? "" : preFilter //$NON-NLS-1$
					.getSourceBindTime()); 

			packageTargetVersion.setText(preFilter.getTargetVersion() == null ? "" //$NON-NLS-1$
					: preFilter.getTargetVersion());
			packageTargetBindTimeOperator
					.select(getTimeOperatorIndex(preFilter.getTargetBindTimeOperator()));
			packageTargetBindTime.setText(preFilter.getTargetBindTime() == null ? "" : preFilter //$NON-NLS-1$
					.getTargetBindTime()); 

			// The list is copied into an array of its exact size for update; a null list leaves
			// the table's current conditions in place.
			if (preFilter.getObjectFilterConditionList() != null) {
				Condition[] conditions = new Condition[preFilter.getObjectFilterConditionList()
						.size()];
				conditions = preFilter.getObjectFilterConditionList().toArray(conditions);
				objectFilterGroup.update(conditions);
			}

		} else {
			// An uncustomized filter hides the section and resets the package and object filter to
			// the same defaults that cleanData uses.
			customizeCheckbox.setSelection(false);
			switchConditionContainer(customizeContainer, false);

			packageName.setText(""); //$NON-NLS-1$
			packageNameOperator.select(0);

			packageOwner.setText(""); //$NON-NLS-1$
			packageOwnerOperator.select(0);
			
			valid.setText(""); //$NON-NLS-1$
			validOperator.select(0);

			operative.setText(""); //$NON-NLS-1$
			operativeOperator.select(0);

			packageSourceVersion.setText(""); //$NON-NLS-1$
			packageSourceBindTimeOperator.select(0);
			packageSourceBindTime.setText(""); //$NON-NLS-1$

			packageTargetVersion.setText(""); //$NON-NLS-1$
			packageTargetBindTimeOperator.select(0);
			packageTargetBindTime.setText(""); //$NON-NLS-1$

			objectFilterGroup.update(new Condition[0]);
		}

		container.layout();
				
	}

	/**
	 * Toggles input for the whole page: the texts become read-only rather than disabled, while the
	 * combos, radios and checkbox are disabled.
	 */
	public void setEnabled(boolean enable) {
		container.setEnabled(enable);

		diffCollectionSourceText.setEditable(enable);
		diffCollectionTargetText.setEditable(enable);

		sameCollectionText.setEditable(enable);
		sameCollectionOperator.setEnabled(enable);

		customizeCheckbox.setEnabled(enable);

		diffRadio.setEnabled(enable);
		sameRadio.setEnabled(enable);

		// package filter
		packageName.setEditable(enable);
		packageNameOperator.setEnabled(enable);
		packageOwner.setEditable(enable);
		packageOwnerOperator.setEnabled(enable);
		
		packageSourceVersion.setEditable(enable);
		packageSourceBindTimeOperator.setEnabled(enable);
		// The bind time texts stay non-editable in both states, because they are filled only
		// through their picker buttons.
		packageSourceBindTime.setEditable(false);

		packageTargetVersion.setEditable(enable);
		packageTargetBindTimeOperator.setEnabled(enable);
		packageTargetBindTime.setEditable(false);
		
		operativeOperator.setEnabled(true);
		operative.setEnabled(true);
		validOperator.setEnabled(true);
		valid.setEnabled(true);
		
	}

	/**
	 * select diff radio button for different source and tareget workload
	 * collection.
	 * 
	 * 
	 */
	public void selectDiffCollection() {
		// Setting an SWT radio in code neither deselects its siblings nor sends a selection event,
		// so the other radio is cleared by hand and the section is shown directly.
		diffRadio.setSelection(true);
		sameRadio.setSelection(false);

		showDiffCollectionCondition();
	}

	/**
	 * select same radio button for same source and target workload collection.
	 */
	public void selectSameCollection() {
		// Mirror of selectDiffCollection for same-collection mode.
		sameRadio.setSelection(true);
		diffRadio.setSelection(false);

		showSameCollectionCondition();
	}

	/**
	 * validate the input for all the page.
	 *  
	 */
	private void validate() {
		// Clears the status first, then runs the checks in order and stops at the first one that
		// returns false; validateSuccess is called only when all of them pass. Each check leaves
		// its own message through setValidateStatus, so a later check may replace a message set by
		// an earlier one that passed.
		cleanStatus();

		if (!validateDiffCollectionID())
			return;

		if (!validateSameCollectionID())
			return;

		if (!validatePackageFilterVersion())
			return;

		if (!validatePackageFilterBindTime())
			return;

		if(!validateVALID())
			return;
		
		if(!validateOPERATIVE())
			return;
		validateSuccess();
	}
	
	/**
	 * Checks the VALID text. With the IN operator and non-empty text, the text is split by
	 * CompUtil.getInListStringAsList and each item must be exactly Y, N, A or H. Otherwise the
	 * trimmed text must be one of those letters or empty. For example, an IN list of Y and H
	 * passes, while a plain X fails. On success an empty status message is set.
	 */
	private boolean validateVALID(){
		if (validOperator.getText().equals("IN") && !"".equals(valid.getText().trim())){
			Iterator iterator = CompUtil.getInListStringAsList(valid.getText()).iterator();
			String value = null;
			while(iterator.hasNext()){
				value = (String)iterator.next();
				if(!(value.equals("Y")||value.equals("N")||value.equals("A")||value.equals("H"))){
					setValidateStatus("Please input a valid value for VALID. Possible values are Y, N, A and H.");
					return false;

				}
			}
	
			setValidateStatus("");
			return true;	
		}else{
			String value = valid.getText().trim();

			// Empty text is accepted here, so a blank VALID never blocks the page.
			if (!value.equals("Y") && !value.equals("N")&&!value.equals("A") && !value.equals("H")&&!value.equals("")) {
				setValidateStatus("Please input a valid value for VALID. Possible values are Y, N, A and H.");
				return false;
			}else{
				setValidateStatus("");

				return true;
			}				
		}		
	}
	
	/**
	 * Same shape as validateVALID, but only Y and N are accepted, either as IN list items or as a
	 * single trimmed value; empty text passes.
	 */
	private boolean validateOPERATIVE(){
		if (operativeOperator.getText().equals("IN") && !"".equals(operative.getText().trim())){
			Iterator iterator = CompUtil.getInListStringAsList(operative.getText()).iterator();
			String value = null;
			while(iterator.hasNext()){
				value = (String)iterator.next();
				if(!(value.equals("Y")||value.equals("N"))){
					setValidateStatus("Please input a valid value for OPERATIVE. Possible values are Y and N.");
					return false;

				}	
			}
			setValidateStatus("");
			return true;
	
		}else{
			String value = operative.getText().trim();

			if (!value.equals("Y") && !value.equals("N")&&!value.equals("")) {
				setValidateStatus("Please input a valid value for OPERATIVE. Possible values are Y and N.");
				return false;
			}else{
				setValidateStatus("");

				return true;
			}				
		}		
	
	}
		

	/**
	 * When different collections are chosen, both names must be non-empty, and the message names
	 * what is missing: both, only the target or only the source. For example, source A with an
	 * empty target sets the target message and returns false. In same-collection mode it sets its
	 * mode message and returns true so the chain goes on.
	 */
	private boolean validateDiffCollectionID() {
		if (getDiffRadioSelection()) {
			boolean sourceStatus = isTextContentEmpty(getDiffCollectionSource());
			boolean targetStatus = isTextContentEmpty(getDiffCollectionTarget());

			if (sourceStatus && targetStatus)
				setValidateStatus(Messages.FILTER_PRE_DEFINE_VALIDATE_STID_XX);
			else if (!sourceStatus && targetStatus)
				setValidateStatus(Messages.FILTER_PRE_DEFINE_VALIDATE_TID_XX);
			else if (sourceStatus && !targetStatus)
				setValidateStatus(Messages.FILTER_PRE_DEFINE_VALIDATE_SID_XX);
			else {
				return true;
			}

			return false;
		} else {
			setValidateStatus(Messages.FILTER_PRE_DEFINE_VALIDATE_DIFFNID_XX);

			return true;
		}
	}

	/**
	 * In same-collection mode the collection name must be non-empty. Otherwise it sets its mode
	 * message and returns true so later checks still run.
	 */
	private boolean validateSameCollectionID() {
		if (getSameRadioSelection()) {
			if (isTextContentEmpty(getSameCollection())) {
				setValidateStatus(Messages.FILTER_PRE_DEFINE_VALIDATE_ID_XX);

				return false;
			} else {
				return true;
			}
		} else {
			setValidateStatus(Messages.FILTER_PRE_DEFINE_VALIDATE_SAMENID_XX);

			return true;
		}
	}

	/**
	 * With customizing on, the source and target versions must be both empty or both filled; for
	 * example, source V1 with an empty target fails. With customizing off the check is skipped.
	 */
	private boolean validatePackageFilterVersion() {
		if (getCustomizeCheckboxSelection()) {
			boolean sourceStatus = isTextContentEmpty(getPackageSourceVersion());
			boolean targetStatus = isTextContentEmpty(getPackageTargetVersion());

			if ((sourceStatus && !targetStatus) || (!sourceStatus && targetStatus)){
				setValidateStatus(Messages.FILTER_PRE_DEFINE_VALIDATE_STVER_XX);

				return false;
			}

			return true;
		} else {
			return true;
		}
	}

	/**
	 * With customizing on, the bind times must be both empty or both set, and each one that is set
	 * must pass DateTimeUtil.checkTimestampValid. Source is checked before target, so when both
	 * are bad the source message is reported. With customizing off the check is skipped.
	 */
	private boolean validatePackageFilterBindTime() {
		if (getCustomizeCheckboxSelection()) {
			boolean sourceStatus = isTextContentEmpty(getPackageSourceBindTime());
			boolean targetStatus = isTextContentEmpty(getPackageTargetBindTime());

			if ((sourceStatus && !targetStatus) || (!sourceStatus && targetStatus))
				setValidateStatus(Messages.FILTER_PRE_DEFINE_VALIDATE_STBT_XX);
			else if (!sourceStatus && !checkBindTimeValid(getPackageSourceBindTime()))
				setValidateStatus(Messages.FILTER_PRE_DEFINE_VALIDATE_SBT_XX);
			else if (!targetStatus && !checkBindTimeValid(getPackageTargetBindTime()))
				setValidateStatus(Messages.FILTER_PRE_DEFINE_VALIDATE_TBT_XX);
			else {
				return true;
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Hands timestamp format checking to DateTimeUtil; in this class it is called only for
	 * non-empty bind times.
	 */
	private boolean checkBindTimeValid(String value) {
		return DateTimeUtil.checkTimestampValid(value);
	}

	// get value from the input control.
	public boolean getDiffRadioSelection() {
		return diffRadio.getSelection();
	}

	/**
	 * get the selection of the "Same Collection" radio button.
	 * 
	 * @return is the "Same Collection" radio button selected
	 */
	public boolean getSameRadioSelection() {
		return sameRadio.getSelection();
	}

	/**
	 * get the selection of the customize checkbox.
	 * 
	 * @return is the customize checkbox selected
	 */
	public boolean getCustomizeCheckboxSelection() {
		return customizeCheckbox.getSelection();
	}

	/**
	 * get the name in package filter.
	 * 
	 * @return package name
	 */
	public String getPackageName() {
		return packageName.getText();
	}

	/**
	 * get the name operator in package filter.
	 * 
	 * @return package name operator
	 */
	public Filter.StringOperator getPackageNameOperator() {
		// The selection index is mapped to an operator by the inherited getStringOperator;
		// fillData goes the other way with getStringOperatorIndex.
		return getStringOperator(packageNameOperator.getSelectionIndex());
	}

	public String getValid() {
		return valid.getText();
	}

	public Filter.StringOperator getValidOperator() {
		// VALID and OPERATIVE share the second converter, matching getStringOperatorIndex2 in
		// fillData.
		return getStringOperator2(validOperator.getSelectionIndex());
	}
	
	public String getOperative() {
		return operative.getText();
	}

	public Filter.StringOperator getOperativeOperator() {
		return getStringOperator2(operativeOperator.getSelectionIndex());
	}
	/**
	 * get package owner in package filter.
	 * 
	 * @return package owner
	 */
	public String getPackageOwner() {
		return packageOwner.getText();
	}

	/**
	 * get the owner operator in package filter.
	 * 
	 * @return package owner operator
	 */
	public Filter.StringOperator getPackageOwnerOperator() {
		return getStringOperator(packageOwnerOperator.getSelectionIndex());
	}
	/**
	 * get the text of the "Diff Collection Source" input.
	 * 
	 * @return source workload collection name
	 */
	public String getDiffCollectionSource() {
		return diffCollectionSourceText.getText();
	}

	/**
	 * get the text of the "Diff Collection Target" input.
	 * 
	 * @return target workload collection name
	 */
	public String getDiffCollectionTarget() {
		return diffCollectionTargetText.getText();
	}

	/**
	 * get the text of the "Same Collection" input.
	 * 
	 * @return workload collection name
	 */
	public String getSameCollection() {
		return sameCollectionText.getText();
	}

	/**
	 * get the operator of the "Same Collection" combox.
	 * 
	 * @return the operator of the input workload name.
	 */
	public Filter.StringOperator getSameCollectionOperator() {
		// The same-collection operator uses the third converter, matching getStringOperatorIndex3
		// in fillData.
		return getStringOperator3(sameCollectionOperator.getSelectionIndex());
	}

	/**
	 * get the text in source version input.
	 * 
	 * @return source version
	 */
	public String getPackageSourceVersion() {
		return packageSourceVersion.getText();
	}

	/**
	 * get the selected string of source bind time combo.
	 * 
	 * @return the source bind time operator.
	 */
	public Filter.TimeOperator getPackageSourceBindTimeOperator() {
		// Bind time operators map through getTimeOperator, which fillData pairs with
		// getTimeOperatorIndex.
		return getTimeOperator(packageSourceBindTimeOperator.getSelectionIndex());
	}

	/**
	 * get the text in source bind time input.
	 * 
	 * @return the source bind time
	 */
	public String getPackageSourceBindTime() {
		return packageSourceBindTime.getText();
	}

	/**
	 * get the text in target version input.
	 * 
	 * @return target version
	 */
	public String getPackageTargetVersion() {
		return packageTargetVersion.getText();
	}

	/**
	 * get the selected string of target bind time combo.
	 * 
	 * @return the target bind time operator.
	 */
	public Filter.TimeOperator getPackageTargetBindTimeOperator() {
		return getTimeOperator(packageTargetBindTimeOperator.getSelectionIndex());
	}

	/**
	 * get the text in target bind time input.
	 * 
	 * @return the target bind time
	 */
	public String getPackageTargetBindTime() {
		return packageTargetBindTime.getText();
	}

	/**
	 * get the condition list in the object filter.
	 * 
	 * @return a list of conditions.
	 */
	public List<Condition> getObjectFilterConditionList() {
		// Returns the current conditions of the object filter table, the same table that fillData
		// and cleanData update.
		return objectFilterGroup.getConditions();
	}

	/**
	 * Keeps a hint label in step with an operator combo: the label is visible only while the combo
	 * text equals IN, whether the user clicks or triggers default selection.
	 */
	class OperatorSelectionListener implements SelectionListener {
		Combo combo;

		Label label;

		OperatorSelectionListener(Combo combo, Label label) {
			this.combo = combo;

			this.label = label;
		}

		public void widgetSelected(SelectionEvent e) {
			if (combo.getText().equals("IN")) //$NON-NLS-1$
				label.setVisible(true);
			else
				label.setVisible(false);
		}

		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}

	}

}
