package com.ibm.datatools.routines.plsql.plsqlpackage.editor;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * Each instance edits one tab of a package, either the specification or the body, fixed at
 * construction.
 */
public class PLSQLPackageEditor extends RoutineEditor
{
	private boolean fromSpec;
	
	public PLSQLPackageEditor(boolean isSpecification)
	{
		// The provider reads isSpecification only when it loads or saves, so fromSpec is set in
		// time.
		PLSQLPackageDocumentProvider docProvider = new PLSQLPackageDocumentProvider(this);
		setDocumentProvider(docProvider);
		fromSpec = isSpecification;
		
	}
  
  public void init(IEditorSite site, IEditorInput input)throws PartInitException  {
	  // This overload always turns source error markers off.
	  init(site,input,false);
  }
  
  /**
   * Inits the editor with a given input.
   * 
   * @param site -
   *            The editor site
   * @param input -
   *            The editor input
   * @param showSourceErrors - turn the syntax validation markers on or off
   */
  public void init(IEditorSite site, IEditorInput input, boolean showSourceErrors)throws PartInitException  {
    super.init(site, input);
    setShowSourceErrorMarkers(showSourceErrors);
    // Parser syntax validation is always off here; use the four-argument overload to enable it.
    setValidateStatementSyntax(false);
  }  

  /**
   * Inits the editor with a given input.
   * 
   * @param site -
   *            The editor site
   * @param input -
   *            The editor input
   * @param showSourceErrors - turn the syntax validation markers on or off
   * @param validateSyntax - if validateSyntax is true more stringent syntax
   *            checks will be done via the parser
   */
  public void init(IEditorSite site, IEditorInput input, boolean showSourceErrors, 
		  				boolean validateSyntax)throws PartInitException  {
    super.init(site, input);
    setShowSourceErrorMarkers(showSourceErrors);
    setValidateStatementSyntax(validateSyntax);
  }  
  
  public boolean isSpecification()
  {
	  return fromSpec;
  }

}
