package com.ibm.datatools.sqlwizard.utils;

import com.ibm.datatools.sqlwizard.plugin.SQLWizardConstants;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.datatools.sqltools.sqlbuilder.util.ViewUtility;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Layout data and controls the wizard's pages are made of: composites, labels and radio buttons on a grid,
 * fillers, and the grid data that fill the space given; the statement editor opened on a new statement.
 */
public class SWViewUtility {

	public static GridData createFill() {
		return ViewUtility.createFill();
	}

	/** Grid data that fill the cell across and take the width left. */
	public static GridData createHorizontalFill() {
		return new GridData(GridData.FILL_HORIZONTAL);
	}

	/** An empty label across the given number of columns. */
	public static Label createHorizontalFiller(Composite parent, int span) {
		Label filler = new Label(parent, SWT.NONE);
		GridData data = createHorizontalFill();
		data.horizontalSpan = span;
		filler.setLayoutData(data);
		return filler;
	}

	public static Composite createComposite(Composite parent, int numColumns) {
		return ViewUtility.createComposite(parent, numColumns);
	}

	public static Label createLabel(Composite parent, String text) {
		return ViewUtility.createLabel(parent, text);
	}

	public static Button createRadioButton(Composite parent, String text) {
		return ViewUtility.createRadioButton(parent, text);
	}

	/** Opens the statement editor on a new statement of the database. */
	public static void openSESQLBuilder(QueryStatement statement, Database database) {
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.openEditor(new SEIStorageInput(statement, database), SQLWizardConstants.PLUGIN_ID + ".SESQLBuilder"); //$NON-NLS-1$
		} catch (PartInitException e) {
			SQLBuilderPlugin.getPlugin().getLogger().writeLog("Exception encountered opening the statement editor: " + e); //$NON-NLS-1$
		}
	}
}
