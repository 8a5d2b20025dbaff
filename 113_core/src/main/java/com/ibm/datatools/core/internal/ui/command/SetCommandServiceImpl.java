/*
 * Builds set commands for EMF model objects, with follow-up commands contributed through the "set"
 * extension point. The constructor reads the registry once into classifierMap, grouping provider
 * instances by the EClass they declare. createSetCommand then wraps the plain SetCommand in a
 * composite and uses getProviders to add each executable post-set command from providers that
 * match the owner's class and support the feature.
 */
package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.ui.command.SetCommandProvider;
import com.ibm.datatools.core.ui.command.SetCommandService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * SetCommandService
 */
public class SetCommandServiceImpl implements SetCommandService {
	
	/**
	 * Maps each registered EClass to the list of SetCommandProvider instances declared for it, in
	 * the order the registry returned them.
	 */
	private Map classifierMap = new HashMap();
	
	/**
	 * Reads the "set" extension point once; a provider whose class cannot be created is logged,
	 * skipped and never registered.
	 */
	@SuppressWarnings("unchecked")
	private void initSetCommandProviders(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint("com.ibm.datatools.core.ui", "set");
		
		IExtension[] extensions = point.getExtensions();
		for(int i=0; i<extensions.length; i++){
			IConfigurationElement[] configurationElements = extensions[i].getConfigurationElements();
			for(int j=0; j<configurationElements.length; j++){
				if(configurationElements[j].getName().equals("set")){
					// If the package or class attribute does not resolve to an EClass, the element
					// is skipped without any log entry.
					EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(configurationElements[j].getAttribute("package"));
					EClassifier classifier = ExtendedMetaData.INSTANCE.getType(ePackage, configurationElements[j].getAttribute("class"));
					if(classifier instanceof EClass){
						SetCommandProvider provider = null;
						try {
							provider = (SetCommandProvider)configurationElements[j].createExecutableExtension("provider");
							List providerList;
							// Several extensions may name the same EClass, so their providers
							// share one list under that key instead of replacing one another.
							if(classifierMap.containsKey(classifier)){
								providerList = (List)classifierMap.get(classifier);
							}
							else{
								providerList = new ArrayList();
							}
							providerList.add(provider);
							classifierMap.put(classifier, providerList);
						} catch (CoreException e) {
							// The error goes to the log of the bundle that owns the extension
							// point, not the contributing bundle.
							Platform.getLog(Platform.getBundle(point.getNamespaceIdentifier())).log(e.getStatus());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Collects providers whose registered EClass applies to the owner and which support the
	 * feature. A key matches when it is the owner's class or one of its supertypes, or when it has
	 * the same class name and package namespace URI as the owner's class. Map keys come from a
	 * HashMap, so the order of providers across different classes is not fixed.
	 */
	@SuppressWarnings("unchecked")
	private List getProviders(EObject owner, EStructuralFeature feature){
		List providerList = new ArrayList();
		Iterator classifierIterator = classifierMap.keySet().iterator();
		while(classifierIterator.hasNext()){
			EClass classifier = (EClass)classifierIterator.next();
			if(classifier.isSuperTypeOf(owner.eClass())
				|| (classifier.getName().equals(owner.eClass().getName())
						&& classifier.getEPackage().getNsURI().equals(owner.eClass().getEPackage().getNsURI()))){
				List providers = (List)classifierMap.get(classifier);
				Iterator providersIterator = providers.iterator();
				while(providersIterator.hasNext()){
					SetCommandProvider provider = (SetCommandProvider)providersIterator.next();
					if(provider.supports(feature)){
						providerList.add(provider);
					}
				}
			}
		}
		return providerList;
	}
	
	/**
	 * Each service instance builds its own provider map, and later registry changes are not seen
	 * by an existing instance.
	 */
	public SetCommandServiceImpl(){
		/*
		 * initialize the SetCommandProviders only when the service object is created. 
		 */
		initSetCommandProviders();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.command.SetCommandService#createSetCommand(java.lang.String, org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	@SuppressWarnings("unchecked")
	public IDataToolsCommand createSetCommand(String description, EObject owner, EStructuralFeature feature, Object object) {
		// The SetCommand is composed first, so every post-set command runs after the value has
		// been set.
		DataToolsCompositeCommand command = new DataToolsCompositeCommand(description);
		command.compose(new SetCommand(description, owner, feature, object));
		
		List providers = getProviders(owner, feature);
		Iterator providersIterator = providers.iterator();
		while(providersIterator.hasNext()){
			SetCommandProvider provider = (SetCommandProvider) providersIterator.next();
			ICommand postcommand = provider.createPostSetCommand(description, owner, feature, object);
			// Post-set commands that report they cannot execute are left out, and the composite
			// still holds at least the SetCommand.
			if(postcommand.canExecute()){
				command.compose(postcommand);				
			}
		}
		return command;
	}
}
