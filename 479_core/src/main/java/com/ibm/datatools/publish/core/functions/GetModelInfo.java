/*
 * XPath function that reports facts about the model file holding a single SQL object node. The
 * second argument picks the fact: last-modified time, file name, size in bytes or absolute
 * location. runQuery turns the object's resource URI into a workspace-relative path, decodes it,
 * prefixes the workspace root location and reads the file through java.io.File. An unmatched info
 * type, a non-SQL node or a missing file leaves the answer empty.
 */
package com.ibm.datatools.publish.core.functions;

import com.ibm.ccl.oda.emf.internal.l10n.Messages;

import java.io.File;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jet.xpath.NodeSet;
import org.eclipse.jet.xpath.XPathFunction;
import org.eclipse.jet.xpath.XPathRuntimeException;

public class GetModelInfo implements XPathFunction{

	public static final String LAST_MODIFIED = "LastModified";
	public static final String FILE_NAME = "FileName";
	public static final String FILE_SIZE = "FileSize";
	public static final String FILE_LOCATION = "FileLocation";	
	
	private String info_type;
	
    public Object evaluate(List arguments) {		
		NodeSet set = validateFirstArgument(arguments);				
		Object answer = runQuery(set);
		return answer;
	}
	
	private String runQuery(NodeSet set) {
		String answer = "";		
		Iterator it = set.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof SQLObject) {																	
				try {
					Resource res = ((EObject)o).eResource();
					String platformPath = getPlatformResourcePath(res);
					// The URI path is still percent-encoded; every escape is turned back into
					// its character.
					platformPath = URI.decode(platformPath);
					IWorkspace workspace = ResourcesPlugin.getWorkspace();
					// Prefixing the workspace root location turns the workspace-relative path into
					// an absolute file system path, such as /ws/proj/models/a.ldm.
					platformPath = workspace.getRoot().getLocation() + platformPath;
					File file = new File(platformPath);
					// A file that is not on disk is skipped and leaves the answer unchanged.
					if (!file.exists()) {
						continue;
					}
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(file.lastModified());
					// LastModified and FileName must match in case, while FileSize and
					// FileLocation are compared ignoring case.
					if (info_type.equals(LAST_MODIFIED)){
						answer = c.getTime().toString();
					} else if (info_type.equals(FILE_NAME)) {
						answer = file.getName();
					} else if (info_type.equalsIgnoreCase(FILE_SIZE)) {
						answer = (Long.toString(file.length()));
					} else if (info_type.equalsIgnoreCase(FILE_LOCATION)) {
						answer = platformPath;
					}
				} catch (Exception e) {
					// A failure for one node is printed, and the loop moves on to the next node.
					e.printStackTrace();
				}
			}				
			
		}
		
		return answer;
	}
	
	/**
	 * @param resource
	 * @return the workspace relative platform uri of this resource
	 */
	private String getPlatformResourcePath (Resource resource) {
		URI uri = resource.getURI(); 
		if (uri == null) { 
			return null; 
		} 
		String scheme = uri.scheme(); 
		if (scheme == null || !scheme.equals("platform")) { 
			return null; 
		} 
		StringBuffer platformResourcePath = new StringBuffer(); 
		int size = uri.segmentCount(); 
		// Starting at segment 1 drops the first segment; for platform:/resource/proj/models/a.ldm
		// the segments are resource, proj, models and a.ldm, giving "/proj/models/a.ldm".
		for (int i=1; i<size; i++) { 
			platformResourcePath.append('/'); 
			platformResourcePath.append(uri.segment(i)); 
		} 
		return platformResourcePath.toString();
	}
	
	private NodeSet validateFirstArgument(List arguments) {
		NodeSet nodes = null;
		Object arg = arguments.get(0);
		if (arg instanceof NodeSet) {
			nodes = (NodeSet) arg;
			int i = 0;
			i = nodes.size();
			if (i == 0 || i > 1){
				throw new XPathRuntimeException(Messages.context_invalid);
			}
			// The info type comes from the second argument, so a call that passes only the node
			// set throws IndexOutOfBoundsException here.
			arg = arguments.get(1);
			if (arg instanceof String) {
				info_type = (String)arg;
			}
		} else {
            throw new XPathRuntimeException(Messages.context_invalid);
        }
		return nodes;
	 }

	
}
