package com.ibm.datatools.changeplan.util;

import com.ibm.datatools.changeplan.i18n.IAManager;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;
import com.ibm.datatools.internal.core.util.CoreDeltaDdlGenerator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.fe.GenericDeltaDdlGenerator;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;

/**
 * Helps generate the DDL.
 *  
 */
public class GenericDDLHelper {
    
    /**
     * Provider of the util API of DTP core: com.ibm.datatools.core.internal.ui.util.ChangeUtilities.getChangeRecorder(EObject root) 
     * @param root
     * @return DataToolsChangeRecorder if exists one for the root, otherwise NULL
     */
    private static DataToolsChangeRecorder getChangeRecorder(EObject root) {
        return ChangeUtilities.getChangeRecorder(root);
    }
    
    /**
     * Wrapper of the DDL to be handled.
     */
    static public class DDLWrap {
        boolean dataPreservationRequired = false;
        private boolean destructive = false;
        
        // Locally saves the old options of the generator, which will be restored after the DDL is created
        EngineeringOption[] options = null;
        boolean[] oldOptions = null;
        
        String[] deltaDDL;
        
        /**
         * @return true if the DDL is data preservation required
         */
        public boolean isDataPreservationRequired() {
            return dataPreservationRequired;
        }

        /**
         * @return true if the DDL is destructive
         */
        public boolean isDestructive() {
            return destructive;
        }

        /**
         * @return the DDL
         */
        public String[] getDDL() {
            return deltaDDL;
        }
    }
    
    // the selected SQL object in the model tree
    private final SQLObject selectedObject;
    
    // the database definition of the target database
    private final DatabaseDefinition databaseDefinition;
    
    // the database of the target
    private final Database database;
    
    // the DDL generator
    private DDLGenerator ddlGenerator;

    // the delta DDL generator (for delta DDL generation)
    private GenericDeltaDdlGenerator deltaDDLGenerator;
    
    // the call back for the generator
    private final IEngineeringCallBack generatorCallBack = new IEngineeringCallBack() {
        
        private final List<String> messages = new ArrayList<String>();

        public void writeMessage(String message) {
            messages.add(message);
        }

        public String[] getMessages() {
            return messages.toArray(new String[messages.size()]);
        }
    };
    
    /**
     * Creates a new DDL helper on the given input.
     * 
     * @param sqlObject
     * @param database the target database
     */
    public GenericDDLHelper(SQLObject sqlObject, Database database) {
        this.selectedObject = sqlObject;
        this.database = database;
        this.databaseDefinition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(this.database);
    }
    
    /**
     * @param dependents
     * @return the DDL of the selected object, including the delta DDL and its possible
     * dependent elements.
     */
    public DDLWrap generateDeltaDDL(SQLObject[] dependents) {
        // Without a recorder there is no recorded change to diff, so null is returned instead of a
        // wrapper; callers must handle null.
        final DataToolsChangeRecorder changeRecorder = getChangeRecorder(selectedObject);
        if(changeRecorder == null) {
            return null;  // there is nothing to change
        }
        
        // Null when the database definition has none, and the options call below would then throw.
        final GenericDeltaDdlGenerator generator = getDeltaDDLGenerator();
        
        final EngineeringOption [] options = generator.getOptions();
        
        // Records each option's value before forcing any, so that the runnable can restore them.
        // Null slots are skipped and stay false.
        boolean [] oldvalues = new boolean[options.length];
        for(int i=0;i<options.length;i++)
            if(options[i]!=null)
                oldvalues[i] = options[i].getBoolean();
        for(int i=0;i<options.length;i++) {
            final EngineeringOption o = options[i];
            if(o==null)
                continue;
            // Quoted identifiers and fully qualified names are always forced on for delta DDL,
            // whatever the user chose.
            if(o.getId().equals("GENERATE_QUOTED_IDENTIFIER") || o.getId().equals("GENERATE_FULLY_QUALIFIED_NAME")) {
                o.setBoolean(true);
            }
        }
        
        // Only the core generator gets the regular DDL generator's options copied in for the
        // selected object.
        if (generator instanceof CoreDeltaDdlGenerator) {
            ((CoreDeltaDdlGenerator)generator).getDdlGeneratorOptionsForDeltaDdl(getDDLGenerator(), 
                    new SQLObject[] { selectedObject });
        }

        // The options and the saved values travel in the wrapper so that the runnable can restore
        // them after generation.
        final DDLWrap wrap = new DDLWrap();
        wrap.options = options;
        wrap.oldOptions = oldvalues;

        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
            public void run() {
                // If the recorder has stopped recording, only an error message is written;
                // deltaDDL stays null and the flags stay false.
                if (!changeRecorder.isRecording()) {
                    String message = IAManager.DeltaDDLGeneration_InternalError;
                    generatorCallBack.writeMessage(message);
                }
                else {
                    final ChangeDescription changeDescription = changeRecorder.getDataToolsChangeDescription();
                    if (generator instanceof CoreDeltaDdlGenerator) {
                        wrap.deltaDDL = ((CoreDeltaDdlGenerator)generator).generateDeltaDDL(selectedObject,
                                changeDescription, dependents, new NullProgressMonitor(), generatorCallBack);
                        // Flags are only ever set to true, never cleared, so a fresh wrapper
                        // starts with both false.
                        if (((CoreDeltaDdlGenerator) generator).isDataPreservationRequired()) {
                            wrap.dataPreservationRequired = true;
                        }
                    }
                    else {
                        wrap.deltaDDL = generator.generateDeltaDDL(selectedObject, changeDescription, dependents,
                                new NullProgressMonitor());
                    }
                    if (generator.isDestructive()) {
                        wrap.destructive = true;
                    }
                }

                /*
                 *  Restore the old options for the generator.
                 */
                for (int i = 0; i < wrap.options.length; i++) {
                    if (wrap.options[i] != null)
                        wrap.options[i].setBoolean(wrap.oldOptions[i]);
                }
            }
        });

        // Whether deltaDDL is filled depends on runCommand having run the runnable before it
        // returns.
        return wrap;
    }
    
    /**
     * @return DDLGenerator, null if not present
     */
    public DDLGenerator getDDLGenerator() {
        // Both generators are cached on first successful lookup; a null definition leaves them
        // null on every call.
        if (ddlGenerator == null && databaseDefinition != null) {
            ddlGenerator = databaseDefinition.getDDLGenerator();
        }
        return ddlGenerator;
    }
    
    /**
     * @return the delta DDL generator, null if not present
     */
    public GenericDeltaDdlGenerator getDeltaDDLGenerator() {
        if (deltaDDLGenerator == null && databaseDefinition != null) {
            // The cast fails if the definition returns a delta generator of another type.
            deltaDDLGenerator = (GenericDeltaDdlGenerator) databaseDefinition.getDeltaDDLGenerator();
        }
        return deltaDDLGenerator;
    }
    
    /**
     * @return the generated DDL of the selected object
     */
    public String[] generateDDL() {
        // This call also assigns the ddlGenerator field that doGenerateDDL reads, so it must run
        // first.
        prepareDDLGeneratorOptions(new SQLObject[] { selectedObject });
        
        final DDLWrap wrap = new DDLWrap();
        
        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
            public void run() {
                doGenerateDDL(wrap);
            }
        });
        
        // Null if the runnable has not run, for example if runCommand defers it.
        return wrap.deltaDDL;
    }
    
    /**
     * Does the ddl generation.
     */
    private void doGenerateDDL(DDLWrap wrap) {
        // Relies on prepareDDLGeneratorOptions having set ddlGenerator; otherwise this throws
        // NullPointerException.
        wrap.deltaDDL = ddlGenerator.generateDDL(new SQLObject[] { selectedObject }, new NullProgressMonitor(),
                generatorCallBack);
    }
    
    /**
     * @param ddlProvider
     * @param elements
     * @return the generated drop DDL of the given elements
     */
    public static String[] generateDropStatements(DDLGenerator ddlProvider, SQLObject [] elements) {
        // The two true flags are passed straight to the generator's drop method; their meaning is
        // defined by that method.
        return ddlProvider.dropSQLObjects(elements, true, true, new NullProgressMonitor());
    }

    /**
     * Prepares the options from the ddl provider.
     * Turns on fully qualified names, the in-tablespace clause, units of measure
     * and the element options (except for tables); quoted identifiers are
     * turned off for User and Group objects and on for all others.
     * 
     * @param selectedObjects
     */
    public void prepareDDLGeneratorOptions(SQLObject[] selectedObjects) {
        ddlGenerator = getDDLGenerator();
        // Throws NullPointerException when the database has no definition or the definition has no
        // generator.
        EngineeringOption[] options = ddlGenerator.getOptions(selectedObjects);
        for (EngineeringOption option : options) {

            if (option != null) {
                if (option.getId().equals("GENERATE_FULLY_QUALIFIED_NAME")) { //$NON-NLS-1$
                    option.setBoolean(true);
                } else if (option.getId().equals("GENERATE_QUOTED_IDENTIFIER")) { //$NON-NLS-1$
                    // The check uses the helper's own selected object, not the selectedObjects
                    // argument, so the argument affects only which options are returned.
                    boolean isUserGroup = selectedObject instanceof User || selectedObject instanceof Group;
                    option.setBoolean(!isUserGroup);
                } else if (option.getCategory().getId().equals("GENERATE_ELEMENTS")) { //$NON-NLS-1$
                    if (!(selectedObject instanceof Table)) {
                        option.setBoolean(true);
                    }
                } else if (option.getId().equals("GENERATE_IN_TABLESPACE_CLAUSE")) { //$NON-NLS-1$
                    option.setBoolean(true);
                } else if (option.getId().equals("GENERATE_UOM")) { //$NON-NLS-1$
                    option.setBoolean(true);
                }
            }
        }
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Acme " //$NON-NLS-1$
                + "5724-X85 \ufffd Copyright Acme Ltd. 2014. All Rights Reserved. " //$NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
    }
}
