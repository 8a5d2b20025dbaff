package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.DocumentRoot;
import com.ibm.datatools.aqt.martmodel.FactTableStatus;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.ColumnCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.Reference2CreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.ReferenceCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.TableCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorUtil;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.util.MartResourceFactoryImpl;
import com.ibm.datatools.aqt.utilities.AcceleratorConstants;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.MartModelTransformer;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.osgi.util.NLS;

/**
 * Contains the logic to import a Mart from an existing model into a Mart folder. A Mart folder
 * contains a Mart (file with file extension mart) and its Diagram (file with file extension
 * mart_diagram).
 * 
 * 
 */
public class ImportMartUtility {

    /**
     * The possible status of an import
     * 
     * 
     */
    public enum ImportStatus {
        OK, ERROR, FILE_EXISTS,
    }

    /**
     * Represents the return value of the import method
     * 
     * 
     */
    public static class ImportReturnType {
        private final ImportStatus importStatus;
        private final IFolder martFolder;

        /**
         * Initializes the ImportReturnType with a status and the Mart Folder.
         * 
         * @param importStatus The status of the import
         * @param martFolder The created mart folder
         */
        public ImportReturnType(final ImportStatus importStatus, final IFolder martFolder) {
            this.importStatus = importStatus;
            this.martFolder = martFolder;
        }

        /**
         * Returns the status of the import.
         * 
         * @return The import status
         */
        public ImportStatus getImportStatus() {
            return this.importStatus;
        }

        /**
         * Returns the Mart folder that was created by the import or null if the import failed
         * 
         * @return The created mart folder
         */
        public IFolder getMartFolder() {
            return this.martFolder;
        }
    }

    private static final String MART_DIAGRAM_FILENAME = "default.mart_diagram";
    private static final String MART_MODEL_FILENAME = "default.mart";
    private static final String DEFAULT_MART_NAME = "DEFAULT";

    /**
     * Tries to import the model from the file and returns a boolean indicating, whether we can
     * import the mart from the file or not.
     * 
     * @param fileFromOperatingSystem The file to try for
     * @return True - we can import the model from the file. False - the file is not a valid model
     */
    public static boolean canImportMart(final File fileFromOperatingSystem) {
        // A null file is not importable. Otherwise the result depends on the path check.
        boolean modelImportPossible = true;

        if (fileFromOperatingSystem == null) {
            modelImportPossible = false;
        } else {
            // try to import whole mart
            if (!canImportMart(Path.fromOSString(fileFromOperatingSystem.getAbsolutePath()))) {
                modelImportPossible = false;
            }
        }

        return modelImportPossible;
    }

    /**
     * Tries to import the model from a given path - reladed to the workspace - and returns a boolean
     * indicating, whether we can import the mart from the path or not.
     * 
     * @param path The file to try for
     * @return True - we can import the model from the file. False - the file is not a valid model
     */
    public static boolean canImportMart(final IPath path) {
        // A null path is not importable and is never read.
        if (path == null) {
            return false;
        }

        // the model is only parsed if the transformation failed
        if (tryModelTransform(path) == null && tryModelParse(path) == null) {
            return false;
        }

        // else the needed infrastructure was found
        return true;
    }

    /**
     * Writes the given contents into a temporary file and imports the Mart from it.
     * 
     * @param martDestinationProject The project to store the new Mart folder in
     * @param martModelContents Content of the file
     * @param martModelName Name of the Mart Model
     * @param database The Database from the dropped mart
     * @param monitor The Progress Monitor
     * @return A wrapper with an Import Status and the created Mart Folder
     */
    public static ImportReturnType importMart(final IProject martDestinationProject,
            final String martModelContents, final String martModelName, final String database,
            final IProgressMonitor monitor) {

        File fileFromOperatingSystem = null;
        try {
            // create temp file
            String tempDir = System.getProperties().getProperty("java.io.tmpdir");

            // Appending a separator ensures the file name is not glued onto the last directory
            // name.
            if (!tempDir.endsWith("/")) {
                tempDir = tempDir.concat("/");
            }

            // The temp file name comes from martModelName. Its base name later becomes the mart
            // folder name, for example "SALES" gives "SALES.tmp" and then the folder "SALES".
            fileFromOperatingSystem = new File(tempDir + martModelName + ".tmp");

            // write contents into file
            final BufferedWriter out =
                    new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
                            fileFromOperatingSystem), "UTF-8"));
            try {
                out.write(martModelContents);
            } finally {
                out.close();
            }
        } catch (final IOException e) {
            // A partly written temp file is removed so that no leftover remains in the temp
            // directory.
            if (fileFromOperatingSystem != null && fileFromOperatingSystem.exists()) {
                fileFromOperatingSystem.delete();
            }

            // import went wrong
            return new ImportReturnType(ImportStatus.ERROR, null);
        }

        final IPath path = Path.fromOSString(fileFromOperatingSystem.getAbsolutePath());

        // Together with the 15 units after import, this method reports 30 units on top of those
        // reported by the nested import.
        monitor.worked(15);
        // import the model from the file
        final ImportReturnType toReturn =
                importMart(martDestinationProject, path, database, monitor, false);

        // The temporary file is deleted whatever the import status was, because the imported
        // content now lives in the project folder.
        fileFromOperatingSystem.delete();
        monitor.worked(15);

        return toReturn;
    }

    /**
     * Imports the model from the file taken from the Operating System from a certain path and adds
     * it to a certain project (= the selected project). The new Mart folder (including the Mart and
     * its Diagram inside) is returned in the methods <code>ImportReturnType</code>.
     * 
     * @param martDestinationProject The project to store the new Mart folder in
     * @param fileFromOperatingSystem The file as taken from the Operating System
     * @param database The Database from the dropped mart
     * @param monitor The Progress Monitor
     * @param disJointImport Defines if the import is a disJoint import, disJoint import will use
     *        the mart name as hint for the mart name
     * @return A wrapper with an Import Status and the created Mart Folder
     */
    public static ImportReturnType importMart(final IProject martDestinationProject,
            final File fileFromOperatingSystem, final String database,
            final IProgressMonitor monitor, final boolean disJointImport) {
        // The path is taken from the absolute file location so the readers do not depend on the
        // working directory.
        return importMart(martDestinationProject, Path.fromOSString(fileFromOperatingSystem
                .getAbsolutePath()), database, monitor, disJointImport);
    }

    /**
     * Imports a Mart and creates inside the source the needed environment of the Mart Accelerator.
     * The mart diagram of the source (if it's an mart diagram) will be open and the selected tables
     * where written to the canvas.
     * 
     * @param martDestinationProject The project the new Mart folder should be added
     * @param sourceFile Path to the (external) file that contains the source, it can be: <br>
     *        * a diagram file (mart_diagram) <br>
     *        * a model file (mart)
     * @param database The Database from the dropped mart
     * @param monitor The Progress Monitor
     * @param disJointImport Defines if the import is a disJoint import, disJoint import will use
     *        the mart name as hint for the mart name
     * @return A wrapper with an Import Status and the created Mart Folder
     */
    public static ImportReturnType importMart(final IProject martDestinationProject,
            final IPath sourceFile, final String database, final IProgressMonitor monitor,
            final boolean disJointImport) {
        IFolder martDestinationFolder = null;
        MartDiagramEditor diagramEditor = null;

        try {
            // create new unique imported folder if it's a disjoint import
            String martFolderName;
            if (disJointImport) {
                final String importedMartName = getMartName(sourceFile);
                martFolderName = Messages.ImportMartUtility_Copy + importedMartName;

                int counter = 0;
                while (martDestinationProject.getFolder(martFolderName).exists()) {
                    counter++;
                    martFolderName =
                            NLS.bind(Messages.ImportMartUtility_Copy_Number + importedMartName,
                                    Integer.valueOf(counter));
                }
            } else {
                // A plain import uses the source's base name unchanged, so an existing folder with
                // that name gives FILE_EXISTS.
                martFolderName = getMartName(sourceFile);
            }

            // start connection establishing
            IConnectionProfile cp = DatabaseCache.findDatabaseInPlatform(database);
            // The cache is only initialised when the profile exists, loads a database, and
            // connects. Otherwise the import continues without it, and a later canvas import then
            // fails.
            if (cp != null &&
            // make sure the profile is loaded - loads the profile from the file
                    ConnectionProfileUtility.getDatabase(cp) != null
                    // create the connection - loads the connection in Data Tools - if not already
                    // connected
                    && ((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.getInstance(cp))
                            .getConnectionManager().connect(cp).isOK()) {
                final DatabaseCache dbCache = DatabaseCache.getInstance(cp);
                if (dbCache != null) { // start the db initialize to load tables
                    dbCache.init(monitor);
                }
            }

            martDestinationFolder = martDestinationProject.getFolder(martFolderName);

            // do not override existing folder
            if (martDestinationFolder.exists()) {
                return new ImportReturnType(ImportStatus.FILE_EXISTS, null);
            }

            // Both readers run here, unlike canImportMart. A transformed result takes precedence
            // over a parsed Mart in the branches below.
            final MartModelTransformer.DiagramFiles diagramFiles = tryModelTransform(sourceFile);
            final Mart externalMart = tryModelParse(sourceFile);

            if (diagramFiles == null && externalMart == null) {
                // import went wrong
                return new ImportReturnType(ImportStatus.ERROR, null);
            }

            monitor.worked(1);
            // create the new folder
            martDestinationFolder.create(true,
                    true,
                    new NullProgressMonitor());
            // The connection name is stored as a persistent property on the folder, so the mart
            // can find its database profile later. A failure here aborts the import and deletes
            // the folder.
            setConnectionProperty(martDestinationFolder, database);

            monitor.worked(1);

            // the transformation produced model and diagram - we can store and open them
            if (diagramFiles != null) {
                // Both files get fixed names inside the new folder, so every mart folder holds
                // default.mart and default.mart_diagram.
                IFile modelFile = martDestinationFolder.getFile(MART_MODEL_FILENAME);
                IFile diagramFile = martDestinationFolder.getFile(MART_DIAGRAM_FILENAME);

                final ByteArrayInputStream modelStream;
                // Both contents are encoded as UTF-8, matching how the temp file is written.
                modelStream =
                        new ByteArrayInputStream(diagramFiles.martModel.getBytes("UTF-8"));
                
                final ByteArrayInputStream diagramStream =
                        new ByteArrayInputStream(diagramFiles.martDiagram.getBytes("UTF-8"));
                
                modelFile
                        .create(modelStream,
                                true,
                                new NullProgressMonitor());
                diagramFile
                        .create(diagramStream,
                                true,
                                new NullProgressMonitor());

                // create the diagram
                final URI sourceDiagramURI =
                        URI
                                .createPlatformResourceURI(martDestinationFolder
                                        .getFullPath()
                                        .toString()
                                        + "/"
                                        + MART_DIAGRAM_FILENAME, true);
                final Resource sourceDiagramResource =
                        new MartResourceFactoryImpl().createResource(sourceDiagramURI);

                monitor.setTaskName(Messages.OPEN_MART_FROM_DSE_PROGRESS_5);
                // open a diagram editor for the selected mart
                MartDiagramEditorUtil.openDiagram(sourceDiagramResource);
                monitor.worked(5);
                diagramEditor = MartDiagramUtilities.findEditor();

            } else if (externalMart != null) { // there is a model - we can create a diagram
                // Here the diagram and model files are created from the folder location rather
                // than written from transformed text.
                final URI sourceDiagramURI =
                        URI
                                .createPlatformResourceURI(martDestinationFolder
                                        .getFullPath()
                                        .toString()
                                        + "/"
                                        + MART_DIAGRAM_FILENAME, true);
                final URI modelURI =
                        URI.createPlatformResourceURI(martDestinationFolder
                                .getFullPath()
                                .toString()
                                + "/"
                                + MART_MODEL_FILENAME, true);

                final Resource sourceDiagramResource =
                        MartDiagramEditorUtil.createDiagram(sourceDiagramURI,
                                modelURI,
                                new NullProgressMonitor());
                monitor.setTaskName(Messages.OPEN_MART_FROM_DSE_PROGRESS_5);
                // open a diagram editor for the selected mart
                MartDiagramEditorUtil.openDiagram(sourceDiagramResource);
                monitor.worked(5);
                diagramEditor = MartDiagramUtilities.findEditor();

                // add the selected EObjects to canvas
                addImportedEObjectsToCanvas(diagramEditor, externalMart);

                // arrange tables - because we worked on the model, not the canvas so the table
                // positions are not set yet!
                MartDiagramUtilities.refreshEditorView((MartEditPart) diagramEditor
                        .getDiagramEditPart());
                CreateTablesAndReferencesUtility.resizeAllTables(diagramEditor);
                CreateTablesAndReferencesUtility.arrangeAllTables(diagramEditor);
            }

            // save all the already done changes to the mart to the file
            if (diagramEditor != null) {
                // One save writes the model and diagram together. Without it, the created folder
                // would hold an empty or stale mart.
                diagramEditor.doSave(monitor);
            }

            monitor.worked(1);
            // if all went ok, set the import status to ok and return the mart folder
            return new ImportReturnType(ImportStatus.OK, martDestinationFolder);

        } catch (final Exception e) {
            // Cleanup errors are swallowed, so the caller always gets ERROR with a null folder,
            // even if closing or deleting fails.
            try { // we catch all errors to close the editor
                if (diagramEditor != null) {
                    // close editor without saving
                    diagramEditor.close(false);
                }

                // delete the partially created mart folder
                if (martDestinationFolder != null && martDestinationFolder.exists()) {
                    // The folder is removed so that a retry does not hit FILE_EXISTS on an
                    // incomplete mart.
                    martDestinationFolder.delete(true, new NullProgressMonitor());
                }
            } catch (final Exception ilE) {
                // catched from ill editor instance
            }

            // import went wrong
            return new ImportReturnType(ImportStatus.ERROR, null);
        }
    }

    /**
     * Returns the name of the mart within the given file path
     * 
     * @param path the path to the source
     * @return the resolved name
     */
    public static String getMartName(final IPath path) {
        try {
            final String extension = path.getFileExtension();
            String importedMartName;

            // The extension is removed from the last segment, for example "sales.mart" gives
            // "sales". A path with no segments throws, and the catch returns DEFAULT.
            if (extension != null) {
                importedMartName =
                        path.lastSegment().replace("." + extension, "");
            } else {
                importedMartName = path.lastSegment();
            }

            return importedMartName;
        } catch (final Exception e) {
            return DEFAULT_MART_NAME;
        }
    }

    /**
     * Returns the name of the mart from the given file
     * 
     * @param source the source file
     * @return the resolved name
     */
    public static String getMartName(final File source) {
        // Names are resolved through the absolute path, so relative file names still yield a last
        // segment.
        return getMartName(Path.fromOSString(source.getAbsolutePath()));
    }

    /**
     * Select the imported EObjects and "moves" them into the diagram (creates tables and field and
     * relations into the moved structure).
     * 
     * (Used for importing parts of the selected Mart into a target we want to open the target mart
     * diagram and "move" the selected elements (and its references) into the diagram.
     * 
     * 
     * @param diagramEditor the diagram editor with opened mart diagram (that already contains the
     *        existing mart)
     * @param selectedEObjectsFromSelectedMart The selected EObjects from the selected (imported)
     *        Mart that should be view on the target's diagram
     * @throws ExecutionException If Executing a command fails
     */
    private static void addImportedEObjectsToCanvas(final MartDiagramEditor diagramEditor,
            final Mart selectedEObjectsFromSelectedMart) throws ExecutionException {
        final DatabaseCache dbCache = diagramEditor.getDbCache();
        // Both branches below need a ready cache: one looks up database tables, the other fills
        // tables from them. Without it the import is aborted, and the caller turns the exception
        // into ERROR and removes the folder.
        if (dbCache == null || !dbCache.isInitialized(true, true)) {
            throw new RuntimeException();
        }

        final Mart existingTargetMart = (Mart) diagramEditor.getDiagram().getElement();

        // to edit model
        final TransactionalEditingDomain editingDomain = diagramEditor.getEditingDomain();

        // copy data from selected mart to the maps mart
        copyEObjectData(editingDomain, selectedEObjectsFromSelectedMart, existingTargetMart);

        // move all tables from selection to diagram
        for (final Iterator<Table> it =
                selectedEObjectsFromSelectedMart.getTable().iterator(); it.hasNext();) {
            final Table currentSelectedTable = it.next();

            final TableCreateCommand createElementCmd =
                    new TableCreateCommand(new CreateElementRequest(
                            editingDomain,
                            existingTargetMart,
                            MartElementTypes.Table_1001));
            createElementCmd.execute(new NullProgressMonitor(), null);

            final Table newTable = (Table) createElementCmd.getNewElement();

            // look up the table in the database
            final BaseTable btFromCanvas =
                    dbCache.getTableWithName(currentSelectedTable.getSchema(),
                            currentSelectedTable.getName());
            // When the table is not in the database, btFromCanvas is null, so getColumnType below
            // always yields NonPKColumn_2001 for every copied column.
            if (btFromCanvas == null) {
                // if the table does not already exist, we copy the content of the emfTable into its
                // created representation
                copyEObjectData(editingDomain, currentSelectedTable, newTable);

                // we have to add all the columns to table because they differ for diagramMart and
                // table
                // because we worked independently
                for (final Iterator<Column> itCol =
                        currentSelectedTable.getColumn().iterator(); itCol.hasNext();) {
                    final Column currentSelectedColumn = itCol.next();

                    final IElementType elementType =
                            getColumnType(btFromCanvas, currentSelectedColumn);
                    final ColumnCreateCommand columnCreateCommand =
                            new ColumnCreateCommand(new CreateElementRequest(
                                    editingDomain,
                                    newTable,
                                    elementType));
                    columnCreateCommand.execute(new NullProgressMonitor(), null);

                    Column newColumn = (Column) columnCreateCommand.getNewElement();

                    // copy column data to the canvas' column
                    copyEObjectData(editingDomain, currentSelectedColumn, newColumn);
                }

            } else {
                // the table exists in the database - fill the new table from it, just like
                // creating the table on the canvas manually
                CreateTablesAndReferencesUtility.fillEmfTableWithDataFromBaseTable(diagramEditor,
                        newTable,
                        btFromCanvas,
                        null);

                // columns that are contained in the imported table get accelerated, all others
                // not
                setAccelerationStatusOfNewColumns(editingDomain, currentSelectedTable, newTable);
            }

            // Only a true fact-table status is carried over. Other tables keep the status given
            // when they were created.
            if (currentSelectedTable.getFactTableStatus().isFactTable()) {
                newTable.setFactTableStatus(editingDomain, new FactTableStatus(true, true));
            }
        }

        // move all references from the selected EObjects to the existing diagram
        for (final Iterator<Reference> it =
                selectedEObjectsFromSelectedMart.getReference().iterator(); it.hasNext();) {
            final Reference currentSelectedReference = it.next();
            // get the parent table (of the current element of list)
            final Table parentTable =
                    getEqualTableFromMart(existingTargetMart,
                            currentSelectedReference.getParentTableName(),
                            currentSelectedReference.getParentTableSchema());
            // get the dependent table (of the current element of list)
            final Table dependentTable =
                    getEqualTableFromMart(existingTargetMart,
                            currentSelectedReference.getDependentTableName(),
                            currentSelectedReference.getDependentTableSchema());
            // if parentTable or dependentTable is still null the reference cannot be added

            if (parentTable == null || dependentTable == null) {
                throw new RuntimeException();
            }

            // create the relation with the correct type
            IElementType referenceType = getReferenceType(currentSelectedReference);
            Reference newReference = null;

            CreateRelationshipRequest request =
                    new CreateRelationshipRequest(existingTargetMart,
                            parentTable,
                            dependentTable,
                            referenceType);

            // A parent cardinality of _1 uses ReferenceCreateCommand, and every other value uses
            // Reference2CreateCommand. This must match the element type chosen by
            // getReferenceType, or the request and the command will disagree.
            if (currentSelectedReference.getParentCardinality() == ParentCardinality._1) {

                final ReferenceCreateCommand refCmd =
                        new ReferenceCreateCommand(request,
                                parentTable,
                                dependentTable);

                diagramEditor
                        .getOperationHistory()
                        .execute(refCmd, new NullProgressMonitor(), null);
                newReference = (Reference) refCmd.getNewElement();
            } else {
                Reference2CreateCommand refCmd =
                        new Reference2CreateCommand(request,
                                parentTable,
                                dependentTable);

                diagramEditor
                        .getOperationHistory()
                        .execute(refCmd, new NullProgressMonitor(), null);
                newReference = (Reference) refCmd.getNewElement();
            }

            // copy data
            copyEObjectData(editingDomain, currentSelectedReference, newReference);

            // copy parent and dependent columns
            final CompoundCommand result = new CompoundCommand();
            result.append(new SetCommand(editingDomain,
                    newReference,
                    MartPackage.eINSTANCE.getReference_ParentColumn(),
                    currentSelectedReference
                            .eGet(MartPackage.eINSTANCE.getReference_ParentColumn())));
            result.append(new SetCommand(editingDomain,
                    newReference,
                    MartPackage.eINSTANCE.getReference_DependentColumn(),
                    currentSelectedReference
                            .eGet(MartPackage.eINSTANCE.getReference_DependentColumn())));

            editingDomain.getCommandStack().execute(result);
        }

    }

    private static void setAccelerationStatusOfNewColumns(
            final TransactionalEditingDomain editingDomain, final Table currentSelectedTable,
            final Table newTable) {
        final CompoundCommand command = new CompoundCommand();

        // Names are compared exactly and case-sensitively. Every column of the new table is set to
        // either TRUE or FALSE, never left as it was.
        for (final Iterator<Column> it = newTable.getColumn().iterator(); it.hasNext();) {
            final Column currentNewColumn = it.next();

            // look if column already exists
            boolean exists = false;
            for (final Iterator<Column> itExists =
                    currentSelectedTable.getColumn().iterator(); itExists.hasNext();) {
                final Column exColumn = itExists.next();

                if (exColumn.getName().equals(currentNewColumn.getName())) {
                    exists = true;
                    break;
                }
            }

            // if column exists in the imported table, mark it as accelerated
            // if column doesn't exists, set the status to false
            if (exists) {
                command.append(new SetCommand(editingDomain,
                        currentNewColumn,
                        MartPackage.eINSTANCE.getColumn_Accelerated(),
                        Boolean.TRUE));
            } else {
                command.append(new SetCommand(editingDomain,
                        currentNewColumn,
                        MartPackage.eINSTANCE.getColumn_Accelerated(),
                        Boolean.FALSE));
            }
        }

        // All acceleration flags are set in one compound command, so a single undo reverts them
        // together.
        editingDomain.getCommandStack().execute(command);
    }

    /**
     * This must stay in line with the command choice in addImportedEObjectsToCanvas: _1 gives
     * Reference_3001, and anything else gives Reference_3002.
     */
    private static IElementType getReferenceType(final Reference reference) {
        if (reference.getParentCardinality() == ParentCardinality._1) {
            return MartElementTypes.Reference_3001;
        } else { // any other parent cardinality
            return MartElementTypes.Reference_3002;
        }
    }

    /**
     * Returns a table with the same name and same schema from a certain mart. If the mart does not
     * contain a table with the name and the schema value return null.
     * 
     * @param mart
     * @param name
     * @param schema
     * @return The table as referenced by name and schema or <code>null</code> if non is found.
     */
    private static Table getEqualTableFromMart(final Mart mart, final String name,
            final String schema) {
        // The first table whose name and schema both match exactly is returned. A table with a
        // null name or schema makes equals throw.
        for (final Iterator<Table> tableIterator = mart.getTable().iterator(); tableIterator
                .hasNext();) {
            final Table currentTable = tableIterator.next();
            if (currentTable.getName().equals(name) && currentTable.getSchema().equals(schema)) {
                return currentTable;
            }
        }

        return null;
    }

    /**
     * Returns the correct type of a column. For that the table has to be searched but the column
     * may be difference from the column on table, so if column has a special type (for example,
     * PKColumn) and we search it on basetable.getColumn() it will not found!
     * 
     * @param bt The table to search the column in
     * @param searchedColumn The column to search
     * @return The elementType of the column
     */
    private static IElementType getColumnType(final BaseTable bt, final Column searchedColumn) {
        // Without a database table, every column is treated as a non-key column.
        if (bt == null) {
            return MartElementTypes.NonPKColumn_2001;
        }

        for (final Iterator<org.eclipse.datatools.modelbase.sql.tables.Column> colIt =
                bt.getColumns().iterator(); colIt.hasNext();) {
            final org.eclipse.datatools.modelbase.sql.tables.Column currentColumn = colIt.next();

            if (currentColumn.getName().equals(searchedColumn.getName())) {
                // The primary key is checked before the foreign key, so a column in both keys
                // becomes PKColumn_2002.
                if (currentColumn.isPartOfPrimaryKey()) {
                    return MartElementTypes.PKColumn_2002;
                } else if (currentColumn.isPartOfForeignKey()) {
                    return MartElementTypes.FKColumn_2003;
                }
            }
        }

        // column not found in table or not part of a key
        return MartElementTypes.NonPKColumn_2001;

    }

    /**
     * Copies all values from <code>sourceEObject</code> to the <code>targetEObject</code>. for that
     * the following assumptions must be hold:
     * <ul>
     * <li><code>sourceEObject</code> is complete (all data from sourceEObject is copied to
     * <code>targetEObject</code>, we do not check for "duplicates" - we simply copy all values)
     * <li><code>sourceEObject</code> and <code>targetEObject</code> must be from the same instance
     * (TableImpl -> TableImpl)
     * <ul>
     * 
     * @param sourceEObject Must be complete (*) and from the same type as targetEObject
     * @param targetEObject The target to copy the data to, must be of the same type as sourceEObject
     * 
     */
    private static void copyEObjectData(final TransactionalEditingDomain editingDomain,
            final EObject sourceEObject, final EObject targetEObject) {
        final CompoundCommand setValueCommands = new CompoundCommand();
        // The loop runs over the target's features and reads them from the source, so both objects
        // must share the class. Only EAttributes that are set on the source are copied, and unset
        // ones keep the target's defaults. All values go in one compound command, so they form one
        // undo step.
        for (final Iterator<EStructuralFeature> it =
                targetEObject.eClass().getEAllStructuralFeatures().iterator(); it.hasNext();) {
            final EStructuralFeature currentFeature = it.next();
            if (currentFeature instanceof EAttribute && sourceEObject.eIsSet(currentFeature)) { // only
                // need
                // to
                // set
                // features
                // if they are stored
                final Object toSetValue = sourceEObject.eGet(currentFeature);

                // create set command for an attribute
                setValueCommands.append(new SetCommand(editingDomain,
                        targetEObject,
                        currentFeature,
                        toSetValue));
            }
        }
        editingDomain.getCommandStack().execute(setValueCommands);
    }

    /**
     * Sets the connectivity property to the mart
     * 
     * @param martDestinationFolder The Mart Folder to store it to
     * @param connectionName The name of the connection profile
     * @throws CoreException
     */
    private static void setConnectionProperty(final IFolder martDestinationFolder,
            final String connectionName) throws CoreException {
        martDestinationFolder
                .setPersistentProperty(AcceleratorConstants.PERSISTENT_CONNECTION_INFO_KEY,
                        connectionName);
    }

    /**
     * tries to read the input path and transform the old diagram files to new diagram files
     * 
     * @param path the input path
     * @return the Diagram Files or <code>null</code> if there is an exception
     */
    private static MartModelTransformer.DiagramFiles tryModelTransform(final IPath path) {
        try {
            // Any failure, including an unreadable or foreign file, is reported as null, so
            // callers can fall back to parsing.
            return MartModelTransformer.transformMartModel2DiagramFiles(path);
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * tries to read the input path and parse it as a mart model
     * 
     * @param path the input path
     * @return the Mart or <code>null</code> if there is an exception
     */
    private static Mart tryModelParse(final IPath path) {
        try {
            final Resource sourceResource =
                    new MartResourceFactoryImpl().createResource(URI.createFileURI(path
                            .toOSString()));
            /* loads the source resource */
            sourceResource.load(null);

            // Only the first root object is used. An empty resource throws here and yields null.
            final DocumentRoot root =
                    (DocumentRoot) sourceResource.getContents().get(0);

            // A file whose root lacks a mart model or mart fails here and is reported as null,
            // meaning not importable.
            return root.getMartModel().getMart();
        } catch (final Exception e) {
            return null;
        }
    }

}
