/*
 * Lays out the database object editor's form as three parts in order: properties, related objects
 * and DDL. DBEditor reaches the property and DDL sections to commit, open an SQL editor and
 * refresh actions, and reaches the related section to read its tree selection.
 */
package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import com.ibm.datatools.schema.manager.server.extensions.editor.AbstractFormPage;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Form page of the database object editor.
 */
public class DBEditorPage extends AbstractFormPage {
	/**
	 * The sections stay null until fillBody runs, so the getters below return null before the body
	 * is built.
	 */
	protected RelatedSection relatedSection;
	protected PropertySection propertySection;
	protected DDLSection ddlSection;
	
	protected void fillBody(Composite body, FormToolkit toolkit){
		updateBody(body);
		addPart(propertySection = new PropertySection(this, body));
		// RelatedSection receives the listener the editor holds at this moment, so selections in
		// its tree can reach the editor's selection provider.
		addPart(relatedSection = new RelatedSection(this, body, getEditor().getRelatedObjectPropertyListener()));
		addPart(ddlSection = new DDLSection(this, body));
	}

	/**
	 * @param editor
	 * @param parent
	 */
	public DBEditorPage(DBEditor editor, Composite parent)
	{		
		super(editor, parent, SchemaManagerMessages.DB_EDITOR_TITLE);
	}

	/**
	 * @return the page's property section.
	 */
	public PropertySection getPropertySection() 
	{
		return propertySection;
	}

	/**
	 * @return the editor
	 */
	public DBEditor getEditor() {
		// Narrows the base editor to DBEditor, the editor type this page's constructor requires.
		return (DBEditor)super.getEditor();
	}
	
	public RelatedSection getRelatedSection(){
		return relatedSection;
	}
	
	public DDLSection getDDLSection(){
		return ddlSection;
	}
}
