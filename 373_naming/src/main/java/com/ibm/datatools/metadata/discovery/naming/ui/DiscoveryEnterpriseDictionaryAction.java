/*
 * Opens a single-page wizard in which the user ties naming model files to the schemas of the
 * active mapping editor. The action enables itself only when that editor has content on both
 * sides. It reads the editor from the inherited editorPart field, which update checks before run
 * uses it.
 */
package com.ibm.datatools.metadata.discovery.naming.ui;

import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;

import java.util.List;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This action opens the Enterprise Dictionary wizard for the active mapping editor.
 */
public class DiscoveryEnterpriseDictionaryAction extends MappingAction
{
  /**
   * The menu entry shows this text with an ellipsis, since the action opens a dialog, and the
   * tooltip shows it bare.
   */
  private static final String ENTERPRISE_NAMING_STANDARD_TEXT = DiscoveryUIResources.ACTION_ENTERPRISE_NAMING;
  private NamingModelWizard fNamingModelWizard;

  /**
   * Constructor
   */
  public DiscoveryEnterpriseDictionaryAction()
  {
    super(ENTERPRISE_NAMING_STANDARD_TEXT + "...");
    this.setToolTipText(ENTERPRISE_NAMING_STANDARD_TEXT);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.action.Action#run()
   */
  public void run()
  {
    if ( editorPart instanceof MappingEditor )
    {
      fNamingModelWizard = new NamingModelWizard( (MappingEditor) editorPart );
      // The wizard's init ignores both arguments, so passing a null selection has no effect.
      fNamingModelWizard.init( PlatformUI.getWorkbench(), null );
      WizardDialog dialog = new WizardDialog( Display.getCurrent().getActiveShell(), fNamingModelWizard );
      // The dialog has to be created before its shell exists and can be resized; open then blocks
      // until the user finishes or cancels.
      dialog.create();
      dialog.getShell().setSize( 500, 600 );
      dialog.open();
    }
  }

  @Override
  public void update( IStructuredSelection selection )
  {
    super.update( selection );
    // Starts as false, so the action stays off for any editor that is not an MSLEditor.
    boolean enableDiscoveryAbstractAction = false;
    if ( editorPart instanceof MSLEditor )
    {
      MSLEditor mappingEditor = (MSLEditor)editorPart;
      MappableTreeViewer inputViewer = (MappableTreeViewer) mappingEditor.getActiveInputViewer();
      MappableTreeViewer outputViewer = (MappableTreeViewer) mappingEditor.getActiveOutputViewer();
      List inputRootNodes = inputViewer.getRootNodes();
      List outputRootNodes = outputViewer.getRootNodes();
      // Enabled only when both the input and the output viewer show at least one root node, that
      // is, when the mapping has both sources and targets.
      if ( !inputRootNodes.isEmpty() && !outputRootNodes.isEmpty() )
      {
        enableDiscoveryAbstractAction = true;
      }
    }
    setEnabled( enableDiscoveryAbstractAction );
  }
}
