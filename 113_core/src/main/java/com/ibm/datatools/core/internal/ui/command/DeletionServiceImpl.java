/*
 * Builds delete commands for EMF objects, delegating to providers contributed through the deletion
 * extension point of com.ibm.datatools.core.ui. The constructor reads the registry once into a
 * table mapping package namespace URI to class name to provider. createDeleteCommand finds the
 * best provider for the object's metaclass by walking the class and its supertypes. It returns a
 * composite holding delete commands for the object's SQL extensions, then the provider's command
 * or a default DeleteCommand, then a DestroyReferenceCommand. The overload with options passes
 * them to each part that accepts them.
 */
package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.datatools.core.ui.command.DeletionService;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

public class DeletionServiceImpl implements DeletionService {
	private static TransactionalEditingDomain DOMAIN = DataToolsPlugin.getDefault().getEditingDomain();
	private static final String DELETION_POINT = "deletion"; //$NON-NLS-1$
	
	/**
	* Initialize the hashtables
	*/
	private void initDeletionService(Hashtable packages, String point) {
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint("com.ibm.datatools.core.ui", point); //$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				// Only child elements named deletion are used; each one names a package URI, a
				// simple class name and a provider class.
				if (configElements[j].getName().equals(DELETION_POINT)) {
					String packageURI = configElements[j].getAttribute("package"); //$NON-NLS-1$
					String className = configElements[j].getAttribute("class"); //$NON-NLS-1$

					DeletionProvider provider = null;
					try {
						provider = (DeletionProvider)configElements[j].createExecutableExtension("provider"); //$NON-NLS-1$
					} catch (CoreException e) {
						// A provider that cannot be instantiated is skipped without registering
						// anything, so lookups for its class continue to supertypes or the default
						// deletion.
						continue;
					}
					// Entries for the same package share one inner table; a second contribution
					// for the same class name replaces the first.
					if (packages.containsKey(packageURI))
						((Hashtable)packages.get(packageURI)).put(className, provider);
					else {
						Hashtable classNames = new Hashtable();
						classNames.put(className, provider);
						packages.put(packageURI, classNames);
					}
					// The same provider is also stored in the cache table under its class name
					// string.
					deletionC.put(className, provider);
				}
			}
		}
	}

	/**
	 * deletionP and deletionC are initialized before this body runs, even though they are declared
	 * at the end of the class.
	 */
	public DeletionServiceImpl() {
		initDeletionService(deletionP, DELETION_POINT); 
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.command.DeletionService#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject)
	 */
	public ICommand createDeleteCommand(String label, EObject object) {
		DataToolsCompositeCommand command = new DataToolsCompositeCommand(label);
		
		EClass metaclass = object.eClass();
		  
		// retrieve the appropriate delegate provider
		DeletionProvider provider = getProvider(deletionP, deletionC, metaclass);
  
		ICommand cmd = null;
		// With no provider, the default DeleteCommand removes the object itself; extension
		// deletions are composed ahead of it so they run first.
		if (provider == null) {
			ICommand extCommand = processObjectExtensions(label, object);
			if (extCommand != null)
				command.compose(extCommand);
			command.compose(new DeleteCommand(label, object));
			DestroyElementRequest destroy = new DestroyElementRequest(DOMAIN, object, false);
			command.compose(new DestroyReferenceCommand(destroy));
		} else {
			cmd = provider.createDeleteCommand(label, object);
			// A provider command that is null or cannot execute turns the whole deletion into a
			// no-op through EmptyCommand, skipping the extension deletions and the reference
			// cleanup as well.
			if (cmd != null && cmd.canExecute()) {
				ICommand extCommand = processObjectExtensions(label, object);
				if (extCommand != null)
					command.compose(extCommand);
				command.compose(cmd);
				DestroyElementRequest destroy = new DestroyElementRequest(DOMAIN, object, false);
				command.compose(new DestroyReferenceCommand(destroy));
			} else {
				command.compose(EmptyCommand.INSTANCE);
			}
		}

		return command;
	}


	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.command.DeletionService#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject, java.util.Map)
	 */
	public ICommand createDeleteCommand(String label, EObject object, Map options) {
		DataToolsCompositeCommand command = new DataToolsCompositeCommand(label);

		EClass metaclass = object.eClass();

		// retrieve the appropriate delegate provider
		DeletionProvider provider = getProvider(deletionP, deletionC, metaclass);

		ICommand cmd = null;
		if (provider == null) {
			ICommand extCommand = processObjectExtensions(label, object);
			if (extCommand != null) {
				if (extCommand instanceof AbstractEMFOperation) {
					((AbstractEMFOperation)extCommand).setOptions(options);
				}
				command.compose(extCommand);
			}
			DeleteCommand deleteCommand = new DeleteCommand(label, object);
			deleteCommand.setOptions(options);
			command.compose(deleteCommand);
			DestroyElementRequest destroy = new DestroyElementRequest(DOMAIN, object, false);
			DestroyReferenceCommand destroyReferenceCommand = new DestroyReferenceCommand(destroy);
			destroyReferenceCommand.setOptions(options);
			command.compose(destroyReferenceCommand);
		} else {
			cmd = provider.createDeleteCommand(label, object);
			// The instanceof check is false for a null command, so options are applied only to an
			// actual AbstractEMFOperation.
			if (cmd instanceof AbstractEMFOperation) {
				((AbstractEMFOperation)cmd).setOptions(options);
			}
			if (cmd != null && cmd.canExecute()) {
				ICommand extCommand = processObjectExtensions(label, object);
				if (extCommand != null) {
					if (extCommand instanceof AbstractEMFOperation) {
						((AbstractEMFOperation)extCommand).setOptions(options);
					}					
					command.compose(extCommand);
				}
				command.compose(cmd);
				DestroyElementRequest destroy = new DestroyElementRequest(DOMAIN, object, false);
				DestroyReferenceCommand destroyReferenceCommand = new DestroyReferenceCommand(destroy);
				destroyReferenceCommand.setOptions(options);
				command.compose(destroyReferenceCommand);
			} else {
				command.compose(EmptyCommand.INSTANCE);
			}
		}

		return command;
	}

	/*
	 * This method retrieves the appropriate (e.g. best fit) provider for the 
	 * metadata class.  Searching is done according to namespace then metadata
	 * class, walking the class and then its supertypes, so non-exact matches
	 * are accepted.
	 */
	private DeletionProvider getProvider(Hashtable packages, Hashtable cache, EClass metaclass) {
		// Only providers that were found are cached by metaclass, so a metaclass with no provider
		// repeats the supertype search on every call.
		if (cache.containsKey(metaclass))
			return (DeletionProvider)cache.get(metaclass);
		Vector classes = computeClassOrder(metaclass); 
		DeletionProvider provider = getProvider(packages, classes); 
		if (provider != null)
			cache.put(metaclass, provider);
		return provider;
	}


	private Vector computeClassOrder(EClass metaclass) {
		Vector result = new Vector(4);
		result.addElement(metaclass);
		int index = 0;
		// The bound re-reads result.size(), so supertypes appended during the loop are visited
		// too, giving a breadth-first order. For C with supertypes A and B, both extending R, the
		// order is C, A, B, R, R; a shared supertype can appear more than once.
		for (index = 0; index < result.size(); index++) {
			EClass clazz = (EClass)result.elementAt(index);
			for (Iterator iterator = clazz.getESuperTypes().iterator();
				iterator.hasNext();
			) {
				result.addElement(iterator.next());
			}
		}
		return result;
	}
	
	private DeletionProvider getProvider(Hashtable packages, Vector classes) {
		int count = classes.size();
		// The first class in that order with a registered provider wins, so a provider for the
		// exact metaclass takes priority over one for a supertype; matching uses the package nsURI
		// and the simple class name.
		for (int i = 0; i < count; i++) {
			EClass clazz = (EClass)classes.elementAt(i);
			String uri = clazz.getEPackage().getNsURI();	
			if (packages.containsKey(uri)) {
				Hashtable classNames = (Hashtable)packages.get(uri);
				if (classNames.containsKey(clazz.getName())) {
					return (DeletionProvider)classNames.get(clazz.getName());
				}
			}
		}
		return null;
	}
	
	private ICommand processObjectExtensions(String label, EObject object) {
		DataToolsCompositeCommand command = new DataToolsCompositeCommand(label);
		boolean returnCommand = false;
		// Only SQLObject instances have extensions here; each ObjectExtension is looked up by its
		// own metaclass through the same provider table and cache.
		if (object instanceof SQLObject) {
			for (Object ext : ((SQLObject)object).getExtensions()) {
				if (ext instanceof ObjectExtension) {
					ObjectExtension extension = (ObjectExtension)ext;
					DeletionProvider provider = getProvider(deletionP, deletionC,  extension.eClass());
					if (provider != null) {
						ICommand cmd = provider.createDeleteCommand(label, extension);
						if (cmd != null) {
							command.compose(cmd);
							returnCommand = true;
						}
					}
				}
			}
		}
		// Returning null when no extension contributed a command lets callers skip composing an
		// empty composite.
		if (returnCommand) 
			return command;
		else
			return null;
	}

	private Hashtable deletionP = new Hashtable();
	private Hashtable deletionC = new Hashtable();
}
