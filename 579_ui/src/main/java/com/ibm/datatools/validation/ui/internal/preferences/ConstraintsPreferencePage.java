/*
 * Builds the rule selection page. It works as a workbench preference page when no wizard is set,
 * and inside a wizard when one is. The page has a checkable category tree, a check list of the
 * selected category's rules, and a read-only description. Both viewers read check state from the
 * shared node objects. A check in one viewer updates the nodes and then refreshes the other
 * viewer, so both show the same state. performOk writes the nodes to the preferences, saves them,
 * and then sets each constraint's enablement.
 */
package com.ibm.datatools.validation.ui.internal.preferences;

import com.ibm.datatools.validation.ui.Messages;
import com.ibm.datatools.validation.ui.ValidationWizard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.validation.preferences.EMFModelValidationPreferences;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The rules of the model analysis: the rule categories as a tree (physical model with its
 * syntax and design rules, logical model, glossary model), the rules of the chosen category
 * with their check boxes, and the chosen rule's description. OK stores the choices in the
 * validation preferences and enables or disables the rules.
 */
public class ConstraintsPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Suffix of the constraint ids that count as naming standard rules; it is matched with
	 * endsWith.
	 */
	private static final String NAMING_STANDARD = "namingstandard"; //$NON-NLS-1$

	/**
	 * Null on a plain preference page; updateButtons and the ValidationWizard branch allow for
	 * that.
	 */
	private IWizard wizard;
	private ICategoryTreeNode root;
	private CheckboxTreeViewer categoryTree;
	private CheckboxTableViewer constraintList;
	private Text description;

	public void init(IWorkbench workbench) {
		// Removes Restore Defaults and Apply, so the choices are stored only through performOk.
		noDefaultAndApplyButton();
	}

	public void setWizard(IWizard wizard) {
		this.wizard = wizard;
	}

	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(composite, SWT.NONE).setText(Messages.com_ibm_datatools_validation_ui_analyzeModel_ruleCategory);
		categoryTree = new CheckboxTreeViewer(composite, SWT.BORDER | SWT.SINGLE);
		categoryTree.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		// Every tree element is an ICategoryTreeNode; the input root itself is not shown, only its
		// children and below.
		categoryTree.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return ((ICategoryTreeNode) input).getChildren();
			}

			public Object[] getChildren(Object parentElement) {
				return ((ICategoryTreeNode) parentElement).getChildren();
			}

			public Object getParent(Object element) {
				return ((ICategoryTreeNode) element).getParent();
			}

			public boolean hasChildren(Object element) {
				return ((ICategoryTreeNode) element).hasChildren();
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
		categoryTree.setLabelProvider(new LabelProvider());
		// Check and gray state are read from the nodes on every refresh, so the listeners change
		// the nodes and refresh rather than setting viewer state.
		categoryTree.setCheckStateProvider(new ICheckStateProvider() {
			public boolean isChecked(Object element) {
				return ((ICategoryTreeNode) element).isChecked();
			}

			public boolean isGrayed(Object element) {
				return ((ICategoryTreeNode) element).isGrayed();
			}
		});
		// the rules of the categories are read from their declarations, which load on demand
		ModelValidationService.getInstance().loadXmlConstraintDeclarations();
		// The root's children become the top-level items; deeper children are built when first
		// asked for.
		root = CategoryTreeNode.createRoot(categoryTree, wizard);
		categoryTree.setInput(root);
		// Only inside ValidationWizard: each top-level category is passed to
		// CategoryEnablementInitializer with the wizard's selected model objects.
		if (wizard instanceof ValidationWizard) {
			ICategoryTreeNode[] topLevel = root.getChildren();
			for (int i = 0; i < topLevel.length; i++) {
				CategoryEnablementInitializer.disableIrrelevantCategory(topLevel[i], ((ValidationWizard) wizard).getSelection());
			}
		}
		categoryTree.expandAll();
		categoryTree.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				((ICategoryTreeNode) event.getElement()).checkStateChanged(event);
				// constraintList is assigned further down, before any event can fire; refreshing
				// it shows any change the category node made to its rules.
				constraintList.refresh();
				updateButtons();
			}
		});
		// The tree allows a single selection, so the first element is the only one; an empty
		// selection clears the rule list and the description.
		categoryTree.addSelectionChangedListener(event -> {
			Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
			constraintList.setInput(selected);
			description.setText(selected == null ? "" : ((ICategoryTreeNode) selected).getDescription()); //$NON-NLS-1$
		});

		new Label(composite, SWT.NONE).setText(Messages.com_ibm_datatools_validation_ui_analyzeModel_selectRule);
		constraintList = CheckboxTableViewer.newCheckList(composite, SWT.BORDER | SWT.SINGLE);
		constraintList.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		constraintList.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object input) {
				// A null input, when nothing is selected, shows no rules.
				return input == null ? new Object[0] : ((ICategoryTreeNode) input).getConstraints().toArray();
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
		constraintList.setLabelProvider(new LabelProvider());
		constraintList.setCheckStateProvider(new ICheckStateProvider() {
			public boolean isChecked(Object element) {
				return ((IConstraintNode) element).isChecked();
			}

			public boolean isGrayed(Object element) {
				// Rules are never grayed; a mandatory rule stays checked through setChecked
				// instead.
				return false;
			}
		});
		constraintList.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				((IConstraintNode) event.getElement()).checkStateChanged(event);
				// Refreshing the tree lets each category's box follow the rule, whose node has
				// already called updateCheckState on it.
				categoryTree.refresh();
				updateButtons();
			}
		});
		constraintList.addSelectionChangedListener(event -> {
			Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
			// SWT's setText rejects null, so a rule without a description shows an empty box.
			description.setText(selected == null || ((IConstraintNode) selected).getDescription() == null ? "" //$NON-NLS-1$
					: ((IConstraintNode) selected).getDescription());
		});

		description = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.READ_ONLY);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// A fixed height of 48 pixels; only the width grows with the page.
		data.heightHint = 48;
		description.setLayoutData(data);
		return composite;
	}

	private void updateButtons() {
		// Runs only in a wizard whose container exists and already has a current page; otherwise
		// the call is skipped.
		if (wizard != null && wizard.getContainer() != null && wizard.getContainer().getCurrentPage() != null) {
			wizard.getContainer().updateButtons();
		}
	}

	/** Whether a naming standard rule is chosen (its glossaries are then asked for). */
	public boolean isNamingStandardEnabled() {
		// False before createContents has built the tree.
		return root != null && isNamingStandardEnabled(root);
	}

	private static boolean isNamingStandardEnabled(ICategoryTreeNode node) {
		// Depth-first: this node's rules are checked first, then its children's. It stops at the
		// first checked rule whose id ends in the suffix, for example an id like
		// a.b.namingstandard.
		for (Iterator it = node.getConstraints().iterator(); it.hasNext();) {
			IConstraintNode constraint = (IConstraintNode) it.next();
			if (constraint.getId().endsWith(NAMING_STANDARD) && constraint.isChecked()) {
				return true;
			}
		}
		ICategoryTreeNode[] children = node.getChildren();
		for (int i = 0; i < children.length; i++) {
			if (isNamingStandardEnabled(children[i])) {
				return true;
			}
		}
		return false;
	}

	/** The rules chosen, in the tree's order. */
	public List getSelectedConstraints() {
		// Empty before createContents, since collect ignores a null root.
		List result = new ArrayList();
		collect(root, result);
		return result;
	}

	private static void collect(ICategoryTreeNode node, List result) {
		if (node == null) {
			return;
		}
		IConstraintNode[] selected = node.getSelectedConstraints();
		for (int i = 0; i < selected.length; i++) {
			// A rule listed under two categories is added once, where the depth-first walk first
			// meets it; contains finds it because both categories hold the same shared
			// ConstraintNode.
			if (!result.contains(selected[i])) {
				result.add(selected[i]);
			}
		}
		ICategoryTreeNode[] children = node.getChildren();
		for (int i = 0; i < children.length; i++) {
			collect(children[i], result);
		}
	}

	public boolean performOk() {
		if (root != null) {
			// Preferences are written and saved first, then the same checked flags are copied onto
			// the descriptors. With no tree built, nothing is written and OK still succeeds.
			root.applyToPreferences();
			EMFModelValidationPreferences.save();
			root.applyToConstraints();
		}
		return true;
	}
}
