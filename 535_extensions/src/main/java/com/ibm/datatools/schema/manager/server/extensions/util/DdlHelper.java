/*
 * Builds DDL text for one selected SQL object: either full DDL, or delta DDL from the model
 * changes recorded since editing began. The constructor resolves the object's database and its
 * definition, and both generation paths take their generators from that definition. Each path sets
 * engineering options and then runs generation as a Runnable through the plugin's command manager.
 * The delta path backs up the option values it overrides and restores them inside the same
 * Runnable, returning the DDL and flags in a DDLWrap. Messages from both paths collect in one
 * callback shared by all calls on an instance.
 */
package com.ibm.datatools.schema.manager.server.extensions.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.internal.core.util.CoreDeltaDdlGenerator;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.DeltaDDLGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.fe.GenericDeltaDdlGenerator;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.swt.SWT;

/**
 * 
 * This class manages the DDL generation.
 * 
 */
public class DdlHelper {

    private Database database;
    private DatabaseDefinition databaseDefinition;
    private SQLObject selectedObject;

    private DDLGenerator ddlGenerator;

    /**
     * Collects every message a generator writes. The list is never cleared, so messages from
     * successive generation calls on the same helper pile up. getMessages returns them as a new
     * array.
     */
    private IEngineeringCallBack generatorCallBack = new IEngineeringCallBack() {
        private List messages = new ArrayList();

        public String[] getMessages() {
            return (String[]) messages.toArray(new String[messages.size()]);
        }

        public void writeMessage(String message) {
            messages.add(message);
        }
    };

    /**
     * Finds the change recorder for the given root object; generateDeltaDDL returns null when no
     * recorder is found.
     */
    private static DataToolsChangeRecorder getChangeRecorder(
            final EObject root) {
        return ChangeUtilities.getChangeRecorder(root);
    }

    /**
     * Constructor
     * 
     * @param sqlObject
     */
    public DdlHelper(SQLObject sqlObject) {
        // The database and its definition are resolved once here from the selected object; the
        // later methods read databaseDefinition without a null check, except getDDLGenerator.
        this.selectedObject = sqlObject;
        this.database = SQLObjectUtilities.getDatabase(selectedObject);
        this.databaseDefinition = DatabaseDefinitionRegistryImpl.INSTANCE
                .getDefinition(database);
    }

    /**
     * 
     * Read the change description map and generate the delta DDL.
     * 
     * @param objects
     * @return the delta DDL
     */
    public DDLWrap generateDeltaDDL(final SQLObject[] objects) {

        // The recorder is looked up from selectedObject, not from the objects argument; objects is
        // only passed on to the generator.
        final DataToolsChangeRecorder changeRecorder = getChangeRecorder(selectedObject);
        // if changeRecorder is null then nothing else to do
        if (changeRecorder == null) {
            return null;
        }

        // The cast expects the definition's delta generator to be a GenericDeltaDdlGenerator; its
        // options are read through the DeltaDDLGenerator view of the same object.
        final GenericDeltaDdlGenerator generator = (GenericDeltaDdlGenerator) databaseDefinition
                .getDeltaDDLGenerator();
        final EngineeringOption[] options = ((DeltaDDLGenerator) generator)
                .getOptions();

        // Backups line up with options by index; null slots keep false here and are skipped again
        // on restore.
        boolean[] oldvalues = new boolean[options.length];

        // backup the old values for the options
        for (int i = 0; i < options.length; i++) {
            EngineeringOption option = options[i];
            if (option != null) {
                oldvalues[i] = option.getBoolean();
            }
        }

        // set the default options for delta DDL generation
        for (int i = 0; i < options.length; i++) {
            EngineeringOption option = options[i];
            if (option != null) {
                // Quoted identifiers are turned off when the definition's product matches this one
                // name and on for every other product; fully qualified names are always turned on.
                if (option.getId().equals("GENERATE_QUOTED_IDENTIFIER")) {
                    if ("Informix".equals(databaseDefinition.getProduct())) {
                        option.setBoolean(false);
                    } else {
                        option.setBoolean(true);
                    }
                } else if (option.getId().equals(
                        "GENERATE_FULLY_QUALIFIED_NAME")) {
                    // enable fully qualified name option
                    boolean origOption = option.getBoolean();
                    option.setBoolean(true);
                }
            }
        }

        // A core delta generator also derives its options from the regular DDL generator for the
        // selected object, which creates that generator lazily if needed.
        if (generator instanceof CoreDeltaDdlGenerator) {
            ((CoreDeltaDdlGenerator) generator)
                    .getDdlGeneratorOptionsForDeltaDdl(getDDLGenerator(),
                            new SQLObject[] { selectedObject });
        }

        // The wrap carries the options and their backups so the Runnable can restore them after
        // generation.
        final DDLWrap wrap = new DDLWrap();
        wrap.options = options;
        wrap.oldOptions = oldvalues;

        DataToolsPlugin.getDefault().getCommandManager()
                .runCommand(new Runnable() {
                    public void run() {
                        // If the recorder is no longer recording, an error dialog is shown and
                        // deltaDDL stays null; the options are still restored below.
                        if (!changeRecorder.isRecording()) {
                            String message = SchemaManagerMessages.Error_Generating_DDL;
                            new MessageHelper().showErrorMsg(
                                    message,
                                    SchemaManagerMessages.Error_Title,
                                    SWT.ICON_ERROR);
                        } else {
                            ChangeDescription changeDescription = changeRecorder
                                    .getDataToolsChangeDescription();
                            if (generator instanceof CoreDeltaDdlGenerator) {
                                // Only the core generator receives the callback, so only its
                                // messages reach generatorCallBack. The data-preservation flag can
                                // only be set on this branch.
                                wrap.deltaDDL = ((CoreDeltaDdlGenerator) generator)
                                        .generateDeltaDDL(selectedObject,
                                                changeDescription, objects,
                                                new NullProgressMonitor(),
                                                generatorCallBack);
                                if (((CoreDeltaDdlGenerator) generator)
                                        .isDataPreservationRequired()) {
                                    wrap.dataPreservationRequired = true;
                                }
                            } else {
                                wrap.deltaDDL = generator.generateDeltaDDL(
                                        selectedObject, changeDescription, objects,
                                        new NullProgressMonitor());
                            }
                            // The destructive flag is read from the generator after either kind of
                            // generation.
                            if (generator.isDestructive()) {
                                wrap.destructive = true;
                            }
                        }

                        // restore the old values for the options
                        for (int i = 0; i < wrap.options.length; i++) {
                            EngineeringOption option = wrap.options[i];
                            if (option != null) {
                                wrap.options[i]
                                        .setBoolean(wrap.oldOptions[i]);
                            }
                        }
                    }
                });

        return wrap;
    }

    /**
     * Prepare the generator to generate DDL for the objects.
     */
    protected void prepareDDLGeneratorOptions() {

        // Options are requested for the selected object only. Unlike the delta path, nothing is
        // backed up, so these settings stay on the generator after this call.
        DDLGenerator ddlGenerator = getDDLGenerator();
        final EngineeringOption[] ddlGenOptions = ddlGenerator
                .getOptions(new SQLObject[] { selectedObject });

        // init-set the DDL generator options
        for (int i = 0; i < ddlGenOptions.length; i++) {
            EngineeringOption option = ddlGenOptions[i];

            if (option != null) {
                if (option.getId().equals("GENERATE_FULLY_QUALIFIED_NAME")) {
                    option.setBoolean(true);
                } else if (option.getId().equals("GENERATE_QUOTED_IDENTIFIER")) {
                    // Quoted identifiers are turned off for the one product name and also when a
                    // User or Group is selected; otherwise they are turned on.
                    if ("Informix".equals(databaseDefinition.getProduct())) {
                        option.setBoolean(false);
                    } else if (selectedObject instanceof User
                            || selectedObject instanceof Group) {
                        option.setBoolean(false);
                    } else {
                        option.setBoolean(true);
                    }
                } else if (option.getCategory().getId()
                        .equals("GENERATE_ELEMENTS")) {
                    if (!(selectedObject instanceof Table)) {
                        option.setBoolean(true);
                    }
                } else if (option.getId().equals(
                        "GENERATE_IN_TABLESPACE_CLAUSE")) {
                    option.setBoolean(true);
                }
            }
        }
    }

    /**
     * Caches the definition's generator on first use; it stays null while the definition is null
     * and is retried on the next call.
     */
    private DDLGenerator getDDLGenerator() {
        if (ddlGenerator == null && databaseDefinition != null) {
            ddlGenerator = databaseDefinition.getDDLGenerator();
        }
        return ddlGenerator;
    }

    /**
     * Returns the callback.
     * 
     * @return IEngineeringCallBack
     */
    public IEngineeringCallBack getDDLCallBackMessages() {
        return generatorCallBack;
    }

    /**
     * Generate the DDL.
     * 
     * @return String[] of the generated DDLs
     */
    public String[] generateDDL() {
        // This must run first because it is what fills the ddlGenerator field that the Runnable
        // reads.
        prepareDDLGeneratorOptions();
        // The wrap serves only as a mutable holder that the anonymous Runnable can write its
        // result into.
        final DDLWrap wrap = new DDLWrap();
        DataToolsPlugin.getDefault().getCommandManager()
                .runCommand(new Runnable() {
                    public void run() {
                        wrap.deltaDDL = ddlGenerator
                                .generateDDL(new SQLObject[] { selectedObject },
                                        new NullProgressMonitor(),
                                        generatorCallBack);
                    }
                });
        return wrap.deltaDDL;
    }

    /**
     * Concatenate the array into a single string with terminator.
     * 
     * @param strs
     * @return String the concatenated string
     */
    public String concatDDLs(String[] strs) {
        // Each statement is followed by the terminator and CRLF. For example, {"A","B"} with ";"
        // gives "A;\r\nB;\r\n". A null or empty array gives "".
        String terminator = getSQLTerminatorCharacter();
        String str = ""; //$NON-NLS-1$
        if (strs != null) {
            for (int i = 0; i < strs.length; i++) {
                str = str + strs[i] + terminator + "\r\n"; //$NON-NLS-1$
            }
            return str;
        } else {
            return str; // return an empty string
        }
    }

    /**
     * Returns the SQL statement terminator.
     * 
     * @return String
     */
    public String getSQLTerminatorCharacter() {
        // Delegates to the database definition resolved in the constructor.
        return databaseDefinition.getSQLTerminationCharacter();
    }

    /**
     * This class wraps multiple returns into one data structure.
     */
    public class DDLWrap {
        /**
         * The fields without a private modifier have package access, so generateDeltaDDL and its
         * Runnable set them directly. Callers read the results through the getters.
         */
        boolean dataPreservationRequired = false;
        private boolean destructive = false;
        EngineeringOption[] options = null;
        boolean[] oldOptions = null;
        String[] deltaDDL;

        public boolean isDataPreservationRequired() {
            return dataPreservationRequired;
        }

        public boolean isDestructive() {
            return destructive;
        }

        public String[] getDDL() {
            return deltaDDL;
        }
    }

}
