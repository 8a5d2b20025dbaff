/*
 * Supplies the icons and labels shown for routine project elements in the explorer. getImage tries
 * its cases in a fixed order. First, a generic folder or node with its own image descriptor gets a
 * cached image. Next, a routine node gets a registry icon picked by type, language and the built
 * and debug flags of its first extended option. Any other INode gets the unbuilt-form icon.
 * Everything else falls back to the workbench provider. getText prefers the display name of stored
 * procedures, UDFs, jars and generic nodes, and otherwise asks the workbench provider.
 */
package com.ibm.datatools.project.dev.routines.internal.explorer.providers.label;

import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.IGenericNode;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.project.dev.routines.inodes.IUDF;
import com.ibm.datatools.project.dev.routines.nodes.JavaSource;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class ProjectExplorerLabelProvider extends LabelProvider implements ILabelProvider {
	/**
	 * Shared by every instance of this provider as the fallback for elements that neither getImage
	 * nor getText handles.
	 */
	private static final WorkbenchLabelProvider workbenchProvider = new WorkbenchLabelProvider();
	private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	/**
	 * Keyed by ImageDescriptor, so descriptors that compare equal share one Image for the lifetime
	 * of this provider.
	 */
	private final Map imageCache = new HashMap();

	/**
	 * Creates the image on the first request for a descriptor and returns that same Image
	 * afterwards; callers must not dispose it, because dispose frees every cached image.
	 */
	private Image getCachedImage(ImageDescriptor descriptor) {
		Image image = (Image) imageCache.get(descriptor);
		if (image == null) {
			image = descriptor.createImage();
			imageCache.put(descriptor, image);
		}
		return image;
	}

	/**
	 * Frees each cached image before clearing the map, so a later call finds nothing left to
	 * dispose.
	 */
	public void dispose() {
		for (Iterator it = imageCache.values().iterator(); it.hasNext();) {
			Image image = (Image) it.next();
			if (image != null) {
				image.dispose();
			}
		}
		imageCache.clear();
		super.dispose();
	}

	/**
	 * Same as the three-argument form with the debug flag off.
	 */
	private String getDescriptor(Object hint, boolean isBuilt) {
		return getDescriptor(hint, isBuilt, false);
	}
	
	/**
	 * Builds a registry path under the routines icon folder. For example, a built Java stored
	 * procedure that is not for debug gives ".../icons/java_sp_built.gif". The debug flag only
	 * matters when isBuilt is true. If the hint matches no case, or a procedure's language is not
	 * SQL, Java or SPL, only the folder prefix is returned.
	 */
	private String getDescriptor(Object hint, boolean isBuilt, boolean isForDebug) {
		StringBuffer result = new StringBuffer("com/ibm/datatools/project/dev/routines/icons/");
		if(hint instanceof IStoredProcedure){
			if("SQL".equalsIgnoreCase(((IStoredProcedure)hint).getProcedure().getLanguage())){
				if(isBuilt){
					if(isForDebug){
						result.append("sql_sp_debug.gif");
						
					}else{
						result.append("sql_sp_built.gif");
					}
				}else{
					result.append("sql_sp.gif");
				}
			}else if("Java".equalsIgnoreCase(((IStoredProcedure)hint).getProcedure().getLanguage())){
				if(isBuilt){
					if(isForDebug){
						result.append("java_sp_debug.gif");
					}else{
						result.append("java_sp_built.gif");
					}
				}else{
					result.append("java_sp.gif");
				}
			}else if("SPL".equalsIgnoreCase(((IStoredProcedure)hint).getProcedure().getLanguage())){
				if(isBuilt){
					if(isForDebug){
						result.append("spl_sp_debug.gif");
					}else{
						result.append("spl_sp_built.gif");
					}
				}else{
					result.append("spl_sp.gif");
				}
			}
		}else if(hint instanceof IUDF){
			if(isBuilt){
				if(isForDebug){
					result.append("udf_debug.gif");
					
				}else{
					result.append("udf_built.gif");
				}
			}else{
				result.append("udf.gif");
			}
		}else if(hint instanceof JavaSource){
			result.append("jcu_obj.gif");
		}else if(hint instanceof IJar){
			result.append("jar.gif");
		}
		
		return result.toString();
	}

	/**
	 * The order of checks matters: a folder or node with its own descriptor wins, and IRoutineNode
	 * is tested before the wider INode.
	 */
	public Image getImage(Object element) {
		if(element instanceof IGenericFolder){
			IGenericFolder folder = (IGenericFolder)element;
			if(folder.getImageDescriptor()!= null) {
				// Images made from node descriptors are cached here and disposed with this
				// provider, unlike the registry lookups further down.
				Image image = getCachedImage(((IGenericFolder)element).getImageDescriptor());
				return image;
			}
		}
		
		if(element instanceof IGenericNode){
			IGenericNode node = (IGenericNode)element;
			if(node.getImageDescriptor()!= null){
				Image image = getCachedImage(((IGenericNode)element).getImageDescriptor());
				return image;
			}
		}		
		if(element instanceof IRoutineNode){
			Routine r =	((IRoutineNode)element).getRoutine();
			
				// Only the first extended option is read; a non-DB2 routine or an empty option
				// list falls through to the unbuilt icon.
				if(r instanceof DB2Routine){
				List extOptions = ((DB2Routine)r).getExtendedOptions(); 
				if (!extOptions.isEmpty()) {
					DB2ExtendedOptions extOpt = (DB2ExtendedOptions)extOptions.get(0);
					return resourceLoader.queryImageFromRegistry(getDescriptor(element, extOpt.isBuilt(), extOpt.isForDebug()));
				}
			}
			return resourceLoader.queryImageFromRegistry(getDescriptor(element, false));
		}
		
		// Other nodes get the unbuilt-form path: a JavaSource or IJar gets its fixed icon, and
		// anything else gets just the folder prefix.
		if(element instanceof INode) {
			return resourceLoader.queryImageFromRegistry(getDescriptor(element, false));
		}
		

		return workbenchProvider.getImage(element);

	}

	/**
	 * The specific routine interfaces are tested before IGenericNode, and the workbench provider
	 * handles the rest.
	 */
	public String getText(Object element) {
		if(element instanceof IStoredProcedure){
			return ((IStoredProcedure)element).getDisplayName();
		}
		else if(element instanceof IUDF){
			return ((IUDF)element).getDisplayName();
		}
		else if(element instanceof IJar){
			return ((IJar)element).getDisplayName();
		}
		if(element instanceof IGenericNode){
			return ((IGenericNode)element).getDisplayName();
		}
		
		return workbenchProvider.getText(element);
	}

}
