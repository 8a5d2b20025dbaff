/*
 * The group is read in init into local lists and a flag, which the tables and checkbox show and
 * the buttons edit. Each edit calls redrawLocal and makeDirty, while nothing reaches the group
 * until updateModel copies the lists back. refresh drops unsaved edits by reloading. Artifact
 * order in the local list is the deployment order shown in the first column.
 */
package com.ibm.datatools.deployment.manager.ui.editor.pages;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditor;
import com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditorPage;
import com.ibm.datatools.deployment.manager.ui.wizard.AddArtifactsToDeploymentGroupWizard;
import com.ibm.datatools.deployment.manager.ui.wizard.AddProfilesToDeploymentGroupWizard;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The deployment group editor's page: the group's settings (continue on error), its artifacts in
 * deployment order (add, remove, up, down) and its server profiles (add, remove). The page edits
 * its own copies; updateModel writes them into the group when the editor saves.
 */
public class DeploymentGroupEditorMainPage extends DeploymentGroupEditorPage {
	/**
	 * Holds deep copies of the group's artifacts; this list is the artifacts table's input, so its
	 * order is the deployment order, and updateModel copies it again into the group.
	 */
	private final List<IDeployArtifact> localArtifacts = new ArrayList<IDeployArtifact>();
	/**
	 * Holds the profile objects themselves, not copies; the add-profiles wizard edits this list in
	 * place.
	 */
	private final List<IServerProfile> localProfiles = new ArrayList<IServerProfile>();
	private boolean continueOnError;
	private TableViewer artifactsViewer;
	private TableViewer profilesViewer;
	private Button continueButton;

	public DeploymentGroupEditorMainPage(DeploymentGroupEditor editor, String id, String title) {
		super(editor, id, title == null ? ResourceLoader.DeploymentGroupEditor_GROUP_SETTINGS : title);
	}

	public void init(IEditorSite site, IEditorInput input) {
		super.init(site, input);
		// Loading in init fills the lists before createFormContent hands them to the viewers.
		loadLocal();
	}

	/** the page's copies made anew from the group */
	private void loadLocal() {
		IDeploymentGroup group = getEditor().getDeploymentGroup();
		localArtifacts.clear();
		localProfiles.clear();
		if (group != null) {
			localArtifacts.addAll(EcoreUtil.copyAll(group.getArtifacts()));
			// Profile objects are read here, but updateModel writes back only their names.
			localProfiles.addAll(group.getIServerProfiles());
			continueOnError = group.isIsContinueOnError();
		}
	}

	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit tk = managedForm.getToolkit();
		ScrolledForm scrolled = managedForm.getForm();
		// Unlike loadLocal, this line assumes the editor already has a group; a null group fails
		// here.
		scrolled.setText(getEditor().getDeploymentGroup().getName());
		Composite body = scrolled.getBody();
		body.setLayout(new GridLayout(1, false));

		Section settings = tk.createSection(body, ExpandableComposite.TITLE_BAR);
		settings.setText(ResourceLoader.DeploymentGroupEditor_GROUP_SETTINGS);
		settings.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		continueButton = tk.createButton(settings, ResourceLoader.DeploymentGroupEditor_ERROR_HANDLING_DESCRIPTION, SWT.CHECK);
		continueButton.addListener(SWT.Selection, e -> {
			continueOnError = continueButton.getSelection();
			makeDirty();
		});
		settings.setClient(continueButton);

		Composite artifacts = section(tk, body, ResourceLoader.DeploymentManager_ARTIFACTS,
				ResourceLoader.DeploymentEditor_ARTIFACTS_SECTION_DESCRIPTION);
		artifactsViewer = table(tk, artifacts, ResourceLoader.DeploymentEditor_ARTIFACTS_SECTION_TABLE_COLUMN_ORDER,
				ResourceLoader.DeploymentEditor_ARTIFACTS_SECTION_TABLE_COLUMN_NAME,
				ResourceLoader.DeploymentEditor_ARTIFACTS_SECTION_TABLE_COLUMN_PROJECT);
		artifactsViewer.setLabelProvider(new ArtifactLabels());
		// The viewer's input is the list itself and its content provider reads the elements on
		// each refresh, so any change to the list shows only after redrawLocal.
		artifactsViewer.setInput(localArtifacts);
		Composite artifactButtons = buttons(tk, artifacts);
		button(tk, artifactButtons, ResourceLoader.DeploymentManager_VIEW_ADD_ARTIFACTS, this::addArtifacts);
		button(tk, artifactButtons, ResourceLoader.DeploymentManager_VIEW_REMOVE, () -> removeSelected(artifactsViewer, localArtifacts));
		// -1 moves the selected artifact toward the start (earlier deployment), +1 toward the end.
		button(tk, artifactButtons, ResourceLoader.DeploymentManager_VIEW_MOVE_UP, () -> move(-1));
		button(tk, artifactButtons, ResourceLoader.DeploymentManager_VIEW_MOVE_DOWN, () -> move(1));

		Composite profiles = section(tk, body, ResourceLoader.DeploymentGroupEditor_PROFILES_SECTION_TITLE,
				ResourceLoader.DeploymentGroupEditor_PROFILES_SECTION_DESCRIPTION);
		profilesViewer = table(tk, profiles, ResourceLoader.DeploymentGroupEditor_PROFILES_TABLE_COLUMN_NAME,
				ResourceLoader.DeploymentGroupEditor_PROFILES_TABLE_COLUMN_DATABASE);
		profilesViewer.setLabelProvider(new ProfileLabels());
		profilesViewer.setInput(localProfiles);
		Composite profileButtons = buttons(tk, profiles);
		button(tk, profileButtons, ResourceLoader.DeploymentManager_VIEW_ADD_SERVER_PROFILES, this::addProfiles);
		button(tk, profileButtons, ResourceLoader.DeploymentManager_VIEW_REMOVE, () -> removeSelected(profilesViewer, localProfiles));
		// Sets the checkbox from the continueOnError loaded in init, which creating the button
		// alone does not do.
		redrawLocal();
	}

	private static Composite section(FormToolkit tk, Composite body, String title, String description) {
		Section section = tk.createSection(body, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION);
		section.setText(title);
		section.setDescription(description);
		section.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite client = tk.createComposite(section);
		// Two columns: the table on the left and the button column beside it.
		client.setLayout(new GridLayout(2, false));
		section.setClient(client);
		return client;
	}

	private static TableViewer table(FormToolkit tk, Composite parent, String... columns) {
		// MULTI lets Remove take several rows at once; move acts only on the first selected row.
		Table table = tk.createTable(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		for (String c : columns) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(c);
			column.setWidth(180);
		}
		TableViewer viewer = new TableViewer(table);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		return viewer;
	}

	private static Composite buttons(FormToolkit tk, Composite parent) {
		Composite c = tk.createComposite(parent);
		c.setLayout(new GridLayout(1, true));
		c.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		return c;
	}

	private static void button(FormToolkit tk, Composite parent, String text, Runnable run) {
		Button b = tk.createButton(parent, text, SWT.PUSH);
		b.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		b.addListener(SWT.Selection, e -> run.run());
	}

	private void addArtifacts() {
		List<IDeployArtifact> added = new ArrayList<IDeployArtifact>();
		WizardDialog dialog = new WizardDialog(getSite().getShell(),
				new AddArtifactsToDeploymentGroupWizard(getEditor().getDeploymentGroup(), added));
		if (dialog.open() == Window.OK) {
			appendArtifactsAndRedraw(added, true);
		}
	}

	private void addProfiles() {
		// The wizard edits localProfiles directly, so this snapshot is compared afterwards to
		// decide whether anything changed.
		List<IServerProfile> before = new ArrayList<IServerProfile>(localProfiles);
		WizardDialog dialog = new WizardDialog(getSite().getShell(),
				new AddProfilesToDeploymentGroupWizard(getEditor().getDeploymentGroup(), localProfiles));
		// Redrawing and marking dirty happen only on OK and only when the list really differs from
		// the snapshot.
		if (dialog.open() == Window.OK && !before.equals(localProfiles)) {
			redrawLocal();
			makeDirty();
		}
	}

	private void removeSelected(TableViewer viewer, List<?> list) {
		// The selected objects are the list's own elements, since the list is the viewer's input,
		// so removeAll matches them.
		List<?> selected = ((IStructuredSelection) viewer.getSelection()).toList();
		if (!selected.isEmpty()) {
			list.removeAll(selected);
			redrawLocal();
			makeDirty();
		}
	}

	/** moves the selected artifact one place up (-1) or down (1) in the deployment order */
	public void move(int by) {
		// With nothing selected, indexOf(null) is -1 and nothing moves. Example with [A,B,C] and C
		// selected: move(1) gives j=3, which is not below the size 3, so nothing happens; move(-1)
		// gives j=1.
		Object selected = ((IStructuredSelection) artifactsViewer.getSelection()).getFirstElement();
		int i = localArtifacts.indexOf(selected);
		int j = i + by;
		if (i >= 0 && j >= 0 && j < localArtifacts.size()) {
			// Removing first and then inserting at j works in both directions. Example: [A,B,C], B
			// moved down, i=1 and j=2: remove gives [A,C], and inserting at 2 gives [A,C,B].
			localArtifacts.add(j, localArtifacts.remove(i));
			redrawLocal();
			makeDirty();
		}
	}

	/** writes the page's artifacts (in order), profiles and setting into the group */
	public void updateModel() {
		IDeploymentGroup group = getEditor().getDeploymentGroup();
		group.getArtifacts().clear();
		// The group receives fresh copies, so the page keeps editing its own objects and later
		// edits stay out of the group until the next save.
		group.getArtifacts().addAll(EcoreUtil.copyAll(localArtifacts));
		group.getProfiles().clear();
		for (IServerProfile p : localProfiles) {
			// Profiles are stored in the group by name only.
			group.getProfiles().add(p.getName());
		}
		group.setIsContinueOnError(continueOnError);
		setDirty(false);
	}

	/** adds the artifacts whose paths the page has not yet, then redraws (and marks the editor dirty) */
	public void appendArtifactsAndRedraw(List<IDeployArtifact> artifacts, boolean makeDirty) {
		// Paths of incoming artifacts are added as they are taken, so duplicates within the
		// incoming list are skipped too. Example: page has /a; input [/b, /a, /b] adds only the
		// first /b.
		List<String> paths = new ArrayList<String>();
		for (IDeployArtifact a : localArtifacts) {
			paths.add(a.getFilePath());
		}
		for (IDeployArtifact a : artifacts) {
			if (!paths.contains(a.getFilePath())) {
				// An artifact already held by a container is copied, so the page never edits an
				// object that another model owns.
				localArtifacts.add(a.eContainer() == null ? a : EcoreUtil.copy(a));
				paths.add(a.getFilePath());
			}
		}
		redrawLocal();
		if (makeDirty) {
			makeDirty();
		}
	}

	/**
	 * These getters return the live lists; changes made through them need redrawLocal to show.
	 */
	public List<IDeployArtifact> getLocalArtifacts() {
		return localArtifacts;
	}

	public List<IServerProfile> getLocalProfiles() {
		return localProfiles;
	}

	public boolean isContinueOnError() {
		return continueOnError;
	}

	/** shows the page's copies again */
	public void redrawLocal() {
		// Before createFormContent runs, or after the page is disposed, there are no usable
		// controls. Only the artifacts viewer is checked because all three controls are created
		// together.
		if (artifactsViewer != null && !artifactsViewer.getControl().isDisposed()) {
			artifactsViewer.refresh();
			profilesViewer.refresh();
			continueButton.setSelection(continueOnError);
		}
	}

	/** takes the group's stored content again (unsaved changes dropped) */
	public void refresh() {
		// Reloading the lists from the group drops unsaved edits; clearing dirty then matches the
		// editor's state to the stored group.
		loadLocal();
		redrawLocal();
		setDirty(false);
	}

	class ArtifactLabels extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int column) {
			return null;
		}

		public String getColumnText(Object element, int column) {
			Path path = new Path(((IDeployArtifact) element).getFilePath());
			switch (column) {
			case 0:
				// Order column: the element's position plus one, found with indexOf for each row.
				return Integer.toString(localArtifacts.indexOf(element) + 1);
			case 1:
				return path.lastSegment();
			default:
				// Project column: the first path segment when there is more than one. Example:
				// "/proj/Stored Procedures/P1.spxmi" shows "P1.spxmi" as the name and "proj" as
				// the project; "P1.sql" alone shows no project.
				return path.segmentCount() > 1 ? path.segment(0) : ""; //$NON-NLS-1$
			}
		}
	}

	/**
	 * Static because, unlike ArtifactLabels, it reads no page state.
	 */
	static class ProfileLabels extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int column) {
			return null;
		}

		public String getColumnText(Object element, int column) {
			IServerProfile p = (IServerProfile) element;
			// String.valueOf makes a missing connection profile name show as the text "null"
			// instead of failing.
			return column == 0 ? p.getName() : String.valueOf(p.getConnectionProfileName());
		}
	}
}
