/*
 * Adds selected z/Series catalog tables, or every table of selected catalog schemas, to an
 * accelerator, skipping accelerator-only tables. The action hands its selection to AddTablesJob,
 * which finds the database's accelerator category and picks an accelerator. It then drops tables
 * already present, calls the add-tables stored procedure, refreshes the tree and opens the
 * accelerator's editor with the new tables selected. The job is also its own Runnable: when it
 * needs the UI it sets mGuiState and runs itself through syncExec, so the state picks a dialog or
 * editor on the display thread.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

public class AddTablesAction extends BaseSelectionListenerAction implements
   IObjectListActionProvider {

   public AddTablesAction() {
      super(DSEMessages.AddTablesAction_ActionName);
   }

   /**
    * Only the first element is checked here, and later elements are filtered by the job. When the
    * check passes, selectionChanged stores the selection that run later reads.
    */
   public Action getAction(ISelection theSel) {
      if (!theSel.isEmpty() && (theSel instanceof IStructuredSelection)) {
         IStructuredSelection sel = (IStructuredSelection) theSel;

         Object obj = sel.getFirstElement();

         // By Java precedence this reads as (table and not accelerator-only) or schema, so a
         // schema passes whatever its tables are.
         if (obj instanceof ZSeriesCatalogTable
            && (!isAcceleratorOnlyTable((ZSeriesCatalogTable) obj))
            || obj instanceof ZSeriesCatalogSchema) {
            selectionChanged(sel);
            return this; // Add tables selected... this isn't an accelerator only table, so enable
            // run.
         }
      }

      // Resetting to the empty selection keeps a later run from acting on a selection this check
      // rejected.
      selectionChanged(StructuredSelection.EMPTY);
      return null;
   }

   public void run() {
      // Each run builds a new job around the current selection, so the stored-procedure work
      // happens off the UI thread.
      AddTablesJob job = new AddTablesJob(getStructuredSelection());
      job.schedule();
   }

   /*
    * A table is accelerator only if its getAccelerator() value, looked up by reflection, is not
    * empty.
    */
   public static boolean isAcceleratorOnlyTable(ZSeriesCatalogTable theTable) {
      try {
         // Any failure, including a table class without getAccelerator, falls into the catch and
         // counts as not accelerator-only.
         Method getter = theTable.getClass().getMethod("getAccelerator"); //$NON-NLS-1$

         // A result that is not a String fails the cast and is also treated as not
         // accelerator-only.
         String negotiations = (String) getter.invoke(theTable);

         if (negotiations == null || negotiations.isEmpty())
            return false;

         return true;
      } catch (Exception e) {
         // Eat exceptions.
         return false;
      }
   }

   public static class AddTablesJob extends Job implements Runnable {
      private final IStructuredSelection mSelection;
      /**
       * Accelerators of the category, offered by the selection dialog.
       */
      private AbstractAccelerator[] mAccels;
      /**
       * Target accelerator, set directly when the category holds exactly one, or by the dialog; it
       * is null after the dialog is cancelled.
       */
      private AbstractAccelerator mAccel;
      /**
       * Tree objects for the newly added tables, selected in the editor at the end.
       */
      private IStructuredSelection mAcceledTableSelection;
      /**
       * Tells run() which UI step to perform; the job sets it before each syncExec and run()
       * clears it afterwards.
       */
      private GuiStates mGuiState;

      public AddTablesJob(IStructuredSelection theSelection) {
         super(DSEMessages.AddTablesAction_ActionName);
         mSelection = theSelection;

         // As a user job, not a system job, its progress is shown to the user.
         setSystem(false);
         setUser(true);
      }

      /**
       * Runs only through syncExec, which blocks the job thread until the step finishes, so the
       * fields written here are visible to the job when it resumes.
       */
      public void run() {
         switch (mGuiState) {
          case ASK_FOR_ACCEL:
             SelectAccelDlg selDlg =
                new SelectAccelDlg(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                   mAccels);

             // Cancelling leaves mAccel null, which the job treats as a cancel.
             if (selDlg.open() == Window.OK)
                mAccel = selDlg.getAccel();
             else
                mAccel = null;

             break;
          case ERR_CAT_IS_NULL:
             MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                .getShell(), DSEMessages.AddTablesAction_CatErrorTitle,
                DSEMessages.AddTablesAction_CatErrorMsg);
             break;
          case ERR_NO_ACCELS_FOUND:
             MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                .getShell(), DSEMessages.AddTablesAction_NoAccelErrorTitle,
                DSEMessages.AddTablesAction_NoAccelErrorMsg);
             break;
          case OPEN_ACCEL_EDITOR:
             // The new tables are selected only when the opened editor is a selection provider.
             IEditorPart part = ManageAcceleratorAction.openEditor(mAccel);

             if (part instanceof ISelectionProvider)
                ((ISelectionProvider) part).setSelection(mAcceledTableSelection);

             break;
          case INFO_ALREADY_ADDED:
             MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                .getShell(), DSEMessages.AddTablesAction_AddTables,
                DSEMessages.AddTablesAction_EmptyTableListErrMsg);
             break;
          default:
             break;
         }

         mGuiState = null;
      }

      protected IStatus run(IProgressMonitor theMonitor) {
         // Progress runs on 100 units: 20 after collecting tables, 10 for an optional database
         // refresh, then the rest is reset to 60 and spent as 20, 10 and 20.
         SubMonitor sm = SubMonitor.convert(theMonitor, 100);
         List<ZSeriesCatalogTable> tables = new ArrayList<ZSeriesCatalogTable>(
            mSelection.size());

         // Schemas are expanded to their tables with the same accelerator-only filter used for
         // single tables.
         for (Object obj : mSelection) {
            if (obj instanceof ZSeriesCatalogTable
               && !isAcceleratorOnlyTable((ZSeriesCatalogTable) obj))
               tables.add((ZSeriesCatalogTable) obj);
            else if (obj instanceof ZSeriesCatalogSchema)
               for (Object catTable : ((ZSeriesCatalogSchema) obj).getTables())
                  if (catTable instanceof ZSeriesCatalogTable
                     && !isAcceleratorOnlyTable((ZSeriesCatalogTable) catTable))
                     tables.add((ZSeriesCatalogTable) catTable);
         }

         sm.worked(20);

         // Schemas without tables, or with accelerator-only tables alone, leave nothing to add.
         if (tables.isEmpty())
            return new DwaStatus(Status.ERROR, "com.ibm.datatools.aqt.dse", //$NON-NLS-1$
               DSEMessages.AddTablesAction_EmptyTableListErrMsg);

         // Assumes that all tables share the first table's database.
         Database database = tables.get(0).getCatalogDatabase();
         // A missing category triggers a database refresh and one more lookup, and a refresh
         // failure returns an error carrying the exception.
         AcceleratorCategory cat = AcceleratorRoot.getInstance().getChild(database);

         if (cat == null) {
            try {
               Refresher.refreshDatabase(database, true, sm.newChild(10));
            } catch (Exception eaten) {
               return new DwaStatus(Status.ERROR, "com.ibm.datatools.aqt.dse", //$NON-NLS-1$
                  eaten.getLocalizedMessage(), eaten);
            }

            cat = AcceleratorRoot.getInstance().getChild(database);
         }

         // The category is still absent after the refresh, so the job has no accelerators to
         // choose from.
         if (cat == null)
            return new DwaStatus(Status.ERROR, "com.ibm.datatools.aqt.dse", //$NON-NLS-1$
               DSEMessages.AddTablesAction_CatIsNullErrMsg);

         // With exactly one accelerator it is used directly, with several the user picks one, and
         // with none mAccel stays null and the error below is returned.
         mAccels = cat.getChildren();

         if (mAccels.length == 1)
            mAccel = mAccels[0];
         else if (mAccels.length > 1) {
            mGuiState = GuiStates.ASK_FOR_ACCEL;
            PlatformUI.getWorkbench().getDisplay().syncExec(this);

            if (mAccel == null)
               return Status.CANCEL_STATUS;
         }

         if (mAccel == null)
            return new DwaStatus(Status.ERROR, "com.ibm.datatools.aqt.dse", //$NON-NLS-1$
               DSEMessages.AddTablesAction_AccelErrorMsg);

         // Resets the remaining work to 60 whether or not the 10 refresh units were used.
         sm.setWorkRemaining(60);

         /*
          * Eliminate tables already added.
          */
         for (AcceleratedSchema schema : mAccel.getChildren()) {
            for (AcceleratedTable table : schema.getChildren()) {
               int index;

               if ((index = isTableInList(table, tables)) >= 0)
                  tables.remove(index);
            }
         }

         // If every selected table is already on the accelerator, the user is told and the job
         // ends as cancelled, not failed.
         if (tables.isEmpty()) {
            mGuiState = GuiStates.INFO_ALREADY_ADDED;
            PlatformUI.getWorkbench().getDisplay().syncExec(this);

            return Status.CANCEL_STATUS;
         }

         sm.worked(20);

         /*
          * Make up the TTableSpecs. This info is used by ADDTABLES call to tell it which tables to
          * add.
          */
         StoredProcVersion accelVersion = mAccel.getStoredProcInterfaceVersion();
         IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
         TTableSpecifications tableSpecs = factory.createTTableSpecifications();
         TTableSet tableSet; // Resulting list of accelerated tables.

         tableSpecs.setVersion(accelVersion.TABLE_SPEC_VER);
         tableSet = factory.createTTableSet();
         tableSet.setVersion(accelVersion.TABLE_SET_VER);

         // Each table yields a specification for the stored procedure and a reference that tells
         // the refresh what to reload; table SALES in schema APP gives both the name SALES and the
         // schema APP.
         for (ZSeriesCatalogTable table : tables) {
            TTableSpecification tableSpec = factory.createTTableSpecification();
            TTableReference tableRef = factory.createTTableReference();
            tableSpec.setName(table.getName());
            tableSpec.setSchema(table.getSchema().getName());
            tableRef.setName(table.getName());
            tableRef.setSchema(table.getSchema().getName());

            tableSpecs.getTable().add(tableSpec);
            tableSet.getTable().add(tableRef);
         }

         /*
          * Invoke the ADDTABLES stored procedure.
          */
         IConnectionProfile profile = AcceleratorCategory.findProfileFor(database);
         // The connection manager and stored-procedure helper are looked up for this specific
         // database.
         DatabaseLookupService.MultiLookupService mls = DatabaseLookupService.multiLookup(database);
         ConnectionManager cMgr = mls.lookup(ConnectionManager.class);
         Connection con = null;

         try {
            con = cMgr.createSQLConnection(profile);

            StoredProcUtilities procUtil = mls.lookup(StoredProcUtilities.class);

            StoredProcUtilities.handleMsgOut2(
               procUtil.callAccelAddTables(accelVersion, con, profile.getName(), mAccel.getName(),
                  tableSpecs, null), "com.ibm.datatools.aqt.dse"); //$NON-NLS-1$

            /*
             * Refresh the tree to include the newly added tables.
             */
            Refresher.refreshAcceleratedTables(mAccel, con, profile.getName(),
               sm.newChild(10), tableSet);
         } catch (CoreException e) {
            // A CoreException returns its own status, and any other exception is wrapped in an
            // error status with its message.
            return e.getStatus();
         } catch (Exception e) {
            e.getLocalizedMessage();
            return new DwaStatus(Status.ERROR, "com.ibm.datatools.aqt.dse", //$NON-NLS-1$
               e.getLocalizedMessage(), e);
         } finally {
            // Runs on every path, including the early returns above; con is still null if the
            // connection could not be created.
            ConnectionManager.close(null, null, con);
         }

         sm.worked(20);

         /*
          * Prepare to select the newly added tables.
          */
         List<AcceleratedTable> selObjs =
            new ArrayList<AcceleratedTable>(tables.size());

         // The tree is scanned again after the refresh so the selection holds the refreshed tree
         // objects that match the tables just sent.
         for (AcceleratedSchema schema : mAccel.getChildren()) {
            for (AcceleratedTable table : schema.getChildren()) {
               if (isTableInList(table, tables) >= 0)
                  selObjs.add(table);
            }
         }

         mAcceledTableSelection = new StructuredSelection(selObjs);
         mGuiState = GuiStates.OPEN_ACCEL_EDITOR;
         PlatformUI.getWorkbench().getDisplay().syncExec(this);
         theMonitor.done();
         return Status.OK_STATUS;
      }

      /**
       * Scans from the end and returns the index of the last entry with the same table name and
       * schema name, or -1 if there is none; a table of the same name in another schema does not
       * match.
       */
      private int isTableInList(AcceleratedTable theAcceledTable,
         List<ZSeriesCatalogTable> theCatTables) {
         for (int ii = theCatTables.size() - 1; ii >= 0; ii--) {
            ZSeriesCatalogTable catTable = theCatTables.get(ii);

            if (theAcceledTable.getName().equals(catTable.getName())
               && theAcceledTable.getSchema().equals(catTable.getSchema().getName()))
               return ii;
         }

         return -1;
      }
   }

   /**
    * Each value names one UI step that AddTablesJob.run() performs on the display thread.
    */
   static enum GuiStates {
      ASK_FOR_ACCEL, ERR_CAT_IS_NULL, ERR_NO_ACCELS_FOUND,
      OPEN_ACCEL_EDITOR, INFO_ALREADY_ADDED
   }

   /**
    * Single-choice list of accelerator names. OK, or a double-click on an entry, stores the chosen
    * accelerator and closes the dialog; OK with nothing selected shows an error and leaves the
    * dialog open.
    */
   public static class SelectAccelDlg extends TitleAreaDialog {
      private final AbstractAccelerator[] mAccels;
      private ListViewer mListViewer;
      private AbstractAccelerator mAccel;

      public SelectAccelDlg(Shell parentShell, AbstractAccelerator[] theAccels) {
         super(parentShell);
         mAccels = theAccels;
      }

      protected Control createDialogArea(Composite parent) {
         Control mainArea = super.createDialogArea(parent);

         Composite comp = new Composite((Composite) mainArea, SWT.NONE);

         comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
         comp.setLayout(new GridLayout());

         mListViewer = new ListViewer(comp, SWT.SINGLE | SWT.V_SCROLL
            | SWT.H_SCROLL | SWT.BORDER);

         mListViewer.setContentProvider(new ArrayContentProvider());
         mListViewer.setLabelProvider(new LabelProvider() {
            public String getText(Object obj) {
               return ((AbstractAccelerator) obj).getName();
            }
         });
         mListViewer.addDoubleClickListener(new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent theEvent) {
               if (!theEvent.getSelection().isEmpty())
                  okPressed();
            }
         });
         mListViewer.setInput(mAccels);
         mListViewer.getControl().setLayoutData(
            new GridData(SWT.FILL, SWT.FILL, true, true));

         // The titles are set here because the shell and title area exist once the dialog area is
         // being built.
         getShell().setText(DSEMessages.AddTablesAction_ShellTitle);
         setTitle(DSEMessages.AddTablesAction_DlgTitle);
         setMessage(DSEMessages.AddTablesAction_DlgMessage);

         return mainArea;
      }

      protected void okPressed() {
         ISelection sel = mListViewer.getSelection();

         // The base okPressed, which closes the dialog with OK, runs only after mAccel has been
         // set.
         if (!sel.isEmpty() && (sel instanceof IStructuredSelection)) {
            mAccel =
               (AbstractAccelerator) ((IStructuredSelection) sel)
                  .getFirstElement();
            super.okPressed();
         } else
            MessageDialog.openError(getShell(),
               DSEMessages.AddTablesAction_NoAccelSelectedErrTitle,
               DSEMessages.AddTablesAction_NoAccelSelectedErrMsg);
      }

      /**
       * Null until OK was pressed with an accelerator selected.
       */
      public AbstractAccelerator getAccel() {
         return mAccel;
      }
   }
}
