/*
 * Extends the physical export wizard with a logical-to-naming step: when a logical model is
 * chosen, a second page shows the result of turning it into a naming model. createNamingModel runs
 * LDMtoNDM on the selected model inside a workspace operation and writes the output to a
 * timestamped .ndm file in the temporary directory. It saves that file and records its path for
 * getTempNdmFileName. Page flow and Finish enablement depend on the selection page reporting
 * whether a logical model is chosen.
 */
package com.ibm.datatools.mdsi.bridge.dapiui;

import com.ibm.datatools.mdsi.bridge.dapiui.explorer.providers.content.node.DatabaseModel;
import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;
import com.ibm.datatools.mdsi.modeltransform.LDMtoNDM;
import com.ibm.datatools.mdsi.modeltransform.LDMtoNDMOptions;

import java.io.File;
import java.util.Calendar;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ExportGlossaryModelWizard extends ExportPhysicalModelWizard
{
	private Resource newResource;

	private TransformLogicalToNamingOutputWizardPage wzPageLogicalToNamingOutput;

	public static String TRANSFORM_LOGICAL_TO_NAMING_OUTPUT_PAGE_NAME = "com.ibm.datatools.mdsi.modeltransform.ui.wizards.lton.TransformLogicalToNamingOutputWizardPage";
	
	public static String EXPORT_SELECTED_MODEL_PAGE_NAME = "com.ibm.datatools.mdsi.bridge.dapiui.ExportSelectedModelPage";

	private String temp_ndm_file = null;
	
	
	public ExportGlossaryModelWizard() 
	{
		super();
	}
	
	public void addPages() 
	{	
		// Pages are added only when the metabroker is installed; otherwise the wizard has none.
		if (DapiuiPlugin.isRDAMBInstalled())
		{
			// The selection page is built with mode 1 here, against 0 in the parent wizard.
			selectModelPage = new ExportSelectModelPage(EXPORT_SELECTED_MODEL_PAGE_NAME, 1);
			selectModelPage.setTitle(DapiUIResources._UI_SelectModel_title);
			selectModelPage.setDescription(DapiUIResources._UI_SelectModel_description);
			addPage(selectModelPage);		
		
			wzPageLogicalToNamingOutput = new TransformLogicalToNamingOutputWizardPage(TRANSFORM_LOGICAL_TO_NAMING_OUTPUT_PAGE_NAME);
			addPage(wzPageLogicalToNamingOutput);
		}
	}
	
	public void createNamingModel() throws CoreException
	{	
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation()
		{			
			protected void execute(IProgressMonitor monitor)
			{
				try 
				{
					// Synonym groups are generated, traceability is not
					boolean bGenerateSynonymGroups = true;
					boolean bGenerateTraceability = false;

					// Set up the logical to naming transformation options.
					
					LDMtoNDMOptions xformOptions = new LDMtoNDMOptions();
					xformOptions.setGenerateSynonymGroups(bGenerateSynonymGroups);
					xformOptions.setGenerateTraceability(bGenerateTraceability);
				
					if(bGenerateTraceability) 
					{
						xformOptions.setTraceabilityName("FromLogical");
						xformOptions.setAddDependencyToSource(true);
					}
					// If the first selected element is not a DatabaseModel, no input resource is
					// added and the transform runs with none.
					StructuredSelection selection = (StructuredSelection)selectModelPage.getSelectedModel();						
					if(selection.getFirstElement() instanceof DatabaseModel) 
					{
						DatabaseModel selectedModel = (DatabaseModel)selection.getFirstElement();
							
						// Retrieve the source resource from the select resource model page.
						
						String infile = selectedModel.getModel().getFullPath().toString();
						// A fresh resource set loads the model by its platform path, such as
						// /Proj/m.ldm, and is handed to the transform.
						ResourceSet temp_rs = new ResourceSetImpl();
						Resource r = null;
						try 
						{
							URI uri = URI.createPlatformResourceURI(infile);
							r = temp_rs.getResource(uri, true);
						} 
						catch (Exception ex) 
						{
							throw ex;
						}

						xformOptions.setResourceSet(temp_rs);
						xformOptions.getInputResources().add(r);
								
					}				
					// Create a temp ndm file.
					
					String temp_file = System.getProperty("java.io.tmpdir");
					if (!temp_file.endsWith(File.separator))
						temp_file = temp_file + File.separator;
					// With tmpdir C:\Temp and time 12345 this gives C:\Temp\lTon_12345.ndm.
					temp_file = temp_file + "lTon_" + Calendar.getInstance().getTimeInMillis() + ".ndm";
					
				    // Set the temp file for RDA transformation.
					temp_ndm_file = temp_file;
					
					temp_file = DapiuiPlugin.FILE_PROTOCOL +	temp_file.replace('\\', '/');
					xformOptions.setOutputFileName(temp_file);
				
					LDMtoNDM transformer = new LDMtoNDM(xformOptions);
					URI uri = URI.createURI(temp_file);
					String[] warnings = transformer.transform(uri);
					// The output resource is saved only after the message is shown, with default
					// save options.
					newResource = transformer.getOutputResource();
		
					StringBuffer outputMessageText = new StringBuffer();
					outputMessageText.append((DapiUIResources.TRANSFORM_NAMING_MODEL_COMPLETE_TEXT + "\n\n"));
					
					// Any warnings are listed one per line between the completion text and the
					// save text.
					if (warnings != null && warnings.length > 0) 
					{
						outputMessageText.append((DapiUIResources.TRANSFORM_WARNING_TEXT + "\n\n"));
						for (int i = 0; i < warnings.length; i++) 
						{
							outputMessageText.append(warnings[i] + "\n");
						}
					}
					outputMessageText.append("\n" + DapiUIResources.TRANSFORM_SAVE_NAMING_MODEL_TO_RESOURCE_TEXT + "\n");
					wzPageLogicalToNamingOutput.setText(outputMessageText.toString());
					newResource.save(null);
				} 
				catch (Exception e) 
				{
					// Errors are printed and passed on to the caller of createNamingModel.
					System.out.println(e.getMessage());
					throw new RuntimeException(e);
				} 
				finally 
				{		
					// done runs on success and on failure alike.
					monitor.done();
				}
			}
		};
		
		try 
		{
			// Runs on the UI thread without cancel; an error from execute comes back through the
			// container and is printed and rethrown unchecked here as well.
			getContainer().run(false, false, operation);
		} 
		catch (Exception e) 
		{
			System.out.println(e.getMessage());
			throw new RuntimeException(e);
		}
	}
	
	public String getTempNdmFileName()
	{
		// Null until createNamingModel has built the path.
		return this.temp_ndm_file;
	}
	
	/**
	 * @return returns the next IWizardPage
	 */
	public IWizardPage getNextPage(IWizardPage wizardPage)
	{
		IWizardPage nextPage = null;

		// Only the selection page with a logical model leads on; every other case returns null,
		// which ends the page sequence.
		if(wizardPage.getName().equals(EXPORT_SELECTED_MODEL_PAGE_NAME) && selectModelPage.isLogicalModel()) 
		{
				nextPage = wzPageLogicalToNamingOutput;
		}
		
		return nextPage;
	}
	
	/**
	 * @return Method to set whether the "finish" button is active
	 */
	public boolean canFinish() 
	{
		// Finish is blocked while the selection page is current and either incomplete or showing a
		// logical model, so a logical model must go through the output page first.
		boolean canFinish = true;
		
		if(selectModelPage.isModelPageCurrentPage() && !selectModelPage.isPageComplete()) 
		{
			canFinish = false;
		}		
		else if(selectModelPage.isModelPageCurrentPage() && selectModelPage.isLogicalModel()) 
		{
			canFinish = false;
		} 	
		return canFinish;
	}
}
