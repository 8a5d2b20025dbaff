package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.command.DeletionService;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.MarkerListener;

import java.text.MessageFormat;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IActionFilter;

/**
 * This class is used as a proxy model for the EAnnotation instance that is
 * present in the Logical Data Model.
 * 
 */
public class LogicalPartition extends VirtualNode
		implements IVirtualNode, IActionFilter
{

	private static final LogicalPartitionHelper helper = new LogicalPartitionHelper();
	private static final IEditorService editor = IDataToolsUIServiceManager.INSTANCE.getEditorService();
	private static IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm");
	private static final String BLANK = ""; //$NON-NLS-1$
	private static final String PACKAGE_NAME = "{0} ({1})"; //$NON-NLS-1$

	private EAnnotation eAnnotation;
	private LogicalPartitionAdapter partitionAdapter;

	
	/**
	 * Constructor
	 * 
	 * @param eAnnotation
	 */
	public LogicalPartition(EAnnotation eAnnotation) {
		super(null,null,eAnnotation.eContainer());
		this.eAnnotation = eAnnotation;
		// The adapter registers a workspace resource-change listener when it is built, and starts
		// listening at once if the partition is already loaded.
		partitionAdapter = new LogicalPartitionAdapter(this);
	}

	
	/**
	 * Debug
	 */
	public void addDebugListener() {
		((EObject) eAnnotation.getReferences().get(0)).eAdapters().add(new AdapterImpl() {
			public void notifyChanged(Notification msg) {
				int type = msg.getEventType();
				switch (type) {
				case Notification.SET:
					System.out.println(msg.getNewValue());
					break;
				}
			}
		});

	}
	
	
	/**
	 * @return The partition is loaded
	 */
	public boolean isLoaded() {
		return helper.isPartitionLoaded(eAnnotation);
	}
	
	
	/**
	 * @return The partition is broken
	 */
	public boolean isBroken() {
		// Brokenness is checked only for loaded partitions. Each time a loaded broken partition is
		// seen, cleanUp runs, and getName, getPackage and testAttribute all reach this check.
		boolean value = isLoaded() && helper.isBroken(eAnnotation);
		if (value) {
			EMFUtilities.cleanUp(null, null, true);
		}
		return value;
	}
	

	/**
	 * Unload the partition
	 */
	public void unload() {
		if (isLoaded()) {
			// The package's resource is taken before unloadPartition, so the editor can still
			// close that file afterwards. The first reference must be a logical Package.
			Resource r = ((com.ibm.db.models.logical.Package)eAnnotation.getReferences().get(0)).eResource();
			helper.unloadPartition(eAnnotation);
			editor.closeFile(r, true);
		}
	}
	
	
	/**
	 * Load the partition
	 */
	public void load() {
		if (!isLoaded()) {
			helper.loadPartition(eAnnotation);
			// Listening starts only after loading, because startListening does nothing while the
			// partition is unloaded or broken.
			partitionAdapter.startListening();
		}
	}
	
	
	/**
	 * Return the package
	 * @return
	 */
	public com.ibm.db.models.logical.Package getPackage() {
		if (isLoaded() && !isBroken()) {
			return helper.getPackage(eAnnotation);
		}
		return null;
	}
	

	/**
	 * Resolve the partition
	 */
	public void resolve() {
		// Calling this again does no harm: startListening skips an adapter that is already
		// attached, and does nothing if the partition is still unloaded or broken.
		partitionAdapter.startListening();

		EMFUtilities.cleanUp(null, null, true);
	}
	

	/**
	 * Delete the partition
	 */
	public void delete() {
		// Listeners are detached while the annotation still exists, because stopListening reads
		// the loaded state through it.
		partitionAdapter.stopListening();
		final Resource resource = eAnnotation.eResource();
		if (eAnnotation.eAdapters().contains(MarkerListener.INSTANCE)) {
			eAnnotation.eAdapters().remove(MarkerListener.INSTANCE);
		}

		try {
			// If the delete fails, listening resumes and the node is kept.
			DeletionService.INSTANCE.createDeleteCommand(BLANK, eAnnotation).execute(new NullProgressMonitor(), null);
		} 
		catch (ExecutionException e) {
			partitionAdapter.startListening();
			return;
		}
		editor.setAsDirty(resource);

		EMFUtilities.cleanUp(null, null, true);

		// remove this node from the explorer
		adapter.removeChild(getParent() instanceof EAnnotation? ((EAnnotation) getParent()).eContainer() : null, this);
	}
	

	/**
	 * Tests whether the partition is loaded or unloaded.
	 * 
	 * @param target
	 *            Object the object that the test will check
	 * @param name
	 *            String the name of the property to test
	 * @param value
	 *            String the expected property value: true property loaded
	 *            false property unloaded
	 * @return true if the partition matches the expected state
	 * @see IActionFilter
	 */
	public boolean testAttribute(Object target, String name, String value)
	{
		boolean result = false;
		LogicalPartition partition = (LogicalPartition) target;
		// will test if it is loaded if value is true
		boolean isLoaded = new Boolean(value);
		if (isLoaded)
		{
			// A loaded but broken partition matches neither "true" nor "false".
			result = partition.isLoaded() && !partition.isBroken();
		}
		// test if it is unloaded return not isLoaded
		else
		{
			result = !partition.isLoaded();
		}
		return result;
	}

	
	/**
	 * @return The name of the partition 
	 */
	public String getSubmodelLocation() {return helper.getOwnedPartitionName(eAnnotation);}
	
	
	/** 
    * Returns the name of this submodel.
    * 
    * @return  the submodel name.        
    */
   public String getSubmodelName()
   { 
      String location = helper.getOwnedPartitionName(eAnnotation);
           
      return location;
   }


	/**
	 * @return The name of the partition
	 */
	public String getName()
	{
		String partitionName;

		// return the model file name if the partition is not loaded 
		partitionName = getSubmodelLocation();

		// An unloaded or broken partition shows only its location.
		if (isLoaded() && !isBroken())
		{
			com.ibm.db.models.logical.Package thePackage = helper.getPackage(eAnnotation);
			if(thePackage!= null){
				// For example, package "Customers" at "/proj/cust.ldm" gives "Customers
				// (/proj/cust.ldm)".
				return MessageFormat.format(PACKAGE_NAME, new Object[]{thePackage.getName(), partitionName});
			}
			else{
				return partitionName;	
			}
		}
		return partitionName;
	}
	
	
	/**
	 * @return The name of the partition
	 */
	public String getDisplayName() {return getName();}
	
	
	/**
	 * @return The groupID
	 */
	public String getGroupID() {return "core.logical.LinkedPackage";}
	
	
	/**
	 * Return the EAnnotation
	 * 
	 * @return
	 */
	public EAnnotation getEAnnotation() {return eAnnotation;}
}
