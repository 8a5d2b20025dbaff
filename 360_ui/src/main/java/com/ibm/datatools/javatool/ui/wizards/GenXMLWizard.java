/*
 * Wizard that writes prepared XML text into a file under the project's meta-inf folder and records
 * that file's location in the project's generator properties. Its single page supplies the file
 * name. performFinish builds the folder path, and createXMLFile writes the content of sb as UTF-8,
 * calls updateXmlFileProperty and opens the file. updateXmlFileProperty stores the properties back
 * as one flattened string. The project and content must come through the two-argument constructor,
 * because performFinish and the property methods use them without checks. performCancel sets a
 * flag that callers can read with isCancel.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.actions.GenXMLAction;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.Wizard;

public class GenXMLWizard extends Wizard {
	
	protected GenXMLFilePage filePage;
	protected IProject project = null;
	protected String xmlFileName = "";
	protected StringBuilder sb = null;
	protected boolean cancel;
	

	/**
	 * Constructor
	 */
	public GenXMLWizard() {
	}

	public GenXMLWizard(IProject project, StringBuilder sb){
		this();
		this.project = project;
		this.sb = sb;
		setWindowTitle(ResourceLoader.GenXMLWizard_Title);
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		filePage = new GenXMLFilePage(ResourceLoader.GenXMLWizard_XML_FILE);
		addPage(filePage);
	}
	
	@Override
	public boolean canFinish(){
		boolean canFinish = false;
		// Finish is allowed as soon as the page reports complete; otherwise the default rule over
		// all pages decides.
		if (filePage != null && filePage.isPageComplete())
			canFinish = true;
		else
			canFinish = super.canFinish();
		
		return canFinish;
	}
	
	public boolean performFinish() {
		boolean retValue = true;
		cancel = false;
		if (filePage.isPageComplete()) {
			// Writes the trimmed name back into the field before it is read.
			filePage.setFileName();
			xmlFileName = filePage.getfileName(); 
			
			GenXMLAction action = new GenXMLAction();
			action.setXmlFileName(xmlFileName);
			
			// For a project path /P this gives /P/meta-inf.
			String dirRelPath = project.getFullPath() + "/" + "meta-inf";
			// A CoreException from creating the file is only logged, and the method still returns
			// true, so the wizard closes.
			try {
				
				createXMLFile(sb, dirRelPath, xmlFileName);
				
			}catch(CoreException e){
				//CoreException on createNewFile
				DataUIPlugin.writeLog(e);
			}
			
			return retValue;
		}else
			return false;
	}
	
	@Override
	public boolean performCancel() {
		cancel = true;
		return super.performCancel();
	}
	
	public boolean isCancel(){
		return cancel;
	}
	
	public String getXMLFieName() {
		return filePage.getfileName();
	}
	
	public IProject getProject(){
		return project;
	}
	
	private void createXMLFile(StringBuilder sb, String dir, String fileName) throws CoreException {
		IPath iPath = new Path(dir);
		final IFile xmlFile = Utils.createNewFile(iPath, fileName, sb.toString(), "UTF-8", new NullProgressMonitor());
		updateXmlFileProperty(xmlFile.getLocation().toOSString());

		if (xmlFile != null) {
			// Load the new xml file into the editor
			Utils.selectAndReveal(xmlFile);
			Utils.openResource(xmlFile);

		}

	}

	protected void updateXmlFileProperty(String xmlFilePath) {
		List<String[]> propsList = ProjectHelper.getProjGeneratorProperties(project);
		
		boolean xmlFileSet = false;
		Iterator i = propsList.iterator();
		// Only the first entry whose key matches xmlFile, ignoring case, is updated; if none
		// matches, a new pair is appended after the loop.
		while (i.hasNext()) {
			String[] element = (String[]) i.next();
			if (element[0].equalsIgnoreCase("xmlFile")) { //$NON-NLS-1$
				element[1] = xmlFilePath;
				xmlFileSet = true;
				break;
			}
		}
		
		if (!xmlFileSet)
			propsList.add(new String[] { "xmlFile", xmlFilePath }); //$NON-NLS-1$
		
		storeProperties(propsList);
	}

	protected void storeProperties(List<String[]> propsList) {
		String flatProperties = getFlatGeneratorProperties(propsList);
		ProjectHelper.setProjProperty(getProject(), "generatorProperties",
				flatProperties);
	}
	
	protected String getFlatGeneratorProperties(List<String[]> propsList) {
		// Each pair becomes key^value^, and a null value gives key^^. For example,
		// {xmlFile,/P/meta-inf/orm.xml} followed by {x,null} yields
		// xmlFile^/P/meta-inf/orm.xml^x^^.
		StringBuffer s = new StringBuffer();
		Iterator i = propsList.iterator();
		while (i.hasNext()) {
			String[] element = (String[]) i.next();
			s.append(element[0]).append('^');
			if (element[1] != null) {
				s.append(element[1]).append('^');
			} else {
				s.append('^');
			}
		}
		return s.toString();
	}
}
