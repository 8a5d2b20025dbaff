/*
 * Lets the user choose which source and target elements a discovery run covers, using two checkbox
 * trees fed from the mapping editor's active input and output viewers. createControl builds the
 * grid. initializeControls adds the trees and seeds their check state from the editor's focus and
 * selection. For discovery actions 1 and 2 it also adds a group with a match count and a
 * per-source or per-target radio pair. Each check change or count edit reruns validatePage, and
 * isPageComplete also enforces the count limit. The wizard reads the outcome through the
 * selection, match-count and side getters.
 */
package com.ibm.datatools.metadata.discovery.ui.wizards;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoverySessionConfig;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.IIDSet;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.FileWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.GreyedCheckboxTreeViewer;

import java.util.ArrayList;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

public class ScopePage extends WizardPage {
	private GreyedCheckboxTreeViewer sourceTree;
	private GreyedCheckboxTreeViewer targetTree;
	/**
	 * One provider set serves both trees, so source and target use the same content, label and
	 * sort logic.
	 */
	private IViewContentProvider fViewProvider = new ComposedViewProvider();

	private Composite fComposite;
	/**
	 * Stays null unless the find configuration group is built; isForEachSelectedSourceElement then
	 * falls back to the session config.
	 */
	private Button fBtnForEachSource;
	private Button fBtnShowScoping;
	/**
	 * Stays null when the find group is absent; getNumberOfMatches and isPageComplete both branch
	 * on that.
	 */
	private Text fTxtNumberOfMatches;
	
	private MappingEditor fMappingEditor;
	
	/**
	 * Only the values 1 and 2 add the find configuration group in initializeControls.
	 */
	private int fDiscoveryAction;

	/**
	 * Stores the editor and action only; no widget exists until createControl runs.
	 */
	protected ScopePage(String pageName, String title, MappingEditor mappingEditor, int discoveryAction) {
		super(pageName, title, null);
		fMappingEditor = mappingEditor;
		fDiscoveryAction = discoveryAction;
		setDescription(DiscoveryUIResources.LBL_SCOPING_DESCRIPTION);
		setImageDescriptor(MSLEditorPlugin.getInstance().getImageDescriptor("wizban/discovery_scoping_wiz")); //$NON-NLS-1$
	}

	/**
	 * Creates composite control and sets the default layout data.
	 * 
	 * @param parent
	 *          the parent of the new composite control
	 */
	public void createControl(Composite parent) {
		fComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		// Four columns let each label and tree span two, placing source on the left and target on
		// the right.
		gridLayout.numColumns = 4;
		gridLayout.verticalSpacing = 5;
		fComposite.setLayout(gridLayout);
		// Controls must exist before validatePage, which reads the tree items of both viewers.
		initializeControls();
		// add help ID
		IIDSet idset = MSLEditorPlugin.getDefault().getHelpContextIDRegistry().getIDSet(fMappingEditor.getMappingRootSpecification().getScenario());
		idset.setHelp(fComposite, 5); 
		setControl(fComposite);
		// The result is not passed to setPageComplete here; only the page message reflects the
		// initial check state.
		validatePage();
	}

	/**
	 * Initialize the visual components
	 * 
	 */
	protected void initializeControls() {
		GridData gdlblSource = new GridData(GridData.FILL_HORIZONTAL);
		gdlblSource.verticalAlignment = GridData.BEGINNING;
		gdlblSource.horizontalSpan = 2;
		Label source = new Label(fComposite, SWT.LEFT);
		source.setText(DiscoveryUIResources.LBL_SCOPING_SOURCE);
		source.setLayoutData(gdlblSource);

		GridData gdlblTarget = new GridData(GridData.FILL_HORIZONTAL);
		gdlblTarget.verticalAlignment = GridData.BEGINNING;
		gdlblTarget.horizontalSpan = 2;
		Label target = new Label(fComposite, SWT.LEFT);
		target.setText(DiscoveryUIResources.LBL_SCOPING_TARGET);
		target.setLayoutData(gdlblTarget);

		// Both trees must exist before setScoping, which reads one tree's content provider while
		// checking the other.
		addSourceTree();
		addTargetTree();
		setScoping();
		
		// Built after setScoping because setting the count text fires the modify listener, which
		// validates both already-seeded trees.
		if (fDiscoveryAction == 2 || 
				fDiscoveryAction == 1)
		addFindConfigGroup(DiscoveryUIResources.LBL_SCOPING_SCOPE);
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 4;
		// Unchecked when created; setBtnShowScoping sets it and showScoping reads it, so both need
		// createControl to have run.
		fBtnShowScoping = new Button(fComposite, SWT.CHECK);
		fBtnShowScoping.setText(DiscoveryUIResources.LBL_SCOPING_SHOW_AGAIN);
		fBtnShowScoping.setLayoutData(gd);
	}

	private void addSourceTree() {
		sourceTree = new GreyedCheckboxTreeViewer(fComposite);
		sourceTree.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				setPageComplete(validatePage());
			}
		});
		sourceTree.setContentProvider(fViewProvider.getContentProvider());
		sourceTree.setLabelProvider(fViewProvider.getLabelProvider());
		sourceTree.setSortProvider(fViewProvider.getSortProvider());
		GridData gdSource = new GridData(GridData.FILL_BOTH);
		gdSource.verticalAlignment = GridData.FILL;
		gdSource.horizontalSpan = 2;
		sourceTree.getControl().setLayoutData(gdSource);
		// The input is the same object the editor's input viewer shows, so checked elements are
		// the editor's own objects.
		sourceTree.setInput(fMappingEditor.getActiveInputViewer().getViewer().getInput());
		// Expands three levels below the input.
		sourceTree.expandToLevel(3);
	}

	private void addTargetTree() {
		targetTree = new GreyedCheckboxTreeViewer(fComposite);
		targetTree.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				setPageComplete(validatePage());
			}
		});
		targetTree.setContentProvider(fViewProvider.getContentProvider());
		targetTree.setLabelProvider(fViewProvider.getLabelProvider());
		targetTree.setSortProvider(fViewProvider.getSortProvider());
		GridData gdTarget = new GridData(GridData.FILL_BOTH);
		gdTarget.verticalAlignment = GridData.FILL;
		gdTarget.horizontalSpan = 2;
		targetTree.getControl().setLayoutData(gdTarget);
		targetTree.setInput(fMappingEditor.getActiveOutputViewer().getViewer().getInput());
		targetTree.expandToLevel(3);
	}

	/**
	 * If neither editor tree has focus, both sides mirror the editor selections; with nothing
	 * selected on either side, nothing is checked and validatePage asks for a source.
	 */
	private void setScoping() {
		// the side whose editor tree has focus keeps its selection; the other side gets all roots checked
		if (((MappableTreeViewer) fMappingEditor.getActiveInputViewer()).getTree().isFocusControl()) {
			sourceTree.setSelection(new StructuredSelection(fMappingEditor.getActiveInputViewer().getSelectedMappableObjects()));			
			
			// need to mark up selected items first
			sourceTree.setCheckedElements(fMappingEditor.getActiveInputViewer().getSelectedMappableObjects().toArray()); 
			// check all root elements of the other side
			Object[] rootElements = ((ITreeContentProvider)targetTree.getContentProvider()).getElements(targetTree.getInput());
			targetTree.setCheckedElements(rootElements);
						
		} else if (((MappableTreeViewer) fMappingEditor.getActiveOutputViewer()).getTree().isFocusControl()) {
			targetTree.setSelection(new StructuredSelection(fMappingEditor.getActiveOutputViewer().getSelectedMappableObjects()));
			
			// need to mark up selected items first
			targetTree.setCheckedElements(fMappingEditor.getActiveOutputViewer().getSelectedMappableObjects().toArray());
			// check all root elements of the other side
			Object[] rootElements = ((ITreeContentProvider)sourceTree.getContentProvider()).getElements(sourceTree.getInput());
			sourceTree.setCheckedElements(rootElements);

		}  else {
			sourceTree.setSelection(new StructuredSelection(fMappingEditor.getActiveInputViewer().getSelectedMappableObjects()));
			sourceTree.setCheckedElements(fMappingEditor.getActiveInputViewer().getSelectedMappableObjects().toArray());
			targetTree.setSelection(new StructuredSelection(fMappingEditor.getActiveOutputViewer().getSelectedMappableObjects()));
			targetTree.setCheckedElements(fMappingEditor.getActiveOutputViewer().getSelectedMappableObjects().toArray());
		}
	}

	/**
	 * Adds Find configuration group
	 */
	private void addFindConfigGroup(String groupName) {
		// The group has its own four-column grid and spans the page's four columns, sitting below
		// both trees.
		GridData gd = null;
		Group discoveryGroup = new Group(fComposite, SWT.NULL);
		discoveryGroup.setText(groupName);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.verticalSpacing = 5;
		discoveryGroup.setLayout(gridLayout);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 4;
		discoveryGroup.setLayoutData(gd);

		// Create the "Find" label
		Label matches = new Label(discoveryGroup, SWT.LEFT);
		matches.setText(DiscoveryUIResources.LBL_SCOPING_NUMBER_OF_MATCHES);
		gd = new GridData();
		gd.horizontalSpan = 1;
		matches.setLayoutData(gd);

		// Create the "#" textbox
		fTxtNumberOfMatches = new Text(discoveryGroup, SWT.BORDER);
		fTxtNumberOfMatches.addVerifyListener(new IntegerVerifyListener());
		// Registered before setText, so the initial value already triggers validation and page
		// completion.
		fTxtNumberOfMatches.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(validatePage());
			}
		});

		// The field starts from the editor's session config, not from the preference store that
		// getNumberOfMatches uses as its default.
		int numOfMatches = fMappingEditor.getDiscoverySessionConfig().getNumberOfMatches();
		fTxtNumberOfMatches.setText(String.valueOf(numOfMatches));

		gd = new GridData();
		gd.widthHint = 50;
		fTxtNumberOfMatches.setLayoutData(gd);

		fBtnForEachSource = new Button(discoveryGroup, SWT.RADIO);
		fBtnForEachSource.setText(DiscoveryUIResources.LBL_SCOPING_ON_SOURCE);
		gd = new GridData();
		gd.horizontalSpan = 4;
		fBtnForEachSource.setLayoutData(gd);

		Button btnForEachTarget = new Button(discoveryGroup, SWT.RADIO);
		btnForEachTarget.setText(DiscoveryUIResources.LBL_SCOPING_ON_TARGET);
		gd = new GridData();
		gd.horizontalSpan = 4;
		btnForEachTarget.setLayoutData(gd);

		// A side of 0 selects the per-target radio; any other value, for example 1, selects
		// per-source.
		int topKSide = fMappingEditor.getDiscoverySessionConfig().getTopKSide();
		boolean bForEachSelectedSourceElement = true;
		if (topKSide == 0)
			bForEachSelectedSourceElement = false;

		fBtnForEachSource.setSelection(bForEachSelectedSourceElement);
		btnForEachTarget.setSelection(!bForEachSelectedSourceElement);
	}

	/*
	 * @see WizardPage.canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
		// Always true, so Next is enabled whatever the check state or match count.
		return true;
	}

	protected ArrayList getSourceSelection() {
		return getFullCheckedElements(sourceTree);
	}

	/**
	 * Returns the topmost fully checked nodes and skips grayed ones. For a checked file node F
	 * whose children A and B are also checked, F adds its children. A and B are then skipped
	 * because their parent is checked but not grayed, so nothing is added twice. A wrapper under a
	 * grayed, checked parent is added itself. Non-wrapper elements are added whenever they are
	 * checked and not grayed.
	 */
	private ArrayList getFullCheckedElements(GreyedCheckboxTreeViewer viewer) {
		ArrayList finalSelection = new ArrayList();
		Object[] checkedElements = viewer.getCheckedElements();
		for (int i = 0; i < checkedElements.length; i++) {
			if (!viewer.getGrayed(checkedElements[i])) {
				if (checkedElements[i] instanceof FileWrapperNode) {
					finalSelection.addAll(((FileWrapperNode) checkedElements[i]).getChildren());
				} else if (checkedElements[i] instanceof IWrapperNode) {					
					IWrapperNode parent = ((IWrapperNode) checkedElements[i]).getParent();
					if (parent != null) {
						// Adds a wrapper only when its parent is partly checked, because a fully
						// checked parent already stands for it.
						if (viewer.getChecked(parent) && viewer.getGrayed(parent))
							finalSelection.add(checkedElements[i]);
					} else
						finalSelection.add(checkedElements[i]);
				} else
					finalSelection.add(checkedElements[i]);
			}
		}
		return finalSelection;
	}

	/**
	 * Returns the grayed elements that getFullCheckedElements leaves out of the source selection.
	 */
	protected Object[] getSourceGrayedElements() {
		return sourceTree.getGrayedElements();
	}

	protected ArrayList getTargetSelection() {
		return getFullCheckedElements(targetTree);
	}

	public boolean showScoping() {
		return fBtnShowScoping.getSelection();
	}

	public void setBtnShowScoping(boolean showScoping) {
		fBtnShowScoping.setSelection(showScoping);
	}

	/**
	 * The fallback maps the session config side the same way addFindConfigGroup does, so the
	 * answer matches whether or not the radios exist.
	 */
	public boolean isForEachSelectedSourceElement() {
		if (fBtnForEachSource != null)
			return fBtnForEachSource.getSelection();
		else {
			// get value from DiscoverySessionConfig
			int topKSide = fMappingEditor.getDiscoverySessionConfig().getTopKSide();
			boolean bForEachSelectedSourceElement = true;
			if (topKSide == 0)
				bForEachSelectedSourceElement = false;
			return bForEachSelectedSourceElement;
		}
	}
	
	/**
	 * Uses the preference default when there is no count field, otherwise the trimmed field text.
	 * Text that is not an integer makes the Integer constructor throw NumberFormatException.
	 */
	public int getNumberOfMatches() {
		IPreferenceStore preferenceStore = DiscoveryPlugin.getDefault().getPreferenceStore();
		
		int numberOfMatches = preferenceStore.getInt("discovery.general.NumberOfMatches");
		if (fTxtNumberOfMatches != null) {
			Integer intMatches = new Integer(fTxtNumberOfMatches.getText().trim());
			numberOfMatches = intMatches.intValue();
		} 
		return numberOfMatches;
	}

	/**
	 * Examines only the root TreeItems; a grayed root counts as a selection, the same as a checked
	 * one.
	 */
	private boolean containsCheckedElements(TreeViewer viewer) {
		TreeItem[] items = viewer.getTree().getItems();
		if (items.length == 0)
			return false;

		for (int i = 0; i < items.length; i++) {
			if (items[i].getGrayed() || items[i].getChecked())
				return true;
		}
		return false;
	}

	/**
	 * Validates the Discovery scoping page
	 * 
	 */
	protected boolean validatePage() {
		// Checks the source first, so when both trees are empty only the source message is shown.
		boolean isValid = true;
		// Ensure that there is a selection in the source
		if (!containsCheckedElements(sourceTree)) {
			isValid = false;
			// Set as a plain page message, not as an error message.
			setMessage(DiscoveryUIResources.ERROR_MSG_SELECT_SOURCE);
		} else if (!containsCheckedElements(targetTree)) {
			isValid = false;
			setMessage(DiscoveryUIResources.ERROR_MSG_SELECT_TARGET);
		} else {
			// Remove the error message since now all is ok.
			setMessage(null);
		}
		return isValid;
	}
	
	/**
	 * Returns <code>true</code> if this page is complete, otherwise
	 * <code>false</code>. The page is complete when both trees have a checked
	 * element and the number of matches is a number not above the allowed maximum.
	 * 
	 * @return <code>true</code> if this page is complete
	 */
	public boolean isPageComplete() {
		// With no match count field, such as for actions other than 1 and 2, only the tree
		// check state limits completion here.
		if (fTxtNumberOfMatches == null)
			return super.isPageComplete();		

		// super.isPageComplete returns the flag last set through setPageComplete by the tree and
		// text listeners; empty text fails here.
		boolean isPageComplete = super.isPageComplete() && fTxtNumberOfMatches.getText().length() > 0;

		if (isPageComplete) {
			try {
				// The text is parsed without trimming, so " 5" throws and the page is incomplete.
				// A parsed value above DISCOVERY_NUMBER_OF_MATCHES_MAX also makes the page
				// incomplete.
				int numberOfMatches = new Integer(fTxtNumberOfMatches.getText()).intValue();
				if (numberOfMatches > DiscoverySessionConfig.DISCOVERY_NUMBER_OF_MATCHES_MAX) {
					isPageComplete = false;
				}
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return isPageComplete;
	}	

}
