/*
 * Process-wide registry that maps each database definition to its own CommandElementFactories. The
 * map is filled once, in the constructor, from "factory" elements of the commandElementFactory
 * extension point. Each element's product and version are resolved to a definition, and its class
 * attribute is instantiated as the factory. Lookups by Database or by product and version return
 * the registered collection for that definition; otherwise they return the default collection
 * holding only DefaultFactoryProvider. A definition that has registered factories does not also
 * receive the default provider.
 */
package com.ibm.datatools.core.ui.command;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.services.ICommandElementFactories;
import com.ibm.datatools.core.ui.services.ICommandElementFactory;
import com.ibm.datatools.core.ui.services.ICommandElementRegistry;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class CommandFactoryService implements ICommandElementRegistry {

    /**
     * Declared before INSTANCE, so it is already initialized when INSTANCE's constructor runs;
     * swapping the two declarations would leave it null during construction.
     */
    private static final DatabaseDefinitionRegistry registry =
        RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();

    private HashMap factoryMap = new HashMap();
    private CommandElementFactories defaultFactories = new CommandElementFactories();
    
    public static final CommandFactoryService INSTANCE = new CommandFactoryService();

    /**
     * Returns a fresh collection that is not yet in the map when the definition is unknown. The
     * caller must store the result, as the constructor does.
     */
    private CommandElementFactories getFactories(DatabaseDefinition databaseDefinition){
        return 
            !factoryMap.containsKey(databaseDefinition) ?
            new CommandElementFactories() : 
            (CommandElementFactories)factoryMap.get(databaseDefinition);
    }
    
    /**
     * Several extension entries for the same product and version accumulate in one collection, in
     * the order the registry reports them.
     */
    private CommandElementFactories addFactory(DatabaseDefinition databaseDefinition, ICommandElementFactory factory){
        CommandElementFactories factories = getFactories(databaseDefinition);
        factories.addFactory(factory);
        return factories;
    }

    private CommandFactoryService(){
        // the default factories are used when no database-specific factory is registered
        defaultFactories.addFactory(new DefaultFactoryProvider());
        
        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui", "commandElementFactory");
        IExtension[] extensions = extensionPoint.getExtensions();
        for(int i=0; i < extensions.length; i++) {
            IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
            for(int j = 0; j < configElements.length; j++) {
                if(configElements[j].getName().equals("factory")) { //$NON-NLS-1$
                    try {
                        String product = configElements[j].getAttribute("product"); //$NON-NLS-1$
                        String version = configElements[j].getAttribute("version"); //$NON-NLS-1$ 
                        ICommandElementFactory factory = (ICommandElementFactory)configElements[j].createExecutableExtension("class"); //$NON-NLS-1$
                        DatabaseDefinition definition = registry.getDefinition(product, version);
                        // Re-putting the same collection object for a known definition is
                        // harmless, and storing it is what registers a newly created collection.
                        factoryMap.put(definition, addFactory(definition, factory));
                    } 
                    catch(InvalidRegistryObjectException e) {
                        // A failure in one entry is logged and skipped, and the loop goes on with
                        // the remaining entries.
                        Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
                    }
                    catch(CoreException e) {
                        Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
                    }
                }
            }
        }
    }

    private DatabaseDefinition getDatabaseDefinition(String product, String version){
        return registry.getDefinition(product, version);
    }

    public ICommandElementFactories getCommandFactories(Database database) {
        return getCommandFactories(database.getVendor(), database.getVersion());
    }

    public ICommandElementFactories getCommandFactories(String product, String version) {
        DatabaseDefinition databaseDefinition = getDatabaseDefinition(product, version);
        // Falls back to the defaults whenever the resolved definition has no registered factories.
        return factoryMap.containsKey(databaseDefinition) ? (ICommandElementFactories)factoryMap.get(databaseDefinition) : defaultFactories;
    }
}
