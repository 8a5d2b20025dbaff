// Stands in for the data tools' DDL generation wizard's IGenerateDDL (sqltools.ddlgen.ui, not served):
// a wizard that gives the DDL of its objects as its pages set the options.
package org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards;

import java.io.StringWriter;

public interface IGenerateDDL {

	StringWriter generateDDL();
}
