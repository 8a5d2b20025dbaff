/*
 * Lets the user build the list of glossary, logical and domain model files that a model analysis
 * uses, as the last page of the validation wizard. createControl fills a table from the project's
 * saved references, and the Add and Remove buttons edit that table. handleNew first opens closed
 * projects named in the stored references and rebuilds the table rows, so each row's icon matches
 * the current workspace. It then offers a workspace file chooser. performOk writes the table back
 * as one ";"-terminated string, the same format handleNew parses.
 */
package com.ibm.datatools.validation.ui;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class GlossaryReferencePage extends WizardPage {
  public static final ResourceBundle resourceBundle = ResourceBundle
      .getBundle("com.ibm.datatools.validation.ui.l10n.UiPluginResources"); //$NON-NLS-1$
  public static final ResourceLoader coreResourceLoader = ResourceLoader
      .getResourceLoader();
  /**
   * Shared by all instances and filled lazily by createTableItem, so each kind of error-decorated
   * icon is built once and reused.
   */
  private static Map<String, Image> decoratedIconMap = new HashMap<String, Image>();
  private static final String DDM_DECORATED_ICON_KEY = "DDM_DECORATED_ICON"; //$NON-NLS-1$
  private static final String LDM_DECORATED_ICON_KEY = "LDM_DECORATED_ICON"; //$NON-NLS-1$
  private static final String GLOSSARY_DECORATED_ICON_KEY = "GLOSSARY_DECORATED_ICON"; //$NON-NLS-1$
  /**
   * Owning wizard; it supplies the selection, the project whose references are read and written,
   * and the previous page.
   */
  private ValidationWizard m_wizard;
  private Text m_references;
  /**
   * One row per referenced model; each row's text is the workspace-relative full path that
   * performOk saves.
   */
  private Table m_table;

  /**
   * @param wizard
   */
  public GlossaryReferencePage(ValidationWizard wizard) {
    super(resourceBundle.getString("com_ibm_datatools_validation_ui_analyzeModel_title")); //$NON-NLS-1$
    m_wizard = wizard;
    setTitle(resourceBundle
        .getString("com_ibm_datatools_validation_ui_analyzeModel_glossaryTitle")); //$NON-NLS-1$
    setDescription(resourceBundle
        .getString("com_ibm_datatools_validation_ui_analyzeModel_glossaryDescription")); //$NON-NLS-1$
  }

  /**
   * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
   */
  public void createControl(Composite parent) {
    Composite comp = new Composite(parent, SWT.NONE);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(comp, "com.ibm.datatools.validation.ui.infopop.analyze_wiz_glossary"); //$NON-NLS-1$
    GridLayout layout = new GridLayout();
    comp.setLayout(layout);
    // Two columns: the first row holds the label and a hidden button, and the second holds the
    // table and the column of buttons.
    layout.numColumns = 2;

    Label label = new Label(comp, SWT.NONE);
    label.setText(resourceBundle
        .getString("com_ibm_datatools_validation_ui_analyzeModel_glossaryFiles")); //$NON-NLS-1$

    // invisible placeholder filling the second column of the first row
    Button dummy = new Button(comp, SWT.PUSH);
    dummy.setVisible(false);

    m_table = new Table(comp, SWT.NONE);
    GridData grid = new GridData(GridData.FILL_BOTH);
    m_table.setLayoutData(grid);

    // Rows are created before the button column, so the table takes the first cell of the second
    // row.
    populateGlossaryModelList();

    Composite sub = new Composite(comp, SWT.NONE);
    layout = new GridLayout();
    layout.numColumns = 1;
    sub.setLayout(layout);
    GridData gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    sub.setLayoutData(gd);

    Button newButton = new Button(sub, SWT.PUSH);
    newButton
        .setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_ADD);
    gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
    newButton.addSelectionListener(new SelectionListener() {
      public void widgetSelected(SelectionEvent event) {
        handleNew(event);
      }

      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });
    newButton.setLayoutData(gd);
    gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
    Button removeButton = new Button(sub, SWT.PUSH);
    removeButton
        .setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_REMOVE);
    gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
    removeButton.setLayoutData(gd);
    removeButton.addSelectionListener(new SelectionListener() {
      public void widgetSelected(SelectionEvent event) {
        handleRemove(event);
      }

      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });
    setControl(comp);
  }

  /**
   * Returns false and getNextPage returns null, which keeps this the final page: Next stays
   * disabled and Finish is the only way forward.
   */
  public boolean canFlipToNextPage() {
    return false;
  }

  public IWizardPage getNextPage() {
    return null;
  }

  public IWizardPage getPreviousPage() {
    return m_wizard.getValidationOptionPage();
  }

  public IWizard getWizard() {
    return m_wizard;
  }

  /**
   * Always complete, so the wizard can finish with an empty reference list.
   */
  public boolean isPageComplete() {

    return true;
  }

  /**
   * Runs in three steps. It opens closed projects named in each selected object's stored
   * references, rebuilds the table rows, then shows the chooser and appends the chosen files.
   * Objects that are not SQLObjects, or that have no resource or project, are skipped.
   */
  private void handleNew(SelectionEvent event) {
    // get project
    List selElement = m_wizard.getSelection();
    Iterator listIterator = null;
    SQLObject sqlObj = null;
    listIterator = selElement.iterator();
    while (listIterator.hasNext()) {
      Object obj = listIterator.next();
      if (obj != null && obj instanceof SQLObject) {
        sqlObj = (SQLObject) obj;
        Resource emfResource = sqlObj.eResource();
        IProject project = null;
        if (emfResource != null) {
          IFile file = EMFUtilities.getIFile(emfResource);
          if (file != null) {
            project = file.getProject();
          }
        }
        if (project == null) {
          continue;
        }
        String references = PreferenceUtil.getProjProperty(project)
            .getProperty(PreferenceUtil.GLOSSARY_REFERENCES_KEY.toString());
        if (references != null) {
          // open any closed project that holds a referenced model
          int index = -1;
          // Each entry ends at a ";", and its first character is the path separator. For
          // "/Proj/models/a.ldm;", separator is "/" and projectName becomes "Proj". Consuming up
          // to index + 1 moves on to the next entry.
          while ((index = references.indexOf(";")) >= 0) //$NON-NLS-1$
          {
            String entry = references.substring(0, index);
            String separator = entry.charAt(0) + ""; //$NON-NLS-1$
            String projectName = entry.substring(1);
            projectName = projectName.substring(0, projectName
                .indexOf(separator));
            IProject residingProject = ResourcesPlugin.getWorkspace().getRoot()
                .getProject(projectName);
            if (residingProject != null) {
              if (!residingProject.isOpen()) {
                try {
                  // An open failure is ignored, so the chooser still appears; any file in that
                  // project then shows as missing.
                  residingProject.open(null);
                } catch (CoreException e) {
                }
              }
            }
            references = references.substring(index + 1);
          }
        }
      }
    }
    // Make sure that any glossary model that has already been added is
    // refreshed with newly saved changes.
    refreshGlossaryModelTableItems();
    ResourceChooserDialog dialog = new ResourceChooserDialog(m_table
        .getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, null,
        true);
    dialog.showClosedProjects(false);
    dialog.setFileFilter(new String[] { "ndm", "ldm", "ddm" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    // Joins the current row paths with ";" and splits them again, so paths already listed are
    // excluded from the chooser; with no rows, nothing is excluded.
    String old = ""; //$NON-NLS-1$
    TableItem[] oldItems = m_table.getItems();
    for (int i = 0; i < oldItems.length; i++) {
      old += oldItems[i].getText();
      old += ";"; //$NON-NLS-1$
    }
    if (old.length() > 0)
      dialog.setExcludedFiles(old.split(";")); //$NON-NLS-1$
    dialog.allowMultipleSelections(true);
    dialog.setValidator(new IDataSelectionValidator() {
      // Returns null when the selection contains at least one IFile, which accepts it. Otherwise,
      // or if iteration throws, it returns the message shown to the user.
      public String isValid(IStructuredSelection selection) {
        boolean isValid = false;
        try {
          Iterator selectionElements = selection.iterator();
          while (selectionElements.hasNext()) {
            if (selectionElements.next() instanceof IFile) {
              isValid = true;
            }
          }
        } catch (Exception e) {
          isValid = false;
        }
        if (isValid)
          return null;

        return ResourceLoader.DATATOOLS_CORE_UI_DIALOGS_GLOSSARYREFERENCEDIALOG_MESSAGE;
      }
    });
    if (dialog.open() == Window.OK) {
      Object[] result = dialog.getResult();
      // The chooser reports its choice as a single structured selection in the first result slot.
      IStructuredSelection selection = (IStructuredSelection) result[0];
      if (selection != null) {
        Iterator selectionIterator = selection.iterator();
        while (selectionIterator.hasNext()) {
          IResource selectedItem = (IResource) selectionIterator.next();
          if (selectedItem instanceof IFile) {
            // Non-file resources in the selection are ignored. Each added file gets the
            // LogicalModel.gif icon whatever its extension, until the next rebuild through
            // createTableItem.
            TableItem item = new TableItem(m_table, SWT.NONE);
            String fullPath = selectedItem.getFullPath().toPortableString();
            item.setText(fullPath);
            item.setImage(ResourceLoader.getResourceLoader().queryImageFromRegistry("LogicalModel.gif"));
          }
        }
      }
    }
  }

  private void handleRemove(SelectionEvent event) {
    // All selected rows are removed together; with no selection the index array is empty and
    // nothing changes.
    int[] selections = m_table.getSelectionIndices();
    m_table.remove(selections);
    m_table.update();
  }

  /**
   * Each row's text is followed by ";". For rows "/P/a.ldm" and "/P/b.ddm" the stored value is
   * "/P/a.ldm;/P/b.ddm;". With no rows, an empty string is stored.
   */
  public void performOk() {
    // save out references
    int itemCount = m_table.getItemCount();
    StringBuffer refsBuffer = new StringBuffer();
    for (int i = 0; i < itemCount; i++) {
      TableItem item = m_table.getItem(i);
      refsBuffer.append(item.getText() + ";"); //$NON-NLS-1$
    }
    PreferenceUtil.setProjProperty(m_wizard.getProject(),
        PreferenceUtil.GLOSSARY_REFERENCES_KEY.toString(), refsBuffer
            .toString());
  }

  /**
   * Joins the chosen names as filter path + "\\" + name, putting ";" only between entries. For
   * path "C:\m" and files a.ldm and b.ldm the result is "C:\m\a.ldm;C:\m\b.ldm". It returns ""
   * when no names come back.
   */
  private String getFile() {
    String result = ""; //$NON-NLS-1$
    FileDialog dialog = new FileDialog(getShell(), SWT.MULTI);
    dialog.open();
    String path = dialog.getFilterPath();
    String[] files = dialog.getFileNames();
    if (files != null) {
      for (int i = 0; i < files.length; i++)
        result += (result.length() < 1 ? "" : ";") + path + "\\" + files[i]; //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
      return result;
    } else
      return result;
  }

  /**
   * Overlays the workbench's field-error image at the bottom-left of the base image and caches the
   * result under iconKey.
   */
  private static void createDecoratedIcon(String iconKey, Image baseImage) {
    ImageDescriptor overlayImage = PlatformUI.getWorkbench().getSharedImages()
        .getImageDescriptor(ISharedImages.IMG_DEC_FIELD_ERROR);
    DecorationOverlayIcon decoratedOverlayIcon = new DecorationOverlayIcon(
        baseImage, overlayImage, IDecoration.BOTTOM_LEFT);
    if (decoratedOverlayIcon != null) {
      decoratedIconMap.put(iconKey, decoratedOverlayIcon.createImage());
    }
  }

  private void populateGlossaryModelList() {
    Object[] refs = PreferenceUtil.getGlossaryModelStrings(m_wizard
        .getProject());
    for (int i = 0; i < refs.length; i++) {
      String ref = (String) refs[i];
      // check if the file exists
      createTableItem(ref);
    }
  }

  /**
   * Existing files get a plain icon chosen by extension, compared without regard to case: ddm,
   * then ldm, and anything else gets the glossary icon. A missing file keeps its path as text but
   * gets the error-decorated version of the same icon.
   */
  private void createTableItem(String ref) {
    TableItem item = new TableItem(m_table, SWT.NONE);
    IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(
        new Path(ref));
    if (file.exists()) {
      item.setText(ref);
      if (file.getFileExtension().equalsIgnoreCase("ddm")) {
        item.setImage(coreResourceLoader
            .queryImageFromRegistry("domain_model.gif")); //$NON-NLS-1$
      } else if (file.getFileExtension().equalsIgnoreCase("ldm")) {
        item.setImage(coreResourceLoader
            .queryImageFromRegistry("LogicalModel.gif")); //$NON-NLS-1$
      } else {
        item.setImage(coreResourceLoader
            .queryImageFromRegistry("glossaryModel.gif")); //$NON-NLS-1$
      }
    } else {
      item.setText(ref);

      Image decoratedImage = null;
      if (file.getFileExtension().equalsIgnoreCase("ddm")) {
        // Builds the decorated image only on first use; later calls read it from the static map.
        if (!decoratedIconMap.containsKey(DDM_DECORATED_ICON_KEY)) {
          Image baseImage = ResourceLoader.getResourceLoader()
              .queryImageFromRegistry("domain_model.gif"); //$NON-NLS-1$
          createDecoratedIcon(DDM_DECORATED_ICON_KEY, baseImage);
        }
        decoratedImage = (Image) decoratedIconMap.get(DDM_DECORATED_ICON_KEY);
      } else if (file.getFileExtension().equalsIgnoreCase("ldm")) {
        if (!decoratedIconMap.containsKey(LDM_DECORATED_ICON_KEY)) {
          Image baseImage = ResourceLoader.getResourceLoader()
              .queryImageFromRegistry("LogicalModel.gif"); //$NON-NLS-1$
          createDecoratedIcon(LDM_DECORATED_ICON_KEY, baseImage);
        }
        decoratedImage = (Image) decoratedIconMap.get(LDM_DECORATED_ICON_KEY);
      } else {
        if (!decoratedIconMap.containsKey(GLOSSARY_DECORATED_ICON_KEY)) {
          Image baseImage = ResourceLoader.getResourceLoader()
              .queryImageFromRegistry("glossaryModel.gif"); //$NON-NLS-1$
          createDecoratedIcon(GLOSSARY_DECORATED_ICON_KEY, baseImage);
        }
        decoratedImage = (Image) decoratedIconMap
            .get(GLOSSARY_DECORATED_ICON_KEY);
      }
      if (decoratedImage != null) {
        item.setImage(decoratedImage);
      }
    }
  }
  
  /**
   * Rebuilds every row from its own text so each icon reflects whether the file exists now. An
   * empty table is left as it is.
   */
  private void refreshGlossaryModelTableItems() {
    // Save the current glossary table items
    TableItem[] currentGlossaryTableItems = m_table.getItems();
    if (currentGlossaryTableItems != null
        && currentGlossaryTableItems.length > 0) {
      List<String> currentGlossaryList = new ArrayList<String>();
      for (TableItem tableItem : currentGlossaryTableItems) {
        currentGlossaryList.add(tableItem.getText());
      }

      // Clean up and recreate the table items
      m_table.removeAll();
      for (String ref: currentGlossaryList) {
        createTableItem(ref);
      }
      return;
    }
  }
  
}
