package com.ibm.datatools.javatool.repmgmt.editor;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersion;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.steps.UploadStep;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.FileEditorInput;

/**
 * The editor of a runtime group working copy (editor id ...runtimeGroupWorkingCopyEditor): an overview of the version it
 * was extracted from and, to upload it, the version to save it as (its own, or a new one copied from it), its contact,
 * whether it becomes active and whether processed captures are deleted; then a page per file of the working copy
 * (capture file, generator, bind and runtime properties). Opened as ...viewRuntimeGroupContentsEditor it shows a version's
 * contents without the upload.
 */
public class RuntimeGroupWorkingCopyEditor extends FormEditor {

	public static final String VIEW_CONTENTS_EDITOR_ID = "com.ibm.datatools.javatool.repmgmt.editor.viewRuntimeGroupContentsEditor"; //$NON-NLS-1$

	protected RuntimeGroupWorkingCopy runtimeGroupWorkingCopy;

	protected boolean readOnly;

	protected TextEditor pdqxmlEditor;

	protected int pdqxmlPage = -1;

	protected int genPropsPage = -1;

	/** What the upload section holds: the version to upload as, its contact, and the two choices. */
	protected String uploadVersion;

	protected String uploadContact;

	protected boolean markActive;

	protected boolean deleteProcessedCaptures;

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (!(input instanceof RuntimeGroupWorkingCopyEditorInput))
			throw new PartInitException(input.getName());
		super.init(site, input);
		runtimeGroupWorkingCopy = ((RuntimeGroupWorkingCopyEditorInput) input).getRuntimeGroupWorkingCopy();
		readOnly = VIEW_CONTENTS_EDITOR_ID.equals(site.getId());
		uploadVersion = runtimeGroupWorkingCopy.getVersion();
		uploadContact = runtimeGroupWorkingCopy.getContact() == null ? "" : runtimeGroupWorkingCopy.getContact(); //$NON-NLS-1$
		setPartName(input.getName());
	}

	public RuntimeGroupWorkingCopy getRuntimeGroupWorkingCopy() {
		return runtimeGroupWorkingCopy;
	}

	protected void addPages() {
		try {
			addPage(new OverviewPage());
			pdqxmlEditor = new TextEditor();
			pdqxmlPage = addFilePage(pdqxmlEditor, runtimeGroupWorkingCopy.getBasePDQXML(), ResourceLoader.RuntimeGroupWorkingCopyEditor_PureQueryXMLTab);
			genPropsPage = addFilePage(new TextEditor(), runtimeGroupWorkingCopy.getGenProps(), ResourceLoader.RuntimeGroupWorkingCopyEditor_ConfigureProps);
			addFilePage(new TextEditor(), runtimeGroupWorkingCopy.getBindProps(), ResourceLoader.RuntimeGroupWorkingCopyEditor_BindProps);
			addFilePage(new TextEditor(), runtimeGroupWorkingCopy.getPdqProperties(), ResourceLoader.RuntimeGroupWorkingCopyEditor_pdqProps);
		} catch (PartInitException e) {
			RepMgmtPlugin.writeLog(e);
		}
	}

	/** A page editing the file, or none (-1) when the working copy has no such file. */
	protected int addFilePage(TextEditor textEditor, IFile file, String title) throws PartInitException {
		if (file == null || !file.exists())
			return -1;
		int index = addPage(textEditor, new FileEditorInput(file));
		setPageText(index, title);
		return index;
	}

	public void doSave(IProgressMonitor monitor) {
		commitPages(true);
		for (int i = 0; i < getPageCount(); i++) {
			if (getEditor(i) != null && getEditor(i).isDirty())
				getEditor(i).doSave(monitor);
		}
		editorDirtyStateChanged();
	}

	public void doSaveAs() {
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public boolean isPDQXMLEditorDirty() {
		return pdqxmlEditor != null && pdqxmlEditor.isDirty();
	}

	public void setPdqxmlEditorActive() {
		if (pdqxmlPage >= 0)
			setActivePage(pdqxmlPage);
	}

	public void setGenPropsEditorActive() {
		if (genPropsPage >= 0)
			setActivePage(genPropsPage);
	}

	/** Closes the editor on the UI thread (the steps run it from jobs). */
	public void close(final boolean save) {
		Display display = getSite().getShell().getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				getSite().getPage().closeEditor(RuntimeGroupWorkingCopyEditor.this, save);
			}
		});
	}

	/**
	 * The version the upload saves: the working copy's files and captures under the version the upload section names,
	 * a new one copied from the working copy's version when it names another.
	 */
	public RuntimeGroupVersion createVersionToUpdate(RuntimeGroupWorkingCopy workingCopy) {
		RuntimeGroupVersion version = new RuntimeGroupVersion(workingCopy.getRuntimeGroupName(), uploadVersion);
		version.setSqlManagement(workingCopy.getSQLManagement());
		version.setContact(uploadContact);
		if (!uploadVersion.equals(workingCopy.getVersion())) {
			version.setNewRuntimeGroupVersion(true);
			version.setBaseVersion(workingCopy.getVersion());
		}
		version.setBasePDQXML(location(workingCopy.getBasePDQXML()));
		version.setBasePDQXMLInputFileName(workingCopy.getBasePDQXMLInputFileName());
		version.setGenProps(location(workingCopy.getGenProps()));
		version.setBindProps(location(workingCopy.getBindProps()));
		version.setPdqProperties(location(workingCopy.getPdqProperties()));
		version.setMarkActive(markActive);
		version.setDeleteProcessedCaptures(deleteProcessedCaptures);
		version.setIncrementalCaptures(workingCopy.getIncrementalCaptures());
		return version;
	}

	private static String location(IFile file) {
		return file == null || file.getLocation() == null ? null : file.getLocation().toOSString();
	}

	/**
	 * Why the upload cannot run, or null: a version must be named, and another version named must not be in the group
	 * already.
	 */
	protected String validateUpload() {
		if (uploadVersion.trim().length() == 0)
			return ResourceLoader.UploadSection_VersionEmpty;
		RuntimeGroupNode group = runtimeGroupWorkingCopy.getRuntimeGroupNode();
		if (!uploadVersion.equals(runtimeGroupWorkingCopy.getVersion()) && group != null && group.findVersion(uploadVersion) != null)
			return ResourceLoader.UploadSection_VersionExists;
		return null;
	}

	/** The overview: the version the working copy came from, and (not when only viewed) its upload. */
	protected class OverviewPage extends FormPage {

		OverviewPage() {
			super(RuntimeGroupWorkingCopyEditor.this, "overview", ResourceLoader.OverviewPage_ManageTitle); //$NON-NLS-1$
		}

		protected void createFormContent(IManagedForm managedForm) {
			ScrolledForm form = managedForm.getForm();
			FormToolkit toolkit = managedForm.getToolkit();
			form.setText(ResourceLoader.OverviewPage_ManageTitle);
			form.getBody().setLayout(new GridLayout(1, false));

			Composite heading = section(form, toolkit, ResourceLoader.HeadingSection_Heading1);
			label(toolkit, heading, ResourceLoader.HeadingSection_RepConnection, runtimeGroupWorkingCopy.getRepositoryConnectionName());
			label(toolkit, heading, ResourceLoader.HeadingSection_RuntimeGroup, runtimeGroupWorkingCopy.getRuntimeGroupName());
			label(toolkit, heading, ResourceLoader.HeadingSection_Version, runtimeGroupWorkingCopy.getVersion());
			label(toolkit, heading, ResourceLoader.HeadingSection_Contact, runtimeGroupWorkingCopy.getContact());
			label(toolkit, heading, ResourceLoader.HeadingSection_Status, runtimeGroupWorkingCopy.isActive()
					? ResourceLoader.RuntimeGroupVersionNode_Active : ResourceLoader.RuntimeGroupVersionNode_NotActive);
			if (readOnly)
				return;

			Composite upload = section(form, toolkit, ResourceLoader.UploadSection_Step3);
			toolkit.createLabel(upload, ResourceLoader.UploadSection_Version);
			final Text versionText = toolkit.createText(upload, uploadVersion);
			versionText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			toolkit.createLabel(upload, ResourceLoader.UploadSection_Contact);
			final Text contactText = toolkit.createText(upload, uploadContact);
			contactText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			final Button active = toolkit.createButton(upload, ResourceLoader.UploadSection_ActiveButton, SWT.CHECK);
			active.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			final Button deleteCaptured = toolkit.createButton(upload, ResourceLoader.UploadSection_DeleteCapturedSQL, SWT.CHECK);
			deleteCaptured.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			final Button uploadButton = toolkit.createButton(upload, ResourceLoader.UploadSection_UploadBtn, SWT.PUSH);
			versionText.addModifyListener(e -> {
				uploadVersion = versionText.getText().trim();
				String error = validateUpload();
				managedForm.getForm().setMessage(error, error == null ? 0 : org.eclipse.jface.dialogs.IMessageProvider.ERROR);
				uploadButton.setEnabled(error == null);
			});
			contactText.addModifyListener(e -> uploadContact = contactText.getText());
			active.addListener(SWT.Selection, e -> markActive = active.getSelection());
			deleteCaptured.addListener(SWT.Selection, e -> deleteProcessedCaptures = deleteCaptured.getSelection());
			uploadButton.addListener(SWT.Selection, e -> {
				UploadStep step = new UploadStep(runtimeGroupWorkingCopy);
				step.setEditor(RuntimeGroupWorkingCopyEditor.this);
				step.run();
			});
		}

		private Composite section(ScrolledForm form, FormToolkit toolkit, String title) {
			Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR);
			section.setText(title);
			section.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
			Composite client = toolkit.createComposite(section);
			client.setLayout(new GridLayout(2, false));
			section.setClient(client);
			return client;
		}

		private void label(FormToolkit toolkit, Composite parent, String name, String value) {
			toolkit.createLabel(parent, name);
			toolkit.createLabel(parent, value == null ? "" : value); //$NON-NLS-1$
		}
	}
}
