package com.ibm.datatools.metadata.discovery.naming.ui;

import com.ibm.datatools.metadata.discovery.thesaurus.SchemaToAbbreviationIndex;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This wizard supports adding enterprise dictionary to mapping editor.
 */
public class NamingModelWizard extends Wizard implements INewWizard
{
  
  // File types offered when browsing for naming model files.
  public final static String[] VALID_FILETYPES = {"ndm"}; 

  /** This wizard page is the first page. */
  private NamingModelPage fNamingModelPage;
  /**
   * The editor whose discovery session config is read by the page and written on finish.
   */
  private MappingEditor fMappingEditor;

  /**
   * Constructor
   */
  public NamingModelWizard(
      MappingEditor mappingEditor)
  {
    this.fMappingEditor = mappingEditor;
    setWindowTitle(DiscoveryUIResources.LBL_NAMING_STANDARD);
  }

  /**
   * Add wizard pages.
   */
  @Override
  public void addPages()
  {
    super.addPages();
    // The page takes its working copy of the index when constructed here, not when the wizard
    // opens.
    fNamingModelPage = new NamingModelPage( DiscoveryUIResources.LBL_SCOPING_PAGENAME, fMappingEditor );
    addPage( fNamingModelPage );
  }

  /**
   * User has confirmed wizard selections. Store the page's schemaToAbbreviation Index and return true.
   */
  public boolean performFinish()
  {
    // Copy current wizard settings (i.e. Abbreviation indexes) to session.
    SchemaToAbbreviationIndex schemaToAbbreviationIndex = fNamingModelPage.getSchematoAbbreviationIndex();
    // Replaces the session map with the page's working copy; this only happens on Finish, so
    // Cancel discards all adds and removes.
    fMappingEditor.getDiscoverySessionConfig().setSchemaToAbbreviationIndex( schemaToAbbreviationIndex );
 
    // Always true: there is nothing to validate, and the wizard closes.
    return true;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
   *      org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void init( IWorkbench workbench,
                    IStructuredSelection selection )
  {
    // no-op
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#createPageControls(org.eclipse.swt.widgets.Composite)
   */
  public void createPageControls( Composite pageContainer )
  {
    super.createPageControls( pageContainer );
  }

}
