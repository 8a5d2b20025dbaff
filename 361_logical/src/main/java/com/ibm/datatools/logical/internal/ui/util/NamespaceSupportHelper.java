package com.ibm.datatools.logical.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PackageContent;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * This helper provides utility methods for namespace related elements/features.
 *
 */
public class NamespaceSupportHelper {

    /**
     * This is to migrate from a parent package to all its children that have namespace inherited from
     * the parent.
     * 
     * @param parent to migrate from
     */
    public static void migrateNamespaceFromParent(Package parent) {
        // The migration command runs only when a root package can be found. getRootPackage returns
        // null otherwise, and then nothing is executed.
        Package rootPackage = getRootPackage(parent);
        if (rootPackage != null) {
            DataToolsCompositeTransactionalCommand cmd =
                    LogicalCommandFactory.INSTANCE.createMigrateNamespaceFromParent(parent);
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }


    /**
     * This is to migrate from an entity to all its attributes and the attributes that have the
     * namespace (PD) inherited from the entity.
     * 
     * @param parent to migrate from
     */
    public static void migrateNamespaceFromParent(Entity parent) {
        // As with packages, nothing runs unless the entity resolves to a root package.
        Package rootPackage = getRootPackage(parent);
        if (rootPackage != null) {
            DataToolsCompositeTransactionalCommand cmd =
                    LogicalCommandFactory.INSTANCE.createMigrateNamespaceFromParent(parent);
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }

    /**
     * Runs the referencing-attribute migration for the given package. The command manager is
     * called only when the factory returns a command that can execute.
     */
    public static void migrateReferencingObjects(Package root){
        DataToolsCompositeTransactionalCommand cmd = LogicalCommandFactory.INSTANCE.createMigrateReferencingAttributes(root);
        if(cmd!=null && cmd.canExecute()) DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
    
    /**
     * This method returns the root package that contains a sqlObject.
     * 
     * @param obj - the sqlObject
     * @return - the root package that contains this object.
     */
    public static Package getRootPackage(SQLObject obj) {
        // Any object that is not a Package, PackageContent or Attribute yields null.
        Package rootPackage = null;
        if (obj instanceof Package) {
            Package pck = (Package) obj;
            // Walks up the parent chain, so a top-level package is its own root.
            while (pck.getParent() != null) {
                pck = pck.getParent();
            }
            rootPackage = pck;

        } else if (obj instanceof PackageContent) {
            rootPackage =
                    ((PackageContent) obj).getRootPackage();
        } else if (obj instanceof Attribute) {
            Entity entity =
                    ((Attribute) obj).getEntity();
            // Requires the attribute to belong to an entity.
            rootPackage = entity.getRootPackage();
        }

        return rootPackage;
    }
}
