package com.ibm.datatools.routines.ui.wizard.pages;

/**
 * The first page of a routine create wizard (the stored procedure and OLE DB function wizards'
 * start pages): the routine's name and language. Written from the pages that implement it; no
 * caller asks more of it than its page.
 */
public interface CreatePageStart {
}
