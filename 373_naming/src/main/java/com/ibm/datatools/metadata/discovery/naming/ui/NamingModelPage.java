/*
 * Wizard page on which the user picks a source or target schema of the mapping and edits the list
 * of naming model (ndm) files tied to it. The constructor copies the session's schema-to-index
 * map, and every add or remove changes only that copy. On finish, the wizard reads the copy back
 * through getSchematoAbbreviationIndex and stores it in the session, so cancelling discards the
 * edits. The schema tree's selection drives the file list: populateNdmFileNameList rebuilds the
 * list from the index for the chosen schema. handleAdd and handleRemove both call it afterwards to
 * keep the list and the index in step.
 */
package com.ibm.datatools.metadata.discovery.naming.ui;

import com.ibm.datatools.metadata.discovery.naming.AbbreviationIndex;
import com.ibm.datatools.metadata.discovery.thesaurus.SchemaToAbbreviationIndex;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.ResourceTreeSelectionDialog;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.SchemaFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.PlatformUI;

public class NamingModelPage extends WizardPage implements IWizardPage
{
  protected TreeViewer              fSchemaViewer;
  protected List                    fListNamingModels;
  protected Button                  fBtnRemove;
  protected Button                  fBtnAdd;
  /**
   * Supplies the tree's content, label and sort providers, and decides which tree nodes count as
   * schema nodes; the selection listener, handleAdd and handleRemove all ask it through
   * isSchemaNode.
   */
  protected IViewContentProvider    fViewProvider      = new ComposedViewProvider();
  private MappingEditor             fMappingEditor;
  private SchemaFilter              fSchemaFilter      = new SchemaFilter();
  /**
   * Working copy of the session's map, keyed by schema location as returned by
   * AbstractWrapperNode.getLocation.
   */
  private SchemaToAbbreviationIndex fSessionSchemaToAbbreviationIndex;

  /**
   * Constructor for new mapping wizard page.
   */
  public NamingModelPage( String pageName,
                          MappingEditor mappingEditor )
  {
    super( pageName );
    this.fMappingEditor = mappingEditor;
    setTitle( DiscoveryUIResources.LBL_SPECIFY_NAMING_STANDARD );
    setDescription( DiscoveryUIResources.LBL_NAMING_STANDARD_DESC );

    // Create this session's working copy of the initial schemaToAbbreviationIndex.
    SchemaToAbbreviationIndex schemaToAbbreviationIndex = fMappingEditor.getDiscoverySessionConfig()
                                                                        .getSchemaToAbbreviationIndex();
    // Because of this copy, edits made before a cancel never reach the session config; only the
    // wizard's performFinish pushes this object back.
    fSessionSchemaToAbbreviationIndex = new SchemaToAbbreviationIndex( schemaToAbbreviationIndex );

    // Set wizard image
    setImageDescriptor( MSLEditorPlugin.getInstance().getImageDescriptor( "wizban/enterprise_dictionary_wiz" ) ); //$NON-NLS-1$
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
   */
  public void createControl( Composite parent )
  {
    Composite container = new Composite( parent, SWT.NONE );
    // Three columns of unequal width. The first row holds the two labels, spanning 1 and 2
    // columns. The second row holds the tree, the file list and the button panel. Cells are filled
    // in creation order, so reordering the widget creation moves widgets into other cells.
    GridLayout layout = new GridLayout( 3, false );
    container.setLayout( layout );

    // add label for schema list
    Label filesListLabel = new Label( container, SWT.LEFT );
    filesListLabel.setText( DiscoveryUIResources.LBL_NAMING_SCHEMA_LIST );

    GridData gridData = new GridData();
    gridData.horizontalSpan = 1;
    filesListLabel.setLayoutData( gridData );

    // add label for NDMs list
    Label namingLabel = new Label( container, SWT.LEFT );
    namingLabel.setText( DiscoveryUIResources.LBL_NAMING_MODEL_LIST );
    gridData = new GridData();
    gridData.horizontalSpan = 2;
    namingLabel.setLayoutData( gridData );

    // add schema list
    fSchemaViewer = new TreeViewer( container, SWT.BORDER | SWT.SINGLE );
    gridData = new GridData( GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL );
    gridData.horizontalSpan = 1;
    fSchemaViewer.getControl().setLayoutData( gridData );

    MappingRoot mapRoot = fMappingEditor.getMappingRoot();
    // The cast requires the editor's mapping root to be an MSLMappingRoot; any other root type
    // throws ClassCastException here.
    MSLMappingRootSpecification mslRoot = MSLMappingModelHelper.getMSLMappingRootSpecification( (MSLMappingRoot) mapRoot );

    // add filter and content provider to the left viewer
    fSchemaViewer.addFilter( fSchemaFilter );

    // create providers
    IContentProvider contentProvider = fViewProvider.getContentProvider();
    ILabelProvider labelProvider = fViewProvider.getLabelProvider();
    ViewerSorter sortProvider = fViewProvider.getSortProvider();

    fSchemaViewer.setContentProvider( contentProvider );
    fSchemaViewer.setLabelProvider( labelProvider );
    fSchemaViewer.setSorter( sortProvider );

    // The tree input is one flat list: all input resource specifications first, then all output
    // ones. The content provider builds the displayed tree from it.
    ArrayList dbmFiles = new ArrayList();
    java.util.List inputs = mslRoot.getInputs();
    Iterator inputIterator = inputs.iterator();

    while ( inputIterator.hasNext() )
    {
      MSLResourceSpecificationImpl dbmFile = (MSLResourceSpecificationImpl) inputIterator.next();
      dbmFiles.add( dbmFile );
    }
    java.util.List outputs = mslRoot.getOutputs();
    Iterator outputIterator = outputs.iterator();

    while ( outputIterator.hasNext() )
    {
      MSLResourceSpecificationImpl dbmFile = (MSLResourceSpecificationImpl) outputIterator.next();
      dbmFiles.add( dbmFile );
    }
    fSchemaViewer.setInput( dbmFiles );
    fSchemaViewer.refresh( true );
    // Expanding everything after setting the input makes each schema visible without manual
    // expansion.
    fSchemaViewer.expandAll();

    // add NDMs list
    fListNamingModels = new List( container, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.MULTI );
    // The list gets its own GridData object, separate from the schema viewer's layout data.
    gridData = new GridData( GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL );
    gridData.horizontalSpan = 1;
    fListNamingModels.setLayoutData( gridData );

    // Add a panel for Add and Remove buttons.
    Composite buttonPanel = new Composite( container, SWT.NONE );
    GridLayout buttonPanelLayout = new GridLayout();
    buttonPanelLayout.marginHeight = 0;
    buttonPanelLayout.marginWidth = 0;
    buttonPanel.setLayout( buttonPanelLayout );
    // VERTICAL_ALIGN_BEGINNING keeps the buttons at the top of the third column instead of centred
    // beside the tall list.
    buttonPanel.setLayoutData( new GridData( GridData.VERTICAL_ALIGN_BEGINNING ) );
    // add Add button
    fBtnAdd = new Button( buttonPanel, SWT.PUSH );
    fBtnAdd.setText( DiscoveryUIResources.BTN_NAMING_ADD );
    gridData = new GridData( GridData.FILL_HORIZONTAL );
    fBtnAdd.setLayoutData( gridData );
    fBtnAdd.addSelectionListener( new SelectionAdapter() {
      public void widgetSelected( SelectionEvent e )
      {
        handleAdd();
      }
    } );

    // add Remove button
    fBtnRemove = new Button( buttonPanel, SWT.PUSH );
    fBtnRemove.setText( DiscoveryUIResources.BTN_NAMING_REMOVE );
    gridData = new GridData( GridData.FILL_HORIZONTAL );
    fBtnRemove.setLayoutData( gridData );
    fBtnRemove.addSelectionListener( new SelectionAdapter() {
      public void widgetSelected( SelectionEvent e )
      {
        handleRemove();
      }
    } );

    // Attach listeners
    // Listen for selection changes in the Schema tree, and update NDM list as appropriate.
    fSchemaViewer.addSelectionChangedListener( new ISelectionChangedListener() {
      public void selectionChanged( SelectionChangedEvent event )
      {

        // When a schema node is selected, the list is reloaded and Add is enabled. Any other node
        // empties the list and disables both buttons. Remove is never enabled here; it waits for a
        // selection in the file list. An empty selection runs no iteration and leaves the list and
        // buttons as they were.
        Iterator iter = ( (IStructuredSelection) fSchemaViewer.getSelection() ).iterator();
        while ( iter.hasNext() )
        {
          Object selectedObject = iter.next();
          if ( fViewProvider.isSchemaNode( selectedObject ) )
          {
            AbstractWrapperNode schemaNode = (AbstractWrapperNode) selectedObject;
            String schemaLocation = schemaNode.getLocation();
            populateNdmFileNameList( schemaLocation );
            fBtnAdd.setEnabled( true );
          }
          else
          { // Disable buttons if some other type of resource was selected.
            fListNamingModels.removeAll();
            fBtnAdd.setEnabled( false );
            fBtnRemove.setEnabled( false );
          }
        }
      }
    } );
    fListNamingModels.addSelectionListener( new SelectionAdapter() {
      public void widgetSelected( SelectionEvent e )
      {
        // Keeps Remove in step with whether any file in the list is selected.
        updateRemoveButtonStates();
      }
    } );
    // for help link
    
    PlatformUI.getWorkbench().getHelpSystem().setHelp(container,"com.ibm.datatools.metadata.mapping.ui.mdmgr_map_disc_dict");
    // Registers the container as the page's control, which the wizard framework requires before it
    // can show the page.
    setControl( container );
  }

  /**
   * Update fListNamingModels with the naming model files of the Abbreviation Index
   * associated with the specified schema.
   *
   * @param schemaLocation -
   *            name of the selected schema
   */
  protected void populateNdmFileNameList( String schemaLocation )
  { //
    // Find the Abbreviation Index associated with this schema location.
    AbbreviationIndex abbrIndex = (AbbreviationIndex) fSessionSchemaToAbbreviationIndex.getAbbreviationIndex( schemaLocation );

    // Clear the list of NDM files
    if ( fListNamingModels.getItemCount() > 0 )
    {
      fListNamingModels.removeAll();
    }
    // A schema without an index has no files, so the list stays empty after the clear above.
    if ( abbrIndex == null )
    {
      return;
    }
    // Get current list of ndm files for this schema & abrIndex
    ArrayList fileNames = abbrIndex.getNdmFileNames();
    Iterator iter = fileNames.iterator();

    while ( iter.hasNext() )
    {
      String ndmFileName = (String) iter.next();
      // The list shows a shortened path, while the index keeps the full OS path it was given.
      fListNamingModels.add( fileNameSubString(ndmFileName) );
    }
  }

  // Strips the leading segment (the project) from the full path.
  private String fileNameSubString(String completeFileNamePath){

    String fileName=completeFileNamePath;
    // Searching from index 1 skips a leading separator, so the cut falls at the separator after
    // the first segment. For example, "/Proj/models/a.ndm" with "/" gives 5 and returns
    // "/models/a.ndm".
    int cutOffPosition=fileName.indexOf(File.separator,1);
    return fileName.substring(cutOffPosition);
    
  }
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.IWizardPage#setVisible()
   */
  public void setVisible( boolean visible )
  {
    super.setVisible( visible );
    // Recomputes Remove each time the page is shown, since the list selection may have changed
    // while the page was hidden.
    if ( visible )
    {
      updateRemoveButtonStates();
    }
  }

  protected void updateRemoveButtonStates()
  {
    // Enabled exactly when at least one list item is selected.
    fBtnRemove.setEnabled( fListNamingModels.getSelectionCount() > 0 );
  }

  /**
   * For all selected schema in fSchemaViewer, add the selected ndm files to that Schema's Abbreviation Index.
   * For a schema without an Abbreviation Index, 
   *   1 - make a new Abbrev Index from the selected files, 
   *   2 - add it to the session's map of schema to Abbrev index.
   */
  protected void handleAdd()
  {
    // The file dialog opens before the schema selection is read. A cancel yields an empty list: an
    // existing index then gains nothing, while a schema without an index still gets a new index
    // built from that empty list.
    ArrayList ndmFiles = browseForNdmFiles(); // Lets the user select them

    IStructuredSelection schemaViewerSelection = (IStructuredSelection) fSchemaViewer.getSelection();
    Iterator iter = schemaViewerSelection.iterator();
    while ( iter.hasNext() )
    {
      Object selectedObject = iter.next();
      if ( fViewProvider.isSchemaNode( selectedObject ) )
      {
        AbstractWrapperNode schemaNode = (AbstractWrapperNode) selectedObject;
        String schemaLocation = schemaNode.getLocation();
        // Find or make the Abbreviation Index for this schema location.
        AbbreviationIndex abbrIndex = (AbbreviationIndex) fSessionSchemaToAbbreviationIndex.getAbbreviationIndex( schemaLocation );
        // An existing index gets each chosen path appended through addFile. Otherwise a new index
        // is built from the whole list and registered under the schema location, so later lookups
        // for that schema find it.
        if ( abbrIndex != null )
        {
          Iterator iterator = ndmFiles.iterator();
          while ( iterator.hasNext() )
          {
            String ndmFileName = (String) iterator.next();
            abbrIndex.addFile(ndmFileName);
          }
        }
        else
        {
          abbrIndex = new AbbreviationIndex( ndmFiles );
          fSessionSchemaToAbbreviationIndex.add( schemaLocation, abbrIndex );
        }
        // Rebuilds the visible list from the updated index so the list and the index agree.
        populateNdmFileNameList( schemaLocation );
      }
    }
  }

  protected void handleRemove()
  {
    IStructuredSelection schemaViewerSelection = (IStructuredSelection) fSchemaViewer.getSelection();
    Iterator iter = schemaViewerSelection.iterator();
    while ( iter.hasNext() )
    {
      Object selectedObject = iter.next();
      if ( fViewProvider.isSchemaNode( selectedObject ) )
      {
        AbstractWrapperNode schemaNode = (AbstractWrapperNode) selectedObject;
        String schemaLocation = schemaNode.getLocation();
        AbbreviationIndex abbrIndex = (AbbreviationIndex) fSessionSchemaToAbbreviationIndex.getAbbreviationIndex( schemaLocation );
 
        // Remove the selected ndm file from fListNamingModels.
        String ndmFileName;
        // Each selected entry is passed to removeFile in the displayed form that fileNameSubString
        // produced.
        String selectedNdmFiles[] = fListNamingModels.getSelection();
        for ( int i = 0; i < selectedNdmFiles.length; i++ )
        {
          ndmFileName = selectedNdmFiles[i];
          abbrIndex.removeFile( ndmFileName );
        }
        populateNdmFileNameList( schemaLocation );
  
        // After the rebuild, focus returns to the list and the first remaining item is selected,
        // so the user can keep removing; when no items remain, nothing is selected.
        fListNamingModels.setFocus();
        if ( fListNamingModels.getItemCount() > 0 )
          fListNamingModels.setSelection( 0 );
      }  
    }
  }

  /**
   * Let the user select naming model (ndm) files in the mapping's project, then return
   * their paths.
   * @return the full OS paths of the selected files
   */
  private ArrayList browseForNdmFiles()
  {
    java.util.List exclusionList = new ArrayList( fListNamingModels.getItemCount() );
    // Browsing is limited to the project that holds the mapping model file, and to the wizard's
    // VALID_FILETYPES extensions.
    IProject project = fMappingEditor.getModelFile().getFile().getProject();
    ResourceTreeSelectionDialog dialog = ResourceTreeSelectionDialog.createDialog( getShell(),
                                                                                   NamingModelWizard.VALID_FILETYPES,
                                                                                   project,
                                                                                   exclusionList,
                                                                                   DiscoveryUIResources.LBL_DBMFILES_TITLE,
                                                                                   true );
    dialog.setMessage( DiscoveryUIResources.LBL_NAMING_MODEL_FILES );
    dialog.create();
    dialog.getShell().setSize( 450, 350 );
    int result = dialog.open();
    IResource[] returnVal = (IResource[])null;

    // Files are collected only on OK with a non-null result. Cancel leaves returnVal null, which
    // the transform turns into an empty list.
    if ( result == WizardDialog.OK )
    {
      Object[] sel = dialog.getResult();
      if ( sel != null )
      {
        returnVal = new IResource[sel.length];
        for ( int i = 0; i < sel.length; i++ )
          returnVal[i] = (IResource) sel[i];
      }
    }

    return transformResourceArrayToFileNameList( returnVal );
  }

  private ArrayList transformResourceArrayToFileNameList( IResource[] iResources )
  {
    ArrayList fileNames = new ArrayList();

    // A null input gives an empty list, so browseForNdmFiles never returns null.
    if(iResources==null)	
    	return fileNames;
    
    
    for ( int i = 0; i < iResources.length; i++ )
    {
      // The full workspace path, starting with the project segment, in OS form; fileNameSubString
      // later strips that first segment for display.
      fileNames.add( iResources[i].getFullPath().toOSString() );
    }
    return fileNames;
  }

  public SchemaToAbbreviationIndex getSchematoAbbreviationIndex()
  {
    // Returns the working copy itself, and the wizard hands this same object to the session config
    // on finish.
    return fSessionSchemaToAbbreviationIndex;
  }
}
