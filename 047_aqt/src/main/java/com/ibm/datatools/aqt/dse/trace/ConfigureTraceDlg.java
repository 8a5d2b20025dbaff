/*
 * A title-area dialog for configuring tracing for two targets, the accelerator and stored
 * procedures. Each target has a level combo and a column of per-component checkboxes in one shared
 * table, and there are controls for a trace size limit and forced flushing. The caller passes
 * current and default CTraceConfig models through the setters before opening, because
 * createContents reads them. Every widget change goes through one StateController, which reruns
 * checkState. checkState enables the component controls for each target according to its level and
 * enables OK only when the inputs are consistent. Images loaded for the toolbars are collected in
 * a list and disposed in close.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.martmodel.CTraceComponentName;
import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.martmodel.CTraceLevel;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Resource;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Fields are filled in stages: the widgets in createDialogArea, the current models through the
 * setters, and the result models in okPressed.
 */
public class ConfigureTraceDlg extends TitleAreaDialog {

	
	
	/* Models */
	
	private CTraceConfig mAccelModel;
	/**
	 * The default models are read only when Restore Defaults is pressed, so they must be set
	 * before that button can be used.
	 */
	private CTraceConfig mDefaultAccelModel;
	
	private CTraceConfig mSpModel;
	private CTraceConfig mDefaultSpModel;
	
	
	
	/* GUI widgets */
	
	private final Map<CTraceComponentName, Button> mAccelCheckboxes = new HashMap<CTraceComponentName, Button>();
	/**
	 * Both maps are filled in createCompsTable, with one checkbox per component name except ALL,
	 * keyed by the same enum value in each map.
	 */
	private final Map<CTraceComponentName, Button> mSpCheckboxes = new HashMap<CTraceComponentName, Button>();
	
	/**
	 * When a combo's selection is OFF, checkTraceCompsState disables that target's checkboxes and
	 * its select/unselect tool items.
	 */
	private ComboViewer mAccelLevelCombo;
	private ComboViewer mSpLevelCombo;

	private ToolItem mSelectAllAccelCompsItem;
	private ToolItem mUnselectAllAccelCompsItem;
	
	private ToolItem mSelectAllSpCompsItem;
	private ToolItem mUnselectAllSpCompsItem;
	
	private Table mCompsTable;
	
	private Button mTraceSizeCheckbox;
	/**
	 * MyVerifyListener limits this field to digits, and ButtonListener enables it only while the
	 * size checkbox is selected.
	 */
	private Text mTraceSizeField;
	private Button mForceFlushCheckbox;
	
	private Button mRestoreDefaultButton;
	
	
	
	/* Listeners */
	
	private final ButtonListener mButtonListener = new ButtonListener();
	/**
	 * This single instance is registered on combos, checkboxes, tool items and the size field, so
	 * any change revalidates the whole dialog.
	 */
	private final StateController mStateController = new StateController();
	
	

	/* SWT resources */
	
	private List<Resource> mResList;
	
	
	
	/* CONSTRUCTORS */
	
	public ConfigureTraceDlg(Shell parentShell)
	{
		super(parentShell);
		// The return code starts as cancel, so closing the dialog any way other than OK reports
		// cancel to the caller.
		setReturnCode(IDialogConstants.CANCEL_ID);
	}
	
	
	
	/* OVERRIDE */
	
	@Override
	protected Control createContents(Composite parent) {
		// The super call builds both the dialog area and the button bar, and it must run first:
		// checkOkState calls getButton(OK_ID), which would return null before the button bar
		// exists.
		Control contents = super.createContents(parent);
		setTitle(DSEMessages.CONFIGURE_TRACE);
		try {
			// If the title image lookup throws, the dialog still opens, just without the image.
			setTitleImage(ImageProvider.getImage("wizard/ConfigTrace")); //$NON-NLS-1$
		} catch (RuntimeException e) { /* continue without title image */ }

		updateGuiFromModel(mAccelModel, mSpModel);
		
		// This initial check makes the enabled state and error message match the initial widget
		// values before the user changes anything.
		checkState();
		
		return contents;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite root = (Composite)super.createDialogArea(parent);

		Composite comp = new Composite(root, SWT.NONE);
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		comp.setLayout(new GridLayout());
		GridLayout compGL = (GridLayout)comp.getLayout();
		// The grid has two columns: labels or checkboxes on the left and their controls on the
		// right, while full-width rows span both columns.
		compGL.numColumns = 2;
		compGL.marginWidth = compGL.marginHeight = 10;
		
		{
			Label label = new Label(comp, SWT.NONE);
			label.setText(DSEMessages.TRACE_LEVEL_FOR_COLON);
			GridData labelGD = new GridData();
			labelGD.horizontalSpan = 2;
			label.setLayoutData(labelGD);
		}
		{
			Label label = new Label(comp, SWT.NONE);
			label.setText(DSEMessages.ACCELERATOR_COLON);
			GridData labelGD = new GridData();
			labelGD.horizontalIndent = 20;
			label.setLayoutData(labelGD);
		}
		{
			mAccelLevelCombo = this.createLevelCombo(comp);
			mAccelLevelCombo.getCombo().setLayoutData(new GridData());
			mAccelLevelCombo.addSelectionChangedListener(mStateController);
		}
		{
			Label label = new Label(comp, SWT.NONE);
			label.setText(DSEMessages.STORED_PROCEDURES_COLON);
			GridData labelGD = new GridData();
			labelGD.horizontalIndent = 20;
			label.setLayoutData(labelGD);
		}
		{
			mSpLevelCombo = this.createLevelCombo(comp);
			mSpLevelCombo.getCombo().setLayoutData(new GridData());
			mSpLevelCombo.addSelectionChangedListener(mStateController);
		}
		
		{
			Label label = new Label(comp, SWT.NONE);
			label.setText(DSEMessages.TRACE_COMPONENTS);
			GridData labelGD = new GridData();
			labelGD.verticalIndent = 10;
			labelGD.horizontalSpan = 2;
			label.setLayoutData(labelGD);
		}
		
		{
			Composite toolBarComp = new Composite(comp, SWT.NONE);
			GridData toolBarCompGD = new GridData();
			toolBarCompGD.horizontalSpan = 2;
			toolBarComp.setLayoutData(toolBarCompGD);
			// The toolbar composite is created first so its row sits above the table in grid
			// order. The table itself is built before the toolbars, because createToolbars aligns
			// itself with the table's packed column widths.
			mCompsTable = this.createCompsTable(comp);
			this.createToolbars(toolBarComp, mCompsTable);
			
			GridData compsTableGD = new GridData();
			compsTableGD.horizontalSpan = 2;
			// A negative indent cancels the grid spacing between the toolbar row and the table and
			// leaves 1 pixel. With a spacing of 5, for example, the indent is -5 + 1 = -4.
			compsTableGD.verticalIndent = -((GridLayout)comp.getLayout()).verticalSpacing + 1;
			// The table starts at two thirds of its natural height, so 300 pixels gives a hint of
			// 200. Grabbing the excess vertical space lets it grow when the dialog is resized.
			compsTableGD.heightHint = mCompsTable.computeSize(-1, -1).y * 2 / 3;
			compsTableGD.grabExcessVerticalSpace = true;
			compsTableGD.verticalAlignment = SWT.FILL;
			mCompsTable.setLayoutData(compsTableGD);
		}
		
		{
			mTraceSizeCheckbox = new Button(comp, SWT.CHECK);
			mTraceSizeCheckbox.setText(DSEMessages.LIMIT_TRACE_SIZE_TO_MB);
			mTraceSizeCheckbox.addListener(SWT.Selection, mButtonListener);
			// Two listeners run on the same click: ButtonListener toggles the size field, and
			// StateController revalidates, so an empty size field blocks OK once the box is
			// checked.
			mTraceSizeCheckbox.addListener(SWT.Selection, mStateController);
			GridData traceSizeCheckboxGD = new GridData();
			traceSizeCheckboxGD.verticalIndent = 10;
			mTraceSizeCheckbox.setLayoutData(traceSizeCheckboxGD);
		}

		{
			mTraceSizeField = new Text(comp, SWT.SINGLE | SWT.BORDER);
			// The field starts disabled to match the initially unchecked size checkbox.
			mTraceSizeField.setEnabled(false);
			mTraceSizeField.addVerifyListener(new MyVerifyListener());
			mTraceSizeField.addListener(SWT.Modify, mStateController);
			GridData traceSizeFieldGD = new GridData();
			traceSizeFieldGD.verticalIndent = 10;
			traceSizeFieldGD.widthHint = 80;
			mTraceSizeField.setLayoutData(traceSizeFieldGD);
		}
		
		{
			mForceFlushCheckbox = new Button(comp, SWT.CHECK);
			mForceFlushCheckbox.setText(DSEMessages.IMMEDIATELY_SAVE_TRACE);
			GridData forceFlushCheckboxGD = new GridData();
			forceFlushCheckboxGD.verticalIndent = 10;
			forceFlushCheckboxGD.horizontalSpan = 2;
			mForceFlushCheckbox.setLayoutData(forceFlushCheckboxGD);
		}
		
		{ //dummy
			// An empty label fills the first grid column, which pushes Restore Defaults into the
			// second column at the bottom right.
			Label label = new Label(comp, SWT.NONE);
			label.setLayoutData(new GridData());
		}
		{
			mRestoreDefaultButton = new Button(comp, SWT.PUSH);
			mRestoreDefaultButton.setText(DSEMessages.RESTORE_DEFAULTS);
			mRestoreDefaultButton.addListener(SWT.Selection, mButtonListener);
			GridData gd = new GridData(SWT.END, SWT.END, true, true);
			gd.verticalIndent = 20;
			// The minimum size comes from the button's natural size, so the layout cannot shrink
			// it below its text.
			final Point point = mRestoreDefaultButton.computeSize(-1, -1);
			gd.minimumHeight = point.y;
			gd.minimumWidth = point.x;
			mRestoreDefaultButton.setLayoutData(gd);
		}

		return root;
	}

	/**
	 * Every trace level is offered, labelled with its localized string, and OFF is preselected, so
	 * a combo is never left without a selection.
	 */
	private ComboViewer createLevelCombo(Composite parent) {
		ComboViewer viewerLocal = new ComboViewer(parent);
		viewerLocal.setLabelProvider(new ComboLabelProvider());;
		viewerLocal.setContentProvider(new ComboContentProvider());
		viewerLocal.setInput(CTraceLevel.values());
		viewerLocal.setSelection(new StructuredSelection(CTraceLevel.OFF));
		return viewerLocal;
	}
	
	@Override
	protected void okPressed() {
		// Both result models are replaced by freshly created configs and filled from the widgets
		// before the dialog closes. After OK, the getters therefore return these new objects, not
		// the ones passed to the setters.
		mAccelModel = MartFactory.eINSTANCE.createCTraceConfig();
		mSpModel = MartFactory.eINSTANCE.createCTraceConfig();
		updateModelFromGui(mAccelModel, mSpModel);
		super.okPressed();
	}

	
	
	/* PUBLIC method */
	
	public CTraceConfig getAccelModel() {
		// This returns whatever was last set or, after OK, the config built in okPressed.
		return mAccelModel;
	}

	public CTraceConfig getSpModel() {
		return mSpModel;
	}

	public void setAccelModel(CTraceConfig accelModel) {
		mAccelModel = accelModel;
	}

	public void setSpModel(CTraceConfig spModel) {
		mSpModel = spModel;
	}

	public void setDefaultAccelModel(CTraceConfig accelModel) {
		mDefaultAccelModel = accelModel;
	}

	public void setDefaultSpModel(CTraceConfig spModel) {
		mDefaultSpModel = spModel;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(DSEMessages.CONFIGURE_TRACE);
	}
	
	
	private void updateGuiFromModel(CTraceConfig accelModel, CTraceConfig spModel) {
	}
	
	private void updateModelFromGui(CTraceConfig accelModel, CTraceConfig spModel) {
	}
	
	private Table createCompsTable(Composite parent) {
		// SINGLE and FULL_SELECTION make a click select one whole row. The checkboxes are separate
		// widgets placed over the cells.
		final Table table = new Table(parent, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		{
			/* create columns */
			String [] colNames = new String [] {DSEMessages.COMPONENTS, DSEMessages.ACCELERATOR, DSEMessages.STORED_PROCEDURES};
			int [] colStyles = new int [] {SWT.LEFT, SWT.CENTER, SWT.CENTER};
			for (int i = 0; i < colNames.length; ++i) {
				TableColumn col = new TableColumn(table, colStyles[i]);
				col.setText(colNames[i]);
				col.setMoveable(false);
				col.setResizable(false);
				// This first pack only sizes each column to its header. The columns are packed
				// again once the rows exist.
				col.pack();
			}
		}

		/* fill with component rows */
		{
			CTraceComponentName [] values = CTraceComponentName.values();
			// The enum is sorted by localized name, so row order follows the display language
			// rather than declaration order. Sorting modifies only this local array.
			java.util.Arrays.sort(values, new CTraceComponentName.LocalizedStringComparator());
			for (int i = 0; i < values.length; ++i)
				if (values[i] != CTraceComponentName.ALL) {
					TableItem item = new TableItem(table, SWT.NONE);
					item.setText(0, values[i].toLocalizedString());
					{
						final Button button = new Button(table, SWT.CHECK);
						button.pack();
						button.addListener(SWT.Selection, mStateController);
						mAccelCheckboxes.put(values[i], button);
						final TableEditor editor = new TableEditor(table);
						// The editor's minimum width is the checkbox's packed width, so the editor
						// never squeezes the checkbox below its natural size.
						editor.minimumWidth = button.getSize().x;
						// Column 1 holds the accelerator checkboxes and column 2 the
						// stored-procedure ones, matching the header order set above.
						editor.setEditor(button, item, 1);
					}
					{
						final Button button = new Button(table, SWT.CHECK);
						button.pack();
						button.addListener(SWT.Selection, mStateController);
						mSpCheckboxes.put(values[i], button);
						final TableEditor editor = new TableEditor(table);
						editor.minimumWidth = button.getSize().x;
						editor.setEditor(button, item, 2);
					}
				}
		}

		// The columns are repacked after the rows are added, so their widths fit both the headers
		// and the component names that createToolbars reads.
		for (int i = table.getColumnCount() - 1; i >= 0; --i) {
			table.getColumn(i).pack();
		}

		table.pack();
		
		return table;
	}
	
	/**
	 * Lays out five cells in one row (separator, accelerator toolbar, separator, stored-procedure
	 * toolbar, separator) so that each toolbar sits centred over its checkbox column.
	 */
	private void createToolbars(Composite parent, Table table) {
		int [] columnWidth = new int [3];
		for (int i = 0; i < columnWidth.length; ++i) {
			columnWidth[i] = table.getColumn(i).getWidth();
		}
		
		Image selectedCheckbox = null;
		Image clearedCheckbox = null;
		
		try {
			/* make sure the plugin instance exists before its images are loaded */
			if (PropertiesUIPlugin.getDefault() == null) {
				new PropertiesUIPlugin();
			}

			selectedCheckbox = ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");
			// Each loaded image is recorded for disposal in close. If loading throws, the images
			// stay null and the tool items are created without images.
			getResList().add(selectedCheckbox);
			
			clearedCheckbox = ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");
			getResList().add(clearedCheckbox);
		} catch (RuntimeException e) { /* continue without images */ }

		final GridLayout layout = new GridLayout(5, false);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		parent.setLayout(layout);
		
		/* arrange accelerator region */
		{
			final Label label = new Label(parent, SWT.SEPARATOR | SWT.VERTICAL);
			final GridData gd = new GridData();
			// Indenting by the width of the name column puts this separator at the left edge of
			// the accelerator column.
			gd.horizontalIndent = columnWidth[0];
			// A height hint of 0 combined with FILL alignment makes the separator take the row
			// height set by the toolbars, not its own preferred height.
			gd.heightHint = 0;
			gd.verticalAlignment = SWT.FILL;
			label.setLayoutData(gd);
		}
		{
			final ToolBar toolBar = new ToolBar(parent, SWT.HORIZONTAL);
			
			mSelectAllAccelCompsItem = new ToolItem(toolBar, SWT.PUSH);
			mSelectAllAccelCompsItem.setImage(selectedCheckbox);
			mSelectAllAccelCompsItem.addListener(SWT.Selection, mButtonListener);
			mSelectAllAccelCompsItem.addListener(SWT.Selection, mStateController);
			
			mUnselectAllAccelCompsItem = new ToolItem(toolBar, SWT.PUSH);
			mUnselectAllAccelCompsItem.setImage(clearedCheckbox);
			mUnselectAllAccelCompsItem.addListener(SWT.Selection, mButtonListener);
			mUnselectAllAccelCompsItem.addListener(SWT.Selection, mStateController);
			
			int width = toolBar.computeSize(-1, -1).x;
			// Half of the spare column width centres the toolbar. For example, a 90-pixel column
			// and a 50-pixel toolbar give an indent of 20. If the toolbar is wider than the
			// column, the indent becomes negative.
			int hindent = (columnWidth[1] - width) / 2;
			GridData gd = new GridData();
			gd.horizontalIndent = hindent;
			toolBar.setLayoutData(gd);
			
			{
				final Label label = new Label(parent, SWT.SEPARATOR | SWT.VERTICAL);
				final GridData lgd = new GridData();
				// The same indent, less 2, after the toolbar places this separator near the right
				// edge of the column.
				lgd.horizontalIndent = hindent - 2;
				lgd.heightHint = 0;
				lgd.verticalAlignment = SWT.FILL;
				label.setLayoutData(lgd);
			}

		}
		
		/* arrange Stored Procedures region */
		{
			final ToolBar toolBar = new ToolBar(parent, SWT.HORIZONTAL);
			
			mSelectAllSpCompsItem = new ToolItem(toolBar, SWT.PUSH);
			mSelectAllSpCompsItem.setImage(selectedCheckbox);
			mSelectAllSpCompsItem.addListener(SWT.Selection, mButtonListener);
			mSelectAllSpCompsItem.addListener(SWT.Selection, mStateController);
			
			mUnselectAllSpCompsItem = new ToolItem(toolBar, SWT.PUSH);
			mUnselectAllSpCompsItem.setImage(clearedCheckbox);
			mUnselectAllSpCompsItem.addListener(SWT.Selection, mButtonListener);
			mUnselectAllSpCompsItem.addListener(SWT.Selection, mStateController);
			
			GridData gd = new GridData();
			int width = toolBar.computeSize(-1, -1).x;
			// The stored-procedure toolbar is centred over column 2 in the same way as the
			// accelerator toolbar over column 1.
			int hindent = (columnWidth[2] - width) / 2;
			gd.horizontalIndent = hindent;
			toolBar.setLayoutData(gd);
			
			{
				final Label label = new Label(parent, SWT.SEPARATOR | SWT.VERTICAL);
				final GridData lgd = new GridData();
				lgd.horizontalIndent = hindent - 2;
				lgd.heightHint = 0;
				lgd.verticalAlignment = SWT.FILL;
				label.setLayoutData(lgd);
			}
		}
	}

	@Override
	public boolean close() {
		// The result of super.close is kept and returned after the collected resources are
		// handled.
		boolean ret = super.close();
		
		if (mResList != null) {
			// Resources are disposed from the end of the list, skipping any already disposed. Each
			// entry is removed as it is handled, and the list is then set to null so a later
			// getResList starts a new one.
			for (int i = mResList.size() - 1; i >= 0; --i) {
				Resource res = mResList.get(i);
				
				if (!res.isDisposed()) {
					res.dispose();
				}
				
				mResList.remove(i);
			}
			
			mResList = null;
		}
		
		return ret;
	}
	
	/**
	 * The list is created on first use, so no list exists until an image has been loaded.
	 */
	private List<Resource> getResList() {
		if (mResList == null) {
			mResList = new LinkedList<Resource>();
		}
		
		return mResList;
	}

	
	/* GUI handlers */
	
	private void handleSelectUnselectAll(boolean select, Map<CTraceComponentName, Button> checkboxes) {
		for (Button button : checkboxes.values()) {
			// setSelection sets the checkboxes programmatically without sending Selection events,
			// so revalidation depends on StateController also being registered on the tool items.
			button.setSelection(select);
		}
	}
	
	private void checkState() {
		// Enablement is refreshed for both targets before the OK check runs.
		checkTraceCompsState(mAccelLevelCombo, mSelectAllAccelCompsItem, mUnselectAllAccelCompsItem, mAccelCheckboxes);
		checkTraceCompsState(mSpLevelCombo, mSelectAllSpCompsItem, mUnselectAllSpCompsItem, mSpCheckboxes);

		checkOkState();
	}
	
	private void checkTraceCompsState(ComboViewer levelCombo, ToolItem selectAllToolItem, ToolItem unselectAllToolItem, Map<CTraceComponentName, Button> checkboxes) {
		// The first selected element is taken as the level. An empty selection yields null, which
		// this comparison counts as tracing on.
		final CTraceLevel traceLevel = (CTraceLevel) ((IStructuredSelection)levelCombo.getSelection()).getFirstElement(); 
		boolean tracing_on = traceLevel != CTraceLevel.OFF;
		selectAllToolItem.setEnabled(tracing_on);
		unselectAllToolItem.setEnabled(tracing_on);
		for (Button button : checkboxes.values()) {
			button.setEnabled(tracing_on);
		}
	}
	
	private void checkOkState() {
		boolean ok = true;
		
		// The checks run in priority order and only the first failure is shown. If both targets
		// have tracing on with nothing checked, only the accelerator message appears.
		if (checkIfNoComponentIsSelected(mAccelLevelCombo, mAccelCheckboxes, mSelectAllAccelCompsItem, mUnselectAllAccelCompsItem)) {
			setErrorMessage(DSEMessages.ConfigureTraceDlg_SelectOneAcc);
			ok = false;
		} else if (checkIfNoComponentIsSelected(mSpLevelCombo, mSpCheckboxes, mSelectAllSpCompsItem, mUnselectAllSpCompsItem)) {
			setErrorMessage(DSEMessages.ConfigureTraceDlg_SelectOneProc);
			ok = false;
		} else if (mTraceSizeCheckbox.getSelection() && (mTraceSizeField.getCharCount() == 0)) {
			setErrorMessage(DSEMessages.ConfigureTraceDlg_SpecifyFileLimit);
			ok = false;
		}
		
		if (ok) {
			setErrorMessage(null);
		}
		
		// OK stays disabled while any error message is shown.
		getButton(IDialogConstants.OK_ID).setEnabled(ok);
	}
		
	/**
	 * Returns true only when the target's level is not OFF and no checkbox in its map is selected.
	 * An empty map with tracing on also returns true, while OFF always returns false.
	 */
	private final boolean checkIfNoComponentIsSelected(ComboViewer levelCombo, Map<CTraceComponentName, Button> checkboxes, ToolItem selectAllToolItem, ToolItem unselectAllToolItem) {
		final CTraceLevel traceLevel = (CTraceLevel) ((IStructuredSelection)levelCombo.getSelection()).getFirstElement(); 
		boolean tracing_on = traceLevel != CTraceLevel.OFF;
		if (tracing_on) {
			for (Button button : checkboxes.values()) {
				if (button.getSelection()) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	
	/* PRIVATE classes */
	
	private static class ComboContentProvider implements IStructuredContentProvider {
		
		@Override
		public Object[] getElements(Object inputElement) {
			Object [] res = null;
			
			if (inputElement instanceof Object []) {
				res = (Object []) inputElement;
			}
			
			return res;
		}

		@Override
		public void dispose() {}

		@Override
		public void inputChanged(Viewer arg0, Object arg1, Object arg2) {}
	} // ComboContentProvider
	
	
	private static class ComboLabelProvider extends LabelProvider {
		@Override
		public String getText(Object element) {
			// Elements that are not trace levels are shown as an empty label.
			String ret = null;
			if (element instanceof CTraceLevel) {
				ret = ((CTraceLevel) element).toLocalizedString();
			} else {
				ret = ""; //$NON-NLS-1$
			}

			return ret;
		}
	} // ComboLabelProvider

	
	private class ButtonListener implements Listener 
	{

		@Override
		public void handleEvent(Event event) {
			// The handler dispatches on the identity of the widget that fired. Restore Defaults
			// reloads the widgets from the default models instead of the current ones.
			if (event.widget == mRestoreDefaultButton) {
				updateGuiFromModel(mDefaultAccelModel, mDefaultSpModel);
			}else if (event.widget == mTraceSizeCheckbox) {
				mTraceSizeField.setEnabled(mTraceSizeCheckbox.getSelection());
			} else if (event.widget == mSelectAllAccelCompsItem) {
				handleSelectUnselectAll(true, mAccelCheckboxes);
			} else if (event.widget == mUnselectAllAccelCompsItem) {
				handleSelectUnselectAll(false, mAccelCheckboxes);
			} else if (event.widget == mSelectAllSpCompsItem) {
				handleSelectUnselectAll(true, mSpCheckboxes);
			} else if (event.widget == mUnselectAllSpCompsItem) {
				handleSelectUnselectAll(false, mSpCheckboxes);
			}
		}

	} // ButtonListener
	
	private class MyVerifyListener implements VerifyListener {

		@Override
		public void verifyText(VerifyEvent e) {
			// A verify event is rejected as a whole if any inserted character is not a digit, so
			// pasting "12a" inserts nothing. Deletions carry empty text and always pass.
			if (e.widget == mTraceSizeField) {
				final int length = e.text.length();
				for (int i = 0; i < length; ++i) {
					char c = e.text.charAt(i);
					if ((c < '0') || (c > '9')) {
						e.doit = false;
						return;
					}
				}
			}
		}
	} // MyVerifyListener

	/**
	 * Implementing both interfaces lets one instance serve raw SWT widgets through handleEvent and
	 * JFace combo viewers through selectionChanged.
	 */
	private class StateController implements Listener, ISelectionChangedListener
	{
		@Override
		public void handleEvent(Event event) {
			checkState();
		}

		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			checkState();
		}
	} // StateController

} // ConfigureTraceDlg
