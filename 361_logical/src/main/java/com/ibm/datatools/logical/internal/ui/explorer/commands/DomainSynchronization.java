/*
 * Keeps an in-memory record of which logical attributes have a non-primitive data type that
 * resolves to a domain, and wraps changes to that record in undoable commands. Two maps hold the
 * state: one from each domain to its attributes, and one from each root element to the attributes
 * found under it. setTarget fills these maps from a model's contents and unsetTarget clears them.
 * The add and remove command factories move attributes between domains. All callers share the
 * single INSTANCE, since the constructor is private.
 */
package com.ibm.datatools.logical.internal.ui.explorer.commands;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.EmptyCommand;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.DomainDatabaseModel;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class DomainSynchronization {

	private final int INITIAL = 10;
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	
	public static final DomainSynchronization INSTANCE = new DomainSynchronization();

	/**
	 * Maps each Domain to a list of its attributes. An entry is created on first lookup and
	 * dropped when its list empties or the domain is removed.
	 */
	private Map adaptedHashMap = new HashMap(); 
	/**
	 * Maps each root element from the containment service to the attributes recorded under it.
	 * remove(domain, attr) leaves these lists alone, and only unsetTarget drops a whole root
	 * entry.
	 */
	private Map rootMap = new HashMap();
		
	/**
	 * Base for the command objects below. Each run first checks the resource captured at
	 * construction with validateEdit and, if that fails, returns a cancelled result without
	 * touching either map. Redo simply repeats executeCommand.
	 */
	private abstract class Command extends DataToolsCommand {
		
		private Resource resource;
		
		protected abstract void executeCommand();
		protected abstract void undoCommand();

		public Command(String label, Attribute attr){
			super(label);
			resource = attr.eResource();
		}
		protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			if (!validateEdit(resource)) { return CommandResult.newCancelledCommandResult(); }
			this.executeCommand();
			return CommandResult.newOKCommandResult();
		}
		protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			if (!validateEdit(resource)) { return CommandResult.newCancelledCommandResult(); }
			this.undoCommand();
			return CommandResult.newOKCommandResult();
		}
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			if (!validateEdit(resource)) { return CommandResult.newCancelledCommandResult(); }
			this.executeCommand();
			return CommandResult.newOKCommandResult();
		}
	}

	private DomainSynchronization() {
			
	}
	
	private boolean isAdaptedDomain(Domain domain) {
		return adaptedHashMap.containsKey(domain);
	}

	/**
	 * Creates an empty list on first request. This means even read-only callers such as
	 * hasAttribute and getAttributes register the domain, which makes isAdaptedDomain true.
	 */
	private List getAdaptedAttributes(Domain domain) {
		if(!isAdaptedDomain(domain)) {
			adaptedHashMap.put(domain, new ArrayList(INITIAL));
		}
		return (List)adaptedHashMap.get(domain);
	}
	
	private void addAttribute(Domain domain, Attribute attr) {
		if(!hasAttribute(domain, attr)) {
			getAdaptedAttributes(domain).add(attr);
		}		
	}

	private boolean hasAttribute(Domain domain, Attribute attr) {
		return getAdaptedAttributes(domain).contains(attr);
	}
	
	/**
	 * Returns the full data type string only when its extracted type name is not primitive and the
	 * string is non-empty; otherwise it returns null. A non-null result is the lookup key
	 * getDomain passes to the plugin.
	 */
	private String hasDomainType(Attribute attr) {
		final String fullType = attr.getDataType();
		final String type = DataTypeInstanceHelper.getDefault().extractTypeName(fullType);
		if(!DataTypeHelper.getInstance().isPrimitive(type)) {
			if((null!=fullType) && (0!=fullType.length())) {
				return fullType;
			}
		}
		return null;
	}
	
	private List getRootList(EObject object) {
		if(!rootMap.containsKey(object)) {
			rootMap.put(object, new ArrayList(INITIAL));
		}
		return (List)rootMap.get(object);
	}

	/**
	 * Does nothing when the domain already lists attr. Otherwise it records attr under its root
	 * element (without duplicates, since another domain may have added it there already) and then
	 * under the domain.
	 */
	private void adapt(Domain domain, Attribute attr) {
		if(!hasAttribute(domain, attr)) {
			final EObject root = containment.getRootElement(attr);
			List list = getRootList(root);
			if(!list.contains(attr)) {
				list.add(attr);
			}
			addAttribute(domain, attr);			
		}
	}
	
	/**
	 * Removing the last attribute drops the domain's entry entirely, so isAdaptedDomain becomes
	 * false again.
	 */
	private void remove(Domain domain, Attribute attr) {
		if(isAdaptedDomain(domain)) {
			final List list = getAdaptedAttributes(domain);
			if(list.contains(attr)) {
				list.remove(attr);
				if(list.isEmpty()) {
					removeDomain(domain);
				}
			}
		}
	}
	
	private void removeDomain(Domain domain) {
		if(isAdaptedDomain(domain)) {
			adaptedHashMap.remove(domain);
		}
	}

	private void remove(Attribute attr) {
		Domain domain = this.getDomain(attr);
		if(domain!=null) {
			this.remove(domain,attr);	
		}
	}

	/**
	 * Resolves the domain from the attribute's current data type, looked up against the
	 * attribute's entity. It returns null when hasDomainType rejects the type.
	 */
	private Domain getDomain(Attribute attr) {
		String type = null;
		if(null!=(type=hasDomainType(attr))) {
			return LogicalUIPlugin.getDefault().getDomain(attr.getEntity(), type);
		}
		return null;
	}

	
	/**
	 * Returns the map's own list rather than a copy, and creates an empty entry if the domain had
	 * none.
	 */
	public List getAttributes(Domain domain) {
		return this.getAdaptedAttributes(domain);
	}

	/**
	 * If the attribute already resolves to a domain when the command is built, a removal from that
	 * domain is composed first, followed by the adapt to the given domain. Undo calls
	 * remove(attr), which works on whatever domain the attribute's type resolves to at undo time.
	 */
	public ICommand addCommand(final String displayName, final Domain domain, final Attribute attr) {
		final DataToolsCompositeCommand cmd =  new DataToolsCompositeCommand(displayName);
		
		if(this.getDomain(attr)!=null) {
			cmd.compose(removeCommand(displayName, attr));
		}
		
		cmd.compose(new Command(displayName, attr) {
			public void executeCommand() {
				adapt(domain, attr);
			}
			public void undoCommand() {
				remove(attr);
			}						
		});
		return cmd;
	}

	public ICommand removeCommand(final String displayName, final Domain domain, final Attribute attr) {
			Command cmd = new Command(displayName,attr) {
			public void executeCommand() {
				remove(domain, attr);
			}
			public void undoCommand() {
				adapt(domain, attr);
			}						
		};
		return cmd;
	}

	/**
	 * Builds one removal for each attribute listed now. Each child command holds its own domain
	 * and attribute, so the list shrinking during execution does not affect them. An empty list
	 * gives EmptyCommand but still leaves an empty entry in the map.
	 */
	public ICommand removeCommand(String displayName, Domain domain) {
		List list = this.getAttributes(domain);
		if(!list.isEmpty()) {
			DataToolsCompositeCommand command = new DataToolsCompositeCommand(displayName);
			
			for(Iterator i=list.iterator(); i.hasNext();) {
				Attribute attr = (Attribute)i.next();
				command.compose(this.removeCommand(displayName, domain, attr));
			}
			return command;
		}
		else {
			return EmptyCommand.INSTANCE;
		}
	}

	/**
	 * Uses the domain the attribute resolves to at build time, or EmptyCommand if there is none.
	 */
	public ICommand removeCommand(String displayName, Attribute attr) {
		Domain domain = this.getDomain(attr);
		if(domain!=null) {
			return this.removeCommand(displayName, domain, attr);
		}
		else {
			return EmptyCommand.INSTANCE;
		}
	}

	public void setTarget(IModel model, EObject object) {
		// For a domain model, this branch re-adapts attributes recorded under any root whose
		// domain lives under object. This is how attributes stay listed after unsetTarget dropped
		// the domain entries.
		if(model instanceof DomainDatabaseModel) {
			Iterator eObjects = rootMap.keySet().iterator();
			while(eObjects.hasNext()) {
				EObject root = (EObject)eObjects.next();
				Iterator iter = getRootList(root).iterator(); 
				while(iter.hasNext()) {
					Attribute attr = (Attribute)iter.next();
					Domain domain = this.getDomain(attr);
					// Skips an attribute that no longer resolves to a domain.
					if(domain!=null && containment.getRootElement(domain).equals(object)) {
						adapt(domain,attr);
					}
				}
			}			
		}
		else {
			// For any other model, this branch scans every element contained in object and adapts
			// each attribute whose type resolves to a domain.
			Iterator iter = containment.getAllContainedElements(object).iterator();
			while(iter.hasNext()) {
				EObject eObject = (EObject)iter.next();
				// isSuperTypeOf also matches subclasses of Attribute.
				if(LogicalDataModelPackage.eINSTANCE.getAttribute().isSuperTypeOf(eObject.eClass())) {
					Attribute attr = (Attribute)eObject;
					Domain domain = this.getDomain(attr);
					if(domain!=null) {
						adapt(domain,attr);
					}
				}
			}
		}		
	}

	public void unsetTarget(IModel model, EObject object) {
		if(model instanceof DomainDatabaseModel) {
			// For a domain model, this forgets each contained domain but keeps the root lists, so
			// a later setTarget with a domain model can restore those links.
			Iterator iter = containment.getAllContainedElements(object).iterator();
			while(iter.hasNext()) {
				EObject eObject = (EObject)iter.next();
				if(LogicalDataModelPackage.eINSTANCE.getDomain().isSuperTypeOf(eObject.eClass())) {
					removeDomain((Domain)eObject);
				}
			}
		}
		else if(rootMap.containsKey(object)) {
			Iterator attrs = this.getRootList(object).iterator();
			while(attrs.hasNext()) {
				Attribute attr = (Attribute)attrs.next();
				this.remove(attr);				
			}
			// The root entry is dropped only after the loop, because the loop is still iterating
			// over this entry's list.
			rootMap.remove(object);
		}		
	}


}
