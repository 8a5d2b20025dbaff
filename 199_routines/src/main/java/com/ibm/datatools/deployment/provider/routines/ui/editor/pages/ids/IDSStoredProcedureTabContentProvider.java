package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.ids;

import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.DefaultRoutinesTabContentProvider;

/**
 * The stored procedure deploy options of Informix servers: its SPL routines have no deploy options of their own
 * beyond the tab's general ones.
 */
public class IDSStoredProcedureTabContentProvider extends DefaultRoutinesTabContentProvider {
}
