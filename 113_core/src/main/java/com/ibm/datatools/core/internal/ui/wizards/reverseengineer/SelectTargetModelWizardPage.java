/*
 * Wizard page where the user names an existing .dbm model file, either by typing a workspace path
 * or by browsing. Every text change runs dialogChanged, which checks in turn for an empty name,
 * the extension, the file's existence and whether the model loads. It then sets the page message
 * and completion state. Loading opens the file and reads the vendor and version of its root
 * Database into shared fields. The wizard reads those fields through the getters, and file is
 * non-null only while the current text names a model that loaded.
 */
package com.ibm.datatools.core.internal.ui.wizards.reverseengineer;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SelectTargetModelWizardPage extends WizardPage {

	private static String DEFAULT_PRODUCT      = "DB2 UDB";
	private static String DEFAULT_VERSION      = "V8.2";
	private static final String FILE_EXTENSION = ".dbm";

	/**
	 * Empty until a model loads, and reset to empty whenever a later check fails.
	 */
	private String	 product = "";
	private String 	 version = "";

	private Text modelText;
	private Database database;
	/**
	 * Set only by determineDatabaseProductVersion after a root element has been found.
	 * dialogChanged uses a null value to mark the page as failed.
	 */
	private IFile file = null;

	private ISelection selection;

	public SelectTargetModelWizardPage(String pageName, ISelection selection) {
		super(pageName);
		setTitle(ResourceLoader.ReverseEngineerWizard_SpecifyModelPage_title);
		setDescription(ResourceLoader.ReverseEngineerWizard_SpecifyModelPage_description);		
		this.selection = selection;
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		container.setLayout(layout);

		Label label = new Label(container, SWT.NULL);
		label.setText(ResourceLoader.ReverseEngineerWizard_SpecifyModelPage_targetModelLabel);
		label.setLayoutData(new GridData());

		modelText = new Text(container, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		modelText.setLayoutData(gd);
		// Revalidates on every keystroke, so each edit that yields a valid path opens the model
		// again.
		modelText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});		

		Button button = new Button(container, SWT.PUSH);
		button.setText(ResourceLoader.ReverseEngineerWizard_SpecifyModelPage_browseButton);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		
		setControl(container);
		// With the text still empty, this shows the "specify file" prompt as a plain message and
		// leaves the page incomplete.
		dialogChanged();
		
		initialize();
		dialogChanged();
	}

	private void initialize() {
	}

	/**
	 * Checks the workspace resource first, then falls back to the file's filesystem location. A
	 * file present on disk but not yet known to the workspace therefore still counts. If the
	 * location is null, the result is false.
	 */
	private boolean fileExists (IFile file) {
		boolean result = false;
		if (file.exists())
			result = true;
		else {
			IPath path = file.getLocation();
			if (path != null) {
				String osPath = path.toOSString();
				File osFile = new File(osPath);
				result = osFile.exists();
			}
		}
		return result;
	}
	
	private void handleBrowse() {
		// Limits choices to "dbm" files in open projects with the database design nature.
		// Cancelling returns early and leaves the text untouched.
		ResourceChooserDialog dialog = new ResourceChooserDialog(this.getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, null, true);
		dialog.showClosedProjects(false);		
		dialog.setFileFilter(new String[] { "dbm"});
		dialog.setProjectNatureFilter(new String[]{"com.ibm.datatools.core.ui.DatabaseDesignNature"});	 	   		
		if (dialog.open() != Window.OK)
			return;			
		Object[] result = dialog.getResult();
		IStructuredSelection selection =(IStructuredSelection) result[0];

		// Writing the first selected resource's full path into the text fires the modify listener,
		// which validates it.
		modelText.setText(((IResource)selection.getFirstElement()).getFullPath().toOSString());
	}
	
	private void handleReverseEngineer()  {
		getContainer().updateButtons();
	}

	/**
	 * The checks run in order, and the first failure returns. Example: "" gives the prompt
	 * message; "p/m.sql" gives the extension error; "p/m.DBM" passes because the comparison
	 * ignores case; "p/m" has no dot, so it skips the extension check and goes on to the existence
	 * check.
	 */
	private void dialogChanged() {
		String fileName = getModelName();

		if (fileName.length() == 0) {
			updateMessage(ResourceLoader.ReverseEngineerWizard_SpecifyModelPage_specifyFileMessage);
			return;
		}

		int dotLoc = fileName.lastIndexOf('.');
		if (dotLoc != -1) {
			String ext = fileName.substring(dotLoc + 1);
			if (ext.equalsIgnoreCase("dbm") == false) {
				updateError(ResourceLoader.ReverseEngineerWizard_SpecifyModelPage_invalidExtensionMessage);
				return;
			}
		}

		// Check whether .dbm file exists
		IPath newPath = new Path(getModelName().trim());

		IFile file = null;
		try {
			// The workspace root requires a path of at least two segments. A bare name such as
			// "m.dbm" throws, and the error is reported as a missing file.
			file = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);
		} catch(Exception e) {
			updateError(ResourceLoader.ReverseEngineerWizard_SpecifyModelPage_fileNotExistFileMessage);
				
			product = "";
			version = "";
			this.file=null;
			return;
		}
			
		// A missing file clears the product, version and file, so the getters never return values
		// from an earlier valid path.
		if (fileExists(file) == false) {
			updateError(ResourceLoader.ReverseEngineerWizard_SpecifyModelPage_fileNotExistFileMessage);
			product = "";
			version = "";
			this.file=null;
			return;
		}
		
		//  Need to find the product/version info 
		determineDatabaseProductVersion(file);			
		// Null here means the file exists but no root element could be read from it.
		if (this.file == null) {
			updateError(ResourceLoader.ReverseEngineerWizard_SpecifyModelPage_fileNotExistFileMessage);
			return;
		}
		updateError(null);
	}

	/**
	 * A null message clears both messages and completes the page; any other message shows as an
	 * error and leaves the page incomplete.
	 */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(message == null);
	}

	/**
	 * Every call in this page passes a non-null message, so it always leaves the page incomplete,
	 * with the message shown as information rather than an error.
	 */
	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		setPageComplete(message == null);
	}

	public String getModelName() {
		return modelText.getText();
	}

	public String getDatabaseProduct()
	{
		return product;
	}

	public String getDatabaseVersion()
	{
		return version;
	}

	public Database getDatabase(){
		return database;
	}

	/**
	 * Resets all four fields first, so a failure anywhere leaves them empty or null. The file is
	 * opened through FileOpenAction, then the first root element of its EMF resource is cast to
	 * Database. If that root is not a Database, the cast throws before any field is assigned, and
	 * the stack trace is printed.
	 */
	private void determineDatabaseProductVersion(IFile file)
	{
		database = null;
		product = "";
		version = "";
		this.file = null;
		try{
			// Open the model file
			FileOpenAction action = new FileOpenAction(file);
			action.run();

			Resource emfResource = EMFUtilities.getEMFResource(file);
			if (emfResource != null) {
				EObject[] objects = ResourceUtil.getRootElements(emfResource);
				if (objects.length > 0) {
					database =((Database) objects[0]);
					product = database.getVendor();
					version = database.getVersion();
					this.file = file;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public IFile getFile() {
		return this.file;
	}
}
