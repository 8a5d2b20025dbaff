/*
 * Maps a dragged source and a drop target to the transfer object that copies or moves the source
 * there, passing the operation through unchanged. The source's type picks a branch first, and then
 * the target's type picks the transfer. Any pair that no branch covers, including a null source or
 * target, yields null.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer;

import org.eclipse.core.resources.IFile;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.dev.node.IWSDLFolder;
import com.ibm.datatools.project.dev.node.IXMLDocumentsFolder;
import com.ibm.datatools.project.dev.node.IXMLFolder;
import com.ibm.datatools.project.dev.node.IXMLMappingsFolder;
import com.ibm.datatools.project.dev.node.IXMLQuery;
import com.ibm.datatools.project.dev.node.IXMLQueryFolder;
import com.ibm.datatools.project.dev.node.IXMLQueryModel;
import com.ibm.datatools.project.dev.node.IXSDFolder;
import com.ibm.datatools.project.dev.node.IXSLTFolder;

/**
 * Picks the transfer that copies or moves a dropped element into a data development project or one of its
 * folders.
 */
public class TransferFactory {

	/**
	 * @return the transfer of the source into the target, or <code>null</code> when there is none for that pair
	 */
	public static ITransfer getTransfer(int anOperation, Object aSource, Object aTarget) {
		// Source types are tested in this order and the first match decides. If none of that
		// branch's targets match, the method returns null without trying later branches.
		if (aSource instanceof IQuery) {
			IQuery query = (IQuery) aSource;
			if (aTarget instanceof IQueryFolder) {
				// Dropping on the scripts folder or on the project root both give
				// SQLStatementToProject; they differ only in which constructor overload receives
				// the target.
				return new SQLStatementToProject(anOperation, query, (IQueryFolder) aTarget);
			}
			if (aTarget instanceof IDatabaseDevelopmentProject) {
				return new SQLStatementToProject(anOperation, query, (IDatabaseDevelopmentProject) aTarget);
			}
		} else if (aSource instanceof IXMLQueryModel) {
			IXMLQueryModel model = (IXMLQueryModel) aSource;
			if (aTarget instanceof IXMLQueryFolder) {
				return new XMLQueryModelToProject(anOperation, model, (IXMLQueryFolder) aTarget);
			}
			if (aTarget instanceof IDatabaseDevelopmentProject) {
				return new XMLQueryModelToProject(anOperation, model, (IDatabaseDevelopmentProject) aTarget);
			}
		} else if (aSource instanceof IXMLQuery) {
			IXMLQuery query = (IXMLQuery) aSource;
			if (aTarget instanceof IXMLQueryFolder) {
				return new XMLQueryToProject(anOperation, query, (IXMLQueryFolder) aTarget);
			}
			if (aTarget instanceof IDatabaseDevelopmentProject) {
				return new XMLQueryToProject(anOperation, query, (IDatabaseDevelopmentProject) aTarget);
			}
		} else if (aSource instanceof IFile) {
			IFile file = (IFile) aSource;
			if (aTarget instanceof IXSDFolder) {
				return new XMLFileToProject(anOperation, file, (IXSDFolder) aTarget);
			}
			if (aTarget instanceof IWSDLFolder) {
				return new XMLFileToProject(anOperation, file, (IWSDLFolder) aTarget);
			}
			if (aTarget instanceof IXMLMappingsFolder) {
				return new XMLFileToProject(anOperation, file, (IXMLMappingsFolder) aTarget);
			}
			if (aTarget instanceof IXMLDocumentsFolder) {
				return new XMLFileToProject(anOperation, file, (IXMLDocumentsFolder) aTarget);
			}
			if (aTarget instanceof IXSLTFolder) {
				return new XMLFileToProject(anOperation, file, (IXSLTFolder) aTarget);
			}
			if (aTarget instanceof IXMLFolder) {
				return new XMLFileToProject(anOperation, file, (IXMLFolder) aTarget);
			}
			if (aTarget instanceof IDatabaseDevelopmentProject) {
				return new XMLFileToProject(anOperation, file, (IDatabaseDevelopmentProject) aTarget);
			}
		}
		// Reached for any pair no branch covers, e.g. an IFile dropped on an IQueryFolder, which
		// none of the IFile checks accept.
		return null;
	}
}
