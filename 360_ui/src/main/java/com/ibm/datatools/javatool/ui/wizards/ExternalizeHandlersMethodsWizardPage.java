/*
 * Lists, as check boxes, the annotated methods that the owning wizard finds which support a row
 * handler but have none yet, each labelled with its name and parameter types. createControl fills
 * the viewer from getEligibleMethods, which casts getWizard(), so the page must already belong to
 * an ExternalizeHandlersWizard before its control is made. Every change of checks, including the
 * select-all and deselect-all buttons, goes through updateSelection, which updates the count label
 * and whether the page is complete. getSelectedMethods reads the checked rows back for the wizard.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.ui.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The methods page of the externalize handlers wizard: the interface's annotated methods whose row
 * handler can be externalized (a query method with no row handler declared yet), checked to choose
 * those whose handlers are generated.
 */
public class ExternalizeHandlersMethodsWizardPage extends WizardPage {

	/**
	 * Handed in by the wizard; the code shown here only stores it.
	 */
	protected TypeDeclaration typeDecl;

	/**
	 * Created in createControl and null until then, which getSelectedMethods checks.
	 */
	protected CheckboxTableViewer methodsViewer;

	protected Label selectedLabel;

	public ExternalizeHandlersMethodsWizardPage(TypeDeclaration typeDecl) {
		super("ExternalizeHandlersMethodsWizardPage"); //$NON-NLS-1$
		this.typeDecl = typeDecl;
		setTitle(ResourceLoader.ExternalizeHandlersMethodsWizardPage_MethodSelectionTitle);
		setDescription(ResourceLoader.ExternalizeHandlersMethodsWizardPage_ExtHandlersDesc);
		// The page stays incomplete until at least one method is checked.
		setPageComplete(false);
	}

	/** The methods offered: each annotated method is told its display signature and whether it is eligible. */
	protected List<ExternalizeHandlersWizard.MethodDeclarationInfo> getEligibleMethods() {
		List<ExternalizeHandlersWizard.MethodDeclarationInfo> eligible = new ArrayList<ExternalizeHandlersWizard.MethodDeclarationInfo>();
		for (ExternalizeHandlersWizard.MethodDeclarationInfo info : ((ExternalizeHandlersWizard) getWizard()).findAnnotatedMethods()) {
			// For find(int id, String name) this builds "find(int, String)", and a method with no
			// parameters gives "find()".
			StringBuilder signature = new StringBuilder(info.getMethodDeclaration().getName().getIdentifier()).append('(');
			for (Object parameter : info.getMethodDeclaration().parameters()) {
				// The builder ends in '(' only before the first parameter is added, so every
				// parameter but the first is preceded by ", ".
				if (signature.charAt(signature.length() - 1) != '(') {
					signature.append(", "); //$NON-NLS-1$
				}
				// Appends the parameter's type node in its text form. The parameter's name is left
				// out.
				signature.append(((SingleVariableDeclaration) parameter).getType());
			}
			info.setSimpleMethodSignature(signature.append(')').toString());
			// The result is stored on the info itself, so later code can read the flag without
			// working it out again.
			info.setEligibleMethod(info.isSupportsRowHandler() && !info.isRowHandlerFound());
			// contains (by the info's equals) skips an info that was already added, so a duplicate
			// returned by findAnnotatedMethods is listed only once.
			if (info.isEligibleMethod() && !eligible.contains(info)) {
				eligible.add(info);
			}
		}
		return eligible;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));

		Label methodsLabel = new Label(composite, SWT.NONE);
		methodsLabel.setText(ResourceLoader.ExternalizeHandlersMethodsWizardPage_Methods);
		methodsLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		methodsViewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER);
		methodsViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		methodsViewer.setContentProvider(ArrayContentProvider.getInstance());
		methodsViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((ExternalizeHandlersWizard.MethodDeclarationInfo) element).getSimpleMethodSignature();
			}
		});
		// The input is read once, when the control is made, and later changes in the wizard are
		// not reflected in the list.
		methodsViewer.setInput(getEligibleMethods());
		// Fires on the user's own clicks on a row's box.
		methodsViewer.addCheckStateListener(event -> updateSelection());

		Composite buttons = new Composite(composite, SWT.NONE);
		buttons.setLayout(new GridLayout(1, true));
		buttons.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		Button selectAll = new Button(buttons, SWT.PUSH);
		selectAll.setText(ResourceLoader.ExternalizeHandlersMethodsWizardPage_SelectAll);
		selectAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		selectAll.addListener(SWT.Selection, e -> {
			// setAllChecked does not notify check-state listeners, so updateSelection is called by
			// hand here and in the deselect-all button.
			methodsViewer.setAllChecked(true);
			updateSelection();
		});
		Button deselectAll = new Button(buttons, SWT.PUSH);
		deselectAll.setText(ResourceLoader.ExternalizeHandlersMethodsWizardPage_DeselectAll);
		deselectAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		deselectAll.addListener(SWT.Selection, e -> {
			methodsViewer.setAllChecked(false);
			updateSelection();
		});

		selectedLabel = new Label(composite, SWT.NONE);
		selectedLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// Gives the label its first text (a count of 0) before the page is shown, and keeps the
		// page incomplete.
		updateSelection();
		setControl(composite);
	}

	/** The count of checked methods shown; the page is complete with one checked at least. */
	protected void updateSelection() {
		// For example, 3 checked rows show the label followed by ": 3" and make the page complete,
		// while 0 keeps it incomplete.
		int count = methodsViewer.getCheckedElements().length;
		selectedLabel.setText(ResourceLoader.ExternalizeHandlersMethodsWizardPage_MethodsSelected + ": " + count); //$NON-NLS-1$
		setPageComplete(count > 0);
	}

	/** The methods checked, in the interface's order; none before the page is shown. */
	public List<ExternalizeHandlersWizard.MethodDeclarationInfo> getSelectedMethods() {
		List<ExternalizeHandlersWizard.MethodDeclarationInfo> selected = new ArrayList<ExternalizeHandlersWizard.MethodDeclarationInfo>();
		// Before createControl the viewer is null, and an empty list is returned.
		if (methodsViewer != null) {
			for (Object checked : methodsViewer.getCheckedElements()) {
				selected.add((ExternalizeHandlersWizard.MethodDeclarationInfo) checked);
			}
		}
		return selected;
	}
}
