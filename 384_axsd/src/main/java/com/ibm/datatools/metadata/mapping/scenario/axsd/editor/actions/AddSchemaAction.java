/*
 * Lets the user choose source or target schemas and adds them to the mapping editor. For the
 * source side, run builds a scratch root specification from the edited file, keeps element inputs
 * whose schema is that file, and offers them in a selection dialog. For the target side, it
 * reconnects the project's connection profile, tests the shared connection, warns when XML is not
 * supported and offers the project's targets. The chosen list, or the predefined list, becomes one
 * AddSchemaCommand per entry, executed on the UI thread under a progress dialog.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.editor.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.metadata.mapping.edit.action.addschema.SchemaTreeSelectionDialog;
import com.ibm.datatools.metadata.mapping.edit.command.AddSchemaCommand;
import com.ibm.datatools.metadata.mapping.edit.command.AddSchemaCompoundCommand;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;
import com.ibm.datatools.metadata.mapping.model.util.IMSLReportHandler;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.model.util.MSLReportAdapter;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;
import com.ibm.datatools.metadata.mapping.scenario.axsd.editor.util.ReconnectHelper;
import com.ibm.datatools.metadata.mapping.ui.wizards.MSLRootHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.xsd.impl.XSDElementDeclarationImpl;

public class AddSchemaAction extends com.ibm.datatools.metadata.mapping.edit.action.AddSchemaAction 
{
  /**
   * Position 1 selects the source-side labels; any other value gets the target labels, matching
   * the branch in run.
   */
  public AddSchemaAction(int position, List predefinedSchemaResourceSpecifications, Shell shell) {
    super(position, predefinedSchemaResourceSpecifications, shell);
    // position 1 is the source side
    if (position == 1) {
      setText(MappingScenarioAXSDResources.actions_addschema_addsource);
      setToolTipText(MappingScenarioAXSDResources.actions_addschema_addsource);
    } else {
      setText(MappingScenarioAXSDResources.actions_addschema_addtarget);
      setToolTipText(MappingScenarioAXSDResources.actions_addschema_addtarget);
    }
  }
  
  public void run() {
    // Starts as the predefined specifications. A dialog closed with OK replaces it; Cancel leaves
    // this default in place.
    List workSpec = fPredefinedSchemaResourceSpecifications; 
    try {
      MSLMappingRootSpecification rootSpec = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot) getMappingEditor().getMappingRoot());
      FileEditorInput input = (FileEditorInput) getMappingEditor().getEditorInput();
      IFile file = input.getFile();
      if (fPosition == 1) {
        // A new root specification acts as scratch space: adding the edited file as a source gives
        // it candidate inputs without touching the editor's real mapping root.
        MSLRootHelper rootHelper = new MSLRootHelper(MSLFactory.eINSTANCE.createMSLMappingRootSpecification());
        MSLResourceSpecification sourceResourceSpec = MSLFactory.eINSTANCE.createMSLResourceSpecification();
        sourceResourceSpec.setLocation(file.getFullPath().toString());
        rootHelper.addSource(file.getFullPath().toString(), null, null);
        IMSLReportHandler reportHandler = new MSLReportAdapter();
        ModelResolver.resolveResource(sourceResourceSpec, reportHandler, getMappingEditor().getEditingDomain().getResourceSet()); 
      
        // Platform resource URI of the edited file, compared below with each element declaration's
        // schema location.
        URI uri = URI.createPlatformResourceURI(file.getFullPath().toString());
        EList inputs = rootHelper.getMSLRootSpecification().getInputs();
        // Walks backwards so removing entry i does not shift the entries still to be checked. For
        // example, with inputs at 0, 1 and 2, removing 2 leaves 0 and 1 where they were.
        for (int i=inputs.size()-1; i>=0; i--){
          Object obj = ((MSLResourceSpecification)inputs.get(i)).getResourceObject();
          if (obj instanceof XSDElementDeclarationImpl){
            XSDElementDeclarationImpl element = (XSDElementDeclarationImpl)obj;
            String loc = element.getScope().getSchema().getSchemaLocation();
            // Removes only element declarations whose schema location differs from the file URI;
            // inputs that are not element declarations are kept.
            if (!uri.toString().equals(loc)){
              inputs.remove(i);
            }
          }
        }

        
        SchemaTreeSelectionDialog dialog = SchemaTreeSelectionDialog.createDialog(getMappingEditor().getSite().getShell(), rootSpec.getInputs(), rootHelper.getMSLRootSpecification().getInputs(), MappingScenarioAXSDResources.actions_addsourcedialog_title, MappingScenarioAXSDResources.actions_addsourcedialog_message );
        dialog.setEmptyListMessage(MappingScenarioAXSDResources.actions_addsourcedialog_emptymessage);
        if (dialog.open() == Window.OK) {
          workSpec = Arrays.asList(dialog.getResult());
        }  
      }else{
        ConnectionInfo connectionInfo = null;
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(file.getProject());
        // The connection info is read only if the profile reconnects. Otherwise it stays null, the
        // branch below is skipped, and workSpec keeps its predefined value.
        if (ConnectionProfileUIUtility.reestablishConnection(profile, false, true)) {
          connectionInfo = ConnectionProfileUtility.getConnectionInfo(profile);
        }
        if (connectionInfo != null && connectionInfo.getSharedDatabase() != null) {
          boolean connectionOk = true;
          // Runs a trivial query on the shared connection. Any SQLException marks the connection
          // as not OK, which skips the XML support warning but still goes on to the target dialog.
          try {
            connectionInfo.getSharedConnection().getMetaData();
            Statement stmt = connectionInfo.getSharedConnection().createStatement();
            try {
              stmt.execute("SELECT (1) FROM TABLE(VALUES(1)) AS A");
            } finally {
              // Closing the statement in finally releases it even when the query throws.
              stmt.close();
            }
          }catch (SQLException e) {
            connectionOk = false;
          } 
          if (connectionOk && !ReconnectHelper.isXMLSupported(connectionInfo)) {
            MessageDialog unsupportedQuestion = new MessageDialog(getMappingEditor().getSite().getShell(), MappingScenarioAXSDResources.actions_addtargetdialog_xml_unavailable_title , null,
                MappingScenarioAXSDResources.actions_addtargetdialog_xml_unavailable_message, MessageDialog.WARNING, new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 0);
            // Index 0 is Yes; any other result, including No, ends run without adding anything.
            if (unsupportedQuestion.open() != 0)
              return;
          }
          MSLRootHelper rootHelper = new MSLRootHelper(MSLFactory.eINSTANCE.createMSLMappingRootSpecification());
          rootHelper.addTarget(":DDP:"+file.getProject().getName(), null, null);       
          // The current outputs and the scratch candidates are both passed to the dialog,
          // mirroring the source branch, which passes inputs.
          SchemaTreeSelectionDialog dialog = SchemaTreeSelectionDialog.createDialog(getMappingEditor().getSite().getShell(), rootSpec.getOutputs(), rootHelper.getMSLRootSpecification().getOutputs(), MappingScenarioAXSDResources.actions_addtargetdialog_title, MappingScenarioAXSDResources.actions_addtargetdialog_message );
          dialog.setEmptyListMessage(MappingScenarioAXSDResources.actions_addtargetdialog_emptymessage);
          if (dialog.open() == Window.OK) {
            workSpec = Arrays.asList(dialog.getResult());
          }  
        }
      }
    } catch (CoreException ce){
       // The CoreException is rethrown unchecked because the overriding run method cannot declare
       // it.
       throw new RuntimeException(ce);
    }  
    // Nothing is executed for a null or empty list, for example an empty predefined list combined
    // with a cancelled dialog.
    if (workSpec != null && workSpec.size() > 0)
    {
      CompoundCommand compound = new CompoundCommand();
      final AddSchemaCompoundCommand compoundCommand = new AddSchemaCompoundCommand(workSpec,getMappingEditor(),fPosition);
      final List finalWorkSpec = workSpec;
      ProgressMonitorDialog dialog = new ProgressMonitorDialog(fShell);
      try
      {
        // true forks the runnable off the UI thread, and false means the user cannot cancel it.
        dialog.run(true, false, new IRunnableWithProgress()
        {
          public void run(IProgressMonitor monitor)
          {
            // -1 is IProgressMonitor.UNKNOWN, which shows an indeterminate progress bar.
            monitor.beginTask("", -1); //$NON-NLS-1$
            Command addSchemaCommand;
            for (Iterator x = finalWorkSpec.iterator(); x.hasNext();)
            {
              MSLResourceSpecification schemaResourceSpecification = (MSLResourceSpecification) x.next();
              addSchemaCommand = new AddSchemaCommand(getMappingEditor(),fPosition, schemaResourceSpecification);
              compoundCommand.append(addSchemaCommand);
            }
            compound.append(compoundCommand);
            // syncExec moves execution to the UI thread and blocks this worker until the command
            // stack has run the compound.
            Display.getDefault().syncExec(new Runnable()
            {
              public void run()
              {
                getMappingEditor().getMappingDomain().getCommandStack().execute(compound);
              }
            });
          }
        });
      }
      catch (InvocationTargetException ite)
      {
        // Exceptions thrown inside the runnable arrive wrapped in InvocationTargetException and
        // are only logged; the user sees no message.
        MSLEditorPlugin.getDefault().log(null, ite);
      }
      catch (InterruptedException ie)
      {
        MSLEditorPlugin.getDefault().log(null, ie);
      }
    }
  }
}
