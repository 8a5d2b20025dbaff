package com.ibm.datatools.project.ui.ldm.internal.extensions.editors.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.ImportedModelSection;
import com.ibm.datatools.logical.internal.ui.imports.LogicalImportHelper;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.CreateLogicalImport;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.DeleteLogicalImport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;

/**
 * This class represents the table that lists imported logical models from the current model
 * 
 * 
 */
public class ImportedLogicalModels extends ImportedModelSection {

	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	private static final LogicalImportHelper helper = new LogicalImportHelper();

	/** Handle to the global resource loader */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/** The separator string separating items in a persisted String */
	protected static final String SEPARATOR = ";";

	/**
	 * Decorated icons are created once per key and reused for every missing model row, so at most
	 * two images are ever put here.
	 */
	private Map<String, Image> decoratedIconMap = new HashMap<String, Image>();

	private static final String DDM_DECORATED_ICON_KEY = "DDM_DECORATED_ICON";

	private static final String LDM_DECORATED_ICON_KEY = "LDM_DECORATED_ICON";

	/**
	 * initialize all the data
	 */
	public ImportedLogicalModels(DataModelEditor editor, IManagedForm managedForm, Composite parent) {
		super(editor, managedForm, parent);
	}

	/**
	 * Refreshes the state of the section.
	 */
	public void refresh() {
		super.refresh();
		Resource res = editor.getResource();

		// Update imported model resource names
		addModels(project, helper.getImports(res));
		updateButton();
	}

	/**
	 * This is called when the "Add" button needs to be pushed. For LDM, it should be possible to import both LDMs and DDMs.
	 */
	protected void handleNew() {		
		
		// Set up ResourceChooserDialog 
		ResourceChooserDialog dialog = new ResourceChooserDialog(table.getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, null, true);
		dialog.showClosedProjects(false);
		
		// If LDM then allow both *.ldm and *.ddm files to be imported
		// If DDM then only allow *.ddm files to be imported
		Resource res = editor.getResource();
		URI uri = res.getURI();
		String ext = uri.fileExtension();		
		// Throws a NullPointerException if the resource URI has no file extension.
		if (ext.equals("ddm")) { //$NON-NLS-1$
			dialog.setFileFilter(new String[] { "ddm" });
		} else {
			dialog.setFileFilter(new String[] { "ldm", "ddm" });
		}
		
		// Prepare to prevent duplicate imports
		IProject proj = (IProject) project.getAdapter(IProject.class);
		String old = null;
		String excludes = null;
		// If the project cannot be adapted, old and excludes stay null, so the dialog excludes
		// nothing and the table is rebuilt from the new paths alone.
		if (proj != null) {
			try {
				old = helper.getImportsAsString(res);				
				excludes = getExcludes(res, old);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Prevent duplicate imports
		if (excludes != null) {
			// Splitting on the separator gives one excluded path per entry; a null old value shows
			// up here as the text "null".
			dialog.setExcludedFiles(excludes.split(SEPARATOR));
		}

		dialog.allowMultipleSelections(true);
		dialog.setValidator(new IDataSelectionValidator() {
			public String isValid(IStructuredSelection selection) {
				boolean isValid = false;
				try {
					Iterator selectionElements = selection.iterator();
					while(selectionElements.hasNext()){
						// The selection passes if at least one selected element is a file, even
						// when folders are selected with it.
						if(selectionElements.next() instanceof IFile)
							isValid = true;
					}
				} catch (Exception e) {
					isValid = false;
				}
				if (isValid) {
					return null;
				} else {
					return resourceLoader.queryString("SELECT_FILE_TEXT"); 
				}
			}
		});
		int rt = dialog.open();
		if (rt == Dialog.OK) {
			Object[] result = dialog.getResult();
			// Only the first result entry is read, and it is taken to be the whole structured
			// selection.
			IStructuredSelection selection = (IStructuredSelection) result[0];
			if (selection != null) {				
				Iterator selectionIterator = selection.iterator();
				String path = "";
				while (selectionIterator.hasNext()) {
					IResource selectedItem = (IResource) selectionIterator.next();
					if (selectedItem instanceof IFile) {			
						String fullPath = selectedItem.getFullPath().toString();
						boolean isImportExists = helper.importExists(res, fullPath);
						// Paths that are already imported are skipped, so value holds each import
						// once.
						if (isImportExists == true) {
							continue;
						} else {
							// Each path ends with the separator, e.g. "/p/a.ldm;/p/b.ddm;", which
							// is the form that createTableItemFromString parses.
							path += fullPath + SEPARATOR;
						}
					}
				}
				String value = "";
				if (proj != null) {
					try {
						if (old != null) {
							value = old + path;
						} else {
							value = path;
						}
					} catch (Exception e) {
					}
				}
				// The table is rebuilt from the string before the import command runs, so it shows
				// the combined list whether or not the command succeeds.
				createTableItemFromString(value, table);
				CreateLogicalImport clip = new CreateLogicalImport(editor.getResource(), selection);
				clip.run();
				updateButton();
			} else {
				return;
			}
		} else {
			return;
		}
	}

	/**
	 * This is called when the "Remove" button needs to be pushed
	 * 
	 * @param event
	 *            - the event
	 */
	protected void handleRemove(SelectionEvent event) {
		final TableItem[] items = table.getSelection();

		// The model delete runs before the rows are removed, because it needs the selected items
		// while they still exist.
		DeleteLogicalImport dli = new DeleteLogicalImport(editor.getResource(), items); 
		dli.run();

		int[] selections = table.getSelectionIndices();
		table.remove(selections);
		table.update();
		updateButton();
	}

	/**
	 * Build individual TableItems from a serialized string list of import paths delimited by semicolon ';' characters.
	 * 
	 * @param refsAsString
	 *            The string representation of the import paths delimited by semicolon characeters.
	 * @param table
	 *            The parent table for TableItem objects.
	 */
	private void createTableItemFromString(String refsAsString, Table table) {
		if (refsAsString == null) {
			return;
		}
		if(table == null) {
			return;
		}
		// Rebuilding from scratch means the string must hold every import, not just the new ones.
		table.removeAll();
		
		int index;
		// Only entries followed by a separator are parsed; text after the last separator is
		// dropped, e.g. "a;b" yields only "a".
		while ((index = refsAsString.indexOf(SEPARATOR)) >= 0) {
			String str = refsAsString.substring(0, index);
			//check if model file exists in current workspace
			IFile theFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(str));
			// Rows whose file is absent from the workspace still appear, but with an
			// error-decorated icon.
			if(theFile!= null && theFile.exists() == true) {

				final TableItem item = new TableItem(table, SWT.NONE);
				item.setText(str);
				if (str.endsWith(".ddm")) {
					// Use the DDM icon for domain models
					item.setImage(resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/domain_model.gif"));
				} else {
					//if it is *.ldm
					item.setImage(resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/logical_model.gif"));
				}
			} else {
				// Missing model files get an error-decorated icon
				final TableItem item = new TableItem(table, SWT.NONE);
				item.setText(str);
				Image decoratedImage =  null;
				if (str.endsWith(".ddm")) {
					if (!decoratedIconMap.containsKey(DDM_DECORATED_ICON_KEY)) {
						Image baseImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/domain_model.gif");
						createDecoratedIcon(DDM_DECORATED_ICON_KEY,baseImage);
					}
					decoratedImage = decoratedIconMap.get(DDM_DECORATED_ICON_KEY);					
				} else {
					if (!decoratedIconMap.containsKey(LDM_DECORATED_ICON_KEY)) {
						Image baseImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/logical_model.gif");
						createDecoratedIcon(LDM_DECORATED_ICON_KEY,baseImage);
					}
					decoratedImage = decoratedIconMap.get(LDM_DECORATED_ICON_KEY);
				}
				if(decoratedImage != null) {
					item.setImage(decoratedImage);
				}
			}
			// Moves past the separator to the next entry; an empty entry from ";;" becomes a row
			// with an empty path.
			refsAsString = refsAsString.substring(index + 1);
		}
	}
	
	private void createDecoratedIcon(String iconKey, Image baseImage) {

		ImageDescriptor overlayImage = 
		PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_DEC_FIELD_ERROR"); 
		DecorationOverlayIcon decoratedOverlayIcon = 
		new DecorationOverlayIcon(baseImage, overlayImage, IDecoration.BOTTOM_LEFT); 
		if (decoratedOverlayIcon != null) {
			final Image image = decoratedOverlayIcon.createImage();
			decoratedIconMap.put(iconKey, image);
			table.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					image.dispose();
				}
			});
		}
		
	}
	/**
	 * The edited model itself is excluded, so it cannot be picked as its own import.
	 */
	private String getExcludes(Resource res, String old) {
		String importing = helper.getName(res.getURI());
		String excludes = importing + ";" + old;
		return excludes;
	}
}
