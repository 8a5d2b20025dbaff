package com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.sql;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.EObjectToEObject;
import com.ibm.datatools.project.ui.services.IDnDProcessingProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;

/**
 * I'm a specific implementor of ITransfer for Drag & Drop operations on SQLObjects.
 * You should use me for a SQLObject to SQLObject transfer.
 * 
 */
public class SQLObjectToSQLObject extends EObjectToEObject {

	private static final DataToolsPlugin corePlugin = DataToolsPlugin.getDefault();

	private EStructuralFeature childFeature;
	private EStructuralFeature parentFeature;

	/**
	 * Maps each callback provider instance to the list of type names from its drop children;
	 * filled once in the static block below and only read afterwards.
	 */
	private static Map postProcessingExtension = new HashMap();

	//plugin are retrieved at class load
	static {
		IExtensionRegistry pluginRegistry= Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.project.ui", "dragDropPostProcessing");  
		IExtension[] extensions= extensionPoint.getExtensions();

		for(int i=0;i<extensions.length;i++){	  
			IConfigurationElement[] configElements= extensions[i].getConfigurationElements();
			for(int j=0;j<configElements.length;j++){
				if( configElements[j].getName().equals("callback")){
					IConfigurationElement[] droppedTypes = configElements[j].getChildren("drop");
					IConfigurationElement[] provider = configElements[j].getChildren("processingProvider");
					// A callback is registered only when it declares exactly one
					// processingProvider; zero or several are skipped silently.
					if (provider.length == 1){
						try {
							//provider must exist and implement the IDnDProcessingProvider class
							IDnDProcessingProvider callbackProvider = (IDnDProcessingProvider) provider[0].createExecutableExtension("class");
							List typeList = new ArrayList(droppedTypes.length);
							for (int k = 0, n = droppedTypes.length; k < n; k++){
								typeList.add(droppedTypes[k].getAttribute("type"));
							}
							postProcessingExtension.put(
									callbackProvider,
									typeList);
						} catch (CoreException e) {
							// A provider that fails to load or does not implement
							// IDnDProcessingProvider is reported and left out, so class loading
							// still succeeds.
							e.printStackTrace();
						} catch (ClassCastException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}		
	}

	/**
	 * 
	 * @return  the connection name for the target object<p>
	 *   <code>null</code> if not found
	 *   
	 */
	private String getConnectionName()
	{
		// Only the first source decides the connection, so all sources are assumed to share one
		// root.
		EObject root = SQLObjectUtilities.getRoot(sources[0]);
		// A non-SQLObject root yields null; a null root is passed on to ConnectionUtil unchanged.
		if ((root != null) && !(root instanceof SQLObject))
			return null;
		return ConnectionUtil.getConnectionProfileName((SQLObject)root);
	}

	/**
	 * Get the Iterator over the postProcessing providers.<p>
	 * A provider is registered to handle the transfert of an allready
	 * defined object type.<br>
	 * 
	 *
	 */
		
	private Iterator getProviders(EClass classType){
		// A provider appears at most once, even when several of its registered types match.
		List providerList = new LinkedList();
		for(Iterator iterator = postProcessingExtension.keySet().iterator(); iterator.hasNext();){
			Object current = iterator.next();
			if ( isTypeMatching((List)postProcessingExtension.get(current), classType) ){
				providerList.add(current);
			}
		}
		return providerList.iterator();
	}

	/**
	 * @param type2 is a EClass parsed object
	 * @param type1 is a retrieved Java fully qualified classname
	 * @return true if the 2 types are identical
	 */
	private boolean areTypeIdentical(String type1, Object type2){
		// Compares Java instance class names, not EClass names; an EClass with no instance class
		// name never matches.
		String type = ((EClass)type2).getInstanceClassName();
		return type1.equals(type);
	}

	/**
	 * @param copiedObjectClass is the processed object real object
	 * @return true if the processed object is :
	 * 		registered class 
	 * 		or one of its subclass
	 */
	private boolean isTypeMatching(List typeList, EClass copiedObjectClass){
		for(Iterator typeIt = typeList.iterator(); typeIt.hasNext(); ){
			String type = (String)typeIt.next();
			//check if the immediate classname is identical to the  registered class
			if ( areTypeIdentical(type, copiedObjectClass) ){
				return true;
			}else{
				// getEAllSuperTypes covers every ancestor, not only direct supertypes, so a type
				// registered for a base class also matches its subclasses.
				for ( Iterator superIt = copiedObjectClass.getEAllSuperTypes().iterator(); superIt.hasNext();){
					//check if on of the immediate super class is identical to the  registered class
					if ( areTypeIdentical(type, superIt.next() ) ){
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * call the processing extension in order to proceed
	 * the transfered object.
	 * 
	 * @param newSources is the element after the transfer
	 */	
	private void extensionProcessing(EObject[] newSources){
		// Providers are chosen by the class of the first new element only; the other elements are
		// passed along without their own type check.
		Iterator providers = getProviders(newSources[0].eClass());
		while ( providers.hasNext() ){
			((IDnDProcessingProvider)providers.next()).process(sources, newSources, hasCreatedNewDataModel);
		}
	}

	public SQLObjectToSQLObject(SQLObject[] sources,
			SQLObject target,
			EStructuralFeature childFeature,
			EStructuralFeature parentFeature, boolean hasCreatedNewDataModel)
	{
		super(sources, target, hasCreatedNewDataModel);

		this.childFeature = childFeature;
		this.parentFeature = parentFeature;
	}

  public EObject[] execute(int operation,
							 IProgressMonitor monitor,
							 boolean copyReferences)
	{
     
	final String infoName = getConnectionName();

	// The connection profile is copied onto the target resource's first root before the transfer
	// runs, so the copied objects already belong to the source connection.
	if (infoName != null)
		if (!monitor.isCanceled())
		{
			final EObject [] roots = ResourceUtil.getRootElements(target.eResource());
			if (roots != null && roots.length > 0) {
				DataToolsUICommandManager.INSTANCE.runCommand(new Runnable()
				{
					public void run()
					{
						ConnectionUtil.setConnectionProfile((SQLObject)roots[0], infoName);
					}
				});
			}
		}
	
	// Cancellation is checked again here because the profile update above may have taken time;
	// null tells the caller nothing was transferred.
	return !monitor.isCanceled() ?
				super.execute(operation, monitor, copyReferences) :
					null;
	}

	protected EStructuralFeature getParentFeature()
	{
		return parentFeature;
	}

	protected EStructuralFeature getChildFeature()
	{
		return childFeature;
	}

	protected void postProcess(final EObject[] newSources)
	{	
		if (newSources.length != 0) {
			// Runs on the UI thread and waits, since the providers and the explorer selection
			// touch widgets.
			Display.getDefault().syncExec(new Runnable() {
				public void run(){
					boolean saved = false;
					try{
						//put new generated element in storage space
						extensionProcessing(newSources);
					}finally{
						//select the first element to validate the operation
						if ( hasCreatedNewDataModel && newSources.length != 0){
							Resource resource = newSources[0].eResource();
							if ( resource != null ){
								IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(resource);
								IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService( resource ).selectNode( new StructuredSelection(resource) );
								// Leaving run after this block skips the view activation and element
								// selection below.
								saved = true;
							}
						}
					}
					if (saved)
						return;
					try {
						EclipseUtilities.getActivePage().showView("com.ibm.datatools.project.ui.projectExplorer");
					} catch (PartInitException e) {
						//ignore this service
					}
					// Selection is skipped when no explorer adapter exists for the first new
					// element.
					if (IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(newSources[0]) != null)
						IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(newSources[0]).selectNode(new StructuredSelection(newSources));
				}
			});
		}

	}
}
