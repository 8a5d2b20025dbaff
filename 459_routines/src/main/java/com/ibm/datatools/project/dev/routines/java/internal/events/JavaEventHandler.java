/*
 * Reacts to added or updated routine resources by making sure the owning project has the Java
 * nature once it holds a Java procedure. checkJavaNature reads the EMF resource and finds the
 * first DB2Procedure among its top-level contents. If that procedure's language is Java and the
 * project lacks the nature, it schedules a workbench job that appends the nature to the project
 * description.
 */
package com.ibm.datatools.project.dev.routines.java.internal.events;

import com.ibm.datatools.project.dev.routines.events.IEventHandler;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.db.models.db2.DB2Procedure;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.progress.WorkbenchJob;

public class JavaEventHandler implements IEventHandler
{
	public JavaEventHandler()
	{
	
	}

	public void handleAddUpdate(IResource resource) {
		this.checkJavaNature(resource);	
	}
	
	protected void checkJavaNature(IResource iResource)
	{
		Resource emfResource = EMFUtilities2.getEMFResource(iResource);

		if (emfResource != null)
		{
			List<EObject> contents = emfResource.getContents();

			if (contents == null || contents.isEmpty())
				return;

			Object obj = contents.get(0);
			
			// The scan starts at the second element because the first was already read. It stops
			// at the first DB2Procedure or at the end; when none matches, obj is left as the last
			// element, which the instanceof check below rejects.
			int i = 1;
			
			while (!(obj instanceof DB2Procedure) && i < contents.size())
				obj = contents.get(i++);

			if (obj instanceof DB2Procedure)
			{
				DB2Procedure proc = (DB2Procedure)obj;

				String language = proc.getLanguage();

				// The language match ignores case, so JAVA or java also qualify.
				if ("Java".equalsIgnoreCase(language))
				{
					IProject project = iResource.getProject();
					try {
						if (project != null && !project.hasNature("org.eclipse.jdt.core.javanature"))
						{
							WorkbenchJob wbJob =  new WorkbenchJob ("Java routine resource added; adding Java nature") {
								public IStatus runInUIThread (IProgressMonitor monitor){
						  				 try
						  				 {
						  					 // The nature is checked again inside the job because
						  					 // several events can schedule jobs before the first
						  					 // one runs; without this check the nature ID could be
						  					 // appended twice.
						  					 if (project.hasNature("org.eclipse.jdt.core.javanature"))
						  						 return Status.OK_STATUS;
						  					 IProjectDescription description = project.getDescription();
						  					 String[] natures = description.getNatureIds();
						  					 // Nature IDs are copied into an array one longer,
						  					 // keeping the existing order and putting the Java
						  					 // nature last; for natures [A, B] the result is [A,
						  					 // B, javanature].
						  					 String[] newNatures = new String[natures.length + 1];
						  					 System.arraycopy(natures, 0, newNatures, 0, natures.length);
						  					 newNatures[natures.length] = "org.eclipse.jdt.core.javanature";
						  					 description.setNatureIds(newNatures);
						  	
						  					 project.setDescription(description, null);
						  				 } catch (Exception e)
						  				 {
						  					 // errors are ignored so the job does not fail
						  				 }
						  				return Status.OK_STATUS;
							}};
							// The workspace root rule keeps the description change from running
							// alongside other workspace operations, and the job starts after a 500
							// ms delay.
							wbJob.setRule(EMFUtilities2.getWorkspaceRoot());
							wbJob.schedule(500);
							
						}
					} catch (CoreException e) {
						//ignored
					}

				}
			}
		}
	}

}
