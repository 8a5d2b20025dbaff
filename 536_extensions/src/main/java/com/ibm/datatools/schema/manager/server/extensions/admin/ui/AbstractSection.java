package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import com.ibm.datatools.core.ddlSupportFilter.DdlSupportFilterFactory;
import com.ibm.datatools.core.ddlSupportFilter.IDdlSupportFilter;
import com.ibm.datatools.schema.manager.server.extensions.editor.AbstractFormPage;
import com.ibm.datatools.schema.manager.server.extensions.editor.AbstractFormSection;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.schema.manager.server.extensions.util.DDLErrorDialog;
import com.ibm.datatools.schema.manager.server.extensions.util.DDLWarningDialog;
import com.ibm.datatools.schema.manager.server.extensions.util.DdlHelper;
import com.ibm.datatools.schema.manager.server.extensions.util.MessageHelper;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Abstract class for editor sections. There are a few
 * utility methods used by the sections:
 * 
 * 
 */
public abstract class AbstractSection extends AbstractFormSection {
	/** does the delta ddl require data preservation */
	protected boolean dataPreservationRequired = false;

	/** does the delta ddl contains any destructive ddl * */
	protected boolean destructive = false;

	/** DDL support filter */
	protected IDdlSupportFilter ddlSupportFilter = null;

	/**
	 * The filter is fetched once per section, so later changes to the factory's filter are not
	 * seen.
	 */
	public AbstractSection(AbstractFormPage page, Composite parent, int style) {
		super(page, parent, style, true);

		ddlSupportFilter = DdlSupportFilterFactory.getInstance().getDdlSupportFilter();
	}

	protected abstract void createClient(Section section, FormToolkit toolkit);

	/**
	 * Generate ddl source; it will generate delta ddl if the edit object is
	 * existing.
	 * 
	 * @param selectedObj
	 * @return
	 */
	protected String[] generateDdlSource(SQLObject selectedObj) {
		String[] ddls = null;
		DdlHelper ddlHelper = new DdlHelper(selectedObj);
		// New objects get full DDL; existing ones get delta DDL only when a related section
		// exists, otherwise ddls stays null and the error path below runs.
		if (((DboPropertyEditorInput) getPage().getEditor().getEditorInput()).isNew()) {
			ddls = ddlHelper.generateDDL();
		} else if (getPage().getRelatedSection() != null) {
			SQLObject[] dependents = getPage().getRelatedSection().getSelectedDbObjects(selectedObj);
			((DBEditor) getPage().getEditor()).setIgnoreResourceSetChangeEvent(true);

			DdlHelper.DDLWrap wrap = ddlHelper.generateDeltaDDL(dependents);
			ddls = wrap.getDDL();
			// These flags drive the three isDdl checks below and keep their last values when a
			// later call takes a different branch.
			dataPreservationRequired = wrap.isDataPreservationRequired();
			destructive = wrap.isDestructive();

			((DBEditor) getPage().getEditor()).setIgnoreResourceSetChangeEvent(false);
		}

		// Non-empty DDL is returned even when callback messages exist; those are shown only as a
		// warning.
		if (ddls != null && ddls.length != 0) {
			if (ddlHelper.getDDLCallBackMessages().getMessages().length != 0) {
				new DDLWarningDialog(SchemaManagerMessages.GENERATE_DDL_WARNING,
						SchemaManagerMessages.Info_DDL_Generated_Details, ddlHelper.getDDLCallBackMessages()
								.getMessages()).open();
			}
		} else {
			if (ddlHelper.getDDLCallBackMessages().getMessages().length != 0) {
				new DDLErrorDialog(SchemaManagerMessages.ERROR_GENERATE_DDL_ERROR,
						SchemaManagerMessages.Info_No_DDL_Generated_Details, ddlHelper.getDDLCallBackMessages().getMessages()).open();
				// Empty DDL is normalized to null on both error paths, so callers only need a null
				// check.
				ddls = null;
			} else {
				String message = SchemaManagerMessages.Info_No_DDL_Generated;
				new MessageHelper().showErrorMsg(message, SchemaManagerMessages.ERROR_GENERATE_DDL_ERROR, 1);
				ddls = null;
			}
		}

		return ddls;
	}

	/**
	 * Return true if the delta ddl can be viewable
	 * @return
	 */
	protected boolean isDdlBrowsable() {
		// Each risk flag gates independently: with both set, browsing needs both filter
		// permissions; with neither set, it is always allowed.
		return (!dataPreservationRequired || ddlSupportFilter.allowDataPreservationDdlBrowse())
				&& (!destructive || ddlSupportFilter.allowDestructiveDdlBrowse());
	}

	/**
	 * Return true if the delta ddl can be editable
	 * @return
	 */
	protected boolean isDdlEditable() {
		return (!dataPreservationRequired || ddlSupportFilter.allowDataPreservationDdlEdit())
				&& (!destructive || ddlSupportFilter.allowDestructiveDdlEdit());
	}

	/**
	 * Return true if the delta ddl can be executable.
	 * 
	 * @return
	 */
	protected boolean isDdlExecutable() {
		return (!dataPreservationRequired || ddlSupportFilter.allowDataPreservationDdlDirectExecute())
				&& (!destructive || ddlSupportFilter.allowDestructiveDdlDirectExecute());
	}
}
