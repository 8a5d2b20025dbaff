package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.EditorHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.util.XMLUtil;

import java.beans.IntrospectionException;
import java.io.File;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * A Java editor context menu action for JPA Interface 
 * 
 */
public class GenXMLAction extends AbstractD0AssistAction {

	/**
	 * This method decides if a xml has to be generated or modified based on the
	 * type of selection - Java class (or) a JPA interface
	 */
	public void run(final IAction action) {

		// cu, td and typeElement are stored in fields because generateXML reads them later inside
		// the workspace operation.
		cu = EditorHelper.getCompilationUnit(fTargetPart);

		IType type = cu.findPrimaryType();

		if (type != null) {
			// Parse the compilation unit and get access to the AST nodes
			CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);
			// td may be null here, for example when the declaring node is not found, and then
			// nothing further happens.
			td = (TypeDeclaration) astCu.findDeclaringNode(type.getKey());
			if (td != null) {
				ITypeBinding binding = td.resolveBinding();
				typeElement = (IType) binding.getJavaElement();

				try {
					// Refreshes the whole project tree so xmlFile.exists() and later resource
					// creation see files changed outside the workspace.
					project.refreshLocal(IResource.DEPTH_INFINITE, xmlUtil
							.getProgressMonitor());
				} catch (CoreException e) {
					DataUIPlugin.writeLog(e);
				}

				WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
					protected void execute(IProgressMonitor pm)
							throws CoreException {
						// This condition can never be true, so execute() always calls
						// generateXML().
						if (!td.isInterface() && td.isInterface()) {
							Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
									ResourceLoader.GenXMLAction_NOT_BEAN_INTERFACE);
						} else {
							generateXML();
						}
					}
				};
				try {
					op.run(new NullProgressMonitor());
				} catch (Exception ex) {
					DataUIPlugin.writeLog(IStatus.ERROR, 0,	"###Error..GenXMLInterface:run()..Exception..", ex); //$NON-NLS-1$
				}
			}
		}
		else {
			Utils.beep();
		}
	}

	/**
	 * This method is responsible for generating the xml
	 */
	public void generateXML() {
		sb = new StringBuilder();
		//get the JPA file header
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append(XMLUtil.CRLF);
		// The root element stays open here; the closing tag is added after the bean or interface
		// content.
		sb.append("<orm:entity-mappings xmlns:orm=\"http://java.sun.com/xml/ns/persistence/orm\" xmlns=\"http://java.sun.com/xml/ns/persistence/orm\">").append(XMLUtil.CRLF);
		
		try {
			//Generate xml for annotated beans/interface
			if (!td.isInterface() && td.getParent() instanceof CompilationUnit) {
				xmlUtil.generateXmlForBean(td, sb, typeElement);
			}
			else if (td.isInterface() && td.getParent() instanceof CompilationUnit) { 
				xmlUtil.generateXmlForInterface(td, sb, typeElement, project);
				}

			sb.append("</orm:entity-mappings>").append(XMLUtil.CRLF);
			String xmlJPAFilePath = ProjectHelper.getXMLJPAPath(project);
			
			// if xmlfile path from properties is empty use the default xml in pureQuery folder
			if( xmlJPAFilePath == null || xmlJPAFilePath.equals("") ) { //$NON-NLS-1$
				String projectPath = project.getLocation().toOSString();
				String defaultXMLRelativePath = "pureQueryFolder" + File.separator + xmlFileName; //$NON-NLS-1$
				String defaultXMLPath = projectPath + File.separator + defaultXMLRelativePath;
				xmlJPAFilePath = defaultXMLPath;
				ProjectHelper.setXMLJPAPath( project, xmlJPAFilePath );
			} 
			
			IPath iXmlPath = new Path(xmlJPAFilePath);			
			String xmlDir = iXmlPath.removeLastSegments(1).toString();			
			String projWrkSpaceLoc = project.getWorkspace().getRoot().getLocation().toString();
			xmlFile = new File(xmlJPAFilePath);
			
			// An existing non-empty file is merged into; a missing or zero-length file is written
			// from scratch.
			if (xmlFile.exists() && xmlFile.length() != 0) {
				IFile iFile = xmlUtil.mergeXmlInToConfigFile(sb, xmlFile, td);
				if (iFile != null) {
					Utils.selectAndReveal(iFile);
					Utils.openResource(iFile);	
				}	
			} else {	
				String fileName = iXmlPath.lastSegment(); 
				try {
					// the xml directory lies below the workspace root: create the file as a workspace resource
					if (xmlDir.contains(projWrkSpaceLoc) && !xmlDir.equalsIgnoreCase(projWrkSpaceLoc)) {
						// Splitting on the quoted workspace location gives the workspace-relative
						// part at index 1; e.g. "/ws" and "/ws/p/pureQueryFolder" yield
						// "/p/pureQueryFolder".
						String [] relPath = xmlDir.split(Pattern.quote(projWrkSpaceLoc));
						IFile iFile = Utils.createNewFile( new Path(relPath[1]),fileName, sb.toString(), "UTF-8", new NullProgressMonitor() ); //$NON-NLS-1$
						if (iFile != null) {
							Utils.selectAndReveal(iFile);
							Utils.openResource(iFile);
						}			
					} else {
						// A directory outside the workspace is written directly through XMLUtil
						// instead of as a workspace resource.
						xmlUtil.writeFile(iXmlPath.toOSString(), sb.toString(), new StringBuffer( ), project);
					}
				} catch (CoreException e) {
					DataUIPlugin.writeLog(e);
				}
			}
		} catch (IntrospectionException e) {
			DataUIPlugin.writeLog(e);
		}
	}

	/** the compilation unit for the java bean class */
	protected ICompilationUnit cu = null;
	/** the progress monitor */
	protected IProgressMonitor progressMonitor = null;
	/** the file name of the JPA interface file */
	protected static String xmlFileName = "orm.xml"; //$NON-NLS-1$

	/** The name of the XML file generated (orm.xml unless the XML wizard names another). */
	public void setXmlFileName(String fileName) {
		xmlFileName = fileName;
	}
	/** the file object for the JPA interface file */
	protected File xmlFile = null;
	/** the sql analyzer */
	protected SQLAnalyzer analyzer = null;
	/** the AST TypeDeclaration node for the class */
	protected TypeDeclaration td;
	/** the JDT class description for the table */
	protected IType typeElement;
	/** An object to help with the generation or modification of the XML file */
	protected XMLUtil xmlUtil = new XMLUtil();
	/** the buffer for the JPA file content */
	protected StringBuilder sb = null;
}
