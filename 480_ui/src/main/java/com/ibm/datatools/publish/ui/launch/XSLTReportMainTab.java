/*
 * Builds the main tab of an XSLT report launch configuration and keeps its widgets and a
 * XSLTReportConfigurationDescriptor in step. Each listener copies a user's change into the
 * descriptor, then marks the tab dirty and refreshes the dialog. updateFields copies the
 * descriptor back into the widgets, and sets the updating flag while it does so, so listeners
 * ignore those changes. initializeFrom creates the descriptor, and every listener, performApply
 * and isValid read it. performApply writes it to the configuration and isValid shows its status.
 */
package com.ibm.datatools.publish.ui.launch;

import com.ibm.datatools.publish.ui.l10n.PublishResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.dialogs.ResourceListSelectionDialog;
import org.eclipse.ui.dialogs.SaveAsDialog;

/**
 * The main tab of an XSLT report launch configuration: the model and the element reported on, the report (a
 * built-in report of the classic XSLT reports, or a style sheet in the workspace or the file system), the output
 * file and whether diagrams are included. The values are kept in an XSLTReportConfigurationDescriptor, which
 * validates them and writes them to the configuration.
 */
public class XSLTReportMainTab extends AbstractLaunchConfigurationTab {

	/**
	 * Set by initializeFrom. It is null before that call, and stays as it was when creating the
	 * descriptor throws.
	 */
	private XSLTReportConfigurationDescriptor descriptor;

	private Text inputLocationText;
	private Text inputElementText;
	private Button builtInButton;
	private Button locationRadioButton;
	private Text reportLocationText;
	private Button reportBrowseButton;
	private Button reportWorkspaceButton;
	private Button reportFileButton;
	private Text outputLocationText;
	private Button includeDiagramsButton;

	/** Set while the fields are filled from the descriptor, so that filling them changes nothing. */
	private boolean updating;

	/**
	 * Each group has three grid columns, from group(), so a row is usually a label, a field and a
	 * button.
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		setControl(composite);

		Group input = group(composite, PublishResourceManager.XSLTReportMainTab_inputGroup_text);
		new Label(input, SWT.NONE).setText(PublishResourceManager.XSLTReportMainTab_inputGroup_locationLabel_text);
		inputLocationText = text(input);
		button(input, PublishResourceManager.XSLTReportMainTab_inputGroup_browseInputButton_text, new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				browseInputLocation();
			}
		});
		new Label(input, SWT.NONE).setText(PublishResourceManager.XSLTReportMainTab_inputGroup_modelElementLabel_text);
		inputElementText = text(input);
		// The element field is read-only; its value comes only from the element dialog, through
		// the descriptor.
		inputElementText.setEditable(false);
		button(input, PublishResourceManager.XSLTReportMainTab_inputGroup_browseElementButton_text, new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				browseInputElement();
			}
		});

		Group report = group(composite, PublishResourceManager.XSLTReportMainTab_reportGroup_text);
		builtInButton = new Button(report, SWT.RADIO);
		builtInButton.setText(PublishResourceManager.XSLTReportMainTab_reportGroup_builtInButton_text);
		builtInButton.setLayoutData(span(3));
		locationRadioButton = new Button(report, SWT.RADIO);
		locationRadioButton.setText(PublishResourceManager.XSLTReportMainTab_reportGroup_locationRadioButton_text);
		reportLocationText = text(report);
		// This button picks a registered built-in report. It sits on the location row, but
		// updateFields enables it only when the built-in radio is chosen.
		reportBrowseButton = button(report, PublishResourceManager.XSLTReportMainTab_reportGroup_locationButton_text,
				new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						browseBuiltInReport();
					}
				});
		// The empty label fills the first column, so the button composite takes columns two and
		// three on its own row.
		new Label(report, SWT.NONE);
		Composite reportButtons = new Composite(report, SWT.NONE);
		reportButtons.setLayout(new GridLayout(2, true));
		reportButtons.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false, 2, 1));
		reportWorkspaceButton = button(reportButtons, PublishResourceManager.XSLTReportMainTab_reportGroup_workspaceButton_text,
				new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						// Setting the text fires the report location listener, which stores the
						// path in the descriptor; this handler does not touch the descriptor
						// itself.
						IResource file = chooseWorkspaceFile(PublishResourceManager.XSLTReportMainTab_reportLocationDialog_title);
						if (file != null)
							reportLocationText.setText(file.getFullPath().toString());
					}
				});
		reportFileButton = button(reportButtons, PublishResourceManager.XSLTReportMainTab_reportGroup_fileButton_text,
				new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
						dialog.setText(PublishResourceManager.XSLTReportMainTab_reportLocationDialog_message);
						// One filter entry shows both .xsl and .xslt files; the second shows all
						// files.
						dialog.setFilterExtensions(new String[] { "*.xsl;*.xslt", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
						String file = dialog.open();
						if (file != null)
							reportLocationText.setText(file);
					}
				});
		// Both radios share this listener. SWT also sends a selection event to the radio being
		// cleared, so events on an unselected button are skipped and each switch is handled once.
		SelectionAdapter reportType = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (updating || !((Button) e.widget).getSelection())
					return;
				descriptor.setReportType(builtInButton.getSelection() ? XSLTReportLaunchConstants.REPORT_TYPE_BUILT_IN
						: XSLTReportLaunchConstants.REPORT_TYPE_WORKSPACE_OR_FILESYSTEM);
				// updateFields is needed here to switch the location field's editability and which
				// report buttons are enabled.
				updateFields();
				changed();
			}
		};
		builtInButton.addSelectionListener(reportType);
		locationRadioButton.addSelectionListener(reportType);

		Group output = group(composite, PublishResourceManager.XSLTReportMainTab_outputGroup_text);
		new Label(output, SWT.NONE).setText(PublishResourceManager.XSLTReportMainTab_outputGroup_locationLabel_text);
		outputLocationText = text(output);
		// Spanning two columns leaves no button on this row; the output buttons go on the next
		// row.
		outputLocationText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		new Label(output, SWT.NONE);
		Composite outputButtons = new Composite(output, SWT.NONE);
		outputButtons.setLayout(new GridLayout(2, true));
		outputButtons.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false, 2, 1));
		button(outputButtons, PublishResourceManager.XSLTReportMainTab_outputGroup_workspaceButton_text, new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SaveAsDialog dialog = new SaveAsDialog(getShell());
				dialog.setTitle(PublishResourceManager.XSLTReportMainTab_outputDialog_title);
				// The result is a workspace path, so the field holds a workspace-relative
				// location, unlike the file button below.
				if (dialog.open() == Window.OK && dialog.getResult() != null)
					outputLocationText.setText(dialog.getResult().toString());
			}
		});
		button(outputButtons, PublishResourceManager.XSLTReportMainTab_outputGroup_fileButton_text, new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
				dialog.setText(PublishResourceManager.XSLTReportMainTab_outputDialog_message);
				String file = dialog.open();
				if (file != null)
					outputLocationText.setText(file);
			}
		});
		includeDiagramsButton = new Button(output, SWT.CHECK);
		includeDiagramsButton.setText(PublishResourceManager.PUB_DLG_GENERATE_DIAGRAM_CHECKBOX);
		includeDiagramsButton.setLayoutData(span(3));
		includeDiagramsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (!updating) {
					descriptor.setIncludeDiagrams(includeDiagramsButton.getSelection());
					changed();
				}
			}
		});

		// After a new model location, updateFields shows whatever the descriptor now holds for the
		// other fields, including the element name.
		inputLocationText.addModifyListener(e -> {
			if (!updating) {
				descriptor.setInputModelLocation(inputLocationText.getText().trim());
				updateFields();
				changed();
			}
		});
		// Unlike the input listener, this one does not refresh the other fields.
		ModifyListener reportLocation = e -> {
			if (!updating) {
				descriptor.setReportLocation(reportLocationText.getText().trim());
				changed();
			}
		};
		reportLocationText.addModifyListener(reportLocation);
		outputLocationText.addModifyListener(e -> {
			if (!updating) {
				descriptor.setOutputLocation(outputLocationText.getText().trim());
				changed();
			}
		});
	}

	/**
	 * Groups stretch across the tab and sit at the top of their cell.
	 */
	private static Group group(Composite parent, String text) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		group.setLayout(new GridLayout(3, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		return group;
	}

	private static Text text(Composite parent) {
		// A single-line, bordered field that takes the spare width of its cell.
		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return text;
	}

	private static Button button(Composite parent, String label, SelectionAdapter listener) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(label);
		button.addSelectionListener(listener);
		return button;
	}

	private static GridData span(int columns) {
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.horizontalSpan = columns;
		return data;
	}

	/**
	 * setDirty enables Apply. updateLaunchConfigurationDialog makes the dialog refresh its buttons
	 * and messages, which calls isValid again.
	 */
	private void changed() {
		setDirty(true);
		updateLaunchConfigurationDialog();
	}

	/** A file of the workspace, chosen in a dialog, or null. */
	private IResource chooseWorkspaceFile(String title) {
		// The type mask lists only files of the workspace.
		ResourceListSelectionDialog dialog = new ResourceListSelectionDialog(getShell(),
				ResourcesPlugin.getWorkspace().getRoot(), IResource.FILE);
		dialog.setTitle(title);
		// Null is returned on cancel or an empty selection; of several results only the first is
		// used.
		if (dialog.open() != Window.OK || dialog.getResult() == null || dialog.getResult().length == 0)
			return null;
		return (IResource) dialog.getResult()[0];
	}

	private void browseInputLocation() {
		IResource file = chooseWorkspaceFile(PublishResourceManager.XSLTReportMainTab_inputLocationDialog_title);
		// The instanceof test also rejects a null result, leaving the field unchanged.
		if (file instanceof IFile)
			inputLocationText.setText(file.getFullPath().toString());
	}

	private void browseInputElement() {
		String location = descriptor.getInputModelLocation();
		// Without a model location there is nothing to choose from, so the method returns without
		// a dialog.
		if (location == null || location.length() == 0)
			return;
		XSLTReportElementSelectionDialog dialog = new XSLTReportElementSelectionDialog(getShell());
		dialog.setTitle(PublishResourceManager.XSLTReportMainTab_inputElementDialog_title);
		dialog.setMessage(PublishResourceManager.XSLTReportMainTab_inputElementDialog_message);
		// The dialog is given the location string, not a loaded model.
		dialog.setInput(location);
		// Only a model element (EObject) is accepted; any other result is ignored.
		if (dialog.open() == Window.OK && dialog.getFirstResult() instanceof EObject) {
			descriptor.setInputModelElement((EObject) dialog.getFirstResult());
			updateFields();
			changed();
		}
	}

	/** Chooses one of the registered classic XSLT reports. */
	private void browseBuiltInReport() {
		// Reports from all categories go into one flat list, in category order.
		List<ReportDescriptor> reports = new ArrayList<ReportDescriptor>();
		for (ReportCategory category : ReportRegistry.getInstance().getReportCategories())
			reports.addAll(ReportRegistry.getInstance().getRegisteredReports(category.getId()));
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(getShell(), new LabelProvider() {
			public String getText(Object element) {
				ReportDescriptor report = (ReportDescriptor) element;
				ReportCategory category = ReportRegistry.getInstance().getReportCategory(report.getCategoryId());
				// A report with a known category is labelled "category - report", for example
				// "Tables - Columns". When the category is not found, its own name is used alone.
				return category == null ? report.getDisplayName()
						: category.getDisplayName() + " - " + report.getDisplayName(); //$NON-NLS-1$
			}
		});
		dialog.setTitle(PublishResourceManager.XSLTReportMainTab_builtInReportDialog_title);
		dialog.setMessage(PublishResourceManager.XSLTReportMainTab_builtInReportDialog_message);
		dialog.setElements(reports.toArray());
		if (dialog.open() == Window.OK && dialog.getFirstResult() instanceof ReportDescriptor) {
			ReportDescriptor chosen = (ReportDescriptor) dialog.getFirstResult();
			descriptor.setReportCategory(chosen.getCategoryId());
			// The chosen report's URL becomes the report location the descriptor keeps.
			descriptor.setReportLocation(chosen.getURL());
			updateFields();
			changed();
		}
	}

	/** Fills the fields from the descriptor. */
	private void updateFields() {
		// The try/finally clears the flag even if a getter throws, so the listeners do not stay
		// off.
		updating = true;
		try {
			setText(inputLocationText, descriptor.getInputModelLocation());
			setText(inputElementText, descriptor.getInputModelElementName());
			boolean builtIn = XSLTReportLaunchConstants.REPORT_TYPE_BUILT_IN.equals(descriptor.getReportType());
			builtInButton.setSelection(builtIn);
			locationRadioButton.setSelection(!builtIn);
			setText(reportLocationText, descriptor.getReportLocation());
			// For a built-in report the location is read-only and only the built-in browse button
			// is enabled; for a location report it is the other way round.
			reportLocationText.setEditable(!builtIn);
			reportBrowseButton.setEnabled(builtIn);
			reportWorkspaceButton.setEnabled(!builtIn);
			reportFileButton.setEnabled(!builtIn);
			setText(outputLocationText, descriptor.getOutputLocation());
			includeDiagramsButton.setSelection(descriptor.getIncludeDiagrams());
		} finally {
			updating = false;
		}
	}

	private static void setText(Text text, String value) {
		// A null value shows as an empty field. The text is set only when it differs, so unchanged
		// fields send no modify event.
		String v = value == null ? "" : value; //$NON-NLS-1$
		if (!v.equals(text.getText()))
			text.setText(v);
	}

	/**
	 * A new configuration starts with a built-in report, the default output location and diagrams
	 * included.
	 */
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		configuration.setAttribute(XSLTReportLaunchConstants.REPORT_CONFIG_REPORT_TYPE,
				XSLTReportLaunchConstants.REPORT_TYPE_BUILT_IN);
		configuration.setAttribute(XSLTReportLaunchConstants.REPORT_CONFIG_OUTPUT_LOCATION,
				XSLTReportConfigurationDescriptor.getDefaultReportLocation());
		configuration.setAttribute(XSLTReportLaunchConstants.REPORT_CONFIG_INCLUDE_DIAGRAM, true);
	}

	public void initializeFrom(ILaunchConfiguration configuration) {
		try {
			descriptor = XSLTReportConfigurationDescriptor.createDescriptor(configuration);
		} catch (CoreException e) {
			// On failure the error is shown and the fields are left unfilled.
			setErrorMessage(e.getMessage());
			return;
		}
		updateFields();
	}

	public void performApply(ILaunchConfigurationWorkingCopy configuration) {
		// Without a descriptor nothing is written.
		if (descriptor != null)
			descriptor.applyTo(configuration);
	}

	public boolean isValid(ILaunchConfiguration configuration) {
		// The previous message is cleared first, so a now-valid configuration shows no stale
		// error.
		setErrorMessage(null);
		if (descriptor == null)
			return false;
		IStatus status = descriptor.isValid();
		if (!status.isOK())
			setErrorMessage(status.getMessage());
		return status.isOK();
	}

	public String getName() {
		return PublishResourceManager.XSLTReportMainTab_name;
	}
}
